/*
 * Declares a MapStruct mapper interface that has no mapping methods.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

import org.mapstruct.Mapper;

@Mapper
public interface FirmaCertificadoXmlMapper {

}
