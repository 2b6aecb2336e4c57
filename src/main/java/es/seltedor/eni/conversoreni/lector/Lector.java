package es.seltedor.eni.conversoreni.lector;

import es.seltedor.eni.conversoreni.conversor.ConversionException;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.Expediente;

import java.io.InputStream;

/**
 * Clase genérica que define los métodos para realizar lecturas de documentos y expedientes.
 */
public interface Lector {

    /**
     * Método que realiza la carga de un Documento a partir de un canal abierto de lectura.
     *
     * @param entrada Canal de lectura que se debe utilizar.
     * @return El objeto Documento disponible.
     * @throws ConversionException
     */
    Documento leerDocumento(InputStream entrada) throws ConversionException;

    /**
     * Método que realiza la carga de un Expediente a partir de un canal abierto de entrada.
     *
     * @param entrada Canal de lectura que se debe utilizar.
     * @return El objeto Expediente disponible.
     * @throws ConversionException
     */
    Expediente leerExpediente(InputStream entrada) throws ConversionException;
}
