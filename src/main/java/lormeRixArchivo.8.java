import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

public class lormeRixArchivo extends lormeRix_2 {

	// Valores de visibilidad usados en los parametros de los objetos de la GUI
	static String si = "0";
	/**
	 * These are strings because they go into the String parameter rows as the fifth value. "0" is
	 * the value for yes and "1" for no, so swapping the two inverts every control that uses them.
	 */
	static String no = "1";
	/**
	 * The language index is read once, when the class loads, and is the column used in every label
	 * row. It must be 0, 1 or 2, since each row holds exactly three texts. A later change to
	 * Idiomas.IDIOMA does not reach these windows, though the file choosers below read it on each
	 * call.
	 */
	static int id = Idiomas.IDIOMA;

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

		// Only slot 2 describes controls. Its entries pair by position with the names in noObjetos
		// and the rows in parametros: nine codes, nine names and nine rows. The trailing 0 has
		// neither a name nor a row, so a new control must be added at the same position in all
		// three arrays, before the 0.
		int[][] objetos = { {0}, {0}, { 1, 1, 6, 14, 1, 2, 12, 12, 12, 0 }, {0} };

		// Determina nombre programa objetos
		String[][] noObjetos = { null, null, { "eticonf", "etipath", "txtpath","btopath", "etietiqueta", "txtetiqueta", 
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
		new GuiGenerica(Ventana.frame, id, objetos, noObjetos, parametros, null, acciones,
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
			{"CampoExtra2","CampoExtra1","CampoExtra2"},
			{"Conserva","Conserva","Conserva"},

		};

		// There are 37 codes before the closing 0: ten for the two directory blocks, six option
		// checkboxes, two separators, eighteen label entries from rows 15 to 20, and the final
		// separator, delete checkbox and warning. noObjetos and parametros each have 37 entries in
		// the same order.
		int[][] objetos = {
				{0},
				{0},
				{1, 1, 6, 14, 1, 1, 1,6, 14, 1,12,12,12,12,12,12, 1,1, 1, 2,2,2, 1,2,2, 1,2,2, 1,2,2, 1,2,2,1,12,1,0},
				{0} };

		// Determina nombre programa objetos
		
		String[][] noObjetos = { null, null, {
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
                { "0", "8", "2", "1", si, label[7][id] ,String.valueOf(ModeloDeDatos.impBR_avanzado_tara),     label[22][id] }, 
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

		// Only the first three checkboxes call ControlCheckAddDirectorio. The third value is
		// passed as the parameter and parsed as that checkbox's index, so it must stay "0", "1" or
		// "2". The nulls keep the remaining controls without actions.
		String[][][] acciones = { null, null, { 
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "0" },
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "1" },
                    { "lormeRixArchivo", "ControlCheckAddDirectorio", "2" },
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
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
		new GuiGenerica(Ventana.frame, id, objetos, noObjetos, parametros, null, acciones,OpcionesGenerales, true);
	}



	// Habilita el boton de directorio complementario si hay al menos un checkbox marcado;
	// si no hay ninguno, limpia la ruta y lo deshabilita
	public static void ControlCheckAddDirectorio(GuiGenerica gui, int entidad, String parametro) {
		// The checkbox that fired the event. A parameter that is not a number throws
		// NumberFormatException here.
		boolean estado = gui.isSelected(2, Integer.parseInt(parametro));

		boolean bandera = false;
		// Only checkboxes 0 to 2 of tab 2 are counted, and the one already read above is skipped.
		for (int j = 0; j < 3; j++) {
			if (j != Integer.parseInt(parametro)) {
				if (gui.isSelected(2, j)) {
					bandera = true;
				}
			}
		}

		// One checked box out of the three is enough to keep the button enabled.
		if (estado || bandera) {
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

	public static void seleccionarArchivoImpUY01(GuiGenerica gui, String solapa) {
		GuiInterfaces fc = new GuiInterfaces();
		fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
		String arc = fc.obtenerArchivoSeleccionado();
		// An empty result leaves the path field as it was.
		if (arc.length() > 0) {
			gui.setTextGuiTextArea(2, "txtpath", arc);
		}
	}

	public static void seleccionarDirectorioImpUY01(GuiGenerica gui, String solapa) {
		GuiInterfaces fc = new GuiInterfaces();
		String dir = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
		// An empty result leaves txtpath2 as it was.
		if (dir.length() > 0) {
			gui.setTextGuiTextArea(2, "txtpath2", dir);
		}
	}
    
}
