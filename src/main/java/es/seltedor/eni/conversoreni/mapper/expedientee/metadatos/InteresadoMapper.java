/*
 * Converts between a bare code string and an Interesado holding that code, in either direction; a
 * null input yields null, so list conversions built on it keep null entries as null.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.metadatos;

import es.seltedor.eni.conversoreni.domain.Interesado;

public class InteresadoMapper {

    public static InteresadoMapper INSTANCE = new InteresadoMapper();

    public Interesado stringToInteresado(String codigo) {
        if (codigo == null) {
            return null;
        }

        Interesado interesado = new Interesado();

        interesado.setCodigo(codigo);

        return interesado;
    }

    public String interesadoToString(Interesado interesado) {
        return interesado != null ? interesado.getCodigo() : null;
    }

}
