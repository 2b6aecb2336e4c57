package es.seltedor.eni.conversoreni.domain;

import java.util.List;

/**
 * Índice electrónico de un expediente.
 */
public class IndiceElectronico {
    /** Identificador del elemento XML */
    private String id;
    /** Contenido del índice */
    private ExpedienteIndizado contenido;
    /** Firmas del índice */
    private List<Firma> firmas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ExpedienteIndizado getContenido() {
        return contenido;
    }

    public void setContenido(ExpedienteIndizado contenido) {
        this.contenido = contenido;
    }

    public List<Firma> getFirmas() {
        return firmas;
    }

    public void setFirmas(List<Firma> firmas) {
        this.firmas = firmas;
    }
}
