package es.seltedor.eni.conversoreni.domain;

import java.util.Calendar;
import java.util.List;

/**
 * Metadatos ENI de un expediente.
 */
public class MetadatosExpediente {
    /** Identificador del elemento XML */
    private String id;
    /** Versión de la NTI (espacio de nombres de expediente-e) */
    private String versionNTI;
    /** Identificador ENI del expediente */
    private String identificador;
    /** Órganos del expediente */
    private List<Organo> organos;
    /** Fecha de apertura del expediente */
    private Calendar fecha;
    /** Clasificación del expediente */
    private String clasificacion;
    /** Estado del expediente */
    private EstadoExpediente estado;
    /** Interesados en el expediente */
    private List<Interesado> interesados;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersionNTI() {
        return versionNTI;
    }

    public void setVersionNTI(String versionNTI) {
        this.versionNTI = versionNTI;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public List<Organo> getOrganos() {
        return organos;
    }

    public void setOrganos(List<Organo> organos) {
        this.organos = organos;
    }

    public Calendar getFecha() {
        return fecha;
    }

    public void setFecha(Calendar fecha) {
        this.fecha = fecha;
    }

    public String getClasificacion() {
        return clasificacion;
    }

    public void setClasificacion(String clasificacion) {
        this.clasificacion = clasificacion;
    }

    public EstadoExpediente getEstado() {
        return estado;
    }

    public void setEstado(EstadoExpediente estado) {
        this.estado = estado;
    }

    public List<Interesado> getInteresados() {
        return interesados;
    }

    public void setInteresados(List<Interesado> interesados) {
        this.interesados = interesados;
    }
}
