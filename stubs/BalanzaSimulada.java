import DataGate.Comandos;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in scale (DESIGN 6), not a device: answers the frames of DataGate.JDataGate (see its class
 * comment) on a loopback TCP port or on a pseudo-terminal, and logs to stdout what it receives.
 *   java -cp target/classes stubs/BalanzaSimulada.java <nro> <modelo> <tcp port | pty path>
 */
public class BalanzaSimulada {

	static String nro, modelo;
	/** Everything received, per command code: the command texts (what issue 12's records grow on). */
	static final Map<String, List<String>> recibidos = new TreeMap<>();

	public static void main(String[] args) throws Exception {
		nro = String.format("%02d", Integer.parseInt(args[0]));
		modelo = args[1];
		if (args[2].matches("\\d+")) {
			try (ServerSocket s = new ServerSocket(Integer.parseInt(args[2]), 5, InetAddress.getLoopbackAddress())) {
				System.out.println("Balanza " + nro + " (" + modelo + ") escuchando en el puerto " + args[2]);
				while (true) {
					try (Socket c = s.accept()) {
						atender(c.getInputStream(), c.getOutputStream());
					} catch (IOException ex) {
						System.out.println("Conexión cortada: " + ex);
					}
				}
			}
		}
		System.out.println("Balanza " + nro + " (" + modelo + ") escuchando en " + args[2]);
		atender(new FileInputStream(args[2]), new FileOutputStream(args[2]));
	}

	/** Answers frame after frame until the stream ends. */
	static void atender(InputStream in, OutputStream out) throws IOException {
		StringBuilder t = null;
		for (int c = in.read(); c != -1; c = in.read()) {
			if (c == 2) t = new StringBuilder();
			else if (c == 4 && t != null) {
				out.write(responder(t.toString()).getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				t = null;
			} else if (t != null) t.append((char) c);
		}
	}

	/** The reply frame to one command frame text (with its checksum). */
	static String responder(String trama) {
		String cmd = trama.length() > 2 ? trama.substring(0, trama.length() - 2) : "";
		String codigo = cmd.length() >= 7 ? cmd.substring(3, 7) : "0000";
		String estado = "01", datos = "";
		if (cmd.length() < 7 || !Comandos.generarCheckSum(2, cmd, false).equals(trama.substring(trama.length() - 2))) {
			System.out.println("Trama rechazada (checksum): " + trama);
			estado = "02";
		} else {
			recibidos.computeIfAbsent(codigo, k -> new ArrayList<>()).add(cmd);
			datos = datos(codigo, cmd.substring(7));
		}
		String rta = (cmd.length() > 0 ? cmd.substring(0, 1) : "C") + nro + codigo.substring(0, 2) + estado + datos;
		return (char) 2 + rta + Comandos.generarCheckSum(7, rta, false) + (char) 4;
	}

	/** The data of the reply, in the layouts lormeRixReportes.mostrarEstado reads. */
	static String datos(String codigo, String arg) {
		switch (codigo) {
			case "1500": // SAP model (20) and firmware (5)
				return String.format("%-20s", sap()) + "V1.00";
			case "1503": // memory in KB: total, usable, reserved
				return "02048" + "01800" + "00200";
			case "1524": // display: PLU, weight, price, amount, NC, tare, decimal point, advertising
				return "000001" + "001250" + "000001500" + "000001875" + "0000" + "000000" + "03" + "0";
			case "1550": // printer: temperature, overheat, paper, head open, tickets, metres
				return "045" + "0" + "1" + "0" + "0123" + "000456";
			case "1610": // keyboard not blocked
				return "N";
			case "1600": // weight decimals
				return "3";
			case "1601": // net, gross, tare
				return "001250" + "001400" + "000150";
			case "1230":
				System.out.println("Mensaje en pantalla: " + arg.trim());
				return "";
			case "9996": case "9997": // firmware: total packets (4), packet number (4), 512 hex digits
				String total = arg.substring(0, 4), paquete = arg.substring(4, 8);
				System.out.println("Firmware " + codigo + ": paquete " + paquete + " de " + total);
				if (paquete.equals(total))
					System.out.println("Firmware " + codigo + " recibido: " + recibidos.get(codigo).size() + " paquetes de " + total);
				return "";
			default:
				System.out.println("Recibido: " + codigo + " " + arg);
				return "";
		}
	}

	static String sap() {
		switch (modelo) {
			case "4000LCD": return "RPX031K4BCPP";
			case "4000": return "RPX031K4CCPP";
			case "5680": return "IPR-4AC40KAR";
			case "7000": return "VDP-4CDP4KAR";
			default: return modelo;
		}
	}
}
