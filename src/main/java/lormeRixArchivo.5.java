import AuraBackup.AuraBackup_2;
import AuraBackup.Configuracion;
import AuraBackup.PLU;
import AuraBackup.TDR;

import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Utilidades.UtlGeneral;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;
import java.util.HashMap;

public class lormeRixArchivo extends lormeRix_2 {

    static String si = "0", no = "1", noVi = "2";
    /**
     * This value is read once, when the class is initialized. Code that reads Idiomas.IDIOMA
     * directly sees the current value instead.
     */
    static int id = Idiomas.IDIOMA;

    public static void instanciarImportadorAuraUSB(String titulo) {
        GuiInterfaces selArc = new GuiInterfaces();
        selArc.seleccionarArchivo(Ventana.frame, id, null);
        String nombreArchivo = selArc.obtenerArchivoSeleccionado();
        if (nombreArchivo.length() > 0) {
            // Deletion runs before the backup file is read, so the cleared tables stay empty if
            // reading or importing fails afterwards. The totals tables are cleared together with
            // the PLUs they refer to.
            GuiInterfaces.hacerPregunta(Ventana.frame, id, "¿Desea eliminar todos los PLU y teclas directas antes de continuar?");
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
            HashMap<String, HashMap<Integer, Object>> InfoBackup;
            // The result must contain the keys "CONF", "PLUS" and "TDRS". A missing key makes the
            // first get() on it throw NullPointerException.
            InfoBackup = AuraBackup_2.ImportarBackupFile(nombreArchivo, "");
            Configuracion conf = null;
            String update = "";
            String valor;
            int cantPar = 0;
            conf = (Configuracion) (InfoBackup.get("CONF").get(1));
            {

                // Single quotes are doubled so the values stay inside their SQL literals
                update = "UPDATE Empresas SET dscEmpresa = '" + conf.getNombreEmpresa().trim().replace("'", "''") + "', dirEmpresa = '" + conf.getDireccionEmpresa().trim().replace("'", "''") + "' " + "WHERE codEmpresa = 1";
                // cantPar feeds the parameter count and the total shown in the summary dialog.
                cx.modificar(update, true);
                cantPar++;

                cantPar++;
                int usuario = 0;

                valor = String.valueOf(conf.getBrilloDisplay());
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
                ModeloDeDatos.instanciarParametrosiTegra(cx);
            }

            PLU plu = null;
            String dato[] = null;
            int cantPLUs = 0;
            // The loop runs from 1 to size() and checks each key, so it assumes the keys are
            // consecutive from 1. With sparse keys such as {1, 5}, size() is 2 and key 5 is never
            // visited.
            for (int i = 1; i <= InfoBackup.get("PLUS").size(); i++) {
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
                            dato[0] = String.valueOf(plu.getNumeroMemoria());
                            dato[1] = "1";
                            dato[2] = "0";
                            dato[3] = plu.getNombre();
                            dato[4] = "";
                            dato[5] = String.valueOf(plu.getCodigo());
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
                            dato[15] = "1";
                            dato[16] = "0";
                            dato[17] = "0";
                            dato[18] = String.valueOf(plu.getValidez());
                            dato[19] = "0";
                            dato[29] = "true";
                            dato[31] = "0";
                            dato[32] = "0";
                            dato[33] = "false";
                            dato[34] = "false";
                            dato[35] = "false";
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
                            cantPLUs++;
                        }
                    }
                }
            }

            TDR tdr = null;
            int cantTD = 0;
            // This loop makes the same assumption of consecutive keys from 1 as the PLU loop, so
            // keys beyond size() are skipped.
            for (int i = 1; i <= InfoBackup.get("TDRS").size(); i++) {
                if (InfoBackup.get("TDRS").containsKey(i)) {
                    tdr = (TDR) (InfoBackup.get("TDRS").get(i));
                    if (!tdr.toString().equalsIgnoreCase("")) {
                        // Every key gets the scale number from the configuration. The memory
                        // number fills both column 1 and column 4.
                        String datosTabla[] = new String[6];
                        datosTabla[0] = String.valueOf(conf.getNumeroBalanza());
                        datosTabla[1] = String.valueOf(tdr.getNumeroMemoria());
                        datosTabla[2] = "1";
                        datosTabla[3] = "5";
                        datosTabla[4] = String.valueOf(tdr.getNumeroMemoria());
                        datosTabla[5] = "0";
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

            String parametros[][][] = new String[4][][];

            String[][] contenidosEtiquetas;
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
            parametros[2] = contenidosEtiquetas;

            String opcGenerales[] = {TXT_ESTARISTICA[0][Idiomas.IDIOMA], String.valueOf(1), "0", "0", ""};
            GuiGenerica gg = new GuiGenerica(Ventana.frame, Idiomas.IDIOMA, tamanos, parametros, null, null, opcGenerales, false);

        }
    }

    public static void instanciarImportadorDesdeFormatoCH01(String titulo) {
        String TXT_ESTARISTICA[][] = {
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
        String parametros[][][] = new String[4][][];

        String opcGenerales[] = {titulo, String.valueOf(7), "0", "0", ""};
        String[][] contenidosEtiquetas;
        int x = 2;
        // The fifth column takes the values of si, no or noVi declared in this class.
        contenidosEtiquetas = new String[][]{
            {"0", "0", "2", "1", si, TXT_ESTARISTICA[0][id]},
            {"0", "2", "1", "1", si, TXT_ESTARISTICA[3][id]},
            {"1", "2", "1", "1", si, ModeloDeDatos.impCH01_path, "2", "40", TXT_ESTARISTICA[4][id]},
            {"2", "2", "1", "1", si, TXT_ESTARISTICA[5][id], "120", "25", "lormeRixArchivo", "seleccionarArchivoImpCH01", TXT_ESTARISTICA[5][id]},

            {"0", "12", "1", "1", si, TXT_ESTARISTICA[12][id]},
            {"1", "12", "1", "1", si, ModeloDeDatos.impCH01_path_mettler, "2", "40", TXT_ESTARISTICA[13][id]},
            {"2", "12", "1", "1", si, TXT_ESTARISTICA[14][id], "120", "25", "lormeRixArchivo", "seleccionarArchivoImpCH01Mettler", TXT_ESTARISTICA[14][id]},

            {"0", "14", "1", "1", noVi, TXT_ESTARISTICA[6][id]},
            {"1", "14", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_doble, TXT_ESTARISTICA[7][id], "4"},

            {"0", "15", "1", "1", noVi, TXT_ESTARISTICA[15][id]},
            {"1", "15", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_triple, TXT_ESTARISTICA[15][id], "4"},

            {"0", "16", "1", "1", noVi, TXT_ESTARISTICA[17][id]},
            {"1", "16", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_doble_2, TXT_ESTARISTICA[7][id], "4"},
            {"0", "17", "1", "1", noVi, TXT_ESTARISTICA[16][id]},
            {"1", "17", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_sin_logo, TXT_ESTARISTICA[16][id], "4"},

            {"0", "18", "1", "1", noVi, TXT_ESTARISTICA[11][id]},
            {"1", "18", "1", "1", noVi, ModeloDeDatos.impCH01_etiqueta_simple, TXT_ESTARISTICA[11][id], "4"},
            {"0", "20", "2", "1", si, TXT_ESTARISTICA[1][id], String.valueOf(ModeloDeDatos.impCH01_borrarDatos), TXT_ESTARISTICA[2][id]},
            {"0", "22", "2", "1", si, TXT_ESTARISTICA[8][id], String.valueOf(ModeloDeDatos.impCH01_backup), TXT_ESTARISTICA[8][id]},
            {"0", "23", "1", "1", si, TXT_ESTARISTICA[9][id]},
            {"1", "23", "1", "1", no, ModeloDeDatos.impCH01_path_backup, "2", "40", ""},
            {"2", "23", "1", "1", si, TXT_ESTARISTICA[10][id], "120", "25", "lormeRixArchivo", "seleccionarDirectorioImpCH01", TXT_ESTARISTICA[10][id]}

        };
        parametros[x] = contenidosEtiquetas;

        String acciones[][][] = new String[5][][];
        // The actions are named by class and method as strings, so renaming guardarFormatoCH01 or
        // importarDesdeFormatoCH01 is not caught by the compiler.
        acciones[4] = new String[][]{{"lormeRixArchivo", "guardarFormatoCH01", ""}, {"lormeRixArchivo", "importarDesdeFormatoCH01", ""}, null, null, null};
        GuiGenerica gg = new GuiGenerica(Ventana.frame, id, tamanos, nombresObjetos, parametros, null, acciones, opcGenerales, true);
    }

}
