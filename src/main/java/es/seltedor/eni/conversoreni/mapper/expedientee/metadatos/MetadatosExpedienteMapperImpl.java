/*
 * Implements MetadatosExpedienteMapper by hand, turning TipoMetadatos into MetadatosExpediente and
 * back. The forward path copies the scalar fields, converts the organ and interested-party string
 * lists element by element through OrganoMapper and InteresadoMapper, turns the XML date into a
 * Calendar and unwraps the nested state enum. The reverse path rebuilds the Estado wrapper, fills
 * the XML lists in place and converts the date back through DatatypeFactory. Null input gives null
 * at each level, and an unlisted enum constant raises IllegalArgumentException.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.metadatos;

import es.seltedor.eni.conversoreni.domain.EstadoExpediente;
import es.seltedor.eni.conversoreni.domain.Interesado;
import es.seltedor.eni.conversoreni.domain.MetadatosExpediente;
import es.seltedor.eni.conversoreni.domain.Organo;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.EnumeracionEstados;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoMetadatos;
import es.seltedor.eni.conversoreni.mapper.common.metadatos.OrganoMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class MetadatosExpedienteMapperImpl implements MetadatosExpedienteMapper {

    /**
     * Element mappers are created here with new rather than looked up, and are used only by the
     * four list methods below.
     */
    private final OrganoMapper organoMapper = new OrganoMapper();
    private final InteresadoMapper interesadoMapper = new InteresadoMapper();

    @Override
    public MetadatosExpediente tipoMetadatosExpedienteToMetadatosExpediente(TipoMetadatos tipoMetadatos) {
        if (tipoMetadatos == null) {
            return null;
        }

        MetadatosExpediente metadatosExpediente = new MetadatosExpediente();

        metadatosExpediente.setOrganos(stringListToOrganoList(tipoMetadatos.getOrgano()));
        metadatosExpediente.setFecha(xmlGregorianCalendarToCalendar(tipoMetadatos.getFechaAperturaExpediente()));

        // The state is set only when both the Estado wrapper and its value are present; otherwise
        // setEstado is not called and the target keeps whatever the new object starts with.
        EnumeracionEstados value = tipoMetadatosEstadoValue(tipoMetadatos);
        if (value != null) {
            metadatosExpediente.setEstado(enumeracionEstadosExpedienteToEstadoExpediente(value));
        }

        metadatosExpediente.setVersionNTI(tipoMetadatos.getVersionNTI());
        metadatosExpediente.setInteresados(stringListToInteresadoList(tipoMetadatos.getInteresado()));
        metadatosExpediente.setId(tipoMetadatos.getId());
        metadatosExpediente.setClasificacion(tipoMetadatos.getClasificacion());
        metadatosExpediente.setIdentificador(tipoMetadatos.getIdentificador());

        return metadatosExpediente;
    }

    @Override
    public TipoMetadatos metadatosExpedienteToTipoMetadatosExpediente(MetadatosExpediente metadatosExpediente) {
        if (metadatosExpediente == null) {
            return null;
        }

        TipoMetadatos tipoMetadatos = new TipoMetadatos();

        // metadatosExpedienteToEstado always builds an Estado wrapper, so a domain object without
        // a state still yields a wrapper whose value is null.
        tipoMetadatos.setEstado(metadatosExpedienteToEstado(metadatosExpediente));
        // The XML lists are filled through their getters with addAll instead of a setter; nothing
        // is copied when the getter returns null or the domain list is null.
        if (tipoMetadatos.getInteresado() != null) {
            List<String> list = interesadoListToStringList(metadatosExpediente.getInteresados());
            if (list != null) {
                tipoMetadatos.getInteresado().addAll(list);
            }
        }
        tipoMetadatos.setFechaAperturaExpediente(calendarToXmlGregorianCalendar(metadatosExpediente.getFecha()));
        tipoMetadatos.setVersionNTI(metadatosExpediente.getVersionNTI());
        tipoMetadatos.setId(metadatosExpediente.getId());
        tipoMetadatos.setClasificacion(metadatosExpediente.getClasificacion());
        // Same in-place fill as for the interesados list, this time for the organ codes.
        if (tipoMetadatos.getOrgano() != null) {
            List<String> list1 = organoListToStringList(metadatosExpediente.getOrganos());
            if (list1 != null) {
                tipoMetadatos.getOrgano().addAll(list1);
            }
        }
        tipoMetadatos.setIdentificador(metadatosExpediente.getIdentificador());

        return tipoMetadatos;
    }

    @Override
    public List<Organo> stringListToOrganoList(List<String> list) {
        if (list == null) {
            return null;
        }

        // The result has one entry per input string in the same order; the list is presized to the
        // input length.
        List<Organo> list1 = new ArrayList<Organo>(list.size());
        for (String string : list) {
            list1.add(organoMapper.stringToOrgano(string));
        }

        return list1;
    }

    @Override
    public List<String> organoListToStringList(List<Organo> list) {
        if (list == null) {
            return null;
        }

        List<String> list1 = new ArrayList<String>(list.size());
        for (Organo organo : list) {
            list1.add(organoMapper.organoToString(organo));
        }

        return list1;
    }

    @Override
    public List<Interesado> stringListToInteresadoList(List<String> list) {
        if (list == null) {
            return null;
        }

        // A null string becomes a null Interesado entry, so the result always has the same size as
        // the input.
        List<Interesado> list1 = new ArrayList<Interesado>(list.size());
        for (String string : list) {
            list1.add(interesadoMapper.stringToInteresado(string));
        }

        return list1;
    }

    @Override
    public List<String> interesadoListToStringList(List<Interesado> list) {
        if (list == null) {
            return null;
        }

        List<String> list1 = new ArrayList<String>(list.size());
        for (Interesado interesado : list) {
            list1.add(interesadoMapper.interesadoToString(interesado));
        }

        return list1;
    }

    @Override
    public EstadoExpediente enumeracionEstadosExpedienteToEstadoExpediente(EnumeracionEstados estado) {
        if (estado == null) {
            return null;
        }

        EstadoExpediente estadoExpediente;

        // Only the three listed constants are translated; any other constant reaches default and
        // throws IllegalArgumentException naming it.
        switch (estado) {
            case E_01:
                estadoExpediente = EstadoExpediente.ABIERTO;
                break;
            case E_02:
                estadoExpediente = EstadoExpediente.CERRADO;
                break;
            case E_03:
                estadoExpediente = EstadoExpediente.INDICE_PARA_REMISION_CERRADO;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + estado);
        }

        return estadoExpediente;
    }

    @Override
    public EnumeracionEstados estadoExpedienteToEnumeracionEstadosExpediente(EstadoExpediente estado) {
        if (estado == null) {
            return null;
        }

        EnumeracionEstados enumeracionEstados;

        // Mirror of the forward switch, for example CERRADO gives E_02.
        switch (estado) {
            case ABIERTO:
                enumeracionEstados = EnumeracionEstados.E_01;
                break;
            case CERRADO:
                enumeracionEstados = EnumeracionEstados.E_02;
                break;
            case INDICE_PARA_REMISION_CERRADO:
                enumeracionEstados = EnumeracionEstados.E_03;
                break;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + estado);
        }

        return enumeracionEstados;
    }


    
    /**
     * Conversion goes through epoch milliseconds, so the instant is kept but the Calendar uses the
     * JVM default time zone rather than the offset carried by the XML value.
     */
    private Calendar xmlGregorianCalendarToCalendar(XMLGregorianCalendar xcal) {
        if ( xcal == null ) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(xcal.toGregorianCalendar().getTimeInMillis());
        return cal;
    }
    
    private XMLGregorianCalendar calendarToXmlGregorianCalendar(Calendar cal) {
        if ( cal == null ) {
            return null;
        }
        try {
            // A fresh GregorianCalendar carries the default time zone, so the XML value gets the
            // JVM default offset; a Calendar at 0 millis comes out as that same instant written in
            // the local offset.
            GregorianCalendar gcal = new GregorianCalendar();
            gcal.setTimeInMillis(cal.getTimeInMillis());
            // A new DatatypeFactory is obtained on every call; its checked configuration exception
            // is rethrown unchecked.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal);
        } catch (DatatypeConfigurationException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Null-safe walk from tipoMetadatos through getEstado to getValue, returning null as soon as
     * any link is missing.
     */
    private EnumeracionEstados tipoMetadatosEstadoValue(TipoMetadatos tipoMetadatos) {
        if (tipoMetadatos == null) {
            return null;
        }
        
        TipoMetadatos.Estado estado = tipoMetadatos.getEstado();
        if (estado == null) {
            return null;
        }
        EnumeracionEstados value = estado.getValue();
        if (value == null) {
            return null;
        }
        
        return value;
    }

    /**
     * Builds the Estado wrapper around the translated enum; being protected, it can be overridden
     * by a subclass to change how the wrapper is made.
     */
    protected TipoMetadatos.Estado metadatosExpedienteToEstado(MetadatosExpediente metadatosExpediente) {
        if (metadatosExpediente == null) {
            return null;
        }

        TipoMetadatos.Estado estado = new TipoMetadatos.Estado();

        estado.setValue(estadoExpedienteToEnumeracionEstadosExpediente(metadatosExpediente.getEstado()));

        return estado;
    }

}
