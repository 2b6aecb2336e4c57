/*
 * Stand-in (stubs/) de la plataforma de firma externa, que no está disponible. Firma en local con
 * una firma XML enveloped del JDK (javax.xml.crypto.dsig) y un par de claves RSA creado al usar la
 * clase por primera vez; la clave pública va en el KeyInfo de la firma. No añade las propiedades
 * cualificadas de XAdES.
 */
package es.seltedor.merlin.licitacion.commons.utils.integraciones.local;

import es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces.FormatoFirmaEnum;
import es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces.OpcionesFirma;
import es.seltedor.merlin.licitacion.commons.utils.integraciones.interfaces.PlataformaPKI;
import es.seltedor.merlin.licitacion.commons.utils.integraciones.vo.ArrayListFirmasVO;
import es.seltedor.merlin.licitacion.exceptions.SleException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

import javax.xml.crypto.KeySelector;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Plataforma de firma local: firma el XML completo con una firma enveloped y comprueba la firma
 * que ha hecho.
 */
public class PlataformaPKILocal implements PlataformaPKI {

    private static final KeyPair PAR_CLAVES = crearParClaves();

    private final XMLSignatureFactory fabrica = XMLSignatureFactory.getInstance("DOM");

    @Override
    public ArrayListFirmasVO firmaServidor(String xml, OpcionesFirma opciones) throws SleException {
        if (opciones == null || opciones.getFormato() != FormatoFirmaEnum.XADES_ENVELOPED) {
            throw new SleException(String.format("Formato de firma no soportado: %s",
                    opciones == null ? null : opciones.getFormato()));
        }
        try {
            Document documento = leer(new InputSource(new StringReader(xml)));

            Reference referencia = fabrica.newReference("", fabrica.newDigestMethod(DigestMethod.SHA256, null),
                    Collections.singletonList(fabrica.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)),
                    null, null);
            SignedInfo signedInfo = fabrica.newSignedInfo(
                    fabrica.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
                    fabrica.newSignatureMethod(SignatureMethod.RSA_SHA256, null),
                    Collections.singletonList(referencia));
            KeyInfoFactory keyInfoFactory = fabrica.getKeyInfoFactory();
            KeyInfo keyInfo = keyInfoFactory.newKeyInfo(
                    Collections.singletonList(keyInfoFactory.newKeyValue(PAR_CLAVES.getPublic())));

            DOMSignContext contextoFirma = new DOMSignContext(PAR_CLAVES.getPrivate(), documento.getDocumentElement());
            contextoFirma.setDefaultNamespacePrefix("ds");
            fabrica.newXMLSignature(signedInfo, keyInfo)
                    .sign(contextoFirma);

            ByteArrayOutputStream firmado = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(documento), new StreamResult(firmado));

            return new ArrayListFirmasVO(firmado.toByteArray(), validar(firmado.toByteArray()));
        } catch (Exception e) {
            throw new SleException("No se ha podido firmar el XML: " + e.getMessage(), e);
        }
    }

    /**
     * Lee de nuevo el documento firmado y valida su firma con la clave pública de la plataforma.
     */
    private boolean validar(byte[] firmado) throws Exception {
        Document documento = leer(new InputSource(new ByteArrayInputStream(firmado)));
        NodeList firmas = documento.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
        if (firmas.getLength() != 1) {
            return false;
        }
        DOMValidateContext contexto = new DOMValidateContext(
                KeySelector.singletonKeySelector(PAR_CLAVES.getPublic()), firmas.item(0));
        return fabrica.unmarshalXMLSignature(contexto).validate(contexto);
    }

    private static Document leer(InputSource entrada) throws Exception {
        DocumentBuilderFactory factoria = DocumentBuilderFactory.newInstance();
        factoria.setNamespaceAware(true);
        return factoria.newDocumentBuilder().parse(entrada);
    }

    private static KeyPair crearParClaves() {
        try {
            KeyPairGenerator generador = KeyPairGenerator.getInstance("RSA");
            generador.initialize(2048);
            return generador.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
