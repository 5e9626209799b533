package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1_cds;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd}STREAM"/>
 *       &lt;/sequence>
 *       &lt;attribute name="extnum" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "stream" })
@XmlRootElement(name = "FITS")
public class FITS {

    // The schema requires exactly one STREAM child, but nothing in this class enforces it. Leaving
    // stream null produces output that does not match the schema.
    @XmlElement(name = "STREAM", required = true)
    protected STREAM stream;
    // Null means the attribute is absent. The setter accepts any BigInteger, including zero or
    // negatives, which the positiveInteger type rejects, so callers must keep it at 1 or above.
    @XmlAttribute(name = "extnum")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger extnum;

    /**
     * Gets the value of the stream property.
     *
     * @return
     *     possible object is
     *     {@link STREAM }
     *
     */
    public STREAM getSTREAM() {
        return stream;
    }

    /**
     * Sets the value of the stream property.
     *
     * @param value
     *     allowed object is
     *     {@link STREAM }
     *
     */
    public void setSTREAM(STREAM value) {
        this.stream = value;
    }

    /**
     * Gets the value of the extnum property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getExtnum() {
        return extnum;
    }

    /**
     * Sets the value of the extnum property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setExtnum(BigInteger value) {
        this.extnum = value;
    }
}
