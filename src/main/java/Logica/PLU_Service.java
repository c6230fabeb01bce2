package Logica;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * Every PLU, by number: one row per PLU with the String values of its columns, in table order
     * (the order of the PLU entity, Idiomas.CAMPO_ENTIDAD[9]).
     */
    public static List<Object[]> obtenerPLUs() {
        List<Object[]> plus = new ArrayList<>();
        ComConexion cx = Esperanto.getConexion();
        try (PreparedStatement ps = cx.getConnection().prepareStatement("SELECT * FROM PLUs ORDER BY nroPLU");
                ResultSet r = ps.executeQuery()) {
            int cant = r.getMetaData().getColumnCount();
            while (r.next()) {
                Object[] plu = new Object[cant];
                for (int i = 0; i < cant; i++) {
                    String valor = r.getString(i + 1);
                    plu[i] = valor == null ? "" : valor.trim();
                }
                plus.add(plu);
            }
        } catch (SQLException ex) {
            cx.analizarExcepcion(ex, "PLU_Service.obtenerPLUs", false);
        }
        return plus;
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
