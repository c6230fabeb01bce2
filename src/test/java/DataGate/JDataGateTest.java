/*
 * Tests the scale link and the firmware update against a scale program that runs as a separate
 * process. The process is started once for the whole class and listens on a port, and its number
 * and output are kept in static fields that every test reads. The link tests build the JDataGate
 * constructor's equipment and command arrays by hand, then read its result file,
 * JDataGate.ARC_EXT, or the by-name callback recibir. The firmware tests build a fresh database
 * with two scales and a 1100-byte file. They start the update on the event thread, then answer its
 * question, file chooser and final message from the test thread.
 */
package DataGate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static Interfaces.Pantallas.buscar;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;
import Interfaces.Pantallas;
import Logica.BaseDePrueba;
import Logica.FirmwareUpdaterHelper;
import lormeRix.Equipos;
import lormeRix.ModeloDeDatos;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The link with the stand-in scale, stubs/BalanzaSimulada.java, run as its own program on a loopback port as scale 3 (RPRO). */
class JDataGateTest {

    /**
     * Started once in arrancarBalanza and shared by every test; its process is ended only in
     * pararBalanza.
     */
    static BalanzaDePrueba balanza;
    /**
     * Lines the scale process has printed, taken from balanza. They are passed as the failure
     * message of the firmware assertions so a failing run shows what the scale received.
     */
    static List<String> salida;
    /**
     * Port of the scale process as text, because both the equipment arrays and the SQL rows take
     * it as a string.
     */
    static String puerto;
    /**
     * Written only by recibir; the first test clears it before the exchange so a value left by an
     * earlier run cannot satisfy the assertion.
     */
    static String llamado;

    @TempDir
    Path dir;

    @BeforeAll
    static void arrancarBalanza() throws Exception {
        // Scale number "3" and model "RPRO" agree with the row built by equipo and with the
        // Equipos row 3 inserted in firmware.
        balanza = new BalanzaDePrueba("3", "RPRO");
        puerto = balanza.puerto;
        salida = balanza.salida;
    }

    @AfterAll
    static void pararBalanza() {
        // The scale runs outside the test JVM, so it is ended explicitly after the last test.
        balanza.proceso.destroy();
    }

    /**
     * JDataGate is given this class and method only as the strings "DataGate.JDataGateTest" and
     * "recibir". The first test expects it to be called with the result file name.
     */
    public static void recibir(String archivo) {
        llamado = archivo;
    }

    /**
     * A single equipment row: scale 3, connection TCP to the loopback host at the given port, with
     * the last three fields empty.
     */
    static String[][] equipo(String puerto) {
        return new String[][]{{"3", "C", "3", "TCP", "127.0.0.1", puerto, "", "", ""}};
    }

    @Test
    void unComandoYSuRespuestaQuedanEnElArchivo() {
        llamado = null;
        // The assertions that follow read the results directly, so the exchange with the scale has
        // ended by the time the constructor returns. The command array holds one command,
        // "C031524", and a null second row.
        new JDataGate(null, 0, false, equipo(puerto), null, new String[][]{{"C031524"}, null}, true, "DataGate.JDataGateTest", "recibir", false, false);
        assertEquals(JDataGate.ARC_EXT, llamado);
        String rta = ComArchivo.leerArchivo(JDataGate.ARC_EXT, 1, 1);
        // The reply repeats the first five characters of the command and then JDataGate.ESTADO_OK,
        // which takes up characters 5 and 6.
        assertEquals("C0315" + JDataGate.ESTADO_OK, rta.substring(0, 7));
        // Fixed-width fields follow from offset 7: PLU in 6 digits (7-13), weight in 6 (13-19) and
        // price in 9 (19-28).
        assertEquals("000001", rta.substring(7, 13));   // PLU
        assertEquals("001250", rta.substring(13, 19));  // weight
        assertEquals("000001500", rta.substring(19, 28)); // price
        assertEquals(2, ComArchivo.contarLineasArchivo(JDataGate.ARC_EXT, 0, 0));
    }

    @Test
    void unaRespuestaConChecksumErroneoSeRechaza() throws Exception {
        // A one-off server on a free loopback port with a backlog of 1 acts as the scale for this
        // test only. The try block closes it once the constructor has returned.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket c = s.accept()) {
                    // One framed command from JDataGate is read before the reply is written, so
                    // the reply arrives after the request as it would from a scale.
                    JDataGate.leerTrama(c.getInputStream());
                    // enmarcar frames a valid reply with its checksum. Replacing "RPX" with "RPY"
                    // afterwards changes the content but not the checksum, so the frame no longer
                    // checks.
                    c.getOutputStream().write(JDataGate.enmarcar("C031501RPX031K4CCPP").replace("RPX", "RPY").getBytes());
                } catch (IOException e) {
                    // the test fails on the file below
                }
            }).start();
            // With null class and method names no callback is made; only the result file is
            // checked.
            new JDataGate(null, 0, false, equipo(String.valueOf(s.getLocalPort())), null, new String[][]{{"C031500"}}, true, null, null, false, false);
        }
        assertEquals("", ComArchivo.leerArchivo(JDataGate.ARC_EXT, 1, 1));
    }

    @Test
    void elFirmwareLlegaEnPaquetesNumerados() throws Exception {
        // The scale number is given here with a leading zero; the 1100-byte file must be accepted
        // as 5 packets out of 5.
        assertEquals("Paquetes aceptados por el equipo: 5 / 5", firmware(() -> FirmwareUpdaterHelper.actualizarFwWifi(null, "03")));
        assertTrue(balanza.dijo("Firmware 9996 recibido: 5 paquetes de 0005"), String.valueOf(salida));
    }

    @Test
    void elFirmwareVaALaBalanzaElegidaPorSuNumeroSinCero() throws Exception {   // not to scale 1, first in the table and off
        // The same scale given as "3" must reach scale 3 for both the WiFi and the weighing
        // firmware, although scale 1 comes first in the table.
        assertEquals("Paquetes aceptados por el equipo: 5 / 5", firmware(() -> FirmwareUpdaterHelper.actualizarFwWifi(null, "3")));
        assertEquals("Paquetes aceptados por el equipo: 5 / 5", firmware(() -> FirmwareUpdaterHelper.actualizarFwPesaje(null, "3")));
        assertTrue(balanza.dijo("Firmware 9997 recibido: 5 paquetes de 0005"), String.valueOf(salida));
    }

    /** Runs a firmware update of 1100 bytes with scale 1 (off) and scale 3 (the stand-in) configured; gives the message shown at the end. */
    String firmware(Runnable actualizar) throws Exception {
        // Each call starts from a newly built database, so Equipos rows from another test do not
        // carry over.
        ComConexion cx = BaseDePrueba.nueva();
        ModeloDeDatos.vend_flotantes_Report = false;   // an earlier test may leave it on, and it refuses the update
        new Equipos(cx);
        // Scale 1 has 0 in its last column and a port nothing listens on; scale 3 has 1 and the
        // process port. The tests expect only scale 3 to get the firmware.
        cx.insertarSql("INSERT INTO Equipos VALUES(1, 'Uno', 'RPRO', '1', 'TCP', '127.0.0.1', '1', '', '', '', 0)", false);
        cx.insertarSql("INSERT INTO Equipos VALUES(3, 'Tres', 'RPRO', '1', 'TCP', '127.0.0.1', '" + puerto + "', '', '', '', 1)", false);
        File fw = dir.resolve("repnx_prueba.bin").toFile();
        // 1100 zero bytes; only the size matters for the packet count the scale reports.
        Files.write(fw.toPath(), new byte[1100]);
        // The update shows modal windows, so it is queued on the event thread while this thread
        // stays free to answer them. Calling it directly would block here at the first question.
        SwingUtilities.invokeLater(actualizar);
        // The confirmation question comes before the file chooser and is answered "Sí".
        Pantallas.responder("Sí");
        Window selector = Pantallas.esperar(Window.class, w -> buscar(w, JFileChooser.class) != null);
        // The chooser is a Swing component, so the file is chosen and approved on the event
        // thread.
        SwingUtilities.invokeAndWait(() -> {
            JFileChooser fc = buscar(selector, JFileChooser.class);
            fc.setSelectedFile(fw);
            fc.approveSelection();
        });
        // The update ends with a JOptionPane whose text carries the accepted-packet count.
        Window mensaje = Pantallas.esperar(Window.class, w -> buscar(w, JOptionPane.class) != null);
        Object texto = buscar(mensaje, JOptionPane.class).getMessage();
        // The message window is disposed so that a later window search does not find it again.
        SwingUtilities.invokeAndWait(mensaje::dispose);
        return String.valueOf(texto);
    }
}
