/*
 * Checks the export of one day's PLU totals. The rows of every scale for that day are summed per
 * PLU, other days are left out, and the lines go to the file path saved in ConfImpExp with its
 * separator.
 */
package Logica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Comunicaciones.ComConexion;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EstadisticasTest {

    @Test
    void losTotalesPLUDeUnDiaSumanTodosLosEquiposYVanAlArchivoDeLaExportacionGuardada(@TempDir Path carpeta) throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        Path archivo = carpeta.resolve("totales.txt");
        // The saved export: the target file, ';' as separator and seven field numbers, matching
        // the seven columns of the expected header.
        cx.insertarSql("INSERT INTO ConfImpExp VALUES(2, 1, 'Total PLU x día', '" + archivo + "', ';', '1,2,3,4,5,6,7')", false);
        cx.insertarSql("INSERT INTO PLUs(nroPLU, codPLU, tpoPLU, nomPLU) VALUES(1, '100', 'P', 'QUESO')", false);
        cx.insertarSql("INSERT INTO PLUs(nroPLU, codPLU, tpoPLU, nomPLU) VALUES(2, '200', 'U', 'LECHE')", false);
        // PLU 1 has rows from scales 1 and 2 on the exported day. Its line must give 1.250 + 0.500
        // = 1.750 as total and 10.00 + 5.00 = 15.00 as amount, and the other two amount columns do
        // not appear.
        cx.insertarSql("INSERT INTO TotalesPLU VALUES(1, 1, '2024-05-02', 0, 0, 10.00, 1.250, 2.00, 0.250)", false);
        cx.insertarSql("INSERT INTO TotalesPLU VALUES(2, 1, '2024-05-02', 0, 0, 5.00, 0.500, 0, 0)", false);
        // PLU 2 only has totals on another day, so the file has no line for it.
        cx.insertarSql("INSERT INTO TotalesPLU VALUES(1, 2, '2024-05-01', 0, 0, 3.00, 2.000, 0, 0)", false);

        Estadisticas.exportarTotalesPLU("2024-05-02");

        List<String> lineas = Files.readAllLines(archivo);
        // Column names come out in lower case.
        assertEquals(List.of("nroplu;codplu;tpoplu;unidad;nomplu;total;importe", "1;100;P;K;QUESO;1.750;15.00"), lineas);
    }
}
