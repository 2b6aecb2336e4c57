/*
 * Converts between the XML binding's TipoContenido and DocumentoContenidoBinario in both
 * directions. It carries id, format name and binary value across properties that have different
 * names in each model.
 */
package es.seltedor.eni.conversoreni.mapper.common.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import java.util.Arrays;

public class ContenidoBinarioMapperImpl implements ContenidoBinarioMapper {

    @Override
    public DocumentoContenidoBinario tipoContenidoToDocumentoContenido(TipoContenido tipoContenido) {
        // Null input gives null output, matching the interface's documented contract.
        if ( tipoContenido == null ) {
            return null;
        }

        DocumentoContenidoBinario documentoContenidoBinario = new DocumentoContenidoBinario();

        // The byte array is copied, so the two objects never share one buffer. A null array leaves
        // contenido unset, not empty.
        byte[] contenido = tipoContenido.getValorBinario();
        if ( contenido != null ) {
            documentoContenidoBinario.setContenido( Arrays.copyOf( contenido, contenido.length ) );
        }
        documentoContenidoBinario.setId( tipoContenido.getId() );
        // nombreFormato becomes formato because the property names differ between the two models.
        documentoContenidoBinario.setFormato( tipoContenido.getNombreFormato() );

        return documentoContenidoBinario;
    }

    @Override
    public TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoBinario documentoContenido) {
        if ( documentoContenido == null ) {
            return null;
        }

        TipoContenido tipoContenido = new TipoContenido();

        // This is the same copy in the reverse direction: for example, a 3-byte contenido yields a
        // new 3-byte valorBinario.
        byte[] valorBinario = documentoContenido.getContenido();
        if ( valorBinario != null ) {
            tipoContenido.setValorBinario( Arrays.copyOf( valorBinario, valorBinario.length ) );
        }
        tipoContenido.setNombreFormato( documentoContenido.getFormato() );
        tipoContenido.setId( documentoContenido.getId() );

        return tipoContenido;
    }
}
