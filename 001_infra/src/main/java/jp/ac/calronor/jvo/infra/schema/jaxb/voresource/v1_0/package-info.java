/**
 * Puts the classes of this package in the VOResource 1.0 namespace and declares the vr10, ri and
 * xlink prefixes for marshalling; locally declared child elements are written without a namespace.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VOResource/v1.0", xmlns = {@XmlNs(namespaceURI = "http://www.ivoa.net/xml/VOResource/v1.0", prefix = "vr10"),
        @XmlNs(namespaceURI = "http://www.ivoa.net/xml/RegistryInterface/v1.0", prefix = "ri"),
        @XmlNs(namespaceURI = "http://www.w3.org/1999/xlink", prefix = "xlink")}, elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
