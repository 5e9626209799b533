/*
 * Holds an SIA 1.1 query as JAXB binds it: a sky position, a size, the integer verb and a
 * free-form extras string. JAXB reads and writes the fields directly through field access, so the
 * getters and setters neither check nor convert anything.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of child elements on output and must list every bound field by its
 * Java name, so renaming a field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Query", propOrder = { "pos", "size", "verb", "extras" })
public class Query
{

	protected SkyPos pos;
	protected SkySize size;
	// The positiveInteger schema type is not enforced by setVerb, which stores any BigInteger; a
	// null verb leaves its element out when marshalled.
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger verb;
	protected String extras;

	public SkyPos getPos()
	{
		return pos;
	}

	public void setPos(SkyPos value)
	{
		pos = value;
	}

	public SkySize getSize()
	{
		return size;
	}

	public void setSize(SkySize value)
	{
		size = value;
	}

	public BigInteger getVerb()
	{
		return verb;
	}

	public void setVerb(BigInteger value)
	{
		verb = value;
	}

	public String getExtras()
	{
		return extras;
	}

	public void setExtras(String value)
	{
		extras = value;
	}
}
