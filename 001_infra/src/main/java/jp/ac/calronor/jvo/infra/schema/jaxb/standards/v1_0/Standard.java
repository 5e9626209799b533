package jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource;

/**
 * <p>Java class for Standard complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Standard">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Resource">
 *       &lt;sequence>
 *         &lt;element name="endorsedVersion" type="{http://www.ivoa.net/xml/StandardsRegExt/v1.0}EndorsedVersion" maxOccurs="unbounded"/>
 *         &lt;element name="schema" type="{http://www.ivoa.net/xml/StandardsRegExt/v1.0}Schema" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="deprecated" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *         &lt;element name="key" type="{http://www.ivoa.net/xml/StandardsRegExt/v1.0}StandardKey" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Standard", propOrder = {
    "endorsedVersion",
    "schema",
    "deprecated",
    "key"
})
@XmlSeeAlso({
    // Listing ServiceStandard here lets a context built from Standard also bind instances marked
    // with the ServiceStandard type.
    ServiceStandard.class
})
public class Standard
    extends Resource
{

    // The schema requires at least one endorsedVersion. An empty list still marshals without
    // error, writing none, unless output is validated.
    @XmlElement(required = true)
    protected List<EndorsedVersion> endorsedVersion;
    
    // Optional and unbounded. The order in propOrder matches the schema sequence, and changing it
    // would produce documents that fail validation.
    protected List<Schema> schema;
    
    // Whitespace is collapsed on read. A null value omits the deprecated element entirely.
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String deprecated;
    
    // Optional keys, written after deprecated per propOrder.
    protected List<StandardKey> key;

    /**
     * Gets the value of the endorsedVersion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the endorsedVersion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEndorsedVersion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EndorsedVersion }
     * 
     * 
     */
    public List<EndorsedVersion> getEndorsedVersion() {
        // Created on first use. Lists obtained from this getter are live, so adding to them
        // changes what is marshalled.
        if (endorsedVersion == null) {
            endorsedVersion = new ArrayList<EndorsedVersion>();
        }
        return this.endorsedVersion;
    }

    /**
     * Gets the value of the schema property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the schema property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Schema }
     * 
     * 
     */
    public List<Schema> getSchema() {
        if (schema == null) {
            schema = new ArrayList<Schema>();
        }
        return this.schema;
    }

    /**
     * Gets the value of the deprecated property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeprecated() {
        return deprecated;
    }

    /**
     * Sets the value of the deprecated property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeprecated(String value) {
        this.deprecated = value;
    }

    /**
     * Gets the value of the key property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the key property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StandardKey }
     * 
     * 
     */
    public List<StandardKey> getKey() {
        if (key == null) {
            key = new ArrayList<StandardKey>();
        }
        return this.key;
    }

}
