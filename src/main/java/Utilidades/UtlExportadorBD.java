/*
 * Forwards to the shared UtlImpExp tool at HERRAMIENTAS[3]: exportarBD runs an export, and
 * instanciarExportadorBD loads the tool's connection, language and layout and opens its dialog.
 * The state sits on that one shared object, so what is set here is what exportarBD calls, the
 * timer's included, work with.
 */
package Utilidades;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import java.awt.Frame;

/** Export of one lot (tickets, PLU totals per day, salesman totals per day, stock) to a table of another database (menu "Hacia Base de Datos"). */
public class UtlExportadorBD {

    /**
     * The same object for every caller; index 3 is the database export, while UtlExportadorASCII
     * uses index 2.
     */
    static final UtlImpExp exp = UtlImpExp.HERRAMIENTAS[3];

    /** The dialog's export, or (gui null) the export kept for lote, of the day fecha (yyyy-MM-dd, "" today). */
    public static void exportarBD(GuiGenerica gui, int lote, String fecha) {
        exp.exportar(gui, lote, fecha);
    }

    /** The flag the code passes (true) is not used by the export. */
    public static void instanciarExportadorBD(Frame frame, ComConexion cx, int idioma, String[][] opciones, String[][][] campos,
            boolean debug) {
        // The tool's fields are assigned before abrir is called.
        exp.cx = cx;
        exp.idioma = idioma;
        exp.opciones = opciones;
        exp.campos = campos;
        exp.abrir(frame, "");
    }
}
