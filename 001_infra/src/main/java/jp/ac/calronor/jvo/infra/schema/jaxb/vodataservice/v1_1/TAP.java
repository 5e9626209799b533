package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TAP complex type.
 *
 * <pre>
 * &lt;complexType name="TAP">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.1}TAPType"/>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAP")
public class TAP
    extends TAPType
{


}
