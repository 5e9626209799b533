/**
 * Maps this package to the ConeSearch v1.0 namespace with prefix cone10; locally declared elements
 * such as maxSR carry no namespace.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/ConeSearch/v1.0", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/ConeSearch/v1.0", prefix = "cone10"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.cone.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
