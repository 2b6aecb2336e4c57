package es.seltedor.eni.conversoreni.domain;

/**
 * Estado de elaboración de un documento ENI.
 */
public enum EstadoElaboracion {
    ORIGINAL,
    COPIA_AUTENTICA_CON_CAMBIO_FORMATO,
    COPIA_AUTENTICA_PAPEL,
    COPIA_PARCIAL_AUTENTICA,
    OTROS
}
