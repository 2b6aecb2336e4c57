package es.seltedor.eni.conversoreni.mapper.common.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

/**
 * Interfaz con las operaciones para realizar el mapeado entre las clases TipoContenido y DocumentoContenidoBinario
 */
@Mapper
public interface ContenidoBinarioMapper {

    /**
     * Mappers.getMapper loads the class named ContenidoBinarioMapperImpl in this package, so that
     * class name must stay in step with this interface.
     */
    ContenidoBinarioMapper INSTANCE = Mappers.getMapper(ContenidoBinarioMapper.class);

    /**
     * Realiza el mapeo de un objeto TipoContenido a DocumentoContenidoBinario
     *
     * @param tipoContenido Objeto de tipo TipoContenido.
     * @return El correspondiente objeto DocumentoContenidoBinario. Si el parámetro es nulo, dicho objeto también será nulo.
     */
    @Mappings({
            // The inverse method reverses these: formato to nombreFormato, contenido to
            // valorBinario, and id to id. referenciaFichero and datosXML are not mapped in either
            // direction.
            @Mapping(source = "id", target = "id"),
            @Mapping(source = "nombreFormato", target = "formato"),
            @Mapping(source = "valorBinario", target = "contenido")
    })
    DocumentoContenidoBinario tipoContenidoToDocumentoContenido(TipoContenido tipoContenido);

    /**
     * Realiza el mapeo de un objeto DocumentoContenidoBinario a TipoContenido
     *
     * @param documentoContenido Objeto de tipo DocumentoContenidoBinario.
     * @return El correspondiente objeto TipoContenido. Si el parámetro es nulo, dicho objeto también será nulo.
     */
    @InheritInverseConfiguration
    TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoBinario documentoContenido);

}
