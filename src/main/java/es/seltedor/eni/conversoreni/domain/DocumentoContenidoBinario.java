/*
 * Document content held as raw bytes and reported as type BINARIO.
 */
package es.seltedor.eni.conversoreni.domain;

/**
 * Contenido binario de un documento.
 */
public class DocumentoContenidoBinario extends DocumentoContenido {
    /** Bytes del contenido */
    private byte[] contenido;

    @Override
    public DocumentoContenidoTipo getTipo() {
        return DocumentoContenidoTipo.BINARIO;
    }

    /**
     * Exposes the same array through the generic byte accessor, so callers that only know
     * DocumentoContenido can still reach the bytes.
     */
    @Override
    public byte[] getContenidoBytes() {
        return contenido;
    }

    public byte[] getContenido() {
        return contenido;
    }

    public void setContenido(byte[] contenido) {
        this.contenido = contenido;
    }
}
