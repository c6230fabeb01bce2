/*
 * Static helpers for importing nutrition-label data with Portuguese label text. They turn numeric
 * index strings into unit, portion-fraction and household-measure text, and scale numbers that
 * carry implied decimals. They also convert kcal to kJ, compute percent daily value and per-100
 * values, test flag positions in a field string, build image codes, split delimited text, and
 * insert fixed free-text rows through a connection. Most methods stand alone, but
 * banderaActivaOCalculada combines banderaActiva with superaReferenciaPorcion100, and
 * agregarTextosLibresBR takes its codes from getCodigoMaxTxtLibre. Formatted numbers carry one
 * decimal, with any comma replaced by a dot.
 */
package lormeRix;

import Comunicaciones.ComConexion;

import Utilidades.UtlGeneral;

import java.io.File;

public class ImpBRHelper {	
	
	/*******************************************************************************
	 * Convierte el valor de unidad de medida del valor Nutricional
	 * @param indice
	 * @return String
	 ******************************************************************************/
	public static String getUnidadDeMedida(String indice){
	    String valor = "";
	    try {
	      // Non-numeric input is caught and printed, so the result is ""; numbers outside 0–2 also
	      // give "". For example, "1" gives "ml".
	      switch (Integer.parseInt(indice)){
			case 0:
			  valor = "g";
				break;
			case 1:
				valor = "ml";
				break;
			case 2:
				valor = "un";
				break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return valor;
	}	
	
	
	/*******************************************************************************
	 * Convierte el tamaño de la medida
	 * @param indice
	 * @return String
	 ******************************************************************************/
	public static String getTamañoDeMedida(String indice){
	    String valor = "";
	    try {
	      // Index 0 maps to "" on purpose, the same result as a non-numeric index or a number
	      // outside 0–5.
	      switch (Integer.parseInt(indice)){
	    	  case 0:  valor = ""; 	  break;
	    	  case 1:  valor = "1/4"; break; 
	    	  case 2:  valor = "1/3"; break; 
	    	  case 3:  valor = "1/2"; break; 
	    	  case 4:  valor = "2/3"; break; 
	    	  case 5:  valor = "3/4"; break; 		    	
	      }
	    }catch (NumberFormatException e) {
		  e.printStackTrace();
	    }
		return valor;
	}
	
	
	/*******************************************************************************
	 * Convierte el valor de una medida casera
	 * @param indice
	 * @return String
	 ******************************************************************************/
	public static String getMedidaCasera(String indice){
	    String valor = "";
	    // There is no try block here, so a non-numeric index throws NumberFormatException to the
	    // caller, unlike the two methods above; numbers outside 0–28 give "".
	    switch (Integer.parseInt(indice)){
		  case 0: valor = "Colher(es) de Sopa";  	break; 
		  case 1: valor = "Colher(es) de Café";  	break; 
		  case 2: valor = "Colher(es) de Chá";  	break;
		  case 3: valor = "Xícara(s)";  	break;			   	  
		  case 4: valor = "De Xícara(s)";  	 break; 
		  case 5: valor = "Unidade(s)";  	 break; 
		  case 6: valor = "Pacote(s)"; 		 break;
		  case 7: valor = "Fatia(s)";  		 break; 
		  case 8: valor = "Fatia(s) Fina(s)";break; 
		  case 9: valor = "Pedaço(s)";  	 break; 
		  case 10: valor = "Folha(s)"; 	 break;
		  case 11: valor = "Pão(es)";  		 break; 
		  case 12: valor = "Biscoito(s)";  			break; 
		  case 13: valor = "Bisnaguinha(s)";  		break; 
		  case 14: valor = "Disco(s)";  			break; 
		  case 15: valor = "Copo(s)";  				break; 
		  case 16: valor = "Porção(ões)";  			break; 
		  case 17: valor = "Tablete(s)";  			break; 
		  case 18: valor = "Sachê(s)";  			break; 
		  case 19: valor = "Almôdega(s)";  			break; 
		  case 20: valor = "Bife(s)";  				break; 
		  case 21: valor = "Filé(s)";  				break; 
		  case 22: valor = "Concha(s)";  			break; 
		  case 23: valor = "Bala(s)";  				break; 
		  case 24: valor = "Prato(s) Fundo(s)";  	break; 
		  case 25: valor = "Pitada(s)";  			break; 
		  case 26: valor = "Lata(s)";  				break;
		  case 27: valor = "Xícara de Chá";  		break;
		  case 28: valor = "Prato raso";  			break;			   	
	    }
		return valor;
	}	
	
	
	/*****************************************************************************
	 * Convierte el valor Formateado a String
	 * @param valor
	 * @param posiciones
	 * @param decimales
	 * @return String
	 ******************************************************************************/
	public static String getValorFormateadoString(String valor, int posiciones, int decimales){
		double valorDouble= 0.0;
		// The implied-decimal path runs only when both posiciones and decimales are nonzero;
		// otherwise valor is parsed as an ordinary decimal string.
		if(posiciones != 0 && decimales != 0){
			if(valor == null || valor.length()==0)
				throw new IllegalArgumentException("El valor no puede ser nulo o vacioo");
			if(posiciones <= 0 || posiciones > valor.length())
				throw new IllegalArgumentException("Número de posiciones invalido");
			// A dot is inserted decimales characters from the right: valor "1234" with decimales 2
			// gives posicionComa 2, then "12.34", formatted as "12.3". A negative decimales makes
			// posicionComa at least the length and throws.
			int posicionComa= valor.length()-decimales;
			if(posicionComa < 0 || posicionComa >= valor.length())
				throw new IllegalArgumentException("Numero de decimales invalido");
			valorDouble = Double.parseDouble(valor.substring(0, posicionComa) +"." +valor.substring(posicionComa));
		}else{
			valorDouble = Double.parseDouble(valor);
		}
		// String.format uses the default locale, which may write a comma as the decimal separator,
		// so the replace keeps the output dot-separated.
		String valorFormateado=String.format("%.1f", valorDouble);
		valorFormateado=valorFormateado.replace(",",".");			
		return valorFormateado;
	}
	
		
		/*****************************************************************************
		 * Convierte el valor Formateado en Kilo Joules
		 * @param valor
		 * @return String
		 ******************************************************************************/
		public static String getValorFormateadoKJString(String valor){
			// Multiplies by 4.184 kJ per kcal: "100" gives 418.4, formatted as "418.4".
			double valorKJ=Double.parseDouble(valor)*4.184;
			
			String valorFormateado=String.format("%.1f", valorKJ);
			valorFormateado=valorFormateado.replace(",",".");			
			return valorFormateado;
		}
	
	/*******************************************************************************
	 * Convierte Valores reales a porcentuales a formato String
	 * @param valorReferencia
	 * @param valor
	 * @return String
	 ******************************************************************************/
	public static String getPorcentajeValorDiario(double valorReferencia, String valor){
		double epsilon = 1e-6;
		   // A reference within 1e-6 of zero returns "0" instead of dividing, so the later nonzero
		   // check always passes. Example: valor "25" against reference 50 gives 50.0, returned as
		   // "50"; Math.round takes 12.5 to "13".
		   if(Math.abs(valorReferencia)<epsilon) return "0"; 
			  
		String valorDiario= ""; 
		if(valorReferencia!=0){
			double valorNumerico=Double.parseDouble(valor);
			double valorPorcentual= valorNumerico*100/valorReferencia;
			int valorDiarioEntero=(int)Math.round(valorPorcentual);
			valorDiario=String.valueOf(valorDiarioEntero);
		}
		return valorDiario;
	}
	
	
	/*******************************************************************************
	 * Convierte el valor 100 Formateado a String
	 * @param valor
	 * @param porcion
	 * @return String
	 ******************************************************************************/
	public static String getValorPorcion100(String valor, String porcion){
		double epsilon = 1e-6;
		String porcionCien="";
		double valorNumerico=Double.parseDouble(valor);
		double porcionNumerica=Double.parseDouble(porcion);
		// A zero portion or a zero value returns "0" rather than "0.0".
		if(Math.abs(porcionNumerica)<epsilon) return "0"; 	
		if(Math.abs(valorNumerico)<epsilon) return "0"; 
			
		double pCien = ((valorNumerico*100)/porcionNumerica);
		// Results whose integer part has three or more characters, a minus sign included, are
		// rounded to whole numbers first: value 10 with portion 3 gives 333.33, then 333,
		// formatted as "333.0"; 12.34 stays "12.3".
		if(String.valueOf((long) pCien).length() >= 3) pCien = Math.round(pCien);		
		porcionCien=String.format("%.1f", pCien);
		
		return porcionCien.replace(",",".");
	}
	
	/**
	 * True only when data is non-null, reaches fin, and the substring [inicio, fin) is not exactly
	 * "0"; so "00" counts as active.
	 */
	public static boolean banderaActiva(String datos, int inicio, int fin){
		if (datos != null && datos.length()>=fin &&  !datos.substring(inicio,fin).equals("0")){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * A flag set in the data wins; otherwise the amount per 100 units of portion is compared with
	 * the reference.
	 */
	public static boolean banderaActivaOCalculada(String datos, int inicio, int fin, String valor, String porcion, double referencia){
		if (banderaActiva(datos, inicio, fin)) {
			return true;
		} else {
			return superaReferenciaPorcion100(valor, porcion, referencia);
		}
	}
	
	public static boolean superaReferenciaPorcion100(String valor, String porcion, double referencia) {
		try {
			double valorNumerico = Double.parseDouble(valor);
			double porcionNumerica = Double.parseDouble(porcion);

			// Example: valor 6 with porcion 30 gives 20 per 100, so a reference of 20 returns
			// true. A non-positive portion or unparsable text returns false.
			if ((porcionNumerica > 0) && ((valorNumerico * 100 / porcionNumerica) >= referencia))
					return true;
			
			return false;
		} catch(NumberFormatException e) {
			return false;
		}
	}
	
	public static Integer valorPosicionImagenETFrontal(Integer pos){
		int valor = 0;
		// Returns 10 raised to (POSICION_FINAL_RESERVADA − pos), a decimal mask with a single 1: a
		// difference of 3 gives 1000. A negative difference yields a fraction that the int cast
		// turns into 0.
		valor = (int) Math.pow(10, ImportacionBRAvanzado.POSICION_FINAL_RESERVADA.intValue()-pos.intValue());
		return valor;
	}
	
	public static String getCodigoImagenNutricional(int contador) {
		// Reads the shared static codImagen on each call.
		String imagen = String.valueOf(ImportacionBRAvanzado.codImagen);
		if (contador > 0){
			// Left-pads the code with zeros to five digits; longer codes make dif negative, so the
			// loop does not run.
			int dif = 5 - imagen.length();
			if(dif!=0){
				for (int i=0;i<dif;i++){
					imagen = "0"+imagen;
				}	
			}								
			// contador 1–4 places the 1 in the five-digit prefix: codImagen 42 with contador 2
			// gives "0010000042". Zero or negative returns the unpadded code; above 4 returns the
			// padded code with no prefix.
			if (contador == 1){
				imagen = "01000"+imagen;
			} else	if (contador == 2){
					imagen = "00100"+imagen;
			}else	if (contador == 3){
				imagen = "00010"+imagen;
			}else	if (contador == 4){
				imagen = "00001"+imagen;
			}
		}
		return imagen;
	}	
		
	public static boolean fileExist(String filePath){		
		File file = new File(filePath);
		return file.exists();		
	}	
	
	/*
	 * Obtener aquellos caracteres desde la N-esima posición hasta el próximo 
	 * carácter separador; o hasta el final si no hay más
	 * @param texto
	 * @param caracter
	 * @param idxInicial
	 * @return un arreglo con aquellos valores separados por el carácter.
	 */

  public static String[] obtenerTextoHastaCaracterCH01(String texto, char caracter, int idxInicial) {
    // Holds 46 fixed slots; any fields past the 46th are dropped because the loop stops when
    // idxTxt reaches the length.
    String[] txt =  {"", "", "", "", "", "",
                     "", "", "", "", "", "",
                     "", "", "", "", "", "",
                     "", "", "", "", "", "",
                     "", "", "", "", "", "",
                     "", "", "", "", "", "",
                     "", "", "", "", "", "",
                     "", "", "", ""};
    int idxTxt = 0;
    // Each separator moves to the next slot, so adjacent separators leave "" between them and
    // unused slots stay "": "ab;;c" split on ';' gives "ab", "", "c".
    for (int i=idxInicial; i<texto.length() && idxTxt<txt.length; i++) {
      if (texto.charAt(i) != caracter)
        txt[idxTxt] += texto.charAt(i);
      else
        idxTxt++;
    }
    return txt;    
  }  
  
  public static int getCodigoMaxTxtLibre() {
  	// The highest code is all nines for the digit count in the data model: a length of 4 gives
  	// 9999.
  	int longitud = Integer.parseInt(ModeloDeDatos.ModeloDatos[5][0][2]);		
  	return (int) (Math.pow(10, longitud)-1);
  	}
  
  public static void agregarTextosLibresBR(ComConexion cx, boolean debug) {
    int codMax = getCodigoMaxTxtLibre();
    // Codes codMax, codMax−1 and codMax−2 are reserved here; codMax gets a single empty line.
    cx.insertarSql(("INSERT INTO TextosLibres(codTxtLibre, nroRenglon, dscRenglon) VALUES(" + codMax + ", 1, '')"), debug);
    final String txt2 = ("*%Valores diários com base em uma dieta de 2000Kcal ou 8400 kJ.Seus valores diários podem ser maiores ou menores dependendo de suas necessidades energéticas. \n ** Valores Diarios não establecidos.");
    // The note is wrapped using a width from the data model and a line limit; null or empty lines
    // are skipped, but line numbers stay j+1, so a skipped line leaves a gap.
    String[] renglones2 = UtlGeneral.descomponerStringEnRenglones(txt2, Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9]), TextosLibres.MAX_RENGLONES_TXT_LIBRES);

    for (int j=0; j<renglones2.length; j++) {
      if (renglones2[j] != null && renglones2[j].length() > 0) {
        cx.insertarSql(("INSERT INTO TextosLibres(codTxtLibre, nroRenglon, dscRenglon) VALUES(" + (codMax-1) + ", " + (j+1) + ", '" + renglones2[j] + "')"), debug);
      }
    }
    // The second note is stored the same way under codMax−2.
    final String txt3 = ("  *Percentual de valores diários fornecidos pela \n   porção.");
    String[] renglones3 = UtlGeneral.descomponerStringEnRenglones(txt3, Integer.parseInt(ModeloDeDatos.ModeloDatos[5][2][9]), TextosLibres.MAX_RENGLONES_TXT_LIBRES);
 
    for (int j=0; j<renglones3.length; j++) {
      if (renglones3[j] != null && renglones3[j].length() > 0) {
        cx.insertarSql(("INSERT INTO TextosLibres(codTxtLibre, nroRenglon, dscRenglon) VALUES(" + (codMax-2) + ", " + (j+1) + ", '" + renglones3[j] + "')"), debug);
      }
    }    
  }  
  
  
}
