/*
 * SSA 0.4 test query holding a PosParam position, a Double size and a queryDataCmd string, emitted
 * in that order. Each field may be null, and a null one is left out of the XML.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Query", propOrder = { "pos", "size", "queryDataCmd" })
public class Query
{

	protected PosParam pos;
	protected Double size;
	// Stored as given; unlike refframe in PosParam, no adapter trims or collapses its whitespace.
	protected String queryDataCmd;

	public PosParam getPos()
	{
		return pos;
	}

	public void setPos(PosParam value)
	{
		pos = value;
	}

	public Double getSize()
	{
		return size;
	}

	public void setSize(Double value)
	{
		size = value;
	}

	public String getQueryDataCmd()
	{
		return queryDataCmd;
	}

	public void setQueryDataCmd(String value)
	{
		queryDataCmd = value;
	}
}
