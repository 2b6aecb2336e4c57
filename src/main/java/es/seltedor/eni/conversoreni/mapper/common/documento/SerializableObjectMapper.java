package es.seltedor.eni.conversoreni.mapper.common.documento;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.mapstruct.Mapper;

/**
 * Convierte un objeto serializable, como los datos XML de un contenido, en sus bytes mediante la
 * serialización de Java, y al revés. Un valor nulo da nulo.
 */
@Mapper
public class SerializableObjectMapper {

    /**
     * Serializa el objeto indicado.
     *
     * @param objeto Objeto serializable
     * @return Los bytes del objeto serializado
     * @throws IOException Si el objeto no se puede serializar
     */
    public byte[] serializableObjectToBytes(Object objeto) throws IOException {
        if (objeto == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream salida = new ObjectOutputStream(bytes)) {
            salida.writeObject(objeto);
        }
        return bytes.toByteArray();
    }

    /**
     * Reconstruye el objeto a partir de sus bytes serializados.
     *
     * @param bytes Bytes del objeto serializado
     * @return El objeto
     * @throws IOException Si los bytes no contienen un objeto serializado válido
     */
    public Object bytesToSerializableObject(byte[] bytes) throws IOException {
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream entrada = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return entrada.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
