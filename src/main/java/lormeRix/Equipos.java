/*
 * Keeps the Equipos table in memory as two sorted copies that feed the selection combos, and
 * converts between model codes, one-letter device codes, localized model descriptions and SAP
 * article codes. Query helpers read single columns of Equipos and Movimientos through the static
 * connection cx. The constructor sets cx, so an instance must be built before any static method
 * that reads the database is called. The instance methods find the serial port a device answers
 * on. They open a port, write a framed command and wait on flags that serialEvent sets from the
 * port's event thread, then read and check the reply and store the matching port number in the
 * table.
 */
package lormeRix;

import Comunicaciones.ComConexion;

import DataGate.Comandos;

import Utilidades.UtlGeneral;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.TooManyListenersException;

/**
 * Each instance registers itself as the listener of the port it opens, and the static flags it
 * sets are shared by every instance.
 */
public class Equipos implements SerialPortEventListener{

	//-----------------------------------------------
	//	Objetos y variables semi estaticas
	//-----------------------------------------------
	static ComConexion cx;
	/**
	 * Filled from the table's row count by actualizarEquipos. The loops over the cached arrays use
	 * this as their bound instead of the arrays' length.
	 */
	public static int cantEquipos = 0; //esta me dice cuantas balanzas configuré en la base local
	public static final int MAX_EQUIPOS = 99;
	/**
	 * Rows of Equipos ordered by nroEquipo. Column 0 holds the equipment number, compared as text,
	 * column 1 the text shown in combos and column 2 the model code.
	 */
	public static String[][] equiposPorNro;
	/**
	 * The same rows as equiposPorNro, ordered by dscEquipo instead.
	 */
	public static String[][] equiposPorDsc;
	//Estado temporal de cada equipo, inicialmente EQUIPO_OK
	public static String[] estadoTempEquipos;

	//------------------------------------------------
	//	Variables generales necesarias para COM
	//------------------------------------------------
	public static String SO = "Windows"; // Mac OS X Linux
	/**
	 * Filled by buscarPuertoEquipo with every port the serial library reports.
	 */
	static Enumeration listaPort;
	/**
	 * Holds the last port examined by buscarPuertoEquipo.
	 */
	static CommPortIdentifier idPort;
	PrintWriter out;
	BufferedReader in;
	/**
	 * Not final: buscarPuertoEquipo sets this to 115200 on each call, so 9600 applies only until
	 * the first port search.
	 */
	private static int BAUDIOS_DEFAULT = 9600;
	private static int T_ESPERA_COM = 50;
	/**
	 * esperarRespuestaCOM sleeps TIME_OUT_COM / 10 = 100 ms per step for at most 20 steps, so the
	 * first wait lasts up to about 2 seconds.
	 */
	private static int TIME_OUT_COM = 1000; //50x20=1000
	/**
	 * Set by serialEvent when bytes arrive and cleared by the sender before each write and during
	 * the quiet-line check.
	 */
	static boolean datoDisponible = false;
	/**
	 * Tells buscarPuertoEquipo whether a reply arrived at all, so it reads the input only in that
	 * case.
	 */
	static boolean ultimaRtaRecibida = false;
	CommPortIdentifier idPuertoCOM;
	OutputStream outCOM;
	SerialPort puertoCOM;
	/**
	 * STX opens and EOT closes every probe frame built in buscarPuertoEquipo.
	 */
	private static String STX = UtlGeneral.convertirHexaToASCII("2");
	private static String EOT = UtlGeneral.convertirHexaToASCII("4");

	//definiciones globales para identificar el equipo remoto
	//deben ser case sensitive
	public static final String COD_5680 = "A";
	/**
	 * These letters become the first character of a probe frame. obtenerCodEquipo derives them
	 * from a model, and obtenerModeloEquipo(String) maps each one back to a single model.
	 */
	public static final String COD_VERIFICADOR = "B";
	public static final String COD_REPORT = "C";
	public static final String COD_DS = "D";
	public static final String COD_REPORT_3600 = "F";
	public static final String COD_CR = "N";
	public static final String COD_NEW_PPI = "H";
	public static final String COD_NOVEL = "J";
	public static final String COD_CX = "K";

	//Modelos de equipos
	public static final String MOD_5680 = "5680";
	/**
	 * Model codes are matched with equals in the mapping methods, so spelling and case must match
	 * exactly.
	 */
	public static final String MOD_4000 = "4000";
	public static final String MOD_4000VB = "4000VB";
	public static final String MOD_4000LED = "4000LED";
	public static final String MOD_4000LCD = "4000LCD";
	public static final String MOD_3600 = "3600";
	public static final String MOD_3600VB = "3600VB";
	public static final String MOD_3600A = "3600A";
	public static final String MOD_3600AVB = "3600AVB";
	public static final String MOD_CR = "6000";
	public static final String MOD_LEGA = "6000B";
	public static final String MOD_VERIFICADOR = "7000";
	public static final String MOD_NEW_PPI_P = "3300P";
	public static final String MOD_NEW_PPI_PPI = "3300PPI";
	public static final String MOD_NEW_PPI_PPIT = "3300PPIT";
	public static final String MOD_NEW_PPI_CASH = "3300CASH";
	public static final String MOD_NEW_PPI_ECO = "3300ECO";
	public static final String MOD_NOVEL = "AUNB30P";
	public static final String MOD_CX = "3600CX";
	
	/**
	 * The three Eco 2 models share COD_NOVEL with MOD_NOVEL in obtenerCodEquipo.
	 */
	public static final String MOD_SINGLE_ECO2 = "AUSEB06B";
	public static final String MOD_NOVEL_ECO2 = "AUNEV30P";
	public static final String MOD_DELTA_ECO2 = "AUDEB15B";
	
	public static final String MOD_TSCALE = "TSCALE";
	public static final String MOD_DS = "DS";
	public static final String MOD_VE = "VE";
	//Report Pro
	public static final String MOD_REPORT_PRO = "RPRO";
	
	//	Correspondencia con tipo de impresor
	//-----------------------------------------------
	//	Códigos de Tipo de Hardware definidos en DataGate
	//-----------------------------------------------
	public static final String COD_IMPRESOR = "02";
	/**
	 * Parses COD_IMPRESOR as an int, so "02" becomes 2.
	 */
	public static final int IMG_TPO_IMPRESOR = Integer.parseInt(COD_IMPRESOR);
	public static final int[] PIXELES_IMPRESOR = {448,448};
	public static int MAX_BYTES_IMAGEN_IMP = 26000;
	public static int MAX_BYTES_IMAGEN_NUMA = 6336;
	public static final int MAX_PAQ_IMPRESOR = 8;
	
	//	Correspondencia con tipo de display
	//-----------------------------------------------
	//	Códigos de Tipo de Hardware definidos en DataGate
	//-----------------------------------------------
	public static final String COD_VFD = "01";
	/**
	 * "01" parses to 1. COD_VFD and COD_MP3 share the string "01", and they are told apart only by
	 * the hardware type they refer to.
	 */
	public static final int IMG_TPO_VFD = Integer.parseInt(COD_VFD);
	public static final int[] PIXELES_VFD = {256,64};
	public static final int[] PIXELES_VFD_4000 = {256,48};

	//	Correspondencia con tipo de sonido
	//-----------------------------------------------
	//	Códigos de Tipo de Hardware definidos en DataGate
	//-----------------------------------------------
	public static final String COD_MP3 = "01";
	public static final int MAX_KB_SONIDO = 512;
	
	//	Correspondencia con estado de equipos
	public static final String EQUIPO_OK = "1";
	public static final String EQUIPO_FILTRADO = "10";

	//Uno por cada idioma según idxIdioma:  0=ESP, 1=ENG, 2=POR
	public static final String[][] COMBO_MODELOS_NUEVO =
		{ {"Balanza Report NX o LT", "Report NX or LT Scale ", "Balança Report NX o LT"},
		{"Balanza Report Visor Bajo o de Colgar", "Report Scale whit low display or hanging scale ", "Balança Report NX o LT sem coluna ou pendurado"},
		{"Balanza TK", "TK scale ", "Balança TK"},
		{"Balanza Report PRO", "Report PRO Scale", "Balança Report PRO"},
		{"Aura Eco", "Aura Eco", "Aura Eco"},
		{"Delta Eco 2", "Delta Eco 2", "Delta Eco 2"},
		{"Novel Eco 2", "Novel Eco 2", "Novel Eco 2"},
		{"Single Eco 2 o IDP (Indicador de Peso) ", "Single Eco 2 or IDP (Weight Indicator)", "Single Eco 2 o IDP (Indicador de peso)"},
		{"Caja registradora NUMA  ", "Cash Register NUMA ", "Caixa registradora Numa"},
		{"Caja registradora LEGA", "Cash Register LEGA", "Caixa registradora Lega"},
		{"Reportv", "Reportv", "Reportv"},
		{"Verificador de precios", "Verificador de precios", "Verificador de precios"}};
	
	//Formato: SAP+Modelo+nombre
	public static final String[][] MODELOS_SAP =
		{ {"IPR-2AA40KAR",MOD_5680, "Indicador Digital Programable 5680", "Digital Indicator 5680", "Indicador Digital Programável 5680"},
		{"IPR-2AA40KPY", MOD_5680, "Indicador Digital Programable 5680 - PY", "Digital Indicator 5680- PY", "Indicador Digital Programável 5680 - PY"},
		{"IPR-4AA40KMX", MOD_5680, "Indicador Digital Programable 5680 - MX", "Digital Indicator 5680 - MX", "Indicador Digital Programável 5680 - MX"},
		{"IPR-4AC40KAR", MOD_5680, "Indicador Dig Programable 5680 TCP/IP", "Digital Indicator 5680 TCP/IP", "Indicador Digital Programável 5680 - TCP/IP"},
		{"IPR-4AD40KAR", MOD_5680, "Indicador Dig Programable 5680 WI/FI", "Digital Indicator 5680 WI/FI", "Indicador Digital Programável 5680 WI/FI"},
		{"VDP-2CCP4KAR", MOD_VERIFICADOR,	"Verificador de Precios (PLURA)", "Price verifier plura", "Verificador de Preços (PLURA)"},
		{"VDP-4CDP4KAR", MOD_VERIFICADOR,	"Verificador de Precios WI/FI (PLURA)", "Price verifier plura WI/FI", "Verificador de Preços WI/FI (PLURA)"},
		{"RPX031K4CCPP", MOD_4000,	"Bal REPORT NX 31kg MR TCP/IP 2Mb VA", "REPORT NX scale 31kg MR TCP/IP 2Mb VA", "Bal REPORT NX 31kg MR TCP/IP 2Mb VA"},
		{"RPX031K4CCBP", MOD_4000VB,	"Bal REPORT NX 31kg MR TCP/IP 2Mb VB", "REPORT NX scale 31kg MR TCP/IP 2Mb VB", "Bal REPORT NX 31kg MR TCP/IP 2Mb VB"},
		{"RPX031K4ICPP", MOD_4000,	"Bal REPORT NX 31kg MR TCP/IP 6Mb VA", "REPORT NX scale 31kg MR TCP/IP 6Mb VA", "Bal REPORT NX 31kg MR TCP/IP 6Mb VA"},
		{"RPX031K4ICBP", MOD_4000VB,	"Bal REPORT NX 31kg MR TCP/IP 6Mb VB", "REPORT NX scale 31kg MR TCP/IP 6Mb VB", "Bal REPORT NX 31kg MR TCP/IP 6Mb VB"},
		{"RPX031K4IVPP", MOD_4000,	"Bal REPORT NX 31kg MR TCP/IP D 6Mb VA", "REPORT NX scale 31kg MR TCP/IP D 6Mb VA", "Bal REPORT NX 31kg MR TCP/IP D 6Mb VA"},
		{"RPX031K4CDPP", MOD_4000, "Bal REPORT NX 31kg MR Wi/Fi 2Mb VA", "REPORT NX scale 31kg MR Wi/Fi 2Mb VA", "Bal REPORT NX 31kg MR WI/FI 2Mb VA"},
		{"RPX031K4CDBP", MOD_4000VB, "Bal REPORT NX 31kg MR Wi/Fi 2Mb VB", "REPORT NX scale 31kg MR Wi/Fi 2Mb VB", "Bal REPORT NX 31kg MR WI/FI 2Mb VB"},
		{"RPX031K4IDPP", MOD_4000, "Bal REPORT NX 31kg MR Wi/Fi 6Mb VA", "REPORT NX scale 31kg MR Wi/Fi 6Mb VA", "Bal REPORT NX 31kg MR WI/FI 6Mb VA"},
		{"RPX031K4IDBP", MOD_4000VB, "Bal REPORT NX 31kg MR Wi/Fi 6Mb VB", "REPORT NX scale 31kg MR Wi/Fi 6Mb VB", "Bal REPORT NX 31kg MR WI/FI 6Mb VB"},
		{"RPX031K4IUPP", MOD_4000, "Bal REPORT NX 31kg MR Wi/Fi D 6Mb VA", "REPORT NX scale 31kg MR Wi/Fi D 6Mb VA", "Bal REPORT NX 31kg MR WI/FI D 6Mb VA"},
		{"RPX031K4AC P", MOD_4000LED, "Bal REPORT NET NX 31kg MR TCP/IP 2Mb VA", "REPORT NET NX scale 31kg MR TCP/IP 2Mb VA", "Bal REPORT NET NX 31kg MR TCP/IP 2Mb VA"},
		{"RPX031K4AD P", MOD_4000LED, "Bal REPORT NET NX 31kg MR Wi/Fi D 2Mb VA", "REPORT NET NX scale 31kg MR Wi/Fi D 2Mb VA", "Bal REPORT NET NX 31kg MR WI/FI 2Mb VA"},

		{"RPX015KS4BCP", MOD_4000LCD,	"Bal REPORT NX 15kg LCD TCP/IP 2Mb VA", "REPORT NX scale 15kg LCD TCP/IP 2Mb VA-ES", "Bal REPORT NX 15kg LCD TCP/IP 2Mb VA"},
		{"RPX015KS4BCH", MOD_4000LCD,	"Bal REPORT NX 15kg LCD TCP 2Mb Colg", "REPORT NX scale 15kg LCD TCP 2Mb Colg-MX", "Bal REPORT NX 15kg LCD TCP 2Mb Colg"},
		{"RPX015KS4BDP", MOD_4000LCD,	"Bal REPORT NX 15kg LCD Wi/Fi 2Mb VA", "REPORT NX scale 15kg LCD Wi/Fi 2Mb VA-ES", "Bal REPORT NX 15kg LCD Wi/Fi 2Mb VA"},
		{"RPX015KS4OCP", MOD_4000LCD,	"Bal REPORT NX 15kg LCD TCP/IP 6Mb VA", "REPORT NX scale 15kg LCD TCP/IP 6Mb VA-ES", "Bal REPORT NX 15kg LCD TCP/IP 6Mb VA"},
		{"RPX015KS4ODP", MOD_4000LCD,	"Bal REPORT NX 15kg LCD Wi/Fi 6Mb VA", "REPORT NX scale 15kg LCD Wi/Fi 6Mb VA-ES", "Bal REPORT NX 15kg LCD Wi/Fi 6Mb VA"},
		{"RPX031K4BCPP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD TCP/IP VA", "REPORT NX scale 31kg MR LCD TCP/IP VA-MX", "Bal REPORT NX 31kg MR LCD TCP/IP VA"},

		{"RPX031K4BDPP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD WI FI VA", "REPORT NX scale 31kg MR LCD WI FI VA-MX", "Bal REPORT NX 31kg MR LCD WI FI VA"},
		{"RPX031K4BVPP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD TCP/IP D VA", "REPORT NX scale 31kg MR LCD TCP/IP D VA-MX", "Bal REPORT NX 31kg MR LCD TCP/IP D VA"},
		{"RPX031KM4BCP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD TCP/IP 2Mb VA", "REPORT NX scale 31kg MR LCD TCP/IP 2Mb VA", "Bal REPORT NX 31kg MR LCD TCP/IP 2Mb VA"},
		
		{"RPX031KM4BCP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD TCP/IP VA", "REPORT NX scale 31kg MR LCD TCP/IP VA-LA", "Bal REPORT NX 31kg MR LCD TCP/IP VA"},
		{"RPX031KM4BCP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD TCP/IP VA", "REPORT NX scale 31kg MR LCD TCP/IP VA-PY", "Bal REPORT NX 31kg MR LCD TCP/IP VA"},		
		{"RPX031KM4BDP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD Wi Fi 2Mb VA", "REPORT NX scale 31kg MR LCD Wi Fi 2Mb VA", "Bal REPORT NX 31kg MR LCD Wi Fi 2Mb VA"},
		{"RPX031KM4OCP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD TCP/IP 6Mb VA", "REPORT NX scale 31kg MR LCD TCP/IP 6Mb VA", "Bal REPORT NX 31kg MR LCD TCP/IP 6Mb VA"},
		{"RPX031KM4ODP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD Wi Fi 6Mb VA", "REPORT NX scale 31kg MR LCD Wi Fi 6Mb VA", "Bal REPORT NX 31kg MR LCD Wi Fi 6Mb VA"},
		
		{"RPX031KM4BCP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD TCP/IP VA-WW", "REPORT NX scale 31kg MR LCD TCP/IP VA-WW", "Bal REPORT NX 31kg MR LCD TCP/IP VA-WW"},
		{"RPX031KM4BDP", MOD_4000LCD, "Bal REPORT NX 31kg MR LCD WI FI VA-WW", "REPORT NX scale 31kg MR LCD WI FI VA-WW", "Bal REPORT NX 31kg MR LCD WI FI VA-WW"},

		{"NUM-BQ0574CIP7KAR",MOD_CR, "Caja Reg NUMA NG Ne/Az Term S/Gaveta", "Cash register Numa Full", "Caixa Reg NUMA NG Ne/Az Term s/gaveta"},
		
		{"AUI-030KMFAHPP4KAR", MOD_NEW_PPI_PPI, "Bal Aura 30kg MR PPI c/imp term VA", "Aura scale 30kg MR PPI w/tax term VA", "Bal Aura 30kg MR PPI c/imp term VA"},
		{"AUI-030KMFAHPP4KLA", MOD_NEW_PPI_PPI, "Bal Aura 30kg MR PPI c/imp term VA - LA", "Aura scale 30kg MR PPI w/tax term VA - LA", "Bal Aura 30kg MR PPI c/imp term VA - LA"},	
		{"AUR-030KMFAABP4KAR", MOD_NEW_PPI_PPI, "Bal Aura 30kg MR PPI VB", "Aura scale 30kg MR PPI VB", "Bal Aura 30kg MR PPI VB"},
		{"AUR-030KMFAAPP4KAR", MOD_NEW_PPI_PPI, "Bal Aura 30kg MR PPI VA", "Aura scale 30kg MR PPI VA", "Bal Aura 30kg MR PPI VA"},
		{"AUT-030KMFATBP4KLA", MOD_NEW_PPI_PPI, "Bal Aura 30kg MR PPI Tecl dir VB -LA", "Aura scale 30kg MR PPI key VB -LA", "Bal Aura 30kg MR PPI Tecl dir VB -LA"},
		{"AUT-030KMFATPP4KAR", MOD_NEW_PPI_PPI, "Bal Aura 30kg MR PPI Tecl dir VA", "Aura scale 30kg MR PPI key VA", "Bal Aura 30kg MR PPI Tecl dir VA"},
		
		{"AUS-006KEB06B", MOD_SINGLE_ECO2, "Bal Single 6kg Eco 2", "Single scale 6kg Eco 2", "Bal Single 6kg Eco 2"},
		{"AUS-030KEB30B", MOD_SINGLE_ECO2, "Bal Single 30kg Eco 2", "Single scale 30kg Eco 2", "Bal Single 30kg Eco 2"},

		{"AUN-030KEV30P", MOD_NOVEL_ECO2, "Bal Novel 30kg Eco 2", "Novel scale 30kg Eco 2", "Bal Novel 30kg Eco 2"},

		{"AUD-030KMFATP", MOD_DELTA_ECO2, "Bal Delta 15kg Eco 2", "Delta scale 15kg Eco 2", "Bal Delta 15kg Eco 2"}
		,
		{"", MOD_DS, "Digital Signage", "Digital Signage", "Digital Signage"},	
		{"", MOD_VE, "VERIFICADOR DE PRECIOS", "VERIFICADOR DE PRECIOS", "VERIFICADOR DE PRECIOS"}
		};

	//Constructor
	public Equipos(ComConexion cx ){
		// The connection is stored in a static field, so the last instance created decides which
		// connection every static method uses.
		Equipos.cx = cx;
	}


	/*
	 * Se carga en base a la cantidad de registros configurados.
	 * Se carga en 2 vectores los cuales luego son usados para los combos donde se necesita 
	 * seleccionar una balanza. Los datos se obtienen directamente de la tabla Equipos.
	 */
	public static void actualizarEquipos(){
		// The arrays are sized from this count, and each row read below fills the next index.
		cantEquipos = cx.obtenerCantRegistros("Equipos");
		// Gets the number of columns to copy per row from the entity model entry for the table.
		int cantCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[7][2]);			
		equiposPorNro = new String[cantEquipos][cantCampos];
		equiposPorDsc = new String[cantEquipos][cantCampos];

		//Todos los equipos arrancan en estado OK
		if(estadoTempEquipos==null || estadoTempEquipos.length!=cantEquipos){				
			// The states are rebuilt only when the number of equipment rows changes. A reload with
			// the same count keeps the states already set.
			estadoTempEquipos = new String[cantEquipos];
			for(int i=0;i<cantEquipos;i++) estadoTempEquipos[i]= EQUIPO_OK;
		}


		try{
			// The first pass fills equiposPorNro. The second query reuses cx.rs, so this loop must
			// finish first.
			String query = "SELECT * FROM Equipos ORDER BY nroEquipo";
			cx.ejecutarQuery(query);
			int idxEquipo = 0;
			while(cx.rs.next()){
				for(int i=0;i<cantCampos;i++){
					// JDBC columns are 1-based, so array column i comes from result column i+1.
					equiposPorNro[idxEquipo][i] = cx.rs.getString(i+1);
				}
				idxEquipo++;
			}
			
			query = "SELECT * FROM Equipos ORDER BY dscEquipo";
			cx.ejecutarQuery(query);
			idxEquipo = 0;
			while(cx.rs.next()){
				for(int i=0;i<cantCampos;i++){
					equiposPorDsc[idxEquipo][i] = cx.rs.getString(i+1);
				}
				idxEquipo++;
			}			
			
		} catch(SQLException ex){
			// If the query fails, the analysis is handed to the connection, and unread rows stay
			// null in the arrays.
			cx.analizarExcepcion(ex, "actualizarEquipos()", false);
		}
	}

	/*
	 * Se presenta la lista ordenada por número de equipo. 
	 * Se muestra por número de equipo y no por posición en masa de equipos (arrayList)
	 */
	public static String[] cargarComboPorNumero(){
		// Reloads from the table when nothing was loaded yet, when no row was, or when the first
		// entry's number is empty.
		if(equiposPorNro==null || equiposPorNro.length==0 || equiposPorNro[0][0].length()==0){
			actualizarEquipos();
		}
		// Returns column 1 of each cached row in equipment-number order. With no rows after the
		// reload, the result is an empty array.
		String[] dscEquipo = new String[cantEquipos];
		for(int i=0;i<cantEquipos;i++){
			dscEquipo[i] = equiposPorNro[i][1];
		}		
		return dscEquipo;
	}

	/*
	 * Se presenta la lista ordenada por descripción de equipo.
	 */
	public static String[] cargarComboPorDescripcion(){
		// Any exception is swallowed, so callers get null if it happens before the array is
		// created, or a partly filled array after.
		String[] dscEquipo = null;
		try{
		if(equiposPorDsc==null || equiposPorDsc.length==0 || equiposPorDsc[0][0].length()==0) actualizarEquipos();
		dscEquipo = new String[cantEquipos];
		for(int i=0;i<cantEquipos;i++){
			dscEquipo[i] = equiposPorDsc[i][1];
		}		
		} catch(Exception ex){
		}
		return dscEquipo;
	}

	//Cambia el modelo por su descripción en el idioma del usuario
	public static String obtenerDscModelo(String modelo, int idxIdioma){
		//Balanza Report NX o LT
		if(modelo.equals(MOD_4000LCD)){
			modelo = COMBO_MODELOS_NUEVO[0][idxIdioma];
		//Balanza Report sin columna o sobremesa	
		} else if(modelo.equals(MOD_4000VB)){
			modelo = COMBO_MODELOS_NUEVO[1][idxIdioma];
		//Report Pro
		} else if(modelo.equals(MOD_REPORT_PRO)){
			modelo = COMBO_MODELOS_NUEVO[3][idxIdioma];				
		//Aura Eco
		} else if(modelo.equals(MOD_NEW_PPI_ECO)){
			modelo = COMBO_MODELOS_NUEVO[4][idxIdioma];
		//Delta Eco 2
		} else if(modelo.equals(MOD_DELTA_ECO2)){
			modelo = COMBO_MODELOS_NUEVO[5][idxIdioma];
		//Novel Eco 2
		} else if(modelo.equals(MOD_NOVEL_ECO2)){
			modelo = COMBO_MODELOS_NUEVO[6][idxIdioma];			
		//Single Eco 2 o IDP
		} else if(modelo.equals(MOD_SINGLE_ECO2)){
			modelo = COMBO_MODELOS_NUEVO[7][idxIdioma];
		//CR NUMA
		} else if(modelo.equals(MOD_CR)){
			modelo = COMBO_MODELOS_NUEVO[8][idxIdioma];
		//CR LEGA
		} else if(modelo.equals(MOD_LEGA)){
			modelo = COMBO_MODELOS_NUEVO[9][idxIdioma];
		//DS
		} else if(modelo.equals(MOD_DS)){
			modelo = COMBO_MODELOS_NUEVO[10][idxIdioma];
		//VE
		} else if(modelo.equals(MOD_VE)){
			modelo = COMBO_MODELOS_NUEVO[11][idxIdioma];			
		}
		return modelo;
	}

	//Cambia el código SAP por la descripción del modelo en el idioma del usuario
	public static String obtenerDscModeloSAP(String codSAP, int idxIdioma){
		String dscModelo = "";
		// Trims before matching, so codes read with padding still compare equal to the table
		// entries.
		codSAP = codSAP.trim();
		
		String[] eqNoIdentificado = new String[]{"No identificado", "Not identify", "Não identificado"};
		// Returned when no SAP row matches, in the requested language.
		dscModelo = eqNoIdentificado[idxIdioma];
		
		boolean sigue = true;
		int idxModelo = 0;
		//Caso particular de codigo SAP RPX con más de 12 caracteres
		//Solo tomo los primeros 12 y tengo match
		if (codSAP != null && codSAP.length()>12){
			if (codSAP.substring(0,3).equalsIgnoreCase("RPX")){
				codSAP = codSAP.substring(0,12);
			}
		}
		
		// Linear search that stops at the first case-insensitive match. Codes listed more than
		// once, such as RPX031KM4BCP, always get the description of their first row. Columns 2, 3
		// and 4 hold the Spanish, English and Portuguese texts.
		while(sigue && idxModelo<MODELOS_SAP.length){
			if (codSAP.equalsIgnoreCase(MODELOS_SAP[idxModelo][0])){
				sigue = false;
				dscModelo = MODELOS_SAP[idxModelo][2+idxIdioma];
			}
			idxModelo++;
		}
		
		return dscModelo;
	}

	public static String obtenerCodEquipo(String modelo){
		// The initial "C" is overwritten in every branch, so a model with no branch gets "".
		String codigoEquipo="C";
		
		if(modelo.equals(MOD_4000) ||
				modelo.equals(MOD_4000VB) ||
				modelo.equals(MOD_4000LED) ||
				modelo.equals(MOD_4000LCD) ||
				modelo.equals(MOD_VE) ||
				modelo.equals(MOD_REPORT_PRO)){
			// MOD_VE and MOD_REPORT_PRO get the same code as the 4000 family, so a verifier of
			// model VE is framed as "C", not as COD_VERIFICADOR.
			codigoEquipo = COD_REPORT;
		} else if (modelo.equals(MOD_VERIFICADOR)){
			codigoEquipo = COD_VERIFICADOR;
		} else if(modelo.equals(MOD_3600) ||
				modelo.equals(MOD_3600VB) ||
				modelo.equals(MOD_3600A) ||
				modelo.equals(MOD_3600AVB)){
			codigoEquipo = COD_REPORT_3600;
		} else if(modelo.equals(MOD_5680)){
			codigoEquipo = COD_5680;
		} else if (modelo.equals(MOD_CR) ||
				modelo.equals(MOD_LEGA)){
			codigoEquipo = COD_CR;
		} else if(modelo.equals(MOD_NEW_PPI_P) ||
				modelo.equals(MOD_NEW_PPI_PPI) ||
				modelo.equals(MOD_NEW_PPI_PPIT) ||
				modelo.equals(MOD_NEW_PPI_CASH) ||
				modelo.equals(MOD_NEW_PPI_ECO)){
			codigoEquipo = COD_NEW_PPI;
		} else if(modelo.equals(MOD_NOVEL)||
				modelo.equals(MOD_SINGLE_ECO2) ||
				modelo.equals(MOD_NOVEL_ECO2) ||
				modelo.equals(MOD_DELTA_ECO2)){
			codigoEquipo = COD_NOVEL;
		} else if(modelo.equals(MOD_CX)){
			codigoEquipo = COD_CX;
		} else if(modelo.equals(MOD_DS)){
			codigoEquipo = COD_DS;
		} else{
			codigoEquipo = "";
		}
		return codigoEquipo;
	}

	//Obtengo el modelo según el código de equipo
	public static String obtenerModeloEquipo(String cod){
		// Each code maps back to one representative model, so the round trip is not exact: "4000"
		// gives "C", and "C" gives "4000LCD". An unknown code gives "".
		String modelo = "";

		if(cod.equals(COD_REPORT)){
			modelo = MOD_4000LCD;	
		}else if (cod.equals(COD_VERIFICADOR)){
			modelo = MOD_VERIFICADOR;
		} else if(cod.equals(COD_REPORT_3600)){
			modelo = MOD_3600;	
		} else if(cod.equals(COD_5680)){
			modelo = MOD_5680;	
		} else if (cod.equals(COD_CR)){
			modelo = MOD_CR;
		} else if(cod.equals(COD_NEW_PPI)){
			modelo = MOD_NEW_PPI_PPIT;	
		} else if(cod.equals(COD_NOVEL)){
			modelo = MOD_NOVEL;			
		} else if(cod.equals(COD_CX)){
			modelo = MOD_CX;
		} else if(cod.equals(COD_DS)){
			modelo = MOD_DS;
		} else{
			modelo = "";
		}		
		return modelo;
	}

	//Se busca en los equipos ya cargados, sin consultar la tabla
	public static String obtenerModeloPorNumeroDeEquipo(int nroEquipo){		
		// Reads only the cached arrays, so actualizarEquipos must have run. The number is compared
		// as the text of the int, so a stored "05" does not match 5. Returns "" when no row
		// matches or its model is null.
		String modelo = "";
		for(int i=0;i<cantEquipos;i++){
			if(equiposPorNro[i][0]!=null && equiposPorNro[i][0].equalsIgnoreCase(String.valueOf(nroEquipo))
					&& equiposPorNro[i][2]!= null){
				modelo = equiposPorNro[i][2];
				break;
			}
		}
		return modelo;
	}


	//Convierte la descripción del combo al código de modelo
	public static String obtenerModeloEquipo(String modEquipo, int id){
		//Balanza Report NX o LT
		if(modEquipo.equals(COMBO_MODELOS_NUEVO[0][id])){
			modEquipo = MOD_4000LCD;
		//Balanza Report sin columna o sobremesa	
		}else if(modEquipo.equals(COMBO_MODELOS_NUEVO[1][id])){
			modEquipo = MOD_4000VB;
		//Report Pro
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[3][id])){
			modEquipo = MOD_REPORT_PRO;				
		//Aura Eco
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[4][id])){
			modEquipo = MOD_NEW_PPI_ECO;
		//Delta Eco2
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[5][id])){
			modEquipo = MOD_DELTA_ECO2;
		//Novel Eco 2
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[6][id])){
			modEquipo = MOD_NOVEL_ECO2;
		//Single Eco 2 o IDP
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[7][id])){
			modEquipo = MOD_SINGLE_ECO2;
		//CR NUMA
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[8][id])){
			modEquipo = MOD_CR;
		//CR LEGA
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[9][id])){
			modEquipo = MOD_LEGA;
		//DS
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[10][id])){
			modEquipo = MOD_DS;
		//Verificador de precios
		} else if(modEquipo.equals(COMBO_MODELOS_NUEVO[11][id])){
			modEquipo = MOD_VE;			
		}
		return modEquipo;	
	}

	public static String[] obtenerEquiposConfigurados(){
		// Slot n-1 holds the localized model of equipment number n, and unconfigured numbers stay
		// null. For example, equipment 7 with model "4000LCD" fills index 6. A number outside 1 to
		// 99 makes the index step throw.
		String[] equip = new String[MAX_EQUIPOS];

		//Cargo 1° los configurados
		for(int i=0;i<cantEquipos;i++){
			if(equiposPorNro[i][2]!=null)
				equip[Integer.parseInt(equiposPorNro[i][0])-1] = obtenerDscModelo(equiposPorNro[i][2], Idiomas.IDIOMA);
		}
		return equip;
	}


	public static int obtenerPrimerEquipoAura(){
		int nroEquipo = 0;
		try{
			// The five literals are the values of the MOD_NEW_PPI_* constants. There is no ORDER
			// BY, so "first" means the first row the database returns, and the result is 0 when no
			// row matches.
			String query = "SELECT nroEquipo FROM Equipos WHERE modelo = '3300P' OR modelo = '3300PPI' OR modelo = '3300PPIT' OR modelo = '3300CASH' OR modelo = '3300ECO'";			
			cx.ejecutarQuery(query);
			boolean sigue = true;
			while(cx.rs.next() && sigue){
				sigue = false;
				nroEquipo = cx.rs.getInt(1);				
			}				
		} catch(SQLException ex){
			cx.analizarExcepcion(ex, "obtenerPrimerEquipoAura()", false);
		}
		return nroEquipo;
	}
	public static String obtenerCodigoDeSuma(int nroEquipo){
		String cod = "";
		try{
			// The number is concatenated as an int. The loop keeps the last row's value, and the
			// result is "" when no row exists.
			String query = "SELECT codSuma FROM Equipos WHERE nroEquipo = " + nroEquipo;
			cx.ejecutarQuery(query);			
			while(cx.rs.next()){
				cod = cx.rs.getString(1);				
			}				
		} catch(SQLException ex){
			cx.analizarExcepcion(ex, "obtenerCodigoDeSuma()", false);
		}
		return cod;
	}

	public static String obtenerParametro1(int nroEquipo){
		String cod = "";
		try{
			// parametro1 is also where buscarPuertoEquipo stores the serial port found for the
			// equipment.
			String query = "SELECT parametro1 FROM Equipos WHERE nroEquipo = " + nroEquipo;
			cx.ejecutarQuery(query);			
			while(cx.rs.next()){
				cod = cx.rs.getString(1);				
			}				
		} catch(SQLException ex){
			cx.analizarExcepcion(ex, "obtenerParametro1()", false);
		}
		return cod;
	}

	//El tipo de stock se graba en parametro3
	public static String obtenerTipoStock(int nroEquipo){
		String cod = "";
		try{
			// Same pattern as obtenerCodigoDeSuma: the last row wins, and the result is "" when no
			// row exists.
			String query = "SELECT parametro3 FROM Equipos WHERE nroEquipo = " + nroEquipo;
			cx.ejecutarQuery(query);			
			while(cx.rs.next()){
				cod = cx.rs.getString(1);				
			}				
		} catch(SQLException ex){
			cx.analizarExcepcion(ex, "obtenerTipoStock()", false);
		}
		return cod;
	}


	//Se grabo en parametro4 pais de los equipos
	public static String obtenerPais(int nroEquipo){
		String cod = "";
		try{
			// Same pattern as obtenerCodigoDeSuma: the last row wins, and the result is "" when no
			// row exists.
			String query = "SELECT parametro4 FROM Equipos WHERE nroEquipo = " + nroEquipo;
			cx.ejecutarQuery(query);			
			while(cx.rs.next()){
				cod = cx.rs.getString(1);				
			}				
		} catch(SQLException ex){
			cx.analizarExcepcion(ex, "obtenerPais()", false);
		}
		return cod;
	}

	public static int obtenerUltimoMovimiento(int nroEquipo){
		int ultMov = 0;
		try{
			// MAX always returns one row. With no movements it is SQL NULL, and getInt reads that
			// as 0.
			String query = "SELECT MAX(nroMovimiento) FROM Movimientos WHERE nroEquipo = " + nroEquipo;
			cx.ejecutarQuery(query);			
			while(cx.rs.next()){
				ultMov = cx.rs.getInt(1);				
			}				
		} catch(SQLException ex){
			cx.analizarExcepcion(ex, "obtenerUltimoMovimiento()", false);
		}
		return ultMov;
	}

	//Cambio el estado de todos los equipos
	public static void cambiarEstadoDeTodosLosEquipos(int estado){
		// With no WHERE clause, the update applies to every row. The caches are then reloaded so
		// the arrays reflect the new state.
		String query = "UPDATE Equipos SET estadoEquipo = " + estado;
		cx.modificar(query, true);
		actualizarEquipos();
	}


	/**
	 * Returns the number of the first serial port whose reply passes the checks, or -1 if none
	 * does.
	 */
	public int buscarPuertoEquipo(String nroEquipo, String codEquipo){

		/*
		 * ES muy importante recordar q en LInux habrá q ajustar el comportamiento del sistema
		 * ya que se deben y se pueden tener solo puertos vacíos. Por lo tanto en Linux la asignación
		 * del puerto será a través de ttyS# el mayor puerto es el 0 así q se deberá hacer ajuste respectivo. 
		 */
		int puerto = -1; 
		BAUDIOS_DEFAULT = 115200;
		//Obtengo los puertos
		listaPort = CommPortIdentifier.getPortIdentifiers();
		// The enumeration is copied into a list so the stored port can be moved to the front.
		List<CommPortIdentifier> listaPuertos = new ArrayList<CommPortIdentifier>();
		while (listaPort.hasMoreElements()) {
			listaPuertos.add((CommPortIdentifier) listaPort.nextElement());
		}

		//Obtengo el puerto de base de datos si es que ya se lo configuró y lo pongo primero
		String puertoActual = cx.obtenerString("SELECT parametro1 FROM Equipos WHERE nroEquipo = "+nroEquipo);
		if (puertoActual!=null && !puertoActual.equals(""))
		for(CommPortIdentifier pto : listaPuertos){
			System.out.println("Nombre: " +pto.getName() + " tipo: " +pto.getPortType()+ " owned: "+pto.isCurrentlyOwned());
			// The port named "COM" plus the stored number is swapped into position 0, so it is
			// probed first. If the name is not found, the order is left as is.
			if (pto.getName().equals("COM"+puertoActual)){
				Collections.swap(listaPuertos, 0, listaPuertos.indexOf(pto));
			}
		}

		ListIterator it = listaPuertos.listIterator();
		while(it.hasNext()){
			//Solo se prueban los puertos serie
			idPort = (CommPortIdentifier) it.next();
			System.out.println("Analizando puerto "+idPort.getName()+"...");
			if(idPort.getPortType()!=CommPortIdentifier.PORT_SERIAL) continue;
			// Drops the first three characters of the name, so "COM12" gives "12".
			String nroPuerto = idPort.getName().substring(3,idPort.getName().length());
			try{
				boolean abrioPuerto = abrirConexionCOM(nroPuerto, BAUDIOS_DEFAULT);
				if(!abrioPuerto){
					System.out.println("No se pudo comunicar al puerto "+nroPuerto);
					continue;
				}
				// The frame is codEquipo, nroEquipo and "1500", then the checksum, all wrapped in
				// STX and EOT. For example, "C" and "05" give "C051500" before the
				// checksum.
				String cmd = codEquipo+nroEquipo+"1500";
				// The checksum is computed over the unframed command and placed before EOT.
				String chk = Comandos.generarCheckSum(2, cmd, false);
				cmd = STX+cmd+chk+EOT;
				enviarComandoCOM(cmd);
				char[] entrada = new char[512];
				// If no DATA_AVAILABLE event arrived, the buffer stays all NUL characters. trim
				// then removes them all, so the substring calls below throw and the port is
				// rejected.
				if(ultimaRtaRecibida){
					in.read(entrada);
				}
				// The port is closed before parsing, so every candidate is released whether it
				// matches or not.
				cerrarConexionCOM();
				String txtEntrante = String.copyValueOf(entrada).trim();
				//ahora verifico el CK sum
				boolean chkCorrecto = true;
				String error = "";
				try{
					// The checksum recomputed from the reply must equal the reply's last two
					// characters.
					if(!Comandos.generarCheckSum(7, txtEntrante, true).equals(txtEntrante.substring(txtEntrante.length()-2, txtEntrante.length()))){
						chkCorrecto = false;
					}
					// Characters 5 and 6 of the reply carry a status. Only "01" together with a
					// valid checksum accepts the port.
					error = txtEntrante.substring(5,7);				
				} catch(Exception ex){
				}
				if(error.equals("01") && chkCorrecto){
					puerto = Integer.parseInt(nroPuerto);	
					// The found port is saved so the next search tries it first.
					cx.modificar("UPDATE Equipos SET parametro1 ="+puerto+" WHERE nroEquipo="+nroEquipo);
					break;
				} else {
					System.out.println("Puerto "+nroPuerto+" no contesta ("+error+")");
				}								
			}catch(Exception ex){
				// Any other failure closes the port and moves on to the next candidate.
				ex.printStackTrace();
				cerrarConexionCOM();
			}	
		}
		return puerto;	
	}	

	public void serialEvent(SerialPortEvent e) {
		switch(e.getEventType()){
		// Each arrival of data sets both flags. The sender clears them before writing, so only
		// replies that come after the write count.
		case SerialPortEvent.DATA_AVAILABLE:
			datoDisponible = true;
			//esto es para verificar i culmino de transmitir la PC
			ultimaRtaRecibida = true;		
			break;
		default:			
			// Other notified events, such as an empty output buffer or a break interrupt, clear
			// datoDisponible.
			datoDisponible = false;
			break;
		}		
	}
	
	public boolean abrirConexionCOM(String nroPuerto, int baudios){
		boolean abrePuerto = true;
		// Removes one leading zero, so "05" becomes "5" and the port name is "COM5".
		if (nroPuerto.length()==2 && nroPuerto.substring(0, 1).equalsIgnoreCase("0"))
			nroPuerto = nroPuerto.substring(1, 2);
		String puerto = "COM" + nroPuerto;
		if (!SO.substring(0, 3).equalsIgnoreCase("Win"))
			puerto = "/dev/ttyS" + (Integer.parseInt(nroPuerto) - 1);
		try{
			idPuertoCOM = CommPortIdentifier.getPortIdentifier(puerto);
		} catch (NoSuchPortException e) {
			System.out.println("puerto: " + puerto + "");
			e.printStackTrace();
		} catch(Exception e){
			System.out.println("puerto: " + puerto + "");
		}
		try {
			if (idPuertoCOM != null) {
				// Waits up to 10000 ms for ownership of the port, under the owner name given.
				puertoCOM = (SerialPort) idPuertoCOM.open("JDataGate", 10000);
				// Line settings are 8 data bits, 2 stop bits and no parity, at the baud rate
				// passed in.
				puertoCOM.setSerialPortParams(baudios,
						SerialPort.DATABITS_8,
						SerialPort.STOPBITS_2,
						SerialPort.PARITY_NONE);	
				
				puertoCOM.addEventListener(null);
				puertoCOM.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
				// Enabling DATA_AVAILABLE notification is what lets serialEvent set the flags that
				// esperarRespuestaCOM polls.
				puertoCOM.notifyOnDataAvailable(true);
				puertoCOM.notifyOnBreakInterrupt(true);
				puertoCOM.notifyOnOutputEmpty(true);

				in = new BufferedReader(new InputStreamReader(puertoCOM.getInputStream()));
				//Registra este objeto como listener de eventos del puerto
				try {
					// This instance becomes the port's listener, so its serialEvent receives the
					// port's events.
					puertoCOM.addEventListener(this);
				} catch (TooManyListenersException e) {
					e.printStackTrace();					
				}				
			}
		} catch (PortInUseException e) {
			// A port owned by another program makes the open fail, and buscarPuertoEquipo then
			// skips it.
			abrePuerto = false;
			ModeloDeDatos.log.error("Puerto en uso ("+puerto+")");
		} catch(Exception e){
			abrePuerto = false;
			e.printStackTrace();
			// Closes the port opened before the failing step.
			if (puertoCOM != null) puertoCOM.close();
		}
		try {
			if (puertoCOM != null && abrePuerto) {
				// The output stream is taken only after a successful open, and enviarComandoCOM
				// writes to it.
				outCOM = puertoCOM.getOutputStream();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return abrePuerto;
	}

	public void enviarComandoCOM(String comando) {
		try {
			// Both flags are cleared before the write so that an earlier event cannot pass for
			// this reply.
			datoDisponible = false;
			ultimaRtaRecibida = false;
			// getBytes uses the platform default charset to encode the frame.
			outCOM.write(comando.getBytes());
			// Blocks until a reply has started and then gone quiet, or until the first wait runs
			// out.
			esperarRespuestaCOM();            
		} catch (IOException e) {        	
			e.printStackTrace();
		} catch(Exception ex){        	
			ex.printStackTrace();
		}
	}

	private void esperarRespuestaCOM(){
		// This clears the reply flag again, so ultimaRtaRecibida ends up true only if an event
		// arrives during the waits below.
		ultimaRtaRecibida = false;
		int t_out = 0;
		// First phase: sleeps in 100 ms steps until data is signalled or 20 steps pass. A reply
		// after 300 ms ends it after about 3 steps.
		while(!datoDisponible && t_out < 20){	//por las dudas espero 2 segundos a lo sumo sino salgo
			try{
				Thread.sleep(TIME_OUT_COM / 10);
			} catch(Exception ex){}
			t_out++;
		}
		boolean salida = false;
		//La idea es q se quede hasta que deje de mandar
		//para esto lo que hago es que fuerzo un dato disponible
		//Pongo una antena y espero 1 miliseg. Si no me avisa q hubo algo me voy para afuera
		//sino libero.....
		while(!salida){
			// Second phase: clears the flag, sleeps 1 ms and stops as soon as a millisecond passes
			// with no new DATA_AVAILABLE event, meaning the device has stopped sending.
			datoDisponible = false;
			try{
				Thread.sleep(1);
			} catch(Exception ex){}
			//Pongo la antena a ver si lee algo
			if(!datoDisponible){
				salida = true;
			}
		}
	}

	public void cerrarConexionCOM(){
		try{		
			// The port is closed first and then the streams taken from it. Exceptions are only
			// printed, so a caller that is searching ports keeps going.
			puertoCOM.close();
			outCOM.close();
			in.close();			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
