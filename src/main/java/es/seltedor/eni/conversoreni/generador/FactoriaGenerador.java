package es.seltedor.eni.conversoreni.generador;

import es.seltedor.eni.conversoreni.CodigosErrores;
import es.seltedor.eni.conversoreni.ExceptionHelper;
import es.seltedor.eni.conversoreni.TipoNoDisponibleException;
import es.seltedor.eni.conversoreni.conversor.TipoConversion;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.Expediente;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factoría que devuelve implementaciones del interfaz de {@link Generador}
 * en función del tipo de conversión y de la clase de dato a generar.
 * 
 */
public class FactoriaGenerador {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FactoriaGenerador.class); 
	
	/**
	 * Devuelve un generador para el tipo de conversión y la clase indicados.
	 * 
	 * @param tipoConversion Tipo de conversión para el que se utilizará
	 * 	el generador devuelto.
	 * @param cl Clase del dato a generar ({@link Documento} o {@link Expediente}).
	 * @return Implementación de {@link Generador} para el tipo de conversión especificado.
	 * @throws TipoNoDisponibleException Si el tipo de conversión o la clase no son soportados.
	 */
	@SuppressWarnings("rawtypes")
	public static Generador getGenerador (TipoConversion tipoConversion, Class cl) throws TipoNoDisponibleException {
		Generador generador = null;
		
		// The switches below cannot take a null type, so null must be rejected before dispatching
		// on the class.
		if (tipoConversion == null) {
			ExceptionHelper.lanzarTipoNoDisponibleException (CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_ENUM_NULL);
		}
		
		// Classes are compared by identity, so a subclass of Documento or Expediente is not
		// accepted and falls to the error branch.
		if (cl == Documento.class) {
			generador = switchDocumento (tipoConversion);
		} else if (cl == Expediente.class) {
			generador = switchExpediente (tipoConversion);
		} else {
			ExceptionHelper.lanzarTipoNoDisponibleException (CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_ENUM_NULL);
		}
		
		return generador;
	}
	
	/**
	 * Only XML is handled for documents. Every other conversion type reaches the default branch
	 * and is reported as CON_01.
	 */
	private static Generador<Documento> switchDocumento (TipoConversion tipoConversion) throws TipoNoDisponibleException {
		Generador<Documento> generador = null;
		
		switch (tipoConversion) {
		case XML:
			generador = new GeneradorXmlDocumento ();
			break;
		default:
			ExceptionHelper.lanzarTipoNoDisponibleException (CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_ENUM_NULL);
		}
		
		LOGGER.debug (String.format ("getGenerador, creando para documentos de tipo %s", tipoConversion.toString()));
		
		return generador;
	}
	
	/**
	 * This mirrors switchDocumento for expedientes. A new output format needs a case in both
	 * switches.
	 */
	private static Generador<Expediente> switchExpediente (TipoConversion tipoConversion) throws TipoNoDisponibleException {
		Generador<Expediente> generador = null;
		
		switch (tipoConversion) {
		case XML:
			generador = new GeneradorXmlExpediente ();
			break;
		default:
			ExceptionHelper.lanzarTipoNoDisponibleException (CodigosErrores.ERROR_CONVERSION, CodigosErrores.ERROR_ENUM_NULL);
		}
		
		LOGGER.debug (String.format ("getGenerador, creando para expedientes de tipo %s", tipoConversion.toString()));
		
		return generador;
	}
}
