/**
 * Sets JAXB schema defaults for the electronic file binding classes: elements are
 * namespace-qualified, and seven namespaces receive fixed prefixes. They cover the file, its
 * index, its metadata and the index content, plus the document content, ENI signature and XML-DSig
 * namespaces that the document package also declares, so shared parts marshal with the same
 * prefixes in both.
 */
@XmlSchema(elementFormDefault = XmlNsForm.QUALIFIED, xmlns = {@XmlNs(prefix = "eniexp", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e"),
        @XmlNs(prefix = "eniexpind", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e"),
        @XmlNs(prefix = "eniexpmeta", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/metadatos"),
        @XmlNs(prefix = "enifile", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido"),
        @XmlNs(prefix = "eniconexpind", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/indice-e/contenido"),
        @XmlNs(prefix = "enids", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma"),
        @XmlNs(prefix = "ds", namespaceURI = "http://www.w3.org/2000/09/xmldsig#")})
package es.seltedor.eni.conversoreni.domain.xml.expedientee;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
