/*
 * MapStruct interface whose generated implementation converts between TipoIndice and
 * IndiceElectronico. The uses clause supplies the hand-written mappers for index contents,
 * signatures and documents, and MapperConfig supplies the shared settings.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.indice;

import es.seltedor.eni.conversoreni.domain.IndiceElectronico;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoIndice;
import es.seltedor.eni.conversoreni.mapper.MapperConfig;
import es.seltedor.eni.conversoreni.mapper.expedientee.firma.FirmaMapper;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper(
        uses = {ColeccionIndizadaMapper.class, FirmaMapper.class, DocumentoIndizadoMapper.class},
        config = MapperConfig.class
)
public interface IndiceElectronicoMapper {
    // Mappers.getMapper loads the generated class, named IndiceElectronicoMapperImpl.
    IndiceElectronicoMapper INSTANCE = Mappers.getMapper(IndiceElectronicoMapper.class);

    // Each pair is converted by whichever method of the used mappers takes the source type and
    // returns the target type.
    @Mappings({
            @Mapping(source = "id", target = "id"),
            @Mapping(source = "indiceContenido", target = "contenido"),
            @Mapping(source = "firmas", target = "firmas")
    })
    IndiceElectronico tipoIndiceToIndiceElectronico(TipoIndice tipoIndice);

    // Reverses the three mappings above, so any change to the forward mappings also applies in
    // this direction.
    @InheritInverseConfiguration
    TipoIndice indiceElectronicoToTipoIndice(IndiceElectronico indiceElectronico);
}
