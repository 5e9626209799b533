/**
 * Places the classes of this package in the VOSITables 1.0 namespace with the vosi10 prefix;
 * locally declared elements are unqualified.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VOSITables/v1.0", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/VOSITables/v1.0", prefix = "vosi10"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
