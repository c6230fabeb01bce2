/*
 * Imports records into several tables (PLUs, free texts, sections, fixed texts, tables and rows),
 * writing a row and generating a change record only when NovedadesHelper finds it differs from the
 * stored row on the chosen fields. When deletion handling is on, each upsert also records the key
 * it touched in one of the shared id lists. A later call to generarNovedadesBorradoAll turns those
 * lists into NOT IN queries, then emits a deletion change and removes every row whose key was not
 * touched. All upserts must therefore run before the deletion pass, on the same instance.
 */
package lormeRix;

import Comunicaciones.ComConexion;

import java.util.ArrayList;
import java.util.List;

public class NovedadesHandler {
    private ComConexion cx = null;
    private boolean debug = false;
    private boolean handlesDeletion = false;
    /**
     * Keys seen during upserts, one list per table; they are only filled when handlesDeletion is
     * true, and the deletion passes keep every row listed here. Free-text and row keys are
     * composite, so those lists hold two-element arrays.
     */
    private List<Integer> idsPlus;
    private List<Object[]> idsTextosLibres;
    private List<Integer> idsSecciones;
	private List<Integer> idsTextosFijos;
	private List<Integer> idsTN;
	private List<Object[]> idsFilas;

    public NovedadesHandler(ComConexion comconx, boolean isDebug, boolean handlesDeletion) {
        idsPlus = new ArrayList<>();
        idsTextosLibres = new ArrayList<>();
        idsSecciones = new ArrayList<>();
		idsTextosFijos = new ArrayList<>();
		idsTN = new ArrayList<>();
		idsFilas = new ArrayList<>();
        this.cx = comconx;
        this.debug = isDebug;
        this.handlesDeletion = handlesDeletion;
        // Fixed-text codes 1–26 and 101–151 (77 ids) are pre-seeded, so the fixed-text deletion
        // pass always keeps them even if no upsert mentions them.
        for (int i = 1; i <= 26;i++) {
			idsTextosFijos.add(i);
		}
		for (int i = 101; i <= 151;i++) {
			idsTextosFijos.add(i);
		}
    }
    /**
     * Reads the stored PLU, compares it against row 2 of datos on indexFields, and only on a
     * difference or a missing row writes it and emits a change with entity index 9, the same index
     * given to the helper.
     */
    public void handleUpsertWithNovedadPLU(List<Integer> indexFields, String[][] datos, String nroPlu) {
        if (handlesDeletion) idsPlus.add(Integer.valueOf(nroPlu));
        var novHelper = new NovedadesHelper(9, indexFields);
        var pluExistente = cx.obtenerFilaQuery("SELECT * FROM PLUs WHERE nroPLU = " + entero(nroPlu) + ";", false);
        var esNovedad = true;
        // The lookup's first element being null is how a missing row shows up; a missing PLU skips
        // the comparison and counts as a change.
        if (pluExistente[0] != null) {
            esNovedad = novHelper.esNovedad(pluExistente, datos[2]);
        }
        if (esNovedad) {
            // Key descriptor for insertarModificar: row 0 is the column name, row 1 its type, row
            // 3 the key value.
            var clave = new String[][] {{"nroPLU", null}, {"INT", null}, {"", null}, {nroPlu, null}, {null, null}};
            cx.insertarModificar("PLUs", clave, datos, debug);
            var cod = new String[] {nroPlu, "0", "0"};
            ModeloDeDatos.generarNovedad(cx, 10, 9, cod, "", debug);
        } else {
            if (debug) {
                System.out.print("No existen cambios para el PLU con NRO: " + nroPlu);
            }
        }
    }

    /**
     * Only field index 2 of the free-text line is compared. A stored row whose first element is
     * blank after trimming is also treated as absent, so it is written again.
     */
    public void handleUpsertWithNovedadTextoLibre(String[] datos, String codTxtLibre, int nroRenglon) {
        var codigoTxtLibre = entero(codTxtLibre);
        if (handlesDeletion) idsTextosLibres.add(new Object[] {codigoTxtLibre, nroRenglon});
        var indicesAVerificarNovedad = new ArrayList<Integer>();
        indicesAVerificarNovedad.add(2);
        var novHelper = new NovedadesHelper(5, indicesAVerificarNovedad);
        var textoLibreExistente = cx.obtenerFilaQuery("SELECT * FROM TEXTOsLIBREs WHERE CODTXTLIBRE = " + codigoTxtLibre + " AND NRORENGLON = " + nroRenglon + ";", false);
        var esNovedad = true;
        if (textoLibreExistente[0] != null && !String.valueOf(textoLibreExistente[0]).trim().equals("")) {
            esNovedad = novHelper.esNovedad(textoLibreExistente, datos);
        }
        if (esNovedad) {
            ModeloDeDatos.agregarRegistro(Ventana.frame, cx, Idiomas.IDIOMA, 5, datos, true, debug);
            var cod = new String[] {codTxtLibre, String.valueOf(nroRenglon), "0"};
            ModeloDeDatos.generarNovedad(cx, 10, 5, cod, "", debug);
        } else {
            if (debug) {
                System.out.print("No existen cambios para el PLU con NRO: " + codTxtLibre);
            }
        }
    }

    /**
     * Returns true when no section with this code existed before the call, whether or not anything
     * was written.
     */
    public boolean handleUpsertWithNovedadSeccion(List<Integer> indexFields, String[][] datos, String nroSeccion) {
        if (handlesDeletion) idsSecciones.add(Integer.valueOf(nroSeccion));
		var novHelper = new NovedadesHelper(0, indexFields);
		var seccionExistente = cx.obtenerFilaQuery("SELECT * FROM SECCIONES WHERE CODSECCION = " + entero(nroSeccion) + ";", false);
        var esNueva = seccionExistente[0] == null;
        var esNovedad = true;
        if (seccionExistente[0] != null) {
            esNovedad = novHelper.esNovedad(seccionExistente, datos[2]);
        }
        if (esNovedad) {
            var clave = new String[][] {{"codSeccion", null},{"INT", null},{"", null},{nroSeccion, null},{null, null}};
            cx.insertarModificar("Secciones", clave, datos, debug);
            var cod = new String[] {nroSeccion, "0", "0"};
            ModeloDeDatos.generarNovedad(cx, 10, 0, cod, "", debug);
        } else {
            if (debug) {
                System.out.print("No existen cambios para la seccion con NRO: " + nroSeccion);
            }
        }
        return esNueva;
    }

	/**
	 * The fixed-text code is taken from datos[2][0]; only field index 1 is compared, and unchanged
	 * texts are skipped silently.
	 */
	public void handleUpsertWithNovedadSimpleTextoFijo(String[][] clave, String[][] datos) {
		if(handlesDeletion) idsTextosFijos.add(Integer.valueOf(datos[2][0]));
		var indicesAVerificarNovedad = new ArrayList<Integer>();
		indicesAVerificarNovedad.add(1);
		var novHelper = new NovedadesHelper(23, indicesAVerificarNovedad);
		var textoFijoExistente = cx.obtenerFilaQuery("SELECT * FROM TEXTOSFIJOS WHERE CODTEXTO = " + entero(datos[2][0]) + ";", false);
		var esNovedad = true;
		if (textoFijoExistente[0] != null) {
			esNovedad = novHelper.esNovedad(textoFijoExistente, datos[2]);
		}
		if (esNovedad) {
			cx.insertarModificar("TextosFijos", clave, datos, debug);
			var cod = new String[] {datos[2][0], "0", "0"};
			ModeloDeDatos.generarNovedad(cx, 10, 23, cod, "", debug);
		}
	}

	public void handleUpsertWithNovedadTN(List<Integer> indexFields, String[][] clave, String[][] datos, String codTabla) {
		if (handlesDeletion) idsTN.add(Integer.valueOf(codTabla));
		var novHelper = new NovedadesHelper(24, indexFields);
		var tablaExistente = cx.obtenerFilaQuery("SELECT * FROM TABLAS WHERE CODTABLA = " + entero(codTabla) + ";", false);
		var esNovedad = true;
		if (tablaExistente[0] != null) {
			esNovedad = novHelper.esNovedad(tablaExistente, datos[2]);
		}
		if (esNovedad) {
			cx.insertarModificar("Tablas", clave, datos, debug);
			var cod = new String[] {codTabla, "0", "0"};
			ModeloDeDatos.generarNovedad(cx, 10, 24, cod, "", debug);
		}
	}

	/**
	 * Row keys come from datosf[2][0] (table code) and datosf[2][1] (row number); the change
	 * record uses the caller's cod instead of one built here.
	 */
	public void handleUpsertWithNovedadFilas(List<Integer> indexFields, String[][] clavef, String[][] datosf, String[] cod) {
		if (handlesDeletion) idsFilas.add(new Object[] {datosf[2][0], datosf[2][1]});
		var novHelper = new NovedadesHelper(25, indexFields);
		var filaExistente = cx.obtenerFilaQuery("SELECT * FROM FILAS WHERE CODTABLA = " + entero(datosf[2][0]) + " AND " + " FILA = " + entero(datosf[2][1]) + ";", false);
		var esNovedad = true;
		if (filaExistente[0] != null) {
			esNovedad = novHelper.esNovedad(filaExistente, datosf[2]);
		}
		if (esNovedad) {
			cx.insertarModificar("Filas", clavef, datosf, debug);
			ModeloDeDatos.generarNovedad(cx, 10, 25, cod, "", debug);
		}
	}

    /**
     * Trims and parses as long, so a non-numeric key throws NumberFormatException before it
     * reaches the SQL text; " 42 " becomes 42.
     */
    private static long entero(String valor) {
        return Long.parseLong(valor.trim());
    }

    /**
     * borraPlu, borraTextosLibres, borraSecciones and borraTN each run their own deletion pass, in
     * that order.
     */
    public void generarNovedadesBorradoAll(boolean borraPlu, boolean borraTextosLibres, boolean borraSecciones, boolean borraTextosFijos, boolean borraTN) {
        if (borraPlu) generarNovedadesBajaPLUs();
        if (borraTextosLibres) generarNovedadesBajaTextosLibres();
        if (borraSecciones) generarNovedadesBajaSecciones();
		if (borraTN) generarNovedadesBajaTN();
    }

	/**
	 * Genera una consulta NOT IN para buscar elementos en una tabla que NO tienen ciertos IDs,
	 * es decir para buscar los elementos de una tabla que no están siendo actualizados en un upsert.
	 *
	 * @param idsSeleccionados Lista de IDs que se quieren excluir de la consulta.
	 * @param campoId          Nombre del campo ID en la base de datos.
	 * @param tabla            Nombre de la tabla a consultar.
	 * @return Una cadena con la consulta generada.
	 */
    public static String buildNotInQuery(List<Integer> idsSeleccionados, String campoId, String tabla) {
        // With no ids the query selects every row of the table, so the caller will delete all of
        // them.
        if (idsSeleccionados == null || idsSeleccionados.isEmpty()) {
            return "SELECT " + campoId + " FROM " + tabla;
        }

        StringBuilder query = new StringBuilder();
        query.append("SELECT ").append(campoId).append(" FROM ").append(tabla).append(" WHERE ").append(campoId).append(" NOT IN (");

        // Separator goes between ids only; [3, 7] yields "SELECT NROPLU FROM PLUs WHERE NROPLU NOT
        // IN (3, 7)".
        for (int i = 0; i < idsSeleccionados.size(); i++) {
            query.append(idsSeleccionados.get(i));
            if (i < idsSeleccionados.size() - 1) {
                query.append(", ");
            }
        }
        query.append(")");

        return query.toString();
    }

	/**
	 * Genera una consulta para buscar elementos en una tabla que NO están en una lista de IDs compuestos.
	 * es decir para buscar los elementos de una tabla que no están siendo actualizados en un upsert.
	 * <p>
	 * La consulta se construye con un WHERE (campo1, campo2) NOT IN ((v1c1, v1c2), (v2c1, v2c2), ...)
	 *
	 * @param tabla    Nombre de la tabla a consultar.
	 * @param campo1   Nombre del primer campo clave compuesta.
	 * @param campo2   Nombre del segundo campo clave compuesta.
	 * @param datos    Lista de arrays de objetos, cada uno con los valores [valorCampo1, valorCampo2] a excluir.
	 * @return Una cadena con la consulta generada.
	 */
	public static String buildNotInQueryCompuesta2(String tabla, String campo1, String campo2, List<Object[]> datos) {
		if (datos == null || datos.isEmpty()) {
			return "SELECT " + campo1 + ", " + campo2 + " FROM " + tabla;
		}
		StringBuilder query = new StringBuilder();
		query.append("SELECT ").append(campo1).append(", ").append(campo2);
		query.append(" FROM ").append(tabla);
		query.append(" WHERE (").append(campo1).append(", ").append(campo2).append(") NOT IN (");
		for (int i = 0; i < datos.size(); i++) {
			Object[] dato = datos.get(i);
			if (i > 0) {
				query.append(", ");
			}
			// Values are appended through their string form with no quotes, so they must be
			// numeric; [[4, 1], [7, 2]] yields "(4, 1), (7, 2)".
			query.append("(").append(dato[0]).append(", ").append(dato[1]).append(")");
		}
		// Ordering by the first field keeps all lines of one code together, which lets
		// generarNovedadesBajaTextosLibres emit one change per code.
		query.append(") ORDER BY ").append(campo1);
		return query.toString();
	}

    /**
     * For each PLU not touched by an upsert, emits the deletion change first and then deletes the
     * row; the cod array is reused and only cod[0] changes.
     */
    private void generarNovedadesBajaPLUs() {
        String queryNovedadesBajaPLUs = buildNotInQuery(idsPlus, "NROPLU", "PLUs");
        var plusABorrar = cx.obtenerFilasQuery(queryNovedadesBajaPLUs, false);
        var cod = new String[] {"0", "0", "0"};
        // A null result or a null first row is treated as nothing to delete.
        if (plusABorrar == null || plusABorrar[0] == null) return;
        for (int i = 0; i < plusABorrar.length; i++) {
            var nroPluObject = plusABorrar[i];
            if (nroPluObject == null || nroPluObject[0] == null) continue;
            cod[0] = String.valueOf(nroPluObject[0]);
            ModeloDeDatos.generarNovedad(cx, 0, 9, cod, "", debug);
            cx.eliminarSql("DELETE FROM PLUs WHERE NROPLU = " + cod[0]);
        }
    }

    private void generarNovedadesBajaTextosLibres() {
        // When the country is BR, every line of the three highest free-text codes (max, max-1,
        // max-2) is added to the keep list, so those lines survive the pass.
        if ("BR".equalsIgnoreCase(ModeloDeDatos.paisInicializado)) {
            var maxTxtLibre = ImpBRHelper.getCodigoMaxTxtLibre();
            var renglonesSistema = cx.obtenerFilasQuery("SELECT CODTXTLIBRE, NRORENGLON FROM TEXTOSLIBRES WHERE CODTXTLIBRE IN ("  + maxTxtLibre + ", " + (maxTxtLibre - 1) + ", " + (maxTxtLibre - 2) + ")", false);
            if (renglonesSistema != null && renglonesSistema[0] != null) {
                for (var i = 0; i < renglonesSistema.length; i++) {
                    var fila = renglonesSistema[i];
                    if (fila != null && fila[0] != null && fila[1] != null) {
                        idsTextosLibres.add(new Object[] {String.valueOf(fila[0]), fila[1]});
                    }
                }
            }
        }
        var queryNovedadesBajaTextosLibres = buildNotInQueryCompuesta2("TEXTOSLIBRES", "CODTXTLIBRE", "NRORENGLON", idsTextosLibres);
        var textosLibresABorrar = cx.obtenerFilasQuery(queryNovedadesBajaTextosLibres, false);
        var cod = new String[] {"0", "0", "0"};
        if (textosLibresABorrar == null || textosLibresABorrar[0] == null) return;
        // Tracks the previous code so ordered rows (4,1), (4,2), (7,1) delete three lines but emit
        // changes only for codes 4 and 7; here the delete runs before the change.
        var ultimoCodigoTexto = (String) null;
        for (var i = 0; i < textosLibresABorrar.length; i++) {
            var clavesTextosLibres = textosLibresABorrar[i];
            if (clavesTextosLibres != null && clavesTextosLibres[0] != null && clavesTextosLibres[1] != null) {
                var codTexto = String.valueOf(clavesTextosLibres[0]);
                cx.eliminarSql("DELETE FROM TEXTOSLIBRES WHERE CODTXTLIBRE = " + codTexto + " AND NRORENGLON = " + String.valueOf(clavesTextosLibres[1]));
                if (!codTexto.equals(ultimoCodigoTexto)) {
                    cod[0] = codTexto;
                    cod[1] = "0";
                    cod[2] = "0";
                    ModeloDeDatos.generarNovedad(cx, 0, 5, cod, "", debug);
                    ultimoCodigoTexto = codTexto;
                }
            }
        }
    }

    private void generarNovedadesBajaSecciones() {
		// Section 1 is always added to the keep list, so it is never deleted; calling again just
		// adds a duplicate, which NOT IN ignores.
		idsSecciones.add(Integer.valueOf(1));
        String queryNovedadesBajaSecciones = buildNotInQuery(idsSecciones, "CODSECCION", "SECCIONES");
        var seccionesABorrar = cx.obtenerFilasQuery(queryNovedadesBajaSecciones, false);
        var cod = new String[] {"0", "0", "0"};
        if (seccionesABorrar == null || seccionesABorrar[0] == null) return;

        for (var i = 0; i < seccionesABorrar.length; i++) {
            var codSeccionObject = seccionesABorrar[i];
            if (codSeccionObject == null || codSeccionObject[0] == null) continue;
            cod[0] = String.valueOf(codSeccionObject[0]);
            ModeloDeDatos.generarNovedad(cx, 0, 0, cod, "", debug);
            cx.eliminarSql("DELETE FROM SECCIONES WHERE CODSECCION = " + cod[0]);
        }
    }

	/**
	 * Keeps the pre-seeded fixed-text codes plus those upserted, emitting a change and deleting
	 * each other code.
	 */
	private void generarNovedadesBajaTextosFijos() {
		String queryNovedadesBajaTxtFijo = buildNotInQuery(idsTextosFijos, "CODTEXTO", "TEXTOSFIJOS");
		var txtFijosABorrar = cx.obtenerFilasQuery(queryNovedadesBajaTxtFijo, false);
		var cod = new String[] {"0", "0", "0"};
		if (txtFijosABorrar == null || txtFijosABorrar[0] == null) return;

		for (var i = 0; i < txtFijosABorrar.length; i++) {
			var codTxtFijoObject = txtFijosABorrar[i];
			if (codTxtFijoObject == null || codTxtFijoObject[0] == null) continue;
			cod[0] = String.valueOf(codTxtFijoObject[0]);
			ModeloDeDatos.generarNovedad(cx, 0, 23, cod, "", debug);
			cx.eliminarSql("DELETE FROM TEXTOSFIJOS WHERE CODTEXTO = " + cod[0]);
		}
	}

	/**
	 * Deletes every table code not upserted, emitting entity 24 changes before each delete.
	 */
	private void generarNovedadesBajaTN() {
		String queryNovedadesBajaTablas = buildNotInQuery(idsTN, "CODTABLA", "TABLAS");
		var tablasABorrar = cx.obtenerFilasQuery(queryNovedadesBajaTablas, false);
		var cod = new String[] {"0", "0", "0"};
		if (tablasABorrar == null || tablasABorrar[0] == null) return;

		for (var i = 0; i < tablasABorrar.length; i++) {
			var codTablaObject = tablasABorrar[i];
			if (codTablaObject == null || codTablaObject[0] == null) continue;
			cod[0] = String.valueOf(codTablaObject[0]);
			ModeloDeDatos.generarNovedad(cx, 0, 24, cod, "", debug);
			cx.eliminarSql("DELETE FROM TABLAS WHERE CODTABLA = " + cod[0]);
		}
	}
}
