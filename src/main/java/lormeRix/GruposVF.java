/*
 * Holds one public static flag and a setter that writes it; nothing in this class clears it by
 * itself.
 */
package lormeRix;

/**
 * Keeps the flag that tells the NX online groups (table Nodos) to read their connection data
 * again. Parametros raises it after saving the general parameters. The NX online service itself
 * is a PC service that is not part of this program.
 */
public class GruposVF {

	public static boolean actualizarDatosConexion = false;

	public static void setActualizarDatosConexion(boolean actualizar){
		actualizarDatosConexion = actualizar;
	}
}
