/**
 * Binds this package's classes to the STC v1.30 schema namespace under prefix stc, leaving local
 * elements unqualified.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", prefix = "stc"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
