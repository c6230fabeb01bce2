/*
 * Saves a timer through the buttons of its form, then has UtlTemporizador.ejecutarVencidos check
 * chosen times. The timer's action is redirected through the static clase and metodo fields to
 * accion here, which queues the fields it gets. The test waits on that queue, so a call made on
 * another thread is still seen. A second test checks that leaving the program with an active timer
 * asks first and stays when the answer is "No".
 */
package Utilidades;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import Interfaces.Pantallas;
import Logica.BaseDePrueba;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import lormeRix.Ventana;
import org.junit.jupiter.api.Test;

class UtlTemporizadorTest {

    /**
     * A blocking queue lets poll wait for a call with a timeout and return null when none arrives.
     */
    static final BlockingQueue<String[]> llamadas = new LinkedBlockingQueue<>();

    /** Stands for lormeRixArchivo.ejecutarTemporizador. */
    public static void accion(String[] datosTemp) {
        llamadas.add(datosTemp);
    }

    static ComConexion base() throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        // lormeRix_2 is in the unnamed package, which code in a named package cannot reference, so
        // its static cx field is set by reflection.
        Class.forName("lormeRix_2").getField("cx").set(null, cx);
        return cx;
    }

    @Test
    void unTemporizadorGuardadoEnElFormularioLlamaLaAccionConSusCamposSoloEnSuDiaYHora() throws Exception {
        ComConexion cx = base();
        cx.insertarSql("INSERT INTO Grupos VALUES(1, 'Sucursal')", false);
        // The eleven ABM handler methods of the form, all in lormeRixMantenimiento.
        String[] clase = new String[11], metodo = {"mostrarDatosABM", "guardarABM", "cancelarABM", "inicioABM", "anteriorABM",
            "siguienteABM", "finABM", "agregarABM", "modificarABM", "eliminarABM", "verTodosABM"};
        Arrays.fill(clase, "lormeRixMantenimiento");
        // Twelve action captions, "Acción 0" to "Acción 11", for the action combo.
        String[] acciones = new String[12];
        for (int i = 0; i < acciones.length; i++) acciones[i] = "Acción " + i;
        UtlTemporizador.instanciarABMTemporizador(null, "Temporizadores", 0, "19", "", clase, metodo, acciones,
                new String[][]{{"Departamentos", "Departments", "Departamentos"}, {"PLU's", "PLU's", "PLU's"}},
                new String[][]{{"Todos", "All", "Todos"}, {"Sucursal", "Sucursal", "Sucursal"}});
        GuiGenerica gui = Pantallas.ventana("Temporizadores");
        Pantallas.pulsar(gui, "Agregar");
        // Field 0 is the number and field 1 the name, then day, time, action, entity, check and
        // group. The day and action are saved as combo indexes (3 and 11); the entity and group
        // are saved as the list texts "PLU's" and "Sucursal".
        gui.setTextGuiTextField(2, 0, "1");
        gui.setTextGuiTextField(2, 1, "Totales");
        gui.setIndiceCombo(2, 0, 3);            // martes
        gui.setTextGuiTextField(2, 2, "08:30");
        gui.setIndiceCombo(2, 1, 11);
        gui.setIndiceCombo(2, 2, 1);
        gui.selectCheck(2, 0, true);
        gui.setIndiceCombo(2, 3, 1);
        Pantallas.pulsar(gui, "Guardar");
        gui.dispose();

        // The action is redirected to accion, found by class name and method name.
        UtlTemporizador.clase = UtlTemporizadorTest.class.getName();
        UtlTemporizador.metodo = "accion";
        Calendar martes = Calendar.getInstance();
        // One minute before 08:30 on the timer's day (day 3 is also the value of
        // Calendar.TUESDAY), so no call may come within 300 ms.
        martes.set(2024, Calendar.JANUARY, 2, 8, 29);
        UtlTemporizador.ejecutarVencidos(martes);
        assertNull(llamadas.poll(300, TimeUnit.MILLISECONDS));
        Calendar miercoles = (Calendar) martes.clone();
        // The right time on the following day must not trigger either.
        miercoles.set(2024, Calendar.JANUARY, 3, 8, 30);
        UtlTemporizador.ejecutarVencidos(miercoles);
        assertNull(llamadas.poll(300, TimeUnit.MILLISECONDS));
        // Only the saved weekday at 08:30 calls the action, which gets the saved fields as strings
        // in form order.
        martes.set(Calendar.MINUTE, 30);
        UtlTemporizador.ejecutarVencidos(martes);
        assertArrayEquals(new String[]{"1", "Totales", "3", "08:30", "11", "PLU's", "", "TRUE", "Sucursal"},
                llamadas.poll(5, TimeUnit.SECONDS));
    }

    @Test
    void conTemporizadoresActivosSalirPreguntaYNoSaleSiSeRespondeQueNo() throws Exception {
        ComConexion cx = base();
        // An active timer, the state in which leaving must ask first.
        cx.insertarSql("INSERT INTO Temporizadores VALUES(1, 'Backup', 0, '23:00', 6, '', '', TRUE, 'Todos')", false);
        // salir waits on its question, so it runs on its own thread while this one answers.
        Thread salir = new Thread(() -> Ventana.salir(""));
        salir.start();
        Pantallas.responder("No");
        // The join is limited to 5 s; isAlive false proves salir returned after the "No" answer.
        salir.join(5000);
        assertFalse(salir.isAlive());
    }
}
