package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends BaseParam to describe a column in a table.
 * 
 * <p>
 * complex typeのTableParam に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、TableParam クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="TableParam">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.0}BaseParam">
 *       &lt;sequence>
 *         &lt;element name="dataType" type="{http://www.ivoa.net/xml/VODataService/v1.0}TableDataType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="std" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableParam", propOrder = {
    "dataType"
})
public class TableParam
    extends BaseParam
{

    // dataType is written after the inherited BaseParam content, because a subclass sequence
    // follows its base type's.
    protected TableDataType dataType;
    // std has no schema default here, so the field stays a nullable Boolean.
    @XmlAttribute(name = "std")
    protected Boolean std;

    /**
     * dataType プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link TableDataType }
     *     
     */
    public TableDataType getDataType() {
        return dataType;
    }

    /**
     * dataType プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link TableDataType }
     *     
     */
    public void setDataType(TableDataType value) {
        this.dataType = value;
    }

    /**
     * std の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isStd() {
        // Returns null when std was absent; unboxing the result straight into a boolean would
        // throw NullPointerException.
        return std;
    }

    /**
     * std の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setStd(Boolean value) {
        this.std = value;
    }

}
