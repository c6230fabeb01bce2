/*
 * Uses the CH02 import with its own path and delete flag. It chooses between two label pairs by
 * field 42 and by whether a nutrition table is present, and adds its own backup and delete step.
 */
package lormeRix;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;

import java.io.File;

/**
 * Importa el archivo SGB_CL de Cencosud Chile: la misma linea generica separada por '|' que
 * ImportacionCH02, con la cadena en el campo 42 ("S" Santa Isabel, otro valor Jumbo). La etiqueta
 * es la de la cadena, con o sin TIN segun el campo 20. Tras importar guarda una copia fechada junto
 * al archivo y/o lo elimina, como se configure.
 */
public class ImportadorCencoChile extends ImportacionCH02 {

	ImportadorCencoChile(String claseAejecutar, String metodoAejecutar, String grupo) {
		super(claseAejecutar, metodoAejecutar, grupo);
	}

	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo) {
		cx = conexion;
		new Thread(new ImportadorCencoChile(claseAejecutar, metodoAejecutar, grupo)).start();
	}

	String archivo() {
		return ModeloDeDatos.impCHI_path;
	}

	boolean borrar() {
		return ModeloDeDatos.impCHI_borrar;
	}

	String etiqueta(String[] d, boolean tabla) {
		// Only "S", in any case, selects the first pair. Every other value, blank included,
		// selects the second.
		if (d[42].trim().equalsIgnoreCase("S")) return tabla ? ModeloDeDatos.impCHI_SantaIsabel_etiquetaTIN : ModeloDeDatos.impCHI_SantaIsabel_etiqueta;
		return tabla ? ModeloDeDatos.impCHI_Jumbo_etiquetaTIN : ModeloDeDatos.impCHI_Jumbo_etiqueta;
	}

	void respaldo(String archivo) {
		// The backup goes beside the file, and getAbsoluteFile gives a relative path a parent
		// folder. Copying comes before deleting, so with both options on the copy is made first.
		if (ModeloDeDatos.impCHI_backup) copiarRespaldo(archivo, new File(archivo).getAbsoluteFile().getParent());
		if (ModeloDeDatos.impCHI_elimina_arc) ComArchivo.eliminarArchivo(archivo);
	}
}
