/*
 * Converts between Object and String: toString in one direction, and the string itself returned as
 * an Object in the other.
 */
package es.seltedor.eni.conversoreni.mapper.common.util;

import org.mapstruct.Mapper;
import org.mapstruct.Named;

@Mapper
public class StringToObjectMapper {

    @Named("objectToString")
    String objectToString(Object object) {

        return object.toString();
    }

    @Named("stringToObject")
    Object stringToObject(String string) {
        return string;
    }


}
