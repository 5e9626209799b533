package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Service;

/**
 * DataService have no restrictions imposed. In particular they do not have to
 * include TAP.
 * 
 * <p>
 * complex typeのDataService に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、DataService クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="DataService">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Service">
 *       &lt;sequence>
 *         &lt;element name="facility" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="instrument" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="coverage" type="{http://www.ivoa.net/xml/VODataService/v1.1}Coverage" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataService", propOrder = {
    "facility",
    "instrument",
    "coverage"
})
@XmlSeeAlso({
    // Listing the subclass makes a context built from DataService also know CatalogService, so a
    // CatalogService can be read and written where a DataService is expected.
    CatalogService.class
})
public class DataService
    extends Service
{

    // These children come after the inherited Service content, in the order facility, instrument,
    // coverage. All are optional.
    protected List<ResourceName> facility;
    protected List<ResourceName> instrument;
    protected Coverage coverage;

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
        // Created on first access so the getter never returns null. There is no setter, so changes
        // go through the returned live list.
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
        // Same lazy creation as facility.
        if (instrument == null) {
            instrument = new ArrayList<ResourceName>();
        }
        return this.instrument;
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
        // Null when no coverage element was present; a null value is left out when marshalling.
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

}
