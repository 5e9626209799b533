package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Data complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Data", propOrder = {"tabledata", "binary", "binary2", "fits", "info"})
public class Data {

    // Each serialization has its own field, and a setter never clears the others. propOrder lists
    // field names in output order, so renaming a field means updating propOrder too.
    @XmlElement(name = "TABLEDATA")
    protected TableData tabledata;
    @XmlElement(name = "BINARY")
    protected Binary binary;
    @XmlElement(name = "BINARY2")
    protected Binary2 binary2;
    @XmlElement(name = "FITS")
    protected FITS fits;
    // INFO comes last in propOrder, so marshalling always writes these entries after whatever data
    // body is set.
    @XmlElement(name = "INFO")
    protected List<Info> info;

    /**
     * Gets the value of the tabledata property.
     * 
     * possible object is
     * {@link TableData }     
     * @return TABLEDATA
     */
    public TableData getTABLEDATA() {
        return tabledata;
    }

    /**
     * Sets the value of the tabledata property.
     * 
     * allowed object is
     * {@link TableData }     
     */
    public void setTABLEDATA(TableData value) {
        this.tabledata = value;
    }

    /**
     * Gets the value of the binary property.
     * 
     * possible object is
     * {@link Binary }     
     * @return BINARY
     */
    public Binary getBINARY() {
        return binary;
    }

    /**
     * Sets the value of the binary property.
     * 
     * allowed object is
     * {@link Binary }     
     */
    public void setBINARY(Binary value) {
        this.binary = value;
    }

    /**
     * Gets the value of the binary2 property.
     * 
     * possible object is
     * {@link Binary2 }     
     * @return BINARY2
     */
    public Binary2 getBINARY2() {
        return binary2;
    }

    /**
     * Sets the value of the binary2 property.
     * 
     * allowed object is
     * {@link Binary2 }     
     */
    public void setBINARY2(Binary2 value) {
        this.binary2 = value;
    }

    /**
     * Gets the value of the fits property.
     * 
     * possible object is
     * {@link FITS }     
     * @return FITS
     */
    public FITS getFITS() {
        return fits;
    }

    /**
     * Sets the value of the fits property.
     * 
     * allowed object is
     * {@link FITS }     
     */
    public void setFITS(FITS value) {
        this.fits = value;
    }

    /**
     * Gets the value of the info property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getINFO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Info }
     * 
     * @return INFO List of INFO object
     */
    public List<Info> getINFO() {
        // Created on first call, so the result is never null. Additions go straight into this
        // Data, and no setter exists for the list.
        if (info == null) {
            info = new ArrayList<Info>();
        }
        return this.info;
    }

}
