/*
 * Adapts an aggregate function call node, answering column and table lookups by walking its
 * arguments and merging each argument's result through Util. It turns the call back into ADQL
 * text. Evaluation returns only a value that was set in advance.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.AggregateFunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;

public class AggregateFunctionTypeAdapt extends ScalarExpressionTypeAdapt {
    private AggregateFunctionType o;

    public AggregateFunctionTypeAdapt(AggregateFunctionType o){
	super(o);
	this.o = o;
    }
    
    /**
     * Passing null means no table filter, which the loop below turns into the one-argument Util
     * call.
     */
    public List getColumnList() throws ADQLException{
	return getColumnList(null);
    }
    
    public List getColumnList(PrimaryTableType table) throws ADQLException{
	List args = o.getArgs();
	List clist = new ArrayList();
	// An argument whose own lookup throws adds nothing, because Util swallows the exception;
	// arguments that are all constants therefore give an empty list rather than an error.
	for(int i = 0; i < args.size(); i++){
	    SelectionItemType s = (SelectionItemType)args.get(i);
	    if(table == null){
		Util.addColumnList(clist, s);
	    } else {
		Util.addColumnList(clist, s, table);
	    }
	}
	return clist;
    }
    public List getTableList() throws ADQLException{
	List args = o.getArgs();
	List tlist = new ArrayList();
	for(int i = 0; i < args.size(); i++){
	    ScalarExpressionType s = (ScalarExpressionType)args.get(i);
	    Util.addTableList(tlist, s);
	}
	return tlist;
    }
    
    public AtomType evaluate(){
	// No aggregate is computed here; only a value already held by the superclass becomes an atom,
	// and otherwise the result is null.
	if(getValue() != null) return valueToAtom();
	return null; 
    }

    /**
     * Builds "name(allow arg)", leaving out allow and its space when it is null; with name SUM, no
     * allow and argument x it yields SUM(x).
     */
    public String toString(){
	StringBuffer sb = new StringBuffer();
	sb.append(o.getName());
	sb.append("(");
	if(o.getAllow() != null){
	    sb.append(o.getAllow()).append(" ");
	}
	sb.append(o.getArg().toString());
	sb.append(")");
	return sb.toString();
    }
}
