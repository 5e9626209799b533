/*
 * Adapts a parenthesized scalar expression by passing column and table lookups to the inner
 * expression. evaluate() returns the inner constant and drops the parentheses. evaluateColumn()
 * wraps the inner column-evaluated form in a new parenthesized node only when it differs.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;

public class ClosedExprTypeAdapt extends ScalarExpressionTypeAdapt {
    private ClosedExprType o;
    
    public ClosedExprTypeAdapt(ClosedExprType o) {
        super(o);
        this.o = o;
    }
    public List getColumnList() throws ADQLException {
        return o.getArg().getColumnList();
    }
    public List getColumnList(PrimaryTableType table) throws ADQLException {
        return o.getArg().getColumnList(table);
    }
    public List getTableList() throws ADQLException {
        return o.getArg().getTableList();
    }
    /**
     * Constant folding is tried first, so (1+2) becomes a single atom instead of a parenthesized
     * expression.
     */
    public SelectionItemType evaluateColumn(){
		AtomType atom = evaluate();
		if(atom != null){
			return atom;
		}

		try {
			ScalarExpressionType set = o.getArg();
			ScalarExpressionType evaluated = (ScalarExpressionType)set.evaluateColumn();
			// Returning o when the inner expression is unchanged keeps identity for callers that
			// compare the result with the original.
			if(evaluated.equals(set)){
				return o;
			}
			ClosedExprType cet = getFactory().createClosedExprType();
			cet.setArg(evaluated);
			return cet;
		} catch (Throwable e) {
			throw e;
		}
	}
    /**
     * A non-null getValue() short-cuts evaluation; otherwise a non-constant inner expression gives
     * null.
     */
    public AtomType evaluate() {
		if(getValue() != null){
			return valueToAtom();
		}
		
		try {
			ScalarExpressionType set = o.getArg();
			AtomType atom = set.evaluate();
			if(atom != null){
				return atom;
			}
			return null;
		} catch (Throwable e) {
			throw e;
		}
	}
    /**
     * Puts parentheses around the inner expression's text.
     */
    public String toString(){
    	StringBuffer sb = new StringBuffer();
    	sb.append("(");
    	sb.append(o.getArg().toString());
    	sb.append(")");
    	return sb.toString();
    }
}
