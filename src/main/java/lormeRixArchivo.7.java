import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import lormeRix.Idiomas;
import lormeRix.ImportacionCarrDigi01;
import lormeRix.ImportadorCencoColombia;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

/**
 * Acciones de la GUI para la configuración y ejecución de los importadores de archivos.
 */
public class lormeRixArchivo extends lormeRix_2 {
    
    /**
     * These two values fill the fifth entry of each parameter row passed to GuiGenerica. si is "0"
     * and no is "1".
     */
    static String si = "0";
    static String no = "1";
    /** Índice del idioma vigente conforme a Idiomas */
    static int id = Idiomas.IDIOMA;
    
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
        int index=0;
        // The chooser reopens until both path areas hold text. If both already hold text on entry,
        // no dialog appears and only the extension check below runs. A cancelled choice returns an
        // empty string and does not advance index, so the same slot is asked for again.
        while(gui.getTextGuiTextArea(2, "txtpathPLU").equals("")|| gui.getTextGuiTextArea(2, "txtpathET").equals("")){
            GuiInterfaces fc= new GuiInterfaces();
            fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
            String arc=fc.obtenerArchivoSeleccionado();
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
        String textoPathPlu=gui.getTextGuiTextArea(2, "txtpathPLU");
        String textoPathEt=gui.getTextGuiTextArea(2, "txtpathET");
        // The check is case-sensitive and needs both suffixes. If either path fails, both are
        // cleared together, so the pair is always kept or dropped as one.
        if(!textoPathPlu.endsWith(".plu") || !textoPathEt.endsWith(".et")){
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
        ModeloDeDatos.cargarParametro(cx, 900, 163, usuario, valor);
        //impCenco_ET
        valor = gui.getTextGuiTextArea(2, idxArea++);
        ModeloDeDatos.cargarParametro(cx, 900, 164, usuario, valor);
        //impCenco_etiqueta_p_1
        valor = gui.getTextGuiTextArea(2, idxArea++);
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
        int usuario=0;
        String valor;
        
        //path
        valor = gui.getTextGuiTextArea(2, idxArea++);
        ModeloDeDatos.cargarParametro(cx, 900, 130, usuario, valor);
        //TXFOLDER
        valor = gui.getTextGuiTextField(2, idxTxt++);
        ModeloDeDatos.cargarParametro(cx, 900, 135, usuario, valor);
        //INGREDIENTES
        valor = gui.getTextGuiTextField(2, idxTxt++);
        ModeloDeDatos.cargarParametro(cx, 900, 140, usuario, valor);
        //Textos de ingredientes de  tel100a
        valor = gui.getTextGuiTextField(2, idxTxt++);
        ModeloDeDatos.cargarParametro(cx, 900, 141, usuario, valor);
        //TEXTOS INGREDIENTES DE DIGIFILE
        valor = gui.getTextGuiTextField(2, idxTxt++);
        ModeloDeDatos.cargarParametro(cx, 900, 142, usuario, valor);
        //ELIMINAR DATOS
        valor = "false";
        // Checkbox state is stored as the text "true" or "false", never as a number.
        if ( gui.isSelected(2, idxCheck++)) {
            valor = "true";
        }
        ModeloDeDatos.cargarParametro(cx, 900, 145, usuario, valor);
        //BACKUP ANTES DE LA IMPORTACION
        valor = "false";
        if ( gui.isSelected(2, idxCheck++)) {
            valor = "true";
        }
        ModeloDeDatos.cargarParametro(cx, 900, 150, usuario, valor);
        //MOVER_DIGIFILES
        valor = gui.getTextGuiTextArea(2, idxArea++);
        ModeloDeDatos.cargarParametro(cx, 900, 155, usuario, valor);
        
        //Cargar los parámetros en los parámetros globales
        ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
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
                             {"Archivo Receta", "File Recipe", "Arquivo Receita"},
                             {"Archivo PLU", "File PLU", "Arquivo PLU's"},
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
            acciones[4][0] = new String[]{"lormeRixArchivo","guardarFormatoUY02",""};
            acciones[4][1] = new String[]{"lormeRixArchivo","importarDesdeFormatoUY02",""};
            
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
            
            String[] opc = {nombre_grafica,String.valueOf(7),"0","0",""};
            new GuiGenerica(Ventana.frame,id,objetos,nombre_objetos,parametros,null, acciones, opc, true);
    }
}
