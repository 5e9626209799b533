package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Capability;

/**
 * <p>TAPCapRestriction complex type のJavaクラス</p>
 * <p>
 * </p>
 * <p>
 * Java クラスにlinkするスキーマ断片を以下のように設定します。
 * <pre>
 * &lt;complexType name="TAPCapRestriction">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.ivoa.net/xml/VOResource/v1.0}Capability">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAPCapRestriction")
@XmlSeeAlso({
    // Binding this abstract type also registers TableAccess, so input with xsi:type TableAccess
    // can be unmarshalled into the subclass.
    TableAccess.class
})
public abstract class TAPCapRestriction
    extends Capability
{


}
