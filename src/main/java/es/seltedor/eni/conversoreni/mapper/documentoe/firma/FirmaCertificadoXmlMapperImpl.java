/*
 * Implements an interface that declares no methods, so nothing is overridden.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

public class FirmaCertificadoXmlMapperImpl implements FirmaCertificadoXmlMapper {

}
