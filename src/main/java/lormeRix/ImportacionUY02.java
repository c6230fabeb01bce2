/*
 * Imports products and their recipes from two fixed-width text files into the database, then
 * removes the products listed in an optional third file, all on a worker thread started by
 * importar. The static fields carry the connection, an optional callback class and method, its
 * String argument and the one-shot wipe request from importar to run. run checks that both input
 * files exist, optionally wipes the old data, and then calls importarPLU, importarReceta and
 * archivoBorrado in that order, because recipes update PLU rows that the first step has just
 * written. Each step counts what it did in instance fields, and run logs those counts and then
 * either invokes the callback through reflection or shows them in a statistics dialog. The static
 * image helpers treat codImagen as a decimal digit mask of front-label images, where each nutrient
 * owns one digit.
 */
package lormeRix;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;

import Interfaces.GuiBarraProceso;
import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;

import Utilidades.UtlGeneral;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Clase para importar productos y recetas UY02
public class ImportacionUY02   implements Runnable {

	/**
	 * When true, every line read is printed, and the flag is also passed to every database and
	 * novedad helper call.
	 */
	static boolean debug = true;
	/**
	 * Set by importar before the thread starts and read by run and every helper; being static, it
	 * is shared by all instances, so a second importar call overwrites it for any import still
	 * running.
	 */
	static ComConexion cx = null;
	static String clase = "";
	static String metodo = "";
	/**
	 * Passed as the single String argument to the callback method named by clase and metodo.
	 */
	static String argumentoGrupo = "0";
	/**
	 * Digit mask of front-label images: the image at position pos sets the digit worth 10^(99 -
	 * pos), so calories (95) add 10000 and total fats (99) add 1, and a product with both holds
	 * 10001.
	 */
	static Integer codImagen = 0;
	
	/**
	 * One-shot wipe request set by the five-argument importar and cleared by run after it is
	 * checked.
	 */
	static boolean elimina = false;
	
	/**
	 * Reference position: an image at position pos maps to the digit at index 99 - pos, counted
	 * from the right starting at 0.
	 */
	private static final Integer POSICION_FINAL_RESERVADA = 99;
	
	/**
	 * Positions 95 to 99 map to digits 4 down to 0 of codImagen.
	 */
	private static final Integer ET_FRONTAL_CALORIAS_25x25 = 95;
	private static final Integer ET_FRONTAL_GRASAS_SATURADAS_25x25 = 96;
	private static final Integer ET_FRONTAL_SODIO_25x25 = 97;
	private static final Integer ET_FRONTAL_AZUCARES_25x25 = 98;
	private static final Integer ET_FRONTAL_GRASAS_TOTALES_25x25 = 99;
	
	
	public ImportacionUY02() {
	}


	/**
	 * Stores the arguments in the shared statics and returns immediately; the import runs in run
	 * on a new thread with a fresh instance.
	 */
	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo) {

		cx = conexion;
		clase = claseAejecutar;
		metodo = metodoAejecutar;
		argumentoGrupo = grupo;

		// Ejecuta la importación en otro hilo
		Thread hiloProceso = new Thread(new ImportacionUY02());
		hiloProceso.start();

	}

	/**
	 * Only a TRUE eliminar sets elimina, while null or false leave it unchanged; run clears it
	 * after each import.
	 */
	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo, Boolean  eliminar) {

		cx = conexion;
		clase = claseAejecutar;
		metodo = metodoAejecutar;
		argumentoGrupo = grupo;
		
		if (eliminar != null && Boolean.TRUE.equals(eliminar)) {
			elimina=true;
		}
		
		// Ejecuta la importación en otro hilo
		Thread hiloProceso = new Thread(new ImportacionUY02());
		hiloProceso.start();

	}
	
	/**
	 * Resets the mask so image flags from one product never carry over to the next.
	 */
	public static void inicializarArrayImagen() {
		codImagen = 0;
	}


	/**
	 * Clears all products, the novedades of entity 5, all free texts and all Recetas3600 rows;
	 * Secciones is not touched, so departments survive a wipe.
	 */
	public void borarDatos() {

		String query = "DELETE FROM PLUs" ;
		cx.eliminarSql(query);

		query = "DELETE FROM Novedades WHERE codEntidad = 5" ;
		cx.eliminarSql(query);

		query = "DELETE FROM TextosLibres" ;
		cx.eliminarSql(query);

		query = "DELETE FROM Recetas3600" ;
		cx.eliminarSql(query);
		
	}// borarDatos

	/**
	 * Per-import counters reset at the start of importarPLU; cantPLUsBorrados is not reset there
	 * and is incremented only by archivoBorrado.
	 */
	int cantPLUs1 =0;
	int cantRecetas1=0;
	int cantDeptos1=0;
	int cantRecOptimizadas1=0;
	int cantPLUsBorrados =0;

	public int importarPLU(String archivo) {

		//PLU ----------------------------------------------
		cantPLUs1 =0;
		cantRecetas1=0;
		cantDeptos1=0;
		cantRecOptimizadas1=0;
		
		// This count drives both the loop bound and the progress step, and the same count is
		// returned to run for the log.
		int cantLineas = ComArchivo.contarLineasArchivo(archivo, 1, 0) - 1;

		//	Creo barra proceso
		String[][] txtImp = { 
				{ "Leyendo archivo... este proceso puede llevar unos minutos", "Reading file... please wait" ,  "Traducir"},
				{ "Importando fila ",  "Importing row ","Importando  linha" } };

		GuiBarraProceso barraImportacion = new GuiBarraProceso(Ventana.frame, Idiomas.IDIOMA);

		// Creo el hilo de la barra y le doy prioridad
		Thread hilo = new Thread(barraImportacion);
		// The bar runs on its own thread so it keeps repainting while this thread is busy with
		// database work.
		hilo.setPriority(Thread.MAX_PRIORITY);
		hilo.start();

		double porcentajeAvance = 0;
		double porcentaje = 0;

		// Each product line advances the bar by 100 / cantLineas; for 200 lines that is 0.5 per
		// product, and lines that are not products do not advance it.
		porcentajeAvance = 100.0 / cantLineas;

		barraImportacion.valorizaBarra((int) porcentaje, txtImp[0][Idiomas.IDIOMA]);

		//BEGIN INSERTAR  los datos de los ARCHIVOS

		for (int i = 1; i <= cantLineas; i++) {
			inicializarArrayImagen();
			if (debug)
				System.out.println("------------------------------------------------------");
			String linea = ComArchivo.leerArchivo(archivo, i, i);
			if (debug)
				System.out.println(linea);
			if (debug)
				System.out.println("------------------------------------------------------");

			try{
				// Lines shorter than 77 characters belong to the recipe layout read by
				// importarReceta.
				if (linea != null && linea.length() > 76 && linea.length() < 145) { // Linea larga: es un PLU
					
					
					String nroPLU = "";
					// Fixed columns: number 2-7, type 8-9, price in cents 10-15, tare 31-34, print
					// flag 35-36, expiry 37-40 and department 64-66.
					nroPLU = linea.substring(2, 8).trim();

					String codPLU = nroPLU;
					String nomPLU = "PLU " + nroPLU;

					String tpoPLU = "N";

					tpoPLU = linea.substring(8, 10).trim();
					// Type code "00" becomes "P", and any other code becomes "N".
					tpoPLU = tpoPLU.equals("00")?"P":"N";
					
					String precio = "0";
					precio = linea.substring(10, 16).trim();
					try {
						// The price is in cents, so "001250" becomes 12.5 and is stored as "12.5";
						// if parsing fails, the trimmed raw text is kept.
						double p = new Double(precio)/100;
						precio = String.valueOf(p);
					}catch(Exception e) {
					}
					String tara = "0";
					tara = linea.substring(31, 35).trim();

					String impEnv = "0";
					// The flag becomes "1" only for codes "00" and "03", so "03" gives "1" and
					// "01" gives "0".
					impEnv = !linea.substring(35, 37).trim().equals("00") && !linea.substring(35, 37).trim().equals("03")?"0":"1";

					String vencimiento = "0";
					vencimiento = linea.substring(37, 41).trim();


					// Si debo crear Depto
					String codDepto = "1";
					codDepto =  linea.substring(64, 67).trim();
					
					// A department is created only when no Secciones row has this code, so
					// repeated codes insert it once and cantDeptos1 counts only new ones.
					if (!cx.validarExistencia("SELECT * FROM Secciones WHERE codSeccion = "+codDepto,debug)){
						String[][] clave;
						String[][] datos;
						{ // Depto
							// Key layout passed to insertarModificar: row 0 holds the column name,
							// row 1 its type and row 3 its value, with null ending each row.
							clave = new String[5][];
							clave[0] = new String[] { "codSeccion", null };
							clave[1] = new String[] { "INT", null };
							clave[2] = new String[] { "", null };
							clave[3] = new String[] {  codDepto, null };
							clave[4] = new String[2];

							// Data layout: parallel rows of column names, types and values, each
							// ending in null, plus an empty fourth row of the same length.
							datos = new String[4][];
							datos[0] = new String[] { "codSeccion","dscSeccion",
									"precioDefault",
									"precioMaximo",
									"codIVA",
									"codImpInterno",
									"unico","negativo",
									"codImagen", null };
							datos[1] = new String[] {   "INT","STRING","DEC","DEC","INT","INT","BOO","BOO","INT", null };
							datos[2] = new String[] {   codDepto,"Depto. "+codDepto,"0","0","0","1","false","false","0", null };
							datos[3] = new String[10];
							//------------------------------------------------------------------------------
							cx.insertarModificar("Secciones", clave, datos, debug);
							
							String[] cod = new String[] { codDepto,"0","0" };
							// Records a change entry (arguments 10, 0) for the new department.
							ModeloDeDatos.generarNovedad(cx, 10, 0, cod, "", debug);
							cantDeptos1++;
						}
					}
					
					String[][] clave = new String[5][];
					clave[0] = new String[] { "nroPLU", null };
					clave[1] = new String[] { "INT", null };
					clave[2] = new String[] { "", null };
					clave[3] = new String[] {  nroPLU, null };
					clave[4] = new String[2];

					
					// Every imported product gets the same label code, taken from the configured
					// import setting.
					String etiqueta = ModeloDeDatos.impUY02_etiqueta;


					String[][] datos = new String[4][];
					// There are 38 columns, and their types and values must stay in the same
					// order: the file tare goes to taraPublico, taraPreempaque gets 0, and
					// codReceta is 0 until importarReceta fills it in.
					datos[0] = new String[] { "nroPLU","codSeccion","codFamilia","nomPLU","dscPLU","codPLU","tpoPLU","valorFijo","precio","precioAlt",
							"precioAnterior","impuesto1",
							"impuesto2","taraPreempaque","taraPublico","codEtiqueta",
							"codReceta","codNutricional","vencimiento","nroPLUasociado",
							"imprimirEnv","codImagen","dec1","dec2","dec3","str1","str2","str3","activo","stock","codIVA","codImpInterno","unico",
							"negativo","abierto","ptoRep","ACTIVODS","OFERTA", null  };
					datos[1] = new String[] {   "INT","INT","INT","STRING","STRING","STRING","STRING","DEC","DEC","DEC",
							"DEC","DEC","DEC","DEC","DEC","INT","INT",
							"INT","INT","INT","INT","INT","DEC","DEC","DEC","STRING","STRING","STRING","BOO","DEC","INT","INT",
							"BOO","BOO","BOO","DEC","BOO","BOO", null  };
					datos[2] = new String[] {   nroPLU, codDepto,"0",nomPLU,
							"",
							codPLU,tpoPLU,
							"0",precio,"0",
							"0","0","0","0",
							tara ,etiqueta, "0","0",
							vencimiento,"0" , impEnv,codImagen.toString().trim(),"0","0","0","","","","true",
							"0","0","0","false","false","false","0","false","false", null};
					// This array has 39 slots to match the 38 columns plus the null terminator.
					datos[3] = new String[39];
					cx.insertarModificar("PLUs", clave, datos, debug);
					String[] cod = new String[] { nroPLU,"0","0" };
					// Records a change entry (arguments 10, 9) for the product.
					ModeloDeDatos.generarNovedad(cx, 10, 9, cod, "", debug);

					cantPLUs1++;
					porcentaje += porcentajeAvance;
					// The progress text shows i + 1.
					barraImportacion.valorizaBarra((int) porcentaje,	txtImp[1][Idiomas.IDIOMA] + (i + 1) + "...");
					
				}
			} catch (Exception e) {
				// A line that fails, for example through a bad substring or a database error, is
				// printed and skipped, and the loop goes on to the next line.
				e.printStackTrace();
			}

		}
		//END INSERTAR  los datos de los PLUES

		//--------------------------
		barraImportacion.cerrar();
		
		return cantLineas;
	}

	/**
	 * Recipes span several lines: a header line with "01" in columns 8-9 names the PLU (columns
	 * 2-7), its name (11-40) and its description (41-70), and each later line adds its columns
	 * 11-70 to the text. A recipe is stored only when the next header arrives or the file ends.
	 */
	public void importarReceta(String archivo) {

		//Receta ----------------------------------------------
		int cantLineas = ComArchivo.contarLineasArchivo(archivo, 1, 0) - 1;

		//	Creo barra proceso
		String[][] txtImp = { 
				{ "Leyendo archivo... este proceso puede llevar unos minutos", "Reading file... please wait" ,  "Traducir"},
				{ "Importando fila ",  "Importing row ","Importando  linha" } };

		GuiBarraProceso barraImportacion = new GuiBarraProceso(Ventana.frame, Idiomas.IDIOMA);

		// Creo el hilo de la barra y le doy prioridad
		Thread hilo = new Thread(barraImportacion);
		hilo.setPriority(Thread.MAX_PRIORITY);
		hilo.start();

		double porcentajeAvance = 0;
		double porcentaje = 0;

		// The step uses every line, but the bar advances only on lines shorter than 77 characters.
		porcentajeAvance = 100.0 / cantLineas;

		barraImportacion.valorizaBarra((int) porcentaje, txtImp[0][Idiomas.IDIOMA]);

		//BEGIN INSERTAR  los datos de los ARCHIVOS
		String receta = "";
		// These hold the recipe currently being built between header lines.
		String nroPLU = "";
		String nomPLU = "";
		String descPLU = "";
		String codTxtLibre = "";


		for (int i = 1; i <= cantLineas; i++) {
			if (debug)
				System.out.println("------------------------------------------------------");
			String linea = ComArchivo.leerArchivo(archivo, i, i);
			if (debug)
				System.out.println(linea);
			if (debug)
				System.out.println("------------------------------------------------------");

			try{
				if (linea != null && linea.length() < 77) { // LINEA CHICA ES UNA RECETA

					if (linea.substring(8, 10).trim().equals("01")) {// Viene una RECETA para un PLU
						if (i != 1) { // guardo el TL de la receta anterior y actualizo su PLU
							// Writes the collected text as free text and a Recetas3600 row, using
							// the PLU number as the code, and then links that code to the PLU.
							codTxtLibre = addupdateRecete(receta,nroPLU);
							addUpPLU(nroPLU,nomPLU,descPLU,codTxtLibre);
						}
						
						nroPLU = "";
						nroPLU = linea.substring(2, 8).trim();

						nomPLU = "";
						nomPLU = linea.substring(11,41).trim();
						
						descPLU = "";
						descPLU = linea.substring(41,71).trim();
						
						receta = "";
						// Counted when the header is read, so a recipe is counted even if storing
						// it fails later.
						cantRecetas1++;
					}
					// acumulo el texto hasta la siguiente receta (la línea "01" trae nombre y descripción)
					else receta = receta + linea.substring(11,71).trim();

					porcentaje += porcentajeAvance;
					barraImportacion.valorizaBarra((int) porcentaje,	txtImp[1][Idiomas.IDIOMA] + (i + 1) + "...");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Stores the last recipe, which no later header flushes; an empty nroPLU means no header
		// was found.
		if (nroPLU.length() > 0) { // guardo el TL de la última receta del archivo
			codTxtLibre = addupdateRecete(receta,nroPLU);
			addUpPLU(nroPLU,nomPLU,descPLU,codTxtLibre);
		}
		//END ACTUALIZAR los datos de los PLUES
		barraImportacion.cerrar();
		
	}

	/**
	 * Updates the name, description and recipe code of an existing PLU; if either code is not a
	 * whole number, it prints the error and returns without writing.
	 */
	private void addUpPLU(String nroPLU,String nomPLU,String descPLU,	String codTxtLibre) {
		
		int codReceta;
		int numeroPLU;
		try {
			codReceta = Integer.parseInt(codTxtLibre.trim());
			numeroPLU = Integer.parseInt(nroPLU.trim());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return;
		}

		String qry = "UPDATE PUBLIC.PLUS SET ";

		// Single quotes are doubled for the SQL literal, so O'Neil is written as O''Neil.
		qry += " NOMPLU = '"+nomPLU.replace("'", "''")+"', ";
		qry += " DSCPLU = '"+descPLU.replace("'", "''")+"', ";
		
		qry += "  CODRECETA = " + codReceta;

		qry +=" WHERE NROPLU = " + numeroPLU; 

		cx.modificar(qry);
	}


	/**
	 * Running totals for the statistics dialog; each importar creates a new instance, so they hold
	 * only that run's counts.
	 */
	int cantPLUs = 0;
	int cantRecetas = 0;
	int cantDeptos = 0;
	int cantRecOptimizadas = 0;
	int cantidadDeLineas = 0;


	public void run() {

		// Both the product file and the recipe file are required; the deletion file is optional.
		boolean hayArchivos = ComArchivo.existeArchivo(ModeloDeDatos.impUY02_path) && ComArchivo.existeArchivo(ModeloDeDatos.impUY02_path_receta);
		// A wipe happens when the setting asks for it or importar requested one, and never when
		// the input files are missing.
		if ((ModeloDeDatos.impUY02_borrarDatos || Boolean.TRUE.equals(elimina)) && hayArchivos) { // elimino datos anteriores
			borarDatos();
		}// end if insertarDatos
		elimina = false; // el borrado pedido por importar(..., true) vale solo para esta importación

		//Se importan los datos del archivo de productos
		if (hayArchivos) { // Si no hay datos que importar no entro

			// Products must be written before recipes, because addUpPLU only updates PLU rows that
			// already exist.
			int cantLineas = importarPLU(ModeloDeDatos.impUY02_path);
			// Se importan las recetas
			importarReceta(ModeloDeDatos.impUY02_path_receta);
			
			//archivo borrado
			archivoBorrado(ModeloDeDatos.impUY02_path_borrado);
			
			// Log de la operacion
			UtlGeneral.escribirMensajeEnConsola("Se importaron " + (cantPLUs1 + cantDeptos1 + cantRecetas1 ) + " registros desde UY02", 0, 0, true);
			// cantLineas is the number of lines walked, products and others, so it can be larger
			// than the sum of the counts.
			ModeloDeDatos.log.info("Finalizo la transmisión UY02 con " + cantLineas + " registros importados, con " + cantDeptos1 + " departamentos, " + cantPLUs1 + " PLUs y " + cantRecetas1 + " recetas, habiendo optimizado " + cantRecOptimizadas1 +" recetas");


			cantPLUs += cantPLUs1;
			cantRecetas += cantRecetas1;
			cantDeptos += cantDeptos1;
			cantRecOptimizadas += cantRecOptimizadas1;
			cantidadDeLineas += cantLineas;
		}

		if (hayArchivos) {

			// The callback runs only when both names are non-empty, and in that case the
			// statistics dialog is skipped.
			if (clase.length()> 0 && metodo.length()> 0) {// Ejecuto el importar datos pero no muestro el cuadro de informacion  de cantidad de datos localizados en archivos
				try {
					Object[] argumento = new Object[1];
					argumento[0] =argumentoGrupo;

					Class[] args = new Class[1];
					args[0]=String.class;
					// The method must be declared in that class and take exactly one String
					// parameter.
					Method m = Class.forName(clase).getDeclaredMethod(metodo, args);
					// The receiver passed is a Class object, so only a static method can be
					// invoked here; for a static method, invoke ignores the receiver.
					m.invoke(String[].class, argumento);
				}catch (Exception e) {
					// Callback errors are swallowed and printed only in console mode.
					if (ModeloDeDatos.consola) {
						e.printStackTrace();
					}
				}
				//inicializo porque ya lo ejecuté
				clase = "";
				metodo = "";
			} else {// Muestro las estadísticas de importación

	
				// Each row holds the Spanish, English and Portuguese text, picked by
				// Idiomas.IDIOMA.
				String[][] TXT_ESTARISTICA = {

						{ "Estadísticas de importación", "Statistics of import" ,"Estatísticas de importação" },
						{"Cantidad de PLUs importados", "PLUs imported" ,"Quantidade de PLUs importados"},
						{"Cantidad de recetas importadas", "Prescriptions imported","Quantidade de receitas importadas" },
						{"Cantidad de recetas optimizadas", "Prescriptions optimized","Quantidade de receitas otimizadas" },
						{"Cantidad de departamentos creados","Departments created","Quantidade de departamentos criados" },
						{"Cantidad de PLUs borrados","PLUs deleted","Quantidade de PLUs apagados" },
						{"Total","Total","Total"}	};


				int[][] anchos = { 	{ 0 }, 	{ 11, 0 },	{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0 }, 	{ 0 } };

				String[][][] celdas = { 														
						null,{{"0" ,"0" ,"1",  "3","0" ,GuiGenerica.IMG_INFO,  "32","32","false" }},												
						{{"0" ,"0" ,"1",  "1","0" , TXT_ESTARISTICA[1][Idiomas.IDIOMA]},{"1" ,"0" ,"1",  "1","0" , String.valueOf(cantPLUs)},
							{"0" ,"3" ,"1",  "1","0" , TXT_ESTARISTICA[2][Idiomas.IDIOMA]},{"1" ,"3" ,"1",  "1","0" , String.valueOf(cantRecetas)},
							{"0" ,"4" ,"1",  "1","0" , TXT_ESTARISTICA[3][Idiomas.IDIOMA]},{"1" ,"4" ,"1",  "1","0" , String.valueOf(cantRecOptimizadas)},
							{"0" ,"5" ,"1",  "1","0" , TXT_ESTARISTICA[4][Idiomas.IDIOMA]},{"1" ,"5" ,"1",  "1","0" , String.valueOf(cantDeptos)},
							{"0" ,"6" ,"1",  "1","0" , TXT_ESTARISTICA[5][Idiomas.IDIOMA]},{"1" ,"6" ,"1",  "1","0" , String.valueOf(cantPLUsBorrados)},
							{"0" ,"7" ,"1",  "1","0" , TXT_ESTARISTICA[6][Idiomas.IDIOMA] ,null,"BOLD",null},{"1" ,"7" ,"1",  "1","0" , String.valueOf((cantPLUs) + (cantRecetas) + (cantRecOptimizadas) +  (cantDeptos) + (cantPLUsBorrados)),null,"BOLD",null}},
						null };

				String[] opcGen = { TXT_ESTARISTICA[0][Idiomas.IDIOMA], String.valueOf(1), "0", "0", "" };

				new GuiGenerica(Ventana.frame, Idiomas.IDIOMA, anchos, celdas, null, null, opcGen, true);
			}

		} else {
			//	Muestro mensaje de que no han elegido archivos para importar
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, 0, "No existe un archivo para importar datos", null);
		}
		
		// Set whether or not the files existed.
		ModeloDeDatos.seHizoImportacion =true;
	}


	/**
	 * Each line holds one product code; a product found by codPLU is deleted along with its
	 * price-range rows, and a change entry is recorded first.
	 */
	private void archivoBorrado(String archivo) {
		// With no deletion file configured, this step does nothing.
		if (archivo == null || archivo.length()==0) {
			return;
		}

		int cantLineas = ComArchivo.contarLineasArchivo(archivo, 1, 0)-1;

		//	Creo barra proceso
		String[][] txtImp = { 
				{ "Leyendo archivo... este proceso puede llevar unos minutos", "Reading file... please wait" ,  "Traducir"},
				{ "Importando fila ",  "Importing row ","Importando  linha" } };

		GuiBarraProceso barraImportacion = new GuiBarraProceso(Ventana.frame, Idiomas.IDIOMA);

		// Creo el hilo de la barra y le doy prioridad
		Thread hilo = new Thread(barraImportacion);
		hilo.setPriority(Thread.MAX_PRIORITY);
		hilo.start();

		double porcentajeAvance = 0;
		double porcentaje = 0;

		porcentajeAvance = 100.0 / cantLineas;

		barraImportacion.valorizaBarra((int) porcentaje, txtImp[0][Idiomas.IDIOMA]);

		//BEGIN BORRAR los PLUs del archivo
		for (int i = 1; i <= cantLineas; i++) {
			String linea = ComArchivo.leerArchivo(archivo, i, i);
			try{

				// A line that is not a whole number throws here, and the catch skips it.
				int codPLU = Integer.valueOf(linea.trim());
				Object[] plu =  cx.obtenerFilaQuery("SELECT * FROM PLUs WHERE codPlu = " + codPLU + ";", false);
				
				// The first column of the returned row is used as the PLU number for the novedad
				// and the price-range delete.
				Object nroPluObject =  plu[0];
				if (nroPluObject !=null) {// si lo encontre
					int nroPlu = Integer.valueOf(nroPluObject.toString());
					//PLU ----------------------------------------------
					cantPLUsBorrados++;

					// Genero novedad
					String[] cod;
					cod = new String[] { String.valueOf(nroPlu),"0","0" };
					// The change entry is generated while the PLU row still exists.
					ModeloDeDatos.generarNovedad(cx, 0,9, cod, "", debug);


					// Price ranges are deleted by nroPlu and the PLU by codPLU, so both numbers
					// must come from the same row.
					cx.eliminarSql("DELETE FROM PRECIOS_RANGOS WHERE nroPlu = "+nroPlu);//precios oferta

					cx.eliminarSql("DELETE FROM PLUs WHERE codPLU = " + codPLU);//PLUs
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		//END BORRAR los PLUs del archivo

		barraImportacion.cerrar();
	}

	/**
	 * Returns the recipe code of the PLU as text, exactly as obtenerString returns it.
	 */
	public String verificarReceta(String nroPLu) {
		//	CONSULTO EL CODRECETA DEL PLU

		String query =  "SELECT  CODRECETA FROM PLUS  where NROPLU = "+ nroPLu;

		if (debug) System.out.println(query);

		return cx.obtenerString(query);
	}

	/**
	 * Returns the nutrition table code of the PLU as text.
	 */
	public String verificarTabla(String nroPLu) {
		//	CONSULTO EL CODNUTRICIONAL DEL PLU

		String query =  "SELECT  CODNUTRICIONAL FROM PLUS  where NROPLU = "+ nroPLu;

		if (debug) System.out.println(query);

		return cx.obtenerString(query);
	}




	/**
	 * With a code given, which importarReceta passes as the PLU number, the recipe reuses that
	 * code; with null, "" or "0", it takes the highest TextosLibres code plus one.
	 */
	public String addupdateRecete(String ingredientes, String nroCodText) {
		int nro = 0;
		String codTxtLibre = nroCodText;
		if (nroCodText == null || nroCodText.equals("") || nroCodText.equals("0")) {// Sin código: uso el siguiente número de TL
			nro = cx.obtenerUltimoNro("codTxtLibre","TextosLibres", debug) + 1;
			codTxtLibre = String.valueOf(nro);
		} 
		
		// The text is wrapped at the line width stored in ModeloDatos[5][2][9], up to
		// MAX_RENGLONES_TXT_LIBRES lines.
		String[] renglones =  UtlGeneral.descomponerStringEnRenglones( ingredientes, Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9])  , TextosLibres.MAX_RENGLONES_TXT_LIBRES);

		// ARMO TL
		for (int j = 0; j < renglones.length; j++) {

			if (renglones[j] != null && renglones[j].length() > 0) {
				// Free-text lines are numbered from 1, and empty entries are skipped, so those
				// numbers are not stored.
				String[] camposRec = new String[] {codTxtLibre, String.valueOf(j + 1), renglones[j]};
				ModeloDeDatos.agregarRegistro(Ventana.frame, cx, Idiomas.IDIOMA, 5,camposRec, true, debug);
				String[] cod = new String[] { codTxtLibre, String.valueOf(j + 1),"0" };
				ModeloDeDatos.generarNovedad(cx, 10, 5, cod, "", debug);
			}
		}

		// The Recetas3600 row is written only when the first line has text; nulls become "" so the
		// concatenation below never contains "null".
		if (renglones[0] != null && renglones[0].length() > 0) {// Seteo array renglon
			for (int m = 1; m < renglones.length; m++) {
				if (renglones[m] == null) {
					renglones[m] = "";
				}
			}

			String[][] clave;
			String[][] datos;
			clave = new String[5][];
			clave[0] = new String[] { "codReceta", null };
			clave[1] = new String[] { "INT", null };
			clave[2] = new String[] { "", null };
			// Integer.valueOf normalises the code, so "000123" is stored as 123, and it throws
			// when the code is not numeric.
			clave[3] = new String[] {  String.valueOf(Integer.valueOf(codTxtLibre)), null };
			clave[4] = new String[2];

			datos = new String[4][];
			datos[0] = new String[] { "codReceta","parrafo1","parrafo2","parrafo3", null };
			datos[1] = new String[] { "INT","STRING","STRING" ,"STRING", null};
			datos[2] = new String[] { String.valueOf(Integer.valueOf(codTxtLibre)),renglones[0]+ renglones[1] + renglones[2] + renglones[3],  renglones[4], "", null };
			datos[3] = new String[5];
			//------------------------------------------------------------------------------
			cx.insertarModificar("Recetas3600", clave, datos, debug);
		}

		///////////////////////////////////////////////

		return codTxtLibre;
	}


	//	Todo lo relacionado con TEXTOS LIBRES de la tabla 

	private String addIngredientes(String ingredientes, String nroCodText) {
		// Reuses an existing free text when its lines match these ingredients; otherwise it
		// creates a new one with the next code.
		String query ;int x ;
		int nro = 0;
		String codTxtLibre = nroCodText;
		if (nroCodText == null || nroCodText.equals("") || nroCodText.equals("0")) {// Sin código: uso el siguiente número de TL
			nro = cx.obtenerUltimoNro("codTxtLibre","TextosLibres", debug) + 1;
			codTxtLibre = String.valueOf(nro);
		}

		String[] renglones =  UtlGeneral.descomponerStringEnRenglones( ingredientes, Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9])  , TextosLibres.MAX_RENGLONES_TXT_LIBRES);

		// Busco si ya existe un texto libre con los mismos renglones
		query = "SELECT DISTINCT tl.codTxtLibre FROM TextosLibres tl INNER JOIN "+
				"TextosLibres tl1 ON tl.codTxtLibre = tl1.codTxtLibre AND tl1.nroRenglon = 1 AND tl1.dscRenglon = '"+(renglones[0] == null ? null : renglones[0].replace("'", "''"))+"' ";
		// The joins stop at the first empty line, so three lines of text produce the joins tl1,
		// tl2 and tl3.
		for ( x = 1; x <renglones.length; x++) { //toda la clave compuesta por : codTxtlibre + nroRenglon

			if (renglones[x] != null && renglones[x].length() > 0) {
				query += "INNER JOIN TextosLibres tl" + (x + 1) +" ON tl.codTxtLibre = tl" + (x + 1) + ".codTxtLibre AND tl"+(x+1)+".nroRenglon = "+(x+1)+" AND tl"+(x+1)+".dscRenglon = '"+renglones[x].replace("'", "''")+"' ";
			} else {
				break;
			}
		}

		if (debug) System.out.println(query);
		// The query result replaces the code worked out above.
		codTxtLibre = cx.obtenerString(query);

		// Nothing matched, so the text is stored under the highest code plus one.
		if (codTxtLibre == null || codTxtLibre.length() == 0) {// No existe: creo el TL
			nro = cx.obtenerUltimoNro("codTxtLibre","TextosLibres", debug) + 1;
			codTxtLibre = String.valueOf(nro);

			int r = 0;

			for (r=0;r < renglones.length;r++) {
				if (renglones[r] != null && renglones[r].length() > 0) {
					String[] camposRec = new String[] { String.valueOf(nro),  String.valueOf(r+1),  renglones[r]};
					ModeloDeDatos.agregarRegistro(Ventana.frame, cx, Idiomas.IDIOMA, 5,camposRec, true, debug);
					String[] cod = new String[] { String.valueOf(nro), String.valueOf(r + 1),"0" };
					ModeloDeDatos.generarNovedad(cx, 10, 5, cod, "", debug);
				}


			}

			if (renglones[0] != null && renglones[0].length() > 0) {// Seteo array renglon
				for (int j = 1; j < renglones.length; j++) {
					if (renglones[j] == null) {
						renglones[j] = "";
					}
				}

				String[][] clave;
				String[][] datos;
				clave = new String[5][];
				clave[0] = new String[] { "codReceta", null };
				clave[1] = new String[] { "INT", null };
				clave[2] = new String[] { "", null };
				// The recipe shares its code with the new free text.
				clave[3] = new String[] {  String.valueOf(nro), null };
				clave[4] = new String[2];

				datos = new String[4][];
				datos[0] = new String[] { "codReceta","parrafo1","parrafo2","parrafo3", null };
				datos[1] = new String[] { "INT","STRING","STRING" ,"STRING", null};
				datos[2] = new String[] { String.valueOf(nro),renglones[0]+ renglones[1] + renglones[2] + renglones[3],  renglones[4], "", null };
				datos[3] = new String[5];
				//------------------------------------------------------------------------------
				cx.insertarModificar("Recetas3600", clave, datos, debug);
			}

			///////////////////////////////////////////////

		}

		return codTxtLibre;
	}

	private void addPieTablaPrimero() {

		// A fixed footer text, wrapped like the ingredients.
		String pie = "(*)%Valores Diarios con base a una dieta de 2000kcal u 8400kj.Sus valores diarios pueden ser mayores o menores dependiendo de sus necesidades energéticas";
		String[] renglones =  UtlGeneral.descomponerStringEnRenglones( pie, Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9])  , TextosLibres.MAX_RENGLONES_TXT_LIBRES);
		String codTxtLibre = "1";
		// The footer is always written under free-text code 1, with lines numbered from 1.
		int nro = 1;
		int j = 0;
		for ( j = 0; j < renglones.length; j++) {
			if (renglones[j] != null && renglones[j].length() > 0) {
				String[] camposRec = new String[] {String.valueOf(nro), String.valueOf(j + 1), renglones[j]};
				ModeloDeDatos.agregarRegistro(Ventana.frame, cx, Idiomas.IDIOMA, 5,camposRec, true, debug);
				String[] cod = new String[] { String.valueOf(nro), String.valueOf(j + 1),"0" };
				ModeloDeDatos.generarNovedad(cx, 10, 5, cod, "", debug);
			}
		}

	}

	/**
	 * Takes the text up to the first '.' and returns the number that follows "Porcion" and comes
	 * before g or gr, so "Porcion 30 g. Calorias..." returns "30"; it returns null when nothing
	 * matches. The text must contain a '.', or substring throws.
	 */
	public static String obtenerValorPorcion(String nutricional) { 
		// Obtengo el valor de la porcion de la primera oración
		String primeraOracion =  nutricional.substring(0,nutricional.indexOf("."));
		Pattern pattern = Pattern.compile("Porcion\\s+(\\d+\\.?\\d*)\\s*(g|gr)");
		Matcher matcher = pattern.matcher(primeraOracion);

		if (matcher.find()) {
			String porcionValor = matcher.group(1); // Obtiene el valor de la porción
			String porcionUnidad = matcher.group(2); // Obtiene la unidad de la porción

			try {
				double cantidadPorcionDouble = Double.parseDouble(porcionValor); // Valida que el valor sea numérico

				return porcionValor;
			} catch (NumberFormatException e) {

				System.out.println("El valor de la porción no es numérico");
				UtlGeneral.escribirMensajeEnConsola("El valor de la porción no es numérico.", 0, 0, true);
				return null;
			}
		}
		return null;
	}

	// CARGA El CODIGO DE LAS DIFERENTES IMAGENES
	public static  Integer imagenEtiquetadoFrontal (String codTextoFijo, String cantidadPorcion, String vEnergetico, String porcion, String vD ) {
		// codTextoFijo selects the nutrient, and the number strings accept a comma as decimal
		// separator; when its threshold is met, the nutrient's image digit is added to codImagen,
		// and the whole mask is returned.
		try { // textos fijos
			int codTextoFijoI = Integer.parseInt(codTextoFijo);


			Double cantidadPorcionDouble = new Double(cantidadPorcion.replaceAll(",", "."));// formateo
			Double vEnergeticoDouble = new Double(vEnergetico.replaceAll(",", "."));
			Double porcionDouble = new Double(porcion.replaceAll(",", "."));

			// The digit is added with +=, so each nutrient must be checked only once per product
			// between resets; a second hit turns the digit into 2, and existeImagenActiva then no
			// longer sees it.
			switch (codTextoFijoI) {

			case 0: //CALORIAS: solo si ya hay otra imagen de grasas o azúcares
				// Energy per 100 units of portion: 150 kcal over a 50 g portion gives 300, which
				// is at least 275; the image is added only if a fat or sugar digit is already set,
				// so calories must be checked after codes 104, 105 and 140.
				if (!porcionDouble.equals(0d) && ((vEnergeticoDouble / porcionDouble) * 100 >= 275 )) {
					
					if ( (existeImagenActiva(ET_FRONTAL_GRASAS_TOTALES_25x25)) || 
							(existeImagenActiva(ET_FRONTAL_GRASAS_SATURADAS_25x25)) || 
							(existeImagenActiva(ET_FRONTAL_AZUCARES_25x25)) ) {
						
						codImagen += valorPosicionImagenETFrontal(ET_FRONTAL_CALORIAS_25x25);
					}
				}
				break;

			case 104: //GRASAS TOTALES (1g de grasa = 9 kcal)
				// Share of energy from total fat: 12 g × 9 = 108 kcal out of 300 kcal gives 0.36,
				// which is at least 0.3, so the digit worth 1 is added.
				if (!vEnergeticoDouble.equals(0d) && (((cantidadPorcionDouble * 9) / vEnergeticoDouble) >= 0.3) ) {
					
					codImagen += valorPosicionImagenETFrontal(ET_FRONTAL_GRASAS_TOTALES_25x25);
				}
				break;

			case 140: //AZUCARES (1g = 4 kcal)
				// 8 g of sugar × 4 = 32 kcal out of 300 kcal gives about 0.107, which is at least
				// 0.1, so the digit for position 98 (10) is added.
				if (!vEnergeticoDouble.equals(0d) && (((cantidadPorcionDouble * 4) / vEnergeticoDouble) >= 0.1 ) )  {
					
					codImagen += valorPosicionImagenETFrontal(ET_FRONTAL_AZUCARES_25x25);
				}
				break;

			case 108: //SODIO
				// Either the amount is at least the energy value, or the amount per 100 units of
				// portion is at least 300; 150 over a 40 g portion gives 375.
				if ( (cantidadPorcionDouble >= vEnergeticoDouble) || (!porcionDouble.equals(0d) && ((cantidadPorcionDouble / porcionDouble * 100) >= 300)) ) {
					
					codImagen += valorPosicionImagenETFrontal(ET_FRONTAL_SODIO_25x25);
				}
				break;

			case 105: //GRASAS SATURADAS (1g de grasa = 9 kcal)
				// 4 g × 9 = 36 kcal out of 300 kcal gives 0.12, which is at least 0.10, so the
				// digit for position 96 (1000) is added.
				if (!vEnergeticoDouble.equals(0d) && (((cantidadPorcionDouble * 9) / vEnergeticoDouble) >= 0.10) ) {
					
					codImagen += valorPosicionImagenETFrontal(ET_FRONTAL_GRASAS_SATURADAS_25x25);
				}
				break;
			}


		} catch(Exception e) {
			// Entrada inválida: se devuelve el código actual
		}

		// When any input fails to parse, the mask is returned unchanged.
		return codImagen;// da el codigo de las imagenes
	}


	// devuelve el valor de la posición de la imagen en codImagen, si es 95 es calorias...
	public static  Integer valorPosicionImagenETFrontal (Integer pos) {
		int valor = 0;

		// Position 95 gives 10^4 = 10000, and position 99 gives 10^0 = 1.
		valor = (int) Math.pow(10, POSICION_FINAL_RESERVADA -pos );

		return valor;// da valor de la posicion
	}



	/**
	 * Reads the digit at index 99 - pos from the right: for codImagen 10001 and position 95, the
	 * index is 4, the cut starts at 0 and the digit is "1", so it returns true.
	 */
	public static boolean existeImagenActiva(Integer pos) {

		boolean bandera = false;

		int valor = POSICION_FINAL_RESERVADA - pos;

		String codImagenString = codImagen.toString();

		int inicioCorte = codImagenString.length() - valor - 1;
		int finCorte = inicioCorte + 1;

		// Controlo que la cadena tenga una posición tal como para hacer un corte
		if (codImagenString.length() > valor) {
			String valorPosicion = codImagenString.substring(inicioCorte, finCorte);

			if(valorPosicion.equals("1")) {
				bandera = true;
			}
		}
		return bandera;
	}

	/**
	 * True only when at least two digits equal 1, so 10001 gives true and 1000 gives false.
	 */
	public static boolean controlTamanioImagen() {

		boolean bandera = false;

		String codImagenString = codImagen.toString();

		char[] codImagenCharArray = codImagenString.toCharArray();

		int cont = 0;

		for ( char caracter : codImagenCharArray ) {
			if (caracter == '1') {
				cont++;
			}
		}

		if (cont > 1) {
			bandera = true;
		}

		return bandera;
	}

	/**
	 * Counts the digits equal to 1, so a digit of 2 from a repeated add is not counted.
	 */
	public static int totalImagenesAsignadas() {


		String codImagenString = codImagen.toString();

		char[] codImagenCharArray = codImagenString.toCharArray();

		int cont = 0;

		for ( char caracter : codImagenCharArray ) {
			if (caracter == '1') {
				cont++;
			}
		}

		return cont;
	}

	// Agrego "00000" al final para que imagen 39x39 limpie todo 
	public static void setearImagen39x39() {

		// Appending "00000" multiplies the mask by 100000, which moves the existing flags above
		// positions 95-99, so 11 becomes 1100000.
		String codImagenString = codImagen.toString();

		codImagenString = codImagenString + "00000";

		// Any mask above 21474 overflows int here and throws NumberFormatException, leaving
		// codImagen unchanged.
		Integer codigo = Integer.parseInt(codImagenString) ;

		codImagen = codigo;
	}

}
