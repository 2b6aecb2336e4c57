package es.seltedor.eni.conversoreni.domain;

import java.util.List;

/**
 * Colección del índice electrónico con documentos y colecciones anidadas. Cada
 * subclase indica su tipo.
 */
public abstract class ColeccionIndizada {
    /** Identificador del elemento XML */
    private String id;
    /** Documentos indizados */
    private List<DocumentoIndizado> documentos;
    /** Colecciones anidadas */
    private List<ColeccionIndizada> colecciones;

    public abstract ColeccionIndizadaTipo getTipo();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<DocumentoIndizado> getDocumentos() {
        return documentos;
    }

    public void setDocumentos(List<DocumentoIndizado> documentos) {
        this.documentos = documentos;
    }

    public List<ColeccionIndizada> getColecciones() {
        return colecciones;
    }

    public void setColecciones(List<ColeccionIndizada> colecciones) {
        this.colecciones = colecciones;
    }
}
