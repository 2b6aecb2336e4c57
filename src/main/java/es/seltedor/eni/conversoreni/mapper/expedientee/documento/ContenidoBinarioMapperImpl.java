/*
 * Copies binary content between TipoContenido and DocumentoContenidoBinario, carrying the id and
 * the format name unchanged and duplicating the byte array.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoContenido;

import java.util.Arrays;

public class ContenidoBinarioMapperImpl implements ContenidoBinarioMapper {

    @Override
    public DocumentoContenidoBinario tipoContenidoToDocumentoContenido(TipoContenido contenido) {
        if ( contenido == null ) {
            return null;
        }

        DocumentoContenidoBinario documentoContenidoBinario = new DocumentoContenidoBinario();

        // The array is copied with Arrays.copyOf, so later changes to the bytes on one side do not
        // show up on the other. A null array leaves contenido unset rather than failing.
        byte[] valorBinario = contenido.getValorBinario();
        if ( valorBinario != null ) {
            documentoContenidoBinario.setContenido( Arrays.copyOf( valorBinario, valorBinario.length ) );
        }
        documentoContenidoBinario.setId( contenido.getId() );
        documentoContenidoBinario.setFormato( contenido.getNombreFormato() );

        return documentoContenidoBinario;
    }

    @Override
    public TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoBinario contenido) {
        if ( contenido == null ) {
            return null;
        }

        TipoContenido tipoContenido = new TipoContenido();

        // The same copy runs in reverse; an empty array is copied as an empty array, since only
        // null is skipped.
        byte[] valorBinario = contenido.getContenido();
        if ( valorBinario != null ) {
            tipoContenido.setValorBinario( Arrays.copyOf( valorBinario, valorBinario.length ) );
        }
        tipoContenido.setNombreFormato( contenido.getFormato() );
        tipoContenido.setId( contenido.getId() );

        return tipoContenido;
    }
}
