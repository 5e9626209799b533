package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SkySize complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SkySize">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="long" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *         &lt;element name="lat" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SkySize", propOrder = {
    "_long",
    "lat"
})
public class SkySize {

	// _long avoids the Java keyword. The element name stays long, and propOrder refers to _long.
	@XmlElement(name = "long")
	protected float _long;
	// Stored as float to match xs:float. A double passed in must be narrowed and loses precision,
	// for example 0.1 becomes 0.1f.
	protected float lat;

	/**
	 * Gets the value of the long property.
	 * 
	 */
	public float getLong() {
		return _long;
	}

	/**
	 * Sets the value of the long property.
	 * 
	 */
	public void setLong(float value) {
		this._long = value;
	}

	/**
	 * Gets the value of the lat property.
	 * 
	 */
	public float getLat() {
		return lat;
	}

	/**
	 * Sets the value of the lat property.
	 * 
	 */
	public void setLat(float value) {
		this.lat = value;
	}

}
