package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * PosParam クラスは Java クラスです。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="PosParam">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="long" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="lat" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="refframe" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PosParam", propOrder = {
    "_long",
    "lat",
    "refframe"
})
public class PosParam {

    // The field has an underscore because long is a Java keyword. The annotation keeps the XML
    // element name "long", while propOrder must list the field name "_long".
    @XmlElement(name = "long")
    protected Double _long;
    // All three members are optional wrappers, so null means the element is absent and is left out
    // when marshalling.
    protected Double lat;
    // On unmarshalling the adapter trims both ends and collapses inner whitespace runs to one
    // space, e.g. "  ICRS   J2000 " becomes "ICRS J2000". Values set through the setter are
    // written as given.
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String refframe;

    /**
     * <p>
     * long プロパティの値を取得します。
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getLong() {
        return _long;
    }

    /**
     * <p>
     * long プロパティの値を設定します。
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setLong(Double value) {
        this._long = value;
    }

    /**
     * <p>
     * lat プロパティの値を取得します。
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getLat() {
        return lat;
    }

    /**
     * <p>
     * lat プロパティの値を設定します。
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setLat(Double value) {
        this.lat = value;
    }

    /**
     * <p>
     * refframe プロパティの値を取得します。
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRefframe() {
        return refframe;
    }

    /**
     * <p>
     * refframe プロパティの値を設定します。
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRefframe(String value) {
        this.refframe = value;
    }

}
