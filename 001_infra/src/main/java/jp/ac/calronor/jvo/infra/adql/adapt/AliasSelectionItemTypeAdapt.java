/*
 * Adapts a selection item that may carry an alias. Column, table and evaluation requests go to the
 * wrapped expression. The text form appends "AS alias" only when an alias is present.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.intr.AliasSelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;

public class AliasSelectionItemTypeAdapt extends SelectionItemTypeAdapt {
    private AliasSelectionItemType o;

    public AliasSelectionItemTypeAdapt(AliasSelectionItemType o){
	super(o);
	this.o = o;
    }
    
    public List getColumnList() throws ADQLException {
	return o.getExpression().getColumnList();
    }

    public List getColumnList(PrimaryTableType table) throws ADQLException{
	return o.getExpression().getColumnList(table);
    }

    public List getTableList() throws ADQLException{
	return o.getExpression().getTableList();
    }

    /**
     * A constant result from evaluate is preferred, and only when there is none does the wrapped
     * expression's evaluateColumn decide.
     */
    public SelectionItemType evaluateColumn(){
	AtomType atom = evaluate();
	if(atom != null) return atom;
	return o.getExpression().evaluateColumn();
    }

    public AtomType evaluate(){
	// A value already held by the superclass wins over evaluating the expression.
	if(getValue() != null) return valueToAtom();
	return o.getExpression().evaluate();
    }
     
    public String toString(){
	StringBuffer sb = new StringBuffer();
	sb.append(o.getExpression());
	// An empty alias counts as none, so the item prints as just the expression rather than "x AS
	// ".
	if(o.getAs() != null && !"".equals(o.getAs())){
	    sb.append(" ").append("AS").append(" ");
	    sb.append(o.getAs());
	}
	return sb.toString();
    }
}
