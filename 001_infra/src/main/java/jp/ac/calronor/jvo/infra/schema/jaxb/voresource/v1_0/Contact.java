package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Information allowing establishment of contact with an entity.
 * 
 * <p>
 * Java class for Contact complex type.
 * 
 * <pre>
 * &lt;complexType name="Contact">
 *   &lt;sequence>
 *     &lt;element name="name" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName"/>
 *     &lt;element name="address" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *     &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *     &lt;element name="telephone" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contact", propOrder = { "name", "address", "email", "telephone" })
public class Contact {

    @XmlElement(required = true)
    protected ResourceName name;
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String address;
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String email;
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String telephone;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link ResourceName }
     */
    public ResourceName getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link ResourceName }
     */
    public void setName(ResourceName value) {
        name = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return possible object is {@link String }
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setAddress(String value) {
        address = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return possible object is {@link String }
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setEmail(String value) {
        email = value;
    }

    /**
     * Gets the value of the telephone property.
     * 
     * @return possible object is {@link String }
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * Sets the value of the telephone property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setTelephone(String value) {
        telephone = value;
    }

}
