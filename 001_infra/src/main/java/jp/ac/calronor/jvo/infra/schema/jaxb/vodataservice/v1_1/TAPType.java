package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TAPType complex type.
 *
 * <pre>
 * &lt;complexType name="TAPType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.1}TAPDataType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAPType")
@XmlSeeAlso({
    // Registers TAP so that a context built from TAPType can handle the TAP element and type.
    TAP.class
})
public class TAPType
    extends TAPDataType
{


}
