package es.seltedor.eni.conversoreni.domain;

import java.util.List;

/**
 * Documento electrónico ENI.
 */
public class Documento {
    /** Identificador del elemento XML */
    private String id;
    /** Identificador del documento origen, obligatorio si no es original */
    private String idDocumentoOrigen;
    /** Metadatos ENI del documento */
    private MetadatosDocumento metadatosEni;
    /** Contenido del documento */
    private DocumentoContenido contenido;
    /** Firmas del documento */
    private List<Firma> firmas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdDocumentoOrigen() {
        return idDocumentoOrigen;
    }

    public void setIdDocumentoOrigen(String idDocumentoOrigen) {
        this.idDocumentoOrigen = idDocumentoOrigen;
    }

    public MetadatosDocumento getMetadatosEni() {
        return metadatosEni;
    }

    public void setMetadatosEni(MetadatosDocumento metadatosEni) {
        this.metadatosEni = metadatosEni;
    }

    public DocumentoContenido getContenido() {
        return contenido;
    }

    public void setContenido(DocumentoContenido contenido) {
        this.contenido = contenido;
    }

    public List<Firma> getFirmas() {
        return firmas;
    }

    public void setFirmas(List<Firma> firmas) {
        this.firmas = firmas;
    }
}
