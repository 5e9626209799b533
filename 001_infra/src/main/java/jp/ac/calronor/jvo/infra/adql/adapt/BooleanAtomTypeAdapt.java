/*
 * Adapts a constant boolean search condition. It reports itself as constant, and both evaluate()
 * and evaluateColumn() return the same wrapped node. It has neither columns nor tables, so those
 * lookups throw.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

public class BooleanAtomTypeAdapt extends SearchTypeAdapt {
	private BooleanAtomType o;
	
	public BooleanAtomTypeAdapt(BooleanAtomType o) {
		super(o);
		this.o = o;
	}

	public boolean isConstant(){
		return true;
	}
	
	public BooleanAtomType evaluate() {
		return o;
	}
	
	public SearchType evaluateColumn(){
		return o;
	}
	
	/**
	 * A boolean constant references no column, so both column lookups throw
	 * ColumnNotFoundException instead of returning an empty list.
	 */
	public List getColumnList() throws ADQLException {
		throw new ColumnNotFoundException();
	}

	public List getColumnList(PrimaryTableType table) throws ADQLException {
		throw new ColumnNotFoundException();
	}

	public List getTableList() throws ADQLException {
		throw new TableNotFoundException();
	}
	
	public boolean booleanValue(){
		return o.getLiteral().isValue();
	}
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(o.getLiteral().toString());
		return sb.toString();
	}
}
