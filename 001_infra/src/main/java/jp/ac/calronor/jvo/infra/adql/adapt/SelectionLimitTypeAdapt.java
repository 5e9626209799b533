/*
 * Renders the row limit as ADQL text: "TOP n" when top is zero or more, "OFFSET m" when offset is
 * positive, with a space between them. E.g. top 2 and offset 0 give "TOP 2"; a negative top with
 * offset 0 gives "".
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.SelectionLimitType;

public class SelectionLimitTypeAdapt extends CommonTypeAdapt {
    private SelectionLimitType limit;

    public SelectionLimitTypeAdapt(SelectionLimitType limit) {
        super(limit);
        this.limit = limit;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        if (limit.getTop() >= 0) {
            sb.append("TOP " + limit.getTop());
        }
        if (limit.getOffset() > 0) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append("OFFSET " + limit.getOffset());
        }
        return sb.toString();
    }
}
