package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for Td complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Td", propOrder = {"value"})
public class Td {

    // @XmlValue binds this field to the element's text. A class using it may otherwise carry only
    // attributes, so Td cannot hold child elements.
    @XmlValue
    protected String value;
    // Null when absent. The text above is stored as read and never decoded by this value.
    @XmlAttribute(name = "encoding")
    protected EncodingType encoding;

    /**
     * Gets the value of the value property.
     * 
     * possible object is
     * {@link String }     
     * @return value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * allowed object is
     * {@link String }     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the encoding property.
     * 
     * possible object is
     * {@link EncodingType }     
     * @return encoding
     */
    public EncodingType getEncoding() {
      return encoding;
    }

    /**
     * Sets the value of the encoding property.
     * 
     * allowed object is
     * {@link EncodingType }     
     */
    public void setEncoding(EncodingType value) {
        this.encoding = value;
    }

}
