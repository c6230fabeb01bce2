/*
 * Opens a window that shows the lines received on a numbered serial port. A background thread
 * reads the port and appends each line on the Swing event thread. Closing the window closes the
 * port, which ends the reader.
 */
package lormeRix;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The window of an H-family scale (Aura 3300): listens on the scale's serial port (numbered as
 * Equipos numbers them) and shows what the scale sends, line after line, until it is closed.
 */
public class JListenerGrafico extends JFrame {

	public JListenerGrafico(int puerto) throws IOException {
		super("COM" + puerto);
		Equipos com = new Equipos(Equipos.cx);
		// The constructor fails with an IOException when the port cannot be opened or has no input
		// stream, before any window is shown.
		if (!com.abrirConexionCOM(String.valueOf(puerto), 9600) || com.in == null) {
			throw new IOException("Puerto " + puerto + " no disponible");
		}
		JTextArea texto = new JTextArea(20, 50);
		texto.setEditable(false);
		add(new JScrollPane(texto));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				com.cerrarConexionCOM();
			}
		});
		pack();
		setLocationRelativeTo(Ventana.frame);
		setVisible(true);
		new Thread(() -> {
			try {
				for (String l; (l = com.in.readLine()) != null; ) {
					String linea = l;
					// Appended through invokeLater because Swing components must be changed on the
					// event thread. linea is a copy that the lambda can capture.
					SwingUtilities.invokeLater(() -> texto.append(linea + "\n"));
				}
			} catch (IOException ex) {
				// the port was closed with the window
			}
		}).start();
	}
}
