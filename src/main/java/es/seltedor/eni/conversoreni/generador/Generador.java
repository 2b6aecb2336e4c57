package es.seltedor.eni.conversoreni.generador;

import es.seltedor.eni.conversoreni.InternoException;
import es.seltedor.eni.conversoreni.conversor.ConversionException;
import es.seltedor.eni.conversoreni.generador.validador.ValidacionException;

import java.io.OutputStream;

/**
 * Interfaz que definen los métodos que deben implementar las clases que
 * generen la salida a partir de los datos de tipo {@code T}.
 * 
 * @param <T> Tipo de dato sobre el que trabaja el generador.
 */
public interface Generador<T> {

	/**
	 * Método que ejecuta el generador sobre los datos.
	 * 
	 * @param dato Elemento (de tipo {@code T}) que el generador debe procesar.
	 * @param outputStream Flujo en el que se escribe el resultado generado.
	 * @throws ValidacionException Si está disponible el validador
	 * 	necesario para el formato y falla la validación contra el esquema.
	 * @throws ConversionException Si hay alguna incidencia durante
	 * 	el proceso de conversión.
	 * @throws InternoException Si hay un problema interno de sistema
	 * 	durante la conversión.
	 */
	void generar (T dato, OutputStream outputStream) throws ValidacionException, ConversionException, InternoException;

}
