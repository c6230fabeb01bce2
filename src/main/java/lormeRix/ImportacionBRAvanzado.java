package lormeRix;

import Comunicaciones.ComArchivo;
import Comunicaciones.ComConexion;

import Interfaces.GuiBarraProceso;
import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;

import Utilidades.LogiTegra;
import Utilidades.UtlGeneral;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each importar call builds a new instance, so the counters, caches and maps declared here start
 * empty for every import. The static fields are shared by every instance and thread.
 */
public class ImportacionBRAvanzado implements Runnable {
    /**
     * Kind of nutrition table a PLU points to. TABLA_359 marks INFNUTRI lines without the RDC 429
     * block and TABLA_429 marks lines with it. SIN_TABLA is used when the PLU has no table code or
     * its code was never loaded. clasificarNumero() picks the label layout from this kind.
     */
    private enum TipoTabla {
        SIN_TABLA, TABLA_359, TABLA_429
    }

    /**
     * When true, queries, parsed portion texts, raised warnings and separators around each PLU
     * line are printed to standard output. The static file parsers report per-line errors only
     * under this flag.
     */
    static boolean debug = false;
    /**
     * Connection used by every query and handed to NovedadesHandler in the constructor. importar
     * assigns it before it creates the instance, so the handler receives the connection of the
     * current import.
     */
    static ComConexion cx = null;
    /**
     * Optional callback set by importar. After a complete import, run() looks up the method named
     * by metodo in class clase, taking one String parameter, and calls it with argumentoGrupo. It
     * then clears both names.
     */
    static String clase = "", metodo = "", argumentoGrupo = "0";
    /**
     * Performs every insert-or-update of this import. It is created once per instance with the
     * connection and debug flag that are current at construction.
     */
    private NovedadesHandler novHandler = null;

    /**
     * Main item file, one PLU per line. Whether it exists decides if old data is deleted and if
     * anything is imported at all. Like the other file names, it is appended to a directory path,
     * hence the leading slash.
     */
    private static final String ARCHIVO_PLU = "/ITENSMGV.TXT";

    private String errorCargaArchivo = "";

    private String codTxtPie = "0";

    /**
     * Keys are table codes without leading zeros, so "000123" is stored as "123". cargarTabla()
     * fills the map, and run() reads it to choose the label and, for short lines, the position of
     * the table code.
     */
    Map<String, TipoTabla> tns = new HashMap<String, TipoTabla>();
    /**
     * Maps a table code to the front-label image code built from the number of raised warnings. It
     * stays null until run() creates it just before cargarTabla(), because both table builders
     * write into it.
     */
    Map<String, String> imagenesNutricionales = null;
    /**
     * Maps free-text content (the non-empty lines joined by "|") to the code that already holds
     * it, so identical texts share one code. It is null outside run(), and addupdateRecete() then
     * neither reads nor fills it.
     */
    Map<String, String> cacheTextosLibres = null;
    /**
     * Maps a PLU number to its stored free-text code. It is loaded from PLUs once per run and
     * updated after each PLU is written, so verificarReceta() needs no query per line.
     */
    Map<String, String> cacheCodRecetaPorPlu = null;
    /**
     * Next free-text code to hand out. The value -1 means inicializarContadorTextosLibres() has
     * not run yet, and both espacioDisponibleTexto() and addupdateRecete() start the counter when
     * they see it.
     */
    private int proximoCodTxtLibre = -1;
    /**
     * Highest free-text code that espacioDisponibleTexto() still accepts for a PLU that has no
     * code yet.
     */
    private int maxCodTxtLibrePermitido = -1;

    /**
     * Reset to 0 before each nutrition table line. Each raised front-label warning adds the value
     * that valorPosicionImagenETFrontal returns for its position.
     */
    public static Integer codImagen = 0;

    /**
     * Maps a portion number to its fixed-text code and is created on the first call of
     * getTextoFijoPorcion(). The keys are doubles, so "030" and "30" hit the same entry.
     */
    private Map<Double, String> textosFijosPorcion = null;
    private Map<Integer, String> textosFijosCantidadPorEmpaque = null;
    /**
     * Counter for the codes of generated portion and portions-per-package texts. It is shared by
     * getTextoFijoPorcion() and altaTextoFijoCantidadPorEmpaque() and restarts at 450 for every
     * new instance. altaTextoFijo() moves it past each subtitle code it returns.
     */
    private Integer proximoCodTextoFijo = 450;

    public static final Integer POSICION_INICIAL_RESERVADA = 67;
    public static final Integer POSICION_FINAL_RESERVADA = 99;

    private static final Integer ET_FRONTAL_RECUADRO_1_IMG = 92;
    private static final Integer ET_FRONTAL_RECUADRO_2_IMG = 93;
    private static final Integer ET_FRONTAL_RECUADRO_3_IMG = 94;
    /**
     * Warning positions passed to valorPosicionImagenETFrontal. In RDC 359 tables, total fats and
     * sugars are raised only by the file flag. Saturated fats and sodium, and added sugars in RDC
     * 429 tables, can also be raised by calculation.
     */
    private static final Integer ET_FRONTAL_GRASAS = 96;
    private static final Integer ET_FRONTAL_SODIO = 97;
    private static final Integer ET_FRONTAL_GRASAS_SATURADAS = 98;
    private static final Integer ET_FRONTAL_AZUCARES = 99;

    /**
     * Selectors for cargarArchivoComplemento(). Any other value records an error message and loads
     * nothing.
     */
    private static final int ARCH_TARA = 1;
    private static final int ARCH_PROVEEDORES = 2;
    private static final int ARCH_RECETAS = 3;

    /**
     * In extended free texts, general information takes up to 16 lines and allergens the next 6
     * lines. For that reason TextosLibres.MAX_RENGLONES_TXT_LIBRES must be at least 22 for
     * armarRenglonesExtendidos().
     */
    private static final int MAX_RENGLONES_INFO_GENERAL = 16;

    private static final int MAX_RENGLONES_ALERGENOS = 6;


    /**
     * Daily reference values for the %VD column of RDC 359/360 tables. The energy percentage uses
     * the kJ reference because the builder converts the energy value to kJ before computing it.
     */
    private static final int referencia_diaria_359_360_valor_enegetico_kcal = 2000;
    private static final int referencia_diaria_359_360_valor_enegetico_kj = 8400;
    private static final double kcalToKj = 4.1840;
    private static final int referencia_diaria_359_360_carbohidratos_g = 300;
    private static final int referencia_diaria_359_360_proteinas_g = 75;
    private static final int referencia_diaria_359_360_grasas_totales_g = 55;
    private static final int referencia_diaria_359_360_grasas_saturadas_g = 22;
    private static final int referencia_diaria_359_360_grasas_trans_g = 0;
    private static final int referencia_diaria_359_360_fibra_alimentar_g = 25;
    private static final int referencia_diaria_359_360_sodio_mg = 2400;

    /**
     * Daily reference values for the fixed rows of RDC 429 tables. The additional nutrients use
     * the reference values written in the switch of addupdateTablaRDC429().
     */
    private static final int referencia_diaria_429_valor_enegetico_kcal = 2000;
    private static final int referencia_diaria_429_valor_enegetico_kj = 8400;
    private static final int referencia_diaria_429_carbohidratos_g = 300;
    private static final int referencia_diaria_429_azucares_totales_g = 0;
    private static final int referencia_diaria_429_azucares_agregados_g = 50;
    private static final int referencia_diaria_429_proteinas_g = 50;
    private static final int referencia_diaria_429_grasas_totales_g = 65;
    private static final int referencia_diaria_429_grasas_saturadas_g = 20;
    private static final int referencia_diaria_429_grasas_trans_g = 2;
    private static final int referencia_diaria_429_fibra_alimentar_g = 25;
    private static final int referencia_diaria_429_sodio_mg = 2000;
    private static final int referencia_diaria_429_lactosa = 0;
    private static final int referencia_diaria_429_galactosa = 0;

    /**
     * Per-100 thresholds passed to banderaActivaOCalculada(). The helper can raise a front-label
     * warning from the computed value even when the file flag is off.
     */
    private static final double referencia_alto_em_azucares_agregados_g_100 = 15;
    private static final double referencia_alto_em_grasas_saturadas_g_100 = 6;
    private static final double referencia_alto_em_sodio_mg_100 = 600;

    private static final int inicio_cantidad_por_empaque_359_360 = 51;
    private static final int fin_cantidad_por_empaque_359_360 = 54;

    /**
     * Start (inclusive) and end (exclusive) offsets for String.substring on the first
     * pipe-separated field of an ITENSMGV.TXT line. That field is a prefix of the whole line, so
     * run() also applies several of these offsets to the full line and gets the same characters.
     */
    private static final int inicio_cod_depto = 0;
    private static final int fin_cod_depto = 2;
    private static final int inicio_tipo_plu = 2;
    private static final int fin_tipo_plu = 3;
    private static final int inicio_cod_plu = 3;
    private static final int fin_cod_plu = 9;
    private static final int inicio_precio_plu = 9;
    private static final int fin_precio_plu = 15;
    private static final int inicio_validez = 15;
    private static final int fin_validez = 18;
    private static final int inicio_descripcion_uno = 18;
    private static final int fin_descripcion_uno = 43;
    private static final int inicio_descripcion_dos = 43;
    private static final int fin_descripcion_dos = 68;
    private static final int inicio_cod_info_extra = 68;
    private static final int fin_cod_info_extra = 74;
    private static final int inicio_cod_imagen = 74;
    private static final int fin_cod_imagen = 78;
    private static final int inicio_cod_TN = 78;
    private static final int fin_cod_TN = 84;
    private static final int inicio_impresion_data_validacion = 85;
    private static final int fin_impresion_data_validacion = 86;
    private static final int inicio_fecha_embasado = 86;
    private static final int fin_fecha_embalado = 87;
    private static final int inicio_codigo_proveedor = 86;
    private static final int fin_codigo_proveedor = 90;
    private static final int inicio_lote = 91;
    private static final int fin_lote = 103;
    private static final int inicio_EAN13 = 103;
    private static final int fin_EAN13 = 114;
    private static final int inicio_version_precio = 114;
    private static final int fin_version_precio = 115;
    private static final int inicio_codigo_som = 114;
    private static final int fin_codigo_som = 118;
    private static final int inicio_porcentaje_glaciamento = 150;
    private static final int fin_porcentaje_glaciamento = 156;
    private static final int inicio_codigo_tara_predeterminada = 118;
    private static final int fin_codigo_tara_predeterminada = 122;
    private static final int inicio_codigo_fraccionamiento = 122;
    private static final int fin_codigo_fraccionamiento = 126;
    private static final int inicio_codigo_campo_extra_1 = 126;
    private static final int fin_codigo_campo_extra_1 = 130;
    private static final int inicio_codigo_campo_extra_2 = 130;
    private static final int fin_codigo_campo_extra_2 = 134;
    private static final int inicio_codigo_conservacion = 134;
    private static final int fin_codigo_conservacion = 138;
    private static final int inicio_codigo_EAN13_proveedor = 138;
    private static final int fin_codigo_EAN13_proveedor = 150;
    private static final int inicio_porcentaje_glaciamento_2 = 150;
    private static final int fin_porcentaje_glaciamento_2 = 156;
    /**
     * These offsets apply to the third pipe-separated field, which holds descriptions three and
     * four and the alternative price.
     */
    private static final int inicio_descripcion_tres = 0;
    private static final int fin_descripcion_tres = 35;
    private static final int inicio_descripcion_cuatro = 35;
    private static final int fin_descripcion_cuatro = 70;
    private static final int inicio_codigo_campo_extra_3 = 70;
    private static final int fin_codigo_campo_extra_3 = 76;
    private static final int inicio_codigo_campo_extra_4 = 76;
    private static final int fin_codigo_campo_extra_4 = 82;
    private static final int inicio_codigo_midia = 82;
    private static final int fin_codigo_midia = 88;
    private static final int inicio_precio_alt = 88;
    private static final int fin_precio_alt = 94;
    private static final int inicio_provedor_asociado = 94;
    private static final int fin_provedor_asociado = 95;
    private static final int inicio_recfor = 95;
    private static final int fin_recfor = 99;
    private static final int inicio_tara_balanza = 99;
    private static final int fin_tara_balanza = 100;
    private static final int inicio_codigo_EAN13_especial = 0;
    private static final int fin_codigo_EAN13_especial = 12;

    /**
     * Nutrition table file. run() calls cargarTabla() only when this file exists in the main path.
     */
    private static final String ARCHIVO_TN = "/INFNUTRI.TXT";

    /**
     * Offsets into an INFNUTRI.TXT line after its spaces were turned into zeros. Positions from 49
     * onward are reached only by the RDC 429 layout, whose blocks are split on pipes instead.
     */
    private static final int inicio_indicador_info_tn = 0;
    private static final int fin_indicador_info_tn = 1;
    private static final int inicio_cod_tn = 1;
    private static final int fin_cod_tn = 7;
    private static final int inicio_reservado = 7;
    private static final int fin_reservado = 8;
    private static final int inicio_cantidad = 8;
    private static final int fin_cantidad = 11;
    private static final int inicio_unidad_porcion = 11;
    private static final int fin_unidad_porcion = 12;
    private static final int inicio_parte_entera_medida_casera = 12;
    private static final int fin_parte_entera_medida_casera = 14;
    private static final int inicio_parte_decimal_medida_casera = 14;
    private static final int fin_parte_decimal_medida_casera = 15;
    private static final int inicio_medida_casera_de_usada = 15;
    private static final int fin_medida_casera_de_usada = 17;
    private static final int inicio_valor_energetico = 17;
    private static final int fin_valor_energetico = 21;
    private static final int inicio_carbohidratos = 21;
    private static final int fin_carbohidratos = 25;
    private static final int inicio_proteinas = 25;
    private static final int fin_proteinas = 28;
    private static final int inicio_grasas_totales = 28;
    private static final int fin_grasas_totales = 31;
    private static final int inicio_grasas_saturadas = 31;
    private static final int fin_grasas_saturadas = 34;
    private static final int inicio_grasas_trans = 34;
    private static final int fin_grasas_trans = 37;
    private static final int inicio_fibra_alimentaria = 37;
    private static final int fin_fibra_alimentaria = 40;
    private static final int inicio_sodio = 40;
    private static final int fin_sodio = 45;
    private static final int inicio_bandera_exceso_grasas = 45;
    private static final int fin_bandera_exceso_grasas = 46;
    private static final int inicio_bandera_exceso_grasas_saturadas = 46;
    private static final int fin_bandera_exceso_grasas_saturadas = 47;
    private static final int inicio_bandera_exceso_sodio = 47;
    private static final int fin_bandera_exceso_sodio = 48;
    private static final int inicio_bandera_exceso_azucares = 48;
    private static final int fin_bandera_exceso_azucares = 49;
    private static final int inicio_rdc_429_pipe = 49;
    private static final int fin_rdc_429_pipe = 50;

    /**
     * Offsets into the second pipe-separated block of an RDC 429 line. The extended fields from 61
     * onward are read only when the block is long enough to hold them.
     */
    private static final int inicio_rdc_429_calculo_auto = 0;
    private static final int fin_rdc_429_calculo_auto = 1;
    private static final int inicio_rdc_429_cantidad_porciones_paquete = 1;
    private static final int fin_rdc_429_cantidad_porciones_paquete = 4;
    private static final int inicio_rdc_429_cantidad_porciones = 4;
    private static final int fin_rdc_429_cantidad_porciones = 7;
    private static final int inicio_rdc_429_unidad_porcion = 7;
    private static final int fin_rdc_429_unidad_porcion = 8;
    private static final int inicio_rdc_429_parte_entera_medida_casera = 8;
    private static final int fin_rdc_429_parte_entera_medida_casera = 10;
    private static final int inicio_rdc_429_parte_decimal_medida_casera = 10;
    private static final int fin_rdc_429_parte_decimal_medida_casera = 11;
    private static final int inicio_rdc_429_medida_casera_de_usada = 11;
    private static final int fin_rdc_429_medida_casera_de_usada = 13;
    private static final int inicio_rdc_429_valor_energetico = 13;
    private static final int fin_rdc_429_valor_energetico = 17;
    private static final int inicio_rdc_429_carbohidratos = 17;
    private static final int fin_rdc_429_carbohidratos = 21;
    private static final int inicio_rdc_429_azucares_totales = 21;
    private static final int fin_rdc_429_azucares_totales = 24;
    private static final int inicio_rdc_429_azucares_agregados = 24;
    private static final int fin_rdc_429_azucares_agregados = 27;
    private static final int inicio_rdc_429_proteinas = 27;
    private static final int fin_rdc_429_proteinas = 30;
    private static final int inicio_rdc_429_grasas_totales = 30;
    private static final int fin_rdc_429_grasas_totales = 33;
    private static final int inicio_rdc_429_grasas_saturadas = 33;
    private static final int fin_rdc_429_grasas_saturadas = 36;
    private static final int inicio_rdc_429_grasas_trans = 36;
    private static final int fin_rdc_429_grasas_trans = 39;
    private static final int inicio_rdc_429_fibra_alimentaria = 39;
    private static final int fin_rdc_429_fibra_alimentaria = 42;
    private static final int inicio_rdc_429_sodio = 42;
    private static final int fin_rdc_429_sodio = 47;
    private static final int inicio_rdc_429_bandera_azucar_agregado = 47;
    private static final int fin_rdc_429_bandera_azucar_agregado = 48;
    private static final int inicio_rdc_429_bandera_rico_grasa_saturada = 48;
    private static final int fin_rdc_429_bandera_rico_grasa_saturada = 49;
    private static final int inicio_rdc_429_bandera_rico_sodio = 49;
    private static final int fin_rdc_429_bandera_rico_sodio = 50;
    private static final int inicio_rdc_429_lactosa = 50;
    private static final int fin_rdc_429_lactosa = 55;
    private static final int inicio_rdc_429_galactosa = 55;
    private static final int fin_rdc_429_galactosa = 60;
    private static final int inicio_rdc_429_imprime_lactosa_galactosa = 60;
    private static final int fin_rdc_429_imprime_lactosa_galactosa = 61;
    private static final int inicio_rdc_429_azucares_agregados_extendidos = 61;
    private static final int fin_rdc_429_azucares_agregados_extendidos = 66;
    private static final int inicio_rdc_429_azucares_totales_extendidos = 66;
    private static final int fin_rdc_429_azucares_totales_extendidos = 71;
    private static final int inicio_rdc_429_grasas_totales_extendidos = 71;
    private static final int fin_rdc_429_grasas_totales_extendidos = 76;
    private static final int inicio_rdc_429_proteinas_extendido = 76;
    private static final int fin_rdc_429_proteinas_extendido = 81;
    private static final int inicio_rdc_429_adicional_pipe = 81;
    private static final int fin_rdc_429_adicional_pipe = 82;
    /**
     * Offsets inside each 8-character slot of the third block: a 3-digit nutrient code followed by
     * a 5-digit value.
     */
    private static final int inicio_rdc_429_adicional_cod_campo = 0;
    private static final int fin_rdc_429_adicional_cod_campo = 3;
    private static final int inicio_rdc_429_adicional_valor = 3;
    private static final int fin_rdc_429_adicional_valor = 8;

    /**
     * Complement files, looked up in impBR_avanzado_complemento_path. Each one is read only when
     * its option in ModeloDeDatos is on.
     */
    private static final String ARCHIVO_CAMPO_EXTRA_UNO = "/CAMPEXT1.TXT";
    private static final String ARCHIVO_CAMPO_EXTRA_DOS = "/CAMPEXT2.TXT";
    private static final String ARCHIVO_CAMPO_EXTRA_TRES = "/CAMPEXT3.TXT";
    private static final String ARCHIVO_CONSERVA = "/CONSERVA.TXT";

    /**
     * Layout of CAMPEXT and CONSERVA lines: a 4-digit code, an observation that is never imported,
     * and four text lines of 56 characters each.
     */
    private static final int inicio_cod_campo_extra = 0;
    private static final int fin_cod_campo_extra = 4;
    private static final int inicio_ce_observacion = 4;
    private static final int fin_ce_observacion = 104;
    private static final int inicio_ce_linea_uno = 104;
    private static final int fin_ce_linea_uno = 160;
    private static final int inicio_ce_linea_dos = 160;
    private static final int fin_ce_linea_dos = 216;
    private static final int inicio_ce_linea_tres = 216;
    private static final int fin_ce_linea_tres = 272;
    private static final int inicio_ce_linea_cuatro = 272;
    private static final int fin_ce_linea_cuatro = 328;

    private static final String ARCHIVO_TARA = "/TARA.TXT";
    /**
     * Offsets of the new tare format, whose lines start with "N". parseTaraFile() computes its own
     * offsets for the two older formats.
     */
    private static final int inicio_tara_bandera = 0;
    private static final int fin_tara_bandera = 1;
    private static final int inicio_tara_codigo = 1;
    private static final int fin_tara_codigo = 5;
    private static final int inicio_tara_tipo = 5;
    private static final int fin_tara_tipo = 6;
    private static final int inicio_tara_valor = 6;
    private static final int fin_tara_valor = 12;
    private static final int inicio_tara_intervalo = 12;
    private static final int fin_tara_intervalo = 18;
    private static final int inicio_tara_descripcion = 18;
    private static final int fin_tara_descripcion = 38;

    private static final String ARCHIVO_PROVEEDORES = "/TXFORN.TXT";
    /**
     * Supplier lines share the CAMPEXT layout. processFileProveedores() also reads a fifth text
     * line at positions 328 to 383.
     */
    private static final int inicio_proveedor_codigo = 0;
    private static final int fin_proveedor_codigo = 4;
    private static final int inicio_proveedor_observacion = 4;
    private static final int fin_proveedor_observacion = 104;
    private static final int inicio_proveedor_linea_uno = 104;
    private static final int fin_proveedor_linea_uno = 160;
    private static final int inicio_proveedor_linea_dos = 160;
    private static final int fin_proveedor_linea_dos = 216;
    private static final int inicio_proveedor_linea_tres = 216;
    private static final int fin_proveedor_linea_tres = 272;
    private static final int inicio_proveedor_linea_cuatro = 272;
    private static final int fin_proveedor_linea_cuatro = 328;

    private static final String ARCHIVO_RECETA = "/TXINFO.TXT";
    /**
     * Recipe lines hold a 6-digit code, a 100-character observation that is never imported, and
     * nineteen text lines of 56 characters each.
     */
    private static final int inicio_receta_codigo = 0;
    private static final int fin_receta_codigo = 6;
    private static final int inicio_receta_observacion = 6;
    private static final int fin_receta_observacion = 106;
    private static final int inicio_receta_linea_uno = 106;
    private static final int fin_receta_linea_uno = 162;
    private static final int inicio_receta_linea_dos = 162;
    private static final int fin_receta_linea_dos = 218;
    private static final int inicio_receta_linea_tres = 218;
    private static final int fin_receta_linea_tres = 274;
    private static final int inicio_receta_linea_cuatro = 274;
    private static final int fin_receta_linea_cuatro = 330;
    private static final int inicio_receta_linea_cinco = 330;
    private static final int fin_receta_linea_cinco = 386;
    private static final int inicio_receta_linea_seis = 386;
    private static final int fin_receta_linea_seis = 442;
    private static final int inicio_receta_linea_siete = 442;
    private static final int fin_receta_linea_siete = 498;
    private static final int inicio_receta_linea_ocho = 498;
    private static final int fin_receta_linea_ocho = 554;
    private static final int inicio_receta_linea_nueve = 554;
    private static final int fin_receta_linea_nueve = 610;
    private static final int inicio_receta_linea_diez = 610;
    private static final int fin_receta_linea_diez = 666;
    private static final int inicio_receta_linea_once = 666;
    private static final int fin_receta_linea_once = 722;
    private static final int inicio_receta_linea_doce = 722;
    private static final int fin_receta_linea_doce = 778;
    private static final int inicio_receta_linea_trece = 778;
    private static final int fin_receta_linea_trece = 834;
    private static final int inicio_receta_linea_catorce = 834;
    private static final int fin_receta_linea_catorce = 890;
    private static final int inicio_receta_linea_quince = 890;
    private static final int fin_receta_linea_quince = 946;
    private static final int inicio_receta_linea_dieciseis = 946;
    private static final int fin_receta_linea_dieciseis = 1002;
    private static final int inicio_receta_linea_diecisiete = 1002;
    private static final int fin_receta_linea_diecisiete = 1058;
    private static final int inicio_receta_linea_dieciocho = 1058;
    private static final int fin_receta_linea_dieciocho = 1114;
    private static final int inicio_receta_linea_diecinueve = 1114;
    private static final int fin_receta_linea_diecinueve = 1170;

    /**
     * The handler receives the static cx and debug values current at this moment. This is why
     * importar assigns cx before it creates the instance.
     */
    public ImportacionBRAvanzado() {
        novHandler = new NovedadesHandler(cx, debug, true);
    }

    /**
     * Returns at once; the import runs on a new thread with a fresh instance. The arguments are
     * passed through static fields, which run() reads when it finishes to decide between calling
     * the callback and showing the statistics dialog.
     */
    public static void importar(ComConexion conexion, String claseAejecutar, String metodoAejecutar, String grupo) {
        cx = conexion;
        clase = claseAejecutar;
        metodo = metodoAejecutar;
        argumentoGrupo = grupo;
        Thread hiloProceso = new Thread(new ImportacionBRAvanzado());
        hiloProceso.start();
    }

    /**
     * Empties PLUs, free texts, tables, table rows and Recetas3600, and deletes the Novedades rows
     * of entities 5 and 6, so the next import loads everything again. run() calls this only when
     * the delete option is on and ITENSMGV.TXT exists.
     */
    public void borrarDatos() {
        String queryDelete = "DELETE FROM PLUs";
        cx.eliminarSql(queryDelete);
        queryDelete = "DELETE FROM Novedades WHERE codEntidad = 5";
        cx.eliminarSql(queryDelete);
        queryDelete = "DELETE FROM TextosLibres";
        cx.eliminarSql(queryDelete);
        queryDelete = "DELETE FROM Tablas";
        cx.eliminarSql(queryDelete);
        queryDelete = "DELETE FROM Filas";
        cx.eliminarSql(queryDelete);
        queryDelete = "DELETE FROM Novedades WHERE codEntidad = 6";
        cx.eliminarSql(queryDelete);
        queryDelete = "DELETE FROM Recetas3600";
        cx.eliminarSql(queryDelete);
    }

    /**
     * Opens the file with the platform default charset, so accented texts depend on the encoding
     * of the machine running the import. The caller closes the reader.
     */
    private static BufferedReader abrirArchivoLectura(String archivo) throws IOException {
        return new BufferedReader(new InputStreamReader(new FileInputStream(archivo)));
    }

    /**
     * Reads INFNUTRI.TXT line by line and builds one table per line. A line longer than the start
     * of the RDC 429 pipe position goes to the RDC 429 builder, and any other line goes to the RDC
     * 359/360 builder.
     */
    public void cargarTabla() {
        BufferedReader reader = null;
        try {
            reader = abrirArchivoLectura(ModeloDeDatos.impBR_avanzado_ppal_path + ARCHIVO_TN);

            String tablaTN = null;
            while ((tablaTN = reader.readLine()) != null) {
                // Trimming first and then turning spaces into zeros makes blank numeric positions
                // parse as 0. It also turns spaces inside the pipe-separated blocks into zeros.
                tablaTN = tablaTN.trim();
                tablaTN = tablaTN.replace(' ', '0');
                // Each table starts its image accumulation from zero.
                codImagen = 0;
                // Las líneas de más de 49 caracteres traen el bloque RDC 429
                // Any exception inside one table line is caught, so only that table is skipped.
                try {
                    if (tablaTN.length() > inicio_rdc_429_pipe) {
                        addupdateTablaRDC429(tablaTN);
                    } else {
                        addupdateTablaRDC359_360(tablaTN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // A read error ends the loop. Tables already written stay in place, and
            // errorCargaArchivo keeps the message.
            errorCargaArchivo = "Error al procesar el archivo: " + ModeloDeDatos.impBR_avanzado_ppal_path + ARCHIVO_TN
                    + " </br>";
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the RDC 359/360 table header, its eight fixed nutrient rows (energy, carbohydrates,
     * proteins, total, saturated and trans fats, fibre and sodium), and then its kind and
     * front-label image. Every column 2 value is derived from the portion value in column 3
     * through getValorPorcion100, and column 4 holds the %VD against the 359/360 references.
     */
    public void addupdateTablaRDC359_360(String tablaTN) {

        // Parsing and printing drops the leading zeros, so "000123" becomes "123". This normalized
        // code is the key in tns and imagenesNutricionales, and run() normalizes PLU table codes
        // the same way so they match.
        Integer nroT = Integer.parseInt(tablaTN.substring(inicio_cod_tn, fin_cod_tn));
        String codTabla = nroT.toString();

        // The raw text, such as "030", feeds the per-100 computations and the portion text lookup.
        // porcionFormat, such as "30", is used in the printed texts.
        String porcionAMostrar = tablaTN.substring(inicio_cantidad, fin_cantidad);
        Integer porcionInteger = Integer.parseInt(porcionAMostrar);

        String porcionFormat = porcionInteger.toString();
        String unidadPorcion = ImpBRHelper.getUnidadDeMedida(tablaTN.substring(inicio_unidad_porcion, fin_unidad_porcion));

        Integer parteEntera = Integer.parseInt(tablaTN.substring(inicio_parte_entera_medida_casera, fin_parte_entera_medida_casera));
        String parteDecimal = ImpBRHelper
                .getTamañoDeMedida(tablaTN.substring(inicio_parte_decimal_medida_casera, fin_parte_decimal_medida_casera));
        String parteCasera = ImpBRHelper.getMedidaCasera(tablaTN.substring(inicio_medida_casera_de_usada, fin_medida_casera_de_usada));

        // Example: a portion of "030" gives a subtitle starting with "30" followed by the unit
        // text. A household measure whose whole part is 0 drops that number, leaving only the
        // decimal and measure texts after the spaces.
        String porPorcion = porcionFormat + unidadPorcion + " " + (parteEntera == 0 ? "" : parteEntera) + parteDecimal + " " + parteCasera;

        if (debug)
            System.out.println(porPorcion);

        // The subtitle code is obtained first, so altaTextoFijo() has already moved
        // proximoCodTextoFijo past it when getTextoFijoPorcion() draws the next code.
        String cantidadPorPorcion = altaTextoFijo(porPorcion);
        String codTextoFijoPorcion = getTextoFijoPorcion(porcionAMostrar, porcionFormat + unidadPorcion);

        String[][] clavetn = new String[][] { { "codTabla", null }, { "INT", null }, { "", null }, { codTabla, null },
                new String[2] };

        // The top free-text codes are reserved. RDC 359 tables use the code one below the maximum
        // as footer, and RDC 429 tables use the code two below.
        int codMaxTxt = ImpBRHelper.getCodigoMaxTxtLibre();
        // The header uses title 135, the per-portion subtitle, the reserved footer, column 2 text
        // 201 ("100g" from agregarTextosFijos()), the portion text in column 3 and 139 in column
        // 4, with eight rows.
        String[][] datostn = new String[][] { { "codTabla", "dscTabla", "codTxtTitulo", "codTxtSubTitulo", "codTxtPie", "codTxtCol1",
                "codTxtCol2", "codTxtCol3", "cantFilas", "tpoTabla", "codTxtCol4", null },
                { "INT", "STRING", "INT", "INT", "INT", "INT", "INT", "INT", "INT", "INT", "INT", null },
                { codTabla, "TN " + codTabla, "135", cantidadPorPorcion, String.valueOf(codMaxTxt - 1), "0", "201", codTextoFijoPorcion,
                        "8", "0", "139", null },
                new String[6] };

        // Positions of datostn passed to the handler together with the row.
        List<Integer> indexFields = Arrays.asList(0, 1, 3, 4, 6);
        novHandler.handleUpsertWithNovedadTN(indexFields, clavetn, datostn, codTabla);

        // The key and data arrays are reused for all eight rows. Before each upsert, only the row
        // number, the nutrient text code and the three value columns change, so any new column
        // must also be reset for every row.
        String[][] clavef = new String[][] { { "codTabla", "fila", null }, { "INT", "INT", null }, { "AND", "", null },
                { codTabla, "1", null }, new String[3] };

        String[][] datosf = new String[][] { { "codTabla", "fila", "codTxtColumna1", "columna2", "columna3", "columna4", null },
                { "INT", "INT", "INT", "STRING", "STRING", "STRING", null }, { codTabla, "1", "200", "100.0" + unidadPorcion,
                        porcionFormat + unidadPorcion, "", null },
                new String[6] };

        List<Integer> filasIndexFields = Arrays.asList(0, 1, 2, 3, 4, 5);

        // Handed to the row handler as table code, row number and "0"; it is refreshed before
        // every upsert.
        String[] cod = new String[3];

        clavef[3][1] = "1";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "101";
        // Energy is shown as read. The %VD converts the energy to kJ and compares it with the 8400
        // kJ reference, and the comma replacement lets the helper parse the converted value.
        String ve = tablaTN.substring(inicio_valor_energetico, fin_valor_energetico);
        String veFormateado = ImpBRHelper.getValorFormateadoString(ve, 0, 0).trim();
        datosf[2][3] = ImpBRHelper.getValorPorcion100(veFormateado, porcionAMostrar).trim();
        datosf[2][4] = veFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_359_360_valor_enegetico_kj,
                ImpBRHelper.getValorFormateadoKJString(veFormateado).replace(",", ".")).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "2";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "102";
        String car = tablaTN.substring(inicio_carbohidratos, fin_carbohidratos);
        String carFormateado = ImpBRHelper.getValorFormateadoString(car, 4, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(carFormateado, porcionAMostrar).trim();
        datosf[2][4] = carFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_359_360_carbohidratos_g, carFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "3";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "103";
        String p = tablaTN.substring(inicio_proteinas, fin_proteinas);
        String pFormateado = ImpBRHelper.getValorFormateadoString(p, 3, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(pFormateado, porcionAMostrar).trim();
        datosf[2][4] = pFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_359_360_proteinas_g, pFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "4";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "104";
        String gt = tablaTN.substring(inicio_grasas_totales, fin_grasas_totales);
        String gtFromateado = ImpBRHelper.getValorFormateadoString(gt, 3, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(gtFromateado, porcionAMostrar).trim();
        datosf[2][4] = gtFromateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_359_360_grasas_totales_g, gtFromateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "5";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "105";
        String gs = tablaTN.substring(inicio_grasas_saturadas, fin_grasas_saturadas);
        String gsFormateado = ImpBRHelper.getValorFormateadoString(gs, 3, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(gsFormateado, porcionAMostrar).trim();
        datosf[2][4] = gsFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_359_360_grasas_saturadas_g, gsFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "6";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "106";
        String gtrans = tablaTN.substring(inicio_grasas_trans, fin_grasas_trans);
        String gtransFormateado = ImpBRHelper.getValorFormateadoString(gtrans, 3, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(gtransFormateado, porcionAMostrar).trim();
        datosf[2][4] = gtransFormateado.trim();
        // An all-zero trans fat field shows "(**)" instead of a percentage.
        datosf[2][5] = !gtrans.equals("000")
                ? ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_359_360_grasas_trans_g, gtransFormateado).trim()
                : "(**)";

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "7";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "107";
        String fa = tablaTN.substring(inicio_fibra_alimentaria, fin_fibra_alimentaria);
        String faFormateado = ImpBRHelper.getValorFormateadoString(fa, 3, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(faFormateado, porcionAMostrar).trim();
        datosf[2][4] = faFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_359_360_fibra_alimentar_g, faFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "8";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "108";
        String s = tablaTN.substring(inicio_sodio, fin_sodio);
        String sFormateado = ImpBRHelper.getValorFormateadoString(s, 5, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(sFormateado, porcionAMostrar).trim();
        datosf[2][4] = sFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_359_360_sodio_mg, sFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        // Counts the raised warnings; getCodigoImagenNutricional() turns the count into the image
        // code.
        int cont = 0;

        // Total fats and sugars depend only on their file flag. Saturated fats and sodium are also
        // raised when banderaActivaOCalculada finds their per-100 value, derived from the portion,
        // past the 6 g or 600 mg threshold.
        if (ImpBRHelper.banderaActiva(tablaTN, inicio_bandera_exceso_grasas, fin_bandera_exceso_grasas)) {
            if (debug)
                System.out.println("Tiene imagen grasas- Tn nro:" + codTabla);
            codImagen += ImpBRHelper.valorPosicionImagenETFrontal(ET_FRONTAL_GRASAS);
            cont++;
        }
        if (ImpBRHelper.banderaActivaOCalculada(tablaTN, inicio_bandera_exceso_grasas_saturadas, fin_bandera_exceso_grasas_saturadas,
                gsFormateado, porcionAMostrar, referencia_alto_em_grasas_saturadas_g_100)) {
            if (debug)
                System.out.println("Tiene imagen grasas saturadas- Tn nro:" + codTabla);
            codImagen += ImpBRHelper.valorPosicionImagenETFrontal(ET_FRONTAL_GRASAS_SATURADAS);
            cont++;
        }
        if (ImpBRHelper.banderaActivaOCalculada(tablaTN, inicio_bandera_exceso_sodio, fin_bandera_exceso_sodio, sFormateado,
                porcionAMostrar, referencia_alto_em_sodio_mg_100)) {
            if (debug)
                System.out.println("Tiene imagen sodio- Tn nro:" + codTabla);
            codImagen += ImpBRHelper.valorPosicionImagenETFrontal(ET_FRONTAL_SODIO);
            cont++;
        }
        if (ImpBRHelper.banderaActiva(tablaTN, inicio_bandera_exceso_azucares, fin_bandera_exceso_azucares)) {
            if (debug)
                System.out.println("Tiene imagen azucares- Tn nro:" + codTabla);
            codImagen += ImpBRHelper.valorPosicionImagenETFrontal(ET_FRONTAL_AZUCARES);
            cont++;
        }

        // The kind is recorded only after all rows were written. An exception earlier leaves the
        // table out of tns, and PLUs pointing to it get the no-table label.
        tns.put(codTabla, TipoTabla.TABLA_359);

        // The image code depends only on how many warnings were raised. For example, any two
        // warnings give getCodigoImagenNutricional(2).
        String codImgTN = ImpBRHelper.getCodigoImagenNutricional(cont);
        imagenesNutricionales.put(codTabla, codImgTN);
    }

    /**
     * Returns the fixed text code for "N porção.", keyed by the parsed count, so "003" and "3"
     * share a code. Count 1 is pre-mapped to 430, whose wording agregarTextosFijos() writes. Other
     * counts take the next code from proximoCodTextoFijo.
     */
    private String altaTextoFijoCantidadPorEmpaque(String cantidadPorEmpaque) {
        String codTextoFijo = "430";
        int cantPorEmpaque = Integer.parseInt(cantidadPorEmpaque);
        cantidadPorEmpaque = cantidadPorEmpaque + " porção.";

        if (this.textosFijosCantidadPorEmpaque == null) {
            this.textosFijosCantidadPorEmpaque = new HashMap<Integer, String>();

            this.textosFijosCantidadPorEmpaque.put(1, "430");
        }

        if (this.textosFijosCantidadPorEmpaque.containsKey(cantPorEmpaque))
            codTextoFijo = textosFijosCantidadPorEmpaque.get(cantPorEmpaque);
        else {
            codTextoFijo = proximoCodTextoFijo.toString();
            this.textosFijosCantidadPorEmpaque.put(cantPorEmpaque, codTextoFijo);

            // The text is written under the new code before the counter moves. Because the counter
            // is shared with getTextoFijoPorcion(), portion texts and per-package texts get
            // distinct codes within one import.
            crearTextosFijos(codTextoFijo, cantidadPorEmpaque);

            proximoCodTextoFijo++;
        }

        return codTextoFijo;
    }

    /**
     * Looks up a fixed text by its exact description and doubles single quotes so the text stays
     * inside the SQL literal. altaTextoFijo() treats an empty result as "not found".
     */
    public String verificarExisteTextoFijo(String datos) {
        String query = "SELECT CODTEXTO FROM TEXTOSFIJOS  where DSCTEXTO = '" + datos.replace("'", "''") + "'";
        if (debug)
            System.out.println(query);
        return cx.obtenerString(query);
    }

    /**
     * Reuses a fixed text with the same wording, or writes a new one under the highest CODTEXTO
     * plus one. For example, with the counter at 450 and a new text stored as 512, the counter
     * moves to 513. A text found at 135 leaves the counter at 450.
     */
    private String altaTextoFijo(String cadena) {
        String codTextoFijo = verificarExisteTextoFijo(cadena);
        if ("".equals(codTextoFijo)) {
            codTextoFijo = String.valueOf(cx.obtenerUltimoNro("CODTEXTO", "TEXTOSFIJOS", debug) + 1);
            crearTextosFijos(codTextoFijo, cadena);
        }
        proximoCodTextoFijo = Math.max(proximoCodTextoFijo, Integer.parseInt(codTextoFijo) + 1);
        return codTextoFijo;
    }

    /**
     * Writes an RDC 429 table from a line split on pipes: block 0 holds the table code, block 1
     * the 429 nutrient fields, and block 2 optional 8-character additional nutrients. The row
     * numbers shift by two when lactose and galactose are printed. The header's row count is
     * computed up front to match the rows written afterwards.
     */
    public void addupdateTablaRDC429(String tablaTN) {

        int repeticiones = 0;
        String[] partes = tablaTN.split("\\|");
        String secuencia = "";
        // El tercer bloque trae los valores adicionales, 8 caracteres por valor
        if (partes.length >= 3) {
            secuencia = partes[2];
            // Example: a third block of 24 characters gives 3 additional nutrients. The integer
            // division drops a trailing partial slot.
            repeticiones = secuencia.length() / 8;
        }

        // El indicador de impresión de lactosa/galactosa está dentro del bloque RDC 429
        boolean flagLacatosaGalactosa = partes.length >= 2
                && partes[1].length() > inicio_rdc_429_imprime_lactosa_galactosa
                && !partes[1].subSequence(inicio_rdc_429_imprime_lactosa_galactosa, fin_rdc_429_imprime_lactosa_galactosa)
                        .equals("0");

        // Ten fixed rows, plus two for lactose and galactose, plus one per additional slot. For
        // example, with the flag on and 3 slots the header declares 15 rows.
        Integer totalFilas = 10;

        if (flagLacatosaGalactosa) {
            totalFilas += 2;
        }

        totalFilas += repeticiones;

        Integer nroT = Integer.parseInt(tablaTN.substring(inicio_cod_tn, fin_cod_tn));
        String codTabla = nroT.toString();

        // When the file asks for automatic calculation ("1"), the title code stays "0" and the
        // unit stays "g". Otherwise the title is the per-package text and the unit comes from
        // position 7.
        String cantidadPorEmpaque = "0";

        String unidad = "g";

        // An RDC 429 line without a pipe has no second block and throws here. cargarTabla()
        // catches the exception and skips the table.
        String secuencia429 = partes[1];

        String automatico = secuencia429.substring(inicio_rdc_429_calculo_auto, fin_rdc_429_calculo_auto);
        if (!automatico.equals("1")) {
            String porcionEMBMostrar = secuencia429.substring(inicio_rdc_429_cantidad_porciones_paquete,
                    fin_rdc_429_cantidad_porciones_paquete);
            Integer porcionEMBInteger = Integer.parseInt(porcionEMBMostrar);
            String porcionEMBFormat = porcionEMBInteger.toString();
            unidad = ImpBRHelper.getUnidadDeMedida(secuencia429.substring(inicio_rdc_429_unidad_porcion, fin_rdc_429_unidad_porcion));
            // Per-package counts are normalized first, so "003" is stored as the text "3 porção.".
            cantidadPorEmpaque = altaTextoFijoCantidadPorEmpaque(porcionEMBFormat);

        }

        String porcionMostrar = secuencia429.substring(inicio_rdc_429_cantidad_porciones, fin_rdc_429_cantidad_porciones);
        Integer porcionInteger = Integer.parseInt(porcionMostrar);

        String porcionFormat = porcionInteger.toString();

        if (!automatico.equals("1"))

            unidad = ImpBRHelper
                    .getUnidadDeMedida(secuencia429.substring(inicio_rdc_429_unidad_porcion, fin_rdc_429_unidad_porcion));

        Integer parteEntera = Integer
                .parseInt(secuencia429.substring(inicio_rdc_429_parte_entera_medida_casera, fin_rdc_429_parte_entera_medida_casera));

        String parteDecimal = ImpBRHelper
                .getTamañoDeMedida(secuencia429.substring(inicio_rdc_429_parte_decimal_medida_casera, fin_rdc_429_parte_decimal_medida_casera));

        String parteCasera = ImpBRHelper
                .getMedidaCasera(secuencia429.substring(inicio_rdc_429_medida_casera_de_usada, fin_rdc_429_medida_casera_de_usada));

        String codTextoFijoPorcionEMB = getTextoFijoPorcion(porcionFormat, porcionFormat + unidad);

        String porPorcion = porcionFormat + unidad + " " + (parteEntera == 0 ? "" : parteEntera) + parteDecimal + " " + parteCasera;

        if (debug)
            System.out.println(porPorcion);

        String cantidadPorPorcion = altaTextoFijo(porPorcion);

        String[][] clavetn = new String[][] { { "codTabla", null }, { "INT", null }, { "", null }, { codTabla, null },
                new String[2] };

        int codMaxTxt = ImpBRHelper.getCodigoMaxTxtLibre();
        // The title is the per-package text, the subtitle is the per-portion text, and the footer
        // is the reserved free text two below the maximum. cantFilas holds the totalFilas computed
        // above.
        String[][] datostn = new String[][] { { "codTabla", "dscTabla", "codTxtTitulo", "codTxtSubTitulo", "codTxtPie", "codTxtCol1",
                "codTxtCol2", "codTxtCol3", "cantFilas", "tpoTabla", "codTxtCol4", null },
                { "INT", "STRING", "INT", "INT", "INT", "INT", "INT", "INT", "INT", "INT", "INT", null },
                { codTabla, "TN " + codTabla, cantidadPorEmpaque, cantidadPorPorcion, String.valueOf(codMaxTxt - 2), "0", "201",
                        codTextoFijoPorcionEMB, totalFilas.toString(), "0", "139", null },
                new String[6] };

        List<Integer> indexFields = Arrays.asList(0, 1, 3, 4, 6);
        novHandler.handleUpsertWithNovedadTN(indexFields, clavetn, datostn, codTabla);

        String cod[] = new String[3];

        String[][] clavef = new String[][] { { "codTabla", "fila", null }, { "INT", "INT", null }, { "AND", "", null },
                { codTabla, "1", null }, new String[3] };

        String[][] datosf = new String[][] { { "codTabla", "fila", "codTxtColumna1", "columna2", "columna3", "columna4", null },
                { "INT", "INT", "INT", "STRING", "STRING", "STRING", null }, { codTabla, "1", "200", "100.0" + unidad,
                        porcionFormat + unidad, "", null },
                new String[6] };

        // RDC 429 rows pass only positions 3 and 4 to the handler, while RDC 359 rows pass six
        // positions.
        List<Integer> filasIndexFields = Arrays.asList(3, 4);

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";

        clavef[3][1] = "1";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "101";
        String ve = secuencia429.substring(inicio_rdc_429_valor_energetico, fin_rdc_429_valor_energetico);
        String veFormateado = ImpBRHelper.getValorFormateadoString(ve, 0, 0);

        datosf[2][3] = ImpBRHelper.getValorPorcion100(veFormateado, porcionMostrar).trim();
        datosf[2][4] = veFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_valor_enegetico_kj,
                ImpBRHelper.getValorFormateadoKJString(veFormateado).replace(",", ".")).trim();
        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "2";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "102";
        String car = secuencia429.substring(inicio_rdc_429_carbohidratos, fin_rdc_429_carbohidratos);
        String carFormateado = ImpBRHelper.getValorFormateadoString(car, 4, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(carFormateado, porcionMostrar).trim();
        datosf[2][4] = carFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_carbohidratos_g, carFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "3";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "141";
        String at = secuencia429.substring(inicio_rdc_429_azucares_totales, fin_rdc_429_azucares_totales);
        String atFormateado = ImpBRHelper.getValorFormateadoString(at, 3, 1);
        // When the trimmed block is longer than 71 characters, the 5-digit extended value at
        // positions 66 to 70 replaces the 3-digit total sugars.
        if (secuencia429.trim().length() > fin_rdc_429_azucares_totales_extendidos) {
            at = secuencia429.substring(inicio_rdc_429_azucares_totales_extendidos, fin_rdc_429_azucares_totales_extendidos);
            atFormateado = ImpBRHelper.getValorFormateadoString(at, 3, 1);
        }

        datosf[2][3] = ImpBRHelper.getValorPorcion100(atFormateado, porcionMostrar).trim();
        datosf[2][4] = atFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_azucares_totales_g, atFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        clavef[3][1] = "4";
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "140";
        String aza = secuencia429.substring(inicio_rdc_429_azucares_agregados, fin_rdc_429_azucares_agregados);
        String azaFormateado = ImpBRHelper.getValorFormateadoString(aza, 3, 1);
        // Added sugars switch to the extended value at positions 61 to 65 once the trimmed block
        // reaches 66 characters. The value chosen here also feeds the added-sugar warning below.
        if (fin_rdc_429_azucares_agregados_extendidos <= secuencia429.trim().length()) {
            aza = secuencia429.substring(inicio_rdc_429_azucares_agregados_extendidos, fin_rdc_429_azucares_agregados_extendidos);
            azaFormateado = ImpBRHelper.getValorFormateadoString(aza, 3, 1);
        }

        datosf[2][3] = ImpBRHelper.getValorPorcion100(azaFormateado, porcionMostrar).trim();
        datosf[2][4] = azaFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_azucares_agregados_g, azaFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        // fila holds the last fixed row written: 4 here, or 6 after lactose and galactose.
        // Proteins therefore land on row 5 or 7, and sodium on row 10 or 12.
        int fila = 4;
        if (flagLacatosaGalactosa) {
            clavef[3][1] = "5";
            datosf[2][1] = clavef[3][1];
            datosf[2][2] = "400";
            String l = secuencia429.substring(inicio_rdc_429_lactosa, fin_rdc_429_lactosa);
            String lFormateada = ImpBRHelper.getValorFormateadoString(l, 5, 1);
            datosf[2][3] = ImpBRHelper.getValorPorcion100(lFormateada, porcionMostrar).trim();
            datosf[2][4] = lFormateada.trim();
            datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_lactosa, lFormateada).trim();

            cod[0] = codTabla;
            cod[1] = clavef[3][1];
            cod[2] = "0";
            novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

            clavef[3][1] = "6";
            datosf[2][1] = clavef[3][1];
            datosf[2][2] = "401";
            String gl = secuencia429.substring(inicio_rdc_429_galactosa, fin_rdc_429_galactosa);
            String glFormateado = ImpBRHelper.getValorFormateadoString(gl, 5, 1);

            datosf[2][3] = ImpBRHelper.getValorPorcion100(glFormateado, porcionMostrar).trim();
            datosf[2][4] = glFormateado.trim();
            datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_galactosa, glFormateado).trim();

            cod[0] = codTabla;
            cod[1] = clavef[3][1];
            cod[2] = "0";
            novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);
            fila = 6;
        }
        fila += 1;
        clavef[3][1] = Integer.toString(fila);
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "103";
        String p = secuencia429.substring(inicio_rdc_429_proteinas, fin_rdc_429_proteinas);
        String pformateado = ImpBRHelper.getValorFormateadoString(p, 3, 1);
        // The extended proteins at positions 76 to 80 are used when the untrimmed block has at
        // least 81 characters.
        if (fin_rdc_429_proteinas_extendido <= secuencia429.length()) {
            p = secuencia429.substring(inicio_rdc_429_proteinas_extendido, fin_rdc_429_proteinas_extendido);
            pformateado = ImpBRHelper.getValorFormateadoString(p, 3, 1);
        }

        datosf[2][3] = ImpBRHelper.getValorPorcion100(pformateado, porcionMostrar).trim();
        datosf[2][4] = pformateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_proteinas_g, pformateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        fila += 1;
        clavef[3][1] = String.valueOf(fila);
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "104";
        String gt = secuencia429.substring(inicio_rdc_429_grasas_totales, fin_rdc_429_grasas_totales);
        String gtFormateado = ImpBRHelper.getValorFormateadoString(gt, 3, 1);

        // The extended total fats at positions 71 to 75 are used when the untrimmed block has at
        // least 76 characters.
        if (fin_rdc_429_grasas_totales_extendidos <= secuencia429.length()) {
            gt = secuencia429.substring(inicio_rdc_429_grasas_totales_extendidos, fin_rdc_429_grasas_totales_extendidos);
            gtFormateado = ImpBRHelper.getValorFormateadoString(gt, 3, 1);
        }

        datosf[2][3] = ImpBRHelper.getValorPorcion100(gtFormateado, porcionMostrar).trim();
        datosf[2][4] = gtFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_grasas_totales_g, gtFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        fila += 1;
        clavef[3][1] = String.valueOf(fila);
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "105";
        String gs = secuencia429.substring(inicio_rdc_429_grasas_saturadas, fin_rdc_429_grasas_saturadas);
        String gsFormateado = ImpBRHelper.getValorFormateadoString(gs, 3, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(gsFormateado, porcionMostrar).trim();
        datosf[2][4] = gsFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_grasas_saturadas_g, gsFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        fila += 1;
        clavef[3][1] = String.valueOf(fila);
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "106";
        String gtrans = secuencia429.substring(inicio_rdc_429_grasas_trans, fin_rdc_429_grasas_trans);
        String gtransFormateado = ImpBRHelper.getValorFormateadoString(gtrans, 3, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(gtransFormateado, porcionMostrar).trim();
        datosf[2][4] = gtransFormateado.trim();
        // An all-zero trans fat field leaves the %VD column empty, where RDC 359 tables show
        // "(**)".
        datosf[2][5] = !gtrans.equals("000")
                ? ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_grasas_trans_g, gtransFormateado).trim()
                : "";

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        fila += 1;
        clavef[3][1] = String.valueOf(fila);
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "107";
        String fa = secuencia429.substring(inicio_rdc_429_fibra_alimentaria, fin_rdc_429_fibra_alimentaria);
        String faFormateado = ImpBRHelper.getValorFormateadoString(fa, 3, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(faFormateado, porcionMostrar).trim();
        datosf[2][4] = faFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_fibra_alimentar_g, faFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        fila += 1;
        clavef[3][1] = String.valueOf(fila);
        datosf[2][1] = clavef[3][1];
        datosf[2][2] = "108";
        String s = secuencia429.substring(inicio_rdc_429_sodio, fin_rdc_429_sodio);
        String sFormateado = ImpBRHelper.getValorFormateadoString(s, 5, 1);
        datosf[2][3] = ImpBRHelper.getValorPorcion100(sFormateado, porcionMostrar).trim();
        datosf[2][4] = sFormateado.trim();
        datosf[2][5] = ImpBRHelper.getPorcentajeValorDiario(referencia_diaria_429_sodio_mg, sFormateado).trim();

        cod[0] = codTabla;
        cod[1] = clavef[3][1];
        cod[2] = "0";
        novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);

        // Additional nutrients are numbered after the fixed rows, starting at 11, or at 13 with
        // lactose and galactose.
        Integer contador = 10;

        if (flagLacatosaGalactosa) {
            contador = 12;
        }

        for (int i = 0; i < repeticiones; i++) {
            // The number advances before the empty-code check, so a skipped slot still uses up its
            // row number.
            contador += 1;
            // Example: the slot "00400120" has code "004" and value "00120". Code 4 selects text
            // 121 with a reference of 1000 for its %VD.
            String subcadena = secuencia.substring(i * 8, (i + 1) * 8);
            String codAdicional = subcadena.substring(inicio_rdc_429_adicional_cod_campo, fin_rdc_429_adicional_cod_campo).trim();
            if (codAdicional == null || "".equals(codAdicional))
                continue;

            String codigo = "";
            String valor = "";
            String porcentaje = "";
            double vReferencia = 0d;
            // The formatted value feeds the per-portion column, the per-100 column and the %VD.
            valor = ImpBRHelper.getValorFormateadoString(subcadena.substring(inicio_rdc_429_adicional_valor, fin_rdc_429_adicional_valor), 5, 1);

            unidad = "g";

            // The code selects the fixed text shown in the first column and the daily reference
            // for the %VD. A code outside 0 to 41 leaves both the text code and the %VD empty, but
            // the row is still written. A non-numeric code throws, and cargarTabla() skips the
            // rest of the table after the rows already written.
            switch (Integer.parseInt(codAdicional)) {
            case 0:
                codigo = "402";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                vReferencia = 0d;
                unidad = "";
                break;
            case 1:
                codigo = "403";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                vReferencia = 0d;
                unidad = "";
                break;
            case 2:
                codigo = "404";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                unidad = "";
                break;
            case 3:
                codigo = "405";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                unidad = "";
                vReferencia = 0d;
                break;
            case 4:
                codigo = "121";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(1000d, valor);
                vReferencia = 1000d;
                unidad = "mg";
                break;
            case 5:
                codigo = "406";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(2300d, valor);
                vReferencia = 2300d;
                unidad = "mg";
                break;
            case 6:
                codigo = "407";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(900d, valor);
                vReferencia = 900d;
                unidad = "ug";
                break;
            case 7:
                codigo = "408";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(300d, valor);
                vReferencia = 300d;
                unidad = "mg";
                break;
            case 8:
                codigo = "134";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(550d, valor);
                vReferencia = 550d;
                unidad = "mg";
                break;
            case 9:
                codigo = "132";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                vReferencia = 0d;
                unidad = "ug";
                break;
            case 10:
                codigo = "409";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                unidad = "";
                break;
            case 11:
                codigo = "410";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                vReferencia = 0d;
                unidad = "";
                break;
            case 12:
                codigo = "122";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(14d, valor);
                vReferencia = 14d;
                unidad = "mg";
                break;
            case 13:
                codigo = "128";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(4d, valor);
                vReferencia = 4d;
                unidad = "mg";
                break;
            case 14:
                codigo = "127";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(700d, valor);
                vReferencia = 700d;
                unidad = "mg";
                break;
            case 15:
                codigo = "411";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(20d, valor);
                vReferencia = 20d;
                break;
            case 16:
                codigo = "412";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(20d, valor);
                vReferencia = 20d;
                break;
            case 17:
                codigo = "125";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(150d, valor);
                vReferencia = 150d;
                unidad = "ug";
                break;
            case 18:
                codigo = "123";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(420d, valor);
                unidad = "mg";
                break;
            case 19:
                codigo = "413";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(3d, valor);
                vReferencia = 3d;
                unidad = "mg";
                break;
            case 20:
                codigo = "414";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(45d, valor);
                vReferencia = 45d;
                unidad = "ug";
                break;
            case 21:
                codigo = "415";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                vReferencia = 0d;
                unidad = "";
                break;
            case 22:
                codigo = "416";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(4000d, valor);
                vReferencia = 4000d;
                unidad = "mg";
                break;
            case 23:
                codigo = "417";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(18d, valor);
                vReferencia = 18d;
                break;
            case 24:
                codigo = "418";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                vReferencia = 0d;
                unidad = "";
                break;
            case 25:
                codigo = "419";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(3500d, valor);
                vReferencia = 3500d;
                unidad = "mg";
                break;
            case 26:
                codigo = "420";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(60d, valor);
                vReferencia = 60d;
                unidad = "ug";
                break;
            case 27:
                codigo = "421";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(0d, valor);
                vReferencia = 0d;
                unidad = "";
                break;
            case 28:
                codigo = "129";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(800d, valor);
                vReferencia = 800d;
                unidad = "ug";
                break;
            case 29:
                codigo = "422";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(1.2, valor);
                vReferencia = 1.2;
                unidad = "mg";
                break;
            case 30:
                codigo = "423";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(2.4, valor);
                vReferencia = 2.4d;
                unidad = "ug";
                break;
            case 31:
                codigo = "424";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(1.2, valor);
                vReferencia = 1.2d;
                unidad = "mg";
                break;
            case 32:
                codigo = "425";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(15d, valor);
                vReferencia = 15d;
                unidad = "mg";
                break;
            case 33:
                codigo = "426";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(5d, valor);
                vReferencia = 5d;
                unidad = "mg";
                break;
            case 34:
                codigo = "427";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(1.3d, valor);
                vReferencia = 1.3d;
                unidad = "mg";
                break;
            case 35:
                codigo = "428";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(30d, valor);
                vReferencia = 30d;
                unidad = "ug";
                break;
            case 36:
                codigo = "429";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(400d, valor);
                vReferencia = 400d;
                unidad = "mg";
                break;
            case 37:
                codigo = "111";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(100d, valor);
                vReferencia = 100d;
                unidad = "mg";
                break;
            case 38:
                codigo = "110";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(15d, valor);
                vReferencia = 15d;
                unidad = "ug";
                break;
            case 39:
                codigo = "112";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(15d, valor);
                vReferencia = 15d;
                unidad = "mg";
                break;
            case 40:
                codigo = "126";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(120d, valor);
                vReferencia = 120d;
                unidad = "ug";
                break;
            case 41:
                codigo = "124";
                porcentaje = ImpBRHelper.getPorcentajeValorDiario(11d, valor);
                vReferencia = 11d;
                unidad = "mg";
                break;
            }

            clavef[3][1] = contador.toString();
            datosf[2][1] = clavef[3][1];
            datosf[2][2] = codigo;
            datosf[2][3] = ImpBRHelper.getValorPorcion100(valor, porcionMostrar).trim();
            datosf[2][4] = valor.trim();
            datosf[2][5] = porcentaje;

            cod[0] = codTabla;
            cod[1] = clavef[3][1];
            cod[2] = "0";
            novHandler.handleUpsertWithNovedadFilas(filasIndexFields, clavef, datosf, cod);
        }

        int cont = 0;

        // RDC 429 tables check three warnings: saturated fats, sodium and added sugars. Each is
        // raised by its flag in the 429 block or by its per-100 value against its threshold.
        if (ImpBRHelper.banderaActivaOCalculada(secuencia429, inicio_rdc_429_bandera_rico_grasa_saturada,
                fin_rdc_429_bandera_rico_grasa_saturada, gsFormateado, porcionMostrar, referencia_alto_em_grasas_saturadas_g_100)) {
            if (debug)
                System.out.println("Tiene imagen grasas saturadas- Tn nro:" + codTabla);
            codImagen += ImpBRHelper.valorPosicionImagenETFrontal(ET_FRONTAL_GRASAS_SATURADAS);
            cont++;
        }
        if (ImpBRHelper.banderaActivaOCalculada(secuencia429, inicio_rdc_429_bandera_rico_sodio, fin_rdc_429_bandera_rico_sodio, sFormateado,
                porcionMostrar, referencia_alto_em_sodio_mg_100)) {
            if (debug)
                System.out.println("Tiene imagen sodio- Tn nro:" + codTabla);
            codImagen += ImpBRHelper.valorPosicionImagenETFrontal(ET_FRONTAL_SODIO);
            cont++;
        }
        if (ImpBRHelper.banderaActivaOCalculada(secuencia429, inicio_rdc_429_bandera_azucar_agregado, fin_rdc_429_bandera_azucar_agregado,
                azaFormateado, porcionMostrar, referencia_alto_em_azucares_agregados_g_100)) {
            if (debug)
                System.out.println("Tiene imagen Azúcaresagregado RDC 429- Tn nro:" + codTabla);
            codImagen += ImpBRHelper.valorPosicionImagenETFrontal(ET_FRONTAL_AZUCARES);
            cont++;
        }

        // As in the RDC 359 builder, the kind and image are recorded only after every row was
        // written without an exception.
        tns.put(codTabla, TipoTabla.TABLA_429);
        String codImgTN = ImpBRHelper.getCodigoImagenNutricional(cont);
        imagenesNutricionales.put(codTabla, codImgTN);
    }


    /**
     * Writes the fixed texts that the table builders refer to by number: 430 for one portion per
     * package, 200 as an empty text, 201 as "100g", and 400 to 429 for lactose, galactose and the
     * additional nutrients. run() calls it before cargarTabla().
     */
    public void agregarTextosFijos() {
        String[][] clave = new String[][] { { "codTexto", null }, { "INT", null }, { "", null }, { "", null }, new String[2] };
        String[][] datos = new String[][] { { "codTexto", "dscTexto", null }, { "INT", "STRING", null }, { "", "", null },
                new String[3] };

        clave[3][0] = "430";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Porções por embalagem: 1 porção.";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "200";
        datos[2][0] = clave[3][0];
        datos[2][1] = "";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "201";
        datos[2][0] = clave[3][0];
        datos[2][1] = "100g";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "400";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Lactose";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "401";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Galactose";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "402";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ácido Linoleico";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "403";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ácido Linolenico";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "404";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ácido Oleico";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "405";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ácido Araquidônico";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "406";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Cloreto";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "407";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Cobre";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "408";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Colesterol";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "409";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ácido Docosaexaenóico";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "410";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ácido Eicosapentaenoico";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "411";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Gorduras Monoinsaturadas";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "412";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Gorduras Poliinsaturadas";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "413";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Manganês";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "414";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Molibdênio";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "415";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Nucleotídeos";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "416";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ômega 3";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "417";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ômega 6";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "418";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Ômega 9";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "419";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Potássio";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "420";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Selênio";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "421";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Taurina";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "422";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Vitamina B1";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "423";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Vitamina B12";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "424";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Vitamina B2";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "425";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Vitamina B3";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "426";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Vitamina B5";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "427";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Vitamina B6";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "428";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Vitamina B7";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);

        clave[3][0] = "429";
        datos[2][0] = clave[3][0];
        datos[2][1] = "Vitamina B9";
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);
    }


    /**
     * Returns one fixed-text code per portion number and writes the text the first time that
     * number appears. The first call creates the map and registers its text there, so the lookup
     * right after finds it. For example, portions "030" and then "30" both resolve to the code
     * drawn on the first call.
     */
    public String getTextoFijoPorcion(String porcion, String textoFijoPorcion) {
        String codTextoFijo = "0";
        Double id = Double.parseDouble(porcion);
        if (textosFijosPorcion == null) {
            textosFijosPorcion = new HashMap<Double, String>();

            codTextoFijo = proximoCodTextoFijo.toString();
            crearTextosFijos(codTextoFijo, textoFijoPorcion);

            textosFijosPorcion.put(id, codTextoFijo);

            proximoCodTextoFijo++;
        }

        if (textosFijosPorcion.containsKey(id))
            codTextoFijo = textosFijosPorcion.get(id);
        else {
            codTextoFijo = proximoCodTextoFijo.toString();

            crearTextosFijos(codTextoFijo, textoFijoPorcion);

            textosFijosPorcion.put(id, codTextoFijo);

            proximoCodTextoFijo++;
        }

        return codTextoFijo;
    }

    /**
     * Upserts one fixed text under a code the caller chose; it does not check whether the code is
     * already used.
     */
    public void crearTextosFijos(String codigo, String valor) {
        String[][] clave = new String[][] { { "codTexto", null }, { "INT", null }, { "", null }, { "", null }, new String[2] };
        String[][] datos = new String[][] { { "codTexto", "dscTexto", null }, { "INT", "STRING", null }, { "", "", null },
                new String[3] };

        clave[3][0] = codigo;
        datos[2][0] = clave[3][0];
        datos[2][1] = valor;
        novHandler.handleUpsertWithNovedadSimpleTextoFijo(clave, datos);
    }

    public String addupdateRecete(String[] renglones, String nroCodText) {
        // Example: the lines {"Sal", null, "Agua"} give the key "Sal|Agua|", so the same lines in
        // other positions produce the same key.
        StringBuilder contenidoKey = new StringBuilder();
        for (int j = 0; j < renglones.length; j++) {
            if (renglones[j] != null && renglones[j].length() > 0) {
                contenidoKey.append(renglones[j]).append("|");
            }
        }
        String claveContenido = contenidoKey.toString();

        // Textos idénticos reutilizan el mismo texto libre
        if (cacheTextosLibres != null && cacheTextosLibres.containsKey(claveContenido)) {
            // A cache hit writes nothing and is counted as an optimized recipe.
            cantRecOptimizadas1++;
            return cacheTextosLibres.get(claveContenido);
        }

        String codTxtLibre = nroCodText;

        // A PLU that already has a code keeps it and its lines are overwritten, unless another text
        // of this import already took that code. Only then, or for "", "0" or null, a new code is
        // taken from the counter.
        if (nroCodText == null || nroCodText.equals("") || nroCodText.equals("0")
                || (cacheTextosLibres != null && cacheTextosLibres.containsValue(nroCodText))) {
            if (proximoCodTxtLibre < 0) {
                inicializarContadorTextosLibres();
            }
            // Post-increment: this text takes the current value, and the next call gets the
            // following code.
            codTxtLibre = String.valueOf(proximoCodTxtLibre++);
        }

        for (int j = 0; j < renglones.length; j++) {
            if (renglones[j] != null && renglones[j].length() > 0) {
                String[] camposRec = { codTxtLibre, String.valueOf(j + 1), renglones[j] };
                novHandler.handleUpsertWithNovedadTextoLibre(camposRec, codTxtLibre, (j + 1));
            }
        }

        // The key is stored after the lines are written, so a later PLU with the same lines reuses
        // this code.
        if (cacheTextosLibres != null) {
            cacheTextosLibres.put(claveContenido, codTxtLibre);
        }

        // Counted only when lines were written, never on a cache hit.
        cantRecetas1++;
        return codTxtLibre;
    }

    /**
     * Loads every PLU number with its free-text code. A null result or a null first row leaves an
     * empty map, and rows with a null number or code are skipped.
     */
    private void inicializarCacheCodRecetaPorPlu() {
        cacheCodRecetaPorPlu = new HashMap<>();
        Object[][] plus = cx.obtenerFilasQuery("SELECT nroPLU, codReceta FROM PLUs", false);
        if (plus == null || plus[0] == null) {
            return;
        }

        for (int i = 0; i < plus.length; i++) {
            Object[] fila = plus[i];
            if (fila == null || fila[0] == null || fila[1] == null) {
                continue;
            }
            cacheCodRecetaPorPlu.put(String.valueOf(fila[0]), String.valueOf(fila[1]));
        }
    }

    /**
     * Example: if getCodigoMaxTxtLibre() returns 1000, only codes below 998 are considered. If the
     * highest of them is 120, the counter starts at 121. The upper limit comes from the entity
     * definition in ModeloEntidades[5][4].
     */
    private void inicializarContadorTextosLibres() {
        int codMaxReservado = ImpBRHelper.getCodigoMaxTxtLibre() - 2;
        proximoCodTxtLibre = cx.obtenerUltimoNro("codTxtLibre", "TextosLibres",
                " WHERE codTxtLibre < " + codMaxReservado, debug) + 1;
        maxCodTxtLibrePermitido = Integer.valueOf(ModeloDeDatos.ModeloEntidades[5][4].trim());
    }

    /**
     * Returns the PLU's stored free-text code, first from the per-run cache and otherwise from
     * PLUs. A non-numeric PLU number returns "" without a query, and the number is trimmed before
     * it goes into the SQL.
     */
    public String verificarReceta(String nroPlu) {
        if (cacheCodRecetaPorPlu != null && cacheCodRecetaPorPlu.containsKey(nroPlu)) {
            return cacheCodRecetaPorPlu.get(nroPlu);
        }

        if (!esNumerico(nroPlu)) {
            return "";
        }

        String query = "SELECT  codReceta FROM PLUs  where nroPLU = " + nroPlu.trim();
        if (debug)
            System.out.println(query);

        return cx.obtenerString(query);
    }

    /**
     * Returns the nutrition table code stored for the PLU number in datos[0], or "" without a
     * query when that value is not numeric.
     */
    public String verificarTabla(String[] datos) {
        if (!esNumerico(datos[0])) {
            return "";
        }

        String query = "SELECT  codNutricional FROM PLUs  where nroPLU = " + datos[0].trim();
        if (debug)
            System.out.println(query);

        return cx.obtenerString(query);
    }

    /**
     * Per-instance totals for PLUs written, free texts written, new sections and free texts reused
     * from the cache; run() copies them into its statistics. cantidadRenglones holds the non-empty
     * line count of the current PLU's free text and drives the label choice.
     */
    int cantPLUs1 = 0, cantRecetas1 = 0, cantDeptos1 = 0, cantRecOptimizadas1 = 0, cantidadRenglones = 0;

    /**
     * Returns the map of one complement file, or null when the file is missing, the type is
     * unknown or reading fails. Each failure overwrites errorCargaArchivo, so only the last
     * message is kept.
     */
    private Map<Integer, String> cargarArchivoComplemento(String archivo, Integer tipo) {
        Map<Integer, String> datos = null;
        if (ImpBRHelper.fileExist(archivo)) {
            try {
                switch (tipo) {
                case ARCH_TARA:
                    datos = parseTaraFile(archivo);
                    break;
                case ARCH_PROVEEDORES:
                    datos = processFileProveedores(archivo);
                    break;
                case ARCH_RECETAS:
                    datos = processFileReceta(archivo);
                    break;
                default:
                    errorCargaArchivo = "Tipo de archivo no válido: " + tipo;
                    break;
                }
            } catch (IOException e) {
                errorCargaArchivo = "Error al procesar el archivo: " + archivo + " </br>";
                e.printStackTrace();
            }
        } else {
            errorCargaArchivo = "No existe archivo para campos extras uno. </br>";
        }
        return datos;
    }

    /**
     * Loads a CAMPEXT or CONSERVA file. A missing file returns null without a message, and a read
     * error returns null and keeps the message.
     */
    private Map<Integer, String> cargarArchivoTextoOpcional(String archivo) {
        if (!ImpBRHelper.fileExist(archivo)) {
            return null;
        }

        try {
            return processFileCamposExtrasAndProveedores(archivo);
        } catch (IOException e) {
            errorCargaArchivo = "Error al procesar el archivo: " + archivo + " </br>";
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the text mapped to a numeric code. It returns "" for a missing map, a non-numeric or
     * zero code, or a blank text. For example, "0012" looks up 12, while "0000" and "12A" give "".
     */
    private static String obtenerTextoAsociado(Map<Integer, String> textos, String codigo) {
        if (textos == null || !esNumerico(codigo)) {
            return "";
        }

        int nroCodigo = Integer.parseInt(codigo.trim());
        if (nroCodigo == 0) {
            return "";
        }

        String texto = textos.get(nroCodigo);
        if (texto == null || texto.trim().length() == 0) {
            return "";
        }

        return texto;
    }

    private static void appendTextoAsociado(StringBuilder destino, Map<Integer, String> textos, String codigo) {
        appendTextoSiNoExiste(destino, obtenerTextoAsociado(textos, codigo));
    }

    /**
     * Example: with the destination "Sal\nAgua", the text "agua" normalizes to "AGUA", which "SAL
     * AGUA" already contains, so nothing is appended. New texts go on a new line after existing
     * content.
     */
    private static void appendTextoSiNoExiste(StringBuilder destino, String texto) {
        if (texto == null || texto.trim().length() == 0) {
            return;
        }

        String textoNormalizado = normalizarTextoComparacion(texto);
        String destinoNormalizado = normalizarTextoComparacion(destino.toString());
        if (destinoNormalizado.indexOf(textoNormalizado) >= 0) {
            return;
        }

        if (destino.length() > 0) {
            destino.append("\n");
        }
        destino.append(texto);
    }

    private static boolean esTextoAlergeno(String texto) {
        if (texto == null) {
            return false;
        }

        String textoNormalizado = normalizarTextoComparacion(texto);
        if (textoNormalizado.indexOf("ALERG") >= 0) {
            return true;
        }

        return false;
    }

    /**
     * Trims, turns line breaks into spaces, collapses runs of whitespace and upper-cases the text,
     * so the duplicate check ignores wrapping and case. toUpperCase uses the default locale.
     */
    private static String normalizarTextoComparacion(String texto) {
        if (texto == null) {
            return "";
        }

        return texto.trim().replace('\r', ' ').replace('\n', ' ').replaceAll("\\s+", " ").toUpperCase();
    }

    private static String[] armarRenglonesExtendidos(String textoGeneral, String textoAlergenos, int caracteresPorRenglon) {
        String[] generales = textoGeneral.length() == 0
                ? new String[0]
                : UtlGeneral.descomponerStringEnRenglonesPorCaracteresTieneNL(textoGeneral, caracteresPorRenglon, MAX_RENGLONES_INFO_GENERAL);

        String[] alergenos = textoAlergenos.length() == 0
                ? new String[0]
                : UtlGeneral.descomponerStringEnRenglonesPorCaracteresTieneNL(textoAlergenos, caracteresPorRenglon, MAX_RENGLONES_ALERGENOS);

        // Unfilled slots stay null; addupdateRecete() skips them but keeps their numbering.
        String[] resultado = new String[TextosLibres.MAX_RENGLONES_TXT_LIBRES];

        for (int i = 0; i < generales.length && i < MAX_RENGLONES_INFO_GENERAL; i++) {
            resultado[i] = generales[i];
        }

        // Los alérgenos ocupan los renglones que siguen a la información general
        for (int i = 0; i < alergenos.length && i < MAX_RENGLONES_ALERGENOS; i++) {
            resultado[MAX_RENGLONES_INFO_GENERAL + i] = alergenos[i];
        }

        return resultado;
    }

    /**
     * Writes the footer free texts through ImpBRHelper and records the highest free-text code. The
     * table headers point at codes just below that value.
     */
    public void addTextoLibrePieDePagina() {
        ImpBRHelper.agregarTextosLibresBR(cx, debug);
        this.codTxtPie = String.valueOf(ImpBRHelper.getCodigoMaxTxtLibre());
    }


    /**
     * Runs the whole import on the worker thread: optional delete, footer texts, fixed texts,
     * complement maps, nutrition tables, then one PLU per item line with a progress bar. It
     * finishes with deletion change records and either the callback or a statistics dialog.
     * Without ITENSMGV.TXT it only writes the footer texts and shows a message.
     */
    public void run() {
        LogiTegra.LOG("Se estan importado los archivos.");

        // Totals shown in the statistics dialog. They are filled from the instance counters only
        // when ITENSMGV.TXT exists.
        int cantPLUs = 0;
        int cantRecetas = 0;
        int cantDeptos = 0;
        int cantRecOptimizadas = 0;
        int cantidadDeLineas = 0;

        if (ModeloDeDatos.impBR_avanzado_borrar && ComArchivo.existeArchivo(ModeloDeDatos.impBR_avanzado_ppal_path + ARCHIVO_PLU))
            borrarDatos();

        // The footer free texts are written on every run, even without an item file.
        addTextoLibrePieDePagina();

        Map<Integer, String> tara = null;
        Map<Integer, String> proveedores = null;
        Map<Integer, String> recetas = null;
        Map<Integer, String> camposExtraUno = null;
        Map<Integer, String> camposExtraDos = null;
        Map<Integer, String> conservas = null;

        boolean archivoPLULeido = false;
        if (ComArchivo.existeArchivo(ModeloDeDatos.impBR_avanzado_ppal_path + ARCHIVO_PLU)) {
            // The fixed texts go in before any table refers to them.
            agregarTextosFijos();

            // Prices in the file are in hundredths, so "012345" becomes 123.45.
            int divisor = 100;
            // The line count minus one sets the progress step. Each written PLU adds 100 /
            // cantLineas percent to the bar.
            int cantLineas = ComArchivo.contarLineasArchivo(ModeloDeDatos.impBR_avanzado_ppal_path + ARCHIVO_PLU, 1, 0) - 1;
            String[][] txtImp = { {
                    "Leyendo archivos complementarios y principales ... este proceso puede llevar unos minutos",
                    "Reading complement and main files... please wait",
                    "Lendo arquivos complementarios e principales. .... Este procedimento pode demorar alguns minutos" },
                    { "Importando fila ", "Importing row ", "Importando linha" } };

            GuiBarraProceso barraImportacion = new GuiBarraProceso(Ventana.frame, Idiomas.IDIOMA);
            Thread threadBarraProceso = new Thread(barraImportacion);
            threadBarraProceso.setPriority(Thread.MAX_PRIORITY);
            threadBarraProceso.start();
            double porcentajeAvance = 0, porcentaje = 0;

            porcentajeAvance = 100.0 / cantLineas;

            barraImportacion.valorizaBarra((int) porcentaje, txtImp[0][Idiomas.IDIOMA]);

            // Each complement map stays null when its option is off, its file is missing or
            // reading fails, and later steps treat null as "no data".
            if (ModeloDeDatos.impBR_avanzado_tara)
                tara = cargarArchivoComplemento(ModeloDeDatos.impBR_avanzado_complemento_path + ARCHIVO_TARA, ARCH_TARA);
            if (ModeloDeDatos.impBR_avanzado_proveedor)
                proveedores = cargarArchivoComplemento(ModeloDeDatos.impBR_avanzado_complemento_path + ARCHIVO_PROVEEDORES,
                        ARCH_PROVEEDORES);
            if (ModeloDeDatos.impBR_avanzado_receta)
                recetas = cargarArchivoComplemento(ModeloDeDatos.impBR_avanzado_complemento_path + ARCHIVO_RECETA, ARCH_RECETAS);
            if (ModeloDeDatos.impBR_avanzado_campo_extra_1)
                camposExtraUno = cargarArchivoTextoOpcional(ModeloDeDatos.impBR_avanzado_complemento_path + ARCHIVO_CAMPO_EXTRA_UNO);
            if (ModeloDeDatos.impBR_avanzado_campo_extra_2)
                camposExtraDos = cargarArchivoTextoOpcional(ModeloDeDatos.impBR_avanzado_complemento_path + ARCHIVO_CAMPO_EXTRA_DOS);
            if (ModeloDeDatos.impBR_avanzado_campo_conservas)
                conservas = cargarArchivoTextoOpcional(ModeloDeDatos.impBR_avanzado_complemento_path + ARCHIVO_CONSERVA);

            // The map must exist before cargarTabla(), because both table builders put the image
            // code into it.
            imagenesNutricionales = new HashMap<String, String>();
            if (ImpBRHelper.fileExist(ModeloDeDatos.impBR_avanzado_ppal_path + ARCHIVO_TN)) {
                cargarTabla();
            }

            // The caches and the free-text counter are prepared after the tables and before the
            // first PLU, so every line sees the codes stored so far.
            cacheTextosLibres = new HashMap<String, String>();
            inicializarCacheCodRecetaPorPlu();
            inicializarContadorTextosLibres();

            StringBuilder receta = new StringBuilder();
            StringBuilder alergenos = new StringBuilder();

            BufferedReader lectorPLU = null;
            try {
                lectorPLU = abrirArchivoLectura(ModeloDeDatos.impBR_avanzado_ppal_path + ARCHIVO_PLU);

                String linea = null;
                int i = 1;
                while ((linea = lectorPLU.readLine()) != null) {
                    if (debug) {
                        System.out.println("-----------------------------------------------------");
                    }
                    // Only the first field is required. The second and third fields, when present,
                    // change where the table code is read and supply descriptions and the
                    // alternative price.
                    String[] lineaSpliteada = linea.split("\\|");
                    if (debug)
                        System.out.println(linea);

                    if (debug) {
                        System.out.println("-----------------------------------------------------");
                    }

                    // An exception on one line skips that PLU without stopping the import. The PLU
                    // counter and the progress bar move only after the upsert.
                    try {
                        if (linea != null) {
                            // The PLU number keeps its leading zeros, such as "000123". It is used
                            // for the upsert, the cache and the section-free lookup in
                            // verificarReceta().
                            String nroPlu = lineaSpliteada[0].substring(inicio_cod_plu, fin_cod_plu);
                            String codTxtLibre = "0";
                            String verifRece;
                            // The PLU's current free-text code. addupdateRecete() reuses it unless
                            // another text of this run already took it.
                            verifRece = verificarReceta(nroPlu);
                            // The builders are shared across lines and cleared here, so no text
                            // leaks from the previous PLU.
                            receta.setLength(0);
                            alergenos.setLength(0);

                            // A non-numeric info code throws here and skips the PLU. Otherwise
                            // "000012" becomes "12", and 0 means the PLU has no recipe.
                            String codRecetaAsociada = String.valueOf(Integer.valueOf(lineaSpliteada[0].substring(inicio_cod_info_extra, fin_cod_info_extra)));
                            if (ModeloDeDatos.impBR_avanzado_receta && recetas != null && !codRecetaAsociada.equals("")
                                    && Integer.valueOf(codRecetaAsociada) != 0) {
                                String textoReceta = recetas.get(Integer.parseInt(codRecetaAsociada));
                                if (textoReceta != null) {
                                    receta.append(textoReceta);
                                }
                            }

                            // With the supplier option on, a non-numeric supplier code throws and
                            // skips the PLU. The supplier text follows the recipe on a new line.
                            String codProveedor = lineaSpliteada[0].substring(inicio_codigo_proveedor, fin_codigo_proveedor);
                            if (ModeloDeDatos.impBR_avanzado_proveedor && !codProveedor.equals("") && Integer.valueOf(codProveedor) != 0
                                    && proveedores != null) {
                                String datosProveedor = proveedores.get(Integer.parseInt(lineaSpliteada[0].substring(inicio_codigo_proveedor, fin_codigo_proveedor)));
                                if (datosProveedor != null) {
                                    String separador = receta.length() > 0 ? "\n" : "";
                                    receta.append(separador + datosProveedor);
                                }
                            }

                            // Conservation text and extra field 2 join the general text only when
                            // it does not already contain them. Extra field 1 becomes the allergen
                            // text.
                            appendTextoAsociado(receta, conservas, safeSubstring(lineaSpliteada[0], inicio_codigo_conservacion, fin_codigo_conservacion));

                            String textoCampoExtraUno = obtenerTextoAsociado(camposExtraUno, safeSubstring(lineaSpliteada[0], inicio_codigo_campo_extra_1, fin_codigo_campo_extra_1));
                            String textoCampoExtraDos = obtenerTextoAsociado(camposExtraDos, safeSubstring(lineaSpliteada[0], inicio_codigo_campo_extra_2, fin_codigo_campo_extra_2));
                            appendTextoSiNoExiste(receta, textoCampoExtraDos);
                            appendTextoSiNoExiste(alergenos, textoCampoExtraUno);

                            String receta_total = receta.toString();
                            String alergenos_total = alergenos.toString();

                            // texto_total only decides whether a free text is stored; the lines
                            // themselves come from receta_total and alergenos_total.
                            String texto_total = receta_total
                                    + (alergenos_total.length() > 0 ? "\n" + alergenos_total : "");
                            // When none of the three maps is loaded, alergenos is always empty, so
                            // splitting receta_total alone loses nothing.
                            boolean usaTextosExtendidos = camposExtraUno != null
                                    || camposExtraDos != null
                                    || conservas != null;

                            // Reset for each PLU, so a PLU without stored text gets the label for
                            // zero lines.
                            cantidadRenglones = 0;
                            // A text is stored only when it has more than one character and a code
                            // is available. A PLU that already owns a code always qualifies, while
                            // a new one needs the counter at or below maxCodTxtLibrePermitido.
                            if (espacioDisponibleTexto(texto_total, verifRece) && texto_total != null && texto_total.length() > 1
                                    && !texto_total.equals("null") && !texto_total.equals("")) {
                                // The line width comes from ModeloDatos[5][2][9]; a non-numeric
                                // value there throws and skips the PLU.
                                int caracteresPorRenglon = Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9]);
                                String[] renglones = usaTextosExtendidos
                                        ? armarRenglonesExtendidos(receta_total, alergenos_total, caracteresPorRenglon)
                                        : UtlGeneral.descomponerStringEnRenglonesPorCaracteresTieneNL(
                                                receta_total,
                                                caracteresPorRenglon,
                                                TextosLibres.MAX_RENGLONES_TXT_LIBRES);

                                for (int k = 0; k < renglones.length; k++) {
                                    if (renglones[k] != null && renglones[k].length() > 0) {
                                        cantidadRenglones++;
                                    }
                                }
                                // Without a stored text, codTxtLibre stays "0", so the PLU is
                                // written without a free text even if it had one before.
                                codTxtLibre = addupdateRecete(renglones, verifRece);
                            }

                            // The first two characters are the section code; the section is
                            // written before the PLU that refers to it.
                            String codDepto = lineaSpliteada[0].substring(inicio_cod_depto, fin_cod_depto);
                            addupdateSeccion(codDepto);

                            String[][] clave = new String[][] { { "nroPLU" }, { "INT" }, { "" }, { nroPlu }, { "" } };

                            // Type codes "1" and "5" map to "N", and every other value maps to
                            // "P".
                            String tipo = "P";
                            String datoTipoPLU = lineaSpliteada[0].substring(inicio_tipo_plu, fin_tipo_plu);
                            if (datoTipoPLU != null) {
                                if (datoTipoPLU.equalsIgnoreCase("1") || datoTipoPLU.equalsIgnoreCase("5"))
                                    tipo = "N";
                            }

                            // An unparsable price prints the error and keeps "0".
                            String precio = "0";
                            try {
                                precio = String.valueOf(new Double(lineaSpliteada[0].substring(inicio_precio_plu, fin_precio_plu)) / divisor);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The split accepts both separators because String.valueOf gives a
                            // dot, while String.format below follows the default locale.
                            String[] precioEntero = precio.split("\\.|,");
                            int entero = precioEntero[0].length();

                            // Cuantos más dígitos enteros, menos decimales se conservan
                            String precioAnterior = "0";
                            // Four or fewer integer digits keep the value with precioAnterior "0".
                            // Five digits round to one decimal with "1", and six round to none
                            // with "2". For example, 123.45 has three integer digits and stays as
                            // it is.
                            if (entero <= 4) {
                                precioAnterior = "0";
                            } else if (entero == 5) {
                                precio = String.format("%.1f", Double.parseDouble(precio.replace(',', '.')));
                                precioAnterior = "1";
                            } else if (entero == 6) {
                                precio = String.format("%.0f", Double.parseDouble(precio.replace(',', '.')));
                                precioAnterior = "2";
                            }

                            // The alternative price exists only when the line has a third field,
                            // and it follows the same rounding rule without a precioAnterior.
                            String precioAlt = "0";
                            if (lineaSpliteada.length > 2) {
                                try {
                                    precioAlt = String.valueOf(new Double(lineaSpliteada[2].substring(inicio_precio_alt, fin_precio_alt)) / divisor);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String[] precioEnteroAlt = precioAlt.split("\\.|,");
                                int enteroPrecioAlt = precioEnteroAlt[0].length();
                                if (enteroPrecioAlt > 4) {
                                    if (enteroPrecioAlt == 5)
                                        precioAlt = String.format("%.1f", Double.parseDouble(precioAlt.replace(',', '.')));
                                    else if (enteroPrecioAlt == 6)
                                        precioAlt = String.format("%.0f", Double.parseDouble(precioAlt.replace(',', '.')));
                                }
                            }

                            // The shelf life is read from positions 15 to 17 of the full line,
                            // which match the same positions in the first field.
                            String vencimiento = "0";
                            if (lineaSpliteada[0].substring(inicio_validez, fin_validez).length() > 0) {
                                vencimiento = linea.substring(inicio_validez, fin_validez);
                            }

                            // Example: tare code "0012" mapped to "001500" gives "001.500". Code
                            // "0000" or a missing or short value keeps "0", and a non-numeric code
                            // throws and skips the PLU.
                            String taraPlu = "0";
                            if (tara != null) {
                                String codTara = lineaSpliteada[0].substring(inicio_codigo_tara_predeterminada, fin_codigo_tara_predeterminada)
                                        .trim();
                                if (!codTara.equals("0000")) {
                                    String valorTara = tara.get(Integer.parseInt(codTara));
                                    if (valorTara != null && valorTara.length() >= 6) {
                                        taraPlu = valorTara.substring(0, 3) + "." + valorTara.substring(3, 6);
                                    }
                                }
                            }

                            // In the current layout, a "1" at position 85 sets imprimirEnv to "0",
                            // and any other character sets it to "1".
                            String imprimeFecha = "0";
                            String etiqueta = ModeloDeDatos.impBR_avanzado_etiqueta;
                            String codTabla = "000000";
                            if (lineaSpliteada.length > 1) {
                                codTabla = linea.substring(inicio_cod_TN, fin_cod_TN);
                                imprimeFecha = (linea.substring(inicio_impresion_data_validacion, fin_impresion_data_validacion).equals("1")) ? "0" : "1";
                            } else
                                if (lineaSpliteada[0].length() < 151) {
                                    // Líneas cortas: se elige entre la posición actual y la antigua del código de tabla
                                    String codTablaActual = linea.substring(inicio_cod_TN, fin_cod_TN);
                                    String codTablaLegacy = linea.substring(77, 81);
                                    String codTablaActualNormalizado = String.valueOf(Integer.parseInt(codTablaActual));
                                    String codTablaLegacyNormalizado = String.valueOf(Integer.parseInt(codTablaLegacy));
                                    boolean existeTablaActual = !tns.isEmpty() && tns.containsKey(codTablaActualNormalizado);
                                    boolean existeTablaLegacy = !tns.isEmpty() && tns.containsKey(codTablaLegacyNormalizado);

                                    // The current position wins when tables were loaded and either
                                    // its code exists in tns or the older code does not. When no
                                    // table was loaded, or only the older code matches, the older
                                    // layout is used and position 83 is taken as the print flag as
                                    // is.
                                    if (!tns.isEmpty() && (existeTablaActual || !existeTablaLegacy)) {
                                        codTabla = codTablaActual;
                                        imprimeFecha = (linea.substring(inicio_impresion_data_validacion, fin_impresion_data_validacion).equals("1")) ? "0" : "1";
                                    } else {
                                        codTabla = codTablaLegacy;
                                        imprimeFecha = linea.substring(83, 84);
                                    }
                                } else
                                    if (lineaSpliteada[0].length() >= 151) {
                                        codTabla = linea.substring(inicio_cod_TN, fin_cod_TN);
                                        imprimeFecha = (linea.substring(inicio_impresion_data_validacion, fin_impresion_data_validacion).equals("1")) ? "0" : "1";
                                    }

                            String codImagenAsociada = "0";

                            // A non-numeric table code throws here and skips the PLU. A zero code
                            // keeps the raw text, such as "000000", in codNutricional and uses the
                            // no-table label.
                            Integer nroT = Integer.parseInt(codTabla);
                            if (nroT != 0) {
                                codTabla = nroT.toString();
                                TipoTabla tipoDeTablaNutricional = TipoTabla.SIN_TABLA;
                                TipoTabla tipoTabla = tns.get(codTabla);
                                if (tipoTabla != null)
                                    tipoDeTablaNutricional = tipoTabla;
                                // A code that cargarTabla() never recorded is treated as SIN_TABLA
                                // for the label.
                                etiqueta = clasificarNumero(cantidadRenglones, tipoDeTablaNutricional);

                                // The image lookup gives null for a table that was not loaded; the
                                // normalization below turns that null into "0".
                                if (imagenesNutricionales != null)
                                    codImagenAsociada = imagenesNutricionales.get(codTabla);
                            } else {
                                etiqueta = clasificarNumero(cantidadRenglones, TipoTabla.SIN_TABLA);
                            }
                            // The name joins description one as read with description two trimmed,
                            // and the whole name is trimmed when stored.
                            String nombrePLU = linea.substring(inicio_descripcion_uno, fin_descripcion_uno);
                            nombrePLU += (lineaSpliteada[0].substring(inicio_descripcion_dos, fin_descripcion_dos)).trim();

                            // Descriptions three and four come from the third field, and both are
                            // empty when the line has fewer than three fields.
                            String descripcionPLU = "";
                            if (lineaSpliteada.length > 2) {
                                descripcionPLU = lineaSpliteada[2].substring(inicio_descripcion_tres, fin_descripcion_tres);
                                descripcionPLU += (lineaSpliteada[2].substring(inicio_descripcion_cuatro, fin_descripcion_cuatro));
                            }
                            // Drops leading zeros from the image code. An unparsable value prints
                            // the error and is stored as it is.
                            try {
                                if (codImagenAsociada == null)
                                    codImagenAsociada = "0";
                                codImagenAsociada = String.valueOf(Long.parseLong(codImagenAsociada));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Every column is written, with fixed defaults for the ones this
                            // import does not read from the file.
                            String[][] datos = { { "nroPLU", "codSeccion", "codFamilia", "nomPLU", "dscPLU", "codPLU",
                                    "tpoPLU", "valorFijo", "precio", "precioAlt", "precioAnterior", "impuesto1",
                                    "impuesto2", "taraPreempaque", "taraPublico", "codEtiqueta", "codReceta",
                                    "codNutricional", "vencimiento", "nroPLUasociado", "imprimirEnv", "codImagen",
                                    "dec1", "dec2", "dec3", "str1", "str2", "str3", "activo", "stock", "codIVA",
                                    "codImpInterno", "unico", "negativo", "abierto", "ptoRep", "ACTIVODS", "OFERTA", null },
                                    { "INT", "INT", "INT", "STRING", "STRING", "STRING", "STRING", "DEC", "DEC", "DEC", "DEC",
                                            "DEC", "DEC", "DEC", "DEC", "INT", "INT", "INT", "INT", "INT", "INT", "INT", "DEC",
                                            "DEC", "DEC", "STRING", "STRING", "STRING", "BOO", "DEC", "INT", "INT", "BOO",
                                            "BOO", "BOO", "DEC", "BOO", "BOO", null },
                                    { nroPlu, codDepto, "0", nombrePLU.trim(), descripcionPLU.trim(), nroPlu, tipo, "0",
                                            precio, precioAlt, precioAnterior, "0", "0", "0", taraPlu, etiqueta, codTxtLibre,
                                            codTabla, vencimiento, "0", imprimeFecha, codImagenAsociada, "0", "0", "0", "", "",
                                            "", "true", "0", "0", "0", "false", "false", "false", "0", "false", "false", null },
                                    new String[39] };

                            // Positions of the data row passed to the handler with the PLU.
                            List<Integer> indexFields = Arrays.asList(0, 1, 3, 4, 5, 6, 8, 9, 10, 14, 15, 16, 17, 18, 20, 21);

                            novHandler.handleUpsertWithNovedadPLU(indexFields, datos, nroPlu);
                            // Updating the cache lets a PLU repeated later in the same file find
                            // the code assigned on its earlier line.
                            if (cacheCodRecetaPorPlu != null) {
                                cacheCodRecetaPorPlu.put(nroPlu, codTxtLibre);
                            }
                            cantPLUs1++;
                            porcentaje += porcentajeAvance;
                            barraImportacion.valorizaBarra((int) porcentaje, txtImp[1][Idiomas.IDIOMA] + (i + 1) + "...");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i++;
                }
                // Set only when the loop reaches the end of the file. Exceptions on single lines
                // do not clear it, but a read error does.
                archivoPLULeido = true;
            } catch (IOException e) {
                errorCargaArchivo = "Error al procesar el archivo: " + ModeloDeDatos.impBR_avanzado_ppal_path + ARCHIVO_PLU + " </br>";
                e.printStackTrace();
            } finally {
                try {
                    if (lectorPLU != null)
                        lectorPLU.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            barraImportacion.cerrar();

            // The total counts PLUs, sections and free texts written, not reused texts.
            String txt = "Se importaron " + (cantPLUs1 + cantDeptos1 + cantRecetas1) + " registros desde BR avanzado";
            UtlGeneral.escribirMensajeEnConsola(txt, 0, 0, true);

            // cantLineas here is the file's line count minus one, not the number of PLUs written.
            ModeloDeDatos.log.info("Finalizo la transmisión BR avanzado con " + cantLineas + " registros importados, con " + cantDeptos1
                    + " departamentos, " + cantPLUs1 + " PLUs y " + cantRecetas1 + " recetas, habiendo optimizado " + cantRecOptimizadas1
                    + " recetas");

            cantPLUs += cantPLUs1;
            cantRecetas += cantRecetas1;
            cantDeptos += cantDeptos1;
            cantRecOptimizadas += cantRecOptimizadas1;
            cantidadDeLineas += cantLineas;
        }

        // Deletion changes are generated only when ITENSMGV.TXT was read to the end.
        if (archivoPLULeido)
            novHandler.generarNovedadesBorradoAll(true, true, true, true, true);

        // The dialog or the callback appears only after a full read. The callback takes the place
        // of the statistics dialog.
        if (!archivoPLULeido)

            GuiMensajes.abrirMensajeValidacion(Ventana.frame, 0, "No existe un archivo para importar datos", null);
        else if (clase.length() > 0 && metodo.length() > 0) {
            // The method is found by name with one String parameter and called with
            // argumentoGrupo. Any failure is printed only in console mode.
            try {
                Object argumentos[] = new Object[] { argumentoGrupo };
                Class argumentosAPasar[] = new Class[1];
                argumentosAPasar[0] = String.class;
                Method m = Class.forName(clase).getDeclaredMethod(metodo, argumentosAPasar);
                m.invoke(String[].class, argumentos);
            } catch (Exception e) {
                if (ModeloDeDatos.consola)
                    e.printStackTrace();
            }
            // Cleared so a later import without a callback shows the statistics.
            clase = "";
            metodo = "";
        } else {
            String[][] TXT_ESTARISTICA = { { "Estadísticas de importación", "Statistics of import", "Estatísticas de importação" },
                    { "Cantidad de PLUs importados", "PLUs imported", "Quantidade de PLUs importados" },
                    { "Cantidad de recetas importadas", "Prescription imported", "Quantidade de receitas importadas" },
                    { "Cantidad de recetas optimizadas", "Prescription optimized", "Quantidade de receitas otimizadas" },
                    { "Cantidad de departamentos creados", "Department created", "Quantidade de departamentos criados" },
                    { "Total", "Total", "Total" } };
            int[][] tamanos = new int[4][];
            tamanos[0] = new int[1];
            tamanos[1] = new int[] { 11, 0 };
            tamanos[2] = new int[11];
            Arrays.fill(tamanos[2], 0, 10, 1);
            tamanos[3] = new int[1];
            String[][][] parObjFilas = new String[4][][];
            parObjFilas[1] = new String[][] { { "0", "0", "1", "3", "0", GuiGenerica.IMG_INFO, "32", "32", "false", } };

            // Label cells sit in column 0 and value cells in column 1 on grid rows 0, 3, 4, 5 and
            // 6. The bold total adds PLUs, recipes, optimized recipes and sections.
            String[][] filasEstadisticas = new String[10][];
            filasEstadisticas[0] = new String[] { "0", "0", "1", "1", "0", TXT_ESTARISTICA[1][Idiomas.IDIOMA] };
            filasEstadisticas[1] = new String[] { "1", "0", "1", "1", "0", String.valueOf(cantPLUs) };
            filasEstadisticas[2] = new String[] { "0", "3", "1", "1", "0", TXT_ESTARISTICA[2][Idiomas.IDIOMA] };
            filasEstadisticas[3] = new String[] { "1", "3", "1", "1", "0", String.valueOf(cantRecetas) };
            filasEstadisticas[4] = new String[] { "0", "4", "1", "1", "0", TXT_ESTARISTICA[3][Idiomas.IDIOMA] };
            filasEstadisticas[5] = new String[] { "1", "4", "1", "1", "0", String.valueOf(cantRecOptimizadas) };
            filasEstadisticas[6] = new String[] { "0", "5", "1", "1", "0", TXT_ESTARISTICA[4][Idiomas.IDIOMA] };
            filasEstadisticas[7] = new String[] { "1", "5", "1", "1", "0", String.valueOf(cantDeptos) };
            filasEstadisticas[8] = new String[] { "0", "6", "1", "1", "0", TXT_ESTARISTICA[5][Idiomas.IDIOMA], null, "BOLD", null };
            filasEstadisticas[9] = new String[] { "1", "6", "1", "1", "0",
                    String.valueOf(cantPLUs + cantRecetas + cantRecOptimizadas + cantDeptos), null, "BOLD", null };
            parObjFilas[2] = filasEstadisticas;

            String[] opcGen = { TXT_ESTARISTICA[0][Idiomas.IDIOMA], String.valueOf(1), "0", "0", "" };

            new GuiGenerica(Ventana.frame, Idiomas.IDIOMA, tamanos, parObjFilas, null, null, opcGen, true);
        }
        // Set after every outcome, including a missing item file.
        ModeloDeDatos.seHizoImportacion = true;
    }

    /**
     * RDC 359 tables always use the TN label. Otherwise the label depends on the free-text line
     * count: 0, 1 to 5, 6 to 9, 10 to 14, or 15 and more, with the four-column variant for RDC
     * 429. For example, 7 lines and no table give impBR_avanzado_etiqueta_texto_libre_min6.
     */
    public static String clasificarNumero(int cantidadRenglones, TipoTabla tipoTabla) {
        if (tipoTabla == TipoTabla.TABLA_359) {
            return ModeloDeDatos.impBR_avanzado_etiqueta_TN;
        }

        boolean esTabla429 = tipoTabla == TipoTabla.TABLA_429;
        if (cantidadRenglones < 1) {
            if (esTabla429)
                return ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_sin_texto_libre;
            else
                return ModeloDeDatos.impBR_avanzado_etiqueta;
        } else if (cantidadRenglones <= 5) {
            if (esTabla429)
                return ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_texto_libre_min1;
            return ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min1;
        } else if (cantidadRenglones <= 9) {
            if (esTabla429)
                return ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_texto_libre_min6;
            return ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min6;
        } else if (cantidadRenglones <= 14) {
            if (esTabla429)
                return ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_texto_libre_min10;
            return ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min10;
        }
        if (esTabla429)
            return ModeloDeDatos.impBR_avanzado_etiqueta_TN_4_col_texto_libre_min15;
        return ModeloDeDatos.impBR_avanzado_etiqueta_texto_libre_min15;
    }


    /**
     * Creates or updates the section named "Depto. " plus its code, so "07" gives "Depto. 07". It
     * is counted only when the handler reports the section as new.
     */
    public void addupdateSeccion(String codDepto) {

        String[][] datosDepto = new String[][] { { "codSeccion", "dscSeccion", "precioDefault", "precioMaximo", "codIVA",
                "codImpInterno", "unico", "negativo", "codImagen", null },
                { "INT", "STRING", "DEC", "DEC", "INT", "INT", "BOO", "BOO", "INT", null },
                { codDepto, "Depto. " + codDepto, "0", "0", "0", "0", "false", "false", "0", null }, new String[10] };

        List<Integer> indexFields = Arrays.asList(0, 1);
        boolean esNueva = novHandler.handleUpsertWithNovedadSeccion(indexFields, datosDepto, codDepto);

        if (esNueva) {
            cantDeptos1++;
        }

    }

    private boolean espacioDisponibleTabla(String[] datoPLU, String nroCodText) {
        boolean respuesta = true;
        if ((nroCodText == null || nroCodText.equals("") || nroCodText.equals("0"))) {

            if (datoPLU[21] != null) {
                if (datoPLU[21].trim().equalsIgnoreCase("S")) {
                    int codigoTabla = cx.obtenerUltimoNro("codTabla", "Tablas", debug) + 1;
                    String cantidadMaxima = ModeloDeDatos.ModeloEntidades[24][4].trim();
                    if (codigoTabla > Integer.valueOf(cantidadMaxima))
                        respuesta = false;
                }
            }
        }

        return respuesta;
    }

    /**
     * A PLU that already owns a code always has space, because its lines are overwritten in place.
     * An empty or one-character text also returns true, since run() stores nothing for it.
     * Otherwise the counter must not exceed maxCodTxtLibrePermitido.
     */
    private boolean espacioDisponibleTexto(String receta, String nroCodText) {
        if (nroCodText != null && !nroCodText.equals("") && !nroCodText.equals("0"))
            return true;

        if (receta != null && receta.length() > 1) {
            if (proximoCodTxtLibre < 0 || maxCodTxtLibrePermitido < 0) {
                inicializarContadorTextosLibres();
            }
            if (proximoCodTxtLibre <= maxCodTxtLibrePermitido) {
                return true;
            }
            return false;
        }

        return true;
    }



    /**
     * Maps each 4-digit code to its text lines joined by newlines. Lines with an unreadable code
     * are skipped, and a repeated code replaces the earlier text.
     */
    public static Map<Integer, String> processFileCamposExtrasAndProveedores(String filePath) throws IOException {
        Map<Integer, String> resultMap = new HashMap<Integer, String>();
        BufferedReader lector = abrirArchivoLectura(filePath);
        try {
            String linea = null;
            int nroLinea = 0;
            while ((linea = lector.readLine()) != null) {
                nroLinea++;
                // Blank lines and lines shorter than the code are skipped. A non-numeric code
                // throws inside the try and skips only that line.
                if (linea.trim().length() != 0 && linea.length() >= 4) {
                    try {
                        int codigo = Integer.parseInt(safeSubstring(linea, inicio_cod_campo_extra, fin_cod_campo_extra).trim());
                        StringBuffer valueBuffer = new StringBuffer();
                        // Only the four text lines are kept. The observation at positions 4 to 103
                        // is not read, and slots holding only digits are dropped by
                        // appendLineaComplemento().
                        appendLineaComplemento(valueBuffer, safeSubstring(linea, inicio_ce_linea_uno, fin_ce_linea_uno));
                        appendLineaComplemento(valueBuffer, safeSubstring(linea, inicio_ce_linea_dos, fin_ce_linea_dos));
                        appendLineaComplemento(valueBuffer, safeSubstring(linea, inicio_ce_linea_tres, fin_ce_linea_tres));
                        appendLineaComplemento(valueBuffer, safeSubstring(linea, inicio_ce_linea_cuatro, fin_ce_linea_cuatro));
                        resultMap.put(codigo, valueBuffer.toString());
                    } catch (Exception e) {
                        if (debug) {
                            System.out.println("Error al procesar campo extra en linea " + nroLinea + " del archivo " + filePath);
                            e.printStackTrace();
                        }
                    }
                }
            }
        } finally {
            try {
                if (lector != null)
                    lector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultMap;
    }


    /**
     * Maps each 6-digit recipe code to up to nineteen lines joined by newlines. Unlike CAMPEXT
     * lines, lines holding only digits are kept.
     */
    public static Map<Integer, String> processFileReceta(String filePath) throws IOException {
        Map<Integer, String> resultMap = new HashMap<Integer, String>();
        BufferedReader lector = abrirArchivoLectura(filePath);
        try {
            String linea = null;
            int nroLinea = 0;
            while ((linea = lector.readLine()) != null) {
                nroLinea++;
                if (linea.trim().length() != 0 && linea.length() >= fin_receta_codigo) {
                    try {
                        // The code is parsed without trimming, so a space inside it throws and
                        // skips the line.
                        int codigo = Integer.parseInt(linea.substring(inicio_receta_codigo, fin_receta_codigo));
                        StringBuffer valueBuffer = new StringBuffer();
                        // Empty slots are dropped, so blank lines in the middle of a recipe close
                        // up in the stored text.
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_uno, fin_receta_linea_uno));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_dos, fin_receta_linea_dos));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_tres, fin_receta_linea_tres));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_cuatro, fin_receta_linea_cuatro));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_cinco, fin_receta_linea_cinco));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_seis, fin_receta_linea_seis));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_siete, fin_receta_linea_siete));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_ocho, fin_receta_linea_ocho));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_nueve, fin_receta_linea_nueve));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_diez, fin_receta_linea_diez));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_once, fin_receta_linea_once));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_doce, fin_receta_linea_doce));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_trece, fin_receta_linea_trece));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_catorce, fin_receta_linea_catorce));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_quince, fin_receta_linea_quince));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_dieciseis, fin_receta_linea_dieciseis));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_diecisiete, fin_receta_linea_diecisiete));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_dieciocho, fin_receta_linea_dieciocho));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_receta_linea_diecinueve, fin_receta_linea_diecinueve));
                        resultMap.put(codigo, valueBuffer.toString());
                    } catch (Exception e) {
                        if (debug) {
                            System.out.println("Error al procesar receta en linea " + nroLinea + " del archivo " + filePath);
                            e.printStackTrace();
                        }
                    }
                }
            }
        } finally {
            try {
                if (lector != null)
                    lector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultMap;
    }


    /**
     * Maps each 4-digit supplier code to up to five lines joined by newlines; lines with an
     * unreadable code are skipped.
     */
    public static Map<Integer, String> processFileProveedores(String filePath) throws IOException {
        Map<Integer, String> resultMap = new HashMap<Integer, String>();
        BufferedReader lector = abrirArchivoLectura(filePath);
        try {
            String linea = null;
            int nroLinea = 0;
            while ((linea = lector.readLine()) != null) {
                nroLinea++;
                if (linea.trim().length() != 0 && linea.length() >= fin_proveedor_codigo) {
                    try {
                        int codigo = Integer.parseInt(safeSubstring(linea, inicio_proveedor_codigo, fin_proveedor_codigo).trim());
                        StringBuffer valueBuffer = new StringBuffer();
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_proveedor_linea_uno, fin_proveedor_linea_uno));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_proveedor_linea_dos, fin_proveedor_linea_dos));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_proveedor_linea_tres, fin_proveedor_linea_tres));
                        appendLinea(valueBuffer, safeSubstring(linea, inicio_proveedor_linea_cuatro, fin_proveedor_linea_cuatro));
                        // A fifth 56-character line follows the four named ones.
                        appendLinea(valueBuffer, safeSubstring(linea, 328, 384));
                        resultMap.put(codigo, valueBuffer.toString());
                    } catch (Exception e) {
                        if (debug) {
                            System.out.println("Error al procesar proveedor en linea " + nroLinea + " del archivo " + filePath);
                            e.printStackTrace();
                        }
                    }
                }
            }
        } finally {
            try {
                if (lector != null)
                    lector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultMap;
    }

    /**
     * Maps each tare code to its value as six digits, which run() splits into "ddd.ddd". Lines
     * that fail to parse are skipped.
     */
    private static HashMap<Integer, String> parseTaraFile(String filePath) throws IOException {
        BufferedReader lector = abrirArchivoLectura(filePath);
        HashMap<Integer, String> taraMap = new HashMap<Integer, String>();
        try {
            String linea = null;
            int nroLinea = 0;
            while ((linea = lector.readLine()) != null) {
                nroLinea++;
                if (linea.trim().length() == 0)
                    continue;
                try {
                    // Se admiten tres formatos: nuevo (prefijo "N"), viejo con tipo y viejo sin tipo
                    boolean formatoNuevo = linea.startsWith("N");
                    // A line is read as old with type when the text at positions 5 to 10 is all
                    // digits after trimming. Otherwise, if it does not start with "N", it is read
                    // as old without type.
                    boolean formatoViejoConTipo = !formatoNuevo && esNumerico(safeSubstring(linea, 5, 11));
                    int inicioCodigo = formatoNuevo ? inicio_tara_codigo : 0;
                    int finCodigo = formatoNuevo ? fin_tara_codigo : 4;
                    int inicioTipo = formatoViejoConTipo ? 4 : inicio_tara_tipo;
                    int finTipo = formatoViejoConTipo ? 5 : fin_tara_tipo;
                    int inicioValor = formatoViejoConTipo ? 5 : inicio_tara_valor;
                    int finValor = formatoViejoConTipo ? 11 : fin_tara_valor;
                    int inicioIntervalo = formatoViejoConTipo ? 11 : inicio_tara_intervalo;
                    int finIntervalo = formatoViejoConTipo ? 17 : fin_tara_intervalo;
                    if (!formatoNuevo && !formatoViejoConTipo) {
                        inicioTipo = 4;
                        finTipo = 4;
                        inicioValor = 4;
                        finValor = 10;
                        inicioIntervalo = 10;
                        finIntervalo = 16;
                    }
                    // Lines too short to hold the value are skipped.
                    if (linea.length() < finValor)
                        continue;
                    int codigo = Integer.parseInt(safeSubstring(linea, inicioCodigo, finCodigo).trim());
                    // The old layout without type has an empty type range and always uses type 0.
                    int tipo = finTipo > inicioTipo ? Integer.parseInt(safeSubstring(linea, inicioTipo, finTipo).trim()) : 0;
                    String valor;
                    // Type 0 keeps the fixed value, and any other type keeps the interval field
                    // instead.
                    if (tipo == 0)
                        valor = safeSubstring(linea, inicioValor, finValor).trim();
                    else
                        valor = safeSubstring(linea, inicioIntervalo, finIntervalo).trim();
                    if (formatoViejoConTipo) {
                        // Example: the line "0012" + "1" + "001500" + "002000" has type 1, so the
                        // interval "002000" is read, divided by 10 and padded back to "000200".
                        valor = String.format("%06d", Integer.valueOf(Integer.valueOf(valor).intValue() / 10));
                    }
                    // An empty value leaves the code out of the map, so run() keeps the PLU's tare
                    // at "0".
                    if (valor.length() > 0)
                        taraMap.put(codigo, valor);
                } catch (Exception e) {
                    if (debug) {
                        System.out.println("Error al procesar tara en linea " + nroLinea + " del archivo " + filePath);
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            try {
                if (lector != null)
                    lector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return taraMap;
    }

    /**
     * Unlike appendLinea(), this also drops slots made only of digits, such as zero-filled blank
     * lines.
     */
    private static void appendLineaComplemento(StringBuffer valueBuffer, String valor) {
        if (valor == null) {
            return;
        }
        valor = valor.trim();
        if (valor.length() == 0) {
            return;
        }
        if (valor.matches("[0-9]+")) {
            return;
        }
        appendLinea(valueBuffer, valor);
    }

    /**
     * Trims the value, skips empty values, and separates kept values with a newline.
     */
    private static void appendLinea(StringBuffer valueBuffer, String valor) {
        if (valor == null) {
            return;
        }
        valor = valor.trim();
        if (valor.length() == 0) {
            return;
        }
        if (valueBuffer.length() > 0) {
            valueBuffer.append("\n");
        }
        valueBuffer.append(valor);
    }

    /**
     * Returns "" when the start lies past the end and clips the end to the length. For example,
     * ("ABCDE", 3, 10) gives "DE", while ("ABC", 5, 8) gives "".
     */
    private static String safeSubstring(String valor, int inicio, int fin) {
        if (valor == null || valor.length() <= inicio) {
            return "";
        }
        return valor.substring(inicio, Math.min(fin, valor.length()));
    }

    /**
     * True only for a non-blank value whose trimmed characters are all digits, so "0012" passes
     * while "", " " and "12A" fail.
     */
    private static boolean esNumerico(String valor) {
        if (valor == null || valor.trim().length() == 0) {
            return false;
        }
        valor = valor.trim();
        for (int i = 0; i < valor.length(); i++) {
            if (!Character.isDigit(valor.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
