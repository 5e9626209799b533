/*
 * Declares one selection-list item. It reports its column references and tables, evaluates to an
 * AtomType or to a column-evaluated item, and holds an untyped Object value.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;

public interface SelectionItemType extends CommonType {

	public List<ColumnReferenceType> getColumnList() throws ADQLException;

	public List<ColumnReferenceType> getColumnList(PrimaryTableType table) throws ADQLException;

	public List<PrimaryTableType> getTableList() throws ADQLException;

	public AtomType evaluate();

	public SelectionItemType evaluateColumn();

	public Object getValue();

	public void setValue(Object obj);

	public boolean isConstant();
}
