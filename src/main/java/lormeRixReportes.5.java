import Comunicaciones.ComArchivo;

import Interfaces.GuiGenerica;
import Interfaces.GuiJasperManager;
import Interfaces.GuiMensajes;

import Utilidades.Fechas;
import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

import java.sql.SQLException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Day;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

@SuppressWarnings("static-access")
public class lormeRixReportes extends lormeRix_2 {
	
	// Datos para los graficos
	private static final String TXT_GRAFICOS[][] = {
			{ "Estadísticas avanzadas",
			"Advanced statistics",
			"Estatísticas avançadas" }, 
			
			{ "Evolución de consultas",
			"Price check evolution",
			"Evolução de consultas" }, 
						
			{ "Días",
			"Days",
			"Dias" }, 

			{ "Consultas",
			"Price check",
			"Consultas" }, 

			{ "",
			"",
			"" } 
	};

	static String 	whereEstadisticas 	= "";		// Sentencia comun del where para todos los reportes estadisticos
	static String[] 	fechasEstadistidas 	= {"",""};	// Fechas del intervalo de tiempo al obtener las estadisticas
	static String 			si 			= "0";		// Valor comun del quinto atributo de los componentes de la GUI
	static boolean 			debug 		= false;	// Si es true muestra por consola las sentencias de SQL ejecutadas
	static int 		id 					= Idiomas.IDIOMA; // Idioma en el que se muestran los mensajes
	static int[]		tamañoGrafico = {500, 300};	// Dimensiones del grafico a mostrar
	
	/**
	 * Cierra el total del turno actual almacenando el total individual de c/u de los PLU
	 */
	public static void cerrarTurno (GuiGenerica gui, String instancia) {

		// Compared as text, so it must match the format stored in the fecha column.
		String fechaHoy = Fechas.obtenerFecha("yyyy-MM-dd");
		int error = 0;
		int nroTurno = 0;
		String ultimoTurno = cx.obtenerString ("SELECT MAX(nroTurno) FROM TotalesPLUTurnos " +
											   "WHERE fecha ='"+ fechaHoy +"'");
		if (debug)
			System.out.println ("SELECT MAX(nroTurno) FROM TotalesPLUTurnos " +
			   "WHERE fecha ='"+ fechaHoy +"'");
		
		//Obtengo el nro del ultimo turno del dia y le sumo 1 para el actual
		if (UtlGeneral.validarInteger (ultimoTurno))
			nroTurno = Integer.parseInt(ultimoTurno);
		// With no turn recorded today the value is not an integer and the new turn is 1. After
		// turn 3 it is 4.
		nroTurno++;
		
		// Obtengo los totales parciales por cada PLU para asignar a la tabla de totales por turnos
		Object[][] dato = cx.obtenerFilasQuery ("SELECT nroEquipo, nroPLU, SUM(cantConsultas), SUM(totImporte), SUM(totPesoUni), SUM(totImportePre), SUM(totPesoUniPre) " +
												"FROM TotalesPLUParcial " +
												"GROUP BY nroEquipo, nroPLU, fecha, codHorario", debug);

		// The loop stops at the first null row, so the result of obtenerFilasQuery must end with a
		// null entry. With no partial rows nothing is inserted, error stays 0 and the turn is
		// still reported as closed.
		for (int fila = 0; dato[fila] != null; fila++) {
			// Insertamos en la Tabla de Totales por PLU los totales parciales tomados
			String insert = "INSERT INTO TotalesPLUTurnos VALUES(" +
							(String) dato[fila][0] +	", " +
							(String) dato[fila][1] + ", '" +
							fechaHoy + "', " +
							0 + ", " +			// El 0 es por el codHorario
							nroTurno + ", " +
							(String) dato[fila][2] + ", " +
							(String) dato[fila][3] + ", " +
							(String) dato[fila][4] + ", " +
							(String) dato[fila][5] + ", " +
							(String) dato[fila][6] + ")";
			 error = cx.insertarSql (insert, debug);
		}
		
		// Partial totals are deleted only when error is 0. Otherwise they are kept so the close
		// can be retried.
		if (error == 0) { 
			// Al finalizar la operacion con exito eliminamos todos los totales parciales dejando la tabla vacia para comenzar el nuevo turno
			String query = "DELETE FROM TotalesPLUParcial";
				  	cx.eliminarSql (query);				
			// Mostramos un mensaje al operador con el resultado obtenido
			GuiMensajes.abrirMensajeInfo (Ventana.frame, id, Idiomas.TXT_REP[1][38][id],
							"Turno " + nroTurno + " cerrado correctamente", null);
		} else
			GuiMensajes.abrirMensajeError (Ventana.frame, id, Idiomas.TXT_REP[1][38][id],
							"Error al agregar el turno " + nroTurno +
							" en la fecha " + fechaHoy, "Intentelo nuevamente por favor");
	}

	/**
	 * Mostramos el listado de PLU ordenado por fecha y nro de PLU
	 */
	public static void mostrarDetallePLU (GuiGenerica gui, String instancia) {

		String fecha = Fechas.obtenerFecha();
		// whereEstadisticas must already hold a WHERE with at least one condition, because " AND
		// ..." is appended directly.
		String query = "SELECT nroPLU, nomPLU, fecha, SUM(cantConsultas) AS CANT " +
		"FROM TotalesPLU INNER JOIN Equipos ON TotalesPLU.nroEquipo = Equipos.nroEquipo " +
		"INNER JOIN PLUs ON TotalesPLU.nroPLU = PLUs.nroPLU " +
		whereEstadisticas + " AND modelo = '7000' GROUP BY nroPLU, nomPLU, fecha ORDER BY fecha DESC, nroPLU ASC";
 
		if (debug)
			System.out.println (query);

		// Column 0 is the key and columns 1 to 3 are the languages, so lookups use id+1. With id
		// 1, valor[0][2] is "PLU list per date and number".
		String[][] valor = {{"Título"       , "Consultas de PLU por fecha y número", "PLU list per date and number", "Consultas de PLU por data e número"},
							{"Ordenado"     , "Ordenado por fecha y número de PLU", "Order by date and PLU number", "Organizado por data e número de PLU"},
							{"Fecha"        , "Fecha del listado: "        + fecha, "Listing date: "      + fecha, "Data da listagem:"},
							{"Numero"       , "Número", "Number", "Número"},
							{"Nombre"       , "Nombre", "Name", "Nome"},
							{"FecPLU"       , "Fecha", "Date", "Data  "},
							{"Cant"         , "Cantidad de consultas", "Scanned amount", "Quantidade de consultas"},
							{"Pagina"       , "<" + fecha + "> Página", "<" + fecha + "> Page", "<" + fecha + "> Página"},
							{"De"           , "de", "of", "de"}};
	
			// Genero el reporte 
			try {
				new GuiJasperManager (Ventana.frame, cx, valor[0][id+1], id,
						UtlGeneral.PATH_SISTEMA + "/Reportes/ListadoEstadisticaPLU.jasper", 
						valor, id, query);	
			} catch (Exception e) {
				if (ModeloDeDatos.consola) {
					e.printStackTrace();
				}
			}
	}

	/**
	 * Mostramos el listado de PLU ordenado por cantidad de consultas para mostrar los mas consultados
	 */
	public static void mostrarConsultasPLU (GuiGenerica gui, String instancia) {

		String fecha = Fechas.obtenerFecha();
		// Same rule: whereEstadisticas must end in a condition that can take " AND".
		String query = "SELECT nroPLU, nomPLU, SUM(cantConsultas) AS CANT " +
					   "FROM TotalesPLU INNER JOIN Equipos ON TotalesPLU.nroEquipo = Equipos.nroEquipo " +
					   "INNER JOIN PLUs ON TotalesPLU.nroPLU = PLUs.nroPLU " +
					   whereEstadisticas +	" AND modelo = '7000'" +
					   " GROUP BY nroPLU, nomPLU ORDER BY CANT DESC";

		if (debug)
			System.out.println (query);

		String[][] valor = {{"Titulo"       , "Consultas de PLU por cantidad", "PLU list per amount", "Consultas de PLU por quantidade"},
							{"Ordenado"     , "Ordenado por cantidad de consultas", "Order by amount of scanned", "Organizado por quantidade de consultas"},
							{"Fecha"        , "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem:" + fecha},
							{"Numero"       , "Número", "Number", "Número"},
							{"Nombre"       , "Nombre", "Name", "Nome"},
							{"Cant"         , "Cantidad de consultas", "Scanned amount", "Quantidade de consultas"},
							{"Pagina"       , "<" + fecha + "> Página", "<" + fecha + "> Page", "<" + fecha + "> Página"},
							{"De"           , "de", "of", "de"}};
		
		// Genero el reporte
		try {
			new GuiJasperManager (Ventana.frame, cx, valor[0][id+1], id,
					UtlGeneral.PATH_SISTEMA + "/Reportes/ListadoEstadisticaCantidadPLU.jasper",
					valor, id, query);
		} catch (Exception e) {
			if (ModeloDeDatos.consola)
				e.printStackTrace();
		}
	}

	/**
	 * Obtenemos las estadisticas avanzadas y las procesamos
	 * @param gui					Interface de llamada
	 * @param instancia				indice del texto de origen en Idiomas.TXT_REP
	 */
	public static void mostrarEstadisticasAvanzadas (GuiGenerica gui, String instancia) {
		try {
			String fecha 		= Fechas.obtenerFecha ();
			// instancia must parse as an int. Otherwise the exception is caught below and no
			// report is shown.
			String origen 		= Idiomas.TXT_REP[1][Integer.parseInt(instancia)][id];
			String path			= UtlGeneral.PATH_SISTEMA;
			String query 		= "SELECT SUM(cantPLU), fecha " +
								  "FROM Totales " +
								  whereEstadisticas +
								  " GROUP BY fecha " +
								  "ORDER BY fecha";
			// Obtenemos los valores de PLU ordenado por fecha
			Object[][] valores = new Object[cx.obtenerCantRegistros ("Totales") + 1][2];
					   cx.ejecutarQuery (query);
							   
				try {
					int fila = 0;
					// More rows than valores holds would throw and be dropped by the silent catch,
					// keeping the rows read so far.
					while (cx.rs.next()) {
						valores[fila][0] = cx.rs.getString (1);
						valores[fila][1] = cx.rs.getString (2);
						fila++;
					}
				} catch (SQLException ex) {
					cx.analizarExcepcion (ex, "mostrarEstadisticasAvanzadas()", false);
				} catch (Exception e) { }
				
			// Inicializamos todos los valores en 0 sobre la fecha de inicio hasta la final
			int maxValores = UtlGeneral.restarFechas (fechasEstadistidas[1], fechasEstadistidas[0]) +1;
			// New int arrays start at 0, so days with no row need no explicit write.
			int[]  xy = new int[maxValores];
			
			int idx = 0;
			// Rebuilds the start date as yyyy-MM-dd from fixed character positions, so
			// fechasEstadistidas[0] must have year, month and day at 0-4, 5-7 and 8-10. The result
			// must match the fecha strings returned by the query.
			String fecTemp = fechasEstadistidas[0].substring(0,4) + "-" + fechasEstadistidas[0].substring(5,7) + "-" + fechasEstadistidas[0].substring(8,10);
			try {
				for (int i = 0; i < maxValores; i++) {
					// Matching needs the rows in ascending date order (ORDER BY fecha) and within
					// the same interval. A row dated before the start would never match and would
					// block every later row.
					if (((String) valores[idx][1]).equals (fecTemp)) {
						xy[i] =  Integer.parseInt((String) valores[idx][0]);
						idx++;
					} else
					  xy[i] = 0;
					
					// Advances one day per slot, so xy[i] is the value for start date plus i days.
					fecTemp = UtlGeneral.sumarDia (fecTemp);
				}
			} catch (NullPointerException npe) { }
			
			// Creamos la/s grafica/s y las agregamos al arreglo
			ComArchivo.eliminarArchivo (UtlGeneral.PATH_SISTEMA + "/grafEvolucion.jpg");
			org.jfree.chart.JFreeChart grafEvolucion = crearGrafico (TXT_GRAFICOS[1][id], TXT_GRAFICOS[2][id], TXT_GRAFICOS[3][id], 3, xy);
					
			// The chart is rendered once per language column at tamañoGrafico, 500 by 300, so the
			// id+1 lookup finds an image in any language.
			Object[][] valor = 	{ {"Título"		, 	"Estadísticas avanzadas", 					"Advanced statistics", 							"Estatísticas avançadas"},
								  {"Fecha"		, 	"Fecha del reporte: " + fecha, 				"Report date: " + fecha, 						"Data do relatório:" + fecha},
								  {"Chart" 		, 	grafEvolucion.createBufferedImage (
														tamañoGrafico[0],
														tamañoGrafico[1]), 		  				  	grafEvolucion.createBufferedImage (
																												tamañoGrafico[0],
																												tamañoGrafico[1]), 								grafEvolucion.createBufferedImage (
																																																tamañoGrafico[0],
																																																tamañoGrafico[1])} };
			
			// Genero el reporte 
			try {
				// The query is empty because the data reaches the report through the chart image
				// in valor.
				new GuiJasperManager (Ventana.frame, cx, (String) valor[0][id+1], id,
						path + "/Reportes/EstadisticasAvanzadas.jasper",
						valor, id, "");	
			} catch (Exception e) {
				if (ModeloDeDatos.consola)
					e.printStackTrace();
			}
		} catch (NullPointerException npe) { 
		} catch (Exception e) {
				if (ModeloDeDatos.consola)
					e.printStackTrace();
			}
	}
		
	/**
	 * Creamos el grafico estadistico de evolucion diaria en base a los valores y titulos especificados<br>
	 * @param tituloGrafico		Titulo general del grafico
	 * @param etiqX				Titulo del eje X
	 * @param etiqY				Titulo del eje Y
	 * @param tpoGrafico		Tipo de grafico a mostrar, de 0 a 3
	 * @param valoresXY			Valores del eje Y
	 * @throws Exception		En caso de que el tipo de grafico solicitado no exista
	 */
	private static JFreeChart crearGrafico (String tituloGrafico, String etiqX, String etiqY, int tpoGrafico, int[] valoresXY) throws Exception {
					
		// Creamos la serie de fechas desde el dia de inicio hasta el final
		TimeSeries series = new TimeSeries(tituloGrafico, Day.class);
		// Day takes day, month, year in that order, hence the reversed substrings.
		RegularTimePeriod periodo = new Day (Integer.parseInt(fechasEstadistidas[0].substring(8,10)),
											 Integer.parseInt(fechasEstadistidas[0].substring(5,7)),
											 Integer.parseInt(fechasEstadistidas[0].substring(0,4)));

			// Types 0 to 3 all build the same time series chart. Any other value throws.
			switch (tpoGrafico) {
		        case 0 : // break omitted
		        case 1 : // break omitted
	 			case 2 : // break omitted
	            case 3 : {
	            	for (int i=0; i <= valoresXY.length -1; i++) {
	            		// One value per day starting at the start date, so the axis covers exactly
	            		// valoresXY.length days.
	            		series.add (periodo, new Integer (valoresXY[i]));
	            		periodo = periodo.next();
	            	}
	            	TimeSeriesCollection xyDataset = new TimeSeriesCollection (series);
	            		// Each value spans its whole day period instead of a single instant.
	            		xyDataset.setDomainIsPointsInTime (false);
	            JFreeChart grafico = ChartFactory.createTimeSeriesChart (tituloGrafico, etiqX, etiqY, xyDataset, true, true, false);
	             return grafico;
	           } 
	           default: throw new Exception ("Intente 0, 1, 2 o 3");
		    }
	}

	/**
	 * Muestra la ventana para elegir el equipo cuyo estado se va a leer
	 * @param titulo		Titulo de la ventana
	 */
	public static void instanciarLecturaEquipo (String titulo) {
			
		int idxGui = 10;
		int cantBotones = 99;

		Equipos.actualizarEquipos ();
		int cant = UtlGeneral.obtenerMaximo (Equipos.cantEquipos, 5);
		// Creamos los parametros con la cantidad de botones
		Object[][][] objRelacionados = new Object[3][cant][cantBotones];
			objRelacionados[0][1] = lormeRixMantenimiento.verificarEstadosEquipos ();
			objRelacionados[0][4] = Equipos.obtenerEquiposConfigurados ();
			
			// Cargamos la GUI auxiliar que sirve como soporte para poder elegir entre los botones
			for (int i=1; i<=cantBotones; i++) {
				if (i<10) {
					objRelacionados[0][0][i-1] = objRelacionados[0][3][i-1] = "0" + i;
				} else {
					objRelacionados[0][0][i-1] = objRelacionados[0][3][i-1] = String.valueOf(i);
				}
			}
			
			// Cargamos la GUI maestra con los equipos y sus estados lógicos
			for (int i=0; i<Equipos.cantEquipos; i++) {
				// Column 0 holds the equipment number that seleccionarEquipo reads back from the
				// selected row.
				objRelacionados[1][i][0] = Equipos.equiposPorNro[i][0];
				objRelacionados[1][i][1] = Equipos.equiposPorNro[i][1];
			}
			objRelacionados[2][0][0] = "false";
			objRelacionados[2][0][1] = "false";
				
		// Objeto guiGenerica
		int[][] obj = {			{0},
								{0},
								{19,20,16,20,8,14,0},
								{0} }; 

		// Parametros GUI, solo se definen los componentes del tercer panel
		String[][][] parObj = {	null, 

								 null, 

								 {/* componentes del panel con sus atributos */
								 {"0", "0", "1", "1", si, "0"},
								 {"0", "0", "1", "1", si, Idiomas.TXT_REP[idxGui][0][id], "1"},
								 {"0", "0", "1", "1", si, "5", "20", "30", "20", "lormeRixReportes", "leerEstado", "Verdana", "9", String.valueOf(0)},
								 {"0", "0", "1", "1", si, Idiomas.TXT_REP[idxGui][1][id], "2"},
								 {"0", "0", "4", "1", si, "500", "150", "90", Idiomas.TXT_REP[idxGui][3][id], Idiomas.TXT_REP[idxGui][4][id], null, "90", "400", null},
								 {"0", "1", "1", "1", si, Idiomas.TXT_REP[idxGui][5][id], "200", "25", "lormeRixReportes", "seleccionarEquipo", ""}
		                         },
		                         
		                         null}; 
		
		// Acciones de los botones del panel pie
		String[][][] acciones = {null,
								  null,
								  null,
								  null,
								  {/* Botones del panel Pie*/
								  {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
								  {"lormeRixMantenimiento", "cancelarGenerico", ""},
								  null
		   						  }}; 
		
		// Parametros
		String[] opcGen = {titulo, String.valueOf(3), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_LecturaEquipos_"+ id +".HTML"};

		// Creamos la ventana
		new GuiGenerica (Ventana.frame, id, obj, parObj, objRelacionados, acciones, opcGen, true);
	}

	/**
	 * Lee el estado del equipo seleccionado en la tabla de la ventana
	 * @param gui				Interface grafica de llamada
	 * @param instancia			Instancia del objeto
	 */
	public static void seleccionarEquipo (GuiGenerica gui, String instancia) {
		int fila = gui.getSelectedRow (2, 0);
		// Panel 2, component 0 is the table, and its column 0 gives the equipment number passed to
		// leerEstado.
		leerEstado (gui, 0, gui.getValorCelda (fila, 0, 2, 0));
	}
}
