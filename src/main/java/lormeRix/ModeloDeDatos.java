/*
 * Holds the program's shared static state: the model of 71 entities with their field lengths per
 * equipment model, the SQL pieces that find pending changes per equipment, the tables of the
 * backup, and the values of table Parametros. Static initialization builds the default model from
 * DEFINICION, copies it into ModeloEntidades and ModeloDatos, and derives EntidadesNovedades and
 * EquiposEntidades. instanciarModeloDatos later lays the contents of Entidades and ModDatos over
 * those defaults, and instanciarParametros fills the parameter fields. agregarRegistro,
 * generarNovedad and obtenerCadenaOptimizada read the same arrays, so the model must be loaded
 * before they run.
 */
package lormeRix;

import Comunicaciones.ComConexion;

import java.awt.Frame;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

/**
 * Modelo de datos del sistema y estado compartido.
 *
 * Entidades: 71 filas (0..70), con el mismo índice que Idiomas.ENTIDAD / Idiomas.CAMPO_ENTIDAD.
 *
 * ModeloEntidades[e]: [0] código de entidad del protocolo (2 dígitos, "05" = PLUs), [1] tabla,
 * [2] cantidad de campos, [3] cantidad de claves (las primeras columnas), [4] máximo de registros,
 * [5] modelo de equipo de los valores ("4000LCD"), [6] número N del comando 1000+N de la entidad.
 * Las entidades que el sistema no usa tienen tabla "" y 0 campos.
 *
 * ModeloDatos[e][f]: [0] columna, [1] tipo (T_STR, T_INT, T_DEC, T_BOO), [2] longitud en el
 * sistema, [3]..[5] "", [6 + m] longitud en el modelo MODELOS_EQUIPOS_ENTIDADES[m]
 * ([9] = 4000LCD). El orden de los campos es el orden de las columnas de la tabla.
 *
 * Base de datos: Entidades(codEntidad, modelo, cantRegistros, idxEntidad, nomTabla, cantCampos,
 * cantClaves, nroComando) y ModDatos(codEntidad, modelo, nroCampo, nomCampo, tpoCampo, longitud),
 * una fila por entidad / campo del modelo 4000LCD.
 *
 * Novedades(nroEquipo, codEntidad, cod1, cod2, cod3, tpoNovedad): una fila por registro cambiado y
 * equipo conectado; codEntidad es el código del protocolo, tpoNovedad 10 = alta/modificación,
 * 0 = baja.
 */
public class ModeloDeDatos {

	/**
	 * The methods here catch SQL and format errors and report them through this logger or through
	 * cx.analizarExcepcion instead of throwing. Callers learn of a failure only through the -1 of
	 * agregarRegistro.
	 */
	public static Logger log = Logger.getLogger("lormeRix");

	static {
		// Installs the basic console setup only when no appender exists, so an existing
		// configuration is left alone and messages are not printed twice.
		if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
			BasicConfigurator.configure();
		}
	}

	// Tipos de campo
	public static final String T_STR = "STRING";
	/**
	 * Together with T_STR, these exact strings are what ModeloDatos[e][f][1] and the ModDatos
	 * column tpoCampo hold. convertir, normalizarClave and obtenerCadenaOptimizada compare against
	 * them.
	 */
	public static final String T_INT = "INT";
	public static final String T_DEC = "DEC";
	public static final String T_BOO = "BOO";

	/**
	 * The size of every per-entity array. Indices in DEFINICION, CON_NOVEDADES, A_EQUIPOS and
	 * RESPALDO must stay below it.
	 */
	private static final int CANT_ENTIDADES = 71;

	/** Modelos de equipo con columna propia en ModeloDatos ([6 + m]) y EquiposEntidades ([5 + m]). */
	public static final String[] MODELOS_EQUIPOS_ENTIDADES = {"4000", "4000VB", "4000LED", "4000LCD", "RPRO"};

	/** Modelo cuyos valores guardan las tablas Entidades y ModDatos. */
	static final String MODELO = "4000LCD";

	/**
	 * Both arrays are rebuilt whole by copiarModeloPorDefecto and then overwritten in place by
	 * instanciarModeloDatos. A row reference taken before a reload keeps pointing at the old
	 * array.
	 */
	public static String[][] ModeloEntidades;
	public static String[][][] ModeloDatos;
	/**
	 * [0] código, [1] "si" si la entidad lleva novedades, [2] condición de clave que sigue al número
	 * de equipo y va seguida del valor de la primera clave, [3] consulta de los registros con
	 * novedades (seguida del número de equipo), [4] consulta completa (admite un WHERE agregado),
	 * [8] consulta alternativa, [12] consulta del contador (seguida del número de equipo).
	 */
	public static String[][] EntidadesNovedades;
	/** [0] código, [1] tabla, [5 + m] "si" si la entidad se transmite al modelo MODELOS_EQUIPOS_ENTIDADES[m]. */
	public static String[][] EquiposEntidades;

	/** Tablas y campos del respaldo: campos[t][f] = {columna, tipo, español, inglés, portugués}. */
	public static String[] tablasImpExp;
	public static String[][][] camposImpExp;

	/**
	 * Set by ImportacionCH02.run at the end of every run, whether or not the file was found.
	 */
	public static boolean seHizoImportacion = false;

	// Sistema de prueba: transmisiones contadas en la tabla Transmisiones
	public static boolean sistemaRegistrado = false;
	/**
	 * Read from row codigo 1 of Transmisiones by instanciarModeloDatos and again after every
	 * incrementarCantidadTransmisiones. It is 0 when that row is missing.
	 */
	public static int cant_TX_realizadas = 0;
	public static final int CANT_MAX_TX = 50;

	// Definición por defecto: {índice, código, tabla, claves, máximo, campos {columna, tipo, longitud}}
	private static final Object[][] DEFINICION = {
		{0, "03", "Secciones", 1, 99, new String[][]{
			{"codSeccion", T_INT, "2"}, {"dscSeccion", T_STR, "20"}, {"precioDefault", T_DEC, "8"},
			{"precioMaximo", T_DEC, "8"}, {"codIVA", T_INT, "2"}, {"codImpInterno", T_INT, "2"},
			{"unico", T_BOO, "1"}, {"negativo", T_BOO, "1"}, {"codImagen", T_INT, "4"}}},
		{1, "04", "Familias", 2, 999, new String[][]{
			{"codSeccion", T_INT, "2"}, {"codFamilia", T_INT, "3"}, {"dscFamilia", T_STR, "20"},
			{"codImagen", T_INT, "4"}}},
		{2, "01", "Entidades", 2, 99, new String[][]{
			{"codEntidad", T_INT, "2"}, {"modelo", T_STR, "20"}, {"cantRegistros", T_INT, "5"},
			{"idxEntidad", T_INT, "2"}, {"nomTabla", T_STR, "40"}, {"cantCampos", T_INT, "2"},
			{"cantClaves", T_INT, "1"}, {"nroComando", T_INT, "4"}}},
		{3, "02", "ModDatos", 3, 9999, new String[][]{
			{"codEntidad", T_INT, "2"}, {"modelo", T_STR, "20"}, {"nroCampo", T_INT, "2"},
			{"nomCampo", T_STR, "40"}, {"tpoCampo", T_STR, "10"}, {"longitud", T_INT, "3"}}},
		{4, "07", "Vendedores", 1, 99, new String[][]{
			{"codVendedor", T_INT, "2"}, {"nomVendedor", T_STR, "20"}}},
		{5, "06", "TextosLibres", 2, 9999, new String[][]{
			{"codTxtLibre", T_INT, "4"}, {"nroRenglon", T_INT, "2"}, {"dscRenglon", T_STR, "56"}}},
		{7, "90", "Equipos", 1, 99, new String[][]{
			{"nroEquipo", T_INT, "2"}, {"dscEquipo", T_STR, "40"}, {"modelo", T_STR, "20"},
			{"codSuma", T_STR, "5"}, {"tpoConexion", T_STR, "40"}, {"parametro1", T_STR, "60"},
			{"parametro2", T_STR, "60"}, {"parametro3", T_STR, "60"}, {"parametro4", T_STR, "60"},
			{"parametro5", T_STR, "60"}, {"estadoEquipo", T_INT, "1"}}},
		{9, "05", "PLUs", 1, 29999, new String[][]{
			{"nroPLU", T_INT, "5"}, {"codSeccion", T_INT, "2"}, {"codFamilia", T_INT, "3"},
			{"nomPLU", T_STR, "26"}, {"dscPLU", T_STR, "46"}, {"codPLU", T_STR, "13"},
			{"tpoPLU", T_STR, "1"}, {"valorFijo", T_DEC, "6"}, {"precio", T_DEC, "8"},
			{"precioAlt", T_DEC, "8"}, {"precioAnterior", T_DEC, "8"}, {"impuesto1", T_DEC, "5"},
			{"impuesto2", T_DEC, "5"}, {"taraPreempaque", T_DEC, "6"}, {"taraPublico", T_DEC, "6"},
			{"codEtiqueta", T_INT, "2"}, {"codReceta", T_INT, "4"}, {"codNutricional", T_INT, "3"},
			{"vencimiento", T_INT, "3"}, {"nroPLUasociado", T_INT, "5"}, {"imprimirEnv", T_INT, "1"},
			{"codImagen", T_INT, "10"}, {"dec1", T_DEC, "8"}, {"dec2", T_DEC, "8"}, {"dec3", T_DEC, "8"},
			{"str1", T_STR, "20"}, {"str2", T_STR, "20"}, {"str3", T_STR, "20"}, {"activo", T_BOO, "1"},
			{"stock", T_DEC, "10"}, {"codIVA", T_INT, "2"}, {"codImpInterno", T_INT, "2"},
			{"unico", T_BOO, "1"}, {"negativo", T_BOO, "1"}, {"abierto", T_BOO, "1"},
			{"ptoRep", T_DEC, "10"}, {"ACTIVODS", T_BOO, "1"}, {"OFERTA", T_BOO, "1"}}},
		{11, "16", "Empresas", 1, 9, new String[][]{
			{"codEmpresa", T_INT, "2"}, {"dscEmpresa", T_STR, "40"}, {"dirEmpresa", T_STR, "40"},
			{"telEmpresa", T_STR, "20"}, {"cuitEmpresa", T_STR, "20"}, {"codImagen", T_INT, "4"}}},
		{12, "13", "TeclasDirectas", 3, 999, new String[][]{
			{"nroEquipo", T_INT, "2"}, {"codTecla", T_STR, "4"}, {"nroFuncion", T_INT, "2"},
			{"codEntidad", T_INT, "2"}, {"cod1", T_INT, "6"}, {"cod2", T_INT, "6"}}},
		{13, "91", "Usuarios", 1, 99, new String[][]{
			{"codUsuario", T_INT, "3"}, {"nomUsuario", T_STR, "20"}, {"clave", T_STR, "20"},
			{"nivelUsuario", T_INT, "1"}}},
		{19, "92", "Temporizadores", 1, 99, new String[][]{
			{"codTemporizador", T_INT, "3"}, {"dscTemporizador", T_STR, "40"}, {"dia", T_INT, "1"},
			{"hora", T_STR, "5"}, {"codAccion", T_INT, "2"}, {"opcionImportacion", T_STR, "40"},
			{"mensaje", T_STR, "100"}, {"activo", T_BOO, "1"}, {"grupo", T_STR, "30"}}},
		{20, "20", "Imagenes", 1, 99, new String[][]{
			{"codImagen", T_INT, "4"}, {"tpoImagen", T_INT, "2"}, {"anchoImagen", T_INT, "4"},
			{"altoImagen", T_INT, "4"}, {"capacidad", T_INT, "5"}}},
		{22, "26", "Monedas", 1, 9, new String[][]{
			{"codMoneda", T_INT, "2"}, {"dscMoneda", T_STR, "20"}, {"simbolo", T_STR, "4"},
			{"cantDecimales", T_INT, "1"}, {"factor", T_DEC, "10"}}},
		{23, "24", "TextosFijos", 1, 999, new String[][]{
			{"codTexto", T_INT, "3"}, {"dscTexto", T_STR, "60"}}},
		{24, "22", "Tablas", 1, 999, new String[][]{
			{"codTabla", T_INT, "3"}, {"dscTabla", T_STR, "20"}, {"codTxtTitulo", T_INT, "3"},
			{"codTxtSubTitulo", T_INT, "3"}, {"codTxtPie", T_INT, "4"}, {"codTxtCol1", T_INT, "3"},
			{"codTxtCol2", T_INT, "3"}, {"codTxtCol3", T_INT, "3"}, {"cantFilas", T_INT, "2"},
			{"tpoTabla", T_INT, "1"}, {"codTxtCol4", T_INT, "3"}}},
		{25, "23", "Filas", 2, 9999, new String[][]{
			{"codTabla", T_INT, "3"}, {"fila", T_INT, "2"}, {"codTxtColumna1", T_INT, "3"},
			{"columna2", T_STR, "20"}, {"columna3", T_STR, "20"}, {"columna4", T_STR, "20"}}},
		{26, "08", "Etiquetas", 1, 99, new String[][]{
			{"codEtiqueta", T_INT, "2"}, {"dscEtiqueta", T_STR, "60"}, {"alto", T_INT, "3"},
			{"ancho", T_INT, "3"}, {"separacion", T_INT, "3"}, {"rotacion", T_INT, "1"}}},
		{27, "09", "Objetos", 2, 2000, new String[][]{
			{"codDiseno", T_INT, "2"}, {"codObjeto", T_INT, "3"}, {"codVariable", T_INT, "3"},
			{"posAlto", T_INT, "4"}, {"posAncho", T_INT, "4"}, {"rotacion", T_INT, "1"},
			{"tpoObjeto", T_INT, "2"}, {"codDato", T_INT, "3"}, {"codFuente", T_INT, "2"},
			{"anchoDots", T_INT, "4"}, {"altoDots", T_INT, "4"}, {"multAncho", T_INT, "1"},
			{"multAlto", T_INT, "1"}, {"estilo", T_INT, "1"}}},
		{31, "32", "Proveedores", 1, 999, new String[][]{
			{"nroProveedor", T_INT, "4"}, {"codProveedor", T_INT, "6"}, {"nomProveedor", T_STR, "30"}}},
		{33, "34", "Operadores", 1, 99, new String[][]{
			{"nroOperador", T_INT, "2"}, {"claveOperador", T_STR, "6"}, {"nomOperador", T_STR, "20"},
			{"nivelOperador", T_INT, "1"}, {"aperturaCajon", T_BOO, "1"}, {"permisos", T_STR, "20"},
			{"permisos2", T_STR, "20"}}},
		{36, "37", "CodigosBarras", 2, 99, new String[][]{
			{"tpoCodigo", T_INT, "2"}, {"tpoPLU", T_STR, "1"}, {"digito", T_INT, "2"},
			{"tpoInformacion", T_INT, "2"}, {"valor", T_STR, "20"}}},
		{39, "40", "MediosPagos", 1, 99, new String[][]{
			{"codMedioPago", T_INT, "2"}, {"dscMedioPago", T_STR, "20"}, {"tpoMedioPago", T_INT, "1"},
			{"codMoneda", T_INT, "2"}, {"montoMaximo", T_DEC, "10"}, {"daVuelto", T_BOO, "1"},
			{"abreCajon", T_BOO, "1"}, {"pagoParcial", T_BOO, "1"}, {"pagoExacto", T_BOO, "1"},
			{"solicitaID", T_BOO, "1"}}},
		{53, "93", "Grupos", 1, 99, new String[][]{
			{"codGrupo", T_INT, "3"}, {"nomGrupo", T_STR, "30"}}},
		{62, "56", "Precios_Rangos", 2, 9999, new String[][]{
			{"nroPLU", T_INT, "5"}, {"pesoMaximo", T_DEC, "6"}, {"precio", T_DEC, "8"},
			{"extendido", T_BOO, "1"}}},
	};

	/** Entidades con novedades por registro. */
	private static final int[] CON_NOVEDADES = {0, 1, 4, 5, 9, 11, 12, 20, 22, 23, 24, 25, 31, 33, 36, 39, 62};
	/** Entidades que se transmiten a los modelos de MODELOS_EQUIPOS_ENTIDADES. */
	private static final int[] A_EQUIPOS = {0, 1, 4, 5, 9, 11, 12, 22, 23, 24, 25, 26, 27, 31, 33, 62};
	/** Entidades del respaldo. */
	private static final int[] RESPALDO = {0, 1, 4, 5, 7, 9, 11, 12, 13, 19, 20, 22, 23, 24, 25, 26, 27, 31, 33, 36, 39, 53, 62};

	/**
	 * The untouched defaults, never changed after static initialization. ModeloEntidades and
	 * ModeloDatos are row copies of them, so a reset, or a value the database lacks, falls back to
	 * these.
	 */
	private static String[][] defEntidades;
	private static String[][][] defDatos;

	static {
		// Must come after DEFINICION and the three index lists, because Java runs static
		// initializers in text order. The order of the three calls also matters: the copy and the
		// novelty queries read the defEntidades and defDatos that the first call builds.
		crearModeloPorDefecto();
		copiarModeloPorDefecto();
		crearEntidadesNovedades();
	}


	// *************************************************************************
	// PARAMETROS: tabla Parametros(grupo, codigo, usuario, valor)
	// *************************************************************************
	// Cada campo de esta parte se lee de una fila (grupo, codigo). El valor inicial de cada campo
	// es el que queda cuando la fila no existe. Los booleanos se guardan como "true"/"false" (los
	// de Aura como "1"/"0"); los numeros se leen con tolerancia: vacio o no numerico deja el valor
	// que tenia el campo.

	// Grupo 100: sistema ---------------------------------------------------------
	public static int idioma = 0;                           // 100/10 indice de COMBO_IDIOMA (0 esp, 1 ing, 2 por)
	public static boolean consola = false;                  // 100/15
	public static boolean solicitaLogin = false;            // 100/20
	public static boolean iniciarMinimizado = false;        // 100/25
	public static boolean borrarStock = false;              // 100/30
	public static boolean borrarEstadisticas = false;       // 100/35
	public static boolean transmitirNroEquipo = false;      // 100/40
	public static String timeZone = "GMT-3";                // 100/45
	public static String paisInicializado = "";             // 100/50 codigo de pais; "" hasta la primera inicializacion
	public static int idxNquireFormatoPantalla = 0;         // 100/60 indice de COMBO_NQUIRE_FORMATO

	// Grupo 200: por usuario -------------------------------------------------------
	public static int usuarioSistema = 0;                   // usuario de la sesion (las filas de este usuario pisan las del usuario 0)
	public static boolean muestraTips = false;              // 200/10

	// Grupo 110: Report -------------------------------------------------------------
	public static int tiempo_ini_pub_Report = 30;           // 110/30
	public static int tiempo_entre_pub_Report = 10;         // 110/31
	public static boolean pub_completa_Report = false;      // 110/32
	public static int brillo_Report = 75;                   // 110/51
	public static int pantallaVFD_Report = 1;               // 110/52 "01".."04"
	public static int empresaActiva_Report = 1;             // 110/100 codEmpresa
	public static boolean multi_vendedor_Report = false;    // 110/105
	public static int barcode_ini_pesable = 20;             // 110/150
	public static int barcode_opc_pesable = 1;              // 110/155
	public static int barcode_ini_nopesable = 21;           // 110/160
	public static int barcode_opc_nopesable = 1;            // 110/165
	public static int barcode_formato = 0;                  // 110/170 base 0 (se transmite + 1)
	public static boolean vend_flotantes_Report = false;    // 110/200
	public static int tiempo_consultas_VF = 1000;           // 110/201
	public static int digitos_ticket_VF = 4;                // 110/202
	public static boolean ticket_flotante_Report = false;   // 110/203
	public static boolean guarda_ticket_Report = false;     // 110/204
	public static int nivel_impresion_Report = 3;           // 110/210
	public static int largo_etiqueta_Report = 0;            // 110/211
	public static boolean papel_continuo_Report = false;    // 110/212
	public static boolean talon_ticket_Report = false;      // 110/213
	public static boolean copia_ticket_Report = false;      // 110/214
	public static int moneda_principal_Report = 1;          // 110/215 codMoneda
	public static String unidad_pesaje_Report = "K";        // 110/216 "K" kilogramo, "L" libra
	public static boolean plu_online_Report = false;        // 110/217
	public static boolean estadisticas_online_Report = false; // 110/225
	public static boolean transmite_impuestos_Report = false; // 110/230
	public static boolean cb_ticket_suma_Report = false;    // 110/235
	public static boolean habilitarQR = false;              // 110/247
	public static boolean buscarPLUxCod = false;            // 110/248
	public static boolean incluirDepto7240 = false;         // 110/249
	public static boolean habilitarPrecioManual = false;    // 110/257
	public static String qrCarIni = "";                     // 110/258
	public static int qrNumIni = 1;                         // 110/259
	public static String qrCarFin1 = "";                    // 110/260
	public static String qrCarFin2 = "";                    // 110/261
	public static String qrCarFinRep = "";                  // 110/262
	public static int qrCarFinRepCant = 1;                  // 110/263
	public static String qrUltCarFin = "";                  // 110/264
	public static int precio_extendido_report = 0;          // 110/300 indice de COMBO_CANTIDAD_DECIMALES
	public static boolean sumaUnoVencimiento = false;       // 110/301

	// Grupo 120: verificadores (Plura / NQuire) --------------------------------------
	public static int tiempo_ini_pub_plura = 30;            // 120/30
	public static int tiempo_entre_pub_plura = 10;          // 120/31
	public static int tiempo_plu_plura = 5;                 // 120/35
	public static int tiempo_oferta_plura = 5;              // 120/36
	public static int volumen_plura = 50;                   // 120/50
	public static int brillo_plura = 75;                    // 120/51
	public static int pantallaVFD_plura = 11;               // 120/52 11, 12, 13, 14, 31 o 90
	public static int tiempo_consultas_online = 500;        // 120/211 (ms)
	public static int opcionOnLine = 0;                     // 120/212 opcion del grupo "Consultas online"
	public static String where_cod_plu = "";                // 120/213
	public static String where_nro_plu = "";                // 120/214
	public static boolean online_plura = false;             // sin fila: lo prende y apaga el modo online en marcha

	// Grupo 140: caja registradora (Numa) ---------------------------------------------
	public static boolean VER_CF = false;                   // sin fila: muestra la solapa de caja registradora
	public static int CF_mascara = 0;                       // 140/5 indice de COMBO_MASCARA
	public static int CF_decimales_cantidades = 3;          // 140/6
	public static int CF_decimales_extras = 2;              // 140/8
	public static int CF_precision_precios = 2;             // 140/9
	public static boolean CF_sonido_equipo = true;          // 140/10
	public static boolean CF_sonido_teclas = true;          // 140/11
	public static int CF_duracion_detector = 0;             // 140/12 (el dialogo no lo guarda)
	public static boolean CF_declaracion_caja = false;      // 140/13
	public static boolean CF_atr_sin_fraccion = false;      // 140/14
	public static boolean CF_multiplicar_en_cadena = false; // 140/15
	public static boolean CF_envase_bonificado = false;     // 140/16
	public static int CF_duracion_precio_B = 0;             // 140/17 indice de COMBO_DURACION_PRECIO_B
	public static boolean CF_mozo_necesario = false;        // 140/18
	public static boolean CF_recalculo_de_vuelto = false;   // 140/19
	public static boolean CF_cajon_cerrado = false;         // 140/20
	public static int CF_cajon_alarma = 0;                  // 140/21
	public static int CF_limite_venta = 0;                  // 140/22
	public static int CF_limite_item = 0;                   // 140/23
	public static int CF_limite_cajon = 0;                  // 140/24
	public static boolean CF_imprimir_usuario = false;      // 140/25
	public static boolean CF_porcentaje_informe = false;    // 140/27
	public static boolean CF_reporte_usuarios = false;      // 140/28
	public static boolean CF_imprimir_cant_items = false;   // 140/30
	public static boolean CF_imprimir_E_S = false;          // 140/31
	public static boolean CF_imprimir_gran_total = false;   // 140/32
	public static int CF_protocolo_balanza = 0;             // 140/33 indice de COMBO_PROTOCOLO_BALANZA
	public static boolean CF_balanza_interactiva = false;   // 140/34
	public static int CF_calculo_peso_inverso = 0;          // 140/35 indice de COMBO_CALCULO_PESO_INVERSO
	public static boolean CF_peso_en_gramos = false;        // 140/36
	public static boolean CF_EAN_sin_digito_verif = false;  // 140/37
	public static boolean CF_imprimir_EAN_PLU = false;      // 140/38
	public static boolean CF_atr_abiertos = false;          // 140/39
	public static boolean CF_atr_fraccion = false;          // 140/40
	public static boolean CF_impuesto_por_depto = false;    // 140/41
	public static String CF_prefijo_envase = "";            // 140/42
	public static boolean CF_visor_cliente = false;         // 140/43
	public static boolean CF_ver_reloj = false;             // 140/44
	public static int CF_tipo_puerto_pc = 0;                // 140/82 indice de COMBO_PUERTO_PC_NUMA
	public static int CF_imprimir_alineacion = 0;           // sin fila: el dialogo lo muestra oculto y no lo guarda
	// Encabezado del ticket: texto 140/1001..1009, doble ancho ("true"/"false") 140/2001..2009.
	public static String CF_encabezado_01 = "", CF_encabezado_02 = "", CF_encabezado_03 = "",
						 CF_encabezado_04 = "", CF_encabezado_05 = "", CF_encabezado_06 = "",
						 CF_encabezado_07 = "", CF_encabezado_08 = "", CF_encabezado_09 = "";
	public static String CF_encabezado_01_a = "false", CF_encabezado_02_a = "false", CF_encabezado_03_a = "false",
						 CF_encabezado_04_a = "false", CF_encabezado_05_a = "false", CF_encabezado_06_a = "false",
						 CF_encabezado_07_a = "false", CF_encabezado_08_a = "false", CF_encabezado_09_a = "false";
	// Pie del ticket: texto 140/1021..1026, doble ancho 140/2021..2026.
	public static String CF_pie_01 = "", CF_pie_02 = "", CF_pie_03 = "", CF_pie_04 = "", CF_pie_05 = "", CF_pie_06 = "";
	public static String CF_pie_01_a = "false", CF_pie_02_a = "false", CF_pie_03_a = "false",
						 CF_pie_04_a = "false", CF_pie_05_a = "false", CF_pie_06_a = "false";

	// Grupo 150: Aura ECO ------------------------------------------------------------
	public static int luz_de_fondo_aura = 0;                // 150/51
	public static String cod_programacion_aura = "99999";   // 150/91
	public static int aura_tiempo_bajo_consumo = 0;         // 150/95 0 nunca, 1..4 = 120/240/1200/2400 s
	public static int aura_modelo_impresor = 0;             // 150/100
	public static int aura_barcode_ini_pesable = 20;        // 150/150
	public static int aura_barcode_ini_pesable_plt = 20;    // 150/152
	public static int aura_barcode_opc_pesable = 1;         // 150/155 "1"/"0"
	public static int aura_barcode_ini_nopesable = 21;      // 150/160
	public static int aura_barcode_opc_nopesable = 1;       // 150/165 "1"/"0"
	public static int aura_barcode_formato = 0;             // 150/170

	// Grupo 170: Novel / Delta ECO 2 -------------------------------------------------
	public static int luz_de_fondo_eco_novel = 0;           // 170/51
	public static String cod_programacion_novel2 = "99999"; // 170/91
	public static int novel2_tiempo_bajo_consumo = 0;       // 170/95
	public static int novel2_modelo_impresor = 0;           // 170/100

	// Grupo 900: importadores y exportador Berkel ----------------------------------------
	// CH01
	public static String impCH01_path = "";                 // 900/10
	public static String impCH01_etiqueta_doble = "";       // 900/15
	public static boolean impCH01_borrarDatos = false;      // 900/20
	public static boolean impCH01_backup = false;           // 900/25
	public static String impCH01_path_backup = "";          // 900/30
	public static String impCH01_etiqueta_simple = "";      // 900/110
	public static String impCH01_etiqueta_triple = "";      // 900/111
	public static String impCH01_etiqueta_sin_logo = "";    // 900/112
	public static String impCH01_etiqueta_doble_2 = "";     // 900/113
	public static String impCH01_path_mettler = "";         // 900/115
	// UY01
	public static String impUY01_path = "";                 // 900/40
	public static String impUY01_etiqueta = "";             // 900/45
	// Berkel
	public static String expBerkel_prefijo = "";            // 900/70
	public static String expBerkel_sufijo = "";             // 900/75
	public static String expBerkel_extension = "txt";       // 900/80
	public static String expBerkel_path = "";               // 900/85
	public static int expBerkel_master = 0;                 // 900/90
	public static boolean expBerkel_habilitado = false;     // 900/95
	public static boolean expBerkel_usa_nroEquipo = false;  // 900/100
	public static int expBerkel_nroEquipo = 0;              // 900/105
	// Exportacion a archivo de los lotes del dia (temporizadores 11 a 13)
	// CARR01
	public static String impCarrDigi01_path = "";           // 900/130
	public static String impCarrDigi01_etiqueta_TN = "";    // 900/135
	public static String impCarrDigi01_etiqueta_STN = "";   // 900/140
	public static String impCarrDigi01_etiqueta_TN_ALT = "";  // 900/141
	public static String impCarrDigi01_etiqueta_STN_ALT = ""; // 900/142
	public static boolean impCarrDigi01_borrarDatos = false;  // 900/145
	public static boolean impCarrDigi01_backup = false;     // 900/150
	public static String impCarrDigi01_path_backup = "";    // 900/155
	// CH02 (163..166 los guarda tambien Cencosud, ver asignarParametro)
	public static String impCH02_path = "";                 // 900/156
	public static String impCH02_etiqueta = "";             // 900/157
	public static boolean impCH02_borrarDatos = false;      // 900/158
	public static boolean impCH02_backup = false;           // 900/159
	public static String impCH02_etiqueta_TIN = "";         // 900/161
	public static String impCH02_etiqueta_2 = "";           // 900/209
	public static String impCH02_etiqueta_TIN_ALT = "";     // 900/210
	public static String impCH02_etiqueta_TIN_SINOCT = "";  // 900/211
	public static String impCH02_etiqueta_TIN_ALT_SINOCT = ""; // 900/212
	// Cencosud Colombia
	public static String impCenco_PLU = "";                 // 900/163
	public static String impCenco_ET = "";                  // 900/164
	public static boolean impCenco_borrarDatos = false;     // 900/165
	public static String impCenco_etiqueta_p_1 = "";        // 900/166
	public static String impCenco_etiqueta_p_2 = "";        // 900/167
	public static String impCenco_etiqueta_n = "";          // 900/168
	// CHI
	public static String impCHI_path = "";                  // 900/169
	public static String impCHI_Jumbo_etiqueta = "";        // 900/170
	public static String impCHI_Jumbo_etiquetaTIN = "";     // 900/171
	public static String impCHI_SantaIsabel_etiqueta = "";  // 900/172
	public static String impCHI_SantaIsabel_etiquetaTIN = ""; // 900/173
	public static boolean impCHI_borrar = false;            // 900/174
	public static boolean impCHI_backup = false;            // 900/175
	public static boolean impCHI_elimina_arc = false;       // 900/176
	// BR basico
	public static String impBR_path = "";                   // 900/177
	public static String impBR_etiqueta = "";               // 900/178
	public static boolean impBR_borrar = false;             // 900/179
	public static boolean impBR_novedadesInteligentes = false; // 900/207
	public static boolean impBR_imprimeFechaEnvasado = false;  // 900/208
	// BR avanzado
	public static String impBR_avanzado_ppal_path = "";     // 900/180
	public static String impBR_avanzado_complemento_path = ""; // 900/181
	public static String impBR_avanzado_etiqueta = "";      // 900/182
	public static String impBR_avanzado_etiqueta_TN = "";   // 900/183
	public static boolean impBR_avanzado_campo_extra_1 = false;  // 900/184
	public static boolean impBR_avanzado_campo_extra_2 = false;  // 900/185
	public static boolean impBR_avanzado_campo_conservas = false; // 900/186
	public static boolean impBR_avanzado_tara = false;      // 900/187
	public static boolean impBR_avanzado_proveedor = false; // 900/188
	public static boolean impBR_avanzado_borrar = false;    // 900/189
	public static boolean impBR_avanzado_receta = false;    // 900/190
	public static String impBR_avanzado_etiqueta_TN_4_col_texto_libre_min15 = ""; // 900/191
	public static String impBR_avanzado_etiqueta_texto_libre_min15 = "";        // 900/192
	public static String impBR_avanzado_etiqueta_texto_libre_min10 = "";        // 900/193
	public static String impBR_avanzado_etiqueta_texto_libre_min6 = "";         // 900/194
	public static String impBR_avanzado_etiqueta_texto_libre_min1 = "";         // 900/195
	public static String impBR_avanzado_etiqueta_TN_4_col_texto_libre_min10 = ""; // 900/196
	public static String impBR_avanzado_etiqueta_TN_4_col_texto_libre_min6 = "";  // 900/197
	public static String impBR_avanzado_etiqueta_TN_4_col_texto_libre_min1 = "";  // 900/198
	public static String impBR_avanzado_etiqueta_TN_4_col_sin_texto_libre = "";   // 900/199
	// UY02
	public static String impUY02_path = "";                 // 900/200
	public static String impUY02_path_receta = "";          // 900/201
	public static String impUY02_etiqueta = "";             // 900/202
	public static boolean impUY02_borrarDatos = false;      // 900/203
	public static String impUY02_path_borrado = "";         // 900/206
	// Otra base de datos de UtlImportadorBD / UtlExportadorBD, y la carpeta de UtlBackup
	public static String impBD_url = "";                    // 900/220 servidor:puerto/base (MariaDB/MySQL) o URL JDBC
	public static String impBD_usuario = "";                // 900/221
	public static String impBD_clave = "";                  // 900/222
	public static String backup_path = "";                  // 900/223 ultima carpeta de respaldo

	// Valores derivados (no tienen fila propia) -------------------------------------------
	public static int cantDecimalesMoneda = 2;              // Monedas.cantDecimales de moneda_principal_Report
	public static int CF_decimales_montos = 2;              // igual a cantDecimalesMoneda
	public static int decimalesUnidadPeso = 1000;           // factor de peso: milesimas de la unidad (g por kg)

	// Grupos que recarga instanciarParametrosiTegra: los de los equipos (Report, verificadores,
	// caja registradora, Aura y Novel). instanciarParametros recarga todos.
	private static final String GRUPOS_ITEGRA = "110, 120, 140, 150, 170";

	/**
	 * Guarda un parametro: modifica la fila (grupo, codigo, usuario) o la agrega si no existe.
	 */
	public static void cargarParametro(ComConexion cx, int grupo, int codigo, int usuario, String valor)
	{
		try
		{
			// The value is stored as the given text. Readers convert it later with
			// parametroEntero, parametroBooleano or parametroTexto.
			Connection con = cx.getConnection();
			int filas;
			// Updates first and inserts only when no row matched. Saving twice with different
			// values therefore leaves one row holding the last value.
			try (PreparedStatement ps = con.prepareStatement("UPDATE Parametros SET valor = ? WHERE grupo = ? AND codigo = ? AND usuario = ?"))
			{
				ps.setString(1, valor);
				ps.setInt(2, grupo);
				ps.setInt(3, codigo);
				ps.setInt(4, usuario);
				filas = ps.executeUpdate();
			}
			// Zero updated rows is taken as a missing (grupo, codigo, usuario) row, which the
			// insert then adds.
			if (filas == 0)
			{
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO Parametros (grupo, codigo, usuario, valor) VALUES (?, ?, ?, ?)"))
				{
					ps.setInt(1, grupo);
					ps.setInt(2, codigo);
					ps.setInt(3, usuario);
					ps.setString(4, valor);
					ps.executeUpdate();
				}
			}
		}
		catch (SQLException ex)
		{
			// The failure is only logged. This method never touches the static fields, so the new
			// value is seen only after instanciarParametros or instanciarParametrosiTegra runs.
			log.error("No se pudo guardar el parametro " + grupo + "/" + codigo + "/" + usuario, ex);
		}
	}

	/**
	 * Lee todas las filas de Parametros (las del usuario 0 y luego las de usuarioSistema, que las
	 * pisan) y carga los campos estaticos. El idioma queda en el campo idioma; quien arranca el
	 * programa lo pasa a Idiomas.IDIOMA.
	 */
	public static void instanciarParametros(java.awt.Frame padre, ComConexion cx, int idi, boolean debug)
	{
		// A null group filter reads every group; the derived values are then recalculated.
		leerParametros(cx, null);
	}

	/**
	 * Recarga solo los grupos de los equipos (110, 120, 140, 150 y 170), que son los que guardan
	 * los dialogos que llaman solo a este metodo (codigo QR 110/258-264, pantallas 110/52 y
	 * 120/52), y recalcula los valores derivados.
	 */
	public static void instanciarParametrosiTegra(ComConexion cx)
	{
		// Uses the same user overlay as a full load, but leaves groups 100, 200 and 900 as they
		// are in memory.
		leerParametros(cx, GRUPOS_ITEGRA);
	}

	private static void leerParametros(ComConexion cx, String grupos)
	{
		// Rows of user 0 and of usuarioSistema are both read. ORDER BY usuario applies user 0
		// first, so with usuarioSistema 5 the row 5/110/52 overwrites 0/110/52. With
		// usuarioSistema 0, both conditions match the same rows.
		String sql = "SELECT grupo, codigo, valor FROM Parametros WHERE (usuario = 0 OR usuario = ?)";
		// Only usuarioSistema is bound; the group list is a constant joined into the SQL text.
		if (grupos != null)
			sql += " AND grupo IN (" + grupos + ")";
		sql += " ORDER BY usuario";
		try (PreparedStatement ps = cx.getConnection().prepareStatement(sql))
		{
			ps.setInt(1, usuarioSistema);
			try (ResultSet rsPar = ps.executeQuery())
			{
				// Each row is applied as it arrives. asignarParametro ignores unknown group or
				// code numbers, and a field without a row keeps its current value.
				while (rsPar.next())
					asignarParametro(rsPar.getInt(1), rsPar.getInt(2), rsPar.getString(3));
			}
		}
		catch (SQLException ex)
		{
			log.error("No se pudieron leer los parametros", ex);
		}
		// Runs even if reading failed, so the derived values follow whatever the fields hold now.
		calcularDerivados(cx);
	}

	private static void calcularDerivados(ComConexion cx)
	{
		// Reads the decimals of currency moneda_principal_Report. If that row is missing or not
		// numeric, cantDecimalesMoneda keeps its previous value, which is 2 at start.
		try (PreparedStatement ps = cx.getConnection().prepareStatement("SELECT cantDecimales FROM Monedas WHERE codMoneda = ?"))
		{
			ps.setInt(1, moneda_principal_Report);
			try (ResultSet rsMon = ps.executeQuery())
			{
				// Only the first row counts.
				if (rsMon.next())
					cantDecimalesMoneda = parametroEntero(rsMon.getString(1), cantDecimalesMoneda);
			}
		}
		catch (SQLException ex)
		{
			log.error("No se pudo leer la cantidad de decimales de la moneda " + moneda_principal_Report, ex);
		}
		// CF_decimales_montos always follows the currency after every reload.
		CF_decimales_montos = cantDecimalesMoneda;
	}

	private static int parametroEntero(String valor, int actual)
	{
		try
		{
			// Accepts trimmed whole numbers only. " 7 " gives 7, while "7.5", "" or null fall back
			// to actual through the caught exception.
			return Integer.parseInt(valor.trim());
		}
		catch (Exception ex)
		{
			return actual;
		}
	}

	private static boolean parametroBooleano(String valor)
	{
		// Only "true" in any case, or "1", counts as true. "si", "yes" and null give false.
		return valor != null && (valor.trim().equalsIgnoreCase("true") || valor.trim().equals("1"));
	}

	private static String parametroTexto(String valor)
	{
		// Null becomes ""; any other text is kept untrimmed.
		return valor == null ? "" : valor;
	}

	private static void asignarParametro(int grupo, int codigo, String valor)
	{
		// Both conversions are made for every row, and each case uses the one its field needs. An
		// unparsable value therefore affects only its own field.
		String t = parametroTexto(valor);
		boolean b = parametroBooleano(valor);
		// Codes are numbered within each group: 110/150 is barcode_ini_pesable, while 900/150 is
		// impCarrDigi01_backup.
		switch (grupo)
		{
			case 100:
				switch (codigo)
				{
					// The index stays in this field. It is not copied to Idiomas.IDIOMA here.
					case 10: idioma = parametroEntero(valor, idioma); break;
					case 15: consola = b; break;
					case 20: solicitaLogin = b; break;
					case 25: iniciarMinimizado = b; break;
					case 30: borrarStock = b; break;
					case 35: borrarEstadisticas = b; break;
					case 40: transmitirNroEquipo = b; break;
					case 45: timeZone = t; break;
					case 50: paisInicializado = t; break;
					case 60: idxNquireFormatoPantalla = parametroEntero(valor, idxNquireFormatoPantalla); break;
				}
				break;
			case 200:
				if (codigo == 10)
					muestraTips = b;
				break;
			case 110:
				switch (codigo)
				{
					case 30: tiempo_ini_pub_Report = parametroEntero(valor, tiempo_ini_pub_Report); break;
					case 31: tiempo_entre_pub_Report = parametroEntero(valor, tiempo_entre_pub_Report); break;
					case 32: pub_completa_Report = b; break;
					case 51: brillo_Report = parametroEntero(valor, brillo_Report); break;
					// The stored text "03" parses to 3. A value that is not a whole number keeps
					// the previous setting.
					case 52: pantallaVFD_Report = parametroEntero(valor, pantallaVFD_Report); break;
					case 100: empresaActiva_Report = parametroEntero(valor, empresaActiva_Report); break;
					case 105: multi_vendedor_Report = b; break;
					case 150: barcode_ini_pesable = parametroEntero(valor, barcode_ini_pesable); break;
					case 155: barcode_opc_pesable = parametroEntero(valor, barcode_opc_pesable); break;
					case 160: barcode_ini_nopesable = parametroEntero(valor, barcode_ini_nopesable); break;
					case 165: barcode_opc_nopesable = parametroEntero(valor, barcode_opc_nopesable); break;
					case 170: barcode_formato = parametroEntero(valor, barcode_formato); break;
					case 200: vend_flotantes_Report = b; break;
					case 201: tiempo_consultas_VF = parametroEntero(valor, tiempo_consultas_VF); break;
					case 202: digitos_ticket_VF = parametroEntero(valor, digitos_ticket_VF); break;
					case 203: ticket_flotante_Report = b; break;
					case 204: guarda_ticket_Report = b; break;
					case 210: nivel_impresion_Report = parametroEntero(valor, nivel_impresion_Report); break;
					case 211: largo_etiqueta_Report = parametroEntero(valor, largo_etiqueta_Report); break;
					case 212: papel_continuo_Report = b; break;
					case 213: talon_ticket_Report = b; break;
					case 214: copia_ticket_Report = b; break;
					case 215: moneda_principal_Report = parametroEntero(valor, moneda_principal_Report); break;
					// Stored as given, so a lower-case "k" is not turned into "K".
					case 216: unidad_pesaje_Report = t; break;
					case 217: plu_online_Report = b; break;
					case 225: estadisticas_online_Report = b; break;
					case 230: transmite_impuestos_Report = b; break;
					case 235: cb_ticket_suma_Report = b; break;
					case 247: habilitarQR = b; break;
					case 248: buscarPLUxCod = b; break;
					case 249: incluirDepto7240 = b; break;
					case 257: habilitarPrecioManual = b; break;
					// The QR texts are kept exactly as stored, spaces included, because
					// parametroTexto does not trim.
					case 258: qrCarIni = t; break;
					case 259: qrNumIni = parametroEntero(valor, qrNumIni); break;
					case 260: qrCarFin1 = t; break;
					case 261: qrCarFin2 = t; break;
					case 262: qrCarFinRep = t; break;
					case 263: qrCarFinRepCant = parametroEntero(valor, qrCarFinRepCant); break;
					case 264: qrUltCarFin = t; break;
					case 300: precio_extendido_report = parametroEntero(valor, precio_extendido_report); break;
					case 301: sumaUnoVencimiento = b; break;
				}
				break;
			case 120:
				switch (codigo)
				{
					case 30: tiempo_ini_pub_plura = parametroEntero(valor, tiempo_ini_pub_plura); break;
					case 31: tiempo_entre_pub_plura = parametroEntero(valor, tiempo_entre_pub_plura); break;
					case 35: tiempo_plu_plura = parametroEntero(valor, tiempo_plu_plura); break;
					case 36: tiempo_oferta_plura = parametroEntero(valor, tiempo_oferta_plura); break;
					case 50: volumen_plura = parametroEntero(valor, volumen_plura); break;
					case 51: brillo_plura = parametroEntero(valor, brillo_plura); break;
					// Keeps its default 11 when the row is missing or not numeric.
					case 52: pantallaVFD_plura = parametroEntero(valor, pantallaVFD_plura); break;
					case 211: tiempo_consultas_online = parametroEntero(valor, tiempo_consultas_online); break;
					case 212: opcionOnLine = parametroEntero(valor, opcionOnLine); break;
					case 213: where_cod_plu = t; break;
					case 214: where_nro_plu = t; break;
				}
				break;
			case 140:
				switch (codigo)
				{
					case 5: CF_mascara = parametroEntero(valor, CF_mascara); break;
					case 6: CF_decimales_cantidades = parametroEntero(valor, CF_decimales_cantidades); break;
					case 8: CF_decimales_extras = parametroEntero(valor, CF_decimales_extras); break;
					case 9: CF_precision_precios = parametroEntero(valor, CF_precision_precios); break;
					case 10: CF_sonido_equipo = b; break;
					case 11: CF_sonido_teclas = b; break;
					case 12: CF_duracion_detector = parametroEntero(valor, CF_duracion_detector); break;
					case 13: CF_declaracion_caja = b; break;
					case 14: CF_atr_sin_fraccion = b; break;
					case 15: CF_multiplicar_en_cadena = b; break;
					case 16: CF_envase_bonificado = b; break;
					case 17: CF_duracion_precio_B = parametroEntero(valor, CF_duracion_precio_B); break;
					case 18: CF_mozo_necesario = b; break;
					case 19: CF_recalculo_de_vuelto = b; break;
					case 20: CF_cajon_cerrado = b; break;
					case 21: CF_cajon_alarma = parametroEntero(valor, CF_cajon_alarma); break;
					case 22: CF_limite_venta = parametroEntero(valor, CF_limite_venta); break;
					case 23: CF_limite_item = parametroEntero(valor, CF_limite_item); break;
					case 24: CF_limite_cajon = parametroEntero(valor, CF_limite_cajon); break;
					case 25: CF_imprimir_usuario = b; break;
					case 27: CF_porcentaje_informe = b; break;
					case 28: CF_reporte_usuarios = b; break;
					case 30: CF_imprimir_cant_items = b; break;
					case 31: CF_imprimir_E_S = b; break;
					case 32: CF_imprimir_gran_total = b; break;
					case 33: CF_protocolo_balanza = parametroEntero(valor, CF_protocolo_balanza); break;
					case 34: CF_balanza_interactiva = b; break;
					case 35: CF_calculo_peso_inverso = parametroEntero(valor, CF_calculo_peso_inverso); break;
					case 36: CF_peso_en_gramos = b; break;
					case 37: CF_EAN_sin_digito_verif = b; break;
					case 38: CF_imprimir_EAN_PLU = b; break;
					case 39: CF_atr_abiertos = b; break;
					case 40: CF_atr_fraccion = b; break;
					case 41: CF_impuesto_por_depto = b; break;
					case 42: CF_prefijo_envase = t; break;
					case 43: CF_visor_cliente = b; break;
					case 44: CF_ver_reloj = b; break;
					case 82: CF_tipo_puerto_pc = parametroEntero(valor, CF_tipo_puerto_pc); break;
					// Header and footer texts and their double-width flags are kept as raw
					// strings, so the flags stay the text "true"/"false" rather than booleans.
					case 1001: CF_encabezado_01 = t; break;
					case 1002: CF_encabezado_02 = t; break;
					case 1003: CF_encabezado_03 = t; break;
					case 1004: CF_encabezado_04 = t; break;
					case 1005: CF_encabezado_05 = t; break;
					case 1006: CF_encabezado_06 = t; break;
					case 1007: CF_encabezado_07 = t; break;
					case 1008: CF_encabezado_08 = t; break;
					case 1009: CF_encabezado_09 = t; break;
					case 2001: CF_encabezado_01_a = t; break;
					case 2002: CF_encabezado_02_a = t; break;
					case 2003: CF_encabezado_03_a = t; break;
					case 2004: CF_encabezado_04_a = t; break;
					case 2005: CF_encabezado_05_a = t; break;
					case 2006: CF_encabezado_06_a = t; break;
					case 2007: CF_encabezado_07_a = t; break;
					case 2008: CF_encabezado_08_a = t; break;
					case 2009: CF_encabezado_09_a = t; break;
					case 1021: CF_pie_01 = t; break;
					case 1022: CF_pie_02 = t; break;
					case 1023: CF_pie_03 = t; break;
					case 1024: CF_pie_04 = t; break;
					case 1025: CF_pie_05 = t; break;
					case 1026: CF_pie_06 = t; break;
					case 2021: CF_pie_01_a = t; break;
					case 2022: CF_pie_02_a = t; break;
					case 2023: CF_pie_03_a = t; break;
					case 2024: CF_pie_04_a = t; break;
					case 2025: CF_pie_05_a = t; break;
					case 2026: CF_pie_06_a = t; break;
				}
				break;
			case 150:
				switch (codigo)
				{
					case 51: luz_de_fondo_aura = parametroEntero(valor, luz_de_fondo_aura); break;
					// The programming code stays text, so leading zeros such as "00123" are kept.
					case 91: cod_programacion_aura = t; break;
					case 95: aura_tiempo_bajo_consumo = parametroEntero(valor, aura_tiempo_bajo_consumo); break;
					case 100: aura_modelo_impresor = parametroEntero(valor, aura_modelo_impresor); break;
					case 150: aura_barcode_ini_pesable = parametroEntero(valor, aura_barcode_ini_pesable); break;
					case 152: aura_barcode_ini_pesable_plt = parametroEntero(valor, aura_barcode_ini_pesable_plt); break;
					case 155: aura_barcode_opc_pesable = parametroEntero(valor, aura_barcode_opc_pesable); break;
					case 160: aura_barcode_ini_nopesable = parametroEntero(valor, aura_barcode_ini_nopesable); break;
					case 165: aura_barcode_opc_nopesable = parametroEntero(valor, aura_barcode_opc_nopesable); break;
					case 170: aura_barcode_formato = parametroEntero(valor, aura_barcode_formato); break;
				}
				break;
			case 170:
				switch (codigo)
				{
					case 51: luz_de_fondo_eco_novel = parametroEntero(valor, luz_de_fondo_eco_novel); break;
					case 91: cod_programacion_novel2 = t; break;
					case 95: novel2_tiempo_bajo_consumo = parametroEntero(valor, novel2_tiempo_bajo_consumo); break;
					case 100: novel2_modelo_impresor = parametroEntero(valor, novel2_modelo_impresor); break;
				}
				break;
			// Paths, flags and label codes of the importers. For example, ImportacionCH02 reads
			// impCH02_path, impCH02_borrarDatos and the impCH02 label fields from here.
			case 900:
				switch (codigo)
				{
					case 10: impCH01_path = t; break;
					case 15: impCH01_etiqueta_doble = t; break;
					case 20: impCH01_borrarDatos = b; break;
					case 25: impCH01_backup = b; break;
					case 30: impCH01_path_backup = t; break;
					case 40: impUY01_path = t; break;
					case 45: impUY01_etiqueta = t; break;
					case 70: expBerkel_prefijo = t; break;
					case 75: expBerkel_sufijo = t; break;
					case 80: expBerkel_extension = t; break;
					case 85: expBerkel_path = t; break;
					case 90: expBerkel_master = parametroEntero(valor, expBerkel_master); break;
					case 95: expBerkel_habilitado = b; break;
					case 100: expBerkel_usa_nroEquipo = b; break;
					case 105: expBerkel_nroEquipo = parametroEntero(valor, expBerkel_nroEquipo); break;
					case 110: impCH01_etiqueta_simple = t; break;
					case 111: impCH01_etiqueta_triple = t; break;
					case 112: impCH01_etiqueta_sin_logo = t; break;
					case 113: impCH01_etiqueta_doble_2 = t; break;
					case 115: impCH01_path_mettler = t; break;
					case 130: impCarrDigi01_path = t; break;
					case 135: impCarrDigi01_etiqueta_TN = t; break;
					case 140: impCarrDigi01_etiqueta_STN = t; break;
					case 141: impCarrDigi01_etiqueta_TN_ALT = t; break;
					case 142: impCarrDigi01_etiqueta_STN_ALT = t; break;
					case 145: impCarrDigi01_borrarDatos = b; break;
					case 150: impCarrDigi01_backup = b; break;
					case 155: impCarrDigi01_path_backup = t; break;
					case 156: impCH02_path = t; break;
					case 157: impCH02_etiqueta = t; break;
					case 158: impCH02_borrarDatos = b; break;
					case 159: impCH02_backup = b; break;
					case 161: impCH02_etiqueta_TIN = t; break;
					case 209: impCH02_etiqueta_2 = t; break;
					case 210: impCH02_etiqueta_TIN_ALT = t; break;
					case 211: impCH02_etiqueta_TIN_SINOCT = t; break;
					case 212: impCH02_etiqueta_TIN_ALT_SINOCT = t; break;
					case 163: impCenco_PLU = t; break;
					case 164: impCenco_ET = t; break;
					case 165: impCenco_borrarDatos = b; break;
					case 166: impCenco_etiqueta_p_1 = t; break;
					case 167: impCenco_etiqueta_p_2 = t; break;
					case 168: impCenco_etiqueta_n = t; break;
					case 169: impCHI_path = t; break;
					case 170: impCHI_Jumbo_etiqueta = t; break;
					case 171: impCHI_Jumbo_etiquetaTIN = t; break;
					case 172: impCHI_SantaIsabel_etiqueta = t; break;
					case 173: impCHI_SantaIsabel_etiquetaTIN = t; break;
					case 174: impCHI_borrar = b; break;
					case 175: impCHI_backup = b; break;
					case 176: impCHI_elimina_arc = b; break;
					case 177: impBR_path = t; break;
					case 178: impBR_etiqueta = t; break;
					case 179: impBR_borrar = b; break;
					case 180: impBR_avanzado_ppal_path = t; break;
					case 181: impBR_avanzado_complemento_path = t; break;
					case 182: impBR_avanzado_etiqueta = t; break;
					case 183: impBR_avanzado_etiqueta_TN = t; break;
					case 184: impBR_avanzado_campo_extra_1 = b; break;
					case 185: impBR_avanzado_campo_extra_2 = b; break;
					case 186: impBR_avanzado_campo_conservas = b; break;
					case 187: impBR_avanzado_tara = b; break;
					case 188: impBR_avanzado_proveedor = b; break;
					case 189: impBR_avanzado_borrar = b; break;
					case 190: impBR_avanzado_receta = b; break;
					case 191: impBR_avanzado_etiqueta_TN_4_col_texto_libre_min15 = t; break;
					case 192: impBR_avanzado_etiqueta_texto_libre_min15 = t; break;
					case 193: impBR_avanzado_etiqueta_texto_libre_min10 = t; break;
					case 194: impBR_avanzado_etiqueta_texto_libre_min6 = t; break;
					case 195: impBR_avanzado_etiqueta_texto_libre_min1 = t; break;
					case 196: impBR_avanzado_etiqueta_TN_4_col_texto_libre_min10 = t; break;
					case 197: impBR_avanzado_etiqueta_TN_4_col_texto_libre_min6 = t; break;
					case 198: impBR_avanzado_etiqueta_TN_4_col_texto_libre_min1 = t; break;
					case 199: impBR_avanzado_etiqueta_TN_4_col_sin_texto_libre = t; break;
					case 200: impUY02_path = t; break;
					case 201: impUY02_path_receta = t; break;
					case 202: impUY02_etiqueta = t; break;
					case 203: impUY02_borrarDatos = b; break;
					case 206: impUY02_path_borrado = t; break;
					case 207: impBR_novedadesInteligentes = b; break;
					case 208: impBR_imprimeFechaEnvasado = b; break;
					case 220: impBD_url = t; break;
					case 221: impBD_usuario = t; break;
					case 222: impBD_clave = t; break;
					case 223: backup_path = t; break;
				}
				break;
		}
	}

	/**
	 * Fills defEntidades and defDatos in two passes: first one row for each DEFINICION entry at
	 * its own index, then placeholder rows for every index left empty.
	 */
	private static void crearModeloPorDefecto() {
		defEntidades = new String[CANT_ENTIDADES][];
		defDatos = new String[CANT_ENTIDADES][][];
		List<String> usados = new ArrayList<>();
		for (Object[] def : DEFINICION) {
			int e = (Integer) def[0];
			String[][] campos = (String[][]) def[5];
			// Entity row: code, table, field count taken from the field list, key count, maximum,
			// MODELO, and 100 plus the numeric code. For example, PLUs "05" gives "105".
			defEntidades[e] = new String[]{(String) def[1], (String) def[2], String.valueOf(campos.length),
					String.valueOf(def[3]), String.valueOf(def[4]), MODELO,
					String.valueOf(100 + Integer.parseInt((String) def[1]))};
			defDatos[e] = new String[campos.length][];
			for (int f = 0; f < campos.length; f++) {
				// Six fixed columns plus one length per equipment model. Every model starts with
				// the system length, so all lengths agree until ModDatos says otherwise.
				String[] c = new String[6 + MODELOS_EQUIPOS_ENTIDADES.length];
				c[0] = campos[f][0];
				c[1] = campos[f][1];
				c[2] = campos[f][2];
				c[3] = c[4] = c[5] = "";
				for (int m = 0; m < MODELOS_EQUIPOS_ENTIDADES.length; m++) {
					c[6 + m] = campos[f][2];
				}
				defDatos[e][f] = c;
			}
			// Codes already taken, so no placeholder reuses a real entity's code.
			usados.add((String) def[1]);
		}
		// Las entidades sin uso reciben el primer código libre desde 10
		int libre = 10;
		// Each empty index takes the lowest free two-digit code from 10 up: index 6 gets "10", 8
		// gets "11", 10 gets "12", and 14 gets "14" because "13" belongs to TeclasDirectas. The 46
		// placeholders end at "67", so no code reaches 90. Each placeholder has table "", 0
		// fields, 0 keys and command 100 plus its code.
		for (int e = 0; e < CANT_ENTIDADES; e++) {
			if (defEntidades[e] == null) {
				while (usados.contains(String.format("%02d", libre))) {
					libre++;
				}
				String cod = String.format("%02d", libre);
				usados.add(cod);
				defEntidades[e] = new String[]{cod, "", "0", "0", "0", MODELO, String.valueOf(100 + libre)};
				defDatos[e] = new String[0][];
			}
		}
	}

	/**
	 * Rebuilds both public arrays from the defaults with cloned rows, so later writes into
	 * ModeloEntidades or ModeloDatos never reach defEntidades or defDatos. It then rebuilds the
	 * backup field list from the fresh copy.
	 */
	private static void copiarModeloPorDefecto() {
		ModeloEntidades = new String[CANT_ENTIDADES][];
		ModeloDatos = new String[CANT_ENTIDADES][][];
		for (int e = 0; e < CANT_ENTIDADES; e++) {
			ModeloEntidades[e] = defEntidades[e].clone();
			ModeloDatos[e] = new String[defDatos[e].length][];
			for (int f = 0; f < defDatos[e].length; f++) {
				ModeloDatos[e][f] = defDatos[e][f].clone();
			}
		}
		crearCamposImpExp();
	}

	/** Las filas de la entidad pertenecen al equipo de su primera clave, nroEquipo (las teclas directas). */
	public static boolean esDeUnEquipo(int idxEntidad) {
		// Also true for Equipos (index 7), whose first column is nroEquipo too. generarNovedad
		// asks only about entities with novelties, and among those it matches TeclasDirectas. An
		// entity with no fields has no row 0, so the index needs at least one field.
		return ModeloDatos[idxEntidad][0][0].equals("nroEquipo");
	}

	private static boolean contiene(int[] lista, int e) {
		for (int i : lista) {
			if (i == e) return true;
		}
		return false;
	}

	private static void crearEntidadesNovedades() {
		// Thirteen slots cover the highest index used, [12]. The fill below leaves every unused
		// slot as "".
		EntidadesNovedades = new String[CANT_ENTIDADES][13];
		// Five fixed columns plus one flag per model.
		EquiposEntidades = new String[CANT_ENTIDADES][5 + MODELOS_EQUIPOS_ENTIDADES.length];
		for (int e = 0; e < CANT_ENTIDADES; e++) {
			String cod = defEntidades[e][0];
			String tabla = defEntidades[e][1];
			String[] n = EntidadesNovedades[e];
			java.util.Arrays.fill(n, "");
			n[0] = cod;
			boolean conNovedades = contiene(CON_NOVEDADES, e);
			n[1] = conNovedades ? "si" : "no";
			// Every entity with a table starts with the same plain SELECT * in [4], [8] and [3].
			// Placeholders keep "" everywhere except the code and the flag.
			if (tabla.length() > 0) {
				n[4] = "SELECT * FROM " + tabla;
				n[8] = n[4];
				n[3] = n[4];
			}
			if (conNovedades) {
				int codEntidad = Integer.parseInt(cod);
				int claves = Integer.parseInt(defEntidades[e][3]);
				// Joins the table with its pending type-10 novelties on up to three key columns,
				// and ends with "AND N.nroEquipo = " so the caller can append the equipment. For
				// PLUs (code 5, one key) the result reads "... ON N.codEntidad = 5 AND
				// N.tpoNovedad = 10 AND N.cod1 = T.nroPLU AND N.nroEquipo = ".
				StringBuilder join = new StringBuilder("SELECT T.* FROM " + tabla + " T INNER JOIN Novedades N ON N.codEntidad = "
						+ codEntidad + " AND N.tpoNovedad = 10");
				for (int k = 0; k < claves && k < 3; k++) {
					String col = "T." + defDatos[e][k][0];
					// Key 1 is compared directly. Later text keys are also compared directly,
					// while later numeric keys are cast to VARCHAR(20). For TeclasDirectas this
					// gives N.cod2 = T.codTecla and N.cod3 = CAST(T.nroFuncion AS VARCHAR(20)).
					if (k == 0) {
						join.append(" AND N.cod1 = ").append(col);
					} else if (defDatos[e][k][1].equals(T_STR)) {
						join.append(" AND N.cod").append(k + 1).append(" = ").append(col);
					} else {
						join.append(" AND N.cod").append(k + 1).append(" = CAST(").append(col).append(" AS VARCHAR(20))");
					}
				}
				join.append(" AND N.nroEquipo = ");
				n[3] = join.toString();
				// The condition and the counter query also end open, waiting for the key value or
				// the equipment number to be appended.
				n[2] = " AND cod1 = ";
				n[12] = "SELECT cod1 FROM Novedades WHERE codEntidad = " + codEntidad + " AND tpoNovedad = 10 AND nroEquipo = ";
			}
			String[] q = EquiposEntidades[e];
			java.util.Arrays.fill(q, "");
			q[0] = cod;
			q[1] = tabla;
			// Every model column gets the same flag, taken from A_EQUIPOS.
			for (int m = 0; m < MODELOS_EQUIPOS_ENTIDADES.length; m++) {
				q[5 + m] = contiene(A_EQUIPOS, e) ? "si" : "no";
			}
		}
	}

	/**
	 * One backup entry per RESPALDO index, in that order. Thirty-eight field rows fit PLUs, the
	 * widest entity, and the unused rows stay filled with null.
	 */
	private static void crearCamposImpExp() {
		tablasImpExp = new String[RESPALDO.length];
		camposImpExp = new String[RESPALDO.length][38][5];
		for (int t = 0; t < RESPALDO.length; t++) {
			int e = RESPALDO[t];
			// Uses the current ModeloEntidades, so after instanciarModeloDatos the table names
			// read from Entidades appear here.
			tablasImpExp[t] = ModeloEntidades[e][1];
			for (int f = 0; f < ModeloDatos[e].length && f < 38; f++) {
				camposImpExp[t][f][0] = ModeloDatos[e][f][0];
				camposImpExp[t][f][1] = ModeloDatos[e][f][1];
				// Labels come from Idiomas.CAMPO_ENTIDAD[e][f][1..3] when present. Otherwise the
				// column name stands in for all three languages.
				String[] txt = (e < Idiomas.CAMPO_ENTIDAD.length && Idiomas.CAMPO_ENTIDAD[e] != null
						&& f < Idiomas.CAMPO_ENTIDAD[e].length) ? Idiomas.CAMPO_ENTIDAD[e][f] : null;
				for (int i = 0; i < 3; i++) {
					camposImpExp[t][f][2 + i] = txt != null ? txt[1 + i] : ModeloDatos[e][f][0];
				}
			}
		}
	}

	/** Índice de la entidad con el código de protocolo dado, o -1. */
	static int indiceEntidad(int codEntidad) {
		for (int e = 0; e < CANT_ENTIDADES; e++) {
			// A linear search that compares the codes as numbers, so "05" matches 5. For example,
			// 92 returns 19 (Temporizadores), and an unknown code returns -1.
			if (Integer.parseInt(ModeloEntidades[e][0]) == codEntidad) return e;
		}
		return -1;
	}

	/** Nombres de las entidades (Idiomas.ENTIDAD) en el idioma actual. */
	public static Object[] llenarComboEntidades() {
		List<Object> nombres = new ArrayList<>();
		for (int e = 0; e < CANT_ENTIDADES && e < Idiomas.ENTIDAD.length; e++) {
			// Null names are skipped, so from the first gap on, a position in the result no longer
			// equals the entity index.
			if (Idiomas.ENTIDAD[e] != null) {
				nombres.add(Idiomas.ENTIDAD[e][Idiomas.IDIOMA]);
			}
		}
		return nombres.toArray();
	}

	/**
	 * Carga el modelo de datos desde Entidades y ModDatos (modelo 4000LCD) sobre los valores por
	 * defecto, y el contador de transmisiones. Con las tablas vacías graba el modelo por defecto.
	 */
	public static void instanciarModeloDatos(ComConexion cx) {
		// Starts again from the defaults, so anything the tables lack keeps its default value.
		copiarModeloPorDefecto();
		Connection con = cx.getConnection();
		try {
			int cant = 0;
			// Only rows of MODELO set entity data; the per-model field lengths come from ModDatos
			// below.
			try (PreparedStatement ps = con.prepareStatement("SELECT codEntidad, cantRegistros, nomTabla, cantCampos, cantClaves, nroComando FROM Entidades WHERE modelo = ?")) {
				ps.setString(1, MODELO);
				try (ResultSet r = ps.executeQuery()) {
					while (r.next()) {
						cant++;
						int e = indiceEntidad(r.getInt(1));
						// Codes that match no entity index are ignored.
						if (e < 0) continue;
						ModeloEntidades[e][4] = String.valueOf(r.getInt(2));
						ModeloEntidades[e][1] = r.getString(3) == null ? "" : r.getString(3);
						// cantCampos may differ from the number of ModeloDatos rows, which always
						// keeps the default count. agregarRegistro uses the smaller of the two.
						ModeloEntidades[e][2] = String.valueOf(r.getInt(4));
						ModeloEntidades[e][3] = String.valueOf(r.getInt(5));
						ModeloEntidades[e][6] = String.valueOf(r.getInt(6));
					}
				}
			}
			// No Entidades rows for this model is treated as a first start: the defaults are
			// written, and the model stays as it was copied.
			if (cant == 0) {
				guardarModeloPorDefecto(cx);
			} else {
				// Reads the rows of every model. Each row sets the name and type of its field and
				// the length in its model's column, so the name and type come from whichever row
				// of that field is read last.
				try (PreparedStatement ps = con.prepareStatement("SELECT codEntidad, modelo, nroCampo, nomCampo, tpoCampo, longitud FROM ModDatos ORDER BY codEntidad, nroCampo")) {
					try (ResultSet r = ps.executeQuery()) {
						while (r.next()) {
							int e = indiceEntidad(r.getInt(1));
							int m = java.util.Arrays.asList(MODELOS_EQUIPOS_ENTIDADES).indexOf(r.getString(2));
							int f = r.getInt(3);
							// Skips rows for an unknown entity, an unlisted model, or a field
							// number outside the default field count. The table cannot add fields.
							if (e < 0 || m < 0 || f < 0 || f >= ModeloDatos[e].length) continue;
							ModeloDatos[e][f][0] = r.getString(4);
							ModeloDatos[e][f][1] = r.getString(5);
							ModeloDatos[e][f][6 + m] = String.valueOf(r.getInt(6));
						}
					}
				}
			}
			// Rebuilt so the backup list shows the table and column names as now loaded.
			crearCamposImpExp();
		} catch (SQLException ex) {
			cx.analizarExcepcion(ex, "instanciarModeloDatos", false);
		}
		// Runs even after a failure above.
		leerCantidadTransmisiones(cx);
	}

	/**
	 * Guarda la cantidad máxima de registros y las longitudes de los campos de una entidad para un
	 * modelo. -1 deja el valor como está.
	 */
	public static void cargarModeloDatos(ComConexion cx, int codEntidad, String modelo, int maxRegistros, int[] longitudes) {
		// Only the database is written. ModeloEntidades and ModeloDatos show the change after the
		// next instanciarModeloDatos.
		Connection con = cx.getConnection();
		int e = indiceEntidad(codEntidad);
		try {
			// -1 means no change. For example, maxRegistros -1 with longitudes {-1, 8} updates
			// only the length of field 1.
			if (maxRegistros != -1) {
				try (PreparedStatement ps = con.prepareStatement("UPDATE Entidades SET cantRegistros = ? WHERE codEntidad = ? AND modelo = ?")) {
					ps.setInt(1, maxRegistros);
					ps.setInt(2, codEntidad);
					ps.setString(3, modelo);
					// When no row exists for this code and model, one is inserted from the default
					// entity definition with the new maximum. An unknown code inserts nothing.
					if (ps.executeUpdate() == 0 && e >= 0) {
						insertarEntidad(con, e, modelo, maxRegistros);
					}
				}
			}
			for (int f = 0; longitudes != null && f < longitudes.length; f++) {
				if (longitudes[f] == -1) continue;
				try (PreparedStatement ps = con.prepareStatement("UPDATE ModDatos SET longitud = ? WHERE codEntidad = ? AND modelo = ? AND nroCampo = ?")) {
					ps.setInt(1, longitudes[f]);
					ps.setInt(2, codEntidad);
					ps.setString(3, modelo);
					ps.setInt(4, f);
					// A missing field row is inserted with the field's current name and type. A
					// field number beyond the entity's fields is not inserted.
					if (ps.executeUpdate() == 0 && e >= 0 && f < ModeloDatos[e].length) {
						insertarCampo(con, e, modelo, f, ModeloDatos[e][f][0], ModeloDatos[e][f][1], longitudes[f]);
					}
				}
			}
		} catch (SQLException ex) {
			cx.analizarExcepcion(ex, "cargarModeloDatos", false);
		}
	}

	/** Vuelve el modelo de datos a los valores por defecto y lo carga. */
	public static void reestablecerModeloDatos(ComConexion cx) {
		// Writes the defaults and then reloads them, which also resets the arrays and refreshes
		// the transmission count.
		guardarModeloPorDefecto(cx);
		instanciarModeloDatos(cx);
	}

	private static void guardarModeloPorDefecto(ComConexion cx) {
		Connection con = cx.getConnection();
		try (Statement st = con.createStatement()) {
			// ModDatos is emptied before Entidades. Rows of every model are removed, but only
			// MODELO rows are written back.
			st.executeUpdate("DELETE FROM ModDatos");
			st.executeUpdate("DELETE FROM Entidades");
			for (int e = 0; e < CANT_ENTIDADES; e++) {
				// Placeholders are written too, with table "" and 0 fields, so every code in
				// memory has a row.
				insertarEntidad(con, e, MODELO, Integer.parseInt(defEntidades[e][4]));
				for (int f = 0; f < defDatos[e].length; f++) {
					// Index 9 is column 6 + 3, the 4000LCD length, which in the defaults equals
					// the system length.
					insertarCampo(con, e, MODELO, f, defDatos[e][f][0], defDatos[e][f][1], Integer.parseInt(defDatos[e][f][9]));
				}
			}
		} catch (SQLException ex) {
			cx.analizarExcepcion(ex, "reestablecerModeloDatos", false);
		}
	}

	private static void insertarEntidad(Connection con, int e, String modelo, int maxRegistros) throws SQLException {
		// Values go by position, so they must follow the column order of Entidades given in the
		// class comment, with idxEntidad storing e. Code, table, field and key counts and command
		// always come from the defaults, not from the loaded model.
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO Entidades VALUES(?, ?, ?, ?, ?, ?, ?, ?)")) {
			ps.setInt(1, Integer.parseInt(defEntidades[e][0]));
			ps.setString(2, modelo);
			ps.setInt(3, maxRegistros);
			ps.setInt(4, e);
			ps.setString(5, defEntidades[e][1]);
			ps.setInt(6, Integer.parseInt(defEntidades[e][2]));
			ps.setInt(7, Integer.parseInt(defEntidades[e][3]));
			ps.setInt(8, Integer.parseInt(defEntidades[e][6]));
			ps.executeUpdate();
		}
	}

	private static void insertarCampo(Connection con, int e, String modelo, int f, String nombre, String tipo, int longitud) throws SQLException {
		// Positional values in ModDatos column order: code, model, field number, name, type and
		// length.
		try (PreparedStatement ps = con.prepareStatement("INSERT INTO ModDatos VALUES(?, ?, ?, ?, ?, ?)")) {
			ps.setInt(1, Integer.parseInt(defEntidades[e][0]));
			ps.setString(2, modelo);
			ps.setInt(3, f);
			ps.setString(4, nombre);
			ps.setString(5, tipo);
			ps.setInt(6, longitud);
			ps.executeUpdate();
		}
	}

	// Valor de un campo para JDBC según su tipo
	private static Object convertir(String tipo, String valor) {
		// Maps a text value to the JDBC object for its type. INT and DEC accept a comma as the
		// decimal point, and INT truncates toward zero, so "12,7" gives 12 and "-3.9" gives -3. An
		// empty number becomes null, and a non-numeric one throws NumberFormatException to
		// agregarRegistro. BOO is true only for the listed words after lower-casing, so "Sí" and
		// "YES" are true while "no" and "" are false. Text types return the original value
		// untrimmed.
		if (valor == null) return null;
		String v = valor.trim();
		if (tipo.equals(T_INT)) {
			return v.isEmpty() ? null : new BigDecimal(v.replace(',', '.')).setScale(0, RoundingMode.DOWN);
		} else if (tipo.equals(T_DEC)) {
			return v.isEmpty() ? null : new BigDecimal(v.replace(',', '.'));
		} else if (tipo.equals(T_BOO)) {
			return v.toLowerCase().matches("true|s|si|sí|y|yes|1|t");
		}
		return valor;
	}

	private static String normalizarClave(int e, int k, String valor) {
		// Turns a key part into the text stored in Novedades. Numeric columns lose their decimals,
		// so "12.9" becomes "12". Text columns, unparsable values and positions beyond the
		// entity's fields keep their trimmed text. Null or blank always ends as "0", because
		// BigDecimal("") throws and the empty result is then replaced.
		String v = valor == null ? "0" : valor.trim();
		if (k < ModeloDatos[e].length && !ModeloDatos[e][k][1].equals(T_STR)) {
			try {
				v = new BigDecimal(v.replace(',', '.')).setScale(0, RoundingMode.DOWN).toPlainString();
			} catch (NumberFormatException ex) {
				// se guarda tal cual
			}
		}
		return v.isEmpty() ? "0" : v;
	}

	/**
	 * Registra una novedad (tipo 10 alta/modificación, 0 baja) del registro de clave cod (3 partes,
	 * "0" las que no se usan) de la entidad idxEntidad, una por cada equipo conectado
	 * (estadoEquipo = 1); la de una tecla directa, solo para su equipo (cod1). Una novedad anterior
	 * del mismo registro y equipo se reemplaza. Las entidades que no llevan novedades
	 * (EntidadesNovedades[e][1] "no") no registran ninguna.
	 */
	public static void generarNovedad(ComConexion cx, int tipo, int idxEntidad, String[] cod, String extra, boolean debug) {
		// Checks the CON_NOVEDADES list directly, the same list that sets
		// EntidadesNovedades[e][1].
		if (!contiene(CON_NOVEDADES, idxEntidad)) return;
		int codEntidad = Integer.parseInt(ModeloEntidades[idxEntidad][0]);
		String[] clave = new String[3];
		for (int k = 0; k < 3; k++) {
			// Missing parts of cod become "0", so {"42"} is stored as 42, "0", "0".
			clave[k] = normalizarClave(idxEntidad, k, cod != null && k < cod.length ? cod[k] : "0");
		}
		try {
			// The first key must be numeric. A text first key throws before the loop, and the
			// error is logged below without recording anything for any equipment.
			long cod1 = new BigDecimal(clave[0]).longValue();
			boolean propia = esDeUnEquipo(idxEntidad);
			// Only equipment with estadoEquipo = 1 at this moment gets the novelty.
			for (String[] equipo : cx.obtenerFilas("SELECT nroEquipo FROM Equipos WHERE estadoEquipo = 1")) {
				int nroEquipo = Integer.parseInt(equipo[0]);
				// For an entity keyed by equipment, only the equipment whose number equals the
				// first key gets the novelty; key 3 reaches equipment 3 only.
				if (propia && nroEquipo != cod1) continue;
				// Deleting first keeps one row per record and equipment. A delete (tipo 0)
				// therefore replaces a pending change (tipo 10), and the other way round.
				cx.ejecutarSql("DELETE FROM Novedades WHERE nroEquipo = ? AND codEntidad = ? AND cod1 = ? AND cod2 = ? AND cod3 = ?",
						nroEquipo, codEntidad, cod1, clave[1], clave[2]);
				cx.ejecutarSql("INSERT INTO Novedades VALUES(?, ?, ?, ?, ?, ?)", nroEquipo, codEntidad, cod1, clave[1], clave[2], tipo);
				if (debug) {
					log.info("Novedad " + tipo + " entidad " + codEntidad + " equipo " + nroEquipo + ": " + String.join(",", clave));
				}
			}
		} catch (NumberFormatException ex) {
			log.error("Clave de novedad incorrecta: " + String.join(",", clave), ex);
		}
	}

	/**
	 * Agrega un registro de la entidad idxEntidad con los valores en el orden de ModeloDatos. Con
	 * reemplazar, un registro con la misma clave se reemplaza. Devuelve 0 si se grabó.
	 */
	public static int agregarRegistro(Frame padre, ComConexion cx, int idioma, int idxEntidad, String[] valores, boolean reemplazar, boolean debug) {
		String tabla = ModeloEntidades[idxEntidad][1];
		// Uses the smaller of the loaded field count and the rows of ModeloDatos, so a larger
		// cantCampos from the database never indexes past the field list.
		int cantCampos = Math.min(Integer.parseInt(ModeloEntidades[idxEntidad][2]), ModeloDatos[idxEntidad].length);
		int cantClaves = Integer.parseInt(ModeloEntidades[idxEntidad][3]);
		Connection con = cx.getConnection();
		try {
			Object[] datos = new Object[cantCampos];
			for (int f = 0; f < cantCampos; f++) {
				// Values beyond cantCampos are ignored, and missing ones become null.
				datos[f] = convertir(ModeloDatos[idxEntidad][f][1], valores != null && f < valores.length ? valores[f] : null);
			}
			// Replace mode first deletes the row with the same key values. Without it, a duplicate
			// key makes the insert fail, which is reported through analizarExcepcion and gives -1.
			if (reemplazar && cantClaves > 0) {
				StringBuilder del = new StringBuilder("DELETE FROM " + tabla + " WHERE ");
				for (int k = 0; k < cantClaves; k++) {
					// The WHERE clause lists the first cantClaves columns; Familias gives
					// "codSeccion = ? AND codFamilia = ?".
					del.append(k > 0 ? " AND " : "").append(ModeloDatos[idxEntidad][k][0]).append(" = ?");
				}
				try (PreparedStatement ps = con.prepareStatement(del.toString())) {
					for (int k = 0; k < cantClaves; k++) {
						ps.setObject(k + 1, datos[k]);
					}
					ps.executeUpdate();
				}
			}
			StringBuilder ins = new StringBuilder("INSERT INTO " + tabla + " (");
			for (int f = 0; f < cantCampos; f++) {
				// Columns are named explicitly, so the insert does not depend on the table's
				// column order.
				ins.append(f > 0 ? ", " : "").append(ModeloDatos[idxEntidad][f][0]);
			}
			// One placeholder per field; three fields give "?, ?, ?".
			ins.append(") VALUES (").append("?, ".repeat(Math.max(0, cantCampos - 1))).append("?)");
			try (PreparedStatement ps = con.prepareStatement(ins.toString())) {
				for (int f = 0; f < cantCampos; f++) {
					ps.setObject(f + 1, datos[f]);
				}
				ps.executeUpdate();
			}
			if (debug) {
				log.info(ins + " " + java.util.Arrays.toString(valores));
			}
			return 0;
		} catch (SQLException ex) {
			cx.analizarExcepcion(ex, "agregarRegistro(" + tabla + ")", false);
		} catch (NumberFormatException ex) {
			log.error("Valor incorrecto para " + tabla, ex);
		}
		return -1;
	}

	/**
	 * Cadena de datos de un registro para el equipo: cada campo de la entidad con su longitud en
	 * el modelo (MODELOS_EQUIPOS_ENTIDADES; otros modelos usan 4000LCD). Enteros con ceros a la
	 * izquierda, decimales por 1000 con ceros a la izquierda, lógicos "1"/"0", textos con
	 * espacios a la derecha. [0] la cadena; [1] "".
	 */
	public static String[] obtenerCadenaOptimizada(String modelo, int operacion, int codEntidad, int[] cod, String[] valor, ComConexion cx) {
		int e = indiceEntidad(codEntidad);
		// An unknown model falls back to index 3, 4000LCD, and its lengths are used.
		int m = java.util.Arrays.asList(MODELOS_EQUIPOS_ENTIDADES).indexOf(modelo);
		if (m < 0) m = 3;
		StringBuilder cadena = new StringBuilder();
		// An unknown entity code gives an empty string.
		for (int f = 0; e >= 0 && f < ModeloDatos[e].length; f++) {
			String v = valor != null && f < valor.length && valor[f] != null ? valor[f].trim() : "";
			// The length comes from column 6 + m of the field; for m 3 that is column 9.
			int largo = Integer.parseInt(ModeloDatos[e][f][6 + m]);
			String tipo = ModeloDatos[e][f][1];
			if (tipo.equals(T_STR)) {
				cadena.append(Utilidades.UtlGeneral.adaptarCantidadCaracteres(v, largo, T_STR));
			} else {
				if (tipo.equals(T_BOO)) {
					// Uses the same true words as convertir, sent as "1" or "0".
					v = v.toLowerCase().matches("true|s|si|sí|y|yes|1|t") ? "1" : "0";
				} else {
					try {
						// Decimals are sent in thousandths, rounded half up and without sign.
						// "12,5" becomes "12500", "-3" as an INT becomes "3", and text that is not
						// a number becomes "0".
						BigDecimal n = new BigDecimal(v.isEmpty() ? "0" : v.replace(',', '.'));
						if (tipo.equals(T_DEC)) n = n.movePointRight(3);
						v = n.setScale(0, RoundingMode.HALF_UP).abs().toPlainString();
					} catch (NumberFormatException ex) {
						v = "0";
					}
				}
				// Numbers and booleans are fitted to the field's model length as INT, and text as
				// STRING, by UtlGeneral.adaptarCantidadCaracteres.
				cadena.append(Utilidades.UtlGeneral.adaptarCantidadCaracteres(v, largo, T_INT));
			}
		}
		return new String[]{cadena.toString(), ""};
	}

	/** Letra de una tecla en número: "A" = 1 ... "Z" = 26; un dígito vale lo que indica. */
	public static int pasarDeLetraAnumero(String unaLetra) {
		if (unaLetra == null || unaLetra.isEmpty()) return 0;
		// Only the first character counts, in any case: "b" or "B7" give 2, "7" gives 7, and "",
		// null or "#" give 0.
		char c = Character.toUpperCase(unaLetra.charAt(0));
		if (c >= 'A' && c <= 'Z') return c - 'A' + 1;
		if (Character.isDigit(c)) return c - '0';
		return 0;
	}

	private static void leerCantidadTransmisiones(ComConexion cx) {
		try (PreparedStatement ps = cx.getConnection().prepareStatement("SELECT cantidad FROM Transmisiones WHERE codigo = 1");
				ResultSet r = ps.executeQuery()) {
			// A missing row counts as 0 transmissions.
			cant_TX_realizadas = r.next() ? r.getInt(1) : 0;
		} catch (SQLException ex) {
			cx.analizarExcepcion(ex, "leerCantidadTransmisiones", false);
		}
	}

	/** Cuenta una transmisión del sistema sin registrar, en la base de datos. */
	public static void incrementarCantidadTransmisiones(ComConexion cx) {
		Connection con = cx.getConnection();
		try {
			int n;
			// The increment happens in the database, so the count comes from the table, not from
			// cant_TX_realizadas. The first call on an empty table inserts (1, 1).
			try (PreparedStatement ps = con.prepareStatement("UPDATE Transmisiones SET cantidad = cantidad + 1 WHERE codigo = 1")) {
				n = ps.executeUpdate();
			}
			if (n == 0) {
				try (PreparedStatement ps = con.prepareStatement("INSERT INTO Transmisiones VALUES(1, 1)")) {
					ps.executeUpdate();
				}
			}
		} catch (SQLException ex) {
			cx.analizarExcepcion(ex, "incrementarCantidadTransmisiones", false);
		}
		// Reads the stored count back into cant_TX_realizadas, even if the update failed.
		leerCantidadTransmisiones(cx);
	}
}
