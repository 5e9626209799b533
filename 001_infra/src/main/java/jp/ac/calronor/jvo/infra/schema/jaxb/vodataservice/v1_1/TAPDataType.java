package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TAPDataType complex type.
 *
 * <pre>
 * &lt;complexType name="TAPDataType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.1}TableDataType">
 *       &lt;attribute name="size" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAPDataType")
@XmlSeeAlso({
    // Registers the concrete subtype with the JAXB context, so xsi:type="TAPType" can be read and
    // written through this abstract type.
    TAPType.class
})
public abstract class TAPDataType
    extends TableDataType
{

    // The schema requires a positiveInteger (1 or more). The setter accepts any BigInteger, and
    // null leaves the attribute out.
    @XmlAttribute(name = "size")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger size;

    /**
     * Gets the value of the size property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setSize(BigInteger value) {
        this.size = value;
    }

}
