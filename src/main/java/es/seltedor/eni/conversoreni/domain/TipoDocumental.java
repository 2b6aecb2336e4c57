/*
 * Lists the documentary types that MetadatosDocumento stores as tipoDocumental; the tests read
 * INFORME and FACTURA back from XML.
 */
package es.seltedor.eni.conversoreni.domain;

/**
 * Tipo documental de un documento ENI.
 */
public enum TipoDocumental {
    RESOLUCION,
    ACUERDO,
    CONTRATO,
    CONVENIO,
    DECLARACION,
    COMUNICACION,
    NOTIFICACION,
    PUBLICACION,
    ACUSE_DE_RECIBO,
    ACTA,
    CERTIFICADO,
    DILIGENCIA,
    INFORME,
    SOLICITUD,
    DENUNCIA,
    ALEGACION,
    RECURSOS,
    COMUNICACION_CIUDADANO,
    FACTURA,
    OTROS_INCAUTADOS,
    /**
     * Catch-all for documents outside the listed types.
     */
    OTROS
}
