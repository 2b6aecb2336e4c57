/*
 * Checks an Expediente and its index tree, reporting each problem through ExceptionHelper with a
 * code from CodigosErrores. validar goes through the index first, then the ENI metadata, then the
 * optional index rendering. The index check walks the collection tree recursively: every folder or
 * nested expediente must hold documents or sub-collections, and every indexed document needs a
 * document-style identifier plus either huella with funcionResumen or a file. Document identifier
 * and signature rules are not repeated but delegated to a new ValidadorXmlDocumento, which keeps
 * no instance state. This class itself holds only constant patterns and a logger.
 */
package es.seltedor.eni.conversoreni.generador.validador.xml;

import es.seltedor.eni.conversoreni.CodigosErrores;
import es.seltedor.eni.conversoreni.Constantes;
import es.seltedor.eni.conversoreni.ExceptionHelper;
import es.seltedor.eni.conversoreni.StringUtils;
import es.seltedor.eni.conversoreni.domain.CarpetaIndizada;
import es.seltedor.eni.conversoreni.domain.ColeccionIndizada;
import es.seltedor.eni.conversoreni.domain.DocumentoContenido;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoTipo;
import es.seltedor.eni.conversoreni.domain.DocumentoIndizado;
import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.ExpedienteIndizado;
import es.seltedor.eni.conversoreni.domain.Firma;
import es.seltedor.eni.conversoreni.domain.IndiceElectronico;
import es.seltedor.eni.conversoreni.domain.Interesado;
import es.seltedor.eni.conversoreni.domain.MetadatosExpediente;
import es.seltedor.eni.conversoreni.domain.Organo;
import es.seltedor.eni.conversoreni.generador.validador.ValidacionException;
import es.seltedor.eni.conversoreni.generador.validador.Validador;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidadorXmlExpediente implements Validador<Expediente>{

	/**
	 * Expediente identifier: ES_, nine word characters, underscore, four digits, _EXP_, thirty
	 * word characters, 52 characters in all; [\w\d] accepts letters, digits and underscore.
	 */
	private static final String REGEX_METADATOS_ENI_IDENTIFICADOR = "^ES_[\\w\\d]{9}_\\d{4}_EXP_[\\w\\d]{30}$";
	/**
	 * Any run of digits such as 123456; it also matches an empty string, a case
	 * validarClasificacion tests for first with its own code.
	 */
	private static final String REGEX_METADATOS_ENI_CLASIFICACION_NUMERICO = "^[\\d]*$";
	/**
	 * Non-numeric classification: nine word characters, _PRO_, thirty word characters, 44
	 * characters in all.
	 */
	private static final String REGEX_METADATOS_ENI_CLASIFICACION = "^[\\w\\d]{9}_PRO_[\\w\\d]{30}$";
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ValidadorXmlExpediente.class);

	@Override
	public void validar(Expediente expediente) throws ValidacionException {
		
        LOGGER.debug("validar - INICIO");
        LOGGER.info("Se inicia la validacion del expediente");

        // A null expediente gets EXPEDIENTE_NULL; otherwise index, metadata and index rendering
        // are checked in that sequence, which fixes the code that comes first when several parts
        // are wrong.
        if(expediente != null) {
            validarIndiceElectronico(expediente.getIndice());
            
            validarMetadatosEni(expediente.getMetadatosEni());
            
            validarVisualizacionIndice(expediente.getVisualizacionIndice());
        }
        else {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.EXPEDIENTE_NULL);
        }

        LOGGER.info("Expediente validado con exito");
        LOGGER.debug("validar - FIN");
	}

	///////////////////////////////////////////////////////////////////////////
	// Privados

	private void validarIndiceElectronico(IndiceElectronico indice) throws ValidacionException {
        
	    LOGGER.debug("validarIndiceElectronico - INICIO");
	    // The index itself is required, but a null collection list leaves only the signatures to
	    // check, and a null signature list passes as well.
	    if(indice != null) {
	        validarColeccionIndizada(indice.getContenido());
	        validarFirmas(indice.getFirmas());

        } else {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.EXPEDIENTE_INDICE_NULL);
        }
        LOGGER.debug("validarIndiceElectronico - FIN");
    }

    private void validarMetadatosEni(MetadatosExpediente metadatosEni) throws ValidacionException {
        
        LOGGER.debug("validarMetadatosEni - INICIO");
        if (metadatosEni != null) {
            // Unlike the document validator, the mismatch test sits in an else branch, so an empty
            // version gets only VERSION_NTI_VACIA and is never compared with
            // Constantes.VERSION_NTI_EXPEDIENTE.
            if(StringUtils.isNullOrEmpty(metadatosEni.getVersionNTI())) {
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.VERSION_NTI_VACIA);
            } else if (!metadatosEni.getVersionNTI().equals(Constantes.VERSION_NTI_EXPEDIENTE)) {
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.VERSION_NTI_EXPEDIENTE_NO_VALIDA, Constantes.VERSION_NTI_EXPEDIENTE, metadatosEni.getVersionNTI());
            }
            // Date and state need only be non-null.
            if(metadatosEni.getFecha() == null) {
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.FECHA_METADATOS_NULL);
            }
            if(metadatosEni.getEstado() == null) {
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ESTADO_EXPEDIENTE_METADATOS_NULL);
            }
            
            validarClasificacion(metadatosEni.getClasificacion());
            validarIdentificadorEni(metadatosEni.getIdentificador());
            validarOrganosEInteresados(metadatosEni.getOrganos(), metadatosEni.getInteresados());
            
        } else {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.EXPEDIENTE_METADATOSENI_NULL);
        }
        LOGGER.debug("validarMetadatosEni - FIN");
    }

    private void validarVisualizacionIndice(DocumentoContenido visualizacionIndice) throws ValidacionException {
        
        LOGGER.debug("validarVisualizacionIndice - INICIO");
        // visualizacionIndice se paso como opcional
        if(visualizacionIndice != null){
            
            LOGGER.debug("validarContenido: visualizacionIndice[{}] ", visualizacionIndice);
            // Same rules as document content but with rendering-specific codes: a REFERENCIA needs
            // non-empty text, any other kind, null tipo included, at least one byte, and every
            // kind a format.
            if(visualizacionIndice.getTipo() != DocumentoContenidoTipo.REFERENCIA){
                if(visualizacionIndice.getContenidoBytes() == null || visualizacionIndice.getContenidoBytes().length < 1) {
                    ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.VISUALIZACION_INDICE_CONTENIDO_VACIO);
                }
            }
            else{
                if(StringUtils.isNullOrEmpty(visualizacionIndice.getContenidoString())){
                    ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.VISUALIZACION_INDICE_REFERENCIA_VACIA);
                }
            }
            if(StringUtils.isNullOrEmpty(visualizacionIndice.getFormato())) {
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.VISUALIZACION_INDICE_FORMATO_NO_VALIDO, "vacio o null");
            }
        }
        
        LOGGER.debug("validarVisualizacionIndice - FIN");
    }

    /**
     * Identificador: Obligatorio
     * Formado por: ES_ + 9 caracteres alfanuméricos de “Código de unidad orgánica de la hoja de un directorio común
     * o Unidad organizativa” de Administración responsable del archivo que envía el documento o expediente + “_”+ Año de
     * inicio del expediente + “_EXP_” + 30 caracteres alfanuméricos para otro uso de identificación de documento.
     *
     * Ejemplo ES_XXXXXXXXX_AAAA_EXP_.
     */
    private void validarIdentificadorEni(String identificador) throws ValidacionException {
        
        LOGGER.debug("validarIdentificadorEni - INICIO");
        LOGGER.debug("identificador: {}", identificador);
        // Null or empty ids get the IDENTIFICADOR_METADATOS_NULL code shared with documents, while
        // a pattern failure gets the expediente-specific code.
        if(StringUtils.isNullOrEmpty(identificador)){
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.IDENTIFICADOR_METADATOS_NULL);
        }
        
        // ES_ + nine characters + _1234_EXP_ + thirty characters (52 in all) passes; a valid
        // 48-character document identifier fails because it lacks _EXP_.
        if(!identificador.matches(REGEX_METADATOS_ENI_IDENTIFICADOR)) {
            LOGGER.error("El identificador de los metadatos ENI no es valido: [{}]", identificador);
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.IDENTIFICADOR_METADATOS_EXPEDIENTE_INCORRECTO, identificador);
        }
        
        LOGGER.debug("validarIdentificadorEni - FIN");
    }


    /**
     * Se deberán especificar al menos los órganos o interesados que intervienen
     * en el expediente.
     */
    private void validarOrganosEInteresados(List<Organo> organos, List<Interesado> interesados) throws ValidacionException {
        
        LOGGER.debug("validarOrganosEInteresados - INICIO");
        
        // Each list counts only when non-null and non-empty: organos null with one interesado
        // coded X passes, while both null or empty gets
        // ORGANOS_INTERESADOS_METADATOS_NULL_O_VACIOS.
        boolean hayOrganos = (organos != null && !organos.isEmpty());
        boolean hayInteresados = (interesados != null && !interesados.isEmpty());
        if(hayOrganos || hayInteresados){
            // Both lists are then checked, and each checker skips a null or empty list, so only
            // the side that is present gets inspected.
            validarOrganos(organos);
            validarInteresados(interesados);
        }
        else{
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ORGANOS_INTERESADOS_METADATOS_NULL_O_VACIOS);
        }
        
        LOGGER.debug("validarOrganosEInteresados - FIN");
    }

    private void validarOrganos(List<Organo> organos) throws ValidacionException {
        
        LOGGER.debug("validarOrganos - INICIO");
        // An absent or empty list is tolerated here because validarOrganosEInteresados already
        // demands organs or interesados; each organ given must be non-null with a non-empty
        // codigo.
        if(organos != null && !organos.isEmpty()){
            LOGGER.debug("organos.size {}", organos.size());
            
            for(Organo organo : organos) {
                if(organo == null) {
                    ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ORGANO_METADATOS_NULL);
                }
                if(StringUtils.isNullOrEmpty(organo.getCodigo())) {
                    ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.ORGANOS_METADATOS_CODIGO_VACIO);
                }
            }
        }
        LOGGER.debug("validarOrganos - FIN");
    }

    private void validarInteresados(List<Interesado> interesados) throws ValidacionException {
        
        LOGGER.debug("validarInteresados - INICIO");
        // Skipped when null or empty; otherwise each interesado must be non-null with a non-empty
        // codigo.
        if(interesados != null && !interesados.isEmpty()){
        
            LOGGER.debug("interesados.size {}", interesados.size());
            for(Interesado interesado : interesados){
                if(interesado == null) {
                    ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.INTERESADO_METADATOS_NULL);
                }
                if(StringUtils.isNullOrEmpty(interesado.getCodigo())) {
                    ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.INTERESADO_METADATOS_CODIGO_VACIO);
                }
            }
        }
        LOGGER.debug("validarInteresados - FIN");
    }

    /**
     * La clasificacion debe ser numerica o seguir el patron XXXXXXXXX_PRO_ + 30 caracteres alfanumericos.
     */
    private void validarClasificacion(String clasificacion) throws ValidacionException {
        
        LOGGER.debug("validarClasificacion - INICIO");
        LOGGER.debug("clasificacion: {}", clasificacion);
        if(StringUtils.isNullOrEmpty(clasificacion)) {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.CLASIFICACION_METADATOS_NULL);
        } 
        //si no es numerica, debe seguir el patrón XXXXXXXXX_PRO_
        if(!(clasificacion.matches(REGEX_METADATOS_ENI_CLASIFICACION_NUMERICO) || clasificacion.matches(REGEX_METADATOS_ENI_CLASIFICACION))){
            // 123456 fits the numeric pattern and nine characters, _PRO_, thirty more fit the
            // other; 12A fits neither and is reported with its value.
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.CLASIFICACION_METADATOS_INCORRECTO, clasificacion);
        }
        LOGGER.debug("validarClasificacion - FIN");
    }

    private void validarColeccionIndizada(List<ColeccionIndizada> coleccion)throws ValidacionException{
        
        LOGGER.debug("validarColeccionIndizada<List> - INICIO");
        // A null list is skipped; each element, null ones included, goes to the single-collection
        // overload, which gives a null element COLECCION_INDICE_CONTENIDO_NULL.
        if(coleccion != null){
            for(ColeccionIndizada elemento: coleccion){
                validarColeccionIndizada(elemento);
            }
        }
        LOGGER.debug("validarColeccionIndizada<List> - FIN");
    }
    
    private void validarColeccionIndizada(ColeccionIndizada coleccionIndizada) throws ValidacionException {
        
        LOGGER.debug("validarColeccionIndizada - INICIO");
        if(coleccionIndizada != null) {
            // The tipo picks the extra check: CARPETA needs an idCarpeta, EXPEDIENTE a
            // fechaIncorporacion, any other tipo none, and a null tipo gets
            // COLECCION_INDICE_CONTENIDO_TIPO_NO_VALIDO.
            if(coleccionIndizada.getTipo() != null){
                switch (coleccionIndizada.getTipo()) {
                    case CARPETA:
                        // The casts assume the object's class matches its tipo; otherwise a
                        // ClassCastException escapes instead of a validation error.
                        validarCarpetaIndizada((CarpetaIndizada)coleccionIndizada);
                        break;
                    case EXPEDIENTE:
                        validarExpedienteIndizado((ExpedienteIndizado)coleccionIndizada);
                        break;
                    default:
                        break;
                }
            }
            else{
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.COLECCION_INDICE_CONTENIDO_TIPO_NO_VALIDO);
            }
            
            // A collection must hold at least one document or sub-collection: a folder with no
            // documents and one sub-folder holding one document passes, while one with both lists
            // null or empty gets COLECCION_INDICE_CONTENIDO_VACIO.
            boolean tieneElementos = false;
            List<DocumentoIndizado> documentos = coleccionIndizada.getDocumentos();
            if(documentos != null && !documentos.isEmpty()){
                validarDocumentoIndizado(documentos);
                tieneElementos = true;
            }
            
            List<ColeccionIndizada> coleccion = coleccionIndizada.getColecciones();
            if(coleccion != null && !coleccion.isEmpty()){
                // Sub-collections recurse through the list overload, so nesting depth is bounded
                // only by the call stack.
                validarColeccionIndizada(coleccion);
                tieneElementos = true;
            }
            
            if(!tieneElementos){
                ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.COLECCION_INDICE_CONTENIDO_VACIO);
            }
        }
        else {
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.COLECCION_INDICE_CONTENIDO_NULL);
        }
        LOGGER.debug("validarColeccionIndizada - FIN");
    }

    private void validarDocumentoIndizado(List<DocumentoIndizado> documentos) throws ValidacionException {
        
        LOGGER.debug("validarDocumentoIndizado<List> - INICIO");
        // The caller passes only non-empty lists; entries are checked in list order.
        for(DocumentoIndizado documento : documentos){
            validarDocumentoIndizado(documento);
        }
        LOGGER.debug("validarDocumentoIndizado<List> - FIN");
    }

    private void validarDocumentoIndizado(DocumentoIndizado documento) throws ValidacionException {
        
        LOGGER.debug("validarDocumentoIndizado - INICIO");
        // A new document validator per call is cheap as it has no instance state; the indexed id
        // must fit the 48-character document pattern, not the _EXP_ one.
        ValidadorXmlDocumento validadorDocumento = new ValidadorXmlDocumento();
        validadorDocumento.validarMetadatosDocumentoIdentificador(documento.getIdDocumento());
        
        // The document passes when StringUtils.isNotNullOrEmpty accepts huella and funcionResumen,
        // or else when a fichero is set; with neither it gets
        // DOCUMENTO_INDIZADO_NI_HUELLA_NI_FICHERO.
        if(StringUtils.isNotNullOrEmpty(documento.getHuella(), documento.getFuncionResumen())){
            LOGGER.debug("contiene Huella y FuncionResumen");
        }
        else if(documento.getFichero() != null){
            LOGGER.debug("contiene Fichero");
        }
        else{
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.DOCUMENTO_INDIZADO_NI_HUELLA_NI_FICHERO);
        }
        LOGGER.debug("validarDocumentoIndizado - FIN");
    }

    private void validarCarpetaIndizada(CarpetaIndizada carpetaIndizada) throws ValidacionException {
        
        LOGGER.debug("validarCarpetaIndizada - INICIO");
        // A folder needs a non-empty idCarpeta.
        if(StringUtils.isNullOrEmpty(carpetaIndizada.getIdCarpeta())){
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.CARPETA_INDIZADA_IDCARPETA_VACIO);
        }
        
        LOGGER.debug("validarCarpetaIndizada - FIN");
    }

    private void validarExpedienteIndizado(ExpedienteIndizado expedienteIndizado) throws ValidacionException {
        
        LOGGER.debug("validarExpedienteIndizado - INICIO");
        // A nested expediente needs a fechaIncorporacion; only its presence is checked, not its
        // value.
        if(expedienteIndizado.getFechaIncorporacion() == null ){
            ExceptionHelper.lanzarValidacionException(CodigosErrores.ERROR_VALIDACION, CodigosErrores.EXPEDIENTE_INDIZADO_FECHA_VACIA);
        }
        
        LOGGER.debug("validarExpedienteIndizado - FIN");
    }

    private void validarFirmas(List<Firma> firmas) throws ValidacionException {
        LOGGER.debug("validarFirmas - INICIO");
        // Las firmas del índice siguen las mismas reglas que las de un documento.
        ValidadorXmlDocumento validadorDocumento = new ValidadorXmlDocumento();
        // Delegating means a null list passes and each signature is checked by its tipo exactly as
        // in ValidadorXmlDocumento.validarFirmas.
        validadorDocumento.validarFirmas(firmas);
        
        LOGGER.debug("validarFirmas - FIN");
    }

}
