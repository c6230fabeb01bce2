/*
 * Writes each message at INFO level to the shared logger ModeloDeDatos.log.
 */
package Utilidades;

import lormeRix.ModeloDeDatos;

/** The program's activity log. */
public class LogiTegra {

    public static void LOG(String mensaje) {
        ModeloDeDatos.log.info(mensaje);
    }
}
