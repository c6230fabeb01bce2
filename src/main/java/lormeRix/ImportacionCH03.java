/*
 * Imports PLU records into the database from two optional input files, a '|'-delimited generic
 * file and a fixed-width Mettler file, on a background thread started by importar. importar stores
 * the connection, an optional callback class and method, and a group argument in static fields.
 * run then reads each file line by line, upserting sections, PLUs, recipe texts and nutrition
 * tables, and queues a change record through generarNovedad after each write. Instance counters
 * updated by run and the helper methods feed the totals that run logs and shows in a statistics
 * window; when a callback method is named, that method is invoked by reflection instead of the
 * window. Static helpers turn a comma list of image ids into a '0'/'1' string for the PLU image
 * field.
 */
package lormeRix;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;

import Interfaces.GuiBarraProceso;
import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;

import Utilidades.Fechas;
import Utilidades.LogiTegra;
import Utilidades.UtlGeneral;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Implementa la logica de importar archivos de tipo CH03 (Generico y Mettler)
 */
public class ImportacionCH03 implements Runnable{

	/**
	 * Passed to every database call and used to gate the console traces; it is assigned nowhere
	 * else in this class, so tracing stays off.
	 */
	static boolean debug = false;  
	/**
	 * Connection shared by all instances and static helpers; importar must set it before run or
	 * agregarTextosFijos touches the database.
	 */
	static  ComConexion cx = null;	
	/**
	 * Optional callback class and method name; when both are non-empty after an import, run
	 * invokes that method with argumentoGrupo instead of showing the statistics window.
	 */
	static String clase = "";
	static String metodo = "";
	static String argumentoGrupo = "0";
	
	/**
	 * Image ids 67 through 99 map to offsets 0 through 32 of the string built by
	 * construirImagenDesdeIds; ids outside this range are dropped.
	 */
	private static final Integer POSICION_INICIAL_RESERVADA = 67;  
	private static final Integer POSICION_FINAL_RESERVADA = 99;    

	/**
	 * Stores the arguments in the static fields before starting the thread so that run sees them;
	 * because they are static, a later call replaces them for any import still running. Returns at
	 * once, and the work happens on the new thread.
	 */
	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo){
		cx = conexion;
		clase = claseAejecutar;
		metodo = metodoAejecutar;
		argumentoGrupo = grupo; 
		Thread hiloProceso = new Thread(new ImportacionCH03());
		hiloProceso.start();
	}

	/**
	 * Empties PLUs, nutrition tables and rows, recipe paragraphs and free texts, plus the
	 * Novedades entries of entities 5 and 6, so a full import starts from empty tables; Secciones
	 * and TextosFijos are kept.
	 */
	public void borarDatos(){
		String query = "DELETE FROM PLUs"; 
		cx.eliminarSql(query);
		query = "DELETE FROM Novedades WHERE codEntidad = 5";
		cx.eliminarSql(query);
		query = "DELETE FROM TextosLibres" ; 
		cx.eliminarSql(query);
		query = "DELETE FROM Tablas"; 
		cx.eliminarSql(query);
		query = "DELETE FROM Filas"; 
		cx.eliminarSql(query);
		query = "DELETE FROM Novedades WHERE codEntidad = 6";
		cx.eliminarSql(query);
		query = "DELETE FROM Recetas3600";   
		cx.eliminarSql(query);
	}

	/**
	 * Writes one nutrition table for the PLU: a Tablas header and eleven Filas rows numbered 1 to
	 * 11. It reuses codTablaActual when the PLU already had a table, or else takes the highest
	 * codTabla plus one (41 when the largest is 40), and returns the code so run can store it in
	 * codNutricional.
	 */
	public String addupdateTabla(String[] datoPLU, String codTablaActual){

		String codTabla = codTablaActual ;
		if (codTablaActual == null || codTablaActual.equals("") || codTablaActual.equals("0") ){
			codTabla = String.valueOf(cx.obtenerUltimoNro("codTabla", "Tablas", debug) + 1);
		}

		// Keyed on codTabla alone, so a reused code overwrites the existing header instead of
		// adding a second one.
		String[][] clavetn = {
				{"codTabla", null}, {"INT", null}, {"", null}, {codTabla, null}, new String[2]
		};
		
		// Header values are fixed text codes; 152 and 139 are among the fixed texts written by
		// agregarTextosFijos, which run calls before any table is built.
		String[][] datostn = {
				{"codTabla","dscTabla", "codTxtTitulo", "codTxtSubTitulo", "codTxtPie", "codTxtCol1", "codTxtCol2", "codTxtCol3","cantFilas","tpoTabla","codTxtCol4", null},
				{"INT","STRING","INT","INT","INT","INT","INT","INT","INT","INT", "STRING", null },
				{codTabla, "TN "+ codTabla, "135","11","0","0","152","139","11","0","0", null},
				new String[6]
		};
		
		cx.insertarModificar("Tablas", clavetn, datostn, debug);
		
		String[] cod = {codTabla, "0", "0"};
		// Change type 24 records the table header; each row below gets its own type 25 record with
		// the row number in cod[1].
		ModeloDeDatos.generarNovedad(cx, 10, 24, cod, "",  debug);

		// Rows are keyed on codTabla and fila together; clavef and datosf are reused for all
		// eleven rows, changing only the row number and the value cells each time.
		String[][] clavef = {
				{"codTabla", "fila", null}, {"INT", "INT", null},    {"AND","", null},        {codTabla,"1", null}, new String[3]
		};

		// Row 1 holds the portion: text code 138 with the size taken from field 21.
		String[][] datosf = {
				{"codTabla", "fila", "codTxtColumna1", "columna2","columna3","columna4", null},
				{"INT", "INT", "INT","STRING","STRING","STRING", null},
				{codTabla, "1", "138", datoPLU[21]!= null?datoPLU[21].trim():"", "","", null},
				new String[7]
		};

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		// Each later row pairs a text code with an amount and a second value from the next two
		// fields; row 2 prefixes ' kcal ', rows 3 to 10 append ' g' and row 11 appends ' mg' to
		// the amount.
		clavef[3][1] = "2";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "101";
		datosf[2][3] =" kcal " + (datoPLU[22]!= null? datoPLU[22].trim():"");
		datosf[2][4] = (datoPLU[23]!= null?datoPLU[23].trim():"");
		
		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "3";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "102";
		datosf[2][3] = (datoPLU[24]!= null? datoPLU[24].trim() + " g":"");
		datosf[2][4] = (datoPLU[25]!= null?datoPLU[25].trim():"");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "4";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "141";
		datosf[2][3] = (datoPLU[26]!= null? datoPLU[26].trim() + " g":"");
		// For fields 27, 29 and 37 a value of exactly "0" is shown as "(-)"; the comparison is
		// made before trimming, so " 0" is kept as it is.
		datosf[2][4] = (!datoPLU[27].equals("0")? datoPLU[27].trim():"(-)");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "5";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "140";
		datosf[2][3] = (datoPLU[28]!= null? datoPLU[28].trim() + " g":"");
		datosf[2][4] = (!datoPLU[29].equals("0")? datoPLU[29].trim():"(-)");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "6";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "103";
		datosf[2][3] = (datoPLU[30]!= null? datoPLU[30].trim() + " g":"");
		datosf[2][4] = (datoPLU[31]!= null?datoPLU[31].trim():"");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "7";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "104";
		datosf[2][3] = (datoPLU[32]!= null? datoPLU[32].trim() + " g":"");
		datosf[2][4] = (datoPLU[33]!= null?datoPLU[33].trim():"");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "8";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "105";
		datosf[2][3] = (datoPLU[34]!= null? datoPLU[34].trim() + " g":"");
		datosf[2][4] = (datoPLU[35]!= null?datoPLU[35].trim():"");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "9";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "106";
		datosf[2][3] = (datoPLU[36]!= null? datoPLU[36].trim() + " g":"");
		datosf[2][4] = (!datoPLU[37].equals("0")? datoPLU[37].trim():"(-)");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "10";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "107";
		datosf[2][3] = (datoPLU[38]!= null? datoPLU[38].trim() + " g":"");
		datosf[2][4] = (datoPLU[39]!= null?datoPLU[39].trim():"");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);

		clavef[3][1] = "11";
		datosf[2][1] = clavef[3][1];
		datosf[2][2] = "108";
		datosf[2][3] = (datoPLU[40]!= null? datoPLU[40].trim() + " mg":"");
		datosf[2][4] = (datoPLU[41]!= null?datoPLU[41].trim():"");

		cx.insertarModificar("Filas", clavef, datosf, debug);
		cod[0] = codTabla;
		cod[1] = clavef[3][1];
		cod[2] = "0";
		ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "",  debug);
		
		return codTabla;
	}

	/**
	 * Stores recipe lines as free text plus a Recetas3600 record and returns the free-text code.
	 * When nroCodText names an existing recipe, that code is reused and counted as optimized;
	 * otherwise the new code is the highest codTxtLibre plus one.
	 */
	public String addupdateRecete(String[] renglones, String  nroCodText){

		String codTxtLibre = nroCodText;
		if (nroCodText == null || nroCodText.equals("") || nroCodText.equals("0") ){
			codTxtLibre = String.valueOf(cx.obtenerUltimoNro("codTxtLibre", "TextosLibres", debug) + 1);
		}else {
			cantRecOptimizadas1++;
		}
		
		// Only non-empty lines are stored, each under line number j+1, so blank lines leave gaps
		// in the numbering rather than shifting the later lines.
		for (int j = 0; j < renglones.length ; j++) {
			if (renglones[j] != null && renglones[j].length() > 0) {
				String[] camposRec = {codTxtLibre,
						String.valueOf(j+1),
						renglones[j]};
				ModeloDeDatos.agregarRegistro(Ventana.frame, cx, Idiomas.IDIOMA, 5, camposRec, true, debug);
				
				String[] cod = {codTxtLibre,
						(String.valueOf(j+1)),
						"0"};
				ModeloDeDatos.generarNovedad(cx, 10, 5, cod, "",  debug);
			}
		}

		// The Recetas3600 record is written only when the first line has text, and this step
		// expects renglones to hold at least five entries.
		if (renglones[0] != null && renglones[0].length() > 0) {

			// Rellenar con un "" cualquier campo nulo
			for (int n = 1; n < renglones.length ; n++) {
				if (renglones[n] == null) {
					renglones[n] = "";
				}
			}

			// Integer.valueOf followed by String.valueOf drops leading zeros, so "007" becomes
			// "7"; a non-numeric code throws NumberFormatException up to the row handler in run.
			String[][] clave2 = {
					{"codReceta", null}, {"INT", null}, {"", null}, {String.valueOf(Integer.valueOf(codTxtLibre)), null}, new String[2]
			};

			
			String[][] c3600 = {
					{"codReceta", "parrafo1", "parrafo2", "parrafo3", null},
					{"INT", "STRING", "STRING", "STRING", null},
					{String.valueOf(Integer.valueOf(codTxtLibre)), renglones[0]+renglones[1]+renglones[2] +renglones[3] , renglones[4], "", null},
					new String[5]
			};
			cx.insertarModificar("Recetas3600", clave2, c3600, debug); 
			cantRecetas1++;
		}

		return codTxtLibre;
	}


	/**
	 * Looks up the codReceta already stored for the PLU number in field 0; run passes the result
	 * to espacioDisponibleTexto and addupdateRecete, where null, "" or "0" means a new recipe code
	 * is needed.
	 */
	public String verificarReceta(String[] datos){
		String query = "SELECT  codReceta FROM PLUs "+ " where nroPLU = " + valorNumerico(datos[0]);
		if (debug) System.out.println(query); 
		return cx.obtenerString(query);	
	}

	/**
	 * Same lookup for codNutricional, whose result drives espacioDisponibleTabla and lets
	 * addupdateTabla reuse an existing table code.
	 */
	public String verificarTabla(String[] datos){
		String query = "SELECT  codNutricional FROM PLUs "+ " where nroPLU = " + valorNumerico(datos[0]);
		if (debug) System.out.println(query); 
		return cx.obtenerString(query);	
	}

	/**
	 * Normalizes a numeric field before it is placed in SQL: " 0042" becomes "42". Blank or
	 * non-numeric text throws NumberFormatException, which in run skips the current row.
	 */
	private static String valorNumerico(String valor) {
		return String.valueOf(Long.parseLong(valor.trim()));
	}

	/**
	 * Counters for the generic pass; they are fields because addupdateRecete and addupdateSeccion
	 * increment them as well as run. Each importar call creates a new instance, so they start at
	 * zero.
	 */
	int cantPLUs1 = 0,
	cantRecetas1 = 0,
	cantDeptos1 = 0,
	cantRecOptimizadas1 = 0;

	/**
	 * Processes the generic file and then the Mettler file, each only if present, then shows or
	 * hands off the result. Counters from both passes are summed into the local totals.
	 */
	public void run(){		
		LogiTegra.LOG("Se estan importando el archivo (CH03).");

		int cantPLUs = 0,
		cantRecetas = 0,
		cantDeptos = 0,
		cantRecOptimizadas = 0,
		cantidadDeLineas = 0;

		// Clearing happens once, before either file is read, and only when the delete option is on
		// and at least one input file exists, so a missing file leaves the data untouched.
		if (ModeloDeDatos.impCH01_borrarDatos && (ComArchivo.existeArchivo(ModeloDeDatos.impCH01_path) || ComArchivo.existeArchivo(ModeloDeDatos.impCH01_path_mettler))) borarDatos();

		if (ComArchivo.existeArchivo(ModeloDeDatos.impCH01_path)) {			
			// Fixed texts 138, 152, 139 and 103 are written first because the nutrition tables
			// built below refer to them.
			agregarTextosFijos();

			int divisor = 100;

			int cantLineas = ComArchivo.contarLineasArchivo(ModeloDeDatos.impCH01_path, 1, 0) - 1; 	   String[][] txtImp = {
					{"Leyendo archivo Generico... este proceso puede llevar unos minutos", "Reading Generic file... please wait", "Lendo arquivo generico... Este procedimento pode demorar alguns minutos"},
					{"Importando Generico fila ", "Importing Generic row ", "Importando linha Generico"}
			};
			GuiBarraProceso barraImportacion = new GuiBarraProceso(Ventana.frame, Idiomas.IDIOMA);
			Thread hilo = new Thread(barraImportacion);
			// The bar runs on its own thread at maximum priority while this thread does the import
			// and updates it through valorizaBarra.
			hilo.setPriority(Thread.MAX_PRIORITY); 
			hilo.start();

			double porcentajeAvance = 0;
			double porcentaje = 0;
			// Percent added per processed row: with 200 rows each row adds 0.5 and the bar shows
			// the integer part. With zero rows the double division gives Infinity rather than
			// throwing, and the loop below does not run.
			porcentajeAvance = ((double)100) / ((double)cantLineas);   // x 100

			barraImportacion.valorizaBarra((int) porcentaje, txtImp[0][Idiomas.IDIOMA]);

			for (int i = 1; i <= cantLineas; i++) {
				if (debug) System.out.println("-----------------------------------------------------");
				String linea = ComArchivo.leerArchivo(ModeloDeDatos.impCH01_path, i, i);;
				if (debug) System.out.println(linea);
				if (debug) System.out.println("-----------------------------------------------------");

				try{
					// The parser returns exactly 45 non-null fields, with "" wherever the line
					// ends early, so the fields read below are never null.
					String[] datoPLU = obtenerTextoHastaCaracterCH01(linea,'|',0);

					if (datoPLU != null && datoPLU.length > 14){
						String codTxtLibre = "0";  // Este codigo luego va a indicar si existe un registro o no

						String verifTIN = verificarTabla(datoPLU);  
						// The space checks run before any write for this row; when either limit is
						// reached, the break ends the whole generic pass, not just this row, and
						// the counts so far are still logged.
						if (!espacioDisponibleTabla(datoPLU, verifTIN)) {
							LogiTegra.LOG("Se quedo sin espacio de tablas nutricionales");
							GuiMensajes.abrirMensajeInfo(Ventana.frame, 0, "Debera depurar la base de datos, excede el limite de Tablas nutricionales", "Debera depurar la base de datos, excede el limite de Tablas nutricionales",null);
							break;
						}
						
						// Verificar si el PLU tiene Receta, si existe devuelve el codTxtLibre que es la Receta
						String verifRece = verificarReceta(datoPLU);
						if (!espacioDisponibleTexto(datoPLU, verifRece)) {
							LogiTegra.LOG("Se quedo sin espacio de Ingredientes");
							GuiMensajes.abrirMensajeInfo(Ventana.frame, 0, "Debera depurar la base de datos, excede el limite de Ingredientes", "Debera depurar la base de datos, excede el limite de Ingredientes",null);
							break;
						}
						
						// A recipe is built only when field 8 has at least two characters; fields
						// 9 to 17 count as empty when they hold a single ".".
						if (datoPLU[8] != null && datoPLU[8].length() > 1 ) {
							if (datoPLU[9] == null || datoPLU[9] != null && datoPLU[9].equalsIgnoreCase(".")) datoPLU[9] = "";
							if (datoPLU[10] == null || datoPLU[10] != null && datoPLU[10].equalsIgnoreCase(".")) datoPLU[10] = "";
							if (datoPLU[11] == null || datoPLU[11] != null && datoPLU[11].equalsIgnoreCase(".")) datoPLU[11] = "";
							if (datoPLU[12] == null || datoPLU[12] != null && datoPLU[12].equalsIgnoreCase(".")) datoPLU[12] = "";
							if (datoPLU[13] == null || datoPLU[13] != null && datoPLU[13].equalsIgnoreCase(".")) datoPLU[13] = "";
							if (datoPLU[14] == null || datoPLU[14] != null && datoPLU[14].equalsIgnoreCase(".")) datoPLU[14] = "";
							if (datoPLU[15] == null || datoPLU[15] != null && datoPLU[15].equalsIgnoreCase(".")) datoPLU[15] = "";
							if (datoPLU[16] == null || datoPLU[16] != null && datoPLU[16].equalsIgnoreCase(".")) datoPLU[16] = "";
							if (datoPLU[17] == null || datoPLU[17] != null && datoPLU[17].equalsIgnoreCase(".")) datoPLU[17] = "";

							// The ten fragments are joined with no separator, trimmed, and wrapped
							// into lines whose width comes from ModeloDatos[5][2][9] and whose
							// count is capped by TextosLibres.MAX_RENGLONES_TXT_LIBRES.
							String receta = datoPLU[8] + datoPLU[9]+ datoPLU[10]+ datoPLU[11]+ datoPLU[12]+ datoPLU[13]+ datoPLU[14]+ datoPLU[15]+ datoPLU[16]+ datoPLU[17];
							receta = receta.trim();

							String[] renglones = UtlGeneral.descomponerStringEnRenglones(receta, Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9]), TextosLibres.MAX_RENGLONES_TXT_LIBRES);
							codTxtLibre = addupdateRecete(renglones, verifRece);
							
						}
						
						// The section in field 7 is created only when no row with that numeric
						// code exists, so existing section descriptions are not overwritten.
						if (!cx.validarExistencia("SELECT * FROM Secciones WHERE codSeccion = "+ valorNumerico(datoPLU[7]), debug)) {
							addupdateSeccion(datoPLU);
						}

						String[][] clave = {

								{"nroPLU", null},   {"INT", null},   {"", null},   {datoPLU[0], null},   new String[2]

						};

						// The type is "N" only when field 3 is exactly "0"; any other value,
						// including empty, gives "P".
						String tipo = "P";

						if (datoPLU[3] != null ) {
							if (datoPLU[3].equalsIgnoreCase("0")) {
								tipo = "N";
							}
						}

						String precio = "0";
						try {
							// Field 4 is the price in hundredths, so "123456" becomes 1234.56. If
							// it does not parse, the exception is printed and the price stays "0".
							precio = String.valueOf((new Double(datoPLU[4]) / divisor));
						} catch (Exception e) {
							e.printStackTrace();
						}

						// The length of the integer part sets the stored precision, recorded in
						// precioAnterior: up to 4 digits keeps the value ("0"), 5 digits rounds to
						// one decimal ("1"), and 6 digits rounds to a whole number ("2"), so
						// 12345.67 becomes 12345.7. String.format uses the default locale, which
						// may give a comma, and the split above accepts either separator.
						String[] precioEntero = precio.split("\\.|,");
						int entero = precioEntero[0].length();
						String precioAnterior = "0";
						if (entero <= 4) {
							precioAnterior = "0";
						}
						else if (entero == 5) {
							precio = String.format("%.1f", Double.parseDouble(precio.replace(',', '.')));
							precioAnterior = "1";
						}
						else if (entero == 6) {
							precio = String.format("%.0f", Double.parseDouble(precio.replace(',', '.')));
							precioAnterior = "2";
						}

						// An empty field 5 stores vencimiento "0", and an empty field 18 falls
						// back to the configured simple label.
						String vencimiento = "0";
						if (datoPLU[5].length() > 0 ) vencimiento = datoPLU[5];

						String etiqueta = ModeloDeDatos.impCH01_etiqueta_simple;
						if (datoPLU[18].length() > 0 ) etiqueta = datoPLU[18];

						// Date printing stays on unless field 19 is empty; any value other than ""
						// or "1" also leaves it on.
						String imprimeFecha = "1";
						if (datoPLU[19].equalsIgnoreCase("1")) imprimeFecha = "1";
						else if (datoPLU[19].equalsIgnoreCase("")) imprimeFecha = "0";

						String codTabla = "0";
						String codImagenNutricional = "0";
						if (datoPLU[20] != null && datoPLU[20].trim().equalsIgnoreCase("S")) { // Creo Tabla !!!
							// Passing verifTIN makes the PLU keep its existing table code, so a
							// re-import updates that table instead of allocating a new one.
							codTabla = addupdateTabla(datoPLU, verifTIN);

							//posicion 44 esta rellena con un string de idsImagenes separados 
							//por comas, por ejemplo: "70,71,72,73,74"

							String idsImagenes = datoPLU[44] != null ? datoPLU[44].trim() : "";

							// Construir imagen dinamica
							codImagenNutricional = construirImagenDesdeIds(idsImagenes);

							// "0" means that no id in the 67 to 99 range was found, and in that
							// case codImagen stays "0".
							if (!codImagenNutricional.equals("0")) {
								contarImagenes(idsImagenes);
								determinarTamanioGrupo(idsImagenes);
							}
						}

						// Column names, types and values line up by index, each row ending in
						// null; codReceta and codNutricional carry the codes from the steps above,
						// and a PLU without a recipe or table gets "0".
						String[][] datos = {
								{"nroPLU", "codSeccion", "codFamilia", "nomPLU", "dscPLU", "codPLU", "tpoPLU", "valorFijo",	"precio", "precioAlt", "precioAnterior",	
									"impuesto1",	"impuesto2", "taraPreempaque", "taraPublico",	"codEtiqueta",	"codReceta",	"codNutricional",	"vencimiento", "nroPLUasociado", "imprimirEnv", "codImagen",
									"dec1", "dec2", "dec3", "str1", "str2", "str3", "activo", "stock", "codIVA", "codImpInterno", "unico", "negativo", "abierto", "ptoRep", "ACTIVODS", "OFERTA", null},
									{"INT", "INT", "INT",   "STRING", "STRING", "STRING", "STRING", "DEC" , "DEC" ,  "DEC",  "DEC",  "DEC",   "DEC",  "DEC",  "DEC",  "INT",  "INT",  "INT",  "INT", "INT", "INT", "STRING",
										"DEC" , "DEC" ,  "DEC", "STRING",  "STRING",  "STRING",  "BOO", "DEC", "INT", "INT", "BOO", "BOO", "BOO", "DEC", "BOO", "BOO", null},
										{datoPLU[0], datoPLU[7], "0",   datoPLU[2].trim(),   datoPLU[6].trim(),   datoPLU[1],  tipo, "0", precio, "0", precioAnterior,   "0",  "0", "0",  "0", etiqueta, codTxtLibre, codTabla, vencimiento, "0", imprimeFecha, codImagenNutricional.trim(),
												"0", "0", "0", "", "", "", "true", "0", "0", "0", "false", "false", "false", "0", "false", "false", null},
												new String[39]

						};

						cx.insertarModificar("PLUs", clave, datos, debug);   	// Grabar o modificar el PLU, no gereno Novedades
						
						String[] cod = {datoPLU[0], "0", "0"};
						// Change type 9 records the PLU and is queued after the PLU row is
						// written.
						ModeloDeDatos.generarNovedad(cx, 10, 9, cod, "",  debug);
						
						cantPLUs1++;
						porcentaje = porcentaje + porcentajeAvance;
						// Progress and the PLU count advance only for rows that reach this point;
						// rows that throw are printed and skipped, and the label shows i+1.
						barraImportacion.valorizaBarra((int) porcentaje, txtImp[1][Idiomas.IDIOMA]+ (i+1) + "...");
					} 
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			barraImportacion.cerrar();

			// The summary adds PLUs, sections and written recipe records; optimized recipes are
			// reported only in the log line below.
			UtlGeneral.escribirMensajeEnConsola("Se importaron " + (cantPLUs1 + cantDeptos1 + cantRecetas1) + " registros desde CH03 Generico", 0, 0, true);

			// Copia el archivo a la carpeta de backup
			if (ModeloDeDatos.impCH01_backup && ModeloDeDatos.impCH01_path_backup.length() > 0){
				// The backup name carries the time to the minute, so two imports in the same
				// minute produce the same file name.
				String archivoExp = ModeloDeDatos.impCH01_path_backup + "/" + Fechas.obtenerFecha("yyyy-MM-dd_HH-mm") + "-backup-generico.txt";

				try {
					ComArchivo.copiarArchivo(new File(ModeloDeDatos.impCH01_path), new File(archivoExp));
					UtlGeneral.escribirMensajeEnConsola("Archivo "+ archivoExp +" copiado satisfactoriamente", 0, 0, true);
				} catch (Exception e) {
					UtlGeneral.escribirMensajeEnConsola("El archivo "+ archivoExp +" no se pudo copiar!!!", 0, 0, true);
					e.printStackTrace();
				}
			}

			ModeloDeDatos.log.info("Finalizo la transmision CH03 Generico con " + cantLineas + " registros importados, con "  + cantDeptos1 + " departamentos, " + cantPLUs1 + " PLUs y " + cantRecetas1 + " recetas, habiendo optimizado " +  cantRecOptimizadas1 + " recetas");

			cantPLUs = cantPLUs + cantPLUs1;
			cantRecetas = cantRecetas + cantRecetas1;
			cantDeptos = cantDeptos + cantDeptos1;
			cantRecOptimizadas = cantRecOptimizadas + cantRecOptimizadas1;
			cantidadDeLineas = cantidadDeLineas + cantLineas;

		}

		// The Mettler pass keeps its own counters, which are added to the totals at the end; its
		// PLU rows carry no recipe or table codes.
		if (ComArchivo.existeArchivo(ModeloDeDatos.impCH01_path_mettler)) {
			int cantPLUs2 = 0,
			cantRecetas2 = 0,
			cantDeptos2 = 0,
			cantRecOptimizadas2 = 0;

			int cantLineas = ComArchivo.contarLineasArchivo(ModeloDeDatos.impCH01_path_mettler, 1, 0) - 1; 	

			String[][] txtImp = {
					{"Leyendo archivo Mettler... este proceso puede llevar unos minutos", "Reading Mettler file... please wait", "Lendo arquivo Mettler...este procedimento pode demorar alguns minutos"},
					{"Importando Mettler fila ", "Importing Mettler row ", "Importando linha Mettler"}
			};
			GuiBarraProceso barraImportacion = new GuiBarraProceso(Ventana.frame, Idiomas.IDIOMA);
			Thread hilo = new Thread(barraImportacion);
			hilo.setPriority(Thread.MAX_PRIORITY); 
			hilo.start();

			double porcentajeAvance = 0;
			double porcentaje = 0;
			porcentajeAvance = ((double)100) / ((double)cantLineas);   // x 100

			barraImportacion.valorizaBarra((int) porcentaje, txtImp[0][Idiomas.IDIOMA]);

			for (int i = 1; i <= cantLineas; i++) {
				if (debug) System.out.println("-----------------------------------------------------");
				String linea = ComArchivo.leerArchivo(ModeloDeDatos.impCH01_path_mettler, i, i);;
				if (debug) System.out.println(linea);
				if (debug) System.out.println("-----------------------------------------------------");

				try{
					
					// Limpiar los datos recibidos
					String codDepto = "";
					String codPLU = "";	// Tipo String caracter del 0 al 255
					String nomPLU = "";
					String dscPLU = "";
					String vencimiento = "";		
					String precioEntero = "";
					String precioDecimal = "";		
					String sinUso = "";					
					String tipoPLU = "";
					
					// Fixed-width layout: 2 characters of section, 5 of PLU number, 30 of name, 30
					// of description, 1 of shelf life, 5 price integer digits, 2 price decimals, 2
					// unused and 1 of type. A line shorter than 78 characters throws
					// StringIndexOutOfBoundsException, and the catch below skips that row.
					codDepto = linea.substring(0, 2); 
					codPLU = linea.substring(2, 7);
					if (codPLU.equals("121")) System.out.println(""); 
					nomPLU = linea.substring(7, 37); 
					dscPLU = linea.substring(37, 67); 
					vencimiento = linea.substring(67, 68);
					precioEntero = linea.substring(68, 73);
					precioDecimal = linea.substring(73, 75);
					sinUso = linea.substring(75, 77);
					tipoPLU = linea.substring(77, 78);
					
					// In this format "0" means type "P" and any other value means "N".
					if (tipoPLU.equalsIgnoreCase("0")) tipoPLU = "P";
					else tipoPLU = "N";

					// The section is created inline with the same defaults and description pattern
					// as addupdateSeccion, but it is counted in cantDeptos2.
					if (!cx.validarExistencia("SELECT * FROM Secciones WHERE codSeccion = "+ valorNumerico(codDepto), debug)) {
						
						String[][] claveDepto = {
								{"codSeccion", null},  {"INT", null},   {"", null},   {codDepto, null},   new String[2]
						};
						
						String[][] datosDepto = {
								{"codSeccion",  "dscSeccion",  "precioDefault", "precioMaximo", "codIVA", "codImpInterno",  "unico",  "negativo", "codImagen", null},
								{"INT",  "STRING",  "DEC", "DEC", "INT",  "INT",  "BOO",  "BOO",  "INT", null},
								{codDepto, "Depto. "+ codDepto   , "0", "0", "0",  "0",  "false",  "false",  "0", null},
								new String[10]
						};
						
						cx.insertarModificar("Secciones", claveDepto, datosDepto, debug);
						
						String[] cod = {codDepto, "0", "0"};
						ModeloDeDatos.generarNovedad(cx, 10, 0, cod, "",  debug);
						
						cantDeptos2++;
					}

					String[][] clave = {

							{"nroPLU", null},   {"INT", null},   {"", null},   {codPLU, null},   new String[2]

					};

					String precio = "0";
					try {
						// The price keeps the file's digits, so "00125" and "50" give the text
						// "00125.50" for the DEC column.
						precio = precioEntero + "."+ precioDecimal ;
					} catch (Exception e) {
						e.printStackTrace();
					}

					String tara = "0";

					String etiqueta = ModeloDeDatos.impCH01_etiqueta_simple;

					// Unlike the generic record, this one sets activo2 instead of ACTIVODS and
					// OFERTA, and leaves recipe, table, image and date printing at "0".
					String[][] datos = {
							{"nroPLU", "codSeccion", "codFamilia", "nomPLU", "dscPLU", "codPLU", "tpoPLU", "valorFijo",	"precio", "precioAlt", "precioAnterior",	
								"impuesto1",	"impuesto2", "taraPreempaque", "taraPublico",	"codEtiqueta",	"codReceta",	"codNutricional",	"vencimiento", "nroPLUasociado", "imprimirEnv", "codImagen",
								"dec1", "dec2", "dec3", "str1", "str2", "str3", "activo", "activo2", "stock", "codIVA", "codImpInterno", "unico", "negativo", "abierto", "ptoRep", null},
								{"INT", "INT", "INT",   "STRING", "STRING", "STRING", "STRING", "DEC" , "DEC" ,  "DEC", "DEC",  "DEC",   "DEC",  "DEC",  "DEC",  "INT",  "INT", "INT", "INT", "INT", "INT", "INT", 
									"DEC" , "DEC" ,  "DEC", "STRING",  "STRING",  "STRING",  "BOO", "BOO", "DEC", "INT", "INT", "BOO", "BOO", "BOO", "DEC", null},
									{codPLU, codDepto, "0",   nomPLU.trim(),   dscPLU.trim(),   codPLU,  tipoPLU, "0", precio, "0", "0",   "0",  "0", "0", tara,  etiqueta, "0", "0", vencimiento, "0", "0", "0",
											"0", "0", "0", "", "", "", "true", "true", "0", "0", "0", "false", "false", "false", "0", null},
											new String[38]

					};

					cx.insertarModificar("PLUs", clave, datos, debug);  // Grabar o modificar el PLU, no gereno Novedades
					String[] cod = {codPLU, "0", "0"};
					ModeloDeDatos.generarNovedad(cx, 10, 9, cod, "",  debug);

					cantPLUs2++;
					porcentaje = porcentaje + porcentajeAvance;
					barraImportacion.valorizaBarra((int) porcentaje, txtImp[1][Idiomas.IDIOMA]+ (i+1) + "...");
					
				}catch (Exception e) {
					e.printStackTrace();
				}
			}

			barraImportacion.cerrar();

			UtlGeneral.escribirMensajeEnConsola("Se importaron " + (cantPLUs2 + cantDeptos2 + cantRecetas2) + " registros desde CH03 Mettler", 0, 0, true);

			// Copia el archivo a la carpeta de backup
			if (ModeloDeDatos.impCH01_backup && ModeloDeDatos.impCH01_path_backup.length() > 0){
				String archivoExp = ModeloDeDatos.impCH01_path_backup + "/" + Fechas.obtenerFecha("yyyy-MM-dd_HH-mm") + "-backup-mettler.txt";

				try {
					ComArchivo.copiarArchivo(new File(ModeloDeDatos.impCH01_path_mettler), new File(archivoExp));
					UtlGeneral.escribirMensajeEnConsola("Archivo "+ archivoExp +" copiado satisfactoriamente", 0, 0, true);
				} catch (Exception e) {
					UtlGeneral.escribirMensajeEnConsola("El archivo "+ archivoExp +" no se pudo copiar!!!", 0, 0, true);
					e.printStackTrace();
				}
			}

			ModeloDeDatos.log.info("Finalizo la transmision CH03 Mettler con " + cantLineas + " registros importados, con "  + cantDeptos2 + " departamentos, " + cantPLUs2 + " PLUs y " + cantRecetas2 + " recetas, habiendo optimizado " +  cantRecOptimizadas2 + " recetas");

			cantPLUs = cantPLUs + cantPLUs2;
			cantRecetas = cantRecetas + cantRecetas2;
			cantDeptos = cantDeptos + cantDeptos2;
			cantRecOptimizadas = cantRecOptimizadas + cantRecOptimizadas2;
			cantidadDeLineas = cantidadDeLineas + cantLineas;

		}

		// The callback, when set, replaces the statistics window. Either runs only when at least
		// one of the files exists.
		if (!ComArchivo.existeArchivo(ModeloDeDatos.impCH01_path) && !ComArchivo.existeArchivo(ModeloDeDatos.impCH01_path_mettler)){
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, 0, "No existe un archivo para importar datos",null);
		}
		else {
			if (clase.length() > 0 && metodo.length() > 0){

				try {
					Object[] argumento = { argumentoGrupo };  // Envia el argumento grupo
					Class[] args = { String.class}; 
					Method metodoInvocado = Class.forName(clase).getDeclaredMethod(metodo, args);
					// The method is looked up by name with a single String parameter and must be
					// declared on that class itself; it needs to be static, since the receiver
					// passed to invoke is not an instance of that class. Any failure, including a
					// missing class or method, is swallowed and printed only in console mode.
					metodoInvocado.invoke(String[].class, argumento); 
				} catch (Exception e) {
					if (ModeloDeDatos.consola) {
						e.printStackTrace();
					}
				}

				clase = "";
				metodo = "";

			}			
			else {

				// Label rows are indexed by Idiomas.IDIOMA, with Spanish, English and Portuguese
				// texts in columns 0, 1 and 2.
				String[][] TXT_ESTARISTICA = {
						{"Estadisticas de importacion", "Statistics of import", "Estatisticas de importacao"},
						{"Cantidad de PLUs importados", "PLUs imported", "Quantidade de PLUs importados"},	
						{"Cantidad de recetas importadas", "Prescription imported", "Quantidade de receitas importadas"},
						{"Cantidad de recetas optimizadas", "Prescription optimized", "Quantidade de receitas otimizadas"},
						{"Cantidad de departamentos creados", "Department created", "Quantidade de departamentos criados"},
						{"Total", "Total", "Total"}
				};				

				int[][] dimensionesGui = {
						{ 0}, {11, 0}, {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0}, {0}

				};

				// The Total cell adds PLUs, recipes and sections; optimized recipes are shown but
				// not included in the sum.
				String[][][] parObj = {
						null,
						{
								{"0", "0", "1", "3", "0", GuiGenerica.IMG_INFO, "32", "32", "false"},
						},
						{
								{"0", "0", "1", "1", "0", TXT_ESTARISTICA[1][Idiomas.IDIOMA]}, 	{"1", "0", "1", "1", "0", String.valueOf(cantPLUs)},
								{"0", "3", "1", "1", "0", TXT_ESTARISTICA[2][Idiomas.IDIOMA]}, 	{"1", "3", "1", "1", "0", String.valueOf(cantRecetas)},
								{"0", "4", "1", "1", "0", TXT_ESTARISTICA[3][Idiomas.IDIOMA]}, 	{"1", "4", "1", "1", "0", String.valueOf(cantRecOptimizadas)},
								{"0", "5", "1", "1", "0", TXT_ESTARISTICA[4][Idiomas.IDIOMA]}, 	{"1", "5", "1", "1", "0", String.valueOf(cantDeptos)},
								{"0", "6", "1", "1", "0", TXT_ESTARISTICA[5][Idiomas.IDIOMA], null, "BOLD", null}, {"1", "6", "1", "1", "0", String.valueOf(cantPLUs + cantRecetas + cantDeptos), null, "BOLD", null},
						},
						null
				};

				String[] opcGen = {
						TXT_ESTARISTICA[0][Idiomas.IDIOMA],			// 0 btnSalir
						String.valueOf(1),						// 1 Tipo
						"0",							// 2 idx columna Nro. de grilla 
						"0",							// 3 idx columna imagen
						"",								// 4 Aplicacion Origen
				};

				new GuiGenerica(Ventana.frame, Idiomas.IDIOMA, dimensionesGui, parObj, null, null, opcGen, true);			
			}

		}

		// Set at the end of every run, including the case where neither file existed.
		ModeloDeDatos.seHizoImportacion = true;

	}


	/**
	 * Creates or overwrites the section in field 7 with default values and the description "Depto.
	 * " plus the raw field, queues change type 0 and counts it in cantDeptos1; run calls it only
	 * when the section is missing.
	 */
	public void addupdateSeccion(String[] datoPLU){

		String[][] claveDepto = {
				{"codSeccion", null},  {"INT", null},   {"", null},   {datoPLU[7], null},   new String[2]
		};
		
		String[][] datosDepto = {
				{"codSeccion",  "dscSeccion",  "precioDefault", "precioMaximo", "codIVA", "codImpInterno",  "unico",  "negativo", "codImagen", null},
				{"INT",  "STRING",  "DEC", "DEC", "INT",  "INT",  "BOO",  "BOO",  "INT", null},
				{datoPLU[7], "Depto. "+ datoPLU[7]   , "0", "0", "0",  "0",  "false",  "false",  "0", null},
				new String[10]
		};
		
		cx.insertarModificar("Secciones", claveDepto, datosDepto, debug);
		
		String[] cod = {datoPLU[7], "0", "0"};
		ModeloDeDatos.generarNovedad(cx, 10, 0, cod, "",  debug);
		
		cantDeptos1++;
	}

	/**
	 * Verifica si la Tabla ya existe o si hay espacio disponible
	 * @param nroCodText
	 * @param datoPLU
	 */
	private boolean espacioDisponibleTabla(String[] datoPLU, String  nroCodText) {
		boolean res = true;
		// A check is needed only when the PLU has no table yet and field 20 asks for one;
		// otherwise the existing code is reused. The next code is compared with the limit in
		// ModeloEntidades[24][4]: with 300 as the highest code and a limit of 300, 301 exceeds it
		// and the result is false.
		if ((nroCodText == null || nroCodText.equals("") || nroCodText.equals("0")) && (datoPLU[20]!= null?datoPLU[20].trim().equalsIgnoreCase("S"):false) ){
			int codigoTabla = cx.obtenerUltimoNro("codTabla", "Tablas", debug) + 1;
			String cantidadMaxima = ModeloDeDatos.ModeloEntidades[24][4].trim();
			if (codigoTabla > Integer.valueOf(cantidadMaxima)) res = false;
		}
		return res;
	}
	
	/**
	 * Verifica si el Texto Libre ya existe o si hay espacio disponible
	 * @param nroCodText
	 * @param datoPLU
	 */
	private boolean espacioDisponibleTexto(String[] datoPLU, String  nroCodText) {
		boolean res = true;
		// The same rule applies to recipe text: only a new recipe (no stored code, and field 8
		// longer than one character) can run out of space, measured against ModeloEntidades[5][4].
		if ((nroCodText == null || nroCodText.equals("") || nroCodText.equals("0")) && (datoPLU[8] != null && datoPLU[8].length() > 1) ){
			int codigoTexto = cx.obtenerUltimoNro("codTxtLibre", "TextosLibres", debug) + 1;
			String cantidadMaxima = ModeloDeDatos.ModeloEntidades[5][4].trim();
			if (codigoTexto > Integer.valueOf(cantidadMaxima)) res = false;
		}
		return res;
	}
	
	/**
	 * Upserts four fixed texts keyed by codTexto, reusing the same key and data arrays for each;
	 * it uses the static connection, so importar must have set cx first.
	 */
	public static void agregarTextosFijos() {

		String[][] clave = {
				{"codTexto", null}, {"INT", null}, {"", null}, {"138", null}, new String[2]
		};

		String[][] datos = {
				{"codTexto", "dscTexto", null},
				{"INT", "STRING", null},
				{"138", "Porcion", null},
				new String[3]
		};
		cx.insertarModificar("TextosFijos", clave, datos, debug);

		clave[3][0] = "152";
		datos[2][0] = clave[3][0];
		datos[2][1] = "Cant por porcion";
		cx.insertarModificar("TextosFijos", clave, datos, debug);

		clave[3][0] = "139";
		datos[2][0] = clave[3][0];
		datos[2][1] = "%VD*";
		cx.insertarModificar("TextosFijos", clave, datos, debug);

		clave[3][0] = "103";
		datos[2][0] = clave[3][0];
		datos[2][1] = "Proteinas";
		cx.insertarModificar("TextosFijos", clave, datos, debug);
	}

	/**
	 * Obtiene un arreglo con los datos del texto hasta que encuentra un caracter
	 * @param texto
	 * @param caracter
	 * @param idxInicial
	 * @return String[]
	 */
	public static String[] obtenerTextoHastaCaracterCH01(String texto, char caracter, int idxInicial) {

		// Exactly 45 slots, for fields 0 to 44; text after the 45th separator is ignored.
		String txt[] = {"", "", "", "", "", 
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", "",
				"", "", "", "", ""
		};

		int idxTxt = 0;
		// Each separator advances to the next slot, so empty fields stay "": "12|AB||C" gives
		// "12", "AB", "", "C" and 41 more empty strings. Characters are kept untrimmed.
		for (int i = idxInicial; i < texto.length() && idxTxt < txt.length; i++) {
			if (texto.charAt(i) != caracter) {
				txt[idxTxt] = txt[idxTxt] + texto.charAt(i);
			}
			else idxTxt++;
		}

		return txt;
	}

	//  Funciones de logica para el manejo de imagenes nutricionales
	/**
	 * Construye una imagen nutricional a partir de una lista de ids de imagenes.
	 * Cada id de imagen representa una posicion en el string resultante.
	 * Si la imagen esta incluida, se pone un "1", de lo contrario "0".
	 *
	 * @param idsImagenes String con ids separados por comas (ejemplo: "70,71,72,73,74")
	 * @return String con formato de imagen nutricional (ejemplo: "111110000000...")
	 */
	public static String construirImagenDesdeIds(String idsImagenes) {

		if (idsImagenes == null || idsImagenes.trim().length() == 0) {
			return "0";
		}

		// Calcular el tamanio total necesario del string
		int longitud = POSICION_FINAL_RESERVADA - POSICION_INICIAL_RESERVADA + 1;

		// Crear un array de caracteres inicializado con "0"
		char[] posiciones = new char[longitud];
		// With the 67 to 99 range the string has 33 positions, all starting as '0'.
		for (int i = 0; i < longitud; i++) {
			posiciones[i] = '0';
		}

		// Procesar los ids de imagen
		String[] ids = idsImagenes.split(",");
		// Unparsable ids are skipped, so "70,x,71" sets offsets 3 and 4.
		for (int i = 0; i < ids.length; i++) {
			try {
				int imageId = Integer.parseInt(ids[i].trim());

				// Verificar que el id este dentro del rango valido
				if (imageId >= POSICION_INICIAL_RESERVADA && imageId <= POSICION_FINAL_RESERVADA) {
					// Colocar un "1" en la posicion correspondiente
					posiciones[imageId - POSICION_INICIAL_RESERVADA] = '1';
				}
			} catch (NumberFormatException e) {
				// Ignorar valores no numericos
			}
		}

		// Convertir el array de caracteres a String
		String result = new String(posiciones);

		// Remover ceros iniciales para optimizar el tamanio
		int inicio = 0;
		// Stripping stops one character short of the end, so an all-zero string keeps a single
		// "0", which run reads as no image. For "70,71,72,73,74" offsets 3 to 7 are set and the
		// result is "11111" followed by 25 zeros, while an id of 67 keeps all 33 characters.
		while (inicio < result.length() - 1 && result.charAt(inicio) == '0') {
			inicio++;
		}

		return result.substring(inicio);
	}

	/**
	 * Cuenta cuantas imagenes se incluyeron en el producto.
	 * Solo cuenta los ids no vacios de la lista.
	 * 
	 * @param idsImagenes String con ids separados por comas
	 * @return cantidad de imagenes incluidas
	 */
	public static int contarImagenes(String idsImagenes) {
		if (idsImagenes == null || idsImagenes.trim().length() == 0) {
			return 0;
		}
		String[] ids = idsImagenes.split(",");
		int count = 0;
		for (int i = 0; i < ids.length; i++) {
			// Entries are not parsed, only checked for blanks: "70,,71, " counts 2, and "x" would
			// count as 1.
			if (ids[i].trim().length() > 0) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Devuelve el tamanio del grupo de etiquetas basado en el primer id de imagen.
	 * Divide las imagenes de 70-99 en 6 grupos de 5 posiciones.
	 * 
	 * @param idsImagenes String con ids separados por comas
	 * @return String tamanio del grupo ("15", "20", "25", "30", "39" o "56") o "0" si esta vacio o fuera de rango
	 */
	public static String determinarTamanioGrupo(String idsImagenes) {
		if (idsImagenes == null || idsImagenes.trim().length() == 0) {
			return "0";
		}

		try {
			String[] ids = idsImagenes.split(",");
			String primerIdStr = ids[0].trim();
			// Later ids are ignored, so "82,70" gives "25"; ids 67 to 69, which
			// construirImagenDesdeIds accepts, give "0" here, as does a non-numeric first id.
			int primerId = Integer.parseInt(primerIdStr);

			// Determinar grupo segun rangos
			if (primerId >= 70 && primerId <= 74) {
				return "15";
			} else if (primerId >= 75 && primerId <= 79) {
				return "20";
			} else if (primerId >= 80 && primerId <= 84) {
				return "25";
			} else if (primerId >= 85 && primerId <= 89) {
				return "30";
			} else if (primerId >= 90 && primerId <= 94) {
				return "39";
			} else if (primerId >= 95 && primerId <= 99) {
				return "56";
			} else {
				return "0";
			}

		} catch (NumberFormatException e) {
			return "0";
		}
	}

	/**
	 * Obtiene el codigo SENASA correspondiente a la etiqueta configurada
	 */
	private static String obtenerEtiquetaSenasa(String etiquetaBase) {
		// Determinar codigo SENASA segun configuracion actual
		if (etiquetaBase.equals(ModeloDeDatos.impCH01_etiqueta_simple)) {
			// The checks run in this order and the first match wins, so if two configured labels
			// hold the same value, the earlier branch decides; etiquetaBase must not be null,
			// since equals is called on it.
			return SENASA_SIN_TN;  // Sin TN (sin tabla nutricional)
		} else if (etiquetaBase.equals(ModeloDeDatos.impCH01_etiqueta_sin_logo)) {
			return SENASA_CON_TN;  // Con TN (con tabla nutricional)
		} else if (etiquetaBase.equals(ModeloDeDatos.impCH01_etiqueta_doble)) {
			return SENASA_1_OCT;   // 1 octavilla por etiqueta
		} else if (etiquetaBase.equals(ModeloDeDatos.impCH01_etiqueta_doble_2)) {
			return SENASA_2_OCT;   // 2 octavillas por etiqueta
		} else if (etiquetaBase.equals(ModeloDeDatos.impCH01_etiqueta_triple)) {
			return SENASA_3_OCT;   // 3 octavillas por etiqueta
		} else {
			// Default: usar el codigo configurado tal cual
			return etiquetaBase;
		}
	}

	/**
	 * Fixed codes that obtenerEtiquetaSenasa returns in place of the five configured label codes.
	 */
	private static final String SENASA_SIN_TN = "02";
	private static final String SENASA_CON_TN = "23";
	private static final String SENASA_1_OCT = "28";
	private static final String SENASA_2_OCT = "29";
	private static final String SENASA_3_OCT = "30";
}
