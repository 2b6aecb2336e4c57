package es.seltedor.eni.conversoreni.domain;

/**
 * Estado de un expediente ENI.
 */
public enum EstadoExpediente {
    ABIERTO,
    CERRADO,
    INDICE_PARA_REMISION_CERRADO
}
