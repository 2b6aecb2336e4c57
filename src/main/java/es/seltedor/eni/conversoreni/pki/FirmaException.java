/*
 * Exception type for signing errors, built from an error key and a description handed to
 * ConversionException.
 */
package es.seltedor.eni.conversoreni.pki;

import es.seltedor.eni.conversoreni.conversor.ConversionException;

/**
 * Firma Exception
 */
public class FirmaException extends ConversionException {
    
    public FirmaException (final String key, final String descripcion) {
        super(key, descripcion);
    }
    

}
