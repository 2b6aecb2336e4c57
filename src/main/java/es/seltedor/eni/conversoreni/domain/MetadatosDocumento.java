/*
 * Holds the ENI metadata of a document: identifier, organs, capture date, origin, elaboration
 * state and documentary type, plus the XML element id and NTI version. Documento keeps one
 * instance in metadatosEni. Every member is a plain getter/setter pair with no validation, so any
 * field may be null.
 */
package es.seltedor.eni.conversoreni.domain;

import java.util.Calendar;
import java.util.List;

/**
 * Metadatos ENI de un documento.
 */
public class MetadatosDocumento {
    /** Identificador del elemento XML */
    private String id;
    /** Versión de la NTI (espacio de nombres de documento-e) */
    private String versionNTI;
    /** Identificador ENI del documento */
    private String identificador;
    /** Órganos del documento */
    private List<Organo> organos;
    /** Fecha de captura */
    private Calendar fecha;
    /** Origen del documento */
    private Origen origen;
    /** Estado de elaboración */
    private EstadoElaboracion estadoElaboracion;
    /** Tipo documental */
    private TipoDocumental tipoDocumental;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Kept as a plain string; the tests expect it to equal the NTI document constant after
     * reading.
     */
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

    /**
     * The getter returns the stored Calendar itself, so a caller that changes it also changes
     * these metadata.
     */
    public Calendar getFecha() {
        return fecha;
    }

    public void setFecha(Calendar fecha) {
        this.fecha = fecha;
    }

    public Origen getOrigen() {
        return origen;
    }

    public void setOrigen(Origen origen) {
        this.origen = origen;
    }

    /**
     * Nothing here checks a non-original state against Documento's origin identifier; that pairing
     * is left to callers.
     */
    public EstadoElaboracion getEstadoElaboracion() {
        return estadoElaboracion;
    }

    public void setEstadoElaboracion(EstadoElaboracion estadoElaboracion) {
        this.estadoElaboracion = estadoElaboracion;
    }

    public TipoDocumental getTipoDocumental() {
        return tipoDocumental;
    }

    public void setTipoDocumental(TipoDocumental tipoDocumental) {
        this.tipoDocumental = tipoDocumental;
    }
}
