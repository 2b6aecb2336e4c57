package es.seltedor.eni.conversoreni.config;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Clase de apoyo a los mensajes internacionales.
 */
public class Internacionalizacion {

// ResourceBundle con los mensajes del locale definido en la clase AppConfig.
private final ResourceBundle rb = AppConfig.getInstance().getResourceBundle();

/**
 * Building this instance at class initialisation also initialises AppConfig. The bundle is
 * captured once and is not refreshed afterwards.
 */
private static final Internacionalizacion instancia = new Internacionalizacion();

/**
 * Constructor vacío.
 */
protected Internacionalizacion() {}

/**
 * Obtener la instancia de la clase.
 *
 * @return instancia de la clase {@code Internacionalizacion}.
 */
public static Internacionalizacion getInstance() {
        return instancia;
}

/**
 * Obtener el mensaje correspondiente a la clave suministrada.
 *
 * @param clave
 *                Clave del mensaje.
 * @param args
 *                Lista de argumentos, en el caso de que el mensaje lo requiera.
 * @return El mensaje correspondiente a la clave indicada.
 */
public String getMensaje(String clave, Object... args) {
        // An unknown key throws MissingResourceException.
        String mensaje = rb.getString(clave);

        // Every message goes through MessageFormat, so single quotes act as escapes. A placeholder
        // such as {0} with no matching argument is left as written.
        return new MessageFormat(mensaje).format(args);
}

/**
 * Obtener el mensaje correspondiente a la clave suministrada.
 *
 * @param clave
 *                Clave del mensaje.
 * @return El mensaje correspondiente a la clave indicada.
 */
public String getMensaje(String clave) {
        return getMensaje(clave, (Object[]) null);
}
}
