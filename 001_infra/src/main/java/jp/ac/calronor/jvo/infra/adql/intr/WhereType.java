/*
 * Declares the WHERE clause node, which holds one SearchType condition. It offers the same table-
 * and list-restricted condition and region lookups as SearchType, without the join lookups, the
 * boolean list, the is-tests or evaluate. Its remove and replace return a WhereType rather than a
 * SearchType.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

public interface WhereType extends CommonType {

	public List getColumnList() throws ADQLException;

	public List getColumnList(PrimaryTableType table) throws ADQLException;

	public List getTableList() throws ADQLException;

	public SearchType getCondition(TableType table) throws ADQLException;

	public SearchType getCondition(TableType table, TableType otherTable) throws ADQLException;

	public SearchType getCondition(List list) throws ADQLException;

	public SearchType getRegionCondition() throws ADQLException;

	public SearchType getRegionCondition(TableType table) throws ADQLException;

	public SearchType getRegionCondition(List list) throws ADQLException;

	public SearchType getXmatchCondition(TableType table, TableType otherTable) throws ADQLException;

	public WhereType remove(SearchType searchType) throws ADQLException;

	public WhereType replace(SearchType searchType, SearchType searchType2) throws ADQLException;

	public SearchType getCondition();

	public void setCondition(SearchType condition);
}
