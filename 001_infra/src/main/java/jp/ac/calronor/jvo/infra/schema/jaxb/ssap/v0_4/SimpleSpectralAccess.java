/*
 * Full SSA 0.4 capability: a compliance level, repeated data source, creation type and supported
 * frame lists, numeric limits and an optional test query. Unlike ProtoSpectralAccess, every scalar
 * here is boxed and no element is marked required, so a null field is simply left out of the XML.
 * The three lists are reached only through getters that create them lazily, and callers change
 * them in place.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleSpectralAccess", propOrder = { "complianceLevel", "dataSource", "creationType", "maxSearchRadius", "maxRecords", "defaultMaxRecords", "maxAperture", "supportedFrame", "maxFileSize", "testQuery" })
public class SimpleSpectralAccess extends SSACapRestriction
{

	// Marshalled through ComplianceLevel's XmlEnumValue strings, so FULL is written as "full".
	protected ComplianceLevel complianceLevel;
	protected List<DataSource> dataSource;
	protected List<CreationType> creationType;
	protected Double maxSearchRadius;
	// maxRecords and defaultMaxRecords are stored independently; the class does not relate one to
	// the other.
	protected Integer maxRecords;
	protected Integer defaultMaxRecords;
	protected Double maxAperture;
	// Each string becomes its own supportedFrame element, written in list order.
	protected List<String> supportedFrame;
	protected Integer maxFileSize;
	protected Query testQuery;

	public ComplianceLevel getComplianceLevel()
	{
		return complianceLevel;
	}

	public void setComplianceLevel(ComplianceLevel value)
	{
		complianceLevel = value;
	}

	// Creates the list on first call, so the getter never returns null; an empty list writes no
	// elements.
	public List<DataSource> getDataSource()
	{
		if (dataSource == null)
			dataSource = new ArrayList<DataSource>();
		return dataSource;
	}

	public List<CreationType> getCreationType()
	{
		if (creationType == null)
			creationType = new ArrayList<CreationType>();
		return creationType;
	}

	public Double getMaxSearchRadius()
	{
		return maxSearchRadius;
	}

	public void setMaxSearchRadius(Double value)
	{
		maxSearchRadius = value;
	}

	public Integer getMaxRecords()
	{
		return maxRecords;
	}

	public void setMaxRecords(Integer value)
	{
		maxRecords = value;
	}

	public Integer getDefaultMaxRecords()
	{
		return defaultMaxRecords;
	}

	public void setDefaultMaxRecords(Integer value)
	{
		defaultMaxRecords = value;
	}

	public Double getMaxAperture()
	{
		return maxAperture;
	}

	public void setMaxAperture(Double value)
	{
		maxAperture = value;
	}

	// Same lazy creation as the other list getters; add frames to the returned list, since there
	// is no setter.
	public List<String> getSupportedFrame()
	{
		if (supportedFrame == null)
			supportedFrame = new ArrayList<String>();
		return supportedFrame;
	}

	public Integer getMaxFileSize()
	{
		return maxFileSize;
	}

	public void setMaxFileSize(Integer value)
	{
		maxFileSize = value;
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
