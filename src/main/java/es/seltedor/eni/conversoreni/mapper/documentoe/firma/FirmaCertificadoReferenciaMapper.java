/*
 * Declares the two-way mapping between the signature XML type and the reference certificate
 * signature domain object. The id and ref values go straight across, and the reference is read
 * from contenidoFirma.firmaConCertificado.referenciaFirma. StringToObjectMapper is listed in uses,
 * which makes its methods available to this mapper for type conversions.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoFirmasElectronicas;
import es.seltedor.eni.conversoreni.mapper.common.util.StringToObjectMapper;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper(uses = StringToObjectMapper.class)
public interface FirmaCertificadoReferenciaMapper {

    /**
     * Mappers.getMapper loads the class named after this interface with an Impl suffix, so that
     * class must exist in this package.
     */
    FirmaCertificadoReferenciaMapper INSTANCE = Mappers.getMapper(FirmaCertificadoReferenciaMapper.class);

    @Mappings(
            {
                    @Mapping(target = "id", source = "id"),
                    @Mapping(target = "referenciaFirma", source = "ref"),
                    @Mapping(target = "referencia", source = "contenidoFirma.firmaConCertificado.referenciaFirma")
            }
    )
    FirmaCertificadoReferencia tipoFirmasElectronicasToFirmaCertificadoReferencia(TipoFirmasElectronicas tipoFirmasElectronicas);

    /**
     * The inverse inherits the forward mappings for id and ref. The extra mapping spells out the
     * reverse path that puts referencia into the nested firmaConCertificado element.
     */
    @InheritInverseConfiguration
    @Mappings(
            {
                    @Mapping(target = "contenidoFirma.firmaConCertificado.referenciaFirma", source = "referencia"),
            }
    )
    TipoFirmasElectronicas firmaCertificadoReferenciaToTipoFirmasElectronicas(FirmaCertificadoReferencia firmaCertificadoReferencia);
}
