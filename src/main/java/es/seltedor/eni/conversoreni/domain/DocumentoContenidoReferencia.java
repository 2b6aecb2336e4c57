package es.seltedor.eni.conversoreni.domain;

/**
 * Contenido de un documento por referencia a un fichero.
 */
public class DocumentoContenidoReferencia extends DocumentoContenido {
    /** Referencia al fichero */
    private String referencia;

    @Override
    public DocumentoContenidoTipo getTipo() {
        return DocumentoContenidoTipo.REFERENCIA;
    }

    @Override
    public String getContenidoString() {
        return referencia;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }
}
