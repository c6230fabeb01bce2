/*
 * Drives the general parameters window and its sub-dialogs without clicking. Each test opens a
 * window on the event thread, sets controls through GuiGenerica's setters and calls the matching
 * static accept method directly. It then reads what was stored in the Parametros, Nodos or
 * Novedades tables, or reopens the window to see the values loaded back. State shared across a
 * test is the database connection, the static Parametros.parGenerica and the set of open windows.
 * The windows are found by title, so each test must close them all before the next one starts.
 */
package lormeRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import Logica.BaseDePrueba;
import Utilidades.UtlGeneral;
import java.awt.Toolkit;
import java.awt.Window;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The general parameters window and its sub-dialogs, driven through their callbacks (needs a display: xvfb-run). */
class ParametrosTest {

    /**
     * This is a new database for every test, so no saved parameter leaks from one test into
     * another.
     */
    ComConexion cx;

    @BeforeEach
    void preparar() throws Exception {
        cx = BaseDePrueba.nueva();
        new Parametros(cx, 0);
    }

    /**
     * If parGenerica were not cleared and the windows disposed, the next test could pick up a
     * stale window with the same title, because ventana returns the last showing match.
     */
    @AfterEach
    void cerrar() throws Exception {
        Parametros.parGenerica = null;
        enEDT(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    /**
     * invokeAndWait blocks until the task has run on the event dispatch thread. Assertions made
     * after it therefore see the task's effects, and an exception inside it reaches the test
     * wrapped in InvocationTargetException.
     */
    static void enEDT(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Of all showing GuiGenerica windows with exactly this title, it keeps the last one in
     * Window.getWindows order, which in these tests is the most recently opened. It returns null
     * when none is showing.
     */
    static GuiGenerica ventana(String titulo) {
        GuiGenerica ultima = null;
        for (Window w : Window.getWindows())
            if (w instanceof GuiGenerica && w.isShowing() && titulo.equals(((GuiGenerica) w).getTitle())) ultima = (GuiGenerica) w;
        return ultima;
    }

    /**
     * Only rows for user 0 are read. Values are stored as text, so a checked box comes back as
     * "true" and a combo choice as its index or code in digits.
     */
    String parametro(int grupo, int codigo) {
        return cx.obtenerString("SELECT valor FROM Parametros WHERE usuario = 0 AND grupo = " + grupo + " AND codigo = " + codigo);
    }

    @Test
    void aceptarGuardaUnValorDeCadaSolapaYAlReabrirSeMuestra() throws Exception {
        cx.insertarSql("INSERT INTO Empresas VALUES(2, 'Otra Empresa', 'Calle 2', '', '', 0)", false);
        cx.insertarSql("INSERT INTO Monedas VALUES(2, 'Dolar', 'U$S', 2, 1)", false);
        // instanciarParGenerales leaves the window it builds in the static Parametros.parGenerica,
        // which is how the test gets hold of it.
        enEDT(() -> Parametros.instanciarParGenerales("Parámetros"));
        GuiGenerica gui = Parametros.parGenerica;
        enEDT(() -> {
            gui.setIndiceCombo(2, 0, 1);              // Sistema: idioma inglés
            gui.setStringCombo(2, 1, "Otra Empresa");  // Report: empresa
            gui.setStringCombo(2, 2, "Dolar");         // Report: moneda
            gui.setIndiceCombo(2, 4, 2);              // Report: precio extendido 0 decimales
            gui.selectCheck(2, 8, true);              // Report: múltiples vendedores
            gui.setTextGuiTextField(2, 6, "7");       // Verificadores: tiempo PLU
            gui.setTextGuiTextField(2, 9, "2");       // Caja registradora: decimales de cantidades
            gui.setIndiceCombo(2, 11, 1);             // Aura: luz de fondo
            gui.setIndiceCombo(2, 16, 3);             // Novel: impresor
            // Calling the accept callback inside the same event-thread task saves every tab in one
            // step, just as pressing the button would.
            Parametros.aceptarParGenerales(gui, 2, "");
        });
        // Each triple holds group, code and expected text. Names chosen in combos are stored as
        // codes: "Otra Empresa" and "Dolar" were inserted with code 2, so both are saved as "2".
        // Combo index 2 is stored as "2", and text fields keep what was typed.
        String[][] esperados = {{"100", "10", "1"}, {"110", "100", "2"}, {"110", "215", "2"}, {"110", "300", "2"},
            {"110", "105", "true"}, {"120", "35", "7"}, {"140", "6", "2"}, {"150", "51", "1"}, {"170", "100", "3"}};
        for (String[] e : esperados)
            assertEquals(e[2], parametro(Integer.parseInt(e[0]), Integer.parseInt(e[1])), e[0] + "/" + e[1]);
        // Accepting closes the window and sets the static reference back to null.
        assertNull(Parametros.parGenerica);
        assertEquals(0, Idiomas.IDIOMA);   // el idioma cambia al próximo inicio

        // This second opening must read the stored values back into the same controls.
        enEDT(() -> Parametros.instanciarParGenerales("Parámetros"));
        GuiGenerica otra = Parametros.parGenerica;
        assertEquals(1, otra.getIndiceCombo(2, 0));
        assertEquals("Otra Empresa", otra.getStringCombo(2, 1));
        assertEquals("Dolar", otra.getStringCombo(2, 2));
        assertEquals(2, otra.getIndiceCombo(2, 4));
        assertEquals(true, otra.isSelected(2, 8));
        assertEquals("7", otra.getTextGuiTextField(2, 6));
        assertEquals("2", otra.getTextGuiTextField(2, 9));
        assertEquals(1, otra.getIndiceCombo(2, 11));
        assertEquals(3, otra.getIndiceCombo(2, 16));
    }

    @Test
    void sinEmpresaQueCoincidaGuardaLaUnoYSuNovedad() throws Exception {
        // With Empresas empty, no selected name can match a company. Accept then stores company
        // code "1" and records a novelty for entity ModeloEntidades[11][0] with cod1 "1". A device
        // row with last column 1 exists so that a novelty can be generated.
        cx.eliminarSql("DELETE FROM Empresas");
        cx.insertarSql("INSERT INTO Equipos VALUES(1, 'Balanza 1', '4000', '1', 'TCP', '127.0.0.1', '5000', '', '', '', 1)", false);
        enEDT(() -> Parametros.instanciarParGenerales("Parámetros"));
        GuiGenerica gui = Parametros.parGenerica;
        enEDT(() -> Parametros.aceptarParGenerales(gui, 2, ""));
        assertEquals("1", parametro(110, 100));
        assertEquals("1", cx.obtenerString("SELECT cod1 FROM Novedades WHERE codEntidad = " + ModeloDeDatos.ModeloEntidades[11][0]));
    }

    @Test
    void aceptarNXonlineReescribeNodos() throws Exception {
        for (int n = 1; n <= 2; n++)
            cx.insertarSql("INSERT INTO Equipos VALUES(" + n + ", 'Balanza " + n + "', '4000', '1', 'TCP', '127.0.0.1', '5000', '', '', '', 0)", false);
        // Node 7 is shown in the window and removed there, and the final query shows it gone. This
        // is why the table must be rewritten from the window's tree.
        cx.insertarSql("INSERT INTO Nodos VALUES(7, 'Viejo', 0, 0, 0)", false);
        enEDT(() -> Parametros.configurarVendedoresFlotantes(null, ""));
        GuiGenerica vf = ventana(Idiomas.TXT_ARC[4][0][0]);
        enEDT(() -> {
            vf.borrarNodo(2, 0, 7);
            // agregarGrupo opens a dialog whose title is the string passed, so ventana("Grupo")
            // finds it.
            Parametros.agregarGrupo(vf, "Grupo");
        });
        GuiGenerica grupo = ventana("Grupo");
        enEDT(() -> {
            grupo.setTextGuiTextField(2, 0, "Góndola 1");
            Parametros.aceptarAgregarGrupo(grupo, 2, "");
        });
        JTree arbol = buscarArbol(vf);
        // Each pass expands the root, selects row 1 (the group just added) and adds the device at
        // combo index k. Balanza 1 therefore becomes node 2 with last column 1, and Balanza 2
        // becomes node 3 with last column 2.
        for (int k = 0; k < 2; k++) {
            enEDT(() -> {
                arbol.expandRow(0);
                arbol.setSelectionRow(1);
                Parametros.agregarEquipo(vf, "Equipo");
            });
            GuiGenerica equipo = ventana("Equipo");
            int item = k;
            enEDT(() -> {
                equipo.setIndiceCombo(2, 0, item);
                Parametros.aceptarAgregarEquipo(equipo, 2, "");
            });
        }
        enEDT(() -> {
            vf.selectCheck(2, 0, true);
            vf.selectCheck(2, 3, true);
            Parametros.aceptarVendedoresFlotantes(vf, 2, "");
        });
        // The rows read back are numbered 1 to 3 in insertion order. The result array has a
        // further slot that stays null, which confirms there are exactly three nodes.
        Object[][] nodos = cx.obtenerFilasQuery("SELECT * FROM Nodos ORDER BY codNodo", false);
        assertEquals("[1, Góndola 1, 0, 0, 0]", java.util.Arrays.toString(nodos[0]));
        assertEquals("[2, Balanza 1, 1, 1, 1]", java.util.Arrays.toString(nodos[1]));
        assertEquals("[3, Balanza 2, 1, 1, 2]", java.util.Arrays.toString(nodos[2]));
        assertNull(nodos[3]);
        assertEquals("true", parametro(110, 200));
        assertEquals("true", parametro(110, 217));
        assertEquals("1", parametro(110, 205));
        // Toolkit.getImage caches by file name, so assertSame passes only if the button icon was
        // loaded from that same path.
        assertSame(Toolkit.getDefaultToolkit().getImage(UtlGeneral.PATH_SISTEMA + "/Imagenes/VendedorFlotanteA.gif"),
                ((ImageIcon) VendedoresFlotantes.btoVF.getIcon()).getImage());
    }

    @Test
    void conMenosDeDosEquiposNXonlineQuedaApagado() throws Exception {
        // No devices exist here, so ticking box 0 must still save "false", leave
        // VendedoresFlotantes inactive and disable its button.
        enEDT(() -> Parametros.configurarVendedoresFlotantes(null, ""));
        GuiGenerica vf = ventana(Idiomas.TXT_ARC[4][0][0]);
        enEDT(() -> {
            vf.selectCheck(2, 0, true);
            Parametros.aceptarVendedoresFlotantes(vf, 2, "");
        });
        assertEquals("false", parametro(110, 200));
        assertEquals(false, VendedoresFlotantes.activo);
        assertEquals(false, VendedoresFlotantes.btoVF.isEnabled());
    }

    @Test
    void aceptarEncabezadoYpieGuardaLasTablas() throws Exception {
        enEDT(() -> Parametros.configurarEncabezadoYpie(null, ""));
        GuiGenerica ep = ventana(Idiomas.TXT_ARC[6][56][0]);
        enEDT(() -> {
            // Only three cells are set. The fourth assertion checks that the unset check cell
            // paired with code 1021 is saved as "false".
            ep.setValorCelda("SUPERMERCADO UNO", 2, 2, 2, 0);
            ep.setValorCelda("true", 2, 3, 2, 0);
            ep.setValorCelda("Gracias por su compra", 0, 1, 2, 1);
            // This dialog is accepted with 0 rather than 2 as the second argument, unlike the
            // other accept calls.
            Parametros.aceptarConfigurarEncabezadoYpie(ep, 0, "");
        });
        assertEquals("SUPERMERCADO UNO", parametro(140, 1003));
        assertEquals("true", parametro(140, 2003));
        assertEquals("Gracias por su compra", parametro(140, 1021));
        assertEquals("false", parametro(140, 2021));

        // A new Parametros with 2 changes the index used for the title in Idiomas.TXT_ARC. The
        // stored cells must still appear, so the saved values do not depend on that index.
        new Parametros(cx, 2);   // reabierto en portugués
        enEDT(() -> Parametros.configurarEncabezadoYpie(null, ""));
        GuiGenerica otra = ventana(Idiomas.TXT_ARC[6][56][2]);
        assertEquals("SUPERMERCADO UNO", otra.getValorCelda(2, 2, 2, 0));
        assertEquals("true", otra.getValorCelda(2, 3, 2, 0));
        assertEquals("Gracias por su compra", otra.getValorCelda(0, 1, 2, 1));
    }

    /**
     * The search is depth-first in component order and returns the first JTree found, or null if
     * the container holds none.
     */
    static JTree buscarArbol(java.awt.Container c) {
        for (java.awt.Component x : c.getComponents()) {
            if (x instanceof JTree) return (JTree) x;
            if (x instanceof java.awt.Container) {
                JTree t = buscarArbol((java.awt.Container) x);
                if (t != null) return t;
            }
        }
        return null;
    }
}
