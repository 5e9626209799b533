/*
 * Base for numeric literals; subclasses give the value as a double and as a long.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.NumberType;

public abstract class NumberTypeAdapt extends LiteralTypeAdapt {

    private NumberType o;

    public abstract double doubleValue();
    
    public abstract long longValue();

    public NumberTypeAdapt(NumberType o) {
        super(o);
        this.o = o;
    }

}
