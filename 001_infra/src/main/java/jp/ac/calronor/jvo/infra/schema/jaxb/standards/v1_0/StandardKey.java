package jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The name and definition of a key--a named concept, feature, or property. Its content is not
 * read by the project.
 * 
 * <pre>
 * &lt;complexType name="StandardKey">
 *   &lt;sequence>
 *     &lt;element name="name" type="{http://www.ivoa.net/xml/StandardsRegExt/v1.0}fragment"/>
 *     &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StandardKey")
public class StandardKey {


}
