/*
 * Converts signatures between the domain Firma hierarchy and the XML TipoFirmasElectronicas type,
 * either one at a time or as whole lists. In each direction it first picks a subtype mapper to
 * convert the content. It then translates the signature format itself, between the FormatoFirma
 * enum and its TFxx string code. The list methods loop over the single-item methods. The subtype
 * mappers come lazily from their shared INSTANCE singletons through private getters, so no setup
 * call is needed before any conversion.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

import es.seltedor.eni.conversoreni.domain.Firma;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.FormatoFirma;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.Firmas;
import es.seltedor.eni.conversoreni.domain.xml.documentoe.TipoFirmasElectronicas;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FirmaMapper Mapper que implementa la conversión entre el objeto de dominio Firma y el objeto de serialización Firma
 * dependiendo del subtipo al que corresponda.
 *
 */
@Mapper
public class FirmaMapper {

    /**
     * Shared instance built with the no-argument constructor; its three mapper fields start null
     * and are filled on first use.
     */
    public static FirmaMapper INSTANCE = new FirmaMapper();

    /**
     * Caches for the subtype mappers; each stays null until its getter first runs, so the
     * conversion methods read them only through those getters.
     */
    private FirmaCsvMapper csvMapper;

    private FirmaCertificadoBinarioMapper binarioMapper;

    private FirmaCertificadoReferenciaMapper referenciaMapper;

    /**
     * Wire codes for tipoFirma; the two private translation methods at the end pair each one with
     * the FormatoFirma constant of the same name.
     */
    private final String CSV = "TF01";
    private final String XADES_INTERNALLY_DETACHED = "TF02";
    private final String XADES_ENVELOPED = "TF03";
    private final String CADES_DETACHED_EXPLICIT = "TF04";
    private final String CADES_ATTACHED_IMPLICIT = "TF05";
    private final String PADES = "TF06";

    private static final Logger LOGGER = LoggerFactory.getLogger(FirmaMapper.class);

    public FirmaMapper() {
    }

    /**
     * Se convierte un <code>Firma</code> del objeto de dominio a su representación para serialización. En caso de que el
     * subtipo de firma no coincida, se devuelve <code>null</code>. Si el objeto de dominio es <code>null</code> se
     * devuelve <code>null</code>.
     *
     * @param firma <code>Firma</code> de dominio
     * @return La <code>Firma</code> para serialización
     */
    public TipoFirmasElectronicas firmaToTipoFirmasElectronicas(Firma firma) {
        if (firma != null) {
            LOGGER.debug(String.format("firmaToTipoFirmasElectronicas, firma: %s", firma.toString()));
            TipoFirmasElectronicas convertida = null;
            // Dispatch uses the domain tipo, not the runtime class. getTipo() must be non-null,
            // because a switch on a null enum throws NullPointerException. The object must also be
            // the subclass cast to in its branch, or a ClassCastException follows.
            switch (firma.getTipo()) {
                case CSV:
                    LOGGER.debug("Usando FirmaCsvMapper");
                    convertida = getCsvMapper().firmaCsvToTipoFirmasElectronicas((FirmaCsv) firma);
                    break;
                case REFERENCIA:
                    LOGGER.debug("Usando FirmaCertificadoReferenciaMapper");
                    convertida = getCertificadoReferenciaMapper().firmaCertificadoReferenciaToTipoFirmasElectronicas((FirmaCertificadoReferencia) firma);
                    break;
                case CERTIFICADO_BINARIO:
                    LOGGER.debug("Usando FirmaCertificadoBinarioMapper");
                    convertida = getCertificadoBinarioMapper().firmaCertificadoBinarioToTipoFirmasElectronicas((FirmaCertificadoBinario) firma);
                    break;
                case CERTIFICADO_XML:
                    LOGGER.debug("Usando FirmaCertificadoXmlMapper");
                    convertida = getCertificadoBinarioMapper().firmaCertificadoBinarioToTipoFirmasElectronicas((FirmaCertificadoBinario) firma);
                    break;
                // A tipo with no case leaves convertida null, so the method falls through and
                // returns null.
                default:
            }
            if (convertida != null) {
                // The format code is set after the subtype mapper runs, so it replaces whatever
                // tipoFirma that mapper produced. For example, formato PADES becomes "TF06", and a
                // null formato gives a null tipoFirma.
                convertida.setTipoFirma(tipoFirmaToTipoFirmaTipoFirmasElectronicas(firma.getFormato()));
                return convertida;
            }
        }
        return null;
    }

    /**
     * Se convierte un <code>TipoFirmasElectronicas</code> en un <code>Firma</code> de dominio. En caso de que el
     * subtipo no coincida con ninguno existente o <code>firma</code> sea <code>null</code>, se
     * devuelve <code>null</code>.
     *
     * @param firma El <code>TipoFirmasElectronicas</code> a convertir
     * @return La <code>Firma</code> de dominio
     */
    public Firma tipoFirmasElectronicasToFirma(TipoFirmasElectronicas firma) {
        // A missing contenidoFirma is treated like a null input and yields null.
        if (firma != null && firma.getContenidoFirma() != null) {
            LOGGER.debug(String.format("tipoFirmasElectronicasToFirma, id: %s, ref: %s", firma.getId(), firma.getRef()));
            Firma convertida = null;
            // The subtype is inferred from content in a fixed priority. A non-null CSV wins.
            // Otherwise a certificate signature with a non-empty referenciaFirma is read as a
            // reference, and only after that is a non-empty firmaBase64 read as binary.
            if (firma.getContenidoFirma().getCSV() != null) {
                LOGGER.debug("Usando FirmaCsvMapper");
                convertida = getCsvMapper().tipoFirmasElectronicasToFirmaCsv(firma);
            } else {
                TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado firmaConCertificado = firma.getContenidoFirma().getFirmaConCertificado();
                // If firmaConCertificado is absent, or has neither a reference nor binary bytes,
                // convertida stays null and null is returned.
                if (firmaConCertificado != null) {
                    if (firmaConCertificado.getReferenciaFirma() != null && !((String) firmaConCertificado.getReferenciaFirma()).isEmpty()) {
                        LOGGER.debug("Usando FirmaCertificadoReferenciaMapper");
                        convertida = getCertificadoReferenciaMapper().tipoFirmasElectronicasToFirmaCertificadoReferencia(firma);
                    } else if (firmaConCertificado.getFirmaBase64() != null && firmaConCertificado.getFirmaBase64().length > 0) {
                        LOGGER.debug("Usando FirmaCertificadoBinarioMapper");
                        convertida = getCertificadoBinarioMapper().tipoFirmasElectronicasToFirmaCertificadoBinario(firma);
                    }
                }
            }
            if (convertida != null) {
                // A tipoFirma outside TF01 to TF06, or a null or empty one, leaves formato null
                // but still returns the signature. For example, "TF03" gives XADES_ENVELOPED.
                convertida.setFormato(tipoFirmaTipoFirmasElectronicasToTipoFirma(firma.getTipoFirma()));
                return convertida;
            }
        }
        return null;
    }

    /**
     * Se convierte una lista de objetos de dominio <code>List<Firma></code> a un objeto para serialización
     * <code>Firmas</code>. Si <code>listaFirmas</code> es <code>null</code>, se devuelve <code>null</code>.
     *
     * @param listaFirmas La lista de <code>Firma</code>
     * @return El contenedor <code>Firmas</code> para serialización
     */
    public Firmas listaFirmasToFirmas(List<Firma> listaFirmas) {
        // An empty list returns null just as a null one does, never an empty Firmas.
        if (listaFirmas != null && !listaFirmas.isEmpty()) {
            LOGGER.debug(String.format("listaFirmasToFirmas, listaFirmas contiene %d elementos", listaFirmas.size()));
            Firmas firmas = new Firmas();
            for (Firma firma : listaFirmas) {
                // Each element goes through firmaToTipoFirmasElectronicas, so an element it cannot
                // convert is added as a null entry and output positions match the input.
                firmas.getFirma().add(firmaToTipoFirmasElectronicas(firma));
            }
            return firmas;
        }
        return null;
    }

    /**
     * Se convierte un <code>Firmas</code> para serialización en una <code>List<Firma></code> de dominio. Si
     * <code>firmas</code> es <code>null</code>, se devuelve <code>null</code>.
     *
     * @param firmas El contenedor <code>Firmas</code> a convertir
     * @return La lista <code>List<Firma></code> de dominio
     */
    public List<Firma> firmasToListaFirmas(Firmas firmas) {
        // A null container, a null inner list and an empty inner list all return null.
        if (firmas != null && firmas.getFirma() != null && !firmas.getFirma().isEmpty()) {
            LOGGER.debug(String.format("firmasToListaFirmas, firmas contiene %d elementos", firmas.getFirma().size()));
            List<Firma> listaFirmas = new ArrayList<>();
            for (TipoFirmasElectronicas firma : firmas.getFirma()) {
                // An unconvertible entry becomes null in the result rather than being dropped.
                listaFirmas.add(tipoFirmasElectronicasToFirma(firma));
            }
            return listaFirmas;
        }
        return null;
    }

    /**
     * On the first call, each lazy getter copies the subtype mapper's INSTANCE into its field and
     * reuses it afterwards.
     */
    private FirmaCsvMapper getCsvMapper() {
        if (csvMapper == null) {
            csvMapper = FirmaCsvMapper.INSTANCE;
        }
        return csvMapper;
    }

    private FirmaCertificadoBinarioMapper getCertificadoBinarioMapper() {
        if (binarioMapper == null) {
            binarioMapper = FirmaCertificadoBinarioMapper.INSTANCE;
        }
        return binarioMapper;
    }

    private FirmaCertificadoXmlMapper getCertificadoXmlMapper() {
        throw new UnsupportedOperationException();
    }

    private FirmaCertificadoReferenciaMapper getCertificadoReferenciaMapper() {
        if (referenciaMapper == null) {
            referenciaMapper = FirmaCertificadoReferenciaMapper.INSTANCE;
        }
        return referenciaMapper;
    }

    /**
     * Matching uses equals, so it is exact and case-sensitive: "tf06" or " TF06" returns null.
     */
    private FormatoFirma tipoFirmaTipoFirmasElectronicasToTipoFirma(String tipo) {
        if (tipo != null && !tipo.isEmpty()) {
            LOGGER.debug(String.format("tipoFirmaTipoFirmasElectronicasToTipoFirma, formato %s", tipo));
            if (tipo.equals(CSV)) {
                return FormatoFirma.CSV;
            }
            if (tipo.equals(XADES_INTERNALLY_DETACHED)) {
                return FormatoFirma.XADES_INTERNALLY_DETACHED;
            }
            if (tipo.equals(XADES_ENVELOPED)) {
                return FormatoFirma.XADES_ENVELOPED;
            }
            if (tipo.equals(CADES_DETACHED_EXPLICIT)) {
                return FormatoFirma.CADES_DETACHED_EXPLICIT;
            }
            if (tipo.equals(CADES_ATTACHED_IMPLICIT)) {
                return FormatoFirma.CADES_ATTACHED_IMPLICIT;
            }
            if (tipo.equals(PADES)) {
                return FormatoFirma.PADES;
            }
        }
        return null;
    }

    /**
     * Inverse of the method above. Constants are compared by identity, and any FormatoFirma not
     * tested here maps to null.
     */
    private String tipoFirmaToTipoFirmaTipoFirmasElectronicas(FormatoFirma tipo) {
        if (tipo != null) {
            LOGGER.debug(String.format("tipoFirmaToTipoFirmaTipoFirmasElectronicas, formato %s", tipo.toString()));
            if (tipo == FormatoFirma.CSV) {
                return CSV;
            }
            if (tipo == FormatoFirma.XADES_INTERNALLY_DETACHED) {
                return XADES_INTERNALLY_DETACHED;
            }
            if (tipo == FormatoFirma.XADES_ENVELOPED) {
                return XADES_ENVELOPED;
            }
            if (tipo == FormatoFirma.CADES_DETACHED_EXPLICIT) {
                return CADES_DETACHED_EXPLICIT;
            }
            if (tipo == FormatoFirma.CADES_ATTACHED_IMPLICIT) {
                return CADES_ATTACHED_IMPLICIT;
            }
            if (tipo == FormatoFirma.PADES) {
                return PADES;
            }
        }
        return null;
    }
}
