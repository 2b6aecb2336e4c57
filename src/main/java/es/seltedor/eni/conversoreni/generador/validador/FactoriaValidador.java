/*
 * Builds a validator from its class by reflection through the no-argument constructor, wrapping
 * any failure in InternoException.
 */
package es.seltedor.eni.conversoreni.generador.validador;

import es.seltedor.eni.conversoreni.InternoException;

public class FactoriaValidador {

    public static Validador getValidador(Class<? extends Validador<?>> tipoValidador) throws InternoException{
        try {
            return tipoValidador.newInstance();
        } catch (Exception e) {
            throw new InternoException(e);
        }
        
    }

}
