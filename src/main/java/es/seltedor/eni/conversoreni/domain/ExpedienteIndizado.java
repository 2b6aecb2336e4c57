package es.seltedor.eni.conversoreni.domain;

import java.util.Calendar;

/**
 * Expediente del índice electrónico: el contenido del índice o un expediente anidado.
 */
public class ExpedienteIndizado extends ColeccionIndizada {
    /** Fecha del índice electrónico */
    private Calendar fechaIncorporacion;

    @Override
    public ColeccionIndizadaTipo getTipo() {
        return ColeccionIndizadaTipo.EXPEDIENTE;
    }

    public Calendar getFechaIncorporacion() {
        return fechaIncorporacion;
    }

    public void setFechaIncorporacion(Calendar fechaIncorporacion) {
        this.fechaIncorporacion = fechaIncorporacion;
    }
}
