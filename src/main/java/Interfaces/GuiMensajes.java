/*
 * Shows modal JOptionPane messages of three kinds through one helper that builds the content, and
 * moves every dialog onto the Swing event thread with ejecutarEnEDT, which GuiInterfaces and
 * GuiJasperManager also use. A title given by the caller wins over the default one.
 */
package Interfaces;

import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lormeRix.Idiomas;

/**
 * Modal messages over the owner frame. The language index (0 es, 1 en, 2 pt) chooses the caption.
 * They may be called from a worker thread: the dialog is then shown on the event thread and the
 * caller waits until it is closed.
 */
public class GuiMensajes {

	/**
	 * Rows: validation caption, error caption; columns by idioma.
	 */
	private static final String[][] TITULOS = {
		{"Validación", "Validation", "Validação"},
		{"Error", "Error", "Erro"},
	};

	/**
	 * Validation or warning message. extra, when not null, is shown as a second line.
	 */
	public static void abrirMensajeValidacion(Frame frame, int idioma, String mensaje, Object extra) {
		mostrar(frame, TITULOS[0][idioma], mensaje, extra, JOptionPane.WARNING_MESSAGE);
	}

	public static void abrirMensajeInfo(Frame frame, int idioma, String titulo, String mensaje, String detalle) {
		mostrar(frame, titulo != null ? titulo : Idiomas.LIBRE[57][idioma], mensaje, detalle, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void abrirMensajeError(Frame frame, int idioma, String titulo, String mensaje, String detalle) {
		mostrar(frame, titulo != null ? titulo : TITULOS[1][idioma], mensaje, detalle, JOptionPane.ERROR_MESSAGE);
	}

	private static void mostrar(Frame frame, String titulo, String mensaje, Object detalle, int tipo) {
		// Given an array, JOptionPane shows each element on its own line; detalle is turned into
		// text with String.valueOf.
		Object contenido = detalle == null ? mensaje : new Object[]{mensaje, String.valueOf(detalle)};
		ejecutarEnEDT(() -> JOptionPane.showMessageDialog(frame, contenido, titulo, tipo));
	}

	/**
	 * Runs the task on the event thread and waits for it.
	 */
	static void ejecutarEnEDT(Runnable tarea) {
		// invokeAndWait throws an Error when called on the event thread, so the task runs directly
		// there.
		if (SwingUtilities.isEventDispatchThread()) {
			tarea.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(tarea);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
