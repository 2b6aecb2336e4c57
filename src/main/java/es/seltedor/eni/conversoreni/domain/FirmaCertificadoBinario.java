package es.seltedor.eni.conversoreni.domain;

/**
 * Firma con certificado cuyo contenido va en binario.
 */
public class FirmaCertificadoBinario extends Firma {
    /** Bytes de la firma */
    private byte[] contenido;

    @Override
    public FirmaTipo getTipo() {
        return FirmaTipo.CERTIFICADO_BINARIO;
    }

    public byte[] getContenido() {
        return contenido;
    }

    public void setContenido(byte[] contenido) {
        this.contenido = contenido;
    }
}
