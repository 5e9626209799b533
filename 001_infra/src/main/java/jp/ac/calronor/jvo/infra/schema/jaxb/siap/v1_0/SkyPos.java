package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SkyPos complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SkyPos">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="long" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="lat" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SkyPos", propOrder = {
    "_long",
    "lat"
})
public class SkyPos {

	// _long avoids the Java keyword. The element name stays long, and propOrder refers to _long.
	@XmlElement(name = "long")
	protected double _long;
	// Required doubles default to 0.0, so an unset SkyPos marshals as position 0,0.
	protected double lat;

	/**
	 * Gets the value of the long property.
	 * 
	 */
	public double getLong() {
		return _long;
	}

	/**
	 * Sets the value of the long property.
	 * 
	 */
	public void setLong(double value) {
		this._long = value;
	}

	/**
	 * Gets the value of the lat property.
	 * 
	 */
	public double getLat() {
		return lat;
	}

	/**
	 * Sets the value of the lat property.
	 * 
	 */
	public void setLat(double value) {
		this.lat = value;
	}

}
