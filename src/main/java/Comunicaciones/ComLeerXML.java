/*
 * Each agregarRegistros call parses the XML file into a DOM. It maps each matching element's
 * children onto an array laid out like nombresCampos, and passes every array to
 * ModeloDeDatos.agregarRegistro in document order. The constructor only stores its arguments; all
 * file work happens in agregarRegistros.
 */
package Comunicaciones;

import java.awt.Frame;
import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lormeRix.ModeloDeDatos;

/**
 * Carga registros de una entidad desde un archivo XML (PATH_SISTEMA/Datos/info.xml,
 * infoEtiLibano.xml).
 *
 * Formato: cada registro es un elemento con el nombre tagName (en cualquier nivel del documento);
 * sus hijos llevan el nombre de los campos de la entidad (ModeloDatos[ent][i][0]) y se comparan
 * sin distinguir mayúsculas. Por ejemplo:
 *
 *   <textoFijos idioma="1"><codTexto>5</codTexto><dscTexto>AMOUNT</dscTexto></textoFijos>
 *
 * Idioma: el atributo opcional idioma del elemento dice para qué idioma es el registro
 * (0 español, 1 inglés, 2 portugués, como Idiomas.IDIOMA). Se cargan sólo los elementos cuyo
 * atributo es igual al idioma pedido en el constructor; un elemento sin atributo vale para todos
 * los idiomas. El texto de cada campo se toma tal cual (sin recortar espacios); un campo que
 * falta en el elemento se pasa como null.
 */
public class ComLeerXML {

	private String pathXml;
	private int idioma;
	private String tagName;
	private String[] nombresCampos;

	public ComLeerXML(String pathXml, int idioma, String tagName, String[] nombresCampos) {
		this.pathXml = pathXml;
		this.idioma = idioma;
		this.tagName = tagName;
		this.nombresCampos = nombresCampos;
	}

	/**
	 * Agrega a la entidad idxEntidad un registro por cada elemento tagName del archivo, con
	 * ModeloDeDatos.agregarRegistro. reemplazar: reemplaza el registro que ya tenga la misma
	 * clave. debug: muestra en consola cada registro leído.
	 */
	public void agregarRegistros(Frame padre, ComConexion cx, int idxEntidad, boolean reemplazar, boolean debug) {
		try {
			// The whole file is parsed on every call; nothing is kept between calls.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(pathXml));
			// Matching elements come in document order, at any depth.
			NodeList elementos = doc.getElementsByTagName(tagName);
			for (int i = 0; i < elementos.getLength(); i++) {
				Element elemento = (Element) elementos.item(i);
				// getAttribute gives "" for a missing attribute, which is what lets an element
				// without idioma pass for every language.
				String idiomaElemento = elemento.getAttribute("idioma").trim();
				// Compared as text, so "01" does not match language 1.
				if (idiomaElemento.length() > 0 && !idiomaElemento.equals(String.valueOf(idioma)))
					continue;

				// Positions follow nombresCampos; fields with no matching child stay null.
				String[] valores = new String[nombresCampos.length];
				NodeList hijos = elemento.getChildNodes();
				for (int j = 0; j < hijos.getLength(); j++) {
					Node hijo = hijos.item(j);
					// Skips text and comment nodes between the field elements.
					if (hijo.getNodeType() != Node.ELEMENT_NODE)
						continue;
					for (int k = 0; k < nombresCampos.length; k++) {
						// If two children match the same field, the later one wins; null field
						// names are skipped.
						if (nombresCampos[k] != null && nombresCampos[k].equalsIgnoreCase(hijo.getNodeName()))
							valores[k] = hijo.getTextContent();
					}
				}
				if (debug)
					System.out.println(tagName + ": " + String.join(" | ", valores));
				ModeloDeDatos.agregarRegistro(padre, cx, idioma, idxEntidad, valores, reemplazar, debug);
			}
		} catch (Exception e) {
			// Any failure, including one thrown by agregarRegistro, stops the loop; records
			// already added stay.
			ModeloDeDatos.log.error("No se pudo leer " + pathXml, e);
		}
	}
}
