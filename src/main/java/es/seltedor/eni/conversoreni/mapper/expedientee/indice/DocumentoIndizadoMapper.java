/*
 * Converts one indexed document between the domain DocumentoIndizado and the XML
 * TipoDocumentoIndizado. Reading copies the identifiers, the digest function and value, and the
 * date, and parses the order string as an int. Writing does the reverse. When the digest data is
 * not already filled in, writing computes a hex digest of the document's file, using the algorithm
 * named in AppConfig.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.indice;

import es.seltedor.eni.conversoreni.StringUtils;
import es.seltedor.eni.conversoreni.XmlHelper;
import es.seltedor.eni.conversoreni.config.AppConfig;
import es.seltedor.eni.conversoreni.domain.DocumentoIndizado;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoDocumentoIndizado;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.datatype.DatatypeConfigurationException;

import org.apache.commons.codec.digest.DigestUtils;
import org.mapstruct.Mapper;

@Mapper
public class DocumentoIndizadoMapper {

    /**
     * Shared instance. ColeccionIndizadaMapper reaches this mapper both through a field and
     * through this reference directly.
     */
    public static DocumentoIndizadoMapper INSTANCE = new DocumentoIndizadoMapper();

    /**
     * The order is parsed with Integer.parseInt, so "3" becomes 3 and a non-numeric string throws
     * NumberFormatException. A null order leaves orden unset.
     */
    public DocumentoIndizado tipoDocumentoIndizadoToDocumentoIndizado(TipoDocumentoIndizado tipoDocumentoIndizado) {
        if (tipoDocumentoIndizado == null) {
            return null;
        }
        DocumentoIndizado documento = new DocumentoIndizado();
        documento.setId(tipoDocumentoIndizado.getId());
        documento.setIdDocumento(tipoDocumentoIndizado.getIdentificadorDocumento());
        documento.setFuncionResumen(tipoDocumentoIndizado.getFuncionResumen());
        documento.setHuella(tipoDocumentoIndizado.getValorHuella());
        if (tipoDocumentoIndizado.getOrdenDocumentoExpediente() != null) {
            documento.setOrden(Integer.parseInt(tipoDocumentoIndizado.getOrdenDocumentoExpediente()));
        }
        documento.setFecha(XmlHelper.getInstance().xmlGregorianCalendarToCalendar(tipoDocumentoIndizado.getFechaIncorporacionExpediente()));
        return documento;
    }

    /**
     * A DatatypeConfigurationException from the date conversion propagates to the caller before
     * any other field is copied.
     */
    public TipoDocumentoIndizado documentoIndizadoToTipoDocumentoIndizado(DocumentoIndizado documentoIndizado) throws DatatypeConfigurationException {
        if (documentoIndizado == null) {
            return null;
        }
        TipoDocumentoIndizado tipoDocumentoIndizado = new TipoDocumentoIndizado();
        tipoDocumentoIndizado.setFechaIncorporacionExpediente(XmlHelper.getInstance().calendarToXMLGregorianCalendar(documentoIndizado.getFecha()));
        tipoDocumentoIndizado.setId(documentoIndizado.getId());
        tipoDocumentoIndizado.setIdentificadorDocumento(documentoIndizado.getIdDocumento());
        if (documentoIndizado.getOrden() != null) {
            tipoDocumentoIndizado.setOrdenDocumentoExpediente(documentoIndizado.getOrden().toString());
        }

        /*
            Comprobamos si la huella y el tipo de algoritmo ya vienen rellenos. Si lo vienen pasamos ambos datos al TipoDocumentoIndizado.
            Si no, se calcula la huella del fichero con el algoritmo que figure en la configuracion.
        */
        if (StringUtils.isNotNullOrEmpty(documentoIndizado.getFuncionResumen(), documentoIndizado.getHuella() )){
            tipoDocumentoIndizado.setFuncionResumen(documentoIndizado.getFuncionResumen());
            tipoDocumentoIndizado.setValorHuella(documentoIndizado.getHuella());

        } else {
            // Without a file, and without prefilled digest data, both digest fields stay unset on
            // the XML side.
            if (documentoIndizado.getFichero() != null) {

                try {

                    // The configured name is passed to MessageDigest.getInstance, so it must be a
                    // standard Java algorithm name such as SHA-256.
                    String funcionResumen = AppConfig.getInstance().getFuncionResumen();

                    DigestUtils digestUtils = new DigestUtils(MessageDigest.getInstance(funcionResumen));
                    // DigestUtils hashes the whole content of the file and returns it as lowercase
                    // hexadecimal.
                    String huella = digestUtils.digestAsHex(documentoIndizado.getFichero());

                    tipoDocumentoIndizado.setValorHuella(huella);
                    // The function is set only after the digest has succeeded, so the stored
                    // function always names the algorithm that produced the value.
                    tipoDocumentoIndizado.setFuncionResumen(funcionResumen);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }


            }
        }
        return tipoDocumentoIndizado;
    }
}
