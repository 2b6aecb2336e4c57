/*
 * Implements ContenidoReferenciaMapper by copying three fields each way: the file reference, the
 * format name and the id. A null input gives null. An empty reference string is copied as is,
 * although ContenidoMapper only routes here when the reference is non-empty.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

public class ContenidoReferenciaMapperImpl implements ContenidoReferenciaMapper {
    @Override
    public DocumentoContenidoReferencia
    tipoContenidoToDocumentoContenido(TipoContenido tipoContenido) {
        if ( tipoContenido == null ) {
            return null;
        }

        DocumentoContenidoReferencia documentoContenidoReferencia = new DocumentoContenidoReferencia();

        documentoContenidoReferencia.setReferencia( tipoContenido.getReferenciaFichero() );
        documentoContenidoReferencia.setFormato( tipoContenido.getNombreFormato() );
        documentoContenidoReferencia.setId( tipoContenido.getId() );

        return documentoContenidoReferencia;
    }

    @Override
    public TipoContenido
    documentoContenidoToTipoContenido(DocumentoContenidoReferencia documentoContenido) {
        if ( documentoContenido == null ) {
            return null;
        }

        // The new TipoContenido gets no XML data or binary value, so as long as its reference is
        // non-empty, ContenidoMapper routes it back to this mapper when it is converted again.
        TipoContenido tipoContenido = new TipoContenido();

        tipoContenido.setNombreFormato( documentoContenido.getFormato() );
        tipoContenido.setReferenciaFichero( documentoContenido.getReferencia() );
        tipoContenido.setId( documentoContenido.getId() );

        return tipoContenido;
    }
}
