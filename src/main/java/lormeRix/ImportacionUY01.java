/*
 * Maps each fixed-width line into the generic field array so that the CH02 import can write it. It
 * never deletes data first and always uses the one configured label.
 */
package lormeRix;

import Comunicaciones.ComConexion;

/**
 * Importa el archivo UY01: las lineas de PLU de ancho fijo del archivo de PLUs de UY02 (de 77 a 144
 * caracteres; la linea 0 es la cabecera): nroPLU 2-8, tipo 8-10 ("00" pesable), precio en
 * centavos 10-16, tara 31-35, fecha de envasado 35-37 ("00" o "03" la imprime), vencimiento
 * 37-41, depto 64-67. El nombre es "PLU " + nroPLU y la etiqueta la configurada.
 */
public class ImportacionUY01 extends ImportacionCH02 {

	ImportacionUY01(String claseAejecutar, String metodoAejecutar, String grupo) {
		super(claseAejecutar, metodoAejecutar, grupo);
	}

	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo) {
		cx = conexion;
		new Thread(new ImportacionUY01(claseAejecutar, metodoAejecutar, grupo)).start();
	}

	String archivo() {
		return ModeloDeDatos.impUY01_path;
	}

	boolean borrar() {
		return false;
	}

	String[] campos(String linea) {
		// Lines of 76 characters or fewer, or of 145 or more, are skipped. This bound also keeps
		// the substrings below inside the line.
		if (linea == null || linea.length() <= 76 || linea.length() >= 145) return null;
		// An empty line yields the blank field array, and only the positions below are filled in.
		String[] d = obtenerTextoHastaCaracterCH01("", '|', 0);
		d[0] = linea.substring(2, 8).trim();
		d[1] = d[0];
		d[2] = "PLU " + d[0];
		// Type "00" becomes "1", which importarPLU maps to "P". Any other code becomes "0" and
		// maps to "N".
		d[3] = linea.substring(8, 10).trim().equals("00") ? "1" : "0";
		d[4] = linea.substring(10, 16).trim();
		d[43] = linea.substring(31, 35).trim();
		// Date codes "00" and "03" give "1", so the packing date is printed. Any other code gives
		// "", which importarPLU turns into imprimirEnv 0.
		d[19] = linea.substring(35, 37).trim().equals("00") || linea.substring(35, 37).trim().equals("03") ? "1" : "";
		d[5] = linea.substring(37, 41).trim();
		d[7] = linea.substring(64, 67).trim();
		return d;
	}

	String etiqueta(String[] d, boolean tabla) {
		return ModeloDeDatos.impUY01_etiqueta;
	}
}
