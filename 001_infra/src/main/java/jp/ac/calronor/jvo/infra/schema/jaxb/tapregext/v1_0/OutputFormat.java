package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>OutputFormat complex type のJavaクラス</p>
 * <p>
 * </p>
 * <p>
 * Java クラスにlinkするスキーマ断片を以下のように設定します。
 * <pre>
 * &lt;complexType name="OutputFormat">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mime">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *               &lt;minLength value="1"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="alias" maxOccurs="unbounded" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *               &lt;minLength value="1"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="ivo-id" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutputFormat", propOrder = {
    "mime",
    "alias"
})
public class OutputFormat {

    // Required, minimum-length-1 token. Whitespace is collapsed on read.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String mime;
    // The adapter applies to each list item, so every alias is collapsed separately. Zero or more
    // aliases are allowed.
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> alias;
    // Optional attribute. When null, no ivo-id attribute is written. The anyURI value is kept as
    // an unchecked String.
    @XmlAttribute(name = "ivo-id")
    @XmlSchemaType(name = "anyURI")
    protected String ivoId;

    /**
     * mimeプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMime() {
        return mime;
    }

    /**
     * mimeプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMime(String value) {
        this.mime = value;
    }

    /**
     * aliasプロパティの値を取得します。
     * メソッドはこのJavaオブジェクト内の実際の（変更可能）プロパティへの参照を返します。このため、このプロパティにはsetメソッドはありません。
     * <pre>
     * getAlias().add(newItem);
     * </pre>
     *
     *
     * <p>
     * このメソッドが返すオブジェクトに対する変更は、JAXBプロパティに対して行われます。このメソッドを呼び出しても、新しい例は作成されません。
     * 
     *
     * <p>
     * このプロパティに対応するオブジェクトは以下のインタフェースタイプで許容されます。
     * {@link String }
     * 
     * 
     */
    public List<String> getAlias() {
        // Never returns null. It creates and stores an empty list on first use, and items added to
        // it are the aliases.
        if (alias == null) {
            alias = new ArrayList<String>();
        }
        return this.alias;
    }

    /**
     * ivoIdプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIvoId() {
        return ivoId;
    }

    /**
     * ivoIdプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIvoId(String value) {
        this.ivoId = value;
    }

}
