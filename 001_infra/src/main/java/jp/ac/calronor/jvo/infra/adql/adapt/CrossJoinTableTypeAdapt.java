/*
 * Adapts a cross-join entry of a FROM clause so it can be rewritten and printed. replace obtains a
 * factory for the wrapped element, creates an empty cross-join and passes it with both tables to
 * the inherited three-argument replace. toString renders the join from the wrapped element's table
 * list.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.CrossJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;

/**
 * @exclude
 */
public class CrossJoinTableTypeAdapt
	extends JoinTableTypeAdapt
{
	private CrossJoinTableType o;
	public CrossJoinTableTypeAdapt(CrossJoinTableType o)
	{
		super(o);
		this.o = o;
	}
	public FromTableType replace(FromTableType t1, FromTableType t2) throws ADQLException
	{
		ObjectFactoryManager fmgr = null;
		ObjectFactory fctr = null;
		try {
			fmgr = ObjectFactoryManager.getInstance();
			fctr = fmgr.createFactory(o);
			CrossJoinTableType jt = fctr.createCrossJoinTableType();
			return replace(t1, t2, jt);
		}
		finally {
			fmgr = null;
			fctr = null;
		}
	}
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// Only indexes 0 and 1 of the table list are read, so any further tables are left out of
		// the text.
		sb.append(o.getTables().get(0));
		sb.append(" CROSS JOIN ");
		sb.append(o.getTables().get(1));
		return sb.toString();
	}
}
