package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * u-coord interval, expressed as 2-vector positions.
 * type=uCoord2VecIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uCoord2VecIntervalType", propOrder = {
    "loLimit2Vec",
    "hiLimit2Vec"
})
public class UCoord2VecIntervalType
    extends CoordIntervalType
{

    // The JAXBElement wrapper separates "absent" (null field) from "present but xsi:nil" (a
    // wrapper flagged nil). Callers must check both before reading the value. Either limit may be
    // missing.
    @XmlElementRef(name = "LoLimit2Vec", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class, required = false)
    protected JAXBElement<Double2Type> loLimit2Vec;
    // Same rules as the lower limit. Nothing here checks that the two limits are ordered or that
    // both are given.
    @XmlElementRef(name = "HiLimit2Vec", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class, required = false)
    protected JAXBElement<Double2Type> hiLimit2Vec;
    // Free-text unit with no default. Unlike radius_unit, a missing attribute reads back as null.
    @XmlAttribute(name = "unit")
    protected String unit;

    /**
     * Ruft den Wert der loLimit2Vec-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Double2Type }{@code >}
     *     
     */
    public JAXBElement<Double2Type> getLoLimit2Vec() {
        return loLimit2Vec;
    }

    /**
     * Legt den Wert der loLimit2Vec-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Double2Type }{@code >}
     *     
     */
    public void setLoLimit2Vec(JAXBElement<Double2Type> value) {
        this.loLimit2Vec = value;
    }

    /**
     * Ruft den Wert der hiLimit2Vec-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Double2Type }{@code >}
     *     
     */
    public JAXBElement<Double2Type> getHiLimit2Vec() {
        return hiLimit2Vec;
    }

    /**
     * Legt den Wert der hiLimit2Vec-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Double2Type }{@code >}
     *     
     */
    public void setHiLimit2Vec(JAXBElement<Double2Type> value) {
        this.hiLimit2Vec = value;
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
