/*
 * Lists five SSA data-source kinds, each mapped to its lowercase XML token. value() and fromValue
 * convert in both directions, and fromValue returns the first constant whose string equals the
 * input.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DataSource")
@XmlEnum
public enum DataSource
{

	@XmlEnumValue("survey")
	SURVEY("survey"),
	@XmlEnumValue("pointed")
	POINTED("pointed"),
	@XmlEnumValue("custom")
	CUSTOM("custom"),
	@XmlEnumValue("theory")
	THEORY("theory"),
	@XmlEnumValue("artificial")
	ARTIFICIAL("artificial");
	private final String value;

	private DataSource(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	public static DataSource fromValue(String v)
	{
		DataSource sources[] = values();
		int count = sources.length;
		for (int i = 0; i < count; i++)
		{
			DataSource c = sources[i];
			if (c.value.equals(v))
				return c;
		}

		// Reached for null or for any string other than the five exact tokens; for example
		// "Survey" fails because the comparison is case-sensitive.
		throw new IllegalArgumentException(v);
	}
}
