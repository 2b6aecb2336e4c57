package es.seltedor.eni.conversoreni.conversor;

/**
 * Enumerado de los tipos de conversores disponibles.
 */
public enum TipoConversion {
    /**
     * Only one constant. FactoriaConversor selects converters by class, not by this value.
     */
    XML
}
