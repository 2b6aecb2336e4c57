/*
 * Declares the two-way conversion between the XML-bound TipoExpediente and the domain Expediente.
 * The index, the metadata and the index visualization content are handed to the mappers listed in
 * uses.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee;

import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoExpediente;
import es.seltedor.eni.conversoreni.mapper.expedientee.documento.ContenidoMapper;
import es.seltedor.eni.conversoreni.mapper.expedientee.indice.IndiceElectronicoMapper;
import es.seltedor.eni.conversoreni.mapper.expedientee.metadatos.MetadatosExpedienteMapper;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper(uses = {IndiceElectronicoMapper.class, MetadatosExpedienteMapper.class,
        ContenidoMapper.class})
public interface ExpedienteMapper {

    // Mappers.getMapper loads the class named after this interface plus "Impl", so
    // ExpedienteMapperImpl must be on the classpath.
    ExpedienteMapper INSTANCE = Mappers.getMapper(ExpedienteMapper.class);

    @Mappings({@Mapping(source = "id", target = "id"),
    @Mapping(source = "indice", target = "indice"),
    @Mapping(source = "metadatosExp", target = "metadatosEni"),
    @Mapping(source = "visualizacionIndice", target = "visualizacionIndice")})
    Expediente tipoExpedienteToExpediente(TipoExpediente tipoExpediente);

    // The reverse mapping swaps each source and target above, so metadatosEni goes back to
    // metadatosExp.
    @InheritInverseConfiguration
    TipoExpediente expedienteToTipoExpediente(Expediente expediente);

}
