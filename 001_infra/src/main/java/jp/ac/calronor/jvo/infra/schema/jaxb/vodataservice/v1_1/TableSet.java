package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for TableSet complex type.
 *
 * <pre>
 * &lt;complexType name="TableSet">
 *   &lt;sequence>
 *     &lt;element name="schema" type="{http://www.ivoa.net/xml/VODataService/v1.1}TableSchema" maxOccurs="unbounded"/>
 *   &lt;/sequence>
 *   &lt;anyAttribute/>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableSet", propOrder = {"schema"})
public class TableSet {

    // The schema requires at least one schema element. The list is created lazily, and an empty
    // list writes nothing.
    @XmlElement(required = true)
    protected List<TableSchema> schema;

    // Collects any attribute not mapped to a field, so unknown attributes survive an
    // unmarshal/marshal round trip. It is created at construction, so the getter never returns
    // null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the schema property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the schema property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSchema().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TableSchema }
     *
     *
     */
    public List<TableSchema> getSchema() {
        // Created on first access. Items added through the returned list are the ones marshalled.
        if (schema == null) {
            schema = new ArrayList<TableSchema>();
        }
        return this.schema;
    }

    /**
     * Gets a hashmap that contains attributes that aren't bound to any typed property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     *
     * <p>
     * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of this design, there's no setter.
     *
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
