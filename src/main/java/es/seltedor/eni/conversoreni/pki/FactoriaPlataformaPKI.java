package es.seltedor.eni.conversoreni.pki;

import es.seltedor.eni.conversoreni.CodigosErrores;
import es.seltedor.eni.conversoreni.ExceptionHelper;
import es.seltedor.eni.conversoreni.StringUtils;
import es.seltedor.eni.conversoreni.config.AppConfig;
import es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces.PlataformaPKI;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <h1> Factoria para la recuperación del objeto responsable de la firma.</h1>
 * Esta clase debe ser usada para generar una nueva instancia de la clase que
 * implementa la interfaz {@link PlataformaPKI}. Esta implmentación estará
 * indicada mediante una propiedad en los ficheros de configuración de PKI.
 *
 */
public class FactoriaPlataformaPKI {

    /**
     * Constante con el valor de la llave en el property con el nombre de la
     * clase que se empleará para firmar.
     */
    private static final String PLATAFORMA_PKI_CLASS = "PLATAFORMA_PKI_CLASS";

    /**
     * Logger para la clase.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FactoriaPlataformaPKI.class);

    /**
     * Recupera el impl de {@link PlataformaPKI} indicado en el fichero de
     * configuración.
     *
     * @return instancia de {@link PlataformaPKI}
     */
    public static PlataformaPKI getPlataformaPKI() throws FirmaException {
        // One Properties object is shared by every file read, so keys loaded from earlier paths
        // stay visible while later paths are loaded.
        Properties properties = new Properties();
        PlataformaPKI plataformaPKI = null;
        String clase = "";
        try {
            Iterator<String> rutasPkiProperties = AppConfig.getInstance().getRutasPkiProperties().iterator();
            // Paths are tried in the configured order, and the loop stops at the first one that
            // yields a non-empty class name. Earlier paths therefore take precedence.
            while(StringUtils.isNullOrEmpty(clase) && rutasPkiProperties.hasNext()) {
                String ruta = rutasPkiProperties.next();
                InputStream is = FactoriaPlataformaPKI.class.getClassLoader()
                        .getResourceAsStream(ruta);
                try {
                    // Una ruta que no está en el classpath se salta y se prueba la siguiente
                    if (is != null) {
                        properties.load(is);
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
                // An absent key gives an empty value, so Class.forName fails with
                // ClassNotFoundException and the error names the class as "null".
                clase = properties.getProperty(PLATAFORMA_PKI_CLASS, "");
            }
            // The named class needs an accessible no-argument constructor and must implement
            // PlataformaPKI. A new instance is created on every call.
            plataformaPKI = (PlataformaPKI) Class.forName(clase).newInstance();
        } catch (IOException ioe) {
            gestionarExcepcion(ioe, clase);
        } catch (IllegalAccessException iae) {
            gestionarExcepcion(iae, clase);
        } catch (InstantiationException inste) {
            gestionarExcepcion(inste, clase);
        } catch (ClassNotFoundException cnfe) {
            gestionarExcepcion(cnfe, clase);
        }
        return plataformaPKI;
    }

    /**
     * Loguea la excepción y lanza otra {@link FirmaException}.
     *
     * @param exception la excepción a loguear.
     * @param clase el nombre de la clase que se intentó instanciar.
     */
    private static void gestionarExcepcion(Exception exception, String clase)
            throws FirmaException {
        LOGGER.error("Se ha producido un error tratando de recuperar la instancia de PlataformaPKI adecuada.");
        // An empty or null name is shown as "null" so the error message always carries a value.
        if (StringUtils.isNullOrEmpty(clase)) {
            clase = "null";
        }
        ExceptionHelper.lanzarFirmaException(CodigosErrores.ERROR_FIRMA, CodigosErrores.ERROR_FACTORIA, clase, exception.getMessage());
    }
}
