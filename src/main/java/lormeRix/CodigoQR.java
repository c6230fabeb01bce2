/*
 * Builds a settings dialog for the characters that frame a QR code reading and saves the edited
 * values as stored parameters. The constructor sets the shared static connection and language
 * index. instanciarConfCodQR builds the dialog on its first call and only shows the cached one
 * after that. The dialog's accept action is found by the class and method names held as strings in
 * accionesBase, and leads to aceptarConfCodQR, which writes the seven fields through that shared
 * connection.
 */
package lormeRix;

import Comunicaciones.ComConexion;

import Interfaces.GuiGenerica;

import Utilidades.LogiTegra;
import Utilidades.UtlGeneral;

public class CodigoQR {

    /**
     * Static and overwritten by every constructor call, so aceptarConfCodQR always writes through
     * the connection of the most recent instance.
     */
    static ComConexion cx= null;
    static GuiGenerica codQRGenerica= null;
    static String si= "0";
    static String no= "1";
    static String nv= "2";

    static int id= 0;
    static boolean debug= false;

    public CodigoQR(ComConexion cx, int idioma){
        CodigoQR.cx= cx;
        CodigoQR.id= idioma;
    }

    /**
     * The whole layout is built only while codQRGenerica is null; later calls just make the
     * existing dialog visible again.
     */
    public static void instanciarConfCodQR(String titulo){
        try{
            LogiTegra.LOG("Selecciono codigo QR / InstanciarCodQR");
            if(codQRGenerica== null){
                //instanciar gui
                int idxGui= 3;
                Object[][][] objRelacionados= new Object[1][1][1];
                objRelacionados[0][0][0]= Idiomas.TXT_ARC[idxGui][2][id];

                // TIPOS
                int[][]tipos= new int[][]{
                    {0},
                    {0},
                    {1, 2, 1, 3, 1, 2, 1, 2, 1, 2, 1, 3, 1, 2, 0},
                    {0},
                };

                // In tab 2 each label row (first value "0") pairs with the field row that follows
                // it (first value "1") on the same second value, 0 to 6; that top-to-bottom order
                // is the order aceptarConfCodQR reads the fields back.
                String[][][] camposGui= new String[][][]{
                    null, //tab 0
                    null, //tab 1
                    {//tab 2
                        {"0","0","1","1",si, "Carácter de inicio"},
                        {"1","0","1","1",si, ModeloDeDatos.qrCarIni,
                            "Carácter de inicio", "1"},
                        {"0","1","1","1",si, "Numero de inicio de trama"},
                        {"1","1","1","1",si, String.valueOf(ModeloDeDatos.qrNumIni),
                            "Numero de inicio de trama", "2", "01", "99"},
                        {"0","2","1","1",si, "Carácter de fin 1"},
                        {"1","2","1","1",si, ModeloDeDatos.qrCarFin1, "",
                            "1"},
                        {"0","3","1","1",si, "Carácter de fin 2"},
                        {"1","3","1","1",si, ModeloDeDatos.qrCarFin2, "",
                            "1"},
                        {"0","4","1","1",si, "Carácter de fin repetible"},
                        {"1","4","1","1",si, ModeloDeDatos.qrCarFinRep, "",
                            "1"},
                        {"0","5","1","1",si, "Repeticiones carácter de fin"},
                        {"1","5","1","1",si, String.valueOf(ModeloDeDatos.qrCarFinRepCant),
                            "Repeticiones carácter de fin", "2", "01", "99"},
                        {"0","6","1","1",si, "Último carácter de la cadena"},
                        {"1","6","1","1",si, ModeloDeDatos.qrUltCarFin, "",
                            "1"},

                    },
                    null, //tab 3
                    null,
                };

                //ACCIONES
                String[][][] accionesBase= new String[][][]{
                    null, //tab 0
                    null, //tab 1
                    null, //tab 2
                    null, //tab 3
                    {
                        {"lormeRix.CodigoQR", "aceptarConfCodQR", ""},
                        {"lormeRixMantenimiento", "cancelarGenerico", ""},
                        null,
                        null
                    },
                };

                // The last entry picks the help page by language, e.g. id 1 gives
                // Ayuda_ConfCodBarras_1.html under the system path.
                String[] opcGen= new String[]{
                    titulo,
                    String.valueOf(3),
                    String.valueOf(2),
                    "0",
                    "file:///"+UtlGeneral.PATH_SISTEMA+"/Ayuda/Ayuda_ConfCodBarras_"+id+".html",
                };

                //cargar GUI genérica
                codQRGenerica= new GuiGenerica(Ventana.frame, false);
                codQRGenerica.crearInterfase(id, tipos, null, camposGui, objRelacionados, accionesBase, opcGen);
            }
            else{
                codQRGenerica.setVisible(true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the seven tab-2 fields by position, i = 0 to 6, and stores them as parameters 258 to
     * 264 in group 110 for user 0: i=0 start character goes to 258, i=1 frame start number to 259,
     * and so on until i=6 last character goes to 264.
     */
    public static void aceptarConfCodQR(GuiGenerica gui, int entidad, String parametro) {
        int i= 0;
        int usuario= 0;
        ModeloDeDatos.cargarParametro(cx, 110, 258, usuario, gui.getTextGuiTextField(2, i++));
        ModeloDeDatos.cargarParametro(cx, 110, 259, usuario, gui.getTextGuiTextField(2, i++));
        ModeloDeDatos.cargarParametro(cx, 110, 260, usuario, gui.getTextGuiTextField(2, i++));
        ModeloDeDatos.cargarParametro(cx, 110, 261, usuario, gui.getTextGuiTextField(2, i++));
        ModeloDeDatos.cargarParametro(cx, 110, 262, usuario, gui.getTextGuiTextField(2, i++));
        ModeloDeDatos.cargarParametro(cx, 110, 263, usuario, gui.getTextGuiTextField(2, i++));
        ModeloDeDatos.cargarParametro(cx, 110, 264, usuario, gui.getTextGuiTextField(2, i++));
        // Runs only after all seven values are stored, and before the dialog is disposed.
        ModeloDeDatos.instanciarParametrosiTegra(cx);
        gui.dispose();
    }

}
