import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Utilidades.UtlExportadorASCII;
import Utilidades.UtlExportadorBD;
import lormeRix.Idiomas;
import lormeRix.ImportacionBR;
import lormeRix.ImportacionBRAvanzado;
import lormeRix.ImportacionUY01;
import lormeRix.ImportacionUY02;
import lormeRix.ImportadorCenco;
import lormeRix.ImportadorCencoChile;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

public class lormeRixArchivo extends lormeRix_2{
	/**
	 * Read once when the class loads. The exporters receive this value, while the other methods
	 * pass Idiomas.IDIOMA as it stands at call time.
	 */
	static int id = Idiomas.IDIOMA;
	/**
	 * Row order matches the first index of camposExp: Ticket 0, Total PLU 1, vendedores 2, stock
	 * 3. Each row holds the same label in three languages, so a row added here needs a matching
	 * entity in camposExp and a larger cantEntidades.
	 */
	private static String[][] OPCIONES_EXP =
		{{"Ticket","Ticket","Tíquet"},
		{"Total PLU x día","Total PLU","Total PLU x dia"},
		{"Total Vendedores x día","Total salesman","Total vendedores x dia"},
		{"Stock","Stock","Stock"}};

	private static String[][][] camposExp;

	/**
	 * Reads one text area (40) and one text field (45), then reloads the parameters.
	 */
	public static void guardarFormatoUY01(GuiGenerica gui, int opcion, String archivo){
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 40, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 45, usuario, valor);

		// The reload must follow all cargarParametro calls so the new values take effect in
		// memory. Moved earlier, it would leave the previous settings active.
		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}
	public static void importarDesdeFormatoUY01(GuiGenerica gui, int opcion, String archivo){
		ImportacionUY01.importar(cx, "","","");
	}

	//UY02
	public static void guardarFormatoUY02(GuiGenerica gui, int opcion, String archivo){
		// Widgets on panel 2 are read by position: area, txt and cbox count up with each read.
		// Reordering these reads, or the widgets on screen, stores a value under the wrong
		// parameter id. Every value goes to group 900 for user 0.
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 200, usuario, valor);
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 201, usuario, valor);
		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 206, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 202, usuario, valor);

		// Parameters 204 and 205 are always reset, to "false" and to an empty string, whatever the
		// screen shows.
		valor = "false";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 204, usuario, valor);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 205, usuario, "");
		valor = "false";
		// A checkbox is stored as the string "true" or "false", never as an empty value.
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 203, usuario, valor);

		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}

	public static void importarDesdeFormatoUY02(GuiGenerica gui, int opcion, String archivo){
		ImportacionUY02.importar(cx, "","","");
	}

	/**
	 * Reads one text area (169), then four text fields (170 to 173), then three checkboxes (174 to
	 * 176). The same positional rule applies.
	 */
	public static void guardarFormatoCHI(GuiGenerica gui, int opcion, String archivo){
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 169, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 170, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 171, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 172, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 173, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 174, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 175, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 176, usuario, valor);


		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}

	public static void seleccionarArchivoBRBasico(GuiGenerica gui, String tabla){
		GuiInterfaces fc = new GuiInterfaces();
		fc.seleccionarArchivo(Ventana.frame, Idiomas.IDIOMA, null);
		String arc = fc.obtenerArchivoSeleccionado();
		// An empty path leaves the text area unchanged, so the previous selection survives.
		if(arc.length() > 0){
			gui.setTextGuiTextArea(2, "txtpath", arc);
		}
		
	}

	public static void seleccionarArchivoBRAvanzado(GuiGenerica gui, String tabla){
		GuiInterfaces fc = new GuiInterfaces();
		// Picks a folder, not a file. An empty result keeps the current text in "txtpath".
		String arc = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
		if(arc.length() > 0){
			gui.setTextGuiTextArea(2, "txtpath", arc);
		}
		
	}

	// Permite seleccionar un directorio completo, no solo un archivo.
	public static void seleccionarDirectorioBrasilAvanzadoComplementos(GuiGenerica gui, String tabla) {
		GuiInterfaces fc = new GuiInterfaces();
		// An empty result keeps the previous folder in "txtpathcomplementarios".
		String dir = fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
		if (dir.length() > 0) {
			gui.setTextGuiTextArea(2, "txtpathcomplementarios", dir);
		}
	}

	/**
	 * Reads one text area (177), one text field (178), then three checkboxes (179, 207, 208).
	 */
	public static void guardarFormatoBRBasico(GuiGenerica gui, int opcion, String archivo){
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 177, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 178, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 179, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 207, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 208, usuario, valor);

		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}

	/**
	 * Parameter ids do not follow field order. Each text field maps to the id written beside its
	 * read: the first goes to 182, the second to 199 and the third to 183. The seven checkboxes
	 * go, in order, to 187, 190, 186, 188, 184, 185 and 189.
	 */
	public static void guardarFormatoBRAvanzado(GuiGenerica gui, int opcion, String archivo){
		int combo = 0;
		int txt = 0;
		int slider = 0;
		int cbox = 0;
		int opc = 0;
		int area = 0;
		int grupoParametro 	= 900;
		int usuario			= 0;
		String valor;

		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 180, usuario, valor);

		valor = gui.getTextGuiTextArea(2, area++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 181, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
			ModeloDeDatos.cargarParametro(cx, grupoParametro, 182, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 199, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 183, usuario, valor);


		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 195, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 198, usuario, valor);
		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 194, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 197, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 193, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 196, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 192, usuario, valor);

		valor = gui.getTextGuiTextField(2, txt++);
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 191, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 187, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 190, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 186, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 188, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 184, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 185, usuario, valor);

		valor = "false";
		if(gui.isSelected(2, cbox++))
			valor = "true";
		ModeloDeDatos.cargarParametro(cx, grupoParametro, 189, usuario, valor);

		ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
		ModeloDeDatos.instanciarParametrosiTegra(cx);
	}

	public static void importarDesdeFormatoCHI(GuiGenerica gui, int opcion, String archivo){
		ImportadorCencoChile.importar(cx, "","","");
	}

	public static void importarDesdeFormatoCenco(String direccion){
		// This is the only importer here that takes a path argument. The others receive three
		// empty strings.
		ImportadorCenco.importar(cx, "","","", direccion);
	}

	public static void importarDesdeFormatoBRBasico(GuiGenerica gui, int opcion, String archivo){
		ImportacionBR.importar(cx, "","","");
	}

	public static void importarDesdeFormatoBRAvanzado(GuiGenerica gui, int opcion, String archivo){
		ImportacionBRAvanzado.importar(cx, "", "", "");
	}


	/**
	 * Rebuilds the label table from scratch, so each call replaces camposExp with a new array.
	 */
	public static void instanciarInfoParaExportacion(){
		int cantEntidades = 4;//entidades son los 4 tipos de lotes de exportacion ascii o mysql, indica que cantidad de entidades diferentes hay
		// Sized for up to 38 fields per lot with five columns each. Only columns 2, 3 and 4 are
		// filled, with the Spanish, English and Portuguese labels, so columns 0 and 1 and every
		// row after the last filled field stay null. Ticket fills 16 rows, Total PLU 7, vendedores
		// 10 and stock 7.
		camposExp = new String[cantEntidades][38][5];
		//Ticket
		int i = 0;
		camposExp[0][i][2] = "Código de departamento";
		camposExp[0][i][3] = "Department code";
		camposExp[0][i++][4] = "Código de departamento";
		camposExp[0][i][2] = "Número de PLU";
		camposExp[0][i][3] = "PLU number";
		camposExp[0][i++][4] = "Número da PLU";
		camposExp[0][i][2] = "Código de PLU";
		camposExp[0][i][3] = "PLU code";
		camposExp[0][i++][4] = "Código da PLU";
		camposExp[0][i][2] = "Tipo de PLU";
		camposExp[0][i][3] = "PLU type";
		camposExp[0][i++][4] = "Tipo de PLU";
		camposExp[0][i][2] = "Precio";
		camposExp[0][i][3] = "Price";
		camposExp[0][i++][4] = "Preço";
		camposExp[0][i][2] = "Peso o unidad";
		camposExp[0][i][3] = "Weight";
		camposExp[0][i++][4] = "Peso ou unidade";
		camposExp[0][i][2] = "Monto";
		camposExp[0][i][3] = "Amount";
		camposExp[0][i++][4] = "Montante";
		camposExp[0][i][2] = "Fecha";
		camposExp[0][i][3] = "Date";
		camposExp[0][i++][4] = "Data";
		camposExp[0][i][2] = "Hora";
		camposExp[0][i][3] = "Time";
		camposExp[0][i++][4] = "Hora";
		camposExp[0][i][2] = "Número de ticket";
		camposExp[0][i][3] = "Ticket number";
		camposExp[0][i++][4] = "Número do tíquet";
		camposExp[0][i][2] = "Número de equipo";
		camposExp[0][i][3] = "Equipment number";
		camposExp[0][i++][4] = "Número do equip.";
		camposExp[0][i][2] = "Código de suma";
		camposExp[0][i][3] = "Amount code";
		camposExp[0][i++][4] = "Código de soma";
		camposExp[0][i][2] = "IP equipo";
		camposExp[0][i][3] = "IP equipment";
		camposExp[0][i++][4] = "IP do equip.";
		camposExp[0][i][2] = "Nro.artículo o renglón";
		camposExp[0][i][3] = "Article number";
		camposExp[0][i++][4] = "Nro. Artigo ou linha de texto";
		camposExp[0][i][2] = "Código de vendedor";
		camposExp[0][i][3] = "Salesman code";
		camposExp[0][i++][4] = "Código do vendedor";
		camposExp[0][i][2] = "Nombre de PLU";
		camposExp[0][i][3] = "PLU name";
		camposExp[0][i++][4] = "Nome da PLU";

		//Total PLUs
		i = 0;
		camposExp[1][i][2] = "Número de PLU";
		camposExp[1][i][3] = "PLU number";
		camposExp[1][i++][4] = "Número da PLU";
		camposExp[1][i][2] = "Código de PLU";
		camposExp[1][i][3] = "PLU code";
		camposExp[1][i++][4] = "Código da PLU";
		camposExp[1][i][2] = "Tipo de PLU";
		camposExp[1][i][3] = "PLU type";
		camposExp[1][i++][4] = "Tipo de PLU";
		camposExp[1][i][2] = "Unidad del PLU";
		camposExp[1][i][3] = "PLU unit";
		camposExp[1][i++][4] = "Unidade da PLU";
		camposExp[1][i][2] = "Nombre de PLU";
		camposExp[1][i][3] = "PLU name";
		camposExp[1][i++][4] = "Nome da PLU";
		camposExp[1][i][2] = "Total(P/U)";
		camposExp[1][i][3] = "Total";
		camposExp[1][i++][4] = "Total (P/U)";
		camposExp[1][i][2] = "Importe";
		camposExp[1][i][3] = "Amount";
		camposExp[1][i++][4] = "Valor";

		//VENDEDORESXDIA
		i = 0;
		camposExp[2][i][2] = "Código vendedor";
		camposExp[2][i][3] = "Salesman code";
		camposExp[2][i++][4] = "Código do vendedor";
		camposExp[2][i][2] = "Nombre vendedor";
		camposExp[2][i][3] = "Salesman name";
		camposExp[2][i++][4] = "Nome do vendedor";
		camposExp[2][i][2] = "Número de PLU";
		camposExp[2][i][3] = "PLU number";
		camposExp[2][i++][4] = "Número da PLU";
		camposExp[2][i][2] = "Código de PLU";
		camposExp[2][i][3] = "PLU code";
		camposExp[2][i++][4] = "Código da PLU";
		camposExp[2][i][2] = "Tipo de PLU";
		camposExp[2][i][3] = "PLU type";
		camposExp[2][i++][4] = "Tipo de PLU";
		camposExp[2][i][2] = "Unidad del PLU";
		camposExp[2][i][3] = "PLU unit";
		camposExp[2][i++][4] = "Unidade da PLU";
		camposExp[2][i][2] = "Nombre de PLU";
		camposExp[2][i][3] = "PLU name";
		camposExp[2][i++][4] = "Nome da PLU";
		camposExp[2][i][2] = "Total(P/U)";
		camposExp[2][i][3] = "Total";
		camposExp[2][i++][4] = "Total (P/U)";
		camposExp[2][i][2] = "Importe";
		camposExp[2][i][3] = "Amount";
		camposExp[2][i++][4] = "Valor";
		camposExp[2][i][2] = "Cantidad vendida";
		camposExp[2][i][3] = "Sales amount";
		camposExp[2][i++][4] = "Quantidade vendida";

		//StockXPlu
		i = 0;
		camposExp[3][i][2] = "Número de PLU";
		camposExp[3][i][3] = "PLU number";
		camposExp[3][i++][4] = "Número da PLU";
		camposExp[3][i][2] = "Código de PLU";
		camposExp[3][i][3] = "PLU code";
		camposExp[3][i++][4] = "Código da PLU";
		camposExp[3][i][2] = "Tipo de PLU";
		camposExp[3][i][3] = "PLU type";
		camposExp[3][i++][4] = "Tipo de PLU";
		camposExp[3][i][2] = "Unidad del PLU";
		camposExp[3][i][3] = "PLU unit";
		camposExp[3][i++][4] = "Unidade da PLU";
		camposExp[3][i][2] = "Nombre de PLU";
		camposExp[3][i][3] = "PLU name";
		camposExp[3][i++][4] = "Nome da PLU";
		camposExp[3][i][2] = "Stock";
		camposExp[3][i][3] = "Stock";
		camposExp[3][i++][4] = "Stock";
		camposExp[3][i][2] = "Cod.Almacen";
		camposExp[3][i][3] = "Storage code";
		camposExp[3][i++][4] = "Cod. Armaz.";

	}

	public static void instanciarExportadorASCII(String archivo){
		// The table is rebuilt before every export, so the exporter never receives a null
		// camposExp, even on first use.
		instanciarInfoParaExportacion();
		UtlExportadorASCII.instanciarExportadorASCII(Ventana.frame, cx, id, OPCIONES_EXP, camposExp, true);
	}

	public static void instanciarExportadorBD(String archivo){
		// Same rule as the ASCII exporter: the table is rebuilt before it is handed over.
		instanciarInfoParaExportacion();
		UtlExportadorBD.instanciarExportadorBD(Ventana.frame, cx, id, OPCIONES_EXP, camposExp, true);
	}
}
