package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.AccessURL;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Rights;

/**
 * complex typeのDataCollection に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、DataCollection クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="DataCollection">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Resource">
 *       &lt;sequence>
 *         &lt;element name="facility" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="instrument" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="rights" type="{http://www.ivoa.net/xml/VOResource/v1.0}Rights" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="format" type="{http://www.ivoa.net/xml/VODataService/v1.1}Format" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="coverage" type="{http://www.ivoa.net/xml/VODataService/v1.1}Coverage" minOccurs="0"/>
 *         &lt;element name="tableset" type="{http://www.ivoa.net/xml/VODataService/v1.1}TableSet" minOccurs="0"/>
 *         &lt;element name="accessURL" type="{http://www.ivoa.net/xml/VOResource/v1.0}AccessURL" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataCollection", propOrder = {
    "facility",
    "instrument",
    "rights",
    "format",
    "coverage",
    "tableset",
    "accessURL"
})
public class DataCollection
    extends Resource
{

    // All seven children are optional. They are written after the inherited Resource content, in
    // exactly the listed order.
    protected List<ResourceName> facility;
    protected List<ResourceName> instrument;
    // rights reuses the Rights type from the voresource package, while format, coverage and
    // tableset use types from this package.
    protected List<Rights> rights;
    protected List<Format> format;
    // Single-valued children: null means the element was absent and leaves it out when
    // marshalling.
    protected Coverage coverage;
    protected TableSet tableset;
    // Only one accessURL is allowed, unlike the repeatable lists above.
    protected AccessURL accessURL;

    /**
     * Gets the value of the facility property.
     * 
     * <p>
     * このアクセッサメソッドで返される実際のオブジェクトへの参照を取得することに注意してください。
     * この結果、返されたオブジェクトに対して行われたすべての変更が、この JAXB オブジェクトに反映されます。
     * 
     * <p>
     * 取得のための特定のプロパティの場合、設定用のメソッドがないため、この getter メソッドを使用して 'Content Model' に追加してください。
     * 
     * <p>
     * 例えば、プロパティ match に対して、get メソッドを実行した後に、次のように、返される から新しいアイテムを追加します。
     * <pre>
     *    getMatch().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 次の Java オブジェクトのタイプがあります:
     * {@link ResourceName }
     * 
     */
    public List<ResourceName> getFacility() {
        // Created on first access, so this getter never returns null. There is no setter: replace
        // the contents through the returned live list.
        if (facility == null) {
            facility = new ArrayList<ResourceName>();
        }
        return this.facility;
    }

    /**
     * Gets the value of the instrument property.
     * 
     * <p>
     * このアクセッサメソッドで返される実際のオブジェクトへの参照を取得することに注意してください。
     * この結果、返されたオブジェクトに対して行われたすべての変更が、この JAXB オブジェクトに反映されます。
     * 
     * <p>
     * 取得のための特定のプロパティの場合、設定用のメソッドがないため、この getter メソッドを使用して 'Content Model' に追加してください。
     * 
     * <p>
     * 例えば、プロパティ match に対して、get メソッドを実行した後に、次のように、返される から新しいアイテムを追加します。
     * <pre>
     *    getMatch().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 次の Java オブジェクトのタイプがあります:
     * {@link ResourceName }
     * 
     */
    public List<ResourceName> getInstrument() {
        // Same lazy creation as facility. The list may stay empty, matching minOccurs 0.
        if (instrument == null) {
            instrument = new ArrayList<ResourceName>();
        }
        return this.instrument;
    }

    /**
     * Gets the value of the rights property.
     * 
     * <p>
     * このアクセッサメソッドで返される実際のオブジェクトへの参照を取得することに注意してください。
     * この結果、返されたオブジェクトに対して行われたすべての変更が、この JAXB オブジェクトに反映されます。
     * 
     * <p>
     * 取得のための特定のプロパティの場合、設定用のメソッドがないため、この getter メソッドを使用して 'Content Model' に追加してください。
     * 
     * <p>
     * 例えば、プロパティ match に対して、get メソッドを実行した後に、次のように、返される から新しいアイテムを追加します。
     * <pre>
     *    getMatch().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 次の Java オブジェクトのタイプがあります:
     * {@link Rights }
     * 
     */
    public List<Rights> getRights() {
        // Same lazy creation. Each entry marshals as its own rights element, in list order.
        if (rights == null) {
            rights = new ArrayList<Rights>();
        }
        return this.rights;
    }

    /**
     * Gets the value of the format property.
     * 
     * <p>
     * このアクセッサメソッドで返される実際のオブジェクトへの参照を取得することに注意してください。
     * この結果、返されたオブジェクトに対して行われたすべての変更が、この JAXB オブジェクトに反映されます。
     * 
     * <p>
     * 取得のための特定のプロパティの場合、設定用のメソッドがないため、この getter メソッドを使用して 'Content Model' に追加してください。
     * 
     * <p>
     * 例えば、プロパティ match に対して、get メソッドを実行した後に、次のように、返される から新しいアイテムを追加します。
     * <pre>
     *    getMatch().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 次の Java オブジェクトのタイプがあります:
     * {@link Format }
     * 
     */
    public List<Format> getFormat() {
        // Same lazy creation. Each Format carries its own isMIMEType flag.
        if (format == null) {
            format = new ArrayList<Format>();
        }
        return this.format;
    }

    /**
     * coverage プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link Coverage }
     *     
     */
    public Coverage getCoverage() {
        return coverage;
    }

    /**
     * coverage プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link Coverage }
     *     
     */
    public void setCoverage(Coverage value) {
        this.coverage = value;
    }

    /**
     * tableset プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link TableSet }
     *     
     */
    public TableSet getTableset() {
        // Null when absent. Here tableset is optional, unlike in CatalogService, where the schema
        // requires it.
        return tableset;
    }

    /**
     * tableset プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link TableSet }
     *     
     */
    public void setTableset(TableSet value) {
        this.tableset = value;
    }

    /**
     * accessURL プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link AccessURL }
     *     
     */
    public AccessURL getAccessURL() {
        return accessURL;
    }

    /**
     * accessURL プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link AccessURL }
     *     
     */
    public void setAccessURL(AccessURL value) {
        this.accessURL = value;
    }

}
