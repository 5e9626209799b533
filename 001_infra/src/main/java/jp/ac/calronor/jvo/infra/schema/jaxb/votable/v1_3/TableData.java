package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TableData complex type.

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableData", propOrder = {"tr"})
public class TableData {

    // Each TR element becomes one entry, in the order the rows appear in the document.
    @XmlElement(name = "TR")
    protected List<Tr> tr;

    /**
     * Gets the value of the tr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTR().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Tr }
     * 
     * @return tr List of TR object
     */
    public List<Tr> getTR() {
        // The list is built on first call, so a TABLEDATA with no rows yields an empty list, not
        // null.
        if (tr == null) {
            tr = new ArrayList<Tr>();
        }
        return this.tr;
    }

}
