/*
 * Writes one ORDER BY item: the expression, then the sort order if one is set.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.OrderType;

public class OrderTypeAdapt extends CommonTypeAdapt {

    private OrderType o;
    
    public OrderTypeAdapt(OrderType o) {
        super(o);
        this.o = o;
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The space is always added, so an item with no order comes out as "ra " with a trailing
        // space. With an order it reads "ra DESC".
        sb.append(o.getExpression()).append(" ");
        if(o.getOrder() != null) {
            sb.append(o.getOrder());
        }
        return sb.toString();
    }

}
