/*
 * Adapts a subquery used as a table in a FROM clause, together with its alias. Table walks report
 * the tables inside the subquery's selection and also the subquery node itself. Column and
 * condition lookups are refused by throwing exceptions, and replace and remove leave the node as
 * it is.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SubqueryTableType;

public class SubqueryTableTypeAdapt extends FromTableTypeAdapt {
	private SubqueryTableType subqueryTable;

	public SubqueryTableTypeAdapt(SubqueryTableType subqueryTable) {
		super(subqueryTable);
		this.subqueryTable = subqueryTable;
	}
	
	/**
	 * Both column overloads always throw ColumnNotFoundException, so any caller that walks columns
	 * through this node must handle that exception.
	 */
	public List getColumnList() throws ADQLException {
		throw new ColumnNotFoundException();
	}

	public List getColumnList(PrimaryTableType table) throws ADQLException {
		throw new ColumnNotFoundException();
	}
	
	/**
	 * Tables from the inner selection come first and the subquery node comes last. For example, a
	 * subquery over T1 and T2 gives [T1, T2, subquery]. A null inner list adds nothing.
	 */
	public List getTableList() throws ADQLException {
		List list = new ArrayList();
		List tlist = subqueryTable.getSelection().getTableList();
		if (tlist != null) {
			list.addAll(tlist);
		}
		list.add(subqueryTable);
		return list;
	}

	/**
	 * Always empty, so a subquery adds no tables when subqueries are excluded, unlike
	 * getTableList.
	 */
	public List getTableListExcludeSubquery() throws ADQLException {
		List list = new ArrayList();
		return list;
	}

	public SearchType getConditionAll() throws ADQLException {
		throw new ConditionNotFoundException();
	}

	/**
	 * Neither replace nor remove looks inside the subquery. Both return the wrapped node
	 * unchanged, whatever the arguments are.
	 */
	public FromTableType replace(FromTableType t1, FromTableType t2) throws ADQLException {
		return subqueryTable;
	}

	public FromTableType remove(FromTableType t) throws ADQLException {
		return subqueryTable;
	}

	/**
	 * Renders as "( <selection> ) AS <alias>". The AS part is appended whatever the alias holds.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("( ");
		sb.append(subqueryTable.getSelection());
		sb.append(" )");
		sb.append(" AS " + subqueryTable.getAlias());
		return sb.toString();
	}
}
