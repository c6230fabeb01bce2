/*
 * Reads one scale's direct keys as rows of trimmed strings, key code first, and offers an empty
 * window-closing hook for callers that expect one.
 */
package lormeRix;

import Logica.Esperanto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The direct keys of a scale, table TeclasDirectas(nroEquipo, codTecla, nroFuncion, codEntidad,
 * cod1, cod2); cod1 is the PLU the key calls.
 */
public class TeclasDirectas {

	/*
	 * Las teclas del equipo, ordenadas por código de tecla, como Strings. El código de tecla va
	 * primero, porque la exportación Aura identifica cada tecla por la columna 0; siguen nroEquipo,
	 * nroFuncion, codEntidad, cod1 (el PLU, columna 4) y cod2.
	 */
	public static List<Object[]> obtenerTeclasDirectas(int nroEquipo){
		List<Object[]> teclas = new ArrayList<Object[]>();
		// The equipment number is passed as a query parameter, and the ORDER BY keeps the rows
		// sorted by key code.
		for (String[] f : Esperanto.getConexion().obtenerFilas("SELECT codTecla, nroEquipo, nroFuncion, codEntidad, cod1, cod2 FROM TeclasDirectas WHERE nroEquipo = ? ORDER BY codTecla", nroEquipo)){
			// Null values become empty strings and the rest are trimmed, so no column, the PLU
			// included, is ever null.
			teclas.add(Arrays.stream(f).map(v -> v == null ? "" : v.trim()).toArray());
		}
		return teclas;
	}

	/*
	 * Cierra la ventana de teclas directas. Este programa no abre ninguna, así que no hay nada que
	 * cerrar; la importación desde un equipo la llama al terminar.
	 */
	public static void cerrarVentana(){
	}
}
