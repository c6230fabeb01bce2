import Interfaces.GuiMensajes;

import Logica.Estadisticas;
import Logica.Stock;
import Logica.Ticket_Service;

import Utilidades.Fechas;
import Utilidades.LogiTegra;
import Utilidades.UtlBackup;
import Utilidades.UtlGeneral;
import Utilidades.UtlImportadorASCII;
import Utilidades.UtlImportadorBD;
import lormeRix.Idiomas;
import lormeRix.ImportacionBR;
import lormeRix.ImportacionBRAvanzado;
import lormeRix.ImportacionCH02;
import lormeRix.ImportacionCH03;
import lormeRix.ImportacionCarrDigi01;
import lormeRix.ImportacionUY01;
import lormeRix.ImportacionUY02;
import lormeRix.ImportadorCencoChile;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

/**
 * Runs the scheduled and archive-based imports, exports and transmissions,
 * and holds the shared state for the import tables and fields.
 */
public class lormeRixArchivo extends lormeRix_2
{
    /**
     * Read once when the class loads, so a later change to Idiomas.IDIOMA does not change the
     * language used here.
     */
    static int  id     = Idiomas.IDIOMA;
    /**
     * These tables and fields are shared by every run through this class. Each import path calls
     * instanciarInfoParaImportacion before handing them to the importer.
     */
    private static String[]   tablas;
    private static String[][][]   campos;
    private static int[]          cantClavesPrincipales;
    private static int[]          eqNovedades;
    private static int[]          entNovedades;

    /**
     * Runs one scheduled task chosen by the code in datosTemp[4]. A code that matches no branch
     * only writes the opening log line. datosTemp[4] must not be null. The import paths also read
     * datosTemp[5], and the importer paths read datosTemp[8], so the array must be long enough for
     * the chosen code. datosTemp[0] and datosTemp[1] only feed the closing log message.
     */
    public static void ejecutarTemporizador(String datosTemp[])
    {   
    	LogiTegra.LOG("Se comenzó a ejecutar el temprorizador");
        if (datosTemp[4].equals("1") || datosTemp[4].equals("2")) 
        {
        	UtlImportadorASCII.preguntaEliminarRegistros(false);
        	
            instanciarInfoParaImportacion();

        	//metodo novedades para TX
        	String metodoNovedades = "instanciarTransmicionNovedades";

        	// Code "1" imports only. Code "2" also sets up the novelties transmission, unless
        	// vend_flotantes_Report is set, in which case it imports without it.
        	if (datosTemp[4].equals("2") && !ModeloDeDatos.vend_flotantes_Report ) {
        	 
        		System.gc(); 
        		
        		// An interrupt during this two-second pause is swallowed, and the run goes on with
        		// the interrupt flag cleared.
        		try 
        			{ 
        				Thread.sleep(2000); 
        			} 
        		catch (Exception e) {}    				
        		
        		lormeRixComunicacion.muestraEstadisticas = false;
        		// The transmission method is set before importarASCII, so it is in place when the
        		// import runs.
        		UtlImportadorASCII.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   
        		

        		// The count only goes up while the system is unregistered and below CANT_MAX_TX.
        		// Once the limit is reached, it stays there.
        		if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
        			ModeloDeDatos.incrementarCantidadTransmisiones(cx);         			
        	}

        	UtlImportadorASCII.valorizarVariables(cx, tablas, campos, cantClavesPrincipales); 
          	UtlImportadorASCII.valorizarVariablesNovedades(eqNovedades, entNovedades);

            UtlImportadorASCII.importarASCII(null, 0, datosTemp[5]);   
            ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
        }
        else if (datosTemp[4].equals("3") || datosTemp[4].equals("4") || datosTemp[4].equals("19")) 
        {
            UtlImportadorBD.preguntaEliminarRegistros(false);
        	
        	instanciarInfoParaImportacion();

        	// Code "3" imports without transmission. Code "4" sets up the novelties transmission
        	// and code "19" the complete one, both skipped when vend_flotantes_Report is set.
        	if (!datosTemp[4].equals("3") && !ModeloDeDatos.vend_flotantes_Report ) {
        		//metodo novedades para TX
        	   	String metodoNovedades = "instanciarTransmicionNovedades";

        	   	if (datosTemp[4].equals("19"))
        	   		metodoNovedades = "instanciarTransmicionCompleta";
        	   		
        		System.gc(); 
        		
        		try 
        			{ 
        				Thread.sleep(2000); 
        			} 
        		catch (Exception e) {}    				
        		
        	    lormeRixComunicacion.muestraEstadisticas = false;
        		UtlImportadorBD.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   
        		
        		if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
        			ModeloDeDatos.incrementarCantidadTransmisiones(cx);         				
        	}
        	
        	UtlImportadorBD.valorizarVariables(cx, tablas, campos, cantClavesPrincipales);    
          	UtlImportadorBD.valorizarVariablesNovedades(eqNovedades, entNovedades);

            UtlImportadorBD.importarBD(null, 0, datosTemp[5]);    
            ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
        }
        else if (datosTemp[4].equals("5")) 
        {
        	// An empty argument is passed here. The branch then shows a dialog and writes a
        	// console line, each taking its own timestamp.
        	lormeRixComunicacion.obtenerEstadisticas(""); 
        	
			GuiMensajes.abrirMensajeInfo(Ventana.frame, id, Idiomas.LIBRE[57][id], Idiomas.VALIDAR[27][id] + UtlGeneral.obtenerFecha("dd/MM/yyyy HH:mm:ss"), null);   
        	UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
        	
        	if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);   
        	ModeloDeDatos.log.info("Se ejecutó la lectura de estadísticas");
        } 
        else if (datosTemp[4].equals("6"))
        {
            UtlBackup.generarBackup(Ventana.frame,cx,id,ModeloDeDatos.tablasImpExp,ModeloDeDatos.camposImpExp,"lormeRix",true,ModeloDeDatos.consola);
            ModeloDeDatos.log.info(UtlBackup.GENERAR[1][id]);
        } 
        else if (datosTemp[4].equals("7"))
        {
        	LogiTegra.LOG("una importación desde CH01 sin transmision...");
            // The no-transmission importers get empty class and method names and "0" instead of
            // datosTemp[8].
            ImportacionCH03.importar(cx, "", "", "0");
            ModeloDeDatos.log.info("Se realizó una importación CH01 sin transmisión de datos");
        }
        else if (datosTemp[4].equals("8")) 
        {
        	LogiTegra.LOG("una importación desde CH01 con transmision...");
            ImportacionCH03.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
            
            // Only codes 2, 4, 5, 8, 10, 16, 18 and 19 count a transmission. The CH02, BR, UY02
            // and 17/29 paths never call incrementarCantidadTransmisiones.
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);   
            
            ModeloDeDatos.log.info("Se realizó una importación CH01 con transmisión de datos");
        }
        else if (datosTemp[4].equals("9")) 
        {
            ImportacionUY01.importar(cx, "", "", "0");
            ModeloDeDatos.log.info("Se realizó una importación UY01 sin transmisión de datos");
        }
        else if (datosTemp[4].equals("10")) 
        {
            ImportacionUY01.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);  
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
            
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);               
            ModeloDeDatos.log.info("Se realizó una importación CH01 con transmisión de datos");
        }
        else if (datosTemp[4].equals("11")) 
        {
            Estadisticas.exportarTotalesPLU(Fechas.obtenerFecha("yyyy-MM-dd"));
        }
        else if (datosTemp[4].equals("12")) 
        {
            Estadisticas.exportarTotalesVendedores(Fechas.obtenerFecha("yyyy-MM-dd"));
        }        
        else if (datosTemp[4].equals("13")) 
        {
            Stock.exportarStock(Fechas.obtenerFecha("yyyy-MM-dd"));
        } 
        else if (datosTemp[4].equals("14")) 
        { 
        	 Ticket_Service.eliminarTickets();	
        }       
        else if (datosTemp[4].equals("15")) 
        {
            ImportacionCarrDigi01.importar(cx, "", "", "0");
            ModeloDeDatos.log.info("Se realizó una importación CARR01 sin transmisión de datos");
        }   
        else if (datosTemp[4].equals("16")) 
        {
            ImportacionCarrDigi01.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);  
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
            
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);               
            ModeloDeDatos.log.info("Se realizó una importación CARR01 con transmisión de datos");
        } 
        else if (datosTemp[4].equals("17")) 
        {
        	// Unlike code "2", this always sets up the complete transmission, whatever
        	// vend_flotantes_Report holds.
        	UtlImportadorASCII.preguntaEliminarRegistros(false);
        	 
        	instanciarInfoParaImportacion();

        	//metodo novedades para TX
        	String metodoNovedades = "instanciarTransmicionCompleta";

        	System.gc(); 

        	try 
        	{ 
        		Thread.sleep(2000); 
        	} 
        	catch (Exception e) {}    				

        	lormeRixComunicacion.muestraEstadisticas = false;
        	UtlImportadorASCII.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   

        	UtlImportadorASCII.valorizarVariables(cx, tablas, campos, cantClavesPrincipales); 
        	UtlImportadorASCII.valorizarVariablesNovedades(eqNovedades, entNovedades);
        	// borrarArchivos runs after the importer is configured and before importarASCII.
        	UtlImportadorASCII.borrarArchivos();
        	
        	UtlImportadorASCII.importarASCII(null, 0, datosTemp[5]);  
        	ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
        }
        else if (datosTemp[4].equals("18")) 
        {
            ImportadorCencoChile.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);  
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);   
            
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);             
            ModeloDeDatos.log.info("Se realizó una importación SGB_CL con transmisión de datos");
        }   
        else if (datosTemp[4].equals("20")) 
        {
            // The statistics display is turned off before the importer runs, because the
            // transmission is started from inside it.
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde CH02 con transmision completa con borrado...");
            ImportacionCH02.importar(cx, "lormeRixComunicacion", "instanciarTransmicionCompleta", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación CH02 con transmisión de datos");
        }    
        else if (datosTemp[4].equals("21")) 
        {
        	LogiTegra.LOG("Importación desde CH02 con transmision novedades...");
            lormeRixComunicacion.muestraEstadisticas = false;
            ImportacionCH02.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación CH02 básico con transmisión de datos");
        }         
        else if (datosTemp[4].equals("22")) 
        {
        	LogiTegra.LOG("Importación desde BR básico sin transmisión...");
            ImportacionBR.importar(cx, "", "", "0");    
            ModeloDeDatos.log.info("Se realizó una importación BR básico sin transmisión de datos");
        } 
        else if (datosTemp[4].equals("23")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR básico con transmision completa con borrado...");
            ImportacionBR.importar(cx, "lormeRixComunicacion", "instanciarTransmicionCompleta", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación BR básico con transmisión de datos");
        }    	
        else if (datosTemp[4].equals("24")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Iportación desde BR básico con transmision novedades...");
            ImportacionBR.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación BR básico con transmisión de datos");
        }    
        else if (datosTemp[4].equals("25")) 
        {
        	LogiTegra.LOG("Importación desde BR avanzado sin transmisión...");
            ImportacionBRAvanzado.importar(cx, "", "", "0");  
            ModeloDeDatos.log.info("Se realizó una importación BR avanzado sin transmisión de datos");
        } 
        else if (datosTemp[4].equals("26")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR avanzado con transmision completa con borrado...");
            ImportacionBRAvanzado.importar(cx, "lormeRixComunicacion", "instanciarTransmicionCompleta", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación BR avanzado con transmisión de datos");
        }    	
        else if (datosTemp[4].equals("27")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR avanzado con transmision novedades...");
            ImportacionBRAvanzado.importar(cx, "lormeRixComunicacion", "instanciarTransmicionNovedades", datosTemp[8]);    
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);  
            ModeloDeDatos.log.info("Se realizó una importación BR avanzado con transmisión de datos");
        }         
        
        // This starts a new if chain instead of continuing the else-if above. The codes are
        // distinct, so at most one branch of the two chains runs for a given datosTemp[4].
        if (datosTemp[4].equals("28")) 
        {
            lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR avanzado con transmision novedades...");
            // Calls the complete transmission directly, with no import step before it.
            lormeRixComunicacion.instanciarTransmicionCompleta(datosTemp[8]);   
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[28][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);    
            ModeloDeDatos.log.info("Se realizó una importación BR avanzado con transmisión de datos");
        }         
        else if (datosTemp[4].equals("29")) 
        {
        	UtlImportadorASCII.preguntaEliminarRegistros(false);
             
        	// This is the only path that calls eliminarRegistros(true) before importing. Otherwise
        	// it matches code "17".
        	UtlImportadorASCII.eliminarRegistros(true);
        	 
        	instanciarInfoParaImportacion();

        	//metodo novedades para TX
        	String metodoNovedades = "instanciarTransmicionCompleta";

        	System.gc(); 

        	try 
        	{ 
        		Thread.sleep(2000); 
        	} 
        	catch (Exception e) {}    				

        	lormeRixComunicacion.muestraEstadisticas = false;
        	UtlImportadorASCII.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   

        	UtlImportadorASCII.valorizarVariables(cx, tablas, campos, cantClavesPrincipales); 
        	UtlImportadorASCII.valorizarVariablesNovedades(eqNovedades, entNovedades);
        	UtlImportadorASCII.borrarArchivos();
        	
        	UtlImportadorASCII.importarASCII(null, 0, datosTemp[5]);  
        	ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
        }       
        else if (datosTemp[4].equals("30")) 
        {
			LogiTegra.LOG("Importación UY02 sin transmisión...");
			// Unlike the other no-transmission importers, this passes datosTemp[8] rather than
			// "0".
			ImportacionUY02.importar(cx,"","",datosTemp[8]);
            ModeloDeDatos.log.info("Se realizó una importación UY02 sin transmisión de datos");
        } 
        else if (datosTemp[4].equals("31")) 
        {
			lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación UY02 con transmision completa y borrado");
			// This is the only importer call with the extra true argument.
			ImportacionUY02.importar(cx,"lormeRixComunicacion","instanciarTransmicionCompleta",datosTemp[8],true);
            ModeloDeDatos.log.info("Se realizó una importación UY02 con transmision completa y borrado");
        }         
        else if (datosTemp[4].equals("32")) 
        {
			lormeRixComunicacion.muestraEstadisticas = false;
        	LogiTegra.LOG("Importación desde BR avanzado con transmision novedades solo PLU...");
			ImportacionUY02.importar(cx,"lormeRixComunicacion","instanciarTransmicionNovedades",datosTemp[8]);
            UtlGeneral.escribirMensajeEnConsola(Idiomas.VALIDAR[27][id] + Fechas.obtenerFecha("dd/MM/yyyy HH:mm:ss"), 0, 0, true);
            ModeloDeDatos.log.info("Se realizó una importación UY02 con transmisión de novedades.");
        }    
        else if (datosTemp[4].equals("33")) 
        {
			LogiTegra.LOG("Exportación de reporte de PLUs");
			lormeRixReportes.exportarListadoPLUs(null,true);
            ModeloDeDatos.log.info("Se realizó una exportación de reporte de PLUs.");
        }            
    }
    
    /**
     * Runs the database import only, the same as the code "3"/"4" branch of ejecutarTemporizador.
     * Only code "4" sets up the novelties transmission here; every other code, "19" included,
     * imports with no transmission. Reads datosTemp[0], [1], [4] and [5].
     */
    public static void importarAnidados(String datosTemp[])
    {       
    	UtlImportadorBD.preguntaEliminarRegistros(false);
    	
        instanciarInfoParaImportacion();

        //metodo novedades para TX
        String metodoNovedades = "instanciarTransmicionNovedades";
        
        // When vend_flotantes_Report is set, the transmission setup is skipped even for code "4".
        if (datosTemp[4].equals("4") && !ModeloDeDatos.vend_flotantes_Report) {

            System.gc(); 
            
            try 
            	{ 
            		Thread.sleep(2000); 
            	} 
            catch (Exception e) {}    				

            lormeRixComunicacion.muestraEstadisticas = false;
            // The method is set before importarBD so the import can use it.
            UtlImportadorBD.valorizarMetodo("lormeRixComunicacion", metodoNovedades);   
        	
            // This counts a transmission under the same limit as in ejecutarTemporizador.
            if (!ModeloDeDatos.sistemaRegistrado && ModeloDeDatos.cant_TX_realizadas < ModeloDeDatos.CANT_MAX_TX)
				ModeloDeDatos.incrementarCantidadTransmisiones(cx);                          
        }

        // The importer is given the shared tables and fields only after
        // instanciarInfoParaImportacion has run above.
        UtlImportadorBD.valorizarVariables(cx, tablas, campos, cantClavesPrincipales);
        UtlImportadorBD.valorizarVariablesNovedades(eqNovedades, entNovedades);

        UtlImportadorBD.importarBD(null, 0, datosTemp[5]);     
        ModeloDeDatos.log.info(Idiomas.VALIDAR[28][id] + datosTemp[0] + " - " + datosTemp[1] + ")");
    }

}
