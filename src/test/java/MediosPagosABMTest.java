/*
 * Adds, modifies and deletes a payment method through the buttons of its form and checks the
 * MediosPagos table after each step. Order matters: Agregar or Modificar must come before the
 * fields are written, and Guardar stores them. Eliminar asks a question, so it is pressed on
 * another thread while the test answers it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import Interfaces.GuiGenerica;
import Interfaces.Pantallas;
import Logica.BaseDePrueba;
import lormeRix.MediosPagos;
import org.junit.jupiter.api.Test;

class MediosPagosABMTest {

    @Test
    void altaModificacionYBajaDesdeLosBotonesDelFormulario() throws Exception {
        // The fresh connection is kept in the static lormeRix_2.cx, which MediosPagos is also
        // built with, and every query below reads through it.
        lormeRix_2.cx = BaseDePrueba.nueva();
        new MediosPagos(lormeRix_2.cx, 0);
        MediosPagos.instanciarABM("Medios de pago");
        GuiGenerica gui = Pantallas.ventana("Medios de pago");
        String consulta = "SELECT dscMedioPago FROM MediosPagos WHERE codMedioPago = 7";

        Pantallas.pulsar(gui, "Agregar");
        // Text field 0 is the code, typed as "07" and found as codMedioPago = 7; field 1 is the
        // description.
        gui.setTextGuiTextField(2, 0, "07");
        gui.setTextGuiTextField(2, 1, "Tarjeta");
        Pantallas.pulsar(gui, "Guardar");
        assertEquals("Tarjeta", lormeRix_2.cx.obtenerString(consulta));

        Pantallas.pulsar(gui, "Modificar");
        gui.setTextGuiTextField(2, 1, "Tarjeta azul");
        Pantallas.pulsar(gui, "Guardar");
        assertEquals("Tarjeta azul", lormeRix_2.cx.obtenerString(consulta));

        // The deletion waits on a "Sí"/"No" question, which pulsar would block on, so the press
        // runs on its own thread; join waits for it after the answer.
        Thread eliminar = Pantallas.pulsarLuego(gui, "Eliminar");
        Pantallas.responder("Sí");
        eliminar.join();
        assertEquals("", lormeRix_2.cx.obtenerString(consulta));
        // After the deletion only one payment method remains, the one the built database already
        // held.
        assertEquals("1", lormeRix_2.cx.obtenerString("SELECT COUNT(*) FROM MediosPagos"));
        gui.dispose();
    }
}
