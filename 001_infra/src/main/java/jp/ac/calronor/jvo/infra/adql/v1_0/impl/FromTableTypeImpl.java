/*
 * Abstract base for FROM-clause table types with no logic of its own: every operation, from
 * replacing or removing tables to listing columns and tables and rendering text, is forwarded to a
 * FromTableTypeAdapt. Subclasses must call setAdaptor before any other method, since until then
 * adapt is null and each forwarding call throws NullPointerException.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.FromTableTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

public abstract class FromTableTypeImpl implements FromTableType
{
	
	private FromTableTypeAdapt adapt;
	
	protected void setAdaptor(FromTableTypeAdapt adapt)
	{
		this.adapt = adapt;
	}
	
	public void replaceWith(String replacement)
	{
		adapt.replaceWith(replacement);
	}
	
	public String getReplacement()
	{
		return adapt.getReplacement();
	}
	
	public FromTableType replace(FromTableType oldTable, FromTableType newTable) throws ADQLException
	{
		return adapt.replace(oldTable, newTable);
	}
	
	public FromTableType remove(FromTableType table) throws ADQLException
	{
		return adapt.remove(table);
	}
	
	public SearchType getConditionAll() throws ADQLException
	{
		return adapt.getConditionAll();
	}
	
	public List getColumnList() throws ADQLException
	{
		return adapt.getColumnList();
	}
	
	public List getColumnList(PrimaryTableType table) throws ADQLException
	{
		return adapt.getColumnList(table);
	}
	
	public List getTableList() throws ADQLException
	{
		return adapt.getTableList();
	}
	
	public List getTableListExcludeSubquery() throws ADQLException
	{
		return adapt.getTableListExcludeSubquery();
	}
	
	public String toString()
	{
		return adapt.toString();
	}
	
	/**
	 * The flag is passed through unchanged; how it alters the output is decided by the adaptor.
	 */
	public String toString(boolean isUseVoAlias)
	{
		return adapt.toString(isUseVoAlias);
	}

}
