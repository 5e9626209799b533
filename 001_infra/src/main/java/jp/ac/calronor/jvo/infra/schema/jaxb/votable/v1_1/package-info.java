/**
 * Maps this package's JAXB classes to the VOTable 1.1 namespace, with qualified element names and
 * unqualified attribute names.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VOTable/v1.1", elementFormDefault = XmlNsForm.QUALIFIED, attributeFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
