/*
 * Empty subclass, so Mappers.getMapper can find DocumentoIndizadoMapper by its Impl name.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.indice;

public class DocumentoIndizadoMapperImpl extends DocumentoIndizadoMapper {
}
