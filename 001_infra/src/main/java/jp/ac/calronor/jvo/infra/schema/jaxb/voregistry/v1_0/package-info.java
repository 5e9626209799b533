/**
 * Binds the package's JAXB classes to the VORegistry v1.0 namespace with prefix vg10, leaving
 * local child elements unqualified.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VORegistry/v1.0", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/VORegistry/v1.0", prefix = "vg10"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
