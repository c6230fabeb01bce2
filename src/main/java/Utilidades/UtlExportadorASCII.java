/*
 * Forwards to the shared UtlImpExp tool at HERRAMIENTAS[2]: exportarASCII runs an export, and
 * instanciarExportadorASCII loads the tool's connection, language and layout and opens its dialog.
 * The state sits on that one shared object, so what is set here is what exportarASCII calls, the
 * timer's included, work with.
 */
package Utilidades;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import java.awt.Frame;

/** Export of one lot (tickets, PLU totals per day, salesman totals per day, stock) to a text file (menu "Hacia Archivo"). */
public class UtlExportadorASCII {

    /**
     * The same object for every caller; index 2 is the file export, while UtlExportadorBD uses
     * index 3.
     */
    static final UtlImpExp exp = UtlImpExp.HERRAMIENTAS[2];

    /** The dialog's export, or (gui null) the export kept for lote, of the day fecha (yyyy-MM-dd, "" today). */
    public static void exportarASCII(GuiGenerica gui, int lote, String fecha) {
        exp.exportar(gui, lote, fecha);
    }

    /** The flag the code passes (true) is not used by the export. */
    public static void instanciarExportadorASCII(Frame frame, ComConexion cx, int idioma, String[][] opciones, String[][][] campos,
            boolean debug) {
        // The tool's fields are assigned before abrir is called.
        exp.cx = cx;
        exp.idioma = idioma;
        exp.opciones = opciones;
        exp.campos = campos;
        exp.abrir(frame, "");
    }
}
