package es.seltedor.eni.conversoreni;

/**
 * Excepción lanzada ante un error interno del conversor
 */
public class InternoException extends ConversorEniException {

    /**
     * Used through ExceptionHelper with a code and a resolved message.
     */
    public InternoException(String codigo, String mensaje) {
        super(codigo, mensaje);
    }
    
    /**
     * Wrapped causes carry no code.
     */
    public InternoException(Exception e) {
        super(e);
    }
}
