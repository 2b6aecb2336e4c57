package es.seltedor.eni.conversoreni.domain;

/**
 * Tipo de contenido de un documento.
 */
public enum DocumentoContenidoTipo {
    BINARIO,
    REFERENCIA,
    XML
}
