/*
 * Declares the two-way mapping between the signature XML type and the CSV signature domain object.
 * The id and ref values go straight across, and the CSV value and its generation regulation come
 * from the nested contenidoFirma.CSV element.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoFirmasElectronicas;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface FirmaCsvMapper {

    FirmaCsvMapper INSTANCE = Mappers.getMapper(FirmaCsvMapper.class);

    @Mappings(
            {
                    @Mapping(target = "id", source = "id"),
                    @Mapping(target = "referenciaFirma", source = "ref"),
                    @Mapping(target = "csv", source = "contenidoFirma.CSV.valorCSV"),
                    @Mapping(target = "regulacion", source = "contenidoFirma.CSV.regulacionGeneracionCSV")
            }
    )
    FirmaCsv tipoFirmasElectronicasToFirmaCsv(TipoFirmasElectronicas tipoFirmasElectronicas);

    /**
     * The inherited inverse writes csv and regulacion back into a newly built contenidoFirma.CSV
     * element.
     */
    @InheritInverseConfiguration
    TipoFirmasElectronicas firmaCsvToTipoFirmasElectronicas(FirmaCsv firmaCsv);
}
