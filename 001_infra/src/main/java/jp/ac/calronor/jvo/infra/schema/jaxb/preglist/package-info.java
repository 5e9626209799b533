/**
 * Places this package's types and all their local elements in the PubRegList namespace.
 */
@XmlSchema(namespace = "http://jvo.calronor.ac.jp/xml/PubRegList", elementFormDefault = XmlNsForm.QUALIFIED)
package jp.ac.calronor.jvo.infra.schema.jaxb.preglist;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
