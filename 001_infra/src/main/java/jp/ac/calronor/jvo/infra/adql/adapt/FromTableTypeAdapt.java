/*
 * Abstract base for adapters of single FROM-clause entries. Subclasses rewrite an entry by
 * swapping or dropping a table, and report its combined search condition and the columns and
 * tables it covers.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

/**
 * @exclude
 */
public abstract class FromTableTypeAdapt
	extends CommonTypeAdapt
{
	private FromTableType o;
	private String alias;
	public FromTableTypeAdapt(FromTableType o)
	{
		super(o);
		this.o = o;
	}
	/**
	 * FromTypeAdapt.replace counts a result that is not equal to the entry as a change, so an
	 * entry without t1 must come back as itself or an equal copy.
	 */
	public abstract FromTableType replace(FromTableType t1, FromTableType t2) throws ADQLException;
	public abstract FromTableType remove(FromTableType t) throws ADQLException;
	public abstract SearchType getConditionAll() throws ADQLException;
	public abstract List getColumnList() throws ADQLException;
	public abstract List getColumnList(PrimaryTableType table) throws ADQLException;
	public abstract List getTableList() throws ADQLException;
	public abstract List getTableListExcludeSubquery() throws ADQLException;
}
