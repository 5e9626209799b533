/**
 * Binds this package's JAXB classes to a namespace distinct from the v1_1 package's, with
 * qualified elements and unqualified attributes.
 */
@XmlSchema(namespace = "http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd", elementFormDefault = XmlNsForm.QUALIFIED, attributeFormDefault = XmlNsForm.UNQUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1_cds;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
