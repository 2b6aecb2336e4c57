package es.seltedor.eni.conversoreni.domain;

/**
 * Órgano que interviene en un documento o expediente.
 */
public class Organo {
    /** Código del órgano */
    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
