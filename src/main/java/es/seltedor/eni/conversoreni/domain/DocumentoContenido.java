package es.seltedor.eni.conversoreni.domain;

/**
 * Contenido de un documento. Cada subclase indica su tipo y devuelve su contenido
 * en bytes o como cadena, según lo que guarde; el resto devuelve null.
 */
public abstract class DocumentoContenido {
    /** Identificador del elemento XML */
    private String id;
    /** Nombre del formato del contenido */
    private String formato;

    public abstract DocumentoContenidoTipo getTipo();

    public byte[] getContenidoBytes() {
        return null;
    }

    public String getContenidoString() {
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFormato() {
        return formato;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }
}
