/*
 * Stand-in (stubs/) de la librería PKI externa, que no está disponible: solo los miembros que
 * llama el conversor.
 */
package es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces;

/**
 * Opciones de una firma en servidor.
 */
public class OpcionesFirma {
    private boolean solicitarSelloTiempo;
    private boolean solicitarValidacionCertificados;
    private FormatoFirmaEnum formato;

    public void setSolicitarSelloTiempo(boolean solicitarSelloTiempo) {
        this.solicitarSelloTiempo = solicitarSelloTiempo;
    }

    public void setSolicitarValidacionCertificados(boolean solicitarValidacionCertificados) {
        this.solicitarValidacionCertificados = solicitarValidacionCertificados;
    }

    public FormatoFirmaEnum getFormato() {
        return formato;
    }

    public void setFormato(FormatoFirmaEnum formato) {
        this.formato = formato;
    }
}
