/*
 * Command-line driver that reads one ENI document or expediente from an XML file with
 * ConversorEni, prints a few of its fields and writes it back out with generarXml. The first
 * argument picks the branch, and both branches follow the same order: read, check for null, print,
 * write. Exit code 2 means bad arguments. Exit code 1 means either the root element was missing or
 * the converter threw ConversorEniException, whose code is printed.
 */
import es.seltedor.eni.conversoreni.ConversorEni;
import es.seltedor.eni.conversoreni.ConversorEniException;
import es.seltedor.eni.conversoreni.conversor.TipoConversion;
import es.seltedor.eni.conversoreni.domain.ColeccionIndizada;
import es.seltedor.eni.conversoreni.domain.Documento;
import es.seltedor.eni.conversoreni.domain.Expediente;
import es.seltedor.eni.conversoreni.domain.Firma;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Ejemplo de uso del conversor: lee un documento o un expediente ENI de un fichero XML, muestra lo
 * leído y lo vuelve a escribir con generarXml.
 *
 * Uso: java -cp ... ejemplo/Ejemplo.java documento|expediente entrada.xml salida.xml
 */
public class Ejemplo {

    public static void main(String[] args) throws Exception {
        // Exactly three arguments are required, and the first must match one of the two lowercase
        // words exactly; anything else, such as a capitalised word, gets the usage message.
        if (args.length != 3 || !(args[0].equals("documento") || args[0].equals("expediente"))) {
            System.err.println("Uso: Ejemplo documento|expediente entrada.xml salida.xml");
            System.exit(2);
        }
        ConversorEni conversor = new ConversorEni();
        // Both streams open before anything is read, so the output file is created or emptied even
        // when reading then fails.
        try (InputStream entrada = new FileInputStream(args[1]);
                OutputStream salida = new FileOutputStream(args[2])) {
            if (args[0].equals("documento")) {
                Documento documento = conversor.lecturaDocumento(entrada, TipoConversion.XML);
                // A null result is how the reader reports that the expected root element is
                // absent; exiting here keeps the prints below from dereferencing null.
                if (documento == null) {
                    System.out.println("No se ha encontrado el elemento enidoc:documento en " + args[1]);
                    System.exit(1);
                }
                System.out.println("Identificador: " + documento.getMetadatosEni().getIdentificador());
                System.out.println("Contenido: " + documento.getContenido().getTipo()
                        + ", formato " + documento.getContenido().getFormato());
                // Signature lists go through contar, which counts a null list as zero.
                System.out.println("Firmas: " + contar(documento.getFirmas()));
                conversor.generarXml(documento, salida);
            } else {
                Expediente expediente = conversor.lecturaExpediente(entrada, TipoConversion.XML);
                if (expediente == null) {
                    System.out.println("No se ha encontrado el elemento eniexp:expediente en " + args[1]);
                    System.exit(1);
                }
                System.out.println("Identificador: " + expediente.getMetadatosEni().getIdentificador());
                // Counts every document and nested collection under the index content, but not the
                // root collection itself.
                System.out.println("Entradas del índice: " + entradas(expediente.getIndice().getContenido()));
                System.out.println("Firmas del índice: " + contar(expediente.getIndice().getFirmas()));
                conversor.generarXml(expediente, salida);
                // The index signatures are counted again after writing, on the same object, so any
                // change generarXml makes to that list shows up next to the count printed before
                // writing.
                System.out.println("Firmas del índice escrito: " + contar(expediente.getIndice().getFirmas()));
            }
            System.out.println("Escrito: " + args[2]);
        } catch (ConversorEniException e) {
            // The converter's own error code is printed alongside the message before exiting with
            // status 1.
            System.out.println("Error " + e.getCodigo() + ": " + e.getMessage());
            System.exit(1);
        }
    }

    private static int contar(List<Firma> firmas) {
        return firmas == null ? 0 : firmas.size();
    }

    /** Documentos y colecciones que cuelgan de la colección, a cualquier profundidad. */
    private static int entradas(ColeccionIndizada coleccion) {
        // Direct documents count first, with a null list counting as zero; each child collection
        // then adds one for itself plus its own entries. Example: a root with 2 documents and one
        // folder holding 3 documents gives 2 + (1 + 3) = 6.
        int total = coleccion.getDocumentos() == null ? 0 : coleccion.getDocumentos().size();
        if (coleccion.getColecciones() != null) {
            for (ColeccionIndizada hija : coleccion.getColecciones()) {
                total += 1 + entradas(hija);
            }
        }
        return total;
    }
}
