package es.seltedor.eni.conversoreni;

/**
 * Excepción lanzada cuando se especifica un tipo de módulo no implementado
 */
public class TipoNoDisponibleException extends ConversorEniException {

    /**
     * Only code and message; built through ExceptionHelper.
     */
    public TipoNoDisponibleException(String codigo, String mensaje) {
        super(codigo, mensaje);
    }
}
