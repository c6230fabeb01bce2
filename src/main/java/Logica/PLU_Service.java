/*
 * Reads table PLUs through Esperanto's shared connection, whose obtenerFilas returns rows as
 * String arrays. The single look-ups go through one helper that selects one column for a PLU
 * number; the full list cleans every cell so callers never get null.
 */
package Logica;

import lormeRix.ModeloDeDatos;

import java.util.ArrayList;
import java.util.List;

/**
 * Look-ups on table PLUs by PLU number (a PLU that does not exist, or an empty column, gives ""),
 * and the list of every PLU.
 */
public class PLU_Service {

    /** Code (codPLU) of the PLU. */
    public static String obtenerCodigo(int nroPLU) {
        return obtenerColumna("codPLU", nroPLU);
    }

    /** Department (codSeccion) of the PLU. */
    public static String obtenerDepartamento(int nroPLU) {
        return obtenerColumna("codSeccion", nroPLU);
    }

    /**
     * Every PLU, by number: one row per PLU with the String values of its columns, in table order
     * (the order of the PLU entity, Idiomas.CAMPO_ENTIDAD[9]). An empty column gives "0" where the
     * exports read a number (the numeric fields and codPLU), "" elsewhere.
     */
    public static List<Object[]> obtenerPLUs() {
        List<Object[]> plus = new ArrayList<>();
        // Index 9 is the PLU entity's model; its column order must match the table order of SELECT
        // * for the types to line up.
        String[][] campos = ModeloDeDatos.ModeloDatos[9];
        for (String[] f : Esperanto.getConexion().obtenerFilas("SELECT * FROM PLUs ORDER BY nroPLU")) {
            for (int c = 0; c < f.length; c++) {
                // Columns past the end of the model count as text.
                boolean numero = c < campos.length && (campos[c][1].equals(ModeloDeDatos.T_INT) || campos[c][1].equals(ModeloDeDatos.T_DEC)
                        || campos[c][0].equals("codPLU"));
                // Present values are trimmed; a null becomes "0" in a T_DEC column and "" in a
                // text column.
                f[c] = f[c] != null ? f[c].trim() : numero ? "0" : "";
            }
            plus.add(f);
        }
        return plus;
    }

    private static String obtenerColumna(String columna, int nroPLU) {
        // The number is bound as a parameter; columna only ever comes from the two callers above.
        for (String[] f : Esperanto.getConexion().obtenerFilas("SELECT " + columna + " FROM PLUs WHERE nroPLU = ?", nroPLU)) {
            // Only the first row is read; no row at all falls through to "".
            return f[0] == null ? "" : f[0].trim();
        }
        return "";
    }
}
