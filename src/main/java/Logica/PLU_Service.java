package Logica;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Look-ups on table PLUs by PLU number. A PLU that does not exist, or an empty column, gives "".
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
     * (the order of the PLU entity, Idiomas.CAMPO_ENTIDAD[9]).
     */
    public static List<Object[]> obtenerPLUs() {
        List<Object[]> plus = new ArrayList<>();
        for (String[] f : Esperanto.getConexion().obtenerFilas("SELECT * FROM PLUs ORDER BY nroPLU")) {
            plus.add(Arrays.stream(f).map(v -> v == null ? "" : v.trim()).toArray());
        }
        return plus;
    }

    private static String obtenerColumna(String columna, int nroPLU) {
        for (String[] f : Esperanto.getConexion().obtenerFilas("SELECT " + columna + " FROM PLUs WHERE nroPLU = ?", nroPLU)) {
            return f[0] == null ? "" : f[0].trim();
        }
        return "";
    }
}
