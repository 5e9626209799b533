/*
 * Wraps a floating-point literal. It gives the number's value, compares it with other numeric
 * literals and writes it as text.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.NumberType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class RealTypeAdapt extends NumberTypeAdapt {

    private RealType o;

    public RealTypeAdapt(RealType o) {
        super(o);
        this.o = o;
    }

    public double doubleValue() {
        return o.getValue();
    }

    public long longValue() {
        // The cast truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
        return (long) o.getValue();
    }
    
    /**
     * The other literal is scaled before comparing. This value 3.0, other 1.5, factor 2 and "="
     * give 3.0 == 3.0, which is true.
     */
    public boolean compareTo(LiteralType lt, String cmp, double factor) {
        if(lt instanceof NumberType) {
            double x1 = doubleValue();
            double x2 = ((NumberType)lt).doubleValue();
            x2 *= factor;
            return evaluate(x1, x2, cmp);
        }
        else {
            // Any non-numeric literal is logged and then rejected with IllegalArgumentException.
            String msg = "Illegal type for number comparison : " + lt.getClass().getName();
            JVOLogger.error("*** error : " + msg);
            throw new IllegalArgumentException(msg);
        }
    }
    
    /**
     * Maps an operator string to a double comparison. "<>" and "!=" both mean not equal, and any
     * other string throws. "=" tests exact equality, so 0.1+0.2 does not equal 0.3.
     */
    protected static boolean evaluate(double n1, double n2, String cmp) {
        if("=".equals(cmp)) {
            return n1 == n2;
        }
        else if(">".equals(cmp)) {
            return n1 > n2;
        }
        else if(">=".equals(cmp)) {
            return n1 >= n2;
        }
        else if("<".equals(cmp)) {
            return n1 < n2;
        }
        else if("<=".equals(cmp)) {
            return n1 <= n2;
        }
        else if("<>".equals(cmp) || "!=".equals(cmp)) {
            return n1 != n2;
        }
        else {
            String msg = "unkown comparator : " + cmp;
            throw new IllegalArgumentException(msg);
        }
    }
    
    public String toString() {
        // Uses Java's double formatting, so 5 prints as "5.0" and 1e10 as "1.0E10".
        return String.valueOf(o.getValue());
    }

}
