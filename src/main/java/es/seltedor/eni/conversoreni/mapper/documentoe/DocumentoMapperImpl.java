/*
 * Converts a whole electronic document between the XML type TipoDocumento and the domain
 * Documento, in both directions. Each direction copies the id and hands content, metadata and
 * signatures to separate sub-mappers. ContenidoMapper picks the content kind, while
 * MetadatosDocumentoMapper and FirmaMapper are loaded through Mappers.getMapper. A null input
 * gives null, and no sub-mapper is called.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe;

import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumento;
import es.seltedor.eni.conversoreni.mapper.documentoe.documento.ContenidoMapper;
import es.seltedor.eni.conversoreni.mapper.documentoe.firma.FirmaMapper;
import es.seltedor.eni.conversoreni.mapper.documentoe.metadatos.MetadatosDocumentoMapper;

import org.mapstruct.factory.Mappers;

public class DocumentoMapperImpl implements DocumentoMapper {

    private final ContenidoMapper contenidoMapper = new ContenidoMapper();

    private final MetadatosDocumentoMapper metadatosDocumentoMapper =
             Mappers.getMapper( MetadatosDocumentoMapper.class );
    private final FirmaMapper firmaMapper =
            Mappers.getMapper( FirmaMapper.class );
    @Override
    public Documento tipoDocumentoToDocumento(TipoDocumento tipoDocumento) {
        if ( tipoDocumento == null ) {
            return null;
        }

        Documento documento = new Documento();

        // Content comes back null when the XML content has no non-empty file reference, no XML
        // data and no non-empty binary value, which leaves the document without content.
        documento.setContenido( contenidoMapper.tipoContenidoToDocumentoContenido( tipoDocumento.getContenido() ) );
        documento.setMetadatosEni(
                metadatosDocumentoMapper.tipoMetadatosDocumentoToMetadatosDocumento(
                        tipoDocumento.getMetadatos() ) );
        documento.setId(tipoDocumento.getId());
        documento.setFirmas(firmaMapper.firmasToListaFirmas(tipoDocumento.getFirmas()));

        return documento;
    }

    @Override
    public TipoDocumento documentoToTipoDocumento(Documento documento) {
        if ( documento == null ) {
            return null;
        }

        TipoDocumento tipoDocumento = new TipoDocumento();

        // In this direction the content mapper is chosen from the content's tipo, not from which
        // of its fields are filled.
        tipoDocumento.setContenido( contenidoMapper.documentoContenidoToTipoContenido( documento.getContenido() ) );
        tipoDocumento.setMetadatos(
                metadatosDocumentoMapper.metadatosDocumentoToTipoMetadatosDocumento(
                        documento.getMetadatosEni() ) );
        tipoDocumento.setId( documento.getId() );
        tipoDocumento.setFirmas( firmaMapper.listaFirmasToFirmas( documento.getFirmas() ) );

        return tipoDocumento;
    }
}
