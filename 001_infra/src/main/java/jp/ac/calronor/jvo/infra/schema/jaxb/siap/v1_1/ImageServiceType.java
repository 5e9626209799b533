/*
 * Binds the four image-service kinds to their XML string literals for JAXB, using the annotations,
 * and fromValue converts a string back into a constant.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The class of image service: Cutout, Mosaic, Atlas, Pointed
 */
@XmlType(name = "ImageServiceType")
@XmlEnum
public enum ImageServiceType
{

	@XmlEnumValue("Cutout")
	CUTOUT("Cutout"),
	@XmlEnumValue("Mosaic")
	MOSAIC("Mosaic"),
	@XmlEnumValue("Atlas")
	ATLAS("Atlas"),
	@XmlEnumValue("Pointed")
	POINTED("Pointed");
	private final String value;

	ImageServiceType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Scans the constants in order and compares the strings exactly and case-sensitively, so
	 * "Mosaic" gives MOSAIC.
	 */
	public static ImageServiceType fromValue(String v)
	{
		for (ImageServiceType c : ImageServiceType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Reached for an unknown value and for null, because equals(null) is false. The exception
		// message is the rejected value.
		throw new IllegalArgumentException(v);
	}

}
