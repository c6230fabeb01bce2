import AuraBackup.AuraBackup_2;
import AuraBackup.Configuracion;
import AuraBackup.PLU;
import AuraBackup.TDR;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;
import Logica.PLU_Service;
import Utilidades.UtlGeneral;

import lormeRix.Empresas;
import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.TeclasDirectas;
import lormeRix.Ventana;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class lormeRixArchivo extends lormeRix_2 {
	
	static int id = Idiomas.IDIOMA;
	
	public static void instanciarExportadorAuraUSB(String titulo) { 
		            
		GuiInterfaces fc = new GuiInterfaces();
		String dir = fc.seleccionarDirectorio(Ventana.frame,Idiomas.IDIOMA);
		// An empty selection ends the export before any folder is created.
		if(dir.length() <= 0)
		{
			return;
		}
		String bck_output_folder = dir+"/KRETZ/";
		try 
		{
			File nuevaCarpeta = new File(bck_output_folder);
			// mkdir creates only the last level and returns false if the folder exists; the result
			// is ignored, so an existing folder is reused.
			nuevaCarpeta.mkdir();
		} catch (Exception ex) {
			System.out.println("No se pudo crear la carpeta Kretz");
			ex.printStackTrace();
		} 			
        String bck_output_file = "";
        		
        HashMap<String, HashMap<Integer,Object>> InfoBackup = new HashMap<String, HashMap<Integer,Object>>();
        
        InfoBackup.put("PLUS", new HashMap<Integer,Object>()); 
		List<Object[]> plus = PLU_Service.obtenerPLUs();
    	Iterator<Object[]> it = plus.iterator();
	    Object [] dato;	
		while(it.hasNext())
        {
        	dato = it.next();
        	boolean esPesable = true; 
        	// Only "N", in any case, marks a PLU as not weighable; any other value, including
        	// empty, stays weighable.
        	if(((String)dato[6]).equalsIgnoreCase("N"))
        		esPesable = false; 
        	// Values above 1000 have 1000 subtracted before export, e.g. "1005" becomes 5; values
        	// of 1000 or less pass unchanged.
        	int validez =  Integer.parseInt((String)dato[18]);
        	if(validez > 1000)
        		validez -=1000;
        	// The price is scaled to an integer by the decimals factor and rounded with Math.rint,
        	// which rounds halves to even: 2.5 gives 2, 3.5 gives 4. The weight field is scaled
        	// the same way by decimalesUnidadPeso.
        	PLU plu = new PLU(Integer.parseInt((String)dato[0]), (String)dato[3],
        			Integer.parseInt((String)dato[5]), esPesable, (int)Math.rint(Double.valueOf((String)dato[8])*UtlGeneral.obtenerCantidadDecimales()), 
        			(int)Math.rint(Double.valueOf((String)dato[14])*ModeloDeDatos.decimalesUnidadPeso), validez,0,0);
        	// Keyed by PLU number, so a repeated number overwrites the earlier entry.
        	InfoBackup.get("PLUS").put(Integer.parseInt((String)dato[0]), plu);
        }
		
		// The first Aura device supplies the direct keys, sum code, port and scale number below.
		int nroEquipo = Equipos.obtenerPrimerEquipoAura(); 
		
        InfoBackup.put("TDRS", new HashMap<Integer,Object>()); 
		List<Object[]> teclas = TeclasDirectas.obtenerTeclasDirectas(nroEquipo);
    	Iterator<Object[]> it1 = teclas.iterator();
        while(it1.hasNext())
        {
        	dato = it1.next();
        	TDR tdr = new TDR(Integer.parseInt((String)dato[4]));  
        	// Keyed by dato[0]; a repeated key keeps only the last key.
        	InfoBackup.get("TDRS").put(Integer.parseInt((String)dato[0]), tdr);
        }
        
		Configuracion conf = new Configuracion();
		conf.setNombreEmpresa(Empresas.obtenerNombreEmpresa(1));
		conf.setDireccionEmpresa(Empresas.obtenerDireccionEmpresa(1));
		conf.setAcumGeneralPeso(0);
		conf.setAcumGeneralImporte(0);
		conf.setAcumPeempaquePeso(0);
		conf.setAcumPeempaqueImporte(0);	
		conf.setAcumOpSinPluPeso(0);
		conf.setAcumOpSinPluImporte(0);
		conf.setAcumVendedor1Peso(0);
		conf.setAcumVendedor1Importe(0);
		conf.setAcumVendedor2Peso(0);
		conf.setAcumVendedor2Importe(0);
		conf.setAcumVendedor3Peso(0);
		conf.setAcumVendedor3Importe(0);
		// Used when the stored programming code is not a valid integer.
		int claveProgramacion = 99999;
		if(UtlGeneral.validarInteger(ModeloDeDatos.cod_programacion_aura))
			claveProgramacion = Integer.parseInt(ModeloDeDatos.cod_programacion_aura);
		conf.setClaveProgramacion(claveProgramacion);
		int codigoSumas = 0;
		String codSuma = Equipos.obtenerCodigoDeSuma(nroEquipo); 
		if(UtlGeneral.validarInteger(codSuma))
			codigoSumas = Integer.parseInt(codSuma);
		conf.setCodigoSumas(codigoSumas);
		conf.setNumeroBalanza(nroEquipo);
		conf.setBrilloDisplay(ModeloDeDatos.luz_de_fondo_aura);
		 // 0-4 --> nunca, 2min, 4min, 20min y 40min (en segundos)
		int tiempoBajoConsumo = 0; 
		
		// Any value outside 1 to 4, including 0, leaves low power off (0 seconds).
		switch(ModeloDeDatos.aura_tiempo_bajo_consumo)
		{
			case 1:tiempoBajoConsumo = 120;break;
			case 2:tiempoBajoConsumo = 240;break;
			case 3:tiempoBajoConsumo = 1200;break;
			case 4:tiempoBajoConsumo = 2400;break;
		}
		conf.setTiempoBajoConsumo(tiempoBajoConsumo);
		conf.setTipoComunicacion(24);  			//Formato de Comunicación->Código 24 
		int puertoComunicacion = 1;
		String puerto = Equipos.obtenerParametro1(nroEquipo);
		if(UtlGeneral.validarInteger(puerto))
			puertoComunicacion = Integer.parseInt(puerto);
		conf.setPuertoComunicacion(puertoComunicacion);
		conf.setDigitosInicioPesables(ModeloDeDatos.aura_barcode_ini_pesable);
		boolean pesoEnCodBarPesables = true;
		if(ModeloDeDatos.aura_barcode_opc_pesable == 0)
			pesoEnCodBarPesables = false;
		conf.setPesoEnCodBarPesables(pesoEnCodBarPesables);
		conf.setDigitosInicioNoPesables(ModeloDeDatos.aura_barcode_ini_nopesable);
		boolean unidadesEnCodBarNoPesables = true;
		if(ModeloDeDatos.aura_barcode_opc_nopesable == 0)
			unidadesEnCodBarNoPesables = false;
		conf.setUnidadesEnCodBarNoPesables(unidadesEnCodBarNoPesables);
		conf.setFormatoCodBar(ModeloDeDatos.aura_barcode_formato);    //Formato de Cod. de Barra
		conf.setDigitosInicioPesablesPlt(ModeloDeDatos.aura_barcode_ini_pesable_plt);
		conf.setTipoImpresorSeteado(ModeloDeDatos.aura_modelo_impresor);
		conf.setNumeroTicket(1);
		conf.setPesoAlarma(0);
		conf.setVerifLimInf(0);
		conf.setVerifLimSup(0);
		conf.setCantidadPiesasMuestra(10);
		conf.setFormatoCodBarPersPesables("1VTTTTIIIIII");
		conf.setFormatoCodBarPersUnitarios("2VTTTTIIIIII");
		conf.setFormatoCodBarPersSuma("SSSSSVIIIIII");
		conf.setFormatoCodBarPersPesablesPlt("3VTTTTIIIIII");
		
		InfoBackup.put("CONF", new HashMap<Integer,Object>()); 
		InfoBackup.get("CONF").put(new Integer(1), conf);
		
		bck_output_file = AuraBackup_2.ExportarBackup(bck_output_folder,InfoBackup);
		// An empty result means no file name was returned, so no message is shown.
		if(bck_output_file.length() > 0)
			GuiMensajes.abrirMensajeInfo(Ventana.frame, id, "Información", "Datos exportados satisfactoriamente en:",bck_output_folder+bck_output_file);



	}
	public static void instanciarExportadorTxtItems(String titulo) { 
        
		GuiInterfaces fc = new GuiInterfaces();
		String dir = fc.seleccionarDirectorio(Ventana.frame,Idiomas.IDIOMA);
		if(dir.length() <= 0)
		{
			return;
		}
		String bck_output_folder = dir+"/KRETZ/";
		try 
		{
			File nuevaCarpeta = new File(bck_output_folder);
			nuevaCarpeta.mkdir();
		} catch (Exception ex) {
			System.out.println("No se pudo crear la carpeta Kretz");
			ex.printStackTrace();
		} 			
        		
		String nombreArchivo = bck_output_folder+"TXTItems.txt";
			 BufferedWriter writer = null;
		      try {
		          // FileWriter replaces any existing TXTItems.txt and writes in the platform
		          // default charset.
		          writer = new BufferedWriter(new FileWriter(nombreArchivo));
		         List<Object[]> plus = PLU_Service.obtenerPLUs();
		         for(int i = 0; i < plus.size(); i++){
		        	 StringBuilder sb = new StringBuilder();
		        	 Object[] plu = plus.get(i);
		             // Each record is fixed width: 2+2+1+6+6+3+25+25+5*50 = 320 characters.
		             // Example: "7" gives "07", while "123" is cut to "12".
		             sb.append(parseFieldsByLength(String.valueOf(plu[1]), 2, "NUM")); // Longitud: 2 chars
		             sb.append("00");
		             sb.append((String.valueOf(plu[6]).equalsIgnoreCase("P") || String.valueOf(plu[6]).equalsIgnoreCase("R") || String.valueOf(plu[6]).equalsIgnoreCase("F")) ? "0" : "1");  // P,R,F: 0 | resto: 1
		             sb.append(parseFieldsByLength(String.valueOf(plu[5]), 6, "NUM"));
		             // The dot is dropped, not the decimals aligned: "12.50" gives "001250" and
		             // "12.5" gives "000125".
		             sb.append(parseFieldsByLength(String.valueOf(plu[8]), 6, "NUM"));
		             sb.append(parseFieldsByLength(String.valueOf(plu[18]), 3, "NUM"));    
		             sb.append(parseFieldsByLength(String.valueOf(plu[3]), 25, "STRING"));
		             sb.append(parseFieldsByLength(String.valueOf(plu[4]), 25, "STRING"));
		             // A true plu[36] writes "0" and a true plu[37] writes "1", each right-padded
		             // to 50 characters.
		             sb.append(parseFieldsByLength((isValueTrue(String.valueOf(plu[36]).toLowerCase())?"0":"1"), 50, "STRING"));
               		 sb.append(parseFieldsByLength((isValueTrue(String.valueOf(plu[37]).toLowerCase())?"1":"0"), 50, "STRING"));
               		 
		             // Three blank 50-character fields complete the record.
		             sb.append(parseFieldsByLength(" ", 50, "STRING"));
		             sb.append(parseFieldsByLength(" ", 50, "STRING"));
		             sb.append(parseFieldsByLength(" ", 50, "STRING"));
		             writer.write(sb.toString());
		             writer.newLine();
		         }
		         System.out.println("Archivo exportado exitosamente: " + nombreArchivo);
		      } catch (IOException e) {
		    	  System.out.println("Error al escribir el archivo");
		          e.printStackTrace();
		      } finally {
		          // Closing in finally flushes buffered lines even when a write fails midway.
		          if (writer != null) {
		              try {
		                  writer.close();
		              } catch (IOException e) {
		                  e.printStackTrace();
		              }
		          }
		      }


	}
	
	public static String parseFieldsByLength(String fieldValue, int length, String type) {
        if ("NUM".equals(type)) {
        	// Only dots are removed; signs or commas stay and count toward the length.
        	fieldValue = fieldValue.replace(".", "");
            // Rellenar con ceros a la izquierda para números
            if (fieldValue.length() < length) {
                return padLeft(fieldValue, length, '0');
            } else if (fieldValue.length() > length) {
                // Recortar si excede la longitud
                return fieldValue.substring(0, length);
            }
        } else if ("STRING".equals(type)) {
            // Rellenar con espacios a la derecha para cadenas
            if (fieldValue.length() < length) {
                return padRight(fieldValue, length, ' ');
            } else if (fieldValue.length() > length) {
                // Recortar si excede la longitud
                return fieldValue.substring(0, length);
            }
        }
        // Reached when the length already matches or the type is neither "NUM" nor "STRING".
        return fieldValue;
    }

    // Método para rellenar a la izquierda
    private static String padLeft(String str, int length, char padChar) {
        if (str.length() >= length) {
            return str;
        }
        StringBuffer sb = new StringBuffer(length);
        int padCount = length - str.length();
        for (int i = 0; i < padCount; i++) {
            sb.append(padChar);
        }
        sb.append(str);
        return sb.toString();
    }

    // Método para rellenar a la derecha
    private static String padRight(String str, int length, char padChar) {
        if (str.length() >= length) {
            return str;
        }
        StringBuffer sb = new StringBuffer(str);
        int padCount = length - str.length();
        for (int i = 0; i < padCount; i++) {
            sb.append(padChar);
        }
        return sb.toString();
    }

    /**
     * The caller must pass lowercase text, since comparisons are exact; any unlisted value counts
     * as false.
     */
    private static boolean isValueTrue(String valueInLowerCase) {
        // Check if the value represents a boolean true
        return valueInLowerCase.equals("true") || valueInLowerCase.equals("1") || valueInLowerCase.equals("s") 
                || valueInLowerCase.equals("si") || valueInLowerCase.equals("y") || valueInLowerCase.equals("yes") || valueInLowerCase.equals("t");
    }
	
}
