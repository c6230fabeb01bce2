/*
 * Differs from ImportadorCencoChile only in taking the file path per instance instead of from the
 * configuration.
 */
package lormeRix;

import Comunicaciones.ComConexion;

/**
 * Importa un archivo de Cencosud dado por su ruta, con el formato y la configuracion SGB_CL de
 * ImportadorCencoChile.
 */
public class ImportadorCenco extends ImportadorCencoChile {

	/**
	 * The path given to importar, which archivo returns, so each thread can read a different file.
	 */
	private final String direccion;

	ImportadorCenco(String claseAejecutar, String metodoAejecutar, String grupo, String direccion) {
		super(claseAejecutar, metodoAejecutar, grupo);
		this.direccion = direccion;
	}

	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo, String direccion) {
		cx = conexion;
		new Thread(new ImportadorCenco(claseAejecutar, metodoAejecutar, grupo, direccion)).start();
	}

	String archivo() {
		return direccion;
	}
}
