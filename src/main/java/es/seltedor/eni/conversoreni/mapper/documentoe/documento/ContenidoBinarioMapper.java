/*
 * Declares the binary-content mapping between TipoContenido and DocumentoContenidoBinario: id to
 * id, nombreFormato to formato, and valorBinario to contenido.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface ContenidoBinarioMapper {

    /**
     * Mappers.getMapper loads ContenidoBinarioMapperImpl, and ContenidoMapper reaches it through
     * this constant.
     */
    ContenidoBinarioMapper INSTANCE =
            Mappers.getMapper( ContenidoBinarioMapper.class );

    @Mappings( value = {
            @Mapping(source = "id", target = "id"),
            @Mapping(source = "nombreFormato", target = "formato"),
            @Mapping(source = "valorBinario", target = "contenido")
    })
    DocumentoContenidoBinario tipoContenidoToDocumentoContenido(
            TipoContenido tipoContenido);

    /**
     * The reverse inherits the three pairs above with source and target swapped, so changing a
     * pair there changes both directions.
     */
    @InheritInverseConfiguration
    TipoContenido documentoContenidoToTipoContenido(
            DocumentoContenidoBinario documentoContenido);
}
