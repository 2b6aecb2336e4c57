/*
 * Concrete subclass of SerializableObjectMapper that inherits all behaviour and adds no members.
 */
package es.seltedor.eni.conversoreni.mapper.common.documento;

public class SerializableObjectMapperImpl extends SerializableObjectMapper {
}
