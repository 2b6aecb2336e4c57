/*
 * Converts between TipoContenido and DocumentoContenidoXml. Through SerializableObjectMapper, the
 * datosXML object becomes bytes on the domain side and is rebuilt from them on the way back.
 */
package es.seltedor.eni.conversoreni.mapper.common.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;

import java.io.IOException;

import org.mapstruct.factory.Mappers;

public class ContenidoXmlMapperImpl implements ContenidoXmlMapper {

    /**
     * One helper instance serves both directions of the conversion.
     */
    private final SerializableObjectMapper serializableObjectMapper = Mappers.getMapper(SerializableObjectMapper.class);

    @Override
    public DocumentoContenidoXml tipoContenidoToDocumentoContenido(TipoContenido tipoContenido) {
        if (tipoContenido == null) {
            return null;
        }

        DocumentoContenidoXml documentoContenidoXml = new DocumentoContenidoXml();

        try {
            // datosXML is turned into a byte array here; SerializableObjectMapper decides the
            // encoding.
            documentoContenidoXml.setContenido(serializableObjectMapper.serializableObjectToBytes(tipoContenido.getDatosXML()));
        } catch (IOException e) {
            // IOException is checked, and the interface method declares no exceptions, so the
            // IOException is wrapped in an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
        documentoContenidoXml.setFormato(tipoContenido.getNombreFormato());
        documentoContenidoXml.setId(tipoContenido.getId());

        return documentoContenidoXml;
    }

    @Override
    public TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoXml documentoContenido) {
        if (documentoContenido == null) {
            return null;
        }

        TipoContenido tipoContenido = new TipoContenido();

        tipoContenido.setNombreFormato(documentoContenido.getFormato());
        try {
            // This is the inverse of the step above: the stored bytes are turned back into the
            // object set as datosXML.
            tipoContenido.setDatosXML(serializableObjectMapper.bytesToSerializableObject(documentoContenido.getContenido()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        tipoContenido.setId(documentoContenido.getId());

        return tipoContenido;
    }
}
