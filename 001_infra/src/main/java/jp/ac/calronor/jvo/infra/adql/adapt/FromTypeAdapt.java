/*
 * Adapts a whole FROM clause, an ordered list of table entries. remove and replace fill a new
 * factory-made clause but return it only if something changed, otherwise the original clause
 * object. getConditionAll nests the entries' conditions into intersections, the list methods
 * collect columns and tables entry by entry through Util, and toString prints the clause.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.FromType;
import jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

/**
 * @exclude
 */
public class FromTypeAdapt
	extends CommonTypeAdapt
{
	private FromType o;
	public FromTypeAdapt(FromType o)
	{
		super(o);
		this.o = o;
	}
	/**
	 * Later calls to remove, replace, getConditionAll and toString work on the clause passed here.
	 */
	public void set(FromType o)
	{
		this.o = o;
	}
	public FromType remove(FromTableType t) throws ADQLException
	{
		ObjectFactoryManager fmgr = null;
		ObjectFactory fctr = null;
		try {
			fmgr = ObjectFactoryManager.getInstance();
			fctr = fmgr.createFactory(o);
			FromType from = fctr.createFromType();
			boolean flag = false;
			for (int i = 0; i < o.getTable().size(); i++) {
				FromTableType t2 = (FromTableType)o.getTable().get(i);
				// Every entry equal to t is dropped, duplicates included: removing A from [A, B,
				// A] yields [B]. If none matches, the new clause is discarded and the original
				// returned.
				if (t2.equals(t)) {
					flag = true;
				}
				else {
					from.getTable().add(t2);
				}
			}
			if (flag) {
				return from;
			}
			else {
				return o;
			}
		}
		finally {
			fmgr = null;
			fctr = null;
		}
	}
	public FromType replace(FromTableType t1, FromTableType t2) throws ADQLException
	{
		ObjectFactoryManager fmgr = null;
		ObjectFactory fctr = null;
		try {
			fmgr = ObjectFactoryManager.getInstance();
			fctr = fmgr.createFactory(o);
			FromType from = fctr.createFromType();
			boolean flag = false;
			for (int i = 0; i < o.getTable().size(); i++) {
				FromTableType ftt1 = (FromTableType)o.getTable().get(i);
				// A direct match is swapped for t2. Other entries are asked to replace t1
				// themselves, so a table nested inside a join also changes: replacing C in [A, B
				// JOIN C] gives [A, B JOIN D] for t2 = D.
				if (ftt1.equals(t1)) {
					flag = true;
					from.getTable().add(t2);
				}
				else {
					FromTableType ftt2 = ftt1.replace(t1, t2);
					from.getTable().add(ftt2);
					if (ftt1.equals(ftt2) != true) {
						flag = true;
					}
				}
			}
			if (flag) {
				return from;
			}
			else {
				return o;
			}
		}
		finally {
			fmgr = null;
			fctr = null;
		}
	}
	public SearchType getConditionAll() throws ADQLException
	{
		ObjectFactoryManager fmgr = null;
		ObjectFactory fctr = null;
		try {
			SearchType st1 = null;
			// Conditions are folded left to right, so entries with c1, c2 and c3 yield an
			// intersection of (an intersection of c1 and c2) with c3; entries that return null or
			// throw ConditionNotFoundException are skipped.
			for (int i = 0; i < o.getTable().size(); i++) {
				FromTableType ft = (FromTableType)o.getTable().get(i);
				try {
					SearchType st2 = ft.getConditionAll();
					if (st2 != null) {
						if (st1 == null) {
							st1 = st2;
						}
						else {
							// The factory is only needed once a second condition has to be
							// combined with the first.
							fmgr = ObjectFactoryManager.getInstance();
							fctr = fmgr.createFactory(o);
							IntersectionSearchType st = fctr.createIntersectionSearchType();
							st.getCondition().add(st1);
							st.getCondition().add(st2);
							st1 = st;
						}
					}
				}
				catch (ConditionNotFoundException e) {
					;
				}
			}
			// With no condition from any entry, including an empty list, this throws instead of
			// returning null.
			if (st1 == null) {
				throw new ConditionNotFoundException();
			}
			return st1;
		}
		finally {
			fmgr = null;
			fctr = null;
		}
	}
	public List getColumnList() throws ADQLException
	{
		List<FromTableType> tlist = o.getTable();
		List clist = new ArrayList();
		for (int i = 0; i < tlist.size(); i++) {
			Util.addColumnList(clist, tlist.get(i));
		}
		return clist;
	}
	public List getColumnList(PrimaryTableType table) throws ADQLException
	{
		List<FromTableType> tlist = o.getTable();
		List clist = new ArrayList();
		for (int i = 0; i < tlist.size(); i++) {
			Util.addColumnList(clist, tlist.get(i), table);
		}
		return clist;
	}
	public List getTableList() throws ADQLException
	{
		List<FromTableType> tlist = o.getTable();
		List ttypeList = new ArrayList();
		for (int i = 0; i < tlist.size(); i++) {
			Util.addTableList(ttypeList, tlist.get(i));
		}
		return ttypeList;
	}
	public String toString()
	{
		// A replacement text, when set, is printed in place of the rebuilt clause.
		if (getReplacement() != null) {
			return getReplacement();
		}
		else {
			StringBuffer sb = new StringBuffer();
			sb.append("FROM ");
			for (int i = 0; i < o.getTable().size(); i++) {
				// The comma goes before every entry but the first; an empty list prints just "FROM
				// ".
				if (i > 0) {
					sb.append(", ");
				}
				sb.append(o.getTable().get(i));
			}
			return sb.toString();
		}
	}
}
