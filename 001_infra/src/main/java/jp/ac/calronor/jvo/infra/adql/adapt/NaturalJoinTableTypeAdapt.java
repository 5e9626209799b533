/*
 * Wraps a NATURAL join. It gives JoinTableTypeAdapt a concrete replace and writes the join back as
 * ADQL text.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.NaturalJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;

public class NaturalJoinTableTypeAdapt extends JoinTableTypeAdapt {

    private NaturalJoinTableType o;
    
    public NaturalJoinTableTypeAdapt(NaturalJoinTableType o) {
        super(o);
        this.o = o;
    }
    
    /**
     * The new join comes from the factory chosen for the wrapped join, so it matches the
     * original's object model. The protected replace then copies in the children, with t1 swapped
     * for t2.
     */
    public FromTableType replace(FromTableType t1, FromTableType t2) throws ADQLException {
        try{
            ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
            NaturalJoinTableType jt = factory.createNaturalJoinTableType();
            return replace(t1, t2, jt);
        }
        catch(Throwable e) {
            // The exception is passed on as it is, so callers see the same ADQLException or
            // unchecked error.
            throw e;
        }
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Each child table is written by its own toString, so nested joins expand in place.
        sb.append(o.getTables().get(0));
        sb.append(" NATURAL ");
        // For example, "LEFT_OUTER" gives "a NATURAL LEFT JOIN b". A null, empty or unknown
        // qualifier gives plain "NATURAL JOIN".
        sb.append(toADQL(o.getQualifier()));
        sb.append(" JOIN ");
        sb.append(o.getTables().get(1));
        return sb.toString();
    }

}
