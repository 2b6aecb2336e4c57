/*
 * Carries out the reference certificate signature mapping, copying id and ref as they are and
 * moving the reference value between the flat referencia field and
 * contenidoFirma.firmaConCertificado.referenciaFirma. The reference is handled as a plain Object
 * in both directions and is passed through without conversion or copying. Reading uses a null-safe
 * path helper. Writing builds the nested objects through two protected helpers, with the outer one
 * calling the inner. A null argument gives null in either direction.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoFirmasElectronicas;

public class FirmaCertificadoReferenciaMapperImpl implements FirmaCertificadoReferenciaMapper {

    @Override
    public FirmaCertificadoReferencia tipoFirmasElectronicasToFirmaCertificadoReferencia(TipoFirmasElectronicas tipoFirmasElectronicas) {
        if ( tipoFirmasElectronicas == null ) {
            return null;
        }

        FirmaCertificadoReferencia firmaCertificadoReferencia = new FirmaCertificadoReferencia();

        firmaCertificadoReferencia.setId( tipoFirmasElectronicas.getId() );
        // This is null when any level of the nested path is absent, and in that case setReferencia
        // is skipped.
        Object referencia = tipoFirmasElectronicasContenidoFirmaFirmaConCertificadoReferenciaFirma( tipoFirmasElectronicas );
        if ( referencia != null ) {
            firmaCertificadoReferencia.setReferencia( referencia );
        }
        firmaCertificadoReferencia.setReferenciaFirma( tipoFirmasElectronicas.getRef() );

        return firmaCertificadoReferencia;
    }

    @Override
    public TipoFirmasElectronicas firmaCertificadoReferenciaToTipoFirmasElectronicas(FirmaCertificadoReferencia firmaCertificadoReferencia) {
        if ( firmaCertificadoReferencia == null ) {
            return null;
        }

        TipoFirmasElectronicas tipoFirmasElectronicas = new TipoFirmasElectronicas();

        // Nested objects are always created, so a null referencia still yields a ContenidoFirma
        // with a FirmaConCertificado whose referenciaFirma is null.
        tipoFirmasElectronicas.setContenidoFirma( firmaCertificadoReferenciaToContenidoFirma( firmaCertificadoReferencia ) );
        tipoFirmasElectronicas.setRef( firmaCertificadoReferencia.getReferenciaFirma() );
        tipoFirmasElectronicas.setId( firmaCertificadoReferencia.getId() );

        return tipoFirmasElectronicas;
    }

    /**
     * Returns null at the first missing level among contenidoFirma, firmaConCertificado and
     * referenciaFirma, and otherwise returns the value itself.
     */
    private Object tipoFirmasElectronicasContenidoFirmaFirmaConCertificadoReferenciaFirma(TipoFirmasElectronicas tipoFirmasElectronicas) {
        if ( tipoFirmasElectronicas == null ) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma contenidoFirma = tipoFirmasElectronicas.getContenidoFirma();
        if ( contenidoFirma == null ) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado firmaConCertificado = contenidoFirma.getFirmaConCertificado();
        if ( firmaConCertificado == null ) {
            return null;
        }
        Object referenciaFirma = firmaConCertificado.getReferenciaFirma();
        if ( referenciaFirma == null ) {
            return null;
        }
        return referenciaFirma;
    }

    protected TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado firmaCertificadoReferenciaToFirmaConCertificado(FirmaCertificadoReferencia firmaCertificadoReferencia) {
        if ( firmaCertificadoReferencia == null ) {
            return null;
        }

        TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado firmaConCertificado = new TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado();

        // The same object reference is set, with no copy and no null check.
        firmaConCertificado.setReferenciaFirma( firmaCertificadoReferencia.getReferencia() );

        return firmaConCertificado;
    }

    protected TipoFirmasElectronicas.ContenidoFirma firmaCertificadoReferenciaToContenidoFirma(FirmaCertificadoReferencia firmaCertificadoReferencia) {
        if ( firmaCertificadoReferencia == null ) {
            return null;
        }

        TipoFirmasElectronicas.ContenidoFirma contenidoFirma = new TipoFirmasElectronicas.ContenidoFirma();

        contenidoFirma.setFirmaConCertificado( firmaCertificadoReferenciaToFirmaConCertificado( firmaCertificadoReferencia ) );

        return contenidoFirma;
    }
}
