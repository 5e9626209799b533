/**
 * Maps this package's JAXB classes to the VOTable 1.3 namespace, with element names
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ivoa.net/xml/VOTable/v1.3", elementFormDefault = XmlNsForm.QUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
