/*
 * Folder entry of the electronic index, which adds its own identifier to the documents and nested
 * collections held by ColeccionIndizada.
 */
package es.seltedor.eni.conversoreni.domain;

/**
 * Carpeta del índice electrónico.
 */
public class CarpetaIndizada extends ColeccionIndizada {
    /** Identificador de la carpeta */
    private String idCarpeta;

    /**
     * Fixed type lets readers such as a tree walk tell folders from nested expedientes.
     */
    @Override
    public ColeccionIndizadaTipo getTipo() {
        return ColeccionIndizadaTipo.CARPETA;
    }

    public String getIdCarpeta() {
        return idCarpeta;
    }

    public void setIdCarpeta(String idCarpeta) {
        this.idCarpeta = idCarpeta;
    }
}
