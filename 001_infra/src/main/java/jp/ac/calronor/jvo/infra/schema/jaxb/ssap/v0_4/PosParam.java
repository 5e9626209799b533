/*
 * Position parameter of an SSA test query: long and lat as nullable Doubles plus a refframe token,
 * written in that order. The boxed types let either coordinate be absent, and a null one is
 * omitted, unlike the primitive doubles in the SIA SkyPos.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PosParam", propOrder = { "_long", "lat", "refframe" })
public class PosParam
{

	// Named _long because long is a Java keyword; the element name is restored here.
	@XmlElement(name = "long")
	protected Double _long;
	protected Double lat;
	// CollapsedStringAdapter trims refframe and collapses runs of inner whitespace on unmarshal,
	// so " a   b " is read as "a b".
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String refframe;

	public Double getLong()
	{
		return _long;
	}

	public void setLong(Double value)
	{
		_long = value;
	}

	public Double getLat()
	{
		return lat;
	}

	public void setLat(Double value)
	{
		lat = value;
	}

	public String getRefframe()
	{
		return refframe;
	}

	public void setRefframe(String value)
	{
		refframe = value;
	}
}
