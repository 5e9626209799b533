/**
 * Binds the JAXB classes in this package to the VODataService v1.1 namespace with prefix vd11;
 * local elements are written unqualified.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VODataService/v1.1", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/VODataService/v1.1", prefix = "vd11"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
