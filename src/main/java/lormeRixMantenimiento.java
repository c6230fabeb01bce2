/*
 * Handles the callbacks of the maintenance windows: the state of each scale and the result of a
 * firmware update for remote management, and the generic browse, add, modify and delete of an
 * entity's records. Every ABM callback takes the same path. controles walks the form for the input
 * control types, leerFormulario turns those controls into stored values, and mostrarFormulario
 * writes values back into them. leerRegistro, where and asignarClave build the parameterized
 * SELECT or DELETE on the entity's key columns. The static maps registroActual and agregando carry
 * per-entity state from one callback to the next, and the connection cx inherited from lormeRix_2
 * must already be open.
 */
import Comunicaciones.ComArchivo;

import DataGate.JDataGate;

import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;

import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Monedas;
import lormeRix.Ventana;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JComponent;

/**
 * Callbacks shared by the dialogs: the generic ABM (opcGen[1] = "9") and cancelarGenerico.
 *
 * The ABM works on the entity the form names (entidad = opcGen[2]) through the data model:
 * ModeloEntidades[e] = {codEntidad, tabla, cantCampos, cantClaves, ...}, ModeloDatos[e][f] =
 * {columna, tipo "STRING"/"INT"/"DEC"/"BOO", largo, ...}. The input controls of panel 2 (found by
 * the "tipo" client property GuiGenerica gives each control), in row order, show the fields in
 * order: a text, numeric or password field or a text area shows the value, a check the flag, a combo
 * its index, or its text for a STRING column; the combo of a codMoneda column stores the currency
 * code, by its position in Monedas.cargarComboPorDescripcion, as MediosPagos fills it. The keys are
 * the first fields, shown by the first text fields. Hidden (state "2") controls are not placed in
 * the window and are not counted here, so an ABM form must not hide a field control. The form does
 * not keep the current record: this class keeps it per entity.
 */
public class lormeRixMantenimiento extends lormeRix_2 {

	/**
	 * Indexed by Idiomas.IDIOMA, so the order Spanish, English, Portuguese must match the language
	 * index, as in PAQUETES_ACEPTADOS.
	 */
	private static final String[] PREGUNTA_ELIMINAR = {"¿Está seguro que desea eliminar el registro?",
		"Are you sure you want to delete the record?", "Tem certeza que deseja eliminar o registro?"};

	/** Input control types of GuiGenerica: text, numeric, password, text area, combo, check. */
	private static final java.util.List<Integer> ENTRADAS = Arrays.asList(2, 3, 4, 6, 7, 12);

	/** Key values of the record shown, per entity (null when none). */
	private static final HashMap<Integer, String[]> registroActual = new HashMap<>();
	/** true while a new record is being edited (agregar), false while modifying. */
	private static final HashMap<Integer, Boolean> agregando = new HashMap<>();

	/** Closes the dialog (Cancel/Exit of the ordinary dialogs). */
	public static void cancelarGenerico(GuiGenerica gui, int entidad, String parametro) {
		// The entity and parameter are not used, but the method keeps the (gui, entidad,
		// parametro) shape every dialog callback has, as aceptarLogin does.
		gui.dispose();
	}

	// ------------------------------------------------------------------ Equipos

	private static final String[] PAQUETES_ACEPTADOS = {"Paquetes aceptados por el equipo: ",
		"Packets accepted by the equipment: ", "Pacotes aceitos pelo equipamento: "};

	/**
	 * State of each scale for the 99-button grid of remote management, at nroEquipo - 1:
	 * Equipos.EQUIPO_OK when the connected scale answers the identity command 1500, "0" when it does
	 * not; null where no scale has that number. Equipos.actualizarEquipos must have run.
	 */
	public static String[] verificarEstadosEquipos() {
		// Sized for every possible scale number rather than cantEquipos, so the grid indexes by
		// number directly and numbers with no scale stay null.
		String[] estados = new String[Equipos.MAX_EQUIPOS];
		for (int i = 0; i < Equipos.cantEquipos; i++) {
			String[] e = Equipos.equiposPorNro[i];
			String[] rta = null;
			// A scale with any other value at e[10] is never asked and is reported as "0".
			if (e[10].equals("1")) {
				// The command is the equipment's prefix equipo[1], then nroEquipo adapted to two
				// characters as an INT, then "1500".
				String[] equipo = lormeRixComunicacion.obtenerDatosEquipo(e[0])[0];
				rta = JDataGate.transmitir(equipo, new String[]{equipo[1] + UtlGeneral.adaptarCantidadCaracteres(e[0], 2, "INT") + "1500"},
						ModeloDeDatos.consola, null);
			}
			// OK needs both a reply array and a non-null first element; a failed transmission
			// gives "0". nroEquipo must lie between 1 and MAX_EQUIPOS, because scale 1 lands at
			// index 0.
			estados[Integer.parseInt(e[0]) - 1] = rta != null && rta[0] != null ? Equipos.EQUIPO_OK : "0";
		}
		return estados;
	}

	/**
	 * JDataGate's callback after a firmware update (Logica.FirmwareUpdaterHelper): tells how many of
	 * the packets sent the scale accepted (status JDataGate.ESTADO_OK in the reply file).
	 */
	public static void mostrarResultado(String parametro) {
		int enviados = 0, aceptados = 0;
		// Asks for line enviados + 1 on each turn (1, 2, 3...), so enviados ends as the count of
		// lines read, and the first null ends the loop. With three lines, two of them accepted,
		// the message reads "2 / 3".
		for (String l; (l = ComArchivo.leerArchivo(JDataGate.ARC_EXT, enviados + 1, enviados + 1)) != null; enviados++) {
			if (JDataGate.aceptado(l)) aceptados++;
		}
		GuiMensajes.abrirMensajeInfo(Ventana.frame, Idiomas.IDIOMA, Idiomas.TXT_MANT[9][19][Idiomas.IDIOMA],
				PAQUETES_ACEPTADOS[Idiomas.IDIOMA] + aceptados + " / " + enviados, null);
	}

	// ------------------------------------------------------------------ ABM

	/** ENTER on a key field (view mode): shows the record with the typed key, or clears the rest of the form. */
	public static void mostrarDatosABM(GuiGenerica gui, int entidad, String parametro) {
		// In edit mode ENTER must not reload a record over what the user is typing.
		if (gui.isEstadoEdicion()) return;
		// The keys are the first fields, so copyOf cuts the full value list down to the key.
		String[] clave = Arrays.copyOf(leerFormulario(gui, entidad), cantClaves(entidad));
		// Any empty key part leaves the form as it is, so a composite key that is only partly
		// typed does nothing.
		for (String k : clave) if (k.length() == 0) return;
		// An unknown key clears the form and then puts the typed key back, so the user still sees
		// it. registroActual is left unchanged.
		if (!mostrarRegistro(gui, entidad, clave)) {
			mostrarFormulario(gui, entidad, null);
			for (int k = 0; k < clave.length; k++) gui.setTextGuiTextField(2, k, clave[k]);
		}
	}

	/**
	 * Each of the four buttons reloads the key list, so records added or removed elsewhere are
	 * taken into account.
	 */
	public static void inicioABM(GuiGenerica gui, int entidad, String parametro) {
		navegar(gui, entidad, 0);
	}

	public static void anteriorABM(GuiGenerica gui, int entidad, String parametro) {
		navegar(gui, entidad, 1);
	}

	public static void siguienteABM(GuiGenerica gui, int entidad, String parametro) {
		navegar(gui, entidad, 2);
	}

	public static void finABM(GuiGenerica gui, int entidad, String parametro) {
		navegar(gui, entidad, 3);
	}

	/** Clears the form and opens it for a new record. */
	public static void agregarABM(GuiGenerica gui, int entidad, String parametro) {
		// Set before clearing, so that guardarABM checks the new key against existing records.
		agregando.put(entidad, true);
		mostrarFormulario(gui, entidad, null);
		gui.setEstadoEdicion(true);
	}

	/** Opens the record of the typed key for editing; its key stays fixed. */
	public static void modificarABM(GuiGenerica gui, int entidad, String parametro) {
		// The key is read from the form, not from registroActual, so another key can be typed
		// first. An unknown key leaves both the form and the state unchanged.
		String[] clave = Arrays.copyOf(leerFormulario(gui, entidad), cantClaves(entidad));
		if (!mostrarRegistro(gui, entidad, clave)) return;
		agregando.put(entidad, false);
		gui.setEstadoEdicion(true);
		// The key fields are disabled so an update cannot change the key; guardarABM reads them
		// back as the key of the UPDATE.
		for (int k = 0; k < clave.length; k++) gui.setEstadoGuiTextField(2, k, false);
	}

	/** Validates and saves the form (insert or update), and raises a novedad. */
	public static void guardarABM(GuiGenerica gui, int entidad, String parametro) {
		String[][] campos = ModeloDeDatos.ModeloDatos[entidad];
		String[] valores = leerFormulario(gui, entidad);
		int claves = cantClaves(entidad);
		String[] clave = Arrays.copyOf(valores, claves);
		boolean valido = true;
		// Every key part must be filled, and any non-empty INT or DEC field must parse, with a
		// comma allowed as the decimal sign in the check. For example "12,5" in a DEC field passes
		// and "12a" in an INT field fails; empty non-key fields pass.
		for (int f = 0; f < valores.length; f++) {
			String tipo = campos[f][1];
			if (f < claves && valores[f].length() == 0) valido = false;
			if (valores[f].length() > 0 && (ModeloDeDatos.T_INT.equals(tipo) && !UtlGeneral.validarInteger(valores[f])
					|| ModeloDeDatos.T_DEC.equals(tipo) && !UtlGeneral.validarDecimal(valores[f].replace(',', '.')))) valido = false;
		}
		// A new record may not take the key of an existing one.
		if (valido && Boolean.TRUE.equals(agregando.get(entidad)) && leerRegistro(entidad, clave) != null) valido = false;
		// Every failure, a key clash included, shows the same VALIDAR[2] message and keeps edit
		// mode on, so the user can correct the form and save again.
		if (!valido) {
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[2][Idiomas.IDIOMA], null);
			return;
		}
		// Five key rows and four data rows, each with one spare column, like the arrays in
		// ComConexionTest. The unused rows and the last column stay null.
		String[][] claveSql = new String[5][claves + 1];
		String[][] datos = new String[4][valores.length + 1];
		// A password field keeps its hash (resumenClave): a typed password is hashed, the stored hash it shows is kept.
		String[] guardado = leerRegistro(entidad, clave);
		// The control types tell which fields are password fields (type 4) for the hashing below.
		ArrayList<Integer> tipos = controles(gui, entidad);
		for (int f = 0; f < valores.length; f++) {
			if (f < claves) {
				claveSql[0][f] = campos[f][0];
				claveSql[1][f] = campos[f][1];
				claveSql[2][f] = f == 0 ? "" : "AND";
				claveSql[3][f] = valores[f];
			}
			datos[0][f] = campos[f][0];
			datos[1][f] = campos[f][1];
			// The stored row is read with the key from the form. For a new record it is null, so
			// every password field is hashed; on an update the shown salt:hash is written back
			// unchanged unless the user typed over it.
			datos[2][f] = tipos.get(f) == 4 && (guardado == null || !valores[f].equals(guardado[f])) ? resumenClave(valores[f]) : valores[f];
		}
		// Any return other than 0 counts as a failure, and the form stays in edit mode.
		if (cx.insertarModificar(tabla(entidad), claveSql, datos, false) != 0) {
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[2][Idiomas.IDIOMA], null);
			return;
		}
		agregando.put(entidad, false);
		gui.setEstadoEdicion(false);
		// This must run before the novedad, because it makes the saved row current and codNovedad
		// reads its key from registroActual.
		mostrarRegistro(gui, entidad, clave);
		ModeloDeDatos.generarNovedad(cx, 10, entidad, codNovedad(registroActual.get(entidad)), "", false);
	}

	/** Leaves edit mode and shows the current record again. */
	public static void cancelarABM(GuiGenerica gui, int entidad, String parametro) {
		agregando.put(entidad, false);
		gui.setEstadoEdicion(false);
		String[] clave = registroActual.get(entidad);
		// When no record was current, or the current one no longer exists, the form is cleared
		// instead.
		if (clave == null || !mostrarRegistro(gui, entidad, clave)) mostrarFormulario(gui, entidad, null);
	}

	/** Asks, deletes the record of the typed key, raises a delete novedad and shows the next record. */
	public static void eliminarABM(GuiGenerica gui, int entidad, String parametro) {
		// The key comes from the form, so any record can be deleted by typing its key.
		String[] clave = Arrays.copyOf(leerFormulario(gui, entidad), cantClaves(entidad));
		String[] registro = leerRegistro(entidad, clave);
		if (registro == null) return;
		// The key is taken from the stored row (texto's plain text, which may differ from what was
		// typed). That way posicion finds it among listarClaves' rows and the novedad carries the
		// stored form.
		clave = Arrays.copyOf(registro, clave.length);
		String aviso = null;
		// Two cases are refused: in entity 39 the record whose first key is 1, and in entity 13
		// the last record left. intValue makes "1.00" count as 1 too.
		if (entidad == 39 && new BigDecimal(clave[0]).intValue() == 1) aviso = Idiomas.VALIDAR[35][Idiomas.IDIOMA];
		if (entidad == 13 && cx.obtenerCantRegistros(tabla(entidad)) <= 1) aviso = Idiomas.VALIDAR[12][Idiomas.IDIOMA];
		if (aviso != null) {
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, aviso, null);
			return;
		}
		GuiInterfaces.hacerPregunta(Ventana.frame, Idiomas.IDIOMA, PREGUNTA_ELIMINAR[Idiomas.IDIOMA]);
		// Anything but RESPUESTA_SI cancels without touching the database.
		if (GuiInterfaces.obtenerRespuesta() != GuiInterfaces.RESPUESTA_SI) return;
		// The list and the position are taken before the delete, so the record that follows can be
		// found in the old order.
		ArrayList<String[]> lista = listarClaves(entidad);
		int pos = posicion(lista, clave);
		// The table name comes from the data model; only the key values are bound as parameters.
		try (PreparedStatement ps = cx.getConnection().prepareStatement("DELETE FROM " + tabla(entidad) + where(entidad))) {
			asignarClave(ps, entidad, clave);
			ps.executeUpdate();
		} catch (SQLException ex) {
			cx.analizarExcepcion(ex, "eliminarABM()", false);
			return;
		}
		ModeloDeDatos.generarNovedad(cx, 0, entidad, codNovedad(clave), "", false);
		// After the removal pos points at the record that followed the deleted one, and clamping
		// picks the previous one when the last record was deleted. With keys [1,2,3], deleting 2
		// (pos 1) shows 3 and deleting 3 (pos 2) shows 2. A pos of -1 shows the first record.
		if (pos >= 0) lista.remove(pos);
		// Cleared so that, if the next record cannot be shown, navigation starts again from the
		// first.
		registroActual.remove(entidad);
		if (lista.isEmpty()) mostrarFormulario(gui, entidad, null);
		else mostrarRegistro(gui, entidad, lista.get(Math.max(0, Math.min(pos, lista.size() - 1))));
	}

	/** Runs the list SQL and shows its rows under the SQL's column labels. */
	public static void verTodosABM(GuiGenerica gui, int entidad, String query) {
		ArrayList<Object[]> filas = new ArrayList<>();
		String[] columnas;
		// The query arrives as the callback's parameter and is run as given.
		try (Statement st = cx.getConnection().createStatement(); ResultSet r = st.executeQuery(query)) {
			ResultSetMetaData md = r.getMetaData();
			columnas = new String[md.getColumnCount()];
			// Labels rather than names, so AS aliases in the SQL become the headers.
			for (int c = 0; c < columnas.length; c++) columnas[c] = md.getColumnLabel(c + 1);
			while (r.next()) {
				Object[] fila = new Object[columnas.length];
				// Values go through texto, so decimals show without an exponent and NULL stays
				// null.
				for (int c = 0; c < columnas.length; c++) fila[c] = texto(r.getObject(c + 1));
				filas.add(fila);
			}
		} catch (SQLException ex) {
			cx.analizarExcepcion(ex, "verTodosABM()", false);
			// On an SQL error no table is opened.
			return;
		}
		gui.mostrarTabla(gui.getTitle(), filas.toArray(new Object[0][]), columnas);
	}

	// ------------------------------------------------------------------ helpers

	private static String tabla(int e) {
		return ModeloDeDatos.ModeloEntidades[e][1];
	}

	private static int cantClaves(int e) {
		// The count is stored as text, and trim drops the spaces around it before parsing.
		return Integer.parseInt(ModeloDeDatos.ModeloEntidades[e][3].trim());
	}

	/** The input control types of panel 2 in row order, one per field, at most the entity's field count. */
	private static ArrayList<Integer> controles(GuiGenerica gui, int e) {
		ArrayList<Integer> tipos = new ArrayList<>();
		Container c = gui.getContentPane();
		// Only the CENTER component of the content pane is searched. The pane must use a
		// BorderLayout, or the cast fails.
		recorrer(((BorderLayout) c.getLayout()).getLayoutComponent(BorderLayout.CENTER), tipos);
		int cant = Integer.parseInt(ModeloDeDatos.ModeloEntidades[e][2].trim());
		while (tipos.size() > cant) tipos.remove(tipos.size() - 1);
		return tipos;
	}

	private static void recorrer(Component c, ArrayList<Integer> tipos) {
		// A component with a tipo property is a leaf. It is counted when it is an input and never
		// descended into; containers without one are walked in component order, which gives the
		// row order.
		Object t = c instanceof JComponent ? ((JComponent) c).getClientProperty("tipo") : null;
		if (t != null) {
			if (ENTRADAS.contains(t)) tipos.add((Integer) t);
		} else if (c instanceof Container) {
			for (Component h : ((Container) c).getComponents()) recorrer(h, tipos);
		}
	}

	private static boolean esMoneda(int e, int f) {
		// Compared ignoring case, so any spelling of codMoneda in the model gets the currency
		// mapping.
		return "codMoneda".equalsIgnoreCase(ModeloDeDatos.ModeloDatos[e][f][0]);
	}

	/** The field values shown by the form, as they are stored. */
	private static String[] leerFormulario(GuiGenerica gui, int e) {
		ArrayList<Integer> tipos = controles(gui, e);
		String[] valores = new String[tipos.size()];
		// Each control kind has its own counter, because GuiGenerica indexes controls by kind
		// within panel 2, not by row. A text field in row 3 after one earlier text field is text
		// field 1.
		int txt = 0, pwd = 0, area = 0, combo = 0, check = 0;
		for (int f = 0; f < valores.length; f++) {
			switch (tipos.get(f)) {
				case 4: valores[f] = gui.getTextGuiPasswordField(2, pwd++); break;
				case 6: valores[f] = gui.getTextGuiTextArea(2, area++); break;
				case 7: {
					int i = gui.getIndiceCombo(2, combo);
					// A currency combo maps its index to a code through monedasPorDsc, and an
					// index that is negative or past cantMonedas gives "". A STRING column stores
					// the item's text; any other column stores the index, with no selection (-1)
					// stored as "0".
					valores[f] = esMoneda(e, f) ? (i >= 0 && i < Monedas.cantMonedas ? Monedas.monedasPorDsc[i][0] : "")
							: ModeloDeDatos.T_STR.equals(ModeloDeDatos.ModeloDatos[e][f][1]) ? gui.getStringCombo(2, combo) : String.valueOf(Math.max(i, 0));
					combo++;
					break;
				}
				case 12: valores[f] = String.valueOf(gui.isSelected(2, check++)); break;
				// Types 2 and 3 share the text-field counter. Their values are trimmed, while
				// password and area values are kept as typed.
				default: valores[f] = gui.getTextGuiTextField(2, txt++).trim();
			}
		}
		return valores;
	}

	/** Shows the values in the form; null clears it (combos to their first item). */
	private static void mostrarFormulario(GuiGenerica gui, int e, String[] valores) {
		ArrayList<Integer> tipos = controles(gui, e);
		int txt = 0, pwd = 0, area = 0, combo = 0, check = 0;
		for (int f = 0; f < tipos.size(); f++) {
			// A missing, short or null value becomes "", which is how null clears every control.
			String v = valores == null || f >= valores.length || valores[f] == null ? "" : valores[f].trim();
			switch (tipos.get(f)) {
				case 4: gui.setTextGuiPasswordField(2, pwd++, v); break;
				case 6: gui.setTextGuiTextArea(2, area++, v); break;
				case 7: {
					// A STRING combo is set by text only when there is text; an empty value falls
					// through to the index path and selects item 0.
					if (ModeloDeDatos.T_STR.equals(ModeloDeDatos.ModeloDatos[e][f][1]) && v.length() > 0) {
						gui.setStringCombo(2, combo++, v);
						break;
					}
					// A negative index from the currency lookup, or non-numeric text, selects item
					// 0.
					int i = esMoneda(e, f) ? Monedas.obtenerIndicePorCodigo(v) : UtlGeneral.validarInteger(v) ? Integer.parseInt(v) : 0;
					gui.setIndiceCombo(2, combo++, Math.max(i, 0));
					break;
				}
				// Accepts "true" in any case or "1". That covers the Boolean text leerFormulario
				// stores and a numeric flag read from the database.
				case 12: gui.selectCheck(2, check++, v.equalsIgnoreCase("true") || v.equals("1")); break;
				default: gui.setTextGuiTextField(2, txt++, v);
			}
		}
	}

	/** Shows the record with the key and makes it the current one; false when it does not exist. */
	private static boolean mostrarRegistro(GuiGenerica gui, int e, String[] clave) {
		String[] registro = leerRegistro(e, clave);
		if (registro == null) return false;
		mostrarFormulario(gui, e, registro);
		// Only the key part of the row is kept as the current record.
		registroActual.put(e, Arrays.copyOf(registro, clave.length));
		return true;
	}

	/** All the columns of the record with the key, as text; null when there is none. */
	private static String[] leerRegistro(int e, String[] clave) {
		String[][] campos = ModeloDeDatos.ModeloDatos[e];
		// Selects exactly the entity's field count in model order, so the row lines up with the
		// form's fields.
		int cant = Integer.parseInt(ModeloDeDatos.ModeloEntidades[e][2].trim());
		StringBuilder sql = new StringBuilder("SELECT ");
		for (int f = 0; f < cant; f++) sql.append(f > 0 ? ", " : "").append(campos[f][0]);
		try (PreparedStatement ps = cx.getConnection().prepareStatement(sql + " FROM " + tabla(e) + where(e))) {
			asignarClave(ps, e, clave);
			try (ResultSet r = ps.executeQuery()) {
				if (!r.next()) return null;
				String[] registro = new String[cant];
				for (int f = 0; f < cant; f++) registro[f] = texto(r.getObject(f + 1));
				return registro;
			}
		} catch (SQLException | RuntimeException ex) {
			return null;
		}
	}

	private static String where(int e) {
		StringBuilder w = new StringBuilder();
		// Two key columns a and b give " WHERE a = ? AND b = ?", matching the order asignarClave
		// binds.
		for (int k = 0; k < cantClaves(e); k++)
			w.append(k == 0 ? " WHERE " : " AND ").append(ModeloDeDatos.ModeloDatos[e][k][0]).append(" = ?");
		return w.toString();
	}

	private static void asignarClave(PreparedStatement ps, int e, String[] clave) throws SQLException {
		for (int k = 0; k < clave.length; k++) {
			String tipo = ModeloDeDatos.ModeloDatos[e][k][1];
			// INT and DEC keys are bound as BigDecimal after trimming, so " 7" and "7" find the
			// same row. Non-numeric text there throws NumberFormatException.
			ps.setObject(k + 1, ModeloDeDatos.T_INT.equals(tipo) || ModeloDeDatos.T_DEC.equals(tipo) ? new BigDecimal(clave[k].trim()) : clave[k]);
		}
	}

	/** The keys of every record, ordered by key. */
	private static ArrayList<String[]> listarClaves(int e) {
		StringBuilder cols = new StringBuilder();
		// The key columns are both the select list and the sort, so numeric keys come back in
		// numeric order.
		for (int k = 0; k < cantClaves(e); k++) cols.append(k > 0 ? ", " : "").append(ModeloDeDatos.ModeloDatos[e][k][0]);
		Object[][] filas = cx.obtenerFilasQuery("SELECT " + cols + " FROM " + tabla(e) + " ORDER BY " + cols, false);
		ArrayList<String[]> lista = new ArrayList<>();
		// Stops at the first null row, which obtenerFilasQuery appends after the data (see
		// ComConexionTest). The cells are copied into a String[] as they are.
		for (int i = 0; filas != null && i < filas.length && filas[i] != null; i++)
			lista.add(Arrays.copyOf(filas[i], filas[i].length, String[].class));
		return lista;
	}

	private static int posicion(ArrayList<String[]> lista, String[] clave) {
		// Arrays.equals needs identical text in every part; a null key (no current record) gives
		// -1.
		for (int i = 0; clave != null && i < lista.size(); i++) if (Arrays.equals(lista.get(i), clave)) return i;
		return -1;
	}

	/** hacia: 0 first, 1 previous, 2 next, 3 last. */
	private static void navegar(GuiGenerica gui, int e, int hacia) {
		ArrayList<String[]> lista = listarClaves(e);
		if (lista.isEmpty()) {
			mostrarFormulario(gui, e, null);
			return;
		}
		int pos = posicion(lista, registroActual.get(e)), ultimo = lista.size() - 1;
		// With keys [1,2,3] and 2 current, previous shows 1 and next shows 3, and next from 3
		// stays on 3. With no current record (pos -1), previous and next go to the first and last
		// still goes to the last.
		int nueva = hacia == 0 || pos < 0 && hacia != 3 ? 0 : hacia == 3 ? ultimo : hacia == 1 ? Math.max(0, pos - 1) : Math.min(ultimo, pos + 1);
		mostrarRegistro(gui, e, lista.get(nueva));
	}

	/** The three key parts of a novedad, "0" for the unused ones. */
	private static String[] codNovedad(String[] clave) {
		String[] cod = {"0", "0", "0"};
		// A key longer than three parts is cut to three; the key {"4","12"} gives {"4","12","0"}.
		for (int k = 0; k < clave.length && k < 3; k++) cod[k] = clave[k];
		return cod;
	}

	private static String texto(Object o) {
		// Plain text avoids exponent forms, so a BigDecimal of 1E+2 becomes "100".
		return o == null ? null : o instanceof BigDecimal ? ((BigDecimal) o).toPlainString() : o.toString();
	}
}
