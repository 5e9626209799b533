/*
 * Adapts an AND node over search conditions and implements the query-splitting operations on it.
 * Column, table and boolean lookups gather results from every child condition through Util. The
 * extraction, evaluation, removal and replacement methods read only the first two children and
 * combine what each side yields. When both sides give a result they build a new AND from the
 * object factory, and when one side gives a result it is returned alone. evaluate and
 * evaluateColumn fold the children's truth values with AND logic, and remove returns null once
 * both sides are gone.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class IntersectionSearchTypeAdapt extends SearchTypeAdapt {

	private IntersectionSearchType o;

	public IntersectionSearchTypeAdapt(IntersectionSearchType o) {
		super(o);
		this.o = o;
	}

	/**
	 * Each child adds its columns to one shared list. An AND whose children name no column at all
	 * throws ColumnNotFoundException rather than returning an empty list.
	 */
	@Override
	public List getColumnList() throws ADQLException {

        List condList = o.getCondition();

        List clist = new ArrayList();

        for (int i = 0; i < condList.size(); i++) {
            Util.addColumnList(clist, (SearchType) condList.get(i));
        }

        if (clist == null || clist.size() == 0) {
            throw new ColumnNotFoundException();
        }

        return clist;

	}

	/**
	 * Gathers columns the same way as getColumnList but restricted to the given table, and throws
	 * the same exception when the list stays empty.
	 */
	@Override
	public List getColumnList(PrimaryTableType table) throws ColumnNotFoundException {
        List condList = o.getCondition();

        List clist = new ArrayList();

        for (int i = 0; i < condList.size(); i++) {
            Util.addColumnList(clist, (SearchType) condList.get(i), table);
        }

        if (clist == null || clist.size() == 0) {
            throw new ColumnNotFoundException();
        }

        return clist;

	}

	/**
	 * Tables from all children are merged into one list; finding no tables throws
	 * TableNotFoundException.
	 */
	@Override
	public List getTableList() throws ADQLException {
		List condList = o.getCondition();

        List tlist = new ArrayList();

        for (int i = 0; i < condList.size(); i++) {
            Util.addTableList(tlist, (SearchType) condList.get(i));
        }

        if (tlist == null || tlist.size() == 0) {
            throw new TableNotFoundException();
        }

        return tlist;
	}

	/**
	 * Boolean items from all children are collected; finding none throws
	 * ConditionNotFoundException.
	 */
	@Override
	public List getBooleanList() throws ADQLException {
		List condList = o.getCondition();

        List blist = new ArrayList();

        for (int i = 0; i < condList.size(); i++) {
            Util.addBooleanList(blist, (SearchType) condList.get(i));
        }

        if (blist == null || blist.size() == 0) {
            throw new ConditionNotFoundException();
        }

        return blist;
	}

	@Override
	public boolean isXmatchCondition() throws ADQLException {
		return false;
	}

	@Override
	public boolean isRegionCondition() throws ADQLException {
		return false;
	}

	/**
	 * An AND node is never reported as always true, whatever its children are.
	 */
	@Override
	public boolean isTrue() throws ADQLException {
		return false;
	}
	
	/**
	 * Lookup by a single column is not offered for an AND node and always throws.
	 */
	public SearchType getCondition(ColumnReferenceType column)
			throws ConditionNotFoundException {
		throw new ConditionNotFoundException("not supported method");
	}

	/**
	 * Keeps the parts of the AND that concern the given tables. Each side's lookup is tried on its
	 * own, and a ConditionNotFoundException from one side is swallowed. E.g. a.x > 1 AND b.y < 2
	 * with tables [a] yields just a.x > 1. Both sides matching yields a new AND, and neither side
	 * matching throws.
	 */
	@Override
	public SearchType getCondition(List tlist) throws ADQLException {
        SearchType s1 = (SearchType) o.getCondition().get(0);
        SearchType s2 = (SearchType) o.getCondition().get(1);

        SearchType s3 = null;
        SearchType s4 = null;

        try {
            s3 = (SearchType) s1.getCondition(tlist);
        } catch (ConditionNotFoundException e) {
        }
        try {
            s4 = (SearchType) s2.getCondition(tlist);
        } catch (ConditionNotFoundException e) {
        }

	    if (s3 != null && s4 != null) {

		    try {

	            SearchType search;
		    	IntersectionSearchType intersect = getFactory().createIntersectionSearchType();
		    	intersect.getCondition().add(s3);
		    	intersect.getCondition().add(s4);
		    	search = intersect;
	            return search;

		    } catch (Throwable e) {
		    	throw e;
		    }

	    } else if (s3 != null) {
	    	return s3;
	    } else if (s4 != null) {
	    	return s4;
	    } else {
	    	throw new ConditionNotFoundException("could not find conditions containing tables " + tlist);
	    }

	}

	/**
	 * Unlike getCondition, the two lookups here share one try block. If the first side throws, s3
	 * stays null and the second side is asked again outside the try, so its exception, if any,
	 * reaches the caller. If only the second side throws, the first side's result is returned
	 * alone.
	 */
	@Override
	public SearchType getJoinCondition(List tlist)
			throws ADQLException {
        SearchType s1 = (SearchType) o.getCondition().get(0);
        SearchType s2 = (SearchType) o.getCondition().get(1);

        SearchType s3 = null;
        SearchType s4 = null;

        try {

            s3 = (SearchType) s1.getJoinCondition(tlist);
            s4 = (SearchType) s2.getJoinCondition(tlist);

	    	IntersectionSearchType intersect =
	    		ObjectFactoryManager.getInstance().createFactory(o).createIntersectionSearchType();
	        intersect.getCondition().add(s3);
	        intersect.getCondition().add(s4);
	        return intersect;

	    } catch (ConditionNotFoundException e) {
	        if (s3 != null) {
	            return s3;
	        }
	        s4 = (SearchType) s2.getJoinCondition(tlist);
	        return s4;
	    }
	}

	/**
	 * Follows the same pattern as getJoinCondition for region conditions. Both found gives a new
	 * AND of them, one found gives it alone, and when neither is found the second side's
	 * ConditionNotFoundException propagates.
	 */
	@Override
	public SearchType getRegionCondition() throws ADQLException {
        SearchType s1 = (SearchType) o.getCondition().get(0);
        SearchType s2 = (SearchType) o.getCondition().get(1);

        SearchType s3 = null;
        SearchType s4 = null;

        try {

            s3 = (SearchType) s1.getRegionCondition();
            s4 = (SearchType) s2.getRegionCondition();

	    	IntersectionSearchType intersect =
	    		ObjectFactoryManager.getInstance().createFactory(o).createIntersectionSearchType();
	        intersect.getCondition().add(s3);
	        intersect.getCondition().add(s4);
	        return intersect;

	    } catch (ConditionNotFoundException e) {
	        if (s3 != null) {
	            return s3;
	        }
	        s4 = (SearchType) s2.getRegionCondition();
	        return s4;
	    }
	}
	
	/**
	 * Region lookup by space columns likewise always throws.
	 */
	@Override
	public SearchType getRegionCondition(List spaceColumnList)
			throws ConditionNotFoundException {
		throw new ConditionNotFoundException("not supported method");
	}

	/**
	 * Uses the same pattern again for the cross-match condition between t1 and t2.
	 */
	@Override
	public SearchType getXmatchCondition(TableType t1, TableType t2)
			throws ADQLException {
        SearchType s1 = (SearchType) o.getCondition().get(0);
        SearchType s2 = (SearchType) o.getCondition().get(1);

        SearchType s3 = null;
        SearchType s4 = null;

        try {

            s3 = (SearchType) s1.getXmatchCondition(t1, t2);
            s4 = (SearchType) s2.getXmatchCondition(t1, t2);

	    	IntersectionSearchType intersect =
	    		ObjectFactoryManager.getInstance().createFactory(o).createIntersectionSearchType();
	        intersect.getCondition().add(s3);
	        intersect.getCondition().add(s4);
	        return intersect;

	    } catch (ConditionNotFoundException e) {
	        if (s3 != null) {
	            return s3;
	        }
	        s4 = (SearchType) s2.getXmatchCondition(t1, t2);
	        return s4;
	    }
	}

	/**
	 * Returns null when either side cannot be reduced to a boolean atom. A partly unknown AND
	 * therefore stays unknown even when the other side is FALSE.
	 */
	@Override
	public BooleanAtomType evaluate() {
        SearchType st1 = (SearchType) o.getCondition().get(0);
        SearchType st2 =  (SearchType) o.getCondition().get(1);

        BooleanAtomType ev1 = (BooleanAtomType) st1.evaluate();
        BooleanAtomType ev2 = (BooleanAtomType) st2.evaluate();

        if (ev1 == null || ev2 == null) {
            return null;
        }
        boolean b1 = ((BooleanType) ev1.getLiteral()).isValue();
        boolean b2 = ((BooleanType) ev2.getLiteral()).isValue();

        BooleanAtomType atom;
        // The result is a fresh atom holding b1 && b2; e.g. TRUE and FALSE give FALSE.
        atom = createBooleanAtomType(b1 && b2);
        return atom;
	}

	/**
	 * Simplifies the AND after each side has folded what it can into TRUE or FALSE atoms. When
	 * neither side changed, this original node itself is returned rather than a rebuilt copy.
	 * Otherwise the result is an atom, one surviving side, or a new AND of the simplified sides.
	 */
	@Override
	public SearchType evaluateColumn() {

        try {
            // s1 のコンポーネント search1 と s2 のコンポーネント search2 の評価
            SearchType st1 = (SearchType) o.getCondition().get(0);
            SearchType st2 = (SearchType) o.getCondition().get(1);

            SearchType ev1 = st1.evaluateColumn();
            SearchType ev2 = st2.evaluateColumn();

            // 両方が比較対照になりえないならば、元のまま
            if (ev1.equals(st1) && ev2.equals(st2)) {
                return o;
            }

            // TRUE FALSE の atom を作る
            ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(o);

            BooleanType fType = factory.createBooleanType();
            BooleanType tType = factory.createBooleanType();

            BooleanAtomType fAtom = factory.createBooleanAtomType();
            BooleanAtomType tAtom = factory.createBooleanAtomType();

            fType.setValue(false);
            tType.setValue(true);

            fAtom.setLiteral(fType);
            tAtom.setLiteral(tType);

            // When both sides folded to atoms, e.g. TRUE and FALSE, the prepared FALSE atom is
            // returned.
            if (ev1 instanceof BooleanAtomType &&
                ev2 instanceof BooleanAtomType) {
                boolean b1 = (((BooleanType) (((BooleanAtomType) ev1).getLiteral())).isValue());
                boolean b2 = (((BooleanType) (((BooleanAtomType) ev2).getLiteral())).isValue());
                if (b1 && b2) {
                    return tAtom;
                }
                return fAtom;
            }

            // 片方が atomならば 、それで評価する
            //    atom が FALSE ならば FALSE、TRUE ならば残った方を返す
            if (ev1 instanceof BooleanAtomType) {
                boolean b1 = (((BooleanType) (((BooleanAtomType) ev1).getLiteral())).isValue());
                if (!b1) {
                    return fAtom;
                }
                return ev2;
            }
            // This mirrors the previous case with the sides swapped: a FALSE right side decides
            // the result, and a TRUE right side leaves only the left condition.
            if (ev2 instanceof BooleanAtomType) {
                boolean b2 = (((BooleanType) (((BooleanAtomType) ev2).getLiteral())).isValue());
                if (!b2) {
                    return fAtom;
                }
                return ev1;
            }

            // 評価結果が異なるならば、and でつなぐ
            IntersectionSearchType ist =
                factory.createIntersectionSearchType();
            // Neither side is an atom here, but at least one changed, so a new AND of the
            // simplified sides replaces the original.
            ist.getCondition().add(ev1);
            ist.getCondition().add(ev2);
            return ist;
        } catch (ADQLException e) {
            // An ADQLException is logged here rather than passed on to the caller.
            JVOLogger.error("*** error : " + e.getMessage(), e);
		    // とりあえず元の条件を返す。
		    return o;
	    }
	}

	/**
	 * Matches by equals. E.g. when the right side's remove returns null and the left returns its
	 * condition a unchanged, the result is a alone. Removing the node itself, or both sides, gives
	 * null.
	 */
	@Override
	public SearchType remove(SearchType searchType)
			throws ADQLException {
        // this がremove の対象ならば null
        if (o.equals(searchType)) {
            return null;
        }

        // s1 のコンポーネント search1 と s2 のコンポーネント search2 の評価
        SearchType s1 = (SearchType) o.getCondition().get(0);
        SearchType s2 = (SearchType) o.getCondition().get(1);

        SearchType s3 = null;
        SearchType s4 = null;

        s3 = s1.remove(searchType);
        s4 = s2.remove(searchType);

        // 両方とも残っていたならば、AND でつなぐ
        if (s3 != null && s4 != null) {

            try {

            	IntersectionSearchType intersect =
            		ObjectFactoryManager.getInstance().createFactory(o).createIntersectionSearchType();
                intersect.getCondition().add(s3);
                intersect.getCondition().add(s4);
                return intersect;

            } catch (Throwable e) {
            	throw e;
            }

        // 片方が null ならば、残った方を返す
        } else if (s3 != null) {
            return s3;

        } else if (s4 != null) {
            return s4;
        } else {

        // 両方とも remove されていたら null を返す
            return null;
        }
	}

	/**
	 * Replacement also matches by equals. A new AND is always built from both sides' replace
	 * results, even when nothing matched, so this same node is never returned.
	 */
	@Override
	public SearchType replace(SearchType st1, SearchType st2)
			throws ADQLException {
        try {

            // this が st1 ならば st2 を
            if (o.equals(st1)) {
                return st2;
            }

            // s1 のコンポーネント search1 と s2 のコンポーネント search2 の評価
            SearchType s1 = (SearchType) o.getCondition().get(0);
            SearchType s2 = (SearchType) o.getCondition().get(1);

            SearchType s3 = null;
            SearchType s4 = null;

            s3 = s1.replace(st1, st2);
            s4 = s2.replace(st1, st2);

        	IntersectionSearchType intersect =
        		ObjectFactoryManager.getInstance().createFactory(o).createIntersectionSearchType();
            intersect.getCondition().add(s3);
            intersect.getCondition().add(s4);
            return intersect;

	    } catch (Throwable e) {
	    	throw e;
	    }
	}

	@Override
	public String toString() {
		// Only the first two children are rendered, as "left AND right", with no surrounding
		// parentheses.
		StringBuffer sb = new StringBuffer();
		sb.append(o.getCondition().get(0));
		sb.append(" AND ");
		sb.append(o.getCondition().get(1));
		return sb.toString();
	}
}
