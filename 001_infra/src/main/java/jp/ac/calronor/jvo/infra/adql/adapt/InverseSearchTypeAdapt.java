/*
 * Adapts a negated (NOT) search condition node. Column, table and boolean lookups, and the xmatch,
 * truth and region queries, pass straight to the inner condition. getCondition, remove and replace
 * instead build a fresh negation around the inner condition's result, using a factory obtained for
 * this node. evaluate negates the inner condition's literal when one can be computed.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;

public class InverseSearchTypeAdapt extends SearchTypeAdapt {
	
	private InverseSearchType o;

	public InverseSearchTypeAdapt(InverseSearchType o) {
		super(o);
		this.o = o;
	}
	
	@Override
	public List getColumnList() throws ADQLException {
		return o.getCondition().getColumnList();
	}

	@Override
	public List getColumnList(PrimaryTableType table) throws ADQLException {
		return o.getCondition().getColumnList(table);
	}

	@Override
	public List getTableList() throws ADQLException {
		return o.getCondition().getTableList();
	}

	@Override
	public List getBooleanList() throws ADQLException {
		return o.getCondition().getBooleanList();
	}

	@Override
	public boolean isXmatchCondition() throws ADQLException {
		return o.getCondition().isXmatchCondition();
	}

	@Override
	public boolean isTrue() throws ADQLException {
		return o.getCondition().isTrue();
	}

	@Override
	public boolean isRegionCondition() throws ADQLException {
		return o.getCondition().isRegionCondition();
	}

	@Override
	public SearchType getCondition(List tlist) throws ADQLException {
		ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
		InverseSearchType st = factory.createInverseSearchType();
		// Whatever the inner condition selects for the table list is wrapped in a new negation. A
		// ConditionNotFoundException from the inner call propagates to the caller.
		SearchType st2 = o.getCondition().getCondition(tlist);
		st.setCondition(st2);
		return st;
	}

	@Override
	public SearchType getRegionCondition() throws ADQLException {
		// Region and cross-match lookups return the inner result itself, without a negation around
		// it.
		return o.getCondition().getRegionCondition();
	}

	@Override
	public SearchType getRegionCondition(List spaceColumnList)
			throws ADQLException {
		return o.getCondition().getRegionCondition(spaceColumnList);
	}

	@Override
	public SearchType getXmatchCondition(TableType t1, TableType t2)
			throws ADQLException {
		return o.getCondition().getXmatchCondition(t1, t2);
	}

	@Override
	public SearchType remove(SearchType searchType) throws ADQLException {
    	ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
    	InverseSearchType st = factory.createInverseSearchType();
    	// When the inner remove returns null, the new negation wraps null, and evaluate later
    	// treats that as not computable.
    	st.setCondition(o.getCondition().remove(searchType));
        return st;
	}

	@Override
	public BooleanAtomType evaluate() {
        SearchType st = o.getCondition();
        // A null inner condition and an inner result that cannot be reduced to a literal both
        // yield null, meaning the truth value is unknown.
        if (st == null) {
            return null;
        }
        BooleanAtomType atom = (BooleanAtomType) st.evaluate();
        if (atom == null) {
            return null;
        }
        // E.g. an inner literal TRUE yields a new FALSE atom.
        return createBooleanAtomType(!atom.booleanValue());
	}

	@Override
	public SearchType replace(SearchType st1, SearchType st2)
			throws ADQLException {
    	ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
    	InverseSearchType st = factory.createInverseSearchType();
    	SearchType st3 = o.getCondition().replace(st1, st2);
    	st.setCondition(st3);
        return st;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Renders as "! (inner)", e.g. "! (a AND b)".
		sb.append("! (");
		sb.append(o.getCondition());
		sb.append(")");
		return sb.toString();
	}

}
