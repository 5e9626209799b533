/**
 * Maps every JAXB class in this package to the StandardsRegExt namespace with the vs10 prefix; the
 * unqualified form writes local child elements without a namespace.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/StandardsRegExt/v1.0", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/StandardsRegExt/v1.0", prefix = "vs10"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
