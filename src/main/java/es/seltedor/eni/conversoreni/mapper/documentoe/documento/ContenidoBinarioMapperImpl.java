/*
 * Implements ContenidoBinarioMapper by hand. Each direction returns null for null input; otherwise
 * it builds the target, copies the id and format name, and copies the byte content into a new
 * array.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import java.util.Arrays;

public class ContenidoBinarioMapperImpl implements ContenidoBinarioMapper {
    @Override
    public DocumentoContenidoBinario
    tipoContenidoToDocumentoContenido(TipoContenido tipoContenido) {
        if ( tipoContenido == null ) {
            return null;
        }

        DocumentoContenidoBinario documentoContenidoBinario =
                new DocumentoContenidoBinario();

        byte[] contenido = tipoContenido.getValorBinario();

        // A null byte array leaves the target's content unset. Otherwise Arrays.copyOf with the
        // full length gives the result its own array, so later changes to one object's bytes do
        // not reach the other.
        if ( contenido != null ) {
            documentoContenidoBinario.setContenido(Arrays.copyOf(
                    contenido, contenido.length));
        }
        documentoContenidoBinario.setId( tipoContenido.getId() );
        documentoContenidoBinario.setFormato( tipoContenido.getNombreFormato() );

        return documentoContenidoBinario;
    }

    @Override
    public TipoContenido
    documentoContenidoToTipoContenido(DocumentoContenidoBinario documentoContenido) {

        if ( documentoContenido == null ) {
            return null;
        }

        TipoContenido tipoContenido = new TipoContenido();

        byte[] valorBinario = documentoContenido.getContenido();

        // The same copy rule applies in reverse: a null content leaves valorBinario unset, and a
        // non-null one, even of length 0, is copied.
        if ( valorBinario != null ) {
            tipoContenido.setValorBinario( Arrays.copyOf(
                    valorBinario, valorBinario.length) );
        }
        tipoContenido.setNombreFormato( documentoContenido.getFormato() );
        tipoContenido.setId( documentoContenido.getId() );

        return tipoContenido;
    }
}
