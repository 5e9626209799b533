package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * velocitySphereType describes a sphere in velocity space.
 * type=velocitySphereType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "velocitySphereType", propOrder = {
    "radius",
    "center"
})
public class VelocitySphereType
    extends VelocityIntervalType
{

    // Required and nillable. xsi:nil reads as null, and a null radius is written as an xsi:nil
    // element rather than left out.
    @XmlElement(name = "Radius", required = true, nillable = true)
    protected Double1Type radius;
    // Same nil rules as Radius. This is a three-component value, unlike the single-component
    // radius.
    @XmlElement(name = "Center", required = true, nillable = true)
    protected Double3Type center;
    @XmlAttribute(name = "radius_unit")
    protected String radiusUnit;

    /**
     * Ruft den Wert der radius-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Double1Type }
     *     
     */
    public Double1Type getRadius() {
        return radius;
    }

    /**
     * Legt den Wert der radius-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Double1Type }
     *     
     */
    public void setRadius(Double1Type value) {
        this.radius = value;
    }

    /**
     * Ruft den Wert der center-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Double3Type }
     *     
     */
    public Double3Type getCenter() {
        return center;
    }

    /**
     * Legt den Wert der center-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Double3Type }
     *     
     */
    public void setCenter(Double3Type value) {
        this.center = value;
    }

    /**
     * Ruft den Wert der radiusUnit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRadiusUnit() {
        // A missing attribute reads as "deg", but the field itself stays null. Field access then
        // omits the attribute on output instead of writing "deg". Setting null restores this
        // default.
        if (radiusUnit == null) {
            return "deg";
        } else {
            return radiusUnit;
        }
    }

    /**
     * Legt den Wert der radiusUnit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRadiusUnit(String value) {
        this.radiusUnit = value;
    }

}
