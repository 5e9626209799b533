/*
 * Declares the contract for a whole SELECT statement node. It exposes each clause (selection list,
 * FROM, WHERE, GROUP BY, HAVING, ORDER BY, selection limit and selection option) through paired
 * getters and setters. It lists the column references and tables the statement uses, and turns the
 * statement into StringSQL, SelectType or HttpParameterQuery forms, optionally restricted to given
 * tables or lists. Most lookup and conversion methods may throw ADQLException; the clause
 * accessors, evaluate and the name-editing methods declare none.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.db.StringSQL;
import jp.ac.calronor.jvo.infra.net.HttpParameterQuery;

public interface SelectType extends CommonType {

	public List<ColumnReferenceType> getColumnList() throws ADQLException;

	public List<ColumnReferenceType> getColumnList(PrimaryTableType table) throws ADQLException;

	public List<ColumnReferenceType> getColumnListExclucdeFromPart() throws ADQLException;

	/**
	 * Both getColumn overloads return a list rather than a single reference, so a name can yield
	 * no entry or several.
	 */
	public List<ColumnReferenceType> getColumn(String tableName, String columnName) throws ADQLException;

	public List<ColumnReferenceType> getColumn(String name) throws ADQLException;

	public List<TableType> getTableList() throws ADQLException;

	/**
	 * Returns a PrimaryTableType, the supertype shared by TableType and SubqueryTableType, so an
	 * alias can resolve to either kind.
	 */
	public PrimaryTableType getTableByAlias(String alias) throws ADQLException;

	/**
	 * The getADQLs overloads return StringSQL, while the parallel getADQLx overloads return a
	 * SelectType and add a two-list form. Both families accept no argument, one table, two tables,
	 * a list, or a list with a table.
	 */
	public StringSQL getADQLs() throws ADQLException;

	public StringSQL getADQLs(TableType table) throws ADQLException;

	public StringSQL getADQLs(TableType table, TableType otherTable) throws ADQLException;

	public StringSQL getADQLs(List list) throws ADQLException;

	public StringSQL getADQLs(List list, TableType table) throws ADQLException;

	public SelectType getADQLx() throws ADQLException;

	public SelectType getADQLx(TableType table) throws ADQLException;

	public SelectType getADQLx(TableType table, TableType otherTable) throws ADQLException;

	public SelectType getADQLx(List list) throws ADQLException;

	public SelectType getADQLx(List list, TableType table) throws ADQLException;

	public SelectType getADQLx(List list, List list2) throws ADQLException;

	/**
	 * The getParamQuery family returns HttpParameterQuery objects, with variants named for cone
	 * search and TAP beside the table- and list-restricted ones.
	 */
	public HttpParameterQuery getParamQuery() throws ADQLException;

	public HttpParameterQuery getParamQueryForConeSearch() throws ADQLException;

	public HttpParameterQuery getParamQueryForTAP() throws ADQLException;

	public HttpParameterQuery getParamQuery(TableType table) throws ADQLException;

	public HttpParameterQuery getParamQuery(TableType table, TableType otherTable) throws ADQLException;

	public HttpParameterQuery getParamQuery(List list) throws ADQLException;

	public void setTableTypeToColumn() throws ADQLException;

	public void checkObject() throws ADQLException;

	public void removeAuthorityName();

	public void removeCatalogName();

	public void setNewTableName(String orgName, String newName);

	public SelectType evaluate();

	/**
	 * Unlike evaluate, which also returns a SelectType, getCopy may throw ADQLException.
	 */
	public SelectType getCopy() throws ADQLException;

	/**
	 * Each clause getter pairs with a setter of the same type. SubqueryTableType, SubQuerySet and
	 * SubQuerySetType hold a whole SelectType through the same getSelection and setSelection
	 * pattern.
	 */
	public WhereType getWhere();

	public void setWhere(WhereType where);

	public FromType getFrom();

	public void setFrom(FromType from);

	public SelectionLimitType getRestrict();

	public void setRestrict(SelectionLimitType restrict);

	public OrderExpressionType getOrderBy();

	public void setOrderBy(OrderExpressionType orderBy);

	public SelectionOptionType getAllow();

	public void setAllow(SelectionOptionType allow);

	public HavingType getHaving();

	public void setHaving(HavingType having);

	public SelectionListType getSelectionList();

	public void setSelectionList(SelectionListType list);

	public GroupByType getGroupBy();

	public void setGroupBy(GroupByType groupBy);
}
