package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 *
 * <p>
 * the following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ivoa.net/xml/VOTable/v1.1}TR" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tr" })
@XmlRootElement(name = "TABLEDATA")
public class TABLEDATA {

    // Stays null until first access or until unmarshalling finds a TR child. An empty list writes
    // no TR elements, so null and empty give the same output.
    @XmlElement(name = "TR")
    protected List<TR> tr;

    /**
     * Gets the value of the tr property.
     *
     * <p>
     * this accessor method returns a reference to the live list, not a snapshot.
     * therefore any modification you make to the returned list will be present
     * inside the jaxb object.
     * this is why there is not a <CODE>set</CODE> method for the tr property.
     *
     * <p>
     * for example, to add a new item, do as follows:
     * <pre>
     *    getTR().add(newItem);
     * </pre>
     *
     *
     * <p>
     * objects of the following type(s) are allowed in the list
     * {@link TR }
     *
     *
     */
    public List<TR> getTR() {
        // Lazy creation means this getter never returns null. There is no setter, so rows are
        // changed by editing this same live list, and edits show up in the object.
        if (tr == null) {
            tr = new ArrayList<TR>();
        }
        return this.tr;
    }

}
