/*
 * Supplies the JAXB reference implementation with fixed prefixes for the ENI and W3C namespaces,
 * so marshalled output uses names like eniexp, enidoc or ds instead of generated ones. Both XML
 * generators install a fresh instance through the namespacePrefixMapper property.
 * getPreferredPrefix answers each lookup from a map filled once in the constructor.
 */
package es.seltedor.eni.conversoreni.generador;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.util.HashMap;
import java.util.Map;

public class NamespacePrefixEniMapper extends NamespacePrefixMapper {

    private Map<String, String> namespaceMap = new HashMap<String, String>();
    
    public NamespacePrefixEniMapper() {
    	// The XML Schema namespace, mapped to xsd, appears only here and not in either
    	// package-info declaration.
    	namespaceMap.put("http://www.w3.org/2001/XMLSchema", "xsd");
    	
    	namespaceMap.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e","eniexpind");
    	namespaceMap.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/metadatos","eniexpmeta");
    	namespaceMap.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e","eniexp");
    	namespaceMap.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido","enifile");
    	namespaceMap.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma","enids");
    	
    	namespaceMap.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos","enidocmeta");
    	namespaceMap.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", "enidoc");
    	namespaceMap.put("http://www.w3.org/2000/09/xmldsig#", "ds");
    	namespaceMap.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido", "eniconexpind");
    }
    
    @Override
    public String getPreferredPrefix(String namespaceUri, String sugerencia, boolean requerirPrefijo)     {
      // Unknown URIs fall back to JAXB's own suggestion. For example, the firma namespace yields
      // enids, while an unmapped namespace keeps whatever prefix JAXB proposed. The
      // requerirPrefijo flag does not change the answer.
      String resultado = namespaceMap.get(namespaceUri);
      return (resultado != null? resultado : sugerencia);
   }
}
