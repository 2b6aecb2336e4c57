/*
 * Declares a mapper type with no mapping methods of its own.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

import org.mapstruct.Mapper;

@Mapper
public interface FirmaCertificadoXmlMapper {

}
