package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1_cds;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;simpleContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;attribute name="encoding" type="{http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd}EncodingType" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "TD")
public class TD {

    // Holds the cell text as the element's character content. Because this is an @XmlValue field,
    // adding any @XmlElement field to this class would make the JAXB context fail to build.
    @XmlValue
    protected String value;
    // Null omits the attribute. This class does not decode the value text for any encoding; the
    // text is stored and returned exactly as given.
    @XmlAttribute(name = "encoding")
    protected EncodingType encoding;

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
     * Gets the value of the encoding property.
     *
     * @return
     *     possible object is
     *     {@link EncodingType }
     *
     */
    public EncodingType getEncoding() {
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     *
     * @param value
     *     allowed object is
     *     {@link EncodingType }
     *
     */
    public void setEncoding(EncodingType value) {
        this.encoding = value;
    }

}
