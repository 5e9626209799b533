package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Relationship to another resource or standard.
 * 
 * <p>
 * Java class for relationship_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="relationship_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="relationshipType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="relatedResource" type="{http://www.ivoa.net/xml/VOResource/v1.0}resourceName_t" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Relationship", propOrder = { "relationshipType", "relatedResource" })
public class Relationship {

    // The schema requires this element, but nothing checks it here. A null value is left out on
    // output.
    protected String relationshipType;
    // The schema needs at least one related resource, yet the list may be empty. Nothing enforces
    // the minimum before marshalling.
    protected List<ResourceName> relatedResource;

    /**
     * Gets the value of the relationshipType property.
     * 
     * @return possible object is {@link String }
     */
    public String getRelationshipType() {
        return relationshipType;
    }

    /**
     * Sets the value of the relationshipType property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setRelationshipType(String value) {
        relationshipType = value;
    }

    /**
     * Gets the value of the relatedResource property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the relatedResource property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRelatedResource().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ResourceName }
     * 
     * 
     */
    public List<ResourceName> getRelatedResource() {
        // Lazy creation: the getter never returns null, and changes to the returned list are what
        // gets marshalled.
        if (relatedResource == null) {
            relatedResource = new ArrayList<>();
        }
        return this.relatedResource;
    }

}
