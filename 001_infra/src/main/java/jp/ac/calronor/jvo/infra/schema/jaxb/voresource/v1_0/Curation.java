package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Metadata about the curatorial history of the resource.
 * 
 * <p>
 * Java class for curation_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="curation_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="publisher" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName_t"/>
 *         &lt;element name="creator" type="{http://www.ivoa.net/xml/VOResource/v1.0}creator_t" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="contributor" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName_t" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="date" type="{http://www.ivoa.net/xml/VOResource/v1.0}date_t" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="contact" type="{http://www.ivoa.net/xml/VOResource/v1.0}contact_t" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Curation", propOrder = { "publisher", "creator", "contributor", "date", "version", "contact" })
public class Curation {

    // The schema makes publisher mandatory, but this field has no required flag and no check. A
    // null publisher is simply left out on output.
    protected ResourceName publisher;
    // Output order follows propOrder: publisher, creator, contributor, date, version, contact. The
    // order in which the lists were filled has no effect.
    protected List<Creator> creator;
    protected List<ResourceName> contributor;
    // Holds this package's Date type, a string plus a role attribute, not java.util.Date.
    protected List<Date> date;
    // A single optional string. Null leaves the version element out.
    protected String version;
    protected List<Contact> contact;

    /**
     * Gets the value of the publisher property.
     * 
     * @return possible object is {@link ResourceName }
     */
    public ResourceName getPublisher() {
        return publisher;
    }

    /**
     * Sets the value of the publisher property.
     * 
     * @param value
     *            allowed object is {@link ResourceName }
     */
    public void setPublisher(ResourceName value) {
        publisher = value;
    }

    /**
     * Gets the value of the creator property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the creator property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCreator().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Creator }
     * 
     * 
     */
    public List<Creator> getCreator() {
        // Every list getter in this class creates its list on first call, so callers can add items
        // without null checks. The returned list is the stored one, and changes to it are what
        // gets marshalled.
        if (creator == null) {
            creator = new ArrayList<>();
        }
        return this.creator;
    }

    /**
     * Gets the value of the contributor property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the contributor property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getContributor().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ResourceName }
     * 
     * 
     */
    public List<ResourceName> getContributor() {
        // Contributors share the ResourceName type with publisher: free text with an optional
        // ivo-id.
        if (contributor == null) {
            contributor = new ArrayList<>();
        }
        return this.contributor;
    }

    /**
     * Gets the value of the date property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the date property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDate().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Date }
     * 
     * 
     */
    public List<Date> getDate() {
        // Date values are kept as unparsed strings, so entries are not sorted or validated here.
        if (date == null) {
            date = new ArrayList<>();
        }
        return this.date;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return possible object is {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setVersion(String value) {
        version = value;
    }

    /**
     * Gets the value of the contact property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the contact property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getContact().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Contact }
     * 
     * 
     */
    public List<Contact> getContact() {
        // Same lazy creation as the other lists. An empty list writes no contact elements.
        if (contact == null) {
            contact = new ArrayList<>();
        }
        return this.contact;
    }

}
