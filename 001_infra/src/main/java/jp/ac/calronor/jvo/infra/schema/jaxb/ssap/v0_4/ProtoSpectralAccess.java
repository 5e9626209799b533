/*
 * SSA 0.4 prototype capability: three required repeated lists of data sources, creation types and
 * data models, limits on search radius, records and file size, and an optional test query. The
 * lists have no setters; callers add entries to the live list returned by each getter, which is
 * created on first access.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProtoSpectralAccess", propOrder = { "dataSource", "creationType", "dataModel", "maxSearchRadius", "maxRecords", "maxFileSize", "testQuery" })
public class ProtoSpectralAccess extends SSACapRestriction
{

	// required=true affects only the schema: an empty or null list writes no element, and JAXB
	// does not check the requirement on marshal.
	@XmlElement(required = true)
	protected List<DataSource> dataSource;
	@XmlElement(required = true)
	protected List<CreationType> creationType;
	@XmlElement(required = true)
	protected List<String> dataModel;
	// maxSearchRadius and maxRecords are primitives, so they are always written, as 0 when unset,
	// while maxFileSize is boxed and omitted when null.
	protected double maxSearchRadius;
	protected int maxRecords;
	protected Integer maxFileSize;
	protected Query testQuery;

	// Creates the list on first call, so it never returns null; entries added to the returned list
	// are what gets marshalled.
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

	public List<String> getDataModel()
	{
		if (dataModel == null)
			dataModel = new ArrayList<String>();
		return dataModel;
	}

	public double getMaxSearchRadius()
	{
		return maxSearchRadius;
	}

	public void setMaxSearchRadius(double value)
	{
		maxSearchRadius = value;
	}

	public int getMaxRecords()
	{
		return maxRecords;
	}

	public void setMaxRecords(int value)
	{
		maxRecords = value;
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
