import Interfaces.GuiGenerica;
import Utilidades.UtlImportadorASCII;
import Utilidades.UtlImportadorBD;
import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

/**
 * Builds the entity, field, key and novedades tables used by the ASCII and DB importers, and the
 * PRONETplus import dialog.
 */
public class lormeRixArchivo extends lormeRix_2 {

	static boolean 		debug = false;
	/**
	 * Passed as the font-size field of each check box row.
	 */
	static String 		si = "0";
	/**
	 * This is read once, when the class is initialized, so a later change to Idiomas.IDIOMA is not
	 * seen here. It must be 0, 1 or 2 to index textos.
	 */
	static int 			id = Idiomas.IDIOMA;


/************************************************************************************/
/********************* PROCEDIMIENTOS ESTATICOS DE IMPORTACION **********************/
/************************************************************************************/
	
	//Importacion y exportacion BDs:
	private static String[] tablas; 
	private static String[][][] campos;
	private static int[] maximosPorEntidad;
	private static int[] cantClavesPrincipales;

	private static int[] eqNovedades;
	private static int[] entNovedades;

	public static void instanciarInfoParaImportacion(){
		int i;
		int cantEntidades = 12;
		int cantCampos;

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
			campos[2][i][0] = ModeloDeDatos.ModeloDatos[9][i][0];
			campos[2][i][1] = ModeloDeDatos.ModeloDatos[9][i][1];
			campos[2][i][2] = Idiomas.CAMPO_ENTIDAD[9][i][1];
			campos[2][i][3] = Idiomas.CAMPO_ENTIDAD[9][i][2];							
			campos[2][i][4] = Idiomas.CAMPO_ENTIDAD[9][i][3];
		}
		// ------------ Soporte para entidad 1:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[0][2]);
		// Entity 3 is filled before entities 1 and 2, but each block writes only its own campos
		// row, so block order does not matter. Only the row number and the model index do.
		for (i = 0; i < cantCampos; i++){
			campos[0][i][0] = ModeloDeDatos.ModeloDatos[0][i][0];
			campos[0][i][1] = ModeloDeDatos.ModeloDatos[0][i][1];
			campos[0][i][2] = Idiomas.CAMPO_ENTIDAD[0][i][1];
			campos[0][i][3] = Idiomas.CAMPO_ENTIDAD[0][i][2];							
			campos[0][i][4] = Idiomas.CAMPO_ENTIDAD[0][i][3];
		}		
		// ------------ Soporte para entidad 2:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[1][2]);
		for (i = 0; i < cantCampos; i++){
			campos[1][i][0] = ModeloDeDatos.ModeloDatos[1][i][0];
			campos[1][i][1] = ModeloDeDatos.ModeloDatos[1][i][1];
			campos[1][i][2] = Idiomas.CAMPO_ENTIDAD[1][i][1];
			campos[1][i][3] = Idiomas.CAMPO_ENTIDAD[1][i][2];							
			campos[1][i][4] = Idiomas.CAMPO_ENTIDAD[1][i][3];
		}
		// ------------ Soporte para entidad 4:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[12][2]);
		for (i = 0; i < cantCampos; i++){
			campos[3][i][0] = ModeloDeDatos.ModeloDatos[12][i][0];
			campos[3][i][1] = ModeloDeDatos.ModeloDatos[12][i][1];
			campos[3][i][2] = Idiomas.CAMPO_ENTIDAD[12][i][1];
			campos[3][i][3] = Idiomas.CAMPO_ENTIDAD[12][i][2];							
			campos[3][i][4] = Idiomas.CAMPO_ENTIDAD[12][i][3];			
		}
		// ------------ Soporte para entidad 5:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[5][2]);
		for (i = 0; i < cantCampos; i++){
			campos[4][i][0] = ModeloDeDatos.ModeloDatos[5][i][0];
			campos[4][i][1] = ModeloDeDatos.ModeloDatos[5][i][1];
			campos[4][i][2] = Idiomas.CAMPO_ENTIDAD[5][i][1];
			campos[4][i][3] = Idiomas.CAMPO_ENTIDAD[5][i][2];							
			campos[4][i][4] = Idiomas.CAMPO_ENTIDAD[5][i][3];
		}		// ------------ Soporte para entidad 6:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[4][2]);
		for (i = 0; i < cantCampos; i++){
			campos[5][i][0] = ModeloDeDatos.ModeloDatos[4][i][0];
			campos[5][i][1] = ModeloDeDatos.ModeloDatos[4][i][1];
			campos[5][i][2] = Idiomas.CAMPO_ENTIDAD[4][i][1];
			campos[5][i][3] = Idiomas.CAMPO_ENTIDAD[4][i][2];							
			campos[5][i][4] = Idiomas.CAMPO_ENTIDAD[4][i][3];
		}		// ------------ Soporte para entidad 7:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[31][2]);
		for (i = 0; i < cantCampos; i++){
			campos[6][i][0] = ModeloDeDatos.ModeloDatos[31][i][0];
			campos[6][i][1] = ModeloDeDatos.ModeloDatos[31][i][1];
			campos[6][i][2] = Idiomas.CAMPO_ENTIDAD[31][i][1];
			campos[6][i][3] = Idiomas.CAMPO_ENTIDAD[31][i][2];							
			campos[6][i][4] = Idiomas.CAMPO_ENTIDAD[31][i][3];
		}		// ------------ Soporte para entidad 8:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[33][2]);
		for (i = 0; i < cantCampos; i++){
			campos[7][i][0] = ModeloDeDatos.ModeloDatos[33][i][0];
			campos[7][i][1] = ModeloDeDatos.ModeloDatos[33][i][1];
			campos[7][i][2] = Idiomas.CAMPO_ENTIDAD[33][i][1];
			campos[7][i][3] = Idiomas.CAMPO_ENTIDAD[33][i][2];							
			campos[7][i][4] = Idiomas.CAMPO_ENTIDAD[33][i][3];
		}		// ------------ Soporte para entidad 9:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[62][2]);
		for (i = 0; i < cantCampos; i++){
			campos[8][i][0] = ModeloDeDatos.ModeloDatos[62][i][0];
			campos[8][i][1] = ModeloDeDatos.ModeloDatos[62][i][1];
			campos[8][i][2] = Idiomas.CAMPO_ENTIDAD[62][i][1];
			campos[8][i][3] = Idiomas.CAMPO_ENTIDAD[62][i][2];							
			campos[8][i][4] = Idiomas.CAMPO_ENTIDAD[62][i][3];
		}		// ------------ Soporte para entidad 10:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[24][2]);
		for (i = 0; i < cantCampos; i++){
			campos[9][i][0] = ModeloDeDatos.ModeloDatos[24][i][0];
			campos[9][i][1] = ModeloDeDatos.ModeloDatos[24][i][1];
			campos[9][i][2] = Idiomas.CAMPO_ENTIDAD[24][i][1];
			campos[9][i][3] = Idiomas.CAMPO_ENTIDAD[24][i][2];							
			campos[9][i][4] = Idiomas.CAMPO_ENTIDAD[24][i][3];
		}		// ------------ Soporte para entidad 11:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[25][2]);
		for (i = 0; i < cantCampos; i++){
			campos[10][i][0] = ModeloDeDatos.ModeloDatos[25][i][0];
			campos[10][i][1] = ModeloDeDatos.ModeloDatos[25][i][1];
			campos[10][i][2] = Idiomas.CAMPO_ENTIDAD[25][i][1];
			campos[10][i][3] = Idiomas.CAMPO_ENTIDAD[25][i][2];							
			campos[10][i][4] = Idiomas.CAMPO_ENTIDAD[25][i][3];
		}		// ------------ Soporte para entidad 12:
		cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[23][2]);
		for (i = 0; i < cantCampos; i++){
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


	public static void instanciarImportadorASCII(String opcionCombo) {
		// Tables, fields and novedades are rebuilt on every call, so model, language and equipment
		// changes are picked up. They must be set in the importer before it is instantiated.
		instanciarInfoParaImportacion();
		UtlImportadorASCII.valorizarVariablesNovedades( eqNovedades, entNovedades);	
		
		UtlImportadorASCII.instanciarImportadorASCII(
					Ventana.frame, cx, id, OPCIONES_IMP, tablas, campos,
					cantClavesPrincipales, true, opcionCombo, debug, maximosPorEntidad);
	}

	public static void instanciarImportadorBD(String opcionCombo) {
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
		
		String[][][] 	acc = new String[5][][];

		//Seteo parámetros de la acción:
		String[][]		pnets = new String[2][];
		// The action names the class and the method as strings, so renaming either one breaks the
		// button without a compile error.
		pnets[0]  = new String[] {"lormeRixArchivo", "importarDesdePRONETplus", ""};
		acc[4] = pnets;
		
		String[] gerita = new String[5];
		gerita[0] = titulo;
		gerita[1] = String.valueOf(2);
		gerita[2] = "0";
		gerita[3] = "0";
		gerita[4] = "";

		new GuiGenerica(Ventana.frame,id,obj,nomObj,parObj,null,acc,gerita,true);
	}
}
