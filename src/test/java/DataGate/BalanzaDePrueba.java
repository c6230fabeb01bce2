/*
 * Runs the simulated scale as a separate Java process. The process runs stubs/BalanzaSimulada.java
 * from source with target/classes on the class path and is given the scale number, the model, a
 * free port and any extra arguments. The constructor blocks until the first output line, which
 * must contain "escuchando". A background thread then copies the remaining output into salida,
 * which dijo polls.
 */
package DataGate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The stand-in scale (stubs/BalanzaSimulada.java) started for a test on a free loopback port; what it prints is kept. */
public class BalanzaDePrueba {

    public final Process proceso;
    public final String puerto;
    public final List<String> salida = Collections.synchronizedList(new ArrayList<>());

    public BalanzaDePrueba(String nro, String modelo, String... otros) throws IOException {
        puerto = puertoLibre();
        List<String> orden = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", "target/classes", "stubs/BalanzaSimulada.java", nro, modelo, puerto));
        orden.addAll(Arrays.asList(otros));
        // Error output is merged into standard output, so failures show up in the first line and
        // in salida.
        proceso = new ProcessBuilder(orden).redirectErrorStream(true).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(proceso.getInputStream()));
        String primera = r.readLine();
        if (primera == null || !primera.contains("escuchando")) throw new IOException("La balanza de prueba no arrancó: " + primera);
        new Thread(() -> {
            try {
                // The reader thread ends when the process closes its output or reading fails.
                for (String l; (l = r.readLine()) != null; ) salida.add(l);
            } catch (IOException e) {
                // the stand-in ended
            }
        }).start();
    }

    /** Whether the stand-in printed a line starting with inicio, waiting up to 5 s: its output is read on another thread. */
    public boolean dijo(String inicio) throws InterruptedException {
        // 50 tries 100 ms apart give the five-second limit; the pause comes after each failed
        // check.
        for (int i = 0; i < 50; i++, Thread.sleep(100)) {
            // Streaming a synchronizedList must hold its lock, because the reader thread adds
            // lines at the same time.
            synchronized (salida) {
                if (salida.stream().anyMatch(l -> l.startsWith(inicio))) return true;
            }
        }
        return false;
    }

    /** A loopback port nothing listens on. */
    public static String puertoLibre() throws IOException {
        // Port 0 lets the operating system choose a free port, and closing the socket releases it
        // before the process binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            return String.valueOf(s.getLocalPort());
        }
    }
}
