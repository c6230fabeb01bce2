package Utilidades;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** General helpers shared by the whole program. */
public class UtlGeneral {

    /** The system folder (Datos/, Reportes/, Imagenes/): sistema/ beside the program, or -DlormeRix.sistema. */
    public static String PATH_SISTEMA = new File(System.getProperty("lormeRix.sistema", "sistema")).getAbsolutePath();

    /** "INT" pads on the left with zeros; any other type pads on the right with spaces. Longer values are cut. */
    public static String adaptarCantidadCaracteres(String valor, int largo, String tipo) {
        String v = valor == null ? "" : valor;
        if (v.length() >= largo) {
            return tipo.equals("INT") ? v.substring(v.length() - largo) : v.substring(0, largo);
        }
        String relleno = (tipo.equals("INT") ? "0" : " ").repeat(largo - v.length());
        return tipo.equals("INT") ? relleno + v : v + relleno;
    }

    /** "2" gives the character with code 0x02. */
    public static String convertirHexaToASCII(String hexa) {
        return String.valueOf((char) Integer.parseInt(hexa.trim(), 16));
    }

    public static int obtenerMaximo(int[] valores) {
        int max = Integer.MIN_VALUE;
        for (int v : valores) {
            max = Math.max(max, v);
        }
        return max;
    }

    public static int obtenerMaximo(int a, int b) {
        return Math.max(a, b);
    }

    public static boolean validarInteger(String valor) {
        try {
            Integer.parseInt(valor.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean validarDecimal(String valor) {
        try {
            Double.parseDouble(valor.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String obtenerFecha(String formato) {
        return new SimpleDateFormat(formato).format(new Date());
    }

    public static void escribirMensajeEnConsola(String mensaje, int nivel, int origen, boolean nuevaLinea) {
        if (nuevaLinea) {
            System.out.println(mensaje);
        } else {
            System.out.print(mensaje);
        }
    }
}
