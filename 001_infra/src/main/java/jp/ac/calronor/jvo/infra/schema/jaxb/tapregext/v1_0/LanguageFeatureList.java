package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>LanguageFeatureList complex type のJavaクラス</p>
 * <p>
 * </p>
 * <p>
 * Java クラスにlinkするスキーマ断片を以下のように設定します。
 * <pre>
 * &lt;complexType name="LanguageFeatureList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="feature" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}LanguageFeature" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LanguageFeatureList", propOrder = {
    "feature"
})
public class LanguageFeatureList {

    // Zero or more features. With no annotation, each item is written as a "feature" element.
    protected List<LanguageFeature> feature;
    // Required attribute typed anyURI but held as a String. The value is not parsed or checked as
    // a URI here.
    @XmlAttribute(name = "type", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String type;

    /**
     * featureプロパティの値を取得します。
     * メソッドはこのJavaオブジェクト内の実際の（変更可能）プロパティへの参照を返します。このため、このプロパティにはsetメソッドはありません。
     * <pre>
     * getFeature().add(newItem);
     * </pre>
     *
     *
     * <p>
     * このメソッドが返すオブジェクトに対する変更は、JAXBプロパティに対して行われます。このメソッドを呼び出しても、新しい例は作成されません。
     * 
     *
     * <p>
     * このプロパティに対応するオブジェクトは以下のインタフェースタイプで許容されます。
     * {@link LanguageFeature }
     * 
     * 
     */
    public List<LanguageFeature> getFeature() {
        // Never returns null. The first call stores a new empty list, and later adds go into this
        // property.
        if (feature == null) {
            feature = new ArrayList<LanguageFeature>();
        }
        return this.feature;
    }

    /**
     * typeプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * typeプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

}
