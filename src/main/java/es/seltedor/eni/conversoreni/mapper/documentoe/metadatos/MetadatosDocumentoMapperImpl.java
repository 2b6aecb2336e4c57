/*
 * Converts document metadata both ways between the XML binding type TipoMetadatos and the domain
 * MetadatosDocumento. Each direction builds a new target object field by field. Organ strings go
 * through an OrganoMapper, the origin flag through an OrigenMapper, dates through private calendar
 * converters, and the two coded enumerations through switch-based translators. On the way in, the
 * elaboration state is read through the nested TipoEstadoElaboracion wrapper; on the way out, a
 * wrapper is built around the translated value. The two helper mappers are created with the
 * instance and reused by every call.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.metadatos;

import es.seltedor.eni.conversoreni.domain.EstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.MetadatosDocumento;
import es.seltedor.eni.conversoreni.domain.Organo;
import es.seltedor.eni.conversoreni.domain.TipoDocumental;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.EnumeracionEstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoEstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoMetadatos;
import es.seltedor.eni.conversoreni.mapper.common.metadatos.OrganoMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Every public conversion returns null for null input instead of throwing, so callers must be
 * ready for null results.
 */
public class MetadatosDocumentoMapperImpl implements MetadatosDocumentoMapper {

    /**
     * Translates the XML boolean origin flag to and from the Origen enum.
     */
    private final OrigenMapper origenMapper = new OrigenMapper();
    /**
     * Turns each organ code string into an Organo and back; both list conversions share it.
     */
    private final OrganoMapper organoMapper = new OrganoMapper();

    /**
     * Fills a new domain object from XML metadata. A null organ list, capture date or document
     * type passes through as null in the target field.
     */
    @Override
    public MetadatosDocumento tipoMetadatosDocumentoToMetadatosDocumento(TipoMetadatos tipoMetadatos) {
        if ( tipoMetadatos == null ) {
            return null;
        }

        MetadatosDocumento metadatosDocumento = new MetadatosDocumento();

        metadatosDocumento.setOrganos( stringListToOrganoList( tipoMetadatos.getOrgano() ) );
        // Only the instant of the capture date is kept; see xmlGregorianCalendarToCalendar for the
        // time zone.
        metadatosDocumento.setFecha( xmlGregorianCalendarToCalendar( tipoMetadatos.getFechaCaptura() ) );
        metadatosDocumento.setVersionNTI( tipoMetadatos.getVersionNTI() );
        metadatosDocumento.setTipoDocumental( tipoDocumentalXmlToTipoDocumental( tipoMetadatos.getTipoDocumental() ) );
        metadatosDocumento.setId( tipoMetadatos.getId() );
        // A true flag becomes CIUDADANO and false becomes ADMINISTRACION.
        metadatosDocumento.setOrigen( origenMapper.booleanToOrigen( tipoMetadatos.isOrigenCiudadanoAdministracion() ) );

        // The state sits two levels deep, in the TipoEstadoElaboracion wrapper and then its value.
        // The helper returns null if either level is missing.
        EnumeracionEstadoElaboracion valorEstadoElaboracion =
                tipoMetadatosEstadoElaboracionValorEstadoElaboracion(tipoMetadatos);

        // The domain state is set only when an XML value exists, so a missing state leaves
        // whatever MetadatosDocumento holds on construction.
        if (valorEstadoElaboracion != null) {
            metadatosDocumento.setEstadoElaboracion(
                    enumeracionEstadoElaboracionToEstadoElaboracion(valorEstadoElaboracion)
            );
        }

        metadatosDocumento.setIdentificador(tipoMetadatos.getIdentificador());

        return metadatosDocumento;
    }

    /**
     * Maps organ strings one by one, keeping their order and any duplicates. Null input gives null
     * and an empty list gives an empty list. Each element, null included, is handed to
     * OrganoMapper as is.
     */
    @Override
    public List<Organo> stringListToOrganoList(List<String> strings) {
        if ( strings == null ) {
            return null;
        }

        // Sized to the input because the result has exactly one entry per string.
        List<Organo> list = new ArrayList<>(strings.size());
        for ( String string : strings ) {
            list.add( organoMapper.stringToOrgano( string ) );
        }

        return list;
    }

    /**
     * Inverse of stringListToOrganoList, with the same null, empty and ordering behaviour; each
     * Organo is rendered by OrganoMapper.
     */
    @Override
    public List<String> organoListToStringList(List<Organo> organos) {
        if ( organos == null ) {
            return null;
        }

        List<String> list = new ArrayList<>(organos.size());
        for ( Organo organo : organos ) {
            list.add( organoMapper.organoToString( organo ) );
        }

        return list;
    }

    /**
     * Translates the numbered XML document-type code to the named domain type; for example, TD_09
     * gives ACUSE_DE_RECIBO. The codes run from TD_01 to TD_20, plus TD_99 for OTROS, and
     * tipoDocumentalToTipoDocumentalXml applies the exact inverse.
     */
    @Override
    public TipoDocumental tipoDocumentalXmlToTipoDocumental(es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental tipoDocumental) {
        if ( tipoDocumental == null ) {
            return null;
        }

        TipoDocumental tipoDocumental1;

        switch ( tipoDocumental ) {
            case TD_01: tipoDocumental1 = TipoDocumental.RESOLUCION;
            break;
            case TD_02: tipoDocumental1 = TipoDocumental.ACUERDO;
            break;
            case TD_03: tipoDocumental1 = TipoDocumental.CONTRATO;
            break;
            case TD_04: tipoDocumental1 = TipoDocumental.CONVENIO;
            break;
            case TD_05: tipoDocumental1 = TipoDocumental.DECLARACION;
            break;
            case TD_06: tipoDocumental1 = TipoDocumental.COMUNICACION;
            break;
            case TD_07: tipoDocumental1 = TipoDocumental.NOTIFICACION;
            break;
            case TD_08: tipoDocumental1 = TipoDocumental.PUBLICACION;
            break;
            case TD_09: tipoDocumental1 = TipoDocumental.ACUSE_DE_RECIBO;
            break;
            case TD_10: tipoDocumental1 = TipoDocumental.ACTA;
            break;
            case TD_11: tipoDocumental1 = TipoDocumental.CERTIFICADO;
            break;
            case TD_12: tipoDocumental1 = TipoDocumental.DILIGENCIA;
            break;
            case TD_13: tipoDocumental1 = TipoDocumental.INFORME;
            break;
            case TD_14: tipoDocumental1 = TipoDocumental.SOLICITUD;
            break;
            case TD_15: tipoDocumental1 = TipoDocumental.DENUNCIA;
            break;
            case TD_16: tipoDocumental1 = TipoDocumental.ALEGACION;
            break;
            case TD_17: tipoDocumental1 = TipoDocumental.RECURSOS;
            break;
            case TD_18: tipoDocumental1 = TipoDocumental.COMUNICACION_CIUDADANO;
            break;
            case TD_19: tipoDocumental1 = TipoDocumental.FACTURA;
            break;
            case TD_20: tipoDocumental1 = TipoDocumental.OTROS_INCAUTADOS;
            break;
            case TD_99: tipoDocumental1 = TipoDocumental.OTROS;
            break;
            // Reached only by an XML constant with no case above, so an unmapped type fails loudly
            // instead of becoming null.
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + tipoDocumental );
        }

        return tipoDocumental1;
    }

    /**
     * Builds XML metadata from the domain object, mirroring
     * tipoMetadatosDocumentoToMetadatosDocumento field for field.
     */
    @Override
    public TipoMetadatos metadatosDocumentoToTipoMetadatosDocumento(MetadatosDocumento metadatosDocumento) {
        if ( metadatosDocumento == null ) {
            return null;
        }

        TipoMetadatos tipoMetadatos = new TipoMetadatos();

        // A TipoEstadoElaboracion wrapper is always attached, even when the domain state is null;
        // in that case its inner value is null.
        tipoMetadatos.setEstadoElaboracion( metadatosDocumentoToTipoEstadoElaboracion( metadatosDocumento ) );
        tipoMetadatos.setVersionNTI( metadatosDocumento.getVersionNTI() );
        // Written in the JVM default time zone; see calendarToXmlGregorianCalendar.
        tipoMetadatos.setFechaCaptura( calendarToXmlGregorianCalendar( metadatosDocumento.getFecha() ) );
        tipoMetadatos.setTipoDocumental( tipoDocumentalToTipoDocumentalXml( metadatosDocumento.getTipoDocumental() ) );
        // Only CIUDADANO gives true; ADMINISTRACION and null both give false.
        tipoMetadatos.setOrigenCiudadanoAdministracion( origenMapper.origenToBoolean(metadatosDocumento.getOrigen()) );
        tipoMetadatos.setId( metadatosDocumento.getId() );
        // Organs are appended to the list returned by getOrgano rather than set, and only when
        // that getter returns a list. A null domain organ list appends nothing.
        if ( tipoMetadatos.getOrgano() != null ) {
            List<String> list = organoListToStringList( metadatosDocumento.getOrganos() );
            if ( list != null ) {
                tipoMetadatos.getOrgano().addAll( list );
            }
        }

        // The identifier is copied unchanged, just as on the inbound path.
        tipoMetadatos.setIdentificador(metadatosDocumento.getIdentificador());

        return tipoMetadatos;
    }

    /**
     * Inverse of tipoDocumentalXmlToTipoDocumental; for example, FACTURA gives TD_19 and OTROS
     * gives TD_99. Keep both switches in step when a type is added.
     */
    @Override
    public es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental tipoDocumentalToTipoDocumentalXml(TipoDocumental tipoDocumental) {
        if ( tipoDocumental == null ) {
            return null;
        }

        es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental tipoDocumental1;

        switch ( tipoDocumental ) {
            case RESOLUCION: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_01;
            break;
            case ACUERDO: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_02;
            break;
            case CONTRATO: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_03;
            break;
            case CONVENIO: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_04;
            break;
            case DECLARACION: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_05;
            break;
            case COMUNICACION: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_06;
            break;
            case NOTIFICACION: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_07;
            break;
            case PUBLICACION: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_08;
            break;
            case ACUSE_DE_RECIBO: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_09;
            break;
            case ACTA: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_10;
            break;
            case CERTIFICADO: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_11;
            break;
            case DILIGENCIA: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_12;
            break;
            case INFORME: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_13;
            break;
            case SOLICITUD: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_14;
            break;
            case DENUNCIA: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_15;
            break;
            case ALEGACION: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_16;
            break;
            case RECURSOS: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_17;
            break;
            case COMUNICACION_CIUDADANO: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_18;
            break;
            case FACTURA: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_19;
            break;
            case OTROS_INCAUTADOS: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_20;
            break;
            case OTROS: tipoDocumental1 = es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoDocumental.TD_99;
            break;
            // Thrown only for a domain constant with no case above.
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + tipoDocumental );
        }

        return tipoDocumental1;
    }

    /**
     * Translates the XML elaboration-state codes EE_01 to EE_04 and EE_99 to domain states; for
     * example, EE_03 gives COPIA_AUTENTICA_PAPEL and EE_99 gives OTROS.
     */
    @Override
    public EstadoElaboracion enumeracionEstadoElaboracionToEstadoElaboracion(EnumeracionEstadoElaboracion estado) {
        if ( estado == null ) {
            return null;
        }

        EstadoElaboracion estadoElaboracion;

        switch ( estado ) {
            case EE_01: estadoElaboracion = EstadoElaboracion.ORIGINAL;
            break;
            case EE_02: estadoElaboracion = EstadoElaboracion.COPIA_AUTENTICA_CON_CAMBIO_FORMATO;
            break;
            case EE_03: estadoElaboracion = EstadoElaboracion.COPIA_AUTENTICA_PAPEL;
            break;
            case EE_04: estadoElaboracion = EstadoElaboracion.COPIA_PARCIAL_AUTENTICA;
            break;
            case EE_99: estadoElaboracion = EstadoElaboracion.OTROS;
            break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + estado );
        }

        return estadoElaboracion;
    }

    /**
     * Exact inverse of enumeracionEstadoElaboracionToEstadoElaboracion, used when building the
     * outbound state wrapper; for example, ORIGINAL gives EE_01.
     */
    @Override
    public EnumeracionEstadoElaboracion estadoElaboracionToEnumeracionEstadoElaboracion(EstadoElaboracion estado) {
        if ( estado == null ) {
            return null;
        }

        EnumeracionEstadoElaboracion enumeracionEstadoElaboracion;

        switch ( estado ) {
            case ORIGINAL: enumeracionEstadoElaboracion = EnumeracionEstadoElaboracion.EE_01;
            break;
            case COPIA_AUTENTICA_CON_CAMBIO_FORMATO: enumeracionEstadoElaboracion = EnumeracionEstadoElaboracion.EE_02;
            break;
            case COPIA_AUTENTICA_PAPEL: enumeracionEstadoElaboracion = EnumeracionEstadoElaboracion.EE_03;
            break;
            case COPIA_PARCIAL_AUTENTICA: enumeracionEstadoElaboracion = EnumeracionEstadoElaboracion.EE_04;
            break;
            case OTROS: enumeracionEstadoElaboracion = EnumeracionEstadoElaboracion.EE_99;
            break;
            default: throw new IllegalArgumentException( "Unexpected enum constant: " + estado );
        }

        return enumeracionEstadoElaboracion;
    }

    /**
     * Copies only the instant in milliseconds into a Calendar from Calendar.getInstance. The
     * result therefore uses the JVM default time zone and locale instead of any offset in the XML
     * value: a value written as 10:00+02:00 comes back as the same moment expressed in the local
     * zone.
     */
    private Calendar xmlGregorianCalendarToCalendar( XMLGregorianCalendar xcal ) {
        if ( xcal == null ) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis( xcal.toGregorianCalendar().getTimeInMillis() );

        return cal;
    }

    /**
     * Builds the XML value from the Calendar's instant through a fresh GregorianCalendar, so the
     * output carries the JVM default zone offset rather than the zone of the input Calendar.
     */
    private XMLGregorianCalendar calendarToXmlGregorianCalendar( Calendar cal ) {
        if ( cal == null ) {
            return null;
        }

        try {
            GregorianCalendar gcal = new GregorianCalendar();
            gcal.setTimeInMillis( cal.getTimeInMillis() );

            // A new DatatypeFactory is obtained on every call.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal);
        }
        catch ( DatatypeConfigurationException ex ) {
            // Wraps the checked configuration exception so that the public mapping methods need
            // not declare it.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Walks from the metadata to its estadoElaboracion and then to that wrapper's
     * valorEstadoElaboracion, returning null at the first missing link.
     */
    private EnumeracionEstadoElaboracion tipoMetadatosEstadoElaboracionValorEstadoElaboracion(TipoMetadatos tipoMetadatos) {
        if ( tipoMetadatos == null ) {
            return null;
        }

        TipoEstadoElaboracion estadoElaboracion = tipoMetadatos.getEstadoElaboracion();
        if ( estadoElaboracion == null ) {
            return null;
        }

        EnumeracionEstadoElaboracion valorEstadoElaboracion = estadoElaboracion.getValorEstadoElaboracion();
        if ( valorEstadoElaboracion == null ) {
            return null;
        }

        return valorEstadoElaboracion;
    }

    /**
     * For non-null input, always returns a new wrapper, whose value is null when the domain state
     * is null. Being protected, it can be overridden by a subclass.
     */
    protected TipoEstadoElaboracion metadatosDocumentoToTipoEstadoElaboracion( MetadatosDocumento metadatosDocumento ) {
        if ( metadatosDocumento == null ) {
            return null;
        }

        TipoEstadoElaboracion tipoEstadoElaboracion = new TipoEstadoElaboracion();

        tipoEstadoElaboracion.setValorEstadoElaboracion( estadoElaboracionToEnumeracionEstadoElaboracion( metadatosDocumento.getEstadoElaboracion() ) );

        return tipoEstadoElaboracion;
    }
}
