/*
 * Round-trip tests for documents through ConversorEni. Each test either builds a Documento with
 * the DatosPrueba helpers or reads one from a test resource, then generates XML and checks the
 * text produced or the objects read back. Generation checks search for exact tag strings, so they
 * depend on namespace prefixes and element order as well as on values. Reading checks cover
 * metadata, content format, and the order and subtype of signatures.
 */
package es.seltedor.eni.conversoreni;

import static es.seltedor.eni.conversoreni.DatosPrueba.ID_DOCUMENTO;
import static es.seltedor.eni.conversoreni.DatosPrueba.contenidoBinario;
import static es.seltedor.eni.conversoreni.DatosPrueba.documento;
import static es.seltedor.eni.conversoreni.DatosPrueba.generar;
import static es.seltedor.eni.conversoreni.DatosPrueba.recurso;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.seltedor.eni.conversoreni.conversor.TipoConversion;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoReferencia;
import es.seltedor.eni.conversoreni.domain.DocumentoContenidoTipo;
import es.seltedor.eni.conversoreni.domain.EstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.FormatoFirma;
import es.seltedor.eni.conversoreni.domain.MetadatosDocumento;
import es.seltedor.eni.conversoreni.domain.Origen;
import es.seltedor.eni.conversoreni.domain.TipoDocumental;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Instant;

import org.junit.jupiter.api.Test;

class ConversorEniDocumentoTest {

    /**
     * JUnit Jupiter creates a new test instance for each test method by default, so each test gets
     * its own converter and no state carries across tests.
     */
    private final ConversorEni conversor = new ConversorEni();

    @Test
    void generaDocumentoBinarioConFirmasQueSeLeeIgual() throws Exception {
        FirmaCsv csv = new FirmaCsv();
        csv.setCsv("CSV-1");
        csv.setRegulacion("Orden de 2026");
        csv.setFormato(FormatoFirma.CSV);
        FirmaCertificadoReferencia referencia = new FirmaCertificadoReferencia();
        referencia.setReferencia("firmas/informe.csig");
        referencia.setFormato(FormatoFirma.PADES);
        byte[] pdf = "%PDF-1.4 informe".getBytes(UTF_8);

        String xml = generar(documento(contenidoBinario(pdf), csv, referencia));

        // Only the CSV signature's type code is checked in the raw text, and its expected value is
        // fixed here rather than derived.
        assertTrue(xml.contains("<enids:TipoFirma>TF01</enids:TipoFirma>"), xml);
        // The pdf format and the INFORME type checked below come from the helpers, not from this
        // test's setup.
        Documento leido = conversor.lecturaXml(new ByteArrayInputStream(xml.getBytes(UTF_8)));
        assertArrayEquals(pdf, leido.getContenido().getContenidoBytes());
        assertEquals("pdf", leido.getContenido().getFormato());
        assertEquals(ID_DOCUMENTO, leido.getMetadatosEni().getIdentificador());
        assertEquals(TipoDocumental.INFORME, leido.getMetadatosEni().getTipoDocumental());
        // assertInstanceOf both checks the subclass and returns the cast value, so a signature
        // read back as the wrong subtype fails here before its fields are compared.
        FirmaCsv csvLeida = assertInstanceOf(FirmaCsv.class, leido.getFirmas().get(0));
        assertEquals("CSV-1", csvLeida.getCsv());
        assertEquals("Orden de 2026", csvLeida.getRegulacion());
        // The referencia field is typed Object, so the equality check further down passes only if
        // the reader returns it as an equal String.
        FirmaCertificadoReferencia referenciaLeida = assertInstanceOf(FirmaCertificadoReferencia.class, leido.getFirmas().get(1));
        assertEquals("firmas/informe.csig", referenciaLeida.getReferencia());
        assertEquals(FormatoFirma.PADES, referenciaLeida.getFormato());
    }

    @Test
    void generaCopiaPorReferenciaConSuDocumentoOrigen() throws Exception {
        DocumentoContenidoReferencia contenido = new DocumentoContenidoReferencia();
        contenido.setReferencia("docs/informe.pdf");
        contenido.setFormato("pdf");
        Documento documento = documento(contenido);
        documento.getMetadatosEni().setEstadoElaboracion(EstadoElaboracion.COPIA_AUTENTICA_PAPEL);
        documento.setIdDocumentoOrigen("ES_E00010207_2025_000000000000000000000000000009");
        ByteArrayOutputStream salida = new ByteArrayOutputStream();

        // Calls the converter's generic generar with TipoConversion.XML and an in-memory stream,
        // rather than the string-returning helper.
        conversor.generar(documento, salida, TipoConversion.XML);

        String xml = salida.toString("UTF-8");
        assertTrue(xml.contains("<enifile:ReferenciaFichero>docs/informe.pdf</enifile:ReferenciaFichero>"), xml);
        // One concatenated expectation checks that the origin identifier element directly follows
        // the elaboration state element, so element order in the output is part of what must pass.
        assertTrue(xml.contains("<enidocmeta:ValorEstadoElaboracion>EE03</enidocmeta:ValorEstadoElaboracion>"
                + "<enidocmeta:IdentificadorDocumentoOrigen>ES_E00010207_2025_000000000000000000000000000009"), xml);
    }

    @Test
    void contenidoXmlLeidoSeVuelveAGenerar() throws Exception {
        Documento leido = conversor.lecturaDocumento(recurso("documento.xml"), TipoConversion.XML);
        assertEquals(DocumentoContenidoTipo.XML, leido.getContenido().getTipo());

        String xml = generar(leido);

        // The expected text fixes the embedded element's exact serialization, including its
        // namespace attribute and the decimal text as written.
        assertTrue(xml.contains("<enifile:DatosXML><factura xmlns=\"\" numero=\"7\"><importe>120.50</importe></factura>"), xml);
    }

    @Test
    void leeDocumentoDeXml() throws Exception {
        // Reads the same resource as the previous test, but through lecturaXml instead of
        // lecturaDocumento.
        Documento documento = conversor.lecturaXml(recurso("documento.xml"));

        assertEquals("DOC01", documento.getId());
        assertEquals("ES_E00010207_2025_000000000000000000000000000009", documento.getIdDocumentoOrigen());
        MetadatosDocumento metadatos = documento.getMetadatosEni();
        assertEquals(Constantes.VERSION_NTI_DOCUMENTO, metadatos.getVersionNTI());
        assertEquals(ID_DOCUMENTO, metadatos.getIdentificador());
        assertEquals("E00010207", metadatos.getOrganos().get(0).getCodigo());
        // Compares epoch milliseconds, so the check does not depend on the time zone of the
        // returned Calendar.
        assertEquals(Instant.parse("2026-03-02T10:15:00Z").toEpochMilli(), metadatos.getFecha().getTimeInMillis());
        assertEquals(Origen.CIUDADANO, metadatos.getOrigen());
        assertEquals(EstadoElaboracion.COPIA_AUTENTICA_CON_CAMBIO_FORMATO, metadatos.getEstadoElaboracion());
        assertEquals(TipoDocumental.FACTURA, metadatos.getTipoDocumental());
        assertEquals("xml", documento.getContenido().getFormato());
        assertEquals(2, documento.getFirmas().size());
        FirmaCsv csv = assertInstanceOf(FirmaCsv.class, documento.getFirmas().get(0));
        assertEquals("CSV-4F2A-9911", csv.getCsv());
        assertEquals(FormatoFirma.CSV, csv.getFormato());
        FirmaCertificadoReferencia referencia = assertInstanceOf(FirmaCertificadoReferencia.class, documento.getFirmas().get(1));
        assertEquals("firmas/factura.csig", referencia.getReferencia());
        // The ref attribute is kept as written, pointing with a leading # at the document id
        // checked above.
        assertEquals("#DOC01", referencia.getReferenciaFirma());
        assertEquals(FormatoFirma.CADES_DETACHED_EXPLICIT, referencia.getFormato());
    }
}
