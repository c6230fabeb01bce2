package Logica;

import Comunicaciones.ComConexion;
import lormeRix.ModeloDeDatos;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Exports of one day's statistics read from the scales (TotalesPLU, TotalesVendedor) to text
 * files in the export folder of the settings, ModeloDeDatos.expASCII_path.
 */
public class Estadisticas {

    /** Unit of a PLU: weighed (P, R) by kilogram, the others by unit. */
    static final String UNIDAD = "CASE WHEN P.tpoPLU IN ('P', 'R') THEN 'kg' ELSE 'u' END";

    /** PLU totals of all the scales for the day (yyyy-MM-dd), to TotalesPLU_<fecha>.txt. */
    public static void exportarTotalesPLU(String fecha) {
        exportar("TotalesPLU_" + fecha, "SELECT T.nroPLU, P.codPLU, P.tpoPLU, " + UNIDAD + " AS unidad, P.nomPLU, "
                + "SUM(T.totPesoUni + T.totPesoUniPre) AS total, SUM(T.totImporte + T.totImportePre) AS importe "
                + "FROM TotalesPLU T LEFT JOIN PLUs P ON T.nroPLU = P.nroPLU WHERE T.fecha = ? "
                + "GROUP BY T.nroPLU, P.codPLU, P.tpoPLU, P.nomPLU ORDER BY T.nroPLU", fecha);
    }

    /** Salesman totals of all the scales for the day, to TotalesVendedores_<fecha>.txt. */
    public static void exportarTotalesVendedores(String fecha) {
        exportar("TotalesVendedores_" + fecha, "SELECT T.codVendedor, V.nomVendedor, SUM(T.totImporte + T.totImportePre) AS importe, "
                + "SUM(T.cantOperaciones) AS cantidad FROM TotalesVendedor T LEFT JOIN Vendedores V ON T.codVendedor = V.codVendedor "
                + "WHERE T.fecha = ? GROUP BY T.codVendedor, V.nomVendedor ORDER BY T.codVendedor", fecha);
    }

    /**
     * Writes the rows of the query, every parameter of which is the day, to <carpeta>/<nombre>.txt:
     * a line of column names, then one line per row, the fields joined by expASCII_separador.
     * Without a folder in the settings nothing is written and the error is logged.
     */
    static void exportar(String nombre, String sql, String fecha) {
        if (ModeloDeDatos.expASCII_path.isEmpty()) {
            ModeloDeDatos.log.error("No hay carpeta de exportación configurada para " + nombre);
            return;
        }
        ComConexion cx = Esperanto.getConexion();
        String sep = ModeloDeDatos.expASCII_separador;
        List<String> lineas = new ArrayList<>();
        try (PreparedStatement ps = cx.getConnection().prepareStatement(sql)) {
            for (int i = 1; i <= ps.getParameterMetaData().getParameterCount(); i++) ps.setDate(i, Date.valueOf(fecha));
            try (ResultSet r = ps.executeQuery()) {
                int columnas = r.getMetaData().getColumnCount();
                String[] campos = new String[columnas];
                for (int c = 0; c < columnas; c++) campos[c] = r.getMetaData().getColumnLabel(c + 1);
                lineas.add(String.join(sep, campos));
                while (r.next()) {
                    for (int c = 0; c < columnas; c++) {
                        String valor = r.getString(c + 1);
                        campos[c] = valor == null ? "" : valor.trim();
                    }
                    lineas.add(String.join(sep, campos));
                }
            }
            Files.write(Paths.get(ModeloDeDatos.expASCII_path, nombre + ".txt"), lineas, StandardCharsets.UTF_8);
            ModeloDeDatos.log.info("Se exportó " + nombre + " (" + (lineas.size() - 1) + " registros)");
        } catch (SQLException ex) {
            cx.analizarExcepcion(ex, "Estadisticas.exportar(" + nombre + ")", false);
        } catch (IOException ex) {
            ModeloDeDatos.log.error("No se pudo escribir " + nombre, ex);
        }
    }
}
