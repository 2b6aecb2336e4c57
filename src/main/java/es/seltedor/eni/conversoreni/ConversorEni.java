package es.seltedor.eni.conversoreni;

import es.seltedor.eni.conversoreni.conversor.ConversionException;
import es.seltedor.eni.conversoreni.conversor.TipoConversion;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.generador.FactoriaGenerador;
import es.seltedor.eni.conversoreni.generador.Generador;
import es.seltedor.eni.conversoreni.generador.validador.ValidacionException;
import es.seltedor.eni.conversoreni.lector.FactoriaLector;
import es.seltedor.eni.conversoreni.lector.Lector;

import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase principal del conversor.
 * Esta clase dispone de métodos para generación y lectura de documentos y expedientes.
 */
public class ConversorEni {
    private static final Logger LOGGER =
            LoggerFactory.getLogger(ConversorEni.class);
    
    //---------------------------------
    // Generación de documento a entidades
    //---------------------------------
    /**
     * Genera una entidad a partir de un documento de entrada y se honorará al motor
     * de conversión indicado en el tipo de conversión.
     * @param documento Documento de entrada
     * @param archivo OutputStream donde se volcará el resultado
     * @param tipo Motor de conversión
     * @throws ValidacionException Si no se supera la validación 
     * @throws ConversionException Si se produce algun error durante el proceso de generación
     * @throws TipoNoDisponibleException Si se elige una opcion de Motor que no está disponible
     */

    public void generar(Documento documento, OutputStream archivo, TipoConversion tipo)
            throws ValidacionException, ConversionException, TipoNoDisponibleException, InternoException{
        LOGGER.debug("generar - INICIO");
       
        // Checked before the try so the error is logged once and not again by the
        // ConversionException catch. lanzarConversionException always throws, so the method ends
        // here with code CON_02.
        if (archivo == null){
            LOGGER.error("OutputStream no puede ser null");

            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_GENERACION_OUTPUT_STREAM_NULL);
        }
        
        try
        {
            // Documento.class selects the document generator for the chosen engine.
            Generador generador = FactoriaGenerador.getGenerador(tipo, Documento.class);

            generador.generar(documento, archivo);

            LOGGER.info("Documento generado");
        }
        catch(ValidacionException e)
        {
            // The library's own exceptions are logged and rethrown unchanged, so the caller keeps
            // their code.
            LOGGER.error("Error de generacion", e);
            throw e;
        }
        catch(ConversionException e)
        {
            LOGGER.error("Error de generacion", e);
            throw e;
        }
        catch(TipoNoDisponibleException e)
        {
            LOGGER.error("Error de generacion", e);
            throw e;
        }
        catch(InternoException e)
        {
            LOGGER.error("Error de generacion", e);
            throw e;
        }
        catch(Exception e)
        {
            // Anything else, runtime exceptions included, is wrapped in InternoException with the
            // cause attached and no code.
            LOGGER.error("Error de generacion", e);
            throw new InternoException(e);
        }
        
        // Reached only on success; every failure path leaves by throwing.
        LOGGER.debug("generar - FIN");
    }

    /**
    * Genera una entidad a partir de un expediente de entrada y se honorará al motor
    * de conversión indicado en el tipo de conversión.
    * @param expediente Expediente de entrada
    * @param archivo OutputStream donde se volcará el resultado
    * @param tipo Motor de conversión
    * @throws ValidacionException Si no se supera la validación 
    * @throws ConversionException Si se produce algun error durante el proceso de generación
    * @throws TipoNoDisponibleException Si se elige una opcion de Motor que no está disponible
    */
    public void generar(Expediente expediente, OutputStream archivo, TipoConversion tipo)
           throws ValidacionException, ConversionException, TipoNoDisponibleException, InternoException{
       LOGGER.debug("generar - INICIO");

       // Same flow as the Documento overload, with Expediente.class selecting the generator.
       if (archivo == null){
           LOGGER.error("OutputStream no puede ser null");

           ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                   CodigosErrores.ERROR_GENERACION_OUTPUT_STREAM_NULL);
       }
       
       try
       {
           Generador generador = FactoriaGenerador.getGenerador(tipo, Expediente.class);
           
           generador.generar(expediente, archivo);

           LOGGER.info("Expediente generado");
       }
       catch(ValidacionException e)
       {
           LOGGER.error("Error de generacion", e);
           throw e;
       }
       catch(ConversionException e)
       {
           LOGGER.error("Error de generacion", e);
           throw e;
       }
       catch(TipoNoDisponibleException e)
       {
           LOGGER.error("Error de generacion", e);
           throw e;
       }
       catch(InternoException e)
       {
           LOGGER.error("Error de generacion", e);
           throw e;
       }
       catch(Exception e)
       {
           LOGGER.error("Error de generacion", e);
           throw new InternoException(e);
       }
       
       LOGGER.debug("generar - FIN");
   }

    
    /**
     * Genera un archivo .xml a partir del documento de "entrada"
     * @param documento Documento a generar el XML
     * @param archivoXml Donde se volcará el XML
     * @throws ValidacionException si no es valido
     * @throws ConversionException Si se produce algun error en la conversion
     */
    public void generarXml(Documento documento, OutputStream archivoXml) throws ValidacionException,
            ConversionException, InternoException {
        try {
            // XML is a fixed engine choice, so an unavailable engine is reported as an internal
            // failure and this method does not declare TipoNoDisponibleException.
            generar(documento, archivoXml, TipoConversion.XML);
        } catch (TipoNoDisponibleException e) {
            LOGGER.error("Error de generacion, este error no deberia darse nunca");
            throw new InternoException(e);
        }
    }

    /**
     * Genera el XML del expediente
     * 
     * @param expediente Expediente a generar el XML
     * @param archivoXml Donde se volcará el XML
     * @throws ValidacionException si no es valido
     * @throws ConversionException Si se produce algun error en la conversion
     */
    
    public void generarXml(Expediente expediente, OutputStream archivoXml) throws ValidacionException,
            ConversionException, InternoException {
        try {
            generar(expediente, archivoXml, TipoConversion.XML);
        } catch (TipoNoDisponibleException e) {
            LOGGER.error("Error de generacion, este error no deberia darse nunca");
            throw new InternoException(e);
        }        
    }

    //---------------------------------
    // Lecturas de XML a documento
    //---------------------------------
    /**
     * Lee un archivo de entrada y lo mapea en un objeto documento honorando el tipo de transformación
     * indicado
     * @param archivo Archivo de entrada (InputStream)
     * @param tipo Tipo de conversión (motor) a utilizar
     * @return documento El documento mapeado
     * @throws ConversionException Si se produce algun error durante el proceso de lectura
     * @throws TipoNoDisponibleException Si se elige un motor que no esté disponible
     */
    public Documento lecturaDocumento(InputStream archivo, TipoConversion tipo) throws
            TipoNoDisponibleException, ConversionException, InternoException {

        // A null stream ends here with CON_04 before any reader is obtained.
        if (archivo == null){
            LOGGER.error("InputStream no puede ser null");

            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_LECTURA_INPUT_STREAM_NULL);
        }
        
        try
        {
            // The reader is chosen by engine only; the same reader type serves documents and
            // expedientes.
            Lector lector = FactoriaLector.getLector(tipo);

            Documento documento = lector.leerDocumento(archivo);

            LOGGER.info("Documento leido");

            return documento;
        }
        catch(ConversionException e)
        {
            LOGGER.error("Error de lecturaDocumento", e);
            throw e;
        }
        catch(TipoNoDisponibleException e)
        {
            LOGGER.error("Error de lecturaDocumento", e);
            throw e;
        }
        catch(Exception e)
        {
            // Unexpected exceptions are wrapped, so callers see only the declared types.
            LOGGER.error("Error de lecturaDocumento", e);
            throw new InternoException(e);
        }
    }
    
    /**
     * Lee un archivo de entrada y lo mapea en un objeto Expediente honorando el tipo de transformación
     * indicado
     * @param archivo Archivo de entrada (InputStream)
     * @param tipo Tipo de conversión (motor) a utilizar
     * @return expediente El expediente mapeado
     * @throws ConversionException Si se produce algun error durante el proceso de lectura
     * @throws TipoNoDisponibleException Si se elige un motor que no esté disponible
     */
    public Expediente lecturaExpediente(InputStream archivo, TipoConversion tipo) throws
            TipoNoDisponibleException,ConversionException, InternoException{

        // Mirrors lecturaDocumento, including the CON_04 check before the try.
        if (archivo == null){
            LOGGER.error("InputStream no puede ser null");

            ExceptionHelper.lanzarConversionException(CodigosErrores.ERROR_CONVERSION,
                    CodigosErrores.ERROR_LECTURA_INPUT_STREAM_NULL);
        }
        
        try
        {
            Lector lector = FactoriaLector.getLector(tipo);

            Expediente expediente = lector.leerExpediente(archivo);

            LOGGER.info("Expediente leido");

            return expediente;
        }
        catch(ConversionException e)
        {
            LOGGER.error("Error de lecturaDocumento", e);
            throw e;
        }
        catch(TipoNoDisponibleException e)
        {
            LOGGER.error("Error de lecturaDocumento", e);
            throw e;
        }
        catch(Exception e)
        {
            LOGGER.error("Error de lecturaDocumento", e);
            throw new InternoException(e);
        }
    }
     
    /**
     * Lee un archivo xml de entrada y lo mapea en un objeto documento
     * @param archivoXml xml a leer
     * @return documento El objeto documento mapeado
     * @throws ConversionException Si se produce algun error durante el proceso de lectura
     */
    public Documento lecturaXml(InputStream archivoXml) throws ConversionException, InternoException {

        try {
            // Only documents have an XML shortcut here; expedientes go through lecturaExpediente
            // with TipoConversion.XML.
            return lecturaDocumento(archivoXml, TipoConversion.XML);
        } catch (TipoNoDisponibleException e) {
            LOGGER.error("Error de lecturaDocumento, este error no deberia darse nunca");
            throw new InternoException(e);
        }

    }   
}
