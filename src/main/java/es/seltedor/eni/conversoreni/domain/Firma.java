package es.seltedor.eni.conversoreni.domain;

/**
 * Firma electrónica. Cada subclase indica su tipo.
 */
public abstract class Firma {
    /** Identificador del elemento XML */
    private String id;
    /** Referencia de la firma (atributo ref) */
    private String referenciaFirma;
    /** Formato de la firma */
    private FormatoFirma formato;

    public abstract FirmaTipo getTipo();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReferenciaFirma() {
        return referenciaFirma;
    }

    public void setReferenciaFirma(String referenciaFirma) {
        this.referenciaFirma = referenciaFirma;
    }

    public FormatoFirma getFormato() {
        return formato;
    }

    public void setFormato(FormatoFirma formato) {
        this.formato = formato;
    }
}
