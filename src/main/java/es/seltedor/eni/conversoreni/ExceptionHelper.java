package es.seltedor.eni.conversoreni;

import es.seltedor.eni.conversoreni.config.Internacionalizacion;
import es.seltedor.eni.conversoreni.conversor.ConversionException;
import es.seltedor.eni.conversoreni.generador.validador.ValidacionException;
import es.seltedor.eni.conversoreni.pki.FirmaException;

/**
 * Static helpers only. Every lanzar method always throws, but each is declared void, so the
 * compiler still treats code after a call as reachable.
 */
public class ExceptionHelper {
    /**
     * Crea y lanza una excepción ConversionException con el código adecuado a partir del tipo y el código de error
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error [Valor de constantes: ERROR_VALIDACION, ERROR_CONFIGURACION]
     * @param codigoError Código de error [Valores de constantes como NO_VAL_01..., CONFIG...]
     * @throws ConversionException Excepción lanzada, con código y mensaje
     */
    public static void lanzarConversionException(String tipoError, String codigoError) throws ConversionException {
        // The cast passes a null array, not an array holding one null element, so the message
        // lookup gets no parameters.
        lanzarConversionException(tipoError, codigoError, (Object[]) null);
    }

    /**
     * Crea y lanza una excepción ConversionException con el codigo adecuado a partir del tipo y el código de error
     * y los parámetros opcionales. El mensaje leido del archivo de properties podria requerir parametros.
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @param parametros Parámetros opcionales a reemplazar en el mensaje
     * @throws ConversionException Excepción lanzada, con código y mensaje
     */
    public static void lanzarConversionException(String tipoError, String codigoError, Object... parametros)
            throws ConversionException {
        // The exception keeps only codigoError; tipoError is used only to build the message key.
        throw new ConversionException(codigoError, getMensajeI18(tipoError, codigoError, parametros));
    }

    /**
     * Crea y lanza una excepción ValidacionException con el codigo adecuado a partir del tipo y el código de error.
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @throws ValidacionException Excepción lanzada, con código y mensaje
     */
    public static void lanzarValidacionException(String tipoError, String codigoError) throws ValidacionException {
        // Same null-array cast as in lanzarConversionException.
        lanzarValidacionException(tipoError, codigoError, (Object[]) null);
    }

    /**
     * Crea y lanza una excepción ValidacionException con el codigo adecuado a partir del tipo y el código de error
     * y los parámetros opcionales. El mensaje leido del archivo de properties podria requerir parametros.
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @param parametros Parámetros opcionales a reemplazar en el mensaje
     * @throws ValidacionException Excepción lanzada, con código y mensaje
     */
    public static void lanzarValidacionException(String tipoError, String codigoError, Object... parametros)
            throws ValidacionException {
        throw new ValidacionException(codigoError, getMensajeI18(tipoError, codigoError, parametros));
    }

    /**
     * Crea y lanza una excepción TipoNoDisponibleException con el codigo adecuado a partir del tipo y el código de error.
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @throws TipoNoDisponibleException Excepción lanzada, con código y mensaje
     */
    public static void lanzarTipoNoDisponibleException(String tipoError, String codigoError) throws TipoNoDisponibleException {
        // Same null-array cast as in lanzarConversionException.
        lanzarTipoNoDisponibleException(tipoError, codigoError, (Object[]) null);
    }

    /**
     * Crea y lanza una excepción TipoNoDisponibleException con el codigo adecuado a partir del tipo y el código de error
     * y los parámetros opcionales. El mensaje leido del archivo de properties podria requerir parametros.
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @param parametros Parámetros opcionales a reemplazar en el mensaje
     * @throws TipoNoDisponibleException Excepción lanzada, con código y mensaje
     */
    public static void lanzarTipoNoDisponibleException(String tipoError, String codigoError, Object... parametros)
            throws TipoNoDisponibleException {
        throw new TipoNoDisponibleException(codigoError, getMensajeI18(tipoError, codigoError, parametros));
    }
    
    /**
     * Crea y lanza una excepción InternoException con el codigo adecuado a partir del tipo y el código de error.
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @throws InternoException Excepción lanzada, con código y mensaje
     */
    public static void lanzarInternoException(String tipoError, String codigoError)
            throws InternoException {
        // Same null-array cast as in lanzarConversionException.
        lanzarInternoException(tipoError, codigoError, (Object[]) null);
    }

    /**
     * Crea y lanza una excepción InternoException con el codigo adecuado a partir del tipo y el código de error
     * y los parámetros opcionales. El mensaje leido del archivo de properties podria requerir parametros.
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @param parametros Parámetros opcionales a reemplazar en el mensaje
     * @throws InternoException Excepción lanzada, con código y mensaje
     */
    public static void lanzarInternoException(String tipoError, String codigoError, Object... parametros)
    throws InternoException {
        throw new InternoException(codigoError, getMensajeI18(tipoError, codigoError, parametros));
    }    
    /**
     * Crea y lanza una excepción FirmaException con el codigo adecuado a partir del tipo y el código de error
     * y los parámetros opcionales. El mensaje leido del archivo de properties podria requerir parametros.
     * El mensaje podrá ser traducido si en la clase de internacionalización se ha configurado con
     * las claves adecuadas.
     * Es el método estático por excelencia para crear y lanzar excepciones.
     * 
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @param parametros Parámetros opcionales a reemplazar en el mensaje
     * @throws FirmaException Excepción lanzada, con código y mensaje
     */
    public static void lanzarFirmaException(String tipoError, String codigoError, Object... parametros)
    throws FirmaException {
        // This method has no two-argument overload. Called without parameters, parametros is an
        // empty array rather than null as in the other helpers.
        throw new FirmaException(codigoError, getMensajeI18(tipoError, codigoError, parametros));
    } 
    

    /**
     * Obtiene el mensaje internacionalizado de la excepción a partir del tipo y código de error
     * @param tipoError Tipo de error
     * @param codigoError Código de error
     * @param parametros Parámetros opcionales a reemplazar en el mensaje
     * @return El mensaje de error
     */
    private static String getMensajeI18(String tipoError, String codigoError, Object... parametros) {
        // Parameters are passed on as given, including a null array, to the message lookup.
        return Internacionalizacion.getInstance().getMensaje(getClaveError(tipoError, codigoError), parametros);
    }

    /**
     * Obtiene la clave del mensaje a partir del tipo y el código de error.
     * Si hay tipo de error, la clave es el tipo y el código separados por un punto;
     * si no, solo el código de error.
     * 
     * @param tipoError Tipo de error
     * @param codError Código de error
     * @return La clave del mensaje
     */
    private static String getClaveError(String tipoError, String codError) {
        String clave;
        
        // E.g. ("errores.validacion", "NO_VAL_01") gives "errores.validacion.NO_VAL_01". With no
        // type the key is just "NO_VAL_01".
        if (StringUtils.isNotNullOrEmpty(tipoError)) {
            clave = String.format("%s.%s", tipoError, codError);
        }
        else {
            clave = String.format("%s", codError);            
        }

        return clave;
    }
}
