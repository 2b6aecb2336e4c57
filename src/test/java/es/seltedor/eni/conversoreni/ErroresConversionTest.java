/*
 * Checks the error codes ConversorEni reports for invalid calls and inputs: null streams or
 * conversion types, non-conforming XML, an unreadable indexed file and PKI signing configuration.
 * The PKI tests temporarily change the route list from AppConfig and restore it afterwards. The
 * last test loads the PKI factory in a separate class loader that cannot see config.xml.
 */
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

import es.seltedor.eni.conversoreni.config.AppConfig;
import es.seltedor.eni.conversoreni.domain.DocumentoIndizado;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class ErroresConversionTest {

    private final ConversorEni conversor = new ConversorEni();

    @Test
    void flujosYTiposDeConversionNulosSeRechazan() {
        // Four non-empty bytes are enough, because only empty content fails validation
        // (NO_VAL_03). The failures checked here come from the null arguments.
        byte[] pdf = {'%', 'P', 'D', 'F'};
        // A null output stream gives CON_02, a null input stream to lecturaXml gives CON_04, and a
        // null conversion type gives CON_01 when both generating and reading.
        assertEquals("CON_02", error(() -> conversor.generarXml(documento(contenidoBinario(pdf)), null)).getCodigo());
        assertEquals("CON_04", error(() -> conversor.lecturaXml(null)).getCodigo());
        assertEquals("CON_01", error(() -> conversor.generar(documento(contenidoBinario(pdf)),
                new ByteArrayOutputStream(), null)).getCodigo());
        assertEquals("CON_01", error(() -> conversor.lecturaExpediente(recurso("expediente.xml"), null)).getCodigo());
    }

    @Test
    void xmlQueNoCumpleElEsquemaONoEsXmlNoSeLee() throws Exception {
        // Removing the format name leaves well-formed XML that breaks the schema. It gets the same
        // CON_05 code as text that is not XML at all.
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
        // The relative path is resolved against the working directory and must not exist there.
        // Having a file skips the NO_VAL_39 check, so the failure comes later.
        documento.setFichero(new File("no-existe/anexo.pdf"));

        // Sin huella calculada el XML no cumple el esquema
        assertEquals("CON_03", error(() -> generar(expediente(carpeta("Anexos", documento)))).getCodigo());
    }

    @Test
    void rutasPkiSinFicheroOSinClaseDePlataforma() throws Exception {
        List<String> rutas = AppConfig.getInstance().getRutasPkiProperties();
        // A copy of the entries is kept because the test edits the returned list in place. The
        // finally block puts those entries back so later tests read the same routes.
        List<String> originales = new ArrayList<>(rutas);
        try {
            // Una ruta que no está en el classpath se salta y firma la plataforma de la siguiente
            rutas.add(0, "no-existe.properties");
            // Success here shows that the missing first route is skipped rather than being fatal.
            generar(expediente());
            // Ningún fichero nombra la clase de la plataforma
            rutas.clear();
            // This properties file exists on the classpath but names no platform class, so signing
            // the index fails with FIR_02.
            rutas.add("internacionalizacion/mensajes.properties");
            assertEquals("FIR_02", error(() -> generar(expediente())).getCodigo());
        } finally {
            rutas.clear();
            rutas.addAll(originales);
        }
    }

    @Test
    void sinConfigXmlSeUsanLasRutasPkiPorDefecto() throws Exception {
        List<URL> urls = new ArrayList<>();
        // The loader gets every entry of the test classpath, so it can define the converter
        // classes itself.
        for (String ruta : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(Path.of(ruta).toUri().toURL());
        }
        // The platform loader as parent means the application classes are not inherited. They are
        // loaded and initialised again in this loader, separate from the copies already used by
        // other tests.
        try (URLClassLoader sinConfigXml = new URLClassLoader(urls.toArray(new URL[0]),
                ClassLoader.getPlatformClassLoader()) {
            @Override
            public URL getResource(String nombre) {
                // Only the exact name config.xml is hidden; every other resource is found as
                // usual.
                return "config.xml".equals(nombre) ? null : super.getResource(nombre);
            }
        }) {
            // Passing true runs the class's static initialisers in the new loader. The receiver is
            // null because getPlataformaPKI is static.
            Object plataforma = Class.forName("es.seltedor.eni.conversoreni.pki.FactoriaPlataformaPKI", true,
                    sinConfigXml).getMethod("getPlataformaPKI").invoke(null);
            // The class is compared by simple name because it was defined by another loader, so an
            // instanceof check against the test's own class would fail.
            assertEquals("PlataformaPKILocal", plataforma.getClass().getSimpleName());
        }
    }
}
