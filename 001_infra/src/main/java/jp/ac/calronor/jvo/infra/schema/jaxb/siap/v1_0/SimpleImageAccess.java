package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SimpleImageAccess complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SimpleImageAccess">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/SIA/v1.0}SIACapRestriction">
 *       &lt;sequence>
 *         &lt;element name="imageServiceType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="maxQueryRegionSize" type="{http://www.ivoa.net/xml/SIA/v1.0}SkySize" minOccurs="0"/>
 *         &lt;element name="maxImageExtent" type="{http://www.ivoa.net/xml/SIA/v1.0}SkySize" minOccurs="0"/>
 *         &lt;element name="maxImageSize" type="{http://www.ivoa.net/xml/SIA/v1.0}ImageSize" minOccurs="0"/>
 *         &lt;element name="maxFileSize" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="maxRecords" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="testQuery" type="{http://www.ivoa.net/xml/SIA/v1.0}Query" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleImageAccess", propOrder = {
    "imageServiceType",
    "maxQueryRegionSize",
    "maxImageExtent",
    "maxImageSize",
    "maxFileSize",
    "maxRecords",
    "testQuery"
})
public class SimpleImageAccess
	extends SIACapRestriction
{

	// Every field here is optional, so object types are used and null omits the element. This
	// differs from ConeSearch, whose primitive limits are always written.
	protected String imageServiceType;
	// maxQueryRegionSize and maxImageExtent share the SkySize type with float values. They map to
	// separate elements, so they must not be swapped.
	protected SkySize maxQueryRegionSize;
	protected SkySize maxImageExtent;
	// Uses ImageSize with int values, not SkySize with float values.
	protected ImageSize maxImageSize;
	// Integer rather than int, so null means the limit is absent. Unboxing a null getter result
	// into an int throws NullPointerException.
	protected Integer maxFileSize;
	protected Integer maxRecords;
	// This is the SIA Query from this package, not the cone search Query.
	protected Query testQuery;

	/**
	 * Gets the value of the imageServiceType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getImageServiceType() {
		return imageServiceType;
	}

	/**
	 * Sets the value of the imageServiceType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setImageServiceType(String value) {
		this.imageServiceType = value;
	}

	/**
	 * Gets the value of the maxQueryRegionSize property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SkySize }
	 *     
	 */
	public SkySize getMaxQueryRegionSize() {
		return maxQueryRegionSize;
	}

	/**
	 * Sets the value of the maxQueryRegionSize property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SkySize }
	 *     
	 */
	public void setMaxQueryRegionSize(SkySize value) {
		this.maxQueryRegionSize = value;
	}

	/**
	 * Gets the value of the maxImageExtent property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SkySize }
	 *     
	 */
	public SkySize getMaxImageExtent() {
		return maxImageExtent;
	}

	/**
	 * Sets the value of the maxImageExtent property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SkySize }
	 *     
	 */
	public void setMaxImageExtent(SkySize value) {
		this.maxImageExtent = value;
	}

	/**
	 * Gets the value of the maxImageSize property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ImageSize }
	 *     
	 */
	public ImageSize getMaxImageSize() {
		return maxImageSize;
	}

	/**
	 * Sets the value of the maxImageSize property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ImageSize }
	 *     
	 */
	public void setMaxImageSize(ImageSize value) {
		this.maxImageSize = value;
	}

	/**
	 * Gets the value of the maxFileSize property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getMaxFileSize() {
		return maxFileSize;
	}

	/**
	 * Sets the value of the maxFileSize property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setMaxFileSize(Integer value) {
		this.maxFileSize = value;
	}

	/**
	 * Gets the value of the maxRecords property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getMaxRecords() {
		return maxRecords;
	}

	/**
	 * Sets the value of the maxRecords property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setMaxRecords(Integer value) {
		this.maxRecords = value;
	}

	/**
	 * Gets the value of the testQuery property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Query }
	 *     
	 */
	public Query getTestQuery() {
		return testQuery;
	}

	/**
	 * Sets the value of the testQuery property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Query }
	 *     
	 */
	public void setTestQuery(Query value) {
		this.testQuery = value;
	}

}
