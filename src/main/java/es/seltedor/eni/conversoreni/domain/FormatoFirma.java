package es.seltedor.eni.conversoreni.domain;

/**
 * Formato de la firma electrónica.
 */
public enum FormatoFirma {
    CSV,
    XADES_INTERNALLY_DETACHED,
    XADES_ENVELOPED,
    CADES_DETACHED_EXPLICIT,
    CADES_ATTACHED_IMPLICIT,
    PADES
}
