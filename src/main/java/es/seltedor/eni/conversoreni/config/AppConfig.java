package es.seltedor.eni.conversoreni.config;

import es.seltedor.eni.conversoreni.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.digest.MessageDigestAlgorithms;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Clase de configuración de la aplicación.
 */
public class AppConfig {

/**
 * Stays null unless the "idioma" property parses. The fallback only loads the es_ES bundle and
 * never sets this field, so getLocale() can return null while getResourceBundle() is set.
 */
private Locale locale = null;
private ResourceBundle resourceBundle;
private boolean validacionXsdSchemaGeneracion = true;
private boolean validacionXsdSchemaLectura = true;
private boolean firmarIndiceExpediente = true;
private final String PROPERTIES_INTERNACIONALIZACION ="internacionalizacion/mensajes";
private String funcionResumen = "SHA-1";
private final String RUTA_DEFECTO_PKI = "pki.properties";
private final String RUTA_DEFECTO_CERTIFICADOS = "certificados.properties";
/**
 * These defaults are kept unless config.xml is read and lists at least one properties element.
 */
private List<String> rutasPkiProperties = Arrays.asList(RUTA_DEFECTO_PKI, RUTA_DEFECTO_CERTIFICADOS);

private static final Logger LOGGER = LoggerFactory.getLogger(AppConfig.class);

/**
 * Built eagerly when the class is initialised, so the configuration files are read and logged only
 * once.
 */
private static final AppConfig ourInstance = new AppConfig();
/**
 * Método para recuperar la unica instancia de la clase de configuración.
 *
 * @return Devuelve la unica instancia de la clase de configuración.
 */
public static AppConfig getInstance() {
        return ourInstance;
}

/**
 * Order matters. The signing flag is set inside the try block and read in the finally block by
 * setRutasPkiProperties. If setLocale throws MissingResourceException, the later setters are
 * skipped and their fields keep their defaults.
 */
private AppConfig() {
        final String RUTA_PROPERTIES_CONFIG = "/configEni.properties";
        final String VALIDACION_GENERACION = "validacion.xsd.generacion";
        final String VALIDACION_LECTURA = "validacion.xsd.lectura";
        final String FUNCION_RESUMEN = "huella.funcion.resumen";
        final String IDIOMA = "idioma";
        final String FIRMAR_EXPEDIENTE = "firma.indice.expediente";

        LOGGER.debug("Iniciando configuracion");
        // Leemos la configuracion de propiedades
        Properties properties = new Properties();
        // A missing configEni.properties makes getResourceAsStream return null, and load then
        // throws NullPointerException. That case and the missing-bundle case both fall back to the
        // es_ES bundle.
        // The leading slash resolves the file from the classpath root.
        try (InputStream is = getClass().getResourceAsStream(RUTA_PROPERTIES_CONFIG)) {
                properties.load(is);
                setLocale(properties.getProperty(IDIOMA));
                setFuncionResumen(properties.getProperty(FUNCION_RESUMEN));
                setValidacionXsdSchemaGeneracion(properties.getProperty(VALIDACION_GENERACION));
                setValidacionXsdSchemaLectura(properties.getProperty(VALIDACION_LECTURA));
                setFirmarIndiceExpediente(properties.getProperty(FIRMAR_EXPEDIENTE));
        } catch (IOException e) {
                setLocalePredeterminado();
        } catch (NullPointerException e) {
                setLocalePredeterminado();
        } catch (MissingResourceException e) {
                setLocalePredeterminado();
        } finally {
        // Leer las rutas de los ficheros properties de PKI
        setRutasPkiProperties();
    }

}

/**
 * Establecer el idioma definido por las properties de configuracion.
 *
 *
 * @param idioma El idioma definido por las properties de configuracion.
 */
private void setLocale(String idioma) {
        // Splits on one or more underscores. "es_ES" gives ["es","ES"] and "gl__ES" gives
        // ["gl","ES"]. A value with no underscore, such as "es", has no second element and throws
        // IndexOutOfBoundsException. Parts after the second are ignored.
        final String BARRAS_BAJAS_REGEX = "\\_+";
        try {
                if (StringUtils.isNotNullOrEmpty(idioma)) {
                        String localeArray[] = idioma.split(BARRAS_BAJAS_REGEX);
                        // The locale is assigned before the bundle is looked up. If getBundle
                        // throws, the finally block still logs this locale and the exception
                        // reaches the constructor.
                        this.locale = new Locale(localeArray[0], localeArray[1]);
                        resourceBundle = ResourceBundle.getBundle(PROPERTIES_INTERNACIONALIZACION, locale);
                }
        } catch (IndexOutOfBoundsException e) {
                // Formato de idioma no valido; se resuelve en el bloque finally
        } finally {
                // On an invalid value the field stays null and only the bundle falls back to
                // es_ES.
                if (this.locale != null) {
                        LOGGER.info(String.format("Locale definido: %s_%s", this.locale.getLanguage(),
                                        this.locale.getCountry()));
                } else {
                        LOGGER.info("No se ha escogido ningun locale valido. Utilizando es_ES como valor predeterminado.");
                        setLocalePredeterminado();
                }
        }
        LOGGER.debug("Configuracion finalizada");
}

/**
 * Metodo para establecer el Locale con el valor por defecto de la aplicación.
 */
private void setLocalePredeterminado() {
        // Sets only the bundle, not the locale field.
        resourceBundle = ResourceBundle.getBundle(PROPERTIES_INTERNACIONALIZACION, new Locale("es", "ES"));
}

/**
 * Establecer la función resumen definida en las properties de configuración.<br />
 * La función hash utilizada debe ser uno de los valores de {@link MessageDigestAlgorithms}.
 *
 * @param valor
 *                La función resumen definida en las properties de configuración.
 */
private void setFuncionResumen(String valor) {
        // The match is exact and case-sensitive against the MessageDigestAlgorithms names.
        // "SHA-256" is accepted, while "sha-256" keeps SHA-1.
        boolean valido = false;
        if (StringUtils.isNotNullOrEmpty(valor)) {
                for (String m : MessageDigestAlgorithms.values()) {
                        if (m.equals(valor)) {
                                this.funcionResumen = valor;
                                valido = true;
                                break;
                        }
                }
        }
        if (valido) {
                LOGGER.info(String.format("Funcion resumen definida: %s", this.funcionResumen));
        } else {
                LOGGER.info(String.format("No se ha escogido ninguna funcion resumen valida. Utilizando valor predeterminado: %s", this.funcionResumen));
        }
}

/**
 * Establecer si se valida o no mediante XSD el resultado generado por el conversor.
 *
 * @param valor
 *                Indica si desea Validar el XSD durante la generacion
 */
private void setValidacionXsdSchemaGeneracion(String valor) {
        // Boolean.parseBoolean is true only for "true" in any case. Any other non-empty value,
        // such as "1" or "yes", sets false instead of keeping the default.
        if (StringUtils.isNotNullOrEmpty(valor)) {
                this.validacionXsdSchemaGeneracion = Boolean.parseBoolean(valor);

                LOGGER.info(String.format("Validar XSD durante la generacion definido: %b",
                                this.validacionXsdSchemaGeneracion));
        } else {
                LOGGER.info(String.format("Validar XSD durante la generacion no definido, utilizando %b por defecto",
                                this.validacionXsdSchemaGeneracion));
        }
}

/**
 * Establecer si se valida o no mediante XSD los XML introducidos al conversor.
 *
 * @param valor
 *                Indica si desea Validar el XSD durante la lectura
 */
private void setValidacionXsdSchemaLectura(String valor) {
        // Same parsing rule as the generation flag: a non-empty value other than "true" means
        // false.
        if (StringUtils.isNotNullOrEmpty(valor)) {
                this.validacionXsdSchemaLectura = Boolean.parseBoolean(valor);

                LOGGER.info(String.format("Validar XSD durante la lectura definido: %b",
                                this.validacionXsdSchemaLectura));
        } else {
                LOGGER.info(String.format("Validar XSD durante la lectura no definido, utilizando %b por defecto",
                                this.validacionXsdSchemaLectura));
        }
}

/**
 * Establecer si se firma o no el indice del expediente.
 *
 * @param valor
 *                Indica si se firma o no el indice del expediente.
 */
public void setFirmarIndiceExpediente(String valor) {
        // This is public, but the PKI paths depend on this flag and are read only once, during
        // construction. Calling it later does not reload them.
        if (StringUtils.isNotNullOrEmpty(valor)) {
                this.firmarIndiceExpediente = Boolean.parseBoolean(valor);

                LOGGER.info(String.format("Firmar indice de expediente definido: %b", this.firmarIndiceExpediente));
        } else {
                LOGGER.info(String.format("Firmar indice de expediente no definido, utilizando %b por defecto",
                                this.firmarIndiceExpediente));
        }
}

/**
 * Obtener las rutas de los ficheros .properties asociados a la configuración PKI.
 *
 */
private void setRutasPkiProperties() {
        // Buscar en el archivo config.xml
        if (firmarIndiceExpediente) {
                // config.xml is read only when signing is enabled; without it on the classpath
                // the defaults are kept. Every properties element needs a fileName attribute.
                // Paths keep document order.
                try {
                        DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                        // Uses the class loader, so there is no leading slash, unlike the
                        // Class-based lookup of configEni.properties.
                        Document doc = documentBuilder.parse(getClass().getClassLoader().getResourceAsStream("config.xml"));
                        NodeList listaNodos = doc.getElementsByTagName("properties");
                        List<String> rutas = new ArrayList<>();
                        for (int i = 0; i < listaNodos.getLength(); i++) {
                                rutas.add(listaNodos.item(i).getAttributes().getNamedItem("fileName").getNodeValue());
                        }
                        // A config.xml with no properties elements keeps the two default paths.
                        if (!rutas.isEmpty()) {
                                rutasPkiProperties = rutas;
                        }
                } catch (SAXException e) {
                        LOGGER.error(String.format("Ha habido un error durante la lectura del archivo config.xml: %s", e.getMessage()));
                } catch (IOException e) {
                        LOGGER.error(String.format("Ha habido un error durante la lectura del archivo config.xml: %s", e.getMessage()));
                } catch (ParserConfigurationException e) {
                        LOGGER.error(String.format("Ha habido un error durante la lectura del archivo config.xml: %s", e.getMessage()));
                } catch (IllegalArgumentException e) {
                        // parse recibe un stream null cuando config.xml no está en el classpath
                        LOGGER.error(String.format("Ha habido un error durante la lectura del archivo config.xml: %s", e.getMessage()));
                }
        }
}

/**
 * Obtener el locale de la aplicación.
 *
 *
 * @return El locale de la aplicación.
 */
public Locale getLocale() {
        return locale;
}

/**
 * Obtener el recurso de idiomas.
 *
 *
 * @return El recurso de idiomas.
 */
public ResourceBundle getResourceBundle() {
        return resourceBundle;
}

/**
 * Obtener si se valida o no mediante XSD el resultado generado por el conversor.
 *
 * @return true si desea Validar el XSD durante la generacion, de lo contrario no realiza la validación.
 */
public boolean getValidacionXsdSchemaGeneracion() {
        return this.validacionXsdSchemaGeneracion;
}

/**
 * Obtener si se valida o no mediante XSD los XML introducidos al conversor.
 *
 * @return Indica si desea Validar el XSD durante la lectura
 */
public boolean getValidacionXsdSchemaLectura() {
        return this.validacionXsdSchemaLectura;
}

/**
 * Obtener la funcion resumen definida.
 *
 * @return La funcion resumen definida.
 */
public String getFuncionResumen() {
        return this.funcionResumen;
}

/**
 * Obtener si se firma el indice del expediente.
 *
 * @return Si se firma el indice del expediente.
 */
public boolean getFirmarIndiceExpediente() {
        return this.firmarIndiceExpediente;
}

/**
 * Obtener las rutas de los ficheros .properties asociados a la configuración PKI.
 *
 * @return Las rutas de los ficheros properties
 */
public List<String> getRutasPkiProperties() {
        // Returns the field itself. The default list comes from Arrays.asList, which is
        // fixed-size, so add or remove on it throws UnsupportedOperationException.
        return this.rutasPkiProperties;
}
}
