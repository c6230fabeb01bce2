import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import lormeRix.Idiomas;
import lormeRix.ImportacionCH02;
import lormeRix.ImportacionCH03;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

// Import dialogs for several file formats, their file and folder pickers,
// and the routines that save their settings and run the imports.
public class lormeRixArchivo extends lormeRix_2 {
    
    /**
     * Flag values for the fifth field of each criteria row.
     */
    static String si = "0";
    static String no = "1";
    static String noVi = "2";
    /**
     * Read once when the class is initialised, so later changes to Idiomas.IDIOMA do not reach the
     * dialog texts, while the pickers below read Idiomas.IDIOMA on every call. Must stay within 0
     * to 2, the three text columns.
     */
    static int id = Idiomas.IDIOMA;
    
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
            {"Etiqueta TIN SIN OCT","Label  TIN ALT SIN OCT","Etiqueta TIN ALT SIN OCT"},//17
            {"Etiqueta TIN ALT SIN OCT","Label  TIN ALT SIN OCT","Etiqueta TIN ALT SIN OCT"}

        };
        
        // component type codes of the controls in tab 2
        int [][] tipos = new int[4][];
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
        selec[2] = new String[]{"eticonf", "etipath", "txtpath", "btopath","etietiqueta", "txtetiqueta", "etietiqueta_tin", "etietiqueta_tin", 
        "etietiqueta_alt", "etietiqueta_alt", "etietiqueta_tin_alt", "etietiqueta_tin_alt","etietiqueta_tin_sinoct", "etietiqueta_tin_sinoct",                                                                                                
        "etietiqueta_tin_alt_sinoct", "etietiqueta_tin_alt_sinoct", "chkborrar", "chkbackup"};
        
        String[][][] criterios = new String[4][][];
        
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
        

        String[] guiGen = new String[]{titulo, String.valueOf(7),"0","0",""}; 
        new GuiGenerica(Ventana.frame, id, tipos, selec, criterios, null, acciones, guiGen, true);
        
    }
    
    /**
     * Button handler named in the CH02 criteria; button handlers take (GuiGenerica, String). The
     * path goes into the control named "txtpath" on tab 2, which must match a name in selec[2]. An
     * empty selection leaves the field as it was.
     */
    public static void seleccionarArchivoImpCH01(GuiGenerica gui, String solapa){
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
    public static void guardarFormatoCH01(GuiGenerica gui, int entidad, String solapa){
            
            //0 COMBO, 1 TEXTO, 2 SLIDER, 3 CHECK, 4 OPC, 5 AREATEXTO
            int idxCombo = 0, idxTxt = 0, idxSlider = 0, idxCheck = 0, idxOpc = 0, idxArea = 0;
            int usuario = 0;

            String valor = gui.getTextGuiTextArea(2, idxArea++);
            ModeloDeDatos.cargarParametro(cx, 900, 10, usuario, valor);
            valor = gui.getTextGuiTextArea(2, idxArea++);
            ModeloDeDatos.cargarParametro(cx, 900, 115, usuario, valor);
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 15, usuario, valor);
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 111, usuario, valor);
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 113, usuario, valor);
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 112, usuario, valor);
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 110, usuario, valor);
            valor = "false";
            if(gui.isSelected(2, idxCheck++)){
                valor = "true";
            }
            ModeloDeDatos.cargarParametro(cx, 900, 20, usuario, valor);
            valor = "false";
            if(gui.isSelected(2, idxCheck++)){
                valor = "true";
            }
            ModeloDeDatos.cargarParametro(cx, 900, 25, usuario, valor);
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
    public static void guardarFormatoCH02(GuiGenerica gui, int entidad, String solapa){
            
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
            ModeloDeDatos.cargarParametro(cx, 900, 163, usuario, valor);                       
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 164, usuario, valor);            
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 165, usuario, valor);            
            valor = gui.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 900, 166, usuario, valor);            
            ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
            ModeloDeDatos.instanciarParametrosiTegra(cx);                    

    }

    
    
    
    public static void importarDesdeFormatoCH01(GuiGenerica gui, int entidad, String solapa){ 
        ImportacionCH03.importar(cx, "", "","");
    }
    
    /**
     * Called by name from the second action of the CH02 dialog.
     */
    public static void importarDesdeFormatoCH02(GuiGenerica gui, int entidad, String solapa){ 
        ImportacionCH02.importar(cx, "", "","");
    }
    
    /**
     * Builds the Carr01 import dialog. A backup folder row with its own picker follows the two
     * check boxes.
     */
    public static void instanciarImportadorDesdeFormatoCarr01(String titulo){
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
            {"Etiqueta con tabla nut Alt","Label N","Etiqueta sem tabela nutr."},//12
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

        acciones[4] = new String[][]{
            {lormeRixArchivo.class.getSimpleName(), "guardarFormatoCARR01","" },
            {lormeRixArchivo.class.getSimpleName(), "importarDesdeFormatoCARR01","" },
            null, null, null
        };
        

        String[] guiGen = new String[]{titulo, String.valueOf(7),"0","0",""}; 
        new GuiGenerica(Ventana.frame, id, tipos, selec, criterios, null, acciones, guiGen, true);
        
    }
    
    /**
     * Button handler named in the Carr01 criteria. It fills "txtpath" on tab 2 only when the
     * selection is not empty.
     */
    public static void seleccionarArchivoImpCARR01(GuiGenerica gui, String solapa){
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

        acciones[4] = new String[][]{
            {lormeRixArchivo.class.getSimpleName(), "guardarFormatoCencosud","" },
            {lormeRixArchivo.class.getSimpleName(), "importarDesdeFormatoCencosud","" },
            null, null, null
        };
        

        String[] guiGen = new String[]{titulo, String.valueOf(7),"0","0",""}; 
        new GuiGenerica(Ventana.frame, id, tipos, selec, criterios, null, acciones, guiGen, true);
    }
    
    
}
