/*
 * Stand-in (stubs/) de la librería PKI externa, que no está disponible: solo los miembros que
 * llama el conversor.
 */
package es.seltedor.merlin.licitacion.exceptions;

/**
 * Error de la plataforma de firma.
 */
public class SleException extends Exception {

    public SleException(String mensaje) {
        super(mensaje);
    }

    public SleException(String mensaje, Throwable causa) {
        super(mensaje, causa);
    }
}
