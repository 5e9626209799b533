package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * type=timeFrameType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "timeFrameType", propOrder = {
    "timeScale",
    "referencePosition",
    "timeRefDirection"
})
public class TimeFrameType
    extends CoordFrameType
{

    // defaultValue "TT" applies only when the element is present but empty. If the element is
    // missing or xsi:nil, this stays null. A null value is written as xsi:nil rather than dropped.
    @XmlElement(name = "TimeScale", required = true, defaultValue = "TT", nillable = true)
    protected TimeScaleType timeScale;
    // Held as a JAXBElement so the element name survives. Any element substituting for
    // ReferencePosition keeps its own tag on the way back out. A value set here needs a QName in
    // the stc namespace.
    @XmlElementRef(name = "ReferencePosition", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class)
    protected JAXBElement<? extends ReferencePositionType> referencePosition;
    // Optional and last in propOrder. A null value omits the element.
    @XmlElement(name = "TimeRefDirection")
    protected AstroCoordsType timeRefDirection;

    /**
     * Ruft den Wert der timeScale-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TimeScaleType }
     *     
     */
    public TimeScaleType getTimeScale() {
        return timeScale;
    }

    /**
     * Legt den Wert der timeScale-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TimeScaleType }
     *     
     */
    public void setTimeScale(TimeScaleType value) {
        this.timeScale = value;
    }

    /**
     * Ruft den Wert der referencePosition-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ReferencePositionType }{@code >}
     *     
     */
    public JAXBElement<? extends ReferencePositionType> getReferencePosition() {
        return referencePosition;
    }

    /**
     * Legt den Wert der referencePosition-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ReferencePositionType }{@code >}
     *     
     */
    public void setReferencePosition(JAXBElement<? extends ReferencePositionType> value) {
        this.referencePosition = value;
    }

    /**
     * Ruft den Wert der timeRefDirection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AstroCoordsType }
     *     
     */
    public AstroCoordsType getTimeRefDirection() {
        return timeRefDirection;
    }

    /**
     * Legt den Wert der timeRefDirection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AstroCoordsType }
     *     
     */
    public void setTimeRefDirection(AstroCoordsType value) {
        this.timeRefDirection = value;
    }

}
