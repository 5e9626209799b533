/*
 * Base for tables that stand alone in a FROM clause rather than as joins.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;

public abstract class PrimaryTableTypeAdapt extends FromTableTypeAdapt {

    public PrimaryTableTypeAdapt(PrimaryTableType o) {
        super(o);
        this.o = o;
    }
    /**
     * The wrapped table, kept with its own type; it is also handed to the superclass.
     */
    private PrimaryTableType o;
}
