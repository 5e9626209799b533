package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30.AstroSTCDescriptionType;

/**
 * <p>
 * Java class for Coverage complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p>
 *
 * <pre>
 * &lt;complexType name="Coverage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="STCResourceProfile" type="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}AstroSTCDescriptionType" form="qualified" nillable="true" minOccurs="0"/>
 *         &lt;element name="footprint" type="{http://www.ivoa.net/xml/VODataService/v1.0}ServiceReference" minOccurs="0"/>
 *         &lt;element name="waveband" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Coverage", propOrder = {
        "stcResourceProfile",
        "footprint",
        "waveband"
})
public class Coverage {

    // This element is bound to the STC namespace, not the package default. Because it is nillable,
    // a null value is marshalled as an element carrying xsi:nil instead of being left out.
    @XmlElement(name = "STCResourceProfile", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", nillable = true)
    protected AstroSTCDescriptionType stcResourceProfile;
    // Optional single element. When null, the footprint element is left out of the output.
    protected ServiceReference footprint;
    // Stays null until first read through getWaveband. Any value read or added must go through
    // that getter.
    protected List<String> waveband;

    /**
     * Gets the value of the stcResourceProfile property.
     *
     * @return possible object is {@link AstroSTCDescriptionType }
     */
    public AstroSTCDescriptionType getSTCResourceProfile() {
        // Returns null both when the element was absent and when it was marked xsi:nil.
        return stcResourceProfile;
    }

    /**
     * Sets the value of the stcResourceProfile property.
     *
     * @param value allowed object is {@link AstroSTCDescriptionType }
     */
    public void setSTCResourceProfile(AstroSTCDescriptionType value) {
        this.stcResourceProfile = value;
    }

    /**
     * Gets the value of the footprint property.
     *
     * @return possible object is {@link ServiceReference }
     */
    public ServiceReference getFootprint() {
        return footprint;
    }

    /**
     * Sets the value of the footprint property.
     *
     * @param value allowed object is {@link ServiceReference }
     */
    public void setFootprint(ServiceReference value) {
        this.footprint = value;
    }

    /**
     * Gets the value of the waveband property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the waveband property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getWaveband().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getWaveband() {
        // The list is created on first access. An empty list marshals to no waveband elements,
        // even though the schema asks for at least one.
        if (waveband == null) {
            waveband = new ArrayList<String>();
        }
        return this.waveband;
    }

}
