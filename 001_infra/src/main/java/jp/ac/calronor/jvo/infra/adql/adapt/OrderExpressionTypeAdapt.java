/*
 * Wraps an ORDER BY clause. It gathers the columns and tables its sort expressions use and writes
 * the clause as text.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.OrderExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.OrderType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;

public class OrderExpressionTypeAdapt extends CommonTypeAdapt {

    private OrderExpressionType o;

    public OrderExpressionTypeAdapt(OrderExpressionType o) {
        super(o);
        this.o = o;
    }

    public List getColumnList() throws ADQLException {
        // A null table means no table filter, so every column in the sort expressions is
        // collected.
        return getColumnList(null);
    }

    public List getColumnList(PrimaryTableType table) throws ADQLException {
        List clist = new ArrayList();
        ScalarExpressionType s;
        List items = o.getItem();
        for (int i = 0; i < items.size(); i++) {
            s = ((OrderType) items.get(i)).getExpression();
            // A non-null table keeps only the columns Util.addColumnList links to that table.
            if (table == null) {
                Util.addColumnList(clist, s);
            } else {
                Util.addColumnList(clist, s, table);
            }
        }
        return clist;
    }

    /**
     * Tables come from each item's expression in item order. An empty item list gives an empty
     * list, not an exception.
     */
    public List getTableList() throws ADQLException {
        List tlist = new ArrayList();

        ScalarExpressionType s;
        List items = o.getItem();
        for (int i = 0; i < items.size(); i++) {
            s = ((OrderType) items.get(i)).getExpression();
            Util.addTableList(tlist, s);
        }

        return tlist;
    }

    /**
     * Items are written in order, separated by ", ". Two items give "ORDER BY a ASC, b DESC", and
     * no items give "ORDER BY " alone.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ORDER BY ");
        List list = o.getItem();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
