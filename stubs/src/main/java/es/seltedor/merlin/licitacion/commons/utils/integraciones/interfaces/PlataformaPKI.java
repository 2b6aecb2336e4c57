/*
 * Stand-in (stubs/) de la librería PKI externa, que no está disponible: solo los miembros que
 * llama el conversor.
 */
package es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces;

import es.seltedor.merlin.licitacion.commons.utils.integraciones.vo.ArrayListFirmasVO;
import es.seltedor.merlin.licitacion.exceptions.SleException;

/**
 * Plataforma de firma electrónica.
 */
public interface PlataformaPKI {

    /**
     * Firma en servidor el XML indicado.
     *
     * @param xml XML a firmar
     * @param opciones Opciones de la firma
     * @return El documento firmado y la validez de la firma
     * @throws SleException Si no se puede firmar
     */
    ArrayListFirmasVO firmaServidor(String xml, OpcionesFirma opciones) throws SleException;
}
