/*
 * Declares the contract for a search-condition node in a parsed ADQL query. It reports the
 * columns, tables and boolean items the condition references, tests whether it is a cross-match,
 * region or true condition, and hands back narrowed conditions for given tables or lists. Most
 * members may throw ADQLException; setTrue, setFalse, clearTrueOrFalse and the two evaluate
 * methods declare none.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

public interface SearchType extends CommonType {

	public List getColumnList() throws ADQLException;

	public List getColumnList(PrimaryTableType table) throws ADQLException;

	public List getTableList() throws ADQLException;
	
	public List getBooleanList() throws ADQLException;
	
	public boolean isXmatchCondition() throws ADQLException;

	public boolean isRegionCondition() throws ADQLException;

	public boolean isTrue() throws ADQLException;

	/**
	 * The one-table, two-table and list overloads mirror those on WhereType. Each returns a
	 * SearchType, so a result can itself be queried or narrowed again.
	 */
	public SearchType getCondition(TableType table) throws ADQLException;

	public SearchType getCondition(TableType table, TableType otherTable) throws ADQLException;

	public SearchType getCondition(List list) throws ADQLException;

	public SearchType getJoinCondition(TableType table, TableType otherTable) throws ADQLException;

	public SearchType getJoinCondition(List list) throws ADQLException;

	public SearchType getRegionCondition() throws ADQLException;

	public SearchType getRegionCondition(TableType table) throws ADQLException;

	public SearchType getRegionCondition(List list) throws ADQLException;

	public SearchType getXmatchCondition(TableType table, TableType otherTable) throws ADQLException;

	public void setTrue();

	public void setFalse();

	public void clearTrueOrFalse();

	public BooleanAtomType evaluate();

	public SearchType evaluateColumn();

	public SearchType remove(SearchType searchType) throws ADQLException;

	public SearchType replace(SearchType searchType, SearchType searchType2) throws ADQLException;
}
