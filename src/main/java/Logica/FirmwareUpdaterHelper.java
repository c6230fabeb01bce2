/*
 * Two static entry points push a firmware file to one configured device, and they differ only in
 * the command code in the packet header. Each one checks two global mode flags, asks the user to
 * confirm, refreshes the device table and finds the row for the device number. It then has the
 * user pick a file and fills a one-row device descriptor. For the "RPRO" model only, it splits the
 * file into 256-byte packets of hex text and hands them to JDataGate. Everything is read from
 * static state in ModeloDeDatos, Equipos, Idiomas and Ventana.
 */
package Logica;

import Comunicaciones.ComArchivo;

import DataGate.JDataGate;

import Interfaces.GuiGenerica;
import Interfaces.GuiInterfaces;
import Interfaces.GuiMensajes;

import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

public class FirmwareUpdaterHelper {
	
	/**
	 * Read once when the class initializes, so a later change to Idiomas.IDIOMA is not seen here,
	 * although some message calls below read Idiomas.IDIOMA directly.
	 */
	static int id = Idiomas.IDIOMA;
	
	/**
	 * Builds the "C019996" packet set; the flow is shared line for line with actualizarFwPesaje.
	 */
	public static void actualizarFwWifi(GuiGenerica gui, String nroEquipo) {
	  	int idxGui = 9;
	  	// With either flag set, the method shows a validation message and ends before anything is
	  	// asked or sent.
	  	if(ModeloDeDatos.online_plura == true || ModeloDeDatos.vend_flotantes_Report == true){
	  		GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.TXT_MANT[idxGui][21][id], null);
	  		return;
	  	}
		// Only an explicit NO answer aborts; any other answer continues.
		GuiInterfaces.hacerPregunta(Ventana.frame, id, Idiomas.TXT_MANT[idxGui][20][id]);
		if(GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_NO){
			return;
		}
		
  		String equipo[][] = new String[1][9];  	  	
  		// Packet n is stored in row n-1, and rows past the last packet stay null.
  		String comandos[][] = new String[8000][1];
  		int idxEquipo = 0, i = 0;
		boolean sigue = true;
		String arcFW, archivo, pre, ext;
		// Must run before the scan so that cantEquipos and equiposPorNro reflect the current
		// configuration.
		Equipos.actualizarEquipos();
		// Stops at the first device whose number matches, both padded to two digits; with no match
		// idxEquipo stays 0.
		for (; i < Equipos.cantEquipos && sigue; i++) {
			if (UtlGeneral.adaptarCantidadCaracteres(Equipos.equiposPorNro[i][0], 2, "INT").equalsIgnoreCase(UtlGeneral.adaptarCantidadCaracteres(nroEquipo, 2, "INT"))) {
				idxEquipo = i; sigue = false;
			}
		}		
		
		GuiInterfaces fc = new GuiInterfaces();
		fc.seleccionarArchivo(Ventana.frame, id, null);
		arcFW = fc.obtenerArchivoSeleccionado();
		archivo = fc.obtenerArchivoSeleccionadoSinPath();
		// Takes the first six and the last four characters of the bare file name; names shorter
		// than that are used whole.
		pre = archivo.length() >= 6 ? archivo.substring(0, 6) : archivo;	
		ext = archivo.length() >= 4 ? archivo.substring(archivo.length() - 4, archivo.length()) : archivo;
		if ((pre.equalsIgnoreCase("plura_") || pre.equalsIgnoreCase("repnx_")) && ext.equalsIgnoreCase(".bin")) {
			
		}
		
		// Column 10 must be exactly "1" and a file must have been chosen (non-empty path);
		// otherwise the VALIDAR[23] message is shown instead.
		if(Equipos.equiposPorNro[idxEquipo][10].equals("1") && arcFW.length() > 0){
			equipo[0][0] = nroEquipo;
			equipo[0][1] = Equipos.obtenerCodEquipo(Equipos.equiposPorNro[idxEquipo][2]);
			equipo[0][2] = "3";			
			// A "4000LCD" on a "VCOM" or "USB KRETZ" port gets "VCOM"; every other case keeps the
			// first three characters, so "USB KRETZ" on another model becomes "USB".
			equipo[0][3] = Equipos.equiposPorNro[idxEquipo][2].equalsIgnoreCase("4000LCD") &&
					   (Equipos.equiposPorNro[idxEquipo][4].equalsIgnoreCase("VCOM") ||			       
					    Equipos.equiposPorNro[idxEquipo][4].equalsIgnoreCase("USB KRETZ")) ? 
						"VCOM" : Equipos.equiposPorNro[idxEquipo][4].substring(0, 3);
			equipo[0][4] = Equipos.equiposPorNro[idxEquipo][5];
			equipo[0][5] = Equipos.equiposPorNro[idxEquipo][6];
			equipo[0][6] = Equipos.equiposPorNro[idxEquipo][7];
			equipo[0][7] = Equipos.equiposPorNro[idxEquipo][8];
			equipo[0][8] = Equipos.equiposPorNro[idxEquipo][9];
			
		
			// The header splice below needs exactly two characters, so "5" becomes "05".
			if(nroEquipo.length() == 1){
				nroEquipo = "0" + nroEquipo;
			}
			
			String modEquipo = Equipos.equiposPorNro[idxEquipo][2];
			
			
		    // Other models return here silently, with no message, after the descriptor has already
		    // been built.
		    if(!modEquipo.equals("RPRO")){
		    	return;
		    }
		    
			int cantBytesFW = ComArchivo.obtenerTamañoEnBytes(arcFW);
			// Ceiling division: 1000 bytes gives 3 full packets (768 bytes), resto 232, so 4
			// packets.
			int cantidadPaquetes = cantBytesFW / 256;
			int resto = cantBytesFW - (cantidadPaquetes * 256);
			if(resto > 0) cantidadPaquetes++;
			String cantPaquetes = UtlGeneral.adaptarCantidadCaracteres(String.valueOf(cantidadPaquetes), 4, "INT");
			// Cabecera: comando de actualizacion seguido de la cantidad de paquetes
			String cabecera = "C019996" + cantPaquetes;
			if(ModeloDeDatos.transmitirNroEquipo){
				// Replaces the two characters after "C" with the device number: with device "05"
				// and 4 packets, "C0199960004" becomes "C0599960004".
				cabecera = cabecera.substring(0,1) + nroEquipo + cabecera.substring(3,cabecera.length());
			}

			byte []bufferFW = ComArchivo.leerArchivo(arcFW, cantBytesFW);
			
			int nroPaquete = 1, idxByte = 0;
			String nroPaq = UtlGeneral.adaptarCantidadCaracteres(String.valueOf(nroPaquete), 4, "INT");
			// Starting at 1 makes the counter pass 256 right after the 256th byte of a packet is
			// appended.
			int bytesPaquete = 1;
			int idxByteFW = 0;
			
			// Cada paquete lleva hasta 256 bytes del firmware en hexadecimal
			String datoParquete = "";
			String valorHexa;
			
			for(idxByte = 0; idxByte < cantBytesFW; idxByte++){
				// The mask maps signed bytes to 0–255, and padding keeps two digits: -1 gives
				// "FF", 10 gives "0A".
				valorHexa = Integer.toString(bufferFW[idxByte] & 0xFF, 16);
				if(valorHexa.length() == 1) valorHexa = "0" + valorHexa;
	            datoParquete += valorHexa.toUpperCase();
	            bytesPaquete++; idxByteFW++;
	            // A packet closes after 256 bytes or at the file's final byte, whichever comes
	            // first.
	            if(bytesPaquete > 256 || idxByteFW == cantBytesFW){
	        		// 256 bytes × 2 hex digits = 512, so a short final packet is brought to the
	        		// same width as the full ones.
	        		datoParquete = UtlGeneral.adaptarCantidadCaracteres(datoParquete, 512, "STRING");	                
			        // Each row is the header, the four-character packet number and the
			        // 512-character data.
			        comandos[nroPaquete - 1][0] = cabecera + nroPaq + datoParquete;
			        nroPaquete++;
			        datoParquete = "";
			        bytesPaquete = 1;
			        nroPaq = UtlGeneral.adaptarCantidadCaracteres(String.valueOf(nroPaquete), 4, "INT");		        			        
	            	// Pre-writes the next row's prefix; the next packet close overwrites that same
	            	// row with the full string, so for the last packet this step is skipped.
	            	if(idxByteFW != cantBytesFW){
	            		comandos[nroPaquete - 1][0] = cabecera + nroPaq;
	            	}
	            }
			}		       
			// All rows and the descriptor are handed to JDataGate along with the two name strings
			// and the transmitirNroEquipo and consola settings; this method does nothing further.
			new JDataGate(Ventana.frame, id, true, equipo, null, comandos, true, "lormeRixMantenimiento", "mostrarResultado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
		}else{			
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[23][Idiomas.IDIOMA], null);
		}
	  }
	
	/**
	 * Same sequence as actualizarFwWifi, with header code "C019997" in place of "C019996".
	 */
	public static void actualizarFwPesaje(GuiGenerica gui, String nroEquipo) {
	  	int idxGui = 9;
	  	
	  	if(ModeloDeDatos.online_plura == true || ModeloDeDatos.vend_flotantes_Report == true){
	  		GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.TXT_MANT[idxGui][21][id], null);
	  		return;
	  	}
	  		
		GuiInterfaces.hacerPregunta(Ventana.frame, id, Idiomas.TXT_MANT[idxGui][20][id]);
		if(GuiInterfaces.obtenerRespuesta() == GuiInterfaces.RESPUESTA_NO){
			return;
		}	  	
		
  		String equipo[][] = new String[1][9];  	  	
  		// As above, packet n lands in row n-1.
  		String comandos[][] = new String[8000][1];
  		int idxEquipo = 0, i = 0;
		boolean sigue = true;
		String arcFW, archivo, pre, ext;
		Equipos.actualizarEquipos();
		for (; i < Equipos.cantEquipos && sigue; i++) {
			if (UtlGeneral.adaptarCantidadCaracteres(Equipos.equiposPorNro[i][0], 2, "INT").equalsIgnoreCase(UtlGeneral.adaptarCantidadCaracteres(nroEquipo, 2, "INT"))) {
				idxEquipo = i; sigue = false;
			}
		}
		
		
		GuiInterfaces fc = new GuiInterfaces();
		fc.seleccionarArchivo(Ventana.frame, id, null);
		arcFW = fc.obtenerArchivoSeleccionado();
		archivo = fc.obtenerArchivoSeleccionadoSinPath();
		pre = archivo.length() >= 6 ? archivo.substring(0, 6) : archivo;	
		ext = archivo.length() >= 4 ? archivo.substring(archivo.length() - 4, archivo.length()) : archivo;
		if ((pre.equalsIgnoreCase("plura_") || pre.equalsIgnoreCase("repnx_")) && ext.equalsIgnoreCase(".bin")) {
			
		}
		
		// Requires column 10 equal to "1" and a chosen file, else the VALIDAR[23] message.
		if(Equipos.equiposPorNro[idxEquipo][10].equals("1") && arcFW.length() > 0){
			equipo[0][0] = nroEquipo;
			equipo[0][1] = Equipos.obtenerCodEquipo(Equipos.equiposPorNro[idxEquipo][2]);
			equipo[0][2] = "3";			
			equipo[0][3] = Equipos.equiposPorNro[idxEquipo][2].equalsIgnoreCase("4000LCD") &&
					   (Equipos.equiposPorNro[idxEquipo][4].equalsIgnoreCase("VCOM") ||			       
					    Equipos.equiposPorNro[idxEquipo][4].equalsIgnoreCase("USB KRETZ")) ? 
						"VCOM" : Equipos.equiposPorNro[idxEquipo][4].substring(0, 3);
			equipo[0][4] = Equipos.equiposPorNro[idxEquipo][5];
			equipo[0][5] = Equipos.equiposPorNro[idxEquipo][6];
			equipo[0][6] = Equipos.equiposPorNro[idxEquipo][7];
			equipo[0][7] = Equipos.equiposPorNro[idxEquipo][8];
			equipo[0][8] = Equipos.equiposPorNro[idxEquipo][9];
			
		
			if(nroEquipo.length() == 1){
				nroEquipo = "0" + nroEquipo;
			}
			
			String modEquipo = Equipos.equiposPorNro[idxEquipo][2];
			
			
		    // Non-"RPRO" devices end here without feedback.
		    if(!modEquipo.equals("RPRO")){
		    	return;
		    }
		    
			int cantBytesFW = ComArchivo.obtenerTamañoEnBytes(arcFW);
			
			// Same rounding up: 257 bytes gives 1 full packet plus resto 1, so 2 packets.
			int cantidadPaquetes = cantBytesFW / 256;
			int resto = cantBytesFW - (cantidadPaquetes * 256);
			if(resto > 0) cantidadPaquetes++;
			String cantPaquetes = UtlGeneral.adaptarCantidadCaracteres(String.valueOf(cantidadPaquetes), 4, "INT");
			// Cabecera: comando de actualizacion seguido de la cantidad de paquetes
			String cabecera = "C019997" + cantPaquetes;
			if(ModeloDeDatos.transmitirNroEquipo){
				// Splices the two-digit device number over "01" when transmitirNroEquipo is set.
				cabecera = cabecera.substring(0,1) + nroEquipo + cabecera.substring(3,cabecera.length());
			}

			byte []bufferFW = ComArchivo.leerArchivo(arcFW, cantBytesFW);
			
			int nroPaquete = 1, idxByte = 0;
			String nroPaq = UtlGeneral.adaptarCantidadCaracteres(String.valueOf(nroPaquete), 4, "INT");
			int bytesPaquete = 1;
			int idxByteFW = 0;
			
			// Cada paquete lleva hasta 256 bytes del firmware en hexadecimal
			String datoParquete = "";
			String valorHexa;
			
			for(idxByte = 0; idxByte < cantBytesFW; idxByte++){
				// Masked to 0–255 and padded to two uppercase hex digits.
				valorHexa = Integer.toString(bufferFW[idxByte] & 0xFF, 16);
				if(valorHexa.length() == 1) valorHexa = "0" + valorHexa;
	            datoParquete += valorHexa.toUpperCase();
	            bytesPaquete++; idxByteFW++;
	            if(bytesPaquete > 256 || idxByteFW == cantBytesFW){
	        		// Every packet, including the last, is brought to 512 characters.
	        		datoParquete = UtlGeneral.adaptarCantidadCaracteres(datoParquete, 512, "STRING");	                
			        comandos[nroPaquete - 1][0] = cabecera + nroPaq + datoParquete;
			        nroPaquete++;
			        datoParquete = "";
			        bytesPaquete = 1;
			        nroPaq = UtlGeneral.adaptarCantidadCaracteres(String.valueOf(nroPaquete), 4, "INT");		        			        
	            	// Writes the next row's prefix only when bytes remain; the next close
	            	// overwrites it.
	            	if(idxByteFW != cantBytesFW){
	            		comandos[nroPaquete - 1][0] = cabecera + nroPaq;
	            	}
	            }
			}		       
			// Same hand-off to JDataGate as in actualizarFwWifi.
			new JDataGate(Ventana.frame, id, true, equipo, null, comandos, true, "lormeRixMantenimiento", "mostrarResultado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
		}else{			
			GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[23][Idiomas.IDIOMA], null);
		}
	}	
}
