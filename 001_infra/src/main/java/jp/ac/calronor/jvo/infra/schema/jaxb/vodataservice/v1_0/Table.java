package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * It has to have a name and may have many columns, which are also given names.
 * 
 * <p>
 * complex typeのTableに関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、Table クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="Table">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="column" type="{http://www.ivoa.net/xml/VODataService/v1.0}TableParam" maxOccurs="unbounded"/>
 *       &lt;/choice>
 *       &lt;attribute name="role" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Table", propOrder = {
    "name",
    "description",
    "column"
})
public class Table {

    // Field access with no element annotations: each field maps to an unqualified child element
    // with the field's name, written in the propOrder sequence.
    protected String name;
    protected String description;
    // The schema allows name, description and column in any order and any number of times. This
    // binding holds only one name and one description and always writes them in propOrder.
    protected List<TableParam> column;
    // role is optional with no default; null leaves the attribute out.
    @XmlAttribute(name = "role")
    protected String role;

    /**
     * name プロパティの値を取得します。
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
     * name プロパティの値を設定します。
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
     * description プロパティの値を取得します。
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
     * description プロパティの値を設定します。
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
     * Gets the value of the column property.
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
     * {@link TableParam }
     * 
     */
    public List<TableParam> getColumn() {
        // The list is created on first access. Callers add or remove columns through this live
        // list because there is no setter. An empty list writes no column elements, the same as
        // null.
        if (column == null) {
            column = new ArrayList<TableParam>();
        }
        return this.column;
    }

    /**
     * role の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRole() {
        return role;
    }

    /**
     * role の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRole(String value) {
        this.role = value;
    }

}
