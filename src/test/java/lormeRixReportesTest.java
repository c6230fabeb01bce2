/*
 * Opens each report of lormeRixReportes from its screen, or calls its export and shift-closing
 * methods directly. Before every test the database is seeded with departments, families, four
 * PLUs, one scale and one vendor. Reports shown in a JasperViewer are pulled out by reflection and
 * exported to CSV text, so rows and totals can be compared as strings. File exports are read from
 * the temporary folder. Every window is disposed after each test, so titles found by
 * Pantallas.ventana belong to the current one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Interfaces.GuiGenerica;
import Interfaces.Pantallas;
import Logica.BaseDePrueba;
import java.awt.Window;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import lormeRix.Idiomas;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The reports of lormeRixReportes, opened from their screens on data made here (needs a display: xvfb-run). */
class lormeRixReportesTest {

    @TempDir
    Path dir;

    /**
     * Today's date as yyyy-MM-dd, computed once when the class loads and used as the date of most
     * rows inserted below.
     */
    static final String HOY = Utilidades.Fechas.obtenerFecha("yyyy-MM-dd");

    @BeforeEach
    void datos() throws Exception {
        lormeRix_2.cx = BaseDePrueba.nueva();
        // Department 1 is not inserted here but is chosen below as Departamento 1, so it comes
        // with BaseDePrueba.nueva. Bondiola is type R and Asado type P with an alternate price of
        // 9.
        String[] sql = {
            "INSERT INTO Secciones(codSeccion, dscSeccion) VALUES(2, 'Verduras')",
            "INSERT INTO Familias(codSeccion, codFamilia, dscFamilia) VALUES(1, 1, 'Vacuno'), (1, 2, 'Cerdo'), (2, 1, 'Hojas')",
            "INSERT INTO PLUs(nroPLU, codSeccion, codFamilia, nomPLU, codPLU, tpoPLU, precio, precioAlt, vencimiento) VALUES"
                + "(1, 1, 1, 'Asado', 'A1', 'P', 10, 9, 5), (2, 1, 2, 'Bondiola', 'B2', 'R', 8, 0, 5),"
                + "(3, 2, 1, 'Lechuga', 'L3', 'U', 2, 0, 3), (4, 1, 1, 'Chorizo', 'C4', 'U', 5, 0, 3)",
            "INSERT INTO Equipos VALUES(1, 'Balanza 1', '4000LCD', '1', 'TCP', '127.0.0.1', '9001', '', '', '', 1)",
            "INSERT INTO Vendedores VALUES(1, 'Ana')",
        };
        for (String s : sql) {
            // insertarSql returns 0 on success, so a failing seed statement stops the test with
            // its SQL as the message.
            assertEquals(0, lormeRix_2.cx.insertarSql(s, false), s);
        }
    }

    @AfterEach
    void cerrar() throws Exception {
        // Report viewers are windows too, so they are closed here along with the dialogs.
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    static void enEDT(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** The report shown in the viewer with that title, as CSV text. */
    static String reporte(String titulo) throws Exception {
        // The viewer is found by its title. Its private viewer field, then that JRViewer's private
        // viewerContext, lead to the JasperPrint being shown.
        JasperViewer visor = Pantallas.esperar(JasperViewer.class, v -> titulo.equals(v.getTitle()));
        Field f = JasperViewer.class.getDeclaredField("viewer");
        f.setAccessible(true);
        Field g = JRViewer.class.getDeclaredField("viewerContext");
        g.setAccessible(true);
        JasperPrint p = ((JRViewerController) g.get(f.get(visor))).getJasperPrint();
        StringWriter texto = new StringWriter();
        // Exported to CSV in memory, so assertions can look for whole comma-separated rows.
        JRCsvExporter csv = new JRCsvExporter();
        csv.setExporterInput(new SimpleExporterInput(p));
        csv.setExporterOutput(new SimpleWriterExporterOutput(texto));
        csv.exportReport();
        return texto.toString();
    }

    @Test
    void listadoDePLUsExportadoComoCSVConFiltroDeSeccionYFamilia() throws Exception {
        enEDT(() -> lormeRixReportes.listarPLUs("PLU´s"));
        GuiGenerica gui = Pantallas.ventana("PLU´s");
        enEDT(() -> {
            gui.setIndiceCombo(2, 0, 2);                  // ordenado por nombre
            // Check 0 enables the department filter and check 1 the family filter; combos 2 and 3
            // pick their values, combo 4 picks CSV, and txtarea1 holds the output folder.
            gui.selectCheck(2, 0, true);
            gui.setStringCombo(2, 2, "Departamento 1");
            gui.selectCheck(2, 1, true);
            gui.setStringCombo(2, 3, "Vacuno");
            gui.setStringCombo(2, 4, "CSV");
            gui.setTextGuiTextArea(2, "txtarea1", dir.toString());
        });
        Pantallas.pulsar(gui, "Aceptar");
        String csv = Files.readString(dir.resolve("ListadoPLU.csv"));
        // Department 1 with Vacuno leaves Asado and Chorizo, in name order; Bondiola is in Cerdo
        // and Lechuga in department 2. The 10.00 is Asado's price.
        assertTrue(csv.indexOf("Asado") < csv.indexOf("Chorizo") && csv.indexOf("Asado") > 0, csv);
        assertFalse(csv.contains("Bondiola") || csv.contains("Lechuga"), csv);
        assertTrue(csv.contains("10.00"), csv);
    }

    @Test
    void listadoDePLUsConLaFamiliaMarcadaSinDepartamentoListaTodos() throws Exception {
        enEDT(() -> lormeRixReportes.listarPLUs("PLU´s"));
        GuiGenerica gui = Pantallas.ventana("PLU´s");
        enEDT(() -> {
            gui.selectCheck(2, 1, true);                  // familia marcada, departamento no
            gui.setStringCombo(2, 4, "CSV");
            gui.setTextGuiTextArea(2, "txtarea1", dir.toString());
        });
        Pantallas.pulsar(gui, "Aceptar");
        String csv = Files.readString(dir.resolve("ListadoPLU.csv"));
        // Without a department the family check does not filter, so PLUs of both departments
        // appear.
        assertTrue(csv.contains("Asado") && csv.contains("Lechuga"), csv);
    }

    @Test
    void listadoDePLUsDelTemporizadorConUnDepartamentoOUnaFamiliaQueYaNoEstan() throws Exception {
        // Each entry holds the two stored filter fragments: a department 9 that does not exist,
        // then department 1 with a missing family 9. The export must still write the file in both
        // cases.
        for (String filtros : new String[]{"'AND P.codSeccion = 9 ', ''", "'AND P.codSeccion = 1 ', 'AND P.codFamilia = 9 '"}) {
            insertar("DELETE FROM EXPORTACIONREPORTEPLU",
                "INSERT INTO EXPORTACIONREPORTEPLU VALUES(1, " + filtros + ", 'nroPLU', 'ASC', 'CSV', '" + dir + "')");
            // Deleted first, so the existence check only counts a file made by this call.
            Files.deleteIfExists(dir.resolve("ListadoPLU.csv"));
            lormeRixReportes.exportarListadoPLUs(null, true);
            assertTrue(Files.exists(dir.resolve("ListadoPLU.csv")), filtros);
        }
    }
    void insertar(String... sql) {
        for (String s : sql) {
            assertEquals(0, lormeRix_2.cx.insertarSql(s, false), s);
        }
    }

    @Test
    void estadisticasSinFechasSeRechazanYDeTodasLasFechasSumanPorDepartamentoYReporte() throws Exception {
        // Asado has 100/10 today plus an older row with 50/5 and 20/2, Chorizo has 30/6, Lechuga
        // 4/2, and a row with PLU 0 is worth 7.50.
        insertar("INSERT INTO TotalesPLU VALUES(1, 1, '" + HOY + "', 0, 0, 100, 10, 0, 0), (1, 1, '2024-05-02', 1, 0, 50, 5, 20, 2),"
            + "(1, 4, '" + HOY + "', 0, 0, 30, 6, 0, 0), (1, 3, '" + HOY + "', 0, 0, 4, 2, 0, 0), (1, 0, '" + HOY + "', 0, 0, 7.5, 0, 0, 0)");
        enEDT(() -> lormeRixReportes.instanciarEstadisticas("Estadísticas"));
        GuiGenerica periodo = Pantallas.ventana("Estadísticas");
        JTabbedPane solapas = Pantallas.buscar(periodo, JTabbedPane.class);
        enEDT(() -> solapas.setSelectedIndex(1));                  // the two dates, left empty
        // With both dates empty, Aceptar must be refused with VALIDAR[15].
        Thread sinFechas = Pantallas.pulsarLuego(periodo, "Aceptar");
        assertEquals(Idiomas.VALIDAR[15][0], Pantallas.mensaje());
        sinFechas.join();
        enEDT(() -> solapas.setSelectedIndex(0));
        Pantallas.pulsar(periodo, Idiomas.TXT_REP[1][6][0]);      // Todas las fechas
        Pantallas.pulsar(periodo, "Aceptar");
        // Aceptar in the period window opens the statistics options window, whose own Aceptar
        // shows the report.
        Pantallas.pulsar(Pantallas.ventana(Idiomas.TXT_REP[1][7][0]), "Aceptar");
        String r = reporte("Listado de totales PLU´s");
        // Asado (type P) adds both pairs of every row: 100+50+20 = 170.00 and 10+5+2 = 17 in one
        // column. Chorizo (type U) puts its 6 in the other, and the family totals 170+30 = 200.00.
        assertTrue(r.contains("1,Asado,,17,170.00,\n4,Chorizo,6,,30.00,\nTotales familia,,6,17,200.00,"), r);
        // Lechuga's 4.00 and 2 raise the totals to 204.00 and 8. The PLU 0 row appears only under
        // Totales sin PLU as 7.50, and the report total is 204 + 7.5 = 211.50.
        assertTrue(r.contains("Totales,,8,17,204.00,\nTotales sin PLU,,,,7.50,\nTOTALES REPORTE,,,,211.50,"), r);
    }

    /** The statistics window for all dates, reached through the period window. */
    static GuiGenerica estadisticas() throws Exception {
        // Each call opens a new period window and a new options window, so the helper can be used
        // more than once in a test.
        enEDT(() -> lormeRixReportes.instanciarEstadisticas("Estadísticas"));
        GuiGenerica periodo = Pantallas.ventana("Estadísticas");
        Pantallas.pulsar(periodo, Idiomas.TXT_REP[1][6][0]);      // Todas las fechas
        Pantallas.pulsar(periodo, "Aceptar");
        return Pantallas.ventana(Idiomas.TXT_REP[1][7][0]);
    }

    @Test
    void estadisticasDeUnDepartamentoYDeUnVendedorConApostrofo() throws Exception {
        // The apostrophes are doubled only inside the SQL literals; the combos receive the plain
        // names, so the filters must cope with a quote in the value.
        insertar("UPDATE Secciones SET dscSeccion = 'Verduras d''Ana' WHERE codSeccion = 2", "INSERT INTO SecEquipos VALUES(2, 1)",
            "INSERT INTO Vendedores VALUES(2, 'O''Neil')",
            "INSERT INTO TotalesPLU VALUES(1, 1, '" + HOY + "', 0, 0, 100, 10, 0, 0), (1, 3, '" + HOY + "', 0, 0, 4, 2, 0, 0)",
            "INSERT INTO TotalesVendedor VALUES(1, 1, '" + HOY + "', 3, 30, 0), (2, 1, '" + HOY + "', 2, 20, 0)");
        GuiGenerica plus = estadisticas();
        // Check 1 with combo 3 filters by department, leaving only Lechuga.
        enEDT(() -> { plus.selectCheck(2, 1, true); plus.setStringCombo(2, 3, "Verduras d'Ana"); });
        Pantallas.pulsar(plus, "Aceptar");
        String r = reporte("Listado de totales PLU´s");
        assertTrue(r.contains("Lechuga") && !r.contains("Asado"), r);
        GuiGenerica vendedores = estadisticas();
        enEDT(() -> {
            // The vendor filter is on the second tab: check 7 and combo 7 pick O'Neil, so Ana must
            // not appear.
            Pantallas.buscar(vendedores, JTabbedPane.class).setSelectedIndex(1);
            vendedores.selectCheck(2, 7, true);
            vendedores.setStringCombo(2, 7, "O'Neil");
        });
        Pantallas.pulsar(vendedores, "Aceptar");
        String v = reporte("Listado de totales por Vendedor");
        assertTrue(v.contains("O'Neil") && !v.contains("Ana"), v);
    }

    @Test
    void cerrarTurnoPasaLosTotalesParcialesAUnTurnoNuevo() throws Exception {
        // Turn 1 already exists, so the closed totals must go to turn 2.
        insertar("INSERT INTO TotalesPLUTurnos VALUES(1, 1, '" + HOY + "', 0, 1, 0, 1, 1, 0, 0)",
            "INSERT INTO TotalesPLUParcial VALUES(1, 1, '" + HOY + "', 0, 0, 10, 1, 0, 0), (1, 1, '" + HOY + "', 0, 0, 5, 0.5, 0, 0),"
            + "(1, 4, '" + HOY + "', 0, 0, 3, 1, 0, 0)");
        // cerrarTurno ends with a message, so it runs on a thread and is released by pressing OK,
        // whose label is read from UIManager for the current locale.
        Thread cierre = new Thread(() -> lormeRixReportes.cerrarTurno(null, "8"));
        cierre.start();
        Pantallas.responder(UIManager.getString("OptionPane.okButtonText"));
        cierre.join();
        // PLU 1's two partial rows sum to 10 + 5 = 15.00 and 1 + 0.5 = 1.500, and PLU 4 keeps 3.00
        // and 1.000. The partial table is emptied afterwards.
        assertEquals("15.00|1.500;3.00|1.000;", filas("SELECT totImporte, totPesoUni FROM TotalesPLUTurnos WHERE nroTurno = 2 ORDER BY nroPLU"));
        assertEquals("0", lormeRix_2.cx.obtenerString("SELECT COUNT(*) FROM TotalesPLUParcial"));
    }

    @Test
    void cerrarTurnoConUnaFilaQueNoEntraConservaLosParciales() throws Exception {
        // The two PLU 1 rows add up to 19999999999999.98, which does not fit, so the close fails
        // and all three partial rows remain.
        insertar("INSERT INTO TotalesPLUParcial VALUES(1, 1, '" + HOY + "', 0, 0, 9999999999999.99, 1, 0, 0),"
            + "(1, 1, '" + HOY + "', 0, 0, 9999999999999.99, 1, 0, 0), (1, 4, '" + HOY + "', 0, 0, 3, 1, 0, 0)");
        Thread cierre = new Thread(() -> lormeRixReportes.cerrarTurno(null, "8"));
        cierre.start();
        Pantallas.responder(UIManager.getString("OptionPane.okButtonText"));   // el mensaje de error
        cierre.join();
        assertEquals("3", lormeRix_2.cx.obtenerString("SELECT COUNT(*) FROM TotalesPLUParcial"));
    }

    /** Rows of the query as "a|b;c|d;". */
    static String filas(String sql) {
        StringBuilder t = new StringBuilder();
        // The result array ends with a null entry, which stops the loop; each row is copied as
        // String[] so String.join can take it.
        Object[][] f = lormeRix_2.cx.obtenerFilasQuery(sql, false);
        for (int i = 0; f[i] != null; i++) {
            t.append(String.join("|", java.util.Arrays.copyOf(f[i], f[i].length, String[].class))).append(';');
        }
        return t.toString();
    }

    @Test
    void controlDeStockRestaEgresosDevolucionesYVentasDeLosIngresos() throws Exception {
        insertar("INSERT INTO Movimientos VALUES(1, 1, '" + HOY + "', '10:00', 1, 2, 0, 0, 21, 20, 0), (2, 1, '" + HOY + "', '11:00', 2, 2, 0, 0, 2, 2, 0),"
            + "(3, 1, '" + HOY + "', '12:00', 3, 2, 0, 0, 1, 1, 0), (4, 1, '" + HOY + "', '12:00', 1, 4, 0, 0, 0, 0, 24)",
            "INSERT INTO TotalesPLU VALUES(1, 2, '" + HOY + "', 0, 0, 40, 5, 0, 0), (1, 4, '" + HOY + "', 0, 0, 30, 6, 0, 0)");
        enEDT(() -> lormeRixReportes.instanciarControlStock("Control de stock"));
        Pantallas.pulsar(Pantallas.ventana("Control de stock"), "Aceptar");
        String r = reporte("Reporte de control de stock");
        // Bondiola has 20 in, 2 out, 1 returned and 5 sold, so 20 − 2 − 1 − 5 = 12 are in stock.
        assertTrue(r.contains("\n2,Bondiola,1,Departamento 1,2,Cerdo,20,2,1,5,,12\n"), r);
        assertEquals(r.indexOf("Bondiola"), r.lastIndexOf("Bondiola"), r);      // el PLU 'R' una sola vez
        // Chorizo has 24 in and 6 sold, leaving 18.
        assertTrue(r.contains("\n4,Chorizo,1,Departamento 1,1,Vacuno,24,0,0,6,,18\n"), r);
    }

    @Test
    void gestionRemotaMuestraElVisorYElImpresorQueInformaLaBalanza() throws Exception {
        // A scale process of its own, number 2, destroyed in finally even when an assertion fails.
        DataGate.BalanzaDePrueba balanza = new DataGate.BalanzaDePrueba("2", "4000LCD");
        try {
            insertar("INSERT INTO Equipos VALUES(2, 'Balanza 2', '4000LCD', '1', 'TCP', '127.0.0.1', '" + balanza.puerto + "', '', '', '', 1)");
            // Equipos is rebuilt and refreshed on the current connection after the scale 2 row is
            // added, before leerEstado runs.
            new lormeRix.Equipos(lormeRix_2.cx);
            lormeRix.Equipos.actualizarEquipos();
            // Queued with invokeLater so the test thread can go on to wait for the window, whose
            // title ends in the scale number written as 02.
            SwingUtilities.invokeLater(() -> lormeRixReportes.leerEstado(null, 0, "2"));   // "2" as the table gives it
            java.util.List<String> textos = new java.util.ArrayList<>();
            etiquetas(Pantallas.ventana(Idiomas.TXT_REP[10][6][0] + "02"), textos);
            // Values read back from the scale, compared with label texts after trimming.
            for (String v : new String[]{"001250", "000001500", "000001875", "Asado", "045º C (optimo)", "Hay papel", "Memoria total = 02048 (KB)"}) {
                assertTrue(textos.contains(v), v + " en " + textos);
            }
        } finally {
            balanza.proceso.destroy();
        }
    }

    /**
     * Walks the whole component tree; a JLabel is itself a Container, so its children are walked
     * too.
     */
    static void etiquetas(java.awt.Container c, java.util.List<String> textos) {
        for (java.awt.Component h : c.getComponents()) {
            if (h instanceof javax.swing.JLabel) textos.add(((javax.swing.JLabel) h).getText().trim());
            if (h instanceof java.awt.Container) etiquetas((java.awt.Container) h, textos);
        }
    }
}
