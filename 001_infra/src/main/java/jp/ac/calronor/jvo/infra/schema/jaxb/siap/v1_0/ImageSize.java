package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImageSize complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ImageSize">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="long" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="lat" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImageSize", propOrder = {
    "_long",
    "lat"
})
public class ImageSize {

	// long is a Java keyword, so the field is _long, mapped back to element long. propOrder must
	// use _long.
	@XmlElement(name = "long")
	protected int _long;
	// Both ints are required and default to 0. An unset ImageSize still marshals as 0 by 0.
	protected int lat;

	/**
	 * Gets the value of the long property.
	 * 
	 */
	public int getLong() {
		return _long;
	}

	/**
	 * Sets the value of the long property.
	 * 
	 */
	public void setLong(int value) {
		this._long = value;
	}

	/**
	 * Gets the value of the lat property.
	 * 
	 */
	public int getLat() {
		return lat;
	}

	/**
	 * Sets the value of the lat property.
	 * 
	 */
	public void setLat(int value) {
		this.lat = value;
	}

}
