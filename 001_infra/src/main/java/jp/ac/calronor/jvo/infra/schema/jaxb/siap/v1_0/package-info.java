/**
 * Maps this package to the SIA v1.0 namespace with prefix sia10; local elements such as
 * maxImageSize carry no namespace.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/SIA/v1.0", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/SIA/v1.0", prefix = "sia10"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
