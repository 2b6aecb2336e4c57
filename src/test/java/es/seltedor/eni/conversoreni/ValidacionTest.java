/*
 * Checks that generation rejects invalid documents, expedientes and signatures with specific
 * NO_VAL codes. Each case takes a valid DatosPrueba fixture and breaks a single field, so the code
 * reported comes from that field. A few cases also assert the full exception message, which has
 * the form "Codigo: X, Mensaje: Y". The expediente test ends with a valid variant that must
 * generate.
 */
package es.seltedor.eni.conversoreni;

import static es.seltedor.eni.conversoreni.DatosPrueba.carpeta;
import static es.seltedor.eni.conversoreni.DatosPrueba.contenidoBinario;
import static es.seltedor.eni.conversoreni.DatosPrueba.documento;
import static es.seltedor.eni.conversoreni.DatosPrueba.documentoIndizado;
import static es.seltedor.eni.conversoreni.DatosPrueba.error;
import static es.seltedor.eni.conversoreni.DatosPrueba.expediente;
import static es.seltedor.eni.conversoreni.DatosPrueba.generar;
import static es.seltedor.eni.conversoreni.DatosPrueba.organos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.DocumentoIndizado;
import es.seltedor.eni.conversoreni.domain.EstadoElaboracion;
import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.ExpedienteIndizado;
import es.seltedor.eni.conversoreni.domain.Firma;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoXml;
import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.Interesado;
import es.seltedor.eni.conversoreni.generador.validador.ValidacionException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValidacionTest {

    /**
     * Non-empty content, so content checks pass unless a case passes an empty array on purpose.
     */
    private static final byte[] PDF = {'%', 'P', 'D', 'F'};

    @Test
    void documentoConMetadatosOContenidoNoValidosNoSeGenera() {
        Documento identificador = documento(contenidoBinario(PDF));
        identificador.getMetadatosEni().setIdentificador("ES_E00010207_2026_corto");
        ConversorEniException e = error(() -> generar(identificador));
        assertInstanceOf(ValidacionException.class, e);
        // The message is compared in full, so any change to the wording or the code prefix breaks
        // this check.
        assertEquals("Codigo: NO_VAL_13, Mensaje: El identificador del documento no es válido: ES_E00010207_2026_corto",
                e.getMessage());

        Documento copiaSinOrigen = documento(contenidoBinario(PDF));
        // Only the elaboration state changes, so the fixture's lack of other copy data leads to
        // NO_VAL_01.
        copiaSinOrigen.getMetadatosEni().setEstadoElaboracion(EstadoElaboracion.COPIA_PARCIAL_AUTENTICA);
        assertEquals("NO_VAL_01", error(() -> generar(copiaSinOrigen)).getCodigo());

        Documento sinOrganos = documento(contenidoBinario(PDF));
        sinOrganos.getMetadatosEni().setOrganos(new ArrayList<>());
        // An empty organ list and an organ with an empty code are separate checks, NO_VAL_19 and
        // NO_VAL_20.
        assertEquals("NO_VAL_19", error(() -> generar(sinOrganos)).getCodigo());

        Documento organoSinCodigo = documento(contenidoBinario(PDF));
        organoSinCodigo.getMetadatosEni().setOrganos(organos(""));
        assertEquals("NO_VAL_20", error(() -> generar(organoSinCodigo)).getCodigo());

        // A zero-length content array fails with NO_VAL_03.
        assertEquals("NO_VAL_03", error(() -> generar(documento(contenidoBinario(new byte[0])))).getCodigo());
    }

    @Test
    void expedienteConMetadatosOIndiceNoValidosNoSeGenera() throws Exception {
        Expediente identificador = expediente();
        identificador.getMetadatosEni().setIdentificador(DatosPrueba.ID_DOCUMENTO);
        assertEquals("NO_VAL_45", error(() -> generar(identificador)).getCodigo());

        Expediente clasificacion = expediente();
        clasificacion.getMetadatosEni().setClasificacion("E00010207_PRO_corta");
        assertEquals("NO_VAL_35", error(() -> generar(clasificacion)).getCodigo());

        Expediente sinOrganosNiInteresados = expediente();
        // The fixture sets no interesados, so removing the organs leaves neither, which gives
        // NO_VAL_49.
        sinOrganosNiInteresados.getMetadatosEni().setOrganos(null);
        assertEquals("NO_VAL_49", error(() -> generar(sinOrganosNiInteresados)).getCodigo());

        // The folder has no documents, so its list is null (NO_VAL_37). A folder with a document
        // but an empty identifier fails with NO_VAL_41.
        assertEquals("NO_VAL_37", error(() -> generar(expediente(carpeta("Vacia")))).getCodigo());
        assertEquals("NO_VAL_41", error(() -> generar(expediente(carpeta("", documentoIndizado(DatosPrueba.ID_DOCUMENTO))))).getCodigo());

        // This nested expediente, unlike the fixture's top-level one, has no incorporation date,
        // which gives NO_VAL_40.
        ExpedienteIndizado sinFecha = new ExpedienteIndizado();
        sinFecha.setDocumentos(List.of(documentoIndizado(DatosPrueba.ID_DOCUMENTO)));
        assertEquals("NO_VAL_40", error(() -> generar(expediente(sinFecha))).getCodigo());

        // Without a hash and without a file there is nothing to compute a hash from, so this fails
        // with NO_VAL_39.
        DocumentoIndizado sinHuellaNiFichero = documentoIndizado(DatosPrueba.ID_DOCUMENTO);
        sinHuellaNiFichero.setHuella(null);
        assertEquals("NO_VAL_39", error(() -> generar(expediente(carpeta("Anexos", sinHuellaNiFichero)))).getCodigo());

        // Basta con interesados cuando no hay órganos, y la clasificación puede seguir el patrón _PRO_
        Expediente soloInteresados = expediente();
        Interesado interesado = new Interesado();
        interesado.setCodigo("12345678Z");
        // With organs null but one interesado set, the NO_VAL_49 check passes. The full-length
        // _PRO_ classification avoids NO_VAL_35.
        soloInteresados.getMetadatosEni().setOrganos(null);
        soloInteresados.getMetadatosEni().setInteresados(List.of(interesado));
        soloInteresados.getMetadatosEni().setClasificacion("E00010207_PRO_000000000000000000000000000001");
        assertTrue(generar(soloInteresados).contains("<eniexpmeta:Interesado>12345678Z</eniexpmeta:Interesado>"));
    }

    @Test
    void firmasSinContenidoNoSeGeneran() {
        FirmaCsv csvVacio = new FirmaCsv();
        csvVacio.setCsv("");
        ConversorEniException e = error(() -> generar(documento(contenidoBinario(PDF), csvVacio)));
        // An empty CSV counts as empty signature content (NO_VAL_22). An empty reference has its
        // own code, NO_VAL_23.
        assertEquals("Codigo: NO_VAL_22, Mensaje: El contenido de una firma está vacío", e.getMessage());

        FirmaCertificadoReferencia referenciaVacia = new FirmaCertificadoReferencia();
        referenciaVacia.setReferencia("");
        assertEquals("NO_VAL_23", error(() -> generar(documento(contenidoBinario(PDF), referenciaVacia))).getCodigo());

        // Content left unset gives the same NO_VAL_22 as empty content.
        FirmaCertificadoXml xmlSinContenido = new FirmaCertificadoXml();
        assertEquals("NO_VAL_22", error(() -> generar(documento(contenidoBinario(PDF), xmlSinContenido))).getCodigo());

        // The cast makes varargs build a one-element array holding null. An uncast null would be
        // passed as the array itself.
        assertEquals("NO_VAL_21", error(() -> generar(documento(contenidoBinario(PDF), (Firma) null))).getCodigo());

        // Las firmas que ya trae el índice se validan antes de firmarlo
        Expediente indiceConFirmaVacia = expediente();
        List<Firma> firmas = new ArrayList<>();
        // A binary signature with no content set fails with NO_VAL_22, just as it would on a
        // document.
        firmas.add(new FirmaCertificadoBinario());
        indiceConFirmaVacia.getIndice().setFirmas(firmas);
        assertEquals("NO_VAL_22", error(() -> generar(indiceConFirmaVacia)).getCodigo());
    }
}
