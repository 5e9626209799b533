package jp.ac.calronor.jvo.infra.schema.jaxb.preglist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PublishingRegistryInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PublishingRegistryInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="identifier" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="url" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lastQueryDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="granularity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ServiceList" type="{http://jvo.calronor.ac.jp/xml/PubRegList}ServiceListType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishingRegistryInfoType", propOrder = {
    "name",
    "identifier",
    "description",
    "url",
    "lastQueryDate",
    "granularity",
    "serviceList"
})
public class PublishingRegistryInfoType {

	// Every field is an optional string. Null omits the element on marshal, and an element missing
	// on unmarshal leaves its field null.
	protected String name;
	protected String identifier;
	protected String description;
	protected String url;
	// Kept as plain text. No date parsing or format check happens here, so any string round-trips
	// unchanged.
	protected String lastQueryDate;
	protected String granularity;
	// The XML element is ServiceList with a capital S, while the Java field is serviceList.
	// propOrder uses the field name, not the element name.
	@XmlElement(name = "ServiceList")
	protected ServiceListType serviceList;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the identifier property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Sets the value of the identifier property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIdentifier(String value) {
		this.identifier = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the url property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the value of the url property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setUrl(String value) {
		this.url = value;
	}

	/**
	 * Gets the value of the lastQueryDate property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLastQueryDate() {
		return lastQueryDate;
	}

	/**
	 * Sets the value of the lastQueryDate property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLastQueryDate(String value) {
		this.lastQueryDate = value;
	}

	/**
	 * Gets the value of the granularity property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getGranularity() {
		return granularity;
	}

	/**
	 * Sets the value of the granularity property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setGranularity(String value) {
		this.granularity = value;
	}

	/**
	 * Gets the value of the serviceList property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ServiceListType }
	 *     
	 */
	public ServiceListType getServiceList() {
		// Returns null when no ServiceList element was present. Unlike the list getters, nothing
		// is created on demand.
		return serviceList;
	}

	/**
	 * Sets the value of the serviceList property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ServiceListType }
	 *     
	 */
	public void setServiceList(ServiceListType value) {
		// Stores the given reference, so later changes to that object show up here. Null removes
		// the element on marshal.
		this.serviceList = value;
	}

}
