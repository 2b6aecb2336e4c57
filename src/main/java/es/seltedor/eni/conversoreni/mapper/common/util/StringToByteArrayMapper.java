/*
 * Converts between String and byte[] with the platform default charset in both directions, so the
 * bytes depend on that default.
 */
package es.seltedor.eni.conversoreni.mapper.common.util;

import org.mapstruct.Mapper;

@Mapper
public class StringToByteArrayMapper {

    public String byteArrayToString(byte[] bytes) {        
        return new String(bytes);
    }

    public byte[] stringToByteArray(String string) {
        return string.getBytes() ;
    }

}
