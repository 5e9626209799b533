package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * spatialIntervalType provides base interval information for spatial frames, expressed as coordinates or vectors.
 * type=spatialIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "spatialIntervalType")
@XmlSeeAlso({
    // The subclasses are registered here so that a context built only from this base can still
    // read and write every concrete interval found by xsi:type.
    RegionFileType.class,
    Pos3VecIntervalType.class,
    Pos2VecIntervalType.class,
    PosScalarIntervalType.class,
    SphereType.class,
    RegionType.class,
    VelocityIntervalType.class
})
public abstract class SpatialIntervalType
    extends CoordIntervalType
{

    // Optional attribute, so this is null when absent. BigDecimal keeps the decimal exactly as
    // written rather than rounding it to a double.
    @XmlAttribute(name = "epoch")
    protected BigDecimal epoch;
    // Free text with no default. It stays null when the attribute is missing.
    @XmlAttribute(name = "unit")
    protected String unit;

    /**
     * Ruft den Wert der epoch-Eigenschaft ab.
     * 
     * @return
     *         possible object is
     *         {@link BigDecimal }
     *         
     */
    public BigDecimal getEpoch() {
        return epoch;
    }

    /**
     * Legt den Wert der epoch-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setEpoch(BigDecimal value) {
        this.epoch = value;
    }

    /**
     * Ruft den Wert der unit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Legt den Wert der unit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnit(String value) {
        this.unit = value;
    }

}
