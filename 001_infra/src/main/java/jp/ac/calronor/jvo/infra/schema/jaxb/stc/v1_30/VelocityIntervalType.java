package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * velocityIntervalType is an abstract base type for intervals along velocity axes.
 * type=velocityIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "velocityIntervalType")
@XmlSeeAlso({
    // Registering these subclasses lets a context built from this abstract base resolve each
    // concrete velocity interval by xsi:type.
    Vel3VecIntervalType.class,
    VelocitySphereType.class,
    VelScalarIntervalType.class,
    Vel2VecIntervalType.class
})
public abstract class VelocityIntervalType
    extends SpatialIntervalType
{

    // Marked required, but unmarshalling without validation still lets it be missing. Callers
    // should be ready for null.
    @XmlAttribute(name = "vel_time_unit", required = true)
    protected VelTimeUnitType velTimeUnit;

    /**
     * Ruft den Wert der velTimeUnit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link VelTimeUnitType }
     *     
     */
    public VelTimeUnitType getVelTimeUnit() {
        return velTimeUnit;
    }

    /**
     * Legt den Wert der velTimeUnit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link VelTimeUnitType }
     *     
     */
    public void setVelTimeUnit(VelTimeUnitType value) {
        this.velTimeUnit = value;
    }

}
