/*
 * Builds and shows a maintenance window for payment methods through GuiGenerica, using the
 * connection and language index that the constructor stores in static fields. The first call to
 * instanciarABM creates the window with a query of codes and descriptions, a payment-type combo
 * from COMBO_TIPO in the current language and a currency combo from Monedas. Later calls only make
 * the cached window visible again. Because the state is static, a new instance changes the
 * connection and language for later builds, but an existing window keeps the language it was built
 * with.
 */
package lormeRix;

import Comunicaciones.ComConexion;

import Interfaces.GuiGenerica;

import Utilidades.UtlGeneral;

public class MediosPagos {
  
  static ComConexion cx;

  static GuiGenerica medGenerica = null;
  
  /**
   * The si, no and nv codes are passed in field descriptors; every field here uses si.
   */
  static String si="0", no="1", nv="2";   // si, no, no vale
  
  /**
   * Column index into the language tables; COMBO_TIPO has three columns, so it must be 0–2.
   */
  static int id = 0;
  
	public MediosPagos(ComConexion cx, int idioma){
		MediosPagos.cx = cx;
		id = idioma;
	}

	/**
	 * Rows are type options and columns are languages, in the order Spanish, English, Portuguese.
	 */
	public static final String[][] COMBO_TIPO = {
		{"Efectivo", "Cash", "Dinheiro"},
		{"Cheque", "Cheque", "Cheque"},
		{"Crédito", "Credit", "Cartão"},
		{"Moneda extranjera", "Foreign currency", "Moeda estrangeira"},
		{"Débito", "Debit", "Débito"},
		{"Otro", "Other", "Outros"},
	};
	
	public static void instanciarABM(String titulo) {
		if (medGenerica==null) {
			int idxGui = 21;
			String cod = Idiomas.LIBRE[29][id];
			String dsc = Idiomas.LIBRE[27][id];
			String query = "SELECT codMedioPago AS "+cod+", dscMedioPago AS "+dsc+" FROM MediosPagos ORDER BY codMedioPago";

			// Refreshes the currency list before cantMonedas is read, so the array size below
			// matches the current currencies.
			Monedas.actualizarMonedas();
			// The combo array is sized to the larger of the currency count and the type count; row
			// 0 holds the type names, with trailing null slots when there are more currencies, and
			// row 1 is replaced by Monedas' own combo.
			int cant = UtlGeneral.obtenerMaximo(Monedas.cantMonedas, COMBO_TIPO.length);
			Object[][][] objRelacionados = new Object[2][1][cant];
			for (int i=0; i<COMBO_TIPO.length; i++)
				objRelacionados[0][0][i] = COMBO_TIPO[i][id];
			
			objRelacionados[1][0] = Monedas.cargarComboPorDescripcion();
		
			int[][] obj = {{0}, {0}, {1, 3,1,  2,1, 7,1, 7,1, 2,12,12,12,12,12,0}, {0}};
			String[][][] datosCampos = {null, null,
				{{"0", "0", "1", "1", si, 		Idiomas.TXT_MANT[idxGui][1][id]},
				 {"1", "0", "3", "1", si, "", 	Idiomas.TTT_MANT[idxGui][1][id], ModeloDeDatos.ModeloDatos[39][0][2], "01", "99"},
				 {"0", "1", "1", "1", si, 		Idiomas.TXT_MANT[idxGui][2][id]},
				 {"1", "1", "3", "1", si, "", 	Idiomas.TTT_MANT[idxGui][2][id], ModeloDeDatos.ModeloDatos[39][1][2]},
				 {"0", "2", "1", "1", si, Idiomas.TXT_MANT[idxGui][3][id]},
				 {"1", "2", "1", "1", si, "", 		Idiomas.TTT_MANT[idxGui][3][id]},
				 {"2", "2", "1", "1", si, Idiomas.TXT_MANT[idxGui][4][id]},
				 {"3", "2", "1", "1", si, "", 		Idiomas.TTT_MANT[idxGui][4][id]},
				 {"0", "3", "1", "1", si, 	Idiomas.TXT_MANT[idxGui][5][id]},
				 {"1", "3", "3", "1", si, "", 	Idiomas.TTT_MANT[idxGui][5][id], ModeloDeDatos.ModeloDatos[39][1][2]},
				 {"0", "5", "1", "1", si, Idiomas.TXT_MANT[idxGui][6][id], "false", Idiomas.TTT_MANT[idxGui][6][id]},
				 {"1", "5", "1", "1", si, Idiomas.TXT_MANT[idxGui][7][id], "false", Idiomas.TTT_MANT[idxGui][7][id]},
				 {"0", "6", "1", "1", si, Idiomas.TXT_MANT[idxGui][8][id], "false", Idiomas.TTT_MANT[idxGui][8][id]},
				 {"1", "6", "1", "1", si, Idiomas.TXT_MANT[idxGui][9][id], "false", Idiomas.TTT_MANT[idxGui][9][id]},
				 {"0", "9", "2", "1", si, Idiomas.TXT_MANT[idxGui][10][id], "false", Idiomas.TTT_MANT[idxGui][10][id]},
				},
				null,
			};
			
			// Each action names a class and a method; only the view-all action carries the list
			// query.
			String[][][] acciones = {
				null, null,
				{{"lormeRixMantenimiento", "mostrarDatosABM", ""},
				 null, null, null, null, null, null, null, null, null},
				{{"lormeRixMantenimiento", "guardarABM", ""}, 
				 {"lormeRixMantenimiento", "cancelarABM", ""},
				 {"lormeRixMantenimiento", "inicioABM", ""}, 
				 {"lormeRixMantenimiento", "anteriorABM", ""},
				 {"lormeRixMantenimiento", "siguienteABM", ""}, 
				 {"lormeRixMantenimiento", "finABM", ""}},
				{{"lormeRixMantenimiento", "agregarABM", ""}, 
				 {"lormeRixMantenimiento", "modificarABM", ""},
				 {"lormeRixMantenimiento", "eliminarABM", ""}, 
				 {"lormeRixMantenimiento", "verTodosABM", query}}
			};
			String cantClaves = ModeloDeDatos.ModeloEntidades[39][3]; // cantidad de claves primarias de Medios de pago
			// Entity index 39 matches the ModeloDatos[39] entries used for field lengths above;
			// the help page is chosen by language index.
			String[] opcGen = {titulo, String.valueOf(9), String.valueOf(39), cantClaves, "file:///"+UtlGeneral.PATH_SISTEMA+"/Ayuda/Ayuda_ABMmediosPago_"+id+".html"};
			
			// Created once and cached in medGenerica, which is what lets later calls only call
			// setVisible.
			medGenerica = new GuiGenerica(Ventana.frame, false);
			medGenerica.crearInterfase(id, obj, null, datosCampos, objRelacionados, acciones, opcGen);
		}
		else {
			medGenerica.setVisible(true);
		}
	}
  
}
