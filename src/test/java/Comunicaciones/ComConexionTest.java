/*
 * Checks two ComConexion behaviours on a fresh test database. obtenerFilasQuery returns one extra
 * null row after the data, while a single-row query with no match gives a row of nulls and
 * obtenerString gives "". insertarModificar with a two-column key inserts while the key is new and
 * updates that same row the second time.
 */
package Comunicaciones;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import Logica.BaseDePrueba;
import org.junit.jupiter.api.Test;

class ComConexionTest {

    @Test
    void filasTerminanEnFilaNulaYConsultaVaciaDaFilaDeNulos() throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        cx.insertarSql("INSERT INTO TextosLibres(codTxtLibre, nroRenglon, dscRenglon) VALUES(7, 1, 'uno')", false);
        cx.insertarSql("INSERT INTO TextosLibres(codTxtLibre, nroRenglon, dscRenglon) VALUES(7, 2, 'dos')", false);
        Object[][] filas = cx.obtenerFilasQuery("SELECT nroRenglon, dscRenglon FROM TextosLibres WHERE codTxtLibre = 7 ORDER BY nroRenglon;", false);
        // Two matching rows plus the closing null row give 3, and the values come back as text,
        // "2" rather than 2.
        assertEquals(3, filas.length);
        assertArrayEquals(new Object[]{"2", "dos"}, filas[1]);
        assertNull(filas[2]);
        assertArrayEquals(new Object[2], cx.obtenerFilaQuery("SELECT nroRenglon, dscRenglon FROM TextosLibres WHERE codTxtLibre = 8", false));
        assertEquals("", cx.obtenerString("SELECT MAX(nroRenglon) FROM TextosLibres WHERE codTxtLibre = 8"));
    }

    @Test
    void insertarModificarInsertaYLuegoActualizaPorClaveDoble() throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        for (String texto : new String[]{"primero", "segundo"}) {
            // The key arrays hold names, types, joining words, values and a spare row; the data
            // arrays hold names, types, values and a spare row. Each row ends with a null column.
            String[][] clave = {{"codTxtLibre", "nroRenglon", null}, {"INT", "INT", null}, {"AND", "", null}, {"9", "3", null}, new String[3]};
            String[][] datos = {{"codTxtLibre", "nroRenglon", "dscRenglon", null}, {"INT", "INT", "STRING", null},
                {"9", "3", texto, null}, new String[4]};
            assertEquals(0, cx.insertarModificar("TextosLibres", clave, datos, false));
        }
        // Counting on the two-column key proves the second call updated the row rather than
        // inserting another.
        assertEquals(1, cx.obtenerCantRegistros("TextosLibres WHERE codTxtLibre = 9"));
        assertEquals("segundo", cx.obtenerString("SELECT dscRenglon FROM TextosLibres WHERE codTxtLibre = 9 AND nroRenglon = 3"));
    }
}
