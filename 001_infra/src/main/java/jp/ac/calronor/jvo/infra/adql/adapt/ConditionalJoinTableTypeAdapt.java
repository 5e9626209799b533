/*
 * Adapts a join that has an ON condition: it gathers that condition together with the conditions
 * of the joined tables, collects columns from the condition and from the base join, and renders
 * the join as ADQL text. Replacing a table builds a new conditional join through the factory and
 * hands it to the base class's three-argument replace.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.ConditionalJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;

/**
 * ConditionalJoinTableTypeAdapt
 *
 */
public class ConditionalJoinTableTypeAdapt extends JoinTableTypeAdapt {

	private ConditionalJoinTableType o;

	public ConditionalJoinTableTypeAdapt(ConditionalJoinTableType o) {
		super(o);
		this.o = o;
	}

	@Override
	public FromTableType replace(FromTableType t1, FromTableType t2) throws ADQLException {
		try {
			ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
			ConditionalJoinTableType jt = factory.createConditionalJoinTableType();
			return replace(t1, t2, jt);
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public SearchType getConditionAll() throws ADQLException {
		// Starts from the ON condition, which may be null, and joins in each table's full
		// condition from left to right; e.g. ON c with tables giving a and b yields the
		// intersection of (intersection of c and a) and b.
		List ftlist = o.getTables();
		SearchType st1 = o.getCondition();
		for(int i=0; i < ftlist.size(); i++){
			try {
				SearchType st2 = ((FromTableType)ftlist.get(i)).getConditionAll();
				if(st2 != null){
					if(st1 == null){
						st1 = st2;
					}else{
						IntersectionSearchType st = ObjectFactoryManager.getInstance().createFactory(o).createIntersectionSearchType();
						st.getCondition().add(st1);
						st.getCondition().add(st2);
						st1 = st;
					}
				}
			}catch(ConditionNotFoundException e) {
				// NOP
			}
		}
		// Throws only when neither the ON clause nor any table supplied a condition.
		if(st1 == null){
			throw new ConditionNotFoundException();
		}
		return st1;
	}

	@Override
	public List getColumnList() throws ADQLException {
		List clist = new ArrayList();
		Util.addColumnList(clist, o.getCondition());
		// Columns of the ON condition come first, followed by those the base join reports.
		List clist2 = super.getColumnList();
		if(clist2 != null) {
			Util.addList(clist, clist2);
		}
		if(clist == null || clist.size() == 0) {
			throw new ColumnNotFoundException();
		}
		return clist;
	}

	@Override
	public List getColumnList(PrimaryTableType table) throws ADQLException {
		List clist = new ArrayList();
		Util.addColumnList(clist, o.getCondition(), table);
		List clist2 = super.getColumnList(table);
		if(clist2 != null) {
			Util.addList(clist, clist2);
		}
		if(clist == null || clist.size() == 0) {
			throw new ColumnNotFoundException();
		}
		return clist;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(o.getTables().get(0));
		// The qualifier is written only when its ADQL text is non-empty, giving "left [qualifier]
		// JOIN right ON condition" from the tables at index 0 and 1.
		if(toADQL(o.getQualifier()).length() > 0){
			sb.append(" ").append(toADQL(o.getQualifier()));
		}
		sb.append(" JOIN ");
		sb.append(o.getTables().get(1));
		sb.append(" ON " ).append(o.getCondition());
		return sb.toString();
	}
}
