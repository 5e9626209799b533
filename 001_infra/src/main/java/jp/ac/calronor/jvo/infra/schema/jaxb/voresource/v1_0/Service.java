package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataService;

/**
 * Metadata describing a web service resource that is discoverable in the Virtual Observatory.
 * 
 * <p>
 * Java class for service_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="service_t">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}resource_t">
 *       &lt;sequence>
 *         &lt;element name="rights" type="{http://www.ivoa.net/xml/VOResource/v1.0}rights_t" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="capability" type="{http://www.ivoa.net/xml/VOResource/v1.0}capability_t" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Service", propOrder = { "rights", "capability" })
@XmlSeeAlso({ DataService.class })
public class Service extends Resource {

    // propOrder lists only rights and capability. JAXB writes the inherited Resource elements
    // before them. @XmlSeeAlso brings DataService into the context for xsi:type.
    protected List<Rights> rights;
    // Capability entries keep the order of the list when marshalled.
    protected List<Capability> capability;

    /**
     * Gets the value of the rights property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the rights property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRights().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Rights }
     * 
     * 
     */
    public List<Rights> getRights() {
        // Lazy creation: the getter never returns null, and the stored list, not a copy, is
        // returned.
        if (rights == null) {
            rights = new ArrayList<>();
        }
        return this.rights;
    }

    /**
     * Gets the value of the capability property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the capability property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCapability().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Capability }
     * 
     * 
     */
    public List<Capability> getCapability() {
        // Same pattern as getRights. An empty list writes no capability elements.
        if (capability == null) {
            capability = new ArrayList<>();
        }
        return this.capability;
    }

}
