/*
 * Converts between the signature XML type and the binary certificate signature object by walking
 * the nested path by hand, checking each level for null. The forward direction reads the bytes
 * through a private null-safe getter chain. The reverse direction builds ContenidoFirma and then
 * FirmaConCertificado through two protected helpers, outermost first. Both directions copy byte
 * arrays with Arrays.copyOf, so source and result never hold the same array.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoFirmasElectronicas;

import java.util.Arrays;

public class FirmaCertificadoBinarioMapperImpl implements FirmaCertificadoBinarioMapper {

    public FirmaCertificadoBinario tipoFirmasElectronicasToFirmaCertificadoBinario(TipoFirmasElectronicas source) {
        if ( source == null ) {
            return null;
        }
        FirmaCertificadoBinario firmaCertificadoBinario = new FirmaCertificadoBinario();
        // A null at any nesting level makes this null, and contenido is then left unset rather
        // than set to null.
        byte[] contenido = tipoFirmasElectronicasContenidoFirmaFirmaConCertificadoFirmaBase64( source );
        if ( contenido != null ) {
            // Copying keeps later writes to the result's bytes from changing the source XML
            // object, and the reverse.
            firmaCertificadoBinario.setContenido( Arrays.copyOf( contenido, contenido.length ) );
        }
        firmaCertificadoBinario.setId( source.getId() );
        firmaCertificadoBinario.setReferenciaFirma( source.getRef() );

        return firmaCertificadoBinario;
    }

    public TipoFirmasElectronicas firmaCertificadoBinarioToTipoFirmasElectronicas(FirmaCertificadoBinario firmaCertificadoBinario) {
        if (firmaCertificadoBinario == null) {
            return null;
        }
        TipoFirmasElectronicas tipoFirmasElectronicas = new TipoFirmasElectronicas();
        // The nested content is built even when getContenido returns null, so the result always
        // holds a ContenidoFirma with a FirmaConCertificado, even for a source that had no
        // contenidoFirma.
        tipoFirmasElectronicas.setContenidoFirma( firmaCertificadoBinarioToContenidoFirma( firmaCertificadoBinario ) );
        tipoFirmasElectronicas.setRef(firmaCertificadoBinario.getReferenciaFirma());
        tipoFirmasElectronicas.setId(firmaCertificadoBinario.getId());
        return tipoFirmasElectronicas;
    }

    /**
     * Returns null at the first null link of contenidoFirma, firmaConCertificado and firmaBase64.
     * It returns the array itself without copying, and the caller does the copy.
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
            firmaConCertificado.setFirmaBase64( Arrays.copyOf( firmaBase64, firmaBase64.length ) );
        }
        return firmaConCertificado;
    }

    /**
     * Called only from the reverse mapping, which has already rejected a null argument, so this
     * guard never fires on that path.
     */
    protected TipoFirmasElectronicas.ContenidoFirma firmaCertificadoBinarioToContenidoFirma(FirmaCertificadoBinario firmaCertificadoBinario) {
        if ( firmaCertificadoBinario == null ) {
            return null;
        }
        TipoFirmasElectronicas.ContenidoFirma contenidoFirma = new TipoFirmasElectronicas.ContenidoFirma();
        contenidoFirma.setFirmaConCertificado( firmaCertificadoBinarioToFirmaConCertificado( firmaCertificadoBinario ) );
        return contenidoFirma;
    }
}
