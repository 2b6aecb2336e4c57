package es.seltedor.eni.conversoreni.domain;

/**
 * Firma con certificado indicada por referencia.
 */
public class FirmaCertificadoReferencia extends Firma {
    /** Referencia a la firma */
    private Object referencia;

    @Override
    public FirmaTipo getTipo() {
        return FirmaTipo.REFERENCIA;
    }

    public Object getReferencia() {
        return referencia;
    }

    public void setReferencia(Object referencia) {
        this.referencia = referencia;
    }
}
