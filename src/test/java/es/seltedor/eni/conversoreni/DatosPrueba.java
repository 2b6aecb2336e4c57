/*
 * Builds the minimal valid documents and expedientes that the converter tests start from; each
 * test then breaks one field or adds what it checks. Every builder returns new objects and wraps
 * lists in ArrayList, so a test can change them without affecting other tests. The generar helpers
 * serialise through a new ConversorEni into a UTF-8 string. recurso loads XML samples from the
 * classpath, and error captures the expected converter exception.
 */
package es.seltedor.eni.conversoreni;

import static org.junit.jupiter.api.Assertions.assertThrows;

import es.seltedor.eni.conversoreni.domain.CarpetaIndizada;
import es.seltedor.eni.conversoreni.domain.ColeccionIndizada;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.DocumentoContenido;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoBinario;
import es.seltedor.eni.conversoreni.domain.DocumentoIndizado;
import es.seltedor.eni.conversoreni.domain.EstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.EstadoExpediente;
import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.ExpedienteIndizado;
import es.seltedor.eni.conversoreni.domain.Firma;
import es.seltedor.eni.conversoreni.domain.IndiceElectronico;
import es.seltedor.eni.conversoreni.domain.MetadatosDocumento;
import es.seltedor.eni.conversoreni.domain.MetadatosExpediente;
import es.seltedor.eni.conversoreni.domain.Organo;
import es.seltedor.eni.conversoreni.domain.Origen;
import es.seltedor.eni.conversoreni.domain.TipoDocumental;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.function.Executable;

/**
 * Documentos y expedientes válidos que cada test modifica en lo que comprueba.
 */
final class DatosPrueba {

    /**
     * The expediente identifier differs from the document one by the _EXP_ part. Using
     * ID_DOCUMENTO as an expediente identifier fails with NO_VAL_45.
     */
    static final String ID_DOCUMENTO = "ES_E00010207_2026_000000000000000000000000000001";
    static final String ID_EXPEDIENTE = "ES_E00010207_2026_EXP_000000000000000000000000000001";

    private DatosPrueba() {
    }

    static Documento documento(DocumentoContenido contenido, Firma... firmas) {
        MetadatosDocumento metadatos = new MetadatosDocumento();
        metadatos.setVersionNTI(Constantes.VERSION_NTI_DOCUMENTO);
        metadatos.setIdentificador(ID_DOCUMENTO);
        metadatos.setOrganos(organos("E00010207"));
        metadatos.setFecha(Calendar.getInstance());
        metadatos.setOrigen(Origen.ADMINISTRACION);
        metadatos.setEstadoElaboracion(EstadoElaboracion.ORIGINAL);
        metadatos.setTipoDocumental(TipoDocumental.INFORME);

        Documento documento = new Documento();
        documento.setMetadatosEni(metadatos);
        documento.setContenido(contenido);
        // No signatures gives null rather than an empty list. A single null argument, as in
        // documento(c, (Firma) null), gives a one-element list holding null, which fails with
        // NO_VAL_21.
        documento.setFirmas(firmas.length == 0 ? null : new ArrayList<>(Arrays.asList(firmas)));
        return documento;
    }

    static DocumentoContenidoBinario contenidoBinario(byte[] bytes) {
        DocumentoContenidoBinario contenido = new DocumentoContenidoBinario();
        contenido.setContenido(bytes);
        contenido.setFormato("pdf");
        return contenido;
    }

    static Expediente expediente(ColeccionIndizada... colecciones) {
        ExpedienteIndizado contenido = new ExpedienteIndizado();
        contenido.setFechaIncorporacion(Calendar.getInstance());
        // List.of is immutable, so it is copied into an ArrayList that tests can edit.
        contenido.setDocumentos(new ArrayList<>(List.of(documentoIndizado(ID_DOCUMENTO))));
        // With no collections, the index has a null collection list and holds only the one
        // top-level document.
        contenido.setColecciones(colecciones.length == 0 ? null : new ArrayList<>(Arrays.asList(colecciones)));
        IndiceElectronico indice = new IndiceElectronico();
        indice.setContenido(contenido);

        MetadatosExpediente metadatos = new MetadatosExpediente();
        metadatos.setVersionNTI(Constantes.VERSION_NTI_EXPEDIENTE);
        metadatos.setIdentificador(ID_EXPEDIENTE);
        metadatos.setOrganos(organos("E00010207"));
        metadatos.setFecha(Calendar.getInstance());
        // This short classification is accepted by the generator, since generar(expediente())
        // succeeds in ErroresConversionTest. A _PRO_ classification that is too short fails with
        // NO_VAL_35.
        metadatos.setClasificacion("123");
        metadatos.setEstado(EstadoExpediente.ABIERTO);

        Expediente expediente = new Expediente();
        // The index signature list is left null; generation adds the index signature itself.
        expediente.setIndice(indice);
        expediente.setMetadatosEni(metadatos);
        return expediente;
    }

    static DocumentoIndizado documentoIndizado(String idDocumento) {
        DocumentoIndizado documento = new DocumentoIndizado();
        documento.setIdDocumento(idDocumento);
        // A fixed hex hash with its function lets validation pass without any file to hash.
        // Setting it to null with no file fails with NO_VAL_39.
        documento.setHuella("2fd4e1c67a2d28fced849ee1bb76e7391b93eb12");
        documento.setFuncionResumen("SHA-1");
        documento.setFecha(Calendar.getInstance());
        return documento;
    }

    static CarpetaIndizada carpeta(String idCarpeta, DocumentoIndizado... documentos) {
        CarpetaIndizada carpeta = new CarpetaIndizada();
        carpeta.setIdCarpeta(idCarpeta);
        // A folder built without documents gets a null list, which generation rejects with
        // NO_VAL_37.
        carpeta.setDocumentos(documentos.length == 0 ? null : new ArrayList<>(Arrays.asList(documentos)));
        return carpeta;
    }

    /**
     * Each code becomes one Organo. organos("") gives one organ with an empty code (NO_VAL_20),
     * while an empty list fails earlier with NO_VAL_19.
     */
    static List<Organo> organos(String... codigos) {
        List<Organo> organos = new ArrayList<>();
        for (String codigo : codigos) {
            Organo organo = new Organo();
            organo.setCodigo(codigo);
            organos.add(organo);
        }
        return organos;
    }

    static String generar(Documento documento) throws Exception {
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        new ConversorEni().generarXml(documento, salida);
        // The charset-name overload can throw UnsupportedEncodingException, which the throws
        // clause covers.
        return salida.toString("UTF-8");
    }

    static String generar(Expediente expediente) throws Exception {
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        new ConversorEni().generarXml(expediente, salida);
        return salida.toString("UTF-8");
    }

    static InputStream recurso(String nombre) {
        // The leading slash makes the path absolute on the classpath. A missing file gives null,
        // and the converter then receives that as a null stream.
        return DatosPrueba.class.getResourceAsStream("/xml/" + nombre);
    }

    /** Ejecuta la llamada, que debe fallar con una excepción del conversor, y devuelve la excepción. */
    static ConversorEniException error(Executable llamada) {
        // assertThrows also accepts subclasses, so a ValidacionException passes and is returned
        // for further checks. The test fails if nothing is thrown or another type is thrown.
        return assertThrows(ConversorEniException.class, llamada);
    }
}
