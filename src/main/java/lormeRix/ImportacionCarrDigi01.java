/*
 * Reuses the CH02 import unchanged except for the file path, the delete flag, the label rule and
 * the backup step.
 */
package lormeRix;

import Comunicaciones.ComConexion;

/**
 * Importa el archivo CARR01: la misma linea generica separada por '|' que ImportacionCH02. La
 * etiqueta se elige por tener tabla nutricional (campo 20 "S") o no, y su variante Alt con "A" en
 * el campo 42. Tras importar copia el archivo a la carpeta de backup si el dialogo lo pide.
 */
public class ImportacionCarrDigi01 extends ImportacionCH02 {

	ImportacionCarrDigi01(String claseAejecutar, String metodoAejecutar, String grupo) {
		super(claseAejecutar, metodoAejecutar, grupo);
	}

	/**
	 * Sets the shared static connection before the thread starts, as ImportacionCH02.importar
	 * does.
	 */
	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo) {
		cx = conexion;
		new Thread(new ImportacionCarrDigi01(claseAejecutar, metodoAejecutar, grupo)).start();
	}

	String archivo() {
		return ModeloDeDatos.impCarrDigi01_path;
	}

	boolean borrar() {
		return ModeloDeDatos.impCarrDigi01_borrarDatos;
	}

	String etiqueta(String[] d, boolean tabla) {
		boolean alt = d[42].trim().equalsIgnoreCase("A");
		if (tabla) return alt ? ModeloDeDatos.impCarrDigi01_etiqueta_TN_ALT : ModeloDeDatos.impCarrDigi01_etiqueta_TN;
		return alt ? ModeloDeDatos.impCarrDigi01_etiqueta_STN_ALT : ModeloDeDatos.impCarrDigi01_etiqueta_STN;
	}

	void respaldo(String archivo) {
		// Copies only when backup is on and a folder is set. The imported file itself stays where
		// it is.
		if (ModeloDeDatos.impCarrDigi01_backup && ModeloDeDatos.impCarrDigi01_path_backup.length() > 0) {
			copiarRespaldo(archivo, ModeloDeDatos.impCarrDigi01_path_backup);
		}
	}
}
