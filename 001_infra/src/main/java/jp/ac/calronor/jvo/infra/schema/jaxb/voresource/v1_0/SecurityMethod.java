package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Security method used to access the resource. A null value for the "standardID" attribute (or no element instance) is taken to mean no security or registry authentication.
 * 
 * <p>
 * Java class for securityMethod_t complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="securityMethod_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="standardID" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecurityMethod")
public class SecurityMethod {

    /**
     * The only content is this attribute. A null standardID omits it, which the schema reads as no
     * security or authentication.
     */
    @XmlAttribute(name = "standardID")
    protected String standardID;

    /**
     * Gets the value of the standardID property.
     * 
     * @return possible object is {@link String }
     */
    public String getStandardID() {
        return standardID;
    }

    /**
     * Sets the value of the standardID property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setStandardID(String value) {
        standardID = value;
    }

}
