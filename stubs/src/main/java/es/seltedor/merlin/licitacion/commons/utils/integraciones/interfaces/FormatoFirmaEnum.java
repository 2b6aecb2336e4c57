/*
 * Stand-in (stubs/) de la librería PKI externa, que no está disponible: solo los miembros que
 * llama el conversor.
 */
package es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces;

/**
 * Formatos de firma de la plataforma.
 */
public enum FormatoFirmaEnum {
    XADES_ENVELOPED
}
