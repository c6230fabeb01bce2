/*
 * Runs one import of a PLU text file on its own thread. run reads every line after the header and
 * turns it into the generic field array through campos. importarPLU then handles the recipe text,
 * the section check, the nutrition table and the image code, writes the PLUs row, and records a
 * novelty for every connected equipment. Subclasses change only the hooks archivo, borrar, campos,
 * etiqueta and respaldo, so the loop, progress bar, final callback and statistics dialog are
 * shared. The connection cx is a static inherited field, while the callback class, method and
 * group are kept per instance.
 */
package lormeRix;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;

import Interfaces.GuiBarraProceso;
import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;

import Utilidades.Fechas;
import Utilidades.LogiTegra;
import Utilidades.UtlGeneral;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Importa el archivo CH02: la linea generica separada por '|' de ImportacionCH03 (la linea 0 es la
 * cabecera). Campos: 0 nroPLU, 1 codPLU, 2 nombre, 3 tipo ("0" no pesable), 4 precio en centavos,
 * 5 vencimiento, 6 descripcion, 7 depto, 8-17 receta, 18 etiqueta, 19 imprime fecha (vacio = no),
 * 20 "S" con tabla nutricional, 21-41 valores de la tabla, 42 "A" etiqueta ALT, 43 tara,
 * 44 ids de las imagenes de octogonos. Sin etiqueta en el campo 18 se toma de la configuracion:
 * sin tabla la etiqueta o la ALT; con tabla TIN o TIN ALT, y sus variantes SIN OCT si el campo 44
 * esta vacio. Es tambien la base de CARR01, SGB_CL, Cenco, UY01 y COL, que cambian el archivo, la
 * lectura de la linea, la etiqueta, el borrado y el respaldo.
 */
public class ImportacionCH02 extends ImportacionCH03 {

	// Guardados por instancia: ImportacionCH03 y sus subclases comparten los campos estaticos.
	private final String claseFin, metodoFin, grupoFin;

	ImportacionCH02(String claseAejecutar, String metodoAejecutar, String grupo) {
		claseFin = claseAejecutar;
		metodoFin = metodoAejecutar;
		grupoFin = grupo;
	}

	/**
	 * cx is static and shared by every importer, so it is set before the thread starts. The last
	 * value set is the one that all running imports use.
	 */
	public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo) {
		cx = conexion;
		new Thread(new ImportacionCH02(claseAejecutar, metodoAejecutar, grupo)).start();
	}

	/**
	 * Hook: the path of the file to import. Each subclass returns its own configured path.
	 */
	String archivo() {
		return ModeloDeDatos.impCH02_path;
	}

	boolean borrar() {
		return ModeloDeDatos.impCH02_borrarDatos;
	}

	/** Los campos de la linea generica (45, nunca null), o null para saltear la linea. */
	String[] campos(String linea) {
		// Hook: splits the line at '|' starting at position 0. A subclass may return null to skip
		// a line.
		return obtenerTextoHastaCaracterCH01(linea, '|', 0);
	}

	/**
	 * Field 42 equal to "A", in any case, selects the ALT variant. For example, a table with field
	 * 44 "3" and field 42 "a" gives impCH02_etiqueta_TIN_ALT, while a table with a blank field 44
	 * gives one of the SINOCT labels.
	 */
	String etiqueta(String[] d, boolean tabla) {
		boolean alt = d[42].trim().equalsIgnoreCase("A");
		if (!tabla) return alt ? ModeloDeDatos.impCH02_etiqueta_2 : ModeloDeDatos.impCH02_etiqueta;
		if (d[44].trim().length() > 0) return alt ? ModeloDeDatos.impCH02_etiqueta_TIN_ALT : ModeloDeDatos.impCH02_etiqueta_TIN;
		return alt ? ModeloDeDatos.impCH02_etiqueta_TIN_ALT_SINOCT : ModeloDeDatos.impCH02_etiqueta_TIN_SINOCT;
	}

	/** Despues de importar (CH02 no tiene carpeta de backup en su dialogo). */
	void respaldo(String archivo) {
	}

	/**
	 * The copy is named after the minute it is made: "plus.txt" becomes
	 * "yyyy-MM-dd_HH-mm-backup-plus.txt" inside carpeta. Any failure is only written to the
	 * console and does not affect the import.
	 */
	static void copiarRespaldo(String archivo, String carpeta) {
		File destino = new File(carpeta, Fechas.obtenerFecha("yyyy-MM-dd_HH-mm") + "-backup-" + new File(archivo).getName());
		try {
			ComArchivo.copiarArchivo(new File(archivo), destino);
			UtlGeneral.escribirMensajeEnConsola("Archivo " + destino + " copiado satisfactoriamente", 0, 0, true);
		} catch (Exception e) {
			UtlGeneral.escribirMensajeEnConsola("El archivo " + destino + " no se pudo copiar!!!", 0, 0, true);
		}
	}

	void importarPLU(String[] d) throws java.sql.SQLException {
		// Parsing and printing drops leading zeros, so " 00042" becomes "42". A non-numeric value
		// throws, and run skips the line.
		String nro = String.valueOf(Long.parseLong(d[0].trim()));
		String codTxtLibre = "0";
		// The recipe fields are used only when field 8 has at least two characters.
		if (d[8].length() > 1) {
			String receta = "";
			for (int k = 8; k <= 17; k++) {
				// Fields 8 to 17 are joined as they are, skipping any that are exactly "."; for
				// example "Harina ", "." and "y sal" give "Harina y sal".
				if (!d[k].equals(".")) receta += d[k];
			}
			// Wrapped to the width of dscRenglon in the 4000LCD column of ModeloDatos (56 in the
			// default model), with at most TextosLibres.MAX_RENGLONES_TXT_LIBRES lines.
			String[] renglones = UtlGeneral.descomponerStringEnRenglones(receta.trim(), Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9]), TextosLibres.MAX_RENGLONES_TXT_LIBRES);
			codTxtLibre = addupdateRecete(renglones, verificarReceta(d));
		}
		// When Secciones has no row for field 7, addupdateSeccion is called with the line before
		// the PLU row is written.
		try (java.sql.PreparedStatement ps = cx.getConnection().prepareStatement("SELECT 1 FROM Secciones WHERE codSeccion = ?")) {
			ps.setLong(1, Long.parseLong(d[7].trim()));
			if (!ps.executeQuery().next()) addupdateSeccion(d);
		}
		// Only "S", in any case, in field 20 creates the nutrition table and the image. Otherwise
		// both codes stay "0".
		boolean tabla = d[20].trim().equalsIgnoreCase("S");
		String codTabla = tabla ? addupdateTabla(d, verificarTabla(d)) : "0";
		String codImagen = tabla ? construirImagenDesdeIds(d[44].trim()) : "0";
		// A label code in field 18 wins even untrimmed. Only an empty field falls back to the
		// etiqueta hook.
		String etiqueta = d[18].length() > 0 ? d[18] : etiqueta(d, tabla);

		// Key description for insertarModificar: the key column nroPLU, its type and the
		// normalized number.
		String[][] clave = {{"nroPLU", null}, {"INT", null}, {"", null}, {nro, null}, new String[2]};
		// Names, types and values follow the 38 PLUs columns of ModeloDatos in order, and each
		// array is closed by null. Type "0" maps to "N" and anything else to "P". The price is in
		// cents, so "1250" becomes "12.5". An empty tare or expiry becomes "0". Any non-empty
		// field 19, even a single space, sets imprimirEnv to "1".
		String[][] datos = {
				{"nroPLU", "codSeccion", "codFamilia", "nomPLU", "dscPLU", "codPLU", "tpoPLU", "valorFijo", "precio", "precioAlt", "precioAnterior",
					"impuesto1", "impuesto2", "taraPreempaque", "taraPublico", "codEtiqueta", "codReceta", "codNutricional", "vencimiento", "nroPLUasociado", "imprimirEnv", "codImagen",
					"dec1", "dec2", "dec3", "str1", "str2", "str3", "activo", "stock", "codIVA", "codImpInterno", "unico", "negativo", "abierto", "ptoRep", "ACTIVODS", "OFERTA", null},
				{"INT", "INT", "INT", "STRING", "STRING", "STRING", "STRING", "DEC", "DEC", "DEC", "DEC", "DEC", "DEC", "DEC", "DEC", "INT", "INT", "INT", "INT", "INT", "INT", "STRING",
					"DEC", "DEC", "DEC", "STRING", "STRING", "STRING", "BOO", "DEC", "INT", "INT", "BOO", "BOO", "BOO", "DEC", "BOO", "BOO", null},
				{nro, d[7].trim(), "0", d[2].trim(), d[6].trim(), d[1].trim(), d[3].trim().equals("0") ? "N" : "P", "0", String.valueOf(Double.parseDouble(d[4].trim()) / 100), "0", "0",
					"0", "0", "0", d[43].trim().length() > 0 ? d[43].trim() : "0", etiqueta, codTxtLibre, codTabla, d[5].trim().length() > 0 ? d[5].trim() : "0", "0", d[19].length() > 0 ? "1" : "0", codImagen,
					"0", "0", "0", "", "", "", "true", "0", "0", "0", "false", "false", "false", "0", "false", "false", null},
				new String[39]
		};
		cx.insertarModificar("PLUs", clave, datos, debug);
		// Tipo 10 on entity index 9 (PLUs) makes generarNovedad record this PLU for every
		// connected equipment.
		ModeloDeDatos.generarNovedad(cx, 10, 9, new String[] {nro, "0", "0"}, "", debug);
		cantPLUs1++;
	}

	public void run() {
		String archivo = archivo();
		// Without the file nothing is deleted or read; only the message below appears.
		boolean hayArchivo = ComArchivo.existeArchivo(archivo);
		LogiTegra.LOG("Se esta importando el archivo " + archivo + " (" + getClass().getSimpleName() + ").");

		if (hayArchivo) {
			// The existing data is deleted before any line is read, whenever the hook asks for it.
			if (borrar()) borarDatos();
			agregarTextosFijos();
			int cantLineas = ComArchivo.contarLineasArchivo(archivo, 1, 0) - 1;
			String[][] txtImp = {
					{"Leyendo archivo... este proceso puede llevar unos minutos", "Reading file... please wait", "Lendo arquivo... Este procedimento pode demorar alguns minutos"},
					{"Importando fila ", "Importing row ", "Importando linha "}
			};
			// The progress bar runs on its own thread at maximum priority while this thread does
			// the import.
			GuiBarraProceso barraImportacion = new GuiBarraProceso(Ventana.frame, Idiomas.IDIOMA);
			Thread hilo = new Thread(barraImportacion);
			hilo.setPriority(Thread.MAX_PRIORITY);
			hilo.start();
			double porcentaje = 0;
			barraImportacion.valorizaBarra((int) porcentaje, txtImp[0][Idiomas.IDIOMA]);

			for (int i = 1; i <= cantLineas; i++) {
				try {
					// Each line is read separately by its index. Any exception on that line, such
					// as a parse error or a missing field, only skips that line.
					String[] d = campos(ComArchivo.leerArchivo(archivo, i, i));
					if (d != null) importarPLU(d);
				} catch (Exception e) {
					// Una linea que no se puede leer se saltea, como en ImportacionCH03.
					e.printStackTrace();
				}
				// Each line adds 100 / cantLineas percent; with 4 lines the bar shows 25, 50, 75
				// and 100. The label shows i + 1.
				porcentaje = porcentaje + 100.0 / cantLineas;
				barraImportacion.valorizaBarra((int) porcentaje, txtImp[1][Idiomas.IDIOMA] + (i + 1) + "...");
			}
			barraImportacion.cerrar();
			// Hook that runs after all lines and before the callback or the statistics dialog.
			respaldo(archivo);
			ModeloDeDatos.log.info("Finalizo la importacion " + getClass().getSimpleName() + " con " + cantLineas + " lineas, " + cantDeptos1 + " departamentos, " + cantPLUs1 + " PLUs y " + cantRecetas1 + " recetas, habiendo optimizado " + cantRecOptimizadas1 + " recetas");
		}

		if (!hayArchivo) {
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, 0, "No existe un archivo para importar datos", null);
		} else if (claseFin.length() > 0 && metodoFin.length() > 0) {
			try {
				Method metodoInvocado = Class.forName(claseFin).getDeclaredMethod(metodoFin, String.class);
				metodoInvocado.invoke(String[].class, new Object[] {grupoFin});
			} catch (Exception e) {
				if (ModeloDeDatos.consola) e.printStackTrace();
			}
		} else {
			// Without a callback, the counters are shown in a dialog whose total adds PLUs,
			// recipes, optimized recipes and departments.
			String[][] TXT_ESTARISTICA = {
					{"Estadisticas de importacion", "Statistics of import", "Estatisticas de importacao"},
					{"Cantidad de PLUs importados", "PLUs imported", "Quantidade de PLUs importados"},
					{"Cantidad de recetas importadas", "Prescription imported", "Quantidade de receitas importadas"},
					{"Cantidad de recetas optimizadas", "Prescription optimized", "Quantidade de receitas otimizadas"},
					{"Cantidad de departamentos creados", "Department created", "Quantidade de departamentos criados"},
					{"Total", "Total", "Total"}
			};
			int[][] dimensionesGui = {{0}, {11, 0}, {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0}, {0}};
			String[][][] parObj = {
					null,
					{{"0", "0", "1", "3", "0", GuiGenerica.IMG_INFO, "32", "32", "false"}},
					{
						{"0", "0", "1", "1", "0", TXT_ESTARISTICA[1][Idiomas.IDIOMA]}, {"1", "0", "1", "1", "0", String.valueOf(cantPLUs1)},
						{"0", "3", "1", "1", "0", TXT_ESTARISTICA[2][Idiomas.IDIOMA]}, {"1", "3", "1", "1", "0", String.valueOf(cantRecetas1)},
						{"0", "4", "1", "1", "0", TXT_ESTARISTICA[3][Idiomas.IDIOMA]}, {"1", "4", "1", "1", "0", String.valueOf(cantRecOptimizadas1)},
						{"0", "5", "1", "1", "0", TXT_ESTARISTICA[4][Idiomas.IDIOMA]}, {"1", "5", "1", "1", "0", String.valueOf(cantDeptos1)},
						{"0", "6", "1", "1", "0", TXT_ESTARISTICA[5][Idiomas.IDIOMA], null, "BOLD", null}, {"1", "6", "1", "1", "0", String.valueOf(cantPLUs1 + cantRecetas1 + cantRecOptimizadas1 + cantDeptos1), null, "BOLD", null},
					},
					null
			};
			String[] opcGen = {TXT_ESTARISTICA[0][Idiomas.IDIOMA], String.valueOf(1), "0", "0", ""};
			new GuiGenerica(Ventana.frame, Idiomas.IDIOMA, dimensionesGui, parObj, null, null, opcGen, true);
		}
		// Set in every case, even when the file was missing.
		ModeloDeDatos.seHizoImportacion = true;
	}
}
