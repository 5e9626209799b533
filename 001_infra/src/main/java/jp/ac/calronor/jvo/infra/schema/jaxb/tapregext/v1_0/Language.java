package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Language complex type のJavaクラス</p>
 * <p>
 * </p>
 * <p>
 * Java クラスにlinkするスキーマ断片を以下のように設定します。
 * <pre>
 * &lt;complexType name="Language">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}NCName"/>
 *         &lt;element name="version" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}Version" maxOccurs="unbounded"/>
 *         &lt;element name="description" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *               &lt;minLength value="1"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="languageFeatures" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}LanguageFeatureList" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Language", propOrder = {
    "name",
    "version",
    "description",
    "languageFeatures"
})
public class Language {

    // Required, and must be an NCName per the schema. Whitespace is collapsed on read, so
    // surrounding spaces are dropped.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String name;
    // The schema requires at least one version. The list stays null until getVersion is first
    // called.
    @XmlElement(required = true)
    protected List<Version> version;
    // Optional. The schema gives it a minimum length of 1 after collapsing, so a whitespace-only
    // value does not satisfy it.
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String description;
    // Zero or more feature lists. A null or empty list writes no languageFeatures elements.
    protected List<LanguageFeatureList> languageFeatures;

    /**
     * nameプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * nameプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * versionプロパティの値を取得します。
     * メソッドはこのJavaオブジェクト内の実際の（変更可能）プロパティへの参照を返します。このため、このプロパティにはsetメソッドはありません。
     * <pre>
     * getVersion().add(newItem);
     * </pre>
     *
     *
     * <p>
     * このメソッドが返すオブジェクトに対する変更は、JAXBプロパティに対して行われます。このメソッドを呼び出しても、新しい例は作成されません。
     * 
     *
     * <p>
     * このプロパティに対応するオブジェクトは以下のインタフェースタイプで許容されます。
     * {@link Version }
     * 
     * 
     */
    public List<Version> getVersion() {
        // Never returns null: the first call creates an empty list and stores it in the field.
        // Items added to the returned list become the property, which is why there is no setter.
        if (version == null) {
            version = new ArrayList<Version>();
        }
        return this.version;
    }

    /**
     * descriptionプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * descriptionプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * languageFeaturesプロパティの値を取得します。
     * メソッドはこのJavaオブジェクト内の実際の（変更可能）プロパティへの参照を返します。このため、このプロパティにはsetメソッドはありません。
     * <pre>
     * getLanguageFeatures().add(newItem);
     * </pre>
     *
     *
     * <p>
     * このメソッドが返すオブジェクトに対する変更は、JAXBプロパティに対して行われます。このメソッドを呼び出しても、新しい例は作成されません。
     * 
     *
     * <p>
     * このプロパティに対応するオブジェクトは以下のインタフェースタイプで許容されます。
     * {@link LanguageFeatureList }
     * 
     * 
     */
    public List<LanguageFeatureList> getLanguageFeatures() {
        // Same lazy creation as getVersion. Callers add to the returned list rather than replacing
        // it.
        if (languageFeatures == null) {
            languageFeatures = new ArrayList<LanguageFeatureList>();
        }
        return this.languageFeatures;
    }

}
