package es.seltedor.eni.conversoreni.domain;

/**
 * Origen del documento: ciudadano o administración.
 */
public enum Origen {
    CIUDADANO,
    ADMINISTRACION
}
