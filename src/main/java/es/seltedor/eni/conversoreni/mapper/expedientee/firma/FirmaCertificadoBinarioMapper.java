/*
 * Declares the two-way conversion between an XML signature element and a binary certificate
 * signature. The id and ref fields map directly, and the signature bytes come from the nested
 * contenidoFirma.firmaConCertificado.firmaBase64 path. The reverse method inherits these rules
 * inverted.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoFirmasElectronicas;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface FirmaCertificadoBinarioMapper {

	/**
	 * Shared instance that MapStruct loads from the class named after this interface with an Impl
	 * suffix.
	 */
	FirmaCertificadoBinarioMapper INSTANCE = Mappers.getMapper(FirmaCertificadoBinarioMapper.class);
	
	@Mappings({
		@Mapping(source = "id", target = "id"),
		@Mapping(source = "ref", target = "referenciaFirma"),
		@Mapping(source = "contenidoFirma.firmaConCertificado.firmaBase64", target = "contenido")
	})
	FirmaCertificadoBinario tipoFirmasElectronicasToFirmaCertificadoBinario(TipoFirmasElectronicas tipoFirmasElectronicas);
	
	@InheritInverseConfiguration
	TipoFirmasElectronicas firmaCertificadoBinarioToTipoFirmasElectronicas(FirmaCertificadoBinario firmaCertificadoBinario);
}
