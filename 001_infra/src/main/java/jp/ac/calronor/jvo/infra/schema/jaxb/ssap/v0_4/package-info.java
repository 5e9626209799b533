/**
 * Binds this package to the SSA v0.4 namespace under prefix ssa04, with local child elements left
 * unqualified.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/SSA/v0.4", xmlns = @XmlNs(namespaceURI = "http://www.ivoa.net/xml/SSA/v0.4", prefix = "ssa04"), elementFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
