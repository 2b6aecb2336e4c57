/*
 * Routes content conversion to the reference, XML or binary mapper. From the XML side it tests
 * fields in a fixed order and the first match wins. From the domain side it switches on the
 * content's tipo and casts to the matching subclass. Null input, or anything that matches no
 * branch, gives null.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenido;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoContenido;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delega en el mapper correspondiente.
 *
 * Si el elemento Contenido es NULL o no tiene datos reconocibles, devuelve NULL.
 */
public class ContenidoMapper {

    // Lo instanciamos nosotros
    public static ContenidoMapper INSTANCE = new ContenidoMapper();
    
    /**
     * Logs at debug level which mapper is chosen for each content id.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ContenidoMapper.class);

    /**
     * Priority matters here. A TipoContenido with a non-empty referenciaFichero that also holds
     * valorBinario bytes becomes a DocumentoContenidoReferencia, so the bytes are not carried
     * over.
     */
    public DocumentoContenido tipoContenidoToDocumentoContenido(
            TipoContenido tipoContenido) {
        if (tipoContenido != null) {
            
            LOGGER.debug(String.format("tipoContenidoToDocumentoContenido, tipoContenido de id %s", tipoContenido.getId()));

            // An empty referenciaFichero counts as absent, so the checks fall through to XML and
            // then binary.
            if (tipoContenido.getReferenciaFichero() != null 
                    && !tipoContenido.getReferenciaFichero().isEmpty()) {
                LOGGER.debug("Usando ContenidoReferenciaMapper");
                return ContenidoReferenciaMapper.INSTANCE.
                        tipoContenidoToDocumentoContenido(tipoContenido);
                
            }

            // Any non-null datosXML selects the XML mapper; no emptiness check is made at this
            // step.
            if (tipoContenido.getDatosXML() != null) {
                LOGGER.debug("Usando ContenidoXmlMapper");
                return ContenidoXmlMapper.INSTANCE.tipoContenidoToDocumentoContenido(
                        tipoContenido);
            }

            // A zero-length array is treated like a missing one, so content with only an empty
            // byte array yields null.
            if (tipoContenido.getValorBinario() != null && tipoContenido.
                    getValorBinario().length > 0) {                
                LOGGER.debug("Usando ContenidoBinarioMapper");
                return ContenidoBinarioMapper.INSTANCE.tipoContenidoToDocumentoContenido(
                        tipoContenido);
            }
        }
        return null;

    }

    public TipoContenido documentoContenidoToTipoContenido(
            DocumentoContenido documentoContenido) {
        if (documentoContenido != null) {
            LOGGER.debug(String.format("documentoContenidoToTipoContenido, documentoContenido de id %s", documentoContenido.getId()));
            // Each cast assumes the tipo value matches the object's runtime subclass. For example,
            // a DocumentoContenidoBinario whose tipo is XML would throw ClassCastException.
            switch (documentoContenido.getTipo()) {
                case REFERENCIA:                    
                    LOGGER.debug("Usando ContenidoReferenciaMapper");
                    return ContenidoReferenciaMapper.INSTANCE.documentoContenidoToTipoContenido(
                            (DocumentoContenidoReferencia) documentoContenido);
                case XML:
                    LOGGER.debug("Usando ContenidoXmlMapper");
                    return ContenidoXmlMapper.INSTANCE.documentoContenidoToTipoContenido(
                            (DocumentoContenidoXml) documentoContenido);
                case BINARIO:
                    LOGGER.debug("Usando ContenidoBinarioMapper");
                    return ContenidoBinarioMapper.INSTANCE.documentoContenidoToTipoContenido(
                            (DocumentoContenidoBinario) documentoContenido);
                // Any other tipo value falls through to the null return.
                default:
                    break;
            }
        }
        return null;
    }
}
