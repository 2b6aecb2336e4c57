/*
 * Implements the empty mapper interface and has no methods or state.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

public class FirmaCertificadoXmlMapperImpl implements FirmaCertificadoXmlMapper {

}
