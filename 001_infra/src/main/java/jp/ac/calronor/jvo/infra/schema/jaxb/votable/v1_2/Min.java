package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Min complex type.

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Min")
public class Min {

    /**
     * The lower bound is held as the attribute's raw text and is never converted to a number here.
     */
    @XmlAttribute(name = "value", required = true)
    protected String minValue;
    @XmlAttribute(name = "inclusive")
    protected Yesno inclusive;

    /**
     * Gets the value of the minValue property.
     * 
     * possible object is
     * {@link String }     
     * @return minValue
     */
    public String getMinValue() {
      return minValue;
    }

    /**
     * Sets the value of the minValue property.
     * 
     * allowed object is
     * {@link String }     
     */
    public void setMinValue(String value) {
        this.minValue = value;
    }

    /**
     * Gets the value of the inclusive property.
     * 
     * possible object is
     * {@link Yesno }     
     * @return inclusive
     */
    public Yesno getInclusive() {
        // An absent inclusive attribute reads as YES, but the field itself stays null, so a
        // re-marshalled Min still leaves the attribute out.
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
