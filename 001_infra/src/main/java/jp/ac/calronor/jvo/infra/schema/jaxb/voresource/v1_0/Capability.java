package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for capability_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="capability_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="validationLevel" type="{http://www.ivoa.net/xml/VOResource/v1.0}validation_t" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="interface" type="{http://www.ivoa.net/xml/VOResource/v1.0}interface_t" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="standardID" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Capability", propOrder = { "validationLevel", "description", "_interface" })
public class Capability {

    // With field access, JAXB fills this list directly while unmarshalling. The field stays null
    // when the document has no validationLevel element, so callers should read it through the
    // getter, never the field.
    @XmlElement(name = "validationLevel")
    protected List<Validation> validationLevel;
    protected String description;
    // The leading underscore keeps the field name off the Java keyword. The element name restores
    // the XML name, while propOrder must use the field name "_interface".
    @XmlElement(name = "interface")
    protected List<Interface> _interface;
    // Written as an attribute, not an element. A null value leaves the attribute out of the
    // output.
    @XmlAttribute(name = "standardID")
    protected String standardID;

    /**
     * Gets the value of the validationLevel property, creating the live list if needed.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Validation }
     */
    public List<Validation> getValidationLevel() {
        // Lazy creation means this getter never returns null, and repeated calls return the same
        // list. An empty list writes no elements, just like a null field.
        if (this.validationLevel == null) {
            this.validationLevel = new ArrayList<>();
        }
        return this.validationLevel;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setDescription(String value) {
        description = value;
    }

    /**
     * Gets the value of the interface property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the interface property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInterface().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Interface }
     * 
     * 
     */
    public List<Interface> getInterface() {
        if (this._interface == null) {
            this._interface = new ArrayList<>();
        }
        return this._interface;
    }

    /**
     * Gets the value of the standardID property.
     * 
     * @return possible object is {@link String }
     */
    public String getStandardID() {
        return standardID;
    }

    /**
     * Sets the value of the standardID property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setStandardID(String value) {
        standardID = value;
    }

}
