package es.seltedor.eni.conversoreni.mapper.common.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

/**
 * Interfaz con las operaciones para realizar el mapeado entre las clases TipoContenido y DocumentoContenidoXml
 */
@Mapper(uses = SerializableObjectMapper.class)
public interface ContenidoXmlMapper {

    /**
     * Resolved by MapStruct naming convention to ContenidoXmlMapperImpl in this package.
     */
    ContenidoXmlMapper INSTANCE = Mappers.getMapper(ContenidoXmlMapper.class);

    /**
     * Realiza el mapeo de un objeto TipoContenido a DocumentoContenidoXml
     *
     * @param tipoContenido Objeto de tipo TipoContenido.
     * @return El correspondiente objeto DocumentoContenidoXml. Si el parámetro es nulo, dicho objeto también será nulo.
     */
    @Mappings({
            // datosXML and contenido differ in type. SerializableObjectMapper, listed in uses,
            // converts between the object and its bytes in both directions. id maps by matching
            // name.
            @Mapping(source = "nombreFormato", target = "formato"),
            @Mapping(source = "datosXML", target = "contenido")
    })
    DocumentoContenidoXml tipoContenidoToDocumentoContenido(TipoContenido tipoContenido);

    /**
     * Realiza el mapeo de un objeto DocumentoContenidoXml a TipoContenido
     *
     * @param documentoContenido Objeto de tipo DocumentoContenidoXml.
     * @return El correspondiente objeto TipoContenido. Si el parámetro es nulo, dicho objeto también será nulo.
     */
    @InheritInverseConfiguration
    TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoXml documentoContenido);
}
