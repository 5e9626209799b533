package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * velVector2CoordinateType is used to describe information relative to 2 coordinates.
 * type=velVector2CoordinateType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "velVector2CoordinateType")
public class VelVector2CoordinateType
    extends PosVector2CoordinateType
{

    /**
     * Optional here, so this is null when absent, unlike the required one on velocity intervals.
     * The XML name keeps its underscore regardless of the Java field name.
     */
    @XmlAttribute(name = "vel_time_unit")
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
