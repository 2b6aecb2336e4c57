/*
 * Declares the file-reference content conversion, renaming nombreFormato to formato and
 * referenciaFichero to referencia. The id is matched implicitly by MapStruct because both sides
 * use the same property name.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoContenido;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface ContenidoReferenciaMapper {

    ContenidoReferenciaMapper INSTANCE
            = Mappers.getMapper(ContenidoReferenciaMapper.class);

    @Mappings({
    @Mapping(source = "nombreFormato", target = "formato"),
    @Mapping(source = "referenciaFichero", target = "referencia")})
    DocumentoContenidoReferencia tipoContenidoToDocumentoContenido(
            TipoContenido contenido);

    /**
     * Besides the inherited inverse, the referencia to referenciaFichero mapping is stated again
     * explicitly; both give the same rename.
     */
    @InheritInverseConfiguration
    @Mappings({
    @Mapping(source = "referencia", target = "referenciaFichero")})
    public
    TipoContenido documentoContenidoToTipoContenido(
            DocumentoContenidoReferencia contenido);
}
