/*
 * Wraps a LIKE predicate. Column and table lookups go to its argument expression, and the
 * predicate reports that it is neither a cross-match nor a region condition.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.LikePredType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

public class LikePredTypeAdapt extends SearchTypeAdapt {

    private LikePredType o;
    
    public LikePredTypeAdapt(LikePredType o) {
        super(o);
        this.o = o;
    }

    /**
     * Only the argument is searched; the pattern does not add to the columns.
     */
    public List getColumnList() throws ADQLException {
        return o.getArg().getColumnList();
    }

    public List getColumnList(PrimaryTableType table) throws ADQLException {
        return o.getArg().getColumnList(table);
    }

    public List getTableList() throws ADQLException {
        return o.getArg().getTableList();
    }

    public boolean isXmatchCondition() throws ADQLException {
        return false;
    }

    public boolean isTrue() throws ADQLException {
        throw new ADQLException("not supported method");
    }

    public boolean isRegionCondition() throws ADQLException {
        return false;
    }

    /**
     * A LIKE predicate has no region part, so a request for one throws, the same way
     * getConditionAll reports an absent condition.
     */
    public SearchType getRegionCondition() throws ADQLException {
        throw new ConditionNotFoundException();
    }

    public BooleanAtomType evaluate() {
        throw new RuntimeException("not implemented yet");
    }

    /**
     * Example: argument name and pattern 'M%' give "name LIKE 'M%'", with both parts written by
     * their own toString.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(o.getArg());
        sb.append(" LIKE ");
        sb.append(o.getPattern());
        return sb.toString();
    }

}
