/**
 * Binds every JAXB type in this package to the VODataService v1.0 namespace with prefix vd10,
 * leaving locally declared elements unqualified.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VODataService/v1.0", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/VODataService/v1.0", prefix = "vd10"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
