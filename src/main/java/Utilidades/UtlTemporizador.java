/*
 * Edits and runs the rows of Temporizadores. instanciarABMTemporizador builds a GuiGenerica form
 * for entity 19 from the localized labels, four combos and eleven callback names.
 * iniciarTemporizadores starts one daemon java.util.Timer whose task ticks every 20 seconds and
 * calls ejecutarVencidos once for each new minute. That query picks the active rows that match
 * today's Calendar weekday, or day 0, and the current HH:mm. Each row is handed to ejecutar on its
 * own thread, which either shows a message or calls clase.metodo by reflection. The static clase,
 * metodo, reloj and ultimoMinuto are shared by all of these calls.
 */
package Utilidades;

import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;
import Logica.Esperanto;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

import java.awt.Frame;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The timers (table Temporizadores): their ABM form, and the scheduler started with the program
 * that runs each active timer on its day (0 every day, 1 Sunday … 7 Saturday) at its hour (HH:mm).
 */
public class UtlTemporizador {

    /** Labels of the form, [field][language], in the column order of Temporizadores. */
    private static final String[][] TXT_TEM = {
        {"Código", "Code", "Código"},
        {"Descripción", "Description", "Descrição"},
        {"Día", "Day", "Dia"},
        {"Hora (HH:mm)", "Time (HH:mm)", "Hora (HH:mm)"},
        {"Acción", "Action", "Ação"},
        {"Importación", "Import", "Importação"},
        {"Mensaje", "Message", "Mensagem"},
        {"Activo", "Active", "Ativo"},
        {"Grupo de equipos", "Equipment group", "Grupo de equipamentos"},
    };
    private static final String[] TTT_CODIGO = {"Ingrese el código del temporizador y presione ENTER",
        "Enter the timer code and press ENTER", "Insira o código do temporizador e pressione ENTER"};
    /** The index is the stored day, as Calendar.DAY_OF_WEEK counts them. */
    private static final String[][] DIAS = {{"Todos los días", "Every day", "Todos os dias"}, {"Domingos", "Sundays", "Domingo"},
        {"Lunes", "Monday", "Segunda"}, {"Martes", "Tuesday", "Terça"}, {"Miércoles", "Wednesday", "Quarta"},
        {"Jueves", "Thursday", "Quinta"}, {"Viernes", "Friday", "Sexta"}, {"Sábados", "Saturdays", "Sábado"}};

    /** The action a due timer runs, by name: clase.metodo(String[] datosTemp). */
    static String clase = "lormeRixArchivo", metodo = "ejecutarTemporizador";

    static String si = "0";
    /**
     * The open form. A new call disposes it before building the next one, so at most one exists at
     * a time.
     */
    static GuiGenerica temGenerica = null;
    /**
     * Created once by iniciarTemporizadores. A non-null value means the scheduler is running.
     */
    private static Timer reloj;
    /**
     * The minute last handled, as "yyyy-MM-dd HH:mm". The date part keeps the same clock minute on
     * a later day from looking as if it was already handled.
     */
    private static String ultimoMinuto = "";

    /**
     * Timer ABM over entity 19. The action combo shows acciones (its index is the stored code),
     * the import combo opcionesImp[i][idioma] and the group combo grupos[i][idioma]; the 11
     * callbacks come as in GuiInterfaces.instanciarABMUsuarios. Built again on each call, so the
     * group list is current.
     */
    public static void instanciarABMTemporizador(Frame frame, String titulo, int idioma, String entidad, String ayuda,
            String[] clase, String[] metodo, String[] acciones, String[][] opcionesImp, String[][] grupos) {
        if (temGenerica != null) temGenerica.dispose();
        // entidad must be a decimal index such as "19". Its ModeloDatos rows supply the column
        // lengths used below.
        int ent = Integer.parseInt(entidad);
        String[][] campos = ModeloDeDatos.ModeloDatos[ent];
        // Lists four columns under aliases in the chosen language. The query travels as the last
        // callback argument in acc.
        String query = "SELECT codTemporizador AS " + Idiomas.LIBRE[29][idioma] + ", dscTemporizador AS " + Idiomas.LIBRE[18][idioma]
                + ", hora AS " + Idiomas.LIBRE[23][idioma] + ", activo AS " + Idiomas.LIBRE[0][idioma] + " FROM Temporizadores ORDER BY codTemporizador";
        // Four combos in this order: days (eight entries, index equal to the stored day), actions,
        // import options and groups. columna reduces each to the chosen language, except acciones,
        // which is used as given.
        Object[][][] combos = {{columna(DIAS, idioma)}, {acciones}, {columna(opcionesImp, idioma)}, {columna(grupos, idioma)}};
        int[][] obj = {{0}, {0}, {1, 3, 1, 2, 1, 7, 1, 2, 1, 7, 1, 7, 1, 2, 1, 12, 1, 7, 0}, {0}};
        String[][] par = new String[18][];
        // Builds one pair of rows per column of Temporizadores: index 2f is the label at row f,
        // and 2f+1 is its input. Column 7 (activo) gets a shorter input row that ends in "",
        // "false", "". The other inputs carry the tooltip only on column 0 and their own length
        // campos[f][2]. Each also gets a run of nines as long as the code column: with the default
        // length "3", every input receives "999".
        for (int f = 0; f < 9; f++) {
            String y = String.valueOf(f);
            par[2 * f] = new String[]{"0", y, "1", "1", si, TXT_TEM[f][idioma]};
            par[2 * f + 1] = f == 7 ? new String[]{"1", y, "1", "1", si, "", "false", ""}
                    : new String[]{"1", y, "1", "1", si, "", f == 0 ? TTT_CODIGO[idioma] : "", campos[f][2], "1",
                        "9".repeat(Integer.parseInt(campos[0][2]))};
        }
        // Callback slots: clase[0]/metodo[0] alone in group 2, entries 1 to 6 in group 3, and 7 to
        // 10 in group 4, where entry 10 also carries the list query. Both arrays therefore need at
        // least 11 entries.
        String[][][] acc = {null, null,
            {{clase[0], metodo[0], ""}, null, null, null, null, null, null, null},
            {{clase[1], metodo[1], ""}, {clase[2], metodo[2], ""}, {clase[3], metodo[3], ""},
             {clase[4], metodo[4], ""}, {clase[5], metodo[5], ""}, {clase[6], metodo[6], ""}},
            {{clase[7], metodo[7], ""}, {clase[8], metodo[8], ""}, {clase[9], metodo[9], ""}, {clase[10], metodo[10], query}},
        };
        // The field count "9" matches the nine columns and the nine TXT_TEM rows. Entry 3 is the
        // entity's key count from ModeloEntidades.
        String[] opcGen = {titulo, String.valueOf(9), entidad, ModeloDeDatos.ModeloEntidades[ent][3], ayuda};
        temGenerica = new GuiGenerica(frame, false);
        temGenerica.crearInterfase(idioma, obj, null, new String[][][]{null, null, par, null}, combos, acc, opcGen);
    }

    /**
     * Takes column idioma of each row, in row order. Every row needs at least idioma + 1 entries.
     */
    private static Object[] columna(String[][] filas, int idioma) {
        Object[] c = new Object[filas.length];
        for (int i = 0; i < c.length; i++) c[i] = filas[i][idioma];
        return c;
    }

    /** Starts the scheduler: every 20 seconds, once per minute, the timers due that minute run. */
    public static synchronized void iniciarTemporizadores() {
        // A second call does nothing while the scheduler exists. synchronized keeps two concurrent
        // first calls from creating two timers.
        if (reloj != null) return;
        // Runs on a daemon thread, so the scheduler alone does not keep the program alive.
        reloj = new Timer("Temporizadores", true);
        reloj.schedule(new TimerTask() {
            @Override
            public void run() {
                Calendar ahora = Calendar.getInstance();
                String minuto = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(ahora.getTime());
                // Three ticks fall in each minute, and only the first one that sees a new minute
                // runs the query. Only the minute current at a tick is queried, so a minute in
                // which no tick runs is not checked later.
                if (!minuto.equals(ultimoMinuto)) {
                    ultimoMinuto = minuto;
                    ejecutarVencidos(ahora);
                }
            }
        }, 0, 20000);
    }

    /**
     * Runs, each on its own thread, the active timers of that day and minute. datosTemp holds the
     * columns of the row in table order: [0] code, [1] description, [2] day, [3] hour, [4] action,
     * [5] import option, [6] message, [7] active, [8] group.
     */
    static void ejecutarVencidos(Calendar ahora) {
        // Calendar.DAY_OF_WEEK gives 1 for Sunday through 7 for Saturday, the same numbering as
        // DIAS, and dia = 0 matches every day. The hour is compared as text, so a stored "7:05"
        // never equals "07:05".
        for (String[] fila : Esperanto.getConexion().obtenerFilas(
                "SELECT * FROM Temporizadores WHERE activo = TRUE AND (dia = 0 OR dia = ?) AND hora = ? ORDER BY codTemporizador",
                ahora.get(Calendar.DAY_OF_WEEK), new SimpleDateFormat("HH:mm").format(ahora.getTime()))) {
            // Pads with null up to nine columns, or drops extra columns, so ejecutar can index
            // [0]..[8] whatever the query returned.
            String[] datosTemp = Arrays.copyOf(fila, 9);
            // One thread per timer, so a slow action delays neither the other timers nor the next
            // tick. The thread is named after the code, for example "Temporizador 3".
            new Thread(() -> ejecutar(datosTemp), "Temporizador " + datosTemp[0]).start();
        }
    }

    /** Action 0 shows the timer's message; the others go to clase.metodo. A missing class is logged. */
    static void ejecutar(String[] datosTemp) {
        try {
            // The action code is compared as the text "0", as the row returns it.
            if ("0".equals(datosTemp[4])) {
                GuiMensajes.abrirMensajeInfo(Ventana.frame, Idiomas.IDIOMA, datosTemp[1], datosTemp[6], null);
            } else {
                // The target must be a public static method with a single String[] parameter. The
                // cast to Object passes the array as that one argument instead of spreading it as
                // varargs. An exception thrown inside the target arrives as
                // InvocationTargetException and is logged below.
                Class.forName(clase).getMethod(metodo, String[].class).invoke(null, (Object) datosTemp);
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            ModeloDeDatos.log.error("No se pudo ejecutar el temporizador " + datosTemp[0] + " - " + datosTemp[1], e);
        }
    }

    /** true when some timer is active (asked on exit). */
    public static boolean hayTemporizadoresActivos() {
        // Any active row counts, whatever its day or hour.
        return Esperanto.getConexion().validarExistencia("SELECT codTemporizador FROM Temporizadores WHERE activo = TRUE", false);
    }
}
