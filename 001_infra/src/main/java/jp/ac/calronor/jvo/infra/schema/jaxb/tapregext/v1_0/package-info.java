/**
 * Binds this package's JAXB types to the TAPRegExt v1.0 namespace with prefix tap10; unqualified
 * form leaves local child elements namespace-free.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/TAPRegExt/v1.0", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/TAPRegExt/v1.0", prefix = "tap10"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
