/**
 * Puts every class in this package into the SIA v1.1 namespace under prefix sia11, with local
 * child elements left unqualified.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/SIA/v1.1", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/SIA/v1.1", prefix = "sia11"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
