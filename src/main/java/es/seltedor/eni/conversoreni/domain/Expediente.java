/*
 * Electronic expediente made of its index, its ENI metadata and an optional index view. All fields
 * are plain getter/setter pairs with no checks, so any of them can be null. Ejemplo reads the
 * identifier through getMetadatosEni and walks the index through getIndice.
 */
package es.seltedor.eni.conversoreni.domain;

/**
 * Expediente electrónico ENI.
 */
public class Expediente {
    /** Identificador del elemento XML */
    private String id;
    /** Índice electrónico */
    private IndiceElectronico indice;
    /** Metadatos ENI del expediente */
    private MetadatosExpediente metadatosEni;
    /** Visualización del índice, opcional */
    private DocumentoContenido visualizacionIndice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Callers that walk the index, such as Ejemplo's entry count, dereference this value without a
     * null check.
     */
    public IndiceElectronico getIndice() {
        return indice;
    }

    public void setIndice(IndiceElectronico indice) {
        this.indice = indice;
    }

    public MetadatosExpediente getMetadatosEni() {
        return metadatosEni;
    }

    public void setMetadatosEni(MetadatosExpediente metadatosEni) {
        this.metadatosEni = metadatosEni;
    }

    /**
     * Optional, so it may be null; it reuses DocumentoContenido, so the view can be binary, by
     * reference or XML.
     */
    public DocumentoContenido getVisualizacionIndice() {
        return visualizacionIndice;
    }

    public void setVisualizacionIndice(DocumentoContenido visualizacionIndice) {
        this.visualizacionIndice = visualizacionIndice;
    }
}
