import DataGate.JDataGate;

import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

/**
 * The transmissions to the scales. Everything goes through DataGate.JDataGate, whose class comment
 * gives the frames, the reply layout (status at 5-6, data from 7) and the reply file; a command is
 * family letter + device number (2) + command code (4) + arguments. obtenerDatosEquipo builds a
 * scale's row as JDataGate takes it. Codes in use, followed by stubs/BalanzaSimulada: 1500 identity,
 * 1503 memory, 1524 display, 1550 printer, 1600/1601/1610 (5680), 1230 message, 9996/9997 firmware.
 */
public class lormeRixComunicacion extends lormeRix_2 {

	/**
	 * Sends one command (code and arguments, e.g. "1230HOLA") to the scale nroEquipo, with the
	 * progress window when mostrarProgreso; claseCallback.metodoCallback is called afterwards when
	 * not null.
	 */
	public static void transmitirComando(String nroEquipo, String comando, boolean mostrarProgreso, String claseCallback, String metodoCallback) {
		String[][] equipo = obtenerDatosEquipo(nroEquipo);
		if (equipo == null) return;
		String[][] comandos = {{equipo[0][1] + UtlGeneral.adaptarCantidadCaracteres(nroEquipo, 2, "INT") + comando}};
		new JDataGate(Ventana.frame, Idiomas.IDIOMA, mostrarProgreso, equipo, null, comandos, true, claseCallback, metodoCallback,
				ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
	}

	/**
	 * The row JDataGate takes for the scale with that number (padded or not), built from
	 * Equipos.equiposPorNro as lormeRixReportes.leerEstado builds it; null when there is none.
	 */
	public static String[][] obtenerDatosEquipo(String nroEquipo) {
		for (String[] e : Equipos.equiposPorNro) {
			if (Integer.parseInt(e[0].trim()) != Integer.parseInt(nroEquipo.trim())) continue;
			String[][] equipo = {{nroEquipo, Equipos.obtenerCodEquipo(e[2]), "3",
				e[2].equalsIgnoreCase("4000LCD") && e[4].equalsIgnoreCase("VCOM") ? e[4] : e[4].substring(0, 3),
				e[5], e[6], e[7], e[8], e[9]}};
			return equipo;
		}
		return null;
	}
}
