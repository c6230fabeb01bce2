/*
 * Builds the parameter windows of the application and stores what the user sets in them. Each
 * opener fills parallel arrays (tipos, parObj, objRelacionados, acciones, opcGen) and hands them
 * to GuiGenerica, which draws one control per parObj[2] row and later calls back the handlers
 * named there by class and method string. Each accept handler reads the controls back in row
 * order, writes each value with ModeloDeDatos.cargarParametro under a pair of numeric codes, then
 * reloads ModeloDeDatos. The constructor must run first, because cx and the language index id are
 * static and used throughout. parGenerica caches the main window, and guiVendFlot links the
 * node-tree window to its child dialogs.
 */
package lormeRix;

import Comunicaciones.ComConexion;

import Interfaces.GuiArbolDinamico;
import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;

import Logica.Rialto;

import Utilidades.UtlGeneral;

import java.awt.Toolkit;
import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * Every member is static; an instance only serves to set cx and id through the constructor, and
 * none of the methods below use an instance.
 */
public class Parametros
{
    /**
     * Shared connection for every query and every cargarParametro call in this class; it stays
     * null until the constructor has run, so openers and accept handlers depend on that call
     * having happened.
     */
    static ComConexion cx;
    /**
     * Cached general-parameters window; null means the next instanciarParGenerales builds a fresh
     * one, and cerrarVentana resets it to null.
     */
    static GuiGenerica parGenerica = null;
    /**
     * State codes placed in column 4 of each parObj row: rows built with si, no or nv carry "0",
     * "1" or "2". solo_br is computed once when the class initializes: it is si when
     * ModeloDeDatos.paisInicializado equals "BR" in any letter case and nv otherwise, and later
     * changes to that field do not alter it.
     */
    static String si = "0", no = "1", nv = "2", solo_br = ModeloDeDatos.paisInicializado.equalsIgnoreCase("BR") ? si : nv;
    /**
     * Language column, 0 to 2, used as the last index of every COMBO_ table and of Idiomas.TXT_ARC
     * and TTT_ARC, and appended to help file names. For example, id 2 picks "Sim" from
     * COMBO_CONSOLA and the page Ayuda_ParGenerales_2.html.
     */
    static int id = 0;
    /**
     * Node-tree window of configurarVendedoresFlotantes. agregarGrupo and agregarEquipo store it
     * here so their accept handlers can add nodes to the tree and change its checkboxes, because
     * those handlers only receive the small dialog.
     */
    static GuiGenerica guiVendFlot;
    
    /**
     * Both values land in static fields, so the latest construction decides the connection and
     * language for every method here. Construction must come before any window is opened, since
     * the windows read and write through cx and index their texts by id.
     */
    public Parametros (ComConexion cx, int idioma)
    {
        Parametros.cx = cx;
        id = idioma;
    }
    
    /**
     * In each COMBO_ table a row is one choice and a column is one language, selected by id. For
     * most tables the general window uses, the stored parameter is the row number picked in the
     * combo, and the window preselects the row from the loaded number. Reordering rows therefore
     * changes what already saved values mean.
     */
    private static final String[][] COMBO_IDIOMA = 
    {
        {"Espa\u00f1ol", "Espa\u00f1ol", "Espa\u00f1ol"},
        {"English", "English", "English"},
        {"Portugu\u00eas", "Portugu\u00eas", "Portugu\u00eas"}
    };
    private static final String[][] COMBO_CONSOLA =
    {
        {"S\u00ed", "Yes", "Sim"},
        {"No", "No", "N\u00e3o"}
    };
    private static final String[][] COMBO_TIPS =
    {
        {"S\u00ed", "Yes", "Sim"},
        {"No", "No", "N\u00e3o"}
    };
    /**
     * Row 0 is shown unless ModeloDeDatos.unidad_pesaje_Report is "L" in any case. On save, combo
     * index 1 is stored as "L" and any other index as "K", so the two rows and the two letters
     * must stay in this order.
     */
    private static final String[][] COMBO_PESAJE =
    {
        {"Kilogramo", "Kilogram", "Quilograma"},
        {"Libra", "Pound", "Libra"}
    };
    /**
     * The shown row comes from ModeloDeDatos.CF_mascara, and the chosen row index is saved as
     * parameter 140/5. Its four rows also count toward the combo list width computed in
     * instanciarParGenerales.
     */
    private static final String[][] COMBO_MASCARA =
    {
        {"9999.99", "9999.99", "9999.99"},
        {"9999,99", "9999,99", "9999,99"},
        {"9,999.99", "9,999.99", "9,999.99"},
        {"9.999,99", "9.999,99", "9.999,99"}        
    };
    /**
     * The row at ModeloDeDatos.idxNquireFormatoPantalla is shown, and the picked index is saved as
     * 100/60.
     */
    private static final String[][] COMBO_NQUIRE_FORMATO =
    {
        {"Nombre + Dsc + Precio", "Name + Description + Price", "Nome + Desc + Pre\u00e7o"},
        {"Nombre + Precio 1 y 2", "Name + Prices (1 & 2)", "Nome + Pre\u00e7o 1 e 2"},      
        {"Nombre + Dsc + Precio 1 y 2", "Name + Description + Prices (1 & 2)", "Nome + Desc + Pre\u00e7o 1 e 2"}
    };
    /**
     * The row at CF_duracion_precio_B is shown and the picked index is saved as 140/17; the table
     * length also enters the combo list width.
     */
    private static final String[][] COMBO_DURACION_PRECIO_B =
    {
        {"Hasta tecla precio B", "", "At\u00e9 a chave de pre\u00e7o B"},
        {"S\u00f3lo prox.item", "", "Apenas prox.item"},
        {"S\u00f3lo ticket actual", "", "Apenas bilhete actual"}
    };
    /**
     * The row at CF_calculo_peso_inverso is shown and the picked index is saved as 140/35; the
     * table length enters the combo list width.
     */
    private static final String[][] COMBO_CALCULO_PESO_INVERSO =
    {
        {"No calcular", "", "N\u00e3o calcular"},
        {"Suma", "", "Somar"},
        {"Suma mas importe", "", "Somar mais quantia"}
    };
    /**
     * The row at CF_protocolo_balanza is shown and the picked index is saved as 140/33.
     */
    private static final String[][] COMBO_PROTOCOLO_BALANZA =
    {
        {"Kretz", "Kretz", "Kretz"},
        {"NCI Weightronix", "NCI Weightronix", "NCI Weightronix"}
    };
    /**
     * The row at CF_tipo_puerto_pc is shown and the picked index is saved as 140/82. These six
     * rows are not part of the width maximum, but that maximum includes the four mask rows, so the
     * width is at least 4 + 2 = 6 and they always fit.
     */
    private static final String[][] COMBO_PUERTO_PC_NUMA =
    {
        {"PC", "PC", "PC"},
        {"Escaner", "Scanner", "Scanner"},
        {"Balanza", "Scale", "Balan\u00e7a"},
        {"Comandera", "Commander", "Comanda"},
        {"Pole display", "Pole display", "Polo display"},
        {"EP ext", "EP ext", "EP ext"}
    };
    private static final String[][] COMBO_PESAJE_NUMA =
    {
        {"Kg", "Kg", "kg"},
        {"Libras", "Pound", "Libras"}
    };
    /**
     * The row at luz_de_fondo_aura is shown and the picked index is saved as 150/51.
     */
    public static final String[][] COMBO_LUZ_DE_FONDO_AURA =
    {
        {"Apagado", "Off", "Apagado"},
        {"Encendido", "On", "Encendido"}
    };
    /**
     * The row at aura_tiempo_bajo_consumo is shown and the picked index is saved as 150/95; its
     * six rows fit the minimum list width of six.
     */
    public static final String[][] COMBO_BAJO_CONSUMO_AURA =
    {
        {"Apagado", "Off", "Apagado"},
        {"10 segundos", "10 seconds", "10 segundos"},
        {"30 segundos", "30 seconds", "30 segundos"},
        {"1 minuto", "1 minute", "1 minuto"},
        {"5 minutos", "5 minutes", "5 minutos"},
        {"10 minutos", "10 minutes", "10 minutos"}
    };
    /**
     * The row at aura_modelo_impresor is shown and the picked index is saved as 150/100; the six
     * rows fit the minimum width.
     */
    public static final String[][] COMBO_IMPRESOR_AURA =
    {
        {"Ninguno", "None", "Nenhum"},
        {"Panda", "Panda", "Panda"},
        {"Koala", "Koala", "Koala"},
        {"Mara", "Mara", "Mara"},
        {"Interno", "Internal", "Interno"},
        {"TM-T58", "TM-T58", "TM-T58"}
    };
      
    private static final String[][] COMBO_POS_BALANZA = 
    {
        {"Ninguno", "None", "Nenhum"},
        {"Kretz", "Kretz", "Kretz"}
    };
    private static final String[][] COMBO_POS_LECTOR = 
    {
        {"PS2", "PS2", "PS2"}
    };
    private static final String[][] COMBO_POS_IMPRESOR = 
    {
        {"Ninguno", "None", "Nenhum"},
        {"Impresora configurada (no fiscal)", "Configured printer (non fiscal)", "Impressora configurada (n\u00e3o fiscal)",}
    };

    /**
     * The row at luz_de_fondo_eco_novel is shown and the picked index is saved as 170/51.
     */
    public static final String[][] COMBO_LUZ_DE_FONDO_ECO_NOVEL =
    {
        {"Apagado", "Off", "Apagado"},
        {"Encendido", "On", "Encendido"}
    };
    /**
     * The row at novel2_tiempo_bajo_consumo is shown and the picked index is saved as 170/95.
     */
    public static final String[][] COMBO_BAJO_CONSUMO_NOVEL2 =
    {
        {"Apagado", "Off", "Apagado"},
        {"10 segundos", "10 seconds", "10 segundos"},
        {"30 segundos", "30 seconds", "30 segundos"},
        {"1 minuto", "1 minute", "1 minuto"},
        {"5 minutos", "5 minutes", "5 minutos"},
        {"10 minutos", "10 minutes", "10 minutos"}
    };
    /**
     * The row at novel2_modelo_impresor is shown and the picked index is saved as 170/100.
     */
    public static final String[][] COMBO_IMPRESOR_NOVEL2 =
    {
        {"Ninguno", "None", "Nenhum"},
        {"Panda", "Pand", "Panda"},
        {"Koala", "Koala", "Koala"},
        {"Mara", "Mara", "Mara"},
        {"TM-T58", "TM-T58", "TM-T58"},
        {"LEXA", "LEXA", "LEXA"}
    };
    
    /**
     * instanciarParGenerales copies this table into objRelacionados entry 20.
     */
    public static final String[][] COMBO_BAJO_CONSUMO_ECO2 =
    {
        {"Apagado", "Off", "Apagado"},
        {"10 segundos", "10 seconds", "10 segundos"},
        {"30 segundos", "30 seconds", "30 segundos"},
        {"1 minuto", "1 minute", "1 minuto"},
        {"5 minutos", "5 minutes", "5 minutos"},
        {"10 minutos", "10 minutes", "10 minutos"}
    };
    /**
     * instanciarParGenerales copies this table into objRelacionados entry 21.
     */
    public static final String[][] COMBO_IMPRESOR_ECO2 =
    {
        {"Ninguno", "None", "Nenhum"},
        {"Panda", "Panda", "Panda"},
        {"Koala", "Koala", "Koala"},
        {"Mara", "Mara", "Mara"}
    };
    
    /**
     * The row at precio_extendido_report is shown. On save, combo index 1 or 2 is stored as "1" or
     * "2" under 110/300, and any other index as "0".
     */
    private static final String[][] COMBO_CANTIDAD_DECIMALES =
    {
        {"Precio Extendido Autom\u00e1tico", "Automatic Extended Price", "Pre\u00e7o Estendido Autom\u00e1tico"},
        {"Precio Extendido 1 Decimal", "Extended Price 1 Decimal", "Pre\u00e7o Estendido 1 Decimal"},        
        {"Precio Extendido 0 Decimal", "Extended Price 0 Decimal", "Pre\u00e7o Estendido 0 Decimal"}
    };
    
    /**
     * Header table height. configurarEncabezadoYpie reads this many rows from TIPOS_ENCABEZADOS,
     * and aceptarConfigurarEncabezadoYpie stores nine rows as codes 1001 to 1009 and 2001 to 2009.
     * Raising this value needs more TIPOS_ENCABEZADOS rows, or the fill loop indexes past that
     * table.
     */
    public static final int MAX_FILAS_ENCABEZADO = 9;
    /**
     * Footer table height, matching the six CF_pie_ pairs loaded and the codes 1021 to 1026 and
     * 2021 to 2026 written on accept.
     */
    public static final int MAX_FILAS_PIE = 6;
    
    // *************************************************************************
    // PARAMETROS *****     GENERALES           *****************
    // *************************************************************************
    public static void instanciarParGenerales (String tituloVentana)
    {
        // The built window is cached. While parGenerica is set, a second call only shows it again,
        // keeping any unsaved edits and the values loaded at first build. cerrarVentana clears the
        // cache, so the next call reloads from ModeloDeDatos.
        if (parGenerica == null)
        {        
            // First index into Idiomas.TXT_ARC and TTT_ARC for the rows of each tab: idxGui for
            // the first three tabs, idxCF for the tab whose rows carry cf, and idxAura and
            // idxNovel for the last two.
            int idxGui = 0, idxCF = 6, idxAura = 7, idxNovel = 11;    
            
            String empresa = "";        
            // Name of the active company, preset in its combo. It stays "" when the query returns
            // no row or a null value.
            Object[] dscEmpresa = cx.obtenerFilaQuery("SELECT dscEmpresa FROM Empresas WHERE codEmpresa = " + ModeloDeDatos.empresaActiva_Report, false);
            if (dscEmpresa != null && dscEmpresa[0] != null)
                empresa = (String) dscEmpresa[0];
            
            String moneda = "";
            // Same lookup for the main currency name, giving "" when nothing is found.
            Object[] dscMoneda = cx.obtenerFilaQuery("SELECT dscMoneda FROM Monedas WHERE codMoneda = " + ModeloDeDatos.moneda_principal_Report, false);
            if (dscMoneda != null && dscMoneda[0] != null)
                moneda = (String) dscMoneda[0];
            
            String unidadPesaje = COMBO_PESAJE[0][id];
            if (ModeloDeDatos.unidad_pesaje_Report.equalsIgnoreCase("L"))
                unidadPesaje = COMBO_PESAJE[1][id];
            
            // Both start as si. When ModeloDeDatos.VER_CF is false both become nv, and the
            // fiscal-tab rows that use them as their state follow that flag.
            String cf = si, cf_dec_precio = si;
            if (!ModeloDeDatos.VER_CF)
                cf = cf_dec_precio = nv;                        
            
            // Width of each padded combo list: the largest of the Empresas count, the Monedas
            // count and the fixed list lengths, plus 2. With 5 companies and 3 currencies it is
            // max(5, 3, 2, 4, 3, 3, -1) + 2 = 7. With one row in each table it is 4 + 2 = 6.
            int cantRegistros = UtlGeneral.obtenerMaximo(new int[]
            {
                cx.obtenerCantRegistros("Empresas"),
                cx.obtenerCantRegistros("Monedas"), 2, COMBO_MASCARA.length, COMBO_DURACION_PRECIO_B.length, COMBO_CALCULO_PESO_INVERSO.length, -1
            }) + 2;
                
            // Entry k serves the k-th combo or option control in parObj[2] row order: [k][0] holds
            // its item texts and [k][1] any tooltips, and unused slots stay null. Language is
            // entry 0, the online option is 1, company 2, currency 3, and so on up to the last
            // tab's printer combo at 17.
            Object[][][] objRelacionados = new Object[22][2][cantRegistros];             
            // Entry 0 lists the three language names. Every column of COMBO_IDIOMA holds the same
            // text, so the list reads the same in any language.
            objRelacionados[0][0][0] = COMBO_IDIOMA[0][id]; objRelacionados[0][0][1] = COMBO_IDIOMA[1][id]; objRelacionados[0][0][2] = COMBO_IDIOMA[2][id]; 
            // Entry 1 feeds the option control preset from ModeloDeDatos.opcionOnLine: three
            // option texts on this line and their tooltips on the next. The chosen option is saved
            // as 120/212.
            objRelacionados[1][0][0] = Idiomas.TXT_ARC[idxGui][52][id]; objRelacionados[1][0][1] = Idiomas.TXT_ARC[idxGui][53][id]; objRelacionados[1][0][2] = Idiomas.TXT_ARC[idxGui][54][id];  
            objRelacionados[1][1][0] = Idiomas.TTT_ARC[idxGui][52][id]; objRelacionados[1][1][1] = Idiomas.TTT_ARC[idxGui][53][id]; objRelacionados[1][1][2] = Idiomas.TTT_ARC[idxGui][54][id];           
            // The query result replaces the padded array outright, so the company list has
            // whatever length the query returns rather than cantRegistros.
            objRelacionados[2][0] = cx.obtenerColumnaQuery("SELECT dscEmpresa FROM Empresas ORDER BY dscEmpresa", "Empresas", false, false);
            // Only currencies with codMoneda up to 2 are offered, even though cantRegistros
            // counted the whole Monedas table.
            objRelacionados[3][0] = cx.obtenerColumnaQuery("SELECT dscMoneda FROM Monedas WHERE codMoneda <= 2 ORDER BY dscMoneda", "Monedas", false, false);            
            objRelacionados[4][0][0] = COMBO_PESAJE[0][id]; objRelacionados[4][0][1] = COMBO_PESAJE[1][id];             
            // Each loop copies the id column of one table in row order, so combo index i is table
            // row i, which is the index the accept handler stores.
            for (int i = 0; i < COMBO_CANTIDAD_DECIMALES.length; i++)
                objRelacionados[5][0][i] = COMBO_CANTIDAD_DECIMALES[i][id];
            objRelacionados[6][0][0] = COMBO_NQUIRE_FORMATO[0][id]; objRelacionados[6][0][1] = COMBO_NQUIRE_FORMATO[1][id]; objRelacionados[6][0][2] = COMBO_NQUIRE_FORMATO[2][id];
            for (int i = 0; i < COMBO_MASCARA.length; i++)
                objRelacionados[7][0][i] = COMBO_MASCARA[i][id];
            for (int i = 0; i < COMBO_DURACION_PRECIO_B.length; i++)
                objRelacionados[8][0][i] = COMBO_DURACION_PRECIO_B[i][id];
            for (int i = 0; i < COMBO_CALCULO_PESO_INVERSO.length; i++)
                objRelacionados[9][0][i] = COMBO_CALCULO_PESO_INVERSO[i][id];
            for (int i = 0; i < COMBO_PROTOCOLO_BALANZA.length; i++)
                objRelacionados[10][0][i] = COMBO_PROTOCOLO_BALANZA[i][id];
            for (int i = 0; i < COMBO_PUERTO_PC_NUMA.length; i++)
                objRelacionados[11][0][i] = COMBO_PUERTO_PC_NUMA[i][id];
            for (int i = 0; i < COMBO_LUZ_DE_FONDO_AURA.length; i++)
                objRelacionados[12][0][i] = COMBO_LUZ_DE_FONDO_AURA[i][id];
            for (int i = 0; i < COMBO_BAJO_CONSUMO_AURA.length; i++)
                objRelacionados[13][0][i] = COMBO_BAJO_CONSUMO_AURA[i][id];
            for (int i = 0; i < COMBO_IMPRESOR_AURA.length; i++)
                objRelacionados[14][0][i] = COMBO_IMPRESOR_AURA[i][id];
            for (int i = 0; i < COMBO_LUZ_DE_FONDO_ECO_NOVEL.length; i++)
                objRelacionados[15][0][i] = COMBO_LUZ_DE_FONDO_ECO_NOVEL[i][id];
            for (int i = 0; i < COMBO_BAJO_CONSUMO_NOVEL2.length; i++)
                objRelacionados[16][0][i] = COMBO_BAJO_CONSUMO_NOVEL2[i][id];
            for (int i = 0; i < COMBO_IMPRESOR_NOVEL2.length; i++)
                objRelacionados[17][0][i] = COMBO_IMPRESOR_NOVEL2[i][id];
            for (int i = 0; i < COMBO_BAJO_CONSUMO_ECO2.length; i++)
                objRelacionados[20][0][i] = COMBO_BAJO_CONSUMO_ECO2[i][id];
            for (int i = 0; i < COMBO_IMPRESOR_ECO2.length; i++)
                objRelacionados[21][0][i] = COMBO_IMPRESOR_ECO2[i][id];
                           
            // Tipo de control de cada fila de parObj[2]
            int[][] tipos = new int[][]
            {
                new int[1],
                new int[1],
                new int[]
                {
                    19, 20, 1, 1, 7, 1, 2, 12, 12, 12,
                    12, 12, 1, 17, 1, 6, 1, 6, 1, 12,
                    12, 20, 1, 1, 3, 1, 3, 12, 1, 13,
                    14, 1, 1, 7, 1, 7, 1, 7, 1, 7,
                    12, 1, 14, 12, 12, 12, 12, 12, 12, 12,
                    1, 1, 13, 1, 3, 12, 12, 12, 12, 20,
                    1, 1, 3, 1, 3, 1, 3, 1, 3, 1,
                    13, 14, 1, 1, 13, 1, 1, 3, 1, 1,
                    7, 1, 20, 1, 1, 7, 1, 3, 1, 3,
                    1, 3, 12, 12, 1, 3, 12, 12, 12, 12,
                    1, 7, 12, 12, 12, 1, 3, 1, 3, 1,
                    3, 1, 3, 1, 7, 12, 1, 7, 12, 12,
                    12, 12, 12, 1, 2, 12, 12, 1, 7, 1,
                    12, 12, 12, 12, 12, 12, 12, 14, 1, 13,
                    20, 1, 1, 7, 1, 1, 3, 1, 7, 1,
                    7, 20, 1, 1, 7, 1, 1, 3, 1, 7,
                    1, 7, 0
                },
                new int[1]
            };
            
            // Preset texts for the fiscal-tab combos, looked up below from the stored indexes.
            String numaMASC = "", numaDPRE = "", numaPINV = "", numaPROT = "", numaPORT = "";

            // Set when any stored index falls outside its table.
            boolean error = false;
            
            // Each lookup has its own guard. An out-of-range index, for example CF_mascara 7
            // against four rows, throws ArrayIndexOutOfBoundsException, leaves that text at "" and
            // sets error, while the remaining lookups still run.
            try {numaMASC = COMBO_MASCARA[ModeloDeDatos.CF_mascara][id];} catch (Exception ex) {error = true;}
            try {numaDPRE = COMBO_DURACION_PRECIO_B[ModeloDeDatos.CF_duracion_precio_B][id];} catch (Exception ex) {error = true;}
            try {numaPINV = COMBO_CALCULO_PESO_INVERSO[ModeloDeDatos.CF_calculo_peso_inverso][id];} catch (Exception ex) {error = true;}
            try {numaPROT = COMBO_PROTOCOLO_BALANZA[ModeloDeDatos.CF_protocolo_balanza][id];} catch (Exception ex) {error = true;}
            try {numaPORT = COMBO_PUERTO_PC_NUMA[ModeloDeDatos.CF_tipo_puerto_pc][id];} catch (Exception ex) {error = true;}
            
            String auraLuzFondo = "", auraBC = "", auraIMP = ""; 
            // Same guarded pattern for the three combos of the tab built with idxAura.
            try {auraLuzFondo = COMBO_LUZ_DE_FONDO_AURA[ModeloDeDatos.luz_de_fondo_aura][id];} catch (Exception ex) {error = true;}
            try {auraBC = COMBO_BAJO_CONSUMO_AURA[ModeloDeDatos.aura_tiempo_bajo_consumo][id];} catch (Exception ex) {error = true;}
            try {auraIMP = COMBO_IMPRESOR_AURA[ModeloDeDatos.aura_modelo_impresor][id];} catch (Exception ex) {error = true;}
            
            String ecoNovelLuzFondo = "", novelBC = "", novelIMP = "";
            // Same guarded pattern for the three combos of the tab built with idxNovel.
            try {ecoNovelLuzFondo = COMBO_LUZ_DE_FONDO_ECO_NOVEL[ModeloDeDatos.luz_de_fondo_eco_novel][id];} catch (Exception ex) {error = true;}
            try {novelBC = COMBO_BAJO_CONSUMO_NOVEL2[ModeloDeDatos.novel2_tiempo_bajo_consumo][id];} catch (Exception ex) {error = true;}
            try {novelIMP = COMBO_IMPRESOR_NOVEL2[ModeloDeDatos.novel2_modelo_impresor][id];} catch (Exception ex) {error = true;}
            
            // Defaults to "0", not "", when precio_extendido_report is out of range.
            String precioExt = "0";
            try {precioExt = COMBO_CANTIDAD_DECIMALES[ModeloDeDatos.precio_extendido_report][id];} catch (Exception ex) {error = true;}
                        
            // One validation message covers every failed lookup, and the window is still built
            // with the default texts.
            if (error)
                GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, "Uno o mas par\u00e1metros no se pudieron cargar correctamente", null);
            
            // Only slot 2 is filled, matching tipos, where slots 0, 1 and 3 each hold a single 0;
            // every row passed to crearInterfase sits in that slot.
            String[][][] parObj = new String[4][][];
            // One row per control, in the same order as tipos[2]. Column 4 is the state code: si,
            // nv, or cf/cf_dec_precio on the fiscal tab. The meaning of the remaining columns
            // depends on the control type. Rows that name "lormeRix.Parametros" and a method are
            // buttons whose handler is found by name. configurarPantallas,
            // configurarVendedoresFlotantes and configurarEncabezadoYpie must therefore keep those
            // names and the (GuiGenerica, String) signature.
            parObj[2] = new String[][]
            {
                {"0", "0", "1", "1", si, "1"},
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxGui][0][id], "17"},
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxGui][6][id], null, "BOLD", null},
                {"0", "1", "1", "1", si, Idiomas.TXT_ARC[idxGui][7][id]}, // Idioma
                {"1", "1", "1", "1", si, COMBO_IDIOMA[ModeloDeDatos.idioma][id], Idiomas.TTT_ARC[idxGui][7][id]},
                {"2", "1", "1", "1", si, Idiomas.TXT_ARC[idxGui][4][id]}, // Zona horaria
                {"3", "1", "1", "1", si, ModeloDeDatos.timeZone, Idiomas.TTT_ARC[idxGui][4][id], "15"},                    
                {"0", "2", "2", "1", si, Idiomas.TXT_ARC[idxGui][8][id], String.valueOf(ModeloDeDatos.consola), Idiomas.TTT_ARC[idxGui][8][id]}, // Consola
                {"0", "3", "2", "1", si, Idiomas.TXT_ARC[idxGui][9][id], String.valueOf(ModeloDeDatos.muestraTips), Idiomas.TTT_ARC[idxGui][9][id]}, // Tips                    
                {"0", "5", "2", "1", si, Idiomas.TXT_ARC[idxGui][10][id], String.valueOf(ModeloDeDatos.solicitaLogin), Idiomas.TTT_ARC[idxGui][10][id]}, // Login
                {"0", "6", "2", "1", nv, Idiomas.TXT_ARC[idxGui][11][id], String.valueOf(ModeloDeDatos.iniciarMinimizado), Idiomas.TTT_ARC[idxGui][11][id]}, // Iniciar minimizado
                {"0", "7", "2", "1", si, Idiomas.TXT_ARC[idxGui][12][id], String.valueOf(ModeloDeDatos.transmitirNroEquipo), Idiomas.TTT_ARC[idxGui][12][id]}, // Transmitir nro. de equipo
                {"0", "11", "4", "1", si, Idiomas.TXT_ARC[idxGui][51][id], null, "BOLD", null},
                {"0", "13", "4", "1", si, String.valueOf(ModeloDeDatos.opcionOnLine)},
                {"0", "14", "4", "1", si, Idiomas.TXT_ARC[idxGui][55][id]},
                {"0", "15", "4", "1", si, ModeloDeDatos.where_cod_plu, "2", "40", Idiomas.TTT_ARC[idxGui][55][id]}, // Código
                {"0", "16", "4", "1", si, Idiomas.TXT_ARC[idxGui][56][id]},
                {"0", "17", "4", "1", si, ModeloDeDatos.where_nro_plu, "2", "40", Idiomas.TTT_ARC[idxGui][56][id]}, // Número
                {"0", "20", "4", "1", si, Idiomas.TXT_ARC[idxGui][57][id], null, "BOLD", null},
                {"0", "21", "4", "1", si, Idiomas.TXT_ARC[idxGui][58][id], String.valueOf(ModeloDeDatos.borrarStock), Idiomas.TTT_ARC[idxGui][58][id]}, // Borrar stock                    
                {"0", "22", "4", "1", si, Idiomas.TXT_ARC[idxGui][59][id], String.valueOf(ModeloDeDatos.borrarEstadisticas), Idiomas.TTT_ARC[idxGui][59][id]}, // Borrar estadísticas
                
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxGui][1][id], "29"},
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxGui][13][id], null, "BOLD", null},
                {"0", "1", "1", "1", si, Idiomas.TXT_ARC[idxGui][14][id]}, // Inicial
                {"1", "1", "1", "1", si, String.valueOf(ModeloDeDatos.tiempo_ini_pub_Report), Idiomas.TTT_ARC[idxGui][14][id], "4", "0000", "9999"},
                {"0", "2", "1", "1", si, Idiomas.TXT_ARC[idxGui][15][id]}, // Entre      
                {"1", "2", "1", "1", si, String.valueOf(ModeloDeDatos.tiempo_entre_pub_Report), Idiomas.TTT_ARC[idxGui][15][id], "4", "0001", "9999"},
                {"0", "3", "2", "1", nv, Idiomas.TXT_ARC[idxGui][18][id], String.valueOf(ModeloDeDatos.pub_completa_Report), Idiomas.TTT_ARC[idxGui][18][id]}, // Pub. completa
                {"0", "4", "1", "1", nv, Idiomas.TXT_ARC[idxGui][21][id], null, null, null},
                {"0", "5", "1", "1", nv, "0", "0", "100",  String.valueOf(ModeloDeDatos.brillo_Report), "25", Idiomas.TTT_ARC[idxGui][21][id], "25"}, // Brillo
                {"1", "5", "1", "1", nv, Idiomas.TXT_ARC[idxGui][22][id], "120", "25", "lormeRix.Parametros", "configurarPantallas", Idiomas.TTT_ARC[idxGui][22][id]}, // Configurar pantallas
                {"0", "6", "1", "1", si, Idiomas.TXT_ARC[idxGui][26][id], null, "BOLD", null},
                {"0", "7", "1", "1", si, Idiomas.TXT_ARC[idxGui][31][id]}, // Empresa
                {"1", "7", "1", "1", si, empresa, Idiomas.TTT_ARC[idxGui][31][id]},
                {"0", "8", "1", "1", si, Idiomas.TXT_ARC[idxGui][35][id]}, // Moneda
                {"1", "8", "1", "1", si, moneda, Idiomas.TTT_ARC[idxGui][35][id]},
                {"0", "9", "1", "1", si, Idiomas.TXT_ARC[idxGui][36][id]}, // Unidad
                {"1", "9", "1", "1", si, unidadPesaje, Idiomas.TTT_ARC[idxGui][36][id]},
                {"0", "10", "1", "1", si, Idiomas.TXT_ARC[idxGui][80][id]}, // Cantidad decimales
                {"1", "10", "1", "1", si, precioExt, Idiomas.TTT_ARC[idxGui][73][id]},
                {"0", "11", "2", "1", si, Idiomas.TXT_ARC[idxGui][32][id], String.valueOf(ModeloDeDatos.multi_vendedor_Report), Idiomas.TTT_ARC[idxGui][32][id]}, // Multi vendedor
                {"0", "12", "1", "1", nv, Idiomas.TXT_ARC[idxGui][33][id]}, // Vendedores flotantes
                {"1", "12", "1", "1", nv, Idiomas.TXT_ARC[idxGui][34][id], "120", "25", "lormeRix.Parametros", "configurarVendedoresFlotantes", Idiomas.TTT_ARC[idxGui][34][id]},
                {"0", "13", "2", "1", nv, Idiomas.TXT_ARC[idxGui][37][id], String.valueOf(ModeloDeDatos.estadisticas_online_Report), Idiomas.TTT_ARC[idxGui][37][id]}, // Estadísticas online
                {"0", "14", "2", "1", si, Idiomas.TXT_ARC[idxGui][49][id], String.valueOf(ModeloDeDatos.transmite_impuestos_Report), Idiomas.TTT_ARC[idxGui][49][id]}, // Transmite impuestos                    
                {"0", "15", "2", "1", si, Idiomas.TXT_ARC[idxGui][81][id], String.valueOf(ModeloDeDatos.habilitarQR), Idiomas.TXT_ARC[idxGui][81][id]}, // QR
                {"0", "16", "2", "1", nv, Idiomas.TXT_ARC[idxGui][82][id], String.valueOf(ModeloDeDatos.buscarPLUxCod), Idiomas.TXT_ARC[idxGui][82][id]}, // Buscar PLU por código
                {"0", "17", "2", "1", si, Idiomas.TXT_ARC[idxGui][83][id], String.valueOf(ModeloDeDatos.incluirDepto7240), Idiomas.TXT_ARC[idxGui][83][id]}, // Incluir depto 7240
                {"0", "18", "2", "1", nv, Idiomas.TXT_ARC[idxGui][89][id], String.valueOf(ModeloDeDatos.habilitarPrecioManual), Idiomas.TXT_ARC[idxGui][89][id]}, // Habilitar precio manual
                {"0", "19", "2", "1", si, Idiomas.TXT_ARC[idxGui][90][id], String.valueOf(ModeloDeDatos.sumaUnoVencimiento), Idiomas.TXT_ARC[idxGui][90][id]}, // Suma 1 a vencimiento
                {"0", "21", "1", "1", si, Idiomas.TXT_ARC[idxGui][60][id], null, "BOLD", null}, // Opciones de impresión
                {"0", "22", "1", "1", si, Idiomas.TXT_ARC[idxGui][61][id], null, null, null}, 
                {"0", "23", "2", "1", si, "0", "1", "5", String.valueOf(ModeloDeDatos.nivel_impresion_Report), "1", Idiomas.TTT_ARC[idxGui][61][id], "1"}, // Nivel de impresión
                {"0", "23", "1", "1", nv, Idiomas.TXT_ARC[idxGui][62][id]},
                {"1", "22", "1", "1", nv, String.valueOf(ModeloDeDatos.largo_etiqueta_Report), Idiomas.TTT_ARC[idxGui][62][id], "4", "0000", "9999"},                    
                {"0", "25", "2", "1", nv, Idiomas.TXT_ARC[idxGui][63][id], String.valueOf(ModeloDeDatos.papel_continuo_Report), Idiomas.TTT_ARC[idxGui][63][id]},                    
                {"0", "27", "2", "1", nv, Idiomas.TXT_ARC[idxGui][64][id], String.valueOf(ModeloDeDatos.talon_ticket_Report), Idiomas.TTT_ARC[idxGui][64][id]},
                {"0", "29", "2", "1", nv, Idiomas.TXT_ARC[idxGui][65][id], String.valueOf(ModeloDeDatos.copia_ticket_Report), Idiomas.TTT_ARC[idxGui][65][id]},
                {"0", "30", "2", "1", nv, Idiomas.TXT_ARC[idxGui][66][id], String.valueOf(ModeloDeDatos.cb_ticket_suma_Report), Idiomas.TTT_ARC[idxGui][66][id]},
                
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxGui][2][id], "22"}, // Plura                    
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxGui][13][id], null, "BOLD", null},
                {"0", "1", "1", "1", si, Idiomas.TXT_ARC[idxGui][14][id]}, // Inicial                    
                {"1", "1", "1", "1", si, String.valueOf(ModeloDeDatos.tiempo_ini_pub_plura), Idiomas.TTT_ARC[idxGui][14][id], "4", "0001", "9999"},
                {"0", "2", "1", "1", si, Idiomas.TXT_ARC[idxGui][15][id]}, // Entre      
                {"1", "2", "1", "1", si, String.valueOf(ModeloDeDatos.tiempo_entre_pub_plura), Idiomas.TTT_ARC[idxGui][15][id], "4", "0001", "9999"},
                {"0", "3", "1", "1", si, Idiomas.TXT_ARC[idxGui][16][id]}, // PLU                    
                {"1", "3", "1", "1", si, String.valueOf(ModeloDeDatos.tiempo_plu_plura), Idiomas.TTT_ARC[idxGui][16][id], "4", "0001", "9999"},                    
                {"0", "4", "1", "1", si, Idiomas.TXT_ARC[idxGui][17][id]}, // Oferta                    
                {"1", "4", "1", "1", si, String.valueOf(ModeloDeDatos.tiempo_oferta_plura), Idiomas.TTT_ARC[idxGui][17][id], "4", "0001", "9999"},
                {"0", "6", "1", "1", si, Idiomas.TXT_ARC[idxGui][21][id], null, null, null},
                {"0", "7", "1", "1", si, "0", "0", "100", String.valueOf(ModeloDeDatos.brillo_plura), "25", Idiomas.TTT_ARC[idxGui][21][id], "25"}, // Plura - Brillo
                {"1", "7", "1", "1", si, (Idiomas.TXT_ARC[idxGui][22][id] + " "), "100", "25", "lormeRix.Parametros", "configurarPantallas", Idiomas.TTT_ARC[idxGui][22][id]}, // Plura - Config pantallas
                {"0", "8", "1", "1", si, Idiomas.TXT_ARC[idxGui][26][id], null, "BOLD", null},
                {"0", "9", "1", "1", si, Idiomas.TXT_ARC[idxGui][27][id], null, null, null},
                {"0", "10", "2", "1", si, "0", "0", "100", String.valueOf(ModeloDeDatos.volumen_plura), "5", Idiomas.TTT_ARC[0][27][id], "10"}, // Plura - Volumen     
                {"0", "11", "2", "1", si, Idiomas.TXT_ARC[idxGui][51][id], null, "BOLD", null},
                {"0", "12", "1", "1", si, Idiomas.TXT_ARC[idxGui][19][id]}, // Plura - Consultas                    
                {"1", "12", "1", "1", si, String.valueOf(ModeloDeDatos.tiempo_consultas_online), Idiomas.TTT_ARC[idxGui][19][id], "4", "0001", "9999"},
                {"0", "13", "1", "1", si, Idiomas.TXT_ARC[idxGui][23][id], null, "BOLD", null},
                {"0", "14", "1", "1", si, Idiomas.TXT_ARC[idxGui][91][id]}, // NQuire                    
                {"1", "14", "1", "1", nv, COMBO_NQUIRE_FORMATO[ModeloDeDatos.idxNquireFormatoPantalla][id], Idiomas.TTT_ARC[idxGui][23][id]},
                {"0", "15", "1", "1", si, Idiomas.TXT_ARC[idxGui][92][id]},
                
                {"0", "0", "1", "1", cf, Idiomas.TXT_ARC[idxCF][0][id], "61"}, // Centro Fiscal  
                {"0", "0", "4", "1", cf, Idiomas.TXT_ARC[idxCF][1][id], null, "BOLD", null}, // Decimales
                {"0", "1", "1", "1", cf, Idiomas.TXT_ARC[idxCF][2][id]}, // Máscara
                {"1", "1", "1", "1", cf, numaMASC, Idiomas.TTT_ARC[idxCF][2][id]},
                {"3", "1", "1", "1", cf, Idiomas.TXT_ARC[idxCF][3][id]}, // Cantidades
                {"4", "1", "1", "1", cf, String.valueOf(ModeloDeDatos.CF_decimales_cantidades), Idiomas.TTT_ARC[idxCF][3][id], "1", "0", "4"},    
                {"0", "2", "1", "1", cf, Idiomas.TXT_ARC[idxCF][5][id]}, // Extras
                {"1", "2", "1", "1", cf, String.valueOf(ModeloDeDatos.CF_decimales_extras), Idiomas.TTT_ARC[idxCF][5][id], "1", "0", "3"},                    
                {"3", "2", "1", "1", cf, Idiomas.TXT_ARC[idxCF][7][id]}, // Precios
                {"4", "2", "1", "1", cf_dec_precio, String.valueOf(ModeloDeDatos.CF_precision_precios), Idiomas.TTT_ARC[idxCF][7][id], "1", "0", "3"},                    
                {"5", "12", "2", "1", cf, Idiomas.TXT_ARC[idxCF][14][id], String.valueOf(ModeloDeDatos.CF_sonido_equipo), Idiomas.TTT_ARC[idxCF][14][id]}, // Sonido equipo                    
                {"5", "13", "2", "1", cf, Idiomas.TXT_ARC[idxCF][15][id], String.valueOf(ModeloDeDatos.CF_sonido_teclas), Idiomas.TTT_ARC[idxCF][15][id]}, // Sonido teclas                    
                {"0", "12", "1", "1", nv, Idiomas.TXT_ARC[idxCF][16][id]}, // Duración detector
                {"1", "12", "1", "1", nv, String.valueOf(ModeloDeDatos.CF_duracion_detector), Idiomas.TTT_ARC[idxCF][16][id], "3", "0", "600"},
                {"3", "12", "2", "1", cf, Idiomas.TXT_ARC[idxCF][17][id], String.valueOf(ModeloDeDatos.CF_declaracion_caja), Idiomas.TTT_ARC[idxCF][17][id]}, // Declaración de caja
                {"0", "13", "2", "1", cf, Idiomas.TXT_ARC[idxCF][18][id], String.valueOf(ModeloDeDatos.CF_atr_sin_fraccion), Idiomas.TTT_ARC[idxCF][18][id]}, // Atributos sin fracción
                {"3", "13", "2", "1", cf, Idiomas.TXT_ARC[idxCF][19][id], String.valueOf(ModeloDeDatos.CF_multiplicar_en_cadena), Idiomas.TTT_ARC[idxCF][19][id]}, // Multiplicar en cadena
                {"0", "14", "2", "1", cf, Idiomas.TXT_ARC[idxCF][20][id], String.valueOf(ModeloDeDatos.CF_envase_bonificado), Idiomas.TTT_ARC[idxCF][20][id]}, // Envases bonificados
                {"3", "14", "1", "1", cf, Idiomas.TXT_ARC[idxCF][21][id]}, // Duración precio B
                {"4", "14", "3", "1", cf, numaDPRE, Idiomas.TTT_ARC[idxCF][21][id]},                    
                {"0", "15", "2", "1", cf, Idiomas.TXT_ARC[idxCF][22][id], String.valueOf(ModeloDeDatos.CF_mozo_necesario), Idiomas.TTT_ARC[idxCF][22][id]}, // Mozo necesario                    
                {"3", "15", "2", "1", cf, Idiomas.TXT_ARC[idxCF][23][id], String.valueOf(ModeloDeDatos.CF_recalculo_de_vuelto), Idiomas.TTT_ARC[idxCF][23][id]}, // Recálculo de vuelto
                {"0", "16", "2", "1", cf, Idiomas.TXT_ARC[idxCF][24][id], String.valueOf(ModeloDeDatos.CF_cajon_cerrado), Idiomas.TTT_ARC[idxCF][24][id]}, // Cajón cerrado
                {"3", "16", "1", "1", cf, Idiomas.TXT_ARC[idxCF][25][id]}, // Alarma
                {"4", "16", "3", "1", cf, String.valueOf(ModeloDeDatos.CF_cajon_alarma), Idiomas.TTT_ARC[idxCF][25][id], "5", "00000", "99999"},
                {"0", "17", "1", "1", cf, Idiomas.TXT_ARC[idxCF][26][id]}, // Límite de venta
                {"1", "17", "1", "1", cf, String.valueOf(ModeloDeDatos.CF_limite_venta), Idiomas.TTT_ARC[idxCF][26][id], "8", "00000000", "20000000"},
                {"3", "17", "1", "1", cf, Idiomas.TXT_ARC[idxCF][27][id]}, // Límite de item
                {"4", "17", "3", "1", cf, String.valueOf(ModeloDeDatos.CF_limite_item), Idiomas.TTT_ARC[idxCF][27][id], "8", "00000000", "20000000"},
                {"0", "18", "1", "1", cf, Idiomas.TXT_ARC[idxCF][28][id]}, // Límite de cajón
                {"1", "18", "1", "1", cf, String.valueOf(ModeloDeDatos.CF_limite_cajon), Idiomas.TTT_ARC[idxCF][28][id], "9", "000000000", "100000000"},
                {"3", "18", "1", "1", cf, Idiomas.TXT_ARC[idxCF][30][id]}, // Cálculo de peso inverso
                {"4", "18", "3", "1", cf, numaPINV, Idiomas.TTT_ARC[idxCF][30][id]},                    
                {"0", "19", "2", "1", cf, Idiomas.TXT_ARC[idxCF][29][id], String.valueOf(ModeloDeDatos.CF_balanza_interactiva), Idiomas.TTT_ARC[idxCF][29][id]}, // Balanza interactiva
                {"3", "19", "1", "1", cf, Idiomas.TXT_ARC[idxCF][39][id]}, // Protocolo de balanza
                {"4", "19", "3", "1", cf, numaPROT, Idiomas.TTT_ARC[idxCF][39][id]},                    
                {"0", "20", "2", "1", cf, Idiomas.TXT_ARC[idxCF][31][id], String.valueOf(ModeloDeDatos.CF_peso_en_gramos), Idiomas.TTT_ARC[idxCF][31][id]}, // Peso en gramos
                {"3", "20", "2", "1", cf, Idiomas.TXT_ARC[idxCF][32][id], String.valueOf(ModeloDeDatos.CF_EAN_sin_digito_verif), Idiomas.TTT_ARC[idxCF][32][id]}, // EAN sin dígito verificador                   
                {"0", "21", "2", "1", cf, Idiomas.TXT_ARC[idxCF][33][id], String.valueOf(ModeloDeDatos.CF_atr_abiertos), Idiomas.TTT_ARC[idxCF][33][id]}, // Atributos abiertos
                {"3", "21", "2", "1", cf, Idiomas.TXT_ARC[idxCF][34][id], String.valueOf(ModeloDeDatos.CF_atr_fraccion), Idiomas.TTT_ARC[idxCF][34][id]}, // Atributo fracción
                {"0", "22", "2", "1", cf, Idiomas.TXT_ARC[idxCF][35][id], String.valueOf(ModeloDeDatos.CF_impuesto_por_depto), Idiomas.TTT_ARC[idxCF][35][id]}, // Impuesto por depto
                {"3", "22", "1", "1", cf, Idiomas.TXT_ARC[idxCF][36][id]}, // Prefijo de envase
                {"4", "22", "3", "1", cf, ModeloDeDatos.CF_prefijo_envase, Idiomas.TTT_ARC[idxCF][36][id], "11"},
                {"0", "23", "2", "1", cf, Idiomas.TXT_ARC[idxCF][37][id], String.valueOf(ModeloDeDatos.CF_visor_cliente), Idiomas.TTT_ARC[idxCF][37][id]}, // Visor cliente
                {"3", "23", "2", "1", cf, Idiomas.TXT_ARC[idxCF][38][id], String.valueOf(ModeloDeDatos.CF_ver_reloj), Idiomas.TTT_ARC[idxCF][38][id]}, // Ver reloj
                {"0", "24", "1", "1", cf, Idiomas.TXT_ARC[idxCF][40][id]}, // Puerto PC
                {"1", "24", "1", "1", cf, numaPORT, Idiomas.TTT_ARC[idxCF][40][id]},
                
                {"0", "30", "1", "1", cf, Idiomas.TXT_ARC[idxCF][44][id], null, "BOLD", null}, // Impresión
                {"0", "31", "2", "1", cf, Idiomas.TXT_ARC[idxCF][45][id], String.valueOf(ModeloDeDatos.CF_imprimir_usuario), Idiomas.TTT_ARC[idxCF][45][id]}, // Imprimir usuario
                {"0", "32", "2", "1", cf, Idiomas.TXT_ARC[idxCF][47][id], String.valueOf(ModeloDeDatos.CF_porcentaje_informe), Idiomas.TTT_ARC[idxCF][47][id]}, // Porcentaje
                {"3", "32", "1", "1", cf, Idiomas.TXT_ARC[idxCF][48][id], String.valueOf(ModeloDeDatos.CF_reporte_usuarios), Idiomas.TTT_ARC[idxCF][48][id]}, // Reporte usuarios
                {"0", "33", "2", "1", cf, Idiomas.TXT_ARC[idxCF][49][id], String.valueOf(ModeloDeDatos.CF_imprimir_cant_items), Idiomas.TTT_ARC[idxCF][49][id]}, // Cantidad de items
                {"3", "33", "1", "1", cf, Idiomas.TXT_ARC[idxCF][50][id], String.valueOf(ModeloDeDatos.CF_imprimir_E_S), Idiomas.TTT_ARC[idxCF][50][id]}, // Entradas/salidas                    
                {"3", "31", "3", "1", cf, Idiomas.TXT_ARC[idxCF][51][id], String.valueOf(ModeloDeDatos.CF_imprimir_gran_total), Idiomas.TTT_ARC[idxCF][51][id]}, // Gran total
                {"4", "32", "3", "1", cf, Idiomas.TXT_ARC[idxCF][52][id], String.valueOf(ModeloDeDatos.CF_imprimir_EAN_PLU), Idiomas.TTT_ARC[idxCF][52][id]}, // EAN o Código PLU 
                                    
                {"3", "30", "6", "1", cf, Idiomas.TXT_ARC[idxCF][56][id], "280", "25", "lormeRix.Parametros", "configurarEncabezadoYpie", Idiomas.TTT_ARC[idxCF][56][id]}, // Encabezado y pie 
                {"0", "35", "1", "1", nv, Idiomas.TXT_ARC[idxCF][53][id], null, null, null}, // Alineación
                {"1", "35", "5", "1", nv, "0", "1", "10",  String.valueOf(ModeloDeDatos.CF_imprimir_alineacion), "1", Idiomas.TTT_ARC[idxCF][53][id], "1"},
                
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxAura][0][id], "8"}, // Aura
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxAura][1][id], null, "BOLD", null}, // Aura - Luz de fondo
                {"0", "1", "1", "1", si, Idiomas.TXT_ARC[idxAura][2][id], null, null, null}, 
                {"1", "1", "1", "1", si, auraLuzFondo, Idiomas.TTT_ARC[idxAura][2][id]},                    
                {"0", "10", "1", "1", si, Idiomas.TXT_ARC[idxAura][7][id], null, "BOLD", null}, // Aura - Datos de programación
                {"0", "11", "1", "1", si, Idiomas.TXT_ARC[idxAura][8][id]},
                {"1", "11", "1", "1", si, ModeloDeDatos.cod_programacion_aura, Idiomas.TTT_ARC[idxAura][8][id], "5", "00000", "99999"},
                {"0", "12", "1", "1", si, Idiomas.TXT_ARC[idxAura][9][id]},
                {"1", "12", "1", "1", si, auraBC, Idiomas.TTT_ARC[idxAura][9][id]},
                {"0", "13", "1", "1", si, Idiomas.TXT_ARC[idxAura][10][id]}, // Impresor
                {"1", "13", "1", "1", si, auraIMP, Idiomas.TTT_ARC[idxAura][10][id]},
                                    
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxNovel][0][id], "10"}, // NOVEL2
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxNovel][1][id], null, "BOLD", null}, // NOVEL2 - Luz de fondo
                {"0", "1", "1", "1", si, Idiomas.TXT_ARC[idxNovel][2][id], null, null, null}, 
                {"1", "1", "1", "1", si, ecoNovelLuzFondo, Idiomas.TTT_ARC[idxNovel][2][id]},                    
                {"0", "10", "1", "1", si, Idiomas.TXT_ARC[idxNovel][7][id], null, "BOLD", null}, // NOVEL2 - Datos de programación
                {"0", "11", "1", "1", si, Idiomas.TXT_ARC[idxNovel][8][id]},
                {"1", "11", "1", "1", si, ModeloDeDatos.cod_programacion_novel2, Idiomas.TTT_ARC[idxNovel][8][id], "5", "00000", "99999"},
                {"0", "12", "1", "1", si, Idiomas.TXT_ARC[idxNovel][9][id]},
                {"1", "12", "1", "1", si, novelBC, Idiomas.TTT_ARC[idxNovel][9][id]},
                {"0", "13", "1", "1", si, Idiomas.TXT_ARC[idxNovel][10][id]}, // Impresor
                {"1", "13", "1", "1", si, novelIMP, Idiomas.TTT_ARC[idxNovel][10][id]}
            };
            
            // Only slot 4 carries handlers. The accept and exit entries name this class and a
            // static method taking (GuiGenerica, int, String), so renaming aceptarParGenerales or
            // salirParGenerales breaks those buttons without any compile error.
            String[][][] acciones = new String[5][][];
            acciones[4] = new String[][] { {"lormeRix.Parametros", "aceptarParGenerales", ""}, {"lormeRix.Parametros", "salirParGenerales", ""}, null, null };
            // Window options: the title, the values 3, 2 and "0" as given, and a help page whose
            // name ends with the language index.
            String[] opcGen = {tituloVentana, String.valueOf(3), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ParGenerales_" + id + ".html" };
            // The new window is stored in parGenerica before it is filled, so the cache check and
            // cerrarVentana both see it.
            parGenerica  = new GuiGenerica(Ventana.frame, false);
            parGenerica.crearInterfase(id, tipos, null, parObj, objRelacionados, acciones, opcGen);
        }
        else
            parGenerica.setVisible(true);
    }
    
    /**
     * Stores every control of the general window. Six counters each point to the next control of
     * one kind in panel 2, so the reads below must follow the order in which rows of that kind
     * appear in parObj[2]. Inserting a row there needs a read at the matching place here, or every
     * later value of that kind lands on the wrong parameter.
     */
    public static void aceptarParGenerales (GuiGenerica guiGen, int entidad, String accion)
    {
        try
        {
            // Scope passed to cargarParametro. It is 0 for every write here except the tips flag,
            // which uses ModeloDeDatos.usuarioSistema.
            int usuario = 0;
            String valor = "";
            
            int idxCombo = 0, idxTxt = 0, idxSlider = 0, idxCheck = 0, idxOpc = 0, idxArea = 0;            
            
            // The first combo is the language, stored as its index.
            valor = "" + guiGen.getIndiceCombo(2, idxCombo++);
            ModeloDeDatos.cargarParametro(cx, 100, 10, usuario, valor);
            
            // The first text field is the time zone, saved as 100/45.
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 100, 45, usuario, valor);
            
            // The five checkboxes of the first tab follow in row order: console, tips, login,
            // start minimized and transmit device number. Each is saved as "true" or "false".
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 100, 15, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            // This is the only write that uses ModeloDeDatos.usuarioSistema as scope instead of 0.
            ModeloDeDatos.cargarParametro(cx, 200, 10, ModeloDeDatos.usuarioSistema, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 100, 20, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 100, 25, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 100, 40, usuario, valor);
            
            // Index of the chosen option of the opcionOnLine control, saved as 120/212.
            valor = String.valueOf(guiGen.obtenerOpcionSeleccionada(2, idxOpc++));
            ModeloDeDatos.cargarParametro(cx, 120, 212, usuario, valor);
            
            // The two text areas, code first and number second, have every apostrophe turned into
            // U+00B4 before being saved as 120/213 and 120/214.
            valor = guiGen.getTextGuiTextArea(2, idxArea++).replace('\'', '\u00b4');
            ModeloDeDatos.cargarParametro(cx, 120, 213, usuario, valor);
            
            valor = guiGen.getTextGuiTextArea(2, idxArea++).replace('\'', '\u00b4');
            ModeloDeDatos.cargarParametro(cx, 120, 214, usuario, valor);
            
            // The stock and statistics erase checkboxes close the first tab.
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 100, 30, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 100, 35, usuario, valor);
            
            usuario = 0;            
            // The second tab starts with its two time fields, saved as 110/30 and 110/31.
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 110, 30, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 110, 31, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 32, usuario, valor);
            
            // The first slider is the brightness on the second tab, stored as its numeric value
            // under 110/51.
            valor = "" + guiGen.getValorGuiCorredera(2, idxSlider++);
            ModeloDeDatos.cargarParametro(cx, 110, 51, usuario, valor);            
            
            usuario = 0;
            valor = "1";
            // The company combo yields its displayed name, which is mapped back to codEmpresa.
            // Apostrophes are doubled for the SQL literal, so it's becomes 'it''s'. When no row
            // matches, code "1" is stored.
            Object[] codEmpresa = cx.obtenerFilaQuery("SELECT codEmpresa FROM Empresas WHERE dscEmpresa = '" + String.valueOf(guiGen.getStringCombo(2, idxCombo++)).replace("'", "''") + "'", false);
            if (codEmpresa != null && codEmpresa[0] != null)
                valor = (String) codEmpresa[0];            
            ModeloDeDatos.cargarParametro(cx, 110, 100, usuario, valor);
            
            String [] cod = new String [1];
            // generarNovedad receives the stored company code as a one-element array.
            cod [0] = valor;
            
            ModeloDeDatos.generarNovedad(cx, 10, 11, cod, "", false);
            
            valor = "1";
            // The currency is mapped back the same way and also defaults to "1".
            Object[] codMoneda = cx.obtenerFilaQuery("SELECT codMoneda FROM Monedas WHERE dscMoneda = '" + String.valueOf(guiGen.getStringCombo(2, idxCombo++)).replace("'", "''") + "'", false);
            if (codMoneda != null && codMoneda[0] != null)
                valor = (String) codMoneda[0];            
            ModeloDeDatos.cargarParametro(cx, 110, 215, usuario, valor);
                        
            valor = "K";
            if (guiGen.getIndiceCombo(2, idxCombo++) == 1)
                valor = "L";
            ModeloDeDatos.cargarParametro(cx, 110, 216, usuario, valor);
            
            valor = "0";
            // The index is taken once into indexActual, so both tests check the same combo and
            // idxCombo advances only by one. Index 2 gives "2", and index 0 or anything else gives
            // "0".
            int indexActual = idxCombo++;
            if (guiGen.getIndiceCombo(2, indexActual) == 1)
                valor = "1";
            if (guiGen.getIndiceCombo(2, indexActual) == 2)
                valor = "2";
            ModeloDeDatos.cargarParametro(cx, 110, 300, usuario, valor);
            
            // Eight checkboxes of the company section follow in row order: multi seller, online
            // statistics, tax transmission, QR, search by code, department 7240, manual price and
            // add one to expiry. The floating-sellers row between them is a label and a button, so
            // it takes no read.
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 105, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 225, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 230, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 247, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 248, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 249, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 257, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 301, usuario, valor);
            
            usuario = 0;
            // The second slider is the print level, followed by the label length text field saved
            // as 110/211.
            valor = "" + guiGen.getValorGuiCorredera(2, idxSlider++);
            ModeloDeDatos.cargarParametro(cx, 110, 210, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 110, 211, usuario, valor);
            
            // The four print checkboxes close the second tab, saved as 110/212, 213, 214 and 235.
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 212, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 213, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 214, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 110, 235, usuario, valor);
            
            usuario = 0;
            // Third tab: four time fields saved as 120/30, 31, 35 and 36, then the queries time
            // field as 120/211. The sliders placed between them on screen use their own counter,
            // so they do not disturb idxTxt.
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 120, 30, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 120, 31, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 120, 35, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 120, 36, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 120, 211, usuario, valor);
            
            // Brightness, then volume, taken in slider order.
            valor = "" + guiGen.getValorGuiCorredera(2, idxSlider++);
            ModeloDeDatos.cargarParametro(cx, 120, 51, usuario, valor);
            
            usuario = 0;
            valor = "" + guiGen.getValorGuiCorredera(2, idxSlider++);
            ModeloDeDatos.cargarParametro(cx, 120, 50, usuario, valor);
            
            // The format combo of the third tab is saved under group 100, not 120.
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 100, 60, usuario, valor);
            
            usuario = 0;
            // The fiscal tab begins with the mask combo, whose index goes to 140/5.
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 140, 5, usuario, valor);
            
            // Three decimal fields follow: quantities, extras and prices.
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 140, 6, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 140, 8, usuario, valor);      
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 140, 9, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 10, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 11, usuario, valor);
            
            // This read moves idxTxt past the detector field, so the alarm and limit fields below
            // are read from their own rows.
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 13, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 14, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 15, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 16, usuario, valor);
            
            // The price B duration combo index is saved as 140/17.
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 140, 17, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 18, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 19, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 20, usuario, valor);
            
            // Alarm, sale limit, item limit and drawer limit fields, saved as 140/21 to 140/24.
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 140, 21, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 140, 22, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 140, 23, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 140, 24, usuario, valor);
            
            // Reads follow parObj row order, not code order: reverse weight (140/35), interactive
            // scale (140/34), then scale protocol (140/33).
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 140, 35, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 34, usuario, valor);
            
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 140, 33, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 36, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 37, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 39, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 40, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 41, usuario, valor);
            
            // The package prefix text field.
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 140, 42, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 43, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 44, usuario, valor);
            
            // The PC port combo index is saved as 140/82.
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 140, 82, usuario, valor);            
            
            // Print section checkboxes. The grand total and EAN/PLU rows sit higher on screen than
            // the items and in/out rows, but come later in parObj[2], so they are read last as
            // 140/32 and 140/38.
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 25, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 27, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 28, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 30, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 31, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 32, usuario, valor);
            
            valor = "false";
            if (guiGen.isSelected(2, idxCheck++))
                valor = "true";
            ModeloDeDatos.cargarParametro(cx, 140, 38, usuario, valor);            
            
            usuario = 0;
            // The tab built with idxAura: backlight combo, programming code field, low-power combo
            // and printer combo, saved under group 150.
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 150, 51, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 150, 91, usuario, valor);
            
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 150, 95, usuario, valor);
            
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 150, 100, usuario, valor);
            
            usuario = 0;
            // The last tab, built with idxNovel, repeats the same sequence under group 170.
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 170, 51, usuario, valor);
            
            valor = guiGen.getTextGuiTextField(2, idxTxt++);
            ModeloDeDatos.cargarParametro(cx, 170, 91, usuario, valor);
            
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 170, 95, usuario, valor);
            
            valor = String.valueOf(guiGen.getIndiceCombo(2, idxCombo++));
            ModeloDeDatos.cargarParametro(cx, 170, 100, usuario, valor);
                        
            // Reloads from storage so ModeloDeDatos reflects what was just written, then sets the
            // update-connection-data flag on Rialto and GruposVF.
            ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
            ModeloDeDatos.instanciarParametrosiTegra(cx);
            Rialto.setActualizarDatosConexion(true);
            GruposVF.setActualizarDatosConexion(true);
            
            // Closing clears parGenerica, so the next opening rebuilds from the reloaded values.
            cerrarVentana();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Values written before the exception remain stored: they are reloaded, the user is
            // told, and the window is closed so the next call rebuilds it.
            ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, "Uno o mas par\u00e1metros no se pudieron cargar correctamente", null);
            cerrarVentana();
        }
        // guiGen is disposed on both paths, after cerrarVentana has already disposed the cached
        // window.
        guiGen.dispose();
    }
    
    /**
     * Closing without saving drops the cached window, so edits are discarded and the next opening
     * shows the stored values.
     */
    public static void salirParGenerales (GuiGenerica guiGen, int entidad, String accion)
    {
        cerrarVentana();
    }
    
    /**
     * Hides, disposes and forgets the cached main window. With nothing cached it does nothing, so
     * it may be called again after an earlier close.
     */
    public static void cerrarVentana()
    {
        if (parGenerica != null)
        {
            parGenerica.setVisible(false);
            parGenerica.dispose();
            parGenerica = null;
        }
    }
    
    // *************************************************************************
    // PARAMETROS *****     Configurar pantallas         *****************
    // *************************************************************************
    
    public static void configurarPantallas (GuiGenerica guiGen, String titulo)
    {
        // Converts the stored pantallaVFD_Report code into an option index: 1 to 4 become 0 to 3,
        // and any other value selects option 0.
        String idxOpcionReport = "0", idxOpcionPlura = "0";
        switch (ModeloDeDatos.pantallaVFD_Report)
        {
            case 1:
                idxOpcionReport = "0";
                break;
            case 2:
                idxOpcionReport = "1";
                break;
            case 3:
                idxOpcionReport = "2";
                break;
            case 4:
                idxOpcionReport = "3";
                break;                
            default:
                idxOpcionReport = "0";
                break;
        }
        // The pantallaVFD_plura codes 11, 12, 13, 14, 31 and 90 become options 0 to 5, and any
        // other value selects 0. aceptarConfigurarPantallas applies the reverse map, for example
        // 31 to option 4 and back to "31".
        switch (ModeloDeDatos.pantallaVFD_plura)
        {
            case 11:
                idxOpcionPlura = "0";
                break;
            case 12:
                idxOpcionPlura = "1";
                break;
            case 13:
                idxOpcionPlura = "2";
                break;
            case 14:
                idxOpcionPlura = "3";
                break;                
            case 31:
                idxOpcionPlura = "4";
                break;
            case 90:
                idxOpcionPlura = "5";
                break;
            default:
                idxOpcionPlura = "0";
                break;
        }
        
        // Texts come from block 1 of the Idiomas tables.
        int idxGui = 1;
        // Entry 0 holds the four options of the first tab and entry 1 the six options of the
        // second, with tooltips in [k][1].
        Object[][][] objRelacionados = new Object[2][2][6];        
        objRelacionados[0][0][0] = Idiomas.TXT_ARC[idxGui][3][id]; objRelacionados[0][0][1] = Idiomas.TXT_ARC[idxGui][4][id]; objRelacionados[0][0][2] = Idiomas.TXT_ARC[idxGui][5][id]; objRelacionados[0][0][3] = Idiomas.TXT_ARC[idxGui][6][id];
        objRelacionados[1][0][0] = Idiomas.TXT_ARC[idxGui][14][id]; objRelacionados[1][0][1] = Idiomas.TXT_ARC[idxGui][15][id]; objRelacionados[1][0][2] = Idiomas.TXT_ARC[idxGui][16][id]; objRelacionados[1][0][3] = Idiomas.TXT_ARC[idxGui][17][id]; objRelacionados[1][0][4] = Idiomas.TXT_ARC[idxGui][18][id]; objRelacionados[1][0][5] = Idiomas.TXT_ARC[idxGui][22][id];
        objRelacionados[0][1][0] = Idiomas.TTT_ARC[idxGui][0][id]; objRelacionados[0][1][1] = Idiomas.TTT_ARC[idxGui][1][id]; objRelacionados[0][1][2] = Idiomas.TTT_ARC[idxGui][2][id]; objRelacionados[0][1][3] = Idiomas.TTT_ARC[idxGui][3][id];
        objRelacionados[1][1][0] = Idiomas.TTT_ARC[idxGui][10][id]; objRelacionados[1][1][1] = Idiomas.TTT_ARC[idxGui][11][id]; objRelacionados[1][1][2] = Idiomas.TTT_ARC[idxGui][12][id]; objRelacionados[1][1][3] = Idiomas.TTT_ARC[idxGui][13][id]; objRelacionados[1][1][4] = Idiomas.TTT_ARC[idxGui][14][id]; objRelacionados[1][1][5] = Idiomas.TTT_ARC[idxGui][18][id];       
        
        // After the first row come two tabs, each made of a tab row, a bold label and an option
        // control. The trailing 0 follows the last row, as in every tipos list here.
        int[][] tipos = new int[][]
        {
            new int[1],
            new int[1],
            new int[] {19, 20, 1, 17, 20, 1, 17, 0},
            new int[1]
        };
        
        // The last column of each option row is the preselected index computed above.
        String [][] [] parObj = new String[4][][];
        parObj[2] = new String[][]
        {                
            {"0", "0", "1", "1", si, "0"},
            {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxGui][1][id], "2"},
            {"0", "0", "2", "1", si, Idiomas.TXT_ARC[idxGui][2][id], null, "BOLD", null},
            {"1", "1", "2", "1", si,  idxOpcionReport},                
            {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxGui][13][id], "2"},
            {"0", "0", "2", "1", si, Idiomas.TXT_ARC[idxGui][2][id], null, "BOLD", null},
            {"1", "1", "2", "1", si, idxOpcionPlura}
        };
        
        // Cancel names a handler outside this class; only accept is handled here.
        String [][][] acciones = new String[5][][];
        acciones[4] = new String[][] 
        { 
            new String[] {"lormeRix.Parametros", "aceptarConfigurarPantallas", "" }, 
            new String[] {"lormeRixMantenimiento", "cancelarGenerico", "" },
            null
        };
        
        String [] opcGen = {Idiomas.TXT_ARC[idxGui][0][id], String.valueOf(3), "0", "1", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ConfigurarPantallas_" + id + ".html"};
                
        // The window is not stored anywhere; aceptarConfigurarPantallas disposes it through its
        // guiGen argument.
        new GuiGenerica(Ventana.frame, id, tipos, parObj, objRelacionados, acciones, opcGen, false);
    }
    
    /**
     * Saves only the choice on the tab that is showing: tab 0 writes 110/52 and tab 1 writes
     * 120/52. Changing one tab and then accepting from the other leaves the first change unsaved.
     */
    public static void aceptarConfigurarPantallas (GuiGenerica guiGen, int entidad, String accion)
    {
        try
        {
            int usuario = 0, solapaSeleccionada = guiGen.obtenerSolapaSeleccionada(2, 0);            
            // Two-digit codes mirror the stored values; for example, option index 2 on the first
            // tab stores "03".
            String valor = "01";
            if (solapaSeleccionada == 0)
            {
                switch (guiGen.obtenerOpcionSeleccionada(2, 0))
                {
                    case 0:
                        valor = "01";
                        break;
                    case 1:
                        valor = "02";
                        break;
                    case 2:
                        valor = "03";
                        break;                                                
                    case 3:
                        valor = "04";
                        break;
                    default:
                        valor = "01";
                        break;
                }
                ModeloDeDatos.cargarParametro(cx, 110, 52, usuario, valor);
            }
            else
                if (solapaSeleccionada == 1)
                {
                    valor = "11";
                    switch (guiGen.obtenerOpcionSeleccionada(2, 1))
                    {
                        case 0:
                            valor = "11";
                            break;
                        case 1:
                            valor = "12";
                            break;
                        case 2:
                            valor = "13";
                            break;
                        case 3:
                            valor = "14";
                            break;
                        case 4:
                            valor = "31";
                            break;
                        case 5:
                            valor = "90";
                            break;
                        default:
                            valor = "11";
                            break;
                    }
                    ModeloDeDatos.cargarParametro(cx, 120, 52, usuario, valor);
                }            
            
            // Only the iTegra parameters are reloaded here, not instanciarParametros.
            ModeloDeDatos.instanciarParametrosiTegra(cx);
        }
        catch (Exception ex) {ex.printStackTrace();}        
        // The dialog is disposed even after an exception, which is only printed.
        guiGen.dispose();
    }
    
    // *************************************************************************
    // PARAMETROS *****     Configurar Vendedores Flotantes         *****************
    // *************************************************************************
    
    public static void configurarVendedoresFlotantes (GuiGenerica guiGen, String titulo)
    {
        // Builds the node-tree window from table Nodos. With fewer than two nodes, the four
        // checkbox rows get state no instead of si.
        int idxGui = 4, cantNodos = cx.obtenerCantRegistros("Nodos");
        String estado = si;
        if (cantNodos < 2)
        {
            estado = no;
        }
        
        // One tree list of cantNodos + 1 rows with five columns each. Row 0 is a fixed root {"0",
        // "", "-1", "-1", "0"}, and rows 1 onward copy the first five columns of each Nodos row as
        // strings, in codNodo order.
        Object[][][] objRelacionados = new Object[][][] {new Object[cantNodos+1][5] };
        objRelacionados[0][0][0] = "0"; objRelacionados[0][0][1] = ""; objRelacionados[0][0][2] = "-1"; objRelacionados[0][0][3] = "-1"; objRelacionados[0][0][4] = "0";
        String sql = "SELECT * FROM NODOS ORDER BY codNodo";
        int i = 1;
        try
        {
            // On SQLException the rows read so far remain, and the window still opens with them.
            cx.ejecutarQuery(sql);
            
            while(cx.rs.next())
            {
                objRelacionados[0][i][0] = cx.rs.getString(1);
                objRelacionados[0][i][1] = cx.rs.getString(2);
                objRelacionados[0][i][2] = cx.rs.getString(3);
                objRelacionados[0][i][3] = cx.rs.getString(4);
                objRelacionados[0][i][4] = cx.rs.getString(5);
                i++;
            }
        }
        catch (SQLException ex){cx.analizarExcepcion(ex, "configurarVendedoresFlotantes()", false);}
        
        // Tree, four buttons, then label and field pairs and the checkbox rows, closed by the
        // trailing 0.
        int[][] tipos = new int[][]
        {
            new int[1],
            new int[1],
            new int[] {15, 14, 14, 14, 14, 1, 3, 12, 1, 3, 12, 12, 12, 0},
            new int[1]
        };
        
        String [][] [] parObj = new String[4][][];
        // The first row is the tree. The four button rows name the handlers below, which are
        // called with (GuiGenerica, String) and must keep those names.
        parObj[2] = new String[][]
        {                
            {"0", "0", "1", "5", si, Idiomas.TXT_ARC[idxGui][1][id], "250", "300", Idiomas.TTT_ARC[idxGui][1][id], no},                
            {"1", "0", "1", "1",  si, Idiomas.TXT_ARC[idxGui][4][id],"140", "25",  "lormeRix.Parametros", "agregarGrupo", Idiomas.TTT_ARC[idxGui][4][id]},
            {"1", "1", "1", "1",  si, Idiomas.TXT_ARC[idxGui][7][id],"140", "25",  "lormeRix.Parametros", "eliminarGrupo", Idiomas.TTT_ARC[idxGui][7][id]},
            {"1", "2", "1", "1",  si, Idiomas.TXT_ARC[idxGui][10][id],"140", "25",  "lormeRix.Parametros", "agregarEquipo", Idiomas.TTT_ARC[idxGui][10][id]},
            {"1", "3", "1", "1",  si, Idiomas.TXT_ARC[idxGui][13][id],"140", "25",  "lormeRix.Parametros", "eliminarEquipo", Idiomas.TTT_ARC[idxGui][13][id]},
            {"0", "5", "1", "1", si, Idiomas.TXT_ARC[idxGui][3][id]},
            {"1", "5", "1", "1", si, String.valueOf(ModeloDeDatos.tiempo_consultas_VF), Idiomas.TTT_ARC[idxGui][3][id], "4", "0001", "9999"},
            {"0", "6", "3", "1", estado,  Idiomas.TXT_ARC[idxGui][2][id],  String.valueOf(ModeloDeDatos.vend_flotantes_Report), Idiomas.TTT_ARC[idxGui][2][id]},
            {"0", "10", "1", "1", si, Idiomas.TXT_ARC[idxGui][17][id]},
            {"1", "10", "1", "1", si, String.valueOf(ModeloDeDatos.digitos_ticket_VF), Idiomas.TTT_ARC[idxGui][17][id], "1", "0", "9"},
            {"0", "11", "3", "1", estado,  Idiomas.TXT_ARC[idxGui][18][id],  String.valueOf(ModeloDeDatos.ticket_flotante_Report), Idiomas.TTT_ARC[idxGui][18][id]},
            {"0", "12", "3", "1", estado,  Idiomas.TXT_ARC[idxGui][19][id],  String.valueOf(ModeloDeDatos.guarda_ticket_Report), Idiomas.TTT_ARC[idxGui][19][id]},
            {"0", "13", "3", "1", estado,  Idiomas.TXT_ARC[idxGui][6][id],  String.valueOf(ModeloDeDatos.plu_online_Report), Idiomas.TTT_ARC[idxGui][6][id]}
        };
        
        // All three action slots go to aceptarVendedoresFlotantes.
        String [][][] acciones = new String[5][][];
        acciones[4] = new String[][] 
        { 
            new String[] {"lormeRix.Parametros", "aceptarVendedoresFlotantes", ""},
            new String[] {"lormeRix.Parametros", "aceptarVendedoresFlotantes", ""},
            new String[] {"lormeRix.Parametros", "aceptarVendedoresFlotantes", ""},
            null
        };
        
        String [] opcGen = {Idiomas.TXT_ARC[idxGui][0][id], String.valueOf(3), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_ConfVendFlotantes_" + id + ".html"};
                
        new GuiGenerica(Ventana.frame, id, tipos, parObj, objRelacionados, acciones, opcGen, false);
    }    
    
    /**
     * Opens a one-field dialog for a group name and keeps the calling tree window in guiVendFlot
     * for aceptarAgregarGrupo.
     */
    public static void agregarGrupo (GuiGenerica gui, String titulo) 
    {
        guiVendFlot = gui;
        int idxGui = 4;
        int[][] tipos = new int[][]
        {
            new int[1],
            new int[1],
            new int[] {1, 2, 0},
            new int[1]
        };
        
        String [][][] parObj = new String[4][][];
        parObj[2] = new String[][]
        {     
            {"0", "0",  "1", "1", si , Idiomas.TXT_ARC[idxGui][5][id]},
            {"1", "0",  "1", "1", si , "", Idiomas.TTT_ARC[idxGui][5][id], "25"}
        };
        
        String [][][] acciones = new String[5][][];
        acciones[4] = new String[][] 
        { 
            new String[] {"lormeRix.Parametros", "aceptarAgregarGrupo", ""},
            new String[] {"lormeRix.Parametros", "aceptarAgregarGrupo", ""},
            new String[] {"lormeRix.Parametros", "aceptarAgregarGrupo", ""},
            null
        };
        
        String [] opcGen = {titulo, String.valueOf(3), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_AgregarGrupo_" + id + ".html"};
        
        new GuiGenerica(Ventana.frame, id, tipos, parObj, null, acciones, opcGen);
    }
    
    public static void aceptarAgregarGrupo (GuiGenerica gui, int entidad, String accion) 
    {
        // A new group node has an empty first column, the typed name, then "0" in columns 2, 3 and
        // 4. Column 3 equal to 0 is what eliminarGrupo and aceptarAgregarEquipo test as a group. A
        // blank name is added as typed.
        String [] datos = { "", gui.getTextGuiTextField(2,0), "0", "0", "0" };
        guiVendFlot.agregarNodo(2, 0, datos);
        gui.dispose();
    }
    
    /**
     * Deletes the selected node only when its column 3 is 0, after a yes/no question that ends
     * with its name; any other selection gets a validation message. The change lives only in the
     * tree until aceptarVendedoresFlotantes rewrites Nodos.
     */
    public static void eliminarGrupo (GuiGenerica gui, String identificador) 
    {
        int idxGui = 4;
        String [] infoNodo = gui.obtenerNodoSeleccionado(2, 0);
        
        if (infoNodo[3] != null && Integer.parseInt(infoNodo[3]) == 0)
        {
            GuiInterfaces.hacerPregunta(Ventana.frame, id, Idiomas.TXT_ARC[idxGui][8][id] + infoNodo[1] + "?");
            if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI)
            {
                gui.borrarNodo(2, 0, Integer.parseInt(infoNodo[0]));
            }
        }
        else
        {
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, Idiomas.TXT_ARC[idxGui][9][id], null);
        }
    }
    
    /**
     * Offers equipment of the listed models that has no row in Nodos yet, and keeps the tree
     * window in guiVendFlot.
     */
    public static void agregarEquipo (GuiGenerica gui, String titulo) 
    {
        guiVendFlot = gui;
        int idxGui = 4, cantEquipos = cx.obtenerCantRegistros("Equipos");
                
        Object[][][] objRelacionados = new Object[][][] {new Object[1][cantEquipos+2] };
        // The query result replaces the padded list, so the combo holds exactly the matching
        // descriptions, sorted.
        objRelacionados[0][0] = cx.obtenerColumnaQuery("SELECT dscEquipo FROM Equipos WHERE (modelo = '4000' OR modelo = '4000VB' OR modelo = '4000LED' OR modelo = '4000LCD' OR modelo = 'RPRO') AND nroEquipo NOT IN (SELECT nroEquipo FROM Nodos) ORDER BY dscEquipo", "Equipos", false, false);
        
        int[][] tipos = new int[][]
        {
            new int[1],
            new int[1],
            new int[] {1, 7, 0},
            new int[1]
        };
        
        String [][][] parObj = new String[4][][];
        parObj[2] = new String[][]
        {     
            {"0", "0",  "1", "1", si , Idiomas.TXT_ARC[idxGui][11][id]},
            {"1", "0",  "1", "1", si , "", Idiomas.TTT_ARC[idxGui][11][id]}
        };
        
        String [][][] acciones = new String[5][][];
        acciones[4] = new String[][] 
        { 
            new String[] {"lormeRix.Parametros", "aceptarAgregarEquipo", ""},
            new String[] {"lormeRix.Parametros", "aceptarAgregarEquipo", ""},
            new String[] {"lormeRix.Parametros", "aceptarAgregarEquipo", ""},
            null
        };
        
        String [] opcGen = {titulo, String.valueOf(3), String.valueOf(2), "0", "file:///" + UtlGeneral.PATH_SISTEMA + "/Ayuda/Ayuda_AgregarEquipo_" + id + ".html"};
        
        new GuiGenerica(Ventana.frame, id, tipos, parObj, objRelacionados, acciones, opcGen);
    }
    
    /**
     * Adds the picked equipment under the group selected in the tree window, not in this dialog.
     * If that selection is not a group, a message is shown and the dialog stays open.
     */
    public static void aceptarAgregarEquipo (GuiGenerica gui, int entidad, String accion) 
    {
        int idxGui = 4;
        String [] infoNodo = guiVendFlot.obtenerNodoSeleccionado(2, 0);
        if (infoNodo[3] != null && Integer.parseInt(infoNodo[3]) == 0)
        {
            // Finds the equipment by its displayed description, with apostrophes doubled for the
            // SQL literal.
            Object[] datosEquipo = cx.obtenerFilaQuery("SELECT * FROM Equipos WHERE dscEquipo = '" + String.valueOf(gui.getStringCombo(2, 0)).replace("'", "''") + "'", false); 
            // The equipment node takes the second column of the Equipos row as column 1, the
            // group's first column as column 2, "1" as column 3, and the first column of the
            // Equipos row as column 4.
            String [] datos = { "", (String) datosEquipo[1], infoNodo[0], "1", (String) datosEquipo[0] };
            guiVendFlot.agregarNodo(2, 0, datos);
            // Adding equipment turns on all four checkboxes of the tree window and enables btoVF.
            guiVendFlot.setEstadoGuiCheckBox(2, 0, true);
            guiVendFlot.setEstadoGuiCheckBox(2, 1, true);
            guiVendFlot.setEstadoGuiCheckBox(2, 2, true);
            guiVendFlot.setEstadoGuiCheckBox(2, 3, true);
            VendedoresFlotantes.btoVF.setEnabled(true);
            gui.dispose();
        }
        else
        {
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, Idiomas.TXT_ARC[idxGui][9][id], null);
        }        
    }
    
    /**
     * Mirror of eliminarGrupo for nodes whose column 3 is 1.
     */
    public static void eliminarEquipo (GuiGenerica gui, String identificador) 
    {
        int idxGui = 4;
        String [] infoNodo = gui.obtenerNodoSeleccionado(2, 0);
        if (infoNodo[3] != null && Integer.parseInt(infoNodo[3]) == 1) 
        {
            GuiInterfaces.hacerPregunta(Ventana.frame, id, Idiomas.TXT_ARC[idxGui][14][id]);
            if (GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_SI)
            {
                gui.borrarNodo(2, 0, Integer.parseInt(infoNodo[0]));
            }
        }
        else
        {
            GuiMensajes.abrirMensajeValidacion(Ventana.frame, id, Idiomas.TXT_ARC[idxGui][15][id], null);
        }
    }
    
    /**
     * Rewrites table Nodos from the tree and saves the node window's settings. Everything in Nodos
     * is deleted first, then one INSERT runs for each tree entry whose first column is set, so the
     * table ends as a copy of the tree.
     */
    public static void aceptarVendedoresFlotantes (GuiGenerica guiGen, int entidad, String accion)
    {
        String query = "DELETE FROM Nodos";
        cx.eliminarSql(query, false);
        
        String [][] datos = guiGen.obtenerNodosArbol(2, 0);
        int cantNodos = 0;
        for (int i=0; i<GuiArbolDinamico.MAX_NODOS; i++)
        {
            if (datos != null && datos[i] != null && datos[i][0] != null)
            {
                // Columns go in tree order. Only the name is quoted, with apostrophes doubled;
                // columns 0, 2, 3 and 4 are inserted as raw values.
                query = "INSERT INTO Nodos VALUES("+datos[i][0]+", '"+String.valueOf(datos[i][1]).replace("'", "''")+"', "+datos[i][2]+", "+datos[i][3]+", "+datos[i][4]+")";
                cx.insertarSql(query, false);
                cantNodos++;
            }
        }
        
        // With fewer than two nodes saved, the main checkbox is cleared before it is read below,
        // so 110/200 is stored as false and btoVF is disabled. For example, one group with no
        // equipment counts as one node.
        if (cantNodos < 2)
        {
            guiGen.selectCheck(2, 0, false);
            VendedoresFlotantes.btoVF.setEnabled(false);
        }
        
        int usuario = 0;
        // Checkbox 0 is saved as 110/200, and text fields 0 and 1 as 110/201 and 110/202.
        String valor = "" + guiGen.isSelected(2, 0);
        ModeloDeDatos.cargarParametro(cx, 110, 200, usuario, valor);
        
        valor = guiGen.getTextGuiTextField(2, 0);
        ModeloDeDatos.cargarParametro(cx, 110, 201, usuario, valor);
        
        valor = guiGen.getTextGuiTextField(2, 1);
        ModeloDeDatos.cargarParametro(cx, 110, 202, usuario, valor);
        
        valor = "" + guiGen.isSelected(2, 1);
        ModeloDeDatos.cargarParametro(cx, 110, 203, usuario, valor);
        
        valor = "" + guiGen.isSelected(2, 2);
        ModeloDeDatos.cargarParametro(cx, 110, 204, usuario, valor);
        
        // When checkbox 2 is off, 110/205 is also set to "1"; when it is on, 110/205 keeps its
        // stored value.
        if (!guiGen.isSelected(2, 2))
        {
            valor = "1";
            ModeloDeDatos.cargarParametro(cx, 110, 205, usuario, valor);
        }
        
        valor = "" + guiGen.isSelected(2, 3);
        ModeloDeDatos.cargarParametro(cx, 110, 217, usuario, valor);
        
        // After the reload, vend_flotantes_Report decides the button icon and whether floating
        // sellers are activated or deactivated.
        ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
        ModeloDeDatos.instanciarParametrosiTegra(cx);
        if (ModeloDeDatos.vend_flotantes_Report)
        {
            VendedoresFlotantes.btoVF.cambiarImagen(new ImageIcon(Toolkit.getDefaultToolkit().getImage(UtlGeneral.PATH_SISTEMA + "/Imagenes/VendedorFlotanteA.gif")));
            VendedoresFlotantes.activarVendedoresFlotantes();
        }
        else
        {
            VendedoresFlotantes.btoVF.cambiarImagen(new ImageIcon(Toolkit.getDefaultToolkit().getImage(UtlGeneral.PATH_SISTEMA + "/Imagenes/VendedorFlotanteN.gif")));
            VendedoresFlotantes.desactivarVendedoresFlotantes();
        }
        guiGen.dispose();
    }    
    
    // *************************************************************************
    // PARAMETROS *****     CONFIGURAR ENCABEZADOS Y PIES         *****************
    // *************************************************************************
    
    private static final String[][] TIPOS_ENCABEZADOS =
    {
        {"Logo", ""},
        {"Logo", ""},
        {"Nombre", ""},
        {"Nombre", ""},
        {"Encabezado", ""},
        {"Encabezado", ""},
        {"Encabezado", ""},
        {"Encabezado", ""},
        {"Encabezado", ""}
    };
    
    /**
     * Opens the ticket header and footer tables, filled from the CF_encabezado and CF_pie values
     * held in ModeloDeDatos.
     */
    public static void configurarEncabezadoYpie (GuiGenerica guiGen, String titulo)
    {
        
        try
        {
            // Entry 0 is the header table (row number, type label, text and a second value), entry
            // 1 its per-column flags, entry 2 the footer table and entry 3 its flags.
            Object[][][] objRelacionados = new Object[4][MAX_FILAS_ENCABEZADO][4];
            for (int i = 0; i < MAX_FILAS_ENCABEZADO; i++)
            {
                // Rows are numbered from 1 for display, while the accept handler addresses them
                // from 0.
                objRelacionados[0][i][0] = String.valueOf(i + 1);
                objRelacionados[0][i][1] = TIPOS_ENCABEZADOS[i][0];
            }
            
            objRelacionados[0][0][2] = ModeloDeDatos.CF_encabezado_01;
            objRelacionados[0][1][2] = ModeloDeDatos.CF_encabezado_02;
            objRelacionados[0][2][2] = ModeloDeDatos.CF_encabezado_03;
            objRelacionados[0][3][2] = ModeloDeDatos.CF_encabezado_04;
            objRelacionados[0][4][2] = ModeloDeDatos.CF_encabezado_05;
            objRelacionados[0][5][2] = ModeloDeDatos.CF_encabezado_06;
            objRelacionados[0][6][2] = ModeloDeDatos.CF_encabezado_07;
            objRelacionados[0][7][2] = ModeloDeDatos.CF_encabezado_08;
            objRelacionados[0][8][2] = ModeloDeDatos.CF_encabezado_09;
            objRelacionados[0][0][3] = ModeloDeDatos.CF_encabezado_01_a;
            objRelacionados[0][1][3] = ModeloDeDatos.CF_encabezado_02_a;
            objRelacionados[0][2][3] = ModeloDeDatos.CF_encabezado_03_a;
            objRelacionados[0][3][3] = ModeloDeDatos.CF_encabezado_04_a;
            objRelacionados[0][4][3] = ModeloDeDatos.CF_encabezado_05_a;
            objRelacionados[0][5][3] = ModeloDeDatos.CF_encabezado_06_a;
            objRelacionados[0][6][3] = ModeloDeDatos.CF_encabezado_07_a;
            objRelacionados[0][7][3] = ModeloDeDatos.CF_encabezado_08_a;
            objRelacionados[0][8][3] = ModeloDeDatos.CF_encabezado_09_a;  
            objRelacionados[1][0][0] = "false"; objRelacionados[1][0][1] = "false";
            objRelacionados[1][0][2] = "true";  objRelacionados[1][0][3] = "true";
            
            for (int i = 0; i < MAX_FILAS_PIE; i++)
            {
                objRelacionados[2][i][0] = String.valueOf(i + 1);
            }
            objRelacionados[2][0][1] = ModeloDeDatos.CF_pie_01; objRelacionados[2][1][1] = ModeloDeDatos.CF_pie_02; objRelacionados[2][2][1] = ModeloDeDatos.CF_pie_03; objRelacionados[2][3][1] = ModeloDeDatos.CF_pie_04; objRelacionados[2][4][1] = ModeloDeDatos.CF_pie_05; objRelacionados[2][5][1] = ModeloDeDatos.CF_pie_06;
            objRelacionados[2][0][2] = ModeloDeDatos.CF_pie_01_a; objRelacionados[2][1][2] = ModeloDeDatos.CF_pie_02_a; objRelacionados[2][2][2] = ModeloDeDatos.CF_pie_03_a; objRelacionados[2][3][2] = ModeloDeDatos.CF_pie_04_a; objRelacionados[2][4][2] = ModeloDeDatos.CF_pie_05_a; objRelacionados[2][5][2] = ModeloDeDatos.CF_pie_06_a;      
            objRelacionados[3][0][0] = "false"; objRelacionados[3][0][1] = "true"; objRelacionados[3][0][2] = "true";
            
            int idxCF = 6;

            int[][] tipos = new int[][]
            {
                new int[1],
                new int[1],
                new int[] {1, 8, 1, 8, 0},
                new int[1]
            };

            String [][][] parObj = new String[4][][];
            // Each table row gives size values, column titles, column widths and column kinds; the
            // header has four columns and the footer three.
            parObj[2] = new String[][]
            {                
                {"0", "0", "1", "1", si, Idiomas.TXT_ARC[idxCF][57][id], null, "BOLD", null}, // Encabezado                    
                {"0", "1", "1", "1", si, "400" , "144", "50", Idiomas.TXT_ARC[idxCF][58][id], Idiomas.TXT_ARC[idxCF][63][id], Idiomas.TXT_ARC[idxCF][59][id], Idiomas.TXT_ARC[idxCF][64][id], null,  "60", "80", "180", "80", null, "STRING", "STRING", "STRING", "BOO", null},
                {"1", "0", "1", "1", si, Idiomas.TXT_ARC[idxCF][60][id], null, "BOLD", null}, // Pie
                {"1", "1", "1", "1", si, "340" , "144", "50", Idiomas.TXT_ARC[idxCF][61][id], Idiomas.TXT_ARC[idxCF][62][id], Idiomas.TXT_ARC[idxCF][64][id], null,  "60", "200", "80", null, "STRING", "STRING", "BOO", null}
            };

            String[][][] acciones = new String[5][][];
            // All three slots call the same accept method.
            acciones[4] = new String[][]
            {
                {"lormeRix.Parametros", "aceptarConfigurarEncabezadoYpie", ""}, 
                {"lormeRix.Parametros", "aceptarConfigurarEncabezadoYpie", ""}, 
                {"lormeRix.Parametros", "aceptarConfigurarEncabezadoYpie", ""},
                null
            };
            String[] opcGen = {Idiomas.TXT_ARC[idxCF][56][id], String.valueOf(3), "0", "0", "HACER AYUDA!"};
            new GuiGenerica(Ventana.frame, id, tipos, parObj, objRelacionados, acciones, opcGen);
        }
        catch (Exception ex) {ex.printStackTrace();}        
    }
    
    /**
     * Saves both tables. Header row r, column 2 goes to 140/(1001 + r) and column 3 to 140/(2001 +
     * r); footer row r, column 1 goes to 140/(1021 + r) and column 2 to 140/(2021 + r). For
     * instance, the text in header row index 4 is stored as 140/1005.
     */
    public static void aceptarConfigurarEncabezadoYpie(GuiGenerica guiGen, int entidad, String accion)
    {
        try
        {
            int usuario = 0; 
            
            // Encabezado - Tabla
            ModeloDeDatos.cargarParametro(cx, 140, 1001, usuario, guiGen.getValorCelda(0, 2, 2, 0));
            // Header column 2, rows 1 to 8, continuing the row 0 write above.
            ModeloDeDatos.cargarParametro(cx, 140, 1002, usuario, guiGen.getValorCelda(1, 2, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 1003, usuario, guiGen.getValorCelda(2, 2, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 1004, usuario, guiGen.getValorCelda(3, 2, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 1005, usuario, guiGen.getValorCelda(4, 2, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 1006, usuario, guiGen.getValorCelda(5, 2, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 1007, usuario, guiGen.getValorCelda(6, 2, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 1008, usuario, guiGen.getValorCelda(7, 2, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 1009, usuario, guiGen.getValorCelda(8, 2, 2, 0));
            
            // Header column 3, rows 0 to 8.
            ModeloDeDatos.cargarParametro(cx, 140, 2001, usuario, guiGen.getValorCelda(0, 3, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 2002, usuario, guiGen.getValorCelda(1, 3, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 2003, usuario, guiGen.getValorCelda(2, 3, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 2004, usuario, guiGen.getValorCelda(3, 3, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 2005, usuario, guiGen.getValorCelda(4, 3, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 2006, usuario, guiGen.getValorCelda(5, 3, 2, 0));            
            ModeloDeDatos.cargarParametro(cx, 140, 2007, usuario, guiGen.getValorCelda(6, 3, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 2008, usuario, guiGen.getValorCelda(7, 3, 2, 0));
            ModeloDeDatos.cargarParametro(cx, 140, 2009, usuario, guiGen.getValorCelda(8, 3, 2, 0));
            
            // Pie - Tabla
            ModeloDeDatos.cargarParametro(cx, 140, 1021, usuario, guiGen.getValorCelda(0, 1, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 1022, usuario, guiGen.getValorCelda(1, 1, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 1023, usuario, guiGen.getValorCelda(2, 1, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 1024, usuario, guiGen.getValorCelda(3, 1, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 1025, usuario, guiGen.getValorCelda(4, 1, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 1026, usuario, guiGen.getValorCelda(5, 1, 2, 1));
            System.out.println("ESTO IMPRIME " +guiGen.getValorCelda(0, 2, 2, 1));
            // Footer column 2, rows 0 to 5.
            ModeloDeDatos.cargarParametro(cx, 140, 2021, usuario, guiGen.getValorCelda(0, 2, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 2022, usuario, guiGen.getValorCelda(1, 2, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 2023, usuario, guiGen.getValorCelda(2, 2, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 2024, usuario, guiGen.getValorCelda(3, 2, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 2025, usuario, guiGen.getValorCelda(4, 2, 2, 1));
            ModeloDeDatos.cargarParametro(cx, 140, 2026, usuario, guiGen.getValorCelda(5, 2, 2, 1));
            
            // Reloads so the CF_encabezado and CF_pie fields hold the new texts the next time the
            // tables are opened.
            ModeloDeDatos.instanciarParametros(Ventana.frame, cx, Idiomas.IDIOMA, true);
            ModeloDeDatos.instanciarParametrosiTegra(cx);
            
            // The window closes only on success; after an exception it stays open and the trace is
            // printed.
            guiGen.dispose();
        }
        catch (Exception ex) {ex.printStackTrace();}        
    }
}
