/*
 * Builds a dialog from named Swing controls that callers place by grid cell into four GridBag
 * panels around a right-aligned button bar, and sends button clicks by reflection to static
 * methods named as strings. Every add method goes through agregar, which styles the control,
 * applies its state, places it and registers it by name; the getters and setters later find
 * controls by that name and cast them to the expected kind. Window buttons are created by
 * addBotonesVentana while their targets are stored apart by setBotonesListener, and invocarVentana
 * reads the target at click time, so the two calls may come in either order. The close box goes
 * through the same dispatch as Exit.
 */
package Interfaces;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;

/**
 * Dialog built control by control, each control addressed by its name. Panels: 0 top, 1 left,
 * 2 centre, 3 right, each a grid (x, y, width, height in cells). State "0" = enabled, "1" =
 * visible but not editable, "2" = hidden. Buttons call by name the static
 * method(Finestra_JDialog, String nomObjeto, Object param); the window buttons call
 * method(Finestra_JDialog, Object param). Closing the window acts as the Exit button (index 8)
 * when it has a listener.
 */
public class Finestra_JDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/** Window buttons by index: 0 Accept, 8 Exit. */
	private static final String[][] BOTONES_VENTANA = {
		{"Aceptar", "Accept", "Aceitar"}, null, null, null, null, null, null, null,
		{"Salir", "Exit", "Sair"},
	};
	/** Window button sets for addBotonesVentana: set 2 = Accept and Exit. */
	private static final int[][] CONJUNTOS = {{}, {8}, {0, 8}};

	/**
	 * Column of the window-button label table; the shown code expects 0, 1 or 2 and uses it for
	 * nothing else.
	 */
	private final int idioma;
	private final JPanel[] paneles = new JPanel[4];
	private final JPanel barraBotones = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	/**
	 * Maps each name to its control; the typed getters and setters cast what they find, so a name
	 * must be used with the accessor of its own kind. A repeated name replaces the entry while the
	 * earlier control stays on screen.
	 */
	private final HashMap<String, JComponent> objetos = new HashMap<>();
	private final JButton[] botonesVentana = new JButton[BOTONES_VENTANA.length];
	/**
	 * Holds {class, method} per window-button index, filled by setBotonesListener and read only at
	 * click or close time, so it may be set before or after the buttons exist.
	 */
	private final String[][] listenersVentana = new String[BOTONES_VENTANA.length][];
	private final Object[] paramVentana = new Object[BOTONES_VENTANA.length];

	public Finestra_JDialog(Frame owner, boolean modal, int idioma) {
		super(owner, modal);
		this.idioma = idioma;
		setLayout(new BorderLayout());
		// Same order as the panel numbers 0 to 3, so panel index i lands in lugar[i].
		String[] lugar = {BorderLayout.NORTH, BorderLayout.WEST, BorderLayout.CENTER, BorderLayout.EAST};
		for (int i = 0; i < paneles.length; i++) {
			paneles[i] = new JPanel(new GridBagLayout());
			add(paneles[i], lugar[i]);
		}
		add(barraBotones, BorderLayout.SOUTH);
		// Closing is left entirely to the listener below: with an Exit target set, the window
		// stays open unless that static method hides or disposes it.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (listenersVentana[8] != null)
					invocarVentana(8);
				else
					setVisible(false);
			}
		});
	}

	public void setTitulo(String titulo) {
		setTitle(titulo);
	}

	public void ajustarVentana() {
		// Sizes the dialog to the controls added so far, so call it after the last add;
		// centrarVentana should follow, since centring uses the current size.
		pack();
	}

	public void centrarVentana() {
		setLocationRelativeTo(getOwner());
	}

	public void addEtiqueta(int panel, String nombre, int x, int y, int ancho, int alto, String estado,
			String texto, String fuente, String estilo, int tamano) {
		agregar(panel, nombre, new JLabel(texto), null, x, y, ancho, alto, estado, fuente, estilo, tamano);
	}

	public void addCajaTxt(int panel, String nombre, int x, int y, int ancho, int alto, String estado,
			String valor, String tooltip, int columnas, String fuente, String estilo, int tamano) {
		JTextField caja = new JTextField(valor, columnas);
		agregar(panel, nombre, caja, tooltip, x, y, ancho, alto, estado, fuente, estilo, tamano);
	}

	public void addAreaTxt(int panel, String nombre, int x, int y, int ancho, int alto, String estado,
			String valor, int filas, int columnas, String tooltip, boolean ajustarLineas, boolean scroll,
			String fuente, String estilo, int tamano) {
		// filas and columnas set the preferred size in character cells; line wrap and word wrap
		// are switched together by one flag.
		JTextArea area = new JTextArea(valor, filas, columnas);
		area.setLineWrap(ajustarLineas);
		area.setWrapStyleWord(ajustarLineas);
		agregar(panel, nombre, area, tooltip, x, y, ancho, alto, estado, fuente, estilo, tamano);
		if (scroll) {
			// The scroll pane takes the area's place in the grid; the name still finds the area.
			GridBagConstraints c = ((GridBagLayout) paneles[panel].getLayout()).getConstraints(area);
			// The constraints were read before removal because removing the area also drops what
			// the layout stored for it; the scroll pane goes back into the same cell and span.
			paneles[panel].remove(area);
			paneles[panel].add(new JScrollPane(area), c);
		}
	}

	public void addBoton(int panel, String nombre, int x, int y, int ancho, int alto, String estado,
			String texto, String tooltip, int anchoPx, int altoPx, String fuente, String estilo, int tamano) {
		JButton boton = new JButton(texto);
		// Preferred pixel size; agregar uses no fill, so the grid keeps this size.
		boton.setPreferredSize(new Dimension(anchoPx, altoPx));
		agregar(panel, nombre, boton, tooltip, x, y, ancho, alto, estado, fuente, estilo, tamano);
	}

	public void addCajaTxtInteger(int panel, String nombre, int x, int y, int ancho, int alto, String estado,
			int valor, String tooltip, int digitos, int minimo, int maximo, String fuente, String estilo, int tamano) {
		// The start value is clamped into range, e.g. valor 150 with 0..100 starts at 100; minimo
		// must not exceed maximo, or the model constructor throws. The editor then gets digitos +
		// 1 columns, e.g. 4 for three digits.
		JSpinner caja = new JSpinner(new SpinnerNumberModel(Math.max(minimo, Math.min(maximo, valor)), minimo, maximo, 1));
		((JSpinner.DefaultEditor) caja.getEditor()).getTextField().setColumns(digitos + 1);
		agregar(panel, nombre, caja, tooltip, x, y, ancho, alto, estado, fuente, estilo, tamano);
	}

	public void addCheckBox(int panel, String nombre, int x, int y, int ancho, int alto, String estado,
			String texto, boolean seleccionado, String tooltip, String fuente, String estilo, int tamano) {
		JCheckBox check = new JCheckBox(texto, seleccionado);
		agregar(panel, nombre, check, tooltip, x, y, ancho, alto, estado, fuente, estilo, tamano);
	}

	/**
	 * The button calls clase.metodo(this, nombre, parametro), static, found by name.
	 */
	public void setBotonListener(String nombre, String clase, String metodo, Object parametro) {
		((JButton) objetos.get(nombre)).addActionListener(e -> {
			try {
				// The method is looked up on every click and must be public and static with
				// exactly (Finestra_JDialog, String, Object); passing nombre lets one method serve
				// several buttons. A lookup or call failure is only printed and the dialog stays
				// as it is.
				Method m = Class.forName(clase).getMethod(metodo, Finestra_JDialog.class, String.class, Object.class);
				m.invoke(null, this, nombre, parametro);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		});
	}

	public void addBotonesVentana(int conjunto) {
		// Each index of the chosen set gets a labelled button whose click dispatches by that
		// index, e.g. set 2 adds Accept then Exit, left to right in the right-aligned bar.
		for (int idx : CONJUNTOS[conjunto]) {
			JButton boton = new JButton(BOTONES_VENTANA[idx][idioma]);
			boton.addActionListener(e -> invocarVentana(idx));
			botonesVentana[idx] = boton;
			barraBotones.add(boton);
		}
	}

	/**
	 * Window button idx (0 Accept, 8 Exit) calls clase.metodo(this, parametro), static.
	 */
	public void setBotonesListener(int idx, String clase, String metodo, Object parametro) {
		// Only stores the target; the button reads it when clicked.
		listenersVentana[idx] = new String[]{clase, metodo};
		paramVentana[idx] = parametro;
	}

	public String getCajaTxtTexto(String nombre) {
		return ((JTextField) objetos.get(nombre)).getText();
	}

	public String getAreaTxtTexto(String nombre) {
		return ((JTextArea) objetos.get(nombre)).getText();
	}

	public void setAreaTxtTexto(String nombre, String texto) {
		((JTextArea) objetos.get(nombre)).setText(texto);
	}

	public int getCajaTxtInteger(String nombre) {
		JSpinner caja = (JSpinner) objetos.get(nombre);
		try {
			// Pushes text typed but not yet confirmed into the model, so a value typed without
			// ENTER or a focus change is still returned.
			caja.commitEdit();
		} catch (java.text.ParseException ex) {
			// An unparsable text keeps the last valid value.
		}
		return ((Number) caja.getValue()).intValue();
	}

	public boolean isCheckBoxSelected(String nombre) {
		return ((JCheckBox) objetos.get(nombre)).isSelected();
	}

	private void invocarVentana(int idx) {
		// A window button without a target does nothing; only the close box falls back to hiding.
		if (listenersVentana[idx] == null)
			return;
		try {
			// The target must be public and static with (Finestra_JDialog, Object) and receives
			// the parameter stored for that index.
			Method m = Class.forName(listenersVentana[idx][0]).getMethod(listenersVentana[idx][1], Finestra_JDialog.class, Object.class);
			m.invoke(null, this, paramVentana[idx]);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void agregar(int panel, String nombre, JComponent obj, String tooltip, int x, int y, int ancho, int alto,
			String estado, String fuente, String estilo, int tamano) {
		// The name is also kept on the component itself.
		obj.setName(nombre);
		if (tooltip != null && tooltip.length() > 0)
			obj.setToolTipText(tooltip);
		// Any estilo other than BOLD or ITALIC, null included, gives a plain font; a null fuente
		// uses the Dialog logical font.
		int est = Font.PLAIN;
		if ("BOLD".equals(estilo))
			est = Font.BOLD;
		else if ("ITALIC".equals(estilo))
			est = Font.ITALIC;
		obj.setFont(new Font(fuente != null ? fuente : Font.DIALOG, est, tamano));
		// State 1 keeps text components enabled but read-only, so their text can still be selected
		// and copied; other controls are disabled. State 2 hides the control, which is still
		// placed and registered, so its value can be read and set by name.
		if ("1".equals(estado)) {
			if (obj instanceof javax.swing.text.JTextComponent)
				((javax.swing.text.JTextComponent) obj).setEditable(false);
			else
				obj.setEnabled(false);
		} else if ("2".equals(estado)) {
			obj.setVisible(false);
		}
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = ancho;
		c.gridheight = alto;
		c.anchor = GridBagConstraints.WEST;
		// Text areas stretch in both directions; every other control keeps its preferred size,
		// anchored left.
		c.fill = obj instanceof JTextArea ? GridBagConstraints.BOTH : GridBagConstraints.NONE;
		c.insets = new Insets(3, 5, 3, 5);
		paneles[panel].add(obj, c);
		// Registration comes last, after the control is styled and placed.
		objetos.put(nombre, obj);
	}
}
