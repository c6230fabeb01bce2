/*
 * Caches the currency table in static fields: actualizarMonedas loads it,
 * cargarComboPorDescripcion builds the combo texts and loads on first use, and
 * obtenerIndicePorCodigo maps a code back to its combo position.
 */
package lormeRix;

import Comunicaciones.ComConexion;

import Logica.Esperanto;

/**
 * Keeps the currencies of table Monedas in static arrays, as Equipos does with the equipment.
 * monedasPorDsc is ordered by description, the order of the combo that cargarComboPorDescripcion
 * fills, so the combo index i stands for the currency monedasPorDsc[i] = {codMoneda, dscMoneda}.
 */
public class Monedas {

	public static int cantMonedas = 0;

	public static String[][] monedasPorDsc = new String[0][2];

	public static void actualizarMonedas(){
		ComConexion cx = Esperanto.getConexion();
		Object[][] filas = cx.obtenerFilasQuery("SELECT codMoneda, dscMoneda FROM Monedas ORDER BY dscMoneda", false);
		int cant = 0;
		while(filas!=null && cant<filas.length && filas[cant]!=null) cant++;
		String[][] monedas = new String[cant][2];
		for(int i=0;i<cant;i++){
			monedas[i][0] = (String) filas[i][0];
			monedas[i][1] = (String) filas[i][1];
		}
		monedasPorDsc = monedas;
		// The count is set after the array, so it never exceeds the length of the array already in
		// place.
		cantMonedas = cant;
	}

	/*
	 * Descripciones de las monedas para un combo, ordenadas por descripción.
	 */
	public static String[] cargarComboPorDescripcion(){
		// With an empty table the count stays zero, so every call queries again.
		if(cantMonedas==0) actualizarMonedas();
		String[] dscMoneda = new String[cantMonedas];
		for(int i=0;i<cantMonedas;i++){
			dscMoneda[i] = monedasPorDsc[i][1];
		}
		return dscMoneda;
	}

	/*
	 * Posición de la moneda en el combo, -1 si no está.
	 */
	public static int obtenerIndicePorCodigo(String codMoneda){
		// A null code skips the loop and returns -1.
		for(int i=0;i<cantMonedas && codMoneda!=null;i++){
			// Only the argument is trimmed, so a stored code with blanks never matches.
			if(monedasPorDsc[i][0].equals(codMoneda.trim())) return i;
		}
		return -1;
	}
}
