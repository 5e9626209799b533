/*
 * Writes a sort direction by returning the stored direction text as it is.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.OrderOptionType;

public class OrderOptionTypeAdapt extends CommonTypeAdapt {
    private OrderOptionType o;
    
    public OrderOptionTypeAdapt(OrderOptionType o) {
        super(o);
        this.o = o;
    }
    
    public String toString() {
        return o.getDirection();
    }
}
