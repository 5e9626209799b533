package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for astroCoordsFileType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="astroCoordsFileType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}coordinateType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}FITSFile"/>
 *         &lt;element name="FITSTime" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}coordFITSColumnsType" minOccurs="0"/>
 *         &lt;element name="FITSPosition" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}coordFITSColumnsType" minOccurs="0"/>
 *         &lt;element name="FITSVelocity" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}coordFITSColumnsType" minOccurs="0"/>
 *         &lt;element name="FITSSpectral" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}coordFITSColumnsType" minOccurs="0"/>
 *         &lt;element name="FITSRedshift" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}coordFITSColumnsType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "astroCoordsFileType", propOrder = {
    "fitsFile",
    "fitsTime",
    "fitsPosition",
    "fitsVelocity",
    "fitsSpectral",
    "fitsRedshift"
})
public class AstroCoordsFileType
    extends CoordinateType
{

    // Required and not nillable, so a null fitsFile is omitted on marshal and the output then
    // lacks a required element. The schema refers to a global FITSFile element, but here it is
    // bound as an ordinary named element.
    @XmlElement(name = "FITSFile", required = true)
    protected FitsType fitsFile;
    
    // The remaining FITS elements are optional and not nillable: null omits them. propOrder lists
    // these lower-case field names, not the upper-case accessor names, so renaming a field means
    // updating propOrder too.
    @XmlElement(name = "FITSTime")
    protected CoordFITSColumnsType fitsTime;
    
    @XmlElement(name = "FITSPosition")
    protected CoordFITSColumnsType fitsPosition;
    
    @XmlElement(name = "FITSVelocity")
    protected CoordFITSColumnsType fitsVelocity;
    
    @XmlElement(name = "FITSSpectral")
    protected CoordFITSColumnsType fitsSpectral;
    
    @XmlElement(name = "FITSRedshift")
    protected CoordFITSColumnsType fitsRedshift;

    /**
     * Gets the value of the fitsFile property.
     * 
     * @return
     *     possible object is
     *     {@link FitsType }
     *     
     */
    public FitsType getFITSFile() {
        return fitsFile;
    }

    /**
     * Sets the value of the fitsFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link FitsType }
     *     
     */
    public void setFITSFile(FitsType value) {
        this.fitsFile = value;
    }

    /**
     * Gets the value of the fitsTime property.
     * 
     * @return
     *     possible object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public CoordFITSColumnsType getFITSTime() {
        return fitsTime;
    }

    /**
     * Sets the value of the fitsTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public void setFITSTime(CoordFITSColumnsType value) {
        this.fitsTime = value;
    }

    /**
     * Gets the value of the fitsPosition property.
     * 
     * @return
     *     possible object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public CoordFITSColumnsType getFITSPosition() {
        return fitsPosition;
    }

    /**
     * Sets the value of the fitsPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public void setFITSPosition(CoordFITSColumnsType value) {
        this.fitsPosition = value;
    }

    /**
     * Gets the value of the fitsVelocity property.
     * 
     * @return
     *     possible object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public CoordFITSColumnsType getFITSVelocity() {
        return fitsVelocity;
    }

    /**
     * Sets the value of the fitsVelocity property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public void setFITSVelocity(CoordFITSColumnsType value) {
        this.fitsVelocity = value;
    }

    /**
     * Gets the value of the fitsSpectral property.
     * 
     * @return
     *     possible object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public CoordFITSColumnsType getFITSSpectral() {
        return fitsSpectral;
    }

    /**
     * Sets the value of the fitsSpectral property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public void setFITSSpectral(CoordFITSColumnsType value) {
        this.fitsSpectral = value;
    }

    /**
     * Gets the value of the fitsRedshift property.
     * 
     * @return
     *     possible object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public CoordFITSColumnsType getFITSRedshift() {
        return fitsRedshift;
    }

    /**
     * Sets the value of the fitsRedshift property.
     * 
     * @param value
     *     allowed object is
     *     {@link CoordFITSColumnsType }
     *     
     */
    public void setFITSRedshift(CoordFITSColumnsType value) {
        this.fitsRedshift = value;
    }

}
