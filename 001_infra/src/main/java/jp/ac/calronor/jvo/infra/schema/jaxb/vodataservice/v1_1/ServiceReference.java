package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for ServiceReference complex type.
 *
 * <pre>
 * &lt;complexType name="ServiceReference">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>anyURI">
 *       &lt;attribute name="ivo-id">
 *         &lt;simpleType>
 *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceReference", propOrder = {
    "value"
})
public class ServiceReference {

    // @XmlValue makes this the element's text content, typed as anyURI. ServiceReference therefore
    // has no child elements.
    @XmlValue
    @XmlSchemaType(name = "anyURI")
    protected String value;
    // Written as the ivo-id attribute. When it is null, JAXB leaves the attribute out of the
    // output.
    @XmlAttribute(name = "ivo-id")
    protected String ivoId;

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the ivoId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIvoId() {
        return ivoId;
    }

    /**
     * Sets the value of the ivoId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIvoId(String value) {
        this.ivoId = value;
    }

}
