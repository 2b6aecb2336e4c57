package es.seltedor.eni.conversoreni.domain;

/**
 * Firma con certificado en XML. Su contenido se trata como el de una firma binaria.
 */
public class FirmaCertificadoXml extends FirmaCertificadoBinario {

    @Override
    public FirmaTipo getTipo() {
        return FirmaTipo.CERTIFICADO_XML;
    }
}
