package es.seltedor.eni.conversoreni.mapper.common.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

/**
 * Interfaz con las operaciones para realizar el mapeado entre las clases TipoContenido y DocumentoContenidoReferencia
 */
@Mapper
public interface ContenidoReferenciaMapper {

    /**
     * Resolved by MapStruct naming convention to ContenidoReferenciaMapperImpl in this package.
     */
    ContenidoReferenciaMapper INSTANCE = Mappers.getMapper(ContenidoReferenciaMapper.class);

    /**
     * Realiza el mapeo de un objeto TipoContenido a DocumentoContenidoReferencia
     *
     * @param tipoContenido Objeto de tipo TipoContenido.
     * @return El correspondiente objeto DocumentoContenidoReferencia. Si el parámetro es nulo, dicho objeto también será nulo.
     */
    @Mappings({
            // id is not listed and is mapped by matching name; valorBinario and datosXML are not
            // carried into a reference. The reverse method inherits these mappings and restates
            // referencia to referenciaFichero.
            @Mapping(source = "nombreFormato", target = "formato"),
            @Mapping(source = "referenciaFichero", target = "referencia")
    })
    DocumentoContenidoReferencia tipoContenidoToDocumentoContenido(TipoContenido tipoContenido);

    /**
     * Realiza el mapeo de un objeto DocumentoContenidoReferencia a TipoContenido
     *
     * @param documentoContenido Objeto de tipo DocumentoContenidoReferencia.
     * @return El correspondiente objeto TipoContenido. Si el parámetro es nulo, dicho objeto también será nulo.
     */
    @InheritInverseConfiguration
    @Mappings(
            @Mapping(source = "referencia", target = "referenciaFichero")
    )
    TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoReferencia documentoContenido);

}
