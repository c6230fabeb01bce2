import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;
import Utilidades.LogiTegra;
import Utilidades.UtlGeneral;
import Utilidades.UtlTemporizador;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;
import java.sql.SQLException;

public class lormeRixArchivo extends lormeRix_2 {

    static boolean debug = false;
    static GuiGenerica modGenerica = null;
    static String si = "0", no = "1", noVi = "2";
    static int id = Idiomas.IDIOMA;

    public static void instanciarModeloDatos(String titulo) {
        LogiTegra.LOG("Se seleccionó Archivos/Modelo de datos - instanciarModeloDatos");
        if (modGenerica == null) {
            // Instancio combos
            Object[][][] dato = new Object[4][38][71];
            dato[0][0] = ModeloDeDatos.llenarComboEntidades();
            dato[1][0][0] = ModeloDeDatos.MODELOS_EQUIPOS_ENTIDADES[3];
            dato[2][0][0] = Idiomas.CAMPO_ENTIDAD[0][1][Idiomas.IDIOMA + 1];
            dato[2][0][1] = ModeloDeDatos.ModeloDatos[0][1][9];
            dato[3][0][0] = "false";
            dato[3][0][1] = "true";

            // Inicializo anchos
            int[] aux = null;
            int[][] anc = {
                new int[1],
                new int[1],
                aux = new int[10],
                new int[1],};
            aux[0] = aux[2] = aux[4] = 1;
            aux[1] = aux[3] = 7;
            aux[5] = 3;
            aux[6] = 8;
            aux[7] =
                    aux[8] = 14;

            // Inicializo textos
            String[][][] txt = new String[4][][];
            txt[2] =
                    new String[][]{
                        {"0", "0", "1", "1", si, Idiomas.TXT_ARC[2][0][id]},
                        {"1", "0", "1", "1", si, "", Idiomas.TTT_ARC[2][0][id]},
                        {"0", "1", "1", "1", si, Idiomas.TXT_ARC[2][1][id]},
                        {"1", "1", "1", "1", si, "", Idiomas.TTT_ARC[2][1][id]},
                        {"0", "2", "1", "1", si, Idiomas.TXT_ARC[2][2][id]},
                        //----------------------Esta linea verifica la cantidad de registros
                        {"1", "2", "1", "1", si, cx.obtenerString("SELECT cantRegistros FROM Entidades WHERE codEntidad = 3 AND modelo = '4000LCD' "),
                        Idiomas.TTT_ARC[2][2][id], "5", "0", "99999"},
                    {"0", "3", "2", "1", si, "360", "65", "100", Idiomas.TXT_ARC[2][3][id], Idiomas.TXT_ARC[2][4][id], null, "250", "100", null},
                    {"0", "4", "1", "1", si, Idiomas.TXT_ARC[2][5][id], "180", "25", "lormeRixArchivo", "reestablecerModelo", Idiomas.TTT_ARC[2][3][id]},
                    {"1", "4", "1", "1", si, Idiomas.TXT_ARC[2][6][id], "180", "25", "lormeRixComunicacion", "instanciarTransmicionModelo", Idiomas.TTT_ARC[2][4][id]},
                    };

            // Rellenar botones de accion
            String[][][] act = new String[5][][];
            act[2] =
                    new String[][]{
                        {"lormeRixArchivo", "seleccionarEntidad", ""},
                        {"lormeRixArchivo", "seleccionarEntidad", ""},
                        null,
                        null,
                        null,
                    };
            act[4] =
                    new String[][]{
                        {"lormeRixArchivo", "aceptarModeloDatos", ""},
                        {"lormeRixArchivo", "aceptarModeloDatos", ""},
                        {"lormeRixArchivo", "aceptarModeloDatos", ""},
                        null,
                    };

            String[] opt = {titulo, String.valueOf(4), String.valueOf(2), "0",
                "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda.HTML"};


            modGenerica = new GuiGenerica(Ventana.frame, false);
            modGenerica.crearInterfase(id, anc, null, txt, dato, act, opt);
        } else {
            modGenerica.setVisible(true);
        }

    }

    public static void seleccionarEntidad(GuiGenerica gui, int entidad, String parametro) {
        try {
            gui.getIndiceCombo(2, 0);
            String texEnt = gui.getStringCombo(2, 0);
            int idxModeloDatos = 9;

            String modelo = "4000LCD";
            int i = 0, nroEntidad = 0, j = 0;

            for (j = 0; j < 71; j++) {

                if (Idiomas.ENTIDAD[j] != null && Idiomas.ENTIDAD[j][Idiomas.IDIOMA].equals(texEnt)) {

                    nroEntidad = j;
                }
            }

            // Cargo la cantidad de registros para la entidad


            gui.setTextGuiTextField(2, 0,
                    cx.obtenerString("SELECT cantRegistros FROM Entidades WHERE codEntidad = "
                    + ModeloDeDatos.ModeloEntidades[nroEntidad][0] + " AND modelo = '"
                    + modelo + "'"));

            // Cargo los datos de la entidad en la tabla
            cx.obtenerString("SELECT * FROM ModDatos where codEntidad = "
                    + ModeloDeDatos.ModeloEntidades[nroEntidad][0]);
            gui.vaciarTabla(2, 0);
            int nroCampos = Integer.parseInt(ModeloDeDatos.ModeloEntidades[nroEntidad][2]);
            int fila = 0;
            for (i = 0; i < nroCampos; i++) {
                if (Idiomas.CAMPO_ENTIDAD[nroEntidad][i] != null
                        && Idiomas.CAMPO_ENTIDAD[nroEntidad][i][0].equals("SI")) {
                    if (Idiomas.CAMPO_ENTIDAD[nroEntidad][i] != null
                            && Idiomas.CAMPO_ENTIDAD[nroEntidad][i][0].equals("SI")) {

                        gui.setValorCelda(Idiomas.CAMPO_ENTIDAD[nroEntidad][i][Idiomas.IDIOMA + 1], fila, 0, 2, 0);
                        gui.setValorCelda(ModeloDeDatos.ModeloDatos[nroEntidad][i][idxModeloDatos], fila, 1, 2, 0);
                        fila++;
                    }
                }
            }
            gui.acomodarColumnas(2, 0, 150);

        } catch (Exception e) {

            ModeloDeDatos.log.error("Error en modelo de datos", e);

        }
    }

    public static void reestablecerModelo(GuiGenerica gui, String parametro) {
        String[] msg = new String[]{
            "Desea reestablecer el modelo de datos?",
            "It wishes to reload data model?"
        };


        GuiInterfaces.hacerPregunta(Ventana.frame, id, msg[id]);

        if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI) {
            LogiTegra.LOG("Se reestableció el modelo de datos - reestablecerModelo ");
            ModeloDeDatos.reestablecerModeloDatos(cx);
            gui.dispose();
        }
    }

    public static void aceptarModeloDatos(GuiGenerica gui, int entidad, String parametro) {
        try {
            LogiTegra.LOG("Acepto cambio de modelo de datos - aceptarModeloDatos ");
            String registros = gui.getTextGuiTextField(2, 0);
            if (registros.length() > 0) {
                int j, idxEntidad = 0;

                gui.getIndiceCombo(2, 0);
                String texEnt = gui.getStringCombo(2, 0);
                LogiTegra.LOG("Entidada " + texEnt);
                String modelo = "4000LCD";
                for (j = 0; j < 71; j++) {

                    if (Idiomas.ENTIDAD[j] != null && Idiomas.ENTIDAD[j][Idiomas.IDIOMA].equals(texEnt)) {
                        idxEntidad = j;
                    }
                }
                int[] tCampo = new int[Integer.parseInt(ModeloDeDatos.ModeloEntidades[idxEntidad][2])];

                String len = "";
                int fila = 0;
                for (int i = 0; i < Integer.parseInt(ModeloDeDatos.ModeloEntidades[idxEntidad][2]); i++) {
                    if (Idiomas.CAMPO_ENTIDAD[idxEntidad][i] != null && Idiomas.CAMPO_ENTIDAD[idxEntidad][i][0].equals("SI")) {
                        // Cada fila visible de la tabla corresponde al siguiente campo marcado "SI"
                        len = gui.getValorCelda(fila, 1, 2, 0);
                        tCampo[i] = Integer.parseInt(len);
                        fila++;

                    } else {
                        tCampo[i] = -1;
                    }


                }
                String valoresCampo = "ValorCampos: ";
                for (int k : tCampo) {
                    valoresCampo += " - " + k;

                }
                LogiTegra.LOG(valoresCampo);


                LogiTegra.LOG("Cantidad de regitros: " + registros);

                ModeloDeDatos.cargarModeloDatos(cx, Integer.parseInt(ModeloDeDatos.ModeloEntidades[idxEntidad][0]), modelo, Integer.parseInt(registros), tCampo);
                gui.vaciarInterface();

                ModeloDeDatos.instanciarModeloDatos(cx);

                // Selecciono la entidad nuevamente...
                seleccionarEntidad(gui, 0, "");

                int cantClaves = cx.obtenerCantRegistros(ModeloDeDatos.ModeloEntidades[idxEntidad][1]);

                if (cantClaves > Integer.parseInt(registros)) {

                    GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[4][Idiomas.IDIOMA], null);

                }

            } else {
                GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[2][Idiomas.IDIOMA], null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[2][Idiomas.IDIOMA], null);
        }
        LogiTegra.LOG("Se guardo el modelo de datos -  aceptarModeloDatos ");
    }
    public static final String[][] NIVEL_USUARIO = {
        {"Administrador", "Administrator", "Administrador"},
        {"Carga de datos", "Data entry", "Carga de dados"},
        {"Consulta", "Consulting", "Consulta"}
    };

    public static void instanciarABMUsuarios(String titulo) {
        String[] clase = new String[]{
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",};
        String[] metodo = new String[]{
            "mostrarDatosABM",
            "guardarABM",
            "cancelarABM",
            "inicioABM",
            "anteriorABM",
            "siguienteABM",
            "finABM",
            "agregarABM",
            "modificarABM",
            "eliminarABM",
            "verTodosABM",};
        GuiInterfaces.instanciarABMUsuarios(Ventana.frame, titulo, id, String.valueOf(13), "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ABMusuario_" + id + ".html", clase, metodo);
    }

    public static void cambiarPassword(String titulo) {
        String[] clase = new String[]{
            "lormeRixArchivo",};
        String[] metodo = new String[]{
            "aceptarCambiarPassword",};
        GuiInterfaces.cambiarPassword(Ventana.frame, titulo, id, String.valueOf(13), "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ModificarClave_" + id + ".html", clase, metodo);
    }

    public static void aceptarCambiarPassword(GuiGenerica gui, int entidad, String parametro) {
        // Verifico si esta todo completo
        String nombre = gui.getTextGuiTextField(2, 0);
        String password = gui.getTextGuiPasswordField(2, 0);
        String pass1 = gui.getTextGuiPasswordField(2, 1);
        String pass2 = gui.getTextGuiPasswordField(2, 2);

        if (nombre.length() > 0 && password.length() > 0 && pass1.length() > 0 && pass2.length() > 0) {
            if (pass1.equals(pass2)) {
                // Verifica si existe el nombre de usuario y la clave anterior
                // Las comillas simples se duplican para no romper el literal SQL
                String query = "SELECT codUsuario, nomUsuario, clave FROM Usuarios "
                        + "WHERE nomUsuario = '" + nombre.replace("'", "''") + "' AND clave = '" + password.replace("'", "''") + "'";
                try {
                    cx.ejecutarQuery(query);
                    if (cx.rs.next()) {
                        // modifica
                        String codUsuario = cx.rs.getString(1);
                        query = "UPDATE Usuarios SET clave = '" + pass1.replace("'", "''") + "' "
                                + "WHERE codUsuario = " + codUsuario;
                        cx.modificar(query);
                        gui.dispose();
                    } else {
                        GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA,
                                Idiomas.VALIDAR[7][id], null);
                    }
                } catch (SQLException ex) {
                    cx.analizarExcepcion(ex, "aceptarCambiarPassword()", false);
                }
            } else {
                GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA,
                        Idiomas.VALIDAR[8][Idiomas.IDIOMA], null);
            }
        } else {
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA,
                    Idiomas.VALIDAR[2][Idiomas.IDIOMA], null);
        }
    }
    private final static String[][] COMBO_DIA = {{"Todos los días", "Every day", "Todos os dias"}, {"Domingos", "Sundays", "Domingo"}, {"Lunes", "Monday", "Segunda"}, {"Martes", "Tuesday", "Terça"}, {"Miércoles", "Wednesday", "Quarta"}, {"Jueves", "Thursday", "Quinta"}, {"Viernes", "Friday", "Sexta"}, {"Sábados", "Saturdays", "Sábado"}};
    private static String[][] OPCIONES_IMP = {{"Departamentos", "Departments", "Departamentos"}, {"Familias", "Families", "Famílias"}, {"PLU's", "PLU's", "PLU's"}, {"Teclas Directas", "Direct keys", "Teclas diretas"}, {"Textos libres", "Free text", "Textos livres"}, {"Vendedores", "Salesman", "Vendedores"}, {"Proveedores", "Suppliers", "Provedores"}, {"Operadores", "Operators", "Operadores"}, {"PLU: Precio por rango", "PLU: Prices", "PLU: Preço por faixa"}, {"Tabla Nutricional", "Nutritional table", "Tabela nutricional"}, {"Filas Nutricional", "Nutritional Rows", "Linhas Nutricionais"}, {"Textos Fijos", "Fixed text", "Textos fixos"},};
    private static String[][] OPCIONES_EXP = {{"Ticket", "Ticket", "Tíquet"}, {"Total PLU x día", "Total PLU", "Total PLU x dia"}, {"Total Vendedores x día", "Total salesman", "Total vendedores x dia"}, {"Stock", "Stock", "Stock"},};
    private static String[] tablas;
    private static String[][][] campos;
    private static int[] maximosPorEntidad;
    private static int[] cantClavesPrincipales;
    private static int[] eqNovedades; // Modelos de equipos que permiten enviar novedades
    private static int[] entNovedades; // Entidades marcadas para enviar novedad
    private static String[][][] camposExp;

    public static void instanciarTemporizador(String titulo) {
        String[] clase = new String[]{
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",
            "lormeRixMantenimiento",};
        String[] metodo = new String[]{
            "mostrarDatosABM",
            "guardarABM",
            "cancelarABM",
            "inicioABM",
            "anteriorABM",
            "siguienteABM",
            "finABM",
            "agregarABM",
            "modificarABM",
            "eliminarABM",
            "verTodosABM",};
        String[][] acc = new String[][]{
            {"Mostrar mensaje",
                "Importar desde archivo",
                "Importar desde archivo y transmitir novedades",
                "Importar desde base de datos",
                "Importar desde base de datos y transmitir novedades",
                "Obtener estadísticas",
                "Generar backup",
                "Importar desde CH01",
                "Importar desde CH01 y transmitir novedades",
                "Importar desde UY01",
                "Importar desde UY01 y transmitir novedades",
                "Exportar total PLU del día",
                "Exportar total por vendedores del día",
                "Exportar Stock",
                "Eliminar tickets",
                "Importar desde CARR 01",
                "Importar desde CARR 01 y transmitir novedades",
                "Importar desde archivo y transmisión completa con borrado",
                "Importar desde SGB_CL y transmitir novedades",
                "Importar desde base de datos y transmisión completa con borrado",
                "Importar desde CH02  y transmisión completa con borrado",
                "Importar desde CH02 y transmitir novedades",
                "Importar desde BR básico",
                "Importar desde BR básico y transmisión completa con borrado",
                "Importar desde BR básico y transmitir novedades",
                "Importar desde BR avanzado",
                "Importar desde BR avanzado y transmisión completa con borrado",
                "Importar desde BR avanzado y transmitir novedades",
                "Transmisión completa con borrado",
                "Importar desde archivo con borrado y transmisión completa con borrado",
                "Importador desde UY02",
                "Importador desde UY02 y transmisión completa con borrado",
                "Importador desde UY02 y transmisión de novedades",
                "Exportar reporte de PLUs"},
            {"Show message",
                "Import from file",
                "Import from file and transmit news",
                "Import from data base",
                "Import from data base and transmit news",
                "Get statistics",
                "Make backup",
                "Import from CH01",
                "Import from CH01 and transmit news",
                "Import from UY01",
                "Import from UY01 and transmit news",
                "Export PLU total",
                "Export salesman total",
                "Export Stock",
                "Delete tickets",
                "Import from CARR 01",
                "Import from CARR 01 and transmit news",
                "Import from file and complete transmission with deletion",
                "Import from SGB_CL and transmit news",
                "Import from data base with deletion",
                "Import from CH02 and complete transmission with deletion",
                "Import from CH02 and transmit news",
                "Import from BR basic",
                "Import from BR basic and complete transmission with deletion",
                "Import from BR basic and transmit news",
                "Import from BR advanced",
                "Import from BR advanced and complete transmission with deletion",
                "Import from BR advanced and transmit news",
                "Transmission with deletion",
                "Import from file with deletion and complete transmission with deletion",
                "Import from UY02",
                "Import from UY02 and complete transmission with deletion",
                "Import from UY02 and transmit news",
                "Export PLUs report"},
            {"Mostrar mensagem",
                "Importar do arquivo",
                "Importar do arquivo e transmitir notícias",
                "Importar da base de dados",
                "Importar da base de dados e transmitir notícias",
                "Obter estatísticas",
                "Gerar backup",
                "Importar de CH01",
                "Importar do CH01 e transmitir notícias",
                "Importar do UY01",
                "Importar do UY01 e transmitir notícias",
                "Total de exportações PLU do dia",
                "Total de exportações por vendedor do dia",
                "Export estoque",
                "Eliminar bilhetes",
                "Importar de CARR 01",
                "Importar da CARR 01 e transmitir notícias",
                "Importar de arquivo e transmissão completa com eliminação",
                "Importar da SGB_CL e transmitir notícias",
                "Importar da base de dados e transmissão completa com eliminação",
                "Importar de CH02 e transmissão completa com eliminação",
                "Importar do CH02 e transmitir notícias",
                "Importar de BR essencial",
                "Importar de BR essencial e transmissão completa com eliminação",
                "Importar do BR essencial e transmitir notícias",
                "Importar do BR avançado ",
                "Importar de BR avançado e transmissão completa com eliminação",
                "Importar do BR avançado e transmitir notícias",
                "Transmissão completa com eliminação",
                "Importar de arquivo com eliminação e transmissão completa com eliminação",
                "Importar do UY02",
                "Importar do UY02 e transmissão completa com eliminação",
                "Importar do UY02 avançado e transmitir notícias",
                "Relatório de exportação plus"}
        };


        int cantReg = cx.obtenerCantRegistros(ModeloDeDatos.ModeloEntidades[53][1]);
        String grupos[][] = new String[cantReg + 1][3];
        grupos[0][0] = "Todos";
        grupos[0][1] = "All";
        grupos[0][1] = "All";
        String sql = "SELECT nomGrupo FROM Grupos ORDER BY nomGrupo";
        Object dato[][] = cx.obtenerFilasQuery(sql, false);
        for (int i = 0; dato != null && dato[i] != null && dato[i][0] != null; i++) {
            grupos[i + 1][0] = dato[i][0].toString();
            grupos[i + 1][1] = dato[i][0].toString();
            grupos[i + 1][2] = dato[i][0].toString();
        }
        ModeloDeDatos.log.info("Temporizador instanciado");

        UtlTemporizador.instanciarABMTemporizador(Ventana.frame, titulo, id, String.valueOf(19), "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ABMTemporizador_" + id + ".html", clase, metodo, acc[id], OPCIONES_IMP, grupos);
    }
}
