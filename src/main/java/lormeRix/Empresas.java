/*
 * Reads one column of the company row with the given codEmpresa, and gives "" when there is no row
 * or the value is null.
 */
package lormeRix;

import Logica.Esperanto;

/**
 * Reads the companies of table Empresas(codEmpresa, dscEmpresa, dirEmpresa).
 */
public class Empresas {

	public static String obtenerNombreEmpresa(int codEmpresa){
		return obtenerDato("dscEmpresa", codEmpresa);
	}

	public static String obtenerDireccionEmpresa(int codEmpresa){
		return obtenerDato("dirEmpresa", codEmpresa);
	}

	/*
	 * Una columna de la empresa; "" si no está.
	 */
	private static String obtenerDato(String columna, int codEmpresa){
		// Only the first row is read. The column name is joined into the SQL text, so it must be
		// one of the two names passed above.
		for (String[] f : Esperanto.getConexion().obtenerFilas("SELECT " + columna + " FROM Empresas WHERE codEmpresa = ?", codEmpresa)){
			return f[0] == null ? "" : f[0];
		}
		return "";
	}
}
