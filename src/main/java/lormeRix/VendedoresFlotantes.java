/*
 * Keeps the shared on/off flag of the floating-salesmen mode and the one toolbar button that shows
 * it. The activar and desactivar methods change only the flag and leave the button's icon and
 * enabled state as they are. The button reads the configured value once, when it is built.
 */
package lormeRix;

import Utilidades.UtlGeneral;

import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * The NX online (vendedores flotantes) button of the main window and the on/off state of the mode.
 * The NX online service that coordinates the scales is a PC service outside this program: here
 * only its state and its button are kept. Image A shows the mode on, image N off. The button is
 * enabled only when the mode is configured (110/200); Parametros disables it with fewer than two
 * nodes in Nodos and enables it when a scale is added.
 */
public class VendedoresFlotantes {

	public static boolean activo = false;

	/**
	 * Built when the class first loads, right after activo is set to false, so the constructor
	 * replaces that false with ModeloDeDatos.vend_flotantes_Report before any caller reads it.
	 */
	public static BotonVF btoVF = new BotonVF();

	public static void activarVendedoresFlotantes(){
		activo = true;
	}

	public static void desactivarVendedoresFlotantes(){
		activo = false;
	}

	/**
	 * The path ends in VendedorFlotanteA.gif for true and VendedorFlotanteN.gif for false, under
	 * UtlGeneral.PATH_SISTEMA.
	 */
	static ImageIcon obtenerImagen(boolean activado){
		return new ImageIcon(Toolkit.getDefaultToolkit().getImage(UtlGeneral.PATH_SISTEMA + "/Imagenes/VendedorFlotante" + (activado ? "A" : "N") + ".gif"));
	}

	public static class BotonVF extends JButton {

		BotonVF(){
			super(Idiomas.TXT_SISTEMA[0][4][Idiomas.IDIOMA]);
			setToolTipText(Idiomas.TXT_SISTEMA[0][0][Idiomas.IDIOMA]);
			setFocusable(false);
			activo = ModeloDeDatos.vend_flotantes_Report;
			cambiarImagen(obtenerImagen(activo));
			setEnabled(activo);
		}

		public void cambiarImagen(ImageIcon imagen){
			setIcon(imagen);
		}
	}
}
