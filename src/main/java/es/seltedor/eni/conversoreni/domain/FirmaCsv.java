package es.seltedor.eni.conversoreni.domain;

/**
 * Firma mediante código seguro de verificación.
 */
public class FirmaCsv extends Firma {
    /** Valor del CSV */
    private String csv;
    /** Regulación de la generación del CSV */
    private String regulacion;

    @Override
    public FirmaTipo getTipo() {
        return FirmaTipo.CSV;
    }

    public String getCsv() {
        return csv;
    }

    public void setCsv(String csv) {
        this.csv = csv;
    }

    public String getRegulacion() {
        return regulacion;
    }

    public void setRegulacion(String regulacion) {
        this.regulacion = regulacion;
    }
}
