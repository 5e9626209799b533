package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Service;

/**
 * extends a general Service.
 * 
 * <p>
 * complex typeのTableService に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、TableService クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="TableService">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Service">
 *       &lt;sequence>
 *         &lt;element name="facility" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="instrument" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="table" type="{http://www.ivoa.net/xml/VODataService/v1.0}Table" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableService", propOrder = {
    "facility",
    "instrument",
    "table"
})
public class TableService
    extends Service
{

    // These three lists follow the inherited Service content, in the order facility, instrument,
    // table. Each may be empty. There are no setters, so every list is changed only through the
    // live list its getter returns.
    protected List<ResourceName> facility;
    protected List<ResourceName> instrument;
    protected List<Table> table;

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
        // Created on first call so the getter never returns null. Later calls return the same
        // list.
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
        // Same lazy creation as facility. Items added to the returned list are marshalled in list
        // order.
        if (instrument == null) {
            instrument = new ArrayList<ResourceName>();
        }
        return this.instrument;
    }

    /**
     * Gets the value of the table property.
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
     * {@link Table }
     * 
     */
    public List<Table> getTable() {
        // Same lazy creation. An empty list writes no table elements.
        if (table == null) {
            table = new ArrayList<Table>();
        }
        return this.table;
    }

}
