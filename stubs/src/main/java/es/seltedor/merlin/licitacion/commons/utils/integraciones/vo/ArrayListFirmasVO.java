/*
 * Stand-in (stubs/) de la librería PKI externa, que no está disponible: solo los miembros que
 * llama el conversor.
 */
package es.seltedor.merlin.licitacion.commons.utils.integraciones.vo;

/**
 * Resultado de una firma: el documento firmado y si la firma es válida.
 */
public class ArrayListFirmasVO {
    private final byte[] documentoFirmado;
    private final boolean globalValidity;

    public ArrayListFirmasVO(byte[] documentoFirmado, boolean globalValidity) {
        this.documentoFirmado = documentoFirmado;
        this.globalValidity = globalValidity;
    }

    public byte[] getDocumentoFirmado() {
        return documentoFirmado;
    }

    public boolean getGlobalValidity() {
        return globalValidity;
    }
}
