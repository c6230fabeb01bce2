/*
 * Runs the stock export with no dialog by passing a null GuiGenerica and lot 3 to
 * UtlExportadorASCII.
 */
package Logica;

import Utilidades.UtlExportadorASCII;

/**
 * Stock export, as the timer runs it: the stock lot of the "Hacia Archivo" export (each PLU's
 * stock up to the day, as the stock control report counts it), with the file and columns kept there.
 */
public class Stock {

    /** Stock of every PLU up to the day (yyyy-MM-dd). */
    public static void exportarStock(String fecha) {
        UtlExportadorASCII.exportarASCII(null, 3, fecha);
    }
}
