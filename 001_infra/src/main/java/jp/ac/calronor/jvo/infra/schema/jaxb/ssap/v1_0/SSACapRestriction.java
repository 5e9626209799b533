package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Capability;

/**
 * <p>
 * SSACapRestriction クラスは Java クラスです。
 *
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 *
 * <pre>
 * &lt;complexType name="SSACapRestriction">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Capability">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSACapRestriction")
@XmlSeeAlso({
    // Listing the subclasses lets a context built from this abstract type also know both concrete
    // types, so xsi:type can select one on unmarshalling.
    SimpleSpectralAccess.class,
    ProtoSpectralAccess.class
})
public abstract class SSACapRestriction
    extends Capability
{

}
