/*
 * Renders a function call as its name followed by its comma-separated arguments in parentheses,
 * and gathers the columns and tables that those arguments reference. Both lookups walk the wrapped
 * node's argument list in order and hand each argument to Util, so results come out in argument
 * order.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;

/**
 * {@link jp.ac.calronor.jvo.infra.adql.intr.FunctionType FunctionType} クラスをラップするアダプタクラス。
 * "name(arg1, arg2)" の形で出力する。
 */
public class FunctionTypeAdapt extends ScalarExpressionTypeAdapt {
    /**
     * Typed reference to the same node passed to the superclass, kept so getName and getArgs can
     * be called without casts.
     */
    private FunctionType o;

    public FunctionTypeAdapt(FunctionType o) {
        super(o);
        this.o = o;
    }

    public List getColumnList() throws ADQLException {
        return getColumnList(null);
    }

    /**
     * Columns of every argument, in argument order. A null table means no filter.
     */
    public List getColumnList(PrimaryTableType table) throws ADQLException {
        List args = o.getArgs();
        List clist = new ArrayList();
        for (int i = 0; i < args.size(); i++) {
            SelectionItemType s = (SelectionItemType) args.get(i);
            // A null table adds every column of the argument; otherwise Util's table-filtered
            // overload is used.
            if (table == null) {
                Util.addColumnList(clist, s);
            } else {
                Util.addColumnList(clist, s, table);
            }
        }
        return clist;
    }

    public List getTableList() throws ADQLException {
        List args = o.getArgs();
        List tlist = new ArrayList();
        for (int i = 0; i < args.size(); i++) {
            Util.addTableList(tlist, (SelectionItemType) args.get(i));
        }
        return tlist;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(o.getName());
        sb.append("(");
        List args = o.getArgs();
        for (int i = 0; i < args.size(); i++) {
            // The separator goes before every argument but the first: name f with arguments a and
            // b gives "f(a, b)", and no arguments give "f()".
            if (i > 0) {
                sb.append(", ");
            }
            // Each argument is appended through its own toString.
            sb.append(args.get(i));
        }
        sb.append(")");
        return sb.toString();
    }
}
