package es.seltedor.eni.conversoreni.domain;

/**
 * Tipo de colección del índice electrónico.
 */
public enum ColeccionIndizadaTipo {
    CARPETA,
    EXPEDIENTE
}
