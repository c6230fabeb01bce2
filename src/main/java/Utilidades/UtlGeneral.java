/*
 * Gathers static helpers used across the program: fixed-width padding, character and hex
 * conversions, number checks, date arithmetic and breaking text into a fixed number of lines. The
 * three line breakers share agregarRenglon, which counts every line produced but stores only those
 * that fit, so extra text is dropped without an error. PATH_SISTEMA is the only shared state, set
 * when the class loads.
 */
package Utilidades;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Date;

/** General helpers shared by the whole program. */
public class UtlGeneral {

    /** The system folder (Datos/, Reportes/, Imagenes/): sistema/ beside the program, or -DlormeRix.sistema. */
    public static String PATH_SISTEMA = new File(System.getProperty("lormeRix.sistema", "sistema")).getAbsolutePath();

    /** "INT" pads on the left with zeros; any other type pads on the right with spaces. Longer values are cut. */
    public static String adaptarCantidadCaracteres(String valor, int largo, String tipo) {
        // A null value counts as empty, so it comes back as padding only.
        String v = valor == null ? "" : valor;
        if (v.length() >= largo) {
            // Cutting keeps the rightmost digits for INT and the leftmost characters otherwise:
            // "12345" at length 3 gives "345" as INT and "123" as any other type.
            return tipo.equals("INT") ? v.substring(v.length() - largo) : v.substring(0, largo);
        }
        // "42" at length 5 gives "00042" as INT and "42" followed by three spaces otherwise.
        String relleno = (tipo.equals("INT") ? "0" : " ").repeat(largo - v.length());
        return tipo.equals("INT") ? relleno + v : v + relleno;
    }

    /** "2" gives the character with code 0x02. */
    public static String convertirHexaToASCII(String hexa) {
        // Blanks around the digits are allowed; invalid hex throws NumberFormatException.
        return String.valueOf((char) Integer.parseInt(hexa.trim(), 16));
    }

    /** "0" gives "30": the hex code of the first character, at least two digits. */
    public static String convertirASCIItoHexa(String caracter) {
        return String.format("%02X", (int) caracter.charAt(0));
    }

    /** "A" gives 65: the code of the first character. */
    public static int convertirASCIItoInt(String caracter) {
        return caracter.charAt(0);
    }

    public static int convertirHexaToDecimal(String hexa) {
        return Integer.parseInt(hexa.trim(), 16);
    }

    public static int obtenerMaximo(int[] valores) {
        // An empty array returns Integer.MIN_VALUE.
        int max = Integer.MIN_VALUE;
        for (int v : valores) {
            max = Math.max(max, v);
        }
        return max;
    }

    public static int obtenerMaximo(int a, int b) {
        return Math.max(a, b);
    }

    /** The price factor of the main currency: 100 for 2 decimals. */
    public static int obtenerCantidadDecimales() {
        // cantDecimalesMoneda 0 gives 1 and 3 gives 1000.
        return (int) Math.pow(10, lormeRix.ModeloDeDatos.cantDecimalesMoneda);
    }

    public static boolean validarInteger(String valor) {
        try {
            // Blanks around the number are allowed; a null value also gives false, since the
            // NullPointerException is caught as well.
            Integer.parseInt(valor.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean validarDecimal(String valor) {
        try {
            // Double.parseDouble also accepts forms such as "1e3" or "NaN", and these count as
            // valid.
            Double.parseDouble(valor.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String obtenerFecha(String formato) {
        // A new SimpleDateFormat on each call, since one instance must not be shared between
        // threads.
        return new SimpleDateFormat(formato).format(new Date());
    }

    /** Days from desde to hasta, both yyyy-MM-dd. */
    public static int restarFechas(String hasta, String desde) {
        // Negative when hasta comes before desde, 0 for the same day; text not in yyyy-MM-dd form
        // throws DateTimeParseException.
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(desde), LocalDate.parse(hasta));
    }

    /** The day after a yyyy-MM-dd date, in the same form. */
    public static String sumarDia(String fecha) {
        // LocalDate rolls over month and year ends; toString gives yyyy-MM-dd again.
        return LocalDate.parse(fecha).plusDays(1).toString();
    }

    /** The cells of a database row, which are Strings or null, as a String array. */
    public static String[] convertirObjToString(Object[] valores) {
        // A cell that is neither a String nor null throws ArrayStoreException.
        return Arrays.copyOf(valores, valores.length, String[].class);
    }

    public static void escribirMensajeEnConsola(String mensaje, int nivel, int origen, boolean nuevaLinea) {
        if (nuevaLinea) {
            System.out.println(mensaje);
        } else {
            System.out.print(mensaje);
        }
    }

    /**
     * Splits the text into maxRenglones lines of at most caracteresPorRenglon characters, breaking
     * after the last blank that fits (a word longer than a line is cut) and at every "\n", which is
     * dropped. Blanks stay on the line they end, so the lines joined give the text back. Empty
     * paragraphs are skipped; unused lines stay null and text past the last line is dropped.
     */
    public static String[] descomponerStringEnRenglones(String texto, int caracteresPorRenglon, int maxRenglones) {
        String[] renglones = new String[maxRenglones];
        // A width below 1 is taken as 1, so every cut moves the text forward.
        int ancho = Math.max(1, caracteresPorRenglon);
        int r = 0;
        // CR characters are removed first so CRLF text splits like LF text; split also drops
        // trailing empty paragraphs.
        for (String parrafo : (texto == null ? "" : texto).replace("\r", "").split("\n")) {
            while (parrafo.length() > ancho) {
                // Finds the last blank within the first ancho characters and cuts just after it:
                // "abc def" at width 5 finds the blank at 3 and gives "abc " and then "def".
                int corte = parrafo.lastIndexOf(' ', ancho - 1) + 1;
                // No blank within reach: the word is cut at the width.
                if (corte == 0) {
                    corte = ancho;
                }
                r = agregarRenglon(renglones, r, parrafo.substring(0, corte));
                parrafo = parrafo.substring(corte);
            }
            // An empty or blank-only remainder adds no line.
            if (parrafo.trim().length() > 0) {
                r = agregarRenglon(renglones, r, parrafo);
            }
        }
        return renglones;
    }

    /**
     * Cuts the text every caracteresPorRenglon characters, as it stands (spaces and line breaks
     * included), into maxRenglones lines; unused lines stay null and the rest is dropped.
     */
    public static String[] descomponerStringEnRenglonesPorCaracteres(String texto, int caracteresPorRenglon, int maxRenglones) {
        String[] renglones = new String[maxRenglones];
        // Cut at fixed widths: "abcdefg" at width 3 gives "abc", "def" and "g", the rest of the
        // array staying null.
        cortarPorCaracteres(renglones, 0, texto == null ? "" : texto, Math.max(1, caracteresPorRenglon));
        return renglones;
    }

    /**
     * As descomponerStringEnRenglonesPorCaracteres, but every "\n" also starts a new line (the
     * break itself is not kept). Empty paragraphs are skipped.
     */
    public static String[] descomponerStringEnRenglonesPorCaracteresTieneNL(String texto, int caracteresPorRenglon, int maxRenglones) {
        String[] renglones = new String[maxRenglones];
        int r = 0;
        for (String parrafo : (texto == null ? "" : texto).replace("\r", "").split("\n")) {
            // r carries across paragraphs so each one continues after the previous one's lines; an
            // empty paragraph adds nothing because the loop in cortarPorCaracteres does not run.
            r = cortarPorCaracteres(renglones, r, parrafo, Math.max(1, caracteresPorRenglon));
        }
        return renglones;
    }

    private static int cortarPorCaracteres(String[] renglones, int r, String texto, int ancho) {
        // The last piece may be shorter than ancho.
        for (int i = 0; i < texto.length(); i += ancho) {
            r = agregarRenglon(renglones, r, texto.substring(i, Math.min(i + ancho, texto.length())));
        }
        return r;
    }

    private static int agregarRenglon(String[] renglones, int r, String linea) {
        // Lines past the end of the array are counted but not stored, which is how text beyond
        // maxRenglones is dropped.
        if (r < renglones.length) {
            renglones[r] = linea;
        }
        return r + 1;
    }
}
