package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Service;

/**
 * <p>
 * Java class for DataService complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p>
 *
 * <pre>
 * &lt;complexType name="DataService">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Service">
 *       &lt;sequence>
 *         &lt;element name="facility" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="instrument" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="coverage" type="{http://www.ivoa.net/xml/VODataService/v1.0}Coverage" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataService", propOrder = {
        "facility",
        "instrument",
        "coverage"
})
@XmlSeeAlso({
        // Lets a JAXB context built from DataService also bind CatalogService, so the subclass can
        // be read and written through this base type.
        CatalogService.class
})
public class DataService
        extends Service {

    // These three fields follow the inherited Service elements on output, in propOrder order.
    protected List<ResourceName> facility;
    protected List<ResourceName> instrument;
    protected Coverage coverage;

    /**
     * Gets the value of the facility property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the facility property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getFacility().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResourceName }
     */
    public List<ResourceName> getFacility() {
        // The list is created on first access, so callers never receive null.
        if (facility == null) {
            facility = new ArrayList<ResourceName>();
        }
        return this.facility;
    }

    /**
     * Gets the value of the instrument property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the instrument property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getInstrument().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ResourceName }
     */
    public List<ResourceName> getInstrument() {
        // The list is created on first access. Items are marshalled after every facility element.
        if (instrument == null) {
            instrument = new ArrayList<ResourceName>();
        }
        return this.instrument;
    }

    /**
     * Gets the value of the coverage property.
     *
     * @return possible object is {@link Coverage }
     */
    public Coverage getCoverage() {
        // May be null when the coverage element is absent.
        return coverage;
    }

    /**
     * Sets the value of the coverage property.
     *
     * @param value allowed object is {@link Coverage }
     */
    public void setCoverage(Coverage value) {
        // Null removes coverage from the output. The object is stored as given.
        this.coverage = value;
    }

}
