/*
 * Empty subclass, so Mappers.getMapper can find ColeccionIndizadaMapper by its Impl name.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.indice;

public class ColeccionIndizadaMapperImpl extends ColeccionIndizadaMapper {
}
