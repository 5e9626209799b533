package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * spectralIntervalType provides base interval information for spectral frames (eg WAVE, ENERGY).
 * type=spectralIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "spectralIntervalType")
public class SpectralIntervalType
    extends CoordScalarIntervalType
{

    /**
     * required only shapes marshalling and schema output. Without schema validation, an input
     * lacking the attribute still unmarshals, and this field is left null.
     */
    @XmlAttribute(name = "unit", required = true)
    protected SpectralUnitType unit;

    /**
     * Ruft den Wert der unit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SpectralUnitType }
     *     
     */
    public SpectralUnitType getUnit() {
        return unit;
    }

    /**
     * Legt den Wert der unit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SpectralUnitType }
     *     
     */
    public void setUnit(SpectralUnitType value) {
        this.unit = value;
    }

}
