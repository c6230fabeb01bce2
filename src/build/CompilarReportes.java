/*
 * A command-line build step: args[0] is the report folder, and whether to compile rests only on
 * the two files' modification times, so touching a .jrxml forces a rebuild while an unchanged one
 * is skipped.
 */
import java.io.File;

import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * Build step (pom.xml, generate-resources): compiles each report source .jrxml of the folder given
 * into the .jasper file beside it that the program opens, when the source is newer.
 */
public class CompilarReportes {

    public static void main(String[] args) throws Exception {
        for (File fuente : new File(args[0]).listFiles((dir, nombre) -> nombre.endsWith(".jrxml"))) {
            File compilado = new File(fuente.getPath().replace(".jrxml", ".jasper"));
            // lastModified is 0 for a .jasper that does not exist yet, so a source with no
            // compiled file is always compiled.
            if (compilado.lastModified() < fuente.lastModified()) {
                JasperCompileManager.compileReportToFile(fuente.getPath(), compilado.getPath());
            }
        }
    }
}
