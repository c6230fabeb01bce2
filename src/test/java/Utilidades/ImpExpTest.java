/*
 * Exercises the generic ASCII importer, the database exporter and the backup. Each is called with
 * info arrays built from ModeloDeDatos and Idiomas in the same shape the program uses. Every test
 * starts from a fresh database with scale 1 marked 1 and scale 2 marked 0 in the last column. The
 * importer test runs twice: first through its window, then again by option name, as a timer would,
 * with the path kept from the first run.
 */
package Utilidades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static Interfaces.Pantallas.buscar;
import static Interfaces.Pantallas.mensaje;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import Interfaces.Pantallas;
import Logica.BaseDePrueba;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The generic tools called as lormeRixArchivo calls them, with its info arrays built the same way. */
class ImpExpTest {

    /**
     * One row per import entity with a caption per language column. The second run below chooses
     * "Families" from the second column, while the window run uses "Familias".
     */
    static final String[][] OPCIONES_IMP = {{"Departamentos", "Departments", "Departamentos"}, {"Familias", "Families", "Famílias"},
        {"PLU's", "PLU's", "PLU's"}, {"Teclas Directas", "Direct keys", "Teclas diretas"}, {"Textos libres", "Free text", "Textos livres"},
        {"Vendedores", "Salesman", "Vendedores"}, {"Proveedores", "Suppliers", "Provedores"}, {"Operadores", "Operators", "Operadores"},
        {"PLU: Precio por rango", "PLU: Prices", "PLU: Preço por faixa"}, {"Tabla Nutricional", "Nutritional table", "Tabela nutricional"},
        {"Filas Nutricional", "Nutritional Rows", "Linhas Nutricionais"}, {"Textos Fijos", "Fixed text", "Textos fixos"}};
    /** Model index of each import entity, in the order of instanciarInfoParaImportacion. */
    static final int[] MODELO = {0, 1, 9, 12, 5, 4, 31, 33, 62, 24, 25, 23};

    @TempDir
    Path dir;
    ComConexion cx;
    /**
     * Written only by transmitir, which the importer calls by name after the second run.
     */
    static String grupoTransmitido;

    @BeforeEach
    void base() throws Exception {
        cx = BaseDePrueba.nueva();
        // Only scale 1 has 1 in its last column; the Novedades checks below expect rows for scale
        // 1 alone.
        cx.insertarSql("INSERT INTO Equipos VALUES(1, 'Uno', '4000LCD', '1', 'TCP', '127.0.0.1', '9001', '', '', '', 1)", false);
        cx.insertarSql("INSERT INTO Equipos VALUES(2, 'Dos', '4000LCD', '1', 'TCP', '127.0.0.2', '9002', '', '', '', 0)", false);
    }

    @Test
    void importaFamiliasDeUnArchivoPorSuClaveDeDosCamposYElTemporizadorRepiteLaEleccionGuardada() throws Exception {
        cx.insertarSql("INSERT INTO Familias VALUES(1, 5, 'VIEJA', 0)", false);
        cx.insertarSql("INSERT INTO Familias VALUES(1, 6, 'OTRA', 0)", false);
        Path archivo = dir.resolve("familias.txt");
        // Header, two valid rows and one whose section "x" is not a number. Two records are
        // imported: 1;5 replaces VIEJA, 2;5 is new, and family 1;6 is not in the file.
        Files.write(archivo, List.of("SECCION;FAMILIA;NOMBRE;IMAGEN", "1;5;CARNES;0", "2;5;QUESOS;0", "x;7;MALA;0"), StandardCharsets.UTF_8);
        // Table names in the same order as OPCIONES_IMP and MODELO, index 1 being Familias.
        String[] tablas = {"Secciones", "Familias", "PLUs", "TeclasDirectas", "TextosLibres", "Vendedores", "Proveedores", "Operadores",
            "Precios_Rangos", "TABLAS", "FILAS", "TEXTOSFIJOS"};
        // Per entity and field: [0] and [1] come from ModeloDatos and [2..4] are the captions in
        // the three languages; 38 is the field capacity per entity.
        String[][][] campos = new String[12][38][5];
        int[] entNovedades = new int[12];
        for (int e = 0; e < 12; e++) {
            // Column 0 of ModeloEntidades is the entity code used in Novedades, and column 2 is
            // the number of fields copied for that entity.
            entNovedades[e] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[MODELO[e]][0]);
            for (int i = 0; i < Integer.parseInt(ModeloDeDatos.ModeloEntidades[MODELO[e]][2]); i++) {
                campos[e][i][0] = ModeloDeDatos.ModeloDatos[MODELO[e]][i][0];
                campos[e][i][1] = ModeloDeDatos.ModeloDatos[MODELO[e]][i][1];
                for (int l = 0; l < 3; l++) campos[e][i][2 + l] = Idiomas.CAMPO_ENTIDAD[MODELO[e]][i][1 + l];
            }
        }
        // Number of key fields per entity; Familias has 2 (section and family), which lets the
        // same family 5 exist in two sections.
        int[] claves = {1, 2, 1, 3, 2, 1, 1, 1, 2, 1, 2, 1};
        int[] maximos = new int[12];
        Arrays.fill(maximos, -1);
        UtlImportadorASCII.valorizarVariablesNovedades(new int[]{1, 0}, entNovedades);
        // The importer window is built on the event thread, with "Familias" as the chosen option.
        SwingUtilities.invokeAndWait(() -> UtlImportadorASCII.instanciarImportadorASCII(null, cx, 0, OPCIONES_IMP, tablas, campos, claves,
                true, "Familias", false, maximos));
        GuiGenerica gui = Pantallas.ventana("Desde Archivo");
        // Text field 0 of the window is the file to import.
        SwingUtilities.invokeAndWait(() -> gui.setTextGuiTextField(2, 0, archivo.toString()));
        Pantallas.pulsar(gui, "Importar");
        // "No" to the deletion question keeps existing rows, which is why OTRA survives this run
        // but not the second one.
        Pantallas.responder("No");
        assertEquals("Registros importados: 2", mensaje());
        assertEquals("CARNES", cx.obtenerString("SELECT dscFamilia FROM Familias WHERE codSeccion = 1 AND codFamilia = 5"));
        assertEquals("QUESOS", cx.obtenerString("SELECT dscFamilia FROM Familias WHERE codSeccion = 2 AND codFamilia = 5"));
        assertEquals("OTRA", cx.obtenerString("SELECT dscFamilia FROM Familias WHERE codFamilia = 6"));
        String familias = "Novedades WHERE codEntidad = " + entNovedades[1];
        // cod1 holds the section and cod2 the family as text; both imported rows go to scale 1
        // only.
        assertEquals(2, cx.obtenerCantRegistros(familias + " AND nroEquipo = 1 AND cod1 IN (1, 2) AND cod2 = '5'"));
        assertEquals(2, cx.obtenerCantRegistros(familias));

        // A timer: the same choice, with deletion first and the transmission named afterwards.
        UtlImportadorASCII.preguntaEliminarRegistros(false);
        // The question is turned off and deletion forced, so the second run empties Familias
        // first; only the two file rows remain and family 6 is gone.
        UtlImportadorASCII.eliminarRegistros(true);
        UtlImportadorASCII.valorizarMetodo("Utilidades.ImpExpTest", "transmitir");
        // Nothing sets the file path again, so this run reuses the choice saved in the first.
        UtlImportadorASCII.importarASCII(null, 0, "Families");
        assertEquals("Todos", grupoTransmitido);
        assertEquals(2, cx.obtenerCantRegistros("Familias"));
        assertEquals(0, cx.obtenerCantRegistros("Familias WHERE codFamilia = 6"));
    }

    /**
     * Looked up by the names "Utilidades.ImpExpTest" and "transmitir", with one String argument.
     */
    static void transmitir(String grupo) {
        grupoTransmitido = grupo;
    }

    @Test
    void exportaLosTotalesPLUDelDiaAUnaTablaDeLaOtraBase() throws Exception {
        cx.insertarSql("INSERT INTO PLUs(nroPLU, codPLU, tpoPLU, nomPLU) VALUES(101, '779101', 'P', 'QUESO')", false);
        // PLU 101 today from scales 1 and 2 gives total 2.250 + 0.750 = 3.000 and amount 150.50 +
        // 49.50 = 200.00. The row from the day before is left out, so one record is exported.
        cx.insertarSql("INSERT INTO TotalesPLU VALUES(1, 101, CURRENT_DATE, 0, 3, 150.50, 2.250, 0, 0)", false);
        cx.insertarSql("INSERT INTO TotalesPLU VALUES(2, 101, CURRENT_DATE, 0, 1, 49.50, 0.750, 0, 0)", false);
        cx.insertarSql("INSERT INTO TotalesPLU VALUES(1, 101, CURRENT_DATE - 1 DAY, 0, 1, 99, 1, 0, 0)", false);
        // A second in-memory database is the export target; it stays open until the test ends so
        // that the table created here still exists.
        try (Connection otra = DriverManager.getConnection("jdbc:hsqldb:mem:otra", "SA", "")) {
            // The target has five columns: no PLU type and no name.
            otra.createStatement().execute("CREATE TABLE TOTALES(nroPLU INT, codPLU VARCHAR(20), unidad VARCHAR(1), total DECIMAL(15,3), importe DECIMAL(15,2))");
            String[][][] camposExp = new String[4][38][5];
            String[] etiquetas = {"Número de PLU", "Código de PLU", "Tipo de PLU", "Unidad del PLU", "Nombre de PLU", "Total(P/U)", "Importe"};
            // Only entity 1, "Total PLU x día", gets field captions, in column 2, which the export
            // form lists.
            for (int i = 0; i < etiquetas.length; i++) camposExp[1][i][2] = etiquetas[i];
            String[][] opcionesExp = {{"Ticket", "Ticket", "Tíquet"}, {"Total PLU x día", "Total PLU", "Total PLU x dia"},
                {"Total Vendedores x día", "Total salesman", "Total vendedores x dia"}, {"Stock", "Stock", "Stock"}};
            SwingUtilities.invokeAndWait(() -> UtlExportadorBD.instanciarExportadorBD(null, cx, 0, opcionesExp, camposExp, true));
            GuiGenerica gui = Pantallas.ventana("Hacia Base de Datos");
            SwingUtilities.invokeAndWait(() -> {
                ((JComboBox<?>) buscar(gui, JComboBox.class)).setSelectedIndex(1);
                // Text fields 0 to 2 are the target table, its JDBC URL and the user.
                gui.setTextGuiTextField(2, 0, "TOTALES");
                gui.setTextGuiTextField(2, 1, "jdbc:hsqldb:mem:otra");
                gui.setTextGuiTextField(2, 2, "SA");
                // Rows 2 and 4 match the positions of "Tipo de PLU" and "Nombre de PLU" in
                // etiquetas, the two fields the TOTALES table lacks; their cells are emptied.
                gui.setValorCelda("", 2, 1, 2, 0);
                gui.setValorCelda("", 4, 1, 2, 0);
            });
            Pantallas.pulsar(gui, "Aceptar");
            assertEquals("Registros exportados: 1", mensaje());
            ResultSet r = otra.createStatement().executeQuery("SELECT * FROM TOTALES");
            assertTrue(r.next());
            // Unit "K" is written for a PLU of type 'P', with the summed total and amount.
            assertEquals("101 779101 K 3.000 200.00", r.getInt(1) + " " + r.getString(2) + " " + r.getString(3) + " " + r.getString(4) + " " + r.getString(5));
            // The target URL is kept afterwards in parameter 900/220.
            assertEquals("jdbc:hsqldb:mem:otra", cx.obtenerString("SELECT valor FROM Parametros WHERE grupo = 900 AND codigo = 220"));
        }
    }

    @Test
    void elRespaldoTieneCadaTablaConSusCamposYSeLeeDeVuelta() throws Exception {
        // The doubled quote is the SQL form of D'ORO; only four columns are set and the rest stay
        // null.
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU, precio, activo) VALUES(7, 'D''ORO', 12.50, true)", false);
        ModeloDeDatos.backup_path = dir.toString();
        UtlBackup.generarBackup(null, cx, 0, ModeloDeDatos.tablasImpExp, ModeloDeDatos.camposImpExp, "lormeRix", true, false);
        // The backup must write exactly one file into the temp folder set as backup_path.
        Path[] archivos = Files.list(dir).toArray(Path[]::new);
        assertEquals(1, archivos.length);
        // Named from the "lormeRix" argument, then groups of 8 and 6 digits and ".sql".
        assertTrue(archivos[0].getFileName().toString().matches("lormeRix_\\d{8}_\\d{6}\\.sql"));
        List<String> lineas = Files.readAllLines(archivos[0], StandardCharsets.UTF_8);
        String plu = lineas.stream().filter(l -> l.startsWith("INSERT INTO PLUs(")).findFirst().orElseThrow();
        // Every column of PLUs is listed in table order, and unset ones appear as NULL in VALUES.
        assertTrue(plu.startsWith("INSERT INTO PLUs(nroPLU, codSeccion, codFamilia, nomPLU, dscPLU, codPLU, tpoPLU, valorFijo, precio,"), plu);
        assertTrue(plu.startsWith("VALUES(7, NULL, NULL, 'D''ORO', NULL, NULL, NULL, NULL, 12.50,", plu.indexOf("VALUES(")), plu);
        // Secciones gets one INSERT line per row, so the count matches the table.
        assertEquals(cx.obtenerCantRegistros("Secciones"), lineas.stream().filter(l -> l.startsWith("INSERT INTO Secciones(")).count());
        cx.eliminarSql("DELETE FROM PLUs");
        // After the table is emptied, the backup line is run as plain SQL; the name with its quote
        // and the boolean must come back as stored.
        assertEquals(0, cx.insertarSql(plu, false));
        assertEquals("D'ORO true", cx.obtenerString("SELECT nomPLU FROM PLUs") + " " + cx.obtenerString("SELECT activo FROM PLUs"));
    }
}
