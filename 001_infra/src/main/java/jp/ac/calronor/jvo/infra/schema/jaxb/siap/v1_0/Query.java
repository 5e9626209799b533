package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Query complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Query">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pos" type="{http://www.ivoa.net/xml/SIA/v1.0}SkyPos" minOccurs="0"/>
 *         &lt;element name="size" type="{http://www.ivoa.net/xml/SIA/v1.0}SkySize" minOccurs="0"/>
 *         &lt;element name="verb" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
 *         &lt;element name="extras" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Query", propOrder = {
    "pos",
    "size",
    "verb",
    "extras"
})
public class Query {

	// pos and size are optional objects. Null omits them, so a query may carry no position or size
	// at all.
	protected SkyPos pos;
	protected SkySize size;
	// The schema type is positiveInteger, but the setter accepts any BigInteger. Callers keep it
	// at 1 or above. Null omits it.
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger verb;
	// Optional free text. Null omits the element on marshal.
	protected String extras;

	/**
	 * Gets the value of the pos property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SkyPos }
	 *     
	 */
	public SkyPos getPos() {
		return pos;
	}

	/**
	 * Sets the value of the pos property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SkyPos }
	 *     
	 */
	public void setPos(SkyPos value) {
		// Stores the given SkyPos reference. Later changes to that object appear in this query.
		this.pos = value;
	}

	/**
	 * Gets the value of the size property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SkySize }
	 *     
	 */
	public SkySize getSize() {
		return size;
	}

	/**
	 * Sets the value of the size property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SkySize }
	 *     
	 */
	public void setSize(SkySize value) {
		this.size = value;
	}

	/**
	 * Gets the value of the verb property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getVerb() {
		return verb;
	}

	/**
	 * Sets the value of the verb property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setVerb(BigInteger value) {
		this.verb = value;
	}

	/**
	 * Gets the value of the extras property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getExtras() {
		return extras;
	}

	/**
	 * Sets the value of the extras property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setExtras(String value) {
		this.extras = value;
	}

}
