/*
 * Fills and shows a compiled JasperReports report inside the constructor, so creating the object
 * does the whole job. Parameters come from valor; a non-empty query runs on the caller's
 * connection and its ResultSet feeds the fill. The filled report may then be exported into a
 * folder and opened in a viewer on the event thread.
 */
package Interfaces;

import java.awt.Frame;
import java.io.File;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import Comunicaciones.ComConexion;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;
import net.sf.jasperreports.view.JasperViewer;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Fills a compiled report (.jasper) with its query on the program's connection, or from its
 * parameters alone when the query is empty, and shows it in a viewer. valor rows are
 * {parameter, es, en, pt}. With a folder in "Ruta" the report is also exported there, as PDF or
 * CSV after "Formato", named after the .jasper file; with "Temporizador" "true" no window opens.
 */
public class GuiJasperManager {

	static {
		// The program's log4j set-up logs everything; JasperReports would flood it at DEBUG.
		Logger.getLogger("net.sf.jasperreports").setLevel(Level.WARN);
	}

	public GuiJasperManager(Frame parent, ComConexion cx, String titulo, int idioma, String rutaJasper,
			Object[][] valor, int idioma2, String query) throws Exception {
		Map<String, Object> parametros = new HashMap<>();
		// Column idioma + 1 of each row is the value, so idioma 1 takes the third column; a later
		// row with the same name replaces an earlier one.
		for (Object[] fila : valor) {
			parametros.put((String) fila[0], fila[idioma + 1]);
		}
		JasperPrint reporte;
		// Without a query a data source is still needed, and JREmptyDataSource gives one empty
		// record, so the report fills from its parameters alone.
		if (query == null || query.isEmpty()) {
			reporte = JasperFillManager.fillReport(rutaJasper, parametros, new JREmptyDataSource());
		} else {
			// The Statement and ResultSet close only after fillReport has read every row, which is
			// why the fill sits inside the try.
			try (Statement st = cx.getConnection().createStatement(); ResultSet rs = st.executeQuery(query)) {
				reporte = JasperFillManager.fillReport(rutaJasper, parametros, new JRResultSetDataSource(rs));
			}
		}
		String ruta = (String) parametros.get("Ruta");
		if (ruta != null && !ruta.isEmpty()) {
			// The .jasper name without its extension inside the Ruta folder, e.g. Ruta /x and
			// ventas.jasper give /x/ventas; the export's extension is added below.
			String archivo = new File(ruta, new File(rutaJasper).getName().replace(".jasper", "")).getPath();
			// String.valueOf turns a missing Formato into "null", so any value without CSV, or
			// none at all, exports a PDF.
			if (String.valueOf(parametros.get("Formato")).contains("CSV")) {
				JRCsvExporter csv = new JRCsvExporter();
				csv.setExporterInput(new SimpleExporterInput(reporte));
				csv.setExporterOutput(new SimpleWriterExporterOutput(archivo + ".csv", "UTF-8"));
				csv.exportReport();
			} else {
				JasperExportManager.exportReportToPdfFile(reporte, archivo + ".pdf");
			}
		}
		// Only the String "true" skips the viewer; a Boolean true would not match.
		if (!"true".equals(parametros.get("Temporizador"))) {
			GuiMensajes.ejecutarEnEDT(() -> {
				// false keeps the viewer from ending the program when it is closed.
				JasperViewer visor = new JasperViewer(reporte, false);
				visor.setTitle(titulo);
				visor.setVisible(true);
			});
		}
	}
}
