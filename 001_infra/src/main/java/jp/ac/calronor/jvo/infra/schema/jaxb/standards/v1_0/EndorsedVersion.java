package jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for EndorsedVersion complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EndorsedVersion">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.ivoa.net/xml/IdentifierTypes/v1.0>Validation.Version">
 *       &lt;attribute name="status">
 *         &lt;simpleType>
 *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>token">
 *             &lt;enumeration value="proposed"/>
 *             &lt;enumeration value="auditing"/>
 *             &lt;enumeration value="deprecated"/>
 *             &lt;enumeration value="n/a"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="use">
 *         &lt;simpleType>
 *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>token">
 *             &lt;enumeration value="required"/>
 *             &lt;enumeration value="forbidden"/>
 *             &lt;enumeration value="preferred"/>
 *             &lt;enumeration value="optional"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndorsedVersion", propOrder = {
    "value"
})
public class EndorsedVersion {

    // XmlValue maps the element's text content, so this type has no child elements, only this text
    // plus the status and use attributes.
    @XmlValue
    protected String value;
    
    
    // Null when the attribute is absent. With field access, marshalling reads this field and not
    // getStatus, so a null here omits the attribute rather than writing "n/a".
    @XmlAttribute(name = "status")
    protected String status;
    
    // There is no default, so getUse returns null when the attribute is absent. Values are not
    // checked against the four listed tokens here.
    @XmlAttribute(name = "use")
    protected String use;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
    	// An absent status reads as "n/a", the last token of the schema enumeration, so callers
    	// never see null from this getter.
    	if (status == null) {
    		return "n/a";
    	} else {
    		return status;
    	}
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the use property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUse() {
        return use;
    }

    /**
     * Sets the value of the use property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUse(String value) {
        this.use = value;
    }

}
