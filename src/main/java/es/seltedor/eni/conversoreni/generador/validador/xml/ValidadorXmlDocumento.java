package es.seltedor.eni.conversoreni.generador.validador.xml;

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

/**
 * Validates a Documento in three steps: its ENI metadata, then its origin-document id, then its
 * content.
 */
public class ValidadorXmlDocumento implements Validador<Documento>{
    
    /**
     * ES_ + 9 word characters + _ + 4 digits + _ + 30 word characters, 48 characters in all; \w
     * already includes digits and underscore.
     */
    private static final String REGEX_METADATOS_ENI_IDENTIFICADOR = "^ES_[\\w\\d]{9}_\\d{4}_[\\w\\d]{30}$";
    private static final Logger LOGGER = LoggerFactory.getLogger(ValidadorXmlDocumento.class);
    
    @Override
    public void validar(Documento documento) throws ValidacionException {
        if(documento == null) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_24");
        }
        // Metadata is checked before the origin id because that check reads estadoElaboracion from
        // the metadata.
        LOGGER.debug("validarDocumento de id {} e idDocumentoOrigen {}", documento.getId(), documento.getIdDocumentoOrigen());
        
        
        //metadatos ENI del documento
        validarMetadatosEni(documento.getMetadatosEni());
        
        //id del documento origen
        validarIdDocumentoOrigen(documento.getIdDocumentoOrigen(), documento.getMetadatosEni().getEstadoElaboracion());
        validarContenido(documento.getContenido());
        validarFirmas(documento.getFirmas());
        
        LOGGER.info("Documento validado con exito");

    }
    
    private void validarIdDocumentoOrigen(String idDocumentoOrigen, EstadoElaboracion estadoElaboracion) throws ValidacionException{
        LOGGER.debug("validarDocumentoOrigen, idDocumentoOrigen: [{}], estadoElaboracion: [{}]", idDocumentoOrigen, estadoElaboracion);
        // Only an ORIGINAL document may leave the origin id empty; every other elaboration state
        // needs a non-empty one.
        if(estadoElaboracion != EstadoElaboracion.ORIGINAL && StringUtils.isNullOrEmpty(idDocumentoOrigen)){
            LOGGER.error("estadoElaboracion: [{}], idDocumentoOrigen: [{}]", estadoElaboracion.toString(), idDocumentoOrigen);
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_01", EstadoElaboracion.ORIGINAL, estadoElaboracion, idDocumentoOrigen);
        }
    }

    private void validarContenido(DocumentoContenido contenido) throws ValidacionException{
        LOGGER.debug("validarContenido: contenido=[{}] ", contenido);
        if(contenido == null) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_02");
        }
        
        // Every content type except REFERENCIA must carry at least one byte; a REFERENCIA carries
        // a non-empty string instead.
        if(contenido.getTipo() != DocumentoContenidoTipo.REFERENCIA){
            if(contenido.getContenidoBytes() == null || contenido.getContenidoBytes().length < 1) {
                ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_03");
            }
        }
        else{
            if(StringUtils.isNullOrEmpty(contenido.getContenidoString())){
                ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_04");
            }
        }
        // Formato is required whichever kind of content is present.
        if(StringUtils.isNullOrEmpty(contenido.getFormato())) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_05", "vacio o null");
        }
    }

    private void validarMetadatosEni(MetadatosDocumento metadatosEni) throws ValidacionException {
        LOGGER.debug("validarMetadatosEni: {}", metadatosEni);
        if (metadatosEni == null) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_06");
        } 
        if (StringUtils.isNullOrEmpty(metadatosEni.getVersionNTI())) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_07");
        }
        // Only this exact documento-e namespace is accepted, compared case-sensitively; the
        // expediente namespace fails here with NO_VAL_25.
        if (!metadatosEni.getVersionNTI().equals("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e")) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_25", "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", metadatosEni.getVersionNTI());
        }
        validarMetadatosDocumentoIdentificador(metadatosEni.getIdentificador());
        
        validarOrganos(metadatosEni.getOrganos());
        
        if (metadatosEni.getFecha() == null) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_08");
        }
        if (metadatosEni.getOrigen() == null) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_09");
        }
        if (metadatosEni.getEstadoElaboracion() == null) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_10");
        }
        if (metadatosEni.getTipoDocumental() == null) {
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_11");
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
        // ValidadorXmlExpediente also calls this for the id of each indexed document, so both
        // validators share this rule and its codes.
        LOGGER.debug(String.format("validarMetadatosDocumentoIdentificador con identificador = %s", identificador));
        if(StringUtils.isNullOrEmpty(identificador)){
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_12");
        }
        

        // The whole string must match: a 29- or 31-character final block, a 3-digit year or a
        // missing ES_ prefix all give NO_VAL_13.
        if(!identificador.matches(REGEX_METADATOS_ENI_IDENTIFICADOR)) {
            LOGGER.error("El identificador de los metadatos ENI no es valido: [{}]", identificador);
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_13", identificador);
        }
    }
        
    private void validarOrganos(List<Organo> organos) throws ValidacionException{
    	
    	// A documento needs at least one órgano, unlike an expediente, where interesados alone are
    	// enough.
    	if(organos == null || organos.isEmpty()){
            ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_19");
        	
        }
        LOGGER.debug("validarOrganos, organos {}",organos.size());
    	
    	for(Organo organo : organos){
    		// Each entry must be non-null and have a non-empty codigo.
    		if(organo == null){
    			ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_18");
    		}
    		if(StringUtils.isNullOrEmpty(organo.getCodigo())){
    			ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_20");
    		}
    	}    	
    }
        
    /**
     * Valida cada firma según su tipo. ValidadorXmlExpediente también la usa para las firmas del
     * índice.
     */
    public void validarFirmas(List<Firma> firmas) throws ValidacionException{
    	
    	if(firmas == null)
    		return;
    	
    	for(Firma firma : firmas) {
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
                default:
                    break;
                }
            }
            else {
                ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_21");
            }

        }   	
    }
    
    private void validarFirmaCertificadoXml(FirmaCertificadoXml firma)throws ValidacionException{
    	validarFirmaCertificadoBinario(firma);
    }
    
    private void validarFirmaCertificadoBinario(FirmaCertificadoBinario firma)throws ValidacionException{	
    	if(firma.getContenido() == null || firma.getContenido().length < 1) {
    		ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_22");
    	}
    }
    
    private void validarFirmaCertificadoReferencia(FirmaCertificadoReferencia firma)throws ValidacionException{
    	if(firma.getReferencia() == null || firma.getReferencia().toString().isEmpty()) {
    		ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_23");
    	}
    }
    
    private void validarFirmaCsv(FirmaCsv firma)throws ValidacionException{
    	if(StringUtils.isNullOrEmpty(firma.getCsv())) {
    		ExceptionHelper.lanzarValidacionException("errores.validacion", "NO_VAL_22");
    	}
    }
}
