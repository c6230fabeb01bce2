/*
 * Exercises the transmission, statistics and import paths of lormeRixComunicacion against a
 * BalanzaDePrueba process over TCP. The process is started once for the class and answers as scale
 * 1, while scale 2 points at a port with nothing behind it. Each test starts from a fresh database
 * holding both scales. It triggers an operation directly, or on a thread when the operation shows
 * a modal message. It then checks the Novedades and totals tables together with the lines the
 * scale printed to salida.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Comunicaciones.ComConexion;
import DataGate.BalanzaDePrueba;
import Interfaces.Pantallas;
import Logica.BaseDePrueba;
import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Transmissions, statistics and import with the stand-in scale as scale 1 (4000LCD) and a scale 2 that does not answer. */
class lormeRixComunicacionTest {

    static BalanzaDePrueba balanza;
    static List<String> salida;
    static String puerto, puertoCerrado, llamado;
    ComConexion cx;

    @BeforeAll
    static void arrancarBalanza(@TempDir Path dir) throws Exception {
        Path ventas = dir.resolve("ventas.txt");
        // Each sale line adds quantity times unit price: 1.5×10 = 15 and 0.5×10 = 5 for PLU 7, and
        // 2×3 = 6 for PLU 9.
        Files.write(ventas, Arrays.asList("1;1;7;P;1.5;10", "1;1;9;N;2;3", "2;2;7;P;0.5;10"));
        balanza = new BalanzaDePrueba("1", "4000LCD", ventas.toString());
        puerto = balanza.puerto;
        puertoCerrado = BalanzaDePrueba.puertoLibre();
        // The scale's output lines, shared by every test for the life of the process.
        salida = balanza.salida;
    }

    @AfterAll
    static void pararBalanza() {
        // The scale process outlives each test and is stopped only here.
        balanza.proceso.destroy();
    }

    @BeforeEach
    void base() throws Exception {
        cx = BaseDePrueba.nueva();
        lormeRix_2.cx = cx;
        new Equipos(cx);
        // Both scale rows are inserted again in every test because the database is new each time.
        cx.insertarSql("INSERT INTO Equipos VALUES(1, 'Uno', '4000LCD', '1', 'TCP', '127.0.0.1', '" + puerto + "', '', '', '', 1)", false);
        cx.insertarSql("INSERT INTO Equipos VALUES(2, 'Dos', '4000LCD', '1', 'TCP', '127.0.0.1', '" + puertoCerrado + "', '', '', '', 1)", false);
    }

    /**
     * Reached by reflection through claseAejecutar and metodoAejecutar; it only records the title
     * it was given.
     */
    public static void recibir(String titulo) {
        llamado = titulo;
    }

    void nuevoPLU(String nro, String nombre) {
        // Adds a type P PLU priced 12.5 in section 1 and queues novelty code 10 for it, which the
        // scale reports as Entidad 05 guardado.
        ModeloDeDatos.agregarRegistro(null, cx, 0, 9, new String[]{nro, "1", "0", nombre, "", "", "P", "0", "12.5"}, true, false);
        ModeloDeDatos.generarNovedad(cx, 10, 9, new String[]{nro}, "", false);
    }

    @Test
    void lasNovedadesEntregadasSeBorranYLasDelEquipoQueNoContestaQuedan() throws Exception {
        nuevoPLU("7", "QUESO");
        // PLU 8 is queued with code 0 and reaches scale 1 as a deletion.
        ModeloDeDatos.generarNovedad(cx, 0, 9, new String[]{"8"}, "", false);
        lormeRixComunicacion.muestraEstadisticas = false;
        lormeRixComunicacion.instanciarTransmicionNovedades("Todos");
        // Each novelty makes one row per scale: scale 1 loses both once delivered, while
        // unreachable scale 2 keeps its two.
        assertEquals("2", cx.obtenerString("SELECT COUNT(*) FROM Novedades WHERE nroEquipo = 2"));
        assertEquals("0", cx.obtenerString("SELECT COUNT(*) FROM Novedades WHERE nroEquipo = 1"));
        assertTrue(balanza.dijo("Entidad 05 guardado [00007]"), String.valueOf(salida));
        assertTrue(balanza.dijo("Entidad 05 borrado [00008]"), String.valueOf(salida));
    }

    @Test
    void cadaEquipoRecibeSoloSusTeclasDirectas() throws Exception {
        // Key 1 belongs to scale 1 and key 2 to scale 2, and each novelty names its scale first,
        // so each key is queued only for its own scale.
        cx.insertarSql("INSERT INTO TeclasDirectas VALUES(1, '1', 1, 5, 7, 0), (2, '2', 1, 5, 8, 0)", false);
        ModeloDeDatos.generarNovedad(cx, 10, 12, new String[]{"1", "1", "1"}, "", false);
        ModeloDeDatos.generarNovedad(cx, 10, 12, new String[]{"2", "2", "1"}, "", false);
        assertEquals(Arrays.asList("1/1", "2/2"), cx.obtenerFilas("SELECT nroEquipo || '/' || cod1 FROM Novedades ORDER BY nroEquipo").stream()
                .map(n -> n[0]).toList());
        salida.clear();
        lormeRixComunicacion.muestraEstadisticas = false;
        lormeRixComunicacion.instanciarTransmicionCompleta("Todos");
        balanza.dijo("Entidad 13 guardado");
        // Exactly one key line reaches scale 1, the only scale listening, so scale 2's key is not
        // sent to it.
        assertEquals(List.of("[011"), salida.stream().filter(l -> l.startsWith("Entidad 13 guardado")).map(l -> l.substring(20, 24)).toList());
    }

    @Test
    void lasEstadisticasLeidasQuedanComoTotalesYElEquipoLasBorra() {
        // Scale 2 is disabled so that only scale 1 is read.
        cx.modificar("UPDATE Equipos SET estadoEquipo = 0 WHERE nroEquipo = 2");
        // Read twice, yet the totals match a single reading, which shows the scale empties its
        // statistics after handing them over.
        for (int i = 0; i < 2; i++) {
            lormeRixComunicacion.claseAejecutar = "lormeRixComunicacionTest";
            lormeRixComunicacion.metodoAejecutar = "recibir";
            lormeRixComunicacion.obtenerEstadisticas("Estadísticas");
        }
        assertEquals("Estadísticas", llamado);
        Object[][] plu = cx.obtenerFilasQuery("SELECT nroPLU, cantConsultas, totImporte, totPesoUni FROM TotalesPLU ORDER BY nroPLU", false);
        // PLU 7 comes from two sale lines: count 2, 15 + 5 = 20.00 and 1.5 + 0.5 = 2.000.
        assertEquals(Arrays.asList("7", "2", "20.00", "2.000"), Arrays.asList(plu[0]));
        assertEquals(Arrays.asList("9", "1", "6.00", "2.000"), Arrays.asList(plu[1]));
        // obtenerFilasQuery leaves null after the last row, so a third PLU row fails here.
        assertEquals(null, plu[2]);
        assertEquals("2", cx.obtenerString("SELECT COUNT(*) FROM TotalesPLUParcial"));
        // Vendor 1 sold 15.00 of PLU 7 and 6.00 of PLU 9, 21.00 in all.
        assertEquals("21.00", cx.obtenerString("SELECT totImporte FROM TotalesVendedor WHERE codVendedor = 1"));
        assertEquals("3", cx.obtenerString("SELECT cantPLU FROM Totales"));
        assertEquals("5.00", cx.obtenerString("SELECT montoTotal FROM POS_VENTAS WHERE codVendedor = 2"));
        assertEquals("3", cx.obtenerString("SELECT COUNT(*) FROM POS_VENTASITEMS"));
    }

    @Test
    void conLasTransmisionesDePruebaAgotadasSeRechaza() throws Exception {
        nuevoPLU("7", "QUESO");
        // With the trial counter at its limit, the transmission is refused with VALIDAR[36] and
        // both novelty rows, one per scale, stay.
        ModeloDeDatos.cant_TX_realizadas = ModeloDeDatos.CANT_MAX_TX;
        Thread t = new Thread(() -> lormeRixComunicacion.instanciarTransmicionNovedades(Idiomas.MENU_COM[0][0]));
        t.start();
        assertEquals(Idiomas.VALIDAR[36][0], cerrarMensaje());
        t.join();
        assertEquals("2", cx.obtenerString("SELECT COUNT(*) FROM Novedades"));
    }

    @Test
    void elModeloDeDatosLlegaAlEquipoQueDespuesVaciaSusRegistros() throws Exception {
        cx.modificar("UPDATE Equipos SET estadoEquipo = 0 WHERE nroEquipo = 2");
        Thread t = new Thread(() -> lormeRixComunicacion.instanciarTransmicionModelo(null, ""));
        t.start();
        // The first message is closed without checking it.
        cerrarMensaje();
        // Every Entidades and ModDatos row of 4000LCD is sent plus one more record, so the count
        // reported is that sum plus 1.
        int filas = Integer.parseInt(cx.obtenerString("SELECT COUNT(*) FROM Entidades WHERE modelo = '4000LCD'"))
                + Integer.parseInt(cx.obtenerString("SELECT COUNT(*) FROM ModDatos WHERE modelo = '4000LCD'"));
        assertEquals("Equipo 01: " + (filas + 1) + " registros transmitidos", cerrarMensaje());
        t.join();
        assertTrue(balanza.dijo("Entidad 02 guardado [014000LCD"), String.valueOf(salida));
        for (int i = 0; i < 50 && !salida.get(salida.size() - 1).startsWith("Todas"); i++) Thread.sleep(100);    // the stand-in's output is read on another thread
        assertEquals("Todas las entidades vaciadas", salida.get(salida.size() - 1));
    }

    @Test
    void laImportacionDesdeElEquipoTraeLoQueGuarda() throws Exception {
        cx.modificar("UPDATE Equipos SET estadoEquipo = 0 WHERE nroEquipo = 2");
        nuevoPLU("12", "PAN");
        lormeRixComunicacion.muestraEstadisticas = false;
        lormeRixComunicacion.instanciarTransmicionNovedades("Todos");
        // PLUs are deleted locally after reaching the scale, so a row found afterwards can only
        // come from the import.
        cx.eliminarSql("DELETE FROM PLUs");
        Thread t = new Thread(() -> lormeRixComunicacion.obtenerInfoDesdeEquipo("01"));
        t.start();
        assertTrue(cerrarMensaje().contains(Idiomas.VALIDAR[38][0]));
        assertTrue(cerrarMensaje().contains("PLU´s: "));
        t.join();
        assertEquals(Arrays.asList("PAN", "P", "12.50"), Arrays.asList(cx.obtenerFilaQuery("SELECT nomPLU, tpoPLU, precio FROM PLUs WHERE nroPLU = 12", false)));
        assertEquals("1", cx.obtenerString("SELECT COUNT(*) FROM Novedades WHERE codEntidad = 5 AND cod1 = 12"));
    }

    /** Waits for a message, closes it and gives its text. */
    static String cerrarMensaje() throws Exception {
        // Waits for any window holding a JOptionPane, whatever its title.
        Window w = Pantallas.esperar(Window.class, v -> buscar(v) != null);
        String texto = String.valueOf(buscar(w).getMessage());
        SwingUtilities.invokeAndWait(w::dispose);
        return texto;
    }

    /**
     * Depth-first search of the component tree; returns the first JOptionPane found, or null when
     * there is none.
     */
    static JOptionPane buscar(Container c) {
        for (Component h : c.getComponents()) {
            if (h instanceof JOptionPane) return (JOptionPane) h;
            if (h instanceof Container && buscar((Container) h) != null) return buscar((Container) h);
        }
        return null;
    }
}
