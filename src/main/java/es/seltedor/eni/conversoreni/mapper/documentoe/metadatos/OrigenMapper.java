/*
 * Maps the XML origin flag to Origen (true to CIUDADANO, false to ADMINISTRACION) and back; any
 * value other than CIUDADANO, null included, gives false.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.metadatos;

import es.seltedor.eni.conversoreni.domain.Origen;

public class OrigenMapper {

    public Origen booleanToOrigen(Boolean bool) {
        return bool ? Origen.CIUDADANO : Origen.ADMINISTRACION;
    }

    public Boolean origenToBoolean(Origen origen) {
        return origen == Origen.CIUDADANO;
    }
}
