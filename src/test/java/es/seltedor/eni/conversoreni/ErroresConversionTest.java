package es.seltedor.eni.conversoreni;

import static es.seltedor.eni.conversoreni.DatosPrueba.carpeta;
import static es.seltedor.eni.conversoreni.DatosPrueba.contenidoBinario;
import static es.seltedor.eni.conversoreni.DatosPrueba.documento;
import static es.seltedor.eni.conversoreni.DatosPrueba.error;
import static es.seltedor.eni.conversoreni.DatosPrueba.expediente;
import static es.seltedor.eni.conversoreni.DatosPrueba.generar;
import static es.seltedor.eni.conversoreni.DatosPrueba.recurso;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import es.seltedor.eni.conversoreni.domain.DocumentoIndizado;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

class ErroresConversionTest {

    private final ConversorEni conversor = new ConversorEni();

    @Test
    void flujosYTiposDeConversionNulosSeRechazan() {
        byte[] pdf = {'%', 'P', 'D', 'F'};
        assertEquals("CON_02", error(() -> conversor.generarXml(documento(contenidoBinario(pdf)), null)).getCodigo());
        assertEquals("CON_04", error(() -> conversor.lecturaXml(null)).getCodigo());
        assertEquals("CON_01", error(() -> conversor.generar(documento(contenidoBinario(pdf)),
                new ByteArrayOutputStream(), null)).getCodigo());
        assertEquals("CON_01", error(() -> conversor.lecturaExpediente(recurso("expediente.xml"), null)).getCodigo());
    }

    @Test
    void xmlQueNoCumpleElEsquemaONoEsXmlNoSeLee() throws Exception {
        String sinFormato = new String(recurso("documento.xml").readAllBytes(), UTF_8)
                .replace("<enifile:NombreFormato>xml</enifile:NombreFormato>", "");
        assertEquals("CON_05", error(() -> conversor.lecturaXml(
                new ByteArrayInputStream(sinFormato.getBytes(UTF_8)))).getCodigo());
        assertEquals("CON_05", error(() -> conversor.lecturaXml(
                new ByteArrayInputStream("esto no es XML".getBytes(UTF_8)))).getCodigo());
    }

    @Test
    void ficheroIndizadoIlegibleNoGeneraExpediente() {
        DocumentoIndizado documento = new DocumentoIndizado();
        documento.setIdDocumento("ES_E00010207_2026_000000000000000000000000000002");
        documento.setFecha(Calendar.getInstance());
        documento.setFichero(new File("no-existe/anexo.pdf"));

        // Sin huella calculada el XML no cumple el esquema
        assertEquals("CON_03", error(() -> generar(expediente(carpeta("Anexos", documento)))).getCodigo());
    }
}
