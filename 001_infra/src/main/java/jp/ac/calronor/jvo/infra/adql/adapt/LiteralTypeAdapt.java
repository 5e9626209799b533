/*
 * Base for literal values. Each subclass must say how to compare itself with another literal.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;

public abstract class LiteralTypeAdapt extends CommonTypeAdapt {

    private LiteralType o;

    public LiteralTypeAdapt(LiteralType o) {
        super(o);
        this.o = o;
    }

    /**
     * cmp is an operator string. RealTypeAdapt multiplies lt by factor before it compares.
     */
    abstract public boolean compareTo(LiteralType lt, String cmp, double factor);

    /**
     * Null unless a subclass overrides it.
     */
    public String getStringValue() {
        return null;
    }
}
