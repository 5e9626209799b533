package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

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

    // @XmlValue maps this field to the element's text content. A class holding it may carry only
    // attributes besides, so no child elements can be added.
    @XmlValue
    protected String value;
    // Null when the attribute is absent. Nothing here decodes the text according to this value.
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
