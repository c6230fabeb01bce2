import Comunicaciones.ComArchivo;

import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;
import Utilidades.UtlGeneral;
import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.TeclasDirectas;
import lormeRix.Ventana;

/**
 * Imports sections, families, PLUs and recipes from a fixed-width PRONET PLUS text file. It also
 * drives the dialog that pulls the same kind of data from a configured device.
 */
public class lormeRixArchivo extends lormeRix_2
{
    static boolean debug = false;
    static String si = "0";
    /**
     * Read once when the class is loaded, so a later change to Idiomas.IDIOMA does not reach id.
     * Every text table here uses id as its language column, which is 0 to 2 in TXT_ESTARISTICA.
     */
    static int id = Idiomas.IDIOMA;
    
    //#############################################################################################
    //------------------------------------------------------------------------ IMPORTAR PRONET PLUS
    //#############################################################################################
    
    public static void importarDesdePRONETplus(GuiGenerica gui, int entidad, String parametro)
    {
        // This handler uses the dialog signature, but entidad and parametro are not used. It opens
        // a file chooser, imports each line according to its three-letter prefix, and then shows a
        // dialog with a count for each type.
        GuiInterfaces utilID = new GuiInterfaces();
        utilID.seleccionarArchivo(Ventana.frame, id, null);
        String arc = utilID.obtenerArchivoSeleccionado();
        // An empty path ends the method without deleting or importing anything.
        if (arc.length() > 0) {
            //Borrar las Secciones, Familias, PLUs, Sec por Equipo, Textos Libres y Recetas si se selecciona en el gui
            if (gui.isSelected(2, "chkborrar")) {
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
                divisor = 100;
            }
            // These counters rise only after an insert call returns. Lines with any other prefix
            // are not counted anywhere.
            int sec = 0;
            int fam = 0;
            int plu = 0;
            int rec = 0;
            // total is the index of the last line, not the count. A 120-line file gives 119, and
            // the inclusive loop reads lines 0 to 119. If the count is 0, total is -1 and no line
            // is read.
            int total = ComArchivo.contarLineasArchivo(arc, 1, 0)-1;
            for(int i = 0; i<=total;i++){
                String registro = ComArchivo.leerArchivo(arc, i, i);
                String[][] tabla = null;
                // Any exception in a line drops the rest of that line silently, and the loop moves
                // on. This includes a line shorter than the columns it reads and a price that is
                // not a number. Inserts already made for that line stay, so a PLU line that fails
                // at the price columns still leaves its recipe rows behind.
                try {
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

                        cx.insertarModificar("Secciones", tabla, datos, false);
                        sec++;
                    }
                    // In FAM lines the family code comes first (columns 4-5) and the section code
                    // second (columns 7-8). The key and the stored row put the section first, so
                    // the substrings appear in swapped order. The description is columns 10-25,
                    // trimmed.
                    if (registro.substring(0,3).equalsIgnoreCase("FAM")) {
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

                        cx.insertarModificar("Familias", tabla, datos, false);
                        fam++;
                    }
                    // A PLU line is read up to column 264, so shorter lines throw and are skipped.
                    // The PLU number is columns 4-8.
                    if (registro.substring(0,3).equalsIgnoreCase("PLU")) {
                        //Insertar los registros de las recetas y agregar las novedades
                        String rc = "0";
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
                                String[] datos = new String[]{
                                            registro.substring(4,9),(a+1)+"",partes[a]
                                        };
                                ModeloDeDatos.agregarRegistro(Ventana.frame,cx,id,5, datos, true, debug);
                                datos = new String[]{
                                            registro.substring(4,9),(a+1)+"","0"
                                        };
                                ModeloDeDatos.generarNovedad(cx,10, 5, datos, "", debug);
                            }
                        }
                        // A Recetas3600 row and the codReceta link are made only when the first
                        // block has text. If only later blocks have text, they are still added
                        // above, but the PLU keeps codReceta "0".
                        if (partes[0].length() > 0) {
                            rc = registro.substring(4,9);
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
                            // All four blocks go into parrafo1 joined with no separator; for
                            // example, "PAN" and "LECHE" become "PANLECHE". parrafo2 and parrafo3
                            // are left empty.
                            String[] tab3 = new String[]{
                                        registro.substring(4,9),
                                        partes[0]+partes[1]+partes[2]+partes[3],
                                        "",
                                        "",
                                        null
                                    };
                            String[][] datosRec = new String[][]{tab1, tab2, tab3, new String[5]};
                            cx.insertarModificar("Recetas3600", filas, datosRec, debug);
                            rec++;
                        }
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
                        String[][] datos = new String[][]{tablaA, tablaB, tablaC, new String[39]};
                        
                        cx.insertarModificar("PLUs", tabla, datos, debug);
                        plu++;
                    }
                    // This runs after every line that finishes without an exception; a line that
                    // throws skips it.
                    gui.dispose();  
                } catch (Exception e) {}
            }     
            // This is set even when no line was imported.
            ModeloDeDatos.seHizoImportacion = true;
            ModeloDeDatos.log.info("Se importaron "+total+" registros desde Pronet PLUS con "+sec+" secciones, "+fam+" familias, "+plu+" PLUs y "+rec+" recetas.");
            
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
            String[][][] grid = new String[4][][];
            grid[1] = circulo;
            grid[2] = comp;
            String[] opcGen = {TXT_ESTARISTICA[0][id],1+"","0","0",""};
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
        if (Equipos.cantEquipos > 0) {
            // The third dimension is sized by cantEquipos, but [0][0] is replaced by the combo
            // array returned below.
            Object[][][] objRel = new Object[1][1][Equipos.cantEquipos];
            objRel[0][0] = Equipos.cargarComboPorDescripcion();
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

            String[][] comp = { 
                {"0","0","1","1",si,GuiGenerica.IMG_ATENCION,"32","32","false"},
                {"1","0","1","1",si,Idiomas.TXT_ARC[xId][0][id],null,"BOLD","14"},
                {"0","1","1","1",si," ",null,"BOLD","14"},
                {"0","2","1","1",si,Idiomas.TXT_ARC[xId][1][id]},
                {"1","2","1","1",si,"",Idiomas.TTT_ARC[xId][1][id]},
                {"0","3","2","1",si,Idiomas.TXT_ARC[xId][2][id],"false",Idiomas.TTT_ARC[xId][2][id]}
            };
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
            acc[4] = gAcc;
            // The language number picks the help page; for example, id 1 gives
            // Ayuda_ImportarEquipos_1.html under PATH_SISTEMA.
            String infoURL = "file:///"+UtlGeneral.PATH_SISTEMA+"/Ayuda/Ayuda_ImportarEquipos_"+id+".html";
            String[] opcGen = {titulo,3+"",2+"","0",infoURL};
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
        gui.dispose();
    }
    
    /**
     * Handler for the accept entry. The checkbox at (2, 0) is the optional wipe; the import from
     * the device runs either way.
     */
    public static void aceptarImportadorDesdeEquipo(GuiGenerica gui, int entidad, String parametro)
    {
        if (gui.isSelected(2, 0)) {
            // Sections with codSeccion 1 or lower survive this wipe, unlike the file import, which
            // deletes every section. TeclasDirectas and Novedades are also cleared here.
            String sql = "DELETE FROM Secciones WHERE codSeccion > 1";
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
        ModeloDeDatos.log.info("Se import\u00f3 informaci\u00f3n desde equipo configurado");
        // Set once obtenerInfoDesdeEquipo returns, whatever it imported.
        ModeloDeDatos.seHizoImportacion = true;
        gui.dispose();
    }  
            
    
}
