/*
 * Turns a domain Documento into ENI document XML written to the caller's stream. generar validates
 * the Documento, converts it to the JAXB TipoDocumento, then marshals it with
 * NamespacePrefixEniMapper for fixed prefixes. When AppConfig enables generation-time XSD
 * checking, it also marshals against the bundled document schema. JAXB and SAX failures are logged
 * and passed to ExceptionHelper with ERROR_CONVERSION and ERROR_GENERACION_XML. Validation and
 * conversion exceptions pass out unchanged, because the catch blocks handle only JAXBException and
 * SAXException.
 */
package es.seltedor.eni.conversoreni.generador;

import es.seltedor.eni.conversoreni.CodigosErrores;
import es.seltedor.eni.conversoreni.Constantes;
import es.seltedor.eni.conversoreni.ExceptionHelper;
import es.seltedor.eni.conversoreni.InternoException;
import es.seltedor.eni.conversoreni.config.AppConfig;
import es.seltedor.eni.conversoreni.conversor.ConversionException;
import es.seltedor.eni.conversoreni.conversor.Conversor;
import es.seltedor.eni.conversoreni.conversor.ConversorXmlDocumento;
import es.seltedor.eni.conversoreni.conversor.FactoriaConversor;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.ObjectFactory;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumento;
import es.seltedor.eni.conversoreni.generador.validador.FactoriaValidador;
import es.seltedor.eni.conversoreni.generador.validador.ValidacionException;
import es.seltedor.eni.conversoreni.generador.validador.Validador;
import es.seltedor.eni.conversoreni.generador.validador.xml.ValidadorXmlDocumento;

import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class GeneradorXmlDocumento implements Generador<Documento> {

	private static final Logger LOGGER = LoggerFactory.getLogger(GeneradorXmlDocumento.class);

	public void generar(Documento documento, OutputStream outputStream) throws ValidacionException, ConversionException,
			InternoException {
		LOGGER.info("Detectado XML, generando documento");

		try {
			// Domain validation runs before any conversion, so if it throws, nothing has been
			// written to the stream.
			Validador validador = FactoriaValidador.getValidador(ValidadorXmlDocumento.class);
			validador.validar(documento);

			Conversor<Documento, TipoDocumento> conversor = FactoriaConversor
					.getConversor(ConversorXmlDocumento.class);
			TipoDocumento tipoDocumento = conversor.convertirDe(documento);

			JAXBContext jaxbContext = JAXBContext.newInstance(TipoDocumento.class);
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

			// Only the JAXB reference implementation understands this property name. Another
			// provider rejects it with a PropertyException, which is a JAXBException and lands in
			// the first catch.
			jaxbMarshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixEniMapper());

			// With a schema set, marshal validates the output as it writes, so XML that breaks the
			// XSD surfaces as a JAXBException from marshal. A schema file that cannot be parsed
			// surfaces as the SAXException caught below.
			if (AppConfig.getInstance().getValidacionXsdSchemaGeneracion()) {
				SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
				Schema schema = schemaFactory.newSchema(getClass().getClassLoader().getResource(
						Constantes.RUTA_ESQUEMA_DOCUMENTO));
				jaxbMarshaller.setSchema(schema);
			}
			
			jaxbMarshaller.marshal(new ObjectFactory().createDocumento(tipoDocumento), outputStream);
		} catch (JAXBException e) {
			// Only the log keeps the cause's message; the codes passed on carry no detail from e.
			LOGGER.error(e.getMessage());
			ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_GENERACION_XML);
		} catch (SAXException e) {
			LOGGER.error(e.getMessage());
			ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_GENERACION_XML);
		}
	}
}
