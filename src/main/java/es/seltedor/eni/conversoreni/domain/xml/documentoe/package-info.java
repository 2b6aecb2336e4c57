/**
 * Sets JAXB schema defaults for the electronic document binding classes: elements are
 * namespace-qualified, and the five namespaces for document, metadata, content, ENI signature and
 * XML-DSig get fixed prefixes such as enidoc and ds when marshalled.
 */
@XmlSchema(elementFormDefault = XmlNsForm.QUALIFIED, xmlns = {@XmlNs(prefix = "enidoc", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e"),
        @XmlNs(prefix = "enidocmeta", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos"),
        @XmlNs(prefix = "enifile", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido"),
        @XmlNs(prefix = "enids", namespaceURI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma"),
        @XmlNs(prefix = "ds", namespaceURI = "http://www.w3.org/2000/09/xmldsig#")})
package es.seltedor.eni.conversoreni.domain.xml.documentoe;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
