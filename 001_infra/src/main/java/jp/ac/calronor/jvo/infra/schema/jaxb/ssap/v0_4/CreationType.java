/*
 * Lists seven SSA creation types, each paired with its camelCase XML string. value() returns that
 * string and fromValue reverses the mapping by a linear search over values().
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CreationType")
@XmlEnum
public enum CreationType
{

	@XmlEnumValue("archival")
	ARCHIVAL("archival"),
	@XmlEnumValue("cutout")
	CUTOUT("cutout"),
	@XmlEnumValue("filtered")
	FILTERED("filtered"),
	@XmlEnumValue("mosaic")
	MOSAIC("mosaic"),
	@XmlEnumValue("projection")
	PROJECTION("projection"),
	@XmlEnumValue("spectralExtraction")
	SPECTRAL_EXTRACTION("spectralExtraction"),
	@XmlEnumValue("catalogExtraction")
	CATALOG_EXTRACTION("catalogExtraction");
	/**
	 * Holds the same literal as the enum constant's XmlEnumValue, so editing one without the other
	 * breaks the round trip between XML and fromValue.
	 */
	private final String value;

	private CreationType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * equals makes the search case-sensitive: "spectralExtraction" returns SPECTRAL_EXTRACTION,
	 * but "spectralextraction" or null falls through to the IllegalArgumentException.
	 */
	public static CreationType fromValue(String v)
	{
		CreationType types[] = values();
		int count = types.length;
		for (int i = 0; i < count; i++)
		{
			CreationType c = types[i];
			if (c.value.equals(v))
				return c;
		}

		throw new IllegalArgumentException(v);
	}
}
