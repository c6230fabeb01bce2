/*
 * Every query path runs through consultar, which turns results into String cells behind a
 * placeholder row 0; each public query method then trims or reshapes that list into its own return
 * convention. Updates go either through ejecutar as raw SQL text, or through PreparedStatements
 * with bound parameters (obtenerFilas, ejecutarSql, insertarModificar). Every SQLException is
 * logged by analizarExcepcion and turned into a fallback value instead of being thrown, so callers
 * see empty results or -1. All calls share one Connection.
 */
package Comunicaciones;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import lormeRix.ModeloDeDatos;

/**
 * The one JDBC wrapper of the program. Conventions its callers rely on:
 * cells come back as Strings (booleans as "true"/"false"); obtenerFilasQuery ends its rows with a
 * null row; obtenerFilaQuery never returns null (no row gives an array of nulls);
 * obtenerColumnaQuery is never shorter than 1; insertarSql returns 0 on success. Only
 * ejecutarQuery replaces the public ResultSet rs, so the other methods can run inside a
 * while (cx.rs.next()) loop.
 */
public class ComConexion {

    /**
     * Scrollable and read-only, replaced only by ejecutarQuery; its Statement is kept in stRs.
     */
    public ResultSet rs;
    private final Connection con;
    private Statement stRs;

    public ComConexion(String url) throws SQLException {
        // DriverManager picks the JDBC driver from the URL.
        con = DriverManager.getConnection(url, "SA", "");
    }

    public Connection getConnection() {
        return con;
    }

    public void ejecutarQuery(String sql) {
        ejecutarQuery(sql, false);
    }

    public void ejecutarQuery(String sql, boolean debug) {
        try {
            // Closing the previous Statement also closes the previous rs, so a caller must be done
            // with it before the next ejecutarQuery.
            if (stRs != null) {
                stRs.close();
            }
            stRs = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = stRs.executeQuery(limpiar(sql, debug));
        } catch (SQLException ex) {
            // On failure the error is only logged and rs is not replaced.
            analizarExcepcion(ex, sql, false);
        }
    }

    public Object[][] obtenerFilasQuery(String sql, boolean debug) {
        List<Object[]> filas = consultar(sql, debug, Integer.MAX_VALUE);
        // Removes the placeholder and appends the null terminator: two result rows give {r1, r2,
        // null}, while no rows or an error give {null}.
        filas.remove(0);
        filas.add(null);
        return filas.toArray(new Object[0][]);
    }

    public Object[] obtenerFilaQuery(String sql, boolean debug) {
        List<Object[]> filas = consultar(sql, debug, 1);
        // With max 1 the list holds at most the placeholder and one row, so no row yields the
        // placeholder's nulls.
        return filas.size() > 1 ? filas.get(1) : filas.get(0);
    }

    public Object[] obtenerColumnaQuery(String sql, String tabla, boolean b1, boolean b2) {
        List<Object[]> filas = consultar(sql, false, Integer.MAX_VALUE);
        // Takes only the first column: three rows give length 3, and none give a length-1 array
        // holding null.
        Object[] columna = new Object[Math.max(1, filas.size() - 1)];
        for (int i = 1; i < filas.size(); i++) {
            columna[i - 1] = filas.get(i)[0];
        }
        return columna;
    }

    public String obtenerString(String sql) {
        List<Object[]> filas = consultar(sql, false, 1);
        // Returns "" for no row, a NULL cell or an error. Cells are already Strings from texto, so
        // the cast holds.
        if (filas.size() < 2 || filas.get(1)[0] == null) {
            return "";
        }
        return (String) filas.get(1)[0];
    }

    public int obtenerCantRegistros(String tabla) {
        return entero(obtenerString("SELECT COUNT(*) FROM " + tabla));
    }

    public int obtenerUltimoNro(String campo, String tabla, boolean debug) {
        return obtenerUltimoNro(campo, tabla, "", debug);
    }

    public int obtenerUltimoNro(String campo, String tabla, String where, boolean debug) {
        // where is appended as given, so it must carry its own WHERE keyword. MAX over no rows is
        // NULL, which is read as "" and returned as 0.
        return entero(obtenerString("SELECT MAX(" + campo + ") FROM " + tabla + " " + where));
    }

    /** The rows of a query as text (getString), its parameters bound in order; none after an error. */
    public List<String[]> obtenerFilas(String sql, Object... valores) {
        List<String[]> filas = new ArrayList<>();
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                // JDBC parameters are numbered from 1.
                ps.setObject(i + 1, valores[i]);
            }
            try (ResultSet r = ps.executeQuery()) {
                int n = r.getMetaData().getColumnCount();
                while (r.next()) {
                    String[] f = new String[n];
                    for (int c = 0; c < n; c++) {
                        // getString gives the driver's text form, unlike consultar, which writes
                        // BigDecimal values in plain notation.
                        f[c] = r.getString(c + 1);
                    }
                    filas.add(f);
                }
            }
        } catch (SQLException ex) {
            analizarExcepcion(ex, sql, false);
        }
        // Rows read before an error are still returned.
        return filas;
    }

    /** Runs an INSERT, UPDATE or DELETE with its parameters bound in order. */
    public void ejecutarSql(String sql, Object... valores) {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.executeUpdate();
        } catch (SQLException ex) {
            analizarExcepcion(ex, sql, false);
        }
    }

    public boolean validarExistencia(String sql, boolean debug) {
        // True when the query returns at least one row, whatever its values.
        return consultar(sql, debug, 1).size() > 1;
    }

    public boolean validarExistenciaContador(String sql, boolean debug) {
        return validarExistencia(sql, debug);
    }

    public int insertarSql(String sql, boolean debug) {
        // 0 on success, -1 after a logged error.
        return ejecutar(sql, debug);
    }

    public int eliminarSql(String sql) {
        return ejecutar(sql, false);
    }

    public int eliminarSql(String sql, boolean debug) {
        return ejecutar(sql, debug);
    }

    public int modificar(String sql) {
        return ejecutar(sql, false);
    }

    public int modificar(String sql, boolean debug) {
        return ejecutar(sql, debug);
    }

    /**
     * Updates the row of tabla that matches clave, or inserts it. clave holds the key columns
     * either as parallel rows {names, types, connectors, values, spare} ending each row with null,
     * or as groups of four one-cell rows (name, type, connector, value) ended by an empty row.
     * datos = {names, types, values, spare}, each ending with null.
     */
    public int insertarModificar(String tabla, String[][] clave, String[][] datos, boolean debug) {
        List<String[]> claves = new ArrayList<>();
        // Picks the layout. The grouped form has more than five rows, with the second group's name
        // in row 4; the parallel form has its spare row at index 4. For example, two grouped keys
        // give eight rows, and clave[4][0] is the second key's name.
        if (clave.length > 5 && clave[4][0] != null) {
            for (int g = 0; g + 3 < clave.length && clave[g][0] != null; g += 4) {
                // Keeps the name, type and value. The connector cell is not read, and every key
                // joins with AND.
                claves.add(new String[]{clave[g][0], clave[g + 1][0], clave[g + 3][0]});
            }
        } else {
            for (int k = 0; k < clave[0].length && clave[0][k] != null; k++) {
                claves.add(new String[]{clave[0][k], clave[1][k], clave[3][k]});
            }
        }
        List<String[]> campos = new ArrayList<>();
        for (int k = 0; k < datos[0].length && datos[0][k] != null; k++) {
            // Values come from row 2 of datos; row 3 is not read.
            campos.add(new String[]{datos[0][k], datos[1][k], datos[2][k]});
        }
        StringBuilder where = new StringBuilder();
        for (String[] c : claves) {
            where.append(where.length() == 0 ? " WHERE " : " AND ").append(c[0]).append(" = ?");
        }
        try {
            boolean existe;
            // The count decides between UPDATE and INSERT, with the key values bound in order.
            try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM " + tabla + where)) {
                asignar(ps, 1, claves);
                try (ResultSet r = ps.executeQuery()) {
                    existe = r.next() && r.getInt(1) > 0;
                }
            }
            StringBuilder sql = new StringBuilder();
            if (existe) {
                sql.append("UPDATE ").append(tabla).append(" SET ");
                for (int i = 0; i < campos.size(); i++) {
                    sql.append(i > 0 ? ", " : "").append(campos.get(i)[0]).append(" = ?");
                }
                sql.append(where);
            } else {
                // The INSERT lists only the datos columns, so key columns reach a new row only if
                // datos names them too.
                sql.append("INSERT INTO ").append(tabla).append(" (");
                for (int i = 0; i < campos.size(); i++) {
                    sql.append(i > 0 ? ", " : "").append(campos.get(i)[0]);
                }
                // One marker per field: three fields give "?, ?, ?".
                sql.append(") VALUES (").append("?, ".repeat(campos.size() - 1)).append("?)");
            }
            try (PreparedStatement ps = con.prepareStatement(sql.toString())) {
                // SET values are bound first and asignar returns the next index, so with three
                // fields and two keys the WHERE keys take parameters 4 and 5.
                int n = asignar(ps, 1, campos);
                if (existe) {
                    asignar(ps, n, claves);
                }
                if (debug) {
                    ModeloDeDatos.log.info(sql.toString());
                }
                ps.executeUpdate();
            }
            return 0;
        } catch (SQLException ex) {
            analizarExcepcion(ex, "insertarModificar(" + tabla + ")", false);
            return -1;
        }
    }

    public void analizarExcepcion(SQLException ex, String origen, boolean mostrar) {
        // The stack trace is attached only when ModeloDeDatos.consola is on; otherwise only the
        // message is logged.
        ModeloDeDatos.log.error("Error SQL en " + origen + ": " + ex.getMessage(), ModeloDeDatos.consola ? ex : null);
    }

    private int asignar(PreparedStatement ps, int desde, List<String[]> valores) throws SQLException {
        for (String[] v : valores) {
            // Each value is converted by its type tag before binding, and the index advances once
            // per value.
            ps.setObject(desde++, convertir(v[1], v[2]));
        }
        return desde;
    }

    private static Object convertir(String tipo, String valor) {
        String v = valor == null ? null : valor.trim();
        // A null value binds SQL NULL; a null type binds the value untouched.
        if (v == null || tipo == null) {
            return valor;
        }
        switch (tipo) {
            case "INT":
                // Commas count as decimal points and the fraction is cut off, so "12,7" binds 12;
                // a blank value binds NULL.
                return v.isEmpty() ? null : new BigDecimal(v.replace(',', '.')).longValue();
            case "DEC":
                // "3,50" binds 3.50, keeping its scale.
                return v.isEmpty() ? null : new BigDecimal(v.replace(',', '.'));
            case "BOO":
                // Binds the text "true" or "false". After lowercasing, "Sí" and "S" count as true;
                // anything else, blank included, counts as false.
                return String.valueOf(v.toLowerCase().matches("true|s|si|sí|y|yes|1|t"));
            default:
                // Unknown tags pass the original, untrimmed text.
                return valor;
        }
    }

    private int ejecutar(String sql, boolean debug) {
        try (Statement st = con.createStatement()) {
            st.executeUpdate(limpiar(sql, debug));
            return 0;
        } catch (SQLException ex) {
            analizarExcepcion(ex, sql, false);
            return -1;
        }
    }

    /** Row 0 holds an array of nulls as wide as the select list; the rows follow it. */
    private List<Object[]> consultar(String sql, boolean debug, int max) {
        List<Object[]> filas = new ArrayList<>();
        // Both the Statement and the ResultSet close on exit, so the cells are copied out here.
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(limpiar(sql, debug))) {
            ResultSetMetaData md = r.getMetaData();
            int n = md.getColumnCount();
            // Placeholder row 0, as wide as the select list.
            filas.add(new Object[n]);
            // filas.size() counts the placeholder, and the size test runs before next(), so max 1
            // reads exactly one row and moves the cursor no further.
            while (filas.size() <= max && r.next()) {
                Object[] fila = new Object[n];
                for (int i = 0; i < n; i++) {
                    fila[i] = texto(r.getObject(i + 1));
                }
                filas.add(fila);
            }
        } catch (SQLException ex) {
            analizarExcepcion(ex, sql, false);
            if (filas.isEmpty()) {
                // When the query failed before the placeholder was added, a one-cell placeholder
                // keeps get(0) valid. Rows read before a mid-read error are kept.
                filas.add(new Object[1]);
            }
        }
        return filas;
    }

    private static String texto(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof BigDecimal) {
            // Plain notation avoids exponents, so 1E+3 becomes "1000".
            return ((BigDecimal) o).toPlainString();
        }
        return o.toString();
    }

    private static String limpiar(String sql, boolean debug) {
        if (debug) {
            ModeloDeDatos.log.info(sql);
        }
        // Trims first so trailing semicolons are found even when spaces follow them: "SELECT 1;; "
        // becomes "SELECT 1".
        return sql.trim().replaceAll(";+$", "");
    }

    private static int entero(String s) {
        try {
            // intValue truncates, so "7.9" gives 7; blank or non-numeric text gives 0.
            return new BigDecimal(s.trim()).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
