package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An organisation, such as an Agency or a Research Center/Institute.
 * 
 * <p>
 * Java class for organisation_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="organisation_t">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}resource_t">
 *       &lt;sequence>
 *         &lt;element name="facility" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName_t" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="instrument" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName_t" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Organisation", propOrder = { "facility", "instrument" })
public class Organisation extends Resource {

    // propOrder names only the two added lists. JAXB writes the inherited Resource elements first,
    // then facility, then instrument.
    protected List<ResourceName> facility;
    // Both lists reuse ResourceName, so each entry is free text with an optional ivo-id attribute.
    protected List<ResourceName> instrument;

    /**
     * Gets the value of the facility property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the facility property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFacility().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ResourceName }
     * 
     * 
     */
    public List<ResourceName> getFacility() {
        // Lazy creation: the getter never returns null, and an empty list writes no facility
        // elements.
        if (facility == null) {
            facility = new ArrayList<>();
        }
        return this.facility;
    }

    /**
     * Gets the value of the instrument property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the instrument property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInstrument().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ResourceName }
     * 
     * 
     */
    public List<ResourceName> getInstrument() {
        // Same pattern as getFacility. The stored list is returned, not a copy.
        if (instrument == null) {
            instrument = new ArrayList<>();
        }
        return this.instrument;
    }

}
