/*
 * Adapts a parenthesized search condition. Queries such as the column, table and boolean lists, or
 * the xmatch, region and truth tests, go straight to the inner condition. The transforming methods
 * getCondition(tlist), remove and replace build a fresh ClosedSearchType from a factory obtained
 * for o and put the inner result inside it, so the parentheses survive the rewrite.
 * getRegionCondition and getXmatchCondition return the inner result without wrapping.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;

public class ClosedSearchTypeAdapt extends SearchTypeAdapt {
	private ClosedSearchType o;
	
	public ClosedSearchTypeAdapt(ClosedSearchType o) {
		super(o);
		this.o = o;
	}

	public List getColumnList() throws ADQLException {
		return o.getCondition().getColumnList();
	}

	public List getColumnList(PrimaryTableType table) throws ADQLException {
		return o.getCondition().getColumnList(table);
	}
	public List getTableList() throws ADQLException {
		return o.getCondition().getTableList();
	}
	public List getBooleanList() throws ADQLException {
		return o.getCondition().getBooleanList(); 
	}
	public boolean isXmatchCondition() throws ADQLException {
		return o.getCondition().isXmatchCondition();
	}
	public boolean isTrue() throws ADQLException {
		return o.getCondition().isTrue();
	}
	public boolean isRegionCondition() throws ADQLException {
		return o.getCondition().isRegionCondition();
	}

	/**
	 * The factory comes from ObjectFactoryManager for o, so the new wrapper is made by the factory
	 * matching this node; the inner condition filtered by tlist becomes its content.
	 */
	public SearchType getCondition(List tlist) throws ADQLException {
		try {
			ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
			ClosedSearchType st = factory.createClosedSearchType();
			SearchType st2 = o.getCondition().getCondition(tlist);
			st.setCondition(st2);
			return st;
		} catch (Throwable e) {
			throw e;
		}
	}
	/**
	 * This result is not rewrapped in parentheses, unlike getCondition(tlist).
	 */
	public SearchType getRegionCondition() throws ADQLException {
		return o.getCondition().getRegionCondition();
	}
	public SearchType getRegionCondition(List spaceColumnList) throws ADQLException {
		return o.getCondition().getRegionCondition(spaceColumnList);
	}
	public SearchType getXmatchCondition(TableType t1, TableType t2) throws ADQLException {
		return o.getCondition().getXmatchCondition( t1, t2);
	}
	
	/**
	 * The removal is applied to the inner condition, and whatever that returns is set inside the
	 * new wrapper.
	 */
	public SearchType remove(SearchType searchType) throws ADQLException {
		try {
			ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
			ClosedSearchType st = factory.createClosedSearchType();
			st.setCondition( o.getCondition().remove(searchType) );
			return st;
		} catch (Throwable e) {
			throw e;
		}
	}
	/**
	 * A missing inner condition yields null instead of throwing; otherwise the inner evaluation
	 * result is passed through.
	 */
	public BooleanAtomType evaluate(){
		SearchType st = o.getCondition();
		if(st == null){
			return null;
		}
		BooleanAtomType atom = st.evaluate();
		return atom;
	}
	
	/**
	 * Replaces st1 with st2 within the inner condition and wraps the result in a new parenthesized
	 * node.
	 */
	public SearchType replace(SearchType st1, SearchType st2) throws ADQLException {
		try {
			ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);
			ClosedSearchType st = factory.createClosedSearchType();
			st.setCondition( o.getCondition().replace(st1,st2) );
			return st;
		} catch (Throwable e) {
			throw e;
		}
	}
    /**
     * Appends the condition through StringBuffer.append(Object), so a null condition prints as
     * (null).
     */
    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("(");
        sb.append(o.getCondition());
        sb.append(")");
        return sb.toString();
    }
}
