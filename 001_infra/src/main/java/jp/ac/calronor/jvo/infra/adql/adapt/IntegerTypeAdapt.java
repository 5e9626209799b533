/*
 * Wraps an integer literal node as a number that can be compared with another integer or real
 * literal after the other side is scaled by a factor. It compares exactly as longs when the scaled
 * value is whole and as doubles otherwise.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class IntegerTypeAdapt extends NumberTypeAdapt {
	
	private IntegerType o;

	public IntegerTypeAdapt(IntegerType o) {
		super(o);
		this.o = o;
	}

	@Override
	public double doubleValue() {
		return o.getValue();
	}

	@Override
	public long longValue() {
		return o.getValue();
	}

	@Override
    public boolean compareTo(LiteralType lt, String cmp, double factor) {
        if (lt instanceof IntegerType) {
        	long x1 = this.longValue();
        	double scaled = ((IntegerType) lt).longValue() * factor;
        	// The product is a double, so truncating it to long and checking that it still equals
        	// the double shows whether it was whole. E.g. 3 × 0.5 = 1.5 truncates to 1, which
        	// differs, so the comparison falls back to doubles; 3 × 2 = 6.0 gives 6 and stays in
        	// longs.
        	long x2 = (long) scaled;
        	if (x2 != scaled) {
        		return RealTypeAdapt.evaluate(this.doubleValue(), scaled, cmp);
        	}
            return evaluate(x1, x2, cmp);
        } else if (lt instanceof RealType) {
        	double x1 = this.doubleValue();
        	double x2 = ((RealType) lt).doubleValue() * factor;
            return RealTypeAdapt.evaluate(x1, x2, cmp);
        }
        String msg = "Illegal type for number comparison : " +
                lt.getClass().getName();
        JVOLogger.error("*** error : " + msg);
        throw new IllegalArgumentException(msg);
    }

 	protected static boolean evaluate(long n1, long n2, String cmp) {
        if ("=".equals(cmp)) {
            return n1 == n2;
        } else if (">".equals(cmp)) {
            return n1 > n2;
        } else if (">=".equals(cmp)) {
            return n1 >= n2;
        } else if ("<".equals(cmp)) {
            return n1 < n2;
        } else if ("<=".equals(cmp)) {
            return n1 <= n2;
        } else if ("<>".equals(cmp) || "!=".equals(cmp)) {
            return n1 != n2;
        }
        String msg = "unkown comparator : " + cmp;
        throw new IllegalArgumentException(msg);
    }

	@Override
	public String toString() {
		return String.valueOf(o.getValue());
	}

}
