/*
 * Holds one public static flag that callers set through the setter and read directly.
 */
package Logica;

/**
 * Keeps the flag that tells the on-line link of the scales to read its connection data again.
 * Parametros raises it after saving the general parameters.
 */
public class Rialto {

	public static boolean actualizarDatosConexion = false;

	public static void setActualizarDatosConexion(boolean actualizar){
		actualizarDatosConexion = actualizar;
	}
}
