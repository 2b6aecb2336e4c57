/*
 * Declares the binary-content conversion, renaming nombreFormato to formato and valorBinario to
 * contenido, with the inverse mapping undoing the same renames.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoContenido;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface ContenidoBinarioMapper {

    /**
     * Resolved to ContenidoBinarioMapperImpl and used by ContenidoMapper as its binary branch.
     */
    ContenidoBinarioMapper INSTANCE = Mappers.getMapper(ContenidoBinarioMapper.class);

    @Mappings({@Mapping(source = "id", target = "id"),
    @Mapping(source = "nombreFormato", target = "formato"),
    @Mapping(source = "valorBinario", target = "contenido")})
    DocumentoContenidoBinario tipoContenidoToDocumentoContenido(
            TipoContenido contenido);

    /**
     * Because the inverse is inherited, changing a mapping above also changes the reverse
     * direction.
     */
    @InheritInverseConfiguration
    TipoContenido documentoContenidoToTipoContenido(
            DocumentoContenidoBinario contenido);
}
