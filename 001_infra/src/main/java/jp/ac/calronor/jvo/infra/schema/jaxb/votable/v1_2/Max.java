package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Max complex type.

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Max")
public class Max {

    /**
     * The bound is kept as raw attribute text, and nothing here parses it as a number.
     */
    @XmlAttribute(name = "value", required = true)
    protected String maxValue;
    @XmlAttribute(name = "inclusive")
    protected Yesno inclusive;

    /**
     * Gets the value of the maxValue property.
     * 
     * possible object is
     * {@link String }     
     * @return maxValue
     */
    public String getMaxValue() {
      return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     * 
     * allowed object is
     * {@link String }     
     */
    public void setMaxValue(String value) {
        this.maxValue = value;
    }

    /**
     * Gets the value of the inclusive property.
     * 
     * possible object is
     * {@link Yesno }     
     * @return inclusive
     */
    public Yesno getInclusive() {
        // A missing inclusive attribute reads as YES here, but the field stays null, so
        // marshalling this object again still omits the attribute.
        if (inclusive == null) {
            return Yesno.YES;
        } else {
            return inclusive;
        }
    }

    /**
     * Sets the value of the inclusive property.
     * 
     * allowed object is
     * {@link Yesno }     
     */
    public void setInclusive(Yesno value) {
        this.inclusive = value;
    }

}
