/*
 * Checks that ModeloDeDatos moves data between the database and its static state. Each test builds
 * a fresh database with BaseDePrueba.nueva(), fills a few rows, calls one entry point and asserts
 * on a static field, a row count or a round trip through Equipos.
 */
package lormeRix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Comunicaciones.ComConexion;
import Logica.BaseDePrueba;
import org.junit.jupiter.api.Test;

class ModeloDeDatosTest {

    @Test
    void parametroGuardadoVuelveEnSuCampo() throws Exception {
        // Saved parameters go through instanciarParametros, which is expected to fill the static
        // fields: group 110 code 216 becomes unidad_pesaje_Report, and group 900 code 177 becomes
        // impBR_path.
        ComConexion cx = BaseDePrueba.nueva();
        ModeloDeDatos.cargarParametro(cx, 110, 216, 0, "L");
        ModeloDeDatos.cargarParametro(cx, 900, 177, 0, "/datos/TXITENS.TXT");
        ModeloDeDatos.instanciarParametros(null, cx, 0, false);
        assertEquals("L", ModeloDeDatos.unidad_pesaje_Report);
        assertEquals("/datos/TXITENS.TXT", ModeloDeDatos.impBR_path);
    }

    @Test
    void novedadSeGeneraUnaVezPorEquipoConectado() throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        // The three devices differ only in their last column. Two rows have 1 and one has 0, so
        // the expected count of 2 shows that only the rows with 1 receive a novelty.
        cx.insertarSql("INSERT INTO Equipos VALUES(1, 'Uno', '4000LCD', '1', 'TCP', '127.0.0.1', '9001', '', '', '', 1)", false);
        cx.insertarSql("INSERT INTO Equipos VALUES(2, 'Dos', '4000LCD', '1', 'TCP', '127.0.0.1', '9002', '', '', '', 1)", false);
        cx.insertarSql("INSERT INTO Equipos VALUES(3, 'Tres', '4000LCD', '1', 'TCP', '127.0.0.1', '9003', '', '', '', 0)", false);
        ModeloDeDatos.generarNovedad(cx, 10, 9, new String[]{"15", "0", "0"}, "", false);
        assertEquals(2, cx.obtenerCantRegistros("Novedades"));
    }

    @Test
    void sinEquiposElComboPorNumeroQuedaVacioYElVerificadorDePreciosConservaSuModelo() throws Exception {
        // No device rows are inserted, so the number combo must be empty. MOD_VE must still map to
        // a description and back to itself.
        new Equipos(BaseDePrueba.nueva());
        Equipos.actualizarEquipos();
        assertEquals(0, Equipos.cargarComboPorNumero().length);
        assertEquals(Equipos.MOD_VE, Equipos.obtenerModeloEquipo(Equipos.obtenerDscModelo(Equipos.MOD_VE, 0), 0));
    }
}
