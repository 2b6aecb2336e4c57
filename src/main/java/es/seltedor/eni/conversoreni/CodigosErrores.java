/*
 * Holds the string codes that identify each conversion failure. Each group pairs a type key, such
 * as ERROR_VALIDACION, with short codes. ExceptionHelper receives a type and a code: the code
 * becomes the exception's codigo, and the type and code joined by a dot form the message key
 * looked up in Internacionalizacion. For example, ERROR_VALIDACION with ID_DOCUMENTO_NO_VALIDO
 * gives the key errores.validacion.NO_VAL_01. Changing a value therefore changes both the code
 * that callers see and the message key the message resources must hold.
 */
package es.seltedor.eni.conversoreni;

/**
 * Clase que contiene las constantes con los códigos de error.
 */
public class CodigosErrores {
    //--------------------------------
    // Errores configuración
    //--------------------------------
    public static final String ERROR_CONFIGURACION = "errores.configuracion";
    /**
     * Configuration code; paired with ERROR_CONFIGURACION, its message key is
     * errores.configuracion.CONFIG_01.
     */
    public static final String FUNCION_RESUMEN_NO_VALIDA = "CONFIG_01";
    //--------------------------------
    // Errores validación
    //--------------------------------
    public static final String ERROR_VALIDACION = "errores.validacion";
        //-- Errores DocumentoEntrada
        public static final String ID_DOCUMENTO_NO_VALIDO = "NO_VAL_01";
        /**
         * These codes are meant for the ERROR_VALIDACION type, but nothing here binds a code to a
         * type; the caller picks both when it throws.
         */
        public static final String DOCUMENTO_CONTENIDO_NULL = "NO_VAL_02";
        public static final String DOCUMENTO_CONTENIDO_CONTENIDO_VACIO = "NO_VAL_03";
        public static final String DOCUMENTO_CONTENIDO_REFERENCIA_VACIA = "NO_VAL_04";
        public static final String FORMATO_NO_VALIDO = "NO_VAL_05";
        public static final String METADATOS_DOCUMENTO_NULL = "NO_VAL_06";
        public static final String VERSION_NTI_VACIA = "NO_VAL_07";
        public static final String FECHA_METADATOS_NULL = "NO_VAL_08";
        public static final String ORIGEN_METADATOS_NULL = "NO_VAL_09";
        public static final String ESTADO_ELABORACION_METADATOS_NULL = "NO_VAL_10";
        public static final String TIPO_DOCUMENTAL_METADATOS_NULL = "NO_VAL_11";
        public static final String IDENTIFICADOR_METADATOS_NULL = "NO_VAL_12";
        public static final String IDENTIFICADOR_METADATOS_INCORRECTO = "NO_VAL_13";
        public static final String ORGANO_METADATOS_NULL = "NO_VAL_18";
        public static final String ORGANOS_METADATOS_VACIO = "NO_VAL_19";
        public static final String ORGANOS_METADATOS_CODIGO_VACIO = "NO_VAL_20";
        public static final String FIRMA_NULL = "NO_VAL_21";
        public static final String FIRMA_CONTENIDO_VACIO = "NO_VAL_22";
        public static final String FIRMA_REFERENCIA_VACIA = "NO_VAL_23";
    //-- Errores documento ENI
        public static final String DOCUMENTO_NULL = "NO_VAL_24";
        /**
         * The exception's codigo holds this code without its type, so a caller reading getCodigo
         * sees only a string such as NO_VAL_25.
         */
        public static final String VERSION_NTI_DOCUMENTO_NO_VALIDA = "NO_VAL_25";
    //-- Errores Expediente Entrada
        public static final String EXPEDIENTE_NULL = "NO_VAL_30";        
        /**
         * Expediente codes also go with ERROR_VALIDACION, which gives keys such as
         * errores.validacion.NO_VAL_31.
         */
        public static final String EXPEDIENTE_INDICE_NULL = "NO_VAL_31";
        public static final String EXPEDIENTE_METADATOSENI_NULL = "NO_VAL_32";
        public static final String ESTADO_EXPEDIENTE_METADATOS_NULL = "NO_VAL_33";
        public static final String CLASIFICACION_METADATOS_NULL = "NO_VAL_34";
        public static final String CLASIFICACION_METADATOS_INCORRECTO = "NO_VAL_35";
        public static final String COLECCION_INDICE_CONTENIDO_TIPO_NO_VALIDO = "NO_VAL_36";
        public static final String COLECCION_INDICE_CONTENIDO_VACIO = "NO_VAL_37";
        public static final String COLECCION_INDICE_CONTENIDO_NULL = "NO_VAL_38";
        public static final String DOCUMENTO_INDIZADO_NI_HUELLA_NI_FICHERO = "NO_VAL_39";
        public static final String EXPEDIENTE_INDIZADO_FECHA_VACIA = "NO_VAL_40";
        public static final String CARPETA_INDIZADA_IDCARPETA_VACIO = "NO_VAL_41";
        public static final String VISUALIZACION_INDICE_REFERENCIA_VACIA = "NO_VAL_42";
        public static final String VISUALIZACION_INDICE_CONTENIDO_VACIO = "NO_VAL_43";
        public static final String VISUALIZACION_INDICE_FORMATO_NO_VALIDO = "NO_VAL_44";
        public static final String IDENTIFICADOR_METADATOS_EXPEDIENTE_INCORRECTO = "NO_VAL_45";
        public static final String VERSION_NTI_EXPEDIENTE_NO_VALIDA = "NO_VAL_46";
        public static final String INTERESADO_METADATOS_NULL = "NO_VAL_47";
        public static final String INTERESADO_METADATOS_CODIGO_VACIO = "NO_VAL_48";
        public static final String ORGANOS_INTERESADOS_METADATOS_NULL_O_VACIOS = "NO_VAL_49";
        
    //--------------------------------
    // Errores de conversión
    //--------------------------------
    public static final String ERROR_CONVERSION = "errores.conversion";
        public static final String ERROR_ENUM_NULL = "CON_01";
        /**
         * ConversorEni's generar methods throw this under ERROR_CONVERSION when the OutputStream
         * is null, before asking FactoriaGenerador for a generator.
         */
        public static final String ERROR_GENERACION_OUTPUT_STREAM_NULL = "CON_02";
        public static final String ERROR_GENERACION_XML = "CON_03";
        /**
         * Thrown by the lectura methods when the InputStream is null, with the message key
         * errores.conversion.CON_04.
         */
        public static final String ERROR_LECTURA_INPUT_STREAM_NULL = "CON_04";
        public static final String ERROR_LECTURA_XML = "CON_05";
        

    //--------------------------------
    // Errores de firma
    //--------------------------------
    public static final String ERROR_FIRMA = "errores.conversion.firma";
        /**
         * Signature codes go under ERROR_FIRMA, so this one's message key is
         * errores.conversion.firma.FIR_01, nested inside the conversion keys.
         */
        public static final String ERROR_FIRMA_INDICE = "FIR_01";
        public static final String ERROR_FIRMA_INDICE_NULL_O_NO_VALIDA = "FIR_02";
        
    //--------------------------------
    //Errores de factoria
    //--------------------------------    
        public static final String ERROR_FACTORIA = "FIR_02";
}
