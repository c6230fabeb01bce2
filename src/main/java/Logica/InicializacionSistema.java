/*
 * Configures the system for a country code by picking language, weight unit, decimals and
 * currency, then writing them to the database through one shared connection. A chain of
 * case-insensitive comparisons sets local values, and the LB branch also loads two entities from
 * an XML file. The method then stores parameters, may insert a second currency row, loads fixed
 * texts from XML when the language is not 0, and rewrites several TextosFijos rows using the
 * currency symbol and weight abbreviation. The BR code also replaces the Etiquetas table, and the
 * last calls re-instantiate the parameters.
 */
package Logica;

import Comunicaciones.ComConexion;
import Comunicaciones.ComLeerXML;

import Utilidades.UtlGeneral;

import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

public class InicializacionSistema{
    
    /**
     * codPais must be non-null because equalsIgnoreCase is called on it. Matching ignores case, so
     * "br" behaves like "BR". A code matching no branch keeps every default, and unlike AR it
     * still inserts currency 2.
     */
    public static void inicializarSistema(String codPais){
        // These defaults (language 0, K/kg, two decimals, "Peso", "$") are the values used for AR
        // and for any unmatched code.
        int      idioma = 0;
        String   pesaje = "K";
        String   abvPesaje = "kg";
        int      cantDecimalesMontos = 2;
        String   moneda = "Peso";
        String   simbolo = "$";
        
        // Only the AR branch clears this flag, so every other code, including unknown ones,
        // inserts a second currency row below.
        boolean  crearMonedaDos = true;
        
        // One connection is fetched here and used by the XML loads, parameter writes and SQL
        // statements that follow.
        ComConexion cx = Esperanto.getConexion();
       
        if(codPais.equalsIgnoreCase("AR")){
            crearMonedaDos = false;
        }
        else if(codPais.equalsIgnoreCase("BO")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 2; moneda = "Boliviano"; simbolo = "B";
        }
        else if(codPais.equalsIgnoreCase("BR")){
            idioma = 2;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 2; moneda = "Real";     simbolo = "R$";
        }
        else if(codPais.equalsIgnoreCase("CL")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 0; moneda = "PesoChileno"; simbolo = "$";
        }
        else if(codPais.equalsIgnoreCase("EC")){
            idioma = 1;  pesaje = "L";  abvPesaje="Lb"; cantDecimalesMontos = 2; moneda = "Dollar";  simbolo = "$";
        }
        else if(codPais.equalsIgnoreCase("EU")){
            // Same values as the EC branch.
            idioma = 1;  pesaje = "L";  abvPesaje="Lb"; cantDecimalesMontos = 2; moneda = "Dollar";  simbolo = "$";
        }
        else if(codPais.equalsIgnoreCase("PY")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 0; moneda = "Guarani";  simbolo = "G";
        }
        else if(codPais.equalsIgnoreCase("PE")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 2; moneda = "Nuevo Sol";  simbolo = "S";
        }
        else if(codPais.equalsIgnoreCase("VE")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 0; moneda = "Bolivar";  simbolo = "B";
        }
        else if(codPais.equalsIgnoreCase("UY")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 2; moneda = "Peso UR";  simbolo = "$";
        }
        else if(codPais.equalsIgnoreCase("ES")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 2; moneda = "Euro";  simbolo = "\u20ac";
        }
        else if(codPais.equalsIgnoreCase("UK")){
            idioma = 0;  pesaje = "L";  abvPesaje="Lb"; cantDecimalesMontos = 2; moneda = "Libra";  simbolo = "\u00a3";
        }
        else if(codPais.equalsIgnoreCase("PA")){
            idioma = 0;  pesaje = "L";  abvPesaje="Lb"; cantDecimalesMontos = 2; moneda = "Balboa";  simbolo = "B";
            // Only the PA branch records the initialized country in ModeloDeDatos. No other branch
            // touches this field.
            ModeloDeDatos.paisInicializado = "PA";
        }
        else if(codPais.equalsIgnoreCase("SA")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 2; moneda = "Rand";  simbolo = "R";
        }
        else if(codPais.equalsIgnoreCase("MX")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 2; moneda = "Peso MX";  simbolo = "$";
        }
        else if(codPais.equalsIgnoreCase("CO")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 0; moneda = "Peso Col";  simbolo = "$";
        }
        else if(codPais.equalsIgnoreCase("CR")){
            idioma = 0;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 0; moneda = "Colon";  simbolo = "C";
        }
        else if(codPais.equalsIgnoreCase("GU")){
            idioma = 0;  pesaje = "L";  abvPesaje="Lb"; cantDecimalesMontos = 2; moneda = "Quetzal";  simbolo = "Q";
        }
        else if(codPais.equalsIgnoreCase("NI")){
            idioma = 0;  pesaje = "L";  abvPesaje="Lb"; cantDecimalesMontos = 2; moneda = "Cordoba";  simbolo = "C$";
        }
        else if(codPais.equalsIgnoreCase("LB")){
            idioma = 1;  pesaje = "K";  abvPesaje="kg"; cantDecimalesMontos = 0; moneda = "Libra libanesa";  simbolo = "LL";
            
            // The array length is the integer in column 2 of row 26 of ModeloEntidades, and each
            // slot takes the first column of the matching ModeloDatos entry. These field names are
            // what ComLeerXML maps from the XML.
            String[]ModeloCamposxml = new String[Integer.parseInt(ModeloDeDatos.ModeloEntidades[26][2])];
            for(int indModelo = 0 ; indModelo < Integer.parseInt(ModeloDeDatos.ModeloEntidades[26][2]); indModelo++){
                ModeloCamposxml[indModelo] = ModeloDeDatos.ModeloDatos[26][indModelo][0];
            }
            String path = UtlGeneral.PATH_SISTEMA+"/Datos/infoEtiLibano.xml";
            // Reads the "etiqueta" elements of the file using idioma 1, then adds them as records
            // of entity 26.
            ComLeerXML xml = new ComLeerXML(path,idioma,"etiqueta",ModeloCamposxml);
            xml.agregarRegistros(Ventana.frame,cx,26, true, false);
            
            ModeloCamposxml = new String[Integer.parseInt(ModeloDeDatos.ModeloEntidades[27][2])];
            for(int indModelo = 0 ; indModelo < Integer.parseInt(ModeloDeDatos.ModeloEntidades[27][2]); indModelo++){
                ModeloCamposxml[indModelo] = ModeloDeDatos.ModeloDatos[27][indModelo][0];
            }
            // Reuses the same file path with the "objeto" tag and the field list of entity 27, so
            // both entities come from one XML file.
            xml = new ComLeerXML(path,idioma,"objeto",ModeloCamposxml);
            xml.agregarRegistros(Ventana.frame,cx,27, true, false);
        }
        
        // debug is passed as false to every modificar and insertarSql call below.
        boolean debug  = false;       
        // User 0 is the owner of every parameter stored by this method.
        int usuario    = 0;         
        
        // Stores idioma as text under 100/10, the raw codPais as given under 100/50, and the
        // weight letter ("K" or "L") under 110/216.
        ModeloDeDatos.cargarParametro(cx, 100, 10,usuario, String.valueOf(idioma));
        ModeloDeDatos.cargarParametro(cx, 100, 50,usuario, codPais);
        ModeloDeDatos.cargarParametro(cx, 110, 216,usuario, pesaje);
 
        if(crearMonedaDos){
            // For BR this builds INSERT INTO Monedas VALUES (2, 'Real', 'R$', 2, 1). Parameter
            // 110/215 is then set to "2", the same id as this row.
            String query = "INSERT INTO Monedas VALUES (2, '" + moneda + "', '" + simbolo + "', " + cantDecimalesMontos + ", 1)";
            cx.insertarSql(query,debug);
            ModeloDeDatos.cargarParametro(cx, 110, 215,usuario, "2");
        }
                          
        // Language 0 skips this XML load. Codes that set idioma to 1 or 2 load the "textoFijos"
        // elements of info.xml into entity 23.
        if (idioma != 0){
            String archivoXMLdefault = UtlGeneral.PATH_SISTEMA+"/Datos/info.xml";
            String[]ModeloCamposxml = new String[Integer.parseInt(ModeloDeDatos.ModeloEntidades[23][2])];
            for(int indModelo = 0 ; indModelo < Integer.parseInt(ModeloDeDatos.ModeloEntidades[23][2]); indModelo++){
                ModeloCamposxml[indModelo] = ModeloDeDatos.ModeloDatos[23][indModelo][0];
            }
            ComLeerXML xml = new ComLeerXML(archivoXMLdefault,idioma,"textoFijos",ModeloCamposxml);
            xml.agregarRegistros(Ventana.frame,cx,23, true, false);
        }
            
        
        //Textos Fijos-------------------------------------------------------------        
        String query = "";
        // Each branch sets idioma to 0, 1 or 2, so one of these three cases always assigns query
        // before modificar runs.
        if (idioma == 0)
	  query = "UPDATE TextosFijos SET dscTexto = 'PESO ("+  abvPesaje + ")UNIDADES' WHERE codTexto = 3";
	else if (idioma == 1)
	  query = "UPDATE TextosFijos SET dscTexto = 'WEIG ("+ abvPesaje + ")UNITS   ' WHERE codTexto = 3";
	else if (idioma == 2)
	  query = "UPDATE TextosFijos SET dscTexto = 'PESO ("+ abvPesaje + ")UNIDADES' WHERE codTexto = 3";

        cx.modificar(query,debug);

	// The same for every language. With "$" and "kg" the text becomes "$/kg $/UN", and with BR it
	// becomes "R$/kg R$/UN".
	query = "UPDATE TextosFijos SET dscTexto = '"+ simbolo + "/" + abvPesaje + " "+ simbolo + "/UN' WHERE codTexto = 4";
        cx.modificar(query,debug);
        
	// The label differs by language. With idioma 2 and "R$" it becomes "TOTAL  (R$)".
	if (idioma == 0)
	  query = "UPDATE TextosFijos SET dscTexto = 'IMPORTE("+ simbolo + ")' WHERE codTexto = 5";
	else if (idioma == 1)
	  query = "UPDATE TextosFijos SET dscTexto = 'AMOUNT ("+ simbolo + ")' WHERE codTexto = 5";
	else if (idioma == 2)
	  query = "UPDATE TextosFijos SET dscTexto = 'TOTAL  ("+ simbolo + ")' WHERE codTexto = 5";
	  
	cx.modificar(query,debug);
        
        // Works like the codTexto 3 update: "PESO(kg)PESO(U)" for language 0, or "WEIG(Lb)WEIG(U)"
        // for an "L" country in language 1.
        if (idioma == 0)
	  query = "UPDATE TextosFijos SET dscTexto = 'PESO("+  abvPesaje + ")PESO(U)' WHERE codTexto = 8";
	else if (idioma == 1)
	  query = "UPDATE TextosFijos SET dscTexto = 'WEIG("+ abvPesaje + ")WEIG(U)' WHERE codTexto = 8";
	else if (idioma == 2)
	  query = "UPDATE TextosFijos SET dscTexto = 'PESO("+ abvPesaje + ")PESO(U)' WHERE codTexto = 8";

        cx.modificar(query,debug);
        
	// All three branches write the same text. For PE this gives "TOTAL(S)".
	if (idioma == 0)
	  query = "UPDATE TextosFijos SET dscTexto = 'TOTAL("+ simbolo + ")' WHERE codTexto = 9";
	else if (idioma == 1)
	  query = "UPDATE TextosFijos SET dscTexto = 'TOTAL("+ simbolo + ")' WHERE codTexto = 9";
	else if (idioma == 2)
	  query = "UPDATE TextosFijos SET dscTexto = 'TOTAL("+ simbolo + ")' WHERE codTexto = 9";

	  cx.modificar(query,debug);
        
  	// For language 1 the label is "PAYM(...)". Languages 0 and 2 share "PAGO(...)".
  	if (idioma == 0)
	  query = "UPDATE TextosFijos SET dscTexto = 'PAGO("   + simbolo + ")' WHERE codTexto = 12";
	else if (idioma == 1)
	  query = "UPDATE TextosFijos SET dscTexto = 'PAYM("   + simbolo + ")' WHERE codTexto = 12";
	else if (idioma == 2)
	  query = "UPDATE TextosFijos SET dscTexto = 'PAGO("   + simbolo + ")' WHERE codTexto = 12";

	  cx.modificar(query,debug);
        
 	// The label varies by language: VUELTO, CHANGE or TROCO, each with the currency symbol.
 	if (idioma == 0)
	  query = "UPDATE TextosFijos SET dscTexto = 'VUELTO("+ simbolo + ")' WHERE codTexto = 13";
	else if (idioma == 1)
	  query = "UPDATE TextosFijos SET dscTexto = 'CHANGE("+ simbolo + ")' WHERE codTexto = 13";
	else if (idioma == 2)
	  query = "UPDATE TextosFijos SET dscTexto = 'TROCO ("+ simbolo + ")' WHERE codTexto = 13";
	  
	  cx.modificar(query,debug);
        
 	// Only the BR branch sets idioma to 2, so only that code rewrites these nutrition texts and
 	// rebuilds the label table.
 	if (idioma == 2){
	  query = "UPDATE TextosFijos SET dscTexto = ' Gorduras saturadas (g)' WHERE codTexto = 105";
	  cx.modificar(query,debug);
          query = "UPDATE TextosFijos SET dscTexto = ' Gorduras trans (g)' WHERE codTexto = 106";
	  cx.modificar(query,debug);
	  query = "UPDATE TextosFijos SET dscTexto = ' A\u00e7 adicionados (g)' WHERE codTexto = 140";
          cx.modificar(query,debug);
          
          // Every Etiquetas row is deleted before the fixed set below is inserted, so earlier
          // entries do not survive.
          query = "DELETE FROM Etiquetas";
          cx.eliminarSql(query);
          
          // Each INSERT runs through eliminarSql, the same call used for the DELETE above. Ids
          // skip some values (7, 12, 13 and others), and the last row uses id 99.
          query = "INSERT INTO ETIQUETAS VALUES(1,'01 - Com descrio (56 mm x  44 mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(2,'02 - Com texto livre (56 mm x 44 mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(3,'03 - informa\u00e7\u00e3o b\u00e1sica (56 mm x 29 mm)',29,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(4,'04 - Com tabela Nut. p/Report standard (56mm x  64mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(5,'05 - Tiquet',38,56,27,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(6,'06 - Linha de texto (venda) do tquet',38,56,27,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(8,'08 - Pr impresso do tquet',18,56,0,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(9,'09 - Sem PLU (56mm x  44mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(10,'10 - Tipo de soma (56mm x 44mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(11,'03 - Informao bsica (56 mm x 29 mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(14,'14 - Pr Empac (56mm x 44mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(15,'15 - Total pr empac (56mm x 44mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(18,'18 - TIPO ETIQUETA SEM PLU 2 (56mm x 44mm)',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(21,'21 - Com descr. e tabela nutr. (56mm x 44mm)',91,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(22,'22 - Com texto livre e tabela nutr.(56mm x 44mm)',91,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(25,'25 - Com descr.(56mm x 44mm) e EAN 13 alt.',44,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(28,'28 - Informao bsica (56 mm x 28 mm)',28,56,3,0)";
	  cx.eliminarSql(query);
          query = "INSERT INTO ETIQUETAS VALUES(99,'Etiqueta em branco',44,56,3,0)";
	  cx.eliminarSql(query);
        }
                
	// Column header built from the unit and symbol. With "kg" and "$" the text is "      kg
	// $/kg         $ ", so the spacing lines up the three columns.
	query = "UPDATE TextosFijos SET dscTexto = '      "+ abvPesaje + "        "+ simbolo + "/"+ abvPesaje + "         "+ simbolo + " ' WHERE codTexto = 17";
	cx.modificar(query,debug);
        
	// Per-unit counterpart of codTexto 17, with a fixed "U" in place of the weight abbreviation.
	query = "UPDATE TextosFijos SET dscTexto = '      U         "+ simbolo + "/U          "+ simbolo + " ' WHERE codTexto = 18";
	cx.modificar(query,debug);
        
	query = "UPDATE TextosFijos SET dscTexto = '"+ "" + simbolo + "/g' WHERE codTexto = 143";
	cx.modificar(query,debug);
            
        //cargo los nuevos codigos que fueron realizados por lenguaje.......
        ModeloDeDatos.instanciarParametros(Ventana.frame,cx,Idiomas.IDIOMA,true);    
        // Runs after every parameter, currency and text write above, together with the
        // instantiation call on the previous line.
        ModeloDeDatos.instanciarParametrosiTegra(cx);  
    }
    
}
