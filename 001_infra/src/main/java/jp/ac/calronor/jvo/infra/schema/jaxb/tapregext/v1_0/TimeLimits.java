package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TimeLimits complex type のJavaクラス</p>
 * <p>
 * </p>
 * <p>
 * Java クラスにlinkするスキーマ断片を以下のように設定します。
 * <pre>
 * &lt;complexType name="TimeLimits">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="default" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="hard" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeLimits", propOrder = {
    "_default",
    "hard"
})
public class TimeLimits {

    // Named _default because default is a reserved word. BigInteger holds xs:integer, which has no
    // fixed range. Null means the element is absent.
    @XmlElement(name = "default")
    protected BigInteger _default;
    // Also unbounded xs:integer. It binds to the element "hard", written after "default".
    protected BigInteger hard;

    /**
     * defaultプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDefault() {
        return _default;
    }

    /**
     * defaultプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDefault(BigInteger value) {
        this._default = value;
    }

    /**
     * hardプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getHard() {
        return hard;
    }

    /**
     * hardプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setHard(BigInteger value) {
        this.hard = value;
    }

}
