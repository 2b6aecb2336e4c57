/*
 * Turns a domain Expediente into ENI file XML, optionally embedding a server-side signature of its
 * index. generar validates the Expediente first. If AppConfig asks for index signing, firmarIndice
 * marshals a reduced copy holding only the index content, has the PKI platform sign it as XAdES
 * enveloped, and stores the signed XML as the index's signatures. Only after that does generarXml
 * convert and marshal the whole Expediente. Both steps share generarXml, and its validarXsd flag
 * lets the partial copy skip schema validation.
 */
package es.seltedor.eni.conversoreni.generador;

import es.seltedor.eni.conversoreni.CodigosErrores;
import es.seltedor.eni.conversoreni.Constantes;
import es.seltedor.eni.conversoreni.ExceptionHelper;
import es.seltedor.eni.conversoreni.InternoException;
import es.seltedor.eni.conversoreni.config.AppConfig;
import es.seltedor.eni.conversoreni.conversor.ConversionException;
import es.seltedor.eni.conversoreni.conversor.Conversor;
import es.seltedor.eni.conversoreni.conversor.ConversorXmlExpediente;
import es.seltedor.eni.conversoreni.conversor.FactoriaConversor;
import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.Firma;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.FormatoFirma;
import es.seltedor.eni.conversoreni.domain.IndiceElectronico;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.ObjectFactory;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoExpediente;
import es.seltedor.eni.conversoreni.generador.validador.FactoriaValidador;
import es.seltedor.eni.conversoreni.generador.validador.ValidacionException;
import es.seltedor.eni.conversoreni.generador.validador.Validador;
import es.seltedor.eni.conversoreni.generador.validador.xml.ValidadorXmlExpediente;
import es.seltedor.eni.conversoreni.pki.FactoriaPlataformaPKI;
import es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces.FormatoFirmaEnum;
import es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces.OpcionesFirma;
import es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces.PlataformaPKI;
import es.seltedor.merlin.licitacion.commons.utils.integraciones.vo.ArrayListFirmasVO;
import es.seltedor.merlin.licitacion.exceptions.SleException;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class GeneradorXmlExpediente implements Generador<Expediente> {

	private static final Logger LOGGER = LoggerFactory.getLogger(GeneradorXmlExpediente.class);

	public void generar(Expediente expediente, OutputStream outputStream) throws ValidacionException,
			ConversionException, InternoException {
		LOGGER.info("Detectado XML, generando expediente");

		// Validation happens before signing, so an Expediente that fails validation never reaches
		// the PKI platform.
		Validador validador = FactoriaValidador.getValidador(ValidadorXmlExpediente.class);
		validador.validar(expediente);

		// En la generación del expediente es necesario firmar el indice
		// si la configuración lo indica
		if (AppConfig.getInstance().getFirmarIndiceExpediente()) {
			// Mutates the caller's Expediente by replacing the index's signature list. It must
			// precede generarXml so the signature is part of the marshalled output, and getIndice
			// must not return null here.
			expediente.getIndice().setFirmas(firmarIndice(expediente));
		}
		
		// validarXsd is true here, so the full output is schema-checked whenever configuration
		// enables it.
		generarXml(expediente, outputStream, true);
	}

	/**
	 * Schema validation applies only when both the configuration flag and validarXsd are true. A
	 * ConversionException from the converter is not caught here and reaches the caller directly.
	 * JAXB and SAX failures are reported with e.toString() as extra detail.
	 */
	private void generarXml(Expediente expediente, OutputStream outputStream, boolean validarXsd) throws ConversionException {
		Conversor<Expediente, TipoExpediente> conversor = FactoriaConversor
				.getConversor(ConversorXmlExpediente.class);
		TipoExpediente tipoExpediente = conversor.convertirDe(expediente);

		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(TipoExpediente.class);
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

			// NamespacePrefixEniMapper extends the reference implementation's mapper class, so
			// this needs that implementation. A rejected property surfaces as a JAXBException.
			jaxbMarshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new NamespacePrefixEniMapper());

			if (AppConfig.getInstance().getValidacionXsdSchemaGeneracion() && validarXsd) {
				SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
				Schema schema = schemaFactory.newSchema(getClass().getClassLoader().getResource(
						Constantes.RUTA_ESQUEMA_EXPEDIENTE));
				jaxbMarshaller.setSchema(schema);
			}
			
			
			jaxbMarshaller.marshal(new ObjectFactory().createExpediente(tipoExpediente), outputStream);
		} catch (JAXBException e) {
			LOGGER.error(e.getMessage());
			ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_GENERACION_XML, e.toString());
		} catch (SAXException e) {
			LOGGER.error(e.getMessage());
			ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_GENERACION_XML, e.toString());
		}
	}

	/**
	 * Builds a one-element list holding the XAdES enveloped signature of the index. Failures in
	 * marshalling or signing are reported under ERROR_FIRMA with a signature-specific code.
	 */
	private List<Firma> firmarIndice(Expediente expediente) throws ConversionException {
		List<Firma> firmas = new ArrayList<>();
		FirmaCertificadoBinario firma = new FirmaCertificadoBinario();
		firma.setFormato(FormatoFirma.XADES_ENVELOPED);

		// Primero generamos el xml parcial para firmar
		ByteArrayOutputStream xmlParcial = new ByteArrayOutputStream();
		// The copy carries a fresh IndiceElectronico with only the original index's content.
		// Existing index signatures and the rest of the Expediente are therefore left out of what
		// gets signed.
		Expediente copiaExpediente = new Expediente();
		IndiceElectronico indice = new IndiceElectronico();
		indice.setContenido(expediente.getIndice().getContenido());
		copiaExpediente.setIndice(indice);

		try {
			// The partial XML skips schema validation even when configuration enables it. A
			// ConversionException here is re-reported as ERROR_FIRMA_INDICE rather than as a
			// generation error.
			generarXml(copiaExpediente, xmlParcial, false);
		}
		catch (ConversionException e) {
			LOGGER.error(String.format("No se ha podido generar la firma. Causa:\n%s", e.getMessage()));
			ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_FIRMA, CodigosErrores.ERROR_FIRMA_INDICE, e.toString());
		}

		// Obtenemos el componente PKI y realizamos la firma
		PlataformaPKI componentePKI = FactoriaPlataformaPKI.getPlataformaPKI();

		// Definimos las opciones de la firma
		OpcionesFirma opcionesFirmaXades = new OpcionesFirma();
		// The platform is asked for a bare XAdES enveloped signature: no timestamp and no
		// certificate validation.
		opcionesFirmaXades.setSolicitarSelloTiempo(false);
		opcionesFirmaXades.setSolicitarValidacionCertificados(false);
		opcionesFirmaXades.setFormato(FormatoFirmaEnum.XADES_ENVELOPED);

		ArrayListFirmasVO listaFirmasXades = null;
		
		try {
			// JAXB marshals in UTF-8 by default, so decoding the buffer as UTF-8 hands the
			// platform the same text that was generated.
			listaFirmasXades = componentePKI.firmaServidor(xmlParcial.toString(StandardCharsets.UTF_8), opcionesFirmaXades);
			// A null result and one whose global validity flag is false are treated alike, so only
			// a result the platform marks valid goes on to be stored.
			if (listaFirmasXades == null || !listaFirmasXades.getGlobalValidity()) {
				LOGGER.error("No se ha podido generar la firma.");
				ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_FIRMA, CodigosErrores.ERROR_FIRMA_INDICE_NULL_O_NO_VALIDA);
			}
		} catch (SleException e) {
			LOGGER.error(String.format("No se ha podido generar la firma. Causa:\n%s", e.getMessage()));
			ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_FIRMA, CodigosErrores.ERROR_FIRMA_INDICE, e.toString());
		}

		// The signature content is the whole signed document returned by the platform, read as
		// UTF-8 and stored again as UTF-8 bytes. Malformed byte sequences would be replaced while
		// decoding.
		String docFirmado = new String (listaFirmasXades.getDocumentoFirmado(), StandardCharsets.UTF_8);
		
		firma.setContenido(docFirmado.getBytes(StandardCharsets.UTF_8));
		firmas.add(firma);
		
		return firmas;
	}

}
