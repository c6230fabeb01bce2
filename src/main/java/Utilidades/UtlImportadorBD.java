/*
 * Static front for one shared import tool, entry 1 of UtlImpExp.HERRAMIENTAS. Each method only
 * copies its arguments into that instance's fields or calls into it. The import reads whatever the
 * fields hold when it runs, so the setters must be called before importarBD.
 * instanciarImportadorBD fills the connection, tables, fields, language, options, limits and debug
 * flag in one go and then opens the dialog.
 */
package Utilidades;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import java.awt.Frame;

/**
 * Import from a table of another database (MariaDB/MySQL) into one of the import entities (menu
 * "Desde Base de Datos" and the timers), one column per field.
 */
public class UtlImportadorBD {

    /**
     * Every caller shares this single instance, so a value set by one caller stays in place for
     * the next import until it is overwritten.
     */
    static final UtlImpExp imp = UtlImpExp.HERRAMIENTAS[1];

    /** false: the dialog's import does not ask whether to delete the existing records first. */
    public static void preguntaEliminarRegistros(boolean preguntar) {
        imp.preguntar = preguntar;
    }

    /** The method called by name, with the group "Todos", after the next import. */
    public static void valorizarMetodo(String clase, String metodo) {
        imp.clase = clase;
        imp.metodo = metodo;
    }

    /**
     * Replaces the connection, source tables, field mappings and key counts together; the arrays
     * are stored by reference as given.
     */
    public static void valorizarVariables(ComConexion cx, String[] tablas, String[][][] campos, int[] cantClaves) {
        imp.cx = cx;
        imp.tablas = tablas;
        imp.campos = campos;
        imp.claves = cantClaves;
    }

    public static void valorizarVariablesNovedades(int[] eqNovedades, int[] entNovedades) {
        imp.eqNovedades = eqNovedades;
        imp.entNovedades = entNovedades;
    }

    /** The dialog's import, or (gui null) the import kept for the entity named opcion. */
    public static void importarBD(GuiGenerica gui, int entidad, String opcion) {
        imp.importar(gui, opcion);
    }

    public static void instanciarImportadorBD(Frame frame, ComConexion cx, int idioma, String[][] opciones, String[] tablas,
            String[][][] campos, int[] cantClaves, boolean preguntar, String opcion, boolean debug, int[] maximos) {
        valorizarVariables(cx, tablas, campos, cantClaves);
        imp.idioma = idioma;
        imp.opciones = opciones;
        imp.preguntar = preguntar;
        imp.debug = debug;
        imp.maximos = maximos;
        imp.abrir(frame, opcion);
    }
}
