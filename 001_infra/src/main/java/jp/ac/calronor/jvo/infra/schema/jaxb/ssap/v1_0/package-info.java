/**
 * Sets the SSA namespace and ssa10 prefix for this package's bound types, leaving local elements
 * unqualified in XML.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/SSA/v1.0", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/SSA/v1.0", prefix = "ssa10"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
