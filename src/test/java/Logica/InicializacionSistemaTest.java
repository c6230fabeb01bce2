/*
 * Checks that system initialization for a country rewrites parameters, ModeloDeDatos fields,
 * currencies, labels and fixed texts. Brazil and Argentina are used, and results are read back
 * through the Parametros table and the model's static fields.
 */
package Logica;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import Comunicaciones.ComConexion;
import lormeRix.ModeloDeDatos;
import org.junit.jupiter.api.Test;

class InicializacionSistemaTest {

    @Test
    void brasilPasaAPortuguesConRealYEtiquetasPropias() throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        InicializacionSistema.inicializarSistema("BR");
        // Parameter 100/10 becomes "2" for Brazil, the same value ModeloDeDatos.idioma takes
        // below; for Argentina it is "0".
        assertEquals("2", parametro(cx, 100, 10));
        assertEquals("BR", parametro(cx, 100, 50));
        assertEquals("K", parametro(cx, 110, 216));
        assertEquals(2, ModeloDeDatos.idioma);
        assertArrayEquals(new Object[]{"Real", "R$", "2"},
                cx.obtenerFilaQuery("SELECT dscMoneda, simbolo, cantDecimales FROM Monedas WHERE codMoneda = 2", false));
        // Initialization leaves 18 label rows, whose descriptions are in the new language.
        assertEquals(18, cx.obtenerCantRegistros("Etiquetas"));
        assertEquals("03 - informação básica (56 mm x 29 mm)", cx.obtenerString("SELECT dscEtiqueta FROM Etiquetas WHERE codEtiqueta = 3"));
        // The stored fixed text is padded, so it is trimmed before comparing.
        assertEquals("kg        R$/kg         R$", cx.obtenerString("SELECT dscTexto FROM TextosFijos WHERE codTexto = 17").trim());
    }

    @Test
    void argentinaQuedaEnCastellanoSinSegundaMoneda() throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        InicializacionSistema.inicializarSistema("AR");
        assertEquals("0", parametro(cx, 100, 10));
        assertEquals("AR", ModeloDeDatos.paisInicializado);
        // obtenerString gives "" when the query finds no row or an empty value, so currency 2
        // either is absent or has no description.
        assertEquals("", cx.obtenerString("SELECT dscMoneda FROM Monedas WHERE codMoneda = 2"));
    }

    static String parametro(ComConexion cx, int grupo, int codigo) {
        // The SQL is built by concatenation, which works here because grupo and codigo are ints.
        return cx.obtenerString("SELECT valor FROM Parametros WHERE grupo = " + grupo + " AND codigo = " + codigo);
    }
}
