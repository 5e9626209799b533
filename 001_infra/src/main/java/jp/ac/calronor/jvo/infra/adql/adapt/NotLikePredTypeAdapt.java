/*
 * Writes a NOT LIKE predicate; lookups and checks come from LikePredTypeAdapt.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.NotLikePredType;

public class NotLikePredTypeAdapt extends LikePredTypeAdapt {

    private NotLikePredType o;
    
    public NotLikePredTypeAdapt(NotLikePredType o) {
        super(o);
        this.o = o;
    }
    
    /**
     * Only the keyword differs from the parent: x and 'a%' give "x NOT LIKE 'a%'".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(o.getArg());
        sb.append(" NOT LIKE ");
        sb.append(o.getPattern());
        return sb.toString();
    }

}
