/*
 * Empty subclass, so Mappers.getMapper can find FirmaMapper by its Impl name.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

public class FirmaMapperImpl extends FirmaMapper {
}
