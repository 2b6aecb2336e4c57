package es.seltedor.eni.conversoreni.domain;

/**
 * Interesado en un expediente.
 */
public class Interesado {
    /** Código del interesado */
    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
