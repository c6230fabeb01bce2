/*
 * Drives the File menu screens: the data model editor, the user and password windows, the
 * scheduled-task runner, a family of import dialogs for fixed file formats, and exporters that
 * write device command files, backup files or fixed-width item files. Dialogs are built from
 * parallel arrays of type codes, control names and parameter rows handed to GuiGenerica. Their
 * buttons call back into this class by class-name and method-name strings, so every handler keeps
 * the (GuiGenerica, int, String) or (GuiGenerica, String) shape. Import runs share the static
 * tablas, campos, cantClavesPrincipales, eqNovedades and entNovedades arrays, which
 * instanciarInfoParaImportacion rebuilds before each hand-off to UtlImportadorASCII or
 * UtlImportadorBD. Dialog settings are written through ModeloDeDatos.cargarParametro and then
 * reloaded with instanciarParametros, and all database work goes through the inherited cx
 * connection.
 */
import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;
import Utilidades.LogiTegra;
import Utilidades.UtlGeneral;
import Utilidades.UtlTemporizador;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;
import java.sql.SQLException;
import Logica.Estadisticas;
import Logica.Stock;
import Logica.Ticket_Service;
import Utilidades.Fechas;
import Utilidades.UtlBackup;
import Utilidades.UtlImportadorASCII;
import Utilidades.UtlImportadorBD;
import lormeRix.ImportacionBR;
import lormeRix.ImportacionBRAvanzado;
import lormeRix.ImportacionCH02;
import lormeRix.ImportacionCH03;
import lormeRix.ImportacionCarrDigi01;
import lormeRix.ImportacionUY01;
import lormeRix.ImportacionUY02;
import lormeRix.ImportadorCencoChile;
import lormeRix.Equipos;
import Comunicaciones.ComArchivo;
import lormeRix.TeclasDirectas;
import AuraBackup.AuraBackup_2;
import AuraBackup.Configuracion;
import AuraBackup.PLU;
import AuraBackup.TDR;
import java.util.HashMap;
import lormeRix.ImportadorCencoColombia;
import Utilidades.UtlExportadorASCII;
import Utilidades.UtlExportadorBD;
import lormeRix.ImportadorCenco;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import Logica.PLU_Service;
import lormeRix.Empresas;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;

/**
 * Every member is static, so the window cache, the import arrays and the export labels below are
 * shared by every caller in the process. Dialog handlers are found through the string
 * "lormeRixArchivo" or lormeRixArchivo.class.getSimpleName(), so renaming the class unlinks every
 * button built here without a compile error.
 */
public class lormeRixArchivo extends lormeRix_2 {

    /**
     * Passed as the debug argument to both importer dialogs, to ModeloDeDatos.agregarRegistro and
     * generarNovedad, and to the recipe and PLU inserts of the fixed-width file import. This class
     * never assigns it after initialization.
     */
    static boolean debug = false;
    /**
     * Holds the data model window after its first build. This class never sets it back to null, so
     * after the first build every call to instanciarModeloDatos refreshes and shows the same
     * window, even after reestablecerModelo has disposed it.
     */
    static GuiGenerica modGenerica = null;
    /**
     * String flags placed as the fifth value of dialog parameter rows. noVi, "2", appears only in
     * the CH01 label rows and the CH02 backup check, while every other row uses si or no.
     */
    static String si = "0", no = "1", noVi = "2";
    /**
     * Language column for the text tables of this class, also passed to GuiGenerica, the choosers
     * and the message dialogs. The local message arrays here, such as msg in reestablecerModelo,
     * hold three entries, so any other value throws ArrayIndexOutOfBoundsException when they are
     * indexed.
     */
    static int id = Idiomas.IDIOMA;

    /**
     * Builds the data model window on the first call. On later calls it reloads the table for the
     * entity named in the combo and shows the cached window again. The entity combo, the
     * record-count field and the field table all sit on panel 2, where seleccionarEntidad,
     * aceptarModeloDatos and reestablecerModelo read and write them by index.
     */
    public static void instanciarModeloDatos(String titulo) {
        LogiTegra.LOG("Se seleccionó Archivos/Modelo de datos - instanciarModeloDatos");
        if (modGenerica == null) {
            // Instancio combos
            Object[][][] dato = new Object[4][38][71];
            // The returned array replaces the preallocated row of 71, so the number of entities
            // listed is whatever length llenarComboEntidades returns.
            dato[0][0] = ModeloDeDatos.llenarComboEntidades();
            dato[1][0][0] = ModeloDeDatos.MODELOS_EQUIPOS_ENTIDADES[3];
            // Panel 2 starts with one row. It holds the name of field 1 of entity 0 in the current
            // language, taken from column IDIOMA + 1 because column 0 of each CAMPO_ENTIDAD row is
            // the SI flag. Beside it goes that field's value from column 9 of ModeloDatos, the
            // same column seleccionarEntidad shows.
            dato[2][0][0] = Idiomas.CAMPO_ENTIDAD[0][1][Idiomas.IDIOMA + 1];
            dato[2][0][1] = ModeloDeDatos.ModeloDatos[0][1][9];
            dato[3][0][0] = "false";
            dato[3][0][1] = "true";

            // Inicializo anchos
            int[] anchosPanel2 = null;
            // One width array per panel, and only panel 2 gets real widths. anchosPanel2 is
            // assigned inside the initializer so its elements can be filled by index afterwards.
            int[][] anc = {
                new int[1],
                new int[1],
                anchosPanel2 = new int[10],
                new int[1],};
            // The chained assignments give each listed index the same value. Indexes 0, 2 and 4
            // get 1, indexes 1 and 3 get 7, index 5 gets 3, index 6 gets 8, and indexes 7 and 8
            // get 14. Index 9 is never set and stays 0.
            anchosPanel2[0] = anchosPanel2[2] = anchosPanel2[4] = 1;
            anchosPanel2[1] = anchosPanel2[3] = 7;
            anchosPanel2[5] = 3;
            anchosPanel2[6] = 8;
            anchosPanel2[7] =
                    anchosPanel2[8] = 14;

            // Inicializo textos
            String[][][] txt = new String[4][][];
            // Only panel 2 has text rows. Each row holds two position values, two size values and
            // the si flag, then the text or starting value, then extras such as a hint, limits or
            // a handler. In the first three lines a "0" row is the caption and the "1" row beside
            // it is the input. The count input's starting text is read from Entidades when the
            // window is built, always for entity code 3 and model 4000LCD, with "5", "0" and
            // "99999" as extras. The last line holds two buttons.
            txt[2] =
                    new String[][]{
                        {"0", "0", "1", "1", si, Idiomas.TXT_ARC[2][0][id]},
                        {"1", "0", "1", "1", si, "", Idiomas.TTT_ARC[2][0][id]},
                        {"0", "1", "1", "1", si, Idiomas.TXT_ARC[2][1][id]},
                        {"1", "1", "1", "1", si, "", Idiomas.TTT_ARC[2][1][id]},
                        {"0", "2", "1", "1", si, Idiomas.TXT_ARC[2][2][id]},
                        //----------------------Esta linea verifica la cantidad de registros
                        {"1", "2", "1", "1", si, cx.obtenerString("SELECT cantRegistros FROM Entidades WHERE codEntidad = 3 AND modelo = '4000LCD' "),
                        Idiomas.TTT_ARC[2][2][id], "5", "0", "99999"},
                    {"0", "3", "2", "1", si, "360", "65", "100", Idiomas.TXT_ARC[2][3][id], Idiomas.TXT_ARC[2][4][id], null, "250", "100", null},
                    {"0", "4", "1", "1", si, Idiomas.TXT_ARC[2][5][id], "180", "25", "lormeRixArchivo", "reestablecerModelo", Idiomas.TTT_ARC[2][3][id]},
                    {"1", "4", "1", "1", si, Idiomas.TXT_ARC[2][6][id], "180", "25", "lormeRixComunicacion", "instanciarTransmicionModelo", Idiomas.TTT_ARC[2][4][id]},
                    };

            // Rellenar botones de accion
            String[][][] act = new String[5][][];
            // Action entries for panel 2. The first two call seleccionarEntidad and the rest are
            // null, so whichever controls they bind refresh the count and the table. Buttons are
            // not listed here. Their handlers, reestablecerModelo in this class and
            // instanciarTransmicionModelo in lormeRixComunicacion, are named inside the text rows
            // above and take (GuiGenerica, String).
            act[2] =
                    new String[][]{
                        {"lormeRixArchivo", "seleccionarEntidad", ""},
                        {"lormeRixArchivo", "seleccionarEntidad", ""},
                        null,
                        null,
                        null,
                    };
            // Slot 4 holds three entries, and all of them call aceptarModeloDatos with an empty
            // parameter, so each of those actions saves the model.
            act[4] =
                    new String[][]{
                        {"lormeRixArchivo", "aceptarModeloDatos", ""},
                        {"lormeRixArchivo", "aceptarModeloDatos", ""},
                        {"lormeRixArchivo", "aceptarModeloDatos", ""},
                        null,
                    };

            // General options are the title, 4 and 2 as text, "0", and the help page under
            // PATH_SISTEMA. Unlike the user and timer screens, this help file name carries no
            // language number.
            String[] opt = {titulo, String.valueOf(4), String.valueOf(2), "0",
                "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda.HTML"};


            // The window is stored in modGenerica, so the next call finds the field set and skips
            // this whole branch.
            modGenerica = new GuiGenerica(Ventana.frame, false);
            modGenerica.crearInterfase(id, anc, null, txt, dato, act, opt);
        } else {
            // Entity 0 is passed, but seleccionarEntidad looks the entity up from the combo text.
            // The table is therefore refreshed for whichever entity is still selected before the
            // window reappears.
            seleccionarEntidad(modGenerica, 0, "");
            modGenerica.setVisible(true);
        }

    }

    /**
     * Refreshes panel 2 for the entity whose name the combo shows. The record count goes into text
     * field 0, and one row per visible field goes into table 0. The entity is found by comparing
     * the combo text with the language names, not by the combo index.
     */
    public static void seleccionarEntidad(GuiGenerica gui, int entidad, String parametro) {
        try {
            gui.getIndiceCombo(2, 0);
            // Text of the selected combo item, compared below with each entity name in the current
            // language.
            String texEnt = gui.getStringCombo(2, 0);
            // Column 9 of a ModeloDatos field row is the value shown in the table's second column.
            // aceptarModeloDatos later reads that cell back as the field length.
            int idxModeloDatos = 9;

            // The record count is read for this fixed model only. aceptarModeloDatos stores it for
            // the same model, so both sides work on one model row.
            String modelo = "4000LCD";
            int i = 0, nroEntidad = 0, j = 0;

            // Scans the 71 name rows and skips null ones. If several rows carry the same name the
            // last one wins. If none matches, nroEntidad stays 0 and entity 0 is shown with no
            // warning.
            for (j = 0; j < 71; j++) {

                if (Idiomas.ENTIDAD[j] != null && Idiomas.ENTIDAD[j][Idiomas.IDIOMA].equals(texEnt)) {

                    nroEntidad = j;
                }
            }

            // Cargo la cantidad de registros para la entidad


            gui.setTextGuiTextField(2, 0,
                    cx.obtenerString("SELECT cantRegistros FROM Entidades WHERE codEntidad = "
                    + ModeloDeDatos.ModeloEntidades[nroEntidad][0] + " AND modelo = '"
                    + modelo + "'"));

            // Cargo los datos de la entidad en la tabla
            cx.obtenerString("SELECT * FROM ModDatos where codEntidad = "
                    + ModeloDeDatos.ModeloEntidades[nroEntidad][0]);
            // Emptied first so rows of the previously shown entity do not stay below the new ones.
            gui.vaciarTabla(2, 0);
            // Column 2 of ModeloEntidades holds the field count as text. A non-numeric value
            // throws NumberFormatException, and the catch below leaves the table empty.
            int nroCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[nroEntidad][2]);
            // fila counts only rows actually added, so it falls behind i whenever a field is
            // hidden.
            int fila = 0;
            for (i = 0; i < nroCampos; i++) {
                // Only fields whose first CAMPO_ENTIDAD column is "SI" get a row. For example,
                // fields marked SI, NO, SI give a two-row table holding fields 0 and 2, in that
                // order.
                if (Idiomas.CAMPO_ENTIDAD[nroEntidad][i] != null
                        && Idiomas.CAMPO_ENTIDAD[nroEntidad][i][0].equals("SI")) {
                    if (Idiomas.CAMPO_ENTIDAD[nroEntidad][i] != null
                            && Idiomas.CAMPO_ENTIDAD[nroEntidad][i][0].equals("SI")) {

                        // The name is read at IDIOMA + 1 because column 0 of the CAMPO_ENTIDAD row
                        // holds the SI flag, so language 0 is at column 1.
                        gui.setValorCelda(Idiomas.CAMPO_ENTIDAD[nroEntidad][i][Idiomas.IDIOMA + 1], fila, 0, 2, 0);
                        // Both cells use the same fila, so a field's name and value stay on one
                        // row. The last two arguments address table 0 of panel 2.
                        gui.setValorCelda(ModeloDeDatos.ModeloDatos[nroEntidad][i][idxModeloDatos], fila, 1, 2, 0);
                        // Raised only after both cells are set, so the next visible field fills
                        // the next row.
                        fila++;
                    }
                }
            }
            // Columns are fitted once all rows are in, with 150 passed as the width argument.
            gui.acomodarColumnas(2, 0, 150);

        } catch (Exception e) {

            // Any failure, such as a bad count or a row beyond the arrays, is only logged through
            // ModeloDeDatos.log. Rows set before it stay in the table.
            ModeloDeDatos.log.error("Error en modelo de datos", e);

        }
    }

    /**
     * Button handler that asks, in the language id selects, whether to restore the data model. On
     * yes it resets the stored model through cx and closes the window. Any other answer leaves the
     * window open and unchanged.
     */
    public static void reestablecerModelo(GuiGenerica gui, String parametro) {
        // One question per language, picked with msg[id].
        String[] msg = new String[]{
            "Desea reestablecer el modelo de datos?",
            "It wishes to reload data model?",
            "Deseja restabelecer o modelo de dados?"
        };


        // The answer is fetched afterwards through obtenerRespuesta, so the question must be shown
        // and answered before the check below.
        GuiInterfaces.hacerPregunta(Ventana.frame, id, msg[id]);

        if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI) {
            LogiTegra.LOG("Se reestableció el modelo de datos - reestablecerModelo ");
            // The stored model is reset through cx, and the window is disposed only after this
            // call returns.
            ModeloDeDatos.reestablecerModeloDatos(cx);
            // modGenerica still points at this window, so the next menu call shows it again
            // instead of building a new one.
            gui.dispose();
        }
    }

    /**
     * Saves the record count and the per-field lengths typed on panel 2 for the entity named in
     * the combo, then reloads the model and refreshes the table. If the entity's table already
     * holds more rows than the new count, a warning appears after the save. An empty count shows
     * VALIDAR[2], and an error before cargarModeloDatos stores nothing.
     */
    public static void aceptarModeloDatos(GuiGenerica gui, int entidad, String parametro) {
        try {
            LogiTegra.LOG("Acepto cambio de modelo de datos - aceptarModeloDatos ");
            // Text field 0 holds the record count, either the one seleccionarEntidad put there or
            // one the user typed.
            String registros = gui.getTextGuiTextField(2, 0);
            // Only emptiness is checked here. A non-numeric count fails later at Integer.parseInt
            // and lands in the catch.
            if (registros.length() > 0) {
                int j, idxEntidad = 0;

                gui.getIndiceCombo(2, 0);
                // The entity is looked up by the combo text, as in seleccionarEntidad.
                String texEnt = gui.getStringCombo(2, 0);
                LogiTegra.LOG("Entidada " + texEnt);
                String modelo = "4000LCD";
                // Same name scan as seleccionarEntidad: the last match wins, and no match leaves
                // idxEntidad at 0.
                for (j = 0; j < 71; j++) {

                    if (Idiomas.ENTIDAD[j] != null && Idiomas.ENTIDAD[j][Idiomas.IDIOMA].equals(texEnt)) {
                        idxEntidad = j;
                    }
                }
                // One slot per model field, visible or not, so positions in tCampo match positions
                // in the model.
                int[] tCampo = new int[Integer.parseInt(ModeloDeDatos.ModeloEntidades[idxEntidad][2])];

                String len = "";
                int fila = 0;
                // The bound is parsed again on every pass. It is the same value that sized tCampo,
                // so i never runs past its end.
                for (int i = 0; i < Integer.parseInt(ModeloDeDatos.ModeloEntidades[idxEntidad][2]); i++) {
                    if (Idiomas.CAMPO_ENTIDAD[idxEntidad][i] != null && Idiomas.CAMPO_ENTIDAD[idxEntidad][i][0].equals("SI")) {
                        // Cada fila visible de la tabla corresponde al siguiente campo marcado "SI"
                        len = gui.getValorCelda(fila, 1, 2, 0);
                        // A blank or non-numeric length throws NumberFormatException before
                        // anything is stored, and the catch shows VALIDAR[2].
                        tCampo[i] = Integer.parseInt(len);
                        // fila advances only for visible fields, the same way seleccionarEntidad
                        // added the rows, so row and field stay paired.
                        fila++;

                    } else {
                        // Fields without a table row are sent as -1. For example, fields SI, NO,
                        // SI with table values 10 and 4 give tCampo = {10, -1, 4}.
                        tCampo[i] = -1;
                    }


                }
                // For the example above this builds the log line "ValorCampos:  - 10 - -1 - 4",
                // with a double space after the colon.
                String valoresCampo = "ValorCampos: ";
                for (int k : tCampo) {
                    valoresCampo += " - " + k;

                }
                LogiTegra.LOG(valoresCampo);


                LogiTegra.LOG("Cantidad de regitros: " + registros);

                // The arguments are the entity code from column 0 of ModeloEntidades, the fixed
                // model, the parsed count and the lengths. A non-numeric count throws here,
                // because validation only checked for emptiness.
                ModeloDeDatos.cargarModeloDatos(cx, Integer.parseInt(ModeloDeDatos.ModeloEntidades[idxEntidad][0]), modelo, Integer.parseInt(registros), tCampo);
                // The form is emptied before the model arrays are reloaded, and seleccionarEntidad
                // below fills it again from the new model.
                gui.vaciarInterface();

                // Reloads the in-memory model through cx, so the refreshed table shows the lengths
                // just stored.
                ModeloDeDatos.instanciarModeloDatos(cx);

                // Selecciono la entidad nuevamente...
                seleccionarEntidad(gui, 0, "");

                // Counts the rows of the entity's table, whose name is in column 1 of
                // ModeloEntidades.
                int cantClaves = cx.obtenerCantRegistros(ModeloDeDatos.ModeloEntidades[idxEntidad][1]);

                // For example, 1200 stored rows against a new count of 1000 shows VALIDAR[4]. The
                // smaller count is already saved by then.
                if (cantClaves > Integer.parseInt(registros)) {

                    GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[4][Idiomas.IDIOMA], null);

                }

            } else {
                GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[2][Idiomas.IDIOMA], null);
            }
        } catch (Exception e) {
            // Any failure prints its stack trace and shows the same message as an empty count, so
            // the user cannot tell the two apart.
            e.printStackTrace();
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[2][Idiomas.IDIOMA], null);
        }
        // Written on every path, including the empty-count and error paths, so this line alone
        // does not show that a save happened.
        LogiTegra.LOG("Se guardo el modelo de datos -  aceptarModeloDatos ");
    }
    /**
     * User level names, one row per level and one column per language, in the Spanish, English,
     * Portuguese order of the other text tables here.
     */
    public static final String[][] NIVEL_USUARIO = {
        {"Administrador", "Administrator", "Administrador"},
        {"Carga de datos", "Data entry", "Carga de dados"},
        {"Consulta", "Consulting", "Consulta"}
    };

    /**
     * Opens the user maintenance screen. clase and metodo are parallel arrays of eleven entries,
     * so entry k binds lormeRixMantenimiento.metodo[k], and every entry names that same class.
     */
    public static void instanciarABMUsuarios(String titulo) {
        String[] clase = new String[]{
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",};
        String[] metodo = new String[]{
            "mostrarDatosABM",
            "guardarABM",
            "cancelarABM",
            "inicioABM",
            "anteriorABM",
            "siguienteABM",
            "finABM",
            "agregarABM",
            "modificarABM",
            "eliminarABM",
            "verTodosABM",};
        // The help page name ends with the language number, so id 2 opens Ayuda_ABMusuario_2.html
        // under PATH_SISTEMA. The value 13 is passed as text.
        GuiInterfaces.instanciarABMUsuarios(Ventana.frame, titulo, id, String.valueOf(13), "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ABMusuario_" + id + ".html", clase, metodo);
    }

    /**
     * Opens the password change window with a single action, bound by name to
     * aceptarCambiarPassword in this class.
     */
    public static void cambiarPassword(String titulo) {
        String[] clase = new String[]{
            "lormeRixArchivo",};
        String[] metodo = new String[]{
            "aceptarCambiarPassword",};
        // As on the user screen, the help page name carries the language number, for example
        // Ayuda_ModificarClave_0.html for id 0.
        GuiInterfaces.cambiarPassword(Ventana.frame, titulo, id, String.valueOf(13), "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ModificarClave_" + id + ".html", clase, metodo);
    }

    /**
     * Action handler of the password window. It needs the user name, the current password and the
     * new one typed twice, and checks the current password against the stored value with
     * claveValida. It then stores resumenClave of the new one. Each failed check shows its own
     * message and leaves the window open.
     */
    public static void aceptarCambiarPassword(GuiGenerica gui, int entidad, String parametro) {
        // Verifico si esta todo completo
        String nombre = gui.getTextGuiTextField(2, 0);
        // Password field 0 is the current password, and fields 1 and 2 hold the new one and its
        // repeat.
        String password = gui.getTextGuiPasswordField(2, 0);
        String pass1 = gui.getTextGuiPasswordField(2, 1);
        String pass2 = gui.getTextGuiPasswordField(2, 2);

        // Any empty field shows VALIDAR[2] before a query runs.
        if (nombre.length() > 0 && password.length() > 0 && pass1.length() > 0 && pass2.length() > 0) {
            // The repeat must match exactly, case included, because String.equals is used.
            if (pass1.equals(pass2)) {
                // Verifica si existe el nombre de usuario y la clave anterior (se guarda su resumen, resumenClave)
                // Las comillas simples se duplican para no romper el literal SQL
                String query = "SELECT codUsuario, nomUsuario, clave FROM Usuarios "
                        + "WHERE nomUsuario = '" + nombre.replace("'", "''") + "'";
                try {
                    // The result is read through cx.rs, which holds the rows of the query just
                    // run.
                    cx.ejecutarQuery(query);
                    // Only the first row for that name is tested. An unknown user and a wrong
                    // current password both show VALIDAR[7], so the message does not say which
                    // check failed.
                    if (cx.rs.next() && claveValida(password, cx.rs.getString(3))) {
                        // modifica
                        String codUsuario = cx.rs.getString(1);
                        // codUsuario is read from the row before the update is built and goes into
                        // the statement without quotes, as a number.
                        query = "UPDATE Usuarios SET clave = '" + resumenClave(pass1) + "' "
                                + "WHERE codUsuario = " + codUsuario;
                        cx.modificar(query);
                        // The window closes only when the update call returns without a
                        // SQLException.
                        gui.dispose();
                    } else {
                        GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA,
                                Idiomas.VALIDAR[7][id], null);
                    }
                } catch (SQLException ex) {
                    // SQL errors go to analizarExcepcion with false, and the window stays open for
                    // another attempt.
                    cx.analizarExcepcion(ex, "aceptarCambiarPassword()", false);
                }
            } else {
                GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA,
                        Idiomas.VALIDAR[8][Idiomas.IDIOMA], null);
            }
        } else {
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA,
                    Idiomas.VALIDAR[2][Idiomas.IDIOMA], null);
        }
    }
    /**
     * Day choices in three languages: index 0 is every day, and 1 to 7 run from Sunday to
     * Saturday.
     */
    private final static String[][] COMBO_DIA = {{"Todos los días", "Every day", "Todos os dias"}, {"Domingos", "Sundays", "Domingo"}, {"Lunes", "Monday", "Segunda"}, {"Martes", "Tuesday", "Terça"}, {"Miércoles", "Wednesday", "Quarta"}, {"Jueves", "Thursday", "Quinta"}, {"Viernes", "Friday", "Sexta"}, {"Sábados", "Saturdays", "Sábado"}};
    /**
     * The twelve import choices, in the order of the twelve tables built by
     * instanciarInfoParaImportacion: Departamentos lines up with Secciones, PLU price by range
     * with Precios_Rangos, and so on. The same array goes to both importer dialogs and to the
     * timer screen.
     */
    private static String[][] OPCIONES_IMP = {{"Departamentos", "Departments", "Departamentos"}, {"Familias", "Families", "Famílias"}, {"PLU's", "PLU's", "PLU's"}, {"Teclas Directas", "Direct keys", "Teclas diretas"}, {"Textos libres", "Free text", "Textos livres"}, {"Vendedores", "Salesman", "Vendedores"}, {"Proveedores", "Suppliers", "Provedores"}, {"Operadores", "Operators", "Operadores"}, {"PLU: Precio por rango", "PLU: Prices", "PLU: Preço por faixa"}, {"Tabla Nutricional", "Nutritional table", "Tabela nutricional"}, {"Filas Nutricional", "Nutritional Rows", "Linhas Nutricionais"}, {"Textos Fijos", "Fixed text", "Textos fixos"},};
    /**
     * The four export choices, handed to both exporter dialogs together with camposExp.
     */
    private static String[][] OPCIONES_EXP = {{"Ticket", "Ticket", "Tíquet"}, {"Total PLU x día", "Total PLU", "Total PLU x dia"}, {"Total Vendedores x día", "Total salesman", "Total vendedores x dia"}, {"Stock", "Stock", "Stock"},};
    /**
     * Table names per import entity. Null until instanciarInfoParaImportacion first runs, then
     * replaced by a new array on every call.
     */
    private static String[] tablas;
    /**
     * Per import entity, up to 38 fields of five strings each: the database name, the type and
     * three label columns.
     */
    private static String[][][] campos;
    /**
     * Per-entity limits handed to the importer dialogs, all -1 as built.
     */
    private static int[] maximosPorEntidad;
    /**
     * Number of key fields per import entity, in tablas order.
     */
    private static int[] cantClavesPrincipales;
    private static int[] eqNovedades; // Modelos de equipos que permiten enviar novedades
    private static int[] entNovedades; // Entidades marcadas para enviar novedad
    /**
     * Export field labels per lot, null until instanciarInfoParaExportacion runs.
     */
    private static String[][][] camposExp;

    /**
     * Opens the timer maintenance screen. It passes the row handlers of lormeRixMantenimiento, the
     * task labels for the current language, the import choices and a group list that starts with
     * an all-groups entry.
     */
    public static void instanciarTemporizador(String titulo) {
        // The same eleven handlers, in the same order, as instanciarABMUsuarios.
        String[] clase = new String[]{
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",};
        String[] metodo = new String[]{
            "mostrarDatosABM",
            "guardarABM",
            "cancelarABM",
            "inicioABM",
            "anteriorABM",
            "siguienteABM",
            "finABM",
            "agregarABM",
            "modificarABM",
            "eliminarABM",
            "verTodosABM",};
        // Task labels per language. Index k lines up with code k in ejecutarTemporizador: index 1
        // is the file import of code "1", index 17 the file import with complete transmission of
        // code "17", and index 33 the PLU report of code "33". Index 0, show message, has no
        // branch there. Each of the three rows has 34 entries.
        String[][] acc = new String[][]{
            {"Mostrar mensaje",
                "Importar desde archivo",
                "Importar desde archivo y transmitir novedades",
                "Importar desde base de datos",
                "Importar desde base de datos y transmitir novedades",
                "Obtener estadísticas",
                "Generar backup",
                "Importar desde CH01",
                "Importar desde CH01 y transmitir novedades",
                "Importar desde UY01",
                "Importar desde UY01 y transmitir novedades",
                "Exportar total PLU del día",
                "Exportar total por vendedores del día",
                "Exportar Stock",
                "Eliminar tickets",
                "Importar desde CARR 01",
                "Importar desde CARR 01 y transmitir novedades",
                "Importar desde archivo y transmisión completa con borrado",
                "Importar desde SGB_CL y transmitir novedades",
                "Importar desde base de datos y transmisión completa con borrado",
                "Importar desde CH02  y transmisión completa con borrado",
                "Importar desde CH02 y transmitir novedades",
                "Importar desde BR básico",
                "Importar desde BR básico y transmisión completa con borrado",
                "Importar desde BR básico y transmitir novedades",
                "Importar desde BR avanzado",
                "Importar desde BR avanzado y transmisión completa con borrado",
                "Importar desde BR avanzado y transmitir novedades",
                "Transmisión completa con borrado",
                "Importar desde archivo con borrado y transmisión completa con borrado",
                "Importador desde UY02",
                "Importador desde UY02 y transmisión completa con borrado",
                "Importador desde UY02 y transmisión de novedades",
                "Exportar reporte de PLUs"},
            {"Show message",
                "Import from file",
                "Import from file and transmit news",
                "Import from data base",
                "Import from data base and transmit news",
                "Get statistics",
                "Make backup",
                "Import from CH01",
                "Import from CH01 and transmit news",
                "Import from UY01",
                "Import from UY01 and transmit news",
                "Export PLU total",
                "Export salesman total",
                "Export Stock",
                "Delete tickets",
                "Import from CARR 01",
                "Import from CARR 01 and transmit news",
                "Import from file and complete transmission with deletion",
                "Import from SGB_CL and transmit news",
                "Import from data base with deletion",
                "Import from CH02 and complete transmission with deletion",
                "Import from CH02 and transmit news",
                "Import from BR basic",
                "Import from BR basic and complete transmission with deletion",
                "Import from BR basic and transmit news",
                "Import from BR advanced",
                "Import from BR advanced and complete transmission with deletion",
                "Import from BR advanced and transmit news",
                "Transmission with deletion",
                "Import from file with deletion and complete transmission with deletion",
                "Import from UY02",
                "Import from UY02 and complete transmission with deletion",
                "Import from UY02 and transmit news",
                "Export PLUs report"},
            {"Mostrar mensagem",
                "Importar do arquivo",
                "Importar do arquivo e transmitir notícias",
                "Importar da base de dados",
                "Importar da base de dados e transmitir notícias",
                "Obter estatísticas",
                "Gerar backup",
                "Importar de CH01",
                "Importar do CH01 e transmitir notícias",
                "Importar do UY01",
                "Importar do UY01 e transmitir notícias",
                "Total de exportações PLU do dia",
                "Total de exportações por vendedor do dia",
                "Export estoque",
                "Eliminar bilhetes",
                "Importar de CARR 01",
                "Importar da CARR 01 e transmitir notícias",
                "Importar de arquivo e transmissão completa com eliminação",
                "Importar da SGB_CL e transmitir notícias",
                "Importar da base de dados e transmissão completa com eliminação",
                "Importar de CH02 e transmissão completa com eliminação",
                "Importar do CH02 e transmitir notícias",
                "Importar de BR essencial",
                "Importar de BR essencial e transmissão completa com eliminação",
                "Importar do BR essencial e transmitir notícias",
                "Importar do BR avançado ",
                "Importar de BR avançado e transmissão completa com eliminação",
                "Importar do BR avançado e transmitir notícias",
                "Transmissão completa com eliminação",
                "Importar de arquivo com eliminação e transmissão completa com eliminação",
                "Importar do UY02",
                "Importar do UY02 e transmissão completa com eliminação",
                "Importar do UY02 avançado e transmitir notícias",
                "Relatório de exportação plus"}
        };


        // The row count of the table for model row 53 sizes the group list, with one extra row for
        // the all-groups entry at index 0.
        int cantReg = cx.obtenerCantRegistros(ModeloDeDatos.ModeloEntidades[53][1]);
        // Three columns per group, one per language, like the other label tables.
        String grupos[][] = new String[cantReg + 1][3];
        // Row 0 is the all-groups entry, written in the three languages.
        grupos[0][0] = "Todos";
        grupos[0][1] = "All";
        grupos[0][2] = "Todos";
        // Groups are read sorted by name, so they appear alphabetically after the all-groups
        // entry.
        String sql = "SELECT nomGrupo FROM Grupos ORDER BY nomGrupo";
        // false is passed as the second argument. The loop below also copes with a null result.
        Object dato[][] = cx.obtenerFilasQuery(sql, false);
        // Stops at the first null row or null name. With no groups only row 0 is filled, and query
        // row i lands in grupos row i + 1.
        for (int i = 0; dato != null && dato[i] != null && dato[i][0] != null; i++) {
            // The group name is copied into all three language columns, because a group carries a
            // single name.
            grupos[i + 1][0] = dato[i][0].toString();
            grupos[i + 1][1] = dato[i][0].toString();
            grupos[i + 1][2] = dato[i][0].toString();
        }
        ModeloDeDatos.log.info("Temporizador instanciado");

        // acc[id] passes one language row of labels, while OPCIONES_IMP and grupos go with all
        // three columns. The help page name carries the language number, and 19 is passed as text.
        UtlTemporizador.instanciarABMTemporizador(Ventana.frame, titulo, id, String.valueOf(19), "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ABMTemporizador_" + id + ".html", clase, metodo, acc[id], OPCIONES_IMP, grupos);
    }

/**
 * Runs the scheduled and archive-based imports, exports and transmissions,
 * and holds the shared state for the import tables and fields.
 */
    /**
     * Read once when the class loads, so a later change to Idiomas.IDIOMA does not change the
     * language used here.
     */
    /**
     * These tables and fields are shared by every run through this class. Each import path calls
     * instanciarInfoParaImportacion before handing them to the importer.
     */

    /**
     * Runs one scheduled task chosen by the code in datosTemp[4]. A code that matches no branch
     * only writes the opening log line. datosTemp[4] must not be null. The import paths also read
     * datosTemp[5], and the importer paths read datosTemp[8], so the array must be long enough for
     * the chosen code. datosTemp[0] and datosTemp[1] only feed the closing log message.
     */
    public static void ejecutarTemporizador(String datosTemp[])
    {   
    	// Logged before the code is examined, so every run writes this line, even one whose code
    	// matches no branch.
    	LogiTegra.LOG("Se comenzó a ejecutar el temprorizador");
        // Codes "1" and "2" use the file importer. The steps run in this order: set the delete
        // question flag, rebuild the shared tables, set up transmission when needed, hand tables
        // and novelties to the importer, then import with datosTemp[5].
        if (datosTemp[4].equals("1") || datosTemp[4].equals("2")) 
        {
        	// Every file or database import path in this method calls its importer's
        	// preguntaEliminarRegistros with false before doing anything else.
        	UtlImportadorASCII.preguntaEliminarRegistros(false);
        	
            // Runs before valorizarVariables below, which receives the arrays this call builds.
            instanciarInfoParaImportacion();

        	//metodo novedades para TX
        	String metodoNovedades = "instanciarTransmicionNovedades";

        	// Code "1" imports only. Code "2" also sets up the novelties transmission, unless
        	// vend_flotantes_Report is set, in which case it imports without it.
        	if (datosTemp[4].equals("2") && !ModeloDeDatos.vend_flotantes_Report ) {
        	 
        		// A garbage collection and a two-second pause come before the transmission setup.
        		// Every transmitting file or database branch repeats this pair.
        		System.gc(); 
        		
        		// An interrupt during this two-second pause is swallowed, and the run goes on with
        		// the interrupt flag cleared.
        		try 
        			{ 
        				Thread.sleep(2000); 
        			} 
        		catch (Exception e) {}    				
        		
        		// Set to false before valorizarMetodo names the transmission method.
        		lormeRixComunicacion.muestraEstadisticas = false;
        		// The transmission method is set before importarASCII, so it is in place when the
        		// import runs.
        		UtlImportadorASCII.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   
        		

        		// The count only goes up while the system is unregistered and below CANT_MAX_TX.
        		// Once the limit is reached, it stays there.
        		if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
        			ModeloDeDatos.incrementarCantidadTransmisiones(cx);         			
        	}

        	// Hands over the arrays just rebuilt, together with cx.
        	UtlImportadorASCII.valorizarVariables(cx, tablas, campos, cantClavesPrincipales); 
          	// Novelty equipment and entities go in through their own call, after the main arrays.
          	UtlImportadorASCII.valorizarVariablesNovedades(eqNovedades, entNovedades);

            // null and 0 fill the first two arguments. datosTemp[5] is the only task value the
            // import itself receives.
            UtlImportadorASCII.importarASCII(null, 0, datosTemp[5]);   
            // The log text is VALIDAR[28] followed by datosTemp[0], " - ", datosTemp[1] and a
            // closing parenthesis.
            ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
        }
        else if (datosTemp[4].equals("3") || datosTemp[4].equals("4") || datosTemp[4].equals("19")) 
        {
            // Codes "3", "4" and "19" follow the same steps with the database importer.
            UtlImportadorBD.preguntaEliminarRegistros(false);
        	
        	// Must run before valorizarVariables, as in the file branch.
        	instanciarInfoParaImportacion();

        	// Code "3" imports without transmission. Code "4" sets up the novelties transmission
        	// and code "19" the complete one, both skipped when vend_flotantes_Report is set.
        	if (!datosTemp[4].equals("3") && !ModeloDeDatos.vend_flotantes_Report ) {
        		//metodo novedades para TX
        	   	String metodoNovedades = "instanciarTransmicionNovedades";

        	   	// For example, code "19" with vend_flotantes_Report false names
        	   	// instanciarTransmicionCompleta, while code "4" keeps the novelties method.
        	   	if (datosTemp[4].equals("19"))
        	   		metodoNovedades = "instanciarTransmicionCompleta";
        	   		
        		System.gc(); 
        		
        		try 
        			{ 
        				Thread.sleep(2000); 
        			} 
        		catch (Exception e) {}    				
        		
        	    lormeRixComunicacion.muestraEstadisticas = false;
        		UtlImportadorBD.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   
        		
        		// Counts one transmission for codes "4" and "19" under the unregistered limit.
        		// Code "3" never reaches this line.
        		if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
        			ModeloDeDatos.incrementarCantidadTransmisiones(cx);         				
        	}
        	
        	UtlImportadorBD.valorizarVariables(cx, tablas, campos, cantClavesPrincipales);    
          	UtlImportadorBD.valorizarVariablesNovedades(eqNovedades, entNovedades);

            // The import reads datosTemp[5], as the file branch does.
            UtlImportadorBD.importarBD(null, 0, datosTemp[5]);    
            ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
        }
        else if (datosTemp[4].equals("5")) 
        {
        	// An empty argument is passed here. The branch then shows a dialog and writes a
        	// console line, each taking its own timestamp.
        	lormeRixComunicacion.obtenerEstadisticas(""); 
        	
			// The dialog is titled with LIBRE[57] and shows VALIDAR[27] with the date and time
			// formatted dd/MM/yyyy HH:mm:ss.
			GuiMensajes.abrirMensajeInfo(Ventana.frame, id, Idiomas.LIBRE[57][id], Idiomas.VALIDAR[27][id] + UtlGeneral.obtenerFecha("dd/MM/yyyy HH:mm:ss"), null);   
        	UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
        	
        	// Code "5" counts as a transmission under the same unregistered limit as the import
        	// branches.
        	if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);   
        	ModeloDeDatos.log.info("Se ejecutó la lectura de estadísticas");
        } 
        else if (datosTemp[4].equals("6"))
        {
            // The backup takes the import and export table lists from ModeloDeDatos, the name
            // "lormeRix", true and the consola flag.
            UtlBackup.generarBackup(Ventana.frame,cx,id,ModeloDeDatos.tablasImpExp,ModeloDeDatos.camposImpExp,"lormeRix",true,ModeloDeDatos.consola);
            // Logs the second GENERAR text in the language id selects.
            ModeloDeDatos.log.info(UtlBackup.GENERAR[1][id]);
        } 
        else if (datosTemp[4].equals("7"))
        {
        	LogiTegra.LOG("una importación desde CH01 sin transmision...");
            // The no-transmission importers get empty class and method names and "0" instead of
            // datosTemp[8].
            ImportacionCH03.importar(cx, "", "", "0");
            ModeloDeDatos.log.info("Se realizó una importación CH01 sin transmisión de datos");
        }
        else if (datosTemp[4].equals("8")) 
        {
        	LogiTegra.LOG("una importación desde CH01 con transmision...");
            // The transmitting importers get the transmission's class and method names, with
            // datosTemp[8] as the fourth argument.
            ImportacionCH03.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);    
            // Only the transmitting importer branches write this console line. The plain import
            // branches do not.
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
            
            // Only codes 2, 4, 5, 8, 10, 16, 18 and 19 count a transmission. The CH02, BR, UY02
            // and 17/29 paths never call incrementarCantidadTransmisiones.
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);   
            
            ModeloDeDatos.log.info("Se realizó una importación CH01 con transmisión de datos");
        }
        else if (datosTemp[4].equals("9")) 
        {
            // Same shape as code "7": empty names and "0", so no transmission follows the import.
            ImportacionUY01.importar(cx, "", "", "0");
            ModeloDeDatos.log.info("Se realizó una importación UY01 sin transmisión de datos");
        }
        else if (datosTemp[4].equals("10")) 
        {
            // Same pattern as code "8", with the UY01 importer.
            ImportacionUY01.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);  
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
            
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);               
            ModeloDeDatos.log.info("Se realizó una importación CH01 con transmisión de datos");
        }
        else if (datosTemp[4].equals("11")) 
        {
            // Exports the PLU totals for the current day, with the date formatted yyyy-MM-dd.
            Estadisticas.exportarTotalesPLU(Fechas.obtenerFecha("yyyy-MM-dd"));
        }
        else if (datosTemp[4].equals("12")) 
        {
            // Salesman totals, with the same day format.
            Estadisticas.exportarTotalesVendedores(Fechas.obtenerFecha("yyyy-MM-dd"));
        }        
        else if (datosTemp[4].equals("13")) 
        {
            // Stock export for the current day.
            Stock.exportarStock(Fechas.obtenerFecha("yyyy-MM-dd"));
        } 
        else if (datosTemp[4].equals("14")) 
        { 
        	 // No task value is passed on this path.
        	 Ticket_Service.eliminarTickets();	
        }       
        else if (datosTemp[4].equals("15")) 
        {
            // Plain CARR01 import with empty names and "0".
            ImportacionCarrDigi01.importar(cx, "", "", "0");
            ModeloDeDatos.log.info("Se realizó una importación CARR01 sin transmisión de datos");
        }   
        else if (datosTemp[4].equals("16")) 
        {
            // CARR01 import that starts the novelties transmission with datosTemp[8].
            ImportacionCarrDigi01.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);  
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
            
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);               
            ModeloDeDatos.log.info("Se realizó una importación CARR01 con transmisión de datos");
        } 
        else if (datosTemp[4].equals("17")) 
        {
        	// Unlike code "2", this always sets up the complete transmission, whatever
        	// vend_flotantes_Report holds.
        	UtlImportadorASCII.preguntaEliminarRegistros(false);
        	 
        	// Rebuilt here before the importer is configured, as in code "2".
        	instanciarInfoParaImportacion();

        	//metodo novedades para TX
        	String metodoNovedades = "instanciarTransmicionCompleta";

        	System.gc(); 

        	try 
        	{ 
        		Thread.sleep(2000); 
        	} 
        	catch (Exception e) {}    				

        	lormeRixComunicacion.muestraEstadisticas = false;
        	UtlImportadorASCII.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   

        	UtlImportadorASCII.valorizarVariables(cx, tablas, campos, cantClavesPrincipales); 
        	UtlImportadorASCII.valorizarVariablesNovedades(eqNovedades, entNovedades);
        	// borrarArchivos runs after the importer is configured and before importarASCII.
        	UtlImportadorASCII.borrarArchivos();
        	
        	// Imports with datosTemp[5] after the files have been cleared.
        	UtlImportadorASCII.importarASCII(null, 0, datosTemp[5]);  
        	ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
        }
        else if (datosTemp[4].equals("18")) 
        {
            // Code "18" runs ImportadorCencoChile with the novelties method and datosTemp[8], and
            // counts a transmission below.
            ImportadorCencoChile.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);  
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
            
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);             
            ModeloDeDatos.log.info("Se realizó una importación SGB_CL con transmisión de datos");
        }   
        else if (datosTemp[4].equals("20")) 
        {
            // The statistics display is turned off before the importer runs, because the
            // transmission is started from inside it.
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde CH02 con transmision completa con borrado...");
            // Names the complete transmission method, with datosTemp[8] as the fourth argument.
            ImportacionCH02.importar(cx, "lormeRixComunicacion", "instanciarTransmicionCompleta", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación CH02 con transmisión de datos");
        }    
        else if (datosTemp[4].equals("21")) 
        {
        	LogiTegra.LOG("Importación desde CH02 con transmision novedades...");
            lormeRixComunicacion.muestraEstadisticas = false;
            // Novelties counterpart of code "20".
            ImportacionCH02.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación CH02 básico con transmisión de datos");
        }         
        else if (datosTemp[4].equals("22")) 
        {
        	LogiTegra.LOG("Importación desde BR básico sin transmisión...");
            // Plain BR basic import with empty names and "0".
            ImportacionBR.importar(cx, "", "", "0");    
            ModeloDeDatos.log.info("Se realizó una importación BR básico sin transmisión de datos");
        } 
        else if (datosTemp[4].equals("23")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR básico con transmision completa con borrado...");
            // BR basic import followed by the complete transmission.
            ImportacionBR.importar(cx, "lormeRixComunicacion", "instanciarTransmicionCompleta", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación BR básico con transmisión de datos");
        }    	
        else if (datosTemp[4].equals("24")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Iportación desde BR básico con transmision novedades...");
            // BR basic import followed by the novelties transmission.
            ImportacionBR.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación BR básico con transmisión de datos");
        }    
        else if (datosTemp[4].equals("25")) 
        {
        	LogiTegra.LOG("Importación desde BR avanzado sin transmisión...");
            // Plain advanced BR import with empty names and "0".
            ImportacionBRAvanzado.importar(cx, "", "", "0");  
            ModeloDeDatos.log.info("Se realizó una importación BR avanzado sin transmisión de datos");
        } 
        else if (datosTemp[4].equals("26")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR avanzado con transmision completa con borrado...");
            // Advanced BR import followed by the complete transmission.
            ImportacionBRAvanzado.importar(cx, "lormeRixComunicacion", "instanciarTransmicionCompleta", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación BR avanzado con transmisión de datos");
        }    	
        else if (datosTemp[4].equals("27")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR avanzado con transmision novedades...");
            // Advanced BR import followed by the novelties transmission.
            ImportacionBRAvanzado.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación BR avanzado con transmisión de datos");
        }         
        
        // This starts a new if chain instead of continuing the else-if above. The codes are
        // distinct, so at most one branch of the two chains runs for a given datosTemp[4].
        if (datosTemp[4].equals("28")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR avanzado con transmision novedades...");
            // Calls the complete transmission directly, with no import step before it.
            lormeRixComunicacion.instanciarTransmicionCompleta(datosTemp[8]);   
            // The console line is written here even though no import ran.
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);    
            ModeloDeDatos.log.info("Se realizó una importación BR avanzado con transmisión de datos");
        }         
        else if (datosTemp[4].equals("29")) 
        {
        	// Same order as code "17": the delete question flag, then the extra eliminarRegistros
        	// step, the rebuild, the setup, borrarArchivos and the import.
        	UtlImportadorASCII.preguntaEliminarRegistros(false);
             
        	// This is the only path that calls eliminarRegistros(true) before importing. Otherwise
        	// it matches code "17".
        	UtlImportadorASCII.eliminarRegistros(true);
        	 
        	instanciarInfoParaImportacion();

        	//metodo novedades para TX
        	String metodoNovedades = "instanciarTransmicionCompleta";

        	System.gc(); 

        	try 
        	{ 
        		Thread.sleep(2000); 
        	} 
        	catch (Exception e) {}    				

        	lormeRixComunicacion.muestraEstadisticas = false;
        	UtlImportadorASCII.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   

        	UtlImportadorASCII.valorizarVariables(cx, tablas, campos, cantClavesPrincipales); 
        	UtlImportadorASCII.valorizarVariablesNovedades(eqNovedades, entNovedades);
        	// Clears the files after the importer is configured and before the import, as in code
        	// "17".
        	UtlImportadorASCII.borrarArchivos();
        	
        	UtlImportadorASCII.importarASCII(null, 0, datosTemp[5]);  
        	ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
        }       
        else if (datosTemp[4].equals("30")) 
        {
			LogiTegra.LOG("Importación UY02 sin transmisión...");
			// Unlike the other no-transmission importers, this passes datosTemp[8] rather than
			// "0".
			ImportacionUY02.importar(cx,"","",datosTemp[8]);
            ModeloDeDatos.log.info("Se realizó una importación UY02 sin transmisión de datos");
        } 
        else if (datosTemp[4].equals("31")) 
        {
			lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación UY02 con transmision completa y borrado");
			// This is the only importer call with the extra true argument.
			ImportacionUY02.importar(cx,"lormeRixComunicacion","instanciarTransmicionCompleta",datosTemp[8],true);
            // Code "31" writes no console line, unlike code "32".
            ModeloDeDatos.log.info("Se realizó una importación UY02 con transmision completa y borrado");
        }         
        else if (datosTemp[4].equals("32")) 
        {
			lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR avanzado con transmision novedades solo PLU...");
			// UY02 import with the novelties method and datosTemp[8].
			ImportacionUY02.importar(cx,"lormeRixComunicacion","instanciarTransmicionNovedades",datosTemp[8]);
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);
            ModeloDeDatos.log.info("Se realizó una importación UY02 con transmisión de novedades.");
        }    
        else if (datosTemp[4].equals("33")) 
        {
			LogiTegra.LOG("Exportación de reporte de PLUs");
			// Exports the PLU report with null and true. No import or transmission runs on this
			// path.
			lormeRixReportes.exportarListadoPLUs(null,true);
            ModeloDeDatos.log.info("Se realizó una exportación de reporte de PLUs.");
        }            
    }
    
    /**
     * Runs the database import only, the same as the code "3"/"4" branch of ejecutarTemporizador.
     * Only code "4" sets up the novelties transmission here; every other code, "19" included,
     * imports with no transmission. Reads datosTemp[0], [1], [4] and [5].
     */
    public static void importarAnidados(String datosTemp[])
    {       
    	// Sets the database importer's delete question flag, as the timer branches do.
    	UtlImportadorBD.preguntaEliminarRegistros(false);
    	
        // Rebuilds the shared arrays before the importer receives them.
        instanciarInfoParaImportacion();

        //metodo novedades para TX
        String metodoNovedades = "instanciarTransmicionNovedades";
        
        // When vend_flotantes_Report is set, the transmission setup is skipped even for code "4".
        if (datosTemp[4].equals("4") && !ModeloDeDatos.vend_flotantes_Report) {

            // Same collection and pause as the timer's transmitting branches.
            System.gc(); 
            
            try 
            	{ 
            		Thread.sleep(2000); 
            	} 
            catch (Exception e) {}    				

            lormeRixComunicacion.muestraEstadisticas = false;
            // The method is set before importarBD so the import can use it.
            UtlImportadorBD.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   
        	
            // This counts a transmission under the same limit as in ejecutarTemporizador.
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);                          
        }

        // The importer is given the shared tables and fields only after
        // instanciarInfoParaImportacion has run above.
        UtlImportadorBD.valorizarVariables(cx, tablas, campos, cantClavesPrincipales);
        UtlImportadorBD.valorizarVariablesNovedades(eqNovedades, entNovedades);

        // Imports with datosTemp[5] whether or not transmission was set up.
        UtlImportadorBD.importarBD(null, 0, datosTemp[5]);     
        // Same log line as the timer's import branches.
        ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
    }


/**
 * Builds the entity, field, key and novedades tables used by the ASCII and DB importers, and the
 * PRONETplus import dialog.
 */

	/**
	 * Passed as the font-size field of each check box row.
	 */
	/**
	 * This is read once, when the class is initialized, so a later change to Idiomas.IDIOMA is not
	 * seen here. It must be 0, 1 or 2 to index textos.
	 */


/************************************************************************************/
/********************* PROCEDIMIENTOS ESTATICOS DE IMPORTACION **********************/
/************************************************************************************/
	
	//Importacion y exportacion BDs:


	public static void instanciarInfoParaImportacion(){
		int i;
		// Twelve import entities, the same count as OPCIONES_IMP. Every per-entity array below is
		// sized by this value and indexed in tablas order.
		int cantEntidades = 12;
		int cantCampos;

		// A new array on every call, filled in the fixed entity order that every array below
		// follows.
		tablas = new String[cantEntidades];
		// ------------ Entidad 1:
		tablas[0] = "Secciones";
		// ------------ Entidad 2:
		tablas[1] = "Familias";
		// ------------ Entidad 3:
		tablas[2] = "PLUs";
		// ------------ Entidad 4:
		tablas[3] = "TeclasDirectas";
		// ------------ Entidad 5:
		tablas[4] = "TextosLibres";
		// ------------ Entidad 6:
		tablas[5] = "Vendedores";
		// ------------ Entidad 7:
		tablas[6] = "Proveedores";
		// ------------ Entidad 8:
		tablas[7] = "Operadores";
		// ------------ Entidad 9:
		tablas[8] = "Precios_Rangos";
		// ------------ Entidad 10:
		tablas[9] = "TABLAS";
		// ------------ Entidad 11:
		tablas[10] = "FILAS";
		// ------------ Entidad 12:
		tablas[11] = "TEXTOSFIJOS";
		
		
		// All entities use -1 here. The array keeps tablas order and is passed unchanged to both
		// importers.
		maximosPorEntidad = new int[cantEntidades];
		maximosPorEntidad[0] = -1;//Secciones
		maximosPorEntidad[1] = -1;//Familias
		maximosPorEntidad[2] = -1;//PLUS 
		maximosPorEntidad[3] = -1;//TeclasDirectas
		maximosPorEntidad[4] = -1;//TextosLibres
		maximosPorEntidad[5] = -1;//Vendedores
		maximosPorEntidad[6] = -1;//Proveedores
		maximosPorEntidad[7] = -1;//Operadores
		maximosPorEntidad[8] = -1;//Pre_Rango
		maximosPorEntidad[9] = -1;//Tablas
		maximosPorEntidad[10] = -1;//Filas
		maximosPorEntidad[11] = -1;//TextosFijos	
		
		/* Campos:
		   Por cada entidad se copian, desde el modelo de datos, el nombre y el tipo
		   de cada campo en la BD y, desde los textos de idioma, sus tres datos descriptivos.
		*/
		// ------------ Soporte para entidad 3:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[9][2]);
		// Son cinco los parametros:
		campos = new String[cantEntidades][38][5];
		// campos is allocated just above as 12 x 38 x 5, so every entity must have at most 38
		// fields or its copy loop throws ArrayIndexOutOfBoundsException. Slots 0 and 1 take the DB
		// name and type; slots 2 to 4 take CAMPO_ENTIDAD columns 1 to 3, so column 0 is never
		// copied.
		for (i = 0; i < cantCampos; i++){
			// Slot 2, PLUs, reads model row 9 and the label row with the same index, so name, type
			// and labels all describe the same field.
			campos[2][i][0] = ModeloDeDatos.ModeloDatos[9][i][0];
			campos[2][i][1] = ModeloDeDatos.ModeloDatos[9][i][1];
			// Label columns 1 to 3 hold the three languages, which skips the SI flag in column 0.
			campos[2][i][2] = Idiomas.CAMPO_ENTIDAD[9][i][1];
			campos[2][i][3] = Idiomas.CAMPO_ENTIDAD[9][i][2];							
			campos[2][i][4] = Idiomas.CAMPO_ENTIDAD[9][i][3];
		}
		// ------------ Soporte para entidad 1:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[0][2]);
		// Entity 3 is filled before entities 1 and 2, but each block writes only its own campos
		// row, so block order does not matter. Only the row number and the model index do.
		for (i = 0; i < cantCampos; i++){
			// Slot 0, Secciones, reads model row 0.
			campos[0][i][0] = ModeloDeDatos.ModeloDatos[0][i][0];
			campos[0][i][1] = ModeloDeDatos.ModeloDatos[0][i][1];
			campos[0][i][2] = Idiomas.CAMPO_ENTIDAD[0][i][1];
			campos[0][i][3] = Idiomas.CAMPO_ENTIDAD[0][i][2];							
			campos[0][i][4] = Idiomas.CAMPO_ENTIDAD[0][i][3];
		}		
		// ------------ Soporte para entidad 2:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[1][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 1, Familias, reads model row 1.
			campos[1][i][0] = ModeloDeDatos.ModeloDatos[1][i][0];
			campos[1][i][1] = ModeloDeDatos.ModeloDatos[1][i][1];
			campos[1][i][2] = Idiomas.CAMPO_ENTIDAD[1][i][1];
			campos[1][i][3] = Idiomas.CAMPO_ENTIDAD[1][i][2];							
			campos[1][i][4] = Idiomas.CAMPO_ENTIDAD[1][i][3];
		}
		// ------------ Soporte para entidad 4:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[12][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 3, TeclasDirectas, reads model row 12. From here on the slot number and the
			// model row differ.
			campos[3][i][0] = ModeloDeDatos.ModeloDatos[12][i][0];
			campos[3][i][1] = ModeloDeDatos.ModeloDatos[12][i][1];
			campos[3][i][2] = Idiomas.CAMPO_ENTIDAD[12][i][1];
			campos[3][i][3] = Idiomas.CAMPO_ENTIDAD[12][i][2];							
			campos[3][i][4] = Idiomas.CAMPO_ENTIDAD[12][i][3];			
		}
		// ------------ Soporte para entidad 5:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[5][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 4, TextosLibres, reads model row 5, while slot 5 below reads row 4, so the two
			// rows are crossed. entNovedades uses the same crossing.
			campos[4][i][0] = ModeloDeDatos.ModeloDatos[5][i][0];
			campos[4][i][1] = ModeloDeDatos.ModeloDatos[5][i][1];
			campos[4][i][2] = Idiomas.CAMPO_ENTIDAD[5][i][1];
			campos[4][i][3] = Idiomas.CAMPO_ENTIDAD[5][i][2];							
			campos[4][i][4] = Idiomas.CAMPO_ENTIDAD[5][i][3];
		}		// ------------ Soporte para entidad 6:
		// The field count for Vendedores comes from model row 4.
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[4][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 5, Vendedores, reads model row 4.
			campos[5][i][0] = ModeloDeDatos.ModeloDatos[4][i][0];
			campos[5][i][1] = ModeloDeDatos.ModeloDatos[4][i][1];
			campos[5][i][2] = Idiomas.CAMPO_ENTIDAD[4][i][1];
			campos[5][i][3] = Idiomas.CAMPO_ENTIDAD[4][i][2];							
			campos[5][i][4] = Idiomas.CAMPO_ENTIDAD[4][i][3];
		}		// ------------ Soporte para entidad 7:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[31][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 6, Proveedores, reads model row 31.
			campos[6][i][0] = ModeloDeDatos.ModeloDatos[31][i][0];
			campos[6][i][1] = ModeloDeDatos.ModeloDatos[31][i][1];
			campos[6][i][2] = Idiomas.CAMPO_ENTIDAD[31][i][1];
			campos[6][i][3] = Idiomas.CAMPO_ENTIDAD[31][i][2];							
			campos[6][i][4] = Idiomas.CAMPO_ENTIDAD[31][i][3];
		}		// ------------ Soporte para entidad 8:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[33][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 7, Operadores, reads model row 33.
			campos[7][i][0] = ModeloDeDatos.ModeloDatos[33][i][0];
			campos[7][i][1] = ModeloDeDatos.ModeloDatos[33][i][1];
			campos[7][i][2] = Idiomas.CAMPO_ENTIDAD[33][i][1];
			campos[7][i][3] = Idiomas.CAMPO_ENTIDAD[33][i][2];							
			campos[7][i][4] = Idiomas.CAMPO_ENTIDAD[33][i][3];
		}		// ------------ Soporte para entidad 9:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[62][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 8, Precios_Rangos, reads model row 62.
			campos[8][i][0] = ModeloDeDatos.ModeloDatos[62][i][0];
			campos[8][i][1] = ModeloDeDatos.ModeloDatos[62][i][1];
			campos[8][i][2] = Idiomas.CAMPO_ENTIDAD[62][i][1];
			campos[8][i][3] = Idiomas.CAMPO_ENTIDAD[62][i][2];							
			campos[8][i][4] = Idiomas.CAMPO_ENTIDAD[62][i][3];
		}		// ------------ Soporte para entidad 10:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[24][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 9, TABLAS, reads model row 24.
			campos[9][i][0] = ModeloDeDatos.ModeloDatos[24][i][0];
			campos[9][i][1] = ModeloDeDatos.ModeloDatos[24][i][1];
			campos[9][i][2] = Idiomas.CAMPO_ENTIDAD[24][i][1];
			campos[9][i][3] = Idiomas.CAMPO_ENTIDAD[24][i][2];							
			campos[9][i][4] = Idiomas.CAMPO_ENTIDAD[24][i][3];
		}		// ------------ Soporte para entidad 11:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[25][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 10, FILAS, reads model row 25.
			campos[10][i][0] = ModeloDeDatos.ModeloDatos[25][i][0];
			campos[10][i][1] = ModeloDeDatos.ModeloDatos[25][i][1];
			campos[10][i][2] = Idiomas.CAMPO_ENTIDAD[25][i][1];
			campos[10][i][3] = Idiomas.CAMPO_ENTIDAD[25][i][2];							
			campos[10][i][4] = Idiomas.CAMPO_ENTIDAD[25][i][3];
		}		// ------------ Soporte para entidad 12:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[23][2]);
		for (i = 0; i < cantCampos; i++){
			// Slot 11, TEXTOSFIJOS, reads model row 23.
			campos[11][i][0] = ModeloDeDatos.ModeloDatos[23][i][0];
			campos[11][i][1] = ModeloDeDatos.ModeloDatos[23][i][1];
			campos[11][i][2] = Idiomas.CAMPO_ENTIDAD[23][i][1];
			campos[11][i][3] = Idiomas.CAMPO_ENTIDAD[23][i][2];							
			campos[11][i][4] = Idiomas.CAMPO_ENTIDAD[23][i][3];
		}
		// Key counts per entity, in tablas order. For example, TeclasDirectas uses three key
		// fields and Secciones one.
		cantClavesPrincipales = new int[cantEntidades];
		cantClavesPrincipales[0] = 1;//Secciones
		cantClavesPrincipales[1] = 2;//Familias
		cantClavesPrincipales[2] = 1;//PLUs
		cantClavesPrincipales[3] = 3;//TeclasDirectas
		cantClavesPrincipales[4] = 2;//TextosLibres
		cantClavesPrincipales[5] = 1;//Vendedores
		cantClavesPrincipales[6] = 1;//Proveedores
		cantClavesPrincipales[7] = 1;//Operadores
		cantClavesPrincipales[8] = 2;//Precios_Rangos
		cantClavesPrincipales[9] = 1;//Tablas
		cantClavesPrincipales[10] = 2;//Filas
		cantClavesPrincipales[11] = 1;//TextosFijos

		//NOVEDADES POR EQUIPO:
		Equipos.actualizarEquipos();
		// Sized after actualizarEquipos() so the array length matches the refreshed equipment
		// count.
		eqNovedades = new int[Equipos.cantEquipos];
		
		// One pass per equipment slot, in the order of Equipos.equiposPorNro.
		for(int eq = 0; eq < Equipos.cantEquipos; eq++){
			// Only equipment whose column 10 is "1" is listed by its number from column 0; every
			// other slot stays 0. A non-numeric number throws NumberFormatException and leaves the
			// import data half built.
			if(Equipos.equiposPorNro[eq][10].equals("1")){
				eqNovedades[eq] = Integer.parseInt(Equipos.equiposPorNro[eq][0]);
			}
			else 
				eqNovedades[eq] = 0;
		}

		//ENTIDADES NOVEDAD:
		entNovedades = new int[cantEntidades];
		// These model indexes (0, 1, 9, 12, 5, 4, 31, 33, 62, 24, 25, 23) must match, position by
		// position, the ones used to fill campos above. All the per-entity arrays share the order
		// of tablas, so reordering one without the others pairs a table with another entity's
		// fields and keys.
		entNovedades[0] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[0][0]);//Secciones
		// Entity codes are stored as text in column 0 and parsed here, so "01" becomes 1. A
		// non-numeric code throws NumberFormatException, and the method ends before
		// seHizoImportacion is set.
		entNovedades[1] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[1][0]);//Familias
		entNovedades[2] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[9][0]);//PLUs
		entNovedades[3] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[12][0]);//TeclasDirectas
		entNovedades[4] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[5][0]);//TextosLibres
		entNovedades[5] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[4][0]);//Vendedores
		entNovedades[6] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[31][0]);//Proveedores
		entNovedades[7] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[33][0]);//Operadores
		entNovedades[8] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[62][0]);//Precios_Rangos
		entNovedades[9] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[24][0]);//Tablas
		entNovedades[10] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[25][0]);//Filas
		entNovedades[11] = Integer.parseInt(ModeloDeDatos.ModeloEntidades[23][0]);//TextosFijos
		
		// Se marca que se hizo la importacion:
		ModeloDeDatos.seHizoImportacion = true;				
	}


	/**
	 * Opens the file importer dialog. opcionCombo is passed through unchanged, along with the
	 * import choices, the rebuilt arrays, true, the debug flag and the per-entity limits.
	 */
	public static void instanciarImportadorASCII(String opcionCombo) {
		// Tables, fields and novedades are rebuilt on every call, so model, language and equipment
		// changes are picked up. They must be set in the importer before it is instantiated.
		instanciarInfoParaImportacion();
		// The novelty arrays reach the importer through this call before the dialog is built.
		UtlImportadorASCII.valorizarVariablesNovedades( eqNovedades, entNovedades);	
		
		// The same arrays and limits go to instanciarImportadorBD, so both importers get an
		// identical setup.
		UtlImportadorASCII.instanciarImportadorASCII(
					Ventana.frame, cx, id, OPCIONES_IMP, tablas, campos,
					cantClavesPrincipales, true, opcionCombo, debug, maximosPorEntidad);
	}

	/**
	 * Database counterpart of instanciarImportadorASCII, with the same steps and arguments.
	 */
	public static void instanciarImportadorBD(String opcionCombo) {
		// Rebuilt on each call, so the dialog gets the current model and equipment.
		instanciarInfoParaImportacion();
		UtlImportadorBD.valorizarVariablesNovedades( eqNovedades, entNovedades);	
		UtlImportadorBD.instanciarImportadorBD(
					Ventana.frame, cx, id, OPCIONES_IMP, tablas, campos, 
					cantClavesPrincipales, true, opcionCombo, debug, maximosPorEntidad);
	}
	




	//
	// VER PRONETplus:
	// 
	public static void instanciarImportadorDesdePRONETplus(String titulo) {
		// TEXTOS:
		String[][] textos = {
				{"Seleccione criterios de importación","Select import parameters","Selecione critérios de importação"},
				{"Borrar Secciones, Familias y PLU´s existentes?","Delete sections, families and PLU´s existing?","Apagar seções, Famílias e PLU's existentes?"},
				{"Seleccione si desea eliminar datos existentes","", "Selecione se deseja eliminar dados existentes"},
				{"Precios de Pronet Plus configurado con dos decimales?","Pronet Plus prices with 2 decimals?","Preços Pronet Plus configurados com duas casas decimais"},
				{"Seleccione si su Pronet Plus tiene configurado 2 decimales.","","Selecione se sua Pronet Plus está configurada com 2 decimais"},
		};

		/* 
		 * Siguiendo la siguiente sintaxis:
		 * tamaño del arreglo = cantidad de Objetos 
		 * cada elemento en valor = cantidad de columnas por objeto
		 */

		int[][]		obj = {
				{0}, // labels
				{0}, // texto fijo
				{1,12,12,0}, // grupo de check box
				{0}}; // boton

		
		// Check box names in the same order as their rows in parObj.
		String[][] 	nomObj = {
				null,//labels
				null,//texto fijo
				{"eticonf","chkborrar","chkdecimales"}, //check
				null}; //boton


		// formato:  posición, px, py, "F" , tamaño letra, texto
		String[][][] parObj = {
				null,//labels
				null,//texto fijo
				{
					{"0","0","2","1",si,textos[0][id]},
					{"0","1","2","1",si,textos[1][id],"true", textos[2][id]},
					{"0","2","2","1",si,textos[3][id],"true", textos[4][id]},
				},//check
				null}; //boton
		
		// Five action slots, of which only slot 4, the window actions, is filled.
		String[][][] 	acc = new String[5][][];

		//Seteo parámetros de la acción:
		String[][]		pnets = new String[2][];
		// The action names the class and the method as strings, so renaming either one breaks the
		// button without a compile error.
		pnets[0]  = new String[] {"lormeRixArchivo", "importarDesdePRONETplus", ""};
		// pnets has room for two entries, and only the first, the import action, is set.
		acc[4] = pnets;
		
		// General options: the title, 2 as text, two "0" values and no help link.
		String[] opcGen = new String[5];
		opcGen[0] = titulo;
		opcGen[1] = String.valueOf(2);
		opcGen[2] = "0";
		opcGen[3] = "0";
		opcGen[4] = "";

		// This constructor takes the names in nomObj. importarDesdePRONETplus reads "chkborrar"
		// and "chkdecimales" by those names, so the names here must stay in step with those reads.
		// The last argument is true, as in the other import dialogs.
		new GuiGenerica(Ventana.frame,id,obj,nomObj,parObj,null,acc,opcGen,true);
	}

/**
 * Imports sections, families, PLUs and recipes from a fixed-width PRONET PLUS text file. It also
 * drives the dialog that pulls the same kind of data from a configured device.
 */
    /**
     * Read once when the class is loaded, so a later change to Idiomas.IDIOMA does not reach id.
     * Every text table here uses id as its language column, which is 0 to 2 in TXT_ESTARISTICA.
     */
    
    //#############################################################################################
    //------------------------------------------------------------------------ IMPORTAR PRONET PLUS
    //#############################################################################################
    
    public static void importarDesdePRONETplus(GuiGenerica gui, int entidad, String parametro)
    {
        // This handler uses the dialog signature, but entidad and parametro are not used. It opens
        // a file chooser, imports each line according to its three-letter prefix, and then shows a
        // dialog with a count for each type.
        GuiInterfaces fc = new GuiInterfaces();
        // The chooser opens in the language id selects with null as its third argument. The path
        // is read back from the same GuiInterfaces object.
        fc.seleccionarArchivo(Ventana.frame, id, null);
        String arc = fc.obtenerArchivoSeleccionado();
        // An empty path ends the method without deleting or importing anything.
        if (arc.length() > 0) {
            //Borrar las Secciones, Familias, PLUs, Sec por Equipo, Textos Libres y Recetas si se selecciona en el gui
            if (gui.isSelected(2, "chkborrar")) {
                // The deletes run in this order before the file is read, so if the file yields
                // nothing these tables stay empty.
                String sql = "DELETE FROM Secciones";
                cx.eliminarSql(sql);
                sql = "DELETE FROM Familias";
                cx.eliminarSql(sql);
                sql = "DELETE FROM PLUs";
                cx.eliminarSql(sql);
                sql = "DELETE FROM SecEquipos";
                cx.eliminarSql(sql);
                sql = "DELETE FROM TextosLibres";
                cx.eliminarSql(sql);
                sql = "DELETE FROM Recetas3600";
                cx.eliminarSql(sql);
            }
            //Si se selecciona, los precios del archivo se toman con dos decimales
            int divisor = 1;
            // With this option on, a price field "01250" becomes 12.5; with it off, it becomes
            // 1250.0. The tare never uses this divisor.
            if (gui.isSelected(2, "chkdecimales")) {
                // Prices are divided by this value, so the default of 1 keeps the file's digits as
                // whole units.
                divisor = 100;
            }
            // These counters rise only after an insert call returns. Lines with any other prefix
            // are not counted anywhere.
            int sec = 0;
            // These counters feed both the log line and the summary window.
            int fam = 0;
            int plu = 0;
            int rec = 0;
            // total is the index of the last line, not the count. A 120-line file gives 119, and
            // the inclusive loop reads lines 0 to 119. If the count is 0, total is -1 and no line
            // is read.
            int total = ComArchivo.contarLineasArchivo(arc, 1, 0)-1;
            // The upper bound is inclusive because total already holds the last index.
            for(int i = 0; i<=total;i++){
                // The same index is given as start and end, so exactly one line comes back.
                String registro = ComArchivo.leerArchivo(arc, i, i);
                // tabla is the lookup key, rebuilt for each record type.
                String[][] tabla = null;
                // Any exception in a line drops the rest of that line silently, and the loop moves
                // on. This includes a line shorter than the columns it reads and a price that is
                // not a number. Inserts already made for that line stay, so a PLU line that fails
                // at the price columns still leaves its recipe rows behind.
                try {
                    // The prefix test ignores case, so "sec" matches too. A line shorter than
                    // three characters throws here, and the catch skips it.
                    if (registro.substring(0,3).equalsIgnoreCase("SEC")) {
                        // This is the lookup key for insertarModificar. Its rows hold the column
                        // name, the type, an empty field and the value, each in column 0, and an
                        // all-null row closes it. The section code is columns 4-5.
                        tabla = new String[][]{
                                    {"codSeccion", null},           //0
                                    {"INT", null},                  //1
                                    {"", null},                     //2
                                    {registro.substring(4,6), null},//3 
                                    new String[2]                   //4
                                };
                        // Section rows take only the code and the description from the file.
                        // Prices, taxes and the image get "0" and both flags get "false".
                        String[] tablaA = new String[]{
                                    "codSeccion",                   //0
                                    "dscSeccion",                   //1
                                    "precioDefault",                //2
                                    "precioMaximo",                 //3
                                    "codIVA",                       //4
                                    "codImpInterno",                //5
                                    "unico",                        //6
                                    "negativo",                     //7
                                    "codImagen",                    //8
                                    null                            //9
                                };
                        String[] tablaB = new String[]{
                                    "INT",                          //0
                                    "STRING",                       //1
                                    "DEC",                          //2
                                    "DEC",                          //3
                                    "INT",                          //4
                                    "INT",                          //5
                                    "BOO",                          //6
                                    "BOO",                          //7
                                    "INT",                          //8
                                    null                            //9
                                };
                        // The description is columns 7 to 22, trimmed.
                        String[] tablaC = new String[]{
                                    registro.substring(4,6),        //0
                                    registro.substring(7,23).trim(),//1
                                    "0",                            //2
                                    "0",                            //3
                                    "0",                            //4
                                    "0",                            //5
                                    "false",                        //6
                                    "false",                        //7
                                    "0",                            //8
                                    null                            //9
                                };
                        // The four arrays are parallel by index: names, types, values, and a
                        // fourth of the same length left all null. Each list ends with null at the
                        // same index. A column added to one must be added at the same position in
                        // the others, with all lengths raised together.
                        String[][] datos = new String[][]{tablaA, tablaB, tablaC, new String[10]};

                        // Sections and families pass false as the last argument, while the recipe
                        // and PLU inserts pass debug.
                        cx.insertarModificar("Secciones", tabla, datos, false);
                        sec++;
                    }
                    // In FAM lines the family code comes first (columns 4-5) and the section code
                    // second (columns 7-8). The key and the stored row put the section first, so
                    // the substrings appear in swapped order. The description is columns 10-25,
                    // trimmed.
                    if (registro.substring(0,3).equalsIgnoreCase("FAM")) {
                        // The key has two pairs, section first and family second, and an all-null
                        // row at index 8 closes it.
                        tabla = new String[][]{
                                    {"codSeccion", null},           //0
                                    {"INT", null},                  //1
                                    {"", null},                     //2
                                    {registro.substring(7,9), null},//3 
                                    {"codFamilia", null},           //4
                                    {"INT", null},                  //5
                                    {"", null},                     //6
                                    {registro.substring(4,6), null},//7 
                                    new String[2]                   //8
                                };
                        String[] tablaA = new String[]{
                                    "codSeccion",                   //0
                                    "codFamilia",                   //1
                                    "dscFamilia",                   //2
                                    "codImagen",                    //3
                                    null                            //4
                                };
                        String[] tablaB = new String[]{
                                    "INT",                          //0
                                    "INT",                          //1
                                    "STRING",                       //2
                                    "INT",                          //3
                                    null                            //4
                                };
                        String[] tablaC = new String[]{
                                    registro.substring(7,9),        //0
                                    registro.substring(4,6),        //1
                                    registro.substring(10,26).trim(),//2
                                    "0",                            //3
                                    null                            //4
                                };
                        String[][] datos = new String[][]{tablaA, tablaB, tablaC, new String[5]};

                        // The family row is stored with the section and family codes taken from
                        // their swapped positions in the line.
                        cx.insertarModificar("Familias", tabla, datos, false);
                        fam++;
                    }
                    // A PLU line is read up to column 264, so shorter lines throw and are skipped.
                    // The PLU number is columns 4-8.
                    if (registro.substring(0,3).equalsIgnoreCase("PLU")) {
                        //Insertar los registros de las recetas y agregar las novedades
                        String rc = "0";
                        // rc stays "0" unless the first text block has content, and it becomes the
                        // PLU's codReceta below.
                        String[] partes = new String[4];
                        // These are four 46-character text blocks, each separated by one column.
                        // They are trimmed, so an all-blank block counts as empty.
                        partes[0] = registro.substring(39,85).trim();
                        partes[1] = registro.substring(86,132).trim();
                        partes[2] = registro.substring(133,179).trim();
                        partes[3] = registro.substring(180,226).trim();
                        // Each non-empty block is added, and generarNovedad is called with the
                        // block position 1 to 4 as the second value. Blocks after an empty one are
                        // still processed.
                        for (int a=0; a < partes.length; a++){
                            if (partes[a].length() > 0) {
                                // Each block is keyed by the PLU number and its position, so a PLU
                                // with text in blocks 1 and 3 gets rows (n, 1) and (n, 3).
                                String[] datos = new String[]{
                                            registro.substring(4,9),(a+1)+"",partes[a]
                                        };
                                // Stored as entity 5 with true and the debug flag.
                                ModeloDeDatos.agregarRegistro(Ventana.frame,cx,id,5, datos, true, debug);
                                datos = new String[]{
                                            registro.substring(4,9),(a+1)+"","0"
                                        };
                                // The novelty uses the same key with "0" in place of the text,
                                // after the values 10 and 5.
                                ModeloDeDatos.generarNovedad(cx,10, 5, datos, "", debug);
                            }
                        }
                        // A Recetas3600 row and the codReceta link are made only when the first
                        // block has text. If only later blocks have text, they are still added
                        // above, but the PLU keeps codReceta "0".
                        if (partes[0].length() > 0) {
                            // codReceta takes the PLU number, so each PLU gets its own recipe row.
                            rc = registro.substring(4,9);
                            // Lookup key for Recetas3600, with codReceta as its only column.
                            String[][] filas = new String[][]{
                                        {"codReceta", null},            //0
                                        {"INT", null},                  //1
                                        {"", null},                     //2
                                        {registro.substring(4,9), null},//3
                                        new String[2]                   //4
                                    };
                            String[] tab1 = new String[]{
                                        "codReceta",
                                        "parrafo1",
                                        "parrafo2",
                                        "parrafo3",
                                        null
                                    };
                            String[] tab2 = new String[]{
                                        "INT",
                                        "STRING",
                                        "STRING",
                                        "STRING",
                                        null
                                    };
                            // All four blocks go into parrafo1, separated by a space; parrafo2 and
                            // parrafo3 are left empty.
                            String[] tab3 = new String[]{
                                        registro.substring(4,9),
                                        (partes[0]+" "+partes[1]+" "+partes[2]+" "+partes[3]).trim(),
                                        "",
                                        "",
                                        null
                                    };
                            String[][] datosRec = new String[][]{tab1, tab2, tab3, new String[5]};
                            // The recipe insert passes debug, like the PLU insert below.
                            cx.insertarModificar("Recetas3600", filas, datosRec, debug);
                            rec++;
                        }
                        // The PLU key is nroPLU, from columns 4 to 8.
                        tabla = new String[][]{
                                    {"nroPLU", null},               //0
                                    {"INT", null},                  //1
                                    {"", null},                     //2
                                    {registro.substring(4,9), null},//3 
                                    new String[2]                   //4
                                };
                        // Prices are read from columns 236-240 and 242-246. Double.valueOf throws
                        // on non-numeric text, which drops the line. String.valueOf keeps a
                        // trailing ".0", as in "1250.0".
                        String precio1 = String.valueOf(Double.valueOf(registro.substring(236,241)).doubleValue()/divisor);
                        String precio2 = String.valueOf(Double.valueOf(registro.substring(242,247)).doubleValue()/divisor);
                        // The tare in columns 248-252 is always divided by 1000, so "00250" gives
                        // 0.25. It is stored as taraPublico, while taraPreempaque stays "0".
                        String tara = String.valueOf(Double.valueOf(registro.substring(248,253)).doubleValue()/1000);                        
                        // Column names for the PLU row. tablaB and tablaC below follow the same 39
                        // positions, each closed by null at index 38.
                        String tablaA[] = new String[]{
                                    "nroPLU",                       //0
                                    "codSeccion",                   //1
                                    "codFamilia",                   //2
                                    "nomPLU",                       //3
                                    "dscPLU",                       //4
                                    "codPLU",                       //5
                                    "tpoPLU",                       //6
                                    "valorFijo",                    //7
                                    "precio",                       //8
                                    "precioAlt",                    //9
                                    "precioAnterior",               //10
                                    "impuesto1",                    //11
                                    "impuesto2",                    //12
                                    "taraPreempaque",               //13
                                    "taraPublico",                  //14
                                    "codEtiqueta",                  //15
                                    "codReceta",                    //16
                                    "codNutricional",               //17
                                    "vencimiento",                  //18
                                    "nroPLUasociado",               //19
                                    "imprimirEnv",                  //20
                                    "codImagen",                    //21
                                    "dec1",                         //22
                                    "dec2",                         //23
                                    "dec3",                         //24
                                    "str1",                         //25 
                                    "str2",                         //26 
                                    "str3",                         //27
                                    "activo",                       //28 
                                    "stock",                        //29 
                                    "codIVA",                       //30 
                                    "codImpInterno",                //31 
                                    "unico",                        //32 
                                    "negativo",                     //33 
                                    "abierto",                      //34
                                    "ptoRep",                       //35
                                    "ACTIVODS",                     //36
                                    "OFERTA",                       //37
                                    null                            //38
                                };
                        String tablaB[] = new String[]{
                                    "INT",                          //0
                                    "INT",                          //1
                                    "INT",                          //2
                                    "STRING",                       //3
                                    "STRING",                       //4
                                    "STRING",                       //5
                                    "STRING",                       //6
                                    "DEC",                          //7
                                    "DEC",                          //8
                                    "DEC",                          //9
                                    "DEC",                          //10
                                    "DEC",                          //11
                                    "DEC",                          //12
                                    "DEC",                          //13
                                    "DEC",                          //14
                                    "INT",                          //15
                                    "INT",                          //16
                                    "INT",                          //17
                                    "INT",                          //18
                                    "INT",                          //19
                                    "INT",                          //20
                                    "INT",                          //21
                                    "DEC",                          //22
                                    "DEC",                          //23
                                    "DEC",                          //24
                                    "STRING",                       //25
                                    "STRING",                       //26
                                    "STRING",                       //27 
                                    "BOO",                          //28
                                    "DEC",                          //29
                                    "INT",                          //30
                                    "INT",                          //31
                                    "BOO",                          //32
                                    "BOO",                          //33
                                    "BOO",                          //34
                                    "DEC",                          //35
                                    "BOO",                          //36
                                    "BOO",                          //37
                                    null                            //38
                                };
                        // Section and family codes come from columns 260-261 and 263-264. dscPLU
                        // repeats the first text block, and codEtiqueta is the single character at
                        // column 10.
                        String tablaC[] = new String[]{
                                    registro.substring(4,9),        //0
                                    registro.substring(260,262),    //1
                                    registro.substring(263,265),    //2
                                    registro.substring(12,38).trim(),//3
                                    registro.substring(39,85).trim(),//4
                                    registro.substring(227,232),    //5
                                    registro.substring(233,234),    //6
                                    "0",                            //7
                                    precio1,                        //8
                                    precio2,                        //9
                                    "0",                            //10
                                    "0",                            //11
                                    "0",                            //12
                                    "0",                            //13
                                    tara,                           //14
                                    registro.substring(10,11),      //15
                                    rc,                             //16
                                    "0",                            //17
                                    registro.substring(256,259),    //18
                                    "0",                            //19
                                    "0",                            //20
                                    "0",                            //21 
                                    "0",                            //22
                                    "0",                            //23
                                    "0",                            //24
                                    "",                             //25
                                    "",                             //26
                                    "",                             //27
                                    "true",                         //28
                                    "0",                            //29
                                    "0",                            //30
                                    "0",                            //31
                                    "false",                        //32
                                    "false",                        //33
                                    "false",                        //34
                                    "0",                            //35
                                    "false",                        //36
                                    "false",                        //37   
                                    null                            //38
                                };
                        // The fourth array has 39 slots, one per name position including the
                        // closing null.
                        String[][] datos = new String[][]{tablaA, tablaB, tablaC, new String[39]};
                        
                        // The counter rises as soon as this call returns, whatever the call did.
                        cx.insertarModificar("PLUs", tabla, datos, debug);
                        plu++;
                    }
                } catch (Exception e) {}
            }     
            // The import dialog closes after the last line and before the summary opens.
            gui.dispose();  
            // This is set even when no line was imported.
            ModeloDeDatos.seHizoImportacion = true;
            // The logged total is the sum of the four counters. For example, 2 sections, 5
            // families, 40 PLUs and 10 recipes log 57.
            ModeloDeDatos.log.info("Se importaron "+(sec+fam+plu+rec)+" registros desde Pronet PLUS con "+sec+" secciones, "+fam+" familias, "+plu+" PLUs y "+rec+" recetas.");
            
            // Rows are texts and columns are languages, so [row][id] selects the language. Row 0
            // is the dialog title.
            String[][] TXT_ESTARISTICA= {
                { "Estad\u00edsticas de importaci\u00f3n", "Statistics of import" ,"Estat\u00edsticas de importa\u00e7\u00e3o"},
                { "Cantidad de departamentos importados", "Department imported","Quantidade de departamentos importados"},
                { "Cantidad de familias importadas","Families imported","Quantidade de fam\u00edlias importadas"},
                { "Cantidad de PLU's importados", "PLU's imported","Quantidade de PLU\u2019s importados"},
                { "Cantidad de recetas importadas","Prescription imported","Quantidade de receitas importadas"},
                { "Total","Total","Total"}
            };

            // Summary layout: slot 1 holds one control of type 11 and slot 2 ten of type 1,
            // matching the image row and the ten rows of comp. Each list ends with 0.
            int[][] tipos = new int[4][];
            tipos[0] = new int[1];
            tipos[1] = new int[2];
            tipos[1][0] = 11;
            tipos[2] = new int[11];
            tipos[2][0] = 1;
            tipos[2][1] = 1;
            tipos[2][2] = 1;
            tipos[2][3] = 1;
            tipos[2][4] = 1;
            tipos[2][5] = 1;
            tipos[2][6] = 1;
            tipos[2][7] = 1;
            tipos[2][8] = 1;
            tipos[2][9] = 1;
            
            tipos[3] = new int[1];

            // Info image at the top left, 32 by 32, with "false" as its last value.
            String circulo[][] = { {"0","0","1","3","0",GuiGenerica.IMG_INFO,"32","32","false"}};
            // The Total row adds the four counters, which count saved records, not file lines.
            String[][] comp = { 
                {"0","0","1","1","0",TXT_ESTARISTICA[1][id]},
                {"1","0","1","1","0",sec+""},
                {"0","1","1","1","0",TXT_ESTARISTICA[2][id]},
                {"1","1","1","1","0",fam+""},
                {"0","2","1","1","0",TXT_ESTARISTICA[3][id]},
                {"1","2","1","1","0",plu+""},
                {"0","3","1","1","0",TXT_ESTARISTICA[4][id]},
                {"1","3","1","1","0",rec+""},
                {"0","5","1","1","0",TXT_ESTARISTICA[5][id],null,"BOLD",null},
                {"1","5","1","1","0",(sec+fam+plu+rec)+"",null,"BOLD",null}

            };
            // Slots 0 and 3 stay null, slot 1 holds the image and slot 2 the counts.
            String[][][] grid = new String[4][][];
            grid[1] = circulo;
            grid[2] = comp;
            // Title from row 0 in the current language, 1 as text, two "0" values and no help
            // link.
            String[] opcGen = {TXT_ESTARISTICA[0][id],1+"","0","0",""};
            // Built with no names and no actions, so the summary window has no handlers in this
            // class.
            new GuiGenerica(Ventana.frame, id, tipos, grid, null, null, opcGen, false);
        }
    }
    
    
    //#############################################################################################
    //------------------------------------------------------------------------ INFO DESDE EQUIPO I
    //#############################################################################################  
    
    public static void instanciarImportadorDesdeEquipo(String titulo)
    {
        // Builds the dialog that picks a device and can optionally clear local data before pulling
        // the device's information. xId selects row 5 of Idiomas.TXT_ARC and TTT_ARC.
        int xId = 5;  
        // Refreshed first, so cantEquipos and the combo below come from the same update.
        Equipos.actualizarEquipos();
        // With no devices, the validation message below is shown and no dialog opens.
        if (Equipos.cantEquipos > 0) {
            // The third dimension is sized by cantEquipos, but [0][0] is replaced by the combo
            // array returned below.
            Object[][][] objRel = new Object[1][1][Equipos.cantEquipos];
            // Device combo by description. aceptarImportadorDesdeEquipo maps the selected index
            // back through Equipos.equiposPorDsc.
            objRel[0][0] = Equipos.cargarComboPorDescripcion();
            // Layout codes: slot 2 lists an image (11), three captions (1), the device combo (7)
            // and a check box (12), closed by 0 at index 6. The six rows of comp follow the same
            // order.
            int[][] tipos = new int[4][];
            tipos[0] = new int[1];
            tipos[1] = new int[1];
            tipos[2] = new int[7];
            tipos[2][0] = 11;
            tipos[2][1] = 1;
            tipos[2][2] = 1;
            tipos[2][3] = 1;
            tipos[2][4] = 7;
            tipos[2][5] = 12;
            tipos[3] = new int[1];

            // Row 0 is the warning image, row 1 the bold heading, row 2 a blank spacer, row 3 the
            // device caption, row 4 the combo with its hint, and row 5 the wipe check box, which
            // starts as "false".
            String[][] comp = { 
                {"0","0","1","1",si,GuiGenerica.IMG_ATENCION,"32","32","false"},
                {"1","0","1","1",si,Idiomas.TXT_ARC[xId][0][id],null,"BOLD","14"},
                {"0","1","1","1",si," ",null,"BOLD","14"},
                {"0","2","1","1",si,Idiomas.TXT_ARC[xId][1][id]},
                {"1","2","1","1",si,"",Idiomas.TTT_ARC[xId][1][id]},
                {"0","3","2","1",si,Idiomas.TXT_ARC[xId][2][id],"false",Idiomas.TTT_ARC[xId][2][id]}
            };
            // Only slot 2 carries rows.
            String[][][] grid = new String[4][][];
            grid[2] = comp;
            String[][][] acc = new String[5][][];
            String[][] gAcc = new String[4][];
            // These entries name handler methods by class and method string, so renaming
            // aceptarImportadorDesdeEquipo or cancelarImportadorDesdeEquipo, or changing their
            // (GuiGenerica, int, String) signature, breaks the dialog buttons without a compile
            // error. Entries 1 and 2 both route to the cancel handler.
            gAcc[0] = new String[]{"lormeRixArchivo","aceptarImportadorDesdeEquipo",""}; 
            gAcc[1] = new String[]{"lormeRixArchivo","cancelarImportadorDesdeEquipo",""}; 
            gAcc[2] = new String[]{"lormeRixArchivo","cancelarImportadorDesdeEquipo",""}; 
            // acc has five slots, and only slot 4 is filled.
            acc[4] = gAcc;
            // The language number picks the help page; for example, id 1 gives
            // Ayuda_ImportarEquipos_1.html under PATH_SISTEMA.
            String infoURL = "file:///"+UtlGeneral.PATH_SISTEMA+"/Ayuda/Ayuda_ImportarEquipos_"+id+".html";
            // Title, 3 and 2 as text, "0", and the help page that matches the language.
            String[] opcGen = {titulo,3+"",2+"","0",infoURL};
            // objRel carries the combo contents. The final true matches the other import dialogs.
            new GuiGenerica(Ventana.frame, id, tipos, grid, objRel, acc, opcGen, true);
        
        } else {
            // Shown instead of the dialog when no device is configured.
            GuiMensajes.abrirMensajeValidacion(Ventana.frame,Idiomas.IDIOMA,Idiomas.VALIDAR[13][Idiomas.IDIOMA],null);
        } 
    }
    
    /**
     * Handler for both cancel entries. It closes the dialog without touching any table.
     */
    public static void cancelarImportadorDesdeEquipo(GuiGenerica gui, int entidad, String parametro)
    {
        // Disposing the window is the only effect, and no argument is read.
        gui.dispose();
    }
    
    /**
     * Handler for the accept entry. The checkbox at (2, 0) is the optional wipe; the import from
     * the device runs either way.
     */
    public static void aceptarImportadorDesdeEquipo(GuiGenerica gui, int entidad, String parametro)
    {
        // Index 0 is the only check box in this dialog.
        if (gui.isSelected(2, 0)) {
            // Sections with codSeccion 1 or lower survive this wipe, unlike the file import, which
            // deletes every section. TeclasDirectas and Novedades are also cleared here.
            String sql = "DELETE FROM Secciones WHERE codSeccion > 1";
            // The deletes run before the device is contacted, so a failed request leaves these
            // tables empty.
            cx.eliminarSql(sql);
            sql = "DELETE FROM Familias";
            cx.eliminarSql(sql);
            sql = "DELETE FROM SecEquipos";
            cx.eliminarSql(sql);
            sql = "DELETE FROM TextosLibres";
            cx.eliminarSql(sql);
            sql = "DELETE FROM Recetas3600";
            cx.eliminarSql(sql);
            sql = "DELETE FROM PLUs";
            cx.eliminarSql(sql);
            sql = "DELETE FROM TeclasDirectas";
            cx.eliminarSql(sql);
            sql = "DELETE FROM Novedades";
            cx.eliminarSql(sql);
        }
        // The combo's selected index is used directly as a row of Equipos.equiposPorDsc, so the
        // combo filled by cargarComboPorDescripcion must list devices in the same order as that
        // array. The device code in column 0 is passed through adaptarCantidadCaracteres with
        // length 2 and "INT" before the request.
        lormeRixComunicacion.obtenerInfoDesdeEquipo(UtlGeneral.adaptarCantidadCaracteres(Equipos.equiposPorDsc[gui.getIndiceCombo(2, 0)][0],2,"INT"));
        // Any exception from closing the direct-keys window is ignored, so the log, flag and
        // dispose below still run.
        try { TeclasDirectas.cerrarVentana(); } catch (Exception e) {};
        // Logged after the request returns, whatever it brought back.
        ModeloDeDatos.log.info("Se import\u00f3 informaci\u00f3n desde equipo configurado");
        // Set once obtenerInfoDesdeEquipo returns, whatever it imported.
        ModeloDeDatos.seHizoImportacion = true;
        // The dialog closes last, after the flag is set.
        gui.dispose();
    }  
            
    


    /**
     * This value is read once, when the class is initialized. Code that reads Idiomas.IDIOMA
     * directly sees the current value instead.
     */

    public static void instanciarImportadorAuraUSB(String titulo) {
        // Opens a file chooser for the backup file in the language id selects.
        GuiInterfaces selArc = new GuiInterfaces();
        selArc.seleccionarArchivo(Ventana.frame, id, null);
        String nombreArchivo = selArc.obtenerArchivoSeleccionado();
        // A cancelled chooser returns an empty path, and the method does nothing further.
        if (nombreArchivo.length() > 0) {
            // Deletion runs before the backup file is read, so the cleared tables stay empty if
            // reading or importing fails afterwards. The totals tables are cleared together with
            // the PLUs they refer to.
            GuiInterfaces.hacerPregunta(Ventana.frame, id, "¿Desea eliminar todos los PLU y teclas directas antes de continuar?");
            // Only a yes answer deletes. Any other answer keeps the tables and imports on top of
            // them.
            if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI) {
                String query = "DELETE FROM PLUs";
                cx.eliminarSql(query);
                query = "DELETE FROM TotalesPLU";
                cx.eliminarSql(query);
                query = "DELETE FROM TotalesPLUParcial";
                cx.eliminarSql(query);
                query = "DELETE FROM TotalesPLUTurnos";
                cx.eliminarSql(query);
                query = "DELETE FROM TotalesVendedor";
                cx.eliminarSql(query);
                query = "DELETE FROM TeclasDirectas";
                cx.eliminarSql(query);
            }
            // Maps each section key to its numbered entries.
            HashMap<String, HashMap<Integer, Object>> InfoBackup;
            // The result must contain the keys "CONF", "PLUS" and "TDRS". A missing key makes the
            // first get() on it throw NullPointerException.
            InfoBackup = AuraBackup_2.ImportarBackupFile(nombreArchivo, "");
            Configuracion conf = null;
            String update = "";
            String valor;
            int cantPar = 0;
            // The configuration is entry 1 of the CONF map. If that entry is absent, conf is null
            // and the first getter call throws NullPointerException before any parameter is
            // written.
            conf = (Configuracion) (InfoBackup.get("CONF").get(1));
            {

                // Single quotes are doubled so the values stay inside their SQL literals
                update = "UPDATE Empresas SET dscEmpresa = '" + conf.getNombreEmpresa().trim().replace("'", "''") + "', dirEmpresa = '" + conf.getDireccionEmpresa().trim().replace("'", "''") + "' " + "WHERE codEmpresa = 1";
                // cantPar feeds the parameter count and the total shown in the summary dialog.
                cx.modificar(update, true);
                // Counted after the company update, which passes true as its second argument.
                cantPar++;

                // A second increment follows before any parameter write. With the ten writes after
                // it, cantPar ends at 12 on every run through this block.
                cantPar++;
                // Every parameter in this block is stored for user 0 in group 150.
                int usuario = 0;

                valor = String.valueOf(conf.getBrilloDisplay());
                // Each setting goes to group 150 under its own code.
                ModeloDeDatos.cargarParametro(cx, 150, 51, usuario, valor);

                cantPar++;

                valor = String.valueOf(conf.getClaveProgramacion());
                ModeloDeDatos.cargarParametro(cx, 150, 91, usuario, valor);
                cantPar++;
                // Only the listed times map to a code: 120 gives "1", 240 gives "2", 1200 gives
                // "3" and 2400 gives "4". Any other value, including 0, stores "0".
                valor = "0";
                switch (conf.getTiempoBajoConsumo()) {
                    case 120:
                        valor = "1";
                        break;
                    case 240:
                        valor = "2";
                        break;
                    case 1200:
                        valor = "3";
                        break;
                    case 2400:
                        valor = "4";
                        break;
                    default:
                        break;
                }

                // Stores the code chosen by the switch above.
                ModeloDeDatos.cargarParametro(cx, 150, 95, usuario, valor);
                cantPar++;

                valor = String.valueOf(conf.getTipoImpresorSeteado());
                ModeloDeDatos.cargarParametro(cx, 150, 100, usuario, valor);

                cantPar++;

                valor = String.valueOf(conf.getDigitosInicioPesables());
                ModeloDeDatos.cargarParametro(cx, 150, 150, usuario, valor);
                cantPar++;

                valor = String.valueOf(conf.getDigitosInicioPesablesPlt());
                ModeloDeDatos.cargarParametro(cx, 150, 152, usuario, valor);
                cantPar++;

                // Boolean settings are stored as "1" for true and "0" for false.
                valor = "0";
                if (conf.isPesoEnCodBarPesables()) {
                    valor = "1";
                }
                ModeloDeDatos.cargarParametro(cx, 150, 155, usuario, valor);
                cantPar++;

                valor = String.valueOf(conf.getDigitosInicioNoPesables());
                ModeloDeDatos.cargarParametro(cx, 150, 160, usuario, valor);
                cantPar++;

                valor = "0";
                if (conf.isUnidadesEnCodBarNoPesables()) {
                    valor = "1";
                }
                ModeloDeDatos.cargarParametro(cx, 150, 165, usuario, valor);
                cantPar++;

                valor = String.valueOf(conf.getFormatoCodBar());
                ModeloDeDatos.cargarParametro(cx, 150, 170, usuario, valor);
                cantPar++;

                // Both parameter sets are reloaded only after every write above, so these calls
                // must stay after the last cargarParametro.
                ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
                // instanciarParametrosiTegra runs after instanciarParametros, as in every save
                // handler in this class.
                ModeloDeDatos.instanciarParametrosiTegra(cx);
            }

            // plu holds the entry being converted.
            PLU plu = null;
            String dato[] = null;
            // cantPLUs counts only the entries that reach agregarRegistro.
            int cantPLUs = 0;
            // The loop runs from 1 to size() and checks each key, so it assumes the keys are
            // consecutive from 1. With sparse keys such as {1, 5}, size() is 2 and key 5 is never
            // visited.
            for (int i = 1; i <= InfoBackup.get("PLUS").size(); i++) {
                // Keys absent within 1 to size() are skipped.
                if (InfoBackup.get("PLUS").containsKey(i)) {
                    plu = (PLU) (InfoBackup.get("PLUS").get(i));
                    // Entries whose text is empty, or whose name is null or empty, are skipped and
                    // not counted.
                    if (!plu.toString().equalsIgnoreCase("")) {
                        if (plu.getNombre() != null && plu.getNombre().length() > 0) {
                            // The row length comes from entity 9's model, the same entity
                            // agregarRegistro receives below. It must be at least 37 because index
                            // 36 is filled.
                            dato = new String[Integer.parseInt(ModeloDeDatos.ModeloEntidades[9][2])];
                            // The memory number becomes slot 0 and the device code slot 5, both as
                            // text.
                            dato[0] = String.valueOf(plu.getNumeroMemoria());
                            // Slots 1 and 2 are fixed at "1" and "0" for every imported PLU.
                            dato[1] = "1";
                            dato[2] = "0";
                            dato[3] = plu.getNombre();
                            dato[4] = "";
                            dato[5] = String.valueOf(plu.getCodigo());
                            // Weighable PLUs keep "P", and the others are switched to "N" just
                            // below.
                            dato[6] = "P";
                            if (!plu.isPesable()) {
                                dato[6] = "N";
                            }
                            // The cast to double avoids integer division. If the divisor is 100, a
                            // stored price of 12345 becomes "123.45" and 1500 becomes "15.0".
                            dato[8] = String.valueOf((double) plu.getPrecio() / UtlGeneral.obtenerCantidadDecimales());
                            dato[9] = "0";
                            dato[10] = "0";
                            dato[11] = "0";
                            dato[12] = "0";
                            dato[13] = "0";
                            // The tare is scaled the same way by the weight divisor. If the
                            // divisor is 1000, a tare of 250 becomes "0.25".
                            dato[14] = String.valueOf((double) plu.getTara() / ModeloDeDatos.decimalesUnidadPeso);
                            // Slot 15 is fixed at "1", and slot 18 takes the validity as text.
                            dato[15] = "1";
                            dato[16] = "0";
                            dato[17] = "0";
                            dato[18] = String.valueOf(plu.getValidez());
                            dato[19] = "0";
                            dato[29] = "0";
                            dato[31] = "0";
                            dato[32] = "0";
                            dato[33] = "false";
                            dato[34] = "false";
                            dato[35] = "0";
                            dato[36] = "0";
                            dato[30] = "0";
                            //Fecha de vigencia hasta
                            dato[24] = "0";

                            //Fecha de vigencia desde
                            dato[23] = "0";

                            //Tara en peso
                            dato[22] = "0";

                            //tara en unidades
                            dato[21] = "0";

                            //Oferta
                            dato[20] = "0";

                            //cant. de productos (Pack)
                            dato[7] = "0";
                            //CODIGO OFERTA
                            dato[27] = " ";
                            //codigo incremento
                            dato[26] = " ";
                            //codigo descuento
                            dato[25] = " ";
                            //Es piezas
                            dato[28] = "true";
                            // cantPLUs counts each row handed to agregarRegistro.
                            ModeloDeDatos.agregarRegistro(Ventana.frame, cx, id, 9, dato, true, false);
                            // Counted only after agregarRegistro returns.
                            cantPLUs++;
                        }
                    }
                }
            }

            // tdr holds the key being converted.
            TDR tdr = null;
            // cantTD counts the keys handed to agregarRegistro.
            int cantTD = 0;
            // This loop makes the same assumption of consecutive keys from 1 as the PLU loop, so
            // keys beyond size() are skipped.
            for (int i = 1; i <= InfoBackup.get("TDRS").size(); i++) {
                // Keys absent within 1 to size() are skipped, as in the PLU loop.
                if (InfoBackup.get("TDRS").containsKey(i)) {
                    tdr = (TDR) (InfoBackup.get("TDRS").get(i));
                    if (!tdr.toString().equalsIgnoreCase("")) {
                        // Every key gets the scale number from the configuration. The key code
                        // is the map's index; the memory number (the PLU it calls) fills column 4.
                        String datosTabla[] = new String[6];
                        datosTabla[0] = String.valueOf(conf.getNumeroBalanza());
                        datosTabla[1] = String.valueOf(i);
                        datosTabla[2] = "1";
                        datosTabla[3] = "5";
                        datosTabla[4] = String.valueOf(tdr.getNumeroMemoria());
                        datosTabla[5] = "0";
                        // Direct keys go to entity 12, the model row instanciarInfoParaImportacion
                        // uses for TeclasDirectas, with true and false as the last arguments.
                        ModeloDeDatos.agregarRegistro(Ventana.frame, cx, id, 12, datosTabla, true, false);
                        cantTD++;
                    }
                }
            }
            // Each row holds one text per language, indexed by Idiomas.IDIOMA, so that value must
            // be 0, 1 or 2.
            String TXT_ESTARISTICA[][] = {
                {"Estadísticas de importación", "Statistics of import", "Estatísticas de importação"},//0
                {"Cantidad de PLUs importados", "PLUs imported", "Quantidade de PLU'S importados"},//1
                {"Cantidad de teclas directas importadas", "Keys imported", "Quantidade de teclas diretas importadas"},//2
                {"Cantidad de parámetros importados", "Parameters imported", "Quantidade de parâmetros importados"},//3
                {"Total", "Total", "Total"}//4
            };
            // Each inner array holds one code per row of the matching parametros entry, closed by
            // 0. Row 2 has eight codes for the eight summary rows.
            int tamanos[][] = {{0}, {11, 0}, {1, 1, 1, 1, 1, 1, 1, 1, 0}, {0}};

            // Four slots: slot 1 takes the image and slot 2 the count rows.
            String parametros[][][] = new String[4][][];

            String[][] contenidosEtiquetas;
            // x points at slot 1 for the image row.
            int x = 1;

            contenidosEtiquetas = new String[][]{
                {"0", "0", "1", "3", "0", GuiGenerica.IMG_INFO, "32", "32", "false"}
            };
            parametros[x] = contenidosEtiquetas;

            // The last row totals PLUs, direct keys and parameters. For example, 10 + 4 + 12 shows
            // 26.
            contenidosEtiquetas = new String[][]{
                {"0", "0", "1", "1", "0", TXT_ESTARISTICA[1][Idiomas.IDIOMA]},
                {"1", "0", "1", "1", "0", String.valueOf(cantPLUs)},
                {"0", "3", "1", "1", "0", TXT_ESTARISTICA[2][Idiomas.IDIOMA]},
                {"1", "3", "1", "1", "0", String.valueOf(cantTD)},
                {"0", "4", "1", "1", "0", TXT_ESTARISTICA[3][Idiomas.IDIOMA]},
                {"1", "4", "1", "1", "0", String.valueOf(cantPar)},
                {"0", "6", "1", "1", "0", TXT_ESTARISTICA[4][Idiomas.IDIOMA], null, "BOLD", null},
                {"1", "6", "1", "1", "0", String.valueOf(cantPLUs + cantTD + cantPar), null, "BOLD", null}
            };
            // Grid rows 1, 2 and 5 are left empty, which spaces out the lines.
            parametros[2] = contenidosEtiquetas;

            // Title from row 0, 1 as text, two "0" values and no help link.
            String opcGenerales[] = {TXT_ESTARISTICA[0][Idiomas.IDIOMA], String.valueOf(1), "0", "0", ""};
            // No names and no actions are passed to this window.
            new GuiGenerica(Ventana.frame, Idiomas.IDIOMA, tamanos, parametros, null, null, opcGenerales, false);

        }
    }

    /**
     * Builds the CH01 import dialog. It holds a generic file path and a second file path, each
     * with a picker, five label rows, the delete and backup checks, and a backup folder with its
     * own picker. The save button stores the screen through guardarFormatoCH01, and the import
     * button runs importarDesdeFormatoCH01.
     */
    public static void instanciarImportadorDesdeFormatoCH01(String titulo) {
        // Texts by row and language. A row is picked by number in contenidosEtiquetas, and some
        // rows serve both as caption and as hint.
        String textos[][] = {
            {"Seleccione criterios de importación", "Select import parameters", "Selecione critérios de importação"},//0
            {"Borrar PLU´s y textos existentes?", "Delete PLU´s and text´s existing?", "Apagar PLU's e textos existentes?"},//1
            {"Seleccione si desea eliminar datos existentes", "", "Selecione se deseja eliminar dados existentes"},//2
            {"Arch.Generico", "Generic file", "Arq. Genérico"},//3
            {"Archivo donde se ubica los datos genericos para la importación con separador por caracteres |", "", "Arquivo onde se localiza os dados genéricos para a importação com separação por caracteres"},//4
            {"Seleccionar", "Select", "Selecionar"},//5
            {"Etiqueta TN S - 2 Etiquetas", "Label TN S - 2 Etiquetas", "Etiqueta TN S - 2 Etiquetas"},//6
            {"Ingrese la etiqueta por defecto", "Insert default label", "Insira a etiqueta padrão"},//7
            {"Guardar backup de cada importación", "Save backup after importation", "Salvar backup de cada importação"},//8
            {"Directorio", "Path", "Diretório"},//9
            {"Seleccionar ", "Select ", "Selecionar"},//10
            {"Etiqueta TN N", "Label TN N", "Etiqueta TN N"},//11
            {"Arch.Mettler", "Mettler file", "Arq. Mettler"},//12
            {"Archivo donde se ubica los datos de las Mettler Toledo para la importación con anchos fijos", "", "Arquivo onde se localiza os dados das Mettler Toledo para a importação com larguras fixas"},//13
            {"Seleccionar  ", "Select  ", "Selecionar"},//14
            {"Etiqueta TN S - 3 Etiquetas", "Label TN Y - 2 Etiquetas", "Etiqueta S  - 2 Etiquetas"},//15
            {"Etiqueta TN S Sin Logo", "Label TN Y Sin Logo", "Etiqueta TN S  Sin Logo"},//16
            {"Etiqueta TN S - 2 Etiq. 3 LOGOS", "Label TN Y - 2 Etiquetas - IMP", "Etiqueta TN S - 2 Etiquetas - IMP"},//17
        };
        // Row 2 holds 22 codes, one per row of contenidosEtiquetas below, in the same order and
        // closed by 0. Adding or removing a row means editing both.
        int tamanos[][] = {{0}, {0}, {1, 1, 6, 14, 1, 6, 14, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 12, 12, 1, 6, 14, 0}, {0}};

        // The 22 names match the 22 rows of parametros[2] one-to-one and in order.
        String nombresObjetos[][] = {null, null, {"eticonf", "etipath", "txtpath", "btopath", "etipathmettler", "txtpathmettler", "btopathmettler", "etietiqueta", "txtetiqueta", "etietiqueta3", "txtetiqueta3",
        "etietiqueta2", "txtetiqueta2", "etietiqueta4", "txtetiqueta4", "etietiqueta5", "txtetiqueta5", "chkborrar", "chkbackup", "etipath2", "txtpath2", "btopath2"}, null};
        // Only slot 2, chosen through x below, carries rows.
        String parametros[][][] = new String[4][][];

        // Title, 7 as text, two "0" values and no help link, the shape shared by the import
        // dialogs here.
        String opcGenerales[] = {titulo, String.valueOf(7), "0", "0", ""};
        String[][] contenidosEtiquetas;
        // x selects slot 2 for the rows.
        int x = 2;
        // The fifth column takes the values of si, no or noVi declared in this class.
        contenidosEtiquetas = new String[][]{
            {"0", "0", "2", "1", si, textos[0][id]},
            {"0", "2", "1", "1", si, textos[3][id]},
            {"1", "2", "1", "1", si, ModeloDeDatos.impCH01_path, "2", "40", textos[4][id]},
            {"2", "2", "1", "1", si, textos[5][id], "120", "25", "lormeRixArchivo", "seleccionarArchivoImpCH01", textos[5][id]},

            {"0", "12", "1", "1", si, textos[12][id]},
            {"1", "12", "1", "1", si, ModeloDeDatos.impCH01_path_mettler, "2", "40", textos[13][id]},
            {"2", "12", "1", "1", si, textos[14][id], "120", "25", "lormeRixArchivo", "seleccionarArchivoImpCH01Mettler", textos[14][id]},

            {"0", "14", "1", "1", noVi, textos[6][id]},
            {"1", "14", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_doble, textos[7][id], "4"},

            {"0", "15", "1", "1", noVi, textos[15][id]},
            {"1", "15", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_triple, textos[15][id], "4"},

            {"0", "16", "1", "1", noVi, textos[17][id]},
            {"1", "16", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_doble_2, textos[7][id], "4"},
            {"0", "17", "1", "1", noVi, textos[16][id]},
            {"1", "17", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_sin_logo, textos[16][id], "4"},

            {"0", "18", "1", "1", noVi, textos[11][id]},
            {"1", "18", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_simple, textos[11][id], "4"},
            {"0", "20", "2", "1", si, textos[1][id], String.valueOf(ModeloDeDatos.impCH01_borrarDatos), textos[2][id]},
            {"0", "22", "2", "1", si, textos[8][id], String.valueOf(ModeloDeDatos.impCH01_backup), textos[8][id]},
            {"0", "23", "1", "1", si, textos[9][id]},
            {"1", "23", "1", "1", no, ModeloDeDatos.impCH01_path_backup, "2", "40", ""},
            {"2", "23", "1", "1", si, textos[10][id], "120", "25", "lormeRixArchivo", "seleccionarDirectorioImpCH01", textos[10][id]}

        };
        parametros[x] = contenidosEtiquetas;

        // Five action slots, of which only slot 4, the window buttons, is filled.
        String acciones[][][] = new String[5][][];
        // The actions are named by class and method as strings, so renaming guardarFormatoCH01 or
        // importarDesdeFormatoCH01 is not caught by the compiler.
        acciones[4] = new String[][]{{"lormeRixArchivo", "guardarFormatoCH01", ""}, {"lormeRixArchivo", "importarDesdeFormatoCH01", ""}, null, null, null};
        // nombresObjetos lets the picker handlers write into controls by name, such as "txtpath"
        // and "txtpath2".
        new GuiGenerica(Ventana.frame, id, tamanos, nombresObjetos, parametros, null, acciones, opcGenerales, true);
    }


// Import dialogs for several file formats, their file and folder pickers,
// and the routines that save their settings and run the imports.
    
    /**
     * Flag values for the fifth field of each criteria row.
     */
    /**
     * Read once when the class is initialised, so later changes to Idiomas.IDIOMA do not reach the
     * dialog texts, while the pickers below read Idiomas.IDIOMA on every call. Must stay within 0
     * to 2, the three text columns.
     */
    
    /**
     * Builds and shows the CH02 import dialog, with every control on tab 2.
     */
    public static void instanciarImportadorDesdeFormatoCH02(String titulo){
        // Columns hold Spanish, English and Portuguese and are picked by id. Some English hints
        // are empty, so those show blank in that language.
        String[][] textos = {
            {"Seleccione criterios de importación","Select import parameters","Selecione critérios de importação"},
            {"Borrar PLU´s y textos existentes?","Delete PLU´s and text´s existing?","Apagar PLU's e textos existentes?"},                
            {"Seleccione si desea eliminar datos existentes","","Selecione se deseja eliminar dados existentes"},//2
            {"Arch.Generico","Generic file","Arq. Genérico"},                
            {"Archivo donde se ubica los datos genericos para la importación con separador por caracteres |","","Arquivo onde se localiza os dados genéricos para a importação com separação por caracteres"},//4
            {"Seleccionar","Select","Selecionar"},
            {"Etiqueta","Label","Etiqueta "},                
            {"Ingrese la etiqueta por defecto","Insert default label","Insira a etiqueta padrão"},
            {"Guardar backup de cada importación","Save backup after importation","Salvar backup de cada importação"},                            
            {"Directorio","Path","Diretório"},//9
            {"Seleccionar ","Select ","Selecionar"},//10
            {"Etiqueta TIN","Label TIN","Etiqueta TIN"},//11
            {"Arch.Mettler","Mettler file","Arq. Mettler"},//12
            {"Archivo donde se ubica los datos de las Mettler Toledo para la importación con anchos fijos","","Arquivo onde se localiza os dados das Mettler Toledo para a importação com larguras fixas"},//13
            {"Seleccionar  ","Select  ","Selecionar"},//14        
            {"Etiqueta ALT","Label ALT","Etiqueta ALT"},//15
            {"Etiqueta TIN ALT","Label  TIN ALT","Etiqueta TIN ALT"},//16
            {"Etiqueta TIN SIN OCT","Label  TIN SIN OCT","Etiqueta TIN SIN OCT"},//17
            {"Etiqueta TIN ALT SIN OCT","Label  TIN ALT SIN OCT","Etiqueta TIN ALT SIN OCT"}

        };
        
        // component type codes of the controls in tab 2
        int [][] tipos = new int[4][];
        // Tabs 0, 1 and 3 each get a single zero entry.
        tipos[0] = new int[1];
        tipos[1] = new int[1];
        
        // tipos[2], selec[2] and criterios[2] line up by position: entry i is the kind of the
        // control named selec[2][i], which is built from criteria row i. Judging by the names, 1
        // is a caption, 6 a text area, 14 a button, 2 a text field and 12 a check box. The list
        // ends with one extra 0 after the last control.
        tipos[2] = new int[]{1,1,6,14,1,
        2, 1,2,1,2,1,2,1,2,1,
        2, 12, 12, 0};
        
        tipos[3] = new int[1];
        // Only tab 2 is populated. The other tabs get a one-element type array and no names or
        // criteria.
        String[][] selec = new String [4][];
        // Several caption and field pairs share one name, such as "etietiqueta_tin". The save
        // handler reads by kind index, not by name.
        selec[2] = new String[]{"eticonf", "etipath", "txtpath", "btopath","etietiqueta", "txtetiqueta", "etietiqueta_tin", "etietiqueta_tin", 
        "etietiqueta_alt", "etietiqueta_alt", "etietiqueta_tin_alt", "etietiqueta_tin_alt","etietiqueta_tin_sinoct", "etietiqueta_tin_sinoct",                                                                                                
        "etietiqueta_tin_alt_sinoct", "etietiqueta_tin_alt_sinoct", "chkborrar", "chkbackup"};
        
        String[][][] criterios = new String[4][][];
        
        // The path row passes "2" and "40" as extras and names seleccionarArchivoImpCH01, which
        // writes into the "txtpath" area of this dialog.
        criterios[2] = new String[][]{
        {"0","0","2","1",si,textos[0][id]},
        {"0","2","1","1",si,textos[3][id]},
        {"1","2","1","1",si, ModeloDeDatos.impCH02_path,"2","40",textos[4][id]},
        {"2","2","1","1",si, textos[5][id], "120","25", lormeRixArchivo.class.getSimpleName(), "seleccionarArchivoImpCH01", textos[5][id] },                
        {"0","14","1","1",si,textos[6][id]},
        {"1","14","1","1",si, ModeloDeDatos.impCH02_etiqueta,textos[7][id],"4"},
        {"0","15","1","1",si,textos[11][id]},
        {"1","15","1","1",si, ModeloDeDatos.impCH02_etiqueta_TIN,textos[11][id],"4"},                
        {"0","16","1","1",si,textos[15][id]},
        {"1","16","1","1",si, ModeloDeDatos.impCH02_etiqueta_2,textos[6][id],"4"},                
        {"0","17","1","1",si,textos[16][id]},
        {"1","17","1","1",si, ModeloDeDatos.impCH02_etiqueta_TIN_ALT,textos[11][id],"4"},
        {"0","18","1","1",si,textos[17][id]},
        {"1","18","1","1",si, ModeloDeDatos.impCH02_etiqueta_TIN_SINOCT,textos[11][id],"4"},
        {"0","19","1","1",si,textos[18][id]},
        {"1","19","1","1",si, ModeloDeDatos.impCH02_etiqueta_TIN_ALT_SINOCT,textos[11][id],"4"},            
        {"0","20","2","1",si, textos[1][id], String.valueOf(ModeloDeDatos.impCH02_borrarDatos),textos[2][id]},
        {"0","23","2","1",noVi, textos[8][id], String.valueOf(ModeloDeDatos.impCH02_backup),textos[8][id]},
        };

        String[][][] acciones = new String[5][][];

        // Callbacks are given as a class simple name plus a method name string, so renaming one of
        // these methods breaks the dialog at run time, not at compile time. Action handlers take
        // (GuiGenerica, int, String). Only slot 4 is filled: the first entry saves, the second
        // imports, and the other three stay null.
        acciones[4] = new String[][]{
            {lormeRixArchivo.class.getSimpleName(), "guardarFormatoCH02","" },
            {lormeRixArchivo.class.getSimpleName(), "importarDesdeFormatoCH02","" },
            null, null, null
        };
        

        // Title, 7 as text, two "0" values and no help link.
        String[] guiGen = new String[]{titulo, String.valueOf(7),"0","0",""}; 
        // Built with the names in selec, so the picker can target "txtpath".
        new GuiGenerica(Ventana.frame, id, tipos, selec, criterios, null, acciones, guiGen, true);
        
    }
    
    /**
     * Button handler named in the CH02 criteria; button handlers take (GuiGenerica, String). The
     * path goes into the control named "txtpath" on tab 2, which must match a name in selec[2]. An
     * empty selection leaves the field as it was.
     */
    public static void seleccionarArchivoImpCH01(GuiGenerica gui, String solapa){
        // Shared by the CH01, CH02, UY01, UY02 and CHI dialogs, which all name their first path
        // area "txtpath".
        GuiInterfaces fc = new GuiInterfaces();
        fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
        String arc = fc.obtenerArchivoSeleccionado();
        if(arc.length()>0){
            gui.setTextGuiTextArea(2, "txtpath", arc);
        }
    }
    
    /**
     * Writes into "txtpathmettler" on tab 2, and only when the selection is not empty.
     */
    public static void seleccionarArchivoImpCH01Mettler(GuiGenerica gui, String solapa){
        // Used by the CH01 dialog and by the recipe row of UY02, both of which name an area
        // "txtpathmettler".
        GuiInterfaces fc = new GuiInterfaces();
        fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
        String arc = fc.obtenerArchivoSeleccionado();
        if(arc.length()>0){
            gui.setTextGuiTextArea(2, "txtpathmettler", arc);
        }
    }
    
    /**
     * Writes into "txtpathborrar" on tab 2, and only when the selection is not empty.
     */
    public static void seleccionarArchivoImpCH01Borrado(GuiGenerica gui, String solapa){
        // Used only by the deletion-file row of the UY02 dialog.
        GuiInterfaces fc = new GuiInterfaces();
        fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
        String arc = fc.obtenerArchivoSeleccionado();
        if(arc.length()>0){
            gui.setTextGuiTextArea(2, "txtpathborrar", arc);
        }
    }
    
    
    /**
     * Picks a folder rather than a file and writes it into "txtpath2" on tab 2. An empty result
     * leaves the field unchanged.
     */
    public static void seleccionarDirectorioImpCH01(GuiGenerica gui, String solapa){
        // Used by the backup folder button of the CH01 dialog.
        GuiInterfaces fc = new GuiInterfaces();
        String dir = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
        if(dir.length()>0){
            gui.setTextGuiTextArea(2, "txtpath2", dir);
        }
    }
    
    /**
     * Stores tab 2 values under parameter group 900. It reads two text areas, five text fields,
     * two checks and then a third text area, each kind in on-screen order. Check boxes are stored
     * as the strings "true" or "false".
     */
    public static void guardarFormatoCH01(GuiGenerica gui, int entidad, String parametro){
            
            //0 COMBO, 1 TEXTO, 2 SLIDER, 3 CHECK, 4 OPC, 5 AREATEXTO
            int idxCombo = 0, idxTxt = 0, idxSlider = 0, idxCheck = 0, idxOpc = 0, idxArea = 0;
            // Every value is stored for user 0 in group 900.
            int usuario = 0;

            // Text area 0 is the generic file path, stored as 10.
            String valor = gui.getTextGuiTextArea(2, idxArea++);
            ModeloDeDatos.cargarParametro(cx, 900, 10, usuario, valor);
            // Text area 1 is the second file path, stored as 115.
            valor = gui.getTextGuiTextArea(2, idxArea++);
            ModeloDeDatos.cargarParametro(cx, 900, 115, usuario, valor);
            // Text field 0 is the row 14 label, filled from impCH01_etiqueta_doble, stored as 15.
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 15, usuario, valor);
            // Text field 1 is the row 15 label, filled from impCH01_etiqueta_triple, stored as
            // 111.
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 111, usuario, valor);
            // Text field 2 is the row 16 label, filled from impCH01_etiqueta_doble_2, stored as
            // 113.
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 113, usuario, valor);
            // Text field 3 is the row 17 label, filled from impCH01_etiqueta_sin_logo, stored as
            // 112.
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 112, usuario, valor);
            // Text field 4 is the row 18 label, filled from impCH01_etiqueta_simple, stored as
            // 110.
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 110, usuario, valor);
            valor = "false";
            // Check 0 is the delete check.
            if(gui.isSelected(2, idxCheck++)){
                valor = "true";
            }
            ModeloDeDatos.cargarParametro(cx, 900, 20, usuario, valor);
            valor = "false";
            // Check 1 is the backup check.
            if(gui.isSelected(2, idxCheck++)){
                valor = "true";
            }
            ModeloDeDatos.cargarParametro(cx, 900, 25, usuario, valor);
            // Text area 2 is the backup folder, stored as 30.
            valor = gui.getTextGuiTextArea(2, idxArea++);
            ModeloDeDatos.cargarParametro(cx, 900, 30, usuario, valor);
            // These run only after every value above is stored, so whatever they load comes from
            // the full new set.
            ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
            ModeloDeDatos.instanciarParametrosiTegra(cx);                    

    }
    
    /**
     * Stores the CH02 dialog's tab 2 values with the same scheme as guardarFormatoCH01.
     */
    public static void guardarFormatoCH02(GuiGenerica gui, int entidad, String parametro){
            
            //0 COMBO, 1 TEXTO, 2 SLIDER, 3 CHECK, 4 OPC, 5 AREATEXTO
            int idxCombo = 0, idxTxt = 0, idxSlider = 0, idxCheck = 0, idxOpc = 0, idxArea = 0;
            int usuario = 0;

            // Each index counts only controls of its own kind, in the order they appear in
            // tipos[2], so these reads must follow that order. Here text area 0 is the path, text
            // fields 0 and 1 are the default and TIN labels, checks 0 and 1 are delete and backup,
            // and text fields 2 to 5 are the ALT, TIN ALT, TIN SIN OCT and TIN ALT SIN OCT labels.
            // Moving a row in the dialog without moving its read here stores a value under the
            // wrong code.
            String valor = gui.getTextGuiTextArea(2, idxArea++);
            // Text area 0, the path, stored as 156.
            ModeloDeDatos.cargarParametro(cx, 900, 156, usuario, valor);
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 157, usuario, valor);
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 161, usuario, valor);
            valor = "false";
            if(gui.isSelected(2, idxCheck++)){
                valor = "true";
            }
            ModeloDeDatos.cargarParametro(cx, 900, 158, usuario, valor);
            valor = "false";
            if(gui.isSelected(2, idxCheck++)){
                valor = "true";
            }
            ModeloDeDatos.cargarParametro(cx, 900, 159, usuario, valor);
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 209, usuario, valor);                       
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 210, usuario, valor);            
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 211, usuario, valor);            
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 212, usuario, valor);            
            // The reload follows the last write, as in guardarFormatoCH01.
            ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
            ModeloDeDatos.instanciarParametrosiTegra(cx);                    

    }

    
    
    
    /**
     * Import button of the CH01 dialog. ImportacionCH03 gets empty class, method and fourth
     * arguments, where timer code "7" passes "0" and code "8" the novelties method.
     */
    public static void importarDesdeFormatoCH01(GuiGenerica gui, int entidad, String parametro){ 
        ImportacionCH03.importar(cx, "", "","");
    }
    
    /**
     * Called by name from the second action of the CH02 dialog.
     */
    public static void importarDesdeFormatoCH02(GuiGenerica gui, int entidad, String parametro){ 
        // Empty arguments here, where timer codes "20" and "21" name a transmission method and
        // pass datosTemp[8].
        ImportacionCH02.importar(cx, "", "","");
    }
    
    /**
     * Builds the Carr01 import dialog. A backup folder row with its own picker follows the two
     * check boxes.
     */
    public static void instanciarImportadorDesdeFormatoCarr01(String titulo){
        // Texts for the Carr01 dialog, picked by row and language.
        String[][] textos = {
            {"Seleccione criterios de importación","Select import parameters","Selecione critérios de importação"},
            {"Borrar PLU´s y textos existentes?","Delete PLU´s and text´s existing?","Apagar PLU's e textos existentes?"},                
            {"Seleccione si desea eliminar datos existentes","","Selecione se deseja eliminar dados existentes"},//2
            {"Arch.Generico","Generic file","Arq. Genérico"},                
            {"Archivo donde se ubica los datos genéricos para la importación con separador por caracteres |","","Arquivo onde se localiza os dados genéricos para a importação com separação por caracteres"},//4
            {"Seleccionar","Select","Selecionar"},
            {"Etiqueta con tabla nut.","Label Y","Etiqueta com tabela nutr."},// 6  etietiqueta, txtetiqueta                
            {"Ingrese la etiqueta por defecto","Insert default label","Insira a etiqueta padrão"},
            {"Guardar backup de cada importación","Save backup after importation","Salvar backup de cada importação"},                            
            {"Directorio","Path","Diretório"},//9
            {"Seleccionar ","Select ","Selecionar"},
            {"Etiqueta sin tabla nut.","Label N","Etiqueta sem tabela nutr."},//11
            {"Etiqueta con tabla nut Alt","Label Y Alt","Etiqueta com tabela nutr. Alt"},//12
            {"Etiqueta sin tabla nut Alt","Label N","Etiqueta sem tabela nutr."},//13
        };
        
        // component type codes of the controls in tab 2
        int [][] tipos = new int[4][];
        tipos[0] = new int[1];
        tipos[1] = new int[1];
        
        // Same positional rule as in the CH02 dialog: 17 controls plus the closing 0.
        tipos[2] = new int[]{1,1,6,14,1,
        2, 1,2,1,2,1,2, 12,12,1,6,14,0};
        
        tipos[3] = new int[1];
        String[][] selec = new String [4][];
        // Seventeen names, in the same order as the seventeen type codes.
        selec[2] = new String[]{"eticonf", "etipath", "txtpath", "btopath","etietiqueta", "txtetiqueta", "etietiqueta2", "txtetiqueta2", 
        "etietiquetaALT", "txtetiquetaALT", "etietiqueta2ALT", "txtetiqueta2ALT","chkborrar", "chkbackup",                                                                
        "etipath2","txtpath2", "btopath2"};
        
        String[][][] criterios = new String[4][][];
        
        // Rows with the same second field group a caption (first field "0") with its input ("1")
        // and button ("2"). The backup folder input passes no instead of si in the fifth field.
        criterios[2] = new String[][]{
        {"0","0","2","1",si,textos[0][id]},
        {"0","2","1","1",si,textos[3][id]},
        {"1","2","1","1",si, ModeloDeDatos.impCarrDigi01_path,"2","40",textos[4][id]},
        {"2","2","1","1",si, textos[5][id], "120","25", lormeRixArchivo.class.getSimpleName(), "seleccionarArchivoImpCARR01", textos[5][id] },
        {"0","14","1","1",si,textos[6][id]},
        {"1","14","1","1",si, ModeloDeDatos.impCarrDigi01_etiqueta_TN,textos[7][id],"4"},
        {"0","15","1","1",si,textos[11][id]},
        {"1","15","1","1",si, ModeloDeDatos.impCarrDigi01_etiqueta_STN,textos[11][id],"4"},
        {"0","16","1","1",si,textos[12][id]},
        {"1","16","1","1",si, ModeloDeDatos.impCarrDigi01_etiqueta_TN_ALT,textos[12][id],"4"},                
        {"0","17","1","1",si,textos[13][id]},
        {"1","17","1","1",si, ModeloDeDatos.impCarrDigi01_etiqueta_STN_ALT,textos[13][id],"4"},               
        {"0","18","2","1",si, textos[1][id], String.valueOf(ModeloDeDatos.impCarrDigi01_borrarDatos),textos[2][id]},
        {"0","19","2","1",si, textos[8][id], String.valueOf(ModeloDeDatos.impCarrDigi01_backup),textos[8][id]},
        {"0","20","1","1",si,textos[9][id]},
        {"1","20","1","1",no, ModeloDeDatos.impCarrDigi01_path_backup,"2","40",""},
        {"2","20","1","1",si, textos[10][id], "120","25", lormeRixArchivo.class.getSimpleName(), "seleccionarDirectorioImpCARR01", textos[10][id] },                
        };

        String[][][] acciones = new String[5][][];

        // Save and import handlers bound by name. The file and folder pickers are named in the
        // criteria rows.
        acciones[4] = new String[][]{
            {lormeRixArchivo.class.getSimpleName(), "guardarFormatoCARR01","" },
            {lormeRixArchivo.class.getSimpleName(), "importarDesdeFormatoCARR01","" },
            null, null, null
        };
        

        // Title, 7 as text, two "0" values and no help link.
        String[] guiGen = new String[]{titulo, String.valueOf(7),"0","0",""}; 
        new GuiGenerica(Ventana.frame, id, tipos, selec, criterios, null, acciones, guiGen, true);
        
    }
    
    /**
     * Button handler named in the Carr01 criteria. It fills "txtpath" on tab 2 only when the
     * selection is not empty.
     */
    public static void seleccionarArchivoImpCARR01(GuiGenerica gui, String solapa){
        // Writes into the same "txtpath" name that seleccionarArchivoImpCH01 uses.
        GuiInterfaces fc = new GuiInterfaces();
        fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
        String arc = fc.obtenerArchivoSeleccionado();
        if(arc.length()>0){
            gui.setTextGuiTextArea(2, "txtpath", arc);
        }
    }
    
    /**
     * Builds the dialog for a PLU file and an ET file, with a reset button and three label values.
     */
    public static void instanciarImportadorCencoColombia(String titulo){
        // Texts for the two-file dialog. The Portuguese heading ends with a newline.
        String[][] textos = {
            {"Seleccione el archivo .PLU y luego el archivo .ET","Select .PLU file and then the .ET file","Selecione o arquivo .PLU e depois o arquivo .ET\n"},
            {"PLU : ","PLU : ","PLU : "},//1                
            {"ET :  ","ET : ","ET : "},//2
            {"Archivo donde se ubica los datos de PLU para la importación con separador por caracteres ,","","Arquivo onde se localiza os dados de PLU para a importação com separação por caracteres , "},//3
            {"Archivo donde se ubica los datos para la importación con separador por caracteres ,","","Arquivo onde se localiza os dados para a importação com separação por caracteres , "},//4
            {"Seleccionar","Select","Selecione"},//5                
            {"Desea borrar antes de importar? ","Do you wish to delete before importing?","Você quer eliminar antes de importar? "},//6
            {"Reiniciar ","Reset","Reiniciar"},//7
            {"Etiqueta Pesable 1 ","Weighable 1 label","Etiqueta Pesavel 1"},//8                                
            {"Etiqueta Pesable 2 ","Weighable 2 label","Etiqueta Pesavel 2"},//9
            {"Etiqueta No Pesable ","Not Weighable label","Etiqueta Nao Pesavel"},//10
        };
        
        // component type codes of the controls in tab 2
        int [][] tipos = new int[4][];
        tipos[0] = new int[1];
        tipos[1] = new int[1];
        
        // Here the three label values are text areas (6), not text fields, so code reading them
        // must use the text-area index.
        tipos[2] = new int[]{1,14,1,6,1,6,
        12,14,1,6,1,6,1,6,0};
        
        tipos[3] = new int[1];
        String[][] selec = new String [4][];
        // Fourteen names, in the order of the fourteen type codes. The PLU button comes before its
        // caption and area.
        selec[2] = new String[]{ "etiinstruc", 
                                 "btopathPLU", "etipathPLU", "txtpathPLU",
                                 "etipathET", "txtpathET",
                                 "chkborrado", "btolimpiar", 
                                 "etiPesable1", "txtPesable1",
                                 "etiPesable2", "txtPesable2",
                                 "etiNoPesable", "txtNoPesable" };
        
        String[][][] criterios = new String[4][][];
        
        // Rows follow selec[2] order. The PLU button comes right after the instruction caption,
        // before the PLU caption.
        criterios[2] = new String[][]{
        {"0","0","2","1",si,textos[0][id]},        
        {"2","0","1","1",si, textos[5][id], "170","25", lormeRixArchivo.class.getSimpleName(), "seleccionarArchivoImpCencosudPLU", textos[5][id] },        
        {"0","1","1","1",si,textos[1][id]},
        {"1","1","2","1",si, ModeloDeDatos.impCenco_PLU,"2","40",textos[3][id]},        
        {"0","2","1","1",si,textos[2][id]},
        {"1","2","2","1",si, ModeloDeDatos.impCenco_ET,"2","40",textos[4][id]},        
        {"0","3","2","1",si,textos[6][id],String.valueOf(ModeloDeDatos.impCenco_borrarDatos),textos[6][id]},       
        {"2","3","1","1",si, textos[7][id], "170","25", lormeRixArchivo.class.getSimpleName(), "limpiarTextos", textos[7][id] },                
        {"0","4","1","1",si,textos[8][id]},
        {"1","4","1","1",si,ModeloDeDatos.impCenco_etiqueta_p_1,"2","8",textos[8][id]},
        {"0","5","1","1",si,textos[9][id]},
        {"1","5","1","1",si,ModeloDeDatos.impCenco_etiqueta_p_2,"2","8",textos[9][id]},
        {"0","6","1","1",si,textos[10][id]},
        {"1","6","1","1",si,ModeloDeDatos.impCenco_etiqueta_n,"2","8",textos[10][id]},
        };

        String[][][] acciones = new String[5][][];

        // Save and import are bound by name. The reset button calls limpiarTextos and the PLU
        // button calls seleccionarArchivoImpCencosudPLU, both named in the criteria rows.
        acciones[4] = new String[][]{
            {lormeRixArchivo.class.getSimpleName(), "guardarFormatoCencosud","" },
            {lormeRixArchivo.class.getSimpleName(), "importarDesdeFormatoCencosud","" },
            null, null, null
        };
        

        String[] guiGen = new String[]{titulo, String.valueOf(7),"0","0",""}; 
        // Same general options as the other import dialogs.
        new GuiGenerica(Ventana.frame, id, tipos, selec, criterios, null, acciones, guiGen, true);
    }
    
    

/**
 * Acciones de la GUI para la configuración y ejecución de los importadores de archivos.
 */
    
    /**
     * These two values fill the fifth entry of each parameter row passed to GuiGenerica. si is "0"
     * and no is "1".
     */
    /** Índice del idioma vigente conforme a Idiomas */
    
//INSTANCIAR IMPORTADOR//
    /**
     * Limpia las rutas de los archivos de importación de Cencosud
     */
    public static void limpiarTextos(GuiGenerica gui, String solapa){
        // Both path areas on panel 2 are emptied whatever solapa holds. The next call to
        // seleccionarArchivoImpCencosudPLU then opens the chooser.
        gui.setTextGuiTextArea(2, "txtpathPLU", "");
        gui.setTextGuiTextArea(2, "txtpathET", "");
    }
    /**
     * Se elige el archivo PLU y ET para importar los datos
     */
    public static void seleccionarArchivoImpCencosudPLU(GuiGenerica gui, String solapa){
        // index counts files picked during this call: 0 before the first pick, 1 after the PLU
        // file, 2 after the ET file.
        int index=0;
        // The chooser reopens until both path areas hold text. If both already hold text on entry,
        // no dialog appears and only the extension check below runs. A cancelled choice returns an
        // empty string and ends the loop.
        while(gui.getTextGuiTextArea(2, "txtpathPLU").equals("")|| gui.getTextGuiTextArea(2, "txtpathET").equals("")){
            // A fresh chooser is made on each pass of the loop.
            GuiInterfaces fc= new GuiInterfaces();
            fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
            String arc=fc.obtenerArchivoSeleccionado();
            // A cancelled choice ends the loop, and the extension check below still runs on
            // whatever the areas hold.
            if(arc.length()==0) break;
            // The first file picked always goes to the PLU area and empties the ET area, even if
            // the PLU area held a path on entry. The second pick fills ET. Once index reaches 2
            // the loop condition is already false.
            if(arc.length()>0 && index==0){
                gui.setTextGuiTextArea(2, "txtpathPLU", arc);
                index++;
                gui.setTextGuiTextArea(2, "txtpathET", "");
            }else if(arc.length()>0 && index==1){
                gui.setTextGuiTextArea(2, "txtpathET", arc);
                index++;
            }
        }
        // Both paths are read after the loop, whether or not the loop ran.
        String textoPathPlu=gui.getTextGuiTextArea(2, "txtpathPLU");
        String textoPathEt=gui.getTextGuiTextArea(2, "txtpathET");
        // The check is case-sensitive and needs both suffixes. If either path fails, both are
        // cleared together, so the pair is always kept or dropped as one.
        if(!textoPathPlu.endsWith(".plu") || !textoPathEt.endsWith(".et")){
            // For example, "/data/items.PLU" fails the lower-case test, so both areas are cleared,
            // ET included.
            gui.setTextGuiTextArea(2, "txtpathPLU", "");
            gui.setTextGuiTextArea(2, "txtpathET", "");
        }
    }
    /**
     * Guarda los parametros de formato Cencosud
     */
    public static void guardarFormatoCencosud(GuiGenerica gui, int entidad, String parametro){
        int idxCombo = 0;
        int idxTxt = 0;
        int idxSlider = 0;
        int idxCheck = 0;
        int idxOpc = 0;
        int idxArea = 0;
        // Every parameter in this method is stored under user 0.
        int usuario=0;
        String valor;
        //impCenco_PLU 
        valor = gui.getTextGuiTextArea(2, idxArea++);
        // Text area 0, the PLU path, stored as 163. The reads follow the order of the areas in
        // tipos.
        ModeloDeDatos.cargarParametro(cx, 900, 163, usuario, valor);
        //impCenco_ET
        valor = gui.getTextGuiTextArea(2, idxArea++);
        // Area 1, the ET path, stored as 164.
        ModeloDeDatos.cargarParametro(cx, 900, 164, usuario, valor);
        //impCenco_etiqueta_p_1
        valor = gui.getTextGuiTextArea(2, idxArea++);
        // Areas 2 to 4 are the three label values, stored as 166, 167 and 168.
        ModeloDeDatos.cargarParametro(cx, 900, 166, usuario, valor);
        //impCenco_etiqueta_p_2
        valor = gui.getTextGuiTextArea(2, idxArea++);
        ModeloDeDatos.cargarParametro(cx, 900, 167, usuario, valor);
        //impCenco_etiqueta_n
        valor = gui.getTextGuiTextArea(2, idxArea++);
        ModeloDeDatos.cargarParametro(cx, 900, 168,   usuario,  valor);
        //impCenco_borrado
        valor = "false";
         if ( gui.isSelected(2,  idxCheck++)) {
            valor = "true";
        }
        // Check 0, the delete check, stored as 165.
        ModeloDeDatos.cargarParametro(cx, 900, 165, usuario, valor);
        
        //Cargar los parámetros en los parámetros globales
        ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
        ModeloDeDatos.instanciarParametrosiTegra(cx);
        
        // These assignments run after the reload, so the text currently on screen wins over
        // whatever instanciarParametros set for these five fields.
        ModeloDeDatos.impCenco_PLU = gui.getTextGuiTextArea(2, "txtpathPLU");
        ModeloDeDatos.impCenco_ET  = gui.getTextGuiTextArea(2, "txtpathET");
        ModeloDeDatos.impCenco_etiqueta_p_1=gui.getTextGuiTextArea(2, "txtPesable1");
        ModeloDeDatos.impCenco_etiqueta_p_2=gui.getTextGuiTextArea(2, "txtPesable2");
        ModeloDeDatos.impCenco_etiqueta_n=gui.getTextGuiTextArea(2, "txtNoPesable");
    }
    /**
     * Importa los datos desde el formato de Cencosud
     */
    public static void importarDesdeFormatoCencosud(GuiGenerica gui, int entidad, String parametro){
        // Three empty strings are passed, and only the delete flag comes from the screen. That
        // flag is read from the checkbox by its name, "chkborrado", not by index as in
        // guardarFormatoCencosud.
        ImportadorCencoColombia.importar(cx, "", "", "", gui.isSelected(2,  "chkborrado"));
    }
    /**
     * Busca el directorio de importación para el formato CARR01
     */
    public static void seleccionarDirectorioImpCARR01(GuiGenerica gui, String solapa){
        GuiInterfaces fc= new GuiInterfaces();
        String dir=fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
        // An empty result, as from a cancelled dialog, leaves the current path in txtpath2
        // untouched.
        if(dir.length()>0){
            // Only a non-empty result reaches this line.
            gui.setTextGuiTextArea(2, "txtpath2", dir);
        }
    }
    /**
     * Guarda los parametros de formato CARR01
     */
    public static void guardarFormatoCARR01(GuiGenerica gui, int entidad, String parametro){
        int idxCombo = 0;
        int idxTxt = 0;
        int idxSlider = 0;
        int idxCheck = 0;
        int idxOpc = 0;
        int idxArea = 0;
        // All values go to group 900 for user 0.
        int usuario=0;
        String valor;
        
        //path
        valor = gui.getTextGuiTextArea(2, idxArea++);
        // Text area 0 is the file path row, stored as 130.
        ModeloDeDatos.cargarParametro(cx, 900, 130, usuario, valor);
        //TXFOLDER
        valor = gui.getTextGuiTextField(2, idxTxt++);
        // By position, text field 0 is txtetiqueta, the row 14 label, stored as 135.
        ModeloDeDatos.cargarParametro(cx, 900, 135, usuario, valor);
        //INGREDIENTES
        valor = gui.getTextGuiTextField(2, idxTxt++);
        // Text field 1 is txtetiqueta2, the row 15 label, stored as 140.
        ModeloDeDatos.cargarParametro(cx, 900, 140, usuario, valor);
        //Textos de ingredientes de  tel100a
        valor = gui.getTextGuiTextField(2, idxTxt++);
        // Text field 2 is txtetiquetaALT, the row 16 label, stored as 141.
        ModeloDeDatos.cargarParametro(cx, 900, 141, usuario, valor);
        //TEXTOS INGREDIENTES DE DIGIFILE
        valor = gui.getTextGuiTextField(2, idxTxt++);
        // Text field 3 is txtetiqueta2ALT, the row 17 label, stored as 142.
        ModeloDeDatos.cargarParametro(cx, 900, 142, usuario, valor);
        //ELIMINAR DATOS
        valor = "false";
        // Checkbox state is stored as the text "true" or "false", never as a number.
        if ( gui.isSelected(2, idxCheck++)) {
            valor = "true";
        }
        // Check 0, chkborrar, stored as 145.
        ModeloDeDatos.cargarParametro(cx, 900, 145, usuario, valor);
        //BACKUP ANTES DE LA IMPORTACION
        valor = "false";
        if ( gui.isSelected(2, idxCheck++)) {
            valor = "true";
        }
        // Check 1, chkbackup, stored as 150.
        ModeloDeDatos.cargarParametro(cx, 900, 150, usuario, valor);
        //MOVER_DIGIFILES
        valor = gui.getTextGuiTextArea(2, idxArea++);
        // Text area 1 is the backup folder, txtpath2, stored as 155.
        ModeloDeDatos.cargarParametro(cx, 900, 155, usuario, valor);
        
        //Cargar los parámetros en los parámetros globales
        ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
        // Runs after the last write, so the reload sees every new value.
        ModeloDeDatos.instanciarParametrosiTegra(cx);  
    }
    /**
     * Importa los datos desde el formato CARR01
     */
    public static void importarDesdeFormatoCARR01(GuiGenerica gui, int entidad, String parametro){
        // The importer receives three empty strings. Nothing is passed from the screen.
        ImportacionCarrDigi01.importar(cx,"","","");
    }
    /**
     * Instancia un importador desde el formato UY01
     */
     public static void instanciarImportadorDesdeFormatoUY01(String nombre_grafica){
        //Texto en los diferentes idiomas
        String[][] textos = {{"Seleccione criterios de importación", "Select import parameters", "Selecione critérios de importação"},
                             {"Borrar PLU´s y textos existentes?", "Delete PLU´s and text´s existing?", "Apagar PLU's e textos existentes?"},
                             {"Seleccione si desea eliminar datos existentes", "Select if you want to delete existing data", "Selecione se deseja eliminar dados existentes"},
                             {"Archivo", "File", "Arquivo"},
                             {"Archivo donde se ubica los datos para la importación", "File where the data for import is located", "Arquivo onde se localiza os dados para a importação"},
                             {"Seleccionar", "Select", "Selecionar"},
                             {"Etiqueta", "Label", "Etiqueta"},
                             {"Ingrese la etiqueta por defecto", "Insert default label", "Insira a etiqueta padrão"},
                             {"Guardar backup de cada importación", "Save backup after importation", "Salvar backup de cada importação"},
                             {"Directorio", "Path", "Diretório"},
                             {"Seleccionar ", "Select ", "Selecionar"}};
        
        //Configuración de los tipos de parámetros
            int[][] objetos = {  {0},                       //Panel
                                 {0},                       //Separador
                                 {1,1,6,14,1,2,0},          //Configuración
                                 {0}};                      //PanelDerecho
            // The objetos row, nombre_objetos and parametros line up by position. Here, six
            // non-zero type codes before the closing 0 pair with six names and six parameter rows.
            // Adding a control means inserting into all three at the same place.
            String[][]       nombre_objetos =       {  //PANELES
                                                       null, //Panel
                                                       null, //Separador
                                                       //CONFIGURACION
                                                       {"eticonf",
                                                        "etipath","txtpath", "btopath",
                                                        "etietiqueta","txtetiqueta"},
                                                        //PANEL DERECHO
                                                       null
                                                     };
            
            // The handler in the button row is named by class and method strings. Renaming that
            // method will not raise a compile error.
            String[][][] parametros = { //Panel-----------------------------------------
                                        null,
                                        
                                        //Separador--------------------------------------
                                        null,
                                        
                                        //Configuración UY01-----------------------------
                                        {{"0","0","2","1",si,textos[0][id]},
                                         //Datos
                                         {"0","2","1","1",si,textos[3][id]},
                                         {"1","2","1","1",no,ModeloDeDatos.impUY01_path,"3","50",textos[4][id]},
                                         {"2","2","1","1",si,textos[5][id],"110","25","lormeRixArchivo","seleccionarArchivoImpCH01",textos[5][id]},
                                         {"0","4","1","1",si,textos[6][id]},
                                         {"1","4","1","1",si,ModeloDeDatos.impUY01_etiqueta,textos[7][id],"4"}},
                                                        
                                        //PanelDerecho----------------------------------
                                        null
                                      };
             //Llenado de las acciones
            String[][][] acciones = new String[5][][];
            // Only acciones[4] is filled. Its entry 0 is the save handler and entry 1 the import
            // handler; entries 2 to 4, like acciones[0] to [3], stay null.
            acciones[4] = new String[5][];
            // The handlers are bound by method name strings, so renaming guardarFormatoUY01 or
            // importarDesdeFormatoUY01 breaks this link silently.
            acciones[4][0] = new String[]{"lormeRixArchivo","guardarFormatoUY01",""};
            // Entry 1 imports, and entry 0 above saves through guardarFormatoUY01.
            acciones[4][1] = new String[]{"lormeRixArchivo","importarDesdeFormatoUY01",""};
            
            // nombre_grafica goes first, followed by fixed option values.
            String[] opc = {nombre_grafica,String.valueOf(7),"0","0",""};
            // id is a copy of Idiomas.IDIOMA taken when this class was initialized, so a later
            // language change does not reach these textos lookups. Each textos row has three
            // columns, so id must be 0, 1 or 2. The new GuiGenerica is not kept by this method.
            new GuiGenerica(Ventana.frame,id,objetos,nombre_objetos,parametros,null, acciones, opc, true);    
     }
    /**
     * Instancia un importador desde el formato UY02
     */
     public static void instanciarImportadorDesdeFormatoUY02(String nombre_grafica){
        //Texto en los diferentes idiomas
        String[][] textos = {{"Seleccione criterios de importación", "Select import parameters", "Selecione critérios de importação"},
                             {"Borrar PLU´s y textos existentes?", "Delete PLU´s and text´s existing?", "Apagar PLU's e textos existentes?"},
                             {"Seleccione si desea eliminar datos existentes", "Select if you want to delete existing data", "Selecione se deseja eliminar dados existentes"},
                             {"Archivo PLU", "File PLU", "Arquivo PLU's"},
                             {"Archivo Receta", "File Recipe", "Arquivo Receita"},
                             {"Seleccionar", "Select", "Selecionar"},
                             {"Etiqueta", "Label", "Etiqueta"},
                             {"Ingrese la etiqueta por defecto", "Insert default label", "Insira a etiqueta padrão"},
                             {"Guardar backup de cada importación", "Save backup after importation", "Salvar backup de cada importação"},
                             {"Directorio", "Path", "Diretório"},
                             {"Seleccionar ", "Select ", "Selecionar"},
                             {"Archivo Borrado", "Deletion File", "Arquivo apagado"}};
        
        //Configuración de los tipos de parámetros
            int[][] objetos = {  {0},                       //Panel
                                 {0},                       //Separador
                                 {1,1,6,14                  //Configuración
                                     ,1,6,14
                                     ,1,6,14
                                     ,1,2,
                                      12,
                                      0
                                 },
                                 {0}};                      //PanelDerecho
            // Thirteen non-zero codes, thirteen names and thirteen parameter rows. Three labels
            // share the name "etipath", and the two extra buttons are distinguished as btopath2
            // and btopath3.
            String[][]       nombre_objetos =       {  //PANELES
                                                       null, // Panel
                                                       null, // Separador
                                                       //CONFIGURACION
                                                       {"eticonf",
                                                        "etipath","txtpath", "btopath",
                                                        "etipath","txtpathmettler", "btopath2",
                                                        "etipath","txtpathborrar", "btopath3",
                                                        "etietiqueta","txtetiqueta",
                                                        "chkborrar"
                                                       },
                                                       //PANEL DERECHO
                                                       null
                                                     };
            
            // The rows for the three file controls follow the same pattern. Each holds a label, a
            // text area whose starting text is the current ModeloDeDatos path, and a button whose
            // handler is named by string.
            String[][][] parametros = { //Panel-----------------------------------------
                                        null,
                                        
                                        //Separador--------------------------------------
                                        null,
                                        
                                        //Configuración UY02-----------------------------
                                        {{"0","0","2","1",si,textos[0][id]},
                                         //Datos
                                         {"0","2","1","1",si,textos[3][id]},
                                         {"1","2","1","1",si,ModeloDeDatos.impUY02_path,"3","50",textos[3][id]},
                                         {"2","2","1","1",si,textos[5][id],"110","25","lormeRixArchivo","seleccionarArchivoImpCH01",textos[3][id]},
                                         //--
                                         {"0","4","1","1",si,textos[4][id]},
                                         {"1","4","1","1",si,ModeloDeDatos.impUY02_path_receta,"3","50",textos[4][id]},
                                         {"2","4","1","1",si,textos[5][id],"120","25","lormeRixArchivo","seleccionarArchivoImpCH01Mettler",textos[4][id]},
                                         //--
                                         {"0","5","1","1",si,textos[11][id]},
                                         {"1","5","1","1",si,ModeloDeDatos.impUY02_path_borrado,"3","50",textos[11][id]},
                                         {"2","5","1","1",si,textos[5][id],"120","25","lormeRixArchivo","seleccionarArchivoImpCH01Borrado",textos[4][id]},
                                         {"0","8","1","1",si,textos[6][id]},
                                         {"1","8","1","1",si,ModeloDeDatos.impUY02_etiqueta,textos[7][id],"4"},
                                         
                                         {"0","9","2","1",si,textos[1][id],String.valueOf(ModeloDeDatos.impUY02_borrarDatos),textos[2][id]}},
                                           
                                        //PanelDerecho----------------------------------
                                        null
                                      };
             //Llenado de las acciones
            String[][][] acciones = new String[5][][];
            // Same layout as in UY01: entry 0 saves and entry 1 imports, and both are bound by
            // name.
            acciones[4] = new String[5][];
            // Entry 0 saves through guardarFormatoUY02.
            acciones[4][0] = new String[]{"lormeRixArchivo","guardarFormatoUY02",""};
            acciones[4][1] = new String[]{"lormeRixArchivo","importarDesdeFormatoUY02",""};
            
            // Title, 7 as text, two "0" values and no help link.
            String[] opc = {nombre_grafica,String.valueOf(7),"0","0",""};
            new GuiGenerica(Ventana.frame,id,objetos,nombre_objetos,parametros,null, acciones, opc, true);
    }
    /**
     * Instancia un importador desde el formato CHI
     */
     public static void instanciarImportadorDesdeFormatoCHI(String nombre_grafica){
        //Texto en los diferentes idiomas
        String[][] textos = {{"Seleccione criterios de importación", "Select import parameters", "Selecione critérios de importação"},
                             {"¿Borrar PLU´s y textos existentes?", "Delete PLU´s and text´s existing?", "Apagar PLU's e textos existentes?"},
                             {"Seleccione si desea eliminar datos existentes", "Select if you want to delete existing data", "Selecione se deseja eliminar dados existentes"},
                             {"Archivo", "File", "Arquivo"},
                             {"Archivo donde se ubica los datos para la importación", "File where the data for import is located", "Arquivo onde se localiza os dados para a importação"},
                             {"Seleccionar", "Select", "Selecionar"},
                             {"J etiqueta sin TIN", "J etiqueta sin TIN", "J etiqueta sin TIN"},
                             {"J etiqueta con TIN", "J etiqueta con TIN", "J etiqueta con TIN"},
                             {"S etiqueta sin TIN", "S etiqueta sin TIN", "S etiqueta sin TIN"},
                             {"S etiqueta con TIN", "S etiqueta con TIN", "S etiqueta con TIN"},                             
                             {"Guardar Backup", "Save backup after importation", "Salvar backup de cada importação"},
                             {"Directorio", "Path", "Diretório"},
                             {"Seleccione si desea guardar el backup de la importación", "Select if you want to save backup of import", "Selecione se deseja salvar backup de cada importação"},
                             {"Seleccionar", "Select", "Selecionar"},
                             {"Cuando termina importación, ¿Guardar Backup o Eliminar Archivo?", "Select", "Selecionar"},
                             {"Eliminar Archivo", "Select", "Selecionar"}};
        
        //Configuración de los tipos de parámetros
            int[][] objetos = {  {0},                       //Panel
                                 {0},                       //Separador
                                 {1,1,6,14                  //Configuración
                                     ,1,2
                                     ,1,2
                                     ,1,2
                                     ,1,2
                                     ,12
                                     ,1
                                     ,12,12
                                     ,0
                                 },
                                 {0}};                      //PanelDerecho
            // Sixteen non-zero codes match sixteen names: the heading, the file triple, four label
            // pairs, chkborrar, a second heading and two checkboxes.
            String[][]       nombre_objetos =       {  //PANELES
                                                       null, // Panel
                                                       null, // Separador
                                                       //CONFIGURACION
                                                       {"eticonf",
                                                        "etipath","txtpath", "btopath",
                                                        "etietiqueta1","txtetiqueta1",
                                                        "etietiqueta2","txtetiqueta2",
                                                        "etietiqueta3","txtetiqueta3",
                                                        "etietiqueta4","txtetiqueta4",
                                                        "chkborrar",
                                                        "eticonf2",
                                                        "chkbackup","chkelimina"
                                                       },
                                                       //PANEL DERECHO
                                                       null
                                                     };
            
            // The eticonf2 row carries three extra trailing entries, null, "BOLD" and null, beyond
            // the six used by the other heading rows. Keep that shape if the row is moved.
            String[][][] parametros = { //Panel-----------------------------------------
                                        null,
                                        
                                        //Separador--------------------------------------
                                        null,
                                        
                                        //Configuración CHI-----------------------------
                                        {{"0","0","2","1",si,textos[0][id]},
                                         //Datos
                                         {"0","2","1","1",si,textos[3][id]},
                                         {"1","2","1","1",si,ModeloDeDatos.impCHI_path,"3","50",textos[4][id]},
                                         {"2","2","1","1",si,textos[5][id],"110","25","lormeRixArchivo","seleccionarArchivoImpCH01",textos[5][id]},
                                         //-
                                         {"0","3","1","1",si,textos[6][id]},
                                         {"1","3","1","1",si,ModeloDeDatos.impCHI_Jumbo_etiqueta,textos[6][id],"4"},
                                         //--
                                         {"0","4","1","1",si,textos[7][id]},
                                         {"1","4","1","1",si,ModeloDeDatos.impCHI_Jumbo_etiquetaTIN,textos[7][id],"4"},
                                         //--
                                         {"0","5","1","1",si,textos[8][id]},
                                         {"1","5","1","1",si,ModeloDeDatos.impCHI_SantaIsabel_etiqueta,textos[8][id],"4"},
                                         //---
                                         {"0","6","1","1",si,textos[9][id]},
                                         {"1","6","1","1",si,ModeloDeDatos.impCHI_SantaIsabel_etiquetaTIN,textos[9][id],"4"},
                                         //---
                                         {"0","17","2","1",si,textos[1][id],String.valueOf(ModeloDeDatos.impCHI_borrar),textos[2][id]},
                                         //---
                                         {"0","18","2","1",si,textos[14][id],null,"BOLD",null},
                                         {"0","19","2","1",si,textos[10][id],String.valueOf(ModeloDeDatos.impCHI_backup),textos[12][id]},
                                         {"0","20","2","1",si,textos[15][id],String.valueOf(ModeloDeDatos.impCHI_elimina_arc),textos[15][id]}
                                           
                                        //PanelDerecho----------------------------------
                                        },null
                                      };
             //Llenado de las acciones
            String[][][] acciones = new String[5][][];
            acciones[4] = new String[5][];
            // Handlers guardarFormatoCHI and importarDesdeFormatoCHI are bound by name, just as in
            // the UY screens.
            acciones[4][0] = new String[]{"lormeRixArchivo","guardarFormatoCHI",""};
            acciones[4][1] = new String[]{"lormeRixArchivo","importarDesdeFormatoCHI",""};
            
            // Same general options as the UY screens.
            String[] opc = {nombre_grafica,String.valueOf(7),"0","0",""};
            new GuiGenerica(Ventana.frame,id,objetos,nombre_objetos,parametros,null, acciones, opc, true);
    }


	// Valores de visibilidad usados en los parametros de los objetos de la GUI
	/**
	 * These are strings because they go into the String parameter rows as the fifth value. "0" is
	 * the value for yes and "1" for no, so swapping the two inverts every control that uses them.
	 */
	/**
	 * The language index is read once, when the class loads, and is the column used in every label
	 * row. It must be 0, 1 or 2, since each row holds exactly three texts. A later change to
	 * Idiomas.IDIOMA does not reach these windows, though the file choosers below read it on each
	 * call.
	 */

	/**
	 * Builds the basic BR import window: file path, default label and three options. Each control
	 * starts from the value currently held in ModeloDeDatos.
	 */
	public static void instanciarImportadorDesdeFormatoBRBasico(String titulo) {
		// Each row is one text in Spanish, English and Portuguese, in that order. Rows are picked
		// by index in parametros, so reordering or inserting rows changes which text appears
		// where.
		String[][] label = {
			{"Seleccione criterios de importaci\u00f3n","Select import parameters","Selecione crit\u00e9rios de importa\u00e7\u00e3o"},
			{"Borrar PLU\u00B4s y textos existentes?","Delete PLU\u00B4s and text\u00B4s existing?","Apagar PLU's e textos existentes?"},
			{"Seleccione si desea eliminar datos existentes","Select if you want to delete existing data","Selecione se deseja eliminar dados existentes"},
			{"Archivo","File","Arquivo"},
			{"Archivo donde se ubica los datos para la importaci\u00f3n","File where the data for import is located","Arquivo onde se localiza os dados para a importa\u00e7\u00e3o"},
			{"Seleccionar","Select","Selecionar"},
			{"Etiqueta","Label","Etiqueta"},
			{"Ingrese la etiqueta por defecto","Insert default label","Insira a etiqueta padr\u00e3o"},
			{"Guardar backup de cada importaci\u00f3n","Save backup after importation","Salvar backup de cada importa\u00e7\u00e3o"},
			{"Directorio","Path","Diret\u00f3rio"},
			{"Seleccionar ","Select ","Selecionar"},
			{"Activa novedades inteligentes","Enable smart updates","Ativar novidades inteligentes"},
			{"Genera novedades de baja al importar","Generate deletion updates on import","Gera novidades de baixa ao importar"},
			{"Imprime fecha de envasado","Print packing date","Imprime data de embalagem"},
			{"Seleccione si desea imprimir la fecha de envasado","Select if you want to print the packing date","Selecione se deseja imprimir a data de embalagem"},

		};

		// Only slot 2 describes controls. Its entries pair by position with the names in nombresObjetos
		// and the rows in parametros: nine codes, nine names and nine rows. The trailing 0 has
		// neither a name nor a row, so a new control must be added at the same position in all
		// three arrays, before the 0.
		int[][] objetos = { {0}, {0}, { 1, 1, 6, 14, 1, 2, 12, 12, 12, 0 }, {0} };

		// Determina nombre programa objetos
		String[][] nombresObjetos = { null, null, { "eticonf", "etipath", "txtpath","btopath", "etietiqueta", "txtetiqueta", 
			"chkborrar","chknovedadesinteligentes","chkimprimefechaenvasado" }, null };

		// Determina los parametros y resto de variables objetos
		
                String[][][] parametros = {
			null,
			null,
			{
				{ "0", "0", "2", "1", si, label[0][id] },
                                { "0", "2", "1", "1", si, label[3][id] },
                                { "1", "2", "1", "1", no, ModeloDeDatos.impBR_path, "2","50", label[4][id] },
                                { "2", "2", "1", "1", si, label[5][id] , "110", "25","lormeRixArchivo","seleccionarArchivoBRBasico", label[5][id] },
                                { "0", "4", "1", "1", si, label[6][id] },
                                { "1", "4", "1", "1", si,ModeloDeDatos.impBR_etiqueta,label[7][id] , "4" },
                                { "0", "6", "2", "1", si, label[1][id] ,String.valueOf(ModeloDeDatos.impBR_borrar),     label[2][id] },
                                { "0", "8", "2", "1", si, label[11][id] ,String.valueOf(ModeloDeDatos.impBR_novedadesInteligentes),     label[12][id] },
                                { "0", "10", "2", "1", si, label[13][id] ,String.valueOf(ModeloDeDatos.impBR_imprimeFechaEnvasado),     label[14][id] },
                                }, 
			null };

		// Slot 4 holds the window actions, save first and import second. Class and method are
		// given as strings, so renaming a method named here, or seleccionarArchivoBRBasico in the
		// button row, is not caught by the compiler.
		String[][][] acciones = { null, null, null, null, { 
                    { "lormeRixArchivo", "guardarFormatoBRBasico", "" },
                    { "lormeRixArchivo", "importarDesdeFormatoBRBasico", "" }, 
                    null, null, null
                    } };
		
			
			// Opciones Generales (Titulo ventana, Tama\u00f1o del menu, Ancho, Largo, Parametros
		// de atras)
		String[] OpcionesGenerales = { titulo, String.valueOf(7), "0", "0", "" };
		// OpcionesGenerales is title, menu size 7, width and height "0", and an empty back
		// parameter.
		new GuiGenerica(Ventana.frame, id, objetos, nombresObjetos, parametros, null, acciones,
				OpcionesGenerales, true);
		
	}
	
	
	/**
	 * Builds the advanced BR import window: main and complementary directories, six data options,
	 * one default label per label type and text length, and the delete option.
	 */
	public static void instanciarImportadorDesdeFormatoBRAvanzado(String titulo) {
		// Several rows repeat the same text under different indexes, such as the delete question
		// at 2 and 20. Parametros refers to them by number, so rows must stay where they are.
		String[][] label = {
			{"Seleccione directorio de archivo ITENSMGV.TXT y INFNUTRI.TXT:","Select main and nutritional file directory  (ITENSMGV.TXT, INFNUTRI.TXT):","Selecione diret\u00f3rio de arquivo principal e nutricional (ITENSMGV.TXT, INFNUTRI.TXT):"},
			{"Seleccione directorio de archivos complementarios:","Select directory of complementary files:","Selecione diret\u00f3rio de arquivos suplementares:"},
			{"Borrar PLU\u00B4s y textos existentes?","Delete PLU\u00B4s and text\u00B4s existing?","Apagar PLU's e textos existentes?"},
			{"Campo extra 1","Extra flied 1","Campo extra 1"},
			{"Campo extra 2","Extra flied 2","Campo extra 2"},
			{"Campo extra 3","Extra flied 3","Campo extra 3"},
			{"Proveedores","Suppliers","Fornecedores"},
			{"Tara","Tare","Tara"},
			{"-----------------------------------------------------------------------",
				"-----------------------------------------------------------------------",
				"----------------------------------------------------------------------"},
			{"Seleccione si desea eliminar datos existentes","Select if you want to delete existing data","Selecione se deseja eliminar dados existentes"},
			{"Carpeta","Folder","Tapete"},
			{"Archivo donde se ubica los datos para la importaci\u00f3n","File where the data for import is located","Arquivo onde se localiza os dados para a importa\u00e7\u00e3o"},
			{"Seleccionar Ppal.","Select Ppal.","Selecionar Ppal."},
			{"Etiqueta","Label","Etiqueta"},
			{"Etiqueta sin receta","Label N","Etiqueta sem receita."},
			{"Etiqueta con tabla nut.(3 COL)","Label N.(3 COL)","Etiqueta com tabela nutr.(3 COL)"},
			{"Ingrese la etiqueta por defecto","Insert default label","Insira a etiqueta padr\u00e3o"},
			{"Guardar backup de cada importaci\u00f3n","Save backup after importation","Salvar backup de cada importa\u00e7\u00e3o"},
			{"Directorio","Path","Diret\u00f3rio"},
			{"Seleccionar Compl.","Select Compl.","Selecionar Compl."},
			{"Borrar PLU\u00B4s y textos existentes?","Delete PLU\u00B4s and text\u00B4s existing?","Apagar PLU's e textos existentes?"},
			{"(Debe seleccionar al menos un checkbox(s)  para habilitar la elecci\u00f3n de directorio.)","(You must select at least one checkbox(s) to enable directory choice.)","(Voc\u00ea deve marcar pelo menos uma caixa de sele\u00e7\u00e3o para habilitar a escolha do diret\u00f3rio.)"},
			{"Recetas","Recipes","Receitas"},
			{"Etiqueta con tabla nut.(4 COL + +15 Rengl.) ","Label N.(4 COL)","Etiqueta com tabela nutr.(4 COL + +15 Rengl.)"},
			{"Etiqueta con texto libre sin tabla nut. (+15 Rengl.)","Label N","Etiqueta com texto livre sem tabela nutr. (+15 Rengl.)"},
			{"Etiqueta con texto libre sin tabla nut. (10-14 Rengl.)","Label N","Etiqueta com texto livre sem tabela nutr. (10-14 Rengl.)"},
			{"Etiqueta con texto libre sin tabla nut. (6-9 Rengl.)","Label N","Etiqueta com texto livre sem tabela nutr. (6-9 Rengl.)"},
			{"Etiqueta con texto libre sin tabla nut. (1-5 Rengl.)","Label N","Etiqueta com texto livre sem tabela nutr.(1-5 Rengl.)"},
			{"Etiqueta con tabla nut.(4 COL + 10-14 Rengl.) ","Label N.(4 COL)","Etiqueta com tabela nutr.(4 COL + 10-14 Rengl.))"},
			{"Etiqueta con tabla nut.(4 COL + 6-9 Rengl.) ","Label N.(4 COL)","Etiqueta com tabela nutr.(4 COL + 6-9 Rengl.)"},
			{"Etiqueta con tabla nut.(4 COL + 1-5 Rengl.) ","Label N.(4 COL)","Etiqueta com tabela nutr.(4 COL + 1-5 Rengl.)"},
			{"Etiqueta con tabla nut.(4 COL + Sin Rengl.) ","Label N.(4 COL)","Etiqueta com tabela nutr.(4 COL + Sin Rengl.)"},
			{" Etiqueta  --------------------- Sin Tabla  ---------------------------------------------",
				"--------------------------------------------------------------------------",
				"  R\u00f3tulo  --------------------- Sem Tabela  -----------------------------------------------"},
			{"Etiqueta (1-5 Rengl.) ","Label N.(4 COL)","Etiqueta (1-5 Rengl.)"},
			{"Etiqueta (6-9 Rengl.) ","Label N.(4 COL)","Etiqueta (6-9 Rengl.)"},
			{"Etiqueta (10-14 Rengl.) ","Label N.(4 COL)","Etiqueta (10-14 Rengl.)"},
			{"Etiqueta (+15 Rengl.) ","Label N.(4 COL)","Etiqueta (+15 Rengl.)"},
			{" TIN Con 4 Columnas  --------------- TIN Con 3 Columnas  --------------------",
				"----------------------------------------------------------------------------------",
				"TIN Com 4 Colunas  ----------------- TIN Com 3 Colunas -----------------------"},
			{"ATENCION: Se borraran las entidades que no esten en los archivos de importaci\u00f3n.","WARNING: Entities which are not present in the import file will be deleted.","ATEN\u00c7\u00c3O: Entidades n\u00e3o inclu\u00eddas nos arquivos de importa\u00e7\u00e3o ser\u00e3o exclu\u00eddas."},
			{"CampoExtra1","CampoExtra1","CampoExtra1"},
			{"CampoExtra2","CampoExtra2","CampoExtra2"},
			{"Conserva","Conserva","Conserva"},

		};

		// There are 37 codes before the closing 0: ten for the two directory blocks, six option
		// checkboxes, two separators, eighteen label entries from rows 15 to 20, and the final
		// separator, delete checkbox and warning. nombresObjetos and parametros each have 37 entries in
		// the same order.
		int[][] objetos = {
				{0},
				{0},
				{1, 1, 6, 14, 1, 1, 1,6, 14, 1,12,12,12,12,12,12, 1,1, 1, 2,2,2, 1,2,2, 1,2,2, 1,2,2, 1,2,2,1,12,1,0},
				{0} };

		// Determina nombre programa objetos
		
		String[][] nombresObjetos = { null, null, {
				"eticonf", "etipath", "txtpath","btopath","etiseparador",
                "eticonf1","etipathcomplementarios", "txtpathcomplementarios","btopathcomplementarios",
                "eticonf2","chkproveedores", "chkreceta", "conserva","chktara", "chkcampoext1", "chkcampoext2",
                "etiseparador","etiseparador",

                "etietiqueta",  "txtetiqueta",  "txtetiquetaTNSinReglon", "txtetiquetaTN4COLSinReglon", 
                "etietiqueta", "txtetietiquetatxtlibreMin1","txtetiquetaTN4COLMin1","etietiqueta4COL",  
                "txtetietiquetatxtlibreMin6","txtetiquetaTN4COLMin6","etietiquetatxtlibre",
                "txtetietiquetatxtlibreMin10","txtetiquetaTN4COLMin10","etietiquetatxtlibre2", 
                "txtetietiquetatxtlibreMin15","txtetiquetaTN4COLMin15", 

                "etiseparador","chkborrar","etiquetawarning"
                
         },null };

		// Determina los parametros y resto de variables objetos
		
                String[][][] parametros = {
			null,
			null,
			{
				{ "0", "0", "2", "1", si, label[0][id], null, "BOLD", null },
                { "0", "2", "1", "1", si, label[18][id]}, // etipath
                { "1", "2", "1", "1", no, ModeloDeDatos.impBR_avanzado_ppal_path, "2","20", label[18][id] },
                { "2", "2", "1", "1", si, label[12][id] , "140", "25","lormeRixArchivo","seleccionarArchivoBRAvanzado", label[12][id] }, //boton
                { "0", "4", "2", "1", si, label[8][id] },// separador
                { "0", "5", "2", "1", si, label[1][id], null, "BOLD", null },
                { "0", "6", "1", "1", si, label[18][id] }, // etipathcomplementarios
                { "1", "6", "1", "1", no, ModeloDeDatos.impBR_avanzado_complemento_path, "2","20", ""},
                { "2", "6", "1", "1", (
                        String.valueOf(ModeloDeDatos.impBR_avanzado_tara)=="false" && 
                        String.valueOf(ModeloDeDatos.impBR_avanzado_receta)=="false" && 
                        String.valueOf(ModeloDeDatos.impBR_avanzado_proveedor)=="false" && 
                        String.valueOf(ModeloDeDatos.impBR_avanzado_campo_extra_1)=="false" && 
                        String.valueOf(ModeloDeDatos.impBR_avanzado_campo_extra_2)=="false" &&  
                        String.valueOf(ModeloDeDatos.impBR_avanzado_campo_conservas)=="false" 

                        ? no:si), label[19][id] , "140", "25","lormeRixArchivo","seleccionarDirectorioBrasilAvanzadoComplementos", label[19][id] }, //boton
                { "1", "7", "2", "1", si, label[21][id], null, "BOLD", null }, 
                { "0", "8", "2", "1", si, label[7][id] ,String.valueOf(ModeloDeDatos.impBR_avanzado_tara),     label[7][id] }, 
                { "1", "8", "2", "1", si, label[22][id] ,String.valueOf(ModeloDeDatos.impBR_avanzado_receta),     label[22][id] },
                { "2", "8", "2", "1", si, label[41][id] ,String.valueOf(ModeloDeDatos.impBR_avanzado_campo_conservas),     label[41][id] },
                { "0", "9", "2", "1", si, label[6][id]  ,String.valueOf(ModeloDeDatos.impBR_avanzado_proveedor),     label[6][id] }, 
                { "1", "9", "2", "1", si, label[39][id]  ,String.valueOf(ModeloDeDatos.impBR_avanzado_campo_extra_1),     label[39][id] }, 
                { "2", "9", "2", "1", si, label[40][id]  ,String.valueOf(ModeloDeDatos.impBR_avanzado_campo_extra_2),     label[40][id] }, 
                { "0", "15", "2", "1", si, label[32][id] }, 
                { "2", "15", "2", "1", si, label[37][id] }, 
                {"0", "16", "1", "1", si, label[14][id]},
                { "1", "16", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta,label[14][id] , "4" },
                { "2", "16", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_sin_texto_libre,label[31][id] , "4" },
                { "3", "16", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_TN,label[15][id] , "4" },
                {"0", "17", "1", "1", si, label[33][id]},
                { "1", "17", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min1,label[27][id] , "4" },
                { "2", "17", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_texto_libre_min1,label[30][id] , "4" },

                {"0", "18", "1", "1", si, label[34][id]},
                { "1", "18", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min6,label[26][id] , "4" },
                { "2", "18", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_texto_libre_min6,label[29][id] , "4" },
                
                {"0", "19", "1", "1", si, label[35][id]},
                { "1", "19", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min10,label[25][id] , "4" },
                { "2", "19", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_texto_libre_min10,label[28][id] , "4" },
                
                {"0", "20", "1", "1", si, label[36][id]},
                { "1", "20", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min15,label[24][id] , "4" },
                { "2", "20", "1", "1", si,ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_texto_libre_min15,label[23][id] , "4" },

                                  
                { "0", "21", "2", "1", si, label[8][id] }, 
                { "0", "22", "2", "1", si, label[20][id] ,String.valueOf(ModeloDeDatos.impBR_avanzado_borrar),     label[20][id] }, 
                { "0", "23", "2", "1", si, label[38][id] }, 

                }, 
			null };

		// The six option checkboxes call ControlCheckAddDirectorio. The third value is passed as
		// the parameter and parsed as that checkbox's index, so it must stay "0" to "5". The nulls
		// keep the remaining controls without actions.
		String[][][] acciones = { null, null, { 
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "0" },
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "1" },
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "2" },
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "3" },
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "4" },
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "5" },
                    null, null, null, null, null, null, null, null, null, null, null, null,
		}, 
                null, 
                { 
                    { "lormeRixArchivo", "guardarFormatoBRAvanzado", "" }, 
                    { "lormeRixArchivo", "importarDesdeFormatoBRAvanzado", "" }, 
                    null, null,
                } };
			
			// Opciones Generales (Titulo ventana, Tama\u00f1o del menu, Ancho, Largo, Parametros
		// de atras)
		String[] OpcionesGenerales = { titulo, String.valueOf(7), "0", "0", "" };
		// The window takes the same general options as the basic importer.
		new GuiGenerica(Ventana.frame, id, objetos, nombresObjetos, parametros, null, acciones,OpcionesGenerales, true);
	}



	// Habilita el boton de directorio complementario si hay al menos un checkbox marcado;
	// si no hay ninguno, limpia la ruta y lo deshabilita
	public static void ControlCheckAddDirectorio(GuiGenerica gui, int entidad, String parametro) {
		// The checkbox that fired the event. A parameter that is not a number throws
		// NumberFormatException here.
		boolean estado = gui.isSelected(2, Integer.parseInt(parametro));

		// bandera turns true when any other option box is checked.
		boolean bandera = false;
		// The six option checkboxes, 0 to 5 of tab 2, are counted, and the one already read above is skipped.
		for (int j = 0; j < 6; j++) {
			// The parameter is parsed again on each pass. A value outside 0 to 5 only means no box
			// is skipped.
			if (j != Integer.parseInt(parametro)) {
				if (gui.isSelected(2, j)) {
					bandera = true;
				}
			}
		}

		// One checked box out of the six is enough to keep the button enabled.
		if (estado || bandera) {
			// Button 1 of tab 2 is enabled while any of the six boxes is checked, and the path is
			// left as it is.
			gui.setEstadoBoton(2, 1, true);
		} else {
			// The path is cleared before the button is disabled, so a directory chosen earlier is
			// not left in the field while it cannot be changed.
			gui.setTextGuiTextArea(2, "txtpathcomplementarios", "");
			// Button 1 of tab 2 is the second button in that tab's list, the
			// complementary-directory button after btopath. Adding a button before it shifts this
			// index.
			gui.setEstadoBoton(2, 1, false);
		}

	}

	/**
	 * Fills "txtpath" with the chosen file, the same way seleccionarArchivoImpCH01 does. The UY01
	 * dialog's button names that method instead of this one.
	 */
	public static void seleccionarArchivoImpUY01(GuiGenerica gui, String solapa) {
		GuiInterfaces fc = new GuiInterfaces();
		fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
		String arc = fc.obtenerArchivoSeleccionado();
		// An empty result leaves the path field as it was.
		if (arc.length() > 0) {
			gui.setTextGuiTextArea(2, "txtpath", arc);
		}
	}

	/**
	 * Folder picker that writes "txtpath2" on panel 2, the same way seleccionarDirectorioImpCH01
	 * does.
	 */
	public static void seleccionarDirectorioImpUY01(GuiGenerica gui, String solapa) {
		GuiInterfaces fc = new GuiInterfaces();
		String dir = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
		// An empty result leaves txtpath2 as it was.
		if (dir.length() > 0) {
			gui.setTextGuiTextArea(2, "txtpath2", dir);
		}
	}
    

	/**
	 * Read once when the class loads. The exporters receive this value, while the other methods
	 * pass Idiomas.IDIOMA as it stands at call time.
	 */
	/**
	 * Row order matches the first index of camposExp: Ticket 0, Total PLU 1, vendedores 2, stock
	 * 3. Each row holds the same label in three languages, so a row added here needs a matching
	 * entity in camposExp and a larger cantEntidades.
	 */


	/**
	 * Reads one text area (40) and one text field (45), then reloads the parameters.
	 */
	public static void guardarFormatoUY01(GuiGenerica gui, int entidad, String parametro){
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		// Group and user used by every write below.
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		// Area 0 is txtpath, the file path, stored as 40.
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 40, usuario, valor);

		// Text field 0 is txtetiqueta, the default label, stored as 45.
		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 45, usuario, valor);

		// The reload must follow all cargarParametro calls so the new values take effect in
		// memory. Moved earlier, it would leave the previous settings active.
		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}
	public static void importarDesdeFormatoUY01(GuiGenerica gui, int entidad, String parametro){
		// Empty arguments, where timer codes "9" and "10" pass "0", or the novelties method with
		// datosTemp[8].
		ImportacionUY01.importar(cx, "","","");
	}

	//UY02
	public static void guardarFormatoUY02(GuiGenerica gui, int entidad, String parametro){
		// Widgets on panel 2 are read by position: area, txt and cbox count up with each read.
		// Reordering these reads, or the widgets on screen, stores a value under the wrong
		// parameter id. Every value goes to group 900 for user 0.
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		// Area 0, txtpath (the PLU file row), stored as 200.
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 200, usuario, valor);
		// Area 1, txtpathmettler (the recipe file row), stored as 201.
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 201, usuario, valor);
		// Area 2, txtpathborrar (the deletion file row), stored as 206.
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 206, usuario, valor);

		// Text field 0, txtetiqueta, stored as 202.
		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 202, usuario, valor);

		// Parameters 204 and 205 are always reset, to "false" and to an empty string, whatever the
		// screen shows.
		valor = "false";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 204, usuario, valor);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 205, usuario, "");
		valor = "false";
		// A checkbox is stored as the string "true" or "false", never as an empty value.
		if(gui.isSelected(2, cbox++))
			valor = "true";
		// Check 0, chkborrar, stored as 203.
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 203, usuario, valor);

		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}

	/**
	 * Import button of the UY02 dialog. It passes empty arguments, where timer codes "30" to "32"
	 * pass datosTemp[8].
	 */
	public static void importarDesdeFormatoUY02(GuiGenerica gui, int entidad, String parametro){
		ImportacionUY02.importar(cx, "","","");
	}

	/**
	 * Reads one text area (169), then four text fields (170 to 173), then three checkboxes (174 to
	 * 176). The same positional rule applies.
	 */
	public static void guardarFormatoCHI(GuiGenerica gui, int entidad, String parametro){
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		// Area 0, txtpath, stored as 169.
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 169, usuario, valor);

		// Text fields 0 to 3 are the four label rows 3 to 6 of the dialog, stored as 170 to 173 in
		// screen order.
		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 170, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 171, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 172, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 173, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		// Checks in screen order: chkborrar (174), chkbackup (175) and chkelimina (176).
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 174, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 175, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 176, usuario, valor);


		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}

	/**
	 * Named by the file button of the basic BR dialog.
	 */
	public static void seleccionarArchivoBRBasico(GuiGenerica gui, String tabla){
		GuiInterfaces fc = new GuiInterfaces();
		fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
		String arc = fc.obtenerArchivoSeleccionado();
		// An empty path leaves the text area unchanged, so the previous selection survives.
		if(arc.length() > 0){
			gui.setTextGuiTextArea(2, "txtpath", arc);
		}
		
	}

	/**
	 * Named by the main button of the advanced BR dialog. It shares the "txtpath" name with the
	 * file pickers.
	 */
	public static void seleccionarArchivoBRAvanzado(GuiGenerica gui, String tabla){
		GuiInterfaces fc = new GuiInterfaces();
		// Picks a folder, not a file. An empty result keeps the current text in "txtpath".
		String dir = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
		if(dir.length() > 0){
			gui.setTextGuiTextArea(2, "txtpath", dir);
		}
		
	}

	// Permite seleccionar un directorio completo, no solo un archivo.
	public static void seleccionarDirectorioBrasilAvanzadoComplementos(GuiGenerica gui, String tabla) {
		// Named by the complementary button, which ControlCheckAddDirectorio enables and disables.
		GuiInterfaces fc = new GuiInterfaces();
		// An empty result keeps the previous folder in "txtpathcomplementarios".
		String dir = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
		if (dir.length() > 0) {
			gui.setTextGuiTextArea(2, "txtpathcomplementarios", dir);
		}
	}

	/**
	 * Reads one text area (177), one text field (178), then three checkboxes (179, 207, 208).
	 */
	public static void guardarFormatoBRBasico(GuiGenerica gui, int entidad, String parametro){
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		// Area 0, txtpath, stored as 177.
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 177, usuario, valor);

		// Text field 0, txtetiqueta, stored as 178.
		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 178, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		// Checks in screen order: delete (179), smart novelties (207) and packing date (208).
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 179, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 207, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 208, usuario, valor);

		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}

	/**
	 * Parameter ids do not follow field order. Each text field maps to the id written beside its
	 * read: the first goes to 182, the second to 199 and the third to 183. The seven checkboxes
	 * go, in order, to 187, 190, 186, 188, 184, 185 and 189.
	 */
	public static void guardarFormatoBRAvanzado(GuiGenerica gui, int entidad, String parametro){
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		// Area 0 is the main folder, stored as 180.
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 180, usuario, valor);

		// Area 1 is the complementary folder, stored as 181.
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 181, usuario, valor);

		// The text fields follow the label grid row by row and column by column, so row 16 gives
		// 182, 199 and 183.
		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 182, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 199, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 183, usuario, valor);


		// Row 17: the free-text label (195), then the 4-column label (198).
		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 195, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 198, usuario, valor);
		// Row 18: the free-text label (194), then the 4-column label (197).
		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 194, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 197, usuario, valor);

		// Row 19: the free-text label (193), then the 4-column label (196).
		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 193, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 196, usuario, valor);

		// Row 20: the free-text label (192), then the 4-column label (191).
		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 192, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 191, usuario, valor);

		// Checks in screen order: the rows captioned Tara (187), Recetas (190), Conserva (186),
		// Proveedores (188), CampoExtra1 (184) and CampoExtra2 (185), then the delete check (189).
		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 187, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 190, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 186, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 188, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 184, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 185, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 189, usuario, valor);

		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}

	/**
	 * Import button of the CHI dialog. ImportadorCencoChile is the same class timer code "18" runs
	 * with the novelties method.
	 */
	public static void importarDesdeFormatoCHI(GuiGenerica gui, int entidad, String parametro){
		ImportadorCencoChile.importar(cx, "","","");
	}

	/**
	 * No dialog in this class names this method, so the caller supplies the path directly.
	 */
	public static void importarDesdeFormatoCenco(String direccion){
		// This is the only importer here that takes a path argument. The others receive three
		// empty strings.
		ImportadorCenco.importar(cx, "","","", direccion);
	}

	/**
	 * Import button of the basic BR dialog. It passes empty arguments, where timer codes "22" to
	 * "24" pass "0" or datosTemp[8].
	 */
	public static void importarDesdeFormatoBRBasico(GuiGenerica gui, int entidad, String parametro){
		ImportacionBR.importar(cx, "","","");
	}

	/**
	 * Import button of the advanced BR dialog. Timer codes "25" to "27" call the same importer.
	 */
	public static void importarDesdeFormatoBRAvanzado(GuiGenerica gui, int entidad, String parametro){
		ImportacionBRAvanzado.importar(cx, "", "", "");
	}


	/**
	 * Rebuilds the label table from scratch, so each call replaces camposExp with a new array.
	 */
	public static void instanciarInfoParaExportacion(){
		int cantEntidades = 4;//entidades son los 4 tipos de lotes de exportacion ascii o mysql, indica que cantidad de entidades diferentes hay
		// Sized for up to 38 fields per lot with five columns each. Only columns 2, 3 and 4 are
		// filled, with the Spanish, English and Portuguese labels, so columns 0 and 1 and every
		// row after the last filled field stay null. Ticket fills 16 rows, Total PLU 7, vendedores
		// 10 and stock 7.
		camposExp = new String[cantEntidades][38][5];
		//Ticket
		int i = 0;
		// i advances only on the Portuguese line, so each field's three labels share one row.
		camposExp[0][i][2] = "Código de departamento";
		camposExp[0][i][3] = "Department code";
		camposExp[0][i++][4] = "Código de departamento";
		camposExp[0][i][2] = "Número de PLU";
		camposExp[0][i][3] = "PLU number";
		camposExp[0][i++][4] = "Número da PLU";
		camposExp[0][i][2] = "Código de PLU";
		camposExp[0][i][3] = "PLU code";
		camposExp[0][i++][4] = "Código da PLU";
		camposExp[0][i][2] = "Tipo de PLU";
		camposExp[0][i][3] = "PLU type";
		camposExp[0][i++][4] = "Tipo de PLU";
		camposExp[0][i][2] = "Precio";
		camposExp[0][i][3] = "Price";
		camposExp[0][i++][4] = "Preço";
		camposExp[0][i][2] = "Peso o unidad";
		camposExp[0][i][3] = "Weight";
		camposExp[0][i++][4] = "Peso ou unidade";
		camposExp[0][i][2] = "Monto";
		camposExp[0][i][3] = "Amount";
		camposExp[0][i++][4] = "Montante";
		camposExp[0][i][2] = "Fecha";
		camposExp[0][i][3] = "Date";
		camposExp[0][i++][4] = "Data";
		camposExp[0][i][2] = "Hora";
		camposExp[0][i][3] = "Time";
		camposExp[0][i++][4] = "Hora";
		camposExp[0][i][2] = "Número de ticket";
		camposExp[0][i][3] = "Ticket number";
		camposExp[0][i++][4] = "Número do tíquet";
		camposExp[0][i][2] = "Número de equipo";
		camposExp[0][i][3] = "Equipment number";
		camposExp[0][i++][4] = "Número do equip.";
		camposExp[0][i][2] = "Código de suma";
		camposExp[0][i][3] = "Amount code";
		camposExp[0][i++][4] = "Código de soma";
		camposExp[0][i][2] = "IP equipo";
		camposExp[0][i][3] = "IP equipment";
		camposExp[0][i++][4] = "IP do equip.";
		camposExp[0][i][2] = "Nro.artículo o renglón";
		camposExp[0][i][3] = "Article number";
		camposExp[0][i++][4] = "Nro. Artigo ou linha de texto";
		camposExp[0][i][2] = "Código de vendedor";
		camposExp[0][i][3] = "Salesman code";
		camposExp[0][i++][4] = "Código do vendedor";
		camposExp[0][i][2] = "Nombre de PLU";
		camposExp[0][i][3] = "PLU name";
		camposExp[0][i++][4] = "Nome da PLU";

		//Total PLUs
		i = 0;
		// i restarts at 0 for each lot.
		camposExp[1][i][2] = "Número de PLU";
		camposExp[1][i][3] = "PLU number";
		camposExp[1][i++][4] = "Número da PLU";
		camposExp[1][i][2] = "Código de PLU";
		camposExp[1][i][3] = "PLU code";
		camposExp[1][i++][4] = "Código da PLU";
		camposExp[1][i][2] = "Tipo de PLU";
		camposExp[1][i][3] = "PLU type";
		camposExp[1][i++][4] = "Tipo de PLU";
		camposExp[1][i][2] = "Unidad del PLU";
		camposExp[1][i][3] = "PLU unit";
		camposExp[1][i++][4] = "Unidade da PLU";
		camposExp[1][i][2] = "Nombre de PLU";
		camposExp[1][i][3] = "PLU name";
		camposExp[1][i++][4] = "Nome da PLU";
		camposExp[1][i][2] = "Total(P/U)";
		camposExp[1][i][3] = "Total";
		camposExp[1][i++][4] = "Total (P/U)";
		camposExp[1][i][2] = "Importe";
		camposExp[1][i][3] = "Amount";
		camposExp[1][i++][4] = "Valor";

		//VENDEDORESXDIA
		i = 0;
		// This lot has two salesman fields, then the seven Total PLU fields, then the quantity
		// sold.
		camposExp[2][i][2] = "Código vendedor";
		camposExp[2][i][3] = "Salesman code";
		camposExp[2][i++][4] = "Código do vendedor";
		camposExp[2][i][2] = "Nombre vendedor";
		camposExp[2][i][3] = "Salesman name";
		camposExp[2][i++][4] = "Nome do vendedor";
		camposExp[2][i][2] = "Número de PLU";
		camposExp[2][i][3] = "PLU number";
		camposExp[2][i++][4] = "Número da PLU";
		camposExp[2][i][2] = "Código de PLU";
		camposExp[2][i][3] = "PLU code";
		camposExp[2][i++][4] = "Código da PLU";
		camposExp[2][i][2] = "Tipo de PLU";
		camposExp[2][i][3] = "PLU type";
		camposExp[2][i++][4] = "Tipo de PLU";
		camposExp[2][i][2] = "Unidad del PLU";
		camposExp[2][i][3] = "PLU unit";
		camposExp[2][i++][4] = "Unidade da PLU";
		camposExp[2][i][2] = "Nombre de PLU";
		camposExp[2][i][3] = "PLU name";
		camposExp[2][i++][4] = "Nome da PLU";
		camposExp[2][i][2] = "Total(P/U)";
		camposExp[2][i][3] = "Total";
		camposExp[2][i++][4] = "Total (P/U)";
		camposExp[2][i][2] = "Importe";
		camposExp[2][i][3] = "Amount";
		camposExp[2][i++][4] = "Valor";
		camposExp[2][i][2] = "Cantidad vendida";
		camposExp[2][i][3] = "Sales amount";
		camposExp[2][i++][4] = "Quantidade vendida";

		//StockXPlu
		i = 0;
		// The stock lot repeats the first five Total PLU fields, then adds the stock and a storage
		// code.
		camposExp[3][i][2] = "Número de PLU";
		camposExp[3][i][3] = "PLU number";
		camposExp[3][i++][4] = "Número da PLU";
		camposExp[3][i][2] = "Código de PLU";
		camposExp[3][i][3] = "PLU code";
		camposExp[3][i++][4] = "Código da PLU";
		camposExp[3][i][2] = "Tipo de PLU";
		camposExp[3][i][3] = "PLU type";
		camposExp[3][i++][4] = "Tipo de PLU";
		camposExp[3][i][2] = "Unidad del PLU";
		camposExp[3][i][3] = "PLU unit";
		camposExp[3][i++][4] = "Unidade da PLU";
		camposExp[3][i][2] = "Nombre de PLU";
		camposExp[3][i][3] = "PLU name";
		camposExp[3][i++][4] = "Nome da PLU";
		camposExp[3][i][2] = "Stock";
		camposExp[3][i][3] = "Stock";
		camposExp[3][i++][4] = "Stock";
		camposExp[3][i][2] = "Cod.Almacen";
		camposExp[3][i][3] = "Storage code";
		camposExp[3][i++][4] = "Cod. Armaz.";

	}

	/**
	 * Opens the ASCII export dialog with the four export choices and the labels rebuilt just
	 * before.
	 */
	public static void instanciarExportadorASCII(String titulo){
		// The table is rebuilt before every export, so the exporter never receives a null
		// camposExp, even on first use.
		instanciarInfoParaExportacion();
		// true is passed as the last argument, as for the database exporter.
		UtlExportadorASCII.instanciarExportadorASCII(Ventana.frame, cx, id, OPCIONES_EXP, camposExp, true);
	}

	/**
	 * Opens the database export dialog with the same choices and labels.
	 */
	public static void instanciarExportadorBD(String titulo){
		// Same rule as the ASCII exporter: the table is rebuilt before it is handed over.
		instanciarInfoParaExportacion();
		UtlExportadorBD.instanciarExportadorBD(Ventana.frame, cx, id, OPCIONES_EXP, camposExp, true);
	}


    /**
     * Builds commands for one fixed device, "01", model "4000LCD", and writes them to SGBReset.txt
     * and SGBEtiquetas.txt. An empty directory ends the method without writing anything.
     */
    public static void instanciarExportadorCencosud(String titulo) {
        GuiInterfaces fc = new GuiInterfaces();
        String dir = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
        if (dir.length() > 0) {
            // Refreshed so equiposPorNro reflects the current devices before the sum code search.
            Equipos.actualizarEquipos();
            ArrayList<String> cmd = new ArrayList<>();
            ArrayList<String> cmdreset = new ArrayList<>();
            // eq 0 selects column 0 of the command tables built below.
            int eq = 0;
            // indiceModelo is reset inside the entity loop before it is used.
            int indiceModelo = 3;
            // The device number and the model are fixed, so both files always address device 01 as
            // a 4000LCD.
            String nroEquipo = "01";
            String modEquipo = "4000LCD";
            // This default applies when no device has a code in column 3. Otherwise the first
            // non-empty code is used, padded to 5 digits.
            String codSuma = "99998";
            // se toma el primer codigo de suma configurado en algun equipo
            for (int i = 0; i < Equipos.equiposPorNro.length; i++) {
                String codSumaxEquipo = Equipos.equiposPorNro[i][3];
                if (codSumaxEquipo != null && !codSumaxEquipo.equals("")) {
                    codSuma = UtlGeneral.adaptarCantidadCaracteres(codSumaxEquipo, 5, "INT");
                    break;
                }
            }
            // Configuration commands open the labels file.
            cmd.addAll(obtenerComandoConfig(nroEquipo, modEquipo, codSuma, eq, false));
            String linea = "";
            // Line layout is device code + number + "1070" + digit fields of widths 2, 1, 2, 1 and
            // 1. barcode_formato is zero-based, so it is sent plus one.
            linea = Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + "1070"
                    + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_ini_pesable), 2, "INT")
                    + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_opc_pesable), 1, "INT")
                    + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_ini_nopesable), 2, "INT")
                    + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_opc_nopesable), 1, "INT")
                    + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_formato + 1), 1, "INT");
            // A format value of 4 (barcode_formato 3) is never sent; the line is only logged.
            if (ModeloDeDatos.barcode_formato + 1 != 4) {
                // The barcode settings line follows the configuration commands.
                cmd.add(linea);
            } else {
                LogiTegra.LOG("Se iba a enviar el comando incorrecto" + linea);
            }
            // Exactly 71 entity rows are scanned, so every model array needs at least 71 rows.
            for (int i = 0; i < 71; i++) {
                // transmite is worked out again for each entity from the rules below.
                boolean transmite = false;
                // Reset to 4 on every entity. Index 3 is used only for codes A, B, C, F and H when
                // the entity tracks changes ("si").
                indiceModelo = 4;
                if ((Equipos.obtenerCodEquipo(modEquipo).equals("A") || Equipos.obtenerCodEquipo(modEquipo).equals("B")
                            || Equipos.obtenerCodEquipo(modEquipo).equals("C")
                            || Equipos.obtenerCodEquipo(modEquipo).equals("F")
                            || Equipos.obtenerCodEquipo(modEquipo).equals("H"))
                        && ModeloDeDatos.EntidadesNovedades[i][1].equals("si")) {
                    indiceModelo = 3;
                }
                int idxEquipo = 8;
                // Entities 01, 02, 08 and 09 are always candidates. Any other entity is a
                // candidate when column 8 of EquiposEntidades is "si".
                if (ModeloDeDatos.ModeloEntidades[i][0].equals("01") || ModeloDeDatos.ModeloEntidades[i][0].equals("02")) {
                    transmite = true;
                }
                if (ModeloDeDatos.ModeloEntidades[i][0].equals("08") || ModeloDeDatos.ModeloEntidades[i][0].equals("09")) {
                    transmite = true;
                }
                if (ModeloDeDatos.EquiposEntidades[i][idxEquipo].equals("si")) {
                    transmite = true;
                }
                // These overrides take precedence over the rules above. Entities 05, 06, 13, 14,
                // 15, 20, 21, 26 and 56 are never sent, and 24 is always sent.
                if (ModeloDeDatos.ModeloEntidades[i][0].equals("05")) {
                    // For example, entity "20" reaches the final else and is dropped even when
                    // column 8 says "si". Entity "01" passes the first test and matches none of
                    // the overrides, so it is sent.
                    transmite = false;
                } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("06")) {
                    transmite = false;
                } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("15")) {
                    transmite = false;
                } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("14")) {
                    transmite = false;
                } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("24")) {
                    transmite = true;
                } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("13")) {
                    transmite = false;
                } else if (!ModeloDeDatos.ModeloEntidades[i][0].equals("21")
                        && !ModeloDeDatos.ModeloEntidades[i][0].equals("20")) {
                    if (ModeloDeDatos.ModeloEntidades[i][0].equals("56")) {
                        transmite = false;
                    } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("26")) {
                        transmite = false;
                    }
                } else {
                    transmite = false;
                }
                if (transmite) {
                    // Entities 01 and 02 go to the reset file; all others go to the labels file.
                    if (!ModeloDeDatos.ModeloEntidades[i][0].equals("01")
                            && !ModeloDeDatos.ModeloEntidades[i][0].equals("02")) {
                        // Every other entity that is sent goes to the labels file, after the
                        // configuration and settings lines.
                        cmd.addAll(obtenerComandoCompleto(nroEquipo, i, eq, indiceModelo, modEquipo));
                    } else {
                        // Entities 01 and 02 go to the reset file, in loop order.
                        cmdreset.addAll(obtenerComandoCompleto(nroEquipo, i, eq, indiceModelo, modEquipo));
                    }
                }
            }
            // "1003" is added last, after the 01 and 02 commands in the reset file.
            linea = Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + "1003";
            // Closing line of the reset file.
            cmdreset.add(linea);
            // Barcode commands are appended after all entity commands.
            obtenerComandosCodigosDeBarra(cmd, modEquipo, nroEquipo, eq);
            // The reset file is written before the labels file, and each write shows its own info
            // or error message.
            escribirArchivo(dir + "/SGBReset.txt", cmdreset);
            escribirArchivo(dir + "/SGBEtiquetas.txt", cmd);
        }
    }

    /**
     * Appends one command line for each barcode row that passes the change check. For the 4000,
     * 4000LED and 4000VB models it then appends the barcode settings line. Rows come from the
     * query chosen by indiceModelo and are read through cx.rs.
     */
    private static void obtenerComandosCodigosDeBarra(List<String> cmd, String modEquipo, String nroEquipo, int eq) {

        String comando = "";
        String query = "";
        String sql = "";
        String linea = "";
        String[] valor;
        String[] cadena;
        int cantClaves;
        int cantCampos;
        // Row 36 is the barcode entity.
        int indiceCodBarra = 36;
        // Column 4 of EntidadesNovedades holds the default query.
        int indiceModelo = 4;
        if ((Equipos.obtenerCodEquipo(modEquipo).equals("A") || Equipos.obtenerCodEquipo(modEquipo).equals("B")
                    || Equipos.obtenerCodEquipo(modEquipo).equals("C")
                    || Equipos.obtenerCodEquipo(modEquipo).equals("D")
                    || Equipos.obtenerCodEquipo(modEquipo).equals("F")
                    || Equipos.obtenerCodEquipo(modEquipo).equals("H")
                    || Equipos.obtenerCodEquipo(modEquipo).equals("N"))) {
            // This set of codes includes D and N, unlike the exporter loop. Index 3 selects the
            // change query, which is suffixed with the device number.
            if (ModeloDeDatos.EntidadesNovedades[indiceCodBarra][1].equals("si")) indiceModelo = 3;
        }
        boolean transmiteComando;
        // Command code for this model and entity, shared by every line built below.
        comando = lormeRixComunicacion.obtenerComando(modEquipo, 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[indiceCodBarra][0]));
        query = ModeloDeDatos.EntidadesNovedades[indiceCodBarra][indiceModelo];
        // The device number is appended only when the entity tracks changes.
        if (indiceModelo == 3) {
            if (ModeloDeDatos.EntidadesNovedades[indiceCodBarra][1].equals("si")) {
                query = query + nroEquipo;
            }
        }
        // Entity 07 on 6000 and 6000B uses the query in column 8 instead, and is sent whether or
        // not a counter exists.
        if (ModeloDeDatos.ModeloEntidades[indiceCodBarra][0].equals("07") && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
            query = ModeloDeDatos.EntidadesNovedades[indiceCodBarra][8];
        }
        if (ModeloDeDatos.ModeloEntidades[indiceCodBarra][0].equals("26") && ((modEquipo.equals("4000") || modEquipo.equals("4000VB") || modEquipo.equals("RPRO")) || (modEquipo.equals("4000LED") || modEquipo.equals("4000LCD")))) {
            // Entity 26 on the 4000 family and RPRO is limited to codMoneda greater than 1.
            query = query + " WHERE codMoneda > 1";
        }

        try {
            // true is passed to ejecutarQuery, and the rows are then read from cx.rs.
            cx.ejecutarQuery(query, true);
            while (cx.rs.next()) {
                // Column count comes from ModeloEntidades column 2. Result columns are 1-based,
                // and a failed read leaves that field null.
                cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[indiceCodBarra][2]);
                valor = new String[cantCampos];
                for (int j = 0; j < cantCampos; j++) {
                    try {
                        valor[j] = cx.rs.getString(j + 1);
                    } catch (Exception e) {
                    }
                }
                transmiteComando = true;
                // When the entity tracks changes, a row is sent only if the counter query finds it
                // for this device. The first field is added as a key when column 2 is not empty.
                if (ModeloDeDatos.EntidadesNovedades[indiceCodBarra][1].equals("si")) {
                    // The counter query is column 12 plus the device number, followed by column 2
                    // and the first field when column 2 is not empty.
                    sql = ModeloDeDatos.EntidadesNovedades[indiceCodBarra][12] + nroEquipo;
                    if (ModeloDeDatos.EntidadesNovedades[indiceCodBarra][2].length() > 0) {
                        sql = sql + ModeloDeDatos.EntidadesNovedades[indiceCodBarra][2] + valor[0];
                    }
                    // The row is sent only if validarExistenciaContador returns true.
                    transmiteComando = cx.validarExistenciaContador(sql, false);
                }
                if (ModeloDeDatos.ModeloEntidades[indiceCodBarra][0].equals("07") && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
                    transmiteComando = true;
                }
                if (ModeloDeDatos.ModeloEntidades[indiceCodBarra][0].equals("44") 
                        && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
                    // Entity 44 skips rows whose field 4 names the other 6000 variant.
                    if ((modEquipo.equals("6000") && valor[4].equals("6000B")) || (modEquipo.equals("6000B") && valor[4].equals("6000"))) {
                        transmiteComando = false;
                    }
                }
                if (transmiteComando) {
                    // The key count comes from column 3 of ModeloEntidades.
                    cantClaves = Integer.parseInt(ModeloDeDatos.ModeloEntidades[indiceCodBarra][3]);
                    // There are at most three key codes. Positions at or beyond cantClaves are 0.
                    // Positions beyond cantCampos, or that fail to parse, also stay 0 because the
                    // array is new.
                    int[] cod = new int[3];
                    for (int j = 0; j < 3; j++) {
                        try {
                            if (j < cantCampos) {
                                if (j < cantClaves) {
                                    // Entity 13 on the 6000 models turns the first character into
                                    // a number with pasarDeLetraAnumero and keeps the digits after
                                    // it.
                                    if (ModeloDeDatos.ModeloEntidades[indiceCodBarra][0].equals("13") && (j == 1) && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
                                        cod[j] = Integer.parseInt(("" + ModeloDeDatos.pasarDeLetraAnumero(valor[j].substring(0, 1))) + valor[j].substring(1, valor[j].length()));
                                    } else if (ModeloDeDatos.ModeloEntidades[indiceCodBarra][0].equals("14") && (j == 1)) {
                                        // Entity 14 converts field 1 with convertirASCIItoInt.
                                        cod[j] = UtlGeneral.convertirASCIItoInt(valor[j]);
                                    } else {
                                        // Other keys are parsed as plain integers, and a failure
                                        // leaves that position at 0.
                                        cod[j] = Integer.parseInt(valor[j]);
                                    }
                                } else {
                                    cod[j] = 0;
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                    // Only cadena[0] is used for barcode lines.
                    cadena = ModeloDeDatos.obtenerCadenaOptimizada(modEquipo, 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[indiceCodBarra][0]), cod, valor, cx);
                    // Each line is the model code, the device number, the command and the string.
                    linea = Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + comando + cadena[0];
                    // Command 2019 on 3600 and 3600VB models has the advertisement string
                    // appended.
                    if ((comando.equals("2019")) && (modEquipo.equals("3600") || modEquipo.equals("3600VB"))) {
                        linea += lormeRixComunicacion.obtenerCadenaPublicidades(nroEquipo);
                    }
                    cmd.add(linea);
                }
            }
        } catch (SQLException ex) {
            // SQL errors go to analizarExcepcion, and lines already added stay in cmd.
            cx.analizarExcepcion(ex, "aceptarTransmicionBD(1)", false);
            if (ModeloDeDatos.consola) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            // Other exceptions are printed only when consola is set.
            if (ModeloDeDatos.consola) {
                ex.printStackTrace();
            }
        }

        // "4000LCD" is not in this list. For the call from the exporter, the 1070 line therefore
        // appears only once, near the top of the labels file.
        if ((modEquipo.equals("4000") || modEquipo.equals("4000LED") || modEquipo.equals("4000VB"))) {
            // Same value rule as the first settings line: a format value of 4 is not sent.
            if ((ModeloDeDatos.barcode_formato + 1) != 4) {
                linea = Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + "1070"
                        + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_ini_pesable), 2, "INT")
                        + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_opc_pesable), 1, "INT")
                        + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_ini_nopesable), 2, "INT")
                        + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_opc_nopesable), 1, "INT")
                        + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.barcode_formato + 1), 1, "INT");
                cmd.add(linea);
            }
        }
    }

    /**
     * Collects the configuration command lines for one device from the table that
     * completarComandosDeConfiguracion fills.
     */
    private static ArrayList<String> obtenerComandoConfig(String nroEquipo, String modEquipo, String codSuma, int eq, boolean b) {
        // A 500-row table with one column. The returned table replaces it, so the loop walks
        // whatever comes back.
        String[][] comando = new String[500][1];
        // The table is filled with country "AR" and an empty second argument.
        comando = lormeRixComunicacion.completarComandosDeConfiguracion(nroEquipo, modEquipo, "AR", "", codSuma, comando, eq, false);
        ArrayList<String> config = new ArrayList<>();
        // Rows are copied until the first null in column eq. The table has a single column, so eq
        // is 0 here.
        for (int i = 0; comando[i][eq] != null; i++) {
            // Rows are added in table order.
            config.add(comando[i][eq]);
        }
        // The list is empty when row 0 of column eq is null.
        return config;
    }

    /**
     * Runs the query for entity i and returns every command line its rows produce. For model code
     * C, a block prefix line comes first.
     */
    public static ArrayList<String> obtenerComandoCompleto(String nroEquipo, int i, int eq, int indiceModelo, String modEquipo) {
        ArrayList<String> lista = new ArrayList<>();
        if (Equipos.obtenerCodEquipo(modEquipo).equals("C")) {
            if (!(ModeloDeDatos.ModeloEntidades[i][0].equals("26") || ModeloDeDatos.ModeloEntidades[i][0].equals("02") || ModeloDeDatos.ModeloEntidades[i][0].equals("01"))) {
                // Model code C gets a prefix line of 1000 plus column 6. For example, column 6 =
                // "6" gives "C" + nroEquipo + "1006". Entities 01, 02 and 26 get no prefix.
                lista.add(Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + String.valueOf(Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][6]) + 1000));
            }
        }
        // indiceModelo selects the query column: 4 by default, or 3 for the per-device variant.
        String query = ModeloDeDatos.EntidadesNovedades[i][indiceModelo];
        if (indiceModelo == 3) {
            if (ModeloDeDatos.EntidadesNovedades[i][1].equals("si")) {
                // The device number is appended only when the entity tracks changes.
                query = query + nroEquipo;
            }
        }
        if (ModeloDeDatos.ModeloEntidades[i][0].equals("07") && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
            query = ModeloDeDatos.EntidadesNovedades[i][8];
        }
        // Entities 01 and 02 are limited to rows for the current model.
        if (ModeloDeDatos.ModeloEntidades[i][0].equals("01") || ModeloDeDatos.ModeloEntidades[i][0].equals("02")) {
            // For example, modEquipo "4000LCD" appends " WHERE modelo = '4000LCD'".
            query = query + " WHERE modelo = '" + modEquipo + "'";
        }
        try {
            // An empty query adds nothing beyond the prefix line. Any exception ends the loop, and
            // the lines collected so far are returned.
            if (!query.equals("")) {
                // true is passed to ejecutarQuery, as in the barcode export.
                cx.ejecutarQuery(query, true);
                while (cx.rs.next()) {
                    // obtenerComando reads its fields from the row cx.rs is positioned on, so it
                    // is called once per row.
                    lista.addAll(obtenerComando(i, indiceModelo, nroEquipo, modEquipo));
                }
            }
        } catch (Exception e) {
        }
        // Returns the prefix line and any command lines gathered before an error.
        return lista;
    }

    /**
     * The old file is deleted and then opened in append mode, so each export replaces the file
     * rather than adding to it. Every command ends with "\n". When writing fails an error message
     * is shown instead of the info message.
     */
    public static void escribirArchivo(String dirección, ArrayList<String> comandos) {
        try {
            // The old file is removed before writing.
            if (new File(dirección).exists()) {
                new File(dirección).delete();
            }
            // Append mode on a file just deleted starts from an empty file.
            FileWriter archivo = new FileWriter(new File(dirección), true);
            for (String cmd : comandos) {
                archivo.write(cmd.toString() + "\n");
            }
            archivo.close();

        } catch (Exception ex) {
            System.out.println("No se pudo crear la carpeta Kretz");
            ex.printStackTrace();
            // The error dialog shows the path, and return skips the info dialog.
            GuiMensajes.abrirMensajeError(Ventana.frame, Idiomas.IDIOMA, null, "No se pudieron exportar los datos en:", dirección);
            return;
        }

        // Reached only when every line was written and the file was closed.
        GuiMensajes.abrirMensajeInfo(Ventana.frame, Idiomas.IDIOMA, "Información", "Datos exportados satisfactoriamente en:", dirección);
    }

    /**
     * Obtiene la lista de líneas de comando para la entidad específica y el registro actual
     * 
     * @param entidad índice de la entidad (tabla) en el array
     * @param indiceModelo índice de la consulta de la entidad a utilizar
     * @param nroEquipo número del equipo (ej: "01")
     * @param modEquipo modelo del equipo (ej: "4000LCD")
     * @return Lista de líneas de comando generadas (puede estar vacía si no hay que transmitir)
     */
    public static List<String> obtenerComando(int entidad, int indiceModelo, String nroEquipo, String modEquipo) {

        List<String> lineas = new ArrayList<>();
        String linea = "";
        String[] valor;
        String[] cadena;
        int cantClaves, cantCampos;

        // Builds the lines for entity i from the current row of cx.rs. Returns an empty list when
        // the change counter rejects the row.
        int i = entidad;
        cantClaves = Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][3]);//cantidad de Claves o Key values de la entidad
        // Command code for this model and entity, shared by every line built here.
        String comando = lormeRixComunicacion.obtenerComando(modEquipo, 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][0]));
        cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][2]);//cantidad de campos que tiene la entidad
        // Slots are filled from cx.rs columns 1 to cantCampos.
        valor = new String[cantCampos];
        for (int j = 0; j < cantCampos; j++) {
            try {
                valor[j] = cx.rs.getString(j + 1);
            } catch (Exception e) {
            }
        }
        // This follows the same change-counter rule as the barcode export.
        boolean transmiteComando = true;
        if (ModeloDeDatos.EntidadesNovedades[i][1].equals("si")) {
            // Counter query: column 12 plus the device number, then column 2 and the first field
            // when column 2 is not empty.
            String sql = ModeloDeDatos.EntidadesNovedades[i][12] + nroEquipo;
            if (ModeloDeDatos.EntidadesNovedades[i][2].length() > 0) {
                sql = sql + ModeloDeDatos.EntidadesNovedades[i][2] + valor[0];
            }
            // false is passed, and the result alone decides whether the row is sent.
            transmiteComando = cx.validarExistenciaContador(sql, false);
        }
        if (ModeloDeDatos.ModeloEntidades[i][0].equals("07") && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
            transmiteComando = true;
        }
        if (transmiteComando) {
            // Up to three key codes, and any position not set stays 0.
            int[] cod = new int[3];
            for (int j = 0; j < 3; j++) {
                try {
                    if (j < cantCampos) {
                        if (j < cantClaves) {
                            // For entity 13, field 1 is read as hexadecimal on every model except
                            // 6000 and 6000B. Those two models use a letter prefix followed by
                            // digits instead.
                            if (ModeloDeDatos.ModeloEntidades[i][0].equals("13") && (j == 1) && (!modEquipo.equals("6000") && !modEquipo.equals("6000B"))) {
                                cod[j] = UtlGeneral.convertirHexaToDecimal(valor[j]);
                            } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("13") && (j == 1) && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
                                cod[j] = Integer.parseInt((""+ModeloDeDatos.pasarDeLetraAnumero(valor[j].substring(0, 1))) + valor[j].substring(1, valor[j].length()));
                            } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("24") && modEquipo.equals("6000")) {
                                // Entity 24 on model 6000 sets every key position to 0.
                                cod[j] = 0;
                            } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("14") && (j == 1)) {
                                // Entity 14 converts field 1 with convertirASCIItoInt, as the
                                // barcode export does.
                                cod[j] = UtlGeneral.convertirASCIItoInt(valor[j]);
                            } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("56") && (j == 1)) {
                                // Field 1 is a decimal weight, scaled by decimalesUnidadPeso and
                                // truncated. For example, "1.5" with a factor of 1000 gives 1500.
                                cod[j] = Integer.parseInt(String.valueOf(new Double(Double.valueOf(valor[j]) * ModeloDeDatos.decimalesUnidadPeso).intValue()));
                            } else {
                                // Other keys are parsed as plain integers, and a failure leaves
                                // that position at 0.
                                cod[j] = Integer.parseInt(valor[j]);
                            }
                        } else {
                            cod[j] = 0;
                        }
                    }
                } catch (NumberFormatException e) {
                }
            }
            // The string is built from the model, 10, the entity code, the keys, the fields and
            // cx.
            cadena = ModeloDeDatos.obtenerCadenaOptimizada(modEquipo, 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][0]), cod, valor, cx);
            // Command 2024 can produce several strings. Each one becomes its own line, stopping at
            // the first empty string. Every other command uses only cadena[0].
            if ("2024".equals(comando)) {
                for (int k = 0; k < cadena.length; k++) {
                    if (cadena[k].equals(""))
                        break;
                    // Each part becomes a full line with the same model code, device number and
                    // command in front.
                    lineas.add(Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + comando + cadena[k]);
                }
                return lineas;
            } else {
                linea = Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + comando + cadena[0];
                lineas.add(linea);
                return lineas;
            }

        } else {
            // A row the counter rejects gives an empty list, so the caller adds nothing.
            return lineas;
        }
    }


	
	
	/**
	 * Exports PLUs, direct keys and a configuration into a backup file under a fixed subfolder of
	 * a chosen directory. The direct keys, sum code, port and scale number come from the device
	 * that obtenerPrimerEquipoAura returns. The map keys PLUS, TDRS and CONF are the same ones
	 * instanciarImportadorAuraUSB reads back.
	 */
	public static void instanciarExportadorAuraUSB(String titulo) { 
		            
		GuiInterfaces fc = new GuiInterfaces();
		String dir = fc.seleccionarDirectorio(Ventana.frame,Idiomas.IDIOMA);
		// An empty selection ends the export before any folder is created.
		if(dir.length() <= 0)
		{
			return;
		}
		// The folder path ends with a slash, so the file name returned by ExportarBackup is
		// appended directly when the message is built.
		String bck_output_folder = dir+"/KRETZ/";
		try 
		{
			File nuevaCarpeta = new File(bck_output_folder);
			// mkdir creates only the last level and returns false if the folder exists; the result
			// is ignored, so an existing folder is reused.
			nuevaCarpeta.mkdir();
		} catch (Exception ex) {
			System.out.println("No se pudo crear la carpeta Kretz");
			ex.printStackTrace();
		} 			
        String bck_output_file = "";
        		
        // Holds one map per section, each keyed by number.
        HashMap<String, HashMap<Integer,Object>> InfoBackup = new HashMap<String, HashMap<Integer,Object>>();
        
        InfoBackup.put("PLUS", new HashMap<Integer,Object>()); 
		// Each row is an Object[] whose slots are cast to String. A slot of another type, or a
		// non-numeric number, throws and ends the export before any file is written.
		List<Object[]> plus = PLU_Service.obtenerPLUs();
    	Iterator<Object[]> it = plus.iterator();
	    Object [] dato;	
		while(it.hasNext())
        {
        	dato = it.next();
        	// Every PLU starts as weighable.
        	boolean esPesable = true; 
        	// Only "N", in any case, marks a PLU as not weighable; any other value, including
        	// empty, stays weighable.
        	if(((String)dato[6]).equalsIgnoreCase("N"))
        		esPesable = false; 
        	// Values above 1000 have 1000 subtracted before export, e.g. "1005" becomes 5; values
        	// of 1000 or less pass unchanged.
        	int validez =  Integer.parseInt((String)dato[18]);
        	if(validez > 1000)
        		validez -=1000;
        	// The price is scaled to an integer by the decimals factor and rounded with Math.rint,
        	// which rounds halves to even: 2.5 gives 2, 3.5 gives 4. The weight field is scaled
        	// the same way by decimalesUnidadPeso.
        	PLU plu = new PLU(Integer.parseInt((String)dato[0]), (String)dato[3],
        			Integer.parseInt((String)dato[5]), esPesable, (int)Math.rint(Double.valueOf((String)dato[8])*UtlGeneral.obtenerCantidadDecimales()), 
        			(int)Math.rint(Double.valueOf((String)dato[14])*ModeloDeDatos.decimalesUnidadPeso), validez,0,0);
        	// Keyed by PLU number, so a repeated number overwrites the earlier entry.
        	InfoBackup.get("PLUS").put(Integer.parseInt((String)dato[0]), plu);
        }
		
		// The first Aura device supplies the direct keys, sum code, port and scale number below.
		int nroEquipo = Equipos.obtenerPrimerEquipoAura(); 
		
        // The direct key section is filled after the PLUs.
        InfoBackup.put("TDRS", new HashMap<Integer,Object>()); 
		List<Object[]> teclas = TeclasDirectas.obtenerTeclasDirectas(nroEquipo);
    	Iterator<Object[]> it1 = teclas.iterator();
        while(it1.hasNext())
        {
        	dato = it1.next();
        	// The key stores only the memory number from slot 4.
        	TDR tdr = new TDR(Integer.parseInt((String)dato[4]));  
        	// Keyed by dato[0]; a repeated key keeps only the last key.
        	InfoBackup.get("TDRS").put(Integer.parseInt((String)dato[0]), tdr);
        }
        
		Configuracion conf = new Configuracion();
		// Company 1 supplies the name and address, the same row instanciarImportadorAuraUSB
		// updates.
		conf.setNombreEmpresa(Empresas.obtenerNombreEmpresa(1));
		conf.setDireccionEmpresa(Empresas.obtenerDireccionEmpresa(1));
		// All accumulators start at 0.
		conf.setAcumGeneralPeso(0);
		conf.setAcumGeneralImporte(0);
		conf.setAcumPeempaquePeso(0);
		conf.setAcumPeempaqueImporte(0);	
		conf.setAcumOpSinPluPeso(0);
		conf.setAcumOpSinPluImporte(0);
		conf.setAcumVendedor1Peso(0);
		conf.setAcumVendedor1Importe(0);
		conf.setAcumVendedor2Peso(0);
		conf.setAcumVendedor2Importe(0);
		conf.setAcumVendedor3Peso(0);
		conf.setAcumVendedor3Importe(0);
		// Used when the stored programming code is not a valid integer.
		int claveProgramacion = 99999;
		if(UtlGeneral.validarInteger(ModeloDeDatos.cod_programacion_aura))
			claveProgramacion = Integer.parseInt(ModeloDeDatos.cod_programacion_aura);
		conf.setClaveProgramacion(claveProgramacion);
		int codigoSumas = 0;
		// The sum code stays 0 unless the device's code is a valid integer.
		String codSuma = Equipos.obtenerCodigoDeSuma(nroEquipo); 
		if(UtlGeneral.validarInteger(codSuma))
			codigoSumas = Integer.parseInt(codSuma);
		conf.setCodigoSumas(codigoSumas);
		// On import, this number becomes the scale number of every direct key.
		conf.setNumeroBalanza(nroEquipo);
		conf.setBrilloDisplay(ModeloDeDatos.luz_de_fondo_aura);
		 // 0-4 --> nunca, 2min, 4min, 20min y 40min (en segundos)
		int tiempoBajoConsumo = 0; 
		
		// Any value outside 1 to 4, including 0, leaves low power off (0 seconds).
		switch(ModeloDeDatos.aura_tiempo_bajo_consumo)
		{
			// The import side maps these seconds back to the codes 1 to 4.
			case 1:tiempoBajoConsumo = 120;break;
			case 2:tiempoBajoConsumo = 240;break;
			case 3:tiempoBajoConsumo = 1200;break;
			case 4:tiempoBajoConsumo = 2400;break;
		}
		conf.setTiempoBajoConsumo(tiempoBajoConsumo);
		conf.setTipoComunicacion(24);  			//Formato de Comunicación->Código 24 
		// The port stays 1 unless obtenerParametro1 returns an integer.
		int puertoComunicacion = 1;
		String puerto = Equipos.obtenerParametro1(nroEquipo);
		if(UtlGeneral.validarInteger(puerto))
			puertoComunicacion = Integer.parseInt(puerto);
		conf.setPuertoComunicacion(puertoComunicacion);
		conf.setDigitosInicioPesables(ModeloDeDatos.aura_barcode_ini_pesable);
		boolean pesoEnCodBarPesables = true;
		// Only 0 turns this flag off, and any other value turns it on.
		if(ModeloDeDatos.aura_barcode_opc_pesable == 0)
			pesoEnCodBarPesables = false;
		conf.setPesoEnCodBarPesables(pesoEnCodBarPesables);
		conf.setDigitosInicioNoPesables(ModeloDeDatos.aura_barcode_ini_nopesable);
		boolean unidadesEnCodBarNoPesables = true;
		if(ModeloDeDatos.aura_barcode_opc_nopesable == 0)
			unidadesEnCodBarNoPesables = false;
		conf.setUnidadesEnCodBarNoPesables(unidadesEnCodBarNoPesables);
		conf.setFormatoCodBar(ModeloDeDatos.aura_barcode_formato);    //Formato de Cod. de Barra
		conf.setDigitosInicioPesablesPlt(ModeloDeDatos.aura_barcode_ini_pesable_plt);
		conf.setTipoImpresorSeteado(ModeloDeDatos.aura_modelo_impresor);
		// Fixed values: ticket number 1, alarm weight 0, both limits 0 and a sample of 10 pieces.
		conf.setNumeroTicket(1);
		conf.setPesoAlarma(0);
		conf.setVerifLimInf(0);
		conf.setVerifLimSup(0);
		conf.setCantidadPiesasMuestra(10);
		// The barcode layouts are passed as fixed text.
		conf.setFormatoCodBarPersPesables("1VTTTTIIIIII");
		conf.setFormatoCodBarPersUnitarios("2VTTTTIIIIII");
		conf.setFormatoCodBarPersSuma("SSSSSVIIIIII");
		conf.setFormatoCodBarPersPesablesPlt("3VTTTTIIIIII");
		
		InfoBackup.put("CONF", new HashMap<Integer,Object>()); 
		// The configuration is entry 1, where the import reads it.
		InfoBackup.get("CONF").put(new Integer(1), conf);
		
		bck_output_file = AuraBackup_2.ExportarBackup(bck_output_folder,InfoBackup);
		// An empty result means no file name was returned, so no message is shown.
		if(bck_output_file.length() > 0)
			GuiMensajes.abrirMensajeInfo(Ventana.frame, id, "Información", "Datos exportados satisfactoriamente en:",bck_output_folder+bck_output_file);



	}
	/**
	 * Writes one fixed-width line per PLU to TXTItems.txt under a fixed subfolder of a chosen
	 * directory. Every field is formatted by parseFieldsByLength.
	 */
	public static void instanciarExportadorTxtItems(String titulo) { 
        
		GuiInterfaces fc = new GuiInterfaces();
		String dir = fc.seleccionarDirectorio(Ventana.frame,Idiomas.IDIOMA);
		// An empty selection ends the method before the folder is made.
		if(dir.length() <= 0)
		{
			return;
		}
		String bck_output_folder = dir+"/KRETZ/";
		try 
		{
			File nuevaCarpeta = new File(bck_output_folder);
			// mkdir's result is not checked, so an existing folder is reused.
			nuevaCarpeta.mkdir();
		} catch (Exception ex) {
			System.out.println("No se pudo crear la carpeta Kretz");
			ex.printStackTrace();
		} 			
        		
		// The file name sits inside the new folder.
		String nombreArchivo = bck_output_folder+"TXTItems.txt";
			 BufferedWriter writer = null;
		      try {
		          // FileWriter replaces any existing TXTItems.txt and writes in the platform
		          // default charset.
		          writer = new BufferedWriter(new FileWriter(nombreArchivo));
		         // The PLU rows are read once, after the file is opened.
		         List<Object[]> plus = PLU_Service.obtenerPLUs();
		         for(int i = 0; i < plus.size(); i++){
		        	 StringBuilder sb = new StringBuilder();
		        	 Object[] plu = plus.get(i);
		             // Each record is fixed width: 2+2+1+6+6+3+25+25+5*50 = 320 characters.
		             // Example: "7" gives "07", while "123" is cut to "12".
		             sb.append(parseFieldsByLength(String.valueOf(plu[1]), 2, "NUM")); // Longitud: 2 chars
		             // A literal "00" follows the first field.
		             sb.append("00");
		             // Types P, R and F in any case give "0". Any other value, including "null"
		             // for an absent one, gives "1".
		             sb.append((String.valueOf(plu[6]).equalsIgnoreCase("P") || String.valueOf(plu[6]).equalsIgnoreCase("R") || String.valueOf(plu[6]).equalsIgnoreCase("F")) ? "0" : "1");  // P,R,F: 0 | resto: 1
		             // Slot 5 is padded to six digits.
		             sb.append(parseFieldsByLength(String.valueOf(plu[5]), 6, "NUM"));
		             // The dot is dropped, not the decimals aligned: "12.50" gives "001250" and
		             // "12.5" gives "000125".
		             sb.append(parseFieldsByLength(String.valueOf(plu[8]), 6, "NUM"));
		             // Slot 18 is padded to three digits, and a longer value keeps only its first
		             // three.
		             sb.append(parseFieldsByLength(String.valueOf(plu[18]), 3, "NUM"));    
		             // The name and the description are right-padded or cut to 25 characters.
		             sb.append(parseFieldsByLength(String.valueOf(plu[3]), 25, "STRING"));
		             sb.append(parseFieldsByLength(String.valueOf(plu[4]), 25, "STRING"));
		             // A true plu[36] writes "0" and a true plu[37] writes "1", each right-padded
		             // to 50 characters.
		             sb.append(parseFieldsByLength((isValueTrue(String.valueOf(plu[36]).toLowerCase())?"0":"1"), 50, "STRING"));
               		 sb.append(parseFieldsByLength((isValueTrue(String.valueOf(plu[37]).toLowerCase())?"1":"0"), 50, "STRING"));
               		 
		             // Three blank 50-character fields complete the record.
		             sb.append(parseFieldsByLength(" ", 50, "STRING"));
		             sb.append(parseFieldsByLength(" ", 50, "STRING"));
		             sb.append(parseFieldsByLength(" ", 50, "STRING"));
		             writer.write(sb.toString());
		             writer.newLine();
		         }
		         // On success only a console message is written, with no dialog.
		         System.out.println("Archivo exportado exitosamente: " + nombreArchivo);
		      } catch (IOException e) {
		    	  System.out.println("Error al escribir el archivo");
		          e.printStackTrace();
		          // Errors show a dialog with the file name.
		          GuiMensajes.abrirMensajeError(Ventana.frame, Idiomas.IDIOMA, null, "No se pudieron exportar los datos en:", nombreArchivo);
		      } finally {
		          // Closing in finally flushes buffered lines even when a write fails midway.
		          if (writer != null) {
		              try {
		                  writer.close();
		              } catch (IOException e) {
		                  e.printStackTrace();
		              }
		          }
		      }


	}
	
	/**
	 * Fits a value to a fixed width. NUM removes dots, left-pads with zeros and keeps the leftmost
	 * characters. STRING right-pads with spaces and keeps the leftmost characters. For example,
	 * ("7", 3, "NUM") gives "007" and ("ABC", 5, "STRING") gives "ABC  ". A null value throws
	 * NullPointerException.
	 */
	public static String parseFieldsByLength(String fieldValue, int length, String type) {
        if ("NUM".equals(type)) {
        	// Only dots are removed; signs or commas stay and count toward the length.
        	fieldValue = fieldValue.replace(".", "");
            // Rellenar con ceros a la izquierda para números
            if (fieldValue.length() < length) {
                return padLeft(fieldValue, length, '0');
            } else if (fieldValue.length() > length) {
                // Recortar si excede la longitud
                return fieldValue.substring(0, length);
            }
        } else if ("STRING".equals(type)) {
            // Rellenar con espacios a la derecha para cadenas
            if (fieldValue.length() < length) {
                return padRight(fieldValue, length, ' ');
            } else if (fieldValue.length() > length) {
                // Recortar si excede la longitud
                return fieldValue.substring(0, length);
            }
        }
        // Reached when the length already matches or the type is neither "NUM" nor "STRING".
        return fieldValue;
    }

    // Método para rellenar a la izquierda
    private static String padLeft(String str, int length, char padChar) {
        // Strings already at or over the length come back unchanged, and parseFieldsByLength does
        // the cutting itself.
        if (str.length() >= length) {
            return str;
        }
        StringBuffer sb = new StringBuffer(length);
        // For example, ("7", 3, '0') adds two zeros and gives "007".
        int padCount = length - str.length();
        for (int i = 0; i < padCount; i++) {
            sb.append(padChar);
        }
        sb.append(str);
        return sb.toString();
    }

    // Método para rellenar a la derecha
    private static String padRight(String str, int length, char padChar) {
        if (str.length() >= length) {
            return str;
        }
        // Starts from str and appends padCount copies, so ("AB", 4, '*') gives "AB**".
        StringBuffer sb = new StringBuffer(str);
        int padCount = length - str.length();
        for (int i = 0; i < padCount; i++) {
            sb.append(padChar);
        }
        return sb.toString();
    }

    /**
     * The caller must pass lowercase text, since comparisons are exact; any unlisted value counts
     * as false.
     */
    private static boolean isValueTrue(String valueInLowerCase) {
        // Check if the value represents a boolean true
        return valueInLowerCase.equals("true") || valueInLowerCase.equals("1") || valueInLowerCase.equals("s") 
                || valueInLowerCase.equals("si") || valueInLowerCase.equals("y") || valueInLowerCase.equals("yes") || valueInLowerCase.equals("t");
    }
	
}
