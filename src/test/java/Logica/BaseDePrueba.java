/*
 * Gives every test an emptied and rebuilt in-memory HSQLDB, with ModeloDeDatos loaded from it. All
 * callers share one database by name, so each call wipes what the previous test left before
 * building it again.
 */
package Logica;

import Comunicaciones.ComConexion;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import java.sql.Statement;

/** A fresh in-memory database built from sistema/Datos/lormeRix.sql, with the model and parameters loaded. */
public class BaseDePrueba {

    public static ComConexion nueva() throws Exception {
        // In HSQLDB every connection in the JVM to the same mem: name reaches the same database,
        // so data from earlier tests would remain without the DROP below.
        System.setProperty("lormeRix.db", "jdbc:hsqldb:mem:prueba");
        ComConexion cx = Esperanto.getConexion();
        try (Statement st = cx.getConnection().createStatement()) {
            // DROP SCHEMA PUBLIC CASCADE removes every table and row of the default schema,
            // leaving it empty for crearBaseDeDatos.
            st.execute("DROP SCHEMA PUBLIC CASCADE");
        }
        Esperanto.crearBaseDeDatos();
        Idiomas.IDIOMA = 0;
        // The model is loaded first and the parameters after it, all read from the database just
        // built.
        ModeloDeDatos.instanciarModeloDatos(cx);
        ModeloDeDatos.instanciarParametros(null, cx, 0, false);
        ModeloDeDatos.instanciarParametrosiTegra(cx);
        return cx;
    }
}
