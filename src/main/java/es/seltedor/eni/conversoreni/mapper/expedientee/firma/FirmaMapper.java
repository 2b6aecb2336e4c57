/*
 * Converts electronic signatures in both directions between the domain Firma hierarchy and the XML
 * type TipoFirmasElectronicas, for single signatures and for whole lists. Going out,
 * firma.getTipo() picks a specialised mapper (CSV, reference or binary certificate), and the
 * FormatoFirma is then turned into its TF code. Coming back, the contents of ContenidoFirma decide
 * the mapper: a CSV value comes first, then a non-empty reference, then non-empty base64 bytes.
 * The TF code is then turned back into a FormatoFirma. The specialised mappers come from their
 * INSTANCE singletons and are cached in fields on first use. Null input returns null, and so does
 * input that no branch matches.
 */
package es.seltedor.eni.conversoreni.mapper.expedientee.firma;

import es.seltedor.eni.conversoreni.domain.Firma;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoBinario;
import es.seltedor.eni.conversoreni.domain.FirmaCertificadoReferencia;
import es.seltedor.eni.conversoreni.domain.FirmaCsv;
import es.seltedor.eni.conversoreni.domain.FormatoFirma;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.Firmas;
import es.seltedor.eni.conversoreni.domain.xml.expedientee.TipoFirmasElectronicas;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Written by hand. It keeps the MapStruct annotation so that IndiceElectronicoMapper can list it
 * in its uses clause.
 */
@Mapper
public class FirmaMapper {

    /**
     * Shared instance. Because the sub-mapper fields are per object, the cached sub-mappers live
     * on whichever instance is used.
     */
    public static FirmaMapper INSTANCE = new FirmaMapper();

    /**
     * These three fields are null until their lazy getter first runs. Always read them through the
     * getters, never directly.
     */
    private FirmaCertificadoBinarioMapper binarioMapper;
    private FirmaCertificadoReferenciaMapper referenciaMapper;
    private FirmaCsvMapper csvMapper;

    //FormatoFirmaElectronica
    /*
        TF01   CSV
        TF02   XAdES internally detached signature
        TF03   XAdES enveloped signature
        TF04   CAdES detached/explicit signature
        TF05   CAdES attached/implicit signature
        TF06   PAdES
    * */
    private final String CSV = "TF01";
    /**
     * The two private helpers at the end of the class translate between these codes and
     * FormatoFirma in both directions. Adding a format means extending both helpers so that the
     * round trip stays symmetric.
     */
    private final String XADES_INTERNALLY_DETACHED = "TF02";
    private final String XADES_ENVELOPED = "TF03";
    private final String CADES_DETACHED_EXPLICIT = "TF04";
    private final String CADES_ATTACHED_IMPLICIT = "TF05";
    private final String PADES = "TF06";

    private static final Logger LOGGER = LoggerFactory.getLogger(FirmaMapper.class);

    /**
     * The firma is cast to the subclass that matches its tipo, so its runtime class must agree
     * with getTipo(). The TF code is applied after the sub-mapper has run. If no case assigns
     * convertida, the method returns null.
     */
    public TipoFirmasElectronicas firmaToTipoFirmasElectronicas(Firma firma){
        if(firma != null) {
            LOGGER.debug(String.format("firmaToTipoFirmasElectronicas, firma: %s", firma.toString()));

            TipoFirmasElectronicas convertida = null;

            // A tipo with no case below leaves convertida null, so the method falls through to
            // return null.
            switch (firma.getTipo()){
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
                    // Se reutiliza el mapper de certificado binario
                    LOGGER.debug("Usando FirmaCertificadoXmlMapper");

                    convertida = getCertificadoBinarioMapper().firmaCertificadoBinarioToTipoFirmasElectronicas((FirmaCertificadoBinario) firma);
                    break;
            }

            if(convertida != null){
                // Setting the format here means every branch takes tipoFirma from
                // firma.getFormato(). A null or unlisted format leaves tipoFirma null.
                convertida.setTipoFirma(tipoFirmaToTipoFirmaTipoFirmasElectronicas(firma.getFormato()));

                return convertida;
            }
        }

        return null;
    }

    /**
     * ContenidoFirma must be present, otherwise the result is null. A CSV value wins over any
     * certificate data. For example, a certificate signature holding both a non-empty reference
     * and base64 bytes maps as a reference, and the bytes are handled by no branch here.
     */
    public Firma tipoFirmasElectronicasToFirma(TipoFirmasElectronicas firma){
        if(firma != null && firma.getContenidoFirma() != null){
            LOGGER.debug(String.format("tipoFirmasElectronicasToFirma, id: %s, ref: %s", firma.getId(), firma.getRef()));

            Firma convertida = null;

            if(firma.getContenidoFirma().getCSV() != null){
                LOGGER.debug("Usando FirmaCsvMapper");

                convertida = getCsvMapper().tipoFirmasElectronicasToFirmaCsv(firma);
            }

            else {
                TipoFirmasElectronicas.ContenidoFirma.FirmaConCertificado firmaConCertificado = firma.getContenidoFirma().getFirmaConCertificado();

                if(firmaConCertificado != null){

                    // The reference is cast to String before the emptiness check. An empty string
                    // therefore counts as absent, and the check falls through to the base64
                    // branch.
                    if(firmaConCertificado.getReferenciaFirma() != null && !((String) firmaConCertificado.getReferenciaFirma()).isEmpty()){
                        LOGGER.debug("Usando FirmaCertificadoReferenciaMapper");

                        convertida = getCertificadoReferenciaMapper().tipoFirmasElectronicasToFirmaCertificadoReferencia(firma);
                    }

                    else if(firmaConCertificado.getFirmaBase64() != null && firmaConCertificado.getFirmaBase64().length > 0){
                        LOGGER.debug("Usando FirmaCertificadoBinarioMapper");

                        // Reached only when there is no usable reference and firmaBase64 has at
                        // least one byte. Content with neither leaves convertida null.
                        convertida = getCertificadoBinarioMapper().tipoFirmasElectronicasToFirmaCertificadoBinario(firma);
                    }
                }
            }

            if(convertida != null){
                // An unknown TF code, or a null one, gives a null formato. The converted signature
                // is still returned.
                convertida.setFormato(tipoFirmaTipoFirmasElectronicasToTipoFirma(firma.getTipoFirma()));

                return convertida;
            }
        }

        return null;
    }

    /**
     * A null or empty list returns null, not an empty Firmas. Elements are converted in order. An
     * element whose conversion returns null is still added as a null entry, so positions match the
     * input.
     */
    public Firmas listaFirmasToFirmas(List<Firma> listaFirmas){
        if(listaFirmas != null && !listaFirmas.isEmpty()){
            LOGGER.debug(String.format("listaFirmasToFirmas, listaFirmas contiene %d elementos", listaFirmas.size()));

            Firmas firmas = new Firmas();

            for(Firma firma : listaFirmas){
                firmas.getFirma().add(firmaToTipoFirmasElectronicas(firma));
            }

            return firmas;
        }

        return null;
    }

    /**
     * Inverse of listaFirmasToFirmas, with the same rules: null or empty input returns null, order
     * is kept, and any null result stays in the list at its position.
     */
    public List<Firma> firmasToListaFirmas(Firmas firmas){
        if(firmas != null && firmas.getFirma() != null && !firmas.getFirma().isEmpty()){
            LOGGER.debug(String.format("firmasToListaFirmas, firmas contiene %d elementos", firmas.getFirma().size()));

            List<Firma> listaFirmas = new ArrayList<>();

            for(TipoFirmasElectronicas firma : firmas.getFirma()){
                listaFirmas.add(tipoFirmasElectronicasToFirma(firma));
            }

            return listaFirmas;
        }

        return null;
    }

    /**
     * Caches FirmaCsvMapper.INSTANCE in the field on the first call. Later calls return the cached
     * reference.
     */
    private FirmaCsvMapper getCsvMapper(){
        if(csvMapper == null){
            csvMapper = FirmaCsvMapper.INSTANCE;
        }

        return csvMapper;
    }

    /**
     * Same lazy caching as getCsvMapper. Both the binary and the XML certificate cases share the
     * mapper it returns.
     */
    private FirmaCertificadoBinarioMapper getCertificadoBinarioMapper(){
        if(binarioMapper == null){
            binarioMapper = FirmaCertificadoBinarioMapper.INSTANCE;
        }

        return binarioMapper;
    }

    private FirmaCertificadoXmlMapper getCertificadoXmlMapper(){
        throw new UnsupportedOperationException();
    }

    /**
     * Same lazy caching for the reference mapper.
     */
    private FirmaCertificadoReferenciaMapper getCertificadoReferenciaMapper(){
        if(referenciaMapper == null){
            referenciaMapper = FirmaCertificadoReferenciaMapper.INSTANCE;
        }

        return referenciaMapper;
    }

    /**
     * Compares with exact, case-sensitive equals against each constant in turn. For example,
     * "TF03" matches XADES_ENVELOPED and returns FormatoFirma.XADES_ENVELOPED. A null, empty or
     * unlisted code returns null.
     */
    private FormatoFirma tipoFirmaTipoFirmasElectronicasToTipoFirma(String tipo){
        if(tipo != null && !tipo.isEmpty()){
            LOGGER.debug(String.format("tipoFirmaTipoFirmasElectronicasToTipoFirma, formato %s", tipo));

            if(tipo.equals(CSV)){
                return FormatoFirma.CSV;
            }

            if(tipo.equals(XADES_INTERNALLY_DETACHED)){
                return FormatoFirma.XADES_INTERNALLY_DETACHED;
            }

            if(tipo.equals(XADES_ENVELOPED)){
                return FormatoFirma.XADES_ENVELOPED;
            }

            if(tipo.equals(CADES_DETACHED_EXPLICIT)){
                return FormatoFirma.CADES_DETACHED_EXPLICIT;
            }

            if(tipo.equals(CADES_ATTACHED_IMPLICIT)){
                return FormatoFirma.CADES_ATTACHED_IMPLICIT;
            }

            if(tipo.equals(PADES)){
                return FormatoFirma.PADES;
            }
        }

        return null;
    }

    /**
     * Compares enum constants by identity and returns the matching TF code. A null FormatoFirma,
     * or a value not listed here, returns null, which leaves tipoFirma unset on the XML side.
     */
    private String tipoFirmaToTipoFirmaTipoFirmasElectronicas(FormatoFirma tipo){
        if(tipo != null){
            LOGGER.debug(String.format("tipoFirmaToTipoFirmaTipoFirmasElectronicas, formato %s", tipo.toString()));

            if(tipo == FormatoFirma.CSV){
                return CSV;
            }

            if(tipo == FormatoFirma.XADES_INTERNALLY_DETACHED){
                return XADES_INTERNALLY_DETACHED;
            }

            if(tipo == FormatoFirma.XADES_ENVELOPED){
                return XADES_ENVELOPED;
            }

            if(tipo == FormatoFirma.CADES_DETACHED_EXPLICIT){
                return CADES_DETACHED_EXPLICIT;
            }

            if(tipo == FormatoFirma.CADES_ATTACHED_IMPLICIT){
                return CADES_ATTACHED_IMPLICIT;
            }

            if(tipo == FormatoFirma.PADES){
                return PADES;
            }
        }

        return null;
    }
}
