/*
 * Tests the Aura backup round trip on a fresh test database. Two PLUs and two direct keys are
 * inserted and turned into the PLUS, TDRS and CONF maps, which are exported to a temporary
 * directory and imported again. The assertions check that a name with a semicolon, prices, tares,
 * validity, direct keys and a company name with an apostrophe and an equals sign survive the trip.
 * A second export of the imported maps must then give the same lines.
 */
package AuraBackup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Comunicaciones.ComConexion;
import Logica.BaseDePrueba;
import Logica.PLU_Service;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import lormeRix.TeclasDirectas;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The backup map is built from the database as lormeRixArchivo.instanciarExportadorAuraUSB builds
 * it; importing the exported file and exporting that again must give the same file.
 */
class AuraBackupTest {

    @TempDir
    Path dir;

    @Test
    void exportarEImportarDevuelveLosMismosPLUsTeclasYAjustes() throws Exception {
        ComConexion cx = BaseDePrueba.nueva();
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU, codPLU, tpoPLU, precio, taraPublico, vencimiento) VALUES(2, 'Queso; duro', '2002', 'P', 12.50, 0.250, 10)", false);
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU, codPLU, tpoPLU, precio, taraPublico, vencimiento) VALUES(7, 'Pan', '7007', 'N', 3.99, 0, 0)", false);
        cx.insertarSql("INSERT INTO TeclasDirectas VALUES(1, '1', 1, 5, 7, 0)", false);
        cx.insertarSql("INSERT INTO TeclasDirectas VALUES(1, '3', 1, 5, 2, 0)", false);

        HashMap<String, HashMap<Integer, Object>> info = new HashMap<>();
        info.put("PLUS", new HashMap<>());
        for (Object[] d : PLU_Service.obtenerPLUs()) {
            // Price is scaled by 100 and tare by 1000 with rounding, so 12.50 becomes 1250 and
            // 0.250 becomes 250, the numbers asserted below. tpoPLU "N" gives a non-weighed PLU
            // and any other value, "P" here, a weighed one.
            info.get("PLUS").put(Integer.parseInt((String) d[0]), new PLU(Integer.parseInt((String) d[0]), (String) d[3],
                    Integer.parseInt((String) d[5]), !"N".equals(d[6]), (int) Math.rint(Double.valueOf((String) d[8]) * 100),
                    (int) Math.rint(Double.valueOf((String) d[14]) * 1000), Integer.parseInt((String) d[18]), 0, 0));
        }
        info.put("TDRS", new HashMap<>());
        for (Object[] t : TeclasDirectas.obtenerTeclasDirectas(1)) {
            info.get("TDRS").put(Integer.parseInt((String) t[0]), new TDR(Integer.parseInt((String) t[4])));
        }
        Configuracion conf = new Configuracion();
        conf.setNombreEmpresa("Almacén O'Brien=1");
        conf.setClaveProgramacion(1234);
        conf.setTiempoBajoConsumo(240);
        conf.setPesoEnCodBarPesables(true);
        conf.setFormatoCodBarPersSuma("SSSSSVIIIIII");
        info.put("CONF", new HashMap<>());
        info.get("CONF").put(1, conf);

        String archivo = AuraBackup_2.ExportarBackup(dir + "/", info);
        HashMap<String, HashMap<Integer, Object>> leido = AuraBackup_2.ImportarBackupFile(dir.resolve(archivo).toString(), "");

        // The imported PLUs are expected at keys 1 and 2, not at their numbers 2 and 7. The PLU
        // itself prints "2 Queso; duro".
        PLU queso = (PLU) leido.get("PLUS").get(1);
        assertEquals("2 Queso; duro 2002 true 1250 250 10", queso + " " + queso.getCodigo() + " " + queso.isPesable() + " "
                + queso.getPrecio() + " " + queso.getTara() + " " + queso.getValidez());
        assertEquals("Pan", ((PLU) leido.get("PLUS").get(2)).getNombre());
        // Three entries are expected, the middle one printing empty, for keys 1 and 3 inserted
        // with PLUs 7 and 2.
        assertEquals("[7, , 2]", leido.get("TDRS").values().toString());
        Configuracion c = (Configuracion) leido.get("CONF").get(1);
        assertEquals("Almacén O'Brien=1 1234 240", c.getNombreEmpresa() + " " + c.getClaveProgramacion() + " " + c.getTiempoBajoConsumo());
        assertTrue(c.isPesoEnCodBarPesables());

        // A separate directory, so the second export cannot overwrite the first. Both exports are
        // expected to use the same file name, archivo.
        Path otra = Files.createDirectory(dir.resolve("otra"));
        AuraBackup_2.ExportarBackup(otra.toString(), leido);
        assertEquals(Files.readAllLines(dir.resolve(archivo)), Files.readAllLines(otra.resolve(archivo)));
    }
}
