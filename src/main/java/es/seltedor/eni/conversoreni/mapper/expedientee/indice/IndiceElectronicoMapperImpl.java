/*
 * Converts an electronic index between its XML form (TipoIndice) and the domain IndiceElectronico
 * in both directions. The id is copied directly, the indexed content is delegated to
 * ColeccionIndizadaMapper and the signatures to FirmaMapper. Each direction returns null for null
 * input and otherwise builds a fresh target object.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.indice;

import es.seltedor.eni.conversoreni.domain.IndiceElectronico;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoIndice;
import es.seltedor.eni.conversoreni.mapper.expedientee.firma.FirmaMapper;

import java.io.IOException;

import javax.xml.datatype.DatatypeConfigurationException;

import org.mapstruct.factory.Mappers;

public class IndiceElectronicoMapperImpl implements IndiceElectronicoMapper {

    /**
     * Both helpers are obtained once per instance from MapStruct's Mappers factory, which loads
     * the implementation class of each mapper interface.
     */
    private final ColeccionIndizadaMapper coleccionIndizadaMapper = Mappers.getMapper(ColeccionIndizadaMapper.class); 
    private final FirmaMapper firmaMapper = Mappers.getMapper(FirmaMapper.class);

    @Override
    public IndiceElectronico tipoIndiceToIndiceElectronico(TipoIndice tipoIndice) {
        if (tipoIndice == null) {
            return null;
        }

        IndiceElectronico indiceElectronico = new IndiceElectronico();

        indiceElectronico.setContenido(coleccionIndizadaMapper.tipoIndiceContenidoToExpedienteIndizado(tipoIndice.getIndiceContenido()));
        indiceElectronico.setId(tipoIndice.getId());
        indiceElectronico.setFirmas(firmaMapper.firmasToListaFirmas(tipoIndice.getFirmas()));

        return indiceElectronico;
    }

    @Override
    public TipoIndice indiceElectronicoToTipoIndice(IndiceElectronico indiceElectronico) {
        if (indiceElectronico == null) {
            return null;
        }

        TipoIndice tipoIndice = new TipoIndice();

        // The content conversion declares IOException and DatatypeConfigurationException, which
        // this interface method does not, so each is rethrown wrapped in a RuntimeException that
        // keeps the original as its cause.
        try {
            tipoIndice.setIndiceContenido(coleccionIndizadaMapper.expedienteIndizadoToTipoIndiceContenido(indiceElectronico.getContenido()));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        } catch (DatatypeConfigurationException ex) {
            throw new RuntimeException(ex);
        }
        tipoIndice.setId(indiceElectronico.getId());
        tipoIndice.setFirmas(firmaMapper.listaFirmasToFirmas(indiceElectronico.getFirmas()));

        return tipoIndice;
    }
}
