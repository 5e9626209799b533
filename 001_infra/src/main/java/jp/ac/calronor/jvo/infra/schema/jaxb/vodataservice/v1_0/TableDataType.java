package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * データ型はVOTableからコピーされたもので、 保存又はパースのために使うものである．
 * arraysizeは, XTYPEから変更された. それは, 今,どの型の拡張可能性についての調停のためのオプションの属性である．
 * SimpleScalarDataTypeを参照してください。これら2つの注意の変更がSimpleDataType にも及んでいます。
 * 
 * <p>
 * complex typeのTableDataType に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、TableDataType クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="TableDataType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.ivoa.net/xml/VODataService/v1.0>VOTScalarDataType">
 *       &lt;attribute name="arraysize" type="{http://www.w3.org/2001/XMLSchema}string" default="1" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableDataType", propOrder = {
    "value"
})
public class TableDataType {

    // The VOTable scalar type name is carried as the element's text.
    @XmlValue
    protected VOTScalarDataType value;
    @XmlAttribute(name = "arraysize")
    protected String arraysize;

    /**
     * VOTScalarDataType の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link VOTScalarDataType }
     *     
     */
    public VOTScalarDataType getValue() {
        return value;
    }

    /**
     * VOTScalarDataType の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link VOTScalarDataType }
     *     
     */
    public void setValue(VOTScalarDataType value) {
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
        // Null means arraysize was absent, so the schema default "1" is returned. The field itself
        // stays null, so the attribute is not written. setArraysize(null) therefore restores the
        // default rather than storing an empty value.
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
