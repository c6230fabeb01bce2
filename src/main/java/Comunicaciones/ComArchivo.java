/*
 * Combines an instance that appends lines to one file with static helpers for whole-file checks,
 * copies and reads. The static line readers share a single cached copy of the last file's lines,
 * keyed by path, modification time and length. Repeated range reads of one file therefore decode
 * it only once, and reading another file replaces the cache.
 */
package Comunicaciones;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/**
 * Text and binary file access. Lines are counted from 0 (line 0 of an import file is its header).
 * Text is read as UTF-8, or as ISO-8859-1 when it is not valid UTF-8. The lines of the last file
 * read are kept while the file does not change, so reading a file line by line stays linear.
 */
public class ComArchivo {

    /**
     * Cache of leerLineas; all three keys must match for the cached lines to be reused.
     */
    private static String pathLeido;
    private static long fechaLeido, largoLeido;
    private static List<String> lineasLeidas;

    private final Writer escritor;

    /** Opens the file to append lines to it. */
    public ComArchivo(String path, String modo) throws IOException {
        // true opens the file in append mode, so existing content is kept; FileWriter uses the
        // platform's default charset.
        escritor = new FileWriter(path, true);
    }

    public void escribirLinea(String linea) throws IOException {
        // Each line ends with the platform separator: \r\n on Windows, \n elsewhere.
        escritor.write(linea + System.lineSeparator());
    }

    public void cerrarArchivo() throws IOException {
        escritor.close();
    }

    public static boolean existeArchivo(String path) {
        return new File(path).isFile();
    }

    public static boolean crearArchivo(String path) {
        try {
            // Returns false both when the file already exists and on an I/O error.
            return new File(path).createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean eliminarArchivo(String path) {
        return new File(path).delete();
    }

    public static void copiarArchivo(File origen, File destino) throws IOException {
        Files.copy(origen.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static int obtenerTamañoEnBytes(String path) {
        return (int) new File(path).length();
    }

    /** The first cantBytes bytes of the file; an empty array when it cannot be read. */
    public static byte[] leerArchivo(String path, int cantBytes) {
        try {
            // copyOf truncates or pads with zero bytes: a 10-byte file read with cantBytes 16
            // gives the 10 bytes followed by 6 zeros.
            return Arrays.copyOf(Files.readAllBytes(new File(path).toPath()), cantBytes);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** The number of lines of the file; 0 when it cannot be read. */
    public static int contarLineasArchivo(String path, int desde, int hasta) {
        List<String> lineas = leerLineas(path);
        return lineas == null ? 0 : lineas.size();
    }

    /** Lines desde to hasta (counted from 0) joined by line breaks; null when desde is past the end. */
    public static String leerArchivo(String path, int desde, int hasta) {
        List<String> lineas = leerLineas(path);
        if (lineas == null || desde < 0 || desde >= lineas.size()) {
            return null;
        }
        return String.join(System.lineSeparator(), lineas.subList(desde, Math.min(hasta, lineas.size() - 1) + 1));
    }

    /**
     * synchronized because the cache lives in static fields shared by every caller.
     */
    private static synchronized List<String> leerLineas(String path) {
        File f = new File(path);
        if (!f.isFile()) {
            return null;
        }
        if (!path.equals(pathLeido) || f.lastModified() != fechaLeido || f.length() != largoLeido) {
            try {
                byte[] bytes = Files.readAllBytes(f.toPath());
                String texto;
                try {
                    // A fresh decoder throws on malformed input instead of replacing it, and that
                    // exception is what triggers the fallback.
                    texto = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
                } catch (CharacterCodingException e) {
                    // ISO-8859-1 maps every byte to a character, so this decode cannot fail.
                    texto = new String(bytes, StandardCharsets.ISO_8859_1);
                }
                // The -1 limit keeps empty lines, and \r?\n handles both line-ending styles.
                lineasLeidas = texto.isEmpty() ? List.of() : Arrays.asList(texto.split("\r?\n", -1));
                // Drops the one empty item a final line break leaves: "a\nb\n" splits into a, b
                // and "", and is kept as a and b.
                if (!lineasLeidas.isEmpty() && lineasLeidas.get(lineasLeidas.size() - 1).isEmpty()) {
                    lineasLeidas = lineasLeidas.subList(0, lineasLeidas.size() - 1);
                }
            } catch (IOException e) {
                return null;
            }
            // The keys are stored only after a successful read, so a failed read leaves the
            // previous cache in place.
            pathLeido = path;
            fechaLeido = f.lastModified();
            largoLeido = f.length();
        }
        // The cached list itself is returned and it is fixed-size, so callers must not try to
        // change it.
        return lineasLeidas;
    }
}
