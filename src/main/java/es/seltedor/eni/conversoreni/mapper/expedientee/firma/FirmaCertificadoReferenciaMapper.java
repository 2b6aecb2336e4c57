/*
 * Declares the two-way conversion between an XML signature element and a certificate signature
 * held by reference. The id and ref fields map directly, and referencia comes from
 * contenidoFirma.firmaConCertificado.referenciaFirma. StringToObjectMapper is listed for MapStruct
 * to use on conversions between those value types.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoFirmasElectronicas;
import es.seltedor.eni.conversoreni.mapper.common.util.StringToObjectMapper;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper(uses = {StringToObjectMapper.class})
public interface FirmaCertificadoReferenciaMapper {

	FirmaCertificadoReferenciaMapper INSTANCE = Mappers.getMapper(FirmaCertificadoReferenciaMapper.class);
	
	@Mappings({
		@Mapping(source = "id", target = "id"),
		@Mapping(source = "ref", target = "referenciaFirma"),
		@Mapping(source = "contenidoFirma.firmaConCertificado.referenciaFirma", target = "referencia")
	})
	FirmaCertificadoReferencia tipoFirmasElectronicasToFirmaCertificadoReferencia(TipoFirmasElectronicas tipoFirmasElectronicas);
	
	@InheritInverseConfiguration
	@Mappings({
		@Mapping(source = "referencia", target = "contenidoFirma.firmaConCertificado.referenciaFirma")
	})
	TipoFirmasElectronicas firmaCertificadoReferenciaToTipoFirmasElectronicas(FirmaCertificadoReferencia firmaCertificadoReferencia);
}
