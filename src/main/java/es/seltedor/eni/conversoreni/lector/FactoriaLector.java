/*
 * Picks the Lector that reads a given TipoConversion. XML is the only case shown, and it returns a
 * new LectorXml on every call, so callers never share one reader instance.
 */
package es.seltedor.eni.conversoreni.lector;

import es.seltedor.eni.conversoreni.CodigosErrores;
import es.seltedor.eni.conversoreni.ExceptionHelper;
import es.seltedor.eni.conversoreni.TipoNoDisponibleException;
import es.seltedor.eni.conversoreni.conversor.TipoConversion;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase para crear un lector Lector a partir de un objeto TipoConversion.
 */
public class FactoriaLector {

    private static final Logger LOGGER = LoggerFactory.getLogger(FactoriaLector.class);

    public static Lector getLector(TipoConversion tipoConversion) throws TipoNoDisponibleException {
        Lector lector = null;

        // A null type is reported through ExceptionHelper with the ERROR_ENUM_NULL code before the
        // value is logged or switched on.
        if (tipoConversion == null) {
            ExceptionHelper.lanzarTipoNoDisponibleException(CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_ENUM_NULL);
        }

        LOGGER.debug(String.format("getLector, creando para tipo %s", tipoConversion.toString()));
        switch (tipoConversion) {
            case XML:
                //Inicializar el lector para XML
                lector = new LectorXml();

                break;
            // Any other enum value is reported with the same error codes as a null type.
            default:   //No es posible, pero por normalizar
                ExceptionHelper.lanzarTipoNoDisponibleException(CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_ENUM_NULL);
        }

        // Holds the LectorXml that the XML branch created.
        return lector;
    }
}
