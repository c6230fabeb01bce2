/*
 * Opens the QR code settings dialog and checks both directions. It must show the saved parameter
 * 110/261 in field 3. Aceptar must store the edited field 2 in ModeloDeDatos.qrCarFin1 and
 * parameter 110/260, and leave 110/261 as it was.
 */
package lormeRix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import Interfaces.Pantallas;
import Logica.BaseDePrueba;
import org.junit.jupiter.api.Test;

class CodigoQRTest {

    @Test
    void abreConLosValoresGuardadosYAceptarLosGuarda() throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        // The parameter is saved first and the iTegra parameters reloaded, so the model holds "*"
        // before the dialog reads it.
        ModeloDeDatos.cargarParametro(cx, 110, 261, 0, "*");
        ModeloDeDatos.instanciarParametrosiTegra(cx);
        // Made before the static instanciarConfCodQR with the connection and language 0 the dialog
        // uses.
        new CodigoQR(cx, 0);
        CodigoQR.instanciarConfCodQR("Código QR");
        GuiGenerica gui = Pantallas.ventana("Código QR");
        assertEquals("*", gui.getTextGuiTextField(2, 3));
        gui.setTextGuiTextField(2, 2, "#");
        Pantallas.pulsar(gui, "Aceptar");
        assertEquals("#", ModeloDeDatos.qrCarFin1);
        assertEquals("*", cx.obtenerString("SELECT valor FROM Parametros WHERE grupo = 110 AND codigo = 261"));
        assertEquals("#", cx.obtenerString("SELECT valor FROM Parametros WHERE grupo = 110 AND codigo = 260"));
    }
}
