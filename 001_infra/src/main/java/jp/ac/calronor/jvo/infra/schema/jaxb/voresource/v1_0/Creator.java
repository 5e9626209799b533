package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The entity (e.g. person or organisation) primarily responsible for creating something.
 * 
 * <p>
 * Java class for Creator complex type.
 * 
 * <pre>
 * &lt;complexType name="Creator">
 *   &lt;sequence>
 *     &lt;element name="name" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName"/>
 *     &lt;element name="logo" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Creator", propOrder = { "name", "logo" })
public class Creator {

    @XmlElement(required = true)
    protected ResourceName name;
    @XmlSchemaType(name = "anyURI")
    protected String logo;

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
     * Gets the value of the logo property.
     * 
     * @return possible object is {@link String }
     */
    public String getLogo() {
        return logo;
    }

    /**
     * Sets the value of the logo property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setLogo(String value) {
        logo = value;
    }

}
