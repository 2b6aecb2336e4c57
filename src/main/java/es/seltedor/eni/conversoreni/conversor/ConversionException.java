package es.seltedor.eni.conversoreni.conversor;

import es.seltedor.eni.conversoreni.ConversorEniException;

/**
 * Clase de excepción concreta de Conversión.
 */
public class ConversionException extends ConversorEniException{
/**
 * Carries an error code alongside the message. Both are handed to ConversorEniException.
 */
public ConversionException(String codigo, String mensaje){
        super(codigo, mensaje);
}
}
