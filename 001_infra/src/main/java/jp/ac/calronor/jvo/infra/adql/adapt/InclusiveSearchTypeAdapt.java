/*
 * Adapts an IN predicate node so the query code can treat it as a generic search condition. Column
 * and table lookups go to the tested expression, and the node reports itself as neither a
 * cross-match nor a region condition. toString renders it as "expr IN (set)". Only the expression
 * is inspected; the set appears solely in the rendered text.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

public class InclusiveSearchTypeAdapt extends SearchTypeAdapt {
	
	private InclusiveSearchType o;

	public InclusiveSearchTypeAdapt(InclusiveSearchType o) {
		super(o);
		this.o = o;
	}
	
	@Override
	public List getColumnList() throws ADQLException {
		return o.getExpression().getColumnList();
	}

	@Override
	public List getColumnList(PrimaryTableType table) throws ADQLException {
		return o.getExpression().getColumnList(table);
	}

	@Override
	public List getTableList() throws ADQLException {
		return o.getExpression().getTableList();
	}

	@Override
	public boolean isXmatchCondition() throws ADQLException {
		return false;
	}

	@Override
	public boolean isTrue() throws ADQLException {
		// Truth cannot be decided for this node, so it always throws instead of answering false.
		throw new ADQLException("not supported method");
	}

	@Override
	public boolean isRegionCondition() throws ADQLException {
		return false;
	}	
	
	@Override
	public SearchType getRegionCondition() throws ADQLException {
		throw new ConditionNotFoundException();
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(o.getExpression());
		sb.append(" IN ");
		sb.append("(");
		sb.append(o.getSet());
		sb.append(")");
		return sb.toString();
	}


}
