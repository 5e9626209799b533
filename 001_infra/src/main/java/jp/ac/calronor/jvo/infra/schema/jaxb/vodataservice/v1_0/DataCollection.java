package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.AccessURL;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Rights;

/**
 * <p>
 * Java class for DataCollection complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p>
 *
 * <pre>
 * &lt;complexType name="DataCollection">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Resource">
 *       &lt;sequence>
 *         &lt;element name="facility" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="instrument" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="rights" type="{http://www.ivoa.net/xml/VOResource/v1.0}rights" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="format" type="{http://www.ivoa.net/xml/VODataService/v1.0}Format" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="coverage" type="{http://www.ivoa.net/xml/VODataService/v1.0}Coverage" minOccurs="0"/>
 *         &lt;element name="catalog" type="{http://www.ivoa.net/xml/VODataService/v1.0}Catalog" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="accessURL" type="{http://www.ivoa.net/xml/VOResource/v1.0}accessURL" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataCollection", propOrder = {
        "facility",
        "instrument",
        "rights",
        "format",
        "coverage",
        "catalog",
        "accessURL"
})
public class DataCollection
        extends Resource {

    // Output order is set by propOrder, not by field order. A new mapped field must also be listed
    // in propOrder, or JAXB rejects the class when the context is built.
    protected List<ResourceName> facility;
    protected List<ResourceName> instrument;
    protected List<Rights> rights;
    protected List<Format> format;
    // Single optional element. When null, it is omitted on output.
    protected Coverage coverage;
    protected List<Catalog> catalog;
    // A single accessURL here, unlike the list kept by interfaces.
    protected AccessURL accessURL;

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
        // The list is created on first access, so an absent facility element and an empty list
        // look the same to callers.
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
        // Same lazy creation as facility. Instruments added to the returned list are written after
        // all facility elements.
        if (instrument == null) {
            instrument = new ArrayList<ResourceName>();
        }
        return this.instrument;
    }

    /**
     * Gets the value of the rights property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the rights property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getRights().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Rights }
     */
    public List<Rights> getRights() {
        // The list is created on first access. Duplicates are kept, and each one is marshalled as
        // its own rights element.
        if (rights == null) {
            rights = new ArrayList<Rights>();
        }
        return this.rights;
    }

    /**
     * Gets the value of the format property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the format property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getFormat().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Format }
     */
    public List<Format> getFormat() {
        // The list is created on first access. Each Format carries its own isMIMEType attribute.
        if (format == null) {
            format = new ArrayList<Format>();
        }
        return this.format;
    }

    /**
     * Gets the value of the coverage property.
     *
     * @return possible object is {@link Coverage }
     */
    public Coverage getCoverage() {
        // May be null when no coverage element was present.
        return coverage;
    }

    /**
     * Sets the value of the coverage property.
     *
     * @param value allowed object is {@link Coverage }
     */
    public void setCoverage(Coverage value) {
        // Passing null removes the coverage element from later output.
        this.coverage = value;
    }

    /**
     * Gets the value of the catalog property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the catalog property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCatalog().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Catalog }
     */
    public List<Catalog> getCatalog() {
        // The list is created on first access. Catalogs are marshalled in list order, after
        // coverage.
        if (catalog == null) {
            catalog = new ArrayList<Catalog>();
        }
        return this.catalog;
    }

    /**
     * Gets the value of the accessURL property.
     *
     * @return possible object is {@link AccessURL }
     */
    public AccessURL getAccessURL() {
        // May be null when no accessURL element was present.
        return accessURL;
    }

    /**
     * Sets the value of the accessURL property.
     *
     * @param value allowed object is {@link AccessURL }
     */
    public void setAccessURL(AccessURL value) {
        // Passing null drops the element on output.
        this.accessURL = value;
    }

}
