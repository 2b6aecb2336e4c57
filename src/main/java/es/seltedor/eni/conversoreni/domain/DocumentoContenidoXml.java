package es.seltedor.eni.conversoreni.domain;

/**
 * Contenido XML de un documento, guardado como los bytes del objeto XML serializado.
 */
public class DocumentoContenidoXml extends DocumentoContenido {
    /** Bytes del objeto XML serializado */
    private byte[] contenido;

    @Override
    public DocumentoContenidoTipo getTipo() {
        return DocumentoContenidoTipo.XML;
    }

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
