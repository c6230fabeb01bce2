/*
 * Collects small Swing helpers that other classes call: a yes/no question, file and folder
 * choosers, and three user forms built on GuiGenerica. Every dialog goes through
 * GuiMensajes.ejecutarEnEDT, so a caller on a worker thread waits until the modal dialog closes
 * and can read the result right after the call. The question's answer is kept in a static field
 * shared by all callers, so obtenerRespuesta must be read after hacerPregunta and before another
 * question is asked. The file choice is kept in instance fields, so each caller uses its own
 * GuiInterfaces object. The forms are described as arrays indexed by panel and handed to
 * GuiGenerica.crearInterfase.
 */
package Interfaces;

import java.awt.Frame;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;


/**
 * Common small interfaces: the yes/no question (static, the answer kept for obtenerRespuesta),
 * the file and folder choosers (instance; "" when cancelled, never null) and the two user forms
 * built with GuiGenerica (users ABM over table Usuarios, the password change and the login).
 */
public class GuiInterfaces {

	/**
	 * Only the first button, Yes, gives RESPUESTA_SI; any other outcome, closing the window
	 * included, gives RESPUESTA_NO.
	 */
	public static final int RESPUESTA_SI = 0;
	public static final int RESPUESTA_NO = 1;

	/**
	 * Starts at RESPUESTA_NO, so reading it before any question gives no, and it keeps the last
	 * answer until the next question overwrites it.
	 */
	private static int respuesta = RESPUESTA_NO;

	/**
	 * Indexed [row][idioma] with idioma 0, 1 or 2 as the column; any other idioma throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[][] TXT_GUI = {
		{"Pregunta", "Question", "Pergunta"},							// 0
		{"Sí", "Yes", "Sim"},											// 1
		{"No", "No", "Não"},											// 2
		{"Seleccionar archivo", "Select file", "Selecionar arquivo"},	// 3
		{"Seleccionar directorio", "Select folder", "Selecionar diretório"},	// 4
	};

	/** Labels and tooltips of the user forms, [row][language]. */
	private static final String[][] TXT_USU = {
		{"Código", "Code", "Código"},									// 0
		{"Usuario", "User", "Usuário"},									// 1
		{"Clave", "Password", "Senha"},									// 2
		{"Clave actual", "Current password", "Senha atual"},			// 3
		{"Clave nueva", "New password", "Nova senha"},					// 4
		{"Confirmar clave", "Confirm password", "Confirmar senha"},		// 5
	};
	/**
	 * Same rows as TXT_USU, so one row index picks a label and its tooltip together.
	 */
	private static final String[][] TTT_USU = {
		{"Ingrese el código del usuario y presione ENTER", "Enter the user code and press ENTER", "Insira o código do usuário e pressione ENTER"},
		{"Ingrese el nombre del usuario", "Enter the user name", "Insira o nome do usuário"},
		{"Ingrese la clave del usuario", "Enter the user password", "Insira a senha do usuário"},
		{"Ingrese la clave actual", "Enter the current password", "Insira a senha atual"},
		{"Ingrese la clave nueva", "Enter the new password", "Insira a nova senha"},
		{"Ingrese nuevamente la clave nueva", "Enter the new password again", "Insira novamente a nova senha"},
	};

	/**
	 * Passed as the fifth entry of every field row built in this class.
	 */
	static String si = "0";
	/**
	 * Kept after the first instanciarABMUsuarios call, so later calls only show the existing
	 * window again.
	 */
	static GuiGenerica usuGenerica = null;

	/**
	 * Both are reset to "" when seleccionarArchivo starts, so a cancel never leaves an earlier
	 * choice behind.
	 */
	private String archivoSeleccionado = "";
	private String archivoSinPath = "";

	/**
	 * Modal yes/no question; closing the window counts as no.
	 */
	public static void hacerPregunta(Frame frame, int idioma, String pregunta) {
		// On a worker thread this call waits for the dialog, so respuesta is already set when
		// hacerPregunta returns.
		GuiMensajes.ejecutarEnEDT(() -> {
			Object[] opciones = {TXT_GUI[1][idioma], TXT_GUI[2][idioma]};
			int r = JOptionPane.showOptionDialog(frame, pregunta, TXT_GUI[0][idioma], JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, opciones, opciones[0]);
			// showOptionDialog returns 0 (YES_OPTION) for the first button and CLOSED_OPTION (-1)
			// when the window is closed; everything but 0 becomes no.
			respuesta = (r == JOptionPane.YES_OPTION) ? RESPUESTA_SI : RESPUESTA_NO;
		});
	}

	public static int obtenerRespuesta() {
		return respuesta;
	}

	/**
	 * File chooser. filtro is always null in the code and is not used.
	 */
	public void seleccionarArchivo(Frame frame, int idioma, Object filtro) {
		archivoSeleccionado = "";
		archivoSinPath = "";
		GuiMensajes.ejecutarEnEDT(() -> {
			JFileChooser fc = new JFileChooser();
			fc.setDialogTitle(TXT_GUI[3][idioma]);
			// On cancel, or with no file, both fields stay at the "" set just above.
			if (fc.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null) {
				archivoSeleccionado = fc.getSelectedFile().getAbsolutePath();
				// archivoSinPath keeps only the last element of the path, without its folders.
				archivoSinPath = fc.getSelectedFile().getName();
			}
		});
	}

	public String obtenerArchivoSeleccionado() {
		return archivoSeleccionado;
	}

	public String obtenerArchivoSeleccionadoSinPath() {
		return archivoSinPath;
	}

	/**
	 * Folder chooser: the absolute path without a trailing separator, or "" when cancelled.
	 */
	public String seleccionarDirectorio(Frame frame, int idioma) {
		// A one-element array lets the lambda, which may only capture effectively final locals,
		// hand the path back; it stays "" on cancel.
		String[] dir = {""};
		GuiMensajes.ejecutarEnEDT(() -> {
			JFileChooser fc = new JFileChooser();
			fc.setDialogTitle(TXT_GUI[4][idioma]);
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (fc.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION && fc.getSelectedFile() != null) {
				dir[0] = fc.getSelectedFile().getAbsolutePath();
			}
		});
		// The lambda has already run here, because ejecutarEnEDT waits for it.
		return dir[0];
	}

	/**
	 * Users ABM (table Usuarios: codUsuario, nomUsuario, clave), in the ABM form of GuiGenerica.
	 * The 11 callbacks come in the order mostrarDatos, guardar, cancelar, inicio, anterior,
	 * siguiente, fin, agregar, modificar, eliminar, verTodos. Panel 2 holds, in this order, the
	 * code (numeric field), the name (text field) and the password (password field). The window is
	 * built once and shown again on later calls.
	 */
	public static void instanciarABMUsuarios(Frame frame, String titulo, int idioma, String entidad, String ayuda,
			String[] clase, String[] metodo) {
		// Later calls skip building, so a different titulo, idioma or callbacks after the first
		// call has no effect.
		if (usuGenerica == null) {
			// entidad must be a numeric index into ModeloDeDatos.ModeloDatos and ModeloEntidades;
			// other text throws NumberFormatException.
			int ent = Integer.parseInt(entidad);
			// The listing handed to verTodos; its column aliases come from Idiomas.LIBRE in the
			// chosen language.
			String query = "SELECT codUsuario AS " + Idiomas.LIBRE[29][idioma] + ", nomUsuario AS " + Idiomas.LIBRE[46][idioma]
					+ " FROM Usuarios ORDER BY codUsuario";
			// Third entry of the first column's model row, parsed as an int below; the name and
			// password rows take the same entry of columns 1 and 2.
			String largoCod = ModeloDeDatos.ModeloDatos[ent][0][2];
			// Panel 2 alternates a type 1 slot, paired with each label row, with the field's type:
			// 3 for the code, 2 for the name, 4 for the password, and a closing 0 as in
			// formularioUsuario.
			int[][] obj = {{0}, {0}, {1, 3, 1, 2, 1, 4, 0}, {0}};
			// The second entry pairs each label with its field on the same row (0, 1, 2). The code
			// field also gets "1" and a string of nines as long as the field, e.g. "9999" for a
			// length of 4.
			String[][][] datosCampos = {null, null,
				{{"0", "0", "1", "1", si, TXT_USU[0][idioma]},
				 {"1", "0", "1", "1", si, "", TTT_USU[0][idioma], largoCod, "1", "9".repeat(Integer.parseInt(largoCod))},
				 {"0", "1", "1", "1", si, TXT_USU[1][idioma]},
				 {"1", "1", "1", "1", si, "", TTT_USU[1][idioma], ModeloDeDatos.ModeloDatos[ent][1][2]},
				 {"0", "2", "1", "1", si, TXT_USU[2][idioma]},
				 {"1", "2", "1", "1", si, "", TTT_USU[2][idioma], ModeloDeDatos.ModeloDatos[ent][2][2]},
				},
				null,
			};
			// Panel 2 gets only mostrarDatos, panel 3 the six save and navigation callbacks, panel
			// 4 the four edit ones; only verTodos carries the listing query as its third entry.
			// clase and metodo need at least 11 entries.
			String[][][] acciones = {null, null,
				{{clase[0], metodo[0], ""}, null, null},
				{{clase[1], metodo[1], ""}, {clase[2], metodo[2], ""}, {clase[3], metodo[3], ""},
				 {clase[4], metodo[4], ""}, {clase[5], metodo[5], ""}, {clase[6], metodo[6], ""}},
				{{clase[7], metodo[7], ""}, {clase[8], metodo[8], ""}, {clase[9], metodo[9], ""}, {clase[10], metodo[10], query}},
			};
			// The entity index is passed as text with ModeloEntidades[ent][3] beside it; ayuda
			// goes last.
			String[] opcGen = {titulo, String.valueOf(9), entidad, ModeloDeDatos.ModeloEntidades[ent][3], ayuda};
			// false here, against true in login, so the ABM is not modal and the caller returns
			// while it stays open.
			usuGenerica = new GuiGenerica(frame, false);
			usuGenerica.crearInterfase(idioma, obj, null, datosCampos, null, acciones, opcGen);
		} else {
			usuGenerica.setVisible(true);
		}
	}

	/**
	 * Password change: text field 0 = user name; password fields 0 = current, 1 = new,
	 * 2 = confirmation. Accept calls clase[0].metodo[0](GuiGenerica, int, String); Cancel closes.
	 */
	public static void cambiarPassword(Frame frame, String titulo, int idioma, String entidad, String ayuda,
			String[] clase, String[] metodo) {
		// Rows of TXT_USU: name (1), current (3), new (4) and confirmation (5); a new window is
		// built on every call.
		formularioUsuario(new GuiGenerica(frame, false), titulo, idioma, entidad, ayuda, new int[]{1, 3, 4, 5}, clase, metodo);
	}

	/**
	 * Login at the start: text field 0 = user name, password field 0 = password; Accept and Cancel
	 * as in cambiarPassword. Modal: returns once the form is closed.
	 */
	public static void login(String titulo, int idioma, String entidad, String[] clase, String[] metodo) {
		// No owner frame and modal, so it can run before the main window exists; rows are the name
		// (1) and the password (2).
		formularioUsuario(new GuiGenerica(null, true), titulo, idioma, entidad, "", new int[]{1, 2}, clase, metodo);
	}

	/** A form of the user name and one password field per further TXT_USU row of textos. */
	private static void formularioUsuario(GuiGenerica gui, String titulo, int idioma, String entidad, String ayuda,
			int[] textos, String[] clase, String[] metodo) {
		int ent = Integer.parseInt(entidad);
		// Two slots per row (type 1, then the field) plus one closing slot left at 0; the four
		// rows of cambiarPassword give 9 slots.
		int[][] tipos = {{0}, {0}, new int[2 * textos.length + 1], {0}};
		String[][][] parObj = {null, null, new String[2 * textos.length][], null};
		for (int i = 0; i < textos.length; i++) {
			int txt = textos[i];
			tipos[2][2 * i] = 1;
			// Only the first row, the user name, is a text field; every later row is a password
			// field.
			tipos[2][2 * i + 1] = (i == 0) ? 2 : 4;	// 4 = password field
			parObj[2][2 * i] = new String[]{"0", String.valueOf(i), "1", "1", si, TXT_USU[txt][idioma]};
			// The length comes from column 1 of the entity for the name and from column 2 for
			// every password row, so all password fields share one length.
			parObj[2][2 * i + 1] = new String[]{"1", String.valueOf(i), "1", "1", si, "", TTT_USU[txt][idioma], ModeloDeDatos.ModeloDatos[ent][i == 0 ? 1 : 2][2]};
		}
		// Only panel 4 has actions: Accept runs clase[0].metodo[0], Cancel runs
		// lormeRixMantenimiento.cancelarGenerico, and the third slot stays null.
		String[][][] acciones = {null, null, null, null,
			{{clase[0], metodo[0], ""}, {"lormeRixMantenimiento", "cancelarGenerico", ""}, null}};
		// The fourth entry is "0" here, where the ABM passes ModeloEntidades[ent][3].
		String[] opcGen = {titulo, String.valueOf(3), entidad, "0", ayuda};
		gui.crearInterfase(idioma, tipos, null, parObj, null, acciones, opcGen);
	}
}
