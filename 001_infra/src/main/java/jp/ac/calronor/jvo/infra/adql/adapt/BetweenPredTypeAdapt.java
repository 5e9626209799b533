/*
 * Adapts a BETWEEN predicate whose argument list holds the tested value, the lower bound and the
 * upper bound, in that order. Column and table lookups merge the three arguments through Util and
 * throw when nothing was found. The predicate is never a cross-match or region condition. evaluate
 * folds it to a boolean atom only when all three arguments are constants.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class BetweenPredTypeAdapt extends SearchTypeAdapt {
    private BetweenPredType o;

    public BetweenPredTypeAdapt(BetweenPredType o) {
	super(o);
	this.o = o;
    }
    
    public List getColumnList() throws ADQLException {
	List clist = new ArrayList();
	for(int i = 0; i< o.getArg().size(); i++){
	    Util.addColumnList(clist, (ScalarExpressionType)o.getArg().get(i));
	}
	// Util swallows each argument's own exception, so constant-only arguments leave the list
	// empty, and that case is reported here; the list is never null at this point.
	if(clist == null || clist.size() == 0) throw new ColumnNotFoundException();
	return clist;
    }
    /**
     * Same merge, but each argument narrows its columns to the given table, so a table none of the
     * arguments refers to ends in ColumnNotFoundException.
     */
    public List getColumnList(PrimaryTableType table) throws ADQLException {
	List clist = new ArrayList();
	for(int i = 0; i< o.getArg().size(); i++){
	    Util.addColumnList(clist, (ScalarExpressionType)o.getArg().get(i), table);
	}
	if(clist == null || clist.size() == 0) throw new ColumnNotFoundException();
	return clist;
    }

    public List getTableList() throws ADQLException {
	List tlist = new ArrayList();
	for(int i = 0; i< o.getArg().size(); i++){
	    Util.addTableList(tlist, (ScalarExpressionType)o.getArg().get(i));
	}
	if(tlist == null || tlist.size() == 0) throw new TableNotFoundException();
	return tlist;
    }
    
    public boolean isXmatchCondition() throws ADQLException {
	return false;
    }
    /**
     * Truth cannot be asked directly; evaluate is the way to fold a constant BETWEEN.
     */
    public boolean isTrue() throws ADQLException {
	throw new ADQLException("not supported method");
    }

    public boolean isRegionCondition() throws ADQLException {
	return false;
    }
    public SearchType getRegionCondition() throws ADQLException {
	throw new ConditionNotFoundException();
    }
    
    public BooleanAtomType evaluate() {
	List args = o.getArg();
	AtomType[] eval = new AtomType[3];
	// Only the first three arguments are read; if any of them does not reduce to a constant, a
	// warning is logged and null means the predicate cannot be folded.
	for(int i = 0; i < 3; i++){
	    eval[i] = ((ScalarExpressionType)args.get(i)).evaluate();
	    if(eval[i] == null) {
		String msg = "arguments are not constant";
		JVOLogger.warn("### warning : " + msg);
		return null;
	    }
	}

	double[] x = new double[3];
	for(int i = 0; i < 3; i++){
	    // doubleValue brings each value into degrees, so mixed units compare correctly, e.g. 30
	    // [arcmin] BETWEEN 0 AND 1 gives x = 0.5, 0, 1 and so true.
	    x[i] = eval[i].doubleValue();
	}
	// Both bounds are inclusive, and when the lower bound exceeds the upper one the result is
	// false for every value.
	return createBooleanAtomType(x[0] >= x[1] && x[0] <= x[2]);
    }

    /**
     * Prints the arguments in the order value, lower bound, upper bound, e.g. "x BETWEEN 1 AND 2".
     */
    public String toString() {
	StringBuffer sb = new StringBuffer();
	sb.append(o.getArg().get(0));
	sb.append(" BETWEEN ");
	sb.append(o.getArg().get(1));
	sb.append(" AND ");
	sb.append(o.getArg().get(2));
	return sb.toString();
    }

}
