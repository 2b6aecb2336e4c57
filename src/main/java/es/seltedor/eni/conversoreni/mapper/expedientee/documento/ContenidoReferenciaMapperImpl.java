/*
 * Copies a file reference, its format name and its id between TipoContenido and
 * DocumentoContenidoReferencia without converting any value; null input gives null.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoContenido;

public class ContenidoReferenciaMapperImpl implements ContenidoReferenciaMapper {

    @Override
    public DocumentoContenidoReferencia tipoContenidoToDocumentoContenido(TipoContenido contenido) {
        if ( contenido == null ) {
            return null;
        }

        DocumentoContenidoReferencia documentoContenidoReferencia = new DocumentoContenidoReferencia();

        // Only the reference fields are read, so any datosXML or valorBinario on the same
        // TipoContenido is not transferred. ContenidoMapper sends content here whenever
        // referenciaFichero is non-empty, ahead of its other checks.
        documentoContenidoReferencia.setReferencia( contenido.getReferenciaFichero() );
        documentoContenidoReferencia.setFormato( contenido.getNombreFormato() );
        documentoContenidoReferencia.setId( contenido.getId() );

        return documentoContenidoReferencia;
    }

    @Override
    public TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoReferencia contenido) {
        if ( contenido == null ) {
            return null;
        }

        TipoContenido tipoContenido = new TipoContenido();

        tipoContenido.setNombreFormato( contenido.getFormato() );
        tipoContenido.setReferenciaFichero( contenido.getReferencia() );
        tipoContenido.setId( contenido.getId() );

        return tipoContenido;
    }
}
