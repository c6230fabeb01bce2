/*
 * Adapts the comma-separated PLU and text files to the CH02 import. The text file is read once
 * into a map keyed by PLU number. Each PLU line is then copied into the generic field array, with
 * its text as the recipe. The delete flag comes from the caller instead of the configuration.
 */
package lormeRix;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;

import java.util.HashMap;
import java.util.Map;

/**
 * Importa los archivos de Cencosud Colombia, separados por comas y con la linea 0 de cabecera.
 * .plu: nroPLU,codPLU,nombre,tipo,precio en centavos,vencimiento,depto; tipo 1 pesable 1,
 * 2 pesable 2, 0 no pesable, y cada tipo lleva su etiqueta configurada. .et: nroPLU,texto; el
 * texto (ingredientes) es la receta del PLU.
 */
public class ImportadorCencoColombia extends ImportacionCH02 {

	private final boolean borrar;
	/**
	 * Texts by PLU number, loaded on the first campos call of each instance.
	 */
	private Map<Long, String> textos = null;

	ImportadorCencoColombia(String claseAejecutar, String metodoAejecutar, String grupo, boolean borrar) {
		super(claseAejecutar, metodoAejecutar, grupo);
		this.borrar = borrar;
	}

	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo, boolean borrar) {
		cx = conexion;
		new Thread(new ImportadorCencoColombia(claseAejecutar, metodoAejecutar, grupo, borrar)).start();
	}

	String archivo() {
		return ModeloDeDatos.impCenco_PLU;
	}

	boolean borrar() {
		return borrar;
	}

	String[] campos(String linea) {
		if (textos == null) {
			textos = new HashMap<>();
			int cantLineas = ComArchivo.contarLineasArchivo(ModeloDeDatos.impCenco_ET, 1, 0) - 1;
			for (int i = 1; i <= cantLineas; i++) {
				// Split at the first comma only, so the text may contain commas. Lines without a
				// comma are skipped. The key is parsed as a number, so "0042" and "42" match.
				String[] et = ComArchivo.leerArchivo(ModeloDeDatos.impCenco_ET, i, i).split(",", 2);
				if (et.length == 2) textos.put(Long.parseLong(et[0].trim()), et[1].trim());
			}
		}
		String[] c = linea.split(",");
		String[] d = obtenerTextoHastaCaracterCH01("", '|', 0);
		d[0] = c[0];
		d[1] = c[1];
		d[2] = c[2];
		d[3] = c[3].trim();
		d[4] = c[4];
		d[5] = c[5];
		d[7] = c[6];
		// The whole text goes to field 8; importarPLU uses it only when it has at least two
		// characters.
		d[8] = textos.getOrDefault(Long.parseLong(c[0].trim()), "");
		return d;
	}

	String etiqueta(String[] d, boolean tabla) {
		// Type "0" gets the non-weighed label, "2" the second weighed label, and any other value,
		// "1" included, the first.
		if (d[3].equals("0")) return ModeloDeDatos.impCenco_etiqueta_n;
		return d[3].equals("2") ? ModeloDeDatos.impCenco_etiqueta_p_2 : ModeloDeDatos.impCenco_etiqueta_p_1;
	}
}
