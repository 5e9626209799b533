/*
 * Adapts a JOIN ... USING (...) table expression. It builds an empty node of the same kind for
 * replace and renders the join text from the two tables, the join qualifier and the shared column
 * list.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.UsingJoinTableType;

public class UsingJoinTableTypeAdapt extends JoinTableTypeAdapt {
	private UsingJoinTableType usingJoinTable;

	public UsingJoinTableTypeAdapt(UsingJoinTableType usingJoinTable) {
		super(usingJoinTable);
		this.usingJoinTable = usingJoinTable;
	}

	/**
	 * Creates an empty UsingJoinTableType from this node's factory and passes it to the inherited
	 * three-argument replace.
	 */
	public FromTableType replace(FromTableType t1, FromTableType t2) throws ADQLException {
		try {
			ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(usingJoinTable);
			UsingJoinTableType jt = factory.createUsingJoinTableType();
			return replace(t1, t2, jt);
		} finally {
		}

	}

    /**
     * Uses table entries 0 and 1 only. For example, tables A and B with qualifier LEFT and columns
     * c1 and c2 give "A LEFT JOIN B USING (c1, c2)".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(usingJoinTable.getTables().get(0)).append(" ");
        sb.append(usingJoinTable.getQualifier()).append(" JOIN ");
        sb.append(usingJoinTable.getTables().get(1)).append(" ");
        sb.append("USING (");
        List clist = usingJoinTable.getColumns();
        // A comma goes before every column except the first. An empty list gives "USING ()".
        for (int i = 0; i < clist.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(clist.get(i).toString());
        }
        sb.append(")");
        return sb.toString();
    }


}
