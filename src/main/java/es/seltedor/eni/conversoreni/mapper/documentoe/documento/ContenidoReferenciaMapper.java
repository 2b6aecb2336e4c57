/*
 * Declares the file-reference content mapping: nombreFormato to formato and referenciaFichero to
 * referencia, with id matched by its shared name.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface ContenidoReferenciaMapper {

    /**
     * Mappers.getMapper loads ContenidoReferenciaMapperImpl, and ContenidoMapper calls it through
     * this constant.
     */
    ContenidoReferenciaMapper INSTANCE =
            Mappers.getMapper( ContenidoReferenciaMapper.class );

    @Mappings( value = {
            @Mapping(source = "nombreFormato", target = "formato"),
            @Mapping(source = "referenciaFichero", target = "referencia")
    })
    DocumentoContenidoReferencia tipoContenidoToDocumentoContenido(
            TipoContenido tipoContenido);

    /**
     * The inverse is inherited and the referencia pair is then restated explicitly. The result
     * carries only format, reference and id, leaving datosXML and valorBinario unset.
     */
    @InheritInverseConfiguration
    @Mappings( value = {
            @Mapping(source = "referencia", target = "referenciaFichero"),
    })
    TipoContenido documentoContenidoToTipoContenido(
            DocumentoContenidoReferencia documentoContenido);
}
