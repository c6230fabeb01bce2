/*
 * Gives the current date or time as text through UtlGeneral.obtenerFecha, with dd/MM/yyyy when no
 * pattern is given.
 */
package Utilidades;

/** Current date and time as text. */
public class Fechas {

    public static String obtenerFecha(String formato) {
        return UtlGeneral.obtenerFecha(formato);
    }

    public static String obtenerFecha() {
        return obtenerFecha("dd/MM/yyyy");
    }
}
