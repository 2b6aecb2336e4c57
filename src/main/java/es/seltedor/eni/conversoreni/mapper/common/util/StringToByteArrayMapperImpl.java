/*
 * Gives StringToByteArrayMapper the Impl-suffixed class that Mappers.getMapper loads, adding
 * nothing to it.
 */
package es.seltedor.eni.conversoreni.mapper.common.util;

public class StringToByteArrayMapperImpl extends StringToByteArrayMapper {
}
