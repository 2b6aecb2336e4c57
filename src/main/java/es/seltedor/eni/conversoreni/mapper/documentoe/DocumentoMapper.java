package es.seltedor.eni.conversoreni.mapper.documentoe;

import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumento;
import es.seltedor.eni.conversoreni.mapper.documentoe.documento.ContenidoMapper;
import es.seltedor.eni.conversoreni.mapper.documentoe.firma.FirmaMapper;
import es.seltedor.eni.conversoreni.mapper.documentoe.metadatos.MetadatosDocumentoMapper;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

/**
 * Interfaz con las operaciones para realizar el mapeado entre las clases TipoDocumento y Documento.
 * El contenido, los metadatos y las firmas se delegan en los mappers listados en uses.
 */
@Mapper(uses = {ContenidoMapper.class, MetadatosDocumentoMapper.class, FirmaMapper.class})
public interface DocumentoMapper {

    DocumentoMapper INSTANCE = Mappers.getMapper(DocumentoMapper.class);

    @Mappings({@Mapping(source = "id", target = "id"),
    @Mapping(source = "contenido", target = "contenido"),
    @Mapping(source = "metadatos", target = "metadatosEni"),
    @Mapping(source = "firmas", target = "firmas")})
    Documento tipoDocumentoToDocumento(TipoDocumento tipoDocumento);

    @InheritInverseConfiguration
    TipoDocumento documentoToTipoDocumento(Documento documento);

}
