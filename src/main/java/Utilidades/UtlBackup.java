/*
 * Writes a backup script for each listed table: a SELECT of the listed columns, then one INSERT
 * line per row. The menu entry fills every argument from program-wide state; the other overload
 * can also run unattended, taking the folder kept in ModeloDeDatos.backup_path. Errors and success
 * are logged and, when a user started the backup, also shown in a dialog.
 */
package Utilidades;

import Comunicaciones.ComConexion;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;
import Logica.Esperanto;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The data backup: every row of the tables listed, with their fields, as an SQL script of INSERTs
 * (NOMBRE_yyyyMMdd_HHmmss.sql) in a folder the user picks; the timer uses the last one (900/223).
 */
public class UtlBackup {

    /**
     * Texts [row][idioma]: window title, success, no folder, failure prefix.
     */
    public static final String[][] GENERAR = {
        {"Respaldo de datos", "Data backup", "Backup de dados"},
        {"Se generó el respaldo de datos", "The data backup was made", "O backup de dados foi gerado"},
        {"No hay una carpeta de respaldo elegida", "No backup folder was chosen", "Não há uma pasta de backup escolhida"},
        {"No se pudo generar el respaldo: ", "The backup could not be made: ", "Não foi possível gerar o backup: "},
    };

    /** Menu "Crear Respaldo de Datos": asks the folder. */
    public static void generarBackup(String titulo) {
        // Name prefix lormeRix, not automatic, with consola taken from ModeloDeDatos.consola.
        generarBackup(Ventana.frame, Esperanto.getConexion(), Idiomas.IDIOMA, ModeloDeDatos.tablasImpExp, ModeloDeDatos.camposImpExp,
                "lormeRix", false, ModeloDeDatos.consola);
    }

    /**
     * campos[t][f] = {column, type, ...} of tablas[t]. automatico: no window, into the last folder;
     * otherwise the folder is asked, kept, and the file shown. consola: the file is logged.
     */
    public static void generarBackup(Frame frame, ComConexion cx, int idioma, String[] tablas, String[][][] campos, String nombre,
            boolean automatico, boolean consola) {
        String carpeta = ModeloDeDatos.backup_path;
        if (!automatico) {
            // A cancelled chooser returns "", which ends the backup with no message.
            carpeta = new GuiInterfaces().seleccionarDirectorio(frame, idioma);
            if (carpeta.isEmpty()) return;
            // The chosen folder is kept in memory and stored as a parameter, so later automatic
            // runs write into it.
            ModeloDeDatos.backup_path = carpeta;
            ModeloDeDatos.cargarParametro(cx, 900, 223, 0, carpeta);
        }
        // Only an automatic run can arrive here with an empty folder, when none was ever chosen.
        String error = carpeta.isEmpty() ? GENERAR[2][idioma] : null;
        // nombre lormeRix gives lormeRix_ followed by the current yyyyMMdd_HHmmss and .sql; the
        // File is built even on error but written only when error is null.
        File archivo = new File(carpeta, nombre + "_" + UtlGeneral.obtenerFecha("yyyyMMdd_HHmmss") + ".sql");
        if (error == null) {
            // An existing file of the same name is overwritten; UTF-8 keeps accented text intact.
            try (PrintWriter w = new PrintWriter(archivo, StandardCharsets.UTF_8)) {
                for (int t = 0; t < tablas.length; t++) {
                    StringBuilder cols = new StringBuilder();
                    // The column list ends at the table's field count or at the first null name,
                    // whichever comes first.
                    for (int f = 0; f < campos[t].length && campos[t][f][0] != null; f++) cols.append(f > 0 ? ", " : "").append(campos[t][f][0]);
                    try (PreparedStatement ps = cx.getConnection().prepareStatement("SELECT " + cols + " FROM " + tablas[t]);
                            ResultSet r = ps.executeQuery()) {
                        while (r.next()) {
                            StringBuilder v = new StringBuilder();
                            // Result columns follow cols, so result column f matches campos[t][f -
                            // 1].
                            for (int f = 1; f <= r.getMetaData().getColumnCount(); f++) {
                                String s = r.getString(f);
                                // Text values are quoted with inner quotes doubled, e.g. l'eau
                                // becomes 'l''eau'; null is written as NULL and other types as
                                // getString returns them.
                                v.append(f > 1 ? ", " : "").append(s == null ? "NULL"
                                        : ModeloDeDatos.T_STR.equals(campos[t][f - 1][1]) ? "'" + s.replace("'", "''") + "'" : s);
                            }
                            w.println("INSERT INTO " + tablas[t] + "(" + cols + ") VALUES(" + v + ");");
                        }
                    }
                }
            } catch (IOException | SQLException ex) {
                // A failure stops the whole backup; the rows already written stay in the file.
                error = GENERAR[3][idioma] + ex.getMessage();
            }
        }
        if (error != null) {
            ModeloDeDatos.log.error(error);
            // An automatic run only logs the error.
            if (!automatico) GuiMensajes.abrirMensajeValidacion(frame, idioma, error, null);
        } else {
            // The path is logged only with consola set, while a manual run always shows it in the
            // dialog.
            if (consola) ModeloDeDatos.log.info(GENERAR[1][idioma] + ": " + archivo);
            if (!automatico) GuiMensajes.abrirMensajeInfo(frame, idioma, GENERAR[0][idioma], GENERAR[1][idioma], archivo.getPath());
        }
    }
}
