/*
 * Imports a fixed-width text file into the PLU database: each line after the header becomes a PLU
 * row, its department, and optionally a recipe stored as free-text lines plus a Recetas3600 row.
 * `importar` fills the static connection and callback fields and then starts a thread on a new
 * instance, whose constructor builds a `NovedadesHandler` from that connection. `run` reads every
 * line, cuts fields at fixed offsets and asks the `verificar*` queries for values already stored
 * for the same PLU, so that those values survive the import. It then hands the rows to the
 * handler. At the end it either reports that the file is missing, invokes a configured static
 * method by reflection, or shows a statistics dialog.
 */
package lormeRix;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;

import Interfaces.GuiBarraProceso;
import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;

import Utilidades.LogiTegra;
import Utilidades.UtlGeneral;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * A `Runnable` so that the whole import runs off the caller's thread while a separate progress-bar
 * thread updates the window.
 */
public class ImportacionBR implements Runnable {

	//Bandera de Debug
	static boolean debug = false; 
	//Bandera para indicar si los datos a importar son una receta
	static boolean receta = true; 
	/**
	 * Shared by the constructor, every query and `agregarTextosFijos`; it must be set by
	 * `importar` before an instance is built.
	 */
	static ComConexion cx = null;
	/**
	 * When both `clase` and `metodo` are non-empty, `run` calls that method after importing
	 * instead of showing statistics, then clears both.
	 */
	static String clase = "";
	static String metodo = "";
	/**
	 * The single String argument passed to the reflective callback.
	 */
	static String argumentoGrupo = "0";
	private NovedadesHandler novHandler = null;

	/**
	 * Reads the static `cx` and `debug` at construction time, which is why `importar` assigns the
	 * statics before calling `new`.
	 */
	public ImportacionBR(){
		novHandler = new NovedadesHandler(cx, debug, true);
	}

	/**
	 * Returns at once; the import and all its dialogs happen on the started thread.
	 */
	public static void importar(ComConexion conexion, String claseAejecutar, 
			String metodoAejecutar, String grupo){
		cx        = conexion;
		clase     = claseAejecutar;
		metodo    = metodoAejecutar;
		argumentoGrupo = grupo;
		Thread hiloProceso = new Thread(new ImportacionBR());
		hiloProceso.start();
	}

	/**
	 * Clears the PLU, free-text and recipe tables and the Novedades rows for entity codes 5 and 6;
	 * `run` calls it only when deletion is configured and the import file exists.
	 */
	public void borarDatos(){
		String query = "DELETE FROM PLUs";
		cx.eliminarSql(query);
		query = "DELETE FROM Novedades WHERE codEntidad = 5";
		cx.eliminarSql(query);
		query = "DELETE FROM TextosLibres";
		cx.eliminarSql(query);
		query = "DELETE FROM Novedades WHERE codEntidad = 6";
		cx.eliminarSql(query);
		query = "DELETE FROM Recetas3600";
		cx.eliminarSql(query);
	}

	/**
	 * Returns the free-text code the recipe ends up under, which `run` stores as the PLU's
	 * `codReceta`; a non-empty, non-zero `nroCodText` is reused and counted as an optimized
	 * recipe.
	 */
	public String addupdateRecete(String [] renglones, String nroCodText){
		String codTxtLibre = nroCodText;

		if(nroCodText==null || nroCodText.equals("") || nroCodText.equals("0")){
			// A new code is the highest existing code below (reserved maximum − 2), plus one; e.g.
			// a maximum of 1000 and highest stored code 40 below 998 gives code "41".
			int codMaxReservado = ImpBRHelper.getCodigoMaxTxtLibre() - 2;
			codTxtLibre = String.valueOf(cx.obtenerUltimoNro("codTxtLibre", "TextosLibres"," WHERE codTxtLibre < "+ codMaxReservado, debug) + 1);
		}else{ //Optimizando
			cantRecOptimizadas1++;
		}
		
		// Each non-empty line is upserted under its 1-based line number, so empty lines leave gaps
		// rather than shifting later lines.
		for (int j = 0; j < renglones.length ; j++){
			if(renglones[j] != null && renglones[j].length() > 0){
				//Agregar o actualizar los renglones de la receta como texto libre.
				String[] camposRec = {codTxtLibre, String.valueOf(j+1), renglones[j]}; //Los datos
				novHandler.handleUpsertWithNovedadTextoLibre(camposRec, codTxtLibre, j+1);
			}
		}
		
		// Needs at least five entries in `renglones`; a shorter array throws, and `run`'s per-line
		// catch then skips the rest of that PLU.
		if(renglones[0] != null && renglones[0].length() > 0){ //Si hay algun parrafo de receta compondre los parrafos para la receta blanco y negro.
			for(int n=1;n<renglones.length;n++){
				if(renglones[n]==null)
					renglones[n]="";
			}
	
			// `Integer.valueOf` normalizes the code, so "007" is keyed as "7".
			String[][] clave = { {"codReceta", null},
								 {"INT", null}, {"", null}, {String.valueOf(Integer.valueOf(codTxtLibre)), null}, new String[2]
			};

			String[][] datos = { {"codReceta", "parrafo1", "parrafo2", "parrafo3", null},
					{"INT","STRING","STRING","STRING", null}
					,{String.valueOf(Integer.valueOf(codTxtLibre)),
						
						renglones[0]+
						renglones[1]+
						renglones[2]+
						renglones[3]
						
					 ,renglones[4],"", null}
					,new String[5]
			};			
			
			cx.insertarModificar("Recetas3600", clave, datos, debug);
			cantRecetas1++;
		}
		return codTxtLibre;
	}

	
	/**
	 * Like the other `verificar*` methods, it reads one column of the stored PLU; an empty string
	 * tells `run` that there is no stored value, and a non-numeric PLU throws from `numeroPlu`.
	 */
	public String verificarReceta(String nroPlu){
		String query = "SELECT  codReceta FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	
	public String verificarTabla(String nroPlu){
		String query = "SELECT  codNutricional FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	public String verificarImagen(String nroPlu){
		String query = "SELECT  codImagen FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	public String verificarTaraPublico(String nroPlu){
		String query = "SELECT  taraPublico FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	public String verificarImprimirEnv(String nroPlu){
		String query = "SELECT  imprimirEnv FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	/**
	 * An empty result makes `run` fall back to the configured import label.
	 */
	public String verificarEtiqueta(String nroPlu){
		String query = "SELECT  CODETIQUETA FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	/**
	 * A stored description takes precedence over the one in the file.
	 */
	public String verificarDesc(String nroPlu){
		String query = "SELECT  dscPLU FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	public String verificarFamilia(String nroPlu){
		String query = "SELECT codFamilia FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	public String verificarPrecioAlt(String nroPlu){
		String query = "SELECT precioAlt FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	public String verificarTaraPreempaque(String nroPlu){
		String query = "SELECT taraPreempaque FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	
	/**
	 * `run` lower-cases a stored value and uses "false" when none exists.
	 */
	public String verificarActivods(String nroPlu){
		String query = "SELECT activods FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}
	

	public String verificarOferta(String nroPlu){
		String query = "SELECT oferta FROM PLUs  where nroPLU = "+ numeroPlu(nroPlu);
		if (debug)
			System.out.println(query);
		return  cx.obtenerString(query);
	}

	//El nroPLU es numerico: se normaliza como entero antes de usarlo en la consulta
	private static String numeroPlu(String nroPlu){
		// Trimming and parsing as `long` turn " 000123" into "123"; non-digit input throws
		// NumberFormatException, which makes `run` skip that line.
		return String.valueOf(Long.parseLong(nroPlu.trim()));
	}

	
	/**
	 * Start-inclusive, end-exclusive substring offsets of the fixed-width line; characters 2–3 are
	 * not read, the PLU code is six characters, and `run` reads the recipe from offset 70 to the
	 * end of the line.
	 */
	private final static int
	inicio_cod_depto      = 0,
	fin_cod_depto         = 2,
	inicio_tipo_plu       = 4,
	fin_tipo_plu          = 5,
	inicio_cod_plu        = 5,
	fin_cod_plu           = 11,
	inicio_precio_plu     = 11,
	fin_precio_plu        = 17,
	inicio_validez        = 17,
	fin_validez           = 20,
	inicio_descripcion_uno = 20,
	fin_descripcion_uno = 45, 
	inicio_descripcion_dos = 45,
	fin_descripcion_dos = 70,
	inicio_receta_total = 70,
	fin_receta_total = 270; //----> tengo 5 renglones de 40 caracteres

	/**
	 * Lines that throw are skipped individually, so one malformed line does not stop the import.
	 */
	public void run() {
		LogiTegra.LOG("Se estan importadon el archivo.");
		
		// Totals for the statistics dialog, copied from the instance counters once the file has
		// been processed.
		int cantPLUs = 0, cantRecetas = 0, cantDeptos = 0, cantRecOptimizadas = 0;
		int cantidadDeLineas = 0;
		
		// Existing data is cleared only when there is a file to replace it.
		if(ModeloDeDatos.impBR_borrar && ComArchivo.existeArchivo(ModeloDeDatos.impBR_path))
			borarDatos();
		
		// Runs even when there is no file to import.
		ImpBRHelper.agregarTextosLibresBR(cx, debug);
		
		if(ComArchivo.existeArchivo(ModeloDeDatos.impBR_path)){
			// Prices in the file carry two implied decimals: "001250" becomes 12.5.
			int divisor = 100;

			// The header line is excluded from the count of data lines.
			int cantLineas = ComArchivo.contarLineasArchivo(ModeloDeDatos.impBR_path, 1,0) -1;


			// Rows are messages and columns are languages, indexed by `Idiomas.IDIOMA`.
			String[][] txtImp = {{"Leyendo archivo Generico... este proceso puede llevar unos minutos", 
				"Reading Generic file... please wait",
				"Lendo arquivo genérico... Este procedimento pode demorar alguns minutos"},
				{"Importando Generico fila ", "Importing Generic row ", "Importando linha Genérico"}
			};
			GuiBarraProceso barraImportacion = new GuiBarraProceso(Ventana.frame,
					Idiomas.IDIOMA 
					);

			Thread hilo =  new Thread(barraImportacion); //crear un hilo
			hilo.setPriority(Thread.MAX_PRIORITY); //Seteo la maxima prioridad
			hilo.start();//arrancar el hilo

			double porcentajeAvance = 0, porcentaje = 0;
			// Progress added per line; e.g. 400 data lines give 0.25 each, so the bar reaches 100
			// after the last one.
			porcentajeAvance = 100 / (double) cantLineas ; 
			barraImportacion.valorizaBarra((int)porcentaje, txtImp[0][Idiomas.IDIOMA]);
			
				for(int i=1;i <= cantLineas; i++){ //La primera linea del archivo es la cabecera
					if(debug)
						System.out.println("-----------------------------------------------------");
					String linea = ComArchivo.leerArchivo(ModeloDeDatos.impBR_path, i, i);
					if(debug)System.out.println(linea);
					
					if(debug)System.out.println("-----------------------------------------------------");

					// Si el código de PLU ya existe en la base de datos, 
					// se modifican los datos del PLU con los obtenidos del archivo de BR.
					
					try{
						if(linea != null){
						String nroPlu = linea.substring(inicio_cod_plu, fin_cod_plu);
						
						String verifRece = verificarReceta(nroPlu);
						// A PLU with no stored recipe gets code "0" unless a new recipe is created
						// below.
						String codTxtLibre = verifRece.equals("")? "0": verifRece;//el 0 es el  CODIGO TEXTO LIBRE

						String receta_total = "";
						// Lines that end before the recipe offset have no recipe; trailing
						// whitespace is stripped so padding does not create empty text.
						if (linea.length() > inicio_receta_total){
							receta_total = linea.substring(inicio_receta_total);
							receta_total = receta_total.replaceAll("\\s+$","");
						}
						
						// A new recipe is created only if the free-text table has room; otherwise
						// the PLU is still imported with recipe code "0".
						if(espacioDisponibleTexto(receta_total, verifRece) && receta_total != null && receta_total.trim().length()>0){
							// Splits the text into lines as wide as the configured free-text line
							// width, up to the free-text line limit.
							String [] renglones = UtlGeneral.descomponerStringEnRenglonesPorCaracteres(
									receta_total, 
									Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9]),
									TextosLibres.MAX_RENGLONES_TXT_LIBRES);
							
							// Passing the stored code makes an existing recipe update in place
							// instead of taking a new code.
							codTxtLibre = addupdateRecete(renglones, verifRece); //leo el codigo de Texto libre y guardo el histórico
						
						}
						
						String codDepto	= linea.substring(inicio_cod_depto, fin_cod_depto);
						
						// The department is upserted before the PLU that refers to it.
						addupdateSeccion(codDepto);
						String[][] clave = { {"nroPLU", null},
								{"INT", null}, {"", null}, {nroPlu, null} , new String[2]
						};  
						
						String tipo = "P";
						String datoTipoPLU = linea.substring(inicio_tipo_plu, fin_tipo_plu);
						// Type digits 1 and 5 map to "N"; every other value, including a blank,
						// maps to "P".
						if(datoTipoPLU != null && (datoTipoPLU.equalsIgnoreCase("1")||datoTipoPLU.equalsIgnoreCase("5")))
							tipo = "N";
						
						String precio = "0";
						
						try{
							// On a parse failure the price stays "0" and the line is still
							// imported.
							precio = String.valueOf(new Double(linea.substring(inicio_precio_plu, fin_precio_plu)).doubleValue()/divisor);
						}catch(Exception e){
							e.printStackTrace();
						}
						
						// Counts the integer digits whether the decimal separator is a dot or a
						// comma.
						String[] precioEntero = precio.split("\\.|,");
						int entero = precioEntero[0].length();
						
						String precioAnterior = "0";
						// `precioAnterior` records how many decimals were dropped: 5 integer
						// digits are rounded to one decimal ("1") and 6 digits to none ("2"); e.g.
						// 12345.67 becomes "12345.7".
						if(entero <= 4){
							precioAnterior = "0";
						}else if(entero == 5){
							precio = String.format("%.1f", Double.parseDouble(precio.replace(',', '.')));
							precioAnterior = "1";
						}else if(entero == 6){
							precio = String.format("%.0f", Double.parseDouble(precio.replace(',', '.')));
							precioAnterior = "2";
						}

						String vencimiento = "0";
						
						if(linea.substring(inicio_validez,fin_validez).length()>0)
							vencimiento = linea.substring(inicio_validez,fin_validez);
						
						String verifTara = verificarTaraPublico(nroPlu);	
						String tara = verifTara.equals("")? "0": verifTara;

						String verifEtiqueta = verificarEtiqueta(nroPlu);
						String etiqueta = verifEtiqueta.equals("")? ModeloDeDatos.impBR_etiqueta: verifEtiqueta;
						
						// The flag is stored inverted: enabling date printing writes "0".
						String imprimeFecha = ModeloDeDatos.impBR_imprimeFechaEnvasado? "0": "1";
						
						String verifTabla = verificarTabla(nroPlu);
						String codTabla = verifTabla.equals("")? "0": verifTabla;
						
						String verifImagen = verificarImagen(nroPlu);
						String codImagen = verifImagen.equals("")? "0": verifImagen;
							
						// The name is cut at the line's end if the line is shorter than 45
						// characters; a line shorter than 20 characters throws and is skipped.
						String nombrePLU = linea.substring(inicio_descripcion_uno,fin_descripcion_uno>linea.length()?linea.length(): fin_descripcion_uno );
						String descripcionPLU = (linea.length()>inicio_descripcion_dos)?linea.substring(inicio_descripcion_dos,fin_descripcion_dos>linea.length()?linea.length(): fin_descripcion_dos ):"";
						
						String verifDesc = verificarDesc(nroPlu);
						descripcionPLU =  verifDesc.equals("")? descripcionPLU:verifDesc;
						
						String verifFamilia = verificarFamilia(nroPlu);
						String codFamilia = verifFamilia.equals("")? "0":verifFamilia;
						
						String verifPrecioAlt = verificarPrecioAlt(nroPlu);
						String precioAlt = verifPrecioAlt.equals("")? "0":verifPrecioAlt;
						
						String verifTaraP = verificarTaraPreempaque(nroPlu);
						String taraPreempaque = verifTaraP.equals("")? "0":verifTaraP;
						
						String verifActivods = verificarActivods(nroPlu);
						String ACTIVODS = verifActivods.equals("")? "false":(verifActivods.toLowerCase());
						
						String verifOferta = verificarOferta(nroPlu);
						String OFERTA = verifOferta.equals("")? "false":(verifOferta.toLowerCase());

						// Rows are field names, types, values and an empty row, each with 38
						// fields plus a null terminator, as `insertarModificar`-style calls
						// expect.
						String[][] datosPLUs = { {"nroPLU", "codSeccion", "codFamilia", "nomPLU", "dscPLU"
								,"codPLU", "tpoPLU", "valorFijo", "precio", "precioAlt"
								, "precioAnterior", "impuesto1", "impuesto2", "taraPreempaque", "taraPublico"
								,"codEtiqueta", "codReceta" , "codNutricional", "vencimiento", "nroPLUasociado"
								, "imprimirEnv", "codImagen", "dec1", "dec2", "dec3"
								,"str1", "str2", "str3", "activo", "stock"
								, "codIVA", "codImpInterno", "unico", "negativo", "abierto"
								, "ptoRep", "ACTIVODS", "OFERTA", null},  //Nombres de los campos
								{"INT", "INT", "INT", "STRING", "STRING", 
								"STRING", "STRING", "DEC", "DEC", "DEC",
								"DEC", "DEC", "DEC", "DEC", "DEC",
								"INT", "INT", "INT", "INT", "INT",
								"INT", "INT", "DEC", "DEC", "DEC",
								"STRING", "STRING", "STRING", "BOO", "DEC",
								"INT", "INT", "BOO", "BOO", "BOO",
								"DEC", "BOO", "BOO", null},		//Tipos de datos
								{nroPlu, codDepto, codFamilia, nombrePLU.trim(), descripcionPLU.trim() 
									,nroPlu, tipo, "0", precio , precioAlt  //valor fijo es 0
									,precioAnterior, "0", "0", taraPreempaque,tara
									,etiqueta, codTxtLibre, codTabla, vencimiento, "0" 
									,imprimeFecha, codImagen, "0", "0", "0"
									,"", "", "", "true","0"
									,"0", "0", "false", "false", "false"
									,"0", ACTIVODS, OFERTA, null
								},							//Los datos
								new String[39]
						};
						
						// Positions in `datosPLUs` handed to the handler, e.g. 16 is codReceta and
						// 36–37 are ACTIVODS and OFERTA; valorFijo (7) and the tax, stock and flag
						// columns are not listed.
						List<Integer> indexFields = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 13, 14,
								15, 16, 17, 18, 20, 21, 36, 37);
						
						novHandler.handleUpsertWithNovedadPLU(indexFields, datosPLUs, nroPlu);
						
						// Reached only when the whole line succeeded, so failed lines are not
						// counted.
						cantPLUs1++;	
						porcentaje = porcentaje + porcentajeAvance;             
						barraImportacion.valorizaBarra((int)porcentaje, txtImp[1][Idiomas.IDIOMA] + (i+1) + "...");
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

				// Runs once after all lines, only when smart novelties are enabled.
				if(ModeloDeDatos.impBR_novedadesInteligentes){
					novHandler.generarNovedadesBorradoAll(
							true,
							true,
							true,
							true,
							false
						);
				}
				
				
				barraImportacion.cerrar();
				
				// The total reported is PLUs plus new departments plus recipes.
				UtlGeneral.escribirMensajeEnConsola("Se importaron "
						+ (cantPLUs1 + cantDeptos1 + cantRecetas1) 
						+ " registros desde BR básico", 0, 0, true);
				ModeloDeDatos.log.info("Finalizo la transmisión BR básico con " + cantLineas + " registros importados, con " + cantDeptos1 + " departamentos, " + cantPLUs1 + " PLUs y " + cantRecetas1 + " recetas, habiendo optimizado " + cantRecOptimizadas1 + " recetas");
		// Moves the per-instance counters into the locals shown by the dialog.
		cantPLUs = cantPLUs + cantPLUs1;
		cantRecetas = cantRecetas + cantRecetas1;
		cantDeptos = cantDeptos + cantDeptos1;
		cantRecOptimizadas = cantRecOptimizadas + cantRecOptimizadas1;
		cantidadDeLineas = cantidadDeLineas + cantLineas;
		}
		// A missing file only triggers this message; neither the callback nor the statistics run.
		if(!ComArchivo.existeArchivo(ModeloDeDatos.impBR_path)){
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, 0, "No existe un archivo para importar datos", null);
		}
		else if(clase.length()>0 && metodo.length()>0){
			try{
				Object[] argumento = {argumentoGrupo};
				Class[] args = {String.class};
				// `getDeclaredMethod` finds only a method declared directly in that class that
				// takes one String; `invoke` ignores its first argument only for static methods,
				// so the target must be static.
				Method m = (Class.forName(clase)).getDeclaredMethod(metodo,args);
				m.invoke(String[].class, argumento);
			}catch(Exception e){
				// Failures of the callback are printed only in console mode and are otherwise
				// silent.
				if(ModeloDeDatos.consola){
					e.printStackTrace();
				}
			}
			// Cleared so that a later import without a callback shows statistics.
			clase="";
			metodo="";
		}else{
			// Row 0 is the dialog title; rows 1–5 are the labels shown next to each counter.
			String [][] TXT_ESTARISTICA  = {{"Estadísticas de importación", "Statistics of import", "Estatísticas de importação"}, 
					{"Cantidad de PLUs importados", "PLUs imported","Quantidade de PLUs importados" },
					{"Cantidad de recetas importadas","Prescription imported","Quantidade de receitas importadas"},
					{"Cantidad de recetas optimizadas","Prescription optimized","Quantidade de receitas otimizadas"},
					{"Cantidad de departamentos creados","Department created","Quantidade de departamentos criados"},
					{"Total","Total","Total"}};
			//Estadística
			int [][] configuracion = {{0}, {11, 0}
					, {1,1,1,1, 1,1,1,1,1,1,0} //config componentes
					, {0}
					};                
			//{CodComp,Fila,Columna, cantidadFila, cantidadColumna, texto, ColorFondo, Alineacion, disposicion}
			String [][][] parObj =  
				{null
				,{{"0","0","1","3","0",GuiGenerica.IMG_INFO,"32","32", "false"}}
				,{ {"0","0","1","1","0",TXT_ESTARISTICA[1][Idiomas.IDIOMA]}
				,{"1","0","1","1","0",String.valueOf(cantPLUs)}
				,{"0","3","1","1","0",TXT_ESTARISTICA[2][Idiomas.IDIOMA]}
				,{"1","3","1","1","0",String.valueOf(cantRecetas)}
				,{"0","4","1","1","0",TXT_ESTARISTICA[3][Idiomas.IDIOMA]}
				,{"1","4","1","1","0",String.valueOf(cantRecOptimizadas)}
				,{"0","5","1","1","0",TXT_ESTARISTICA[4][Idiomas.IDIOMA]}
				,{"1","5","1","1","0",String.valueOf(cantDeptos)}
				,{"0","6","1","1","0",TXT_ESTARISTICA[5][Idiomas.IDIOMA],null,"BOLD",null}
				,{"1","6","1","1","0",String.valueOf(cantPLUs + 
						cantRecetas + 
						cantDeptos
						),null,"BOLD",null}
				}
				, null
				};
			String [] opcGen = {TXT_ESTARISTICA[0][Idiomas.IDIOMA],String.valueOf(1),"0","0"
					,""};
			GuiGenerica estadistica = new GuiGenerica(Ventana.frame, 
					Idiomas.IDIOMA, configuracion, parObj, null, null, opcGen,true);
		}
		
		// Set on every path, including when no file existed.
		ModeloDeDatos.seHizoImportacion = true;
	}
	
	/**
	 * A new department gets the description "Depto. " plus its code and zero/false defaults; it is
	 * counted only when the handler reports that it was newly created.
	 */
	public	void addupdateSeccion(String codDepto){
		
		String [][] datosDepto  = { {"codSeccion", "dscSeccion", "precioDefault", "precioMaximo", "codIVA",
			"codImpInterno", "unico", "negativo", "codImagen", null}, 
			{"INT", "STRING", "DEC",
				"DEC", "INT", "INT",
				"BOO", "BOO", "INT", null},
			{codDepto, "Depto. "+codDepto, "0", "0", "0", "0", "false", "false", "0", null},          
			new String[10]
		};

		List<Integer> indexFields = Arrays.asList(0,1);
		boolean esNueva = novHandler.handleUpsertWithNovedadSeccion(indexFields, datosDepto, codDepto);
		if(esNueva){
			cantDeptos1++;
		}
	}
	
	/**
	 * Per-instance counters; `importar` builds a new instance each time, so every import starts
	 * from zero.
	 */
	int cantPLUs1 = 0, cantRecetas1 = 0, cantDeptos1 = 0, cantRecOptimizadas1 = 0;
	
	/**
	 * Checks capacity only when there is no existing code and field 21 is "S": the next `codTabla`
	 * must not exceed the configured maximum for entity 24.
	 */
	private boolean espacioDisponibleTabla(String [] datoPLU, String nroCodText) {
		boolean respuesta = true;
		if(nroCodText==null || nroCodText.equals("") || nroCodText.equals("0")) {
			if(datoPLU[21] != null)
			if(datoPLU[21].trim().equalsIgnoreCase("S")) {
			int codigoTabla = cx.obtenerUltimoNro("codTabla", "Tablas", debug) + 1;
			String cantidadMaxima = ModeloDeDatos.ModeloEntidades[24][4].trim();
			if(codigoTabla > Integer.valueOf(cantidadMaxima))
				respuesta = false;
			}
		}
		return respuesta;
	}
	

	/**
	 * Only a new, non-blank recipe is checked: with a maximum of 500 and 500 stored rows, 501 >
	 * 500 returns false.
	 */
	private boolean espacioDisponibleTexto(String receta, String nroCodText) {
		boolean respuesta = true;
		if((nroCodText==null || nroCodText.equals("") || nroCodText.equals("0")) &&
				receta!= null && receta.trim().length() > 0) {
			int cantidadRegistros =  cx.obtenerCantRegistros("TextosLibres") + 1;
			String cantidadMaxima = ModeloDeDatos.ModeloEntidades[5][4].trim();
			if(cantidadRegistros > Integer.valueOf(cantidadMaxima))
				respuesta = false;
		}
		return respuesta;
	}
	
	/**
	 * Upserts three fixed texts with codes 138, 139 and 103, reusing one key/data pair by
	 * overwriting the code and text between calls; it needs `cx` to be set first.
	 */
	public static void agregarTextosFijos(){
		String[][] clave = { {"codTexto", null},
		            	 {"INT", null}, {"", null}, {"138", null}, new String[2]
		            };
		          
		String[][] datos = { {"codTexto", "dscTexto", null},	//Nombres de los campos
		            		 {"INT","STRING", null},		//Tipos de datos
		            		 {"138","Porción", null},		//Los datos     
		            		 new String[3]                             
		            };
		          
		cx.insertarModificar("TextosFijos", clave, datos, debug);
		
		clave[3][0] = "139";
		datos[2][0] = clave[3][0];
		datos[2][1] = "%VD*";
		cx.insertarModificar("TextosFijos", clave, datos, debug);
		
		clave[3][0] = "103";
		datos[2][0] = clave[3][0];
		datos[2][1] = "Proteínas";
		cx.insertarModificar("TextosFijos", clave, datos, debug);
	}
	
	//Divide el texto, desde idxInicial, en partes separadas por el caracter dado
	public static String [] obtenerTextoHastaCaracterCH01(String texto , char caracter, int idxInicial){
		// Holds at most 46 parts; text after the 46th separator is dropped, and unused slots stay
		// "".
		String txt[] = {"","","","","","","","","","",
				"","","","","","","","","","",
				"","","","","","","","","","",
				"","","","","","","","","","",
				"","","","","",""} ;
		int idxTxt = 0;
		// E.g. "a;b;;c" with ';' from index 0 gives "a", "b", "", "c": consecutive separators
		// produce an empty part, and characters before `idxInicial` are ignored.
		for(int i = idxInicial; i < texto.length() &&
		idxTxt < txt.length ; i++){
			if(texto.charAt(i)!= caracter)
			txt[idxTxt] = txt[idxTxt] +  texto.charAt(i);
			else {
				idxTxt++;	
			}
		}
		return txt;
	}
}
