/*
 * Starts the application. It opens the connection, loads the data model and parameters, asks for a
 * country on a database never initialized, and builds the shared loaders. It optionally requires a
 * login, then shows the main window on the Swing event thread and starts the timers. The static cx
 * set in iniciar is the single connection the maintenance, report, file and communication
 * subclasses use, so iniciar must run before any of them. Passwords are stored and checked as
 * salted PBKDF2 hashes through resumenClave and claveValida.
 */
import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;
import Logica.Esperanto;
import Logica.InicializacionSistema;
import Utilidades.UtlTemporizador;
import lormeRix.CodigoQR;
import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.MediosPagos;
import lormeRix.ModeloDeDatos;
import lormeRix.Parametros;
import lormeRix.Ventana;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HexFormat;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The start of the program, and the superclass that gives lormeRixArchivo, lormeRixReportes,
 * lormeRixComunicacion and lormeRixMantenimiento the shared connection cx.
 */
public class lormeRix_2 {

    public static ComConexion cx;

    /** The country codes InicializacionSistema.inicializarSistema knows. */
    static final String[] PAISES = {"AR", "BO", "BR", "CL", "CO", "CR", "EC", "ES", "EU", "GU", "LB", "MX", "NI",
        "PA", "PE", "PY", "SA", "UK", "UY", "VE"};
    static final String[] PREGUNTA_PAIS = {"Seleccione el país", "Select the country", "Selecione o país"};
    /** Set by aceptarLogin once the login form was given a user and password of Usuarios. */
    static boolean logueado;

    public static void main(String[] args) {
        iniciar();
        // An empty paisInicializado marks a database never initialized. Closing or cancelling the
        // country dialog ends the program before inializarSistema runs.
        if (ModeloDeDatos.paisInicializado.isEmpty()) {
            Object pais = JOptionPane.showInputDialog(null, PREGUNTA_PAIS[Idiomas.IDIOMA], Idiomas.SYS_NAME,
                    JOptionPane.QUESTION_MESSAGE, null, PAISES, PAISES[0]);
            if (pais == null) {
                System.exit(0);
            }
            InicializacionSistema.inicializarSistema((String) pais);
            // The language is read again after initialization, so the rest of start-up uses the
            // language the model now holds.
            Idiomas.IDIOMA = ModeloDeDatos.idioma;
        }
        new Parametros(cx, Idiomas.IDIOMA);
        new MediosPagos(cx, Idiomas.IDIOMA);
        new CodigoQR(cx, Idiomas.IDIOMA);
        // The login is asked only when the model requires it, and a failed or closed login ends
        // the program before the window opens.
        if (ModeloDeDatos.solicitaLogin && !iniciarSesion()) {
            System.exit(0);
        }
        // The window is built on the event dispatch thread, while the timers start right away
        // without waiting for it.
        SwingUtilities.invokeLater(Ventana::mostrar);
        UtlTemporizador.iniciarTemporizadores();
    }

    /** Opens the database and loads the data model and the parameters; main then hands the connection on in the chosen language. */
    static void iniciar() {
        cx = Esperanto.getConexion();
        new Equipos(cx);
        ModeloDeDatos.instanciarModeloDatos(cx);
        ModeloDeDatos.instanciarParametros(null, cx, Idiomas.IDIOMA, false);
        ModeloDeDatos.instanciarParametrosiTegra(cx);
        Idiomas.IDIOMA = ModeloDeDatos.idioma;
    }

    /** The login form ("Login al inicio"); false when it was closed or cancelled without a valid user. */
    static boolean iniciarSesion() {
        logueado = false;
        // The form calls lormeRix_2.aceptarLogin by name, so that method must keep its name and
        // signature. logueado is reset first so that a true left by an earlier login cannot pass.
        GuiInterfaces.login(Idiomas.SYS_NAME, Idiomas.IDIOMA, String.valueOf(13), new String[]{"lormeRix_2"}, new String[]{"aceptarLogin"});
        return logueado;
    }

    /** Accept of the login form: a matching row of Usuarios closes it, any other pair gets VALIDAR[7] and the form stays. */
    static void aceptarLogin(GuiGenerica gui, int entidad, String parametro) {
        // Any row for that user name whose hash matches the typed password accepts. No row, or no
        // match, leaves logueado false.
        logueado = cx.obtenerFilas("SELECT clave FROM Usuarios WHERE nomUsuario = ?", gui.getTextGuiTextField(2, 0))
                .stream().anyMatch(fila -> claveValida(gui.getTextGuiPasswordField(2, 0), fila[0]));
        if (logueado) {
            gui.dispose();
        } else {
            GuiMensajes.abrirMensajeValidacion(null, Idiomas.IDIOMA, Idiomas.VALIDAR[7][Idiomas.IDIOMA], null);
        }
    }

    /** What Usuarios.clave keeps of a password: a random salt and its PBKDF2 (HMAC-SHA-256) hash, in hex, "salt:hash". */
    static String resumenClave(String clave) {
        byte[] sal = new byte[16];
        // A fresh 16-byte salt on each call means the same password hashes to a different string
        // every time, so stored values can only be checked through claveValida.
        new SecureRandom().nextBytes(sal);
        return resumenClave(clave, sal);
    }

    /** Whether a password is the one whose salt and hash Usuarios.clave keeps. */
    static boolean claveValida(String clave, String guardada) {
        int i = guardada == null ? -1 : guardada.indexOf(':');
        // Rehashes the typed password with the salt written before the colon and compares the
        // whole "salt:hash" text with MessageDigest.isEqual. A null value, or one with no colon or
        // starting with one, never matches; a salt that is not hex makes parseHex throw.
        return i > 0 && MessageDigest.isEqual(resumenClave(clave, HexFormat.of().parseHex(guardada.substring(0, i))).getBytes(), guardada.getBytes());
    }

    private static String resumenClave(String clave, byte[] sal) {
        try {
            // 100000 iterations and a 256-bit key. Changing either makes every stored value fail
            // claveValida.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(clave.toCharArray(), sal, 100000, 256)).getEncoded();
            return HexFormat.of().formatHex(sal) + ":" + HexFormat.of().formatHex(hash);
        } catch (GeneralSecurityException e) {
            // An unavailable algorithm becomes an unchecked exception, so callers need no checked
            // handling.
            throw new IllegalStateException(e);
        }
    }
}
