package Logica;

/**
 * Stock export: the stock of each PLU at the end of a day, as the stock control report counts it
 * (movements in, less out and returns, less sales; weighed PLUs by net weight, the others by units).
 */
public class Stock {

    /** Stock of every PLU up to the day (yyyy-MM-dd), to Stock_<fecha>.txt in the export folder. */
    public static void exportarStock(String fecha) {
        Estadisticas.exportar("Stock_" + fecha, "SELECT P.nroPLU, P.codPLU, P.tpoPLU, " + Estadisticas.UNIDAD + " AS unidad, P.nomPLU, "
                + "IFNULL(CASE WHEN P.tpoPLU IN ('P', 'R') THEN M.peso ELSE M.unidades END, 0) - IFNULL(T.ventas, 0) AS stock FROM PLUs P "
                + "LEFT JOIN (SELECT nroPLU, SUM(CASE WHEN tpoMovimiento = 1 THEN pesoNeto ELSE -pesoNeto END) AS peso, "
                + "SUM(CASE WHEN tpoMovimiento = 1 THEN unidades ELSE -unidades END) AS unidades FROM Movimientos "
                + "WHERE tpoMovimiento IN (1, 2, 3) AND fecha <= ? GROUP BY nroPLU) M ON P.nroPLU = M.nroPLU "
                + "LEFT JOIN (SELECT nroPLU, SUM(totPesoUni + totPesoUniPre) AS ventas FROM TotalesPLU WHERE fecha <= ? GROUP BY nroPLU) T "
                + "ON P.nroPLU = T.nroPLU ORDER BY P.nroPLU", fecha);
    }
}
