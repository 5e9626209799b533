package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.ParamHTTP;

/**
 * Technical information (how to access it) a Service offering access to a Resource.
 * 
 * <p>
 * Java class for interface_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="interface_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accessURL" type="{http://www.ivoa.net/xml/VOResource/v1.0}accessURL_t" maxOccurs="unbounded"/>
 *         &lt;element name="securityMethod" type="{http://www.ivoa.net/xml/VOResource/v1.0}securityMethod_t" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" default="1.0" />
 *       &lt;attribute name="role" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Interface", propOrder = { "accessURL", "securityMethod" })
@XmlSeeAlso({ ParamHTTP.class, WebBrowser.class, WebService.class })
public abstract class Interface {

    // The class is abstract, so JAXB picks a concrete subclass from xsi:type, using the ones
    // listed in @XmlSeeAlso. required marks accessURL as mandatory in the schema, but the getter
    // can still hand back an empty list.
    @XmlElement(required = true)
    protected List<AccessURL> accessURL;
    // Optional list. No entries means the schema's reading of no security.
    protected List<SecurityMethod> securityMethod;
    // The schema default "1.0" lives only in getVersion. A null field writes no attribute and
    // reads back as "1.0".
    @XmlAttribute(name = "version")
    protected String version;
    // CollapsedStringAdapter trims and collapses whitespace on unmarshal to match NMTOKEN, so "
    // std " reads back as "std".
    @XmlAttribute(name = "role")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NMTOKEN")
    protected String role;

    /**
     * Gets the value of the accessURL property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the accessURL property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAccessURL().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AccessURL }
     * 
     * 
     */
    public List<AccessURL> getAccessURL() {
        // Lazy creation: the getter never returns null, and changes to the returned list are what
        // gets marshalled.
        if (accessURL == null) {
            accessURL = new ArrayList<>();
        }
        return this.accessURL;
    }

    /**
     * Gets the value of the securityMethod property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the securityMethod property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSecurityMethod().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SecurityMethod }
     * 
     * 
     */
    public List<SecurityMethod> getSecurityMethod() {
        if (securityMethod == null) {
            securityMethod = new ArrayList<>();
        }
        return this.securityMethod;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return possible object is {@link String }
     */
    public String getVersion() {
        // The default is substituted on read only. The field itself keeps null, so
        // setVersion(null) and never setting it behave the same.
        if (version == null) {
            return "1.0";
        } else {
            return version;
        }
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the role property.
     * 
     * @return possible object is {@link String }
     */
    public String getRole() {
        return role;
    }

    /**
     * Sets the value of the role property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setRole(String value) {
        this.role = value;
    }

}
