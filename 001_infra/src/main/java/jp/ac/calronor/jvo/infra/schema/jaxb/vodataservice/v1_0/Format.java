package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for Format complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p>
 *
 * <pre>
 * &lt;complexType name="Format">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="isMIMEType" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Format", propOrder = {
        "value"
})
public class Format {

    // The string becomes the element's text content. With @XmlValue, the only other mapped members
    // allowed in this class are attributes.
    @XmlValue
    protected String value;
    // Boxed Boolean, so an absent attribute stays null and is not written back on output.
    @XmlAttribute(name = "isMIMEType")
    protected Boolean isMIMEType;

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
     * @param value allowed object is {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the isMIMEType property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isIsMIMEType() {
        // An absent attribute reads as false, the schema default. Callers cannot tell absent from
        // an explicit false.
        if (isMIMEType == null) {
            return false;
        } else {
            return isMIMEType;
        }
    }

    /**
     * Sets the value of the isMIMEType property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsMIMEType(Boolean value) {
        // Passing null drops the attribute on output, while isIsMIMEType still reports false.
        this.isMIMEType = value;
    }

}
