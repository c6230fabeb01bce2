/*
 * Runs two of the stored exports with no dialog by passing a null GuiGenerica and the lot number
 * to UtlExportadorASCII.
 */
package Logica;

import Utilidades.UtlExportadorASCII;

/**
 * Exports of one day's statistics read from the scales, as the timer runs them: the lots of the
 * "Hacia Archivo" export, with the file and columns kept there.
 */
public class Estadisticas {

    /** PLU totals of all the scales for the day (yyyy-MM-dd). */
    public static void exportarTotalesPLU(String fecha) {
        UtlExportadorASCII.exportarASCII(null, 1, fecha);
    }

    /** Salesman totals of all the scales for the day. */
    public static void exportarTotalesVendedores(String fecha) {
        // Lot 2; fecha is handed on unchanged.
        UtlExportadorASCII.exportarASCII(null, 2, fecha);
    }
}
