/*
 * Drives every exchange with the scales: it builds command strings and sends them in one batch per
 * scale through JDataGate.transmitir, run inside esperar, then applies the replies to the database
 * through cx. Transmissions pick the connected scales of a group and build store or delete
 * commands either from Novedades or from whole tables. Novelties are removed only for the commands
 * a scale accepted. Statistics first read the counts, then each record by index, and store the
 * totals and tickets before asking the scale to clear. Every path is gated by validarPrueba, and
 * claseAejecutar/metodoAejecutar let a report run once the statistics are in.
 */
import DataGate.JDataGate;

import Interfaces.GuiBarraProceso;
import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;

import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.ExportarBerkel;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The transmissions to the scales. Everything goes through DataGate.JDataGate, whose class comment
 * gives the frames, the reply layout (status at 5-6, data from 7) and the reply file; a command is
 * family letter + device number (2) + command code (4) + arguments. obtenerDatosEquipo builds a
 * scale's row as JDataGate takes it. Codes in use, followed by stubs/BalanzaSimulada: 1500 identity,
 * 1503 memory, 1524 display, 1550 printer, 1600/1601/1610 (5680), 1230 message, 9996/9997 firmware;
 * and those defined here:
 *   records (cc = entity code, ModeloEntidades[e][0]; a record is the text obtenerCadenaOptimizada
 *   lays out, its keys first): 20cc + record stores it, 30cc + its keys deletes it, 41cc answers
 *   the count of records kept (5), 40cc + index (5, from 0) answers that record (empty past the
 *   last); 1000+N (N = ModeloEntidades[e][6]) empties an entity, 1003 empties every entity (after
 *   a new data model); configuration: 1040 + yyMMddHHmmss date and time, 1060 + sum code (5);
 *   statistics (amounts in hundredths, weights and units in thousandths): 1700 answers the counts
 *   of PLU totals (5), salesman totals (5) and tickets (5); 1701 + index (5) a PLU total: nroPLU
 *   (6), sales (6), amount (10), weight/units (10), prepacked amount (10), prepacked weight (10);
 *   1702 + index a salesman total: salesman (3), operations (6), amount (10), prepacked amount
 *   (10); 1703 + index a ticket as ExportarBerkel.generarArchivo reads it: salesman (2), items (1),
 *   ticket (6), 5 items of PLU, quantity, price, price tax, amount, amount tax (8 each, hex digits
 *   written as '0' + value), type (P/N) and name (15), then yyyyMMddHHmmss; 1709 clears what
 *   was read.
 * Groups: a transmission goes to the connected scales (estadoEquipo 1) of the group with that name,
 * or to every connected scale when no group has it ("Todos", a menu item's title).
 */
public class lormeRixComunicacion extends lormeRix_2 {

	/** Called back by obtenerEstadisticas (a static method taking the title); cleared once read. */
	public static String claseAejecutar, metodoAejecutar;
	/** true shows the progress and result of the next novelties or complete transmission; the timers set it false. */
	public static boolean muestraEstadisticas = true;

	/**
	 * Rows are picked by meaning and columns by Idiomas.IDIOMA. Row 0 is the prefix, row 2 the
	 * no-answer text, and linea's texto argument chooses row 1 for sent or row 3 for read.
	 */
	private static final String[][] TXT = {{"Equipo ", "Equipment ", "Equipamento "},
		{" registros transmitidos", " records sent", " registros transmitidos"},
		{"no contesta", "does not answer", "não responde"},
		{" registros leídos", " records read", " registros lidos"}};
	/** Import from a scale: departments, families, PLUs, free texts. */
	private static final int[] ENTIDADES_IMPORTACION = {0, 1, 9, 5};
	/** The barcode entity, sent as the SGB export sends it. */
	private static final int CODIGOS_BARRAS = 36;

	/**
	 * Sends one command (code and arguments, e.g. "1230HOLA") to the scale nroEquipo, with the
	 * progress window when mostrarProgreso; claseCallback.metodoCallback is called afterwards when
	 * not null.
	 */
	public static void transmitirComando(String nroEquipo, String comando, boolean mostrarProgreso, String claseCallback, String metodoCallback) {
		String[][] equipo = obtenerDatosEquipo(nroEquipo);
		if (equipo == null) return;
		// The command is the family letter, then the 2-digit number, then the command. For
		// example, scale "3" of family C with "1230HOLA" gives "C031230HOLA".
		String[][] comandos = {{equipo[0][1] + UtlGeneral.adaptarCantidadCaracteres(nroEquipo, 2, "INT") + comando}};
		// The constructor does the sending; nothing is returned here, and the progress window, the
		// replies and the callback stay with JDataGate.
		new JDataGate(Ventana.frame, Idiomas.IDIOMA, mostrarProgreso, equipo, null, comandos, true, claseCallback, metodoCallback,
				ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
	}

	/**
	 * The row JDataGate takes for the scale with that number (padded or not), built from
	 * Equipos.equiposPorNro as lormeRixReportes.leerEstado builds it; null when there is none.
	 */
	public static String[][] obtenerDatosEquipo(String nroEquipo) {
		String[] e = filaEquipo(nroEquipo);
		if (e == null) return null;
		// The row is: the number as given, the family code, "3", then the port. The port is the
		// whole e[4] for a 4000LCD on VCOM and its first three characters otherwise, followed by
		// e[5] to e[9] unchanged.
		return new String[][]{{nroEquipo, Equipos.obtenerCodEquipo(e[2]), "3",
			e[2].equalsIgnoreCase("4000LCD") && e[4].equalsIgnoreCase("VCOM") ? e[4] : e[4].substring(0, 3),
			e[5], e[6], e[7], e[8], e[9]}};
	}

	/** The Equipos.equiposPorNro row of the scale with that number (padded or not), or null. */
	private static String[] filaEquipo(String nroEquipo) {
		for (String[] e : Equipos.equiposPorNro) {
			// Both numbers are compared as integers, so "3" and "03" match; a number that is not
			// numeric throws NumberFormatException.
			if (Integer.parseInt(e[0].trim()) == Integer.parseInt(nroEquipo.trim())) return e;
		}
		return null;
	}

	// ------------------------------------------------------------------ transmissions

	/** Sends each connected scale of the group its pending Novedades and removes those it took. */
	public static void instanciarTransmicionNovedades(String grupo) {
		transmitir(grupo, false);
	}

	/** Sends each connected scale of the group every entity it takes; a scale that took it all has no novelties left. */
	public static void instanciarTransmicionCompleta(String grupo) {
		transmitir(grupo, true);
	}

	private static void transmitir(String grupo, boolean completa) {
		// The flag is read and reset before anything else, so a timer's false applies to this one
		// transmission only, even when validarPrueba stops it.
		boolean ver = muestraEstadisticas;
		muestraEstadisticas = true;
		// The limit is always checked, but the transmission is counted only when its results are
		// shown; timer runs are not counted.
		if (!validarPrueba(ver)) return;
		List<String> resultado = new ArrayList<>();
		esperar(ver, barra -> {
			for (String[] e : equiposDelGrupo(grupo)) {
				List<String> cmds = new ArrayList<>();
				List<String[]> novedades = new ArrayList<>();
				if (completa) comandosCompletos(e, cmds);
				else comandosNovedades(e, cmds, novedades);
				// A null rtas means the scale did not answer. enviados then stays 0, and the line
				// reports no answer through -1.
				String[] rtas = JDataGate.transmitir(obtenerDatosEquipo(e[0])[0], cmds.toArray(new String[0]), ModeloDeDatos.consola, barra);
				int enviados = 0;
				for (int i = 0; rtas != null && i < rtas.length; i++) {
					if (!JDataGate.aceptado(rtas[i])) continue;
					enviados++;
					// novedades.get(i) matches rtas[i] because comandosNovedades adds exactly one
					// novelty per command, in the same order. Only the accepted novelties are
					// deleted, and the rejected ones are sent again next time.
					if (!completa) cx.ejecutarSql("DELETE FROM Novedades WHERE nroEquipo = ? AND codEntidad = ? AND cod1 = ? AND cod2 = ? AND cod3 = ?",
							e[0], novedades.get(i)[0], novedades.get(i)[1], novedades.get(i)[2], novedades.get(i)[3]);
				}
				// A complete transmission clears all of the scale's novelties only when every
				// command was accepted, the two configuration commands included; a single
				// rejection keeps them all.
				if (completa && rtas != null && enviados == cmds.size()) cx.ejecutarSql("DELETE FROM Novedades WHERE nroEquipo = ?", e[0]);
				resultado.add(linea(e[0], rtas == null ? -1 : enviados, 1));
			}
		});
		informar(ver, Idiomas.MENU_COM[completa ? 1 : 0][Idiomas.IDIOMA], resultado);
	}

	/** Per entity the scale takes, in model order: the store command of each changed record (the delete command when it is gone or deleted). */
	private static void comandosNovedades(String[] e, List<String> cmds, List<String[]> novedades) {
		for (int ent = 0; ent < ModeloDeDatos.ModeloEntidades.length; ent++) {
			// Entities that are not marked "si" for novelties, and those the scale's model does
			// not take, produce no commands.
			if (!ModeloDeDatos.EntidadesNovedades[ent][1].equals("si") || !tomaEntidad(e[2], ent)) continue;
			int cod = Integer.parseInt(ModeloDeDatos.ModeloEntidades[ent][0]);
			for (String[] n : cx.obtenerFilas("SELECT codEntidad, cod1, cod2, cod3, tpoNovedad FROM Novedades WHERE nroEquipo = ? AND codEntidad = ? ORDER BY cod1, cod2, cod3", e[0], cod)) {
				String[] clave = Arrays.copyOfRange(n, 1, 4);
				// tpoNovedad "10" is a store, so its record is read. If the record is gone by now,
				// registro is empty and the delete command is sent instead; any other type is
				// always a delete.
				List<String[]> registro = n[4].equals("10") ? leerRegistro(ent, clave) : new ArrayList<>();
				// For entity code 9 this gives "2009" plus the whole record text, or "3009" plus
				// only its keys part.
				cmds.add(prefijo(e) + (registro.isEmpty() ? obtenerComando(e[2], 0, cod) + claves(e[2], ent, clave)
						: obtenerComando(e[2], 10, cod) + cadena(e[2], ent, registro.get(0))));
				novedades.add(n);
			}
		}
	}

	/** The configuration commands, then per entity the scale takes its clear command (family C, as the SGB export) and all its records (of a direct key, its own). */
	private static void comandosCompletos(String[] e, List<String> cmds) {
		// The 500-row buffer is filled in column 0 and read up to the null row, so the date
		// command (1040) and the sum-code command (1060) always go first; e[3] is passed as the
		// sum code.
		String[][] config = completarComandosDeConfiguracion(UtlGeneral.adaptarCantidadCaracteres(e[0], 2, "INT"), e[2], "AR", "", e[3], new String[500][1], 0, false);
		for (int i = 0; config[i][0] != null; i++) cmds.add(config[i][0]);
		boolean familiaC = Equipos.obtenerCodEquipo(e[2]).equals(Equipos.COD_REPORT);
		for (int ent = 0; ent < ModeloDeDatos.ModeloEntidades.length; ent++) {
			String cod = ModeloDeDatos.ModeloEntidades[ent][0];
			// Codes 01 and 02 are the data model, which instanciarTransmicionModelo sends on its
			// own.
			if (!tomaEntidad(e[2], ent) || cod.equals("01") || cod.equals("02")) continue;
			// On family C, each entity is emptied with 1000 + N before its records are stored, so
			// records deleted in the database do not stay on the scale. Entity 26 is never
			// emptied, and only its rows with codMoneda > 1 are sent.
			if (familiaC && !cod.equals("26")) cmds.add(prefijo(e) + (1000 + Integer.parseInt(ModeloDeDatos.ModeloEntidades[ent][6])));
			String consulta = ModeloDeDatos.EntidadesNovedades[ent][4] + (cod.equals("26") && familiaC ? " WHERE codMoneda > 1" : "");
			boolean propia = ModeloDeDatos.esDeUnEquipo(ent);
			// For an entity that belongs to one scale, the first column is compared to the scale
			// number as text, so both must be written the same way.
			for (String[] valor : cx.obtenerFilas(consulta)) if (!propia || valor[0].equals(e[0])) cmds.add(prefijo(e) + obtenerComando(e[2], 10, Integer.parseInt(cod)) + cadena(e[2], ent, valor));
		}
	}

	/** The data model button: sends the model (entities 01 and 02, as the program keeps it for 4000LCD) to every connected scale, which then empties its records (1003). */
	public static void instanciarTransmicionModelo(GuiGenerica gui, String parametro) {
		if (!validarPrueba(true)) return;
		List<String> resultado = new ArrayList<>();
		esperar(true, barra -> {
			// An empty name matches no group unless one is named so, and then every connected
			// scale is taken.
			for (String[] e : equiposDelGrupo("")) {
				List<String> cmds = new ArrayList<>();
				for (int ent = 2; ent <= 3; ent++) {
					// Rows 2 and 3 are always read for the 4000LCD model, whatever model the scale
					// is.
					for (String[] valor : cx.obtenerFilas(ModeloDeDatos.EntidadesNovedades[ent][4] + " WHERE modelo = ?", Equipos.MOD_4000LCD))
						cmds.add(prefijo(e) + obtenerComando(e[2], 10, Integer.parseInt(ModeloDeDatos.ModeloEntidades[ent][0])) + cadena(e[2], ent, valor));
				}
				// 1003 is the last command, so the scale empties its records only after the new
				// model is stored.
				cmds.add(prefijo(e) + "1003");
				String[] rtas = JDataGate.transmitir(obtenerDatosEquipo(e[0])[0], cmds.toArray(new String[0]), ModeloDeDatos.consola, barra);
				resultado.add(linea(e[0], rtas == null ? -1 : (int) Arrays.stream(rtas).filter(JDataGate::aceptado).count(), 1));
			}
		});
		informar(true, null, resultado);
	}

	/**
	 * The command code of a record of the entity codEntidad, the same for every model: operacion
	 * 10 (alta/modificación) stores it, "20" + cc; 0 (baja) deletes it, "30" + cc; any other
	 * operation gives its own number + cc (40 read, 41 count).
	 */
	public static String obtenerComando(String modelo, int operacion, int codEntidad) {
		// For example, operacion 10 with code 9 gives "2009", 0 gives "3009", and 41 gives "4109".
		return (operacion == 10 ? "20" : operacion == 0 ? "30" : String.valueOf(operacion))
				+ UtlGeneral.adaptarCantidadCaracteres(String.valueOf(codEntidad), 2, "INT");
	}

	/**
	 * Writes the configuration commands of the scale in column eq of comando, from row 0, followed
	 * by a null: date and time (1040) and the sum code (1060). pais, the fourth argument and the
	 * flag are not used.
	 */
	public static String[][] completarComandosDeConfiguracion(String nroEquipo, String modelo, String pais, String opcion,
			String codSuma, String[][] comando, int eq, boolean b) {
		// The caller passes the number already padded to 2 digits, so p is the same prefix that
		// prefijo builds.
		String p = Equipos.obtenerCodEquipo(modelo) + nroEquipo;
		comando[0][eq] = p + "1040" + UtlGeneral.obtenerFecha("yyMMddHHmmss");
		comando[1][eq] = p + "1060" + UtlGeneral.adaptarCantidadCaracteres(codSuma == null ? "" : codSuma.trim(), 5, "INT");
		// The null row marks the end for the callers, so comando needs at least three rows.
		comando[2][eq] = null;
		return comando;
	}

	/** The advertising that follows command 2019 on the 3600: this program keeps none, so it is empty. */
	public static String obtenerCadenaPublicidades(String nroEquipo) {
		return "";
	}

	// ------------------------------------------------------------------ statistics

	/**
	 * Reads the totals and tickets of every connected scale into TotalesPLU, TotalesPLUParcial,
	 * TotalesVendedor, Totales and POS_VENTAS / POS_VENTASITEMS (each ticket also to
	 * ExportarBerkel.generarArchivo when that export is on), and has each scale clear what it gave.
	 * Then calls claseAejecutar.metodoAejecutar(titulo) when set (the reports, which count the
	 * transmission), or shows VALIDAR[27] for the menu; the timer, with an empty title, shows its own.
	 */
	public static void obtenerEstadisticas(String titulo) {
		String clase = claseAejecutar, metodo = metodoAejecutar;
		// The callback is copied and cleared before anything else, so it runs at most once, even
		// when the scales cannot be read.
		claseAejecutar = metodoAejecutar = null;
		List<String> resultado = new ArrayList<>();
		// The read is counted only from the menu: with a title and no callback. Reports count it
		// themselves, and the timer, with an empty title, is never counted.
		boolean leer = validarPrueba(clase == null && !titulo.isEmpty());
		if (leer) {
			esperar(!titulo.isEmpty(), barra -> {
				for (String[] e : equiposDelGrupo("")) resultado.add(linea(e[0], leerEstadisticas(e, barra), 3));
			});
		}
		int id = Idiomas.IDIOMA;
		if (clase != null) {
			// With a callback, only the no-answer lines are shown, under VALIDAR[23], before the
			// report runs.
			if (resultado.stream().anyMatch(l -> l.endsWith(TXT[2][id])))
				GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, Idiomas.VALIDAR[23][id], String.join("\n", resultado));
			try {
				// The method must be public and static and take one String; anything else is
				// logged, not thrown.
				Class.forName(clase).getMethod(metodo, String.class).invoke(null, titulo);
			} catch (ReflectiveOperationException ex) {
				ModeloDeDatos.log.error("Error en " + clase + "." + metodo, ex);
			}
		} else if (leer) {
			// With no callback, a header with the read time goes first; the timer's empty title
			// sends these lines to the log instead.
			informar(!titulo.isEmpty(), null, resultado, Idiomas.VALIDAR[27][id] + UtlGeneral.obtenerFecha("dd/MM/yyyy HH:mm:ss"));
		}
	}

	/** One scale: the records it holds, stored; -1 when it does not answer. */
	private static int leerEstadisticas(String[] e, GuiBarraProceso barra) {
		String[] equipo = obtenerDatosEquipo(e[0])[0];
		String[] rta = JDataGate.transmitir(equipo, new String[]{prefijo(e) + "1700"}, ModeloDeDatos.consola, barra);
		if (rta == null || !JDataGate.aceptado(rta[0])) return -1;
		// The data starts at 7, so the counts sit at 7–11, 12–16 and 17–21; a reply with
		// "000030000200001" there means 3 PLU totals, 2 salesman totals and 1 ticket.
		int[] cant = {entero(rta[0], 7, 5), entero(rta[0], 12, 5), entero(rta[0], 17, 5)};
		List<String> cmds = new ArrayList<>();
		for (int t = 0; t < 3; t++) {
			// All PLU totals are requested first, then all salesman totals, then all tickets, each
			// from index 0. With counts {3, 2, 1}, replies 0–2 are PLU totals, 3–4 salesman totals
			// and 5 the ticket.
			for (int i = 0; i < cant[t]; i++) cmds.add(prefijo(e) + (1701 + t) + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(i), 5, "INT"));
		}
		String[] rtas = JDataGate.transmitir(equipo, cmds.toArray(new String[0]), ModeloDeDatos.consola, barra);
		// If the second batch gets no answer, nothing is stored and the scale counts as not
		// answering.
		if (rtas == null) return -1;
		Date hoy = new Date(System.currentTimeMillis());
		int leidos = 0, ventas = 0;
		for (int i = 0; i < rtas.length; i++) {
			String r = rtas[i];
			if (!JDataGate.aceptado(r)) continue;
			leidos++;
			if (i < cant[0]) {
				ventas += entero(r, 13, 6);
				for (String tabla : new String[]{"TotalesPLU", "TotalesPLUParcial"})
					cx.ejecutarSql("INSERT INTO " + tabla + " VALUES(?, ?, ?, 0, ?, ?, ?, ?, ?)", e[0], entero(r, 7, 6), hoy, entero(r, 13, 6),
							decimal(r, 19, 10, 2), decimal(r, 29, 10, 3), decimal(r, 39, 10, 2), decimal(r, 49, 10, 3));
			} else if (i < cant[0] + cant[1]) {
				cx.ejecutarSql("INSERT INTO TotalesVendedor VALUES(?, ?, ?, ?, ?, ?)", entero(r, 7, 3), e[0], hoy, entero(r, 10, 6),
						decimal(r, 16, 10, 2), decimal(r, 26, 10, 2));
			} else {
				guardarTicket(e[0], r);
			}
		}
		// The Totales row adds up the sales of the accepted PLU totals, and is written only when
		// the scale reported any.
		if (cant[0] > 0) cx.ejecutarSql("INSERT INTO Totales VALUES(?, ?, ?, 0, 0)", e[0], hoy, ventas);
		// 1709 is sent only when every record was read, so after a partial read the data stays on
		// the scale; its reply is not checked.
		if (leidos == cmds.size()) JDataGate.transmitir(equipo, new String[]{prefijo(e) + "1709"}, ModeloDeDatos.consola, barra);
		return leidos;
	}

	/** A ticket reply (layout in the class comment) into POS_VENTAS and POS_VENTASITEMS, under the next idVenta. */
	private static void guardarTicket(String nroEquipo, String r) {
		// The new sale takes the number one past what obtenerUltimoNro returns for idVenta.
		int idVenta = cx.obtenerUltimoNro("idVenta", "POS_VENTAS", false) + 1;
		// The date and time start at 336 = 16 + 5 × 64, right after the five 64-character items,
		// whatever the item count.
		String f = r.substring(336, 350);
		long total = 0;
		// The item count is the single digit at 9, and items start at 16. Only that many of the
		// five slots are read, each 64 characters further on.
		for (int i = 0, p = 16; i < entero(r, 9, 1); i++, p += 64) {
			// Within an item, the PLU is at p, the quantity at p+8, the price at p+16, the price
			// tax at p+24, the amount at p+32 and the amount tax at p+40.
			long importe = hexa(r.substring(p + 32, p + 40));
			total += importe;
			// The PLU number is passed twice: once as a value and once to look up its codSeccion.
			// The quantity is in thousandths; the price and amount are in hundredths.
			cx.ejecutarSql("INSERT INTO POS_VENTASITEMS VALUES(?, ?, ?, (SELECT codSeccion FROM PLUs WHERE nroPLU = ?), ?, ?, ?)", idVenta, i + 1,
					hexa(r.substring(p, p + 8)), hexa(r.substring(p, p + 8)), BigDecimal.valueOf(hexa(r.substring(p + 8, p + 16)), 3),
					BigDecimal.valueOf(hexa(r.substring(p + 16, p + 24)), 2), BigDecimal.valueOf(importe, 2));
		}
		// The salesman is the two characters at 7. yyyyMMdd becomes yyyy-MM-dd for Date.valueOf,
		// the time is stored as HH:mm:ss text, and the total is the sum of the item amounts in
		// hundredths.
		cx.ejecutarSql("INSERT INTO POS_VENTAS VALUES(?, ?, ?, ?, ?, ?)", idVenta, entero(r, 7, 2),
				Date.valueOf(f.substring(0, 4) + "-" + f.substring(4, 6) + "-" + f.substring(6, 8)),
				f.substring(8, 10) + ":" + f.substring(10, 12) + ":" + f.substring(12, 14), BigDecimal.valueOf(total, 2), nroEquipo);
		// The ticket number is the six characters at 10–15.
		if (ModeloDeDatos.expBerkel_habilitado) ExportarBerkel.generarArchivo(r, r.substring(10, 16), nroEquipo, true);
	}

	/** Hex digits written as '0' + value (ExportarBerkel reads the low half of each character). */
	private static long hexa(String s) {
		long v = 0;
		// c & 15 keeps the low four bits, so ':' (58) counts as 10. For example, "1:" gives 1 × 16
		// + 10 = 26.
		for (char c : s.toCharArray()) v = v * 16 + (c & 15);
		return v;
	}

	// ------------------------------------------------------------------ import from a scale

	/** Brings the departments, families, PLUs and free texts of the scale nroEquipo into the database, each as a novelty for the connected scales. */
	public static void obtenerInfoDesdeEquipo(String nroEquipo) {
		if (!validarPrueba(true)) return;
		// The scales are refreshed first, so a scale added since the last refresh is found.
		Equipos.actualizarEquipos();
		String[] fila = filaEquipo(nroEquipo);
		if (fila == null) return;
		String[] equipo = obtenerDatosEquipo(nroEquipo)[0];
		List<String> resultado = new ArrayList<>();
		esperar(true, barra -> {
			String[] cmds = new String[ENTIDADES_IMPORTACION.length];
			// One count command (41cc) per imported entity, all sent in a single batch.
			for (int i = 0; i < cmds.length; i++) cmds[i] = prefijo(fila) + obtenerComando(fila[2], 41, codigo(ENTIDADES_IMPORTACION[i]));
			String[] cant = JDataGate.transmitir(equipo, cmds, ModeloDeDatos.consola, barra);
			for (int i = 0; cant != null && i < cmds.length; i++) {
				int ent = ENTIDADES_IMPORTACION[i], importados = 0;
				// A rejected count means no records are read for that entity.
				String[] leer = new String[JDataGate.aceptado(cant[i]) ? entero(cant[i], 7, 5) : 0];
				for (int k = 0; k < leer.length; k++)
					leer[k] = prefijo(fila) + obtenerComando(fila[2], 40, codigo(ent)) + UtlGeneral.adaptarCantidadCaracteres(String.valueOf(k), 5, "INT");
				String[] rtas = JDataGate.transmitir(equipo, leer, ModeloDeDatos.consola, barra);
				for (int k = 0; rtas != null && k < rtas.length; k++) {
					// A reply of exactly 7 characters holds no data, which is what an index past
					// the last record returns.
					if (!JDataGate.aceptado(rtas[k]) || rtas[k].length() == 7) continue;
					String[] valores = separarCadena(fila[2], ent, rtas[k].substring(7));
					// A nonzero result leaves the record out of the count and makes no novelty for
					// it.
					if (ModeloDeDatos.agregarRegistro(Ventana.frame, cx, Idiomas.IDIOMA, ent, valores, true, false) != 0) continue;
					// The novelty's keys are the first values, at most three, as many as the
					// entity has keys.
					ModeloDeDatos.generarNovedad(cx, 10, ent, Arrays.copyOf(valores, Math.min(3, Integer.parseInt(ModeloDeDatos.ModeloEntidades[ent][3]))), "", false);
					importados++;
				}
				resultado.add(Idiomas.ENTIDAD[ent][Idiomas.IDIOMA] + ": " + importados);
			}
			// If the count batch gets no answer, the result holds only the no-answer line.
			if (cant == null) resultado.add(linea(nroEquipo, -1, 1));
		});
		informar(true, null, resultado);
	}

	/** The fields of a record text laid out by obtenerCadenaOptimizada for that model, back as the database takes them. */
	private static String[] separarCadena(String modelo, int ent, String cadena) {
		String[][] campos = ModeloDeDatos.ModeloDatos[ent];
		String[] valores = new String[campos.length];
		// The fields are read in ModeloDatos order, each as wide as its column 6 + model index
		// says. Once the text runs out, the remaining fields stay null.
		for (int f = 0, p = 0; f < campos.length && p < cadena.length(); f++) {
			// The end is min(p + width, length), and p moves on by the width. With widths 6 and
			// 20, field 0 takes characters 0–5 and field 1 takes 6–25.
			String v = cadena.substring(p, Math.min(p += Integer.parseInt(campos[f][6 + indiceModelo(modelo)]), cadena.length()));
			switch (campos[f][1]) {
				case ModeloDeDatos.T_STR: valores[f] = v.trim(); break;
				// Only "1" is true; any other text gives false.
				case ModeloDeDatos.T_BOO: valores[f] = String.valueOf(v.equals("1")); break;
				// Decimals come in thousandths, so "001500" becomes "1.500".
				case ModeloDeDatos.T_DEC: valores[f] = new BigDecimal(v.trim()).movePointLeft(3).toPlainString(); break;
				// Other types are read as whole numbers; text that is not numeric throws
				// NumberFormatException.
				default: valores[f] = new BigDecimal(v.trim()).toPlainString();
			}
		}
		return valores;
	}

	// ------------------------------------------------------------------ shared

	/**
	 * false, with VALIDAR[36], once the free transmissions are used up. contar, for the
	 * transmissions no caller counts (the menu's, the dialogs'), counts this one and tells how many
	 * are left (VALIDAR[37] + n + VALIDAR[38]).
	 */
	static boolean validarPrueba(boolean contar) {
		int id = Idiomas.IDIOMA;
		// A registered system is never limited or counted.
		if (ModeloDeDatos.sistemaRegistrado) return true;
		if (ModeloDeDatos.cant_TX_realizadas >= ModeloDeDatos.CANT_MAX_TX) {
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, Idiomas.VALIDAR[36][id], null);
			return false;
		}
		if (contar) {
			ModeloDeDatos.incrementarCantidadTransmisiones(cx);
			// The message shows the transmissions left after this one: with a maximum of 10 and 4
			// done, it shows 6.
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, Idiomas.VALIDAR[37][id]
					+ (ModeloDeDatos.CANT_MAX_TX - ModeloDeDatos.cant_TX_realizadas) + Idiomas.VALIDAR[38][id], null);
		}
		return true;
	}

	/** The equiposPorNro rows of the connected scales of the group named grupo, or of all when no group has that name. */
	private static List<String[]> equiposDelGrupo(String grupo) {
		Equipos.actualizarEquipos();
		// Because of the LEFT JOIN, a group with no scales still returns one row with a null
		// number. delGrupo is then not empty yet matches nothing, so no scale is taken.
		List<String[]> delGrupo = cx.obtenerFilas("SELECT E.nroEquipo FROM Grupos G LEFT JOIN GrupoEquipos E ON E.codGrupo = G.codGrupo WHERE G.nomGrupo = ?", grupo);
		List<String[]> equipos = new ArrayList<>();
		for (String[] e : Equipos.equiposPorNro) {
			// Only rows whose e[10] is "1" are taken. The numbers are compared as text, so both
			// tables must write them the same way.
			if ("1".equals(e[10]) && (delGrupo.isEmpty() || delGrupo.stream().anyMatch(g -> e[0].equals(g[0])))) equipos.add(e);
		}
		return equipos;
	}

	/** Whether the scale's model takes the entity (EquiposEntidades; other models as 4000LCD), or it is the barcodes. */
	private static boolean tomaEntidad(String modelo, int ent) {
		// The column is 5 + model index. The barcode entity is always taken, whatever
		// EquiposEntidades says.
		return ModeloDeDatos.EquiposEntidades[ent][5 + indiceModelo(modelo)].equals("si") || ent == CODIGOS_BARRAS;
	}

	private static int indiceModelo(String modelo) {
		int m = Arrays.asList(ModeloDeDatos.MODELOS_EQUIPOS_ENTIDADES).indexOf(modelo);
		// A model not in MODELOS_EQUIPOS_ENTIDADES falls back to index 3.
		return m < 0 ? 3 : m;
	}

	private static int codigo(int ent) {
		return Integer.parseInt(ModeloDeDatos.ModeloEntidades[ent][0]);
	}

	/** Family letter and the 2-digit number of the scale. */
	private static String prefijo(String[] e) {
		return Equipos.obtenerCodEquipo(e[2]) + UtlGeneral.adaptarCantidadCaracteres(e[0], 2, "INT");
	}

	private static String cadena(String modelo, int ent, String[] valor) {
		// The store form (10) is always used; callers take only element 0 of the result.
		return ModeloDeDatos.obtenerCadenaOptimizada(modelo, 10, codigo(ent), new int[3], valor, cx)[0];
	}

	/** The keys part of the record text, for the delete command. */
	private static String claves(String modelo, int ent, String[] clave) {
		int largo = 0, cantClaves = Integer.parseInt(ModeloDeDatos.ModeloEntidades[ent][3]);
		for (int k = 0; k < cantClaves; k++) largo += Integer.parseInt(ModeloDeDatos.ModeloDatos[ent][k][6 + indiceModelo(modelo)]);
		// Only the leading key widths are kept. With one key 6 characters wide, this is
		// substring(0, 6) of the record text built from that key alone.
		return cadena(modelo, ent, Arrays.copyOf(clave, cantClaves)).substring(0, largo);
	}

	/** The record of the entity with those keys (the first cantClaves columns), or none. */
	private static List<String[]> leerRegistro(int ent, String[] clave) {
		// "WHERE 1 = 1" lets every key be appended as " AND column = ?".
		StringBuilder sql = new StringBuilder(ModeloDeDatos.EntidadesNovedades[ent][4] + " WHERE 1 = 1");
		int cantClaves = Math.min(3, Integer.parseInt(ModeloDeDatos.ModeloEntidades[ent][3]));
		for (int k = 0; k < cantClaves; k++) sql.append(" AND ").append(ModeloDeDatos.ModeloDatos[ent][k][0]).append(" = ?");
		return cx.obtenerFilas(sql.toString(), (Object[]) Arrays.copyOf(clave, cantClaves));
	}

	private static int entero(String r, int desde, int largo) {
		// Trimming lets space-padded fields parse; any other non-digit throws
		// NumberFormatException.
		return Integer.parseInt(r.substring(desde, desde + largo).trim());
	}

	private static BigDecimal decimal(String r, int desde, int largo, int decimales) {
		// The digits are read as a whole number and scaled: "0000012345" with 2 decimals gives
		// 123.45.
		return BigDecimal.valueOf(Long.parseLong(r.substring(desde, desde + largo).trim()), decimales);
	}

	/** "Equipo 01: n registros …", or that it does not answer (n < 0). */
	private static String linea(String nroEquipo, int n, int texto) {
		int id = Idiomas.IDIOMA;
		// For example, "3", 12 and texto 1 give "Equipo 03: 12 registros transmitidos" in Spanish;
		// any negative n gives the no-answer text.
		return TXT[0][id] + UtlGeneral.adaptarCantidadCaracteres(nroEquipo.trim(), 2, "INT") + ": " + (n < 0 ? TXT[2][id] : n + TXT[texto][id]);
	}

	/** The result lines in a message when ver, else in the log. */
	private static void informar(boolean ver, String titulo, List<String> resultado, String... encabezado) {
		// The header lines, if any, go before the results.
		List<String> lineas = new ArrayList<>(Arrays.asList(encabezado));
		lineas.addAll(resultado);
		if (ver) GuiMensajes.abrirMensajeInfo(Ventana.frame, Idiomas.IDIOMA, titulo, String.join("\n", lineas), null);
		else lineas.forEach(ModeloDeDatos.log::info);
	}

	/** Runs trabajo with a progress window when ver, and waits for it as JDataGate.esperar does. */
	private static void esperar(boolean ver, java.util.function.Consumer<GuiBarraProceso> trabajo) {
		JDataGate.esperar(() -> {
			// The bar is created inside the job, so it exists only for this run. The finally
			// closes it even when trabajo throws.
			GuiBarraProceso barra = ver ? new GuiBarraProceso(Ventana.frame, Idiomas.IDIOMA) : null;
			if (barra != null) barra.run();
			try {
				trabajo.accept(barra);
			} finally {
				if (barra != null) barra.cerrar();
			}
		});
	}
}
