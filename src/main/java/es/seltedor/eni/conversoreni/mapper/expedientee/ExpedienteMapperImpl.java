/*
 * Converts a whole expediente in both directions by copying the id directly and passing the index,
 * the metadata and the index visualization to three nested mappers held as fields. A null input
 * gives null. Otherwise a new object is returned whose nested fields are whatever each mapper
 * returns, and that may itself be null.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee;

import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoExpediente;
import es.seltedor.eni.conversoreni.mapper.expedientee.documento.ContenidoMapper;
import es.seltedor.eni.conversoreni.mapper.expedientee.indice.IndiceElectronicoMapper;
import es.seltedor.eni.conversoreni.mapper.expedientee.metadatos.MetadatosExpedienteMapper;

import org.mapstruct.factory.Mappers;

public class ExpedienteMapperImpl implements ExpedienteMapper {

    /**
     * Looked up through Mappers.getMapper, which resolves each interface to its Impl class.
     */
    private final IndiceElectronicoMapper indiceElectronicoMapper = Mappers.
            getMapper(IndiceElectronicoMapper.class);
    private final MetadatosExpedienteMapper metadatosExpedienteMapper = Mappers.
            getMapper(MetadatosExpedienteMapper.class);
    /**
     * ContenidoMapper is a plain class rather than an interface, so it is built directly; it picks
     * the reference, XML or binary mapper for each content.
     */
    private final ContenidoMapper contenidoMapper = new ContenidoMapper();

    @Override
    public Expediente tipoExpedienteToExpediente(TipoExpediente tipoExpediente) {
        if ( tipoExpediente == null ) {
            return null;
        }

        Expediente expediente = new Expediente();

        // For example, visualization content holding only a zero-length byte array, with no
        // reference and no XML, comes back as null here.
        expediente.setVisualizacionIndice( contenidoMapper.tipoContenidoToDocumentoContenido( tipoExpediente.getVisualizacionIndice() ) );
        expediente.setMetadatosEni( metadatosExpedienteMapper.tipoMetadatosExpedienteToMetadatosExpediente( tipoExpediente.getMetadatosExp() ) );
        expediente.setId( tipoExpediente.getId() );
        expediente.setIndice( indiceElectronicoMapper.tipoIndiceToIndiceElectronico( tipoExpediente.getIndice() ) );

        return expediente;
    }

    @Override
    public TipoExpediente expedienteToTipoExpediente(Expediente expediente) {
        if ( expediente == null ) {
            return null;
        }

        TipoExpediente tipoExpediente = new TipoExpediente();

        // In this direction the content mapper is chosen from the domain object's tipo instead of
        // by inspecting its fields.
        tipoExpediente.setVisualizacionIndice( contenidoMapper.documentoContenidoToTipoContenido( expediente.getVisualizacionIndice() ) );
        tipoExpediente.setIndice( indiceElectronicoMapper.indiceElectronicoToTipoIndice( expediente.getIndice() ) );
        tipoExpediente.setId( expediente.getId() );
        tipoExpediente.setMetadatosExp( metadatosExpedienteMapper.metadatosExpedienteToTipoMetadatosExpediente( expediente.getMetadatosEni() ) );

        return tipoExpediente;
    }
}
