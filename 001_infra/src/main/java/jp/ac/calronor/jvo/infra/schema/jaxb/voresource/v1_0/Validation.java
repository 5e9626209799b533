/*
 * JAXB binding of a validation level: the element's text content is an integer held as a
 * BigInteger, with a required validatedBy attribute stored as a string.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Validation", propOrder = {
    "value"
})
public class Validation {

    // @XmlValue maps the element's whole text to this field, so the type has no child elements,
    // and BigInteger accepts an integer of any size.
    @XmlValue
    protected BigInteger value;
    @XmlAttribute(name = "validatedBy", required = true)
    protected String validatedBy;

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    public String getValidatedBy() {
        return validatedBy;
    }

    public void setValidatedBy(String value) {
        this.validatedBy = value;
    }

}
