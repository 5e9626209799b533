/**
 * Puts every class here in the VOTable 1.0 namespace, with qualified elements and unqualified
 * attributes.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VOTable/v1.0", elementFormDefault = XmlNsForm.QUALIFIED, attributeFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
