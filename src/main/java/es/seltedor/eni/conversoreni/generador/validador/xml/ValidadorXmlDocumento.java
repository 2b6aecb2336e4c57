/*
 * Checks that a Documento carries the fields the converter needs, reporting each problem through
 * ExceptionHelper with a code from CodigosErrores. validar runs a fixed sequence: the document
 * itself, its ENI metadata (version, identifier, organs, then date, origin, state and type), the
 * origin-document id, the content, and last the signatures. That sequence decides which code comes
 * first when several fields are wrong. The class keeps no instance state, and
 * ValidadorXmlExpediente reuses its two public checks for indexed document ids and index
 * signatures.
 */
package es.seltedor.eni.conversoreni.generador.validador.xml;

import es.seltedor.eni.conversoreni.CodigosErrores;
import es.seltedor.eni.conversoreni.Constantes;
import es.seltedor.eni.conversoreni.ExceptionHelper;
import es.seltedor.eni.conversoreni.StringUtils;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.DocumentoContenido;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoTipo;
import es.seltedor.eni.conversoreni.domain.EstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.Firma;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoXml;
import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.MetadatosDocumento;
import es.seltedor.eni.conversoreni.domain.Organo;
import es.seltedor.eni.conversoreni.generador.validador.ValidacionException;
import es.seltedor.eni.conversoreni.generador.validador.Validador;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidadorXmlDocumento implements Validador<Documento>{
    
    /**
     * Document identifier as a whole-string pattern: ES_, nine word characters, underscore, four
     * digits, underscore, thirty word characters, 48 characters in all; [\w\d] accepts letters,
     * digits and underscore, since \w already covers digits.
     */
    private static final String REGEX_METADATOS_ENI_IDENTIFICADOR = "^ES_[\\w\\d]{9}_\\d{4}_[\\w\\d]{30}$";
    private static final Logger LOGGER = LoggerFactory.getLogger(ValidadorXmlDocumento.class);
    
    @Override
    public void validar(Documento documento) throws ValidacionException {
        // A null document gets DOCUMENTO_NULL before any getter is called on it.
        if(documento == null) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.DOCUMENTO_NULL);
        }
        LOGGER.debug("validarDocumento de id {} e idDocumentoOrigen {}", documento.getId(), documento.getIdDocumentoOrigen());
        
        
        //metadatos ENI del documento
        validarMetadatosEni(documento.getMetadatosEni());
        
        //id del documento origen
        validarIdDocumentoOrigen(documento.getIdDocumentoOrigen(), documento.getMetadatosEni().getEstadoElaboracion());
        validarContenido(documento.getContenido());
        validarFirmas(documento.getFirmas());
        
        LOGGER.info("Documento validado con exito");

    }
    
    /**
     * An origin-document id is required for every elaboration state except ORIGINAL: ORIGINAL with
     * a null id passes, any other state with "" gets ID_DOCUMENTO_NO_VALIDO.
     */
    private void validarIdDocumentoOrigen(String idDocumentoOrigen, EstadoElaboracion estadoElaboracion) throws ValidacionException{
        LOGGER.debug("validarDocumentoOrigen, idDocumentoOrigen: [{}], estadoElaboracion: [{}]", idDocumentoOrigen, estadoElaboracion);
        // The state comes from metadata that validarMetadatosEni has already checked, where a null
        // state has its own code, ESTADO_ELABORACION_METADATOS_NULL.
        if(estadoElaboracion != EstadoElaboracion.ORIGINAL && StringUtils.isNullOrEmpty(idDocumentoOrigen)){
            LOGGER.error("estadoElaboracion: [{}], idDocumentoOrigen: [{}]", estadoElaboracion.toString(), idDocumentoOrigen);
            // Message arguments are the expected state ORIGINAL, the state received and the
            // rejected id.
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ID_DOCUMENTO_NO_VALIDO, EstadoElaboracion.ORIGINAL, estadoElaboracion, idDocumentoOrigen);
        }
    }

    /**
     * A REFERENCIA keeps its target as text; every other kind, a null tipo included since it is
     * not REFERENCIA, must hold at least one byte, and every kind needs a format.
     */
    private void validarContenido(DocumentoContenido contenido) throws ValidacionException{
        LOGGER.debug("validarContenido: contenido=[{}] ", contenido);
        if(contenido == null) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.DOCUMENTO_CONTENIDO_NULL);
        }
        
        if(contenido.getTipo() != DocumentoContenidoTipo.REFERENCIA){
            if(contenido.getContenidoBytes() == null || contenido.getContenidoBytes().length < 1) {
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.DOCUMENTO_CONTENIDO_CONTENIDO_VACIO);
            }
        }
        else{
            if(StringUtils.isNullOrEmpty(contenido.getContenidoString())){
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.DOCUMENTO_CONTENIDO_REFERENCIA_VACIA);
            }
        }
        // The format is checked after the body, so content missing both is reported for its body
        // first.
        if(StringUtils.isNullOrEmpty(contenido.getFormato())) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.FORMATO_NO_VALIDO, "vacio o null");
        }
    }

    private void validarMetadatosEni(MetadatosDocumento metadatosEni) throws ValidacionException {
        LOGGER.debug("validarMetadatosEni: {}", metadatosEni);
        if (metadatosEni == null) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.METADATOS_DOCUMENTO_NULL);
        } 
        // The version must be present and then equal Constantes.VERSION_NTI_DOCUMENTO by
        // case-sensitive equals; the two cases have separate codes.
        if (StringUtils.isNullOrEmpty(metadatosEni.getVersionNTI())) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.VERSION_NTI_VACIA);
        }
        if (!metadatosEni.getVersionNTI().equals(Constantes.VERSION_NTI_DOCUMENTO)) {
            // Arguments are the expected version first, then the one received.
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.VERSION_NTI_DOCUMENTO_NO_VALIDA, Constantes.VERSION_NTI_DOCUMENTO, metadatosEni.getVersionNTI());
        }
        // Identifier and organs come before the plain non-null fields, so their codes come first
        // when several fields are wrong.
        validarMetadatosDocumentoIdentificador(metadatosEni.getIdentificador());
        
        validarOrganos(metadatosEni.getOrganos());
        
        // Date, origin, elaboration state and document type need only be non-null; their values
        // are not examined here.
        if (metadatosEni.getFecha() == null) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.FECHA_METADATOS_NULL);
        }
        if (metadatosEni.getOrigen() == null) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ORIGEN_METADATOS_NULL);
        }
        if (metadatosEni.getEstadoElaboracion() == null) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ESTADO_ELABORACION_METADATOS_NULL);
        }
        if (metadatosEni.getTipoDocumental() == null) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.TIPO_DOCUMENTAL_METADATOS_NULL);
        }
        
    }
    
    /**
     * Identificador
     * Obligatorio
     * Formado por: ES_ + 9 caracteres alfanuméricos de “Código de unidad orgánica de la hoja de un directorio común 
     * o Unidad organizativa” de Administración responsable del archivo que envía el documento o expediente + “_”+ Año de 
     * inicio del expediente + “_” + 30 caracteres alfanuméricos para otro uso de identificación de documento.
     * Ejemplo ES_XXXXXXXXX_AAAA_.
     */
    public void validarMetadatosDocumentoIdentificador(String identificador) throws ValidacionException{
        LOGGER.debug(String.format("validarMetadatosDocumentoIdentificador con identificador = %s", identificador));
        // Null or empty ids get IDENTIFICADOR_METADATOS_NULL rather than the pattern code; this
        // method is public because ValidadorXmlExpediente applies it to indexed document ids.
        if(StringUtils.isNullOrEmpty(identificador)){
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.IDENTIFICADOR_METADATOS_NULL);
        }
        

        // matches needs the whole string to fit: ES_ + nine characters + _1234_ + thirty
        // characters (48 in all) passes, while the 18-character ES_XXXXXXXXX_AAAA_ of the comment
        // above fails, since AAAA is not digits and the thirty-character tail is missing.
        if(!identificador.matches(REGEX_METADATOS_ENI_IDENTIFICADOR)) {
            LOGGER.error("El identificador de los metadatos ENI no es valido: [{}]", identificador);
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.IDENTIFICADOR_METADATOS_INCORRECTO, identificador);
        }
    }
        
    private void validarOrganos(List<Organo> organos) throws ValidacionException{
    	
    	// A document must list at least one organ, whereas the expediente validator allows none
    	// when interesados are given.
    	if(organos == null || organos.isEmpty()){
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ORGANOS_METADATOS_VACIO);
        	
        }
        LOGGER.debug("validarOrganos, organos {}",organos.size());
    	
    	// Each entry must be non-null with a non-empty codigo; repeated codes are not detected.
    	for(Organo organo : organos){
    		if(organo == null){
    			ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ORGANO_METADATOS_NULL);
    		}
    		if(StringUtils.isNullOrEmpty(organo.getCodigo())){
    			ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ORGANOS_METADATOS_CODIGO_VACIO);
    		}
    	}    	
    }
        
    /**
     * Valida cada firma según su tipo. ValidadorXmlExpediente también la usa para las firmas del
     * índice.
     */
    public void validarFirmas(List<Firma> firmas) throws ValidacionException{
    	
    	// A null list means no signatures and passes; an empty list passes too, as the loop never
    	// runs.
    	if(firmas == null)
    		return;
    	
    	for(Firma firma : firmas) {
            // A null signature or one without tipo gets FIRMA_NULL; each cast below assumes the
            // object's class matches its tipo, otherwise a ClassCastException escapes instead of a
            // validation error.
            if(firma != null && firma.getTipo() != null) {
                switch (firma.getTipo()) {
                case REFERENCIA:
                    validarFirmaCertificadoReferencia((FirmaCertificadoReferencia)firma);
                    break;
                case CERTIFICADO_BINARIO:
                    validarFirmaCertificadoBinario((FirmaCertificadoBinario)firma);
                    break;
                case CERTIFICADO_XML:
                    validarFirmaCertificadoXml((FirmaCertificadoXml)firma);
                    break;
                case CSV:
                    validarFirmaCsv((FirmaCsv)firma);
                    break;
                // Any other tipo passes without a content check.
                default:
                    break;
                }
            }
            else {
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.FIRMA_NULL);
            }

        }   	
    }
    
    private void validarFirmaCertificadoXml(FirmaCertificadoXml firma)throws ValidacionException{
    	// An XML certificate signature follows the binary rule; this call compiles because
    	// FirmaCertificadoXml is a FirmaCertificadoBinario.
    	validarFirmaCertificadoBinario(firma);
    }
    
    private void validarFirmaCertificadoBinario(FirmaCertificadoBinario firma)throws ValidacionException{	
    	// Null and zero-length content share FIRMA_CONTENIDO_VACIO.
    	if(firma.getContenido() == null || firma.getContenido().length < 1) {
    		ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.FIRMA_CONTENIDO_VACIO);
    	}
    }
    
    private void validarFirmaCertificadoReferencia(FirmaCertificadoReferencia firma)throws ValidacionException{
    	// The reference fails when null or when its toString is empty.
    	if(firma.getReferencia() == null || firma.getReferencia().toString().isEmpty()) {
    		ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.FIRMA_REFERENCIA_VACIA);
    	}
    }
    
    private void validarFirmaCsv(FirmaCsv firma)throws ValidacionException{
    	// A CSV signature needs non-empty csv text and reuses FIRMA_CONTENIDO_VACIO, so that code
    	// alone does not tell a CSV failure from a certificate one.
    	if(StringUtils.isNullOrEmpty(firma.getCsv())) {
    		ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.FIRMA_CONTENIDO_VACIO);
    	}
    }
}
