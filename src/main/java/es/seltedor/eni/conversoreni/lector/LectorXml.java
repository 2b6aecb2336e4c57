package es.seltedor.eni.conversoreni.lector;

import es.seltedor.eni.conversoreni.CodigosErrores;
import es.seltedor.eni.conversoreni.ExceptionHelper;
import es.seltedor.eni.conversoreni.XmlHelper;
import es.seltedor.eni.conversoreni.conversor.ConversionException;
import es.seltedor.eni.conversoreni.conversor.ConversorXmlDocumento;
import es.seltedor.eni.conversoreni.conversor.ConversorXmlExpediente;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumento;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoExpediente;

import java.io.InputStream;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.EventFilter;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Implementación del lector para ficheros XML que cumplan la Norma Técnica de Esquemas Nacionales para documentos y expedientes
 * electrónicos.
 */
public class LectorXml implements Lector {

    /**
     * The filters match on both the literal prefix and the namespace URI bound to it, so an
     * enidoc:documento or eniexp:expediente declared under another prefix is not found.
     */
    private static final String URI_DOCUMENTOE = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e";
    private static final String NS_DOCUMENTOE = "enidoc";
    private static final String TAG_DOCUMENTOE = "documento";
    private static final String NS_CON_TAG_DOCUMENTOE = NS_DOCUMENTOE + ":" + TAG_DOCUMENTOE;
    private static final String URI_EXPEDIENTEE = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e";
    private static final String NS_EXPEDIENTEE = "eniexp";
    private static final String TAG_EXPEDIENTEE = "expediente";
    private static final String NS_CON_TAG_EXPEDIENTEE = NS_EXPEDIENTEE + ":" + TAG_EXPEDIENTEE;

    /**
     * Logged under the Lector interface's name rather than this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Lector.class);

    /**
     * Método que realiza la carga de un Documento a partir de un canal abierto de lectura.
     *
     * @param entrada Canal de lectura que se debe utilizar.
     * @return El objeto Documento disponible.
     * @throws ConversionException
     */
    @Override
    public Documento leerDocumento(InputStream entrada) throws ConversionException {
        LOGGER.info("Detectado XML, leyendo documento");

        // Filtro StAX que localiza el elemento enidoc:documento desde el que se realiza la lectura
        EventFilter filtro = getFiltroDocumento();

        // Returns null when the stream holds no matching element; the stream is not closed here
        // and stays owned by the caller.
        return parseDocumentoXml(entrada, filtro);
    }

    /**
     * Método que realiza la carga de un Expediente a partir de un canal abierto de entrada.
     *
     * @param entrada Canal de lectura que se debe utilizar.
     * @return El objeto Expediente disponible.
     * @throws ConversionException
     */
    @Override
    public Expediente leerExpediente(InputStream entrada) throws ConversionException {
        LOGGER.info("Detectado XML, leyendo expediente");

        EventFilter filtro = getFiltroExpediente();

        // Same contract as leerDocumento: null if no eniexp:expediente is found, and the stream is
        // left open.
        return parseExpedienteXml(entrada, filtro);
    }


    /**
     * Builds the filter that accepts only the start of enidoc:documento. An unprefixed element has
     * prefix "" and never matches.
     */
    private EventFilter getFiltroDocumento() {
        LOGGER.debug("getFiltroDocumento, la ejecucion nunca se deberia detener en este punto.");
        EventFilter filtro = new EventFilter() {
            // Solo acepta el inicio del elemento enidoc:documento del espacio de nombres de documento-e
            @Override
            public boolean accept(XMLEvent event) {
                String tag = "";

                if (event.isStartElement()) {
                    String prefijo = event.asStartElement().getName().getPrefix();
                    String namespaceURI = event.asStartElement().getNamespaceURI(prefijo);
                    String localPart = event.asStartElement().getName().getLocalPart();

                    if (prefijo.equals(NS_DOCUMENTOE) && localPart.equals(TAG_DOCUMENTOE) && namespaceURI.equals(URI_DOCUMENTOE)) {
                        tag = String.format("%s:%s", prefijo, localPart);
                    }
                }

                return NS_CON_TAG_DOCUMENTOE.equals(tag);
            }
        };

        return filtro;
    }

    /**
     * Reads with StAX and unmarshals each matching element with JAXB. If several match, the last
     * one wins, since documento is overwritten on every pass.
     */
    private Documento parseDocumentoXml(InputStream entrada, EventFilter filter) throws ConversionException {
        LOGGER.debug("parseDocumentoXml");
        Documento documento = null;

        // Procedemos a recuperar los objetos
        try {
            // Creamos el parser
            Unmarshaller unmarshaller = XmlHelper.getInstance().getJaxbUnmarshaller(XmlHelper.SelectorTipoXML.DOCUMENTO);

            // Preparamos un lector de XML avanzado
            XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
            // DTDs and external entities are not processed, so a DOCTYPE or external entity
            // reference in the input is not resolved while reading.
            xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

            // Both readers share this base reader. Calling peek on the filtered reader discards
            // non-matching events from it and leaves the accepted start element unread, so
            // unmarshal on eventReader begins exactly at that element and consumes its whole
            // subtree. The loop ends when peek returns null at end of input.
            XMLEventReader eventReader = xmlInputFactory.createXMLEventReader(entrada);

            // Útil para el parser que hemos implementado.
            ConversorXmlDocumento conversorXml = new ConversorXmlDocumento();

            // El lector filtrado avanza hasta el elemento enidoc:documento
            XMLEventReader filteredReader = xmlInputFactory.createFilteredReader(eventReader, filter);

            // Mientras haya eventos que consumir continuaremos el bucle
            while (filteredReader.peek() != null) {
                // Obtenemos el siguiente objeto
                Object o = unmarshaller.unmarshal(eventReader);
                JAXBElement jaxbElement;

                // Si es un objeto JAXB, lo estudiamos
                if (o instanceof JAXBElement) {
                    jaxbElement = (JAXBElement) o;

                    // Only values declared as TipoDocumento are converted; any other result of
                    // unmarshal is ignored.
                    if (jaxbElement.getDeclaredType().equals(TipoDocumento.class)) {
                        TipoDocumento tipoDocumento = (TipoDocumento) jaxbElement.getValue();

                        documento = conversorXml.convertirA(tipoDocumento);
                    }
                }
            }
        } catch (JAXBException e) {
            // Unmarshaller creation, SAX and StAX failures all end in CON_05 with the cause's
            // message; the StAX case is not logged.
            LOGGER.error("Ha habido un error al crear el Unmarshaller para realizar la lecturaDocumento");
            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_LECTURA_XML, e.getMessage());
        } catch (SAXException e) {
            LOGGER.error("Ha habido un error al crear el Unmarshaller para realizar la lecturaDocumento");
            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_LECTURA_XML, e.getMessage());
        } catch (XMLStreamException e) {
            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_LECTURA_XML, e.getMessage());
        }

        return documento;
    }

    /**
     * Same matching rules as getFiltroDocumento, for eniexp:expediente in the expediente-e
     * namespace.
     */
    private EventFilter getFiltroExpediente() {
        LOGGER.debug("getFiltroExpediente, la ejecucion nunca se deberia detener en este punto.");
        EventFilter filtro = new EventFilter() {
            // Solo acepta el inicio del elemento eniexp:expediente del espacio de nombres de expediente-e
            @Override
            public boolean accept(XMLEvent event) {
                String tag = "";

                if (event.isStartElement()) {
                    String prefijo = event.asStartElement().getName().getPrefix();
                    String namespaceURI = event.asStartElement().getNamespaceURI(prefijo);
                    String localPart = event.asStartElement().getName().getLocalPart();

                    if (prefijo.equals(NS_EXPEDIENTEE) && localPart.equals(TAG_EXPEDIENTEE) && namespaceURI.equals(URI_EXPEDIENTEE)) {
                        tag = String.format("%s:%s", prefijo, localPart);
                    }
                }

                return NS_CON_TAG_EXPEDIENTEE.equals(tag);
            }
        };

        return filtro;
    }

    /**
     * Mirror of parseDocumentoXml for expedientes: same reader setup, same loop, and the last
     * matching element wins.
     */
    private Expediente parseExpedienteXml(InputStream entrada, EventFilter filter) throws ConversionException {
        LOGGER.debug("parseExpedienteXml");
        Expediente expediente = null;

        // Procedemos a recuperar los objetos
        try {
            // Creamos el parser
            Unmarshaller unmarshaller = XmlHelper.getInstance().getJaxbUnmarshaller(XmlHelper.SelectorTipoXML.EXPEDIENTE);

            // Preparamos un lector de XML avanzado
            XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
            xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

            XMLEventReader eventReader = xmlInputFactory.createXMLEventReader(entrada);

            // Útil para el parser que hemos implementado.
            ConversorXmlExpediente conversorXml = new ConversorXmlExpediente();

            // El lector filtrado avanza hasta el elemento eniexp:expediente
            XMLEventReader filteredReader = xmlInputFactory.createFilteredReader(eventReader, filter);

            // Mientras haya eventos que consumir continuaremos el bucle
            while (filteredReader.peek() != null) {
                // Obtenemos el siguiente objeto
                Object o = unmarshaller.unmarshal(eventReader);
                JAXBElement jaxbElement;

                // Si es un objeto JAXB, lo estudiamos
                if (o instanceof JAXBElement) {
                    jaxbElement = (JAXBElement) o;

                    // Only TipoExpediente values are converted; other unmarshalled results are
                    // skipped.
                    if (jaxbElement.getDeclaredType().equals(TipoExpediente.class)) {
                        TipoExpediente tipoExpediente = (TipoExpediente) jaxbElement.getValue();

                        expediente = conversorXml.convertirA(tipoExpediente);
                    }
                }
            }
        } catch (JAXBException e) {
            // All three failure kinds map to CON_05 carrying the cause's message.
            LOGGER.error("Ha habido un error al crear el Unmarshaller para realizar la lecturaDocumento");
            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_LECTURA_XML, e.getMessage());
        } catch (SAXException e) {
            LOGGER.error("Ha habido un error al crear el Unmarshaller para realizar la lecturaDocumento");
            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_LECTURA_XML, e.getMessage());
        } catch (XMLStreamException e) {
            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_LECTURA_XML, e.getMessage());
        }

        return expediente;
    }
}
