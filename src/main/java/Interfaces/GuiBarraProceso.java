/*
 * Shows a modeless window with a message line and a percent bar while other work runs. Every
 * change to the window is handed to the Swing event thread, so updates issued from the worker in
 * order are applied in that order.
 */
package Interfaces;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Progress window for long imports. The caller builds it, starts it in a thread (run shows the
 * window) and then calls valorizaBarra and cerrar from its worker thread. The window is built in
 * the constructor, so valorizaBarra may come before run; every change goes to the event thread.
 */
public class GuiBarraProceso implements Runnable {

	private static final String[] TITULO = {"Procesando...", "Processing...", "Processando..."};

	private JDialog ventana;
	private JProgressBar barra;
	private JLabel texto;
	/**
	 * Read and written only inside event-thread tasks, so run sees a cerrar queued before it and
	 * then never shows the window.
	 */
	private boolean cerrado = false;

	public GuiBarraProceso(Frame frame, int idioma) {
		GuiMensajes.ejecutarEnEDT(() -> {
			ventana = new JDialog(frame, TITULO[idioma], false);
			// The close box does nothing; only cerrar removes the window.
			ventana.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			barra = new JProgressBar(0, 100);
			barra.setStringPainted(true);
			texto = new JLabel(" ");
			JPanel panel = new JPanel(new BorderLayout(5, 5));
			panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			panel.add(texto, BorderLayout.NORTH);
			panel.add(barra, BorderLayout.CENTER);
			panel.setPreferredSize(new Dimension(420, 80));
			ventana.add(panel);
			ventana.pack();
			ventana.setLocationRelativeTo(frame);
		});
	}

	/**
	 * Shows the window, unless cerrar came first.
	 */
	public void run() {
		SwingUtilities.invokeLater(() -> {
			if (!cerrado)
				ventana.setVisible(true);
		});
	}

	/**
	 * Sets the bar (clamped to 0..100) and the text above it.
	 */
	public void valorizaBarra(int porcentaje, String mensaje) {
		// Clamped on the caller's thread, e.g. 120 shows 100 and -5 shows 0.
		int valor = Math.max(0, Math.min(100, porcentaje));
		SwingUtilities.invokeLater(() -> {
			barra.setValue(valor);
			texto.setText(mensaje);
		});
	}

	public void cerrar() {
		SwingUtilities.invokeLater(() -> {
			cerrado = true;
			// Besides releasing the window, cerrado stops a later run from showing it again.
			ventana.dispose();
		});
	}
}
