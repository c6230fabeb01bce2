package Logica;

/**
 * Stock export: the stock of each PLU at the end of a day, as the stock control report counts it
 * (movements in, less out and returns, less sales; weighed PLUs by net weight, the others by units).
 */
public class Stock {

    /** Stock of every PLU up to the day (yyyy-MM-dd), to Stock_<fecha>.txt in the export folder. */
    public static void exportarStock(String fecha) {
        String cantidad = "CASE WHEN P.tpoPLU IN ('P', 'R') THEN M.pesoNeto ELSE M.unidades END";
        Estadisticas.exportar("Stock_" + fecha, "SELECT P.nroPLU, P.codPLU, P.tpoPLU, " + Estadisticas.UNIDAD + " AS unidad, P.nomPLU, "
                + "IFNULL((SELECT SUM(CASE WHEN M.tpoMovimiento = 1 THEN " + cantidad + " ELSE -" + cantidad + " END) FROM Movimientos M "
                + "WHERE M.nroPLU = P.nroPLU AND M.tpoMovimiento IN (1, 2, 3) AND M.fecha <= ?), 0) "
                + "- IFNULL((SELECT SUM(T.totPesoUni + T.totPesoUniPre) FROM TotalesPLU T WHERE T.nroPLU = P.nroPLU AND T.fecha <= ?), 0) AS stock "
                + "FROM PLUs P ORDER BY P.nroPLU", fecha);
    }
}
