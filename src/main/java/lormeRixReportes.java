/*
 * Builds the report, statistics, stock and device-status screens and launches their Jasper
 * reports. Entry methods fill arrays for GuiGenerica: component type codes, parameter rows, combo
 * items, and callbacks named by class and method strings. Those callbacks read the form back by
 * index, build SQL filters, and pass a query with localized parameters to GuiJasperManager. For
 * statistics the order of calls matters: aceptarConsultarEstadisticas picks the period, then
 * obtenerTotales rewrites whereEstadisticas and fechasEstadistidas, which later reports extend or
 * read. PLU export settings live in a single EXPORTACIONREPORTEPLU row. Device status is requested
 * through JDataGate, which names mostrarEstado as its callback to decode fixed-position reply
 * lines.
 */
import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;

import Utilidades.Fechas;
import Utilidades.UtlGeneral;
import lormeRix.Idiomas;
import lormeRix.Ventana;
import Interfaces.GuiJasperManager;
import Interfaces.GuiMensajes;
import lormeRix.ModeloDeDatos;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import Comunicaciones.ComArchivo;
import lormeRix.Equipos;
import java.sql.SQLException;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Day;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import DataGate.JDataGate;
import lormeRix.JListenerGrafico;

/**
 * The annotation silences compiler warnings about static members reached through an instance
 * expression. Every member here is static and is called without an instance. Methods named in the
 * action strings ("lormeRixReportes" plus a method name) are tied to those strings, so renaming
 * one breaks the link unless every string naming it changes too. The cx database helper used
 * throughout is not declared in this class and is reached through lormeRix_2.
 */
@SuppressWarnings("static-access")
public class lormeRixReportes extends lormeRix_2{

	//variables
	static int opcionSeleccionada = -1;
	//variables de la clase
	static int idxLabelInfo = -1;
	/**
	 * Date condition shared between steps. aceptarConsultarEstadisticas first writes it as " AND
	 * fecha ..." text. obtenerTotales then replaces it with a full "WHERE fecha ..." clause, and
	 * aceptarEstadisticas appends the filters of the chosen tab. mostrarDetallePLU,
	 * mostrarConsultasPLU and mostrarEstadisticasAvanzadas insert it as their WHERE clause.
	 * Because the field is static, appended filters remain until obtenerTotales rebuilds it.
	 */
	static String whereEstadisticas = "";
	/**
	 * Start and end of the statistics period as yyyy-MM-dd text: index 0 is the first day, index 1
	 * the last. Reports receive them as FechaDesde and FechaHasta. mostrarEstadisticasAvanzadas
	 * and crearGrafico take the chart's first day and its day count from them, so both must hold
	 * valid dates before the advanced chart runs.
	 */
	static String fechasEstadistidas[] = {"", ""};
	/**
	 * Values for the fifth slot of each component parameter row handed to GuiGenerica. Rows built
	 * with si are shown enabled. Filter combos start with no and are switched on by the checkbox
	 * handlers, which is also how listarPLUs restores a saved filter. nv marks a group of rows in
	 * the statistics form.
	 */
	static String si = "0", no = "1", nv = "2";
	/**
	 * Set by aceptarConsultarEstadisticas: no when the chosen period is a single day (the today
	 * option, or equal start and end dates), otherwise si.
	 */
	static String estadoBtoAvanzada = si;
	/**
	 * Width and height in pixels of the image rendered from the advanced statistics chart.
	 */
	static int tamañoGrafico[] = {500, 300};
	//variables de idioma
	static int id = Idiomas.IDIOMA;
	//variables de debug
	static boolean debug = false;
	/**
	 * CONSTRUCTOR
	 */
	public lormeRixReportes() {
		super();
		// Static fields are initialized once, when the class loads, so each construction copies
		// Idiomas.IDIOMA again. A language changed after loading reaches these static methods only
		// once an instance is created. id indexes the language columns 0 to 2 of every text table
		// here.
		id = Idiomas.IDIOMA;
	}
	/**
	 * CAMPOS POR LOS QUE SE PUEDE ORDENAR EL LISTADO DE PLUS
	 */
	private static final String COMBO_ORDEN[][] = { { "número de PLU", "PLU number", "número da PLU" },
												    { "código de PLU", "PLU code", "código da PLU" },
													{ "nombre de PLU", "PLU name", "nome da PLU" },
												    { "departamento", "department", "departamento" } };
	/**
	 * RESPONSAVEL POR EXIBIR A FORMA DE ORDENAR A GRID DE PLUS
	 */
	private static final String COMBO_TIPO_ORDEN[][] = { { "Ascendente", "Ascending", "Ascendente" },
														{ "Descendente", "Descendent", "Descendente" } };
	/**
	 * FORMATOS DISPONIVEIS PARA A EXPORTAÇÃO
	 */
	private static final String COMBO_FORMATO_LISTADO[][] = { { "PDF", "PDF", "PDF" },
						  		{ "CSV", "CSV", "CSV" } };
	/**
	 * MONTA GUI
	 */
	public static void listarPLUs(String titulo) {
		//obtem la cantidad de items maxima para los paneles
		int[] cantidades = {cx.obtenerCantRegistros("Secciones"), cx.obtenerCantRegistros("Familias"),
							4, -1};
		// The third dimension of objRelacionados must fit the longest fixed combo list: all
		// sections, the families of one section, or the four sort fields. With 12 sections and 40
		// families the arrays get 40 positions. With fewer than four rows in both tables, the
		// fixed 4 still leaves room for the sort texts.
		int cantRegistros = UtlGeneral.obtenerMaximo(cantidades);
		//textos de la exportacion
		String textos_exp[][] = {{"Ruta de exportación", "Export directory", "Rota de exportação"},
						 {"Seleccionar", "Choose", "Selecione"}};
		//variables para valores por default
		String comboSeccionHab = no;
		// Both filter combos start disabled and switch to si only when the saved configuration
		// holds the matching filter, so the form reopens as it was last accepted.
		String comboFamiliaHab = no;
		//obtiene la configuración de exportación guardada (la crea si no existe)
		Object[] exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU;", false);
		// A null first column means there is no usable configuration row, so one is recreated
		// below and read again; the code after this block always finds a row. Columns are read by
		// position in the INSERT order: 1 section filter, 2 family filter, 3 sort column, 4
		// direction, 5 format, 6 export route.
		if(exportacionConfigurada[0] == null) {
			// Clearing first leaves exactly the one default row after the insert. The later UPDATE
			// statements, one keyed on ID 1 and one with no WHERE clause, therefore each touch a
			// single row.
			cx.eliminarSql("DELETE FROM EXPORTACIONREPORTEPLU;");
			// Defaults: no filters, sort by nroPLU ascending, PDF format and an empty route. An
			// empty route makes exportarListadoPLUs show its validation message until a folder is
			// chosen.
			cx.insertarSql("INSERT INTO EXPORTACIONREPORTEPLU(ID, FILTROSECCION, FILTROFAMILIA, CAMPOORDEN, TIPOORDEN, FORMATO, RUTAEXPORTACION) " +
						   "VALUES(1, '', '', 'nroPLU', 'ASC', 'PDF', '');", false);
			exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU;", false);
		}
		//Campo orden
		String ordenadoPor = "";
		// The stored sort column is one of the names aceptarListadoPLU writes: nroPLU, codPLU,
		// nomPLU or P.codSeccion. It is turned back into the localized combo text. The comparison
		// ignores case, and any other value leaves the sort combo with no preselected text.
		if(String.valueOf(exportacionConfigurada[3]).equalsIgnoreCase("nroplu"))
			ordenadoPor = COMBO_ORDEN[0][id];
		else if(String.valueOf(exportacionConfigurada[3]).equalsIgnoreCase("codplu"))
			ordenadoPor = COMBO_ORDEN[1][id];
		else if(String.valueOf(exportacionConfigurada[3]).equalsIgnoreCase("nomPLU"))
			ordenadoPor = COMBO_ORDEN[2][id];
		else if(String.valueOf(exportacionConfigurada[3]).equalsIgnoreCase("P.codSeccion"))
			ordenadoPor = COMBO_ORDEN[3][id];
		//orden ascendente/descendente
		String ordenadoDeForma = "";
		// Only the exact text DESC preselects descending. Any other stored value, including an
		// empty one, shows ascending.
		if(String.valueOf(exportacionConfigurada[4]).equals("DESC"))
			ordenadoDeForma = COMBO_TIPO_ORDEN[1][id];
		else
			ordenadoDeForma = COMBO_TIPO_ORDEN[0][id];
		//Sección
		String checkBoxSeccion = "false";
		String comboSeccionDesc = "";
		// A stored section filter is an SQL fragment such as "AND P.codSeccion = 5 ", produced by
		// aceptarListadoPLU. When one is present, the checkbox is ticked and the combo enabled.
		// The fragment is appended to a query on Secciones aliased as P, the alias the fragment
		// refers to, to recover the description to preselect.
		if(!String.valueOf(exportacionConfigurada[1]).equals("")) {
			checkBoxSeccion = "true";
			comboSeccionHab = si;
			Object[] descSeccion = cx.obtenerFilaQuery("SELECT P.dscSeccion FROM Secciones P WHERE 1 = 1 " 
								+ exportacionConfigurada[1], false);
			// The description is used only when the lookup returned a non-empty value. Otherwise
			// the combo has no preselected text, although the checkbox is still ticked.
			if(descSeccion[0] != null && !String.valueOf(descSeccion[0]).equals(""))
				comboSeccionDesc = String.valueOf(descSeccion[0]);
		}
		//Familia
		String checkBoxFamilia = "false";
		String comboFamiliaDesc = "";
		// Same handling for the family filter. Its fragment holds only the family code, for
		// example "AND P.codFamilia = 3 ". It runs against Familias aliased as P without a section
		// condition, so whichever row the query returns for that code supplies the description.
		if(!String.valueOf(exportacionConfigurada[2]).equals("")) {
			checkBoxFamilia = "true";
			comboFamiliaHab = si;
			Object[] descFamilia = cx.obtenerFilaQuery("SELECT P.dscFamilia FROM Familias P WHERE 1 = 1 " 
								+ exportacionConfigurada[2], false);
			if(descFamilia[0] != null && !String.valueOf(descFamilia[0]).equals(""))
				comboFamiliaDesc = String.valueOf(descFamilia[0]);
		}
		//Formato
		String formatoExp= "";
		// An empty stored format leaves the format combo without a preselected text.
		if(!String.valueOf(exportacionConfigurada[5]).equals(""))
			formatoExp = String.valueOf(exportacionConfigurada[5]);
		//Ruta exportación
		String rutaExportacion= "";
		// The route appears in the text area only when it is stored and non-empty.
		// exportarListadoPLUs refuses to run with an empty route.
		if(exportacionConfigurada[6] != null && !String.valueOf(exportacionConfigurada[6]).equals(""))
			rutaExportacion = String.valueOf(exportacionConfigurada[6]);
		//definiciones del objeto
		Object[][][] objRelacionados = new Object[5][1][cantRegistros];
		// Four sort choices. Their positions match the index mapping in aceptarListadoPLU: 0
		// nroPLU, 1 codPLU, 2 nomPLU, 3 P.codSeccion.
		objRelacionados[0][0][0] = COMBO_ORDEN[0][id];
		objRelacionados[0][0][1] = COMBO_ORDEN[1][id];
		objRelacionados[0][0][2] = COMBO_ORDEN[2][id];
		objRelacionados[0][0][3] = COMBO_ORDEN[3][id];
		// Position 1 is descending, matching the index test in aceptarListadoPLU.
		objRelacionados[1][0][0] = COMBO_TIPO_ORDEN[0][id];
		objRelacionados[1][0][1] = COMBO_TIPO_ORDEN[1][id];
		// The query result replaces the whole row, so this list is as long as the query returns,
		// not cantRegistros.
		objRelacionados[2][0] = cx.obtenerColumnaQuery("SELECT dscSeccion FROM Secciones ORDER BY dscSeccion", "Secciones", false, false);
		// The families listed at first belong to the first section in alphabetical order, the one
		// the section combo shows first. seleccionarSeccion reloads this list whenever the section
		// combo changes. Apostrophes are doubled so a description containing one stays inside the
		// SQL literal.
		objRelacionados[3][0] = cx.obtenerColumnaQuery("SELECT dscFamilia FROM Familias F INNER JOIN Secciones S ON F.codSeccion = S.codSeccion " + 
															"WHERE dscSeccion = '" + String.valueOf(objRelacionados[2][0][0]).replace("'", "''") + "' " +
															"ORDER BY dscFamilia", "Familias", false, false);
		// Format texts are the same in every language, and the chosen text itself (PDF or CSV) is
		// what aceptarListadoPLU stores. In the form built below, the section checkbox calls
		// seleccionarFiltroPLU "S", the section combo calls seleccionarSeccion "2", and the family
		// checkbox calls seleccionarFiltroPLU "F". The footer accept button calls
		// aceptarListadoPLU.
		objRelacionados[4][0][0] = COMBO_FORMATO_LISTADO[0][id];
		objRelacionados[4][0][1] = COMBO_FORMATO_LISTADO[1][id];
		//índice de los textos de la GUI
		int idxGui = 0;
		//tipos de objeto por panel (1 label, 6 txt-area, 7 combo, 12 check, 14 botón)
		int[][] tiposObjetos = { { 0 },
								{ 0 },
								//label, label, combo, label, combo
								{ 1, 1, 7, 1, 7,
								 //check, combo, check, combo
							 	 12, 7, 12, 7,
								 //label, combo
								 1, 7,
								 //label, txt-area, botón
								 1, 6, 14,
								 0 },
								{ 0 }
							};
		//nombres ítems tipo GUI panel
		String[][] nombresObjetos = { null,
									null,
									//panel formulario
									 { "label1", "label2", "combo1", "label3", "combo2", "check1", "combo3", "check2", "combo4", "label4", "combo5", "label5", "txtarea1", "btn1"},		
									null
								    };
		//parametros objetos
		String[][][] parametrosObjetos = {
						null,
						null,
						{ //datos primeiro form panel
							{"0", "0", "4", "1", si, Idiomas.TXT_REP[idxGui][0][id], null, "BOLD", null},
							//linha label , itens, colunas
							{"0", "1", "1", "1", si, Idiomas.TXT_REP[idxGui][1][id]},
							{"1", "1", "1", "1", si, ordenadoPor, Idiomas.TTT_REP[idxGui][0][id]},
							//linha label , itens, colunas
							{"2", "1", "1", "1", si, Idiomas.TXT_REP[idxGui][2][id]},
							{"3", "1", "1", "1", si, ordenadoDeForma, Idiomas.TTT_REP[idxGui][1][id]},
							//linha label , itens, colunas
							{"0", "2", "2", "1", si, Idiomas.TXT_REP[idxGui][3][id], checkBoxSeccion, Idiomas.TTT_REP[idxGui][2][id]},
							{"1", "2", "2", "1", comboSeccionHab, comboSeccionDesc, Idiomas.TTT_REP[idxGui][3][id]},
							//linha label , itens, colunas
							{"0", "3", "2", "1", comboFamiliaHab, Idiomas.TXT_REP[idxGui][4][id], checkBoxFamilia, Idiomas.TTT_REP[idxGui][4][id]},
							{"1", "3", "2", "1", comboFamiliaHab, comboFamiliaDesc, Idiomas.TTT_REP[idxGui][5][id]},
							//Label e Combo em uma linha
							{"0", "4", "1", "1", si, Idiomas.TXT_REP[idxGui][5][id]},
							{"1", "4", "1", "1", si, formatoExp, Idiomas.TTT_REP[idxGui][6][id]},
							//Label e text area para seleção local exportação
							{"0", "5", "1", "1", si, textos_exp[0][id]},
							{"0", "6", "1", "1", si, rutaExportacion, "2", "30", "TXTAREAROUTE"},
							{"1", "6", "1", "1", si, textos_exp[1][id],
							 "120", "25", "lormeRixReportes", "seleccionarDestinoExportarPLU", ""}
					  		},
						null
		};
		// Definición funciones check e combo box
		String[][][] acciones = {
			null,
			null,
			//panel formulario
			{
			   null,
			   null,
			   {"lormeRixReportes", "seleccionarFiltroPLU", "S"},
			   {"lormeRixReportes", "seleccionarSeccion", "2"},
			   {"lormeRixReportes", "seleccionarFiltroPLU", "F"},
			   null,
			   null,
			   null
			},
			null,
			//botones (aceptar y cancelar)
			{
			   {"lormeRixReportes", "aceptarListadoPLU", ""},
			   {"lormeRixMantenimiento", "cancelarGenerico", ""},
			   null
			}
		};
		//Contrução gui gerica
		String[] opcGen = {titulo,               //título ventana
							String.valueOf(3),  //número solapas
							"0",         //botón avanzada
							"1",
							"file:///" +
							UtlGeneral.PATH_SISTEMA +         //ruta archivo ayuda
							"/Ayuda/Ayuda_Listar_PLU_" + id + ".HTML"};
		//cria janela gui gerica
		new GuiGenerica(Ventana.frame,
						id,                 //idioma
						tiposObjetos,       //tipo de objeto
						nombresObjetos,   	//nombre de objeto
						parametrosObjetos,  //parámetro de objeto
						objRelacionados,    //objetos relacionados
						acciones,			//acciones
						opcGen,             //otras opciones
						true);              //estado edición
	}
	/**
	 * ACAO DO BOTÃO DE SELECIONAR ONDE VAI SER EXPORTADO O LISTADO
	 * @param gui
	 * @param solapa
	 */
	public static void seleccionarDestinoExportarPLU(GuiGenerica gui, String solapa) {
		// Callback of the route button in the PLU export form. It receives the form and the tab
		// text.
		GuiInterfaces selectorCarpeta = new GuiInterfaces();
		// The check below treats an empty result as a cancelled choice; in that case neither the
		// form nor the stored route changes.
		String dir = selectorCarpeta.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
		if(dir.length() <= 0)
			return;
		//caso tenha sido preenchido e tenha ruta valida marcar rota num Text área
		if(dir.length() > 0) {
			// Text area txtarea1 on panel 2 shows the chosen folder, so aceptarListadoPLU later
			// saves the same route with the other choices.
			gui.setTextGuiTextArea(2, "txtarea1", dir);
			// The route is also saved at once, so it persists even if the form is later cancelled.
			// The UPDATE has no WHERE clause and changes every row of the table, which the
			// default-row handling keeps at one. Apostrophes are doubled for the SQL literal.
			cx.insertarSql("UPDATE EXPORTACIONREPORTEPLU SET RUTAEXPORTACION = '" +  dir.replace("'", "''") + "'", false);
		}
	}
	/**
	 * HABILITAÇÃO E DESABILITAÇÃO DOS CAMPOS
	 * @param gui
	 * @param entidad
	 * @param parametro
	 */
	public static void seleccionarFiltroPLU(GuiGenerica gui, int entidad, String parametro) {
		// Action of the section checkbox. Checkbox indexes count checkboxes only (0 section, 1
		// family), and combo indexes count combos only (2 section, 3 family). These numbers must
		// follow any change to the form's component order.
		if(parametro.equals("S")) {
			// Ticking the section enables the section combo and the family checkbox; unticking
			// disables both.
			boolean estado = gui.isSelected(2, 0);
			gui.setEstadoGuiCombo(2, 2, estado);
			gui.setEstadoGuiCheckBox(2, 1, estado);
			// When the section is unticked while the family checkbox is still selected, the family
			// combo is disabled too, since estado is false here. Only the combo's enabled state
			// changes in this branch.
			if(!gui.isSelected(2, 0) && gui.isSelected(2, 1))
				gui.setEstadoGuiCombo(2, 3, estado);
		} else if(parametro.equals("F")) {
			// Action of the family checkbox: its tick alone enables or disables the family combo.
			boolean estado = gui.isSelected(2, 1);
			gui.setEstadoGuiCombo(2, 3, estado);
		}
	}
	/**
	 * LISTA FAMILIA RELACIONADA À SEÇÃO SELECIONADA EM FILTRO NA EXPORTAÇÃO DE PLUS
	 * @param gui
	 * @param entidad
	 * @param idxCombo
	 */
	public static void seleccionarSeccion(GuiGenerica gui, int entidad, String idxCombo) {
		// idxCombo is the section combo's index, passed as the action parameter: "2" in the PLU
		// and stock forms, "3" in the statistics form. The family combo must sit right after it,
		// at idx + 1.
		int idx = Integer.parseInt(idxCombo);
		// Items are removed before the query, so a section without families leaves an empty family
		// list instead of the previous section's families.
		gui.eliminarItemsCombo(2, idx + 1);
		//Obtem descripción de seção
		String dscSeccion = gui.getStringCombo(2, idx);
		// The families of the selected section are then found by joining on the section
		// description, with apostrophes doubled. They are ordered by name and loaded into the
		// combo at idx + 1.
		if(dscSeccion.length() == 0)
			dscSeccion = "";
		//Obtem valores de familia relacionados via query
		Object[] datos = cx.obtenerColumnaQuery("SELECT F.dscFamilia FROM Familias F INNER JOIN Secciones S ON F.codSeccion = S.codSeccion " + 
												"WHERE S.dscSeccion = '" + dscSeccion.replace("'", "''") + "' " +
												"ORDER BY F.dscFamilia", 
												"Familias", false, false);
		//llena items combo de familia
		gui.llenarItemsCombo(2, idx + 1, datos);
	}
	/**
	 * REALIZA EXPORTAÇÃO BASEADO NAS INFORMAÇÕES DA TELA
	 * @param gui
	 * @param entidad
	 * @param parametro
	 */
	public static void aceptarListadoPLU(GuiGenerica gui, int entidad, String parametro) {
		//garante que exista a configuração de exportação
		Object[] exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU", false);
		// Same default-row guard as in listarPLUs, so the UPDATE keyed on ID 1 below always has a
		// row to change.
		if(exportacionConfigurada[0] == null) {
			cx.eliminarSql("DELETE FROM EXPORTACIONREPORTEPLU;");
			cx.insertarSql("INSERT INTO EXPORTACIONREPORTEPLU(ID, FILTROSECCION, FILTROFAMILIA, CAMPOORDEN, TIPOORDEN, FORMATO, RUTAEXPORTACION) " +
						   "VALUES(1, '', '', 'nroPLU', 'ASC', 'PDF', '')", false);
			exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU", false);
		}
		//obtiene orden
		String orden = gui.getStringCombo(2, 0) + " (" + gui.getStringCombo(2, 1) + ")";
		Fechas.obtenerFecha();
		// The sort combo index becomes the column stored for the report: 0 keeps nroPLU, 1 codPLU,
		// 2 nomPLU, 3 P.codSeccion. listarPLUs maps these same names back to combo texts, so a new
		// sort choice needs entries in both places.
		String campoOrden = "nroPLU";
		switch(gui.getIndiceCombo(2, 0)) {
			case 0:  break;
			case 1:  campoOrden = "codPLU"; break;
			case 2:  campoOrden = "nomPLU"; break;
			case 3:  campoOrden = "P.codSeccion"; break;
		}
		// Direction index 1 means descending; anything else stays ASC.
		String tipoOrden = "ASC";
		if(gui.getIndiceCombo(2, 1) == 1)
			tipoOrden = "DESC";
		//Valida se existe filtro de seção ou família
		String filtroSeccion = "";
		// codSeccion defaults to "0", so a family filter chosen without a section filter looks the
		// family up under section 0.
		String codSeccion = "0";
		if(gui.isSelected(2, 0)) {
			// The section code is found from the description shown in combo 2. It becomes the
			// fragment "AND P.codSeccion = <code> ", which is stored and later appended to the
			// report query. A description with no match leaves null here, and the length call
			// below then throws.
			Object[] sec = cx.obtenerFilaQuery("SELECT codSeccion FROM Secciones " + 
											   "WHERE dscSeccion = '" + String.valueOf(gui.getStringCombo(2, 2)).replace("'", "''") + "'", false);
			codSeccion = (String)sec[0];
			if(codSeccion.length() > 0) {
				filtroSeccion = "AND P.codSeccion = " + codSeccion + " ";
				// The heading gains the label from Idiomas.LIBRE[47] followed by the code, after
				// the localized sort text.
				orden += ", " + Idiomas.LIBRE[47][id] + codSeccion;
			}
		}
		//filtro familia
		String filtroFamilia = "";
		// The family lookup is restricted to codSeccion, so with the section filter on, only a
		// family of that section can match. The fragment "AND P.codFamilia = <code> " is stored
		// only when a code is found.
		if(gui.isSelected(2, 1)) {
			Object[] fam = cx.obtenerFilaQuery("SELECT codFamilia FROM Familias " + 
		 			   "WHERE codSeccion = " + codSeccion + " AND " + 
					   "dscFamilia = '" + String.valueOf(gui.getStringCombo(2, 3)).replace("'", "''") + "'", false);
			if(fam[0] != null && ((String)fam[0]).length() > 0) {
				filtroFamilia = "AND P.codFamilia = " + fam[0] + " ";
				orden += ", " + Idiomas.LIBRE[48][id] + fam[0];
			}
		}
		//formato
		String formato = "PDF";
		// Format combo index 4. PDF is used when the combo gives null or empty text.
		String formatoElegido = gui.getStringCombo(2, 4);
		// Next, the choices are written to the configuration row WHERE ID = 1, and
		// exportarListadoPLUs is called; it reads that row again. The report therefore always
		// reflects what was saved, with the filters stored as SQL fragments rather than codes.
		if(formatoElegido != null && formatoElegido.length() > 0)
			formato = formatoElegido;
		//ruta archivo exportado
		String rutaExportacion = gui.getTextGuiTextArea(2, "txtarea1");
		//atualiza DB parametros
		cx.insertarSql("UPDATE EXPORTACIONREPORTEPLU SET FILTROSECCION = '" + filtroSeccion + "'," +
										  " FILTROFAMILIA = '" + filtroFamilia + "'," + 
										  " CAMPOORDEN = '" + campoOrden + "'," + 
										  " TIPOORDEN = '" + tipoOrden + "'," +
										  " FORMATO = '" + formato + "',"+
										  " RUTAEXPORTACION = '" + String.valueOf(rutaExportacion).replace("'", "''") + "' "+
										  "WHERE ID = 1", false);
		//exporta el listado
		exportarListadoPLUs(gui, false);
	}


    
    
    
    
    /**
     * Items of the stock-movement sort combo in the statistics form. aceptarEstadisticas maps
     * positions 0 to 3 to nroPLU, fecha, nroOperador and nroProveedor.
     */
    static private final String COMBO_ORDEN_5680[][] = {
        {"número de PLU", "PLU number", "número da PLU"},
        {"fecha", "date", "data"},
        {"operador", "operator", "operador"},
        {"proveedor", "supplier", "provedor"}
    };
    
    /**
     * Movement type texts, shown in the statistics form's type combo and in the report heading.
     * Position n stands for tpoMovimiento n + 1 in the Movimientos queries.
     */
    static private final String TPO_MOVIMIENTO[][] = {
        {"Ingreso", "Entrance", "Entrada"},
        {"Egreso", "Debit", "Saída"},
        {"Devolución", "Return", "Devolução"}
    };
    
    /**
     * Sort options of the report centraliser tab. Position 0 sorts by the code or number column of
     * the chosen report kind, position 1 by its name column.
     */
    static private final String COMBO_ORDEN_CR[][] = {
        {"Código o número", "Code or number", "Código ou número"},
        {"Nombre", "Name", "Nome"}
    };
    
    /**
     * Report kinds offered as radio options on the report centraliser tab. Their positions are the
     * option numbers 0 to 5 that aceptarEstadisticas branches on, so reordering them changes which
     * query runs.
     */
    static private final String REPORTES_CR[][] = {
        {"Departamentos", "Departments", "Departamentos"},
        {"PLU's", "PLU's", "PLU's"},
        {"Operadores/Cajeros", "Operators/Cashiers", "Operadores/Caixas"},
        {"Operadores/Cajeros por medio de pago", "Operators/Cashiers by payment method", "Operadores/Caixas por meio de pagamento"},
        {"Vendedores/Mozos", "Salesmen/Waiters", "Vendedores/ Garçons"},
        {"Vendedores/Mozos por medio de pago", "Salesmen/Waiters by payment method", "Vendedores/ Garçons por meio de pagamento"}
    };
    
    /**
     * Tooltips paired by position with REPORTES_CR. mostrarEstadisticas loads both into one slot:
     * texts in row 0, tooltips in row 1.
     */
    static private final String REPORTES_CR_TTT[][] = {
        {"Seleccione esta opción para listar ventas por departamento", "Select this option to list sales by department", "Selecione esta opção para listar vendas por departamento"},
        {"Seleccione esta opción para listar ventas por PLU's", "Select this option to list sales by PLU's", "Selecione esta opção para listar vendas por PLU's"},
        {"Seleccione esta opción para listar ventas por operadores/cajeros", "Select this option to list sales by operators/cashiers", "Selecione esta opção para listar vendas por operadores/caixas"},
        {"Seleccione esta opción para listar ventas por operadores/cajeros por medio de pago", "Select this option to list sales by operators/cashiers by payment method", "Selecione esta opção para listar vendas por operadores/caixas por meio de pagamento"},
        {"Seleccione esta opción para listar ventas por vendedores/mozos", "Select this option to list sales by salesmen/waiters", "Selecione esta opção para listar vendas por vendedores/garçons"},
        {"Seleccione esta opción para listar ventas por vendedores/mozos por medio de pago", "Select this option to list sales by salesmen/waiters by payment method", "Selecione esta opção para listar vendas por vendedores/garçons por meio de pagamento"}
    };
    
    /**
     * Items of the POS tab's sort combo, loaded into slot 17 of the statistics form.
     */
    static private final String COMBO_ORDEN_POS[][] = {
        {"Fecha/Hora", "Datetime", "Data/Hora"},
        {"Vendedor", "Salesman", "Vendedor"},
        {"Monto total", "Total ammount", "Montante total"}
    };

    
    
    /**
     * Produces the PLU list from the saved configuration row only, never from the form, so it can
     * run with gui null. The flag reaches the report as the Temporizador parameter. With no export
     * route stored, it shows validation message 52 and produces nothing.
     */
    public static void exportarListadoPLUs (GuiGenerica gui, boolean esDeTemporizador)
    {
        String codSeccion = "";
        
        // Recreates the default configuration row when it is missing, as the other PLU export
        // methods do.
        Object exportacionConfigurada[] = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU", false);
        // Si la tabla está vacía, ingreso un registro por defecto
        if (exportacionConfigurada[0] == null)
        {
            cx.eliminarSql("DELETE FROM EXPORTACIONREPORTEPLU;");
            cx.insertarSql("INSERT INTO EXPORTACIONREPORTEPLU(ID, FILTROSECCION, FILTROFAMILIA, CAMPOORDEN, TIPOORDEN, FORMATO, RUTAEXPORTACION) VALUES(1, '', '', 'nroPLU', 'ASC', 'PDF', '');", false);
            exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU;", false);
        }
        
        // Columns by position, as inserted: 1 and 2 are the stored filter fragments, 3 the sort
        // column, 4 the direction, 5 the format, 6 the route.
        String filtroSeccion = String.valueOf(exportacionConfigurada[1]);
        String filtroFamilia = String.valueOf(exportacionConfigurada[2]);
        String campoOrden = String.valueOf(exportacionConfigurada[3]);
        String tipoOrden = String.valueOf(exportacionConfigurada[4]);
        String formato = String.valueOf(exportacionConfigurada[5]);
        String rutaExportacion = String.valueOf(exportacionConfigurada[6]);

        // The route is required. It is passed to the report as the Ruta parameter, together with
        // the Formato text.
        if (rutaExportacion != null && !rutaExportacion.equals(""))
        {
            String fecha = Fechas.obtenerFecha();
            // The heading uses the raw stored column and direction, for example "nomPLU (DESC)",
            // unlike the localized text built in aceptarListadoPLU.
            String orden = (campoOrden + " (" + tipoOrden + ")");

            if (filtroSeccion != null && !filtroSeccion.equals(""))
            {
                // The stored section fragment is run against Secciones aliased as P to recover the
                // code for the heading. Only the heading uses that code; the fragment itself goes
                // into the main query unchanged.
                Object sec[] = cx.obtenerFilaQuery("SELECT P.codSeccion FROM Secciones P WHERE 1 = 1 " + filtroSeccion, false);
                codSeccion = (String) sec[0];
                if (codSeccion != null && codSeccion.length() > 0) orden += (", " + Idiomas.LIBRE[47][id] + codSeccion);
            }
            if (filtroFamilia != null && !filtroFamilia.equals(""))
            {
                // The family fragment is combined with the section code found above to recover the
                // family code for the heading.
                Object fam[] = cx.obtenerFilaQuery("SELECT P.codFamilia FROM Familias P WHERE codSeccion = " + codSeccion + filtroFamilia, false);
                if (fam[0] != null && ((String) fam[0]).length() > 0) orden += (", " + Idiomas.LIBRE[48][id] + fam[0]);
            }

            // The stored fragments are inserted verbatim after "WHERE nroPLU > 0 " and end with a
            // space, so a full clause reads e.g. "WHERE nroPLU > 0 AND P.codSeccion = 5 ORDER BY
            // nomPLU DESC". The inner join drops PLUs whose section row is missing. The left join
            // keeps PLUs without a family.
            String query =  "SELECT nroPLU, codPLU, nomPLU, P.codSeccion, dscSeccion, P.codFamilia, dscFamilia, tpoPLU, vencimiento, precio, precioAlt " +
                            "FROM PLUs P " +
                            "INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
                            "LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " +
                            "WHERE nroPLU > 0 " + filtroSeccion + filtroFamilia +
                            "ORDER BY " + campoOrden + " " + tipoOrden;
                            
            // parametros para el reporte
            String valor[][] ={
                {"Titulo", "Listado de PLU´s", "PLU´s list", "Lista de PLU's"},
                {"Ordenado", ("Ordenado por " + orden), ("Order by " + orden), ("Por ordem de") + orden},
                {"Fecha", ("Fecha del listado: " + fecha), ("Listing date: ") + fecha, ("Data da listagem") + fecha},
                {"Numero", "Número", "Number", "Número"},
                {"Codigo", "Código", "Code", "Código"},
                {"Nombre", "Nombre", "Name", "Nome"},
                {"Seccion", "Departamento", "Department", "Departamento"},
                {"Familia", "Familia", "Family", "Família"},
                {"Tipo", "Tipo", "Type", "Tipo"},
                {"Validez", "Validez", "Validity", "Validade"},
                {"Precio1", "Precio", "Price", "Preço "},
                {"Precio2", "2°Precio", "2°Price", "2° Preço"},
                {"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), String.valueOf(ModeloDeDatos.cantDecimalesMoneda), String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},
                {"Pagina",  ("<" + fecha + "> Página"), ("<" + fecha + "> Page"), ("<" + fecha + "> Página")},
                {"De", "de", "of", "de"},
                {"Formato", ("Formato " + formato), ("Format " + formato), ("Formato " + formato)},
                {"Ruta", rutaExportacion, rutaExportacion, rutaExportacion},
                {"Temporizador", (esDeTemporizador ? "true" : "false"), (esDeTemporizador ? "true" : "false"), (esDeTemporizador ? "true" : "false")}
            };

            try {
                // Each valor row holds a parameter name followed by its text in the three
                // languages, so column id + 1 picks the current language: with id 1, valor[0][2]
                // is "PLU´s list". A report failure is only printed, and the form is still closed
                // below.
                new GuiJasperManager(Ventana.frame, cx, valor[0][id + 1], id, (UtlGeneral.PATH_SISTEMA + "/Reportes/ListadoPLU.jasper"), valor, id, query);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A form exists only when this runs from aceptarListadoPLU; a null gui is skipped.
            if (gui != null) gui.dispose();
        }
        else
        {
            // Runs when the stored route is empty; nothing is exported.
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, Idiomas.VALIDAR[52][id], null);
        }
    
    }

    public static void consultarEstadisticas (String titulo, String tpoEstadistica)
    {
        // Unless vend_flotantes_Report is set, the user is first asked whether to fetch statistics
        // from the equipment. Otherwise the period window opens directly.
        if (!ModeloDeDatos.vend_flotantes_Report) {
            String pregunta[] = {"Desea obtener las estadísticas de los equipos primero?", "Do you wish to obtain equipment statistics first?", "Quer obter primeiro as estatísticas de os equipamentos?"};
            GuiInterfaces.hacerPregunta(Ventana.frame, id, pregunta[id]);
            if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI) {
                // Indico el método a invocar cuando lleguen las estadísticas de los equipos
                lormeRixComunicacion.claseAejecutar = "lormeRixReportes";
                // On yes, the class and method to call back once the data arrives are stored in
                // lormeRixComunicacion's static fields before the request is made. Setting them
                // after the request could leave the callback unset.
                lormeRixComunicacion.metodoAejecutar = "instanciarEstadisticas";
                lormeRixComunicacion.obtenerEstadisticas(titulo);
                // Si es Demostración, debo controlar las transmisiones realizadas...
                if (!ModeloDeDatos.sistemaRegistrado && (ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)) {
                    // The transmission counter grows only on an unregistered system still below
                    // CANT_MAX_TX.
                    ModeloDeDatos.incrementarCantidadTransmisiones(cx);
                }
            } else {
                // On no, the period chooser opens at once with whatever statistics are already
                // stored.
                instanciarEstadisticas(titulo);
            }
        } else {
            instanciarEstadisticas(titulo);
        }
    }

    public static void instanciarEstadisticas(String titulo)
    {
        // idxGui 1 selects the block of Idiomas.TXT_REP and TTT_REP texts for the statistics
        // screens; mostrarEstadisticas and aceptarConsultarEstadisticas use the same block.
        final int idxGui = 1;
        // Pareo cada texto con su ttt
        final Object objRelacionados[][][] = new Object[1][2][4];
        objRelacionados[0][0][0] = Idiomas.TXT_REP[idxGui][3][id]; objRelacionados[0][0][1] = Idiomas.TXT_REP[idxGui][4][id]; objRelacionados[0][0][2] = Idiomas.TXT_REP[idxGui][5][id]; objRelacionados[0][0][3] = Idiomas.TXT_REP[idxGui][6][id];
        objRelacionados[0][1][0] = Idiomas.TTT_REP[idxGui][0][id]; objRelacionados[0][1][1] = Idiomas.TTT_REP[idxGui][1][id]; objRelacionados[0][1][2] = Idiomas.TTT_REP[idxGui][2][id]; objRelacionados[0][1][3] = Idiomas.TTT_REP[idxGui][3][id];
        
        // One type code per component of panel 2, in the order of the rows in parObj. Each list
        // ends with 0, and {0} marks a panel with no components.
        final int tiposGui[][] = {
            {0}, // txt
            {0}, // ttt
            {19, 20, 1, 17, 20, 1, 1, 21, 1, 21, 0}, // Celdas
            {0}, // Acciones
        };
        
        // The first four strings place each component (column, row and the cells it spans), the
        // fifth is the state value and the sixth its text. The two calendar rows add the
        // dd/MM/yyyy format and a tooltip.
        final String parObj[][][] = {
            null, // txt
            null, // ttt
            {{"0", "0", "1", "1", si, "0"},   // tabla
             {"0", "0", "1", "1", si, Idiomas.TXT_REP[idxGui][0][id], "2"},    
             {"0", "0", "2", "1", si, Idiomas.TXT_REP[idxGui][2][id], null, "BOLD", null},
             {"1", "1", "2", "1", si, "0"},   // opciones
             {"0", "0", "1", "1", si, Idiomas.TXT_REP[idxGui][1][id], "3"},    // radios
             {"0", "0", "2", "1", si, Idiomas.TXT_REP[idxGui][12][id], null, "BOLD", null},
             {"0", "1", "1", "1", si, Idiomas.TXT_REP[idxGui][13][id]},
             {"1", "1", "1", "1", si, "", "dd/MM/yyyy", Idiomas.TTT_REP[idxGui][4][id]},
             {"0", "2", "1", "1", si, Idiomas.TXT_REP[idxGui][14][id]},
             {"1", "2", "1", "1", si, "", "dd/MM/yyyy", Idiomas.TTT_REP[idxGui][5][id]},
            },
            null, // Acciones
        };
        
        // Panel 2 gets ten empty action rows. Slot 4 holds the footer buttons: accept calls
        // aceptarConsultarEstadisticas, cancel calls lormeRixMantenimiento.cancelarGenerico.
        String acciones[][][] = {
            null, // txt
            null, // ttt
            new String[10][], 
            null, 
            {   {"lormeRixReportes", "aceptarConsultarEstadisticas", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            }
        };

        // Window options, as named in listarPLUs: title, tab count, advanced button, a fourth
        // flag, and the help page URL for the current language.
        String opcGen [] = {titulo, String.valueOf(3), "0", "1", ("file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ConsultarEstadisticas_" + id + ".html")};

        // This overload receives no component-name array; the last argument, false, is the editing
        // state.
        new GuiGenerica(Ventana.frame, id, tiposGui, parObj, objRelacionados, acciones, opcGen, false);
    }
    
    public static void aceptarConsultarEstadisticas (GuiGenerica gui, int entidad, String tpoEstadistica)
    {
        // Set to false only when the date-range tab has a missing or unreadable date. In that case
        // the validation message appears instead of the statistics form.
        boolean continua = true;
        // Sub-tab 0 holds the radio options, and the selected radio index becomes
        // opcionSeleccionada.
        if (gui.obtenerSolapaSeleccionada(2, 0) == 0)
        {
            opcionSeleccionada = gui.obtenerOpcionSeleccionada(2, 0);
        }
        else if (gui.obtenerSolapaSeleccionada(2, 0) == 1)
        {
            try {
                // -1 marks a range chosen by dates. The calendars are read as yyyy-MM-dd so that
                // text comparison in SQL orders them as dates.
                opcionSeleccionada = -1;
                fechasEstadistidas[0] = gui.getTextGuiTextFieldCalendario(2, 0, "yyyy-MM-dd");
                fechasEstadistidas[1] = gui.getTextGuiTextFieldCalendario(2, 1, "yyyy-MM-dd");
                // An empty date, or an exception while reading either calendar, sets continua to
                // false, which leads to the validation message instead of the statistics window.
                continua = (fechasEstadistidas[0].length() > 0) && (fechasEstadistidas[1].length() > 0);
            } catch (Exception e) {
                continua = false;
            }
        }

        // Rebuilt from scratch on every accept, so nothing from an earlier period survives here.
        whereEstadisticas = "";
        String fechaHoy = UtlGeneral.obtenerFecha("yyyy-MM-dd");

        // Both ends of a date range are inclusive. Since both sides are yyyy-MM-dd text, string
        // comparison matches date order.
        if (opcionSeleccionada == -1)
        {
            whereEstadisticas = (" AND fecha >= '" + fechasEstadistidas[0] + "' AND fecha <= '" + fechasEstadistidas[1] + "'");
        }
        else
        {
            if (opcionSeleccionada == 0) {
                // Option 0 compares with today's date only.
                whereEstadisticas = " AND fecha = '" + fechaHoy + "'";
            }
            else if (opcionSeleccionada == 1) {
                // Option 1, the current week. Subtracting DAY_OF_WEEK days lands on the Saturday
                // before the week starts: on a Wednesday (4) it goes back four days, and "fecha >"
                // that Saturday begins the range on Sunday. On a Sunday (1) it goes back one day,
                // so the range is that Sunday alone.
                Calendar hoy = Calendar.getInstance();
                // Fecha completa del día anterior al inicio de la semana
                hoy.add(Calendar.DAY_OF_MONTH, -hoy.get(Calendar.DAY_OF_WEEK));
                String primerDiaSemana = new SimpleDateFormat("yyyy-MM-dd").format(hoy.getTime());
                whereEstadisticas = " AND fecha > '" + primerDiaSemana + "' AND fecha <= '" + fechaHoy + "'";
                // The stored start is the Saturday itself; obtenerTotales later recomputes the
                // week and stores the Sunday instead.
                fechasEstadistidas[0] = primerDiaSemana;
                fechasEstadistidas[1] = fechaHoy;
            }
            else if (opcionSeleccionada == 2) {
                // Option 2, the current month. The first eight characters of yyyy-MM-dd are
                // "yyyy-MM-", so appending "01" gives the first day of this month.
                whereEstadisticas = " AND fecha >= '" + fechaHoy.substring(0, 8) + "01' AND fecha <= '" + fechaHoy + "'";
                fechasEstadistidas[0] = (fechaHoy.substring(0, 8) + "01");
                fechasEstadistidas[1] = fechaHoy;
            }
            else if (opcionSeleccionada == 3) {
                // Option 3, all data: a fixed earliest date as lower bound, up to today.
                String fechaMasAntigua = "2000-01-01";
                whereEstadisticas = " AND fecha >= '" + fechaMasAntigua + "' AND fecha <= '" + fechaHoy + "'";
                fechasEstadistidas[0] = fechaMasAntigua;
                fechasEstadistidas[1] = fechaHoy;
            }
        }

        // Only a complete choice continues to the statistics form.
        if (continua) {
            // Estado del botón de consulta avanzada según la opción o el rango elegido
            estadoBtoAvanzada = si;
            // A single day, whether the today option or equal start and end dates, sets the
            // advanced-button state to no. The calendars are read again here with the same
            // pattern.
            if (    (gui.obtenerSolapaSeleccionada(2, 0) == 0 && opcionSeleccionada == 0) ||
                    (gui.obtenerSolapaSeleccionada(2, 0) == 1 && gui.getTextGuiTextFieldCalendario(2, 0, "yyyy-MM-dd").equals(gui.getTextGuiTextFieldCalendario(2, 1, "yyyy-MM-dd"))) ) {
                estadoBtoAvanzada = no;
            }

            final int idxGui = 1;
            // Option k uses text 8 + k of the statistics block, so options 0 to 3 read texts 8 to
            // 11. For a date range the index is 7, but that label is built from texts 15 and 16
            // instead. idxLabelInfo is also passed to the statistics form as the turn-closing
            // button's parameter.
            idxLabelInfo = 8 + opcionSeleccionada;
            String labelInfo = "";
            // Genero un texto para la ventana de estadísticas dependiendo de la opción seleccionada
            if (gui.obtenerSolapaSeleccionada(2, 0) == 0) {
                labelInfo = Idiomas.TXT_REP[idxGui][idxLabelInfo][id];
            } else if (gui.obtenerSolapaSeleccionada(2, 0) == 1) {
                // Range label: text 15, start date, text 16, end date, then " ::".
                labelInfo = Idiomas.TXT_REP[idxGui][15][id] + fechasEstadistidas[0] + Idiomas.TXT_REP[idxGui][16][id] + fechasEstadistidas[1] + " ::";
            }
            // Llamo a la ventana de estadísticas generando las consultas
            mostrarEstadisticas(Idiomas.TXT_REP[idxGui][7][id], labelInfo);
        } else {
            // Shown when a date was missing or reading a calendar failed.
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[15][Idiomas.IDIOMA], null);
        }
    }


	

	
	
	
	
	
	
	
	
	/**
	 * Muestra el formulario de consulta de estadísticas
	 * @param titulo Título de la gui
	 * @param labelInfo Label vinculado a la gui
	 */
	public static void mostrarEstadisticas(String titulo, String labelInfo) {
		
		// Row counts of the tables whose names fill combos, plus the fixed list lengths; the
		// largest sizes the item arrays.
		int[] cantidades = new int[7];
		int cantRegistros;

		cantidades[0] = cx.obtenerCantRegistros("Secciones");
		cantidades[1] = cx.obtenerCantRegistros("Familias");
		cantidades[2] = cx.obtenerCantRegistros("Operadores");
		cantidades[3] = cx.obtenerCantRegistros("Proveedores");
		cantidades[4] = REPORTES_CR.length;
		cantidades[5] = COMBO_FORMATO_LISTADO.length;
		cantidades[6] = -1;
		// REPORTES_CR's six entries guarantee at least six positions, enough for the four movement
		// sort texts. Lists loaded from Equipos and Vendedores replace their whole row, so their
		// length does not depend on this size.
		cantRegistros = UtlGeneral.obtenerMaximo(cantidades);
		try {

			// Nineteen combo and radio slots, in the order those components appear in the form.
			// Each has row 0 for items and row 1 for tooltips; only the report kinds in slot 16
			// use row 1.
			Object objRelacionados[][][] = new Object[19][2][cantRegistros];
			// Only two sort choices, PLU number and PLU name. aceptarEstadisticas maps combo index
			// 1 to nomPLU and every other index to nroPLU.
			objRelacionados[0][0][0] = COMBO_ORDEN[0][id];
			objRelacionados[0][0][1] = COMBO_ORDEN[2][id];
			objRelacionados[1][0][0] = COMBO_TIPO_ORDEN[0][id];
			objRelacionados[1][0][1] = COMBO_TIPO_ORDEN[1][id];
			// Equipment offered in the statistics tab is limited to the model codes listed in this
			// query, ordered by description.
			objRelacionados[2][0] = cx.obtenerColumnaQuery("SELECT dscEquipo FROM Equipos WHERE modelo = '4000' OR modelo = '4000VB' OR modelo = 'RPRO' OR modelo = '4000LED' OR modelo = '4000LCD' OR modelo = '3300P' OR modelo = '3300PPI' OR modelo = '3300PPIT' OR modelo = '3300ECO' OR modelo = 'AUNB30P' OR modelo = 'AUNEV30P' OR modelo = 'AUDEB15B' ORDER BY dscEquipo","Equipos",false,false);
			// Sections linked to the first listed equipment through SecEquipos, then the families
			// of the first such section. seleccionarSeccion replaces the family list whenever the
			// section changes.
			objRelacionados[3][0] = cx.obtenerColumnaQuery("SELECT dscSeccion FROM Secciones S INNER JOIN SecEquipos Q ON S.codSeccion = Q.codSeccion INNER JOIN Equipos E ON Q.nroEquipo = E.nroEquipo WHERE E.dscEquipo = '"+String.valueOf(objRelacionados[2][0][0]).replace("'", "''")+"' ORDER BY dscSeccion","Secciones",false,false);
			objRelacionados[4][0] = cx.obtenerColumnaQuery("SELECT dscFamilia FROM Familias F INNER JOIN Secciones S ON F.codSeccion = S.codSeccion WHERE dscSeccion = '"+String.valueOf(objRelacionados[3][0][0]).replace("'", "''")+"' ORDER BY dscFamilia","Familias",false,false);
			objRelacionados[5][0][0] = COMBO_FORMATO_LISTADO[0][id];
			objRelacionados[5][0][1] = COMBO_FORMATO_LISTADO[1][id];
			// Slot 6 holds the same array object as slot 2, so both equipment combos list the same
			// equipment.
			objRelacionados[6][0] = objRelacionados[2][0];
			objRelacionados[7][0] = cx.obtenerColumnaQuery("SELECT nomVendedor FROM Vendedores ORDER BY nomVendedor","Vendedores",false,false);
			// Movement sort texts; the positions match the column mapping in aceptarEstadisticas'
			// movements branch.
			objRelacionados[8][0][0] = COMBO_ORDEN_5680[0][id];
			objRelacionados[8][0][1] = COMBO_ORDEN_5680[1][id];
			objRelacionados[8][0][2] = COMBO_ORDEN_5680[2][id];
			objRelacionados[8][0][3] = COMBO_ORDEN_5680[3][id];
			// The movement tab's direction combo reuses the ascending and descending items of slot
			// 1.
			objRelacionados[9][0] = objRelacionados[1][0];
			// Movement types at positions 0 to 2, read back by index in the movements tab.
			objRelacionados[10][0][0] = TPO_MOVIMIENTO[0][id];
			objRelacionados[10][0][1] = TPO_MOVIMIENTO[1][id];
			objRelacionados[10][0][2] = TPO_MOVIMIENTO[2][id];
			// Operator and supplier names fill the movement filter combos. aceptarEstadisticas
			// maps a selected name back to its number with a parameterized query.
			objRelacionados[11][0] = cx.obtenerColumnaQuery("SELECT nomOperador FROM Operadores ORDER BY nomOperador","Operadores",false,false);
			objRelacionados[12][0] = cx.obtenerColumnaQuery("SELECT nomProveedor FROM Proveedores ORDER BY nomProveedor","Proveedores",false,false);
			//tab'Cajero'
			for (int i=0; i < COMBO_ORDEN_CR.length; i++) {
				// Report centraliser sort texts, slot 13.
				objRelacionados[13][0][i] = COMBO_ORDEN_CR[i][id];
			}
			for (int i=0; i < COMBO_TIPO_ORDEN.length; i++) {
				objRelacionados[14][0][i] = COMBO_TIPO_ORDEN[i][id];
			}
			// The report centraliser's equipment list contains only equipment of the two models in
			// this query.
			objRelacionados[15][0] = cx.obtenerColumnaQuery("SELECT dscEquipo FROM Equipos WHERE modelo = '6000' OR modelo = '6000B' ORDER BY dscEquipo","Equipos",false,false);
			
			for (int i=0; i < REPORTES_CR.length; i++) {
				// Report kinds become radio options, with their tooltips in row 1. Their positions
				// are the option numbers aceptarEstadisticas branches on.
				objRelacionados[16][0][i] = REPORTES_CR[i][id];
				objRelacionados[16][1][i] = REPORTES_CR_TTT[i][id];
			}
			for (int i=0; i < COMBO_ORDEN_POS.length; i++) {
				// POS sort texts (slot 17) and direction texts (slot 18).
				objRelacionados[17][0][i] = COMBO_ORDEN_POS[i][id];
			}
			for (int i=0; i < COMBO_TIPO_ORDEN.length; i++) {
				objRelacionados[18][0][i] = COMBO_TIPO_ORDEN[i][id];
			}
			// Called for its side effects. It rebuilds whereEstadisticas as a "WHERE fecha ..."
			// clause for opcionSeleccionada and fills fechasEstadistidas for options 1 to 3; the
			// returned totals are not used here. Every query in aceptarEstadisticas appends " AND
			// ..." text to that clause, so this call must come before the form is accepted.
			obtenerTotales(opcionSeleccionada);

			int idxGui = 1, idxGuiCR = idxGui +10, idxGuiPOS = idxGui+11;

			// Tipos de componente por pestaña; solo la pestaña 2 tiene contenido
			int obj[][] = { {0},{0},{1,1,19,20,1,1,7,1,7,12,7,12,7,12,7,7,12,3,12,12,14,20,12,7,12,7,0},{0} };
	  		// One row per component of panel 2, in the order of the type codes in obj. The first
	  		// label shows labelInfo, and filter checkboxes start unticked with their combos
	  		// disabled (no). Rows marked nv include the PLU field and the turn-closing button,
	  		// which calls cerrarTurno with idxLabelInfo as its parameter.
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
			
			// Panel 2 actions line up with its components. Each filter checkbox calls
			// seleccionarFiltroEstadistica with a code naming the filter. The section combo calls
			// seleccionarSeccion with "3", so the family combo at index 4 is reloaded. The footer
			// accept button passes labelInfo on to aceptarEstadisticas for the report headings.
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
		
			
			String[] opcGen = {titulo,"3", "0", "1",  "file:///"+UtlGeneral.PATH_SISTEMA+"/Ayuda/Ayuda_Estadisticas_"+id+".HTML",};

			// Overload without the editing-state argument.
			new GuiGenerica(Ventana.frame, id, obj, parametros, objRelacionados, acciones, opcGen);
		} catch (Exception e) {
			// Any exception while building the form is only printed; no window appears.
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
		// Action of every filter checkbox in the statistics form; the parameter names the
		// checkbox. Checkbox and combo indexes are counted separately, so a checkbox may switch a
		// combo with a different number: checkbox 8, for example, switches combo 10.
		boolean estado;
		
		if (parametro.equals("EQU")){
			// EQU: checkbox 0 switches the equipment combo 2.
			estado = gui.isSelected(2,0);
			gui.setEstadoGuiCombo(2,2,estado);
		} else if (parametro.equals("SEC")) {
			// SEC: checkbox 1 switches the section combo 3 and the family checkbox 2.
			estado = gui.isSelected(2,1);
			gui.setEstadoGuiCombo(2,3,estado);
			gui.setEstadoGuiCheckBox(2,2,estado);
		} else if (parametro.equals("FAM")) {
			// FAM: checkbox 2 switches the family combo 4.
			estado = gui.isSelected(2,2);
			gui.setEstadoGuiCombo(2,4,estado);
		} else if (parametro.equals("PLU")) {
			// PLU: checkbox 3 switches text field 0.
			estado = gui.isSelected(2,3);
			gui.setEstadoGuiTextField(2,0,estado);
		} else if (parametro.equals("PARCIAL")) {
			// PARCIAL and TURNO exclude each other: ticking one unticks the other, while unticking
			// changes nothing. aceptarEstadisticas reads checkbox 4 for partial totals and
			// checkbox 5 for totals by turn.
			if (gui.isSelected(2,4))
				gui.selectCheck(2,5,false);
		} else if (parametro.equals("TURNO")) {
			if (gui.isSelected(2,5))
				gui.selectCheck(2,4,false);
		} else if (parametro.equals("EQU2")) {
			// EQU2 and VEN: salesman tab checkboxes 6 and 7 switch combos 6 and 7.
			estado = gui.isSelected(2,6);
			gui.setEstadoGuiCombo(2,6,estado);
		} else if (parametro.equals("VEN")) {
			estado = gui.isSelected(2,7);
			gui.setEstadoGuiCombo(2,7,estado);
		} else if (parametro.equals("MOV")) {
			// MOV: checkbox 8 switches the movement type combo 10. PLU_MOV, below, switches text
			// field 1.
			estado = gui.isSelected(2,8);
			gui.setEstadoGuiCombo(2,10,estado);
		} else if (parametro.equals("PLU_MOV")) {
			estado = gui.isSelected(2,9);
			gui.setEstadoGuiTextField(2,1,estado);
		} else if (parametro.equals("OPER")) {
			// OPER and PROV: checkboxes 10 and 11 switch the operator and supplier combos 11 and
			// 12.
			estado = gui.isSelected(2,10);
			gui.setEstadoGuiCombo(2,11,estado);
		} else if (parametro.equals("PROV")) {
			estado = gui.isSelected(2,11);
			gui.setEstadoGuiCombo(2,12,estado);
		} else if (parametro.equals("CR_EQU")) { //equipo Cash Register
			// CR_EQU: checkbox 12 switches combo 15.
			estado = gui.isSelected(2,12);
			gui.setEstadoGuiCombo(2,15,estado);			
		}

	}
	
	/**
	 * Option selected on the report centraliser or POS tab at the last accept, stored by
	 * aceptarEstadisticas.
	 */
	static int cr_opcionSeleccionada = 0;
		
	
	/**
	 * Obtiene los totales de PLU, ofertas relacionadas y ofertas del día según el filtro seleccionado.
	 * @param idxOpcion Índice de la opción seleccionada
	 * @return Totales [cantidad plu, cantidad ofertas relacionadas, cantidad ofertas hoy]
	 */
	private static String[] obtenerTotales(int idxOpcion) {
		Object[] res;
		// Returned unchanged, all "0", when the query fails or its first sum is null. SQL SUM
		// gives null when no row falls in the period.
		String[] tot  = {"0","0","0"};
		try {
			String query = "SELECT SUM(cantPLU), SUM(cantOfertasRel), SUM(cantOfertasHoy) FROM Totales ";
			// Cleared first, so an option outside -1 to 3 leaves the query without a WHERE clause
			// and whereEstadisticas empty.
			whereEstadisticas = "";
			String fechaHoy = Fechas.obtenerFecha("yyyy-MM-dd");
			// Option -1 reads the dates already stored by aceptarConsultarEstadisticas.
			if (idxOpcion == -1)
				whereEstadisticas = "WHERE fecha >= '" + fechasEstadistidas[0] + "' AND fecha <= '"+fechasEstadistidas[1]+"'";
			else if (idxOpcion == 0)
				whereEstadisticas = "WHERE fecha = '"+fechaHoy+"'";
			else if (idxOpcion == 1) {
				Calendar hoy = Calendar.getInstance();
				// DAY_OF_WEEK counts from Sunday = 1, so going back diaSemana - 1 days lands on
				// Sunday. For example, Wednesday (4) goes back 3 days.
				int diaSemana = hoy.get(Calendar.DAY_OF_WEEK);
				// Unlike aceptarConsultarEstadisticas, this goes back to the Sunday itself and
				// uses >=. The range is the same, but the stored start date becomes the Sunday.
				hoy.add(Calendar.DAY_OF_YEAR, -(diaSemana-1));
				String primerDiaSemana = new SimpleDateFormat("yyyy-MM-dd").format(hoy.getTime());
				whereEstadisticas = "WHERE fecha >= '" +primerDiaSemana+ "' AND fecha <= '"+fechaHoy+"'";
				fechasEstadistidas[0] = primerDiaSemana;
				fechasEstadistidas[1] = fechaHoy;
			} else if (idxOpcion == 2) {
				// First of the current month: "yyyy-MM-" plus "01".
				whereEstadisticas = "WHERE fecha >= '" +fechaHoy.substring(0,8)+ "01' AND fecha <= '"+fechaHoy+"'";
				fechasEstadistidas[0] = fechaHoy.substring(0,8)+"01";
				fechasEstadistidas[1] = fechaHoy;
			} else if (idxOpcion == 3) {
				String fechaMasAntigua = "2000-01-01";
				whereEstadisticas = "WHERE fecha >= '" +fechaMasAntigua+ "' AND fecha <= '"+fechaHoy+"'";
				fechasEstadistidas[0] = fechaMasAntigua;
				fechasEstadistidas[1] = fechaHoy;
			}
			// The clause is appended to the SUM query, and the same text stays in
			// whereEstadisticas for later reports.
			query += whereEstadisticas;

			res = cx.obtenerFilaQuery(query,false);
			if (res != null && res[0] != null) {
				// Each of the three sums is converted to text in its own position.
				tot = UtlGeneral.convertirObjToString(res);
			}
			
			
		} catch (Exception e) {
			// Errors are printed only in console mode; the caller then receives the zeros.
			if (ModeloDeDatos.consola)
				e.printStackTrace();
		}
		return tot;		
	}
	
	
	
	

// Builds and launches the statistics reports.

	
	/** The first row of a query whose values go as parameters; with no row, a row of one null. */
	private static Object[] primeraFila(String sql, Object... valores) {
		// Values are bound as statement parameters, so descriptions need no apostrophe doubling.
		// The loop returns the first row cx.obtenerFilas yields.
		for (String[] f : cx.obtenerFilas(sql, valores)) return f;
		// With no row, callers read null at index 0.
		return new Object[1];
	}

	//------Consulta de estadisticas---------------------------------------------------------------
	public static void aceptarEstadisticas( GuiGenerica gui, int entidad, String labelInfo )
	{
		// Branches on the selected sub-tab: 0 PLU totals, 1 sales by salesman, 3 stock movements,
		// 4 report centraliser, 5 POS sales. Any exception is printed and shown, and the form is
		// disposed at the end in every case.
		try {
			// Codes default to "0", so lookups that combine a section or equipment code still get
			// a number when that filter is off. Filters default to empty and add nothing to the
			// WHERE clause.
			String orden = "", fecha = "", campoOrden = "", tipoOrden = "", filtroSeccion = "", filtroSecSinPLU = "", filtroFamilia = "", filtroFamSinPLU = "", codSeccion = "0", filtroEquipo = "", filtroVendedor = "";
			String codVendedor="0", nroEquipo="0", whereFechaEquipo = "", query = "", filtroTpoMov = "", filtroPLU = "", filtroOperador = "", nroOperador="0", filtroProveedor = "", codProveedor = "0", tpoMov="1", sMoneda = "", sPeso = "";
			boolean ejecutaEstadisticasReport = true;
			// objRenglon counts filter labels on the current heading line. It starts at 1 because
			// the sort text is already on that line.
			int objRenglon = 1, idxMov = 0;
			Object simb[];
			
			// Obtiene el tipo de moneda y unidad de peso
			query = "SELECT simbolo FROM Monedas ORDER BY codMoneda";
			// The first currency symbol by codMoneda is shown in parentheses after amount
			// captions, for example "($)".
			simb = cx.obtenerColumnaQuery(query,"Monedas",false,false);
			sMoneda = "(" + simb[0] + ")";
			query = "SELECT simbolo FROM UnidadesPeso ORDER BY codUnidadPeso";
			// The first weight unit by codUnidadPeso is handled the same way for weight captions.
			simb = cx.obtenerColumnaQuery(query,"UnidadesPeso",false,false);
			sPeso = "(" + simb[0] + ")";
			// The shared option returns to -1 here; whereEstadisticas already holds the clause
			// obtenerTotales built.
			opcionSeleccionada = -1;
			
			// With unidad_pesaje_Report set to L, the weight caption reads "(Lb)" whatever the
			// table holds.
			if (ModeloDeDatos.unidad_pesaje_Report.equalsIgnoreCase("L"))
				sPeso = "(Lb)";
			
			// Sub-tab 0, totals per PLU. Combos 0 and 1 hold sort field and direction, 2
			// equipment, 3 section, 4 family, 5 format.
			if(gui.obtenerSolapaSeleccionada(2,0)==0)		//-----Solapa Estadisticas-----------------------------
			{
				orden = gui.getStringCombo(2,0) + " (" + gui.getStringCombo(2,1) + ")";
				
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha();
					
				//Agrega los criterios de ordenamiento:
				campoOrden = "nroPLU";
				// Index 1 sorts by name; any other index keeps the PLU number.
				switch(gui.getIndiceCombo(2,0))
				{
				case 1: campoOrden = "nomPLU"; break;
				}
				tipoOrden = "ASC";
				if(gui.getIndiceCombo(2,1)==1)
					tipoOrden = "DESC";
				
				// Agrega los filtros para los datos principales
				if( gui.isSelected(2,1) )	// Departamento
				{
					// Two versions of the section filter are built: one with the P alias for
					// queries that join PLUs, and one without an alias for the rows without a PLU.
					// A description with no match gives null, and the length call then throws into
					// the outer catch.
					Object sec[] = primeraFila("SELECT codSeccion FROM Secciones WHERE dscSeccion = ?", gui.getStringCombo(2,3));
					codSeccion = (String) sec[0];
					if(codSeccion.length()>0){
						filtroSeccion = " AND P.codSeccion = " + codSeccion + " ";
						filtroSecSinPLU = " AND codSeccion = " + codSeccion + " ";
						// Heading text, for example "... (Ascending). <label>5", with the label
						// taken from Idiomas.LIBRE[47].
						orden += ". " + Idiomas.LIBRE[47][id] + codSeccion;	// Departamento
					}
				}
				if( gui.isSelected(2,2) )	// Família
				{
					// The family is looked up within codSeccion, which is "0" when the section
					// filter is off.
					Object fam[] = primeraFila("SELECT codFamilia FROM Familias WHERE codSeccion = " + codSeccion + " AND dscFamilia = ?", gui.getStringCombo(2,4));
					if(fam[0] != null && ((String) fam[0]).length()>0){
						filtroFamilia = " AND P.codFamilia = " + fam[0] + " ";
						filtroFamSinPLU = " AND codFamilia = " + fam[0] + " ";
						orden += ", " + Idiomas.LIBRE[48][id] + fam[0];	// Família
					}
				}
				// Equipment filter on T.nroEquipo, the alias every totals query below gives its
				// table.
				if( gui.isSelected(2,0) )	// Equipo
				{
					Object equip[] = primeraFila("SELECT nroEquipo FROM Equipos WHERE dscEquipo = ?", gui.getStringCombo(2,2));
					nroEquipo = (String) equip[0];
					if(nroEquipo.length()>0){
						filtroEquipo = " AND T.nroEquipo = " + nroEquipo + " ";
						orden += ". " + Idiomas.LIBRE[51][id] + nroEquipo;	// Equipo
					}
				}
				// The period label goes on a new line of the heading.
				orden += "\n" + labelInfo;

				// Three clauses grow from the same date clause. whereEstSinPLU adds the unaliased
				// section and family filters plus equipment, for the turn query's rows without a
				// PLU. whereFechaEquipo adds only equipment, for the summed rows without a PLU.
				// whereEstadisticas itself then gains the aliased filters for PLU rows. All start
				// with the "WHERE fecha ..." text from obtenerTotales.
				String whereEstSinPLU = whereEstadisticas + filtroSecSinPLU + filtroFamSinPLU + filtroEquipo;
				
				// Genera filtros sin Familia - (Equipo) - SIN PLU
				whereFechaEquipo = whereEstadisticas + filtroEquipo;
				
				// Genera filtro para los datos
				whereEstadisticas += filtroSeccion + filtroFamilia + filtroEquipo;
				
				// --------------------------------------------------------------------------------
				String tablaTotales = "TotalesPLU";
				// TotalesPLU is used by default. Checkbox 4 switches to partial totals, and
				// checkbox 5 to totals by turn, which has its own report. If both were ticked,
				// partial totals would win, since they are tested first.
				String tituloTotales[] = {"Listado de totales PLU´s", "Totals PLU´s list", "Lista de totais de PLU"};
				ejecutaEstadisticasReport = true;
				
				if (gui.isSelected(2,4)) {
					tablaTotales = "TotalesPLUParcial";
					tituloTotales[0] = "Listado de totales PLU´s parciales"; 
					tituloTotales[1] = "Totals PLU´s partial list"; 
					tituloTotales[2] = "Lista de totais de PLU parcial";
					ejecutaEstadisticasReport = true;
				}
				else if (gui.isSelected(2,5)) {
					tablaTotales = "TotalesPLUTurnos";
					tituloTotales[0] = "Listado de totales PLU´s por turnos"; 
					tituloTotales[1] = "Totals PLU´s turns list";              
					tituloTotales[2] = "Lista de totais de PLU por turno"; 
					ejecutaEstadisticasReport = false;
				}
				
				// ----------------------------------------------------------------------------------
				if(ejecutaEstadisticasReport) {
					// Three-part UNION. The first part sums sales recorded with PLU 0 into one row
					// with section and family 0. The second sums PLUs whose type is neither P nor
					// R as units; the third sums types P and R as weight. Each part adds the
					// ...Pre columns to the plain ones and leaves out equipment of model 7000.
					// Rows sort by section and family, then by the chosen column.
					query = " SELECT 0 AS codSeccion, null AS dscSeccion, 0 AS codFamilia, null AS dscFamilia, " + 
							"T.nroPLU, null AS nomPLU, 0 AS UNI, 0.0 AS PESO, SUM(totImporte + totImportePre) AS IMP FROM " + 
							tablaTotales + " T " + 
							"INNER JOIN Equipos ON T.nroEquipo = Equipos.nroEquipo " + 
							whereFechaEquipo + " AND T.nroPLU = 0 AND modelo <> '7000' " + 
							"GROUP BY T.nroPLU " + 
							"UNION " + 
							"SELECT S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU, SUM(totPesoUni + totPesoUniPre) AS UNI," +
							" null AS PESO, SUM(totImporte + totImportePre) AS IMP FROM " + tablaTotales + " T " +
							"INNER JOIN Equipos E ON T.nroEquipo = E.nroEquipo " + 
							"INNER JOIN PLUs P ON P.nroPLU = T.nroPLU " + 
							"INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
							"LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " + 
							whereEstadisticas + " AND (tpoPLU <> 'P' AND tpoPLU <> 'R') AND modelo <> '7000' AND T.nroPLU > 0 " + 
							"GROUP BY S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU " + 
							"UNION " + 
							"SELECT S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU, null AS UNI, SUM(totPesoUni + totPesoUniPre) AS PESO," + 
							" SUM(totImporte + totImportePre) AS IMP FROM " + tablaTotales + " T INNER JOIN Equipos E ON T.nroEquipo = E.nroEquipo " + 
							"INNER JOIN PLUs P ON P.nroPLU = T.nroPLU " + 
							"INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
							"LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " + 
							whereEstadisticas + " AND (tpoPLU = 'P' OR tpoPLU = 'R') AND modelo <> '7000' AND T.nroPLU > 0 " + 
							"GROUP BY S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU " + 
							// Agrega el ordenamiento
							" ORDER BY codSeccion, codFamilia, " + campoOrden + " " + tipoOrden;
					
					// With debug on, the generated SQL is printed.
					if(debug) System.out.println(query);

					// Report parameters. Formato takes the text shown in combo 5, and Decimales is
					// ModeloDeDatos.cantDecimalesMoneda in every language.
					String[][] valor = { {"Titulo", tituloTotales[0], tituloTotales[1], tituloTotales[2]},
										 {"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										 {"Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem: " + fecha},
										 {"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + ">Página"},
										 {"De", "de", "of", "de"},
										 {"lblSeccion", "Departamento", "Department", "Departamento"},
										 {"lblFamilia", "Familia", "Family", "Família"},
										 {"lblSinPLU", "Ventas sin PLU", "Without PLU", "Vendas sem PLU"},
										 {"lblPLU", "Número PLU", "PLU number", "Número da PLU"},
										 {"lblNomPLU", "Nombre", "Name", "Nome"},
										 {"lblUni", "Unidades", "Units", "Unidades"},
										 {"lblPeso", "Peso" + sPeso, "Weight" + sPeso, "Peso" + sPeso},
										 {"lblImp", "Importe" + sMoneda, "Amount" + sMoneda, "Valor" + sMoneda},
										 {"lblTotFamilia", "Totales familia", "Total family", "Totais família"},
										 {"lblTotSeccion", "Totales departamento", "Total department", "Totais departamento"},
										 {"lblResumen", "Resumen", "Summary", "Resumo"},
										 {"lblTotPLU", "Totales", "Totals", "Totais"},
										 {"lblTotSPLU", "Totales sin PLU", "Totals without PLU", "Totais sem PLU"},
										 {"lblTotReporte", "TOTALES REPORTE", "TOTAL REPORT", "Totais Relatório"},
										 {"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	   String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	   String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},
										 {"Formato", gui.getStringCombo(2,5), gui.getStringCombo(2,5), gui.getStringCombo(2,5)},
										 {"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										 {"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
										 };
				
					try{
						// Report failures in this branch are shown as an error message.
						new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasReport.jasper",valor,id,query);
					}catch(Exception e){GuiMensajes.abrirMensajeError(Ventana.frame, id, null, String.valueOf(e), null);}
					
				} else {
					// Turn variant: no sums and no grouping, one row per stored total with its
					// date and turn number, sorted by section, family, date and turn before the
					// chosen column. The rows without a PLU use whereEstSinPLU, so section and
					// family filters apply to them as well.
					query = " SELECT 0 AS codSeccion, null AS dscSeccion, 0 AS codFamilia, null AS dscFamilia, " + 
							"T.nroPLU, null AS nomPLU, 0 AS UNI, 0.0 AS PESO, (totImporte + totImportePre) AS IMP, fecha, nroTurno FROM " + 
							tablaTotales + " T " + 
							"INNER JOIN Equipos ON T.nroEquipo = Equipos.nroEquipo " + 
							whereEstSinPLU + " AND T.nroPLU = 0 AND modelo <> '7000' " + 
							"UNION " + 
							"SELECT S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU, (totPesoUni + totPesoUniPre) AS UNI," +
							" null AS PESO, (totImporte + totImportePre) AS IMP, fecha, nroTurno FROM " + tablaTotales + " T " +
							"INNER JOIN Equipos E ON T.nroEquipo = E.nroEquipo " + 
							"INNER JOIN PLUs P ON P.nroPLU = T.nroPLU " + 
							"INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
							"LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " + 
							whereEstadisticas + " AND (tpoPLU <> 'P' AND tpoPLU <> 'R') AND modelo <> '7000' " + 
							"UNION " + 
							"SELECT S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU, null AS UNI, (totPesoUni + totPesoUniPre) AS PESO," + 
							" (totImporte + totImportePre) AS IMP, fecha, nroTurno FROM " + tablaTotales + " T INNER JOIN Equipos E ON T.nroEquipo = E.nroEquipo " + 
							"INNER JOIN PLUs P ON P.nroPLU = T.nroPLU " + 
							"INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
							"LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " + 
							whereEstadisticas + " AND (tpoPLU = 'P' OR tpoPLU = 'R') AND modelo <> '7000' " + 
							// Agrega el ordenamiento
							" ORDER BY codSeccion, codFamilia, fecha, nroTurno, " + campoOrden + " " + tipoOrden;
					
					if(debug) System.out.println(query);

					String[][] valor = { {"Titulo", tituloTotales[0], tituloTotales[1], tituloTotales[2]},
										 {"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										 {"Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem" + fecha},
										 {"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + ">Página"},
										 {"De", "de", "of", "de"},
										 {"lblFecha", "Fecha", "Date", "Data"},
										 {"lblTurno", "Turno ", "Turn ", "Turno"},
										 {"lblSeccion", "Departamento", "Department", "Departamento"},
										 {"lblFamilia", "Familia", "Family", "Família"},
										 {"lblSinPLU", "Ventas sin PLU", "Without PLU", "Vendas sem PLU"},
										 {"lblPLU", "Número PLU", "PLU number", "Número da PLU"},
										 {"lblNomPLU", "Nombre", "Name", "Nome"},
										 {"lblUni", "Unidades", "Units", "Unidades"},
										 {"lblPeso", "Peso" + sPeso, "Weight" + sPeso, "Peso" + sPeso},
										 {"lblImp", "Importe" + sMoneda, "Amount" + sMoneda, "Valor" + sMoneda},
										 {"lblTotFamilia", "Totales familia", "Total family", "Totais família"},
										 {"lblTotSeccion", "Totales departamento", "Total department", "Totais departamento"},
										 {"lblResumen", "Resumen", "Summary", "Resumo"},
										 {"lblTotPLU", "Totales", "Totals", "Totais"},
										 {"lblTotSPLU", "Totales sin PLU", "Totals without PLU", "Totais sem PLU"},
										 {"lblTotReporte", "TOTALES REPORTE", "TOTAL REPORT", "Totais Relatório"},
										 {"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	   String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	   String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},
										 {"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										 {"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
										 };

					// Exceptions from the turn report are discarded.
					try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasReportTurnos.jasper",valor,id,query);}
					catch(Exception e){}
					
				}
			}
			
			// ----------------------------------------------------------------------------------------------
			else if(gui.obtenerSolapaSeleccionada(2,0)==1)		//-----Solapa ventas por vendedor-----------------------------
			{
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha();
									
				// Sub-tab 1, sales by salesman, filtered by the equipment in combo 6 and the
				// salesman in combo 7.
				if(gui.isSelected(2,6) ) { // Equipo
					Object equip[] = primeraFila("SELECT nroEquipo FROM Equipos WHERE dscEquipo = ?", gui.getStringCombo(2,6));
					nroEquipo = (String) equip[0];
					if(nroEquipo.length()>0){
						filtroEquipo = " AND T.nroEquipo = " + nroEquipo + " ";
						orden += Idiomas.LIBRE[51][id] + nroEquipo;	// Equipo
					}
				}
				if( gui.isSelected(2,7) ) // Vendedor
				{
					// Salesman found by name with a bound parameter; the code becomes the
					// T.codVendedor filter.
					Object vend[] = primeraFila("SELECT codVendedor FROM Vendedores WHERE nomVendedor = ?", gui.getStringCombo(2,7));
					codVendedor = (String) vend[0];
					if(codVendedor.length()>0){
						filtroVendedor = " AND T.codVendedor = " + codVendedor + " ";
						orden += ". " + Idiomas.LIBRE[52][id] + codVendedor;	// Vendedor
					}
				}
				orden += "\n" + labelInfo;
				
				// Genera filtro para los datos
				whereEstadisticas += filtroVendedor + filtroEquipo;
				
				// Operation counts and amounts are summed per salesman and date. The left outer
				// join keeps totals whose salesman code has no Vendedores row; they show a null
				// name. codVendedor >= 0 includes code 0.
				query = 
				"SELECT " + 
					"T.codVendedor, " + 
					"nomVendedor, " + 
					"fecha AS fec_total, " + 
					"SUM(cantOperaciones) AS CANT, " + 
					"SUM(totImporte) AS IMP, " +
					"SUM(totImportePre) AS IMP_PRE " +
				"FROM TotalesVendedor T " + 
					"INNER JOIN Equipos ON T.nroEquipo = Equipos.nroEquipo " + 
					"LEFT OUTER JOIN Vendedores V ON T.codVendedor = V.codVendedor " + 
				whereEstadisticas +
				" AND T.codVendedor >= 0 AND modelo <> '7000' " + // Cualquier vendedor
				"GROUP BY T.codVendedor, nomVendedor, fecha " + 
				" ORDER BY T.codVendedor, fecha";
				
				if(debug) System.out.println(query);
				
				String[][] valor = { {"Titulo", "Listado de totales por Vendedor", "Totals salesman list", "Lista de totais por vendedor"},	//0
									 {"Ordenado", orden, orden, "Ordem"},																							//1
									 {"Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem:" + fecha},								//2
									 {"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + "> Página"},											//3
									 {"De", "de", "of", "de"},																								//4
									 {"lblVendedor", "Vendedor", "Salesman", "Vendedor"},																	//5
									 {"lblSinVendedor", "Operaciones sin vendedor", "Non salesman oparations", "Operações sem vendedor"},					//6
									 {"lblFecha", "Fecha de venta", "Sale date", "Data da venda"},															//7
									 {"lblCantidad", "Operaciones", "Operations", "Operações  "},															//8
									 {"lblImp", "Importe" + sMoneda, "Amount" + sMoneda, "Valor"},															//9
									 {"lblImpPre", "Importe PrePack" + sMoneda, "Pre Pack amount" + sMoneda, "Valor Pre empac"},							//10
									 {"lblTotVendedor", "Totales Vendedor", "Total salesman", "Totais Vendedor"},											//11
									 {"lblTotReporte", "TOTALES REPORTE", "TOTAL REPORT", "Totais de Relatório"},											//12
									 {"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												   String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												   String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},													//13
									 {"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},									//14
									 {"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},									//15
									};

				// Exceptions from this report are discarded.
				try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/TotalesVendedores.jasper",valor,id,query);}
				catch(Exception e){}
			}
			// ----------------------------------------------------------------------------------------------  
			else if(gui.obtenerSolapaSeleccionada(2,0)==3)		//-----Solapa Movimientos de stock-------------------------
			{
				// Sub-tab 3, stock movements, sorted by combos 7 and 8. Optional filters: movement
				// type (combo 9), PLU (text field 1), operator (combo 10) and supplier (combo 11).
				orden = gui.getStringCombo(2,7) + " (" + gui.getStringCombo(2,8) + ")";
				
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha();
					
				//Agrega los criterios de ordenamiento:
				campoOrden = "nroPLU";
				// Sort index 0 keeps nroPLU; 1 to 3 sort by date, operator and supplier, matching
				// COMBO_ORDEN_5680.
				switch(gui.getIndiceCombo(2,7)) {
					case 1: campoOrden = "fecha"; 			break;
					case 2: campoOrden = "nroOperador"; 	break;
					case 3: campoOrden = "nroProveedor"; 	break;
				}
				tipoOrden = "ASC";
				if(gui.getIndiceCombo(2,8)==1)
					tipoOrden = "DESC";
				
				// The type index is read even when the type filter is off; only the heading text
				// uses it.
				idxMov = gui.getIndiceCombo(2, 9);
				
				// Agrega los filtros para los datos principales
				if( gui.isSelected(2,8) )	// Tipo
				{
					// Each filter raises objRenglon by one, and a line break goes before the label
					// that takes it past 2, after which it restarts at 0. Starting from 1, the
					// second filter's label begins a new line, and three more filters would be
					// needed before the next break.
					objRenglon ++;
					
					// Combo position n maps to movement type n + 1, the value stored in
					// tpoMovimiento.
					switch(gui.getIndiceCombo(2,9)) {
						case 0: tpoMov = "1"; break;
						case 1: tpoMov = "2"; break;
						case 2: tpoMov = "3"; break;
					}
					
					filtroTpoMov = " AND tpoMovimiento = " + tpoMov + " ";
					orden += ". ";
					if(objRenglon>2) {
						orden += "\n";
						objRenglon = 0;
					}
					orden += Idiomas.LIBRE[53][id] + TPO_MOVIMIENTO[idxMov][id];	// Tipo de Movimiento
				}
				
				// Agrega los filtros para los datos principales
				if (gui.isSelected(2,9) && gui.getTextGuiTextField(2, 1).length() > 0) {	// PLU
					// The filter applies only when the checkbox is ticked and the field is not
					// empty.
					objRenglon ++;
					// The PLU text is trimmed and parsed as a long before it enters the SQL. A
					// non-numeric entry throws into the outer catch, and no report is produced.
					filtroPLU = " AND M.nroPLU = " + Long.parseLong(gui.getTextGuiTextField(2, 1).trim()) + " "; 
					orden += ". ";
					if(objRenglon>2) {
						orden += "\n";
						objRenglon = 0;
					}
					orden += Idiomas.LIBRE[54][id] + gui.getTextGuiTextField(2, 1);	// PLU
				}
				
				if( gui.isSelected(2,10) ) {	// Operador
					// The counter advances even when no operator matches; the label and filter are
					// added only when a code is found.
					objRenglon ++;
					Object op[] = primeraFila("SELECT nroOperador FROM Operadores WHERE nomOperador = ?", gui.getStringCombo(2,10));
					nroOperador = (String) op[0];
					if(nroOperador.length()>0){
						filtroOperador = "AND M.nroOperador = "  + nroOperador + " ";
						orden += ". ";
						if(objRenglon>2) {
							orden += "\n";
							objRenglon = 0;
						}
						orden += Idiomas.LIBRE[55][id] + gui.getStringCombo(2,10);	// Operador
					}
				}
				if( gui.isSelected(2,11) ) {	// Proveedor
					objRenglon ++;
					// Supplier found by name, then filtered on codProveedor.
					Object prov[] = primeraFila("SELECT codProveedor FROM Proveedores WHERE nomProveedor = ?", gui.getStringCombo(2,11));
					codProveedor = (String) prov[0];
					if(codProveedor.length()>0){
						filtroProveedor = "AND codProveedor = " + codProveedor + " ";
						orden += ". ";
						if(objRenglon>2) {
							orden += "\n";
							objRenglon = 0;
						}
						orden += Idiomas.LIBRE[56][id] + gui.getStringCombo(2,11);	// Proveedor
					}
				}
				// Period label on its own line after the filter labels.
				orden = orden + "\n" + labelInfo;
				
				// Genera filtros de datos 
				whereEstadisticas += filtroTpoMov + filtroPLU + filtroOperador + filtroProveedor;
				
				// --------------------------------------------------------------------------------
				// Genera el query para Stocks
				query = " SELECT fecha, hora, tpoMovimiento, M.nroPLU + '-' + nomPLU AS plu, M.nroOperador + '-' + nomOperador AS operador, " + 
						"M.nroProveedor + '-' + nomProveedor AS proveedor, pesoBruto, pesoNeto, unidades " + 
						"FROM Movimientos M LEFT JOIN PLUs ON M.nroPLU = PLUs.nroPLU " + 
						"LEFT JOIN Operadores O ON M.nroOperador = O.nroOperador " + 
						"LEFT JOIN Proveedores P ON M.nroProveedor = P.nroProveedor " +
						whereEstadisticas + 
						// Agrega el ordenamiento
						" ORDER BY " + campoOrden + " " + tipoOrden;
				
				// The query just built lists each movement with its time and weights. Left joins
				// keep movements whose PLU, operator or supplier row is missing. whereEstadisticas
				// carries the date clause and every movement filter.
				if(debug) System.out.println(query);
				
				String[][] valor = { {"Titulo", "Listado de movimientos", "Transaction list", "Lista de movimentos"},
									 {"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
									 {"Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem: " + fecha},
									 {"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + "> Página"},
									 {"De", "de", "of", "de"},
									 {"lblFecha", "Fecha", "Date", "Data"},
									 {"lblHora", "Hora", "Time", "Hora"},
									 {"lblTipo", "Tipo", "Type", "Tipo"},
									 {"lblPLU", "PLU", "PLU", "PLU"},
									 {"lblOperador", "Operador", "Operator", "Operador"},
									 {"lblProveedor", "Proveedor", "Supplier", "Provedor"},
									 {"lblPesoBruto", "Peso bruto" + sPeso, "Gross weight" + sPeso, "Peso bruto " + sPeso},
									 {"lblPesoNeto", "Peso neto" + sPeso, "Net weight" + sPeso, "Peso líquido"},
									 {"lblUnidades", "Unidades", "Units", "Unidades"},
									 {"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
									 {"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									};

				try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/ListadoMovimientos.jasper",valor,id,query);}
				catch(Exception e){}
			}
			
			// ----------------------------------------------------------------------------------------------
			else if(gui.obtenerSolapaSeleccionada(2,0)==4)		//-----Solapa Centralizador de reportes-----------------------------
			{
				// Guarda la informacion de la solapa para regenerar segun opciones
				cr_opcionSeleccionada = gui.obtenerOpcionSeleccionada(2,0);
				
				// Sub-tab 4, the report centraliser. The selected radio option chooses the report
				// kind, combos 12 and 13 the sort, and checkbox 12 with combo 14 the equipment.
				orden = gui.getStringCombo(2,12) + " (" + gui.getStringCombo(2,13) + ")";
				
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha(); 
					
				//Agrega los criterios de ordenamiento (en base a la opcion seleccionada en Centralizador de Reportes):
				campoOrden = "codSeccion";
				// Sort column by report kind and sort index: departments codSeccion or dscSeccion,
				// PLUs nroPLU or nomPLU, options 2 and 3 nroOperador or nomOperador, options 4 and
				// 5 codVendedor or nomVendedor. For example, option 3 with index 1 sorts by
				// nomOperador.
				switch(gui.getIndiceCombo(2,12)) {
					case 1: campoOrden = "dscSeccion"; break;
				}
				if(gui.obtenerOpcionSeleccionada(2,0)==1) {	//PLUS
					campoOrden = "nroPLU";
					switch(gui.getIndiceCombo(2,12)) {
						case 1: campoOrden = "nomPLU"; break;
					}
				}
				else if(gui.obtenerOpcionSeleccionada(2,0)==2 || gui.obtenerOpcionSeleccionada(2,0)==3) { // Operadores
					campoOrden = "nroOperador";
					switch(gui.getIndiceCombo(2,12)) {
						case 1: campoOrden = "nomOperador"; break;
					}
				}
				else if(gui.obtenerOpcionSeleccionada(2,0)==4 || gui.obtenerOpcionSeleccionada(2,0)==5) { // Vendedor/Mozo
					campoOrden = "codVendedor";
					switch(gui.getIndiceCombo(2,12)) {
						case 1: campoOrden = "nomVendedor"; break;
					}
				}
					
				tipoOrden = "ASC";
				if(gui.getIndiceCombo(2,13)==1)
					tipoOrden = "DESC";
				
				// Agrega los filtros para los datos principales
				if( gui.isSelected(2,12) )	// Equipo
				{
					// The equipment filter has no alias, because each centraliser query reads a
					// single sales table.
					Object equip[] = primeraFila("SELECT nroEquipo FROM Equipos WHERE dscEquipo = ?", gui.getStringCombo(2,14));
					nroEquipo = (String) equip[0];
					if(nroEquipo.length()>0){
						filtroEquipo = "AND nroEquipo = " + nroEquipo + " ";
						orden += ". " + Idiomas.LIBRE[51][id] + nroEquipo;	// Equipo
					}
				}

				orden += "\n" + labelInfo;
				
				// Genera filtro para los datos
				whereEstadisticas += filtroEquipo;
								
				// --------------------------------------------------------------------------------
				// Genera el query para departamentos (opcion=0)
				if (gui.obtenerOpcionSeleccionada(2,0)==0) {	// Ventas por depto
					// Option 0: stored sales rows per department, not summed. The left outer join
					// keeps rows whose section has no Secciones entry.
					query = "SELECT V.codSeccion AS codSeccion, dscSeccion, fecha, monto, cantidad FROM VentasDepto V LEFT OUTER JOIN Secciones S ON V.codSeccion = S.codSeccion " +
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
					// Typed as Object[][], hence the String cast when the title is read below.
					Object[][] valor ={ {"Titulo", "Reporte de ventas por departamento", "Department sale report", "Relatório de vendas por departamento"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório: " + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", fecha + ">"}, 
										{"De", "de", "of", "Página"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Departamento", "Department", "Departamento"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"titSeccion", "Ventas por departamento", "Sales by department", "Vendas por departamento"}, 
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total departamentos", "Deparments total", "Total departamentos"}, 
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
			 
										};
					try{new GuiJasperManager(Ventana.frame,cx,(String) valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Depto.jasper",valor,id,query);}
					catch(Exception e){}
				} 
				
				// --------------------------------------------------------------------------------
				// Genera el query para PLUs (opcion=1)
				else if (gui.obtenerOpcionSeleccionada(2,0)==1) {
					// Option 1: stored sales rows per PLU with the PLU name.
					query = "SELECT V.nroPLU AS nroPLU, nomPLU, fecha, monto, cantidad FROM VentasPLU V LEFT OUTER JOIN PLUs P ON V.nroPLU = P.nroPLU " + 
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					String[][] valor ={ {"Título", "Reporte de ventas por PLU", "PLU sale report", "Relatório de vendas por PLU"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório: " + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + "> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "PLU", "PLU", "PLU"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"titSeccion", "Ventas por PLU", "Sales by PLU", "Vendas por PLU"}, 
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total PLU's", "PLU's total", "Total PLU's"}, 
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };		
					try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_PLU.jasper",valor,id,query);}
					catch(Exception e){}
				} 
				
				// --------------------------------------------------------------------------------
				// Genera el query para Operadores (opcion=2)
				else if (gui.obtenerOpcionSeleccionada(2,0)==2) {	// Ventas por operador
					// Option 2: sales per operator, with cancellation, no-sale and correction
					// amounts and counts.
					query = "SELECT V.nroOperador AS nroOperador, nomOperador, fecha, monto, cantidad, montoCancelacion, cantidadCancelacion, cantidadNoVenta, " +
							"montoCorreccion, cantidadCorreccion FROM VentasOperador V LEFT OUTER JOIN Operadores O ON V.nroOperador = O.nroOperador " +
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
										
					String[][] valor ={ {"Titulo", "Reporte de ventas por Operadores/Cajeros", "Operators sale report", "Relatório de vandas por Operadores/Caixas"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Operador", "Operator", "Operador"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"lblCantNoVenta", "Cant.No venta", "Unsold quantity", "Qtde. não vendida"}, 
										{"lblMontoCanc", "Monto Cancelación", "Cancel amount", "Montante cancelamento"}, 
										{"lblCantCanc", "Cant.Cancelación", "Cancel cuantity", "Quantidade cancelamento"}, 
										{"lblMontoCorr", "Monto Corrección", "Correction amount", "Montante de correção"}, 
										{"lblCantCorr", "Cant.Corrección", "Correction cuantity", "Qde. de Correção"}, 
										{"titSeccion", "Ventas por Operador/Cajero", "Sales by Operator", "Vendas por operador/caixa"},
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total Reporte", "Operators total", "Total do relatório"},
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Op.jasper",valor,id,query);}
					catch(Exception e){}
					
				} 

				// --------------------------------------------------------------------------------
				// Genera el query para Operadores por medio de pago (opcion=3)
				else if (gui.obtenerOpcionSeleccionada(2,0)==3) {	// Ventas por operador y medio de pago
					// Option 3: sales per operator and payment method, with the payment method
					// description from MediosPagos.
					query = "SELECT V.nroOperador AS nroOperador, nomOperador, V.codMedioPago AS codMedioPago, dscMedioPago, fecha, monto, cantidad " + 
							"FROM VentasOperadorMP V " + 
							"LEFT OUTER JOIN Operadores O ON V.nroOperador = O.nroOperador " +
							"LEFT OUTER JOIN MediosPagos M ON V.codMedioPago = M.codMedioPago " + 
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
					
					Object[][] valor ={ {"Titulo", "Reporte de ventas de Operadores/Cajeros por medio de pago", "Payment operators sale report", 
							"Relatório de vendas de Operadores/Caixas por meio de pagamento"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Operador", "Operator", "Operador"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"titSeccion", "Ventas por operador", "Sales by operator", "Vendas por operador"}, 
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total operadores", "Operators total", "Total operadores"},
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,(String) valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Op_MP.jasper",valor,id,query);}
					catch(Exception e){}
				}		
				
				// --------------------------------------------------------------------------------
				// Genera el query para Vendedores (opcion=4)
				else if (gui.obtenerOpcionSeleccionada(2,0)==4) {	// Ventas por vendedor/mozo
					// Option 4: sales per salesman.
					query = "SELECT V.codVendedor AS codVendedor, nomVendedor, fecha, monto, cantidad " +
							"FROM VentasVendedor V LEFT OUTER JOIN Vendedores Ve ON V.codVendedor = Ve.codVendedor " + 
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
										
					String[][] valor ={ {"Titulo", "Reporte de ventas por Vendedores/Mozos", "Salesman sale report", "Relatório de vendas por Vendedores/Garçons"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Vendedor", "Salesman", "Vendedor"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"titSeccion", "Ventas por Vendedores/Mozos", "Sales by Salesman", "Vendas por Vendedores/Garçons"},
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total Reporte", "Operators total", "Total do relatório"},
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Vend.jasper",valor,id,query);}
					catch(Exception e){}
				} 
				
				// --------------------------------------------------------------------------------
				// Genera el query para Vendedores por medio de pago (opcion=5)
				else if (gui.obtenerOpcionSeleccionada(2,0)==5) {	// Ventas por vendedor/mozo y medio de pago
					// Option 5: sales per salesman and payment method.
					query = "SELECT V.codVendedor AS codVendedor, nomVendedor, V.codMedioPago AS codMedioPago, dscMedioPago, fecha, monto, cantidad " + 
							"FROM VentasVendedorMP V " +
							"LEFT OUTER JOIN Vendedores Ve ON V.codVendedor = Ve.codVendedor " + 
							"LEFT OUTER JOIN MediosPagos M ON V.codMedioPago = M.codMedioPago " +
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
					
					Object[][] valor ={ {"Titulo", "Reporte de ventas de Vendedores/Mozos por medio de pago", "Payment salesman sale report", 
												   "Relatório de vendas por Vendedores/Garçons por meio de pagamento"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Vendedor", "Salesman", "Vendedor"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Quantity", "Quantidade"}, 
										{"titSeccion", "Ventas por Vendedores/Mozos", "Sales by Salesman", "Vendas por Vendedores/Garçons"}, 
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total Reporte", "Operators total", "Total do relatório"},
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,(String) valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Vend_MP.jasper",valor,id,query);}
					catch(Exception e){}
				}
				
		    } 
			
			// -----Solapa POS-----------------------------
			else if(gui.obtenerSolapaSeleccionada(2,0)==5) {
				// Guarda la informacion de la solapa para regenerar segun opciones
				cr_opcionSeleccionada = gui.obtenerOpcionSeleccionada(2,0);
				
				// Sub-tab 5, POS sales. The sort field comes from combo 14 and the direction from
				// combo 15.
				orden = gui.getStringCombo(2,0) + " (" + gui.getStringCombo(2,1) + ")";
				
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha();
					
				//Agrega los criterios de ordenamiento:
				campoOrden = "fecha, hora";
				// Indexes 0 and 1 both sort by date and time, 2 by the operator name aliased as
				// nomVendedor, 3 by the sale total.
				switch(gui.getIndiceCombo(2,14)) {
					case 1: campoOrden = "fecha, hora"; break;
					case 2: campoOrden = "nomVendedor"; break;
					case 3: campoOrden = "montoTotal"; break;
				}
				tipoOrden = "ASC";
				if(gui.getIndiceCombo(2,15)==1)
					tipoOrden = "DESC";
				
				orden += "\n" + labelInfo;
				
				// --------------------------------------------------------------------------------
				// Ventas POS por PLU y por departamento
					query = "("
								+ "SELECT vi.idventa, vi.nroitem, vi.nroPLU AS cod, p.nomPLU AS nom, vi.cantidad, vi.precio, vi.subtotal, v.codVendedor, "
								+ "o.nomoperador AS nomVendedor, v.fecha, v.hora, v.montoTotal FROM POS_VENTASITEMS vi "
								+ " INNER JOIN POS_VENTAS v ON v.idventa = vi.idVenta "
								+ " INNER JOIN PLUs p ON p.nroPLU = vi.nroPLU "
								+ " LEFT JOIN Operadores o ON o.nrooperador = v.codVendedor " + whereEstadisticas
							+ ") UNION ( "
								+ "SELECT vi.idventa, vi.nroitem, vi.codSeccion AS cod, d.dscSeccion AS nom, vi.cantidad, vi.precio, vi.subtotal, v.codVendedor, "
								+ "o.nomoperador AS nomVendedor, v.fecha, v.hora, v.montoTotal "
								+ "FROM POS_VENTASITEMS vi  "
								+ "INNER JOIN POS_VENTAS v ON v.idventa = vi.idVenta  "
								+ "INNER JOIN Secciones d ON d.codSeccion = vi.codSeccion "
								+ "LEFT JOIN Operadores o ON o.nrooperador = v.codVendedor " + whereEstadisticas
							+ ")";
					// The ORDER BY follows the UNION of the two parenthesised selects, so it sorts
					// the combined rows. The first select lists items sold by PLU, the second
					// items sold by department; each gives its code and name as cod and nom, and
					// both carry whereEstadisticas.
					query += " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
					
					// Parameters for the POS report; unlike the other reports, there are no
					// date-range rows.
					Object[][] valor ={ {"Titulo", "Reporte de ventas POS", "POS sale report", "Relatório de vendas POS"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblVendedor", "Vendedor", "Salesman", "Vendedor"}, 
										{"lblSinVendedor", "Operaciones sin vendedor", "Non salesman oparations", "Operações sem vendedor"},
										{"lblFecha", "Fecha de venta", "Sale date", "Data da venda"}, 
										{"lblNombre", "PLU/Departamento", "PLU/Department", "PLU/Departamento"}, 
										{"lblCantidad", "Cant./Peso", "Amount/Weight", "Qtde./Peso"}, 
										{"lblPrecio", "Precio" + sMoneda, "Price" + sMoneda, "Preço" + sMoneda}, 
										{"lblSubtotal", "SubTotal" + sMoneda, "Subtotal" + sMoneda, "Subtotal" + sMoneda}, 
										{"lblTotalVenta", "Totales Vendedor", "Total salesman", "Totais vendedor"}, 
										{"lblTotReporte", "TOTALES REPORTE", "TOTAL REPORT", "Totais do relatório"},
										{"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	  String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	  String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,(String) valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/POS_Ventas.jasper",valor,id,query);}
					catch(Exception e){}
					
		    }
		// --------------------------------------------------------------------------------
		} catch (Exception e) {e.printStackTrace(); GuiMensajes.abrirMensajeError(Ventana.frame, id, null, String.valueOf(e), null);}

        // The form closes after any branch, after a caught error, and also when the selected
        // sub-tab matches no branch.
        gui.dispose();

	}


	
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

	// Sentencia comun del where para todos los reportes estadisticos
	// Fechas del intervalo de tiempo al obtener las estadisticas
	// Valor comun del quinto atributo de los componentes de la GUI
	// Si es true muestra por consola las sentencias de SQL ejecutadas
	// Idioma en el que se muestran los mensajes
	// Dimensiones del grafico a mostrar
	
	/**
	 * Cierra el total del turno actual almacenando el total individual de c/u de los PLU
	 */
	public static void cerrarTurno (GuiGenerica gui, String instancia) {

		// Today's date in yyyy-MM-dd, used both to find the last turn and as the date of every
		// inserted row.
		String fechaHoy = Fechas.obtenerFecha("yyyy-MM-dd");
		// Each insert's return value is added here; the turn counts as closed only if the total
		// stays 0.
		int error = 0;
		int nroTurno = 0;
		// The highest turn recorded today. When UtlGeneral.validarInteger rejects the result, as
		// when no turn exists yet today, nroTurno stays 0 and the new turn is 1. A result of 2
		// gives turn 3.
		String ultimoTurno = cx.obtenerString ("SELECT MAX(nroTurno) FROM TotalesPLUTurnos " +
											   "WHERE fecha ='"+ fechaHoy +"'");
		if (debug)
			System.out.println ("SELECT MAX(nroTurno) FROM TotalesPLUTurnos " +
			   "WHERE fecha ='"+ fechaHoy +"'");
		
		//Obtengo el nro del ultimo turno del dia y le sumo 1 para el actual
		if (UtlGeneral.validarInteger (ultimoTurno))
			nroTurno = Integer.parseInt(ultimoTurno);
		nroTurno++;
		
		// Obtengo los totales parciales por cada PLU para asignar a la tabla de totales por turnos
		Object[][] dato = cx.obtenerFilasQuery ("SELECT nroEquipo, nroPLU, SUM(cantConsultas), SUM(totImporte), SUM(totPesoUni), SUM(totImportePre), SUM(totPesoUniPre) " +
												"FROM TotalesPLUParcial " +
												"GROUP BY nroEquipo, nroPLU", debug);

		// The loop stops at the first null row, so it relies on the row array ending in null after
		// the data. Each row holds equipment, PLU and five sums in SELECT order. It is inserted
		// with today's date, codHorario 0 and the new turn number.
		for (int fila = 0; dato[fila] != null; fila++) {
			// Insertamos en la Tabla de Totales por PLU los totales parciales tomados
			String insert = "INSERT INTO TotalesPLUTurnos VALUES(" +
							dato[fila][0] +	", " +
							dato[fila][1] + ", '" +
							fechaHoy + "', " +
							0 + ", " +			// El 0 es por el codHorario
							nroTurno + ", " +
							dato[fila][2] + ", " +
							dato[fila][3] + ", " +
							dato[fila][4] + ", " +
							dato[fila][5] + ", " +
							dato[fila][6] + ")";
			 error += cx.insertarSql (insert, debug);
		}
		
		// The partial totals are deleted only when every insert succeeded, which empties the table
		// for the next turn. On any failure they are kept, and an error names the turn and date.
		if (error == 0) { 
			// Al finalizar la operacion con exito eliminamos todos los totales parciales dejando la tabla vacia para comenzar el nuevo turno
			cx.eliminarSql ("DELETE FROM TotalesPLUParcial");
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
		// whereEstadisticas must already start with WHERE, as obtenerTotales builds it, because "
		// AND modelo = '7000'" is appended directly. Consultation counts are summed per PLU and
		// date, newest date first, then by PLU number.
		String query = "SELECT TotalesPLU.nroPLU, nomPLU, fecha, SUM(cantConsultas) AS CANT " +
		"FROM TotalesPLU INNER JOIN Equipos ON TotalesPLU.nroEquipo = Equipos.nroEquipo " +
		"INNER JOIN PLUs ON TotalesPLU.nroPLU = PLUs.nroPLU " +
		whereEstadisticas + " AND modelo = '7000' GROUP BY TotalesPLU.nroPLU, nomPLU, fecha ORDER BY fecha DESC, TotalesPLU.nroPLU ASC";
 
		if (debug)
			System.out.println (query);

		// Column 0 holds the parameter names, and column id + 1 the current language's text.
		String[][] valor = {{"Título"       , "Consultas de PLU por fecha y número", "PLU list per date and number", "Consultas de PLU por data e número"},
							{"Ordenado"     , "Ordenado por fecha y número de PLU", "Order by date and PLU number", "Organizado por data e número de PLU"},
							{"Fecha"        , "Fecha del listado: "        + fecha, "Listing date: "      + fecha, "Data da listagem: " + fecha},
							{"Numero"       , "Número", "Number", "Número"},
							{"Nombre"       , "Nombre", "Name", "Nome"},
							{"FecPLU"       , "Fecha", "Date", "Data  "},
							{"Cant"         , "Cantidad de consultas", "Scanned amount", "Quantidade de consultas"},
							{"Pagina"       , "<" + fecha + "> Página", "<" + fecha + "> Page", "<" + fecha + "> Página"},
							{"De"           , "de", "of", "de"}};
	
			// Genero el reporte 
			try {
				// Errors are printed only in console mode.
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
		// Totals per PLU over the period for model 7000 equipment, highest count first. Like the
		// detail report, it needs whereEstadisticas to start with WHERE.
		String query = "SELECT TotalesPLU.nroPLU, nomPLU, SUM(cantConsultas) AS CANT " +
					   "FROM TotalesPLU INNER JOIN Equipos ON TotalesPLU.nroEquipo = Equipos.nroEquipo " +
					   "INNER JOIN PLUs ON TotalesPLU.nroPLU = PLUs.nroPLU " +
					   whereEstadisticas +	" AND modelo = '7000'" +
					   " GROUP BY TotalesPLU.nroPLU, nomPLU ORDER BY CANT DESC";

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
			// Errors are printed only in console mode.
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
		// A NullPointerException anywhere ends this method without a message; other errors print
		// in console mode.
		try {
			String fecha 		= Fechas.obtenerFecha ();
			// instancia must be a number indexing the statistics texts; a non-number throws into
			// the outer catch.
			String origen 		= Idiomas.TXT_REP[1][Integer.parseInt(instancia)][id];
			String path			= UtlGeneral.PATH_SISTEMA;
			// Sums per date, ordered by date, so the matching loop below can walk the result rows
			// in step with the days.
			String query 		= "SELECT SUM(cantPLU), fecha " +
								  "FROM Totales " +
								  whereEstadisticas +
								  " GROUP BY fecha " +
								  "ORDER BY fecha";
			// Obtenemos los valores de PLU ordenado por fecha
			Object[][] valores = new Object[cx.obtenerCantRegistros ("Totales") + 1][2];
					   // valores has one row more than Totales has rows, so at least one null row
					   // always follows the results; the matching loop relies on that null to
					   // stop.
					   cx.ejecutarQuery (query);
							   
				try {
					int fila = 0;
					while (cx.rs.next()) {
						// Column 0 gets the sum, column 1 the date text.
						valores[fila][0] = cx.rs.getString (1);
						valores[fila][1] = cx.rs.getString (2);
						fila++;
					}
				} catch (SQLException ex) {
					// SQL errors go to cx.analizarExcepcion; any other error is ignored, keeping
					// the rows read so far.
					cx.analizarExcepcion (ex, "mostrarEstadisticasAvanzadas()", false);
				} catch (Exception e) { }
				
			// Inicializamos todos los valores en 0 sobre la fecha de inicio hasta la final
			int maxValores = UtlGeneral.restarFechas (fechasEstadistidas[1], fechasEstadistidas[0]) +1;
			// One slot per day, both ends included: a start and end six days apart give seven
			// slots.
			int[]  xy = new int[maxValores];
			
			// idx points at the next unmatched result row.
			int idx = 0;
			// The start date is rebuilt as yyyy-MM-dd from its parts, the form the day loop
			// compares and advances.
			String fecTemp = fechasEstadistidas[0].substring(0,4) + "-" + fechasEstadistidas[0].substring(5,7) + "-" + fechasEstadistidas[0].substring(8,10);
			try {
				for (int i = 0; i < maxValores; i++) {
					// A row for the current day is consumed and its sum stored; days without data
					// get 0. Once the rows run out, the null date throws, the catch below ends the
					// loop, and the remaining slots keep Java's default 0. With rows for day 1 (5)
					// and day 3 (2) in a three-day range, xy becomes 5, 0, 2.
					if (valores[idx][1].equals (fecTemp)) {
						xy[i] =  Integer.parseInt((String) valores[idx][0]);
						idx++;
					} else
					  xy[i] = 0;
					
					// Advance one calendar day.
					fecTemp = UtlGeneral.sumarDia (fecTemp);
				}
			} catch (NullPointerException npe) { }
			
			// Creamos la/s grafica/s y las agregamos al arreglo
			ComArchivo.eliminarArchivo (UtlGeneral.PATH_SISTEMA + "/grafEvolucion.jpg");
			// Chart type 3 with the localized title and axis labels from TXT_GRAFICOS.
			org.jfree.chart.JFreeChart grafEvolucion = crearGrafico (TXT_GRAFICOS[1][id], TXT_GRAFICOS[2][id], TXT_GRAFICOS[3][id], 3, xy);
					
			// The chart is rendered three times at tamañoGrafico's size, once per language column,
			// because every valor row keeps the key in column 0 and one value per language.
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
				// An empty query string: the report receives only the title, date and chart image.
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
		// The series starts on the day in fechasEstadistidas[0], read from its yyyy-MM-dd
		// positions as the day, month and year the Day constructor takes.
		RegularTimePeriod periodo = new Day (Integer.parseInt(fechasEstadistidas[0].substring(8,10)),
											 Integer.parseInt(fechasEstadistidas[0].substring(5,7)),
											 Integer.parseInt(fechasEstadistidas[0].substring(0,4)));

			// Types 0 to 3 fall through to the same time-series chart; any other value throws.
			switch (tpoGrafico) {
		        case 0 : // break omitted
		        case 1 : // break omitted
	 			case 2 : // break omitted
	            case 3 : {
	            	// Each value goes on the next consecutive day, so valoresXY[0] belongs to the
	            	// start day.
	            	for (int i=0; i <= valoresXY.length -1; i++) {
	            		series.add (periodo, new Integer (valoresXY[i]));
	            		periodo = periodo.next();
	            	}
	            	TimeSeriesCollection xyDataset = new TimeSeriesCollection (series);
	            		xyDataset.setDomainIsPointsInTime (false);
	            // Arguments after the dataset: legend on, tooltips on, URLs off.
	            return ChartFactory.createTimeSeriesChart (tituloGrafico, etiqX, etiqY, xyDataset, true, true, false);
	           } 
	           default: throw new Exception ("Intente 0, 1, 2 o 3");
		    }
	}

	/**
	 * Muestra la ventana para elegir el equipo cuyo estado se va a leer
	 * @param titulo		Titulo de la ventana
	 */
	public static void instanciarLecturaEquipo (String titulo) {
			
		// Texts from the equipment-reading block of Idiomas.TXT_REP.
		int idxGui = 10;
		// Ninety-nine number buttons, labelled 01 to 99.
		int cantBotones = 99;

		// Equipment data is refreshed before the tables are filled from Equipos.equiposPorNro.
		Equipos.actualizarEquipos ();
		// At least five rows in the equipment table, more when more equipment exists.
		int cant = UtlGeneral.obtenerMaximo (Equipos.cantEquipos, 5);
		// Creamos los parametros con la cantidad de botones
		Object[][][] objRelacionados = new Object[3][cant][cantBotones];
			// Slot 0 row 1 receives the equipment states and row 4 the configured equipment.
			objRelacionados[0][1] = lormeRixMantenimiento.verificarEstadosEquipos ();
			objRelacionados[0][4] = Equipos.obtenerEquiposConfigurados ();
			
			// Cargamos la GUI auxiliar que sirve como soporte para poder elegir entre los botones
			for (int i=1; i<=cantBotones; i++) {
				// Labels are two digits, so i = 7 gives "07"; rows 0 and 3 of slot 0 share them.
				if (i<10) {
					objRelacionados[0][0][i-1] = objRelacionados[0][3][i-1] = "0" + i;
				} else {
					objRelacionados[0][0][i-1] = objRelacionados[0][3][i-1] = String.valueOf(i);
				}
			}
			
			// Cargamos la GUI maestra con los equipos y sus estados lógicos
			for (int i=0; i<Equipos.cantEquipos; i++) {
				// Table rows copy the first two columns of each equipment entry. seleccionarEquipo
				// later reads column 0 of the selected row.
				objRelacionados[1][i][0] = Equipos.equiposPorNro[i][0];
				objRelacionados[1][i][1] = Equipos.equiposPorNro[i][1];
			}
			// Two flags for the table, both false.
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
		// The equipment number comes from column 0 of the selected table row; the button index is
		// passed as 0.
		leerEstado (gui, 0, gui.getValorCelda (fila, 0, 2, 0));
	}



	/** Descripcion: crear la ventana de Leer Estado */
	public static void leerEstado(GuiGenerica padre, int indiceBoton, String codEquipo){
		// Builds the equipment's configuration row and a command list for its letter code, then
		// opens JDataGate, which names mostrarEstado as its callback. Any exception ends in
		// validation message 23.
		try{
			
			//creo un arreglo que tendra la configuracion del equipo y otro que tendra los comandos
			String[][] equipos = new String[1][9];
			// Room for ten commands, as many as the G branch sends; unused rows stay null.
			String[][] comandos = new String[10][1];
			//busco el equipo seleccionado
			int fila = 0;
			// Both numbers are adapted to two characters before comparing (the table gives "5", the
			// buttons "05"); the last matching row wins, and with no match row 0 is used.
			for(int i=0; i<Equipos.cantEquipos; i++){
				//si encuentro el nro de fila lo guardo
				if(UtlGeneral.adaptarCantidadCaracteres(Equipos.equiposPorNro[i][0], 2, "INT").equalsIgnoreCase(UtlGeneral.adaptarCantidadCaracteres(codEquipo, 2, "INT")))
					fila = i;
			}
			//verifico que la fila tenga asignada una maquina
			if(Equipos.equiposPorNro[fila][10].equals("1")){
				//guardo la informacion del equipo
				equipos[0][0] = codEquipo;
				// Column 2 holds the model. obtenerCodEquipo turns it into the letter that selects
				// the command set below, the same letters mostrarEstado branches on.
				equipos[0][1] = Equipos.obtenerCodEquipo(Equipos.equiposPorNro[fila][2]);
				equipos[0][2] = "3";
				// Values shorter than three characters make substring throw, which ends in the
				// outer catch: nothing is sent and message 23 is shown.
				equipos[0][3] = ((Equipos.equiposPorNro[fila][2].equalsIgnoreCase("4000LCD") && Equipos.equiposPorNro[fila][4].equalsIgnoreCase("VCOM"))? Equipos.equiposPorNro[fila][4] : Equipos.equiposPorNro[fila][4].substring(0,3));
				// Columns 5 to 9 of the equipment entry are copied unchanged into the
				// configuration row passed to JDataGate.
				equipos[0][4] = Equipos.equiposPorNro[fila][5];
				equipos[0][5] = Equipos.equiposPorNro[fila][6];
				equipos[0][6] = Equipos.equiposPorNro[fila][7];
				equipos[0][7] = Equipos.equiposPorNro[fila][8];
				equipos[0][8] = Equipos.equiposPorNro[fila][9];
				//pongo el 0 adelante del numero de equipo de ser necesario
				if(codEquipo.length() == 1)
					codEquipo = "0" + codEquipo;
				//dependiendo dle tipo de equipos guardo los comandos
				if(equipos[0][1].equals("C")){ 
					// Each command is the letter, the two-digit equipment number and a fixed code;
					// for equipment 5 the first reads "C051524". mostrarEstado reads the replies
					// line by line in this order, so the third command's reply is the third line.
					int cont = 0;
					comandos[cont++][0] = "C" + codEquipo + "1524";
					comandos[cont++][0] = "C" + codEquipo + "1550";
					comandos[cont++][0] = "C" + codEquipo + "1500";
					comandos[cont++][0] = "C" + codEquipo + "1503";
					//abro el Datagate con los comandos
					new JDataGate(Ventana.frame,id, true, equipos, null, comandos, true, "lormeRixReportes", "mostrarEstado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
				}else if(equipos[0][1].equals("A")){
					int cont = 0;
					comandos[cont++][0] = "A" + codEquipo + "1500";
					comandos[cont++][0] = "A" + codEquipo + "1610";
					comandos[cont++][0] = "A" + codEquipo + "1600";
					comandos[cont++][0] = "A" + codEquipo + "1601";
					//abro el Datagate con los comandos
					new JDataGate(Ventana.frame,id, true, equipos, null, comandos, true, "lormeRixReportes", "mostrarEstado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
				}else if(equipos[0][1].equals("B")){
					// B set: a single command whose reply carries model and version.
					int cont = 0;
					comandos[cont++][0] = "B" + codEquipo + "1500";
					//abro el Datagate con los comandos
					new JDataGate(Ventana.frame,id, true, equipos, null, comandos, true, "lormeRixReportes", "mostrarEstado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
				}else if(equipos[0][1].equals("G")){
					int cont = 0;
					comandos[cont++][0] = "G" + codEquipo + "1500";
					comandos[cont++][0] = "G" + codEquipo + "1503";
					comandos[cont++][0] = "G" + codEquipo + "1504";
					comandos[cont++][0] = "G" + codEquipo + "1526";
					comandos[cont++][0] = "G" + codEquipo + "1528" + "01";
					comandos[cont++][0] = "G" + codEquipo + "1528" + "02";
					comandos[cont++][0] = "G" + codEquipo + "1528" + "03";
					comandos[cont++][0] = "G" + codEquipo + "1528" + "04";
					comandos[cont++][0] = "G" + codEquipo + "1540";
					comandos[cont++][0] = "G" + codEquipo + "5053" + "200";
					//abro el Datagate con los comandos
					new JDataGate(Ventana.frame,id, true, equipos, null, comandos, true, "lormeRixReportes", "mostrarEstado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
				}else if (equipos[0][1].equals("H")){
					// A port that is not a number or does not open is reported here with its value
					// and message 23 instead of reaching the outer catch.
					try {
						// abro el dispositivo con el puerto
						new JListenerGrafico(Integer.parseInt(Equipos.equiposPorNro[fila][5]));
					} catch (Exception e) {
						// The port value is printed before the validation message is shown.
						System.err.println("Error al obtener el puerto del equipo: " + Equipos.equiposPorNro[fila][5]);
						GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[23][Idiomas.IDIOMA], null);
					}
				}
			}else{
				//muestro un mensaje de validacion
				GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[23][Idiomas.IDIOMA], null);
			}
		}catch(Exception e){
			// Outer catch for any failure, including equipment fields too short to cut: a message
			// is printed and validation message 23 shown.
			System.err.println("Error al enviar comandos de gestion remota");
			e.printStackTrace();
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[23][Idiomas.IDIOMA], null);
		}
	}

/**
 *
 * Parte del módulo de reportes: muestra el estado del equipo conectado a partir
 * de la información leída desde él.
 *
 */



    public static void mostrarEstado(final String parametro) {

        //se utiliza si en algún mensaje se requiere que base del mensaje esté en rojo para llamar la atención
        String[] tagRojo = {"", ""};

        // The first line of JDataGate's output file holds the first reply. Its first character is
        // the equipment letter and characters 1 and 2 the equipment number; most fields start at
        // character 7.
        String linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 1, 1);
        // C equipment: display, printer and memory state, drawn on a panel image. Any exception in
        // this branch shows validation message 23 instead of the window.
        if (linea.length() > 0 && linea.substring(0, 1).equals("C")) {

            try {
                // Default panel image; an LCD panel switches to panelLCD.jpg below.
                String panel = UtlGeneral.PATH_SISTEMA + "/Imagenes/Report/panel.jpg";

                String[][] mensaje = {
                    {" Peso (kg)", " Weight (kg)", "Peso (kg)"},
                    {" Precio ($/kg)", " Price ($/kg)", "Preço ($/kg)"},
                    {" Importe ($)", " Amount ($)", "Valor ($)"},
                    {" Tara (kg)", " Tare (kg)", "Tara (kg)"},
                    {"Publicidad activa", "Active advertising", "Publicidade ativa"},
                    {"Datos del impresor", "Printer data", "Dados do impressor"},
                    {"Temperatura del cabezal:", "Termal head temperature:", "Temperatura da cabeça:"},
                    {"" + tagRojo[0] + " (muy caliente)" + tagRojo[1] + "", "" + tagRojo[0] + " (Very hot)" + tagRojo[1] + "", "" + tagRojo[0] + "(muito quente)" + tagRojo[1] + ""},
                    {" (optimo)", " (optimal)", "(ótimo)"},
                    {"Papel:", "Paper:", "Papel:"},
                    {"Hay papel", "Exists", "Com papel"},
                    {"" + tagRojo[0] + "No hay papel" + tagRojo[1] + "", "" + tagRojo[0] + "No more paper" + tagRojo[1] + "", "" + tagRojo[0] + "sem papel" + tagRojo[1] + ""},
                    {"Cabezal del impresor:", "Termal head printer:", "Cabeça do impressor:"},
                    {"" + tagRojo[0] + "Abierto" + tagRojo[1] + "", "" + tagRojo[0] + "Open" + tagRojo[1] + "", "" + tagRojo[0] + "Aberto" + tagRojo[1] + ""},
                    {"Cerrado", "Closed", "Fechado"},
                    {"Tiques impresos:", "Printed tickets:", "Tíquets impressos:"},
                    {"Metros impresos:", "Printed meters:", "Metros impressos:"},
                    {"Modelo: ", "Model:", "Modelo:"},
                    {"Memoria total", "Memory", "Memória total"},
                    {"Memoria utilizable", "Usable memory", "Memria utilizvel"}
                };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)
                // Fixed positions in the first reply (substring end indexes are exclusive): PLU
                // number 7-12, weight 13-18, price 19-27, amount 28-36, tare 41-46, decimal point
                // 47-48, advertising flag 49.
                String nroPLU = linea.substring(7, 13);
                String nomPLU = "";
                String dscPLU = "";
                String peso = linea.substring(13, 19);
                String precio = linea.substring(19, 28);
                String importe = linea.substring(28, 37);
                String NC = linea.substring(37, 41);
                String tara = linea.substring(41, 47);
                String puntoDec = linea.substring(47, 49);
                String publicidad = linea.substring(49, 50);

                // With the advertising flag at 1, the name cell shows the advertising text.
                // Otherwise a numeric PLU number is looked up, and its name and description are
                // fitted to 20 and 26 characters.
                if (publicidad.equals("1")) {
                    nomPLU = mensaje[4][id];
                } else {
                    String nroPLUNumerico = nroPLU.trim();
                    // Only digits reach the query, parsed as a long, so a blank or non-numeric
                    // field leaves both texts empty.
                    if (nroPLUNumerico.length() > 0 && nroPLUNumerico.matches("\\d+")) {
                        Object[] plu = cx.obtenerFilaQuery("SELECT nomPLU, dscPLU FROM PLUs WHERE nroPLU = " + Long.parseLong(nroPLUNumerico), false);
                        if (plu != null && plu[0] != null) {
                            nomPLU = UtlGeneral.adaptarCantidadCaracteres((String) plu[0], 20, "STRING");
                            dscPLU = UtlGeneral.adaptarCantidadCaracteres((String) plu[1], 26, "STRING");
                        }
                    }
                }

                linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 2, 2);
                // Second reply: temperature 7-9, overheat flag 10, paper flag 11, head flag 12,
                // ticket count 13-16, printed meters 17-22.
                String temp = linea.substring(7, 10);
                temp = temp + "º C";
                String sobreTemp = linea.substring(10, 11);
                String papel = linea.substring(11, 12);
                String cabezal = linea.substring(12, 13);
                String cantTiques = linea.substring(13, 17);
                String cantMetros = linea.substring(17, 23);

                // Flag 1 selects the first message of each pair (very hot, paper present, head
                // open); any other value selects the second.
                if (sobreTemp.equalsIgnoreCase("1")) {
                    sobreTemp = mensaje[7][id];
                } else {
                    sobreTemp = mensaje[8][id];
                }

                if (papel.equalsIgnoreCase("1")) {
                    papel = mensaje[10][id];
                } else {
                    papel = mensaje[11][id];
                }

                if (cabezal.equalsIgnoreCase("1")) {
                    cabezal = mensaje[13][id];
                } else {
                    cabezal = mensaje[14][id];
                }

                //Vamos por el modelo y la versión (comando 1500)
                String cmd1500 = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 3, 3);
                // Third reply: model from characters 7 to 26, firmware version from 27 to 31.
                String modelo = obtenerModeloSAP(cmd1500, id);
                String version = obtenerVersiónFirmware(cmd1500, id);

                //Ver si tiene un panel LCD
                String tipoPanel = "0";
                // The panel defaults to VFD with type 0. One exact nine-character model text
                // selects the LED panel. A model with a given three-letter prefix and B at
                // character 15 selects the LCD panel. Both use panel type 3, and the flags change
                // positions, fonts and colours in the cells below.
                boolean esVFD = true;
                boolean esLED = false;
                boolean esLCD = false;

                //Averiguamos el modelo 0: VFD 3: panel LED 4: Panel gráfico
                if (cmd1500.substring(7, 16).equalsIgnoreCase("RPX031K4A")) {
                    tipoPanel = "3";
                    esVFD = false;
                    esLED = true;
                } else if (cmd1500.substring(7, 10).equalsIgnoreCase("RPX") && cmd1500.substring(15, 16).equalsIgnoreCase("B")) {
                    tipoPanel = "3";
                    esVFD = false;
                    esLCD = true;
                    esLED = false;
                    panel = UtlGeneral.PATH_SISTEMA + "/Imagenes/Report/panelLCD.jpg";
                }

                // Fourth reply: total memory 7-11, used 12-16, reserved 17-21. Free memory is used
                // minus reserved, so 512 used and 128 reserved give 384. A parse failure keeps the
                // zeros and prints a message.
                String cmd1503 = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 4, 4);
                String memoriaTotal = "0", memoriaUtilizada = "0", memoriaDisponible = "0", memoriaReservada = "0";
                try {
                    memoriaTotal = cmd1503.substring(7, 12);
                    int usada = Integer.parseInt(cmd1503.substring(12, 17));
                    memoriaUtilizada = String.valueOf(usada);
                    int libre = usada - Integer.parseInt(cmd1503.substring(17, 22));
                    memoriaDisponible = String.valueOf(libre);

                    memoriaReservada = cmd1503.substring(17, 22);
                } catch (Exception e) {
                    System.err.println("Error al leer memoria de la balanza");
                }

                // Slot 0 describes up to ten text cells of the display panel, each with 16
                // attributes. These are type, x, y, width, height, text, font, style and size,
                // then two RGB triples at 9-11 and 12-14, and a last value of 2 or 4. Slot 1
                // describes the memory pie chart.
                Object[][][] objRelacionados = new Object[2][10][16];//el objeto a enviar a GUI

                //se arma la celda de peso
                int idx = 0;
                // Cell 0, the weight caption, left blank on LED and LCD panels.
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "1";//x
                objRelacionados[0][idx][2] = "1";//y
                objRelacionados[0][idx][3] = "152";//ancho
                objRelacionados[0][idx][4] = "18";//altura
                objRelacionados[0][idx][5] = mensaje[0][id];//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                if (esLCD) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                objRelacionados[0][idx][9] = "111";
                objRelacionados[0][idx][10] = "251";
                objRelacionados[0][idx][11] = "243";
                objRelacionados[0][idx][12] = "33";
                objRelacionados[0][idx][13] = "47";
                objRelacionados[0][idx][14] = "95";
                objRelacionados[0][idx++][15] = String.valueOf(2);

                //se agrega Columna precio
                objRelacionados[0][idx][0] = "TXT";
                // Cell 1, the price caption. On LCD it moves to 170,10 and uses Arial 10 with the
                // grey 85,85,85.
                objRelacionados[0][idx][1] = "156";//x
                if (esLCD) {
                    objRelacionados[0][idx][1] = "170";//x
                }
                objRelacionados[0][idx][2] = "1";//y
                if (esLCD) {
                    objRelacionados[0][idx][2] = "10";//y
                }
                objRelacionados[0][idx][3] = "172";//ancho
                objRelacionados[0][idx][4] = "18";//altura
                objRelacionados[0][idx][5] = mensaje[1][id];//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";//font
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                if (esLCD) {
                    objRelacionados[0][idx][8] = "10";
                }
                objRelacionados[0][idx][9] = "111";
                objRelacionados[0][idx][10] = "251";
                objRelacionados[0][idx][11] = "243";
                objRelacionados[0][idx][12] = "33";
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "47";
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "95";
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }

                objRelacionados[0][idx++][15] = String.valueOf(2);

                //se agrega Columna  Importe
                objRelacionados[0][idx][0] = "TXT";
                // Cell 2, the amount caption, with the same LCD adjustments at x 350.
                objRelacionados[0][idx][1] = "331";//x
                if (esLCD) {
                    objRelacionados[0][idx][1] = "350";//x
                }
                objRelacionados[0][idx][2] = "1";//y
                if (esLCD) {
                    objRelacionados[0][idx][2] = "10";//y
                }
                objRelacionados[0][idx][3] = "180";//ancho
                objRelacionados[0][idx][4] = "18";//altura
                objRelacionados[0][idx][5] = mensaje[2][id];//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";//font
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                if (esLCD) {
                    objRelacionados[0][idx][8] = "10";
                }
                objRelacionados[0][idx][9] = "111";
                objRelacionados[0][idx][10] = "251";
                objRelacionados[0][idx][11] = "243";
                objRelacionados[0][idx][12] = "33";
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "47";
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "95";
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(2);

                //se arma la celda de TARA
                objRelacionados[0][idx][0] = "TXT";
                // Cell 3, the tare caption under the weight caption, blank on LED and LCD.
                objRelacionados[0][idx][1] = "1";//x
                objRelacionados[0][idx][2] = "60";//y
                objRelacionados[0][idx][3] = "152";//ancho
                objRelacionados[0][idx][4] = "18";//altura
                objRelacionados[0][idx][5] = mensaje[3][id];//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                if (esLCD) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                objRelacionados[0][idx][9] = "111";
                objRelacionados[0][idx][10] = "251";
                objRelacionados[0][idx][11] = "243";
                objRelacionados[0][idx][12] = "33";
                objRelacionados[0][idx][13] = "47";
                objRelacionados[0][idx][14] = "95";
                objRelacionados[0][idx++][15] = String.valueOf(2);

                //***************************************************************
                //Debo tener lógica para mostrar o no previendo el largo y ajuste fino al display
                //***************************************************************
                //Peso
                objRelacionados[0][idx][0] = "TXT";
                // Cell 4, the weight value in large type, with the colour triples swapped compared
                // with the captions. LED and LCD change its position, font and colour.
                objRelacionados[0][idx][1] = "1";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "70";
                }
                objRelacionados[0][idx][2] = "20";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "35";
                }
                if (esLCD) {
                    objRelacionados[0][idx][2] = "50";
                }
                objRelacionados[0][idx][3] = "152";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = peso;//label
                objRelacionados[0][idx][6] = "Courier New";//font
                if (esLED) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                objRelacionados[0][idx][7] = "BOLD";//estilo
                if (esLED) {
                    objRelacionados[0][idx][7] = "PLAIN";
                }
                objRelacionados[0][idx][8] = "30";//tamaño
                if (esLCD) {
                    objRelacionados[0][idx][8] = "40";
                }
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "255";
                }
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(4);

                //Fila intermedia :Precio, importe y tara
                //Precio
                objRelacionados[0][idx][0] = "TXT";
                // Cell 5, the price value, with the same panel-dependent adjustments.
                objRelacionados[0][idx][1] = "156";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "200";
                }
                objRelacionados[0][idx][2] = "20";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "35";
                }
                if (esLCD) {
                    objRelacionados[0][idx][2] = "40";
                }
                objRelacionados[0][idx][3] = "172";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = precio;//label
                objRelacionados[0][idx][6] = "Courier New";//font
                if (esLED) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "30";//tamaño
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "255";
                }
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(4);

                //Importe
                objRelacionados[0][idx][0] = "TXT";
                // Cell 6, the amount value.
                objRelacionados[0][idx][1] = "331";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "360";
                }
                objRelacionados[0][idx][2] = "20";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "35";
                }
                if (esLCD) {
                    objRelacionados[0][idx][2] = "40";
                }
                objRelacionados[0][idx][3] = "180";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = importe;//label
                objRelacionados[0][idx][6] = "Courier New";//font
                if (esLED) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                if (esLCD) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "30";//tamaño
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "255";
                }
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(4);

                //Tara
                objRelacionados[0][idx][0] = "TXT";
                // Cell 7, the tare value. VFD shows the raw text. On LED and LCD it shows a single
                // dot when the tare parses as a number above 0, and is blank otherwise.
                objRelacionados[0][idx][1] = "1";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "16";
                }
                objRelacionados[0][idx][2] = "80";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "33";
                }
                objRelacionados[0][idx][3] = "152";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = tara;//label
                if (esLED || esLCD) {
                    if (UtlGeneral.validarDecimal(tara) && Double.parseDouble(tara) > 0) {
                        objRelacionados[0][idx][5] = ".";
                    } else {
                        if (esLED || esLCD) {
                            objRelacionados[0][idx][5] = "";
                        }
                    }
                }
                objRelacionados[0][idx][6] = "Courier New";//font
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                if (esLED) {
                    objRelacionados[0][idx][7] = "BOLD";
                }
                objRelacionados[0][idx][8] = "30";//tamaño
                if (esLED) {
                    objRelacionados[0][idx][8] = "45";
                }
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "255";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "0";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "0";
                }
                objRelacionados[0][idx++][15] = String.valueOf(4);

                //Articulo sel
                objRelacionados[0][idx][0] = "TXT";
                // Cell 8, the PLU name or advertising text, upper-cased on LED.
                objRelacionados[0][idx][1] = "170";//x
                if (esLED) {
                    objRelacionados[0][idx][1] = "80";
                }
                if (esLCD) {
                    objRelacionados[0][idx][1] = "10";
                }
                objRelacionados[0][idx][2] = "60";//y
                if (esLED) {
                    objRelacionados[0][idx][2] = "115";
                }
                if (esLCD) {
                    objRelacionados[0][idx][2] = "100";
                }
                objRelacionados[0][idx][3] = "340";//ancho
                objRelacionados[0][idx][4] = "30";//altura
                objRelacionados[0][idx][5] = nomPLU;//label
                if (esLED) {
                    objRelacionados[0][idx][5] = nomPLU.toUpperCase();
                }
                objRelacionados[0][idx][6] = "Courier";//font
                if (esLED) {
                    objRelacionados[0][idx][6] = "Arial";
                }
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "28";//tamaño
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "33";//fgcolor
                if (esLED) {
                    objRelacionados[0][idx][12] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][12] = "85";
                }
                objRelacionados[0][idx][13] = "251";
                if (esLED) {
                    objRelacionados[0][idx][13] = "255";
                }
                if (esLCD) {
                    objRelacionados[0][idx][13] = "85";
                }
                objRelacionados[0][idx][14] = "243";
                if (esLED) {
                    objRelacionados[0][idx][14] = "13";
                }
                if (esLCD) {
                    objRelacionados[0][idx][14] = "85";
                }
                objRelacionados[0][idx++][15] = String.valueOf(2);

                // Cell 9, the PLU description, blank on LED and LCD.
                objRelacionados[0][idx][0] = "TXT";
                objRelacionados[0][idx][1] = "170";//x
                objRelacionados[0][idx][2] = "90";//y
                objRelacionados[0][idx][3] = "340";//ancho
                objRelacionados[0][idx][4] = "20";//altura
                objRelacionados[0][idx][5] = dscPLU;//label
                if (esLED) {
                    objRelacionados[0][idx][5] = "";
                }
                if (esLCD) {
                    objRelacionados[0][idx][5] = "";
                }
                objRelacionados[0][idx][6] = "Courier";//font
                objRelacionados[0][idx][7] = "PLAIN";//estilo
                objRelacionados[0][idx][8] = "16";//tamaño
                objRelacionados[0][idx][9] = "33";//bgcolor
                objRelacionados[0][idx][10] = "47";
                objRelacionados[0][idx][11] = "95";
                objRelacionados[0][idx][12] = "111";//fgcolor
                objRelacionados[0][idx][13] = "251";
                objRelacionados[0][idx][14] = "243";
                objRelacionados[0][idx++][15] = String.valueOf(2);

                // On LED the last cell is reused as an indicator at 16,15. It shows a dot in
                // 255,0,0 when the weight equals 0 and the tare text is a valid decimal, and is
                // blank otherwise.
                if (esLED) {
                    idx--;
                    objRelacionados[0][idx][1] = "16";
                    objRelacionados[0][idx][2] = "15";

                    objRelacionados[0][idx][5] = "";
                    if (UtlGeneral.validarDecimal(tara) && Double.parseDouble(peso) == 0) {
                        objRelacionados[0][idx][5] = ".";
                    } else {
                        if (esLED) {
                            objRelacionados[0][idx][5] = "";
                        }
                    }
                    objRelacionados[0][idx][6] = "Courier New";//font
                    objRelacionados[0][idx][7] = "BOLD";//estilo
                    objRelacionados[0][idx][8] = "45";//tamaño
                    objRelacionados[0][idx][9] = "33";//bgcolor
                    objRelacionados[0][idx][10] = "47";
                    objRelacionados[0][idx][11] = "95";
                    objRelacionados[0][idx][12] = "255";//fgcolor
                    objRelacionados[0][idx][13] = "0";
                    objRelacionados[0][idx][14] = "0";

                }

                //*******************************Gráfico de memoria
                String tipoPanelGrafico = "4";

                // Pie chart descriptor: labels at 8 and 9, the reserved memory as the used amount
                // and the computed free memory as the free amount.
                objRelacionados[1][0][0] = "GRAF_TORTA";
                objRelacionados[1][0][1] = "0";//pos
                objRelacionados[1][0][2] = "true"; //visible (editable)
                objRelacionados[1][0][3] = "";
                objRelacionados[1][0][4] = "";
                objRelacionados[1][0][5] = "";
                objRelacionados[1][0][6] = "";
                objRelacionados[1][0][7] = "";
                objRelacionados[1][0][8] = "Memoria reservada (KB)"; //labelCantidadUsed
                objRelacionados[1][0][9] = "Memoria libre (KB)";//labelCantidadLibre
                objRelacionados[1][0][10] = null;//columnaSelect
                objRelacionados[1][0][11] = memoriaReservada;//cant. usada
                objRelacionados[1][0][12] = memoriaDisponible;//cant. libre

                // Takes the place of the component-type table. The panel 2 list has one code per
                // row of camposVista[2], nineteen here, and ends with 0.
                int[][] dimensiones = new int[][]{
                    new int[1],//grilla general
                    new int[1],//reglón general
                    new int[]{
                        //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                        18, //altura label general 0
                        1, // data 1
                        1, // data 2
                        1, // data 3
                        1, // data 4
                        1, // data 5
                        1, // data 6
                        1, // data 7
                        1, // data 8
                        1, // data 9
                        1, // data 10
                        1,// data 11
                        1,// data 12
                        1,// data 13
                        1,// data 14
                        1,// data 15
                        1, // data 16
                        1, // data 17
                        18, //boton general
                        0
                    },
                    new int[1]//columnas.
                };

                // Row 0 is the display panel with background colour, panel type and image. The
                // following rows list printer data, model, version and memory figures, and the
                // last row places the pie chart of type 4.
                String[][][] camposVista = new String[4][][];
                //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
                camposVista[2] = new String[][]{
                    {"0", "0", "3", "1", si, "512", "128", "33", "47", "95", tipoPanel, "4", "30", "62", "98", panel}, //panel del equipo
                    {"0", "1", "1", "1", si, " ", null, "BOLD", null},
                    {"0", "2", "1", "1", si, mensaje[5][id], null, "BOLD", null},
                    {"0", "3", "1", "1", si, mensaje[6][id]},
                    {"1", "3", "1", "1", si, temp + sobreTemp},
                    {"0", "4", "1", "1", si, mensaje[9][id]},
                    {"1", "4", "1", "1", si, papel},
                    {"0", "5", "1", "1", si, mensaje[12][id]},
                    {"1", "5", "1", "1", si, cabezal},
                    {"0", "6", "1", "1", si, mensaje[15][id]},
                    {"1", "6", "1", "1", si, cantTiques},
                    {"0", "7", "1", "1", si, mensaje[16][id]},
                    {"1", "7", "1", "1", si, cantMetros},
                    {"0", "8", "1", "1", si, " ", null, "BOLD", null},
                    {"0", "9", "2", "1", si, mensaje[17][id] + modelo, null, "BOLD", null},
                    {"0", "10", "2", "1", si, version, null, "BOLD", null},
                    {"2", "2", "1", "1", si, mensaje[18][id] + " = " + memoriaTotal + " (KB)", null, "BOLD", null},
                    {"2", "3", "1", "1", si, mensaje[19][id] + " = " + memoriaUtilizada + " (KB)", null, "BOLD", null},
                    {"2", "4", "1", "10", si, "200", "200", "33", "47", "95", tipoPanelGrafico, "4", "30", "62", "98", ""} //gráfico de memoria
                };

                // Both footer buttons just close the window.
                String[][][] acciones = new String[5][][];
                //acciones de los botones
                acciones[4] = new String[][]{
                    {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                    {"lormeRixMantenimiento", "cancelarGenerico", ""},
                    null
                };

                // linea holds the second reply at this point; its characters 1 and 2 give the
                // equipment number appended to the title.
                String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
                new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, objRelacionados, acciones, opcGen);
            } catch (Exception ex) {
                //no se pudo leer el estado del equipo
                GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[23][Idiomas.IDIOMA], null);
            }

        } else if (linea.length() > 0 && linea.substring(0, 1).equals("A")) {
            // A equipment: keyboard lock, weight decimals, net, gross and tare weights, and a
            // button to write a message to the display.
            String[][] mensaje = {
                {"Estado del teclado: ", "Keyboard status: ", "Estado do teclado:"},
                {"Desbloqueado", "Unblocked", "Desbloqueado"},
                {"Bloqueado", "Blocked", "Bloqueado"},
                {"Cantidad de decimales en el peso: ", "Weight decimal amount: ", "Quantidade de decimais no peso:"},
                {"Peso neto: ", "Net weight: ", "Peso líquido:"},
                {"Peso bruto: ", "Gross weight: ", "Peso bruto:"},
                {"Tara: ", "Tare: ", "Tara:"},
                {"Mostrar mensaje en pantalla", "Show message in screen", "Mostrar mensagem na tela"},
                {"Redactar", "Write", "Escrever"},
                {"Modelo: ", "Model: ", "Modelo:"}
            };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)

            // The first reply carries model and version.
            String modelo = obtenerModeloSAP(linea, id);
            String version = obtenerVersiónFirmware(linea, id);

            //Vamos por datos más puntuales
            String estadoTeclado = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 2, 2);

            // The equipment number defaults to 01 and is replaced from the fourth reply when that
            // reply is present.
            String nroEquipo = "01";
            // Character 7 of the second reply: N shows unblocked, anything else blocked.
            if (estadoTeclado.substring(7, 8).equalsIgnoreCase("N")) {
                estadoTeclado = mensaje[1][id];
            } else {
                estadoTeclado = mensaje[2][id];
            }

            // Third reply: the decimal count at character 7.
            String cantDecPeso = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 3, 3);

            if (cantDecPeso.length() > 0) {
                cantDecPeso = cantDecPeso.substring(7, 8);
            }
            String netoBrutoTara = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 4, 4);

            String neto = "";
            String bruto = "";
            String tara = "";

            if (netoBrutoTara.length() > 0) {
                String numero;
                // Fourth reply: equipment number at 1-2, then net 7-12, gross 13-18 and tare
                // 19-24.
                nroEquipo = netoBrutoTara.substring(1, 3);
                numero = netoBrutoTara.substring(7, 13);
                // Each weight is divided by 10 to the decimal count: "001250" with 2 decimals
                // becomes 12.5.
                neto = String.valueOf((double) Integer.parseInt(numero) / (int) Math.pow(10, Integer.parseInt(cantDecPeso)));

                numero = netoBrutoTara.substring(13, 19);
                bruto = String.valueOf((double) Integer.parseInt(numero) / (int) Math.pow(10, Integer.parseInt(cantDecPeso)));

                numero = netoBrutoTara.substring(19, 25);
                tara = String.valueOf((double) Integer.parseInt(numero) / (int) Math.pow(10, Integer.parseInt(cantDecPeso)));
            }

            // Fifteen codes plus the closing 0, one per row of camposVista[2]; 14 marks the
            // message button, as in the legend of listarPLUs.
            int[][] dimensiones = new int[][]{
                new int[1],//grilla general
                new int[1],//reglón general
                new int[]{
                    //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                    1, //altura label general 0
                    1, // data 1
                    1, // data 2
                    1, // data 3
                    1, // data 4
                    1, // data 5
                    1, // data 6
                    1, // data 7
                    1, // data 8
                    1, // data 9
                    1, // data 10
                    14, // data 11 el que alberga el botón
                    1, // data 12
                    1, // data 13
                    1, // data 14
                    0
                },
                new int[1]//columnas.
            };

            // The button row passes nroEquipo to escribirMensaje, so the message reaches the
            // equipment that answered.
            String[][][] camposVista = new String[4][][];
            //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
            camposVista[2] = new String[][]{
                {"0", "0", "1", "1", si, mensaje[0][id]},
                {"1", "0", "1", "1", si, estadoTeclado},
                {"0", "1", "1", "1", si, mensaje[3][id]},
                {"1", "1", "1", "1", si, cantDecPeso},
                {"0", "2", "1", "1", si, mensaje[4][id]},
                {"1", "2", "1", "1", si, neto},
                {"0", "3", "1", "1", si, mensaje[5][id]},
                {"1", "3", "1", "1", si, bruto},
                {"0", "4", "1", "1", si, mensaje[6][id]},
                {"1", "4", "1", "1", si, tara},
                {"0", "5", "1", "1", si, mensaje[7][id]},
                {"1", "5", "1", "1", si, mensaje[8][id], "90", "25", "lormeRixReportes", "escribirMensaje", nroEquipo}, //botón para redactar el mensaje del equipo
                {"0", "18", "2", "1", si, " "},
                {"0", "19", "2", "1", si, mensaje[9][id] + modelo, null, "BOLD", null},
                {"0", "20", "2", "1", si, version, null, "BOLD", null}
            };

            String[][][] acciones = new String[5][][];
            //acciones de los botones
            acciones[4] = new String[][]{
                {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            };

            String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
            // No related objects for this window.
            new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, null, acciones, opcGen);
        } else if (linea.length() > 0 && linea.substring(0, 1).equals("B")) {
            // B equipment: model and version only.
            String[][] mensaje = {
                {"Modelo: ", "Model: ", "Modelo: "}
            };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)

            String modelo = obtenerModeloSAP(linea, id);
            String version = obtenerVersiónFirmware(linea, id);

            int[][] dimensiones = new int[][]{
                new int[1],//grilla general
                new int[1],//reglón general
                new int[]{
                    //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                    1, //altura label general 0
                    1, // data 1
                    0
                },
                new int[1]//columnas.
            };

            String[][][] camposVista = new String[4][][];
            //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
            camposVista[2] = new String[][]{
                {"0", "0", "2", "1", si, mensaje[0][id] + modelo, null, "BOLD", null},
                {"0", "1", "2", "1", si, version, null, "BOLD", null}
            };

            String[][][] acciones = new String[5][][];
            //acciones de los botones
            acciones[4] = new String[][]{
                {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            };

            String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
            new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, null, acciones, opcGen);
        } else if (linea.length() > 0 && linea.substring(0, 1).equals("G")) {
            // G equipment: memory and PLU pie charts, ticket, paper sensor and printer states, the
            // device date and time, fiscal data and sales per hour.
            String[][] mensaje = {
                {"Modelo: ", "Model: ", "Modelo:"},
                {"Memoria: ", "Memory: ", "Memória:"},
                {"PLUs: ", "PLU's: ", "PLUs:"},
                {"Estado cajón: ", "Box status: ", "Estado da gaveta:"},
                {"Sensor de papel: ", "Paper sensor: ", "Sensor de papel:"},
                {"Estado impresor: ", "Printer status: ", "Estado do impressor:"},
                {"Fecha y hora equipo: ", "Equipment date and time: ", "Data e hora equip.:"},
                {"Estado equipo", "Equipment status", "Estado do equip."},
                {"Estado fiscal", "Fiscal status", "Estado fiscal"},
                {"Venta por hora", "Sale for hour", "Venda por hora"},
                {"", "", ""},
                {"", "", ""}
            };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)

            // Rows 0 and 1 are column headers; rows 2 to 21 label the twenty fiscal values in
            // estFiscal order.
            String[][] tablaFiscal = {
                {"Parámetro", "Parameter", "Parâmetro"},
                {"Valor", "Value", "Valor"},
                {"Certificado", "Certificate", "Certificado"},
                {"Nro.de serie", "Serial number", "Nro. de série"},
                {"Fiscalizado", "Audited", "Auditado"},
                {"Categoria", "Category", "Categoria"},
                {"Razón social", "Company name", "Razão social"},
                {"CUIT", "CUIT", "CNPJ"},
                {"Nro.Punto de Venta", "Point of sale number", "Nro. do ponto de venda"},
                {"Documento abierto", "Open document", "Documento aberto"},
                {"Reseteos realizados", "Resets made", "Redefinições realizadas"},
                {"Mem.fiscal cerrada", "Closed fiscal memory", "Mem.fiscal fechada"},
                {"Z's restantes", "remaining Z's", "Z's restantes"},
                {"Último nro.TF", "TF last number", "Último nro. TF"},
                {"Último nro.NFH", "NFH last number", "Último nro. NFH"},
                {"Último nro.NF", "NF last number", "Último nro. NF "},
                {"Último nro.Z", "Z  last number", "Último nro.Z"},
                {"Cantidad de TF", "Number of TF", "Quantidade de TF"},
                {"Cantidad de NFH", "Number of NFH", "Quantidade de NFH"},
                {"Cantidad de NF", "Number of NF", "Quantidade de NF "},
                {"Cant.cancelaciones", "Nº of cancellations", "Quantidade de cancelamentos"},
                {"Cantidad de reseteos", "Number of resets", "Quantidade de redefinições"}
            };

            // Two headers, then one label per hour; hour h pairs with vtaPorHora[h - 1].
            String[][] tablaVtaHoras = {
                {"Hora", "Time", "Hora"},
                {"Vendido ($)", "Sold", "Vendidos ($)"},
                {"01:00hs", "01:00hs", "01:00hs"},
                {"02:00hs", "02:00hs", "02:00hs"},
                {"03:00hs", "03:00hs", "03:00hs"},
                {"04:00hs", "04:00hs", "04:00hs"},
                {"05:00hs", "05:00hs", "05:00hs"},
                {"06:00hs", "06:00hs", "06:00hs"},
                {"07:00hs", "07:00hs", "07:00hs"},
                {"08:00hs", "08:00hs", "08:00hs"},
                {"09:00hs", "09:00hs", "09:00hs"},
                {"10:00hs", "10:00hs", "10:00hs"},
                {"11:00hs", "11:00hs", "11:00hs"},
                {"12:00hs", "12:00hs", "12:00hs"},
                {"13:00hs", "13:00hs", "13:00hs"},
                {"14:00hs", "14:00hs", "14:00hs"},
                {"15:00hs", "15:00hs", "15:00hs"},
                {"16:00hs", "16:00hs", "16:00hs"},
                {"17:00hs", "17:00hs", "17:00hs"},
                {"18:00hs", "18:00hs", "18:00hs"},
                {"19:00hs", "19:00hs", "19:00hs"},
                {"20:00hs", "20:00hs", "20:00hs"},
                {"21:00hs", "21:00hs", "21:00hs"},
                {"22:00hs", "22:00hs", "22:00hs"},
                {"23:00hs", "23:00hs", "23:00hs"},
                {"24:00hs", "24:00hs", "24:00hs"}
            };

            String modelo = obtenerModeloSAP(linea, id);
            String version = obtenerVersiónFirmware(linea, id);

            //Vamos por datos más puntuales: Memoria total, memoria utilizada, PLUs en sistema, PLUs utilizados
            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 2, 2);
            // Second reply: total, available and used memory, in that order of positions.
            String memoriaTotal = linea.substring(7, 12);
            String memoriaDisponible = linea.substring(12, 17);
            String memoriaUtilizada = linea.substring(17, 22);

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 3, 3);
            // Third reply: total and used PLUs. Free PLUs are their difference as double text, so
            // 01000 and 00250 give "750.0".
            String pluTotal = linea.substring(7, 12);
            String pluUtilizados = linea.substring(12, 17);
            String pluLibres = String.valueOf(Double.parseDouble(pluTotal) - Double.parseDouble(pluUtilizados));

            //Estado fiscal
            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 4, 4);
            // Twenty fiscal fields, cut at widths that depend on the country.
            String[] estFiscal = new String[20];

            int i = 0;
            String pais = "";

            try {
                // The country comes from the equipment number at characters 1 and 2; a failure
                // leaves it empty, and the non-AR layout is used.
                pais = Equipos.obtenerPais(Integer.parseInt(linea.substring(1, 3)));
            } catch (Exception e) {

            }

            // AR layout: the reply ends at character 150, with a 10-character second field and an
            // 11-character sixth field. The other layout uses 13 and 20 characters for those
            // fields and ends at 162.
            if (pais.equalsIgnoreCase("AR")) {
                estFiscal[i++] = linea.substring(7, 8);
                estFiscal[i++] = linea.substring(8, 18);
                estFiscal[i++] = linea.substring(18, 19);
                estFiscal[i++] = linea.substring(19, 39);
                estFiscal[i++] = linea.substring(39, 79);
                estFiscal[i++] = linea.substring(79, 90);
                estFiscal[i++] = linea.substring(90, 94);
                estFiscal[i++] = linea.substring(94, 95);
                estFiscal[i++] = linea.substring(95, 96);
                estFiscal[i++] = linea.substring(96, 97);
                estFiscal[i++] = linea.substring(97, 102);
                estFiscal[i++] = linea.substring(102, 110);
                estFiscal[i++] = linea.substring(110, 114);
                estFiscal[i++] = linea.substring(114, 118);
                estFiscal[i++] = linea.substring(118, 123);
                estFiscal[i++] = linea.substring(123, 131);
                estFiscal[i++] = linea.substring(131, 135);
                estFiscal[i++] = linea.substring(135, 139);
                estFiscal[i++] = linea.substring(139, 147);
                estFiscal[i++] = linea.substring(147, 150);
            } else {
                estFiscal[i++] = linea.substring(7, 8);
                estFiscal[i++] = linea.substring(8, 21);
                estFiscal[i++] = linea.substring(21, 22);
                estFiscal[i++] = linea.substring(22, 42);
                estFiscal[i++] = linea.substring(42, 82);
                estFiscal[i++] = linea.substring(82, 102);
                estFiscal[i++] = linea.substring(102, 106);
                estFiscal[i++] = linea.substring(106, 107);
                estFiscal[i++] = linea.substring(107, 108);
                estFiscal[i++] = linea.substring(108, 109);
                estFiscal[i++] = linea.substring(109, 114);
                estFiscal[i++] = linea.substring(114, 122);
                estFiscal[i++] = linea.substring(122, 126);
                estFiscal[i++] = linea.substring(126, 130);
                estFiscal[i++] = linea.substring(130, 135);
                estFiscal[i++] = linea.substring(135, 143);
                estFiscal[i++] = linea.substring(143, 147);
                estFiscal[i++] = linea.substring(147, 151);
                estFiscal[i++] = linea.substring(151, 159);
                estFiscal[i++] = linea.substring(159, 162);
            }

            // Fifth reply, character 9: A shows the ticket as open, anything else as closed.
            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 5, 5);
            String estTicket = linea.substring(9, 10);
            String estadoTicket = "";

            String[][] estadosTicket = {
                {"" + tagRojo[0] + "Abierto" + tagRojo[1] + "", "" + tagRojo[0] + "Opened" + tagRojo[1] + "", "" + tagRojo[0] + "Aberto" + tagRojo[1] + ""},
                {"Cerrado", "Closed", "Fechado"}
            };

            estadoTicket = estadosTicket[1][id];
            if (estTicket.equalsIgnoreCase("A")) {
                estadoTicket = estadosTicket[0][id];
            }

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 6, 6);

            String estCaj = linea.substring(9, 11);

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 7, 7);

            // Seventh reply: paper sensor code at character 9.
            String estSensorPapel = linea.substring(9, 10);

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 8, 8);

            // Eighth reply: printer code at character 9.
            String estImpresor = linea.substring(9, 10);

            linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 9, 9);

            // Ninth reply: five two-character groups from character 7, shown as aa/bb/cc  dd:ee.
            String fechaHora = linea.substring(7, 9) + "/" + linea.substring(9, 11) + "/" + linea.substring(11, 13) + "  " + linea.substring(13, 15) + ":" + linea.substring(15, 17);

            // Hours without a packet keep "---".
            String[] vtaPorHora = {"---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---", "---"};
            int paqueteEnviados = 10;

            i = 0;
            //leo los paquetes de venta por hora desde la línea 10 mientras haya datos, hasta 24 intentos
            while (i < 24 && ComArchivo.leerArchivo(JDataGate.ARC_EXT, paqueteEnviados, paqueteEnviados) != null
                    && ComArchivo.leerArchivo(JDataGate.ARC_EXT, paqueteEnviados, paqueteEnviados).length() > 5) {
                try {
                    linea = ComArchivo.leerArchivo(JDataGate.ARC_EXT, paqueteEnviados, paqueteEnviados);
                    // Characters 8-9 hold the hour, 1 to 24, and it is stored at hour minus one.
                    // Hour "01" fills vtaPorHora[0], which is shown beside "01:00hs". An hour
                    // outside 1-24 throws on the array index, and the catch below skips the packet.
                    int j = Integer.parseInt(linea.substring(8, 10)) - 1;
                    // The amount at characters 10 to 22 is divided by 10 to CF_decimales_montos:
                    // 0000000012345 with 2 decimals shows 123.45.
                    vtaPorHora[j] = String.valueOf(Double.valueOf(linea.substring(10, 23)) / Math.pow(10, ModeloDeDatos.CF_decimales_montos));
                    paqueteEnviados++;
                    i++;
                } catch (Exception e) {
                    paqueteEnviados++;
                    i++;
                    System.err.println("Error en linea " + linea);
                }
            }
            String[][] estadosSensor = {
                {"OK", "OK", "OK"},
                {"" + tagRojo[0] + "Error en ticket de auditoria" + tagRojo[1] + "", "" + tagRojo[0] + "Audit ticket error" + tagRojo[1] + "", "" + tagRojo[0] + "Erro no tíquet de auditoria" + tagRojo[1] + ""},
                {"" + tagRojo[0] + "Error en ticket de usuario" + tagRojo[1] + "", "" + tagRojo[0] + "User ticket error" + tagRojo[1] + "", "" + tagRojo[0] + "Erro no tíquet do usuário" + tagRojo[1] + ""},
                {"" + tagRojo[0] + "Error en ambos tickets" + tagRojo[1] + "", "" + tagRojo[0] + "Ticket's error" + tagRojo[1] + "", "" + tagRojo[0] + "Erro em ambos os tíquets" + tagRojo[1] + ""}
            };

            /*0 respuesta "OK", 
            1 respuesta "A" , "Error en ticket de auditoria", 
            2 respuesta "T" , "Error en ticket de usuario", 
            3 respuesta "E" , "Error en ambos tickets",                      
             */
            String estadoSensor = estadosSensor[0][id];
            // A, T and E select the error texts listed above; any other code shows OK.
            if (estSensorPapel.equalsIgnoreCase("A")) {
                estadoSensor = estadosSensor[1][id];
            } else if (estSensorPapel.equalsIgnoreCase("T")) {
                estadoSensor = estadosSensor[2][id];
            } else if (estSensorPapel.equalsIgnoreCase("E")) {
                estadoSensor = estadosSensor[3][id];
            }
            String estadoImpresor = "Error";
            String[][] estadosImpresor = {
                {"" + tagRojo[0] + "Error" + tagRojo[1] + "", "" + tagRojo[0] + "Error" + tagRojo[1] + "", "" + tagRojo[0] + "Erro" + tagRojo[1] + ""},
                {"OK", "OK", "OK"}
            };

            // Only O shows the printer as OK; every other code shows the error text.
            estadoImpresor = estadosImpresor[0][id];
            if (estImpresor.equalsIgnoreCase("O")) {
                estadoImpresor = estadosImpresor[1][id];
            }

            String tipoPanel = "4";
            //ENTREGO LA LISTA DE ESTADO FISCAL Y VOY A USAR LA MISMA GRILLA PARA LA VENTA POR HORAS Y PLU Y ESTADO FISCAL
            Object[][][] objRelacionados = new Object[6][UtlGeneral.obtenerMaximo(tablaFiscal.length - 2, tablaVtaHoras.length - 2)][24];//el objeto a enviar a GUI 
            i = 0;

            //Gráfico 1 de memoria ocupada
            objRelacionados[i][0][0] = "GRAF_TORTA";
            objRelacionados[i][0][1] = "0";//pos
            objRelacionados[i][0][2] = "true"; //visible (editable)
            objRelacionados[i][0][3] = "";
            objRelacionados[i][0][4] = "";
            objRelacionados[i][0][5] = "";
            objRelacionados[i][0][6] = "";
            objRelacionados[i][0][7] = "";
            objRelacionados[i][0][8] = "Memoria utilizada"; //labelCantidadUsed
            objRelacionados[i][0][9] = "Memoria libre";//labelCantidadLibre
            objRelacionados[i][0][10] = null;//columnaSelect
            objRelacionados[i][0][11] = memoriaUtilizada;//cant. usada
            objRelacionados[i][0][12] = memoriaDisponible;//cant. libre
            objRelacionados[i++][0][13] = null;

            //Gráfico 2 de PLU's ocupados
            objRelacionados[i][0][0] = "GRAF_TORTA";
            objRelacionados[i][0][1] = "0";//pos
            objRelacionados[i][0][2] = "true"; //visible (editable)
            objRelacionados[i][0][3] = "";
            objRelacionados[i][0][4] = "";
            objRelacionados[i][0][5] = "";
            objRelacionados[i][0][6] = "";
            objRelacionados[i][0][7] = "";
            objRelacionados[i][0][8] = "PLU's utilizados"; //labelCantidadUsed
            objRelacionados[i][0][9] = "PLU's libres";//labelCantidadLibre
            objRelacionados[i][0][10] = null;//columnaSelect
            objRelacionados[i][0][11] = pluUtilizados;//cant. usada
            objRelacionados[i][0][12] = pluLibres;//cant. libre
            objRelacionados[i++][0][13] = null;

            //El arreglo de estado fiscal            
            for (int z = 0; z < tablaFiscal.length - 2; z++) {
                // Headers are skipped, so table row z pairs label z + 2 with fiscal value z.
                objRelacionados[i][z][0] = tablaFiscal[z + 2][id];//parámetro
                objRelacionados[i][z][1] = estFiscal[z];//valor             	
            }

            i++;
            // Two false flags follow each table, as in instanciarLecturaEquipo.
            objRelacionados[i][0][0] = "false";
            objRelacionados[i++][0][1] = "false";

            for (int z = 0; z < tablaVtaHoras.length - 2; z++) {
                objRelacionados[i][z][0] = tablaVtaHoras[z + 2][id];//parámetro
                objRelacionados[i][z][1] = vtaPorHora[z];//valor             	
            }

            i++;
            objRelacionados[i][0][0] = "false";
            objRelacionados[i++][0][1] = "false";

            // Seventeen codes plus 0, one per row of camposVista[2].
            int[][] dimensiones = new int[][]{
                new int[1],//grilla general
                new int[1],//reglón general
                new int[]{
                    //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                    19,//labels y cosas sencillas
                    20,//el primero es el label
                    1,//Los field
                    18,//label de fiscal
                    1,// field de fiscal                        
                    18,//label de pagos y tabla
                    1,// field de pagos 
                    1,//esta celda separa a pagos de PLU
                    1,// field celda plu
                    1,// field celda plu
                    1,// field celda plu
                    1,// field celda plu
                    1,// field celda plu
                    20,//esta celda es el spliter
                    8,//esta celda es el label
                    20,//esta celda es el spliter
                    8,//esta celda es el label
                    0
                },
                new int[1]//columnas.
            };

            // Places the two pie charts side by side, the state lines, model and version, and two
            // tables filled from slots 2 and 4.
            String[][][] camposVista = new String[4][][];
            //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
            camposVista[2] = new String[][]{
                {"0", "0", "1", "1", si, "4"}, //spliterBlock
                {"0", "0", "1", "1", si, mensaje[7][id], "10"}, //Estado del equipo  
                //El comando está listo para mostrar dos gráficos, en esta ocasión usó uno para memoria y otro para plu's
                {"0", "0", "1", "1", si, mensaje[1][id], null, "BOLD", null},//Memoria
                {"0", "1", "1", "1", si, "200", "200", "33", "47", "95", tipoPanel, "4", "30", "62", "98", ""}, //gráfico de memoria
                {"1", "0", "1", "1", si, mensaje[2][id], null, "BOLD", null},//Plu's
                {"1", "1", "1", "1", si, "200", "200", "33", "47", "95", tipoPanel, "4", "30", "62", "98", ""}, //gráfico de PLU's
                {"0", "5", "2", "1", si, mensaje[3][id] + estadoTicket, null, "BOLD", null},//estado caj            
                {"0", "6", "2", "1", si, mensaje[4][id] + estadoSensor, null, "BOLD", null},//sensor papel                    
                {"0", "7", "2", "1", si, mensaje[5][id] + estadoImpresor, null, "BOLD", null},//estado impresor                    
                {"0", "8", "2", "1", si, mensaje[6][id] + fechaHora, null, "BOLD", null},//fecha y hora
                {"0", "9", "2", "1", si, " ", null, "BOLD", null}, // spliter
                {"0", "10", "2", "1", si, mensaje[0][id] + modelo, null, "BOLD", null},//modelo
                {"0", "11", "2", "1", si, version, null, "BOLD", null}, //versión
                {"0", "0", "1", "1", si, mensaje[8][id], "1"},//Datos fiscales
                {"0", "1", "2", "1", si, "400", "320", "50", tablaFiscal[0][id], tablaFiscal[1][id], null, "140", "260", null},//un label y luego un field que forma tabla
                {"0", "0", "1", "1", si, mensaje[9][id], "1"},//Venta por hora
                {"0", "1", "2", "1", si, "400", "385", "50", tablaVtaHoras[0][id], tablaVtaHoras[1][id], null, "140", "260", null}//un label y luego un field que forma tabla
            };

            String[][][] acciones = new String[5][][];
            //acciones de los botones
            acciones[4] = new String[][]{
                {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            };

            // linea now holds the last line read, either a sales packet or the date reply; its
            // characters 1 and 2 supply the number in the title.
            String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
            new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, objRelacionados, acciones, opcGen);
        } else if (linea.length() > 0 && linea.substring(0, 1).equals("H")) {
            // H equipment: model and version only, like B.
            String[][] mensaje = {
                {"Modelo: ", "Model: ", "Modelo: "}
            };//aquí se agregan las posibles leyendas (idiomas son, ESP, ENG PORT)

            String modelo = obtenerModeloSAP(linea, id);
            String version = obtenerVersiónFirmware(linea, id);

            int[][] dimensiones = new int[][]{
                new int[1],//grilla general
                new int[1],//reglón general
                new int[]{
                    //AQUI SE INGRESA EL ANCHO DE LOS COMPONENTES
                    1, //altura label general 0
                    1, // data 1
                    0
                },
                new int[1]//columnas.
            };

            String[][][] camposVista = new String[4][][];
            //AQUI SE INGRESA CADA UNO DE LOS COMPONENTES DE LA VISTA (labels, campos input, botones, etc).:
            camposVista[2] = new String[][]{
                {"0", "0", "2", "1", si, mensaje[0][id] + modelo, null, "BOLD", null},
                {"0", "1", "2", "1", si, version, null, "BOLD", null}
            };

            String[][][] acciones = new String[5][][];
            //acciones de los botones
            acciones[4] = new String[][]{
                {"lormeRixReportes", "aceptarInstanciarLecturaEquipo", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            };

            String[] opcGen = new String[]{Idiomas.TXT_REP[10][6][id] + linea.substring(1, 3), String.valueOf(1), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_EstadoEquipo_" + id + ".HTML"};
            new GuiGenerica(Ventana.frame, id, dimensiones, camposVista, null, acciones, opcGen);
        } else {
            // An empty file or an unknown letter: validation message 24 and no window.
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[24][Idiomas.IDIOMA], null);

            return;
        }
    }



    public static String obtenerModeloSAP(String lineaArchivoEXT, int idioma) {
        // Model text from characters 7 to 26, trimmed and described by Equipos in the given
        // language. A line shorter than 27 characters throws.
        return Equipos.obtenerDscModeloSAP(lineaArchivoEXT.substring(7, 27).trim(), idioma);
    }
   
    public static String obtenerVersiónFirmware(String lineaArchivoEXT, int idioma) {
        String mensaje[][] = {{"No se identificó el número de versión de firmware", "Can not identify firmware version number", "Não identificado o número da versão de firmware"}, {"Versión de firmware ", "Firmware version ", "Versão de firmware"}};
        String rta = mensaje[0][idioma];
        // With at least 32 characters, the five characters from 27, trimmed, follow the "Firmware
        // version" text; shorter lines get the not-identified text.
        if(lineaArchivoEXT.length() >= 32) rta = mensaje[1][idioma] + lineaArchivoEXT.substring(27, 32).trim();
        return(rta);
    }
   
   
    public static void escribirMensaje(GuiGenerica gui, String nroEquipo) {
        String mensaje[][] = {{"Mensaje", "Message", "Mensagem"}, {"Escriba el mensaje aquí", "Write message here", "Escreva a mensagem aqui"}, {"Mostrar mensaje en pantalla", "Show message in screen", "Mostrar mensagens na tela"}};

        int tipos[][] = {{0}, {0}, {1, 2, 0}, {0}};
        String parametros[][][] = new String[4][][];
        // One label and one text field; the field row carries the caption and 20.
        parametros[2] = new String[][] {{"0","0","1","1",si,mensaje[0][id]},{"1","0","1","1",si,"",mensaje[0][id],"20"}};
        String acciones[][][] = new String[5][][];
        // Accept sends the text to the equipment number received from the status window's button.
        acciones[4] = new String[][]{{"lormeRixReportes","aceptarEscribirMensaje",nroEquipo},{"lormeRixMantenimiento","cancelarGenerico",""},null};
        String opcGen[] = {mensaje[2][id], "" + 2, "" + 2, "" + 0, "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/" + "Ayuda_EstadoEquipo_" + id + ".HTML"};
        new GuiGenerica(Ventana.frame, id, tipos, parametros, null, acciones, opcGen);

    }

    public static void aceptarEscribirMensaje(GuiGenerica gui, int entidad, String nroEquipo) {
        String comando;
        // The text is fitted to 20 characters, then upper-cased and prefixed with 1230.
        String mensaje = UtlGeneral.adaptarCantidadCaracteres(gui.getTextGuiTextField(2,0), 20, "STRING");
        comando = "1230" + mensaje.toUpperCase();
        // Transmitted to the equipment, after which the window closes.
        lormeRixComunicacion.transmitirComando(nroEquipo, comando, false, null, null);
        gui.dispose();
    }

 
    public static void aceptarInstanciarLecturaEquipo(GuiGenerica gui, int entidad, String parametro) {
        // Accept button of the device status windows: only closes the window.
        gui.dispose();
    }

 

    /**
     * Stock report sort options. aceptarListadoStock maps index 1 to nomPLU and index 2 to section
     * then family.
     */
    private static final String[][] COMBO_ORDEN_STOCK = { { "número de PLU", "PLU number", "número da PLU" }, { "nombre de PLU", "PLU name", "nome da PLU" }, { "departamento y familia", "department and family", "departamento e família" } };
   
    public static void controlarStock(String titulo) {
        // Same flow as consultarEstadisticas, but with instanciarControlStock as the method called
        // back.
        if(!ModeloDeDatos.vend_flotantes_Report) {
            String pregunta[] = {"Desea obtener las estadísticas de los equipos primero?", "It wishes to obtain equipment statistics first?", "Deseja obter primeiro as estatísticas dos equipamentos?"};
            GuiInterfaces.hacerPregunta(Ventana.frame, id, pregunta[id]);
            if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI) {
                lormeRixComunicacion.claseAejecutar = "lormeRixReportes";
                lormeRixComunicacion.metodoAejecutar = "instanciarControlStock";
                lormeRixComunicacion.obtenerEstadisticas(titulo);
                if(!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX) ModeloDeDatos.incrementarCantidadTransmisiones(cx);
            } else instanciarControlStock(titulo);
        } else instanciarControlStock(titulo);
    }

    public static void instanciarControlStock(String titulo) {
        // Texts from the stock block of Idiomas.TXT_REP.
        int idxGui = 2;
        int tipos[][] = {{0}, {0}, {1, 1, 7, 1, 7, 12, 7, 12, 7, 0}, {0}};
        String parametros[][][] = new String[4][][];
        // Sized for the longest list: sections, families, or the three sort texts.
        int cantRegistros = UtlGeneral.obtenerMaximo(new int[] {cx.obtenerCantRegistros("Secciones"), cx.obtenerCantRegistros("Familias") , 3, -1});
        Object objRelacionados[][][] = new Object[4][1][cantRegistros];

        // Seteo los combos de campo y tipo de orden
        objRelacionados[0][0][0] = COMBO_ORDEN_STOCK[0][id];
        objRelacionados[0][0][1] = COMBO_ORDEN_STOCK[1][id];
        objRelacionados[0][0][2] = COMBO_ORDEN_STOCK[2][id];

        objRelacionados[1][0][0] = COMBO_TIPO_ORDEN[0][id];
        objRelacionados[1][0][1] = COMBO_TIPO_ORDEN[1][id];

        // Families shown at first are those of the first section; seleccionarSeccion reloads them,
        // with index 2 as parameter.
        objRelacionados[2][0] = cx.obtenerColumnaQuery("SELECT dscSeccion FROM Secciones ORDER BY dscSeccion", "Secciones", false, false);
        objRelacionados[3][0] = cx.obtenerColumnaQuery("SELECT dscFamilia FROM Familias F INNER JOIN Secciones S ON F.codSeccion = S.codSeccion WHERE dscSeccion = '" + String.valueOf(objRelacionados[2][0][0]).replace("'", "''") + "' ORDER BY dscFamilia", "Familias", false, false);
       
        // The section combo and the family controls start disabled until the section checkbox is
        // ticked.
        parametros[2] = new String[][] {{"0","0","4","1",si,Idiomas.TXT_REP[idxGui][0][id],null,"BOLD",null},{"0","1","1","1",si,Idiomas.TXT_REP[idxGui][1][id]},{"1","1","1","1",si,"",Idiomas.TTT_REP[idxGui][0][id]},{"2","1","1","1",si,Idiomas.TXT_REP[idxGui][2][id]},{"3","1","1","1",si,"",Idiomas.TTT_REP[idxGui][1][id]},{"0","2","2","1",si,Idiomas.TXT_REP[idxGui][3][id],"false",Idiomas.TTT_REP[idxGui][2][id]},{"2","2","2","1",no,"",Idiomas.TTT_REP[idxGui][3][id]},{"0","3","2","1",no,Idiomas.TXT_REP[idxGui][4][id],"false",Idiomas.TTT_REP[idxGui][4][id]},{"2","3","2","1",no,"",Idiomas.TTT_REP[idxGui][5][id]}};
        String acciones[][][] = new String[5][][];
        // Same handler pattern as the PLU export form: S for the section checkbox,
        // seleccionarSeccion from combo 2, F for the family checkbox.
        acciones[2] = new String[][] {null,null,{"lormeRixReportes","seleccionarFiltroStock","S"},{"lormeRixReportes","seleccionarSeccion","2"},{"lormeRixReportes","seleccionarFiltroStock","F"},null};
        acciones[4] = new String[][]{{"lormeRixReportes","aceptarListadoStock",""},{"lormeRixMantenimiento","cancelarGenerico",""},null};
        String opcGen[] = {titulo, "" + 3, "" + 0, "" + 1, "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/" + "Ayuda_Control_stock_" + id + ".HTML"};

        new GuiGenerica(Ventana.frame, id, tipos, parametros, objRelacionados, acciones, opcGen, false);
    }
 
    public static void seleccionarFiltroStock(GuiGenerica gui, int entidad, String parametro) {
        boolean estado;
        // Section tick switches the section combo and the family checkbox; family tick switches
        // the family combo.
        if (parametro.equals("S")) {
            estado = gui.isSelected(2, 0);
            gui.setEstadoGuiCombo(2, 2, estado);
            gui.setEstadoGuiCheckBox(2, 1, estado);
        } else if (parametro.equals("F")) {
            estado = gui.isSelected(2, 1);
            gui.setEstadoGuiCombo(2, 3, estado);
        }
    }

    public static void aceptarListadoStock(GuiGenerica gui, int entidad, String parametro) {
        String query, orden, campoOrden, tipoOrden, codSeccion, filtroSeccion, filtroFamilia;
        String fecha = Fechas.obtenerFecha();
        // Sales are counted only from equipment of these models.
        String whereModeloReport = " (modelo = '3600' OR modelo = '3600A' OR modelo = '3600AVB' OR modelo = '3600VB' OR modelo = '4000' OR modelo = '4000LCD' OR modelo = '4000LED' OR modelo = '4000VB' OR modelo = 'RPRO') ";
       
        orden = gui.getStringCombo(2, 0) + " (" + gui.getStringCombo(2, 1) + ")";
        campoOrden = "nroPLU";
        // Index 1 sorts by name, index 2 by section then family, anything else by number.
        switch (gui.getIndiceCombo(2, 0)) {
            case 1:  campoOrden = "nomPLU"; break;
            case 2:  campoOrden = "P.codSeccion, P.codFamilia"; break;
        }
        tipoOrden = "ASC"; if(gui.getIndiceCombo(2, 1) == 1) tipoOrden = "DESC";
       
        filtroSeccion = ""; codSeccion = "0";
        // Section and family lookups as in aceptarListadoPLU; the family uses section code 0 when
        // no section is chosen.
        if(gui.isSelected(2, 0)) {
            Object[] sec = cx.obtenerFilaQuery("SELECT codSeccion FROM Secciones WHERE dscSeccion = '" + String.valueOf(gui.getStringCombo(2, 2)).replace("'", "''") + "'", false);
            codSeccion = (String)sec[0];
            if(codSeccion.length() > 0) {
                filtroSeccion = "AND P.codSeccion = " + codSeccion + " ";
                orden += ", " + Idiomas.LIBRE[47][id] + codSeccion;
            }
        }
        filtroFamilia = "";
        if(gui.isSelected(2, 1)) {
            Object[] fam = cx.obtenerFilaQuery("SELECT codFamilia FROM Familias WHERE codSeccion = " + codSeccion + " AND dscFamilia = '" + String.valueOf(gui.getStringCombo(2, 3)).replace("'", "''") + "'", false);
            if(fam[0] != null && ((String)fam[0]).length() > 0){
                filtroFamilia = "AND P.codFamilia = " + fam[0] + " ";
                orden += ", " + Idiomas.LIBRE[48][id] + fam[0];
            }
        }
       
        // Los PLUs de tipo P y R se suman por peso neto; el resto por unidades
        query = "SELECT nroPLU, nomPLU, P.codSeccion AS codSeccion, dscSeccion, P.codFamilia AS codFamilia, dscFamilia, IFNULL(Ingreso, 0) AS Ingreso, IFNULL(Egreso, 0) AS Egreso, IFNULL(Devolucion, 0) AS Devolucion, IFNULL(Ventas, 0) AS Ventas, (IFNULL(Ingreso, 0) - IFNULL(Egreso, 0) - IFNULL(Devolucion, 0) - IFNULL(Ventas, 0)) AS Stock " +
                        "FROM (SELECT nroPLU, nomPLU, tpoPLU, codSeccion, codFamilia FROM PLUs) P " +
                        "LEFT JOIN Secciones Sec ON P.codSeccion = Sec.codSeccion " +
                        "LEFT JOIN Familias Fam ON P.codSeccion = Fam.codSeccion AND P.codFamilia = Fam.codFamilia " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(pesoNeto) AS Ingreso FROM Movimientos WHERE tpoMovimiento = 1 GROUP BY nroPLU) I ON P.nroPLU = I.nro " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(pesoNeto) AS Egreso FROM Movimientos WHERE tpoMovimiento = 2 GROUP BY nroPLU) E ON P.nroPLU = E.nro " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(pesoNeto) AS Devolucion FROM Movimientos WHERE tpoMovimiento = 3 GROUP BY nroPLU) D ON P.nroPLU = D.nro " +
                        "LEFT JOIN (SELECT nroPLU, SUM(totPesoUni + totPesoUniPre) AS Ventas FROM TotalesPLU T INNER JOIN Equipos Eq ON T.nroEquipo = Eq.nroEquipo WHERE " + whereModeloReport +
                            " GROUP BY nroPLU) T ON P.nroPLU = T.nroPLU " +
                        "WHERE (tpoPLU = 'P' OR tpoPLU = 'R') " + filtroSeccion + filtroFamilia + " UNION " +
                        "SELECT nroPLU, nomPLU, P.codSeccion AS codSeccion, dscSeccion, P.codFamilia AS codFamilia, dscFamilia, " +
                                    "IFNULL(Ingreso, 0) AS Ingreso, IFNULL(Egreso, 0) AS Egreso, IFNULL(Devolucion, 0) AS Devolucion, IFNULL(Ventas, 0) AS Ventas, " +
                                    "(IFNULL(Ingreso, 0) - IFNULL(Egreso, 0) - IFNULL(Devolucion, 0) - IFNULL(Ventas, 0)) AS Stock " +
                        "FROM (SELECT nroPLU, nomPLU, tpoPLU, codSeccion, codFamilia FROM PLUs) P " +
                        "LEFT JOIN Secciones Sec ON P.codSeccion = Sec.codSeccion LEFT JOIN Familias Fam ON P.codSeccion = Fam.codSeccion AND P.codFamilia = Fam.codFamilia " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(unidades) AS Ingreso FROM Movimientos WHERE tpoMovimiento = 1 GROUP BY nroPLU) I ON P.nroPLU = I.nro " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(unidades) AS Egreso FROM Movimientos WHERE tpoMovimiento = 2 GROUP BY nroPLU) E ON P.nroPLU = E.nro " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(unidades) AS Devolucion FROM Movimientos WHERE tpoMovimiento = 3 GROUP BY nroPLU) D ON P.nroPLU = D.nro " +
                        "LEFT JOIN (SELECT nroPLU, SUM(totPesoUni + totPesoUniPre) AS Ventas FROM TotalesPLU T INNER JOIN Equipos Eq ON T.nroEquipo = Eq.nroEquipo WHERE " + whereModeloReport +
                            " GROUP BY nroPLU) T ON P.nroPLU = T.nroPLU " +
                        "WHERE tpoPLU <> 'P' AND tpoPLU <> 'R' " + filtroSeccion + filtroFamilia + " ORDER BY " + campoOrden + " " + tipoOrden;
        // Stock is Ingreso minus Egreso, Devolucion and Ventas, each 0 when missing: 100 in, 10
        // out, 5 returned and 30 sold leave 55. The ORDER BY applies to the whole union of both
        // halves.
        if(debug) System.out.println(query);
        String valor[][] = { { "Titulo", "Reporte de control de stock", "Stock control report", "Relatório de controle de estoque" },
                             { "Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden },
                             { "Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem: " + fecha },
                             { "lblNumero", "Número", "Number", "Número" },
                             { "lblNombre", "Nombre", "Name", "Nome" },
                             { "lblSeccion", "Departamento", "Department", "Departamento" },
                             { "lblFamilia", "Familia", "Family", "Família" },
                             { "lblIngreso", "Ingreso", "Input", "Entrada" },
                             { "lblEgreso", "Egreso", "Output", "Saída" },
                             { "lblDevolucion", "Devolución", "Devolution", "Devolução" },
                             { "lblVentas", "Ventas", "Sales", "Vendas" },
                             { "lblStock", "Stock", "Stock", "Estoque" },
                             { "Pagina", "<" + fecha + "> Página", "<" + fecha + "> Page", "<" + fecha + "> Página" },
                             { "De", "de", "of", "de" } };

        // A report failure is printed and shown; the form is still closed below.
        try {  new GuiJasperManager(Ventana.frame, cx, valor[0][id+1], id, UtlGeneral.PATH_SISTEMA + "/Reportes/ControlStock.jasper", valor, id, query);  } catch (Exception e) {  e.printStackTrace();  GuiMensajes.abrirMensajeError(Ventana.frame, id, null, String.valueOf(e), null);  }
        // The form closes after the report, even after an error.
        gui.dispose();
    }


}
