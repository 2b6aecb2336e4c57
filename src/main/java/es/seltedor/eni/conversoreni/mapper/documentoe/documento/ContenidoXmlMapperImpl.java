/*
 * Implements ContenidoXmlMapper by turning the XML data object into bytes for the domain object
 * and back again, through SerializableObjectMapper. Format name and id are copied directly, and a
 * null input gives null.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoContenido;
import es.seltedor.eni.conversoreni.mapper.common.documento.SerializableObjectMapper;

import java.io.IOException;

import org.mapstruct.factory.Mappers;

public class ContenidoXmlMapperImpl implements ContenidoXmlMapper {

    /**
     * Mappers.getMapper loads SerializableObjectMapperImpl by name, so that class has to be on the
     * classpath when this mapper is created.
     */
    private final SerializableObjectMapper serializableObjectMapper =     Mappers.getMapper( SerializableObjectMapper.class );

    @Override
    public DocumentoContenidoXml
    tipoContenidoToDocumentoContenido(TipoContenido tipoContenido) {
        if ( tipoContenido == null ) {
            return null;
        }

        DocumentoContenidoXml documentoContenidoXml = new DocumentoContenidoXml();

        // The converter declares IOException, which the interface method does not declare, so it
        // is wrapped in an unchecked RuntimeException. The half-built object is discarded, and the
        // caller sees the failure.
        try {
            documentoContenidoXml.setContenido(
                    serializableObjectMapper.serializableObjectToBytes(
                            tipoContenido.getDatosXML()) );
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        documentoContenidoXml.setFormato( tipoContenido.getNombreFormato() );
        documentoContenidoXml.setId( tipoContenido.getId() );

        return documentoContenidoXml;
    }

    @Override
    public TipoContenido
    documentoContenidoToTipoContenido(DocumentoContenidoXml documentoContenido) {
        if ( documentoContenido == null ) {
            return null;
        }

        TipoContenido tipoContenido = new TipoContenido();

        tipoContenido.setNombreFormato( documentoContenido.getFormato() );

        // Formato is set before the conversion and id after it, but neither reaches the caller on
        // failure, because the exception replaces the return value.
        try {
            tipoContenido.setDatosXML(
                    serializableObjectMapper.bytesToSerializableObject(
                            documentoContenido.getContenido()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        tipoContenido.setId( documentoContenido.getId() );

        return tipoContenido;
    }
}
