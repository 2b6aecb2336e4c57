package es.seltedor.eni.conversoreni.mapper.common.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenido;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase con las operaciones para realizar el mapeado entre las clases TipoContenido y DocumentoContenido.
 * Delega en el mapper correspondiente según el tipo de contenido.
 */
public class ContenidoMapper {

    /**
     * Shared instance; the class holds no state besides the logger.
     */
    public static ContenidoMapper INSTANCE = new ContenidoMapper();

    private static final Logger LOGGER = LoggerFactory.getLogger(ContenidoMapper.class);

    /**
     * Realiza el mapeo de un objeto TipoContenido a DocumentoContenido
     *
     * @param tipoContenido Objeto de tipo TipoContenido.
     * @return El correspondiente objeto DocumentoContenido. Si el parámetro es nulo, dicho objeto también será nulo.
     */
    public DocumentoContenido tipoContenidoToDocumentoContenido(TipoContenido tipoContenido) {
        // The first rule that applies picks the mapper: a non-empty referenciaFichero, then a
        // non-null datosXML, then a non-empty valorBinario. For example, content that has both
        // referenciaFichero "doc.pdf" and bytes is mapped as a reference.
        if (tipoContenido != null) {
            LOGGER.debug(String.format("tipoContenidoToDocumentoContenido, tipoContenido de id %s", tipoContenido.getId()));
            if (tipoContenido.getReferenciaFichero() != null && !tipoContenido.getReferenciaFichero().isEmpty()) {
                LOGGER.debug("Usando ContenidoReferenciaMapper");
                return ContenidoReferenciaMapper.INSTANCE.tipoContenidoToDocumentoContenido(tipoContenido);
            } else if (tipoContenido.getDatosXML() != null) {
                LOGGER.debug("Usando ContenidoXmlMapper");
                return ContenidoXmlMapper.INSTANCE.tipoContenidoToDocumentoContenido(tipoContenido);
            } else if (tipoContenido.getValorBinario() != null && tipoContenido.getValorBinario().length > 0) {
                LOGGER.debug("Usando ContenidoBinarioMapper");
                return ContenidoBinarioMapper.INSTANCE.tipoContenidoToDocumentoContenido(tipoContenido);
            }
        }

        // Null is returned for null input and also when none of the three rules applies, such as
        // an empty referenciaFichero with a zero-length valorBinario and no datosXML.
        return null;
    }

    /**
     * Realiza el mapeo de un objeto DocumentoContenido a TipoContenido
     *
     * @param documentoContenido Objeto de tipo DocumentoContenido.
     * @return El correspondiente objeto TipoContenido. Si el parámetro es nulo, dicho objeto también será nulo.
     */
    public TipoContenido documentoContenidoToTipoContenido(DocumentoContenido documentoContenido) {
        if (documentoContenido != null) {
            LOGGER.debug(String.format("documentoContenidoToTipoContenido, documentoContenido de id %s", documentoContenido.getId()));
            // getTipo must be set and must match the concrete class, since each branch casts to
            // it; a null tipo makes the switch throw NullPointerException.
            switch (documentoContenido.getTipo()) {
                case BINARIO:
                    LOGGER.debug("Usando ContenidoBinarioMapper");
                    return ContenidoBinarioMapper.INSTANCE.documentoContenidoToTipoContenido((DocumentoContenidoBinario) documentoContenido);
                case REFERENCIA:
                    LOGGER.debug("Usando ContenidoReferenciaMapper");
                    return ContenidoReferenciaMapper.INSTANCE.documentoContenidoToTipoContenido((DocumentoContenidoReferencia) documentoContenido);
                case XML:
                    LOGGER.debug("Usando ContenidoXmlMapper");
                    return ContenidoXmlMapper.INSTANCE.documentoContenidoToTipoContenido((DocumentoContenidoXml) documentoContenido);
            }
        }

        // Also reached for any tipo outside the three handled cases.
        return null;
    }
}
