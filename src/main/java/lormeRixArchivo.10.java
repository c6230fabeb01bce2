import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;
import Utilidades.LogiTegra;
import Utilidades.UtlGeneral;
import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;
import java.io.File;
import java.io.FileWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class lormeRixArchivo extends lormeRix_2 {

    /**
     * Builds commands for one fixed device, "01", model "4000LCD", and writes them to SGBReset.txt
     * and SGBEtiquetas.txt. An empty directory ends the method without writing anything.
     */
    public static void instanciarExportadorCencosud(String titulo) {
        GuiInterfaces fc = new GuiInterfaces();
        String dir = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
        if (dir.length() > 0) {
            Equipos.actualizarEquipos();
            ArrayList<String> cmd = new ArrayList<>();
            ArrayList<String> cmdreset = new ArrayList<>();
            int eq = 0;
            int indiceModelo = 3;
            int idxComando = 0;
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
            cmd.addAll(obtnerComandoConfig(nroEquipo, modEquipo, codSuma, eq, false));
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
                cmd.add(linea);
            } else {
                LogiTegra.LOG("Se iba a enviar el comando incorrecto" + linea);
            }
            // Exactly 71 entity rows are scanned, so every model array needs at least 71 rows.
            for (int i = 0; i < 71; i++) {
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
                        cmd.addAll(obtenerComandoCompleto(nroEquipo, i, eq, indiceModelo, modEquipo));
                    } else {
                        cmdreset.addAll(obtenerComandoCompleto(nroEquipo, i, eq, indiceModelo, modEquipo));
                    }
                }
            }
            // "1003" is added last, after the 01 and 02 commands in the reset file.
            linea = Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + "1003";
            cmdreset.add(linea);
            // Barcode commands are appended after all entity commands.
            obtenerComandosCodigosDeBarra(cmd, modEquipo, nroEquipo, eq);
            // The files are joined with a backslash separator.
            escribirArchivo(dir + "\\SGBReset.txt", cmdreset);
            escribirArchivo(dir + "\\SGBEtiquetas.txt", cmd);
        }
    }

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
        comando = lormeRixComunicacion.obtenerComando(modEquipo, 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[indiceCodBarra][0]));
        query = ModeloDeDatos.EntidadesNovedades[indiceCodBarra][indiceModelo];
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
                    sql = ModeloDeDatos.EntidadesNovedades[indiceCodBarra][12] + nroEquipo;
                    if (ModeloDeDatos.EntidadesNovedades[indiceCodBarra][2].length() > 0) {
                        sql = sql + ModeloDeDatos.EntidadesNovedades[indiceCodBarra][2] + valor[0];
                    }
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
                    cantClaves = Integer.parseInt(ModeloDeDatos.ModeloEntidades[indiceCodBarra][3]);
                    // There are at most three key codes. Positions at or beyond cantClaves are 0.
                    // Positions beyond cantCampos, or that fail to parse, also stay 0 because the
                    // array is new.
                    int[] cod = new int[3];
                    for (int j = 0; j < 3; j++) {
                        try {
                            if (j < cantCampos) {
                                if (j < cantClaves) {
                                    if (ModeloDeDatos.ModeloEntidades[indiceCodBarra][0].equals("13") && (j == 1) && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
                                        cod[j] = Integer.parseInt(("" + ModeloDeDatos.pasarDeLetraAnumero(valor[j].substring(0, 1))) + valor[j].substring(1, valor[j].length()));
                                    } else if (ModeloDeDatos.ModeloEntidades[indiceCodBarra][0].equals("14") && (j == 1)) {
                                        cod[j] = UtlGeneral.convertirASCIItoInt(valor[j]);
                                    } else {
                                        cod[j] = Integer.parseInt(valor[j]);
                                    }
                                } else {
                                    cod[j] = 0;
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                    cadena = ModeloDeDatos.obtenerCadenaOptimizada(modEquipo, 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[indiceCodBarra][0]), cod, valor, cx);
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
            cx.analizarExcepcion(ex, "aceptarTransmicionBD(1)", false);
            if (ModeloDeDatos.consola) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            if (ModeloDeDatos.consola) {
                ex.printStackTrace();
            }
        }

        // "4000LCD" is not in this list. For the call from the exporter, the 1070 line therefore
        // appears only once, near the top of the labels file.
        if ((modEquipo.equals("4000") || modEquipo.equals("4000LED") || modEquipo.equals("4000VB"))) {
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

    private static ArrayList<String> obtnerComandoConfig(String nroEquipo, String modEquipo, String codSuma, int eq, boolean b) {
        String[][] comando = new String[500][1];
        // The table is filled with country "AR" and an empty second argument.
        comando = lormeRixComunicacion.completarComandosDeConfiguracion(nroEquipo, modEquipo, "AR", "", codSuma, comando, eq, false);
        ArrayList<String> config = new ArrayList<>();
        // Rows are copied until the first null in column eq. The table has a single column, so eq
        // is 0 here.
        for (int i = 0; comando[i][eq] != null; i++) {
            config.add(comando[i][eq].toString());
        }
        return config;
    }

    public static ArrayList<String> obtenerComandoCompleto(String nroEquipo, int i, int eq, int indiceModelo, String modEquipo) {
        ArrayList<String> lista = new ArrayList<>();
        if (Equipos.obtenerCodEquipo(modEquipo).equals("C")) {
            if (!(ModeloDeDatos.ModeloEntidades[i][0].equals("26") || ModeloDeDatos.ModeloEntidades[i][0].equals("02") || ModeloDeDatos.ModeloEntidades[i][0].equals("01"))) {
                // Model code C gets a prefix line of 1000 plus column 6. For example, column 6 =
                // "6" gives "C" + nroEquipo + "1006". Entities 01, 02 and 26 get no prefix.
                lista.add((String) (Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + String.valueOf(Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][6]) + 1000)));
            }
        }
        String query = ModeloDeDatos.EntidadesNovedades[i][indiceModelo];
        if (indiceModelo == 3) {
            if (ModeloDeDatos.EntidadesNovedades[i][1].equals("si")) {
                query = query + nroEquipo;
            }
        }
        if (ModeloDeDatos.ModeloEntidades[i][0].equals("07") && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
            query = ModeloDeDatos.EntidadesNovedades[i][8];
        }
        // Entities 01 and 02 are limited to rows for the current model.
        if (ModeloDeDatos.ModeloEntidades[i][0].equals("01") || ModeloDeDatos.ModeloEntidades[i][0].equals("02")) {
            query = query + " WHERE modelo = '" + modEquipo + "'";
        }
        try {
            // An empty query adds nothing beyond the prefix line. Any exception ends the loop, and
            // the lines collected so far are returned.
            if (!query.equals("")) {
                cx.ejecutarQuery(query, true);
                while (cx.rs.next()) {
                    // obtenerComando reads its fields from the row cx.rs is positioned on, so it
                    // is called once per row.
                    lista.addAll(obtenerComando(i, indiceModelo, nroEquipo, modEquipo));
                }
            }
        } catch (Exception e) {
        }
        return lista;
    }

    /**
     * The old file is deleted and then opened in append mode, so each export replaces the file
     * rather than adding to it. Every command ends with "\n". The info message is shown even when
     * writing failed, because it comes after the catch.
     */
    public static void escribirArchivo(String dirección, ArrayList<String> comandos) {
        try {
            if (new File(dirección).exists()) {
                new File(dirección).delete();
            }
            FileWriter archivo = new FileWriter(new File(dirección), true);
            int i = 0;
            for (String cmd : comandos) {
                archivo.write(cmd.toString() + "\n");
            }
            archivo.close();

        } catch (Exception ex) {
            System.out.println("No se pudo crear la carpeta Kretz");
            ex.printStackTrace();
        }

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
        String comando = lormeRixComunicacion.obtenerComando(modEquipo, 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][0]));
        cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][2]);//cantidad de campos que tiene la entidad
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
            String sql = ModeloDeDatos.EntidadesNovedades[i][12] + nroEquipo;
            if (ModeloDeDatos.EntidadesNovedades[i][2].length() > 0) {
                sql = sql + ModeloDeDatos.EntidadesNovedades[i][2] + valor[0];
            }
            transmiteComando = cx.validarExistenciaContador(sql, false);
        }
        if (ModeloDeDatos.ModeloEntidades[i][0].equals("07") && (modEquipo.equals("6000") || modEquipo.equals("6000B"))) {
            transmiteComando = true;
        }
        if (transmiteComando) {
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
                                cod[j] = 0;
                            } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("14") && (j == 1)) {
                                cod[j] = UtlGeneral.convertirASCIItoInt(valor[j]);
                            } else if (ModeloDeDatos.ModeloEntidades[i][0].equals("56") && (j == 1)) {
                                // Field 1 is a decimal weight, scaled by decimalesUnidadPeso and
                                // truncated. For example, "1.5" with a factor of 1000 gives 1500.
                                cod[j] = Integer.parseInt(String.valueOf(new Double(Double.valueOf(valor[j]) * ModeloDeDatos.decimalesUnidadPeso).intValue()));
                            } else {
                                cod[j] = Integer.parseInt(valor[j]);
                            }
                        } else {
                            cod[j] = 0;
                        }
                    }
                } catch (NumberFormatException e) {
                }
            }
            cadena = ModeloDeDatos.obtenerCadenaOptimizada(modEquipo, 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[i][0]), cod, valor, cx);
            // Command 2024 can produce several strings. Each one becomes its own line, stopping at
            // the first empty string. Every other command uses only cadena[0].
            if ("2024".equals(comando)) {
                for (int k = 0; k < cadena.length; k++) {
                    if (cadena[k].equals(""))
                        break;
                    lineas.add(Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + comando + cadena[k]);
                }
                return lineas;
            } else {
                linea = Equipos.obtenerCodEquipo(modEquipo) + nroEquipo + comando + cadena[0];
                lineas.add(linea);
                return lineas;
            }

        } else {
            return lineas;
        }
    }

}
