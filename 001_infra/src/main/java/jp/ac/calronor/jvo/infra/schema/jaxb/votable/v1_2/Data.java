
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * Added in Version 1.2: INFO for diagnostics
 *
 * <p>Java class for Data complex type</p>.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 *
 * <pre>
 * &lt;complexType name="Data"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;choice&gt;
 *           &lt;element name="TABLEDATA" type="{http://www.ivoa.net/xml/VOTable/v1.2}TableData"/&gt;
 *           &lt;element name="BINARY" type="{http://www.ivoa.net/xml/VOTable/v1.2}Binary"/&gt;
 *           &lt;element name="FITS" type="{http://www.ivoa.net/xml/VOTable/v1.2}FITS"/&gt;
 *         &lt;/choice&gt;
 *         &lt;element name="INFO" type="{http://www.ivoa.net/xml/VOTable/v1.2}Info" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Data", propOrder = {
    "tabledata",
    "binary",
    "fits",
    "info"
})
public class Data {

    @XmlElement(name = "TABLEDATA")
    protected TableData tabledata;
    @XmlElement(name = "BINARY")
    protected Binary binary;
    @XmlElement(name = "FITS")
    protected FITS fits;
    @XmlElement(name = "INFO")
    protected List<Info> info;

    /**
     * Gets the value of the tabledata property.
     *
     * @return
     *     possible object is
     *     {@link TableData }
     *
     */
    public TableData getTABLEDATA() {
        return tabledata;
    }

    /**
     * Sets the value of the tabledata property.
     *
     * @param value
     *     allowed object is
     *     {@link TableData }
     *
     */
    public void setTABLEDATA(TableData value) {
        this.tabledata = value;
    }

    /**
     * Gets the value of the binary property.
     *
     * @return
     *     possible object is
     *     {@link Binary }
     *
     */
    public Binary getBINARY() {
        return binary;
    }

    /**
     * Sets the value of the binary property.
     *
     * @param value
     *     allowed object is
     *     {@link Binary }
     *
     */
    public void setBINARY(Binary value) {
        this.binary = value;
    }

    /**
     * Gets the value of the fits property.
     *
     * @return
     *     possible object is
     *     {@link FITS }
     *
     */
    public FITS getFITS() {
        return fits;
    }

    /**
     * Sets the value of the fits property.
     *
     * @param value
     *     allowed object is
     *     {@link FITS }
     *
     */
    public void setFITS(FITS value) {
        this.fits = value;
    }

    /**
     * Gets the value of the info property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the info property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * </p>
     * <pre>
     * getINFO().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Info }
     * </p>
     *
     *
     * @return
     *     The value of the info property.
     */
    public List<Info> getINFO() {
        if (info == null) {
            info = new ArrayList<Info>();
        }
        return this.info;
    }

}
