/*
 * Stand-in scale, not a device: answers the frames of DataGate.JDataGate (see its class
 * comment) on a loopback TCP port or on a pseudo-terminal, and logs to stdout what it receives. It
 * keeps the records it is sent per entity and gives totals and tickets computed from a sales file
 * (the commands are listed in lormeRixComunicacion's class comment).
 *   java -cp target/classes stubs/BalanzaSimulada.java <nro> <modelo> <tcp port | pty path> [sales file]
 * Sales file: one sold item a line, "ticket;salesman;PLU;P or N;quantity (kg or units);price".
 */

import DataGate.Comandos;
import DataGate.JDataGate;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BalanzaSimulada {

	static String nro, modelo;
	/** Everything received, per command code: the command texts. */
	static final Map<String, List<String>> recibidos = new TreeMap<>();
	/** The records kept, per entity code, by their keys. */
	static final Map<String, TreeMap<String, String>> registros = new TreeMap<>();
	/** Key length (the first fields) of each entity's record, as the program's default data model lays it out; others: the whole record. */
	static final Map<String, Integer> CLAVES = new TreeMap<>();
	/** The sales not yet cleared by 1709: {ticket, salesman, PLU, type, quantity, price}. */
	static final List<String[]> ventas = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		nro = String.format("%02d", Integer.parseInt(args[0]));
		modelo = args[1];
		for (String c : "01:22 02:24 03:2 04:5 05:5 06:6 07:2 08:2 09:5 13:8 16:2 22:3 23:5 24:3 26:2 32:4 34:2 37:3 56:11".split(" "))
			CLAVES.put(c.substring(0, 2), Integer.valueOf(c.substring(3)));
		if (args.length > 3) for (String l : Files.readAllLines(Paths.get(args[3]))) if (!l.isBlank()) ventas.add(l.trim().split(";"));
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
			if (c == JDataGate.STX) t = new StringBuilder();
			else if (c == JDataGate.EOT && t != null) {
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
		String estado = JDataGate.ESTADO_OK, datos = "";
		if (cmd.length() < 7 || !Comandos.generarCheckSum(2, cmd, false).equals(trama.substring(trama.length() - 2))) {
			System.out.println("Trama rechazada (checksum): " + trama);
			estado = JDataGate.ESTADO_CHECKSUM;
		} else {
			recibidos.computeIfAbsent(codigo, k -> new ArrayList<>()).add(cmd);
			datos = datos(codigo, cmd.substring(7));
		}
		String rta = (cmd.length() > 0 ? cmd.substring(0, 1) : "C") + nro + codigo.substring(0, 2) + estado + datos;
		return JDataGate.STX + rta + Comandos.generarCheckSum(7, rta, false) + JDataGate.EOT;
	}

	/** The data of the reply, in the layouts lormeRixReportes.mostrarEstado reads. */
	static String datos(String codigo, String arg) {
		String ent = codigo.substring(2);
		TreeMap<String, String> reg = registros.computeIfAbsent(ent, k -> new TreeMap<>());
		switch (codigo.substring(0, 2)) {
			case "11": // empty an entity (1000 + 100 + code)
				reg.clear();
				System.out.println("Entidad " + ent + " vaciada");
				return "";
			case "20":
				String clave = arg.substring(0, Math.min(arg.length(), CLAVES.getOrDefault(ent, arg.length())));
				reg.put(clave, arg);
				System.out.println("Entidad " + ent + " guardado [" + clave + "]: " + reg.size() + " registros");
				return "";
			case "30":
				reg.keySet().removeIf(k -> k.startsWith(arg));
				System.out.println("Entidad " + ent + " borrado [" + arg + "]: " + reg.size() + " registros");
				return "";
			case "40":
				int i = Integer.parseInt(arg.trim());
				return i < reg.size() ? new ArrayList<>(reg.values()).get(i) : "";
			case "41":
				return String.format("%05d", reg.size());
			case "17":
				return estadisticas(ent, arg);
		}
		switch (codigo) {
			case "1003":
				registros.clear();
				System.out.println("Todas las entidades vaciadas");
				return "";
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

	/** 1700 counts, 1701 PLU total, 1702 salesman total, 1703 ticket (layouts in lormeRixComunicacion), 1709 clears the sales. */
	static String estadisticas(String tipo, String arg) {
		Map<String, long[]> plus = new TreeMap<>(), vendedores = new TreeMap<>();
		Map<String, List<String[]>> tickets = new TreeMap<>();
		for (String[] v : ventas) {
			long cant = Math.round(Double.parseDouble(v[4]) * 1000), importe = Math.round(Double.parseDouble(v[4]) * Double.parseDouble(v[5]) * 100);
			long[] p = plus.computeIfAbsent(v[2], k -> new long[3]), s = vendedores.computeIfAbsent(v[1], k -> new long[2]);
			p[0]++;
			p[1] += importe;
			p[2] += cant;
			if (!tickets.containsKey(v[0])) s[0]++;
			s[1] += importe;
			tickets.computeIfAbsent(v[0], k -> new ArrayList<>()).add(v);
		}
		int i = arg.isEmpty() ? 0 : Integer.parseInt(arg.trim());
		switch (tipo) {
			case "00":
				return String.format("%05d%05d%05d", plus.size(), vendedores.size(), tickets.size());
			case "01":
				String plu = new ArrayList<>(plus.keySet()).get(i);
				long[] p = plus.get(plu);
				return String.format("%06d%06d%010d%010d%010d%010d", Integer.parseInt(plu), p[0], p[1], p[2], 0, 0);
			case "02":
				String vend = new ArrayList<>(vendedores.keySet()).get(i);
				return String.format("%03d%06d%010d%010d", Integer.parseInt(vend), vendedores.get(vend)[0], vendedores.get(vend)[1], 0);
			case "03":
				String nroTicket = new ArrayList<>(tickets.keySet()).get(i);
				List<String[]> items = tickets.get(nroTicket);
				StringBuilder t = new StringBuilder(String.format("%02d%d%06d", Integer.parseInt(items.get(0)[1]), Math.min(5, items.size()), Integer.parseInt(nroTicket)));
				for (int k = 0; k < 5; k++) {
					String[] v = k < items.size() ? items.get(k) : new String[]{"", "", "0", " ", "0", "0"};
					double cant = Double.parseDouble(v[4]), precio = Double.parseDouble(v[5]);
					t.append(hexa(Long.parseLong(v[2]))).append(hexa(Math.round(cant * 1000))).append(hexa(Math.round(precio * 100)))
						.append(hexa(0)).append(hexa(Math.round(cant * precio * 100))).append(hexa(0)).append(v[3])
						.append(String.format("%-15.15s", v[2].equals("0") ? "" : "PLU " + v[2]));
				}
				return t.append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())).toString();
			case "09":
				ventas.clear();
				System.out.println("Estadísticas borradas");
				return "";
			default:
				return "";
		}
	}

	/** 8 hex digits, each written as the character '0' + its value. */
	static String hexa(long v) {
		StringBuilder s = new StringBuilder();
		for (char c : String.format("%08X", v).toCharArray()) s.append((char) ('0' + Character.digit(c, 16)));
		return s.toString();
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
