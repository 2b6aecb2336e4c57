/*
 * Declares the two-way mapping between the signature XML type and the binary certificate signature
 * domain object. The id and ref values go straight across, and the signature bytes come from the
 * nested contenidoFirma.firmaConCertificado.firmaBase64 path.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoFirmasElectronicas;

import org.mapstruct.InheritInverseConfiguration;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface FirmaCertificadoBinarioMapper {

    /**
     * Mappers.getMapper loads the class named after this interface with an Impl suffix, so that
     * class must exist in this package.
     */
    FirmaCertificadoBinarioMapper INSTANCE = Mappers.getMapper(FirmaCertificadoBinarioMapper.class);

    @Mappings(
            {
                    @Mapping(target = "id", source = "id"),
                    @Mapping(target = "referenciaFirma", source = "ref"),
                    @Mapping(target = "contenido", source = "contenidoFirma.firmaConCertificado.firmaBase64")
            }
    )
    FirmaCertificadoBinario tipoFirmasElectronicasToFirmaCertificadoBinario(TipoFirmasElectronicas source);

    /**
     * Reverses the three mappings above, so the bytes are written back into a new nested
     * contenidoFirma.firmaConCertificado chain.
     */
    @InheritInverseConfiguration
    TipoFirmasElectronicas firmaCertificadoBinarioToTipoFirmasElectronicas(FirmaCertificadoBinario source);
}
