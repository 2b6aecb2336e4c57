/*
 * Converts XML content between the object held in datosXML and the byte array stored in
 * DocumentoContenidoXml, using SerializableObjectMapper in both directions. The id and the format
 * name are copied unchanged, and a null input gives null.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.documento;

import es.seltedor.eni.conversoreni.domain.DocumentoContenidoXml;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoContenido;
import es.seltedor.eni.conversoreni.mapper.common.documento.SerializableObjectMapper;

import java.io.IOException;

import org.mapstruct.factory.Mappers;

public class ContenidoXmlMapperImpl implements ContenidoXmlMapper {

    /**
     * Shared by both methods and resolved the same way as the other nested mappers.
     */
    private final SerializableObjectMapper serializableObjectMapper = Mappers.
            getMapper(SerializableObjectMapper.class);

    @Override
    public DocumentoContenidoXml tipoContenidoToDocumentoContenido(TipoContenido contenido) {
        if ( contenido == null ) {
            return null;
        }

        DocumentoContenidoXml documentoContenidoXml = new DocumentoContenidoXml();

        // The IOException is rethrown as an unchecked RuntimeException with the original as its
        // cause. Callers up through ContenidoMapper and ExpedienteMapperImpl therefore receive it
        // without declaring it, and no half-filled object is returned.
        try {
            documentoContenidoXml.setContenido( serializableObjectMapper.serializableObjectToBytes(contenido.getDatosXML()) );
        } catch (final IOException e) {
            // Se convierte la excepción en una RuntimeException; no se espera
            // que esta conversión falle
            throw new RuntimeException(e);            
        }
        documentoContenidoXml.setFormato( contenido.getNombreFormato() );
        documentoContenidoXml.setId( contenido.getId() );

        return documentoContenidoXml;
    }

    @Override
    public TipoContenido documentoContenidoToTipoContenido(DocumentoContenidoXml contenido) {
        if ( contenido == null ) {
            return null;
        }

        TipoContenido tipoContenido = new TipoContenido();

        tipoContenido.setNombreFormato( contenido.getFormato() );
        try {
            // Turns the stored bytes back into the datosXML object; a failure surfaces the same
            // way as in the forward direction.
            tipoContenido.setDatosXML( serializableObjectMapper.bytesToSerializableObject(contenido.getContenido()) );
        } catch (final IOException e) {
            // Se convierte la excepción en una RuntimeException; no se espera
            // que esta conversión falle
            throw new RuntimeException(e);
        }
        tipoContenido.setId( contenido.getId() );

        return tipoContenido;
    }
 
}
