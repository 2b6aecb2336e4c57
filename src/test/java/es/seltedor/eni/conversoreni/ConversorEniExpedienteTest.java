/*
 * Checks that ConversorEni writes and reads expediente XML correctly, using the shared fixtures
 * and generar helper from DatosPrueba. The first test builds an expediente whose indexed document
 * has a file but no hash. It checks that the hash is computed into the XML, then reads the XML
 * back and inspects the signature added to the index. The second test reads xml/expediente.xml
 * from the classpath and checks metadata, nested folders and expedientes, hashes and the index
 * display reference. It does not generate anything.
 */
package es.seltedor.eni.conversoreni;

import static es.seltedor.eni.conversoreni.DatosPrueba.ID_EXPEDIENTE;
import static es.seltedor.eni.conversoreni.DatosPrueba.carpeta;
import static es.seltedor.eni.conversoreni.DatosPrueba.expediente;
import static es.seltedor.eni.conversoreni.DatosPrueba.generar;
import static es.seltedor.eni.conversoreni.DatosPrueba.recurso;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.seltedor.eni.conversoreni.conversor.TipoConversion;
import es.seltedor.eni.conversoreni.domain.CarpetaIndizada;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.DocumentoIndizado;
import es.seltedor.eni.conversoreni.domain.EstadoExpediente;
import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.ExpedienteIndizado;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.FormatoFirma;
import es.seltedor.eni.conversoreni.domain.MetadatosExpediente;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Calendar;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConversorEniExpedienteTest {

    /**
     * JUnit Jupiter creates a new test instance for each test method by default, so each test gets
     * its own converter.
     */
    private final ConversorEni conversor = new ConversorEni();

    @Test
    void generaExpedienteConHuellaDelFicheroYIndiceFirmado(@TempDir Path directorio) throws Exception {
        // The file holds exactly the UTF-8 bytes of "anexo firmado" and lives in a temporary
        // directory that JUnit deletes after the test.
        Path fichero = Files.write(directorio.resolve("anexo.pdf"), "anexo firmado".getBytes(UTF_8));
        // No hash is set, so the converter must compute it from the file. Without a file, the same
        // gap fails validation with NO_VAL_39 (see ValidacionTest).
        DocumentoIndizado sinHuella = new DocumentoIndizado();
        sinHuella.setIdDocumento("ES_E00010207_2026_000000000000000000000000000002");
        sinHuella.setFecha(Calendar.getInstance());
        sinHuella.setFichero(fichero.toFile());
        // DigestUtils.sha1Hex(String) hashes the UTF-8 bytes of the string, which are the same
        // bytes Files.write stored, so this is the hash the generator must write.
        String huella = DigestUtils.sha1Hex("anexo firmado");

        // The fixture already indexes one top-level document with a fixed hash; this call adds one
        // folder holding the hashless document.
        String xml = generar(expediente(carpeta("Índice de anexos", sinHuella)));

        // A single substring is checked, so the hash value and the SHA-1 function name must be
        // adjacent, in this order, with no whitespace between them.
        assertTrue(xml.contains("<eniconexpind:ValorHuella>" + huella + "</eniconexpind:ValorHuella>"
                + "<eniconexpind:FuncionResumen>SHA-1</eniconexpind:FuncionResumen>"), xml);
        // The string is re-encoded with the same UTF-8 that generar decoded with, so characters
        // such as Í survive the round trip.
        Expediente leido = conversor.lecturaExpediente(new ByteArrayInputStream(xml.getBytes(UTF_8)), TipoConversion.XML);
        // The fixture leaves the index signature list unset, so exactly one signature here means
        // generation added it.
        assertEquals(1, leido.getIndice().getFirmas().size());
        FirmaCertificadoBinario firma = assertInstanceOf(FirmaCertificadoBinario.class, leido.getIndice().getFirmas().get(0));
        assertEquals(FormatoFirma.XADES_ENVELOPED, firma.getFormato());
        // The binary signature content is the signed index XML, so its text can be searched
        // directly.
        String indiceFirmado = new String(firma.getContenido(), UTF_8);
        assertTrue(indiceFirmado.contains("<eniexpind:indice>") && indiceFirmado.contains(huella), indiceFirmado);
        assertTrue(indiceFirmado.contains("<ds:Signature"), indiceFirmado);
        assertTrue(indiceFirmado.contains(">Índice de anexos<"), indiceFirmado);
        // The absence of any metadatosExp text shows that only the index, not the expediente
        // metadata, is inside the signed content.
        assertFalse(indiceFirmado.contains("metadatosExp"), indiceFirmado);
    }

    @Test
    void leeExpedienteDeXmlConCarpetasYExpedientesAnidados() throws Exception {
        Expediente expediente = conversor.lecturaExpediente(recurso("expediente.xml"), TipoConversion.XML);

        assertEquals("EXP01", expediente.getId());
        MetadatosExpediente metadatos = expediente.getMetadatosEni();
        assertEquals(ID_EXPEDIENTE, metadatos.getIdentificador());
        assertEquals("E00010207_PRO_000000000000000000000000000001", metadatos.getClasificacion());
        assertEquals(EstadoExpediente.ABIERTO, metadatos.getEstado());
        assertEquals("E00010207", metadatos.getOrganos().get(0).getCodigo());
        assertEquals("12345678Z", metadatos.getInteresados().get(0).getCodigo());
        // Comparing epoch milliseconds checks only the instant. Calendar.equals would also compare
        // time zone and other calendar settings.
        assertEquals(Instant.parse("2026-02-15T08:00:00Z").toEpochMilli(), metadatos.getFecha().getTimeInMillis());

        ExpedienteIndizado contenido = expediente.getIndice().getContenido();
        assertEquals("INDICE01", expediente.getIndice().getId());
        // An index read without signatures gives null, not an empty list.
        assertNull(expediente.getIndice().getFirmas());
        DocumentoIndizado documento = contenido.getDocumentos().get(0);
        assertEquals("DI01", documento.getId());
        assertEquals("9c1185a5c5e9fc54612808977ee8f548b2258d31", documento.getHuella());
        assertEquals("SHA-1", documento.getFuncionResumen());
        assertEquals(1, documento.getOrden());
        // The collections keep their XML order: a folder first, then a nested expediente. Both
        // come back as subtypes of the same collection list.
        assertEquals(2, contenido.getColecciones().size());
        CarpetaIndizada carpeta = assertInstanceOf(CarpetaIndizada.class, contenido.getColecciones().get(0));
        assertEquals("Alegaciones", carpeta.getIdCarpeta());
        assertEquals("ES_E00010207_2026_000000000000000000000000000002", carpeta.getDocumentos().get(0).getIdDocumento());
        ExpedienteIndizado anidado = assertInstanceOf(ExpedienteIndizado.class, contenido.getColecciones().get(1));
        assertEquals(Instant.parse("2026-02-20T08:30:00Z").toEpochMilli(), anidado.getFechaIncorporacion().getTimeInMillis());
        assertEquals("ES_E00010207_2026_000000000000000000000000000003", anidado.getDocumentos().get(0).getIdDocumento());

        // The index display is read as a reference to an external file rather than as embedded
        // content.
        DocumentoContenidoReferencia visualizacion = assertInstanceOf(DocumentoContenidoReferencia.class, expediente.getVisualizacionIndice());
        assertEquals("indice.pdf", visualizacion.getReferencia());
    }
}
