/*
 * Lists the three SSA compliance levels, each holding the exact string used in XML. value()
 * returns that string, and fromValue maps a string back by scanning values() in declaration order.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ComplianceLevel")
@XmlEnum
public enum ComplianceLevel
{

	@XmlEnumValue("query")
	QUERY("query"),
	@XmlEnumValue("minimal")
	MINIMAL("minimal"),
	@XmlEnumValue("full")
	FULL("full");
	/**
	 * value repeats the XmlEnumValue text so that code can convert without JAXB; both literals
	 * must change together or XML and fromValue will disagree.
	 */
	private final String value;

	private ComplianceLevel(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Matching is exact and case-sensitive: "full" returns FULL, while "Full" or null matches
	 * nothing, because equals(null) is false, and ends in the exception.
	 */
	public static ComplianceLevel fromValue(String v)
	{
		ComplianceLevel levels[] = values();
		int count = levels.length;
		for (int i = 0; i < count; i++)
		{
			ComplianceLevel c = levels[i];
			if (c.value.equals(v))
				return c;
		}

		throw new IllegalArgumentException(v);
	}
}
