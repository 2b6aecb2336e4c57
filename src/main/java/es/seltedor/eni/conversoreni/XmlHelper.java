package es.seltedor.eni.conversoreni;

import es.seltedor.eni.conversoreni.config.AppConfig;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumento;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoExpediente;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Eagerly created singleton. It holds no mutable fields, so the shared instance keeps no state
 * between calls.
 */
public class XmlHelper {
    private static final Logger LOGGER =
            LoggerFactory.getLogger(XmlHelper.class);
    
    //--------------------------------------
    // Singleton
    // --------------------------------------
    private static final XmlHelper instance = new XmlHelper();
    
    private XmlHelper() {
    }
    
    public static XmlHelper getInstance() {
        return instance;
    }
    
    //--------------------------------------
    // Métodos
    // --------------------------------------
    /**
     * Selector del tipo de XML (documento o expediente) que se va a tratar.
     */
    public static enum SelectorTipoXML {
        DOCUMENTO,
        EXPEDIENTE;
    }

    
    /**
     * Devuelve un Unmarshaller JAXB para el tipo de XML indicado.
     * Si la validación de esquema en lectura está activada en la configuración, se asigna
     * al Unmarshaller el esquema XSD correspondiente al tipo.
     * @param selector Tipo de XML (documento o expediente)
     * @return El Unmarshaller JAXB
     * @throws JAXBException Si no se puede crear el contexto o el Unmarshaller
     * @throws SAXException Si no se puede cargar el esquema
     */
    public Unmarshaller getJaxbUnmarshaller(SelectorTipoXML selector)
            throws JAXBException, SAXException {
        // selector must not be null, since this line dereferences it first.
        LOGGER.debug(String.format("getJaxbUnmarshaller de formato %s", selector.toString()));

        //Contexto para documentos o expedientes
        JAXBContext jaxbContext =
            JAXBContext.newInstance(getClaseContexto(selector));
        
        // A new JAXBContext and Unmarshaller are built on every call, so each caller gets its own
        // Unmarshaller.
        Unmarshaller jaxbUnmarshaller =
            jaxbContext.createUnmarshaller();
        
        //Validamos el XML contra el esquema XSD si así está configurado
        if (AppConfig.getInstance().getValidacionXsdSchemaLectura()) {
            // With a schema set, unmarshalling rejects XML that does not validate against the XSD.
            // Without the setting, the XML is mapped without any schema check.
            SchemaFactory schemaFactory =
                SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

            // load a WXS schema, represented by a Schema instance

            Schema schema =
                schemaFactory.newSchema(
                    getClass().getClassLoader().getResource(getRutaRecurso(selector)));

            jaxbUnmarshaller.setSchema(schema);
        }

        return jaxbUnmarshaller;
    }
    
    private String getRutaRecurso(SelectorTipoXML selector) {
        LOGGER.debug("getRutaRecurso: selector: {}", selector);
        String ruta;
        switch (selector) {
        case DOCUMENTO:
            ruta = Constantes.RUTA_ESQUEMA_DOCUMENTO;
            break;

        case EXPEDIENTE:
                ruta = Constantes.RUTA_ESQUEMA_EXPEDIENTE;
            break;

        // Not reached with the two current values. A new selector value needs a case here and in
        // getClaseContexto.
        default:
            ruta = null;
            break;
        }
        
        LOGGER.debug("getRutaRecurso: ruta: {}", ruta);
        
        return ruta;
    }
    
    private Class getClaseContexto(SelectorTipoXML selector) {
        LOGGER.debug("getClaseContexto: selector: {}", selector);

        Class clase;
        
        switch (selector) {
            case DOCUMENTO:
                clase = TipoDocumento.class;
            break;
                
            case EXPEDIENTE:
                clase = TipoExpediente.class;
            break;

        default:
            clase = null;
            break;
        }
            
        LOGGER.debug("getClaseContexto: clase: {}", clase);

        return clase;
    }
    
    /**
     * Convierte una fecha tipo XMLGregorianCalendar en un objeto de tipo Calendar.
     * 
     * @param xmlGregorianCalendar Fecha tipo XMLGregorianCalendar
     * @return fecha La fecha tipo Calendar
     */
    public Calendar xmlGregorianCalendarToCalendar(XMLGregorianCalendar xmlGregorianCalendar) {
        // Only the instant is copied; the result uses the JVM default time zone, so the original
        // offset is lost. A null argument throws NullPointerException.
        Calendar fecha = Calendar.getInstance();
        fecha.setTimeInMillis(xmlGregorianCalendar.toGregorianCalendar().getTimeInMillis());
        return fecha;
    }
    
    /**
     * Convierte una fecha tipo Calendar en un objeto de tipo XMLGregorianCalendar.
     * 
     * @param calendar Fecha tipo Calendar
     * @return xmlGregorianCalendar La fecha tipo XMLGregorianCalendar
     * @throws javax.xml.datatype.DatatypeConfigurationException
     */
    public XMLGregorianCalendar calendarToXMLGregorianCalendar(Calendar calendar)
    throws DatatypeConfigurationException {
        // The result carries the JVM default zone offset, not the zone of the given calendar; only
        // the instant is kept. A new DatatypeFactory is obtained on each call.
        GregorianCalendar gcal = new GregorianCalendar();
        gcal.setTimeInMillis(calendar.getTimeInMillis());
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal);
    }
}
