package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * simple type の場合
 * 
 * <p>
 * complex typeのSimpleDataType に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、SimpleDataType クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="SimpleDataType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.ivoa.net/xml/VODataService/v1.0>SimpleScalarDataType">
 *       &lt;attribute name="arraysize" type="{http://www.w3.org/2001/XMLSchema}string" default="1" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleDataType", propOrder = { "value" })
public class SimpleDataType {

    // The scalar type name is the element's text. There is no arraysize default on this field
    // itself; the getter supplies it.
    @XmlValue
    protected SimpleScalarDataType value;
    @XmlAttribute(name = "arraysize")
    protected String arraysize;

    /**
     * SimpleScalarDataType の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link SimpleScalarDataType }
     *     
     */
    public SimpleScalarDataType getValue() {
        return value;
    }

    /**
     * SimpleScalarDataType の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link SimpleScalarDataType }
     *     
     */
    public void setValue(SimpleScalarDataType value) {
        this.value = value;
    }

    /**
     * arraysize の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArraysize() {
        // Null means the arraysize attribute was absent, so the schema default "1" is reported
        // instead. The field stays null, so marshalling still omits the attribute, and
        // setArraysize(null) brings the default back.
        if (arraysize == null) {
            return "1";
        } else {
            return arraysize;
        }
    }

    /**
     * arraysize の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArraysize(String value) {
        this.arraysize = value;
    }

}
