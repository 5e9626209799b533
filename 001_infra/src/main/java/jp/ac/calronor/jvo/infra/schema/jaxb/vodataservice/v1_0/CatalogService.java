package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CatalogService complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p>
 *
 * <pre>
 * &lt;complexType name="CatalogService">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.0}DataService">
 *       &lt;sequence>
 *         &lt;element name="table" type="{http://www.ivoa.net/xml/VODataService/v1.0}Table" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CatalogService", propOrder = {
        "table"
})
public class CatalogService
        extends DataService {

    // Only the field named in this class's propOrder. JAXB writes the inherited DataService
    // elements first, then the table elements.
    protected List<Table> table;

    /**
     * Gets the value of the table property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the table property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTable().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Table }
     */
    public List<Table> getTable() {
        // The list is created on first access, so a service with no tables returns an empty list
        // rather than null. Items added through the returned list are marshalled.
        if (table == null) {
            table = new ArrayList<Table>();
        }
        return this.table;
    }

}
