/*
 * Adapts an ADQL "NOT IN" condition. Column and table lookups go only to the left-hand expression,
 * so nothing named inside the set is reported. The condition is never treated as a cross-match or
 * region condition, and toString prints it as "expression NOT IN (set)".
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

/**
 * @exclude
 */
public class ExclusiveSearchTypeAdapt
	extends SearchTypeAdapt
{
	private ExclusiveSearchType o;
	public ExclusiveSearchTypeAdapt(ExclusiveSearchType o)
	{
		super(o);
		this.o = o;
	}
	public List getColumnList() throws ADQLException
	{
		return o.getExpression().getColumnList();
	}
	public List getColumnList(PrimaryTableType table) throws ADQLException
	{
		return o.getExpression().getColumnList(table);
	}
	public List getTableList() throws ADQLException
	{
		return o.getExpression().getTableList();
	}
	public boolean isXmatchCondition() throws ADQLException
	{
		return false;
	}
	public boolean isTrue() throws ADQLException
	{
		// No truth value is computed here; any caller reaching this gets an ADQLException.
		throw new ADQLException("not supported method");
	}
	public boolean isRegionCondition() throws ADQLException
	{
		return false;
	}
	public SearchType getRegionCondition() throws ADQLException
	{
		// Because isRegionCondition is false, this always reports that no region condition exists.
		throw new ConditionNotFoundException();
	}
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(o.getExpression());
		sb.append(" NOT IN ");
		sb.append("(");
		sb.append(o.getSet());
		sb.append(")");
		return sb.toString();
	}
}
