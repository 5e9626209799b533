package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for astroCoordsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="astroCoordsType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}coordsType">
 *       &lt;sequence>
 *         &lt;element name="Time" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}timeCoordinateType" minOccurs="0"/>
 *         &lt;element ref="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}Position" minOccurs="0"/>
 *         &lt;element ref="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}Velocity" minOccurs="0"/>
 *         &lt;element name="Spectral" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}spectralCoordinateType" minOccurs="0"/>
 *         &lt;element name="Redshift" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}redshiftCoordinateType" minOccurs="0"/>
 *         &lt;element ref="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}CoordFile" minOccurs="0"/>
 *         &lt;element ref="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}Orbit" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "astroCoordsType", propOrder = {
    "time",
    "position",
    "velocity",
    "spectral",
    "redshift",
    "coordFile",
    "orbit"
})
public class AstroCoordsType
    extends CoordsType
{

    // A null time omits the Time element. Spectral and
    // Redshift behave the same way.
    @XmlElement(name = "Time")
    protected TimeCoordinateType time;
    
    // Position is an element reference, so the JAXBElement keeps the element name that was read or
    // is to be written. Its value may be any CoordinateType subtype. Setting it needs a
    // JAXBElement with the right element name, not a bare CoordinateType. Null leaves the element
    // out.
    @XmlElementRef(name = "Position", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class, required = false)
    protected JAXBElement<? extends CoordinateType> position;
    
    // Same binding as position. The element name inside the JAXBElement decides what is written,
    // so reusing a Position wrapper here would emit a Position element in this slot.
    @XmlElementRef(name = "Velocity", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class, required = false)
    protected JAXBElement<? extends CoordinateType> velocity;
    
    @XmlElement(name = "Spectral")
    protected SpectralCoordinateType spectral;
    
    @XmlElement(name = "Redshift")
    protected RedshiftCoordinateType redshift;
    
    // Bound as JAXBElement because the schema refers to the global CoordFile element. Like time,
    // a null here omits the element.
    @XmlElementRef(name = "CoordFile", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class, required = false)
    protected JAXBElement<AstroCoordsFileType> coordFile;
    
    // Same as coordFile: a JAXBElement wrapper is needed, and null means no Orbit element.
    @XmlElementRef(name = "Orbit", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class, required = false)
    protected JAXBElement<OrbitType> orbit;

    /**
     * Gets the value of the time property.
     * 
     * @return
     *     possible object is
     *     {@link TimeCoordinateType }
     *     
     */
    public TimeCoordinateType getTime() {
        return time;
    }

    /**
     * Sets the value of the time property.
     * 
     * @param value
     *     allowed object is
     *     {@link TimeCoordinateType }
     *     
     */
    public void setTime(TimeCoordinateType value) {
        this.time = value;
    }

    /**
     * Gets the value of the position property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link CoordinateType }{@code >}{@code >}
     *     
     */
    public JAXBElement<? extends CoordinateType> getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link CoordinateType }{@code >}{@code >}
     *     
     */
    public void setPosition(JAXBElement<? extends CoordinateType> value) {
        this.position = value;
    }

    /**
     * Gets the value of the velocity property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link CoordinateType }{@code >}{@code >}
     *     
     */
    public JAXBElement<? extends CoordinateType> getVelocity() {
        return velocity;
    }

    /**
     * Sets the value of the velocity property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link CoordinateType }{@code >}{@code >}
     *     
     */
    public void setVelocity(JAXBElement<? extends CoordinateType> value) {
        this.velocity = value;
    }

    /**
     * Gets the value of the spectral property.
     * 
     * @return
     *     possible object is
     *     {@link SpectralCoordinateType }
     *     
     */
    public SpectralCoordinateType getSpectral() {
        return spectral;
    }

    /**
     * Sets the value of the spectral property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpectralCoordinateType }
     *     
     */
    public void setSpectral(SpectralCoordinateType value) {
        this.spectral = value;
    }

    /**
     * Gets the value of the redshift property.
     * 
     * @return
     *     possible object is
     *     {@link RedshiftCoordinateType }
     *     
     */
    public RedshiftCoordinateType getRedshift() {
        return redshift;
    }

    /**
     * Sets the value of the redshift property.
     * 
     * @param value
     *     allowed object is
     *     {@link RedshiftCoordinateType }
     *     
     */
    public void setRedshift(RedshiftCoordinateType value) {
        this.redshift = value;
    }

    /**
     * Gets the value of the coordFile property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link AstroCoordsFileType }{@code >}{@code >}
     *     
     */
    public JAXBElement<AstroCoordsFileType> getCoordFile() {
        return coordFile;
    }

    /**
     * Sets the value of the coordFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link AstroCoordsFileType }{@code >}{@code >}
     *     
     */
    public void setCoordFile(JAXBElement<AstroCoordsFileType> value) {
        this.coordFile = value;
    }

    /**
     * Gets the value of the orbit property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link OrbitType }{@code >}{@code >}
     *     
     */
    public JAXBElement<OrbitType> getOrbit() {
        return orbit;
    }

    /**
     * Sets the value of the orbit property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link OrbitType }{@code >}{@code >}
     *     
     */
    public void setOrbit(JAXBElement<OrbitType> value) {
        this.orbit = value;
    }

}
