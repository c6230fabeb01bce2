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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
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
        if (ModeloDeDatos.paisInicializado.isEmpty()) {
            Object pais = JOptionPane.showInputDialog(null, PREGUNTA_PAIS[Idiomas.IDIOMA], Idiomas.SYS_NAME,
                    JOptionPane.QUESTION_MESSAGE, null, PAISES, PAISES[0]);
            if (pais == null) {
                System.exit(0);
            }
            InicializacionSistema.inicializarSistema((String) pais);
            Idiomas.IDIOMA = ModeloDeDatos.idioma;
        }
        new Parametros(cx, Idiomas.IDIOMA);
        new MediosPagos(cx, Idiomas.IDIOMA);
        new CodigoQR(cx, Idiomas.IDIOMA);
        if (ModeloDeDatos.solicitaLogin && !iniciarSesion()) {
            System.exit(0);
        }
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
        GuiInterfaces.login(Idiomas.SYS_NAME, Idiomas.IDIOMA, String.valueOf(13), new String[]{"lormeRix_2"}, new String[]{"aceptarLogin"});
        return logueado;
    }

    /** Accept of the login form: a matching row of Usuarios closes it, any other pair gets VALIDAR[7] and the form stays. */
    static void aceptarLogin(GuiGenerica gui, int entidad, String parametro) {
        logueado = !cx.obtenerFilas("SELECT codUsuario FROM Usuarios WHERE nomUsuario = ? AND clave = ?",
                gui.getTextGuiTextField(2, 0), resumenClave(gui.getTextGuiPasswordField(2, 0))).isEmpty();
        if (logueado) {
            gui.dispose();
        } else {
            GuiMensajes.abrirMensajeValidacion(null, Idiomas.IDIOMA, Idiomas.VALIDAR[7][Idiomas.IDIOMA], null);
        }
    }

    /** What Usuarios.clave keeps of a password: its SHA-256, in hex (64 characters). */
    static String resumenClave(String clave) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(clave.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
