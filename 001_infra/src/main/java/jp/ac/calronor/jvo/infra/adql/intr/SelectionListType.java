/*
 * Declares the selection list of a query. It yields raw item and column lists and its tables, and
 * returns SelectionListType results from evaluate and evaluateColumn.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

public interface SelectionListType extends CommonType {

	public List getColumnList() throws ADQLException;

	public List getColumnList(PrimaryTableType table) throws ADQLException;

	public List getTableList() throws ADQLException;

	public SelectionListType evaluate();

	public SelectionListType evaluateColumn();

	public List getItem();
}
