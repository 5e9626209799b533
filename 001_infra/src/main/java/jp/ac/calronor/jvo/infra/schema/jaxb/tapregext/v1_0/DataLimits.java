package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DataLimits complex type のJavaクラス</p>
 * <p>
 * </p>
 * <p>
 * Java クラスにlinkするスキーマ断片を以下のように設定します。
 * <pre>
 * &lt;complexType name="DataLimits"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="default" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}DataLimit" minOccurs="0"/&gt;
 *         &lt;element name="hard" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}DataLimit" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataLimits", propOrder = {
    "_default",
    "hard"
})
public class DataLimits {

    // The Java field is named _default because default is a reserved word; the annotation maps it
    // back to the XML element "default". Either field may be null, since the schema lets both
    // elements be absent.
    @XmlElement(name = "default")
    protected DataLimit _default;
    // With field access and no annotation, this binds to an element named "hard", written after
    // "default" as propOrder sets.
    protected DataLimit hard;

    /**
     * defaultプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link DataLimit }
     *     
     */
    public DataLimit getDefault() {
        return _default;
    }

    /**
     * defaultプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link DataLimit }
     *     
     */
    public void setDefault(DataLimit value) {
        this._default = value;
    }

    /**
     * hardプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link DataLimit }
     *     
     */
    public DataLimit getHard() {
        return hard;
    }

    /**
     * hardプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link DataLimit }
     *     
     */
    public void setHard(DataLimit value) {
        this.hard = value;
    }

}
