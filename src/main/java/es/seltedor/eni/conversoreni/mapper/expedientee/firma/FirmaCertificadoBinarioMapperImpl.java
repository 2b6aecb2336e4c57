/*
 * Carries out the binary certificate signature mapping, copying id and ref as they are and moving
 * the signature bytes between the flat contenido field and the nested XML structure. The forward
 * direction reads the nested bytes through a null-safe helper. The reverse direction builds the
 * nested ContenidoFirma and FirmaConCertificado objects through two protected helpers, with the
 * outer one calling the inner. Both directions return null for a null argument and copy byte
 * arrays rather than sharing them.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoFirmasElectronicas;

import java.util.Arrays;

public class FirmaCertificadoBinarioMapperImpl implements FirmaCertificadoBinarioMapper {

    @Override
    public FirmaCertificadoBinario tipoFirmasElectronicasToFirmaCertificadoBinario(TipoFirmasElectronicas tipoFirmasElectronicas) {
        if ( tipoFirmasElectronicas == null ) {
            return null;
        }

        FirmaCertificadoBinario firmaCertificadoBinario = new FirmaCertificadoBinario();

        // A null at any step of the path leaves contenido unset instead of throwing; for example,
        // a signature with contenidoFirma but no firmaConCertificado yields null here.
        byte[] contenido = tipoFirmasElectronicasContenidoFirmaFirmaConCertificadoFirmaBase64( tipoFirmasElectronicas );
        if ( contenido != null ) {
            // The copy keeps later edits to either array from reaching the other object.
            firmaCertificadoBinario.setContenido( Arrays.copyOf( contenido, contenido.length ) );
        }
        firmaCertificadoBinario.setId( tipoFirmasElectronicas.getId() );
        firmaCertificadoBinario.setReferenciaFirma( tipoFirmasElectronicas.getRef() );

        return firmaCertificadoBinario;
    }

    @Override
    public TipoFirmasElectronicas firmaCertificadoBinarioToTipoFirmasElectronicas(FirmaCertificadoBinario firmaCertificadoBinario) {
        if ( firmaCertificadoBinario == null ) {
            return null;
        }

        TipoFirmasElectronicas tipoFirmasElectronicas = new TipoFirmasElectronicas();

        // The nested wrapper is always built, so the result has a ContenidoFirma and a
        // FirmaConCertificado even when contenido is null, and only firmaBase64 is then left null.
        tipoFirmasElectronicas.setContenidoFirma( firmaCertificadoBinarioToContenidoFirma( firmaCertificadoBinario ) );
        tipoFirmasElectronicas.setRef( firmaCertificadoBinario.getReferenciaFirma() );
        tipoFirmasElectronicas.setId( firmaCertificadoBinario.getId() );

        return tipoFirmasElectronicas;
    }

    /**
     * Walks the nested path one level at a time and returns null at the first missing level,
     * otherwise the source array itself, uncopied.
     */
    private byte[] tipoFirmasElectronicasContenidoFirmaFirmaConCertificadoFirmaBase64(TipoFirmasElectronicas tipoFirmasElectronicas) {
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
        byte[] firmaBase64 = firmaConCertificado.getFirmaBase64();
        if ( firmaBase64 == null ) {
            return null;
        }
        return firmaBase64;
    }

    protected TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado firmaCertificadoBinarioToFirmaConCertificado(FirmaCertificadoBinario firmaCertificadoBinario) {
        if ( firmaCertificadoBinario == null ) {
            return null;
        }

        TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado firmaConCertificado = new TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado();

        byte[] firmaBase64 = firmaCertificadoBinario.getContenido();
        if ( firmaBase64 != null ) {
            // Copies here as well, so the XML object holds its own byte array.
            firmaConCertificado.setFirmaBase64( Arrays.copyOf( firmaBase64, firmaBase64.length ) );
        }

        return firmaConCertificado;
    }

    protected TipoFirmasElectronicas.ContenidoFirma firmaCertificadoBinarioToContenidoFirma(FirmaCertificadoBinario firmaCertificadoBinario) {
        if ( firmaCertificadoBinario == null ) {
            return null;
        }

        TipoFirmasElectronicas.ContenidoFirma contenidoFirma = new TipoFirmasElectronicas.ContenidoFirma();

        // The inner object is built from the same flat source, because contenido is the only field
        // that lands below this level.
        contenidoFirma.setFirmaConCertificado( firmaCertificadoBinarioToFirmaConCertificado( firmaCertificadoBinario ) );

        return contenidoFirma;
    }
}
