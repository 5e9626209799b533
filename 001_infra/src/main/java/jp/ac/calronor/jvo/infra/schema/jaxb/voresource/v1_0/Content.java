package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Information regarding the general content of a resource.
 * 
 * <p>
 * Java class for Content complex type.
 * 
 * <pre>
 * &lt;complexType name="Content">
 *   &lt;sequence>
 *     &lt;element name="subject" type="{http://www.w3.org/2001/XMLSchema}token" maxOccurs="unbounded"/>
 *     &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *     &lt;element name="source" type="{http://www.ivoa.net/xml/VOResource/v1.0}Source" minOccurs="0"/>
 *     &lt;element name="referenceURL" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *     &lt;element name="type" type="{http://www.ivoa.net/xml/VOResource/v1.0}Type" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="contentLevel" type="{http://www.ivoa.net/xml/VOResource/v1.0}ContentLevel" maxOccurs="unbounded" minOccurs="0"/>
 *     &lt;element name="relationship" type="{http://www.ivoa.net/xml/VOResource/v1.0}Relationship" maxOccurs="unbounded" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Content", propOrder = { "subject", "description", "source", "referenceURL", "type", "contentLevel", "relationship" })
public class Content {

    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> subject;
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String description;
    protected Source source;
    @XmlElement(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String referenceURL;
    protected List<Type> type;
    protected List<ContentLevel> contentLevel;
    protected List<Relationship> relationship;

    /**
     * Gets the value of the subject property (live list).
     */
    public List<String> getSubject() {
        if (subject == null) {
            subject = new ArrayList<>();
        }
        return this.subject;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setDescription(String value) {
        description = value;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return possible object is {@link Source }
     */
    public Source getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *            allowed object is {@link Source }
     */
    public void setSource(Source value) {
        source = value;
    }

    /**
     * Gets the value of the referenceURL property.
     * 
     * @return possible object is {@link String }
     */
    public String getReferenceURL() {
        return referenceURL;
    }

    /**
     * Sets the value of the referenceURL property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setReferenceURL(String value) {
        referenceURL = value;
    }

    /**
     * Gets the value of the type property (live list).
     */
    public List<Type> getType() {
        if (type == null) {
            type = new ArrayList<>();
        }
        return this.type;
    }

    /**
     * Gets the value of the contentLevel property (live list).
     */
    public List<ContentLevel> getContentLevel() {
        if (contentLevel == null) {
            contentLevel = new ArrayList<>();
        }
        return this.contentLevel;
    }

    /**
     * Gets the value of the relationship property (live list).
     */
    public List<Relationship> getRelationship() {
        if (relationship == null) {
            relationship = new ArrayList<>();
        }
        return this.relationship;
    }

}
