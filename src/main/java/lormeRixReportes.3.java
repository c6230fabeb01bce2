import Interfaces.GuiGenerica;

import Utilidades.Fechas;
import Utilidades.UtlGeneral;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class lormeRixReportes extends lormeRix_2 {

	
	private static final String[][] COMBO_ORDEN = {
		{"número de PLU", "PLU number", "número da PLU"},
		{"código de PLU", "PLU code", "código da PLU"},
		{"nombre de PLU", "PLU name", "nome da PLU"},
		{"departamento", "department", "departamento"}
	};		

	private static final String[][] COMBO_TIPO_ORDEN = {
		{"Ascendente", "Ascending", "Ascendente"},
		{"Descendente", "Descendent", "Descendente"}
	};	
	
	private static final String[][] COMBO_FORMATO_LISTADO = {
		{"PDF", "PDF", "PDF"},
		{"CSV", "CSV", "CSV"}
	};
	
	
	private static final String[][] COMBO_ORDEN_5680 = {
		{"número de PLU", "PLU number", "número da PLU"},
		{"fecha", "date", "data"},
		{"operador", "operator", "operador"},
		{"proveedor", "supplier", "provedor"}		
	};		
	
	private static final String[][] TPO_MOVIMIENTO = {
		{"Ingreso", "Entrance", "Entrada"},
		{"Egreso", "Debit", "Saída"},
		{"Devolución", "Return", "Devolução"}		
	};
	
	private static final String[][] COMBO_ORDEN_CR = {
		{"Código o número", "Code or number", "Código ou número"},
		{"Nombre", "Name", "Nome"}	
	};
	
	private static final String[][] COMBO_ORDEN_POS = {
		{"Fecha/Hora", "Datetime", "Data/Hora"},
		{"Vendedor", "Salesman", "Vendedor"},
		{"Monto total", "Total ammount", "Montante total"}		
	};
	
	/**
	 * An opcionSeleccionada of -1 makes obtenerTotales use the range already stored in
	 * fechasEstadistidas.
	 */
	static int opcionSeleccionada = -1, idxLabelInfo = -1; 
	static String whereEstadisticas = "";
	static String[] fechasEstadistidas = {"", ""};
	static String si = "0", no = "1", nv = "2";
	/**
	 * The language is read once, when the class loads, so later language changes do not reach
	 * these labels.
	 */
	static int id = Idiomas.IDIOMA; 
	
	/**
	 * Muestra el formulario de consulta de estadísticas
	 * @param titulo Título de la gui
	 * @param labelInfo Label vinculado a la gui
	 */
	public static void mostrarEstadisticas(String titulo, String labelInfo) {
		
		int[] cantidades = new int[7];
		int cantRegistros;

		cantidades[0] = cx.obtenerCantRegistros("Secciones");
		cantidades[1] = cx.obtenerCantRegistros("Familias");
		cantidades[2] = cx.obtenerCantRegistros("Operadores");
		cantidades[3] = cx.obtenerCantRegistros("Proveedores");
		cantidades[4] = REPORTES_CR.length;
		cantidades[5] = COMBO_FORMATO_LISTADO.length;
		// A -1 here can never raise the maximum, so it is only a placeholder in the seven counts.
		cantidades[6] = -1;
		cantRegistros = UtlGeneral.obtenerMaximo(cantidades);
		try {

			// The third dimension must hold the longest list written below (the four-entry order
			// list in slot 8). If cantRegistros is smaller, an assignment throws, the catch at the
			// end swallows it, and no form opens.
			Object objRelacionados[][][] = new Object[19][2][cantRegistros];
			objRelacionados[0][0][0] = COMBO_ORDEN[0][id];
			objRelacionados[0][0][1] = COMBO_ORDEN[2][id];
			objRelacionados[1][0][0] = COMBO_TIPO_ORDEN[0][id];
			objRelacionados[1][0][1] = COMBO_TIPO_ORDEN[1][id];
			objRelacionados[2][0] = cx.obtenerColumnaQuery("SELECT dscEquipo FROM Equipos WHERE modelo = '4000' OR modelo = '4000VB' OR modelo = 'RPRO' OR modelo = '4000LED' OR modelo = '4000LCD' OR modelo = '3300P' OR modelo = '3300PPI' OR modelo = '3300PPIT' OR modelo = '3300ECO' OR modelo = 'AUNB30P' OR modelo = 'AUNEV30P' OR modelo = 'AUDEB15B' ORDER BY dscEquipo","Equipos",false,false);
			// Sections are loaded for the first equipment name only, so the query in slot 2 must
			// run before this one. The same holds for families in slot 4, which depend on the
			// first section. Doubling single quotes keeps a name that contains ' inside the SQL
			// literal.
			objRelacionados[3][0] = cx.obtenerColumnaQuery("SELECT dscSeccion FROM Secciones S INNER JOIN SecEquipos Q ON S.codSeccion = Q.codSeccion INNER JOIN Equipos E ON Q.nroEquipo = E.nroEquipo WHERE E.dscEquipo = '"+String.valueOf(objRelacionados[2][0][0]).replace("'", "''")+"' ORDER BY dscSeccion","Secciones",false,false);
			objRelacionados[4][0] = cx.obtenerColumnaQuery("SELECT dscFamilia FROM Familias F INNER JOIN Secciones S ON F.codSeccion = S.codSeccion WHERE dscSeccion = '"+String.valueOf(objRelacionados[3][0][0]).replace("'", "''")+"' ORDER BY dscFamilia","Familias",false,false);
			objRelacionados[5][0][0] = COMBO_FORMATO_LISTADO[0][id];
			objRelacionados[5][0][1] = COMBO_FORMATO_LISTADO[1][id];
			// Slot 6 reuses the same array as slot 2, so both combos list the same equipment.
			objRelacionados[6][0] = objRelacionados[2][0];
			objRelacionados[7][0] = cx.obtenerColumnaQuery("SELECT nomVendedor FROM Vendedores ORDER BY nomVendedor","Vendedores",false,false);
			objRelacionados[8][0][0] = COMBO_ORDEN_5680[0][id];
			objRelacionados[8][0][1] = COMBO_ORDEN_5680[1][id];
			objRelacionados[8][0][2] = COMBO_ORDEN_5680[2][id];
			objRelacionados[8][0][3] = COMBO_ORDEN_5680[3][id];
			// Slot 9 reuses the order-type array built for slot 1.
			objRelacionados[9][0] = objRelacionados[1][0];
			objRelacionados[10][0][0] = TPO_MOVIMIENTO[0][id];
			objRelacionados[10][0][1] = TPO_MOVIMIENTO[1][id];
			objRelacionados[10][0][2] = TPO_MOVIMIENTO[2][id];
			objRelacionados[11][0] = cx.obtenerColumnaQuery("SELECT nomOperador FROM Operadores ORDER BY nomOperador","Operadores",false,false);
			objRelacionados[12][0] = cx.obtenerColumnaQuery("SELECT nomProveedor FROM Proveedores ORDER BY nomProveedor","Proveedores",false,false);
			//tab'Cajero'
			for (int i=0; i < COMBO_ORDEN_CR.length; i++) {
				objRelacionados[13][0][i] = COMBO_ORDEN_CR[i][id];
			}
			for (int i=0; i < COMBO_TIPO_ORDEN.length; i++) {
				objRelacionados[14][0][i] = COMBO_TIPO_ORDEN[i][id];
			}
			objRelacionados[15][0] = cx.obtenerColumnaQuery("SELECT dscEquipo FROM Equipos WHERE modelo = '6000' OR modelo = '6000B' ORDER BY dscEquipo","Equipos",false,false);
			
			for (int i=0; i < REPORTES_CR.length; i++) {
				objRelacionados[16][0][i] = REPORTES_CR[i][id];
				objRelacionados[16][1][i] = REPORTES_CR_TTT[i][id];
			}
			for (int i=0; i < COMBO_ORDEN_POS.length; i++) {
				objRelacionados[17][0][i] = COMBO_ORDEN_POS[i][id];
			}
			for (int i=0; i < COMBO_TIPO_ORDEN.length; i++) {
				objRelacionados[18][0][i] = COMBO_TIPO_ORDEN[i][id];
			}
			// Only the side effect is used: this rebuilds whereEstadisticas and, for options 1 to
			// 3, fechasEstadistidas. The returned totals are discarded.
			obtenerTotales(opcionSeleccionada);

			int idxGui = 1, idxGuiCR = idxGui +10, idxGuiPOS = idxGui+11;

			// Tipos de componente por pestaña; solo la pestaña 2 tiene contenido
			int obj[][] = { {0},{0},{1,1,19,20,1,1,7,1,7,12,7,12,7,12,7,7,12,3,12,12,14,20,12,7,12,7,0},{0} };
	  		// Tab 2 has one row per type in obj[2]: 27 entries each, with the trailing null paired
	  		// with type 0. Adding a component means adding a row in both arrays at the same
	  		// position.
	  		String[][][] parametros = { null, null, {
			 	 { "0", "0", "1", "1", no, labelInfo },
			 	 { "0", "1", "1", "1", no, " " },
			 	 { "0", "1", "1", "1", si, "0" },
			 	 { "0", "1", "1", "1", si, Idiomas.TXT_REP[idxGui][27][id], "13" },

			 	 { "0", "2", "4", "1", si, Idiomas.TXT_REP[idxGui][17][id], null,"BOLD", null }, // en negrita
			 	 { "0", "3", "1", "1", si, Idiomas.TXT_REP[idxGui][18][id], },
			 	 { "1", "3", "2", "1", si, "", Idiomas.TTT_REP[idxGui][6][id] }, // COMBO
			 	 { "3", "3", "1", "1", si, Idiomas.TXT_REP[idxGui][19][id] },
			 	 { "4", "3", "1", "1", si, "", Idiomas.TTT_REP[idxGui][7][id] }, // COMBO

				{ "0", "4", "2", "1", si, Idiomas.TXT_REP[idxGui][20][id], "false",Idiomas.TTT_REP[idxGui][8][id] },
				{ "2", "4", "3", "1", no, "", Idiomas.TTT_REP[idxGui][9][id] }, // COMBO
				{ "0", "6", "2", "1", si, Idiomas.TXT_REP[idxGui][22][id], "false",Idiomas.TTT_REP[idxGui][12][id] },
				{ "2", "6", "3", "1", no, "", Idiomas.TTT_REP[idxGui][13][id] }, // COMBO
				{ "0", "7", "2", "1", no, Idiomas.TXT_REP[idxGui][23][id], "false",Idiomas.TTT_REP[idxGui][14][id] },
				{ "2", "7", "3", "1", no, "", Idiomas.TTT_REP[idxGui][15][id] }, // COMBO
				
				{ "4", "7", "2", "1", si, "", Idiomas.TTT_REP[idxGui][15][id] }, // COMBO
				 { "0", "8", "2", "1", nv, Idiomas.TXT_REP[idxGui][24][id], "false",Idiomas.TTT_REP[idxGui][16][id] },
				 { "2", "8", "3", "1", nv, "", Idiomas.TTT_REP[idxGui][17][id], ModeloDeDatos.ModeloDatos[9][0][2], "00001", "29999" }, // CAMPO PRODUCTOS
				 { "0", "10", "2", "1", nv, Idiomas.TXT_REP[idxGui][25][id], "false",Idiomas.TTT_REP[idxGui][18][id] },
				 { "0","11", "2", "1", nv, Idiomas.TXT_REP[idxGui][26][id], "false", Idiomas.TTT_REP[idxGui][19][id], },
				 { "2","11", "2", "1", nv, Idiomas.TXT_REP[idxGui][38][id], "100","25", "lormeRixReportes", "cerrarTurno", ""+idxLabelInfo },				 
				 
				 { "0", "1", "1", "1", si, Idiomas.TXT_REP[idxGui][28][id], "4" },

				 { "0", "1", "2", "1", si, Idiomas.TXT_REP[idxGui][20][id], "false",Idiomas.TTT_REP[idxGui][8][id] },
				 { "2", "1", "3", "1", no, "", Idiomas.TTT_REP[idxGui][9][id] }, // COMBO
				 { "0", "2", "2", "1", si, Idiomas.TXT_REP[idxGui][21][id], "false",Idiomas.TTT_REP[idxGui][10][id] }, // Equipo2
				 { "2", "2", "3", "1", no, "", Idiomas.TTT_REP[idxGui][11][id] }, 
				 null
			} };
			
			// Handlers are named by class and method strings. Renaming
			// seleccionarFiltroEstadistica, seleccionarSeccion, aceptarEstadisticas or
			// cancelarGenerico requires the same change here. The entry after the tab arrays holds
			// the accept and cancel buttons.
			String[][][] acciones = {
			 	null, null, {
			 		null, null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "EQU" }, 
			 		null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "SEC" },
			 		{ "lormeRixReportes", "seleccionarSeccion", "3" },
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "FAM" },
			 		null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "PLU" },
			 		null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "PARCIAL" },
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "TURNO" },
			 		null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "EQU2" },
			 		null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "VEN" },
			 		null,null,null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "MOV" },
			 		null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "PLU_MOV" },
			 		null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "OPER" },
			 		null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "PROV" },
			 		null,null,null,
			 		{ "lormeRixReportes", "seleccionarFiltroEstadistica",  "CR_EQU" },
			 		null,null,null
			 	}, null,
				{   {"lormeRixReportes", "aceptarEstadisticas", labelInfo },
					{"lormeRixMantenimiento", "cancelarGenerico", "" },
					null
				 }
			};
		
			
			// The help page depends on the language index. For example, id 1 opens
			// Ayuda_Estadisticas_1.HTML under PATH_SISTEMA.
			String[] opcGen = {titulo,"3", "0", "1",  "file:///"+UtlGeneral.PATH_SISTEMA+"/Ayuda/Ayuda_Estadisticas_"+id+".HTML",};

			new GuiGenerica(Ventana.frame, id, obj, parametros, objRelacionados, acciones, opcGen);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Gestiona el comportamiento de la selección de un filtro estadística
	 * @param gui Interface donde se seleccionó la casilla
	 * @param entidad Entidad seleccionada
	 * @param parametro Parámetro seleccionado
	 */
	public static void seleccionarFiltroEstadistica(GuiGenerica gui, int entidad, String parametro) {
		// Each filter check enables or disables its own combo or text field. Check and combo
		// indexes differ, for example check 8 drives combo 10. A parametro matching no branch
		// changes nothing.
		boolean estado;
		
		if (parametro.equals("EQU")){
			estado = gui.isSelected(2,0);
			gui.setEstadoGuiCombo(2,2,estado);
		} else if (parametro.equals("SEC")) {
			// Turning sections off also disables the family check, since families are listed per
			// section.
			estado = gui.isSelected(2,1);
			gui.setEstadoGuiCombo(2,3,estado);
			gui.setEstadoGuiCheckBox(2,2,estado);
		} else if (parametro.equals("FAM")) {
			estado = gui.isSelected(2,2);
			gui.setEstadoGuiCombo(2,4,estado);
		} else if (parametro.equals("PLU")) {
			estado = gui.isSelected(2,3);
			gui.setEstadoGuiTextField(2,0,estado);
		} else if (parametro.equals("PARCIAL")) {
			// The partial and shift checks exclude each other: selecting one clears the other.
			if (gui.isSelected(2,4))
				gui.selectCheck(2,5,false);
		} else if (parametro.equals("TURNO")) {
			if (gui.isSelected(2,5))
				gui.selectCheck(2,4,false);
		} else if (parametro.equals("EQU2")) {
			estado = gui.isSelected(2,6);
			gui.setEstadoGuiCombo(2,6,estado);
		} else if (parametro.equals("VEN")) {
			estado = gui.isSelected(2,7);
			gui.setEstadoGuiCombo(2,7,estado);
		} else if (parametro.equals("MOV")) {
			estado = gui.isSelected(2,8);
			gui.setEstadoGuiCombo(2,10,estado);
		} else if (parametro.equals("PLU_MOV")) {
			estado = gui.isSelected(2,9);
			gui.setEstadoGuiTextField(2,1,estado);
		} else if (parametro.equals("OPER")) {
			estado = gui.isSelected(2,10);
			gui.setEstadoGuiCombo(2,11,estado);
		} else if (parametro.equals("PROV")) {
			estado = gui.isSelected(2,11);
			gui.setEstadoGuiCombo(2,12,estado);
		} else if (parametro.equals("CR_EQU")) { //equipo Cash Register
			estado = gui.isSelected(2,12);
			gui.setEstadoGuiCombo(2,15,estado);			
		}

	}
	
	static int cr_opcionSeleccionada = 0;
		
	
	/**
	 * Obtiene los totales de PLU, ofertas relacionadas y ofertas del día según el filtro seleccionado.
	 * @param idxOpcion Índice de la opción seleccionada
	 * @return Totales [cantidad plu, cantidad ofertas relacionadas, cantidad ofertas hoy]
	 */
	private static String[] obtenerTotales(int idxOpcion) {
		Object[] res;
		String[] tot  = {"0","0","0"};
		try {
			String query = "SELECT SUM(cantPLU), SUM(cantOfertasRel), SUM(cantOfertasHoy) FROM Totales ";
			// The filter is reset first so that an unknown idxOpcion queries every row of Totales.
			whereEstadisticas = "";
			String fechaHoy = Fechas.obtenerFecha("yyyy-MM-dd");
			// With -1, the stored range is used as is. Before any other option has run, both
			// bounds are empty strings.
			if (idxOpcion == -1)
				whereEstadisticas = "WHERE fecha >= '" + fechasEstadistidas[0] + "' AND fecha <= '"+fechasEstadistidas[1]+"'";
			else if (idxOpcion == 0)
				whereEstadisticas = "WHERE fecha = '"+fechaHoy+"'";
			else if (idxOpcion == 1) {
				Calendar hoy = Calendar.getInstance();
				// DAY_OF_WEEK counts from Sunday = 1, so going back dia_mes - 1 days lands on
				// Sunday. For example, Wednesday (4) goes back 3 days.
				int dia_mes = hoy.get(Calendar.DAY_OF_WEEK);
				hoy.add(Calendar.DAY_OF_YEAR, -(dia_mes-1));
				// This pattern must match the one passed to Fechas.obtenerFecha, because the
				// column is compared against text in yyyy-MM-dd form.
				String primerDiaSemana = new SimpleDateFormat("yyyy-MM-dd").format(hoy.getTime());
				whereEstadisticas = "WHERE fecha >= '" +primerDiaSemana+ "' AND fecha <= '"+fechaHoy+"'";
				fechasEstadistidas[0] = primerDiaSemana;
				fechasEstadistidas[1] = fechaHoy;
			} else if (idxOpcion == 2) {
				// substring(0,8) keeps "yyyy-MM-", and appending "01" gives the first day of the
				// current month.
				whereEstadisticas = "WHERE fecha >= '" +fechaHoy.substring(0,8)+ "01' AND fecha <= '"+fechaHoy+"'";
				fechasEstadistidas[0] = fechaHoy.substring(0,8)+"01";
				fechasEstadistidas[1] = fechaHoy;
			} else if (idxOpcion == 3) {
				String fechaMasAntigua = "2000-01-01";
				whereEstadisticas = "WHERE fecha >= '" +fechaMasAntigua+ "' AND fecha <= '"+fechaHoy+"'";
				fechasEstadistidas[0] = fechaMasAntigua;
				fechasEstadistidas[1] = fechaHoy;
			}
			query += whereEstadisticas;

			res = cx.obtenerFilaQuery(query,false);
			// SUM over no matching rows returns NULL, so in that case the totals stay at
			// "0","0","0".
			if (res != null && res[0] != null) {
				tot = UtlGeneral.convertirObjToString(res);
			}
			
			
		} catch (Exception e) {
			// Errors are printed only in console mode. The caller still receives the zero totals.
			if (ModeloDeDatos.consola)
				e.printStackTrace();
		}
		return tot;		
	}
	
	
	
	
}
