/*
 * Declares the XML-content conversion, which maps datosXML to and from the byte array contenido
 * through SerializableObjectMapper and renames nombreFormato to formato. The id matches by name.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoContenido;
import es.seltedor.eni.conversoreni.mapper.common.documento.SerializableObjectMapper;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper(uses = SerializableObjectMapper.class)
public interface ContenidoXmlMapper {

    /**
     * Resolved to ContenidoXmlMapperImpl and used by ContenidoMapper whenever datosXML is
     * non-null.
     */
    ContenidoXmlMapper INSTANCE = Mappers.getMapper(ContenidoXmlMapper.class);

    @Mappings({
    @Mapping(source = "nombreFormato", target = "formato"),
    @Mapping(source = "datosXML", target = "contenido")})
    DocumentoContenidoXml tipoContenidoToDocumentoContenido(TipoContenido contenido);

    @InheritInverseConfiguration
    TipoContenido documentoContenidoToTipoContenido(
            DocumentoContenidoXml contenido);
}
