/*
 * Contract for checking an object of type T, reporting problems as ValidacionException.
 */
package es.seltedor.eni.conversoreni.generador.validador;

public interface Validador <T> {
    
    public void validar(T t) throws ValidacionException;
    
}
