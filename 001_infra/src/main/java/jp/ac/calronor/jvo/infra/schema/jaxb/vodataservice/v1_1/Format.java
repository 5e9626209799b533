package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 形式：IANA MIME Mediatype Type, Subtype, と パラメータ.
 * 明示的なIANAが登録したuri（一意な識別子）が定義されていないと ない場合は，印刷メディアタイプが
 * ある．isMIMETypeはtrueに設定されるべきだ．
 * 
 * <p>
 * complex typeのFormat に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、Format クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="Format">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>token">
 *       &lt;attribute name="isMIMEType" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Format", propOrder = {
    "value"
})
public class Format {

    // The format text is collapsed on unmarshal, e.g. " text/xml " becomes "text/xml".
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // Stored as a nullable Boolean so an absent isMIMEType can be told apart internally and left
    // unwritten.
    @XmlAttribute(name = "isMIMEType")
    protected Boolean isMIMEType;

    /**
     * value プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * value プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * isMIMEType の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsMIMEType() {
        // The schema gives no default, but this getter reports an absent isMIMEType as false.
        // Callers cannot tell absent from an explicit false, and the field stays null, so nothing
        // is written for it.
        if (isMIMEType == null) {
            return false;
        } else {
            return isMIMEType;
        }
    }

    /**
     * isMIMEType の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsMIMEType(Boolean value) {
        this.isMIMEType = value;
    }

}
