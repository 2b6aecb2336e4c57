/*
 * Declares the XML-data content mapping: nombreFormato to formato and datosXML to contenido, with
 * id matched by name. The uses clause lets the implementation convert between datosXML and the
 * byte content through SerializableObjectMapper.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;
import es.seltedor.eni.conversoreni.mapper.common.documento.SerializableObjectMapper;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper( uses = {
        SerializableObjectMapper.class
})
public interface ContenidoXmlMapper {

    ContenidoXmlMapper INSTANCE = Mappers.getMapper( ContenidoXmlMapper.class );

    @Mappings( value = {
            @Mapping(source = "nombreFormato", target = "formato"),
            @Mapping(source = "datosXML", target = "contenido")
    })
    DocumentoContenidoXml tipoContenidoToDocumentoContenido(
            TipoContenido tipoContenido);

    // The reverse inherits both pairs swapped, so the byte content is turned back into datosXML.
    @InheritInverseConfiguration
    TipoContenido documentoContenidoToTipoContenido(
            DocumentoContenidoXml documentoContenido);
}
