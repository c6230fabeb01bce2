import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiJasperManager;
import Interfaces.GuiMensajes;

import Utilidades.Fechas;
import Utilidades.UtlGeneral;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class lormeRixReportes extends lormeRix_2
{
    
    static int opcionSeleccionada = -1;
    static int idxLabelInfo = -1;
    static String whereEstadisticas = "";
    static String fechasEstadistidas[] = {"", ""};
    
    /**
     * These flags are inverted from what the digits suggest: "0" means yes and "1" means no. Both
     * parObj and estadoBtoAvanzada use them.
     */
    static String si = "0";
    static String no = "1";
    
    static String estadoBtoAvanzada = si;
    
    static private final String COMBO_ORDEN_5680[][] = {
        {"número de PLU", "PLU number", "número da PLU"},
        {"fecha", "date", "data"},
        {"operador", "operator", "operador"},
        {"proveedor", "supplier", "provedor"}
    };
    
    static private final String TPO_MOVIMIENTO[][] = {
        {"Ingreso", "Entrance", "Entrada"},
        {"Egreso", "Debit", "Saída"},
        {"Devolución", "Return", "Devolução"}
    };
    
    static private final String COMBO_ORDEN_CR[][] = {
        {"Código o número", "Code or number", "Código ou número"},
        {"Nombre", "Name", "Nome"}
    };
    
    static private final String REPORTES_CR[][] = {
        {"Departamentos", "Departments", "Departamentos"},
        {"PLU's", "PLU's", "PLU's"},
        {"Operadores/Cajeros", "Operators/Cashiers", "Operadores/Caixas"},
        {"Operadores/Cajeros por medio de pago", "Operators/Cashiers by payment method", "Operadores/Caixas por meio de pagamento"},
        {"Vendedores/Mozos", "Salesmen/Waiters", "Vendedores/ Garçons"},
        {"Vendedores/Mozos por medio de pago", "Salesmen/Waiters by payment method", "Vendedores/ Garçons por meio de pagamento"}
    };
    
    static private final String REPORTES_CR_TTT[][] = {
        {"Seleccione esta opción para listar ventas por departamento", "Select this option to list sales by department", "Selecione esta opção para listar vendas por departamento"},
        {"Seleccione esta opción para listar ventas por PLU's", "Select this option to list sales by PLU's", "Selecione esta opção para listar vendas por PLU's"},
        {"Seleccione esta opción para listar ventas por operadores/cajeros", "Select this option to list sales by operators/cashiers", "Selecione esta opção para listar vendas por operadores/caixas"},
        {"Seleccione esta opción para listar ventas por operadores/cajeros por medio de pago", "Select this option to list sales by operators/cashiers by payment method", "Selecione esta opção para listar vendas por operadores/caixas por meio de pagamento"},
        {"Seleccione esta opción para listar ventas por vendedores/mozos", "Select this option to list sales by salesmen/waiters", "Selecione esta opção para listar vendas por vendedores/garçons"},
        {"Seleccione esta opción para listar ventas por vendedores/mozos por medio de pago", "Select this option to list sales by salesmen/waiters by payment method", "Selecione esta opção para listar vendas por vendedores/garçons por meio de pagamento"}
    };
    
    static private final String COMBO_ORDEN_POS[][] = {
        {"Fecha/Hora", "Datetime", "Data/Hora"},
        {"Vendedor", "Salesman", "Vendedor"},
        {"Monto total", "Total ammount", "Montante total"}
    };

    
    static int id = Idiomas.IDIOMA;
    
    public static void exportarListadoPLUs (GuiGenerica gui, boolean esDeTemporizador)
    {
        String codSeccion = "";
        
        // An empty table returns a row whose first column is null.
        Object exportacionConfigurada[] = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU", false);
        // Si la tabla está vacía, ingreso un registro por defecto
        if (exportacionConfigurada[0] == null)
        {
            // Clearing before the insert keeps the table at the single default row with ID 1. The
            // row is then read again so the code below sees it.
            cx.eliminarSql("DELETE FROM EXPORTACIONREPORTEPLU;");
            cx.insertarSql("INSERT INTO EXPORTACIONREPORTEPLU(ID, FILTROSECCION, FILTROFAMILIA, CAMPOORDEN, TIPOORDEN, FORMATO, RUTAEXPORTACION) VALUES(1, '', '', 'nroPLU', 'ASC', 'PDF', '');", false);
            exportacionConfigurada = cx.obtenerFilaQuery("SELECT * FROM EXPORTACIONREPORTEPLU;", false);
        }
        
        // Columns are read by position: 1 section filter, 2 family filter, 3 order field, 4
        // direction, 5 format, 6 export path.
        String filtroSeccion = String.valueOf(exportacionConfigurada[1]);
        String filtroFamilia = String.valueOf(exportacionConfigurada[2]);
        String campoOrden = String.valueOf(exportacionConfigurada[3]);
        String tipoOrden = String.valueOf(exportacionConfigurada[4]);
        String formato = String.valueOf(exportacionConfigurada[5]);
        String rutaExportacion = String.valueOf(exportacionConfigurada[6]);

        // Export only runs when a destination path is configured. Otherwise a validation message
        // is shown and nothing is generated.
        if (rutaExportacion != null && !rutaExportacion.equals(""))
        {
            String fecha = Fechas.obtenerFecha();
            String orden = (campoOrden + " (" + tipoOrden + ")");

            if (filtroSeccion != null && !filtroSeccion.equals(""))
            {
                // The filter is stored as an SQL fragment appended after "WHERE 1 = 1", so it has
                // to start with its own " AND".
                Object sec[] = cx.obtenerFilaQuery("SELECT P.codSeccion FROM Secciones P WHERE 1 = 1 " + filtroSeccion, false);
                codSeccion = (String) sec[0];
                if (codSeccion.length() > 0) orden += (", " + Idiomas.LIBRE[47][id] + codSeccion);
            }
            if (filtroFamilia != null && !filtroFamilia.equals(""))
            {
                // The family lookup is scoped to the section code found just above. The family
                // filter is appended the same way as the section filter.
                Object fam[] = cx.obtenerFilaQuery("SELECT P.codFamilia FROM Familias P WHERE codSeccion = " + codSeccion + filtroFamilia, false);
                if (((String) fam[0]).length() > 0) orden += (", " + Idiomas.LIBRE[48][id] + fam[0]);
            }

            String query =  "SELECT nroPLU, codPLU, nomPLU, P.codSeccion, dscSeccion, P.codFamilia, dscFamilia, tpoPLU, vencimiento, precio, precioAlt " +
                            "FROM PLUs P " +
                            "INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
                            "LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " +
                            "WHERE nroPLU > 0 " + filtroSeccion + filtroFamilia +
                            "ORDER BY " + campoOrden + " " + tipoOrden;
                            
            // parametros para el reporte
            String valor[][] ={
                {"Titulo", "Listado de PLU´s", "PLU´s list", "Lista de PLU's"},
                {"Ordenado", ("Ordenado por " + orden), ("Order by " + orden), ("Por ordem de") + orden},
                {"Fecha", ("Fecha del listado: " + fecha), ("Listing date: ") + fecha, ("Data da listagem") + fecha},
                {"Numero", "Número", "Number", "Número"},
                {"Codigo", "Código", "Code", "Código"},
                {"Nombre", "Nombre", "Name", "Nome"},
                {"Seccion", "Departamento", "Department", "Departamento"},
                {"Familia", "Familia", "Family", "Família"},
                {"Tipo", "Tipo", "Type", "Tipo"},
                {"Validez", "Validez", "Validity", "Validade"},
                {"Precio1", "Precio", "Price", "Preço "},
                {"Precio2", "2°Precio", "2°Price", "2° Preço"},
                {"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), String.valueOf(ModeloDeDatos.cantDecimalesMoneda), String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},
                {"Pagina",  ("<" + fecha + "> Página"), ("<" + fecha + "> Page"), ("<" + fecha + "> Página")},
                {"De", "de", "of", "de"},
                {"Formato", ("Formato " + formato), ("Format " + formato), ("Formato " + formato)},
                {"Ruta", rutaExportacion, rutaExportacion, rutaExportacion},
                {"Temporizador", (esDeTemporizador ? "true" : "false"), (esDeTemporizador ? "true" : "false"), (esDeTemporizador ? "true" : "false")}
            };

            try {
                // Each valor row holds a parameter key followed by the Spanish, English and
                // Portuguese texts, hence the id + 1 offset. Failures are only printed, and the
                // window is disposed anyway.
                GuiJasperManager reporte = new GuiJasperManager(Ventana.frame, cx, valor[0][id + 1], id, (UtlGeneral.PATH_SISTEMA + "/Reportes/ListadoPLU.jasper"), valor, id, query);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // gui can be null; in that case there is no window to close.
            if (gui != null) gui.dispose();
        }
        else
        {
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, Idiomas.VALIDAR[52][id], null);
        }
    
    }

    public static void consultarEstadisticas (String titulo, String tpoEstadistica)
    {
        if (!ModeloDeDatos.vend_flotantes_Report) {
            String pregunta[] = {"Desea obtener las estadísticas de los equipos primero?", "Do you wish to obtain equipment statistics first?", "Quer obter primeiro as estatísticas de os equipamentos?"};
            GuiInterfaces.hacerPregunta(Ventana.frame, id, pregunta[id]);
            if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI) {
                // Indico el método a invocar cuando lleguen las estadísticas de los equipos
                lormeRixComunicacion.claseAejecutar = "lormeRixReportes";
                lormeRixComunicacion.metodoAejecutar = "instanciarEstadisticas";
                lormeRixComunicacion.obtenerEstadisticas(titulo);
                // Si es Demostración, debo controlar las transmisiones realizadas...
                if (!ModeloDeDatos.sistemaRegistrado && (ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)) {
                    ModeloDeDatos.incrementarCantidadTransmisiones(cx);
                }
            } else {
                instanciarEstadisticas(titulo);
            }
        } else {
            instanciarEstadisticas(titulo);
        }
    }

    public static void instanciarEstadisticas(String titulo)
    {
        // Row 1 of TXT_REP and TTT_REP holds the statistics texts. The same index is repeated in
        // aceptarConsultarEstadisticas and both must match.
        final int idxGui = 1;
        // Pareo cada texto con su ttt
        final Object objRelacionados[][][] = new Object[1][2][4];
        objRelacionados[0][0][0] = Idiomas.TXT_REP[idxGui][3][id]; objRelacionados[0][0][1] = Idiomas.TXT_REP[idxGui][4][id]; objRelacionados[0][0][2] = Idiomas.TXT_REP[idxGui][5][id]; objRelacionados[0][0][3] = Idiomas.TXT_REP[idxGui][6][id];
        objRelacionados[0][1][0] = Idiomas.TTT_REP[idxGui][0][id]; objRelacionados[0][1][1] = Idiomas.TTT_REP[idxGui][1][id]; objRelacionados[0][1][2] = Idiomas.TTT_REP[idxGui][2][id]; objRelacionados[0][1][3] = Idiomas.TTT_REP[idxGui][3][id];
        
        final int tiposGui[][] = {
            {0}, // txt
            {0}, // ttt
            {19, 20, 1, 17, 20, 1, 1, 21, 1, 21, 0}, // Celdas
            {0}, // Acciones
        };
        
        final String parObj[][][] = {
            null, // txt
            null, // ttt
            {{"0", "0", "1", "1", si, "0"},   // tabla
             {"0", "0", "1", "1", si, Idiomas.TXT_REP[idxGui][0][id], "2"},    
             {"0", "0", "2", "1", si, Idiomas.TXT_REP[idxGui][2][id], null, "BOLD", null},
             {"1", "1", "2", "1", si, "0"},   // opciones
             {"0", "0", "1", "1", si, Idiomas.TXT_REP[idxGui][1][id], "3"},    // radios
             {"0", "0", "2", "1", si, Idiomas.TXT_REP[idxGui][12][id], null, "BOLD", null},
             {"0", "1", "1", "1", si, Idiomas.TXT_REP[idxGui][13][id]},
             {"1", "1", "1", "1", si, "", "dd/MM/yyyy", Idiomas.TTT_REP[idxGui][4][id]},
             {"0", "2", "1", "1", si, Idiomas.TXT_REP[idxGui][14][id]},
             {"1", "2", "1", "1", si, "", "dd/MM/yyyy", Idiomas.TTT_REP[idxGui][5][id]},
            },
            null, // Acciones
        };
        
        // The buttons are bound by class and method name, so aceptarConsultarEstadisticas and
        // cancelarGenerico must keep these names.
        String acciones[][][] = {
            null, // txt
            null, // ttt
            new String[10][], 
            null, 
            {   {"lormeRixReportes", "aceptarConsultarEstadisticas", ""},
                {"lormeRixMantenimiento", "cancelarGenerico", ""},
                null
            }
        };

        // The help page is chosen per language by appending the language id to the file name.
        String opcGen [] = {titulo, String.valueOf(3), "0", "1", ("file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ConsultarEstadisticas_" + id + ".html")};

        GuiGenerica estadisticas = new GuiGenerica(Ventana.frame, id, tiposGui, parObj, objRelacionados, acciones, opcGen, false);
    }
    
    public static void aceptarConsultarEstadisticas (GuiGenerica gui, int entidad, String tpoEstadistica)
    {
        boolean continua = true;
        if (gui.obtenerSolapaSeleccionada(2, 0) == 0)
        {
            opcionSeleccionada = gui.obtenerOpcionSeleccionada(2, 0);
        }
        else if (gui.obtenerSolapaSeleccionada(2, 0) == 1)
        {
            try {
                opcionSeleccionada = -1;
                fechasEstadistidas[0] = gui.getTextGuiTextFieldCalendario(2, 0, "yyyy-MM-dd");
                fechasEstadistidas[1] = gui.getTextGuiTextFieldCalendario(2, 1, "yyyy-MM-dd");
                // An exception while reading either calendar sets continua to false, which leads
                // to the validation message instead of the statistics window.
                if ((fechasEstadistidas[0].length() > 0) && (fechasEstadistidas[1].length() > 0)) continua = true;
            } catch (Exception e) {
                continua = false;
            }
        }

        // These fields are static, so they are reset on every call to keep a previous query's
        // filter or dates from carrying over.
        whereEstadisticas = "";
        String fechaHoy = UtlGeneral.obtenerFecha("yyyy-MM-dd");

        // -1 is set only when the date-range tab is active. It tells this branch to use the two
        // calendar dates instead of a predefined period.
        if (opcionSeleccionada == -1)
        {
            whereEstadisticas = (" AND fecha >= '" + fechasEstadistidas[0] + "' AND fecha <= '" + fechasEstadistidas[1] + "'");
        }
        else
        {
            if (opcionSeleccionada == 0) {
                whereEstadisticas = " AND fecha = '" + fechaHoy + "'";
            }
            else if (opcionSeleccionada == 1) {
                Calendar hoy = Calendar.getInstance();
                // Fecha completa del día anterior al inicio de la semana
                hoy.add(Calendar.DAY_OF_MONTH, -hoy.get(Calendar.DAY_OF_WEEK));
                String primerDiaSemana = new SimpleDateFormat("yyyy-MM-dd").format(hoy.getTime());
                // The strict '>' leaves out that Saturday, so the range covers Sunday through
                // today. fechasEstadistidas[0] still holds the Saturday itself.
                whereEstadisticas = " AND fecha > '" + primerDiaSemana + "' AND fecha <= '" + fechaHoy + "'";
                fechasEstadistidas[0] = primerDiaSemana;
                fechasEstadistidas[1] = fechaHoy;
            }
            else if (opcionSeleccionada == 2) {
                // fechaHoy has the form yyyy-MM-dd, so substring(0, 8) keeps "yyyy-MM-" and
                // appending "01" gives the first day of the current month.
                whereEstadisticas = " AND fecha >= '" + fechaHoy.substring(0, 8) + "01' AND fecha <= '" + fechaHoy + "'";
                fechasEstadistidas[0] = (fechaHoy.substring(0, 8) + "01");
                fechasEstadistidas[1] = fechaHoy;
            }
            else if (opcionSeleccionada == 3) {
                // The "all" option uses this fixed lower bound instead of leaving the range open,
                // so the WHERE clause keeps the same two-bound shape as the other options.
                String fechaMasAntigua = "2000-01-01";
                whereEstadisticas = " AND fecha >= '" + fechaMasAntigua + "' AND fecha <= '" + fechaHoy + "'";
                fechasEstadistidas[0] = fechaMasAntigua;
                fechasEstadistidas[1] = fechaHoy;
            }
        }

        if (continua) {
            // Estado del botón de consulta avanzada según la opción o el rango elegido
            estadoBtoAvanzada = si;
            if (    (gui.obtenerSolapaSeleccionada(2, 0) == 0 && opcionSeleccionada == 0) ||
                    (gui.obtenerSolapaSeleccionada(2, 0) == 1 && gui.getTextGuiTextFieldCalendario(2, 0, "yyyy-MM-dd").equals(gui.getTextGuiTextFieldCalendario(2, 1, "yyyy-MM-dd"))) ) {
                estadoBtoAvanzada = no;
            }

            final int idxGui = 1;
            // Options 0 to 3 map to TXT_REP rows 8 to 11. In the date-range tab opcionSeleccionada
            // is -1, which gives 7, but that value is only read by the tab 0 branch below.
            idxLabelInfo = 8 + opcionSeleccionada;
            String labelInfo = "";
            // Genero un texto para la ventana de estadísticas dependiendo de la opción seleccionada
            if (gui.obtenerSolapaSeleccionada(2, 0) == 0) {
                labelInfo = Idiomas.TXT_REP[idxGui][idxLabelInfo][id];
            } else if (gui.obtenerSolapaSeleccionada(2, 0) == 1) {
                labelInfo = Idiomas.TXT_REP[idxGui][15][id] + fechasEstadistidas[0] + Idiomas.TXT_REP[idxGui][16][id] + fechasEstadistidas[1] + " ::";
            }
            // Llamo a la ventana de estadísticas generando las consultas
            mostrarEstadisticas(Idiomas.TXT_REP[idxGui][7][id], labelInfo);
        } else {
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[15][Idiomas.IDIOMA], null);
        }
    }
}
