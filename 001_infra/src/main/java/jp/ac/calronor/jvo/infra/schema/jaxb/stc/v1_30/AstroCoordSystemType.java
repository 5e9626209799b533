package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for astroCoordSystemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="astroCoordSystemType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}coordSysType">
 *       &lt;sequence>
 *         &lt;element name="TimeFrame" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}timeFrameType" minOccurs="0"/>
 *         &lt;element name="SpaceFrame" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}spaceFrameType" minOccurs="0"/>
 *         &lt;element name="SpectralFrame" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}spectralFrameType" minOccurs="0"/>
 *         &lt;element name="RedshiftFrame" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}redshiftFrameType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "astroCoordSystemType", propOrder = {
    "timeFrame",
    "spaceFrame",
    "spectralFrame",
    "redshiftFrame"
})
public class AstroCoordSystemType
    extends CoordSysType
{

    // All four frames are optional. A null field is omitted when marshalled. On unmarshal, an
    // absent element reads as null. Clearing a frame with a setter therefore omits that element.
    @XmlElement(name = "TimeFrame")
    protected TimeFrameType timeFrame;
    
    @XmlElement(name = "SpaceFrame")
    protected SpaceFrameType spaceFrame;
    
    @XmlElement(name = "SpectralFrame")
    protected SpectralFrameType spectralFrame;
    
    @XmlElement(name = "RedshiftFrame")
    protected RedshiftFrameType redshiftFrame;

    /**
     * Gets the value of the timeFrame property.
     * 
     * @return
     *     possible object is
     *     {@link TimeFrameType }
     *     
     */
    public TimeFrameType getTimeFrame() {
        return timeFrame;
    }

    /**
     * Sets the value of the timeFrame property.
     * 
     * @param value
     *     allowed object is
     *     {@link TimeFrameType }
     *     
     */
    public void setTimeFrame(TimeFrameType value) {
        this.timeFrame = value;
    }

    /**
     * Gets the value of the spaceFrame property.
     * 
     * @return
     *     possible object is
     *     {@link SpaceFrameType }
     *     
     */
    public SpaceFrameType getSpaceFrame() {
        return spaceFrame;
    }

    /**
     * Sets the value of the spaceFrame property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpaceFrameType }
     *     
     */
    public void setSpaceFrame(SpaceFrameType value) {
        this.spaceFrame = value;
    }

    /**
     * Gets the value of the spectralFrame property.
     * 
     * @return
     *     possible object is
     *     {@link SpectralFrameType }
     *     
     */
    public SpectralFrameType getSpectralFrame() {
        return spectralFrame;
    }

    /**
     * Sets the value of the spectralFrame property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpectralFrameType }
     *     
     */
    public void setSpectralFrame(SpectralFrameType value) {
        this.spectralFrame = value;
    }

    /**
     * Gets the value of the redshiftFrame property.
     * 
     * @return
     *     possible object is
     *     {@link RedshiftFrameType }
     *     
     */
    public RedshiftFrameType getRedshiftFrame() {
        return redshiftFrame;
    }

    /**
     * Sets the value of the redshiftFrame property.
     * 
     * @param value
     *     allowed object is
     *     {@link RedshiftFrameType }
     *     
     */
    public void setRedshiftFrame(RedshiftFrameType value) {
        this.redshiftFrame = value;
    }

}
