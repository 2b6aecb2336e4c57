package es.seltedor.eni.conversoreni.conversor;

import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumento;
import es.seltedor.eni.conversoreni.mapper.documentoe.DocumentoMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts between the domain Documento and the XML TipoDocumento. A null input returns null.
 */
public class ConversorXmlDocumento implements Conversor<Documento, TipoDocumento> {
	private static final Logger LOGGER = LoggerFactory.getLogger(ConversorXmlDocumento.class);

	/**
	 * Convertir desde el formato de dominio al formato simple.
	 *
	 * @param objeto
	 *            El objeto a convertir.
	 * @return El objeto convertido.
	 */
	@Override
	public TipoDocumento convertirDe(Documento objeto) {
		LOGGER.debug("[ConversorXmlDocumento] convertirDe (Documento -> TipoDocumento) [{}]", objeto);
		TipoDocumento tipoDocumento = null;

		if (objeto != null) {
			// After mapping, the origin document id is written into the elaboration state. This
			// happens only when both metadatos and estadoElaboracion are non-null; otherwise the
			// id is not written.
			tipoDocumento = DocumentoMapper.INSTANCE.documentoToTipoDocumento(objeto);
			// Estado elaboracion
			if (tipoDocumento.getMetadatos() != null && tipoDocumento.getMetadatos().getEstadoElaboracion() != null)
				tipoDocumento.getMetadatos().getEstadoElaboracion().setIdentificadorDocumentoOrigen(objeto.getIdDocumentoOrigen());
		}
		return tipoDocumento;
	}

	/**
	 * Convertir desde el formato simple al formato de dominio.
	 *
	 * @param objeto
	 *            El objeto a convertir.
	 * @return El objeto convertido.
	 */
	@Override
	public Documento convertirA(TipoDocumento objeto) {
		LOGGER.debug("[ConversorXmlDocumento] convertirA (TipoDocumento -> Documento) [{}]", objeto);
		Documento documento = null;
		if (objeto != null) {
			// Reverse direction: the origin document id is read from the elaboration state when
			// present. Otherwise it is left as the mapper set it.
			documento = DocumentoMapper.INSTANCE.tipoDocumentoToDocumento(objeto);
			// Estado elaboracion
			if (objeto.getMetadatos() != null && objeto.getMetadatos().getEstadoElaboracion() != null)
				documento.setIdDocumentoOrigen(objeto.getMetadatos().getEstadoElaboracion().getIdentificadorDocumentoOrigen());
		}
		return documento;
	}
}
