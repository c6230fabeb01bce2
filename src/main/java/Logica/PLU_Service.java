package Logica;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import Comunicaciones.ComConexion;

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

    private static String obtenerColumna(String columna, int nroPLU) {
        ComConexion cx = Esperanto.getConexion();
        try (PreparedStatement ps = cx.getConnection().prepareStatement("SELECT " + columna + " FROM PLUs WHERE nroPLU = ?")) {
            ps.setInt(1, nroPLU);
            try (ResultSet r = ps.executeQuery()) {
                String valor = r.next() ? r.getString(1) : null;
                return valor == null ? "" : valor.trim();
            }
        } catch (SQLException ex) {
            cx.analizarExcepcion(ex, "PLU_Service.obtenerColumna(" + columna + ")", false);
            return "";
        }
    }
}
