/*
 * Converts both ways between the signature XML type and the reference certificate signature
 * object, where the reference is carried as an untyped Object and not as bytes. Reading walks
 * contenidoFirma and firmaConCertificado through a private null-safe chain. Writing builds those
 * two nested levels through protected helpers. Unlike the binary mapper, the reference value is
 * passed on as the same instance, with no copy.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoFirmasElectronicas;

public class FirmaCertificadoReferenciaMapperImpl implements FirmaCertificadoReferenciaMapper {

    public FirmaCertificadoReferencia tipoFirmasElectronicasToFirmaCertificadoReferencia(TipoFirmasElectronicas tipoFirmasElectronicas) {
        if ( tipoFirmasElectronicas == null ) {
            return null;
        }

        FirmaCertificadoReferencia firmaCertificadoReferencia = new FirmaCertificadoReferencia();

        firmaCertificadoReferencia.setId( tipoFirmasElectronicas.getId() );
        // If any level of the path is null, setReferencia is skipped and the target keeps its
        // default value.
        Object referenciaFirma = tipoFirmasElectronicasContenidoFirmaFirmaConCertificadoReferenciaFirma( tipoFirmasElectronicas );
        if ( referenciaFirma != null ) {
            // Source and result now share this same object instance, so a later change to it shows
            // in both.
            firmaCertificadoReferencia.setReferencia( referenciaFirma );
        }
        firmaCertificadoReferencia.setReferenciaFirma( tipoFirmasElectronicas.getRef() );

        return firmaCertificadoReferencia;
    }

    public TipoFirmasElectronicas firmaCertificadoReferenciaToTipoFirmasElectronicas(FirmaCertificadoReferencia firmaCertificadoReferencia) {
        if ( firmaCertificadoReferencia == null ) {
            return null;
        }

        TipoFirmasElectronicas tipoFirmasElectronicas = new TipoFirmasElectronicas();

        // A ContenidoFirma holding a FirmaConCertificado is created for every non-null input, even
        // when getReferencia returns null. In that case referenciaFirma is simply set to null.
        tipoFirmasElectronicas.setContenidoFirma( firmaCertificadoReferenciaToContenidoFirma( firmaCertificadoReferencia ) );
        tipoFirmasElectronicas.setRef( firmaCertificadoReferencia.getReferenciaFirma() );
        tipoFirmasElectronicas.setId( firmaCertificadoReferencia.getId() );

        return tipoFirmasElectronicas;
    }

    /**
     * Returns null at the first null link of contenidoFirma, firmaConCertificado and
     * referenciaFirma. Otherwise it returns the stored object itself.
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

        // Only the reference is set here. No other field of FirmaConCertificado, such as
        // firmaBase64, is filled by this mapper.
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
