import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiJasperManager;

import Utilidades.Fechas;
import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

public class lormeRixReportes extends lormeRix_2 {
    /**
     * These flags go into the enabled slot of each parametros entry; entries with "no" start
     * disabled until a checkbox handler turns them on.
     */
    static String si = "0";
    static String no = "1";
    /**
     * Copied once when the class is initialised, so later changes to Idiomas.IDIOMA do not change
     * the language used here.
     */
    static int id = Idiomas.IDIOMA;
    static boolean debug = false;
    /**
     * Each row holds one text per language, indexed by id; row 1 is the one aceptarListadoStock
     * maps to DESC.
     */
    private static final String[][] COMBO_TIPO_ORDEN = { { "Ascendente", "Ascending", "Ascendente" }, { "Descendente", "Descendent", "Descendente" } };

    public static String obtenerModeloSAP(String lineaArchivoEXT, int idioma) {
        // Characters 7 to 26 of the line hold the model code, so the line must be at least 27
        // characters long or substring throws.
        String rta = Equipos.obtenerDscModeloSAP(lineaArchivoEXT.substring(7, 27).trim(), idioma);
        return (rta);
    }
   
    public static String obtenerVersiónFirmware(String lineaArchivoEXT, int idioma) {
        // Row 0 is the fallback text and row 1 the prefix for the version, both indexed by idioma.
        String mensaje[][] = {{"No se identificó el número de versión de firmware", "Can not identify firmware version number", "Não identificado o número da versão de firmware"}, {"Versión de firmware ", "Firmware version ", "Versão de firmware"}};
        String rta = mensaje[0][idioma];
        if(lineaArchivoEXT.length() > 20) rta = mensaje[1][idioma] + lineaArchivoEXT.substring(27, 32).trim();
        return(rta);
    }
   
   
    public static void escribirMensaje(GuiGenerica gui, String nroEquipo) {
        String mensaje[][] = {{"Mensaje", "Message", "Mensagem"}, {"Escriba el mensaje aquí", "Write message here", "Escreva a mensagem aqui"}, {"Mostrar mensaje en pantalla", "Show message in screen", "Mostrar mensagens na tela"}};

        int tipos[][] = {{0}, {0}, {1, 2, 0}, {0}};
        String parametros[][][] = new String[4][][];
        parametros[2] = new String[][] {{"0","0","1","1",si,mensaje[0][id]},{"1","0","1","1",si,"",mensaje[0][id],"20"}};
        String acciones[][][] = new String[5][][];
        // The accept action receives nroEquipo as its parameter so the message reaches the right
        // device.
        acciones[4] = new String[][]{{"lormeRixReportes","aceptarEscribirMensaje",nroEquipo},{"lormeRixMantenimiento","cancelarGenerico",""},null};
        String opcGen[] = {mensaje[2][id], "" + 2, "" + 2, "" + 0, "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/" + "Ayuda_EstadoEquipo_" + id + ".HTML"};
        new GuiGenerica(Ventana.frame, id, tipos, parametros, null, acciones, opcGen);

    }

    public static void aceptarEscribirMensaje(GuiGenerica gui, int entidad, String nroEquipo) {
        String comando;
        // The limit of 20 matches the width given to the text field in parametros.
        String mensaje = UtlGeneral.adaptarCantidadCaracteres(gui.getTextGuiTextField(2,0), 20, "STRING");
        // The device command is "1230" followed by the upper-cased message, for example "1230HOLA"
        // for "hola".
        comando = "1230" + mensaje.toUpperCase();
        lormeRixComunicacion.transmitirComando(nroEquipo, comando, false, null, null);
        gui.dispose();
    }

 
    public static void aceptarInstanciarLecturaEquipo(GuiGenerica gui, int entidad, String parametro) {
        gui.dispose();
    }

 

    private static final String[][] COMBO_ORDEN_STOCK = { { "número de PLU", "PLU number", "número da PLU" }, { "nombre de PLU", "PLU name", "nome da PLU" }, { "departamento y familia", "department and family", "departamento e família" } };
   
    public static void controlarStock(String titulo) {
        if(!ModeloDeDatos.vend_flotantes_Report) {
            String pregunta[] = {"Desea obtener las estadísticas de los equipos primero?", "It wishes to obtain equipment statistics first?", "Deseja obter primeiro as estatísticas dos equipamentos?"};
            GuiInterfaces.hacerPregunta(Ventana.frame, id, pregunta[id]);
            if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI) {
                // These names must be set before obtenerEstadisticas; when the user answers yes,
                // this method does not open the form itself.
                lormeRixComunicacion.claseAejecutar = "lormeRixReportes";
                lormeRixComunicacion.metodoAejecutar = "instanciarControlStock";
                lormeRixComunicacion.obtenerEstadisticas(titulo);
                // Transmissions are counted only while the system is unregistered and still under
                // CANT_MAX_TX.
                if(!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX) ModeloDeDatos.incrementarCantidadTransmisiones(cx);
            } else instanciarControlStock(titulo);
        } else instanciarControlStock(titulo);
    }

    public static void instanciarControlStock(String titulo) {
        int idx = 2;
        int tipos[][] = {{0}, {0}, {1, 1, 7, 1, 7, 12, 7, 12, 7, 0}, {0}};
        String parametros[][][] = new String[4][][];
        // The width is at least 3 so the three sort options fit, even with no sections or
        // families; for example, 0 sections and 0 families give 3.
        int cantRegistros = UtlGeneral.obtenerMaximo(new int[] {cx.obtenerCantRegistros("Secciones"), cx.obtenerCantRegistros("Familias") , 3, -1});
        // The four lists are sort field, sort direction, sections and families, in that order.
        Object objRelacionados[][][] = new Object[4][1][cantRegistros];

        // Seteo los combos de campo y tipo de orden
        objRelacionados[0][0][0] = COMBO_ORDEN_STOCK[0][id];
        objRelacionados[0][0][1] = COMBO_ORDEN_STOCK[1][id];
        objRelacionados[0][0][2] = COMBO_ORDEN_STOCK[2][id];

        objRelacionados[1][0][0] = COMBO_TIPO_ORDEN[0][id];
        objRelacionados[1][0][1] = COMBO_TIPO_ORDEN[1][id];

        objRelacionados[2][0] = cx.obtenerColumnaQuery("SELECT dscSeccion FROM Secciones ORDER BY dscSeccion", "Secciones", false, false);
        // Families start filtered by the first section in the list, which is the one the section
        // combo shows first. Quotes are doubled to keep the name a valid SQL literal.
        objRelacionados[3][0] = cx.obtenerColumnaQuery("SELECT dscFamilia FROM Familias F INNER JOIN Secciones S ON F.codSeccion = S.codSeccion WHERE dscSeccion = '" + String.valueOf(objRelacionados[2][0][0]).replace("'", "''") + "' ORDER BY dscFamilia", "Familias", false, false);
       
        parametros[2] = new String[][] {{"0","0","4","1",si,Idiomas.TXT_REP[idx][0][id],null,"BOLD",null},{"0","1","1","1",si,Idiomas.TXT_REP[idx][1][id]},{"1","1","1","1",si,"",Idiomas.TTT_REP[idx][0][id]},{"2","1","1","1",si,Idiomas.TXT_REP[idx][2][id]},{"3","1","1","1",si,"",Idiomas.TTT_REP[idx][1][id]},{"0","2","2","1",si,Idiomas.TXT_REP[idx][3][id],"false",Idiomas.TTT_REP[idx][2][id]},{"2","2","2","1",no,"",Idiomas.TTT_REP[idx][3][id]},{"0","3","2","1",no,Idiomas.TXT_REP[idx][4][id],"false",Idiomas.TTT_REP[idx][4][id]},{"2","3","2","1",no,"",Idiomas.TTT_REP[idx][5][id]}};
        String acciones[][][] = new String[5][][];
        // Positions follow the controls: the section checkbox, the section combo and the family
        // checkbox.
        acciones[2] = new String[][] {null,null,{"lormeRixReportes","seleccionarFiltroStock","S"},{"lormeRixReportes","seleccionarSeccion","2"},{"lormeRixReportes","seleccionarFiltroStock","F"},null};
        acciones[4] = new String[][]{{"lormeRixReportes","aceptarListadoStock",""},{"lormeRixMantenimiento","cancelarGenerico",""},null};
        String opcGen[] = {titulo, "" + 3, "" + 0, "" + 1, "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/" + "Ayuda_Control_stock_" + id + ".HTML"};

        new GuiGenerica(Ventana.frame, id, tipos, parametros, objRelacionados, acciones, opcGen, false);
    }
 
    /**
     * "S" is the section checkbox, which enables the section combo and the family checkbox; "F" is
     * the family checkbox, which enables only the family combo. Any other value does nothing.
     */
    public static void seleccionarFiltroStock(GuiGenerica gui, int entidad, String parametro) {
        boolean estado;
        if (parametro.equals("S")) {
            estado = gui.isSelected(2, 0);
            gui.setEstadoGuiCombo(2, 2, estado);
            gui.setEstadoGuiCheckBox(2, 1, estado);
        } else if (parametro.equals("F")) {
            estado = gui.isSelected(2, 1);
            gui.setEstadoGuiCombo(2, 3, estado);
        }
    }

    public static void aceptarListadoStock(GuiGenerica gui, int entidad, String parametro) {
        String query, orden, campoOrden, tipoOrden, codSeccion, filtroSeccion, filtroFamilia;
        String fecha = Fechas.obtenerFecha();
        // Sales are counted only from equipment of these models.
        String whereModeloReport = " (modelo = '3600' OR modelo = '3600A' OR modelo = '3600AVB' OR modelo = '3600VB' OR modelo = '4000' OR modelo = '4000LCD' OR modelo = '4000LED' OR modelo = '4000VB' OR modelo = 'RPRO') ";
       
        // Builds the heading from the shown texts, for example "PLU number (Ascending)".
        orden = gui.getStringCombo(2, 0) + " (" + gui.getStringCombo(2, 1) + ")";
        campoOrden = "nroPLU";
        // Index 0, or any index not listed, sorts by nroPLU.
        switch (gui.getIndiceCombo(2, 0)) {
            case 1:  campoOrden = "nomPLU"; break;
            case 2:  campoOrden = "P.codSeccion, P.codFamilia"; break;
        }
        tipoOrden = "ASC"; if(gui.getIndiceCombo(2, 1) == 1) tipoOrden = "DESC";
       
        // With the section filter off, codSeccion stays "0" and the family lookup below searches
        // section 0.
        filtroSeccion = ""; codSeccion = "0";
        if(gui.isSelected(2, 0)) {
            Object[] sec = cx.obtenerFilaQuery("SELECT codSeccion FROM Secciones WHERE dscSeccion = '" + String.valueOf(gui.getStringCombo(2, 2)).replace("'", "''") + "'", false);
            codSeccion = (String)sec[0];
            // An empty code means no section matched, so no filter is added.
            if(codSeccion.length() > 0) {
                filtroSeccion = "AND P.codSeccion = " + codSeccion + " ";
                orden += ", " + Idiomas.LIBRE[47][id] + codSeccion;
            }
        }
        filtroFamilia = "";
        if(gui.isSelected(2, 1)) {
            Object[] fam = cx.obtenerFilaQuery("SELECT codFamilia FROM Familias WHERE codSeccion = " + codSeccion + " AND dscFamilia = '" + String.valueOf(gui.getStringCombo(2, 3)).replace("'", "''") + "'", false);
            // As with sections, an empty code leaves the family filter off.
            if(((String)fam[0]).length() > 0){
                filtroFamilia = "AND P.codFamilia = " + fam[0] + " ";
                orden += ", " + Idiomas.LIBRE[48][id] + fam[0];
            }
        }
       
        // Los PLUs de tipo P y R se suman por peso neto; el resto por unidades
        query = "SELECT nroPLU, nomPLU, P.codSeccion AS codSeccion, dscSeccion, P.codFamilia AS codFamilia, dscFamilia, IFNULL(Ingreso, 0) AS Ingreso, IFNULL(Egreso, 0) AS Egreso, IFNULL(Devolucion, 0) AS Devolucion, IFNULL(Ventas, 0) AS Ventas, (IFNULL(Ingreso, 0) - IFNULL(Egreso, 0) - IFNULL(Devolucion, 0) - IFNULL(Ventas, 0)) AS Stock " +
                        "FROM (SELECT nroPLU, nomPLU, tpoPLU, codSeccion, codFamilia FROM PLUs) P " +
                        "LEFT JOIN Secciones Sec ON P.codSeccion = Sec.codSeccion " +
                        "LEFT JOIN Familias Fam ON P.codSeccion = Fam.codSeccion AND P.codFamilia = Fam.codFamilia " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(pesoNeto) AS Ingreso FROM Movimientos WHERE tpoMovimiento = 1 GROUP BY nroPLU) I ON P.nroPLU = I.nro " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(pesoNeto) AS Egreso FROM Movimientos WHERE tpoMovimiento = 2 GROUP BY nroPLU) E ON P.nroPLU = E.nro " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(pesoNeto) AS Devolucion FROM Movimientos WHERE tpoMovimiento = 3 GROUP BY nroPLU) D ON P.nroPLU = D.nro " +
                        "LEFT JOIN (SELECT nroPLU, SUM(totPesoUni + totPesoUniPre) AS Ventas FROM TotalesPLU T INNER JOIN Equipos Eq ON T.nroEquipo = Eq.nroEquipo WHERE " + whereModeloReport +
                            " GROUP BY nroPLU) T ON P.nroPLU = T.nroPLU " +
                        "WHERE (tpoPLU = 'P' OR tpoPLU = 'R') " + filtroSeccion + filtroFamilia + " UNION " +
                        "SELECT nroPLU, nomPLU, P.codSeccion AS codSeccion, dscSeccion, P.codFamilia AS codFamilia, dscFamilia, " +
                                    "IFNULL(Ingreso, 0) AS Ingreso, IFNULL(Egreso, 0) AS Egreso, IFNULL(Devolucion, 0) AS Devolucion, IFNULL(Ventas, 0) AS Ventas, " +
                                    "(IFNULL(Ingreso, 0) - IFNULL(Egreso, 0) - IFNULL(Devolucion, 0) - IFNULL(Ventas, 0)) AS Stock " +
                        "FROM (SELECT nroPLU, nomPLU, tpoPLU, codSeccion, codFamilia FROM PLUs) P " +
                        "LEFT JOIN Secciones Sec ON P.codSeccion = Sec.codSeccion LEFT JOIN Familias Fam ON P.codSeccion = Fam.codSeccion AND P.codFamilia = Fam.codFamilia " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(unidades) AS Ingreso FROM Movimientos WHERE tpoMovimiento = 1 GROUP BY nroPLU) I ON P.nroPLU = I.nro " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(unidades) AS Egreso FROM Movimientos WHERE tpoMovimiento = 2 GROUP BY nroPLU) E ON P.nroPLU = E.nro " +
                        "LEFT JOIN (SELECT nroPLU AS nro, SUM(unidades) AS Devolucion FROM Movimientos WHERE tpoMovimiento = 3 GROUP BY nroPLU) D ON P.nroPLU = D.nro " +
                        "LEFT JOIN (SELECT nroPLU, SUM(totPesoUni + totPesoUniPre) AS Ventas FROM TotalesPLU T INNER JOIN Equipos Eq ON T.nroEquipo = Eq.nroEquipo WHERE " + whereModeloReport +
                            " GROUP BY nroPLU) T ON P.nroPLU = T.nroPLU " +
                        "WHERE tpoPLU <> 'P' " + filtroSeccion + filtroFamilia + " ORDER BY " + campoOrden + " " + tipoOrden;
        if(debug) System.out.println(query);
        // Column 0 is the report key and columns 1 to 3 are the language texts, hence
        // valor[0][id+1].
        String valor[][] = { { "Titulo", "Reporte de control de stock", "Stock control report", "Relatório de controle de estoque" },
                             { "Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por" },
                             { "Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem:" },
                             { "lblNumero", "Número", "Number", "Número" },
                             { "lblNombre", "Nombre", "Name", "Nome" },
                             { "lblSeccion", "Departamento", "Department", "Departamento" },
                             { "lblFamilia", "Familia", "Family", "Família" },
                             { "lblIngreso", "Ingreso", "Input", "Entrada" },
                             { "lblEgreso", "Egreso", "Output", "Saída" },
                             { "lblDevolucion", "Devolución", "Devolution", "Devolução" },
                             { "lblVentas", "Ventas", "Sales", "Vendas" },
                             { "lblStock", "Stock", "Stock", "Estoque" },
                             { "Pagina", "<" + fecha + "> Página", "<" + fecha + "> Page", "<" + fecha + "> Página" },
                             { "De", "de", "of", "de" } };

        // A report failure is only printed; the form is still closed below.
        try {  new GuiJasperManager(Ventana.frame, cx, valor[0][id+1], id, UtlGeneral.PATH_SISTEMA + "/Reportes/ControlStock.jasper", valor, id, query);  } catch (Exception e) {  e.printStackTrace();  }
        gui.dispose();
    }


}
