/*
 * Builds the main window from static menu tables and runs each menu choice by reflection. mostrar
 * walks the four tables in order and names each menu from Idiomas.MENU with the same index. A
 * header row opens a submenu and a null row closes it; every other row becomes an item whose
 * action passes its class, method and shown text to ejecutar. Closing the window goes through
 * salir, which may ask before the program ends.
 */
package lormeRix;

import Interfaces.GuiInterfaces;
import Utilidades.UtlTemporizador;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The main window. Each menu item calls an entry point of the program by class and method name,
 * with the item's text as the title, as the dialogs' arrays do.
 */
public class Ventana {

    public static JFrame frame;

    /**
     * These are handed to Class.forName as they stand, with no package prefix, so they must be
     * classes of the default package.
     */
    static final String ARC = "lormeRixArchivo", COM = "lormeRixComunicacion", REP = "lormeRixReportes";

    /** {texts of the item, class, method}; a row {texts, null, null} opens a submenu of the rows that follow, up to a null row. */
    static final Object[][] MENU_ARCHIVO = {
        {Idiomas.MENU_ARC[0], null, null},
        {Idiomas.MENU_ARC_2DO[0], "lormeRix.Parametros", "instanciarParGenerales"},
        {Idiomas.MENU_ARC_2DO[2], ARC, "instanciarModeloDatos"},
        {Idiomas.MENU_ARC_2DO[33], "lormeRix.CodigoQR", "instanciarConfCodQR"},
        {Idiomas.MENU_ARC_2DO[11], ARC, "instanciarTemporizador"},
        null,
        {Idiomas.MENU_ARC[1], null, null},
        {Idiomas.MENU_ARC_2DO[3], ARC, "instanciarImportadorASCII"},
        {Idiomas.MENU_ARC_2DO[4], ARC, "instanciarImportadorBD"},
        {Idiomas.MENU_ARC_2DO[5], ARC, "instanciarImportadorDesdePRONETplus"},
        {Idiomas.MENU_ARC_2DO[6], ARC, "instanciarImportadorDesdeEquipo"},
        {Idiomas.MENU_ARC_2DO[15], ARC, "instanciarImportadorDesdeFormatoCH01"},
        {Idiomas.MENU_ARC_2DO[24], ARC, "instanciarImportadorDesdeFormatoCH02"},
        {Idiomas.MENU_ARC_2DO[22], ARC, "instanciarImportadorDesdeFormatoCarr01"},
        {Idiomas.MENU_ARC_2DO[25], ARC, "instanciarImportadorCencoColombia"},
        {Idiomas.MENU_ARC_2DO[26], ARC, "instanciarImportadorDesdeFormatoCHI"},
        {Idiomas.MENU_ARC_2DO[19], ARC, "instanciarImportadorDesdeFormatoUY01"},
        {Idiomas.MENU_ARC_2DO[32], ARC, "instanciarImportadorDesdeFormatoUY02"},
        {Idiomas.MENU_ARC_2DO[27], ARC, "instanciarImportadorDesdeFormatoBRBasico"},
        {Idiomas.MENU_ARC_2DO[28], ARC, "instanciarImportadorDesdeFormatoBRAvanzado"},
        {Idiomas.MENU_ARC_2DO[17], ARC, "instanciarImportadorAuraUSB"},
        null,
        {Idiomas.MENU_ARC[2], null, null},
        {Idiomas.MENU_ARC_2DO[12], ARC, "instanciarExportadorASCII"},
        {Idiomas.MENU_ARC_2DO[14], ARC, "instanciarExportadorBD"},
        {Idiomas.MENU_ARC_2DO[18], ARC, "instanciarExportadorAuraUSB"},
        {Idiomas.MENU_ARC_2DO[20], "lormeRix.ExportarBerkel", "instanciarExportador"},
        {Idiomas.MENU_ARC_2DO[23], ARC, "instanciarExportadorCencosud"},
        {Idiomas.MENU_ARC_2DO[35], ARC, "instanciarExportadorTxtItems"},
        null,
        {Idiomas.MENU_ARC[3], null, null},
        {Idiomas.MENU_ARC_2DO[8], "Utilidades.UtlBackup", "generarBackup"},
        {Idiomas.MENU_ARC_2DO[9], ARC, "instanciarABMUsuarios"},
        {Idiomas.MENU_ARC_2DO[10], ARC, "cambiarPassword"},
        null,
        {Idiomas.MENU_ARC[4], "lormeRix.Ventana", "salir"},
    };

    /**
     * The null row closes the submenu opened by the header row, so this menu holds just that one
     * submenu.
     */
    static final Object[][] MENU_MANTENIMIENTO = {
        {Idiomas.MENU_MANT[9], null, null},
        {Idiomas.MENU_MANT_2DO[16], "lormeRix.MediosPagos", "instanciarABM"},
        null,
    };

    /**
     * With no header row, every item here goes straight onto the top menu.
     */
    static final Object[][] MENU_COMUNICACION = {
        {Idiomas.MENU_COM[0], COM, "instanciarTransmicionNovedades"},
        {Idiomas.MENU_COM[1], COM, "instanciarTransmicionCompleta"},
        {Idiomas.MENU_COM[2], COM, "obtenerEstadisticas"},
    };

    static final Object[][] MENU_REPORTES = {
        {Idiomas.MENU_REP[0], REP, "listarPLUs"},
        {Idiomas.MENU_REP[1], REP, "consultarEstadisticas"},
        {Idiomas.MENU_REP[2], REP, "controlarStock"},
        {Idiomas.MENU_REP[10], REP, "instanciarLecturaEquipo"},
    };

    /**
     * Every text is picked once, by the value Idiomas.IDIOMA has at this moment, so the language
     * must already be set when this runs.
     */
    public static void mostrar() {
        int id = Idiomas.IDIOMA;
        frame = new JFrame(Idiomas.TITULO_SISTEMA[id]);
        JMenuBar barra = new JMenuBar();
        // The index m names each menu through Idiomas.MENU[m], so this order must match the rows
        // of Idiomas.MENU.
        Object[][][] menus = {MENU_ARCHIVO, MENU_MANTENIMIENTO, MENU_COMUNICACION, MENU_REPORTES};
        for (int m = 0; m < menus.length; m++) {
            JMenu menu = new JMenu(Idiomas.MENU[m][id]);
            // destino is where the next items go: the top menu until a header row, then that
            // submenu until a null row.
            JMenu destino = menu;
            for (Object[] item : menus[m]) {
                if (item == null) {
                    // A null row sends the items that follow back to the top menu, so later items
                    // do not land inside the previous submenu.
                    destino = menu;
                } else if (item[1] == null) {
                    // A header row calls nothing; its text names the submenu that the following
                    // rows fill.
                    destino = new JMenu(((String[]) item[0])[id]);
                    menu.add(destino);
                } else {
                    String texto = ((String[]) item[0])[id];
                    JMenuItem opcion = new JMenuItem(texto);
                    // The text shown on the item becomes the title argument of the called method,
                    // in the language fixed when the menu was built.
                    opcion.addActionListener(e -> ejecutar((String) item[1], (String) item[2], texto));
                    destino.add(opcion);
                }
            }
            barra.add(menu);
        }
        frame.setJMenuBar(barra);
        javax.swing.JToolBar herramientas = new javax.swing.JToolBar();
        // btoVF is one static button, so this toolbar is the only place it can be shown.
        herramientas.add(VendedoresFlotantes.btoVF);
        frame.getContentPane().add(herramientas, java.awt.BorderLayout.NORTH);
        // With DO_NOTHING_ON_CLOSE the window stays open when salir returns without exiting; the
        // listener below routes every close through salir.
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                salir("");
            }
        });
        frame.setSize(1000, 700);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /** Calls the static method whose parameters are all Strings: the title first, "" for the others. */
    static void ejecutar(String clase, String metodo, String titulo) {
        try {
            // getMethods includes public inherited methods, and only public ones, so an entry
            // point must be public static.
            for (Method m : Class.forName(clase).getMethods()) {
                Class<?>[] tipos = m.getParameterTypes();
                // Only a method with at least one parameter, all of type String, is taken. For
                // example, m(String a, String b) is called as m(titulo, ""), and a method taking
                // no parameters is never matched.
                if (m.getName().equals(metodo) && tipos.length > 0 && java.util.Arrays.stream(tipos).allMatch(t -> t == String.class)) {
                    Object[] args = new Object[tipos.length];
                    java.util.Arrays.fill(args, "");
                    args[0] = titulo;
                    m.invoke(null, args);
                    return;
                }
            }
            // Thrown so that a name with no match is logged the same way as a failed call. An
            // exception raised inside the called method also arrives here, wrapped by invoke.
            throw new NoSuchMethodException(clase + "." + metodo);
        } catch (ReflectiveOperationException e) {
            ModeloDeDatos.log.error("Error en " + clase + "." + metodo, e);
        }
    }

    /** Exits; with active timers, only if the user answers yes to VALIDAR[29]. */
    public static void salir(String titulo) {
        // salir takes a String only so that ejecutar can call it from the menu row; the title it
        // receives is not used.
        if (UtlTemporizador.hayTemporizadoresActivos()) {
            GuiInterfaces.hacerPregunta(frame, Idiomas.IDIOMA, Idiomas.VALIDAR[29][Idiomas.IDIOMA]);
            // Any answer other than yes keeps the program running.
            if (GuiInterfaces.obtenerRespuesta() != GuiInterfaces.RESPUESTA_SI) return;
        }
        System.exit(0);
    }
}
