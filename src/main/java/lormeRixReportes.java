import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;

import Utilidades.Fechas;
import Utilidades.UtlGeneral;
import lormeRix.Idiomas;
import lormeRix.Ventana;

public class lormeRixReportes extends lormeRix_2{

	//variables
	static int opcionSeleccionada = -1;
	//variables de la clase
	static int idxLabelInfo = -1;
	static String whereEstadisticas = "";
	static String fechasEstadistidas[] = {"", ""};
	static String si = "0", no = "1", nv = "2";
	static String estadoBtoAvanzada = si;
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
		// id is static and set when the class loads. Reassigning it here picks up a language
		// change made since then.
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
		// The literal 4 keeps the third dimension of objRelacionados at least 4 wide, so the four
		// order options below always fit.
		int cantRegistros = UtlGeneral.obtenerMaximo(cantidades);
		//textos de la exportacion
		String textos_exp[][] = {{"Ruta de exportación", "Export directory", "Rota de exportação"},
						 {"Seleccionar", "Choose", "Selecione"}};
		//variables para valores por default
		String comboSeccionHab = no;
		// This flag also enables the family check box row. Without a saved family filter, that
		// check stays disabled until the section check enables it.
		String comboFamiliaHab = no;
		//obtiene la configuración de exportación guardada (la crea si no existe)
		Object[] exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU;", false);
		// A null first column means no saved row. Deleting and reinserting keeps exactly one row
		// with ID 1, which the UPDATE in seleccionarDestinoExportarPLU (no WHERE) and the one in
		// aceptarListadoPLU (WHERE ID = 1) rely on. The row is then reread so indexes 1 to 6 are
		// filled.
		if(exportacionConfigurada[0] == null) {
			cx.eliminarSql("DELETE FROM EXPORTACIONREPORTEPLU;");
			cx.insertarSql("INSERT INTO EXPORTACIONREPORTEPLU(ID, FILTROSECCION, FILTROFAMILIA, CAMPOORDEN, TIPOORDEN, FORMATO, RUTAEXPORTACION) " +
						   "VALUES(1, '', '', 'nroPLU', 'ASC', 'PDF', '');", false);
			exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU;", false);
		}
		//Campo orden
		String ordenadoPor = "";
		// Maps the stored CAMPOORDEN back to combo text. The strings must match those written by
		// the switch in aceptarListadoPLU. An unknown value leaves the combo text empty.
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
		// Anything other than exactly "DESC" is shown as ascending.
		if(String.valueOf(exportacionConfigurada[4]).equals("DESC"))
			ordenadoDeForma = COMBO_TIPO_ORDEN[1][id];
		else
			ordenadoDeForma = COMBO_TIPO_ORDEN[0][id];
		//Sección
		String checkBoxSeccion = "false";
		String comboSeccionDesc = "";
		// FILTROSECCION holds the SQL fragment built in aceptarListadoPLU, for example "AND
		// P.codSeccion = 5 ". It is appended after "WHERE 1 = 1", so the alias P must stay on
		// Secciones.
		if(!String.valueOf(exportacionConfigurada[1]).equals("")) {
			checkBoxSeccion = "true";
			comboSeccionHab = si;
			Object[] descSeccion = cx.obtenerFilaQuery("SELECT P.dscSeccion FROM Secciones P WHERE 1 = 1 " 
								+ exportacionConfigurada[1], false);
			if(descSeccion[0] != null && !String.valueOf(descSeccion[0]).equals(""))
				comboSeccionDesc = String.valueOf(descSeccion[0]);
		}
		//Familia
		String checkBoxFamilia = "false";
		String comboFamiliaDesc = "";
		if(!String.valueOf(exportacionConfigurada[2]).equals("")) {
			checkBoxFamilia = "true";
			comboFamiliaHab = si;
			// Same as the section filter: the saved "AND P.codFamilia = n " fragment needs
			// Familias aliased as P.
			Object[] descFamilia = cx.obtenerFilaQuery("SELECT P.dscFamilia FROM Familias P WHERE 1 = 1 " 
								+ exportacionConfigurada[2], false);
			if(descFamilia[0] != null && !String.valueOf(descFamilia[0]).equals(""))
				comboFamiliaDesc = String.valueOf(descFamilia[0]);
		}
		//Formato
		String formatoExp= "";
		if(!String.valueOf(exportacionConfigurada[5]).equals(""))
			formatoExp = String.valueOf(exportacionConfigurada[5]);
		//Ruta exportación
		String rutaExportacion= "";
		if(exportacionConfigurada[6] != null && !String.valueOf(exportacionConfigurada[6]).equals(""))
			rutaExportacion = String.valueOf(exportacionConfigurada[6]);
		//definiciones del objeto
		Object[][][] objRelacionados = new Object[5][1][cantRegistros];
		objRelacionados[0][0][0] = COMBO_ORDEN[0][id];
		objRelacionados[0][0][1] = COMBO_ORDEN[1][id];
		objRelacionados[0][0][2] = COMBO_ORDEN[2][id];
		objRelacionados[0][0][3] = COMBO_ORDEN[3][id];
		objRelacionados[1][0][0] = COMBO_TIPO_ORDEN[0][id];
		objRelacionados[1][0][1] = COMBO_TIPO_ORDEN[1][id];
		objRelacionados[2][0] = cx.obtenerColumnaQuery("SELECT dscSeccion FROM Secciones ORDER BY dscSeccion", "Secciones", false, false);
		// Families are loaded for the first section in the list. seleccionarSeccion reloads them
		// when the section combo changes. Doubling single quotes keeps the name a valid SQL
		// literal.
		objRelacionados[3][0] = cx.obtenerColumnaQuery("SELECT dscFamilia FROM Familias F INNER JOIN Secciones S ON F.codSeccion = S.codSeccion " + 
															"WHERE dscSeccion = '" + String.valueOf(objRelacionados[2][0][0]).replace("'", "''") + "' " +
															"ORDER BY dscFamilia", "Familias", false, false);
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
		GuiInterfaces selectorCarpeta = new GuiInterfaces();
		String dir = selectorCarpeta.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
		// An empty result leaves the text area and the saved route unchanged.
		if(dir.length() <= 0)
			return;
		//caso tenha sido preenchido e tenha ruta valida marcar rota num Text área
		if(dir.length() > 0) {
			gui.setTextGuiTextArea(2, "txtarea1", dir);
			// No WHERE clause is needed because listarPLUs and aceptarListadoPLU keep a single row
			// in this table.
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
		// "S" comes from the section check and "F" from the family check (see acciones). Check 0
		// is section, check 1 is family, combo 2 is section and combo 3 is family.
		if(parametro.equals("S")) {
			boolean estado = gui.isSelected(2, 0);
			gui.setEstadoGuiCombo(2, 2, estado);
			gui.setEstadoGuiCheckBox(2, 1, estado);
			// Unticking the section also disables the family combo when the family check is still
			// ticked. Here estado is always false.
			if(!gui.isSelected(2, 0) && gui.isSelected(2, 1))
				gui.setEstadoGuiCombo(2, 3, estado);
		} else if(parametro.equals("F")) {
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
		// idxCombo is the section combo index ("2" in acciones). The family combo is assumed to be
		// the next index.
		int idx = Integer.parseInt(idxCombo);
		gui.eliminarItemsCombo(2, idx + 1);
		//Obtem descripción de seção
		String dscSeccion = gui.getStringCombo(2, idx);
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
		if(exportacionConfigurada[0] == null) {
			cx.eliminarSql("DELETE FROM EXPORTACIONREPORTEPLU;");
			cx.insertarSql("INSERT INTO EXPORTACIONREPORTEPLU(ID, FILTROSECCION, FILTROFAMILIA, CAMPOORDEN, TIPOORDEN, FORMATO, RUTAEXPORTACION) " +
						   "VALUES(1, '', '', 'nroPLU', 'ASC', 'PDF', '')", false);
			exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU", false);
		}
		//obtiene orden
		String orden = gui.getStringCombo(2, 0) + " (" + gui.getStringCombo(2, 1) + ")";
		Fechas.obtenerFecha();
		String campoOrden = "nroPLU";
		// Combo index to SQL field. This must follow the row order of COMBO_ORDEN and the decoding
		// in listarPLUs. Index 0 or any unmatched index keeps nroPLU.
		switch(gui.getIndiceCombo(2, 0)) {
			case 0:  break;
			case 1:  campoOrden = "codPLU"; break;
			case 2:  campoOrden = "nomPLU"; break;
			case 3:  campoOrden = "P.codSeccion"; break;
		}
		String tipoOrden = "ASC";
		if(gui.getIndiceCombo(2, 1) == 1)
			tipoOrden = "DESC";
		//Valida se existe filtro de seção ou família
		String filtroSeccion = "";
		// Stays "0" when the section filter is off, so the family lookup below then searches
		// codSeccion = 0.
		String codSeccion = "0";
		if(gui.isSelected(2, 0)) {
			Object[] sec = cx.obtenerFilaQuery("SELECT codSeccion FROM Secciones " + 
											   "WHERE dscSeccion = '" + String.valueOf(gui.getStringCombo(2, 2)).replace("'", "''") + "'", false);
			codSeccion = (String)sec[0];
			if(codSeccion.length() > 0) {
				// This fragment is stored as is and later appended after "WHERE 1 = 1" by
				// listarPLUs. The trailing space and the P alias must be kept.
				filtroSeccion = "AND P.codSeccion = " + codSeccion + " ";
				orden += ", " + Idiomas.LIBRE[47][id] + codSeccion;
			}
		}
		//filtro familia
		String filtroFamilia = "";
		if(gui.isSelected(2, 1)) {
			Object[] fam = cx.obtenerFilaQuery("SELECT codFamilia FROM Familias " + 
		 			   "WHERE codSeccion = " + codSeccion + " AND " + 
					   "dscFamilia = '" + String.valueOf(gui.getStringCombo(2, 3)).replace("'", "''") + "'", false);
			if(((String)fam[0]).length() > 0) {
				filtroFamilia = "AND P.codFamilia = " + (String)fam[0] + " ";
				orden += ", " + Idiomas.LIBRE[48][id] + (String)fam[0];
			}
		}
		//formato
		String formato = "PDF";
		// With no format selected, the export falls back to PDF.
		String formatoElegido = gui.getStringCombo(2, 4);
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

}
