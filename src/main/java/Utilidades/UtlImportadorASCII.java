/*
 * Static entry points of the text file import, all acting on the single shared tool instance
 * HERRAMIENTAS[0]. Callers set its connection, tables, fields and keys through valorizarVariables
 * or instanciarImportadorASCII, optionally set one-run flags and a callback, then call
 * importarASCII with a dialog or, with null, for a kept choice. Flags set here stay on the shared
 * instance until a run uses them.
 */
package Utilidades;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import java.awt.Frame;

/**
 * Import from a text file into one of the import entities (menu "Desde Archivo" and the timers):
 * one line per record after the header line, the fields split by a separator.
 */
public class UtlImportadorASCII {

    static final UtlImpExp imp = UtlImpExp.HERRAMIENTAS[0];

    /** false: the dialog's import does not ask whether to delete the existing records first. */
    public static void preguntaEliminarRegistros(boolean preguntar) {
        // Also overwritten by each instanciarImportadorASCII call.
        imp.preguntar = preguntar;
    }

    /** true: the next import deletes the entity's records first. */
    public static void eliminarRegistros(boolean eliminar) {
        // Cleared after the next import whether it succeeds or fails.
        imp.eliminar = eliminar;
    }

    /** The next import deletes its file once imported. */
    public static void borrarArchivos() {
        imp.borrar = true;
    }

    /** The method called by name, with the group "Todos", after the next import. */
    public static void valorizarMetodo(String clase, String metodo) {
        imp.clase = clase;
        imp.metodo = metodo;
    }

    public static void valorizarVariables(ComConexion cx, String[] tablas, String[][][] campos, int[] cantClaves) {
        // Enough for an import without a window; maximos keeps whatever the last dialog set.
        imp.cx = cx;
        imp.tablas = tablas;
        imp.campos = campos;
        imp.claves = cantClaves;
    }

    /** Records of the entities entNovedades[i] (protocol codes) make novelties when a scale is set in eqNovedades. */
    public static void valorizarVariablesNovedades(int[] eqNovedades, int[] entNovedades) {
        imp.eqNovedades = eqNovedades;
        imp.entNovedades = entNovedades;
    }

    /** The dialog's import, or (gui null) the import kept for the entity named opcion. */
    public static void importarASCII(GuiGenerica gui, int entidad, String opcion) {
        imp.importar(gui, opcion);
    }

    public static void instanciarImportadorASCII(Frame frame, ComConexion cx, int idioma, String[][] opciones, String[] tablas,
            String[][][] campos, int[] cantClaves, boolean preguntar, String opcion, boolean debug, int[] maximos) {
        valorizarVariables(cx, tablas, campos, cantClaves);
        imp.idioma = idioma;
        imp.opciones = opciones;
        imp.preguntar = preguntar;
        imp.debug = debug;
        imp.maximos = maximos;
        // All state is set before the dialog opens, because its callbacks read it from the shared
        // instance.
        imp.abrir(frame, opcion);
    }
}
