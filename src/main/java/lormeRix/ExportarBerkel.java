/*
 * Lets the user edit the settings of a per-ticket export file and writes item lines into that file
 * from a reply string. instanciarExportador builds a single shared dialog from the current
 * ModeloDeDatos.expBerkel_* values. aceptarExportador saves the edited values as parameters in
 * group 900, reloads the parameters and closes the dialog. salirExportador closes it without
 * saving. Buttons are wired by class and method name strings, so the listener methods must keep
 * their names and signatures. generarArchivo reads those settings to name the file. It decodes up
 * to five fixed-width item blocks from the reply and writes one comma-separated line for each
 * accepted item, after a header when the file is new.
 */
package lormeRix;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;

import Interfaces.Finestra_JDialog;
import Interfaces.GuiInterfaces;

import Logica.Esperanto;
import Logica.PLU_Service;

import Utilidades.Fechas;
import Utilidades.UtlGeneral;

public class ExportarBerkel {

    /**
     * Holds the only dialog; cerrarVentana resets it to null so the next instanciarExportador
     * rebuilds it from the stored settings instead of showing stale edits.
     */
    static Finestra_JDialog guiEntidad= null;

    static int panel= 2;
    static String si= "0";
    static String no= "1";
    static String nv= "2";

    /**
     * Set when the class loads and read again each time the dialog is rebuilt, so a language
     * change takes effect on the next build.
     */
    static int id= Idiomas.IDIOMA;

    /**
     * Indexed as [row][id], with one column per language, so id must be 0, 1 or 2; rows 7 and 9
     * have empty text, and row 10 is the equipment-number checkbox label.
     */
    private static final String TXT_EXP[][]= new String[][]{
        {"Exportar hacia Berkel", "Export to Berkel file", "Exportar para Berkel"},
        {"Prefijo",  "Prefix", "Prefixo"},
        {"Sufijo", "Suffix", "Sufixo"},
        {"Extensión", "Extension", "Extensão"},
        {"Directorio", "Path",  "Diretório"},
        {"Nro.balanza master", "# master scale", "Nro.balança master"},
        {"Seleccionar", "Select", "Selecionar"},
        {"", "", ""},
        {"Habilitado", "Enabled", "Habilitado"},
        {"", "", ""},
        {"Nro.Equipo", "Equipment number", "Nro.Equipamento"},
    };

    /**
     * Row-parallel to TXT_EXP; the equipment checkbox takes its tooltip from row 9 and its label
     * from TXT_EXP row 10.
     */
    private static final String TTT_EXP[][]= new String[][]{
        {"Exportar hacia Berkel", "Export to Berkel file", "Exportar para Berkel"},
        {"Ingrese el prefijo del archivo", "Enter prefix", "Insira o prefixo do arquivo"},
        {"Ingrese el sufijo del archivo", "Enter suffix", "Insira o sufixo do arquivo"},
        {"Ingrese la extensión del archivo", "Enter extension", "Insira a extensão do arquivo"},
        {"Ingrese el directorio", "Enter path",  "Insira o diretório"},
        {"Ingrese el número de la balanza master", "Enter master scale number", "Insira o número da balança master"},
        {"Presione para seleccionar un directorio", "Press to select path", "Pressione para selecionar um diretório"},
        {"", "", ""},
        {"Seleccione si desea habilitar la exportación", "Select enabled / disabled", "Selecione se deseja habilitar a exportação"},
        {"Seleccione si desea exportar un número de equipo fijo", "Select to export default equipment number", "Selecione se deseja exportar um número de equipamento fixo" },
        {"Ingrese el número de equipo", "Enter equipment number", "Insira o número do equipamento" },
    };

    /**
     * Labels sit in the first grid column and inputs in the second; the path area spans two
     * columns at grid row 7 with the select button beside it, and every input starts from the
     * current ModeloDeDatos value.
     */
    public static void instanciarExportador(String titulo){
        if(guiEntidad== null){
            id= Idiomas.IDIOMA;
            guiEntidad= new Finestra_JDialog(Ventana.frame, false, id);
            guiEntidad.setTitulo(titulo);
            guiEntidad.addEtiqueta(panel, "etiprefijo",
                0, 0, 1, 1, si, TXT_EXP[1][id], null, null, 12);
            guiEntidad.addCajaTxt(panel, "txtprefijo",
                1, 0, 1, 1, si, ModeloDeDatos.expBerkel_prefijo,
                TTT_EXP[1][id], 10, null, null, 12);

            guiEntidad.addEtiqueta(panel, "etisufijo",
                0, 2, 1, 1, si, TXT_EXP[2][id], null, null, 12);
            guiEntidad.addCajaTxt(panel, "txtsufijo",
                1, 2, 1, 1, si, ModeloDeDatos.expBerkel_sufijo,
                TTT_EXP[2][id], 10, null, null, 12);

            guiEntidad.addEtiqueta(panel, "etiext",
                0, 4, 1, 1, si, TXT_EXP[3][id], null, null, 12);
            guiEntidad.addCajaTxt(panel, "txtext",
                1, 4, 1, 1, si, ModeloDeDatos.expBerkel_extension,
                TTT_EXP[3][id], 10, null, null, 12);

            guiEntidad.addEtiqueta(panel, "etipath",
                0, 6, 1, 1, si, TXT_EXP[4][id], null, null, 12);
            guiEntidad.addAreaTxt(panel, "txtpath",
                0, 7, 2, 1, no, ModeloDeDatos.expBerkel_path,
                3, 40, TTT_EXP[4][id], true, true, null, null, 12);
            guiEntidad.addBoton(panel, "btoseleccionar",
                2, 7, 1, 1, si, TXT_EXP[6][id], TTT_EXP[6][id], 110, 25, null, null, 12);
            // The handler is looked up by name, so seleccionarPath must keep the
            // (Finestra_JDialog, String, Object) signature.
            guiEntidad.setBotonListener("btoseleccionar",
                "lormeRix.ExportarBerkel", "seleccionarPath", null);

            guiEntidad.addEtiqueta(panel, "etiblanco",
                0, 8, 1, 1, si, "", null, null, 12);

            guiEntidad.addEtiqueta(panel, "etimaster",
                0, 10, 1, 1, si, TXT_EXP[5][id], null, null, 12);
            guiEntidad.addCajaTxtInteger(panel, "txtmaster",
                1, 10, 1, 1, si, ModeloDeDatos.expBerkel_master,
                TTT_EXP[5][id], 2, 0, 99, null, null, 12);


            guiEntidad.addCheckBox(panel, "chknroequipo",
                0, 20, 2, 1, si, TXT_EXP[10][id], ModeloDeDatos.expBerkel_usa_nroEquipo,
                TTT_EXP[9][id], null, null, 12);
            guiEntidad.addCajaTxtInteger(panel, "txtnroequipo",
                1, 20, 1, 1, si, ModeloDeDatos.expBerkel_nroEquipo,
                TTT_EXP[10][id], 2, 0, 99, null, null, 12);

            guiEntidad.addCheckBox(panel, "chkhabilitado",
                0, 22, 2, 1, si, TXT_EXP[8][id], ModeloDeDatos.expBerkel_habilitado,
                TTT_EXP[8][id], null, null, 12);

            guiEntidad.addBotonesVentana(2);
            // Buttons 0 and 8 of the window set are bound to save and to close-without-saving.
            guiEntidad.setBotonesListener(0, "lormeRix.ExportarBerkel", "aceptarExportador", null);
            guiEntidad.setBotonesListener(8, "lormeRix.ExportarBerkel", "salirExportador", null);

            guiEntidad.ajustarVentana();
            guiEntidad.centrarVentana();
            guiEntidad.setVisible(true);
        }
        else{
            guiEntidad.setVisible(true);
        }
    }

    /**
     * A zero-length result from the directory chooser leaves the path area unchanged; any other
     * result replaces its text.
     */
    public static void seleccionarPath(Finestra_JDialog gui, String nomObjeto, Object parametro){
        GuiInterfaces fc= new GuiInterfaces();
        String dir= fc.seleccionarDirectorio(Ventana.frame, Idiomas.IDIOMA);
        if(dir.length()>0){
            gui.setAreaTxtTexto("txtpath", dir);
        }
    }

    /**
     * Stores eight values in group 900 under ids 70 to 105 in steps of 5 (prefix 70, suffix 75,
     * extension 80, path 85, master 90, enabled 95, fixed-equipment flag 100, equipment number
     * 105); checkboxes are saved as the text "true" or "false".
     */
    public static void aceptarExportador(Finestra_JDialog gui, Object parametro){
        ComConexion cx= Esperanto.getConexion();
        int usuario= 0;
        String valor= gui.getCajaTxtTexto("txtprefijo");
        ModeloDeDatos.cargarParametro(cx, 900, 70, usuario, valor);
        valor= gui.getCajaTxtTexto("txtsufijo");
        ModeloDeDatos.cargarParametro(cx, 900, 75, usuario, valor);
        valor= gui.getCajaTxtTexto("txtext");
        ModeloDeDatos.cargarParametro(cx, 900, 80, usuario, valor);
        valor= gui.getAreaTxtTexto("txtpath");
        ModeloDeDatos.cargarParametro(cx, 900, 85, usuario, valor);
        valor= String.valueOf(gui.getCajaTxtInteger("txtmaster"));
        ModeloDeDatos.cargarParametro(cx, 900, 90, usuario, valor);
        valor= "false";
        if(gui.isCheckBoxSelected("chkhabilitado")){
            valor= "true";
        }
        ModeloDeDatos.cargarParametro(cx, 900, 95, usuario, valor);
        valor= "false";
        if(gui.isCheckBoxSelected("chknroequipo")){
            valor= "true";
        }
        ModeloDeDatos.cargarParametro(cx, 900, 100, usuario, valor);
        valor= String.valueOf(gui.getCajaTxtInteger("txtnroequipo"));
        ModeloDeDatos.cargarParametro(cx, 900, 105, usuario, valor);

        // Both parameter sets are reloaded before closing, after all eight values are stored.
        ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
        ModeloDeDatos.instanciarParametrosiTegra(cx);
        cerrarVentana();
    }

    /**
     * Closes without storing anything; the edits are lost because the next open rebuilds from the
     * stored settings.
     */
    public static void salirExportador(Finestra_JDialog gui, Object parametro){
        cerrarVentana();
    }

    public static void cerrarVentana(){
        if(guiEntidad!= null){
            guiEntidad.setVisible(false);
            guiEntidad.dispose();
            guiEntidad= null;
        }
    }


    /**
     * The reply must hold at least 330 characters, or 336 when shifted: item data starts at 10 (or
     * 16) and each of the five blocks is 64 characters, six 8-character numbers, one type
     * character and a 15-character name. A too-short reply throws inside the try and ends the
     * export.
     */
    public static void generarArchivo(String respuesta, String nroTicket,
            String nroEquipo, boolean nroTicketEnRta){
            String nroVendedor= "";
        String nroPLU= "";
        String pesoUnidad= "";
        String precio= "";
        String impuestoPrecio= "";
        String importe= "";
        String impuestoImporte= "";
        String tpoPLU= "";

        String nombreArchivo= "";
        String separador= ",";
        String codDepto= "";
        String codPLU= "";
        String fecha= "";
        String hora= "";
        String nomPLU= "";

        // When the ticket number is inside the reply, every item block starts 6 characters later.
        int nroDigitosDesplazados= 0;
        if(nroTicketEnRta){
            nroDigitosDesplazados= 6;
        }

        // E.g. path "/exp", prefix "T", ticket "0042", suffix "_a", extension "csv" give
        // "/exp/T0042_a.csv".
        nombreArchivo= ModeloDeDatos.expBerkel_path+"/"+
                ModeloDeDatos.expBerkel_prefijo+
                nroTicket+
                ModeloDeDatos.expBerkel_sufijo+
                "."+
                ModeloDeDatos.expBerkel_extension;
        // The header is written only when the file did not exist yet, so a second call for the
        // same ticket writes no header.
        boolean escribirCabecera= true;

        if(!ComArchivo.existeArchivo(nombreArchivo)){
            ComArchivo.crearArchivo(nombreArchivo);
        }
        else{
            escribirCabecera= false;
        }

        int idx= 10 + nroDigitosDesplazados; // offset dentro de la cadena que da la balanza
        ComArchivo archivo= null;
        try{
            archivo= new ComArchivo(nombreArchivo, "rw");
            // The vendor number is always characters 7 and 8 and does not move with the shift.
            nroVendedor= respuesta.substring(7, 9);
            if(escribirCabecera){
                // The header line has the quoted master number padded to 2 digits, then vendor
                // plus ticket, then date and time; the date pattern itself contains commas, so its
                // parts become separate fields.
                archivo.escribirLinea('"' +
                    UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.expBerkel_master), 2, "INT")+
                    '"' +
                    separador +
                    nroVendedor +
                    nroTicket +
                    separador +
                    Fechas.obtenerFecha("dd,MM,yy,HH,mm,ss")
                );
            }

            String temp= "";
            // Each block is fully consumed, including fields that are not written, so idx stays
            // aligned with the next block.
            for(int nro=0; nro< 5; nro++){
                int cantCharXentidad= 8;
                nroPLU= "";
                // Each character adds one digit, the second character of its convertirASCIItoHexa
                // text; the eight digits are then read as hexadecimal, e.g. digits "0000012C"
                // become 300.
                for(int i= 0; i< cantCharXentidad; i++){
                    temp= UtlGeneral.convertirASCIItoHexa(respuesta.substring(idx, idx+1));
                    nroPLU+= temp.substring(1,2);
                    idx++;
                }
                nroPLU= String.valueOf(UtlGeneral.convertirHexaToDecimal(nroPLU));

                pesoUnidad= "";
                for(int i= 0; i< cantCharXentidad; i++){
                    temp= UtlGeneral.convertirASCIItoHexa(respuesta.substring(idx, idx+1));
                    pesoUnidad+= temp.substring(1,2);
                    idx++;
                }
                pesoUnidad= String.valueOf(UtlGeneral.convertirHexaToDecimal(pesoUnidad));

                precio= "";
                for(int i= 0; i< cantCharXentidad; i++){
                    temp= UtlGeneral.convertirASCIItoHexa(respuesta.substring(idx, idx+1));
                    precio+= temp.substring(1, 2);
                    idx++;
                }
                precio= String.valueOf(UtlGeneral.convertirHexaToDecimal(precio));

                impuestoPrecio= "";
                for(int i= 0; i< cantCharXentidad; i++){
                    temp= UtlGeneral.convertirASCIItoHexa(respuesta.substring(idx, idx+1));
                    impuestoPrecio+= temp.substring(1, 2);
                    idx++;
                }
                impuestoPrecio= String.valueOf(UtlGeneral.convertirHexaToDecimal(impuestoPrecio));

                importe= "";
                for(int i= 0; i< cantCharXentidad; i++){
                    temp= UtlGeneral.convertirASCIItoHexa(respuesta.substring(idx, idx+1));
                    importe+= temp.substring(1, 2);
                    idx++;
                }
                importe= String.valueOf(UtlGeneral.convertirHexaToDecimal(importe));

                impuestoImporte= "";
                for(int i= 0; i< cantCharXentidad; i++){
                    temp= UtlGeneral.convertirASCIItoHexa(respuesta.substring(idx, idx+1));
                    impuestoImporte+= temp.substring(1, 2);
                    idx++;
                }
                impuestoImporte= String.valueOf(UtlGeneral.convertirHexaToDecimal(impuestoImporte));

                // The one-character type decides below whether the item is written and which code
                // goes in the weight column.
                tpoPLU= respuesta.substring(idx, idx+1);
                idx++;

                cantCharXentidad= 15;
                nomPLU= respuesta.substring(idx, idx+cantCharXentidad);
                idx+= cantCharXentidad;

                // Blocks with PLU number 0 or a type other than P or N (either case) are skipped.
                if(Integer.parseInt(nroPLU)> 0 && (tpoPLU.equalsIgnoreCase("P") ||
                        tpoPLU.equalsIgnoreCase("N"))){
                    // The equipment number comes from the caller, trimmed and padded to 2 digits,
                    // unless the fixed-number option replaces it with the configured one.
                    String nroEquipoTemp= UtlGeneral.adaptarCantidadCaracteres(nroEquipo.trim(), 2, "INT");
                    if(ModeloDeDatos.expBerkel_usa_nroEquipo){
                        nroEquipoTemp= UtlGeneral.adaptarCantidadCaracteres(String.valueOf(ModeloDeDatos.expBerkel_nroEquipo), 2, "INT");
                    }

                    // Each item line has the quoted equipment number, "0" plus vendor plus ticket,
                    // the 13-digit PLU code and 2-digit department looked up by PLU number, three
                    // constant fields, "0" for P or "1" for N, then weight or units, price, amount
                    // and a trailing "0".
                    archivo.escribirLinea('"'+nroEquipoTemp+'"' +
                        separador +
                        "0"+
                        nroVendedor +
                        nroTicket +
                        separador +
                        UtlGeneral.adaptarCantidadCaracteres(PLU_Service.obtenerCodigo(Integer.parseInt(nroPLU)), 13, "INT") +
                        separador +
                        UtlGeneral.adaptarCantidadCaracteres(PLU_Service.obtenerDepartamento(Integer.parseInt(nroPLU)), 2, "INT") +
                        separador +
                        "00" +
                        separador +
                        "99" +
                        separador +
                        "01" +
                        separador +
                        (tpoPLU.equalsIgnoreCase("P")?"0": "1") +
                        separador +
                        pesoUnidad +
                        separador +
                        precio +
                        separador +
                        importe +
                        separador +
                        "0"
                        );
                }
            }
            archivo.cerrarArchivo();
        } catch(Exception e){
            // Any parse or I/O failure stops the remaining items of this reply; the error is
            // logged and the lines already written are kept.
            ModeloDeDatos.log.error("Error al enviar comandos"+e);
            e.printStackTrace();
            // The file is closed again here because the normal close at the end of the try is
            // skipped by the exception; a failure during this close is ignored.
            try{ if(archivo!= null) archivo.cerrarArchivo(); } catch(Exception ex){ }
        }
    }

}
