/*
 * Writes a NOT BETWEEN predicate; everything else comes from BetweenPredTypeAdapt.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.NotBetweenPredType;

public class NotBetweenPredTypeAdapt extends BetweenPredTypeAdapt {

    private NotBetweenPredType o;
    
    public NotBetweenPredTypeAdapt(NotBetweenPredType o) {
        super(o);
        this.o = o;
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The argument list holds the tested value, the lower bound and the upper bound, in that
        // order. For example x, 1 and 5 give "x NOT BETWEEN 1 AND 5".
        sb.append(o.getArg().get(0));
        sb.append(" NOT BETWEEN ");
        sb.append(o.getArg().get(1));
        sb.append(" AND ");
        sb.append(o.getArg().get(2));
        return sb.toString();
    }

}
