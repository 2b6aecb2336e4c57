/*
 * Validation failure carrying an error code and a message, both passed unchanged to
 * ConversorEniException.
 */
package es.seltedor.eni.conversoreni.generador.validador;

import es.seltedor.eni.conversoreni.ConversorEniException;

public class ValidacionException extends ConversorEniException {

    public ValidacionException(String codigo, String mensaje) {
        super(codigo, mensaje);
    }

}
