/*
 * Opens the embedded database on the first getConexion call and keeps that single connection for
 * every later caller. On that first opening it checks for table ENTIDADES and, when it is missing,
 * runs the creation script on the same connection before returning it.
 */
package Logica;

import Comunicaciones.ComConexion;
import Utilidades.UtlGeneral;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Holds the program's one database connection. The database is an embedded HSQLDB file under
 * PATH_SISTEMA/Datos/db (or the JDBC URL in -DlormeRix.db); an empty database is created from
 * PATH_SISTEMA/Datos/lormeRix.sql.
 */
public class Esperanto {

    /**
     * crearBaseDeDatos reads this field, so it is assigned before the table check runs.
     */
    private static ComConexion cx;

    /**
     * synchronized so two threads calling at the same time cannot both open a connection.
     */
    public static synchronized ComConexion getConexion() {
        if (cx == null) {
            String url = System.getProperty("lormeRix.db", "jdbc:hsqldb:file:" + UtlGeneral.PATH_SISTEMA
                    + "/Datos/db/lormeRix;hsqldb.write_delay=false;shutdown=true");
            try {
                // sql.syntax_mys=true turns on HSQLDB's MySQL syntax mode for every statement, the
                // script included.
                cx = new ComConexion(url + ";sql.syntax_mys=true");
                // The name is upper case because HSQLDB stores unquoted names that way.
                try (ResultSet r = cx.getConnection().getMetaData().getTables(null, null, "ENTIDADES", null)) {
                    if (!r.next()) {
                        crearBaseDeDatos();
                    }
                }
            } catch (Exception e) {
                // Any failure, the script's included, becomes an unchecked exception carrying the
                // URL.
                throw new IllegalStateException("No se pudo abrir la base de datos " + url, e);
            }
        }
        return cx;
    }

    /** Runs the script, one statement per ';' at the end of a line. */
    static void crearBaseDeDatos() throws Exception {
        String script = new String(Files.readAllBytes(Paths.get(UtlGeneral.PATH_SISTEMA, "Datos", "lormeRix.sql")),
                StandardCharsets.UTF_8);
        try (Statement st = cx.getConnection().createStatement()) {
            // Splits on a ';' that ends a line, allowing blanks and a CR before the newline; a ';'
            // in the middle of a line stays inside the statement.
            for (String sql : script.split(";\\s*\\r?\\n")) {
                // Removes whole lines starting with --, then a final ';' the split did not take,
                // as on a last line with no newline after it.
                String sentencia = sql.replaceAll("(?m)^\\s*--.*$", "").trim().replaceAll(";$", "");
                if (!sentencia.isEmpty()) {
                    st.execute(sentencia);
                }
            }
        }
    }
}
