/*
 * Declares a MapStruct mapper between the XML TipoMetadatos and the domain MetadatosDocumento,
 * plus the enum translations their fields need. MapStruct generates the implementation at build
 * time from these signatures and annotations. Only the XML-to-domain direction is spelled out; the
 * domain-to-XML methods reuse it reversed through @InheritInverseConfiguration. Organ and origin
 * values go through the listed OrganoMapper and OrigenMapper, and shared settings come from
 * MapperConfig.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.metadatos;

import es.seltedor.eni.conversoreni.domain.EstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.MetadatosDocumento;
import es.seltedor.eni.conversoreni.domain.Organo;
import es.seltedor.eni.conversoreni.domain.TipoDocumental;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.EnumeracionEstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoMetadatos;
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

@Mapper(uses = {OrigenMapper.class, OrganoMapper.class}, config = MapperConfig.class)
public interface MetadatosDocumentoMapper {

    // Mappers.getMapper loads the generated implementation class by reflection, so it works only
    // after annotation processing has produced that class.
    MetadatosDocumentoMapper INSTANCE = Mappers.getMapper(MetadatosDocumentoMapper.class);

    // Pairs whose names differ or are nested must be listed. For example, fechaCaptura feeds
    // fecha, and estadoElaboracion is read from the nested valorEstadoElaboracion, which the
    // inverse writes back into that nested object.
    @Mappings({
            @Mapping(source = "id", target = "id"),
            @Mapping(source = "versionNTI", target = "versionNTI"),
            @Mapping(source = "identificador", target = "identificador"),
            @Mapping(source = "organo", target = "organos"),
            @Mapping(source = "fechaCaptura", target = "fecha"),
            @Mapping(source = "origenCiudadanoAdministracion", target = "origen"),
            @Mapping(source = "estadoElaboracion.valorEstadoElaboracion", target = "estadoElaboracion"),
            @Mapping(source = "tipoDocumental", target = "tipoDocumental")
    })
    MetadatosDocumento tipoMetadatosDocumentoToMetadatosDocumento(TipoMetadatos source);

    // Element-wise list conversions that serve the organo to organos pair, each element converted
    // by a matching single-value method among the used mappers.
    List<Organo> stringListToOrganoList(List<String> source);

    List<String> organoListToStringList(List<Organo> source);

    // Maps XML constants to domain constants by explicit name pairs; for example, TD_10 becomes
    // ACTA and TD_99 becomes OTROS.
    @ValueMappings({
            @ValueMapping(source = "TD_01", target = "RESOLUCION"),
            @ValueMapping(source = "TD_02", target = "ACUERDO"),
            @ValueMapping(source = "TD_03", target = "CONTRATO"),
            @ValueMapping(source = "TD_04", target = "CONVENIO"),
            @ValueMapping(source = "TD_05", target = "DECLARACION"),
            @ValueMapping(source = "TD_06", target = "COMUNICACION"),
            @ValueMapping(source = "TD_07", target = "NOTIFICACION"),
            @ValueMapping(source = "TD_08", target = "PUBLICACION"),
            @ValueMapping(source = "TD_09", target = "ACUSE_DE_RECIBO"),
            @ValueMapping(source = "TD_10", target = "ACTA"),
            @ValueMapping(source = "TD_11", target = "CERTIFICADO"),
            @ValueMapping(source = "TD_12", target = "DILIGENCIA"),
            @ValueMapping(source = "TD_13", target = "INFORME"),
            @ValueMapping(source = "TD_14", target = "SOLICITUD"),
            @ValueMapping(source = "TD_15", target = "DENUNCIA"),
            @ValueMapping(source = "TD_16", target = "ALEGACION"),
            @ValueMapping(source = "TD_17", target = "RECURSOS"),
            @ValueMapping(source = "TD_18", target = "COMUNICACION_CIUDADANO"),
            @ValueMapping(source = "TD_19", target = "FACTURA"),
            @ValueMapping(source = "TD_20", target = "OTROS_INCAUTADOS"),
            @ValueMapping(source = "TD_99", target = "OTROS")
    })
    TipoDocumental tipoDocumentalXmlToTipoDocumental(
            es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental source);

    // Reverses the metadata mapping above, so fecha feeds fechaCaptura, organos feeds organo and
    // origen feeds origenCiudadanoAdministracion.
    @InheritInverseConfiguration
    TipoMetadatos metadatosDocumentoToTipoMetadatosDocumento(MetadatosDocumento metadatosDocumento);

    // Reverses the TD table, so RESOLUCION becomes TD_01 and OTROS becomes TD_99.
    @InheritInverseConfiguration
    es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental tipoDocumentalToTipoDocumentalXml(
            TipoDocumental tipoDocumental);

    // For example, EE_03 becomes COPIA_AUTENTICA_PAPEL.
    @ValueMappings({
            @ValueMapping(source = "EE_01", target = "ORIGINAL"),
            @ValueMapping(source = "EE_02", target = "COPIA_AUTENTICA_CON_CAMBIO_FORMATO"),
            @ValueMapping(source = "EE_03", target = "COPIA_AUTENTICA_PAPEL"),
            @ValueMapping(source = "EE_04", target = "COPIA_PARCIAL_AUTENTICA"),
            @ValueMapping(source = "EE_99", target = "OTROS")
    })
    EstadoElaboracion enumeracionEstadoElaboracionToEstadoElaboracion(
            EnumeracionEstadoElaboracion enumeracionEstadoElaboracion);

    // Reverses the EE table, so ORIGINAL becomes EE_01.
    @InheritInverseConfiguration
    EnumeracionEstadoElaboracion estadoElaboracionToEnumeracionEstadoElaboracion(EstadoElaboracion estadoElaboracion);
}
