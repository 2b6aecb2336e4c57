/*
 * Declares the MapStruct mapping between the XML metadata type TipoMetadatos and the domain
 * MetadatosExpediente, including their lists of organs and interested parties and the file state
 * enum. Each reverse method takes its rules from the forward one through
 * @InheritInverseConfiguration. Element conversions are delegated to OrganoMapper and
 * InteresadoMapper.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.metadatos;

import es.seltedor.eni.conversoreni.domain.EstadoExpediente;
import es.seltedor.eni.conversoreni.domain.Interesado;
import es.seltedor.eni.conversoreni.domain.MetadatosExpediente;
import es.seltedor.eni.conversoreni.domain.Organo;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.EnumeracionEstados;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoMetadatos;
import es.seltedor.eni.conversoreni.mapper.MapperConfig;
import es.seltedor.eni.conversoreni.mapper.common.metadatos.OrganoMapper;

import java.util.List;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ValueMapping;
import org.mapstruct.ValueMappings;
import org.mapstruct.factory.Mappers;

@Mapper(
        uses = {OrganoMapper.class, InteresadoMapper.class},
        config = MapperConfig.class)
public interface MetadatosExpedienteMapper {

    // Resolved by the Mappers factory to the implementing class named after this interface plus
    // Impl, such as MetadatosExpedienteMapperImpl.
    MetadatosExpedienteMapper INSTANCE = Mappers.getMapper(MetadatosExpedienteMapper.class);

    // Field names differ on the two sides: organo becomes organos, fechaAperturaExpediente becomes
    // fecha and interesado becomes interesados, while estado is read through its nested value
    // enum.
    @Mappings({
        @Mapping(source = "id", target = "id"),
        @Mapping(source = "versionNTI", target = "versionNTI"),
        @Mapping(source = "identificador", target = "identificador"),
        @Mapping(source = "organo", target = "organos"),
        @Mapping(source = "fechaAperturaExpediente", target = "fecha"),
        @Mapping(source = "clasificacion", target = "clasificacion"),
        @Mapping(source = "estado.value", target = "estado"),
        @Mapping(source = "interesado", target = "interesados") // uses stringToInteresado method
    })
    MetadatosExpediente tipoMetadatosExpedienteToMetadatosExpediente(TipoMetadatos tipoMetadatos);

    @InheritInverseConfiguration
    TipoMetadatos metadatosExpedienteToTipoMetadatosExpediente(MetadatosExpediente metadatosExpediente);

    // Element-wise list conversions that the bean mappings above use for the organo and interesado
    // lists.
    List<Organo> stringListToOrganoList(List<String> organo);
    List<String> organoListToStringList(List<Organo> organo);

    List<Interesado> stringListToInteresadoList(List<String> interesado);
    List<String> interesadoListToStringList(List<Interesado> interesados);

    // Maps XML state codes to domain states: E_01 to ABIERTO, E_02 to CERRADO and E_03 to
    // INDICE_PARA_REMISION_CERRADO; the inverse method below applies the same pairs in reverse.
    @ValueMappings(
            value = {
                @ValueMapping(source = "E_01", target = "ABIERTO"),
                @ValueMapping(source = "E_02", target = "CERRADO"),
                @ValueMapping(source = "E_03", target = "INDICE_PARA_REMISION_CERRADO")
            }

    )
    EstadoExpediente enumeracionEstadosExpedienteToEstadoExpediente(EnumeracionEstados estado);

    @InheritInverseConfiguration
    EnumeracionEstados estadoExpedienteToEnumeracionEstadosExpediente(EstadoExpediente estado);

}
