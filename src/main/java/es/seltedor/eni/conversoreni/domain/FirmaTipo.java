package es.seltedor.eni.conversoreni.domain;

/**
 * Tipo de firma según lo que contiene.
 */
public enum FirmaTipo {
    CSV,
    REFERENCIA,
    CERTIFICADO_BINARIO,
    CERTIFICADO_XML
}
