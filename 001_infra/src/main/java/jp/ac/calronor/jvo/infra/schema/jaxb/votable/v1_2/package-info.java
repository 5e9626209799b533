/**
 * Maps this package's JAXB classes to the VOTable 1.2 namespace; elements are namespace-qualified
 * and attributes are not.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VOTable/v1.2", elementFormDefault = XmlNsForm.QUALIFIED, attributeFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
