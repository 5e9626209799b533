package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for coordFlavorType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="coordFlavorType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="coord_naxes" type="{http://www.w3.org/2001/XMLSchema}int" default="2" />
 *       &lt;attribute name="handedness" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordFlavorType")
@XmlSeeAlso({
    HealpixType.class
})
public class CoordFlavorType {

    // Integer rather than int, so an absent attribute stays distinguishable from an explicit
    // value. Null means the attribute is not written.
    @XmlAttribute(name = "coord_naxes")
    protected Integer coordNaxes;
    
    // No default: getHandedness returns null when the attribute is absent.
    @XmlAttribute(name = "handedness")
    protected String handedness;

    /**
     * Gets the value of the coordNaxes property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getCoordNaxes() {
        // An absent attribute reads as 2, the schema default. For example, setCoordNaxes(null)
        // makes this return 2 again and drops the attribute on marshal.
        if (coordNaxes == null) {
            return 2;
        } else {
            return coordNaxes;
        }
    }

    /**
     * Sets the value of the coordNaxes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCoordNaxes(Integer value) {
        this.coordNaxes = value;
    }

    /**
     * Gets the value of the handedness property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHandedness() {
        return handedness;
    }

    /**
     * Sets the value of the handedness property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHandedness(String value) {
        this.handedness = value;
    }

}
