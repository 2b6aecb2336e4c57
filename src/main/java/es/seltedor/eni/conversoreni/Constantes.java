/*
 * Holds the classpath paths of the XSD schemas that XmlHelper loads for reading validation, and
 * the NTI version URIs for documents and expedientes.
 */
package es.seltedor.eni.conversoreni;

public class Constantes {	
    //Documento
    public static final String RUTA_ESQUEMA_DOCUMENTO = "xsd/documentoe/documentoEni.xsd";
    public static final String RUTA_ESQUEMA_EXPEDIENTE = "xsd/expedientee/expedienteEni.xsd";
    
    public static final String VERSION_NTI_DOCUMENTO = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e";

    //Expedientes
    public static final String VERSION_NTI_EXPEDIENTE = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e";
}
