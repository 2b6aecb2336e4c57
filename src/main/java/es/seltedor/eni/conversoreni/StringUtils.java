package es.seltedor.eni.conversoreni;

/**
 * Utilidades para el tratamiento de cadenas.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Indica si la cadena es nula o vacía.
     *
     * @param cadena Cadena a comprobar
     * @return true si la cadena es nula o vacía
     */
    public static boolean isNullOrEmpty(String cadena) {
        return cadena == null || cadena.isEmpty();
    }

    /**
     * Indica si todas las cadenas indicadas tienen valor.
     *
     * @param cadenas Cadenas a comprobar
     * @return true solo si ninguna de las cadenas es nula o vacía
     */
    public static boolean isNotNullOrEmpty(String... cadenas) {
        for (String cadena : cadenas) {
            if (isNullOrEmpty(cadena)) {
                return false;
            }
        }
        return true;
    }
}
