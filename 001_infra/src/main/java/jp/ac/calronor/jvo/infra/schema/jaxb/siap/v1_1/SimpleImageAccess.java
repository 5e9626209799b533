/*
 * Describes an SIA 1.1 capability for JAXB: a required image service type, optional limits on
 * query region, image extent, image size, file size and record count, and an optional test query.
 * It reaches Capability through SIACapRestriction, and JAXB writes these elements after the
 * inherited ones in the propOrder sequence. Every field is a plain holder set by JAXB or by the
 * setters, with no validation or copying.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleImageAccess", propOrder = { "imageServiceType", "maxQueryRegionSize", "maxImageExtent", "maxImageSize", "maxFileSize", "maxRecords", "testQuery" })
public class SimpleImageAccess extends SIACapRestriction
{

	// required=true shapes the generated schema only; a null imageServiceType is still accepted by
	// the setter and is omitted on marshal unless a schema is set for validation.
	@XmlElement(required = true)
	protected ImageServiceType imageServiceType;
	// maxQueryRegionSize and maxImageExtent reuse SkySize, so each one holds a long and lat pair
	// of doubles that are never absent once the object exists.
	protected SkySize maxQueryRegionSize;
	protected SkySize maxImageExtent;
	// The three limits typed as positiveInteger are BigInteger and nullable; a null one is left
	// out of the XML, and zero or a negative value passes unchecked.
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger maxImageSize;
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger maxFileSize;
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger maxRecords;
	// This is the SIA Query from this package, not the SSA Query of the same name in the ssap
	// package.
	protected Query testQuery;

	public ImageServiceType getImageServiceType()
	{
		return imageServiceType;
	}

	public void setImageServiceType(ImageServiceType value)
	{
		imageServiceType = value;
	}

	public SkySize getMaxQueryRegionSize()
	{
		return maxQueryRegionSize;
	}

	public void setMaxQueryRegionSize(SkySize value)
	{
		maxQueryRegionSize = value;
	}

	public SkySize getMaxImageExtent()
	{
		return maxImageExtent;
	}

	public void setMaxImageExtent(SkySize value)
	{
		maxImageExtent = value;
	}

	public BigInteger getMaxImageSize()
	{
		return maxImageSize;
	}

	public void setMaxImageSize(BigInteger value)
	{
		maxImageSize = value;
	}

	public BigInteger getMaxFileSize()
	{
		return maxFileSize;
	}

	public void setMaxFileSize(BigInteger value)
	{
		maxFileSize = value;
	}

	public BigInteger getMaxRecords()
	{
		return maxRecords;
	}

	public void setMaxRecords(BigInteger value)
	{
		maxRecords = value;
	}

	public Query getTestQuery()
	{
		return testQuery;
	}

	public void setTestQuery(Query value)
	{
		testQuery = value;
	}
}
