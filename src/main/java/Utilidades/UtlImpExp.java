/*
 * Runs the four generic import and export tools and keeps, per tool and per entity or lot, the
 * chosen source or target and its column mapping in table ConfImpExp. A tool's dialog is built by
 * abrir, refilled by cargar and read back by guardarPantalla; its run button calls back by
 * reflection into the wrapper class named in ACCION, which delegates to importar or exportar here.
 * Imports read the kept choice, map each source column onto a field and upsert row by row into the
 * entity's table. Exports run the lot's query for a date and write a separated text file or insert
 * into a table of the other database. Each tool's settings live in mutable fields of its single
 * shared instance.
 */
package Utilidades;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * What the four generic tools share (UtlImportadorASCII, UtlImportadorBD, UtlExportadorASCII,
 * UtlExportadorBD): their dialog, the choice each keeps per entity or lot in table ConfImpExp, the
 * other database (MariaDB/MySQL through JDBC, settings 900/220-222) and the runs.
 */
public class UtlImpExp {

    /**
     * One instance per tool, indexed by tipo: 0 text import, 1 database import, 2 text export, 3
     * database export, the same order as TITULO and ACCION.
     */
    static final UtlImpExp[] HERRAMIENTAS = {new UtlImpExp(0), new UtlImpExp(1), new UtlImpExp(2), new UtlImpExp(3)};

    /** Title (Idiomas.MENU_ARC_2DO) and run callback of each tool. */
    private static final int[] TITULO = {3, 4, 12, 14};
    /**
     * Class and static method that run each tool, given to the dialog as its run action; index
     * matches tipo.
     */
    private static final String[][] ACCION = {{"Utilidades.UtlImportadorASCII", "importarASCII"},
        {"Utilidades.UtlImportadorBD", "importarBD"}, {"Utilidades.UtlExportadorASCII", "exportarASCII"},
        {"Utilidades.UtlExportadorBD", "exportarBD"}};

    /** Export lots in OPCIONES_EXP order, one column per field: the query and its parameters (U weight unit, F date). */
    static final String[][] LOTES = {
        {"SELECT i.codSeccion, i.nroPLU, p.codPLU, p.tpoPLU, i.precio, i.cantidad AS pesoUnidad, i.subtotal AS importe, v.fecha,"
            + " v.hora, v.idVenta AS nroTicket, v.nroEquipo, e.codSuma, e.parametro1 AS ipEquipo, i.nroItem AS nroRenglon,"
            + " v.codVendedor, p.nomPLU FROM POS_VENTAS v JOIN POS_VENTASITEMS i ON i.idVenta = v.idVenta"
            + " LEFT JOIN PLUs p ON p.nroPLU = i.nroPLU LEFT JOIN Equipos e ON e.nroEquipo = v.nroEquipo WHERE v.fecha = ?"
            + " ORDER BY v.nroEquipo, v.idVenta, i.nroItem", "F"},
        {"SELECT t.nroPLU, p.codPLU, p.tpoPLU, CASE WHEN p.tpoPLU IN ('P', 'R') THEN ? ELSE 'U' END AS unidad, p.nomPLU,"
            + " SUM(t.totPesoUni) AS total, SUM(t.totImporte) AS importe FROM TotalesPLU t LEFT JOIN PLUs p ON p.nroPLU = t.nroPLU"
            + " WHERE t.fecha = ? GROUP BY t.nroPLU, p.codPLU, p.tpoPLU, p.nomPLU ORDER BY t.nroPLU", "UF"},
        // TotalesVendedor has no PLU: those columns go out empty.
        {"SELECT t.codVendedor, v.nomVendedor, CAST(NULL AS INT) AS nroPLU, CAST(NULL AS VARCHAR(20)) AS codPLU,"
            + " CAST(NULL AS VARCHAR(1)) AS tpoPLU, CAST(NULL AS VARCHAR(1)) AS unidad, CAST(NULL AS VARCHAR(100)) AS nomPLU,"
            + " CAST(NULL AS DECIMAL(15,3)) AS total, SUM(t.totImporte) AS importe, SUM(t.cantOperaciones) AS cantidad"
            + " FROM TotalesVendedor t LEFT JOIN Vendedores v ON v.codVendedor = t.codVendedor WHERE t.fecha = ?"
            + " GROUP BY t.codVendedor, v.nomVendedor ORDER BY t.codVendedor", "F"},
        // Stock up to the day as the stock control counts it: movements in, less out and returns, less sales.
        {"SELECT p.nroPLU, p.codPLU, p.tpoPLU, CASE WHEN p.tpoPLU IN ('P', 'R') THEN ? ELSE 'U' END AS unidad, p.nomPLU,"
            + " IFNULL(CASE WHEN p.tpoPLU IN ('P', 'R') THEN m.peso ELSE m.unidades END, 0) - IFNULL(t.ventas, 0) AS stock,"
            + " CAST(NULL AS INT) AS codAlmacen FROM PLUs p LEFT JOIN (SELECT nroPLU, SUM(CASE WHEN tpoMovimiento = 1 THEN pesoNeto"
            + " ELSE -pesoNeto END) AS peso, SUM(CASE WHEN tpoMovimiento = 1 THEN unidades ELSE -unidades END) AS unidades"
            + " FROM Movimientos WHERE tpoMovimiento IN (1, 2, 3) AND fecha <= ? GROUP BY nroPLU) m ON m.nroPLU = p.nroPLU"
            + " LEFT JOIN (SELECT nroPLU, SUM(totPesoUni) AS ventas FROM TotalesPLU WHERE fecha <= ? GROUP BY nroPLU) t"
            + " ON t.nroPLU = p.nroPLU ORDER BY p.nroPLU", "UFF"},
    };

    /**
     * Messages by number, then by idioma (0, 1, 2), so idioma must stay within 0..2 to index this
     * table.
     */
    static final String[][] TXT = {
        {"Entidad", "Entity", "Entidade"},                                                   // 0
        {"Lote", "Lot", "Lote"},                                                             // 1
        {"Fecha", "Date", "Data"},                                                           // 2
        {"Archivo", "File", "Arquivo"},                                                      // 3
        {"Tabla", "Table", "Tabela"},                                                        // 4
        {"Separador", "Separator", "Separador"},                                             // 5
        {"Base de datos (servidor:puerto/base)", "Database (server:port/database)", "Base de dados (servidor:porta/base)"}, // 6
        {"Usuario", "User", "Usuário"},                                                      // 7
        {"Clave", "Password", "Senha"},                                                      // 8
        {"Campo", "Field", "Campo"},                                                         // 9
        {"Columna del archivo", "File column", "Coluna do arquivo"},                        // 10
        {"Columna de la tabla", "Table column", "Coluna da tabela"},                        // 11
        {"¿Desea eliminar los registros existentes antes de importar? ", "Delete the existing records before importing? ",
            "Deseja eliminar os registros existentes antes de importar? "},                  // 12
        {"Registros importados: ", "Records imported: ", "Registros importados: "},          // 13
        {"Registros rechazados: ", "Records rejected: ", "Registros rejeitados: "},          // 14
        {"Registros exportados: ", "Records exported: ", "Registros exportados: "},          // 15
        {"No existe el archivo: ", "The file does not exist: ", "O arquivo não existe: "},   // 16
        {"Falta la columna del campo clave: ", "The key field has no column: ", "Falta a coluna do campo chave: "}, // 17
        {"No hay una elección guardada para: ", "Nothing was saved for: ", "Não há uma escolha salva para: "},  // 18
    };

    /**
     * Odd tipo means the other database is the source or target, and tipo 2 or 3 means export.
     */
    final int tipo;
    final boolean bd, exportar;
    ComConexion cx;
    int idioma = Idiomas.IDIOMA;
    /**
     * preguntar starts true; eliminar and borrar act on one import only and are cleared in
     * correrImportacion's finally block.
     */
    boolean debug, preguntar = true, eliminar, borrar;
    /**
     * Callback run once after an import; both are reset to empty after it is called.
     */
    String clase = "", metodo = "";
    /**
     * opciones[e][idioma] is the name of entity or lot e in each language; campos[e][f] holds
     * field f's column at 0, the value passed alongside it at 1 and its names by language from 2.
     */
    String[][] opciones;
    String[] tablas;
    String[][][] campos;
    /**
     * claves[e] is how many leading fields of entity e form its key; maximos[e] above zero caps
     * the rows imported.
     */
    int[] claves, maximos, eqNovedades, entNovedades;

    UtlImpExp(int tipo) {
        this.tipo = tipo;
        bd = tipo % 2 == 1;
        exportar = tipo >= 2;
    }

    /** The tool whose dialog is g, known by its title. */
    static UtlImpExp de(GuiGenerica g) {
        for (UtlImpExp h : HERRAMIENTAS) {
            // Matches the dialog's title in the tool's own language; a title no tool has ends in
            // IllegalArgumentException.
            if (Idiomas.MENU_ARC_2DO[TITULO[h.tipo]][h.idioma].equals(g.getTitle())) return h;
        }
        throw new IllegalArgumentException(g.getTitle());
    }

    // ------------------------------------------------------------------ the dialog

    /** Opens the dialog with the entity or lot named opcion (any language) chosen, else the first. */
    void abrir(Frame frame, String opcion) {
        Object[] nombres = new Object[opciones.length];
        int sel = 0;
        for (int i = 0; i < opciones.length; i++) {
            nombres[i] = opciones[i][idioma];
            // The entity whose names in any language include opcion is selected; with no match the
            // first one (index 0) stays selected.
            if (Arrays.asList(opciones[i]).contains(opcion)) sel = i;
        }
        List<Integer> tipos = new ArrayList<>();
        List<String[]> filas = new ArrayList<>();
        agregar(tipos, filas, 1, "0", "0", TXT[exportar ? 1 : 0][idioma]);
        agregar(tipos, filas, 7, "1", "0", (String) nombres[sel]);
        if (exportar) {
            agregar(tipos, filas, 1, "0", "1", TXT[2][idioma]);
            agregar(tipos, filas, 21, "1", "1", UtlGeneral.obtenerFecha("dd/MM/yyyy"), "dd/MM/yyyy");
        }
        agregar(tipos, filas, 1, "0", "2", TXT[bd ? 4 : 3][idioma]);
        agregar(tipos, filas, 2, "1", "2", "", "", "0");
        if (bd) {
            agregar(tipos, filas, 1, "0", "3", TXT[6][idioma]);
            agregar(tipos, filas, 2, "1", "3", ModeloDeDatos.impBD_url, "", "0");
            agregar(tipos, filas, 1, "0", "4", TXT[7][idioma]);
            agregar(tipos, filas, 2, "1", "4", ModeloDeDatos.impBD_usuario, "", "0");
            agregar(tipos, filas, 1, "0", "5", TXT[8][idioma]);
            agregar(tipos, filas, 4, "1", "5", ModeloDeDatos.impBD_clave, "", "0");
        } else {
            // File picker button whose action is elegirArchivo, shown only for text files.
            agregar(tipos, filas, 14, "2", "2", "...", "40", "22", "Utilidades.UtlImpExp", "elegirArchivo", "");
            agregar(tipos, filas, 1, "0", "3", TXT[5][idioma]);
            agregar(tipos, filas, 2, "1", "3", ";", "", "3");
        }
        tipos.add(8);
        filas.add(new String[]{"0", "6", "3", "1", "0", "450", "260", "", TXT[9][idioma], TXT[bd ? 11 : 10][idioma], null,
            "280", "170", null});
        tipos.add(0);
        // Per-section layout arrays for GuiGenerica; only section 2 has controls, one code per row
        // built above plus the closing 0.
        int[][] dim = {{0}, {0}, tipos.stream().mapToInt(Integer::intValue).toArray(), {0}};
        String[][][] par = {null, null, filas.toArray(new String[0][]), null};
        Object[][][] obj = {{nombres}, null, {{"false", "true"}}};
        String[][][] acc = new String[5][][];
        acc[2] = new String[][]{{"Utilidades.UtlImpExp", "seleccionar", ""}};
        String[] correr = {ACCION[tipo][0], ACCION[tipo][1], ""};
        // Imports first save the choice, then run; exports only run, because exportar itself saves
        // the screen once the date is valid.
        acc[4] = exportar ? new String[][]{correr, null} : new String[][]{{"Utilidades.UtlImpExp", "guardar", ""}, correr};
        String[] opc = {Idiomas.MENU_ARC_2DO[TITULO[tipo]][idioma], exportar ? "2" : "7", "0", "0", ""};
        cargar(new GuiGenerica(frame, idioma, dim, par, obj, acc, opc), sel);
    }

    /**
     * Each control row starts with its grid position x, y and the fixed values "1", "1", "0",
     * followed by the control's own values.
     */
    private static void agregar(List<Integer> tipos, List<String[]> filas, int t, String x, String y, String... resto) {
        tipos.add(t);
        String[] f = new String[5 + resto.length];
        f[0] = x;
        f[1] = y;
        f[2] = f[3] = "1";
        f[4] = "0";
        System.arraycopy(resto, 0, f, 5, resto.length);
        filas.add(f);
    }

    /** Shows the kept choice of entity or lot e, or the defaults: every field in its order. */
    void cargar(GuiGenerica gui, int e) {
        String[] c = leer(e);
        // Limit -1 keeps trailing empty entries, so a field left unmapped at the end still keeps
        // its position.
        String[] cols = c == null ? null : c[3].split(",", -1);
        gui.setTextGuiTextField(2, 0, c == null ? "" : c[1]);
        if (!bd) gui.setTextGuiTextField(2, 1, c == null ? ";" : c[2]);
        gui.vaciarTabla(2, 0);
        String[] nombresBD = exportar && bd ? columnasLote(e) : null;
        for (int f = 0; f < cantidadCampos(e); f++) {
            // With nothing kept the default mapping is: text files, column f+1 (fields 0, 1, 2 get
            // 1, 2, 3); database import, the field's own column; database export, the lot query's
            // column label.
            String def = !bd ? String.valueOf(f + 1) : exportar ? nombresBD[f] : campos[e][f][0];
            gui.setValorCelda(campos[e][f][2 + idioma], f, 0, 2, 0);
            gui.setValorCelda(cols != null && f < cols.length ? cols[f] : def, f, 1, 2, 0);
        }
    }

    /** Keeps the choice on screen (and the other database's settings) and returns its entity or lot. */
    int guardarPantalla(GuiGenerica gui) {
        int e = gui.getIndiceCombo(2, 0);
        StringBuilder cols = new StringBuilder();
        for (int f = 0; f < cantidadCampos(e); f++) {
            // Mapped columns go in field order, comma separated; an empty cell keeps its slot,
            // e.g. "2,,1".
            cols.append(f > 0 ? "," : "").append(gui.getValorCelda(f, 1, 2, 0).trim());
        }
        guardar(e, gui.getTextGuiTextField(2, 0).trim(), bd ? "" : gui.getTextGuiTextField(2, 1), cols.toString());
        if (bd) {
            // In database mode the text fields shift: the table is 0, the URL 1, the user 2, and
            // the password is read from its own field.
            ModeloDeDatos.impBD_url = gui.getTextGuiTextField(2, 1).trim();
            ModeloDeDatos.impBD_usuario = gui.getTextGuiTextField(2, 2).trim();
            ModeloDeDatos.impBD_clave = gui.getTextGuiPasswordField(2, 0);
            // Settings 900/220-222 are kept through cargarParametro as well as in ModeloDeDatos,
            // where conectar reads them.
            ModeloDeDatos.cargarParametro(cx, 900, 220, 0, ModeloDeDatos.impBD_url);
            ModeloDeDatos.cargarParametro(cx, 900, 221, 0, ModeloDeDatos.impBD_usuario);
            ModeloDeDatos.cargarParametro(cx, 900, 222, 0, ModeloDeDatos.impBD_clave);
        }
        return e;
    }

    public static void seleccionar(GuiGenerica g, int entidad, String parametro) {
        de(g).cargar(g, g.getIndiceCombo(2, 0));
    }

    public static void guardar(GuiGenerica g, int entidad, String parametro) {
        de(g).guardarPantalla(g);
    }

    public static void elegirArchivo(GuiGenerica g, String parametro) {
        GuiInterfaces gi = new GuiInterfaces();
        gi.seleccionarArchivo(Ventana.frame, de(g).idioma, null);
        // The field is only replaced when a file was actually chosen, so cancelling keeps the
        // earlier path.
        if (gi.obtenerArchivoSeleccionado().length() > 0) g.setTextGuiTextField(2, 0, gi.obtenerArchivoSeleccionado());
    }

    int cantidadCampos(int e) {
        int n = 0;
        while (campos != null && campos[e] != null && n < campos[e].length && campos[e][n][2] != null) n++;
        return n;
    }

    // ------------------------------------------------------------------ kept choices: ConfImpExp

    /** {nombres, origen, separador, columnas} kept for entity or lot e, or null. */
    String[] leer(int e) {
        List<String[]> f = cx.obtenerFilas("SELECT nombres, origen, separador, columnas FROM ConfImpExp WHERE tipo = ? AND indice = ?", tipo, e);
        // Only the first row counts; guardar keeps one row per tipo and indice.
        return f.isEmpty() ? null : f.get(0);
    }

    void guardar(int e, String origen, String separador, String columnas) {
        // Delete then insert replaces any earlier choice of this tool and entity or lot.
        cx.ejecutarSql("DELETE FROM ConfImpExp WHERE tipo = ? AND indice = ?", tipo, e);
        // All language names are joined with "|" so buscar can find the choice by any of them.
        cx.ejecutarSql("INSERT INTO ConfImpExp VALUES(?, ?, ?, ?, ?, ?)", tipo, e, String.join("|", opciones[e]), origen, separador, columnas);
    }

    /** The kept entity or lot whose number or name (any language) is opcion; -1 if none. */
    int buscar(String opcion) {
        for (String[] f : cx.obtenerFilas("SELECT indice, nombres FROM ConfImpExp WHERE tipo = ?", tipo)) {
            // Matches either the stored index as text or any one of the "|"-separated names.
            if (f[0].equals(opcion) || Arrays.asList(f[1].split("\\|")).contains(opcion)) return Integer.parseInt(f[0]);
        }
        return -1;
    }

    static Connection conectar() throws SQLException {
        String url = ModeloDeDatos.impBD_url;
        return DriverManager.getConnection(url.startsWith("jdbc:") ? url : "jdbc:mariadb://" + url,
                ModeloDeDatos.impBD_usuario, ModeloDeDatos.impBD_clave);
    }

    // ------------------------------------------------------------------ import

    /**
     * From the dialog (g not null): keeps the choice on screen, asks about deleting when preguntar,
     * and imports in a thread. Without a window: imports the kept choice named opcion.
     */
    void importar(GuiGenerica g, String opcion) {
        if (g == null) {
            // buscar returns -1 when nothing is kept, which correrImportacion reports as "nothing
            // saved"; eliminar here is whatever eliminarRegistros last set.
            correrImportacion(buscar(opcion), opcion, false);
            return;
        }
        // Saved on the calling thread before the worker starts, so the run reads the mapping just
        // shown.
        int e = guardarPantalla(g);
        new Thread(() -> {
            if (preguntar) {
                GuiInterfaces.hacerPregunta(Ventana.frame, idioma, TXT[12][idioma] + "(" + opciones[e][idioma] + ")");
                eliminar = GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI;
            }
            correrImportacion(e, opciones[e][idioma], true);
        }).start();
    }

    /**
     * Upserts every row of the source into tablas[e] by its first claves[e] fields; a row that
     * does not fit (a bad number, a missing key) is rejected. A novelty per record when a scale is
     * set in eqNovedades; then the method of valorizarMetodo with the group "Todos", or the counts.
     */
    private void correrImportacion(int e, String nombre, boolean ventana) {
        int importados = 0, rechazados = 0;
        try {
            // Both a missing lookup (-1) and a missing row end up in the "nothing saved" error
            // below.
            String[] c = e < 0 ? null : leer(e);
            if (c == null) throw new IllegalArgumentException(TXT[18][idioma] + nombre);
            String[] cols = c[3].split(",", -1);
            int cant = cantidadCampos(e);
            for (int k = 0; k < claves[e]; k++) {
                // Every key field must be mapped, otherwise no row could be matched and the whole
                // run stops before touching the table.
                if (k >= cols.length || cols[k].isEmpty()) throw new IllegalArgumentException(TXT[17][idioma] + campos[e][k][2 + idioma]);
            }
            int[] idx = new int[cant];
            List<String[]> filas = new ArrayList<>();
            if (bd) {
                List<String> sel = new ArrayList<>();
                for (int f = 0; f < cant; f++) {
                    // For the other database idx[f] is the field's position in the SELECT list:
                    // mapping "codigo,,nombre" gives idx {0, -1, 1} and SELECT codigo, nombre.
                    idx[f] = f < cols.length && !cols[f].isEmpty() ? sel.size() : -1;
                    if (idx[f] >= 0) sel.add(cols[f]);
                }
                try (Connection otra = conectar();
                        ResultSet r = otra.createStatement().executeQuery("SELECT " + String.join(", ", sel) + " FROM " + c[1])) {
                    while (r.next()) {
                        String[] fila = new String[sel.size()];
                        for (int i = 0; i < fila.length; i++) fila[i] = r.getString(i + 1);
                        filas.add(fila);
                    }
                }
            } else {
                if (!ComArchivo.existeArchivo(c[1])) throw new IllegalArgumentException(TXT[16][idioma] + c[1]);
                // For files idx[f] is the 1-based column number minus one: mapping "3,1" gives idx
                // {2, 0}; a non-numeric entry throws NumberFormatException, which the
                // IllegalArgumentException catch reports.
                for (int f = 0; f < cant; f++) idx[f] = f < cols.length && !cols[f].isEmpty() ? Integer.parseInt(cols[f]) - 1 : -1;
                String texto = ComArchivo.leerArchivo(c[1], 1, Integer.MAX_VALUE);
                for (String linea : texto == null ? new String[0] : texto.split("\r?\n")) {
                    // The separator is quoted so it is matched literally, and -1 keeps empty
                    // trailing columns; blank lines are skipped.
                    if (linea.trim().length() > 0) filas.add(linea.split(Pattern.quote(c[2]), -1));
                }
            }
            // The table is only emptied after the source was read without error, so a bad mapping
            // or missing file leaves it intact.
            if (eliminar) cx.eliminarSql("DELETE FROM " + tablas[e]);
            int entNov = entidadNovedades(e);
            for (String[] fila : filas) {
                // Stops once maximos[e] rows are imported; rejected rows do not count toward the
                // cap.
                if (maximos != null && maximos[e] > 0 && importados >= maximos[e]) break;
                String[][] datos = new String[4][cant + 1];
                String[][] clave = new String[5][claves[e] + 1];
                // m packs only the mapped fields into datos, while the key array is indexed by f,
                // which matches because key fields come first.
                for (int f = 0, m = 0; f < cant; f++) {
                    // A line shorter than the mapped column is treated as missing that field.
                    if (idx[f] < 0 || idx[f] >= fila.length) continue;
                    String v = fila[idx[f]] == null ? null : fila[idx[f]].trim();
                    datos[0][m] = campos[e][f][0];
                    datos[1][m] = campos[e][f][1];
                    datos[2][m++] = v;
                    if (f < claves[e]) {
                        clave[0][f] = campos[e][f][0];
                        clave[1][f] = campos[e][f][1];
                        clave[2][f] = "";
                        clave[3][f] = v;
                    }
                }
                boolean bien;
                try {
                    // A row is rejected when any key value is null or empty, when
                    // insertarModificar does not return 0, or when it throws; the run continues
                    // with the next row.
                    bien = Arrays.asList(clave[3]).subList(0, claves[e]).stream().allMatch(v -> v != null && !v.isEmpty())
                            && cx.insertarModificar(tablas[e], clave, datos, debug) == 0;
                } catch (RuntimeException ex) {
                    bien = false;
                }
                if (!bien) {
                    rechazados++;
                    continue;
                }
                importados++;
                // The novelty is keyed by the imported row's key values.
                if (entNov >= 0) ModeloDeDatos.generarNovedad(cx, 10, entNov, clave[3], "", debug);
            }
            // Only source files are deleted, and only after a run that reached this point.
            if (borrar && !bd) ComArchivo.eliminarArchivo(c[1]);
        } catch (IllegalArgumentException | SQLException ex) {
            ModeloDeDatos.log.error("Importación " + nombre + ": " + ex.getMessage());
            if (ventana) GuiMensajes.abrirMensajeValidacion(Ventana.frame, idioma, ex.getMessage(), null);
            return;
        } finally {
            // Reset even on failure, so a request to delete records or the file never carries over
            // to a later import.
            eliminar = false;
            borrar = false;
        }
        String resultado = TXT[13][idioma] + importados + ", " + TXT[14][idioma] + rechazados;
        ModeloDeDatos.log.info("Importación " + nombre + ": " + resultado);
        // When a callback is set it is called instead of showing the counts, and then cleared; an
        // error that returns early leaves it set.
        if (clase.length() > 0 && metodo.length() > 0) {
            try {
                // The callback must be a static method of that class taking one String; a failed
                // call is only logged.
                Method m = Class.forName(clase).getDeclaredMethod(metodo, String.class);
                m.invoke(null, "Todos");
            } catch (Exception ex) {
                ModeloDeDatos.log.error("No se pudo llamar a " + clase + "." + metodo, ex);
            }
            clase = "";
            metodo = "";
        } else if (ventana) {
            GuiMensajes.abrirMensajeInfo(Ventana.frame, idioma, Idiomas.MENU_ARC_2DO[TITULO[tipo]][idioma],
                    TXT[13][idioma] + importados, TXT[14][idioma] + rechazados);
        }
    }

    /** The ModeloDeDatos index of entity e when its records make novelties, else -1. */
    private int entidadNovedades(int e) {
        // -1 when no scale is set (all eqNovedades are 0) or entity e has no protocol code.
        if (eqNovedades == null || entNovedades == null || e >= entNovedades.length || Arrays.stream(eqNovedades).allMatch(n -> n == 0)) {
            return -1;
        }
        for (int i = 0; i < ModeloDeDatos.ModeloEntidades.length; i++) {
            // Turns the protocol code into the index of the entity in ModeloEntidades, whose first
            // column holds the code as text.
            if (Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][0]) == entNovedades[e]) return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ export

    /**
     * From the dialog (g not null): keeps the choice on screen and exports the chosen lot of the
     * date on screen in a thread. Without a window: exports the kept choice of lote for fecha
     * (yyyy-MM-dd; today when empty).
     */
    void exportar(GuiGenerica g, int lote, String fecha) {
        if (g == null) {
            // Without a window the connection is taken lazily from Esperanto.
            if (cx == null) cx = Logica.Esperanto.getConexion();
            correrExportacion(lote, fecha == null || fecha.isEmpty() ? UtlGeneral.obtenerFecha("yyyy-MM-dd") : fecha, false);
            return;
        }
        String dia;
        try {
            // The date is read before saving, so an invalid date shows its message and nothing is
            // kept or run.
            dia = g.getTextGuiTextFieldCalendario(2, 0, "yyyy-MM-dd");
        } catch (IllegalArgumentException ex) {
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, idioma, ex.getMessage(), null);
            return;
        }
        int e = guardarPantalla(g);
        new Thread(() -> correrExportacion(e, dia.isEmpty() ? UtlGeneral.obtenerFecha("yyyy-MM-dd") : dia, true)).start();
    }

    /** The rows of lot e to a file (a header line of column names, then a line per row) or to a table of the other database. */
    private void correrExportacion(int e, String fecha, boolean ventana) {
        int n = 0;
        String[] c = leer(e);
        try {
            if (c == null) throw new IllegalArgumentException(TXT[18][idioma] + e);
            String[] cols = c[3].split(",", -1);
            // parametros binds the lot's placeholders from its parameter letters before the query
            // runs.
            try (PreparedStatement ps = parametros(cx.getConnection().prepareStatement(LOTES[e][0]), e, fecha);
                    ResultSet r = ps.executeQuery()) {
                int cant = r.getMetaData().getColumnCount();
                if (bd) {
                    List<Integer> fs = new ArrayList<>();
                    List<String> nombres = new ArrayList<>();
                    // Only query columns with a non-empty mapping are sent, named by the mapping,
                    // in query order.
                    for (int f = 0; f < cant && f < cols.length; f++) {
                        if (!cols[f].isEmpty()) {
                            fs.add(f);
                            nombres.add(cols[f]);
                        }
                    }
                    try (Connection otra = conectar(); PreparedStatement ins = otra.prepareStatement("INSERT INTO " + c[1] + " ("
                            + String.join(", ", nombres) + ") VALUES (" + "?, ".repeat(fs.size() - 1) + "?)")) {
                        for (; r.next(); n++) {
                            // Values are copied as objects, one INSERT per row; n counts the rows
                            // written.
                            for (int i = 0; i < fs.size(); i++) ins.setObject(i + 1, r.getObject(fs.get(i) + 1));
                            ins.executeUpdate();
                        }
                    }
                } else {
                    int[] col = new int[cant];
                    int ancho = 0;
                    for (int f = 0; f < cant; f++) {
                        col[f] = f < cols.length && !cols[f].isEmpty() ? Integer.parseInt(cols[f]) - 1 : -1;
                        // The line is as wide as the highest mapped column: mapping "2,,1" gives
                        // col {1, -1, 0} and width 2, with query column 2 first and column 0
                        // second.
                        ancho = Math.max(ancho, col[f] + 1);
                    }
                    // The old file is deleted first so the export replaces it instead of adding to
                    // it.
                    ComArchivo.eliminarArchivo(c[1]);
                    ComArchivo archivo = new ComArchivo(c[1], "");
                    String[] linea = new String[ancho];
                    // The header line holds the lowercased column labels in their mapped
                    // positions.
                    for (int f = 0; f < cant; f++) if (col[f] >= 0) linea[col[f]] = r.getMetaData().getColumnLabel(f + 1).toLowerCase();
                    archivo.escribirLinea(unir(linea, c[2]));
                    for (; r.next(); n++) {
                        // Cleared per row so a value from the previous row never leaks into an
                        // empty slot.
                        Arrays.fill(linea, null);
                        for (int f = 0; f < cant; f++) {
                            Object v = r.getObject(f + 1);
                            // BigDecimal uses toPlainString so no exponent is written, e.g. 1E+3
                            // becomes "1000"; null is written as empty.
                            if (col[f] >= 0) linea[col[f]] = v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v == null ? null : v.toString();
                        }
                        archivo.escribirLinea(unir(linea, c[2]));
                    }
                    archivo.cerrarArchivo();
                }
            }
        } catch (IllegalArgumentException | SQLException | java.io.IOException ex) {
            ModeloDeDatos.log.error("Exportación " + e + ": " + ex.getMessage());
            if (ventana) GuiMensajes.abrirMensajeValidacion(Ventana.frame, idioma, ex.getMessage(), null);
            return;
        }
        ModeloDeDatos.log.info("Exportación " + e + " " + fecha + ": " + TXT[15][idioma] + n + " (" + c[1] + ")");
        if (ventana) GuiMensajes.abrirMensajeInfo(Ventana.frame, idioma, Idiomas.MENU_ARC_2DO[TITULO[tipo]][idioma], TXT[15][idioma] + n, c[1]);
    }

    private static PreparedStatement parametros(PreparedStatement ps, int e, String fecha) throws SQLException {
        for (int i = 0; i < LOTES[e][1].length(); i++) {
            // One placeholder per letter in order: 'U' binds the weight unit, 'F' the date given
            // as yyyy-MM-dd; "UFF" binds unit, date, date.
            if (LOTES[e][1].charAt(i) == 'U') ps.setString(i + 1, ModeloDeDatos.unidad_pesaje_Report);
            else ps.setDate(i + 1, java.sql.Date.valueOf(fecha));
        }
        return ps;
    }

    /** The column names of lot e, the defaults of the export to a table. */
    private String[] columnasLote(int e) {
        try (PreparedStatement ps = cx.getConnection().prepareStatement(LOTES[e][0])) {
            // Labels come from the prepared statement's metadata without running the query,
            // lowercased like the text export's header.
            ResultSetMetaData md = ps.getMetaData();
            String[] nombres = new String[md.getColumnCount()];
            for (int i = 0; i < nombres.length; i++) nombres[i] = md.getColumnLabel(i + 1).toLowerCase();
            return nombres;
        } catch (SQLException ex) {
            cx.analizarExcepcion(ex, "UtlImpExp.columnasLote", false);
            return new String[38];
        }
    }

    private static String unir(String[] valores, String separador) {
        StringBuilder sb = new StringBuilder();
        // Nulls are written as empty text and values are joined as they are, without quoting.
        for (int i = 0; i < valores.length; i++) sb.append(i > 0 ? separador : "").append(valores[i] == null ? "" : valores[i]);
        return sb.toString();
    }
}
