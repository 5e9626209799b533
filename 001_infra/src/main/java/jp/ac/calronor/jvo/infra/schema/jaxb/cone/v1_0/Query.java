package jp.ac.calronor.jvo.infra.schema.jaxb.cone.v1_0;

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
 *         &lt;element name="ra" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="dec" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="sr" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="verb" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
 *         &lt;element name="catalog" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "ra",
    "dec",
    "sr",
    "verb",
    "catalog",
    "extras"
})
public class Query {

	// ra, dec and sr are required primitives. They default to 0.0 and are always marshalled, so an
	// untouched Query is written as a cone at 0,0 with radius 0.
	protected double ra;
	protected double dec;
	protected double sr;
	// The schema type is positiveInteger, but the setter accepts any BigInteger. Callers keep verb
	// at 1 or above. Null omits the element.
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger verb;
	// catalog and extras are optional. Null omits the element on marshal, and an absent element
	// leaves the field null.
	protected String catalog;
	protected String extras;

	/**
	 * Gets the value of the ra property.
	 * 
	 */
	public double getRa() {
		return ra;
	}

	/**
	 * Sets the value of the ra property.
	 * 
	 */
	public void setRa(double value) {
		this.ra = value;
	}

	/**
	 * Gets the value of the dec property.
	 * 
	 */
	public double getDec() {
		return dec;
	}

	/**
	 * Sets the value of the dec property.
	 * 
	 */
	public void setDec(double value) {
		this.dec = value;
	}

	/**
	 * Gets the value of the sr property.
	 * 
	 */
	public double getSr() {
		return sr;
	}

	/**
	 * Sets the value of the sr property.
	 * 
	 */
	public void setSr(double value) {
		this.sr = value;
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
	 * Gets the value of the catalog property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCatalog() {
		return catalog;
	}

	/**
	 * Sets the value of the catalog property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCatalog(String value) {
		this.catalog = value;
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
