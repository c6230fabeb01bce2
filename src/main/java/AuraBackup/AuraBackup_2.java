/*
 * Converts between the in-memory backup map and its text file. ExportarBackup flattens each
 * section into lines. ImportarBackupFile rebuilds the map by remembering the current section
 * header while it reads line by line. The configuration section is handled by reflection over the
 * declared fields of Configuracion, so those field names are the file's keys. Errors end either
 * method early: export returns an empty name, and import returns whatever sections were filled so
 * far.
 */
package AuraBackup;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * The Aura scale backup carried by USB: one plain UTF-8 text file, AuraBackup.txt, that
 * ExportarBackup writes and ImportarBackupFile reads back. Its layout, section by section:
 *   [CONF]  one line per setting of Configuracion, "name=value" (booleans true/false);
 *   [PLUS]  one line per PLU, by number: "memory;code;weighable 1/0;price;tare;validity;0;0;name";
 *   [TDRS]  line k is direct key k, from key 1 to the highest: the memory (PLU number) it calls,
 *           0 for a free key.
 * Both work on a map with "CONF" (1 -> Configuracion), "PLUS" (-> PLU) and "TDRS" (key -> TDR).
 * The import numbers the PLUs 1..n in file order; each PLU keeps its memory number.
 */
public class AuraBackup_2 {

	/**
	 * The fixed file name, joined to the folder on write; it is also what a successful export
	 * returns.
	 */
	public static final String ARCHIVO = "AuraBackup.txt";

	/* Escribe el backup en la carpeta; devuelve el nombre del archivo, "" si no se pudo escribir. */
	public static String ExportarBackup(String carpeta, HashMap<String, HashMap<Integer, Object>> info){
		List<String> lineas = new ArrayList<String>();
		try {
			Configuracion conf = (Configuracion) info.get("CONF").get(1);
			lineas.add("[CONF]");
			// Every declared field is written with its current value, numbers and booleans through
			// their text form.
			for(Field f : Configuracion.class.getDeclaredFields()) lineas.add(f.getName() + "=" + f.get(conf));
			lineas.add("[PLUS]");
			// Copying into a TreeMap writes the PLUs in ascending map-key order, whatever the
			// HashMap order was.
			for(Object o : new TreeMap<Integer, Object>(info.get("PLUS")).values()){
				PLU p = (PLU) o;
				lineas.add(p.numeroMemoria + ";" + p.codigo + ";" + (p.pesable ? 1 : 0) + ";" + p.precio + ";" + p.tara + ";"
						+ p.validez + ";" + p.dato1 + ";" + p.dato2 + ";" + p.nombre);
			}
			lineas.add("[TDRS]");
			HashMap<Integer, Object> tdrs = info.get("TDRS");
			// Keys missing from the map still get a line: with keys {1, 3} the section holds the
			// memory of key 1, then 0, then the memory of key 3. An empty map writes only the
			// header.
			int ultima = tdrs.isEmpty() ? 0 : Collections.max(tdrs.keySet());
			for(int k = 1; k <= ultima; k++) lineas.add(tdrs.containsKey(k) ? String.valueOf(((TDR) tdrs.get(k)).numeroMemoria) : "0");
			Files.write(new File(carpeta, ARCHIVO).toPath(), lineas, StandardCharsets.UTF_8);
			return ARCHIVO;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/*
	 * Lee un backup escrito por ExportarBackup. El segundo argumento no se usa. Si el archivo no se
	 * puede leer o no es un backup, "CONF" queda vacío.
	 */
	public static HashMap<String, HashMap<Integer, Object>> ImportarBackupFile(String archivo, String opcion){
		HashMap<String, HashMap<Integer, Object>> info = new HashMap<String, HashMap<Integer, Object>>();
		info.put("CONF", new HashMap<Integer, Object>());
		info.put("PLUS", new HashMap<Integer, Object>());
		info.put("TDRS", new HashMap<Integer, Object>());
		Configuracion conf = new Configuracion();
		String seccion = "";
		try {
			for(String linea : Files.readAllLines(Paths.get(archivo), StandardCharsets.UTF_8)){
				if(linea.startsWith("[")){
					// Drops the brackets, so "[PLUS]" selects PLUS.
					seccion = linea.substring(1, linea.length() - 1);
					continue;
				}
				HashMap<Integer, Object> datos = info.get(seccion);
				if(seccion.equals("CONF")){
					// Limit 2 keeps any further '=' inside the value.
					String[] par = linea.split("=", 2);
					// An unknown name throws NoSuchFieldException, which stops the whole import
					// with CONF still empty.
					Field f = Configuracion.class.getDeclaredField(par[0]);
					// A boolean becomes true only for the text true, in any case. Any field type
					// other than int, boolean or String fails here.
					f.set(conf, f.getType() == int.class ? Integer.valueOf(par[1]) : f.getType() == boolean.class ? (Object) Boolean.valueOf(par[1]) : par[1]);
				} else if(seccion.equals("PLUS")){
					// Limit 9 lets the name, the last column, contain ';'.
					String[] c = linea.split(";", 9);
					int[] n = new int[8];
					for(int i = 0; i < 8; i++) n[i] = Integer.parseInt(c[i]);
					// The map key is the file position, not the memory number. The columns are
					// reordered here to match the order of the PLU constructor.
					datos.put(datos.size() + 1, new PLU(n[0], c[8], n[1], n[2] == 1, n[3], n[4], n[5], n[6], n[7]));
				} else {
					// Keys are renumbered from 1 in file order. This matches the export, which
					// writes every key up to the highest, so a free key comes back as a TDR of 0
					// rather than as a missing entry.
					datos.put(datos.size() + 1, new TDR(Integer.parseInt(linea)));
				}
			}
			// Reached only when every line parsed, so a present CONF entry marks a complete read.
			info.get("CONF").put(1, conf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
}
