/*
 * A run starts in the constructor, which hands transferir either to a background thread or to
 * esperar, then runs the ending step on the same path. transferir loops over the scales and calls
 * the static transmitir for each. transmitir frames each command with enmarcar, reads the reply
 * with leerTrama and checks it with esValida, and transferir collects one ARC_EXT line per command
 * sent. The only state shared across threads is alcanzado: the transfer sets it, and the ending
 * step reads it to choose between the callback and the error message.
 */
package DataGate;

import Interfaces.GuiBarraProceso;
import Interfaces.GuiMensajes;

import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.Idiomas;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;

import java.awt.Frame;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The program's link to its scales: sends a list of commands to each scale over TCP or
 * the serial port, writes the replies to ARC_EXT, shows its progress and then calls back a class
 * and method by name.
 *
 * Frame: STX + text + checksum + EOT; the checksum is Comandos.generarCheckSum of the text (two hex
 * digits), as Equipos.buscarPuertoEquipo frames its probe. A frame whose checksum does not match is
 * refused, by the link and by the scale.
 * Command text: family letter (Equipos.obtenerCodEquipo) + device number (2) + command code (4) +
 * arguments, e.g. "C011500"; the callers build it.
 * Reply text: family letter + device number (2) + the first two digits of the command code + status
 * (2: ESTADO_OK, or ESTADO_CHECKSUM when the scale refused the command frame) + data from position
 * 7, e.g. "C0115" + "01" + model and firmware. The data layouts per command are those
 * lormeRixReportes.mostrarEstado reads; commands without data (1230 message, 9996/9997 firmware
 * packets) are answered with the status alone.
 * ARC_EXT: line 0 a header, then one line per command sent, scale after scale, in command order:
 * the reply text without its checksum, or an empty line when no valid reply came.
 * Scale row (equipos[i], String[9]): number, family letter, "3", link type ("TCP" is TCP/IP, any
 * other, e.g. "COM" or "VCOM", the serial port), then parametro1..5 of Equipos (TCP: address and
 * port; serial: port number, as Equipos maps it to a port name, and speed).
 */
public class JDataGate {

	public static final char STX = 2, EOT = 4;
	public static final String ESTADO_OK = "01", ESTADO_CHECKSUM = "02";
	/** The reply file. */
	public static String ARC_EXT = UtlGeneral.PATH_SISTEMA + "/Datos/JDataGate.ext";
	/**
	 * In milliseconds: ESPERA_CONEXION bounds the TCP connect and the serial-port open, and
	 * ESPERA_RESPUESTA bounds each wait for reply data.
	 */
	static final int ESPERA_CONEXION = 1000, ESPERA_RESPUESTA = 3000;

	private final String[][] equipos, comandos;
	private final boolean consola;
	private final GuiBarraProceso barra;
	/**
	 * volatile because the transfer thread sets it, and when esperar runs on the event thread,
	 * another thread reads it in terminar.
	 */
	private volatile boolean alcanzado;

	/**
	 * Sends comandos (one per row, null rows skipped) to every scale of equipos (up to a null row).
	 * With esperar the constructor returns when the transfer and the callback are over (on the
	 * event thread it keeps the windows painting meanwhile); otherwise it runs in the background.
	 * claseCallback.metodoCallback(String) gets ARC_EXT, when at least one scale was reached;
	 * otherwise the user sees Idiomas.VALIDAR[23]. datos is not used, and the callers already put
	 * the device number in the commands as transmitirNroEquipo asks; consola prints the frames.
	 */
	public JDataGate(Frame padre, int idioma, boolean mostrarProgreso, String[][] equipos, Object datos,
			String[][] comandos, boolean esperar, String claseCallback, String metodoCallback,
			boolean transmitirNroEquipo, boolean consola) {
		this.equipos = equipos;
		this.comandos = comandos;
		this.consola = consola;
		// The progress window is built on the calling thread, before any transfer starts.
		this.barra = mostrarProgreso ? new GuiBarraProceso(padre, idioma) : null;
		// terminar runs on whichever thread finished the transfer, which is the background thread
		// when esperar is false, so the callback may run off the event thread.
		Runnable terminar = () -> {
			if (alcanzado) {
				llamar(claseCallback, metodoCallback);
			} else {
				GuiMensajes.abrirMensajeValidacion(padre, idioma, Idiomas.VALIDAR[23][idioma], null);
			}
		};
		if (!esperar) {
			new Thread(() -> { transferir(); terminar.run(); }).start();
		} else {
			// Blocks until transferir ends, so terminar sees the final alcanzado and an already
			// written ARC_EXT.
			esperar(this::transferir);
			terminar.run();
		}
	}

	/** Runs trabajo and returns when it is over; on the event thread it runs on another thread while the windows keep painting. */
	public static void esperar(Runnable trabajo) {
		if (!SwingUtilities.isEventDispatchThread()) {
			trabajo.run();
			return;
		}
		// A secondary loop blocks this call while it keeps dispatching events.
		SecondaryLoop espera = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		new Thread(() -> {
			try {
				trabajo.run();
			} finally {
				// Posted as an event, exit can only run once enter is pumping the queue, and
				// finally makes the loop end even if trabajo throws.
				SwingUtilities.invokeLater(espera::exit);
			}
		}).start();
		espera.enter();
	}

	private void transferir() {
		if (barra != null) barra.run();
		List<String> lineas = new ArrayList<>();
		lineas.add("JDataGate " + new Date());
		String[] cmds = new String[comandos.length];
		// Only the first cell of each command row is sent.
		for (int i = 0; i < comandos.length; i++) cmds[i] = comandos[i] == null ? null : comandos[i][0];
		for (int e = 0; e < equipos.length && equipos[e] != null; e++) {
			String[] rtas = transmitir(equipos[e], cmds, consola, barra);
			// Reaching a single scale is enough for the callback to run.
			alcanzado |= rtas != null;
			for (int i = 0; i < cmds.length; i++) {
				if (cmds[i] != null) lineas.add(rtas == null || rtas[i] == null ? "" : rtas[i]);
			}
		}
		try {
			// Overwrites the previous file. A write failure is only printed, and the ending step
			// still follows.
			Files.write(Paths.get(ARC_EXT), lineas, StandardCharsets.UTF_8);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		if (barra != null) barra.cerrar();
	}

	private static void llamar(String clase, String metodo) {
		if (clase == null || metodo == null) return;
		try {
			// The target must be a public static method taking one String; any failure is only
			// printed.
			Class.forName(clase).getMethod(metodo, String.class).invoke(null, ARC_EXT);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * One scale: opens its link, sends each command (null entries skipped) and reads its reply.
	 * Returns the reply texts without checksum, null where no valid reply came (the rest stay null
	 * once the scale stops answering), or null when the link could not be opened. barra may be null.
	 */
	public static String[] transmitir(String[] equipo, String[] comandos, boolean consola, GuiBarraProceso barra) {
		InputStream in;
		OutputStream out;
		Closeable enlace;
		try {
			if (equipo[3].startsWith("TCP")) {
				Socket s = new Socket();
				// equipo[4] is the host, and equipo[5] is the port, trimmed of spaces.
				s.connect(new InetSocketAddress(equipo[4], Integer.parseInt(equipo[5].trim())), ESPERA_CONEXION);
				// Each read waits at most ESPERA_RESPUESTA. A timeout throws an IOException that
				// ends this scale's remaining commands.
				s.setSoTimeout(ESPERA_RESPUESTA);
				enlace = s;
				in = s.getInputStream();
				out = s.getOutputStream();
			} else {
				SerialPort p = abrirPuerto(equipo[4], equipo[5]);
				// The method reference adapts close() to Closeable, so the try-with-resources
				// below closes either link type.
				enlace = p::close;
				in = p.getInputStream();
				out = p.getOutputStream();
			}
		} catch (Exception ex) {
			if (consola) System.out.println("JDataGate: sin enlace con el equipo " + equipo[0] + " (" + ex + ")");
			return null;
		}
		String[] rtas = new String[comandos.length];
		int total = 0, enviados = 0;
		// total counts only the commands actually sent. When it is 0, no command reaches the
		// division below.
		for (String c : comandos) if (c != null) total++;
		try (Closeable c = enlace) {
			for (int i = 0; i < comandos.length; i++) {
				if (comandos[i] == null) continue;
				// The percent is computed before ++enviados: with four commands the bar shows 0,
				// 25, 50 and 75, labelled 1 / 4 to 4 / 4.
				if (barra != null) barra.valorizaBarra(enviados * 100 / total, "Equipo " + equipo[0] + ": " + ++enviados + " / " + total);
				// ISO-8859-1 writes each char below 256 as one byte, so STX and EOT go out as
				// bytes 2 and 4.
				out.write(enmarcar(comandos[i]).getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				String r = leerTrama(in);
				if (consola) System.out.println("JDataGate -> " + comandos[i] + "  <- " + r);
				// End of stream means the link closed, so later commands are not sent and their
				// replies stay null.
				if (r == null) break;
				// A reply with a bad checksum gives null, but the next command is still sent.
				rtas[i] = esValida(r) ? r.substring(0, r.length() - 2) : null;
			}
		} catch (IOException ex) {
			if (consola) System.out.println("JDataGate: el equipo " + equipo[0] + " no contesta (" + ex + ")");
		}
		return rtas;
	}

	/** STX + texto + checksum + EOT. */
	public static String enmarcar(String texto) {
		return STX + texto + Comandos.generarCheckSum(2, texto, false) + EOT;
	}

	/** The text between STX and EOT of the next frame, with its checksum; null at the end of the stream. */
	public static String leerTrama(InputStream in) throws IOException {
		StringBuilder t = null;
		for (int c = in.read(); c != -1; c = in.read()) {
			// Bytes before the first STX are dropped, and a new STX restarts the frame, discarding
			// a partial one.
			if (c == STX) t = new StringBuilder();
			else if (c == EOT && t != null) return t.toString();
			else if (t != null) t.append((char) c);
		}
		return null;
	}

	/** Whether a reply text (as transmitir returns it, or a line of ARC_EXT) says the scale took the command. */
	public static boolean aceptado(String rta) {
		// The status sits at positions 5 and 6, after the family letter, the device number and two
		// command digits, so "C011501..." gives "01".
		return rta != null && rta.length() >= 7 && rta.substring(5, 7).equals(ESTADO_OK);
	}

	/** Whether the last two characters of the frame text are the checksum of the rest. */
	public static boolean esValida(String texto) {
		// At least one character must precede the checksum; tipo 7 does not change the sum.
		return texto.length() > 2 && Comandos.generarCheckSum(7, texto, true).equals(texto.substring(texto.length() - 2));
	}

	/** The serial port of that number as Equipos.abrirConexionCOM names it, 8 data bits, 2 stop bits, no parity. */
	private static SerialPort abrirPuerto(String nroPuerto, String velocidad) throws Exception {
		int nro = Integer.parseInt(nroPuerto.trim());
		// On Windows the ports are named COM1, COM2 and so on; elsewhere, port 1 maps to
		// /dev/ttyS0.
		String nombre = Equipos.SO.substring(0, 3).equalsIgnoreCase("Win") ? "COM" + nro : "/dev/ttyS" + (nro - 1);
		SerialPort p = (SerialPort) CommPortIdentifier.getPortIdentifier(nombre).open("JDataGate", ESPERA_CONEXION);
		// A missing or non-numeric speed falls back to 9600 baud.
		p.setSerialPortParams(velocidad != null && velocidad.trim().matches("\\d+") ? Integer.parseInt(velocidad.trim()) : 9600,
				SerialPort.DATABITS_8, SerialPort.STOPBITS_2, SerialPort.PARITY_NONE);
		// Bounds each wait for serial data by ESPERA_RESPUESTA milliseconds.
		p.enableReceiveTimeout(ESPERA_RESPUESTA);
		return p;
	}
}
