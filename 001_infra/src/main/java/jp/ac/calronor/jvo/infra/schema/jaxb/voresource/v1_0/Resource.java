package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataCollection;
import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.StandardSTC;

/**
 * Metadata describing a resource discoverable in the Virtual Observatory.
 * 
 * <p>
 * Java class for resource_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="resource_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="validationLevel" type="{http://www.ivoa.net/xml/VOResource/v1.0}validation_t" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string" default="N/A"/>
 *         &lt;element name="shortName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="identifier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="curation" type="{http://www.ivoa.net/xml/VOResource/v1.0}curation_t" minOccurs="0"/>
 *         &lt;element name="content" type="{http://www.ivoa.net/xml/VOResource/v1.0}content_t" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="created" use="required" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="updated" use="required" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="status" use="required">
 *         &lt;simpleType base="{http://www.w3.org/2001/XMLSchema}string">
 *           &lt;enumeration value="active"/>
 *           &lt;enumeration value="inactive"/>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resource", propOrder = { "validationLevel", "title", "shortName", "identifier", "curation", "content" })
@XmlSeeAlso({ StandardSTC.class, DataCollection.class, Service.class, Organisation.class })
@XmlRootElement(name = "Resource")
public class Resource {

    // @XmlSeeAlso on the class adds the subclasses to the JAXB context, so xsi:type can select
    // them. @XmlRootElement lets a bare Resource be marshalled as the root element "Resource".
    @XmlElement(name = "validationLevel")
    protected List<Validation> validationLevel;
    // defaultValue only affects unmarshalling of the title element. getTitle returns the field as
    // it is, so a missing title reads as null, not "N/A".
    @XmlElement(defaultValue = "N/A")
    protected String title;
    protected String shortName;
    // Marked required for the schema. setIdentifier accepts any value, null included, without a
    // check.
    @XmlElement(required = true)
    protected String identifier;
    // Optional nested objects. Null values are left out on output.
    protected Curation curation;
    protected Content content;
    // Both timestamps are required dateTime attributes. XMLGregorianCalendar keeps whatever
    // timezone it was built with, and ResourceTester builds them with offset 0.
    @XmlAttribute(name = "created", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    @XmlAttribute(name = "updated", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar updated;
    // The schema allows only "active" or "inactive", but this is a plain String and any value is
    // written as it is.
    @XmlAttribute(name = "status", required = true)
    protected String status;

    /**
     * Gets the value of the validationLevel property, creating the live list if needed.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Validation }
     */
    public List<Validation> getValidationLevel() {
        // Lazy creation: the getter never returns null, and an empty list writes no
        // validationLevel elements.
        if (this.validationLevel == null) {
            this.validationLevel = new ArrayList<>();
        }
        return this.validationLevel;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return possible object is {@link String }
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setTitle(String value) {
        title = value;
    }

    /**
     * Gets the value of the shortName property.
     * 
     * @return possible object is {@link String }
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Sets the value of the shortName property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setShortName(String value) {
        shortName = value;
    }

    /**
     * Gets the value of the identifier property.
     * 
     * @return possible object is {@link String }
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Sets the value of the identifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setIdentifier(String value) {
        identifier = value;
    }

    /**
     * Gets the value of the curation property.
     * 
     * @return possible object is {@link Curation }
     */
    public Curation getCuration() {
        return curation;
    }

    /**
     * Sets the value of the curation property.
     * 
     * @param value
     *            allowed object is {@link Curation }
     */
    public void setCuration(Curation value) {
        curation = value;
    }

    /**
     * Gets the value of the content property.
     * 
     * @return possible object is {@link Content }
     */
    public Content getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *            allowed object is {@link Content }
     */
    public void setContent(Content value) {
        content = value;
    }

    /**
     * Gets the value of the created property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getCreated() {
        return created;
    }

    /**
     * Sets the value of the created property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     */
    public void setCreated(XMLGregorianCalendar value) {
        created = value;
    }

    /**
     * Gets the value of the updated property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getUpdated() {
        return updated;
    }

    /**
     * Sets the value of the updated property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     */
    public void setUpdated(XMLGregorianCalendar value) {
        updated = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return possible object is {@link String }
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setStatus(String value) {
        status = value;
    }

}
