
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java class for anonymous complex type</p>.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;choice&gt;
 *         &lt;element ref="{http://www.ivoa.net/xml/VOTable/v1.0}TABLEDATA"/&gt;
 *         &lt;element ref="{http://www.ivoa.net/xml/VOTable/v1.0}BINARY"/&gt;
 *         &lt;element ref="{http://www.ivoa.net/xml/VOTable/v1.0}FITS"/&gt;
 *       &lt;/choice&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tabledata",
    "binary",
    "fits"
})
@XmlRootElement(name = "DATA")
public class DATA {

    @XmlElement(name = "TABLEDATA")
    protected TABLEDATA tabledata;
    @XmlElement(name = "BINARY")
    protected StreamTABLEFORMATType binary;
    @XmlElement(name = "FITS")
    protected FITS fits;

    /**
     * Gets the value of the tabledata property.
     *
     * @return
     *     possible object is
     *     {@link TABLEDATA }
     *
     */
    public TABLEDATA getTABLEDATA() {
        return tabledata;
    }

    /**
     * Sets the value of the tabledata property.
     *
     * @param value
     *     allowed object is
     *     {@link TABLEDATA }
     *
     */
    public void setTABLEDATA(TABLEDATA value) {
        this.tabledata = value;
    }

    /**
     * Gets the value of the binary property.
     *
     * @return
     *     possible object is
     *     {@link StreamTABLEFORMATType }
     *
     */
    public StreamTABLEFORMATType getBINARY() {
        return binary;
    }

    /**
     * Sets the value of the binary property.
     *
     * @param value
     *     allowed object is
     *     {@link StreamTABLEFORMATType }
     *
     */
    public void setBINARY(StreamTABLEFORMATType value) {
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

}
