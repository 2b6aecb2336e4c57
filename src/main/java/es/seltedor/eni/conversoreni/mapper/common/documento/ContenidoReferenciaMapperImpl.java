/*
 * Copies id, format name and file reference between TipoContenido and DocumentoContenidoReferencia
 * in both directions. referenciaFichero maps to referencia and nombreFormato maps to formato.
 */
package es.seltedor.eni.conversoreni.mapper.common.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

public class ContenidoReferenciaMapperImpl implements ContenidoReferenciaMapper {

    @Override
    public DocumentoContenidoReferencia tipoContenidoToDocumentoContenido(TipoContenido tipoContenido) {
        // Null input returns null without building an object.
        if (tipoContenido == null) {
            return null;
        }

        DocumentoContenidoReferencia documentoContenidoReferencia = new DocumentoContenidoReferencia();

        // Only the reference, format and id are carried over; any binary or XML data on the source
        // is not copied.
        documentoContenidoReferencia.setReferencia(tipoContenido.getReferenciaFichero());
        documentoContenidoReferencia.setFormato(tipoContenido.getNombreFormato());
        documentoContenidoReferencia.setId(tipoContenido.getId());

        return documentoContenidoReferencia;
    }

    @Override
    public TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoReferencia documentoContenido) {
        if (documentoContenido == null) {
            return null;
        }

        // The reverse direction sets the same three fields, so a round trip keeps id, formato and
        // referencia.
        TipoContenido tipoContenido = new TipoContenido();

        tipoContenido.setNombreFormato(documentoContenido.getFormato());
        tipoContenido.setReferenciaFichero(documentoContenido.getReferencia());
        tipoContenido.setId(documentoContenido.getId());

        return tipoContenido;
    }
}
