package es.seltedor.eni.conversoreni.domain;

import java.io.File;
import java.util.Calendar;

/**
 * Documento del índice electrónico. Sin huella, esta se calcula del fichero.
 */
public class DocumentoIndizado {
    /** Identificador del elemento XML */
    private String id;
    /** Identificador ENI del documento */
    private String idDocumento;
    /** Valor de la huella */
    private String huella;
    /** Función resumen de la huella */
    private String funcionResumen;
    /** Orden del documento en el expediente */
    private Integer orden;
    /** Fecha de incorporación al expediente */
    private Calendar fecha;
    /** Fichero del que calcular la huella */
    private File fichero;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
    }

    public String getHuella() {
        return huella;
    }

    public void setHuella(String huella) {
        this.huella = huella;
    }

    public String getFuncionResumen() {
        return funcionResumen;
    }

    public void setFuncionResumen(String funcionResumen) {
        this.funcionResumen = funcionResumen;
    }

    public Integer getOrden() {
        return orden;
    }

    public void setOrden(Integer orden) {
        this.orden = orden;
    }

    public Calendar getFecha() {
        return fecha;
    }

    public void setFecha(Calendar fecha) {
        this.fecha = fecha;
    }

    public File getFichero() {
        return fichero;
    }

    public void setFichero(File fichero) {
        this.fichero = fichero;
    }
}
