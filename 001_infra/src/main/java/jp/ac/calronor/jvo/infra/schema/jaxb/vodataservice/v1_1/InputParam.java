package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends BaseParam to add a use code.
 * 
 * <p>
 * complex typeのInputParam に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、InputParam クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="InputParam">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.1}BaseParam">
 *       &lt;sequence>
 *         &lt;element name="dataType" type="{http://www.ivoa.net/xml/VODataService/v1.1}SimpleDataType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="use" type="{http://www.ivoa.net/xml/VODataService/v1.1}ParamUse" />
 *       &lt;attribute name="std" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputParam", propOrder = {
    "dataType"
})
public class InputParam
    extends BaseParam
{

    // The schema requires one dataType, written after the inherited BaseParam content. A null
    // field is just left out.
    protected SimpleDataType dataType;
    @XmlAttribute(name = "use")
    protected ParamUse use;
    @XmlAttribute(name = "std")
    protected Boolean std;

    /**
     * dataType プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link SimpleDataType }
     *     
     */
    public SimpleDataType getDataType() {
        return dataType;
    }

    /**
     * dataType プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link SimpleDataType }
     *     
     */
    public void setDataType(SimpleDataType value) {
        this.dataType = value;
    }

    /**
     * use の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link ParamUse }
     *     
     */
    public ParamUse getUse() {
        // Null means the use attribute was absent, so OPTIONAL is returned. setUse(null) goes back
        // to that default without writing the attribute.
        if (use == null) {
            return ParamUse.OPTIONAL;
        } else {
            return use;
        }
    }

    /**
     * use の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link ParamUse }
     *     
     */
    public void setUse(ParamUse value) {
        this.use = value;
    }

    /**
     * std の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isStd() {
        // The schema default is true, so an absent std reads as true. The primitive return type
        // means this never returns null, unlike a Boolean getter.
        if (std == null) {
            return true;
        } else {
            return std;
        }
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
