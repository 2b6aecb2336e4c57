/*
 * Routes document content between the XML TipoContenido and the domain DocumentoContenido
 * subclasses for file reference, XML data and binary data. From XML it picks a sub-mapper by which
 * fields are filled. Toward XML it picks one by the content's tipo and casts to the matching
 * subclass. Each sub-mapper is reached through its INSTANCE constant, and input that fits no case
 * becomes null.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenido;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContenidoMapper {

    /**
     * Shared instance; the class holds no state besides the static logger, so one instance can
     * serve every caller.
     */
    public static ContenidoMapper INSTANCE = new ContenidoMapper();

    private static final Logger LOGGER = LoggerFactory.getLogger(ContenidoMapper.class);

    public DocumentoContenido tipoContenidoToDocumentoContenido(
            TipoContenido tipoContenido) {

        if (tipoContenido != null) {

            LOGGER.debug(String.format("tipoContenidoToDocumentoContenido, tipoContenido de id %s",
                    tipoContenido.getId()));

            // Precedence: file reference, then XML data, then binary value
            if (tipoContenido.getReferenciaFichero() != null &&
                    !tipoContenido.getReferenciaFichero().isEmpty()) {
                LOGGER.debug("Usando ContenidoReferenciaMapper");
                return ContenidoReferenciaMapper.INSTANCE.
                        tipoContenidoToDocumentoContenido(tipoContenido);
            } else if (tipoContenido.getDatosXML() != null) {
                LOGGER.debug("Usando ContenidoXmlMapper");
                return ContenidoXmlMapper.INSTANCE.
                        tipoContenidoToDocumentoContenido(tipoContenido);
            } else if (tipoContenido.getValorBinario() != null &&
                    tipoContenido.getValorBinario().length > 0) {
                LOGGER.debug("Usando ContenidoBinarioMapper");
                return ContenidoBinarioMapper.INSTANCE.
                        tipoContenidoToDocumentoContenido(tipoContenido);
            }
        }

        return null;
    }

    public TipoContenido documentoContenidoToTipoContenido(
            DocumentoContenido documentoContenido) {

        if (documentoContenido != null) {

            LOGGER.debug(String.format("documentoContenidoToTipoContenido, documentoContenido de id %s",
                    documentoContenido.getId()));

            // Precondition: getTipo must agree with the runtime subclass, because each case casts
            // to that subclass and a mismatch throws ClassCastException.
            switch (documentoContenido.getTipo()) {
                case REFERENCIA:
                    LOGGER.debug("Usando ContenidoReferenciaMapper");
                    return ContenidoReferenciaMapper.INSTANCE.
                            documentoContenidoToTipoContenido(
                                    (DocumentoContenidoReferencia) documentoContenido);
                case XML:
                    LOGGER.debug("Usando ContenidoXmlMapper");
                    return ContenidoXmlMapper.INSTANCE.
                            documentoContenidoToTipoContenido(
                                    (DocumentoContenidoXml) documentoContenido);
                case BINARIO:
                    LOGGER.debug("Usando ContenidoBinarioMapper");
                    return ContenidoBinarioMapper.INSTANCE.
                            documentoContenidoToTipoContenido(
                                    (DocumentoContenidoBinario) documentoContenido);
                // Any tipo other than the three handled values falls through to the null result.
                default:
                    break;
            }
        }

        return null;
    }

}
