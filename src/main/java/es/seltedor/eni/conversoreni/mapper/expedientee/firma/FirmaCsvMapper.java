/*
 * Declares the two-way conversion between an XML signature element and a CSV signature. The id and
 * ref fields map directly, while csv and regulacion come from valorCSV and regulacionGeneracionCSV
 * under contenidoFirma.CSV. The reverse method inherits these rules inverted.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoFirmasElectronicas;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface FirmaCsvMapper {

	/**
	 * Shared instance that MapStruct loads from the matching Impl class.
	 */
	FirmaCsvMapper INSTANCE = Mappers.getMapper(FirmaCsvMapper.class);
	
	@Mappings({
		@Mapping(source = "id", target = "id"),
		@Mapping(source = "ref", target = "referenciaFirma"),
		@Mapping(source = "contenidoFirma.CSV.valorCSV", target = "csv"),
		@Mapping(source = "contenidoFirma.CSV.regulacionGeneracionCSV", target = "regulacion")
	})
	FirmaCsv tipoFirmasElectronicasToFirmaCsv(TipoFirmasElectronicas tipoFirmasElectronicas);
	
	@InheritInverseConfiguration
	TipoFirmasElectronicas firmaCsvToTipoFirmasElectronicas(FirmaCsv firmaCsv);
}
