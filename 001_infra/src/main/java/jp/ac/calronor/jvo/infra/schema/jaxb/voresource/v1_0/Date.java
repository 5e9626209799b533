package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Date on which the resource event occurred. Date elements are associated with a "role" attribute. Recommended roles include "representative" (the representative date for a resource; what the date means depends on the type of resource), "creation" (date the resource came into existence), "update" (the date the resource was last updated), "released" (the date the resource was released), "circa" (approximate), "during" (an interval), but the range of values is deliberately left open.
 * 
 * <p>
 * Java class for date_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="date_t">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="role" type="{http://www.w3.org/2001/XMLSchema}string" default="representative" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Date", propOrder = { "value" })
public class Date {

    // @XmlValue makes this the element's text content. The date is held as a plain string, so any
    // format passes through unchanged in both directions.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "role")
    protected String role;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the role property.
     * 
     * @return possible object is {@link String }
     */
    public String getRole() {
        // The schema default is applied only when reading. A missing attribute reads as
        // "representative", but the field stays null, so marshalling still omits the attribute.
        // Calling setRole(null) brings the default back.
        if (role == null) {
            return "representative";
        } else {
            return role;
        }
    }

    /**
     * Sets the value of the role property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setRole(String value) {
        role = value;
    }

}
