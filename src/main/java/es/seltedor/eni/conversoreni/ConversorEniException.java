/*
 * Base for the converter's checked exceptions, which carry an error code beside the message.
 */
package es.seltedor.eni.conversoreni;

/**
 * Excepción genérica del Conversor
 */
public abstract class ConversorEniException extends Exception {
    /** Código de la excepción  */
    private String codigo;

    public ConversorEniException(String codigo, String mensaje) {
        // For codigo NO_VAL_01 and mensaje m, the message reads Codigo: NO_VAL_01, Mensaje: m.
        super(String.format("Codigo: %s, Mensaje: %s", codigo, mensaje));
        this.codigo = codigo;
    }

    /**
     * Wraps a cause; codigo stays null unless setCodigo is called.
     */
    public ConversorEniException(Exception e) {
        super(e);
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
