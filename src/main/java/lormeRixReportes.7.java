import Comunicaciones.ComArchivo;

import DataGate.JDataGate;

import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;
import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

/**
 *
 * Parte del módulo de reportes: muestra el estado del equipo conectado a partir
 * de la información leída desde él.
 *
 */
public class lormeRixReportes extends lormeRix_2 {

    static String si = "0";

    /**
     * This is read once, when the class is initialised, so a later change of Idiomas.IDIOMA does
     * not reach the legends here. The validation messages use Idiomas.IDIOMA directly and do
     * follow it. Every legend table has three columns (Spanish, English, Portuguese), so the value
     * must be 0, 1 or 2.
     */
    static int id = Idiomas.IDIOMA;

    public static void mostrarEstado(final String parametro) {

        //se utiliza si en algún mensaje se requiere que base del mensaje esté en rojo para llamar la atención
        String[] tagRojo = {"", ""};

        String linea = "";
        linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 1, 1);
        // The first character of record 1 selects the device family: C, A, B, G or H. Each family
        // reads a different set of records with its own field offsets. An empty record or any
        // other letter falls through to message 24. The length check comes first so that
        // substring(0, 1) is never taken on an empty line.
        if (linea.length() > 0 && linea.substring(0, 1).equals("C")) {

            // Any failure in this branch shows validation message 23 instead of the window. That
            // covers a record too short for its substrings, a query error and a failure while
            // building the GUI.
            try {
                String panel = UtlGeneral.PATH_SISTEMA + "/Imagenes/Report/panel.jpg";

                String[][] mensaje = {
                    {" Peso (kg)", " Weight (kg)", "Peso (kg)"},
                    {" Precio ($/kg)", " Price ($/kg)", "Preço ($/kg)"},
                    {" Importe ($)", " Amount ($)", "Valor ($)"},
                    {" Tara (kg)", " Tare (kg)", "Tara (kg)"},
                    {"Publicidad activa", "Active advertising", "Publicidade ativa"},
                    {"Datos del impresor", "Printer data", "Dados do impressor"},
                    {"Temperatura del cabezal:", "Termal head temperature:", "Temperatura da cabeça:"},
                    {"" + tagRojo[0] + " (muy caliente)" + tagRojo[1] + "", "" + tagRojo[0] + " (Very hot)" + tagRojo[1] + "", "" + tagRojo[0] + "(muito quente)" + tagRojo[1] + ""},
                    {" (optimo)", " (optimal)", "(ótimo)"},
                    {"Papel:", "Paper:", "Papel:"},
                    {"Hay papel", "Exists", "Com papel"},
                    {"" + tagRojo[0] + "No hay papel" + tagRojo[1] + "", "" + tagRojo[0] + "No more paper" + tagRojo[1] + "", "" + tagRojo[0] + "sem papel" + tagRojo[1] + ""},
                    {"Cabezal del impresor:", "Termal head printer:", "Cabeça do impressor:"},
                    {"" + tagRojo[0] + "Abierto" + tagRojo[1] + "", "" + tagRojo[0] + "Open" + tagRojo[1] + "", "" + tagRojo[0] + "Aberto" + tagRojo[1] + ""},
                    {"Cerrado", "Closed", "Fechado"},
                    {"Tiques impresos:", "Printed tickets:", "Tíquets impressos:"},
                    {"Metros impresos:", "Printed meters:", "Metros impressos:"},
                    {"Modelo: ", "Model:", "Modelo:"},
                    {"Memoria total", "Memory", "Memória total"},
                    {"Memoria utilizable", "Usable memory", "Memria utilizvel"}
                };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)
                // Record 1 layout: PLU number 7-12, weight 13-18, price 19-27, amount 28-36,
                // 37-40, tare 41-46, 47-48 and the advertising flag at 49. A record shorter than
                // 50 characters throws here.
                String nroPLU = linea.substring(7, 13);
                String nomPLU = "";
                String dscPLU = "";
                String peso = linea.substring(13, 19);
                String precio = linea.substring(19, 28);
                String importe = linea.substring(28, 37);
                String NC = linea.substring(37, 41);
                String tara = linea.substring(41, 47);
                String puntoDec = linea.substring(47, 49);
                String publicidad = linea.substring(49, 50);

                // With advertising active the article cell shows the "Active advertising" legend,
                // no PLU lookup is made and the description stays empty.
                if (publicidad.equals("1")) {
                    nomPLU = mensaje[4][id];
                } else {
                    String nroPLUNumerico = nroPLU.trim();
                    // The field is six characters wide, so after trimming at most six digits reach
                    // Long.parseLong, and it cannot overflow. A blank or non-numeric PLU skips the
                    // query, and the name and description stay empty.
                    if (nroPLUNumerico.length() > 0 && nroPLUNumerico.matches("\\d+")) {
                        Object[] plu = cx.obtenerFilaQuery("SELECT nomPLU, dscPLU FROM PLUs WHERE nroPLU = " + Long.parseLong(nroPLUNumerico), false);
                        if (plu != null && plu[0] != null) {
                            // Lengths 20 and 26 are passed for the name and description cells.
                            // Nothing is filled when the query returns no row or a null name.
                            nomPLU = UtlGeneral.adaptarCantidadCaracteres((String) plu[0], 20, "STRING");
                            dscPLU = UtlGeneral.adaptarCantidadCaracteres((String) plu[1], 26, "STRING");
                        }
                    }
                }

                // Record 2 layout: temperature 7-9, then single-character flags for overheating
                // (10), paper (11) and the print head (12), printed tickets 13-16 and printed
                // meters 17-22. Tickets and meters are shown as read, leading zeros included.
                linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 2, 2);
                String temp = linea.substring(7, 10);
                // The three-digit reading is shown as is, for example "045" becomes "045º C".
                temp = temp + "º C";
                String sobreTemp = linea.substring(10, 11);
                String papel = linea.substring(11, 12);
                String cabezal = linea.substring(12, 13);
                String cantTiques = linea.substring(13, 17);
                String cantMetros = linea.substring(17, 23);

                // For each flag, "1" selects the first legend of the pair: very hot, paper
                // present, head open. Any other character selects the second.
                if (sobreTemp.equalsIgnoreCase("1")) {
                    sobreTemp = mensaje[7][id];
                } else {
                    sobreTemp = mensaje[8][id];
                }

                if (papel.equalsIgnoreCase("1")) {
                    papel = mensaje[10][id];
                } else {
                    papel = mensaje[11][id];
                }

                if (cabezal.equalsIgnoreCase("1")) {
                    cabezal = mensaje[13][id];
                } else {
                    cabezal = mensaje[14][id];
                }

                //Vamos por el modelo y la versión (comando 1500)
                String cmd1500 = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 3, 3);
                String modelo = obtenerModeloSAP(cmd1500, id);
                String version = obtenerVersiónFirmware(cmd1500, id);

                //Ver si tiene un panel LCD
                String tipoPanel = "0";
                boolean esVFD = true;
                boolean esLED = false;
                boolean esLCD = false;

                //Averiguamos el modelo 0: VFD 3: panel LED 4: Panel gráfico
                if (cmd1500.substring(7, 16).equalsIgnoreCase("RPX031K4A")) {
                    tipoPanel = "3";
                    esVFD = false;
                } else if (cmd1500.substring(7, 10).equalsIgnoreCase("RPX") && cmd1500.substring(15, 16).equalsIgnoreCase("B")) {
                    tipoPanel = "3";
                    esVFD = false;
                    esLCD = true;
                    esLED = false;
                    panel = UtlGeneral.PATH_SISTEMA + "/Imagenes/Report/panelLCD.jpg";
                }

                // Record 4 layout: total 7-11, a second amount 12-16 and reserved 17-21, all in
                // KB.
                String cmd1503 = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 4, 4);
                String memoriaTotal = "0", memoriaUtilizada = "0", memoriaDisponible = "0", memoriaReservada = "0";
                try {
                    memoriaTotal = cmd1503.substring(7, 12);
                    int usada = Integer.parseInt(cmd1503.substring(12, 17));
                    memoriaUtilizada = String.valueOf(usada);
                    // Free memory is the second field minus the third, and the third field is also
                    // kept as "reserved". For example 00800 and 00200 give 600 free and "00200"
                    // reserved; these are the two slices of the pie chart. If any parse fails, the
                    // values not yet assigned keep their "0" defaults.
                    int libre = usada - Integer.parseInt(cmd1503.substring(17, 22));
                    memoriaDisponible = String.valueOf(libre);

                    memoriaReservada = cmd1503.substring(17, 22);
                } catch (Exception e) {
                    System.err.println("Error al leer memoria de la balanza");
                }

                // Block 0 holds exactly ten text cells of 16 attributes each: four labels, four
                // values, the article name and the description. Adding another cell without
                // enlarging the second dimension throws ArrayIndexOutOfBounds, and the catch below
                // turns that into the generic read-error message. Block 1 holds the memory pie
                // chart.
                Object[][][] objRelacionados = new Object[2][10][16];//el objeto a enviar a GUI

                //se arma la celda de peso
                int idx = 0;
                // Cell attributes: 0 type, 1-2 x and y, 3-4 width and height, 5 text, 6-8 font,
                // style and size, 9-11 background RGB, 12-14 foreground RGB, 15 a last value (2 or
                // 4). Label cells use a light background with dark text, and value cells use the
                // reverse.
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "1";//x
                objRelacionados[0][idx][2] = "1";//y
                objRelacionados[0][idx][3] = "152";//ancho
                objRelacionados[0][idx][4] = "18";//altura
                objRelacionados[0][idx][5] = mensaje[0][id];//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                if (esLCD) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                objRelacionados[0][idx][9] = "111";
                objRelacionados[0][idx][10] = "251";
                objRelacionados[0][idx][11] = "243";
                objRelacionados[0][idx][12] = "33";
                objRelacionados[0][idx][13] = "47";
                objRelacionados[0][idx][14] = "95";
                objRelacionados[0][idx++][15] = String.valueOf(2);

                //se agrega Columna precio
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "156";//x
                // On the LCD panel the price and amount labels move down and right and shrink to
                // Arial 10 in grey (85,85,85). The weight and tare labels are blanked instead.
                if (esLCD) {
                    objRelacionados[0][idx][1] = "170";//x
                }
                objRelacionados[0][idx][2] = "1";//y
                if (esLCD) {
                    objRelacionados[0][idx][2] = "10";//y
                }
                objRelacionados[0][idx][3] = "172";//ancho
                objRelacionados[0][idx][4] = "18";//altura
                objRelacionados[0][idx][5] = mensaje[1][id];//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";//font
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                if (esLCD) {
                    objRelacionados[0][idx][8] = "10";
                }
                objRelacionados[0][idx][9] = "111";
                objRelacionados[0][idx][10] = "251";
                objRelacionados[0][idx][11] = "243";
                objRelacionados[0][idx][12] = "33";
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "47";
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "95";
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }

                objRelacionados[0][idx++][15] = String.valueOf(2);

                //se agrega Columna  Importe
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "331";//x
                if (esLCD) {
                    objRelacionados[0][idx][1] = "350";//x
                }
                objRelacionados[0][idx][2] = "1";//y
                if (esLCD) {
                    objRelacionados[0][idx][2] = "10";//y
                }
                objRelacionados[0][idx][3] = "180";//ancho
                objRelacionados[0][idx][4] = "18";//altura
                objRelacionados[0][idx][5] = mensaje[2][id];//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";//font
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                if (esLCD) {
                    objRelacionados[0][idx][8] = "10";
                }
                objRelacionados[0][idx][9] = "111";
                objRelacionados[0][idx][10] = "251";
                objRelacionados[0][idx][11] = "243";
                objRelacionados[0][idx][12] = "33";
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "47";
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "95";
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(2);

                //se arma la celda de TARA
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "1";//x
                objRelacionados[0][idx][2] = "60";//y
                objRelacionados[0][idx][3] = "152";//ancho
                objRelacionados[0][idx][4] = "18";//altura
                objRelacionados[0][idx][5] = mensaje[3][id];//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                if (esLCD) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                objRelacionados[0][idx][9] = "111";
                objRelacionados[0][idx][10] = "251";
                objRelacionados[0][idx][11] = "243";
                objRelacionados[0][idx][12] = "33";
                objRelacionados[0][idx][13] = "47";
                objRelacionados[0][idx][14] = "95";
                objRelacionados[0][idx++][15] = String.valueOf(2);

                //***************************************************************
                //Debo tener lógica para mostrar o no previendo el largo y ajuste fino al display
                //***************************************************************
                //Peso
                objRelacionados[0][idx][0] = "TXT";
                // The value cells use the same x columns as their labels (1, 156, 331) and sit
                // below them. LCD moves them further down with larger Arial text.
                objRelacionados[0][idx][1] = "1";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "70";
                }
                objRelacionados[0][idx][2] = "20";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "35";
                }
                if (esLCD) {
                    objRelacionados[0][idx][2] = "50";
                }
                objRelacionados[0][idx][3] = "152";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = peso;//label
                objRelacionados[0][idx][6] = "Courier New";//font
                if (esLED) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                objRelacionados[0][idx][7] = "BOLD";//estilo
                if (esLED) {
                    objRelacionados[0][idx][7] = "PLAIN";
                }
                objRelacionados[0][idx][8] = "30";//tamaño
                if (esLCD) {
                    objRelacionados[0][idx][8] = "40";
                }
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "255";
                }
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(4);

                //Fila intermedia :Precio, importe y tara
                //Precio
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "156";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "200";
                }
                objRelacionados[0][idx][2] = "20";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "35";
                }
                if (esLCD) {
                    objRelacionados[0][idx][2] = "40";
                }
                objRelacionados[0][idx][3] = "172";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = precio;//label
                objRelacionados[0][idx][6] = "Courier New";//font
                if (esLED) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "30";//tamaño
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "255";
                }
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(4);

                //Importe
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "331";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "360";
                }
                objRelacionados[0][idx][2] = "20";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "35";
                }
                if (esLCD) {
                    objRelacionados[0][idx][2] = "40";
                }
                objRelacionados[0][idx][3] = "180";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = importe;//label
                objRelacionados[0][idx][6] = "Courier New";//font
                if (esLED) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "30";//tamaño
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "255";
                }
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(4);

                //Tara
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "1";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "16";
                }
                objRelacionados[0][idx][2] = "80";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "33";
                }
                objRelacionados[0][idx][3] = "152";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = tara;//label
                // On these panels the tare value itself is not shown. The cell shows "." only when
                // the tare is a valid decimal above zero, and is empty otherwise. Because of &&,
                // parseDouble runs only after validarDecimal accepts the text.
                if (esLED || esLCD) {
                    if (UtlGeneral.validarDecimal(tara) && Double.parseDouble(tara) > 0) {
                        objRelacionados[0][idx][5] = ".";
                    } else {
                        if (esLED || esLCD) {
                            objRelacionados[0][idx][5] = "";
                        }
                    }
                }
                objRelacionados[0][idx][6] = "Courier New";//font
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                if (esLED) {
                    objRelacionados[0][idx][7] = "BOLD";
                }
                objRelacionados[0][idx][8] = "30";//tamaño
                if (esLED) {
                    objRelacionados[0][idx][8] = "45";
                }
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "255";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "0";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "0";
                }
                objRelacionados[0][idx++][15] = String.valueOf(4);

                //Articulo sel
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "170";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "80";
                }
                if (esLCD) {
                    objRelacionados[0][idx][1] = "10";
                }
                objRelacionados[0][idx][2] = "60";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "115";
                }
                if (esLCD) {
                    objRelacionados[0][idx][2] = "100";
                }
                objRelacionados[0][idx][3] = "340";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = nomPLU;//label
                if (esLED) {
                    objRelacionados[0][idx][5] = nomPLU.toUpperCase();
                }
                objRelacionados[0][idx][6] = "Courier";//font
                if (esLED) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "28";//tamaño
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "33";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "255";
                }
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(2);

                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "170";//x
                objRelacionados[0][idx][2] = "90";//y
                objRelacionados[0][idx][3] = "340";//ancho
                objRelacionados[0][idx][4] = "20";//altura
                // The description row is blanked on both alternative panels, so only the default
                // panel shows dscPLU.
                objRelacionados[0][idx][5] = dscPLU;//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                if (esLCD) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                objRelacionados[0][idx][13] = "251";
                objRelacionados[0][idx][14] = "243";
                objRelacionados[0][idx++][15] = String.valueOf(2);

                if (esLED) {
                    // Steps back to the description cell and reuses it, so the block never goes
                    // past its ten slots. idx is left on that cell.
                    idx--;
                    objRelacionados[0][idx][1] = "16";
                    objRelacionados[0][idx][2] = "15";

                    objRelacionados[0][idx][5] = "";
                    if (UtlGeneral.validarDecimal(tara) && Double.parseDouble(peso) == 0) {
                        objRelacionados[0][idx][5] = ".";
                    } else {
                        if (esLED) {
                            objRelacionados[0][idx][5] = "";
                        }
                    }
                    objRelacionados[0][idx][6] = "Courier New";//font
                    objRelacionados[0][idx][7] = "BOLD";//estilo
                    objRelacionados[0][idx][8] = "45";//tamaño
                    objRelacionados[0][idx][9] = "33";//bgcolor
                    objRelacionados[0][idx][10] = "47";
                    objRelacionados[0][idx][11] = "95";
                    objRelacionados[0][idx][12] = "255";//fgcolor
                    objRelacionados[0][idx][13] = "0";
                    objRelacionados[0][idx][14] = "0";

                }

                //*******************************Gráfico de memoria
                String tipoPanelGrafico = "4";

                // Pie chart attributes: 8 and 9 are the labels of the used and free slices, 11 and
                // 12 their amounts as text. The labels are fixed and are not taken from the
                // language tables.
                objRelacionados[1][0][0] = "GRAF_TORTA";
                objRelacionados[1][0][1] = "0";//pos
                objRelacionados[1][0][2] = "true"; //visible (editable)
                objRelacionados[1][0][3] = "";
                objRelacionados[1][0][4] = "";
                objRelacionados[1][0][5] = "";
                objRelacionados[1][0][6] = "";
                objRelacionados[1][0][7] = "";
                objRelacionados[1][0][8] = "Memoria reservada (KB)"; //labelCantidadUsed
                objRelacionados[1][0][9] = "Memoria libre (KB)";//labelCantidadLibre
                objRelacionados[1][0][10] = null;//columnaSelect
                objRelacionados[1][0][11] = memoriaReservada;//cant. usada
                objRelacionados[1][0][12] = memoriaDisponible;//cant. libre

                // The third array lists one size per view row and ends with 0. Keep its length in
                // step with the rows used in camposVista.
                int[][] dimensiones = new int[][]{
                    new int[1],//grilla general
                    new int[1],//reglón general
                    new int[]{
                        //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                        18, //altura label general 0
                        1, // data 1
                        1, // data 2
                        1, // data 3
                        1, // data 4
                        1, // data 5
                        1, // data 6
                        1, // data 7
                        1, // data 8
                        1, // data 9
                        1, // data 10
                        1,// data 11
                        1,// data 12
                        1,// data 13
                        1,// data 14
                        1,// data 15
                        1, // data 16
                        1, // data 17
                        18, //boton general
                        0
                    },
                    new int[1]//columnas.
                };

                // Only slot 2 is filled. In each item the first two values are the column and row:
                // legends sit in column 0 with their values in column 1 on the same row, and the
                // memory texts and chart sit in column 2. The panel row carries tipoPanel and the
                // chosen image path, so the LCD image change above takes effect only through that
                // row.
                String[][][] camposVista = new String[4][][];
                //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
                camposVista[2] = new String[][]{
                    {"0", "0", "3", "1", si, "512", "128", "33", "47", "95", tipoPanel, "4", "30", "62", "98", panel}, //panel del equipo
                    {"0", "1", "1", "1", si, " ", null, "BOLD", null},
                    {"0", "2", "1", "1", si, mensaje[5][id], null, "BOLD", null},
                    {"0", "3", "1", "1", si, mensaje[6][id]},
                    {"1", "3", "1", "1", si, temp + sobreTemp},
                    {"0", "4", "1", "1", si, mensaje[9][id]},
                    {"1", "4", "1", "1", si, papel},
                    {"0", "5", "1", "1", si, mensaje[12][id]},
                    {"1", "5", "1", "1", si, cabezal},
                    {"0", "6", "1", "1", si, mensaje[15][id]},
                    {"1", "6", "1", "1", si, cantTiques},
                    {"0", "7", "1", "1", si, mensaje[16][id]},
                    {"1", "7", "1", "1", si, cantMetros},
                    {"0", "8", "1", "1", si, " ", null, "BOLD", null},
                    {"0", "9", "2", "1", si, mensaje[17][id] + modelo, null, "BOLD", null},
                    {"0", "10", "2", "1", si, version, null, "BOLD", null},
                    {"2", "2", "1", "1", si, mensaje[18][id] + " = " + memoriaTotal + " (KB)", null, "BOLD", null},
                    {"2", "3", "1", "1", si, mensaje[19][id] + " = " + memoriaUtilizada + " (KB)", null, "BOLD", null},
                    {"2", "4", "1", "10", si, "200", "200", "33", "47", "95", tipoPanelGrafico, "4", "30", "62", "98", ""} //gráfico de memoria
                };

                // Only slot 4 is filled: the accept and cancel handlers given by class and method
                // name. Every branch uses the same pair.
                String[][][] acciones = new String[5][][];
                //acciones de los botones
                acciones[4] = new String[][]{
                    {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                    {"lormeRixMantenimiento", "cancelarGenerico", ""},
                    null
                };

                // By this point linea holds the second record, not the first, because it was
                // reassigned when the printer data was read. The window title takes characters 1-2
                // from it. The help file name ends in the language index, for example
                // Ayuda_EstadoEquipo_1.HTML when id is 1.
                String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
                new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, objRelacionados, acciones, opcGen);
            } catch (Exception ex) {
                //no se pudo leer el estado del equipo
                GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[23][Idiomas.IDIOMA], null);
            }

        } else if (linea.length() > 0 && linea.substring(0, 1).equals("A")) {
            String[][] mensaje = {
                {"Estado del teclado: ", "Keyboard status: ", "Estado do teclado:"},
                {"Desbloqueado", "Unblocked", "Desbloqueado"},
                {"Bloqueado", "Blocked", "Bloqueado"},
                {"Cantidad de decimales en el peso: ", "Weight decimal amount: ", "Quantidade de decimais no peso:"},
                {"Peso neto: ", "Net weight: ", "Peso líquido:"},
                {"Peso bruto: ", "Gross weight: ", "Peso bruto:"},
                {"Tara: ", "Tare: ", "Tara:"},
                {"Mostrar mensaje en pantalla", "Show message in screen", "Mostrar mensagem na tela"},
                {"Redactar", "Write", "Escrever"},
                {"Modelo: ", "Model: ", "Modelo:"}
            };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)

            // For these families the model and version come from record 1 itself.
            String modelo = obtenerModeloSAP(linea, id);
            String version = obtenerVersiónFirmware(linea, id);

            //Vamos por datos más puntuales
            String estadoTeclado = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 2, 2);

            String nroEquipo = "01";
            // 'N' at position 7 means unblocked; any other character means blocked. This branch
            // has no catch, so a record shorter than 8 characters raises out of this method.
            if (estadoTeclado.substring(7, 8).equalsIgnoreCase("N")) {
                estadoTeclado = mensaje[1][id];
            } else {
                estadoTeclado = mensaje[2][id];
            }

            String cantDecPeso = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 3, 3);

            // Position 7 holds the number of weight decimals. If record 3 is empty the value stays
            // "", and the parse below would fail once record 4 has data.
            if (cantDecPeso.length() > 0) {
                cantDecPeso = cantDecPeso.substring(7, 8);
            }
            String netoBrutoTara = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 4, 4);

            String neto = "";
            String bruto = "";
            String tara = "";

            if (netoBrutoTara.length() > 0) {
                String numero;
                // Characters 1-2 of record 4 become the device number handed to the
                // escribirMensaje button. It stays "01" when record 4 is empty.
                nroEquipo = netoBrutoTara.substring(1, 3);
                numero = netoBrutoTara.substring(7, 13);
                // Each six-digit weight is divided by 10 to the power of the decimals, and the
                // cast to double keeps the fraction. For example "001250" with 3 decimals gives
                // 1250 / 1000 = 1.25.
                neto = String.valueOf((double) Integer.parseInt(numero) / (int) Math.pow(10, Integer.parseInt(cantDecPeso)));

                numero = netoBrutoTara.substring(13, 19);
                bruto = String.valueOf((double) Integer.parseInt(numero) / (int) Math.pow(10, Integer.parseInt(cantDecPeso)));

                numero = netoBrutoTara.substring(19, 25);
                tara = String.valueOf((double) Integer.parseInt(numero) / (int) Math.pow(10, Integer.parseInt(cantDecPeso)));
            }

            int[][] dimensiones = new int[][]{
                new int[1],//grilla general
                new int[1],//reglón general
                new int[]{
                    //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                    1, //altura label general 0
                    1, // data 1
                    1, // data 2
                    1, // data 3
                    1, // data 4
                    1, // data 5
                    1, // data 6
                    1, // data 7
                    1, // data 8
                    1, // data 9
                    1, // data 10
                    14, // data 11 el que alberga el botón
                    1, // data 12
                    1, // data 13
                    1, // data 14
                    0
                },
                new int[1]//columnas.
            };

            String[][][] camposVista = new String[4][][];
            //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
            camposVista[2] = new String[][]{
                {"0", "0", "1", "1", si, mensaje[0][id]},
                {"1", "0", "1", "1", si, estadoTeclado},
                {"0", "1", "1", "1", si, mensaje[3][id]},
                {"1", "1", "1", "1", si, cantDecPeso},
                {"0", "2", "1", "1", si, mensaje[4][id]},
                {"1", "2", "1", "1", si, neto},
                {"0", "3", "1", "1", si, mensaje[5][id]},
                {"1", "3", "1", "1", si, bruto},
                {"0", "4", "1", "1", si, mensaje[6][id]},
                {"1", "4", "1", "1", si, tara},
                {"0", "5", "1", "1", si, mensaje[7][id]},
                {"1", "5", "1", "1", si, mensaje[8][id], "90", "25", "lormeRixReportes", "escribirMensaje", nroEquipo}, //botón para redactar el mensaje del equipo
                {"0", "18", "2", "1", si, " "},
                {"0", "19", "2", "1", si, mensaje[9][id] + modelo, null, "BOLD", null},
                {"0", "20", "2", "1", si, version, null, "BOLD", null}
            };

            String[][][] acciones = new String[5][][];
            //acciones de los botones
            acciones[4] = new String[][]{
                {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            };

            String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
            new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, null, acciones, opcGen);
        } else if (linea.length() > 0 && linea.substring(0, 1).equals("B")) {
            String[][] mensaje = {
                {"Modelo: ", "Model: ", "Modelo: "}
            };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)

            String modelo = obtenerModeloSAP(linea, id);
            String version = obtenerVersiónFirmware(linea, id);

            int[][] dimensiones = new int[][]{
                new int[1],//grilla general
                new int[1],//reglón general
                new int[]{
                    //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                    1, //altura label general 0
                    1, // data 1
                    0
                },
                new int[1]//columnas.
            };

            String[][][] camposVista = new String[4][][];
            //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
            camposVista[2] = new String[][]{
                {"0", "0", "2", "1", si, mensaje[0][id] + modelo, null, "BOLD", null},
                {"0", "1", "2", "1", si, version, null, "BOLD", null}
            };

            String[][][] acciones = new String[5][][];
            //acciones de los botones
            acciones[4] = new String[][]{
                {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            };

            String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
            new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, null, acciones, opcGen);
        } else if (linea.length() > 0 && linea.substring(0, 1).equals("G")) {
            String[][] mensaje = {
                {"Modelo: ", "Model: ", "Modelo:"},
                {"Memoria: ", "Memory: ", "Memória:"},
                {"PLUs: ", "PLU's: ", "PLUs:"},
                {"Estado cajón: ", "Box status: ", "Estado da gaveta:"},
                {"Sensor de papel: ", "Paper sensor: ", "Sensor de papel:"},
                {"Estado impresor: ", "Printer status: ", "Estado do impressor:"},
                {"Fecha y hora equipo: ", "Equipment date and time: ", "Data e hora equip.:"},
                {"Estado equipo", "Equipment status", "Estado do equip."},
                {"Estado fiscal", "Fiscal status", "Estado fiscal"},
                {"Venta por hora", "Sale for hour", "Venda por hora"},
                {"", "", ""},
                {"", "", ""}
            };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)

            String[][] tablaFiscal = {
                {"Parámetro", "Parameter", "Parâmetro"},
                {"Valor", "Value", "Valor"},
                {"Certificado", "Certificate", "Certificado"},
                {"Nro.de serie", "Serial number", "Nro. de série"},
                {"Fiscalizado", "Audited", "Auditado"},
                {"Categoria", "Category", "Categoria"},
                {"Razón social", "Company name", "Razão social"},
                {"CUIT", "CUIT", "CNPJ"},
                {"Nro.Punto de Venta", "Point of sale number", "Nro. do ponto de venda"},
                {"Documento abierto", "Open document", "Documento aberto"},
                {"Reseteos realizados", "Resets made", "Redefinições realizadas"},
                {"Mem.fiscal cerrada", "Closed fiscal memory", "Mem.fiscal fechada"},
                {"Z's restantes", "remaining Z's", "Z's restantes"},
                {"Último nro.TF", "TF last number", "Último nro. TF"},
                {"Último nro.NFH", "NFH last number", "Último nro. NFH"},
                {"Último nro.NF", "NF last number", "Último nro. NF "},
                {"Último nro.Z", "Z  last number", "Último nro.Z"},
                {"Cantidad de TF", "Number of TF", "Quantidade de TF"},
                {"Cantidad de NFH", "Number of NFH", "Quantidade de NFH"},
                {"Cantidad de NF", "Number of NF", "Quantidade de NF "},
                {"Cant.cancelaciones", "Nº of cancellations", "Quantidade de cancelamentos"},
                {"Cantidad de reseteos", "Number of resets", "Quantidade de redefinições"}
            };

            String[][] tablaVtaHoras = {
                {"Hora", "Time", "Hora"},
                {"Vendido ($)", "Sold", "Vendidos ($)"},
                {"01:00hs", "01:00hs", "01:00hs"},
                {"02:00hs", "02:00hs", "02:00hs"},
                {"03:00hs", "03:00hs", "03:00hs"},
                {"04:00hs", "04:00hs", "04:00hs"},
                {"05:00hs", "05:00hs", "05:00hs"},
                {"06:00hs", "06:00hs", "06:00hs"},
                {"07:00hs", "07:00hs", "07:00hs"},
                {"08:00hs", "08:00hs", "08:00hs"},
                {"09:00hs", "09:00hs", "09:00hs"},
                {"10:00hs", "10:00hs", "10:00hs"},
                {"11:00hs", "11:00hs", "11:00hs"},
                {"12:00hs", "12:00hs", "12:00hs"},
                {"13:00hs", "13:00hs", "13:00hs"},
                {"14:00hs", "14:00hs", "14:00hs"},
                {"15:00hs", "15:00hs", "15:00hs"},
                {"16:00hs", "16:00hs", "16:00hs"},
                {"17:00hs", "17:00hs", "17:00hs"},
                {"18:00hs", "18:00hs", "18:00hs"},
                {"19:00hs", "19:00hs", "19:00hs"},
                {"20:00hs", "20:00hs", "20:00hs"},
                {"21:00hs", "21:00hs", "21:00hs"},
                {"22:00hs", "22:00hs", "22:00hs"},
                {"23:00hs", "23:00hs", "23:00hs"},
                {"24:00hs", "24:00hs", "24:00hs"}
            };

            String modelo = obtenerModeloSAP(linea, id);
            String version = obtenerVersiónFirmware(linea, id);

            //Vamos por datos más puntuales: Memoria total, memoria utilizada, PLUs en sistema, PLUs utilizados
            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 2, 2);
            // This family puts available memory before used memory (7-11 total, 12-16 available,
            // 17-21 used). The C family uses a different order.
            String memoriaTotal = linea.substring(7, 12);
            String memoriaDisponible = linea.substring(12, 17);
            String memoriaUtilizada = linea.substring(17, 22);

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 3, 3);
            String pluTotal = linea.substring(7, 12);
            String pluUtilizados = linea.substring(12, 17);
            // Free PLUs are computed in double, so the text keeps a decimal, for example 01000 and
            // 00250 give "750.0".
            String pluLibres = String.valueOf(Double.parseDouble(pluTotal) - Double.parseDouble(pluUtilizados));

            //Estado fiscal
            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 4, 4);
            String[] estFiscal = new String[20];

            int i = 0;
            String pais = "";

            try {
                // If the code in characters 1-2 is not numeric, or the lookup fails, pais stays
                // empty and the non-"AR" layout is used.
                pais = Equipos.obtenerPais(Integer.parseInt(linea.substring(1, 3)));
            } catch (Exception r) {

            }

            // The two fiscal layouts hold the same 20 fields. In the "AR" layout the second field
            // is 10 characters instead of 13 and the sixth is 11 instead of 20, so that record
            // ends at 150 and the other at 162. The 20 values fill estFiscal exactly and match the
            // 20 parameter rows of tablaFiscal after its two header rows.
            if (pais.equalsIgnoreCase("AR")) {
                estFiscal[i++] = linea.substring(7, 8);
                estFiscal[i++] = linea.substring(8, 18);
                estFiscal[i++] = linea.substring(18, 19);
                estFiscal[i++] = linea.substring(19, 39);
                estFiscal[i++] = linea.substring(39, 79);
                estFiscal[i++] = linea.substring(79, 90);
                estFiscal[i++] = linea.substring(90, 94);
                estFiscal[i++] = linea.substring(94, 95);
                estFiscal[i++] = linea.substring(95, 96);
                estFiscal[i++] = linea.substring(96, 97);
                estFiscal[i++] = linea.substring(97, 102);
                estFiscal[i++] = linea.substring(102, 110);
                estFiscal[i++] = linea.substring(110, 114);
                estFiscal[i++] = linea.substring(114, 118);
                estFiscal[i++] = linea.substring(118, 123);
                estFiscal[i++] = linea.substring(123, 131);
                estFiscal[i++] = linea.substring(131, 135);
                estFiscal[i++] = linea.substring(135, 139);
                estFiscal[i++] = linea.substring(139, 147);
                estFiscal[i++] = linea.substring(147, 150);
            } else {
                estFiscal[i++] = linea.substring(7, 8);
                estFiscal[i++] = linea.substring(8, 21);
                estFiscal[i++] = linea.substring(21, 22);
                estFiscal[i++] = linea.substring(22, 42);
                estFiscal[i++] = linea.substring(42, 82);
                estFiscal[i++] = linea.substring(82, 102);
                estFiscal[i++] = linea.substring(102, 106);
                estFiscal[i++] = linea.substring(106, 107);
                estFiscal[i++] = linea.substring(107, 108);
                estFiscal[i++] = linea.substring(108, 109);
                estFiscal[i++] = linea.substring(109, 114);
                estFiscal[i++] = linea.substring(114, 122);
                estFiscal[i++] = linea.substring(122, 126);
                estFiscal[i++] = linea.substring(126, 130);
                estFiscal[i++] = linea.substring(130, 135);
                estFiscal[i++] = linea.substring(135, 143);
                estFiscal[i++] = linea.substring(143, 147);
                estFiscal[i++] = linea.substring(147, 151);
                estFiscal[i++] = linea.substring(151, 159);
                estFiscal[i++] = linea.substring(159, 162);
            }

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 5, 5);
            // Only 'A' at position 9 marks the ticket as open, and it is shown after the cash
            // drawer legend. Any other character shows "closed".
            String estTicket = linea.substring(9, 10);
            String estadoTicket = "";

            String[][] estadosTicket = {
                {"" + tagRojo[0] + "Abierto" + tagRojo[1] + "", "" + tagRojo[0] + "Opened" + tagRojo[1] + "", "" + tagRojo[0] + "Aberto" + tagRojo[1] + ""},
                {"Cerrado", "Closed", "Fechado"}
            };

            estadoTicket = estadosTicket[1][id];
            if (estTicket.equalsIgnoreCase("A")) {
                estadoTicket = estadosTicket[0][id];
            }

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 6, 6);

            String estCaj = linea.substring(9, 11);

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 7, 7);

            String estSensorPapel = linea.substring(9, 10);

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 8, 8);

            String estImpresor = linea.substring(9, 10);

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 9, 9);

            // Characters 7-16 are shown as three two-character groups joined by "/" and then two
            // joined by ":".
            String fechaHora = linea.substring(7, 9) + "/" + linea.substring(9, 11) + "/" + linea.substring(11, 13) + "  " + linea.substring(13, 15) + ":" + linea.substring(15, 17);

            String[] vtaPorHora = {"---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---"};
            int paqueteEnviados = 10;

            i = 0;
            //leo los paquetes de venta por hora desde la línea 10 mientras haya datos, hasta 24 intentos
            while (i < 24 && ComArchivo.leerArchivo(JDataGate.ARC_EXT, paqueteEnviados, paqueteEnviados) != null
                    && ComArchivo.leerArchivo(JDataGate.ARC_EXT, paqueteEnviados, paqueteEnviados).length() > 5) {
                try {
                    linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, paqueteEnviados, paqueteEnviados);
                    // Characters 8-9 hold the hour, 1 to 24, and it is stored at hour minus one.
                    // Hour "01" fills vtaPorHora[0], which is shown beside "01:00hs". An hour
                    // outside 1-24 throws on the array index, and the catch above absorbs it.
                    int j = Integer.parseInt(linea.substring(8, 10)) - 1;
                    // The 13-character amount is scaled by the configured decimals. For example
                    // "0000000012550" with CF_decimales_montos = 2 gives 12550 / 100 = 125.5.
                    vtaPorHora[j] = String.valueOf(Double.valueOf(linea.substring(10, 23)) / Math.pow(10, ModeloDeDatos.CF_decimales_montos));
                    paqueteEnviados++;
                    i++;
                } catch (Exception k) {
                    i++;
                    System.err.println("Error en linea " + linea);
                }
            }
            String[][] estadosSensor = {
                {"OK", "OK", "OK"},
                {"" + tagRojo[0] + "Error en ticket de auditoria" + tagRojo[1] + "", "" + tagRojo[0] + "Audit ticket error" + tagRojo[1] + "", "" + tagRojo[0] + "Erro no tíquet de auditoria" + tagRojo[1] + ""},
                {"" + tagRojo[0] + "Error en ticket de usuario" + tagRojo[1] + "", "" + tagRojo[0] + "User ticket error" + tagRojo[1] + "", "" + tagRojo[0] + "Erro no tíquet do usuário" + tagRojo[1] + ""},
                {"" + tagRojo[0] + "Error en ambos tickets" + tagRojo[1] + "", "" + tagRojo[0] + "Ticket's error" + tagRojo[1] + "", "" + tagRojo[0] + "Erro em ambos os tíquets" + tagRojo[1] + ""}
            };

            /*0 respuesta "OK", 
            1 respuesta "A" , "Error en ticket de auditoria", 
            2 respuesta "T" , "Error en ticket de usuario", 
            3 respuesta "E" , "Error en ambos tickets",                      
             */
            String estadoSensor = estadosSensor[0][id];
            // Paper sensor codes: 'A' audit ticket error, 'T' user ticket error, 'E' both. Any
            // other character, including a blank, reads as OK.
            if (estSensorPapel.equalsIgnoreCase("A")) {
                estadoSensor = estadosSensor[1][id];
            } else if (estSensorPapel.equalsIgnoreCase("T")) {
                estadoSensor = estadosSensor[2][id];
            } else if (estSensorPapel.equalsIgnoreCase("E")) {
                estadoSensor = estadosSensor[3][id];
            }
            String estadoImpresor = "Error";
            String[][] estadosImpresor = {
                {"" + tagRojo[0] + "Error" + tagRojo[1] + "", "" + tagRojo[0] + "Error" + tagRojo[1] + "", "" + tagRojo[0] + "Erro" + tagRojo[1] + ""},
                {"OK", "OK", "OK"}
            };

            estadoImpresor = estadosImpresor[0][id];
            // Only 'O' at position 9 is OK; every other character shows an error.
            if (estImpresor.equalsIgnoreCase("O")) {
                estadoImpresor = estadosImpresor[1][id];
            }

            String tipoPanel = "4";
            //ENTREGO LA LISTA DE ESTADO FISCAL Y VOY A USAR LA MISMA GRILLA PARA LA VENTA POR HORAS Y PLU Y ESTADO FISCAL
            Object[][][] objRelacionados = new Object[6][UtlGeneral.obtenerMaximo(tablaFiscal.length - 2, tablaVtaHoras.length - 2)][24];//el objeto a enviar a GUI 
            i = 0;

            //Gráfico 1 de memoria ocupada
            objRelacionados[i][0][0] = "GRAF_TORTA";
            objRelacionados[i][0][1] = "0";//pos
            objRelacionados[i][0][2] = "true"; //visible (editable)
            objRelacionados[i][0][3] = "";
            objRelacionados[i][0][4] = "";
            objRelacionados[i][0][5] = "";
            objRelacionados[i][0][6] = "";
            objRelacionados[i][0][7] = "";
            objRelacionados[i][0][8] = "Memoria utilizada"; //labelCantidadUsed
            objRelacionados[i][0][9] = "Memoria libre";//labelCantidadLibre
            objRelacionados[i][0][10] = null;//columnaSelect
            objRelacionados[i][0][11] = memoriaUtilizada;//cant. usada
            objRelacionados[i][0][12] = memoriaDisponible;//cant. libre
            objRelacionados[i++][0][13] = null;

            //Gráfico 2 de PLU's ocupados
            objRelacionados[i][0][0] = "GRAF_TORTA";
            objRelacionados[i][0][1] = "0";//pos
            objRelacionados[i][0][2] = "true"; //visible (editable)
            objRelacionados[i][0][3] = "";
            objRelacionados[i][0][4] = "";
            objRelacionados[i][0][5] = "";
            objRelacionados[i][0][6] = "";
            objRelacionados[i][0][7] = "";
            objRelacionados[i][0][8] = "PLU's utilizados"; //labelCantidadUsed
            objRelacionados[i][0][9] = "PLU's libres";//labelCantidadLibre
            objRelacionados[i][0][10] = null;//columnaSelect
            objRelacionados[i][0][11] = pluUtilizados;//cant. usada
            objRelacionados[i][0][12] = pluLibres;//cant. libre
            objRelacionados[i++][0][13] = null;

            //El arreglo de estado fiscal            
            for (int z = 0; z < tablaFiscal.length - 2; z++) {
                // Table row z pairs the parameter name at tablaFiscal[z + 2], skipping the two
                // header rows, with estFiscal[z].
                objRelacionados[i][z][0] = tablaFiscal[z + 2][id];//parámetro
                objRelacionados[i][z][1] = estFiscal[z];//valor             	
            }

            i++;
            objRelacionados[i][0][0] = "false";
            objRelacionados[i++][0][1] = "false";

            for (int z = 0; z < tablaVtaHoras.length - 2; z++) {
                // Row z pairs the hour label at tablaVtaHoras[z + 2] with vtaPorHora[z].
                objRelacionados[i][z][0] = tablaVtaHoras[z + 2][id];//parámetro
                objRelacionados[i][z][1] = vtaPorHora[z];//valor             	
            }

            i++;
            objRelacionados[i][0][0] = "false";
            objRelacionados[i++][0][1] = "false";

            int[][] dimensiones = new int[][]{
                new int[1],//grilla general
                new int[1],//reglón general
                new int[]{
                    //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                    19,//labels y cosas sencillas
                    20,//el primero es el label
                    1,//Los field
                    18,//label de fiscal
                    1,// field de fiscal                        
                    18,//label de pagos y tabla
                    1,// field de pagos 
                    1,//esta celda separa a pagos de PLU
                    1,// field celda plu
                    1,// field celda plu
                    1,// field celda plu
                    1,// field celda plu
                    1,// field celda plu
                    20,//esta celda es el spliter
                    8,//esta celda es el label
                    20,//esta celda es el spliter
                    8,//esta celda es el label
                    0
                },
                new int[1]//columnas.
            };

            String[][][] camposVista = new String[4][][];
            //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
            camposVista[2] = new String[][]{
                {"0", "0", "1", "1", si, "4"}, //spliterBlock
                {"0", "0", "1", "1", si, mensaje[7][id], "10"}, //Estado del equipo  
                //El comando está listo para mostrar dos gráficos, en esta ocasión usó uno para memoria y otro para plu's
                {"0", "0", "1", "1", si, mensaje[1][id], null, "BOLD", null},//Memoria
                {"0", "1", "1", "1", si, "200", "200", "33", "47", "95", tipoPanel, "4", "30", "62", "98", ""}, //gráfico de memoria
                {"1", "0", "1", "1", si, mensaje[2][id], null, "BOLD", null},//Plu's
                {"1", "1", "1", "1", si, "200", "200", "33", "47", "95", tipoPanel, "4", "30", "62", "98", ""}, //gráfico de PLU's
                {"0", "5", "2", "1", si, mensaje[3][id] + estadoTicket, null, "BOLD", null},//estado caj            
                {"0", "6", "2", "1", si, mensaje[4][id] + estadoSensor, null, "BOLD", null},//sensor papel                    
                {"0", "7", "2", "1", si, mensaje[5][id] + estadoImpresor, null, "BOLD", null},//estado impresor                    
                {"0", "8", "2", "1", si, mensaje[6][id] + fechaHora, null, "BOLD", null},//fecha y hora
                {"0", "9", "2", "1", si, " ", null, "BOLD", null}, // spliter
                {"0", "10", "2", "1", si, mensaje[0][id] + modelo, null, "BOLD", null},//modelo
                {"0", "11", "2", "1", si, version, null, "BOLD", null}, //versión
                {"0", "0", "1", "1", si, mensaje[8][id], "1"},//Datos fiscales
                {"0", "1", "2", "1", si, "400", "320", "50", tablaFiscal[0][id], tablaFiscal[1][id], null, "140", "260", null},//un label y luego un field que forma tabla
                {"0", "0", "1", "1", si, mensaje[9][id], "1"},//Venta por hora
                {"0", "1", "2", "1", si, "400", "385", "50", tablaVtaHoras[0][id], tablaVtaHoras[1][id], null, "140", "260", null}//un label y luego un field que forma tabla
            };

            String[][][] acciones = new String[5][][];
            //acciones de los botones
            acciones[4] = new String[][]{
                {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            };

            String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
            new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, objRelacionados, acciones, opcGen);
        } else if (linea.length() > 0 && linea.substring(0, 1).equals("H")) {
            String[][] mensaje = {
                {"Modelo: ", "Model: ", "Modelo: "}
            };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)

            String modelo = obtenerModeloSAP(linea, id);
            String version = obtenerVersiónFirmware(linea, id);

            int[][] dimensiones = new int[][]{
                new int[1],//grilla general
                new int[1],//reglón general
                new int[]{
                    //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                    1, //altura label general 0
                    1, // data 1
                    0
                },
                new int[1]//columnas.
            };

            String[][][] camposVista = new String[4][][];
            //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
            camposVista[2] = new String[][]{
                {"0", "0", "2", "1", si, mensaje[0][id] + modelo, null, "BOLD", null},
                {"0", "1", "2", "1", si, version, null, "BOLD", null}
            };

            String[][][] acciones = new String[5][][];
            //acciones de los botones
            acciones[4] = new String[][]{
                {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            };

            String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
            new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, null, acciones, opcGen);
        } else {
            // Reached for an empty first record or an unknown family letter.
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[24][Idiomas.IDIOMA], null);

            return;
        }
    }

}
