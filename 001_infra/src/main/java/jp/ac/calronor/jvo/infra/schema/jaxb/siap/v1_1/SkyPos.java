/*
 * Sky position held as two doubles and written as the elements long and lat, in that order.
 * Because both fields are primitives they default to 0.0, so an unset position marshals as 0, 0
 * rather than being left out.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SkyPos", propOrder = { "_long", "lat" })
public class SkyPos
{

	// The field is named _long because long is a Java keyword; XmlElement restores the XML element
	// name.
	@XmlElement(name = "long")
	protected double _long;
	protected double lat;

	public double getLong()
	{
		return _long;
	}

	public void setLong(double value)
	{
		_long = value;
	}

	public double getLat()
	{
		return lat;
	}

	public void setLat(double value)
	{
		lat = value;
	}
}
