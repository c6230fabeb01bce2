/*
 * Runs each importer on files written into a temp folder in its own layout, built by br, ch,
 * uyPLU, uyReceta and itens. Each result is checked through the statistics or message text that
 * correr collects, the PLU rows and their label codes, and the Novedades rows per scale. correr
 * starts an import, closes any message met on the way, and waits until
 * ModeloDeDatos.seHizoImportacion turns true. Every test starts from a fresh database with three
 * scales: 1 and 2 marked 1 in the last column, 3 marked 0.
 */
package lormeRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static Interfaces.Pantallas.buscar;

import Comunicaciones.ComConexion;
import Logica.BaseDePrueba;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each importer is started as its dialog's button does (importar(cx, "", "", "")) and waited for
 * through ModeloDeDatos.seHizoImportacion, which run() sets last; its closing window (statistics
 * or message) is read and closed.
 */
class ImportacionesTest {

    @TempDir
    Path dir;

    /**
     * A new connection per test, to the database BaseDePrueba rebuilds.
     */
    ComConexion cx;

    /** Labels of the statistics window, or the text of the message shown instead. */
    final List<String> ventana = new ArrayList<>();

    @BeforeEach
    void base() throws Exception {
        cx = BaseDePrueba.nueva();
        ModeloDeDatos.paisInicializado = "BR";
        // Scales 1 and 2 get Novedades and scale 3 never does, as several tests assert.
        cx.insertarSql("INSERT INTO Equipos VALUES(1, 'Uno', '4000LCD', '1', 'TCP', '127.0.0.1', '9001', '', '', '', 1)", false);
        cx.insertarSql("INSERT INTO Equipos VALUES(2, 'Dos', '4000LCD', '1', 'TCP', '127.0.0.1', '9002', '', '', '', 1)", false);
        cx.insertarSql("INSERT INTO Equipos VALUES(3, 'Tres', '4000LCD', '1', 'TCP', '127.0.0.1', '9003', '', '', '', 0)", false);
    }

    @Test
    void brBasicoImportaYAlReimportarSoloElPLUCambiadoEsNovedad() throws Exception {
        ModeloDeDatos.impBR_borrar = false;
        // No deletion; with smart novelties only PLUs whose data changed produce rows on a
        // re-import.
        ModeloDeDatos.impBR_novedadesInteligentes = true;
        ModeloDeDatos.impBR_etiqueta = "";
        // Departments 03 and 04 give two created departments; prices have two implied decimals, so
        // "001250" becomes 12.50. PLUs 101 and 201 carry recipe text, giving two recipes.
        ModeloDeDatos.impBR_path = escribir("TXITENS.TXT", "CABECALHO",
                br("03", "0", "000101", "001250", "PAO FRANCES", "Ingredientes: farinha de trigo, agua, sal."),
                br("03", "1", "000102", "000399", "SONHO", ""),
                br("04", "0", "000201", "002990", "QUEIJO MINAS", "Contem lactose."));
        correr(() -> ImportacionBR.importar(cx, "", "", ""));

        // estadistica reads the label that follows the given title in the statistics window.
        assertEquals("3", estadistica("Cantidad de PLUs importados"));
        assertEquals("2", estadistica("Cantidad de recetas importadas"));
        assertEquals("2", estadistica("Cantidad de departamentos creados"));
        assertEquals("12.50", valor("SELECT precio FROM PLUs WHERE nroPLU = 101"));
        assertEquals("Depto. 04", valor("SELECT dscSeccion FROM Secciones WHERE codSeccion = 4"));
        assertEquals("Contem lactose.", valor("SELECT dscRenglon FROM TextosLibres t JOIN PLUs p ON t.codTxtLibre = p.codReceta WHERE p.nroPLU = 201"));
        // codigo(9) is the PLU entity code; every imported PLU produces a row for scale 1.
        assertEquals(3, cx.obtenerCantRegistros("Novedades WHERE nroEquipo = 1 AND codEntidad = " + codigo(9)));
        assertEquals(0, cx.obtenerCantRegistros("Novedades WHERE nroEquipo = 3"));

        // Emptied so only the re-import's rows are counted.
        cx.eliminarSql("DELETE FROM Novedades");
        // Only PLU 102 changes, its price going from 3.99 to 4.50.
        escribir("TXITENS.TXT", "CABECALHO",
                br("03", "0", "000101", "001250", "PAO FRANCES", "Ingredientes: farinha de trigo, agua, sal."),
                br("03", "1", "000102", "000450", "SONHO", ""),
                br("04", "0", "000201", "002990", "QUEIJO MINAS", "Contem lactose."));
        correr(() -> ImportacionBR.importar(cx, "", "", ""));

        assertEquals("4.50", valor("SELECT precio FROM PLUs WHERE nroPLU = 102"));
        Object[][] novedades = cx.obtenerFilasQuery("SELECT nroEquipo, codEntidad, cod1 FROM Novedades ORDER BY nroEquipo", false);
        // Three rows in all; ordered by scale, the first two are PLU 102 for scales 1 and 2.
        assertEquals(3, novedades.length);
        assertEquals(Arrays.asList("1", codigo(9), "102"), Arrays.asList(novedades[0]));
        assertEquals(Arrays.asList("2", codigo(9), "102"), Arrays.asList(novedades[1]));
    }

    @Test
    void ch01ImportaPLUsRecetaYTablaNutricional() throws Exception {
        ModeloDeDatos.impCH01_borrarDatos = false;
        ModeloDeDatos.impCH01_backup = false;
        ModeloDeDatos.impCH01_path_mettler = "";
        ModeloDeDatos.impCH01_etiqueta_simple = "2";
        // PLU 101 has two recipe pieces and a nutrition table; 102 and 201 have "N" and no table,
        // and 201 takes the simple label "2". Departments 5 and 6 are created.
        ModeloDeDatos.impCH01_path = escribir("generico.txt", "CABECERA",
                ch("101", "MILANESA", "1", "150000", "5", "Ingredientes: carne, |pan rallado.", "S|100g|250|12|30|10|2|0|1|0|8|16|5|9|3|15|0|0|4|2|400|17|||70,71"),
                ch("102", "EMPANADA", "0", "8000", "5", "", "N"),
                ch("201", "QUESO", "1", "320500", "6", "Contiene leche.", "N"));
        correr(() -> ImportacionCH03.importar(cx, "", "", ""));

        assertEquals("3", estadistica("Cantidad de PLUs importados"));
        assertEquals("2", estadistica("Cantidad de departamentos creados"));
        // The two recipe pieces are joined into one paragraph with no separator added.
        assertEquals("Ingredientes: carne, pan rallado.", valor("SELECT parrafo1 FROM Recetas3600 r JOIN PLUs p ON r.codReceta = p.codReceta WHERE p.nroPLU = 101"));
        String tabla = valor("SELECT codNutricional FROM PLUs WHERE nroPLU = 101");
        // The table fields of PLU 101 give an 11-row nutrition table.
        assertEquals(11, cx.obtenerCantRegistros("Filas WHERE codTabla = " + tabla));
        assertEquals("400 mg", valor("SELECT columna2 FROM Filas WHERE fila = 11 AND codTabla = " + tabla));
        assertEquals("2", valor("SELECT codEtiqueta FROM PLUs WHERE nroPLU = 201"));
        assertEquals(3, cx.obtenerCantRegistros("Novedades WHERE nroEquipo = 2 AND codEntidad = " + codigo(9)));

        // With a class and method the import calls transmitir with the group "7" and leaves no
        // window, so ventana stays empty.
        correr(() -> ImportacionCH03.importar(cx, "lormeRix.ImportacionesTest", "transmitir", "7"));
        assertEquals("7", grupoTransmitido);
        assertTrue(ventana.isEmpty());
    }

    static String grupoTransmitido;

    /** Stands for the transmission a timer names after the import. */
    static void transmitir(String grupo) {
        grupoTransmitido = grupo;
    }

    @Test
    void uy02GuardaLaUltimaRecetaYElBorradoPedidoValeUnaSolaVez() throws Exception {
        ModeloDeDatos.impUY02_borrarDatos = false;
        ModeloDeDatos.impUY02_etiqueta = "4";
        ModeloDeDatos.impUY02_path_borrado = "";
        // Fields sit at fixed columns in 80-character lines: PLU, type "00"/"01", price with two
        // decimals, department.
        ModeloDeDatos.impUY02_path = escribir("plu.txt", "CABECERA",
                uyPLU("000101", "00", "015000", "005"), uyPLU("000102", "01", "008000", "005"), uyPLU("000201", "00", "032050", "006"));
        // Line "01" of a PLU holds its name and description, and later lines hold recipe text;
        // PLUs 101 and 201 each have two lines.
        ModeloDeDatos.impUY02_path_receta = escribir("receta.txt", "CABECERA",
                uyReceta("000101", "01", "MILANESA", "DE CARNE"), uyReceta("000101", "02", "Ingredientes: carne, pan rallado.", ""),
                uyReceta("000201", "01", "QUESO DAMBO", "FETEADO"), uyReceta("000201", "02", "Contiene leche.", ""));
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU) VALUES(999, 'VIEJO')", false);
        // The extra true argument asks for deletion in this call only, although
        // impUY02_borrarDatos is false; PLU 999 is removed.
        correr(() -> ImportacionUY02.importar(cx, "", "", "", true));

        assertEquals(0, cx.obtenerCantRegistros("PLUs WHERE nroPLU = 999"));
        assertEquals("3", estadistica("Cantidad de PLUs importados"));
        assertEquals("2", estadistica("Cantidad de recetas importadas"));
        // The PLU name is taken from the "01" recipe line.
        assertEquals("QUESO DAMBO", valor("SELECT nomPLU FROM PLUs WHERE nroPLU = 201"));
        assertEquals("Contiene leche.", valor("SELECT dscRenglon FROM TextosLibres t JOIN PLUs p ON t.codTxtLibre = p.codReceta WHERE p.nroPLU = 201"));
        // PLU 101's recipe lands in Recetas3600 under code 101, while 201's second line goes to
        // TextosLibres.
        assertEquals("Ingredientes: carne, pan rallado.", valor("SELECT parrafo1 FROM Recetas3600 WHERE codReceta = 101"));

        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU) VALUES(999, 'VIEJO')", false);
        // Without the extra argument the saved false setting applies and the re-inserted PLU 999
        // stays.
        correr(() -> ImportacionUY02.importar(cx, "", "", ""));
        assertEquals(1, cx.obtenerCantRegistros("PLUs WHERE nroPLU = 999"));
    }

    /** BR avanzado settings: recipes only, no deletion or extra fields, both files read from the folder. */
    static void brAvanzadoConRecetasDesde(Path carpeta) {
        ModeloDeDatos.impBR_avanzado_borrar = false;
        ModeloDeDatos.impBR_avanzado_tara = false;
        ModeloDeDatos.impBR_avanzado_proveedor = false;
        ModeloDeDatos.impBR_avanzado_campo_extra_1 = false;
        ModeloDeDatos.impBR_avanzado_campo_extra_2 = false;
        ModeloDeDatos.impBR_avanzado_campo_conservas = false;
        ModeloDeDatos.impBR_avanzado_receta = true;
        ModeloDeDatos.impBR_avanzado_ppal_path = carpeta.toString();
        ModeloDeDatos.impBR_avanzado_complemento_path = carpeta.toString();
    }

    @Test
    void brAvanzadoImportaTablaYTextoYElPaseDeBorradoQuitaElPLUQueSalio() throws Exception {
        brAvanzadoConRecetasDesde(dir);
        // Label "11" for PLUs with a table; PLU 101 has table 000001.
        ModeloDeDatos.impBR_avanzado_etiqueta_TN = "11";
        ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min1 = "12";
        ModeloDeDatos.impBR_avanzado_etiqueta = "1";
        escribir("INFNUTRI.TXT", "0000001005000100501200240035010005000012001500000");
        // A TXINFO line: 6-digit code, 100 blank characters, then two 56-character text lines.
        escribir("TXINFO.TXT", String.format("%06d%100s%-56s%-56s", 1, "", "INGREDIENTES: FARINHA DE TRIGO, AGUA, SAL.", "CONTEM GLUTEN."));
        // PLU 101 has text 1 and table 1, 102 neither, and 201 only table 1, so just one recipe is
        // imported.
        String[] itens = {itens("03", "0", "000101", "001250", "PAO FRANCES", "000001", "000001"),
            itens("03", "1", "000102", "000399", "SONHO", "000000", "000000"),
            itens("04", "0", "000201", "002990", "QUEIJO MINAS", "000000", "000001")};
        escribir("ITENSMGV.TXT", itens);
        correr(() -> ImportacionBRAvanzado.importar(cx, "", "", ""));

        assertEquals("3", estadistica("Cantidad de PLUs importados"));
        assertEquals("1", estadistica("Cantidad de recetas importadas"));
        assertEquals("11", valor("SELECT codEtiqueta FROM PLUs WHERE nroPLU = 101"));
        assertEquals("1", valor("SELECT codNutricional FROM PLUs WHERE nroPLU = 201"));
        assertEquals(8, cx.obtenerCantRegistros("Filas WHERE codTabla = 1"));
        assertEquals("CONTEM GLUTEN.", valor("SELECT dscRenglon FROM TextosLibres t JOIN PLUs p ON t.codTxtLibre = p.codReceta WHERE p.nroPLU = 101 AND nroRenglon = 2"));

        cx.eliminarSql("DELETE FROM Novedades");
        // The second file leaves out 102; it is removed from PLUs, and unchanged 101 and 201 give
        // no Novedades.
        escribir("ITENSMGV.TXT", itens[0], itens[2]);
        correr(() -> ImportacionBRAvanzado.importar(cx, "", "", ""));

        assertEquals(2, cx.obtenerCantRegistros("PLUs"));
        assertEquals(0, cx.obtenerCantRegistros("PLUs WHERE nroPLU = 102"));
        assertEquals(2, cx.obtenerCantRegistros("Novedades"));
        // Both remaining rows are for the removed PLU 102, one per active scale, with tpoNovedad
        // 0.
        assertEquals(2, cx.obtenerCantRegistros("Novedades WHERE tpoNovedad = 0 AND cod1 = 102 AND codEntidad = " + codigo(9)));
        assertTrue(cx.obtenerCantRegistros("TextosLibres WHERE codTxtLibre = " + (ImpBRHelper.getCodigoMaxTxtLibre() - 1)) > 0);
    }

    @Test
    void brAvanzadoSaltaSoloLaTablaMalaYNoPisaTextosDeOtrasTablasNiPLUs() throws Exception {
        brAvanzadoConRecetasDesde(dir);
        // Table 1: 50 g, 1 unit, 1.2 g of fibre; table 2: 30 g, 2 slices; the third line has a letter in its portion.
        escribir("INFNUTRI.TXT", "0000001005000100501200240035010005000012001500000",
                "0000002003000200702100150020005000000010001000000", "000000300A000100501200240035010005000012001500000");
        escribir("TXINFO.TXT", String.format("%06d%100s%-56s%-56s", 1, "", "INGREDIENTES: FARINHA DE TRIGO.", "CONTEM GLUTEN."),
                String.format("%06d%100s%-56s%-56s", 2, "", "INGREDIENTES: LEITE.", "CONTEM LACTOSE."));
        // Both PLUs use text 1, and tables 1 and 2; the bad third table line is skipped without
        // stopping the import.
        escribir("ITENSMGV.TXT", itens("03", "0", "000101", "001250", "PAO FRANCES", "000001", "000001"),
                itens("03", "0", "000102", "000399", "SONHO", "000001", "000002"));
        correr(() -> ImportacionBRAvanzado.importar(cx, "", "", ""));

        assertEquals("2", estadistica("Cantidad de PLUs importados"));
        assertEquals("2.4", valor("SELECT columna2 FROM Filas WHERE codTabla = 1 AND fila = 7"));
        assertEquals("30g 2 Fatia(s)", valor("SELECT dscTexto FROM TextosFijos f JOIN Tablas t ON f.codTexto = t.codTxtSubTitulo WHERE t.codTabla = 2"));
        // PLUs with the same TXINFO code share one recipe code.
        assertEquals(valor("SELECT codReceta FROM PLUs WHERE nroPLU = 101"), valor("SELECT codReceta FROM PLUs WHERE nroPLU = 102"));

        // The two PLUs shared one text; now each has its own.
        escribir("ITENSMGV.TXT", itens("03", "0", "000101", "001250", "PAO FRANCES", "000001", "000001"),
                itens("03", "0", "000102", "000399", "SONHO", "000002", "000002"));
        // After the re-import 101 keeps text 1 and 102 gets text 2; the shared text is not
        // overwritten by 102's new one.
        correr(() -> ImportacionBRAvanzado.importar(cx, "", "", ""));
        String texto = "SELECT dscRenglon FROM TextosLibres t JOIN PLUs p ON t.codTxtLibre = p.codReceta WHERE nroRenglon = 1 AND p.nroPLU = ";
        assertEquals("INGREDIENTES: FARINHA DE TRIGO.", valor(texto + 101));
        assertEquals("INGREDIENTES: LEITE.", valor(texto + 102));
    }

    @Test
    void ch02EligeLaEtiquetaPorTablaAltYOctogonosYBorraAntes() throws Exception {
        // No deletion flag is set in this test, yet PLU 999 is gone after the import; the saved
        // group 900 parameters below control it.
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU) VALUES(999, 'VIEJO')", false);
        // 101 has a table plus "|A||70,71", 102 a table alone, and 201 no table with "A" as the
        // 23rd field after "N"; they end up with labels 4, 5 and 2.
        String ch02 = escribir("ch02.txt", "CABECERA",
                ch("101", "MILANESA", "1", "150000", "5", "Ingredientes: carne.", TABLA + "|A||70,71"),
                ch("102", "EMPANADA", "0", "8000", "5", "", TABLA),
                ch("201", "QUESO", "1", "320500", "6", "", "N" + "|".repeat(22) + "A"));
        // Saved as guardarFormatoCH02 does, and then the COL dialog saves its own settings.
        String[][] guardados = {{"156", ch02}, {"157", "1"}, {"161", "3"}, {"158", "true"}, {"209", "2"}, {"210", "4"}, {"211", "5"}, {"212", "6"},
            {"163", "/x.plu"}, {"164", "/x.et"}, {"166", "31"}, {"165", "false"}};
        // Each pair is a code in parameter group 900 and its value; code 156 holds the file
        // written above.
        for (String[] g : guardados) {
            ModeloDeDatos.cargarParametro(cx, 900, Integer.parseInt(g[0]), 0, g[1]);
        }
        // Reloads the parameters so ModeloDeDatos holds the group 900 values the importer reads.
        ModeloDeDatos.instanciarParametros(null, cx, 0, true);
        correr(() -> ImportacionCH02.importar(cx, "", "", ""));

        assertEquals(0, cx.obtenerCantRegistros("PLUs WHERE nroPLU = 999"));
        assertEquals("3", estadistica("Cantidad de PLUs importados"));
        assertEquals("2", estadistica("Cantidad de departamentos creados"));
        assertEquals(Arrays.asList("4", "5", "2"), etiquetas());
        assertEquals("N", valor("SELECT tpoPLU FROM PLUs WHERE nroPLU = 102"));
        // "320500" with two implied decimals gives 3205.00.
        assertEquals("3205.00", valor("SELECT precio FROM PLUs WHERE nroPLU = 201"));
        assertEquals("Ingredientes: carne.", valor("SELECT dscRenglon FROM TextosLibres t JOIN PLUs p ON t.codTxtLibre = p.codReceta WHERE p.nroPLU = 101"));
        assertEquals(11, cx.obtenerCantRegistros("Filas WHERE codTabla = " + valor("SELECT codNutricional FROM PLUs WHERE nroPLU = 102")));
        assertEquals(3, cx.obtenerCantRegistros("Novedades WHERE nroEquipo = 1 AND codEntidad = " + codigo(9)));
        assertEquals(3, cx.obtenerCantRegistros("Novedades WHERE nroEquipo = 2 AND codEntidad = " + codigo(9)));
        assertEquals(0, cx.obtenerCantRegistros("Novedades WHERE nroEquipo = 3"));
    }

    @Test
    void carr01EligeLaEtiquetaConOSinTablaYCopiaElArchivoAlBackup() throws Exception {
        ModeloDeDatos.impCarrDigi01_borrarDatos = false;
        ModeloDeDatos.impCarrDigi01_backup = true;
        ModeloDeDatos.impCarrDigi01_path_backup = Files.createDirectory(dir.resolve("backup")).toString();
        ModeloDeDatos.impCarrDigi01_etiqueta_TN = "11";
        ModeloDeDatos.impCarrDigi01_etiqueta_STN = "12";
        ModeloDeDatos.impCarrDigi01_etiqueta_TN_ALT = "13";
        ModeloDeDatos.impCarrDigi01_etiqueta_STN_ALT = "14";
        // 101 has a table and gets 11, 102 has a table plus "A" and gets 13, and 201 has none and
        // gets 12; the "ALT" label without a table is not reached here.
        ModeloDeDatos.impCarrDigi01_path = escribir("carr01.txt", "CABECERA",
                ch("101", "MILANESA", "1", "150000", "5", "", TABLA),
                ch("102", "EMPANADA", "0", "8000", "5", "", TABLA + "|A"),
                ch("201", "QUESO", "1", "320500", "6", "", "N"));
        correr(() -> ImportacionCarrDigi01.importar(cx, "", "", ""));

        assertEquals("3", estadistica("Cantidad de PLUs importados"));
        assertEquals(Arrays.asList("11", "13", "12"), etiquetas());
        // The backup option copies the imported file into the backup folder, which must then hold
        // one file.
        assertEquals(1, dir.resolve("backup").toFile().list().length);
    }

    @Test
    void sgbClEligeLaEtiquetaDeLaCadenaYGuardaCopiaYBorraElArchivo() throws Exception {
        ModeloDeDatos.impCHI_borrar = false;
        ModeloDeDatos.impCHI_backup = true;
        ModeloDeDatos.impCHI_elimina_arc = true;
        ModeloDeDatos.impCHI_Jumbo_etiqueta = "21";
        ModeloDeDatos.impCHI_Jumbo_etiquetaTIN = "22";
        ModeloDeDatos.impCHI_SantaIsabel_etiqueta = "23";
        ModeloDeDatos.impCHI_SantaIsabel_etiquetaTIN = "24";
        // 101 has a table without flag (22), 102 no table with "S" (23), and 201 a table with "S"
        // (24); no table and no flag gives 21, checked with PLU 301 below.
        ModeloDeDatos.impCHI_path = escribir("sgb.txt", "CABECERA",
                ch("101", "MILANESA", "1", "150000", "5", "", TABLA),
                ch("102", "EMPANADA", "0", "8000", "5", "", "N" + "|".repeat(22) + "S"),
                ch("201", "QUESO", "1", "320500", "6", "", TABLA + "|S"));
        correr(() -> ImportadorCencoChile.importar(cx, "", "", ""));

        assertEquals(Arrays.asList("22", "23", "24"), etiquetas());
        // With deletion on, the imported file is gone and the folder's only entry is its copy
        // named "...-backup-sgb.txt".
        assertFalse(Files.exists(dir.resolve("sgb.txt")));
        assertTrue(dir.resolve(dir.toFile().list()[0]).toString().endsWith("-backup-sgb.txt"));

        // The same layout and settings, by path.
        ModeloDeDatos.impCHI_backup = false;
        ModeloDeDatos.impCHI_elimina_arc = false;
        String otro = escribir("otro.txt", "CABECERA", ch("301", "PAN", "1", "5000", "7", "", "N"));
        // Same layout read from the path given as the last argument; PLU 301 creates one
        // department, 7.
        correr(() -> ImportadorCenco.importar(cx, "", "", "", otro));
        assertEquals("21", valor("SELECT codEtiqueta FROM PLUs WHERE nroPLU = 301"));
        assertEquals("1", estadistica("Cantidad de departamentos creados"));
    }

    @Test
    void uy01ImportaLasLineasDePLUYLlamaAlMetodoPedido() throws Exception {
        // Cleared so the assertion proves this run called transmitir.
        grupoTransmitido = null;
        ModeloDeDatos.impUY01_etiqueta = "4";
        ModeloDeDatos.impUY01_path = escribir("uy01.txt", "CABECERA",
                uyPLU("000101", "00", "015000", "005"), uyPLU("000102", "01", "008000", "005"), uyPLU("000201", "00", "032050", "006"));
        correr(() -> ImportacionUY01.importar(cx, "lormeRix.ImportacionesTest", "transmitir", "7"));

        assertEquals("7", grupoTransmitido);
        assertTrue(ventana.isEmpty());
        // UY01 has one label setting, so all three PLUs get "4".
        assertEquals(Arrays.asList("4", "4", "4"), etiquetas());
        assertEquals("N", valor("SELECT tpoPLU FROM PLUs WHERE nroPLU = 102"));
        assertEquals("320.50", valor("SELECT precio FROM PLUs WHERE nroPLU = 201"));
        // The file carries no names, so PLU 201 is named "PLU 000201".
        assertEquals("PLU 000201", valor("SELECT nomPLU FROM PLUs WHERE codSeccion = 6"));
    }

    @Test
    void colImportaPluYEtConLaEtiquetaDeCadaTipoTrasBorrar() throws Exception {
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU) VALUES(999, 'VIEJO')", false);
        ModeloDeDatos.impCenco_etiqueta_p_1 = "31";
        ModeloDeDatos.impCenco_etiqueta_p_2 = "32";
        ModeloDeDatos.impCenco_etiqueta_n = "33";
        // Comma-separated with a header; type 1 gets label 31, 2 gets 32 and 0 gets 33, and prices
        // have two decimals (1890000 is 18900.00).
        ModeloDeDatos.impCenco_PLU = escribir("cenco.plu", "nro,cod,nombre,tipo,precio,venc,depto",
                "101,7701,ARROZ,1,250000,5,3", "102,7702,PAN,0,3500,2,3", "201,7703,QUESO,2,1890000,10,4");
        ModeloDeDatos.impCenco_ET = escribir("cenco.et", "nro,texto", "201,Ingredientes: leche, sal.");
        // The true argument deletes existing PLUs first, removing 999.
        correr(() -> ImportadorCencoColombia.importar(cx, "", "", "", true));

        assertEquals(0, cx.obtenerCantRegistros("PLUs WHERE nroPLU = 999"));
        assertEquals("2", estadistica("Cantidad de departamentos creados"));
        assertEquals(Arrays.asList("31", "33", "32"), etiquetas());
        assertEquals("Ingredientes: leche, sal.", valor("SELECT dscRenglon FROM TextosLibres t JOIN PLUs p ON t.codTxtLibre = p.codReceta WHERE p.nroPLU = 201"));
        assertEquals("18900.00", valor("SELECT precio FROM PLUs WHERE nroPLU = 201"));
    }

    @Test
    void archivoInexistenteDaElMensajeYNoCambiaNada() throws Exception {
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU) VALUES(5, 'QUEDA')", false);
        // A file in a folder that does not exist, given to every importer with deletion on.
        String falta = dir.resolve("no-existe").resolve("ARCHIVO.TXT").toString();
        ModeloDeDatos.impBR_path = falta;
        ModeloDeDatos.impBR_borrar = true;
        ModeloDeDatos.impBR_novedadesInteligentes = true;
        ModeloDeDatos.impCH01_path = falta;
        ModeloDeDatos.impCH01_path_mettler = "";
        ModeloDeDatos.impCH01_borrarDatos = true;
        ModeloDeDatos.impUY02_path = falta;
        ModeloDeDatos.impUY02_path_receta = falta;
        ModeloDeDatos.impUY02_borrarDatos = true;
        ModeloDeDatos.impBR_avanzado_ppal_path = dir.resolve("no-existe").toString();
        ModeloDeDatos.impBR_avanzado_borrar = true;
        ModeloDeDatos.impCH02_path = falta;
        ModeloDeDatos.impCH02_borrarDatos = true;
        ModeloDeDatos.impCarrDigi01_path = falta;
        ModeloDeDatos.impCarrDigi01_borrarDatos = true;
        ModeloDeDatos.impCHI_path = falta;
        ModeloDeDatos.impCHI_borrar = true;
        ModeloDeDatos.impUY01_path = falta;
        ModeloDeDatos.impCenco_PLU = falta;
        List<Runnable> importadores = List.of(() -> ImportacionBR.importar(cx, "", "", ""),
                () -> ImportacionCH03.importar(cx, "", "", ""), () -> ImportacionUY02.importar(cx, "", "", ""),
                () -> ImportacionBRAvanzado.importar(cx, "", "", ""), () -> ImportacionCH02.importar(cx, "", "", ""),
                () -> ImportacionCarrDigi01.importar(cx, "", "", ""), () -> ImportadorCencoChile.importar(cx, "", "", ""),
                () -> ImportadorCenco.importar(cx, "", "", "", falta), () -> ImportacionUY01.importar(cx, "", "", ""),
                () -> ImportadorCencoColombia.importar(cx, "", "", "", true));
        for (Runnable importar : importadores) {
            correr(importar);
            // Each importer must show only that message: no statistics window, PLU 5 untouched and
            // no Novedades.
            assertEquals(List.of("No existe un archivo para importar datos"), ventana);
            assertEquals("QUEDA", valor("SELECT nomPLU FROM PLUs WHERE nroPLU = 5"));
            assertEquals(0, cx.obtenerCantRegistros("Novedades"));
        }
    }

    @Test
    void novedadesHelperComparaLosValoresNormalizados() throws Exception {
        // Compares fields 0, 3, 8, 15 and 36 of a PLU row. Values differing only in form count as
        // equal: "000123" and "123", "PAN" and "PAN ", "12,5" and "12.50", "" and null, "f" and
        // "false".
        NovedadesHelper plu = new NovedadesHelper(9, Arrays.asList(0, 3, 8, 15, 36));
        Object[] guardado = {"123", "1", "0", "PAN ", null, null, null, null, "12.50", null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "false"};
        String[] igual = new String[37];
        igual[0] = "000123";
        igual[3] = "PAN";
        igual[8] = "12,5";
        igual[15] = "";
        igual[36] = "f";
        assertFalse(plu.esNovedad(guardado, igual));
        String[] cambiado = igual.clone();
        cambiado[8] = "12.51";
        assertTrue(plu.esNovedad(guardado, cambiado));
        cambiado = igual.clone();
        cambiado[15] = "3";
        assertTrue(plu.esNovedad(guardado, cambiado));
        // With no stored row, every PLU is new.
        assertTrue(plu.esNovedad(null, igual));
    }

    // ---------------------------------------------------------------------------------------------

    /** Starts the import and waits for its end, reading and closing the window it leaves. */
    void correr(Runnable importar) throws Exception {
        ventana.clear();
        // Cleared before run, so only the flag this import sets ends the wait.
        ModeloDeDatos.seHizoImportacion = false;
        importar.run();
        // The import may finish on another thread, so the flag is polled every 50 ms for up to 60
        // s.
        long limite = System.currentTimeMillis() + 60000;
        while (!ModeloDeDatos.seHizoImportacion && System.currentTimeMillis() < limite) {
            // Any message window met while waiting is recorded in ventana and disposed, on the
            // event thread.
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    JOptionPane mensaje = buscar(w, JOptionPane.class);
                    if (w.isShowing() && mensaje != null) {
                        ventana.add(String.valueOf(mensaje.getMessage()));
                        w.dispose();
                    }
                }
            });
            Thread.sleep(50);
        }
        assertTrue(ModeloDeDatos.seHizoImportacion, "la importación no terminó");
        // Once the import has ended, labels of showing GuiGenerica windows, the statistics, are
        // appended. Then every window is disposed so the next run starts with none open.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Interfaces.GuiGenerica && w.isShowing()) {
                    etiquetas(w, ventana);
                }
            }
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    String estadistica(String titulo) {
        // When the title is missing, indexOf gives -1 and this returns the first entry of ventana.
        return ventana.get(ventana.indexOf(titulo) + 1);
    }

    static void etiquetas(Container c, List<String> textos) {
        for (Component k : c.getComponents()) {
            // Labels with null text are skipped, and labels are not searched inside.
            if (k instanceof JLabel && ((JLabel) k).getText() != null) {
                textos.add(((JLabel) k).getText());
            } else if (k instanceof Container) {
                etiquetas((Container) k, textos);
            }
        }
    }

    String escribir(String nombre, String... lineas) throws Exception {
        Path p = dir.resolve(nombre);
        // Lines end in CRLF, the last one too, and are written as ISO-8859-1. Files.write replaces
        // an existing file, which the re-import tests rely on.
        Files.write(p, (String.join("\r\n", lineas) + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        return p.toString();
    }

    /** The label codes of PLUs 101, 102 and 201. */
    List<String> etiquetas() {
        // A missing PLU gives "" for its label.
        return Arrays.asList(valor("SELECT codEtiqueta FROM PLUs WHERE nroPLU = 101"), valor("SELECT codEtiqueta FROM PLUs WHERE nroPLU = 102"),
                valor("SELECT codEtiqueta FROM PLUs WHERE nroPLU = 201"));
    }

    /** Fields 20-41 of a generic line with a nutrition table. */
    static final String TABLA = "S|100g|250|12|30|10|2|0|1|0|8|16|5|9|3|15|0|0|4|2|400|17";

    String valor(String sql) {
        return cx.obtenerString(sql);
    }

    static String codigo(int idxEntidad) {
        // Parsing drops leading zeros, so the code matches the numeric form stored in Novedades.
        return String.valueOf(Integer.parseInt(ModeloDeDatos.ModeloEntidades[idxEntidad][0]));
    }

    /** TXITENS.TXT: depto, "00", tipo, PLU, precio, validez, nombre(25), descripción(25), receta. */
    static String br(String depto, String tipo, String plu, String precio, String nombre, String receta) {
        // For example br("03", "0", "000101", "001250", ...) starts with "03000000101001250010",
        // followed by the 25-character name, 25 blanks and the recipe.
        return String.format("%s00%s%s%s010%-25s%-25s%s", depto, tipo, plu, precio, nombre, "", receta);
    }

    /** Generic CH01 line: fields 0-7, the recipe pieces 8-17, label, date, then the table fields. */
    static String ch(String plu, String nombre, String tipo, String precio, String depto, String receta, String tabla) {
        // Up to ten recipe pieces split on '|'; missing ones become ".", and an empty recipe gives
        // ten ".".
        String[] piezas = receta.isEmpty() ? new String[0] : receta.split("\\|");
        // Field 1 is "779" plus the PLU, field 5 is "10", field 6 is empty and field 7 is the
        // department.
        StringBuilder sb = new StringBuilder(plu + "|779" + plu + "|" + nombre + "|" + tipo + "|" + precio + "|10||" + depto);
        for (int i = 0; i < 10; i++) {
            sb.append('|').append(i < piezas.length ? piezas[i] : ".");
        }
        // For example ch("102", "EMPANADA", "0", "8000", "5", "", "N") gives
        // "102|779102|EMPANADA|0|8000|10||5|.|.|.|.|.|.|.|.|.|.||1|N".
        return sb.append("||1|").append(tabla).toString();
    }

    /** UY02 PLU line (80 characters): PLU 2-8, tipo 8-10, precio 10-16, fecha 35-37, vencimiento 37-41, depto 64-67. */
    static String uyPLU(String plu, String tipo, String precio, String depto) {
        // 2 + 6 + 2 + 6 = 16 characters, then 15 blanks (31), "0000000010" (41), 23 blanks (64),
        // the 3-digit department (67) and 13 blanks, making 80.
        return String.format("01%s%s%s%15s0000000010%23s%s%13s", plu, tipo, precio, "", "", depto, "");
    }

    /** UY02 recipe line (71 characters): PLU 2-8, renglón 8-10, texto 11-71 (nombre y descripción en "01"). */
    static String uyReceta(String plu, String renglon, String texto, String descripcion) {
        // "02", PLU and line number take 10 characters and a space makes 11; the 60 text
        // characters end at 71, in one 30 + 30 pair on line "01".
        return renglon.equals("01") ? String.format("02%s%s %-30s%-30s", plu, renglon, texto, descripcion)
                : String.format("02%s%s %-60s", plu, renglon, texto);
    }

    /** ITENSMGV.TXT line (156 characters before the first '|'): TXINFO code 68-74, table 78-84. */
    static String itens(String depto, String tipo, String plu, String precio, String nombre, String info, String tabla) {
        // 15 characters of department, type, PLU and price, then "010" (18), the name and
        // description (68), info to 74, "0000" to 78, table to 84, "00" and 70 zeros, making 156.
        return String.format("%s%s%s%s010%-25s%-25s%s0000%s00%070d", depto, tipo, plu, precio, nombre, "", info, tabla, 0);
    }
}
