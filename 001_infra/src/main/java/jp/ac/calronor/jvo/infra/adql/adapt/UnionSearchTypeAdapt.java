/*
 * Adapts an OR between two search conditions. Only list entries 0 and 1 are used by the
 * extraction, evaluate, rewrite and toString methods. Column, table and boolean lists are merged
 * across every entry. Condition extractors ask each branch in turn, and combine the results in a
 * new OR node when both succeed. When a branch throws ConditionNotFoundException, they fall back
 * to the other branch alone. evaluate folds the OR to a constant only when both branches are
 * constant.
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
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType;

public class UnionSearchTypeAdapt extends SearchTypeAdapt {
    private UnionSearchType unionSearch;

    public UnionSearchTypeAdapt(UnionSearchType unionSearch) {
        super(unionSearch);
        this.unionSearch = unionSearch;
    }

    /**
     * Both column overloads gather columns from every condition in order and throw
     * ColumnNotFoundException only when the combined list is empty.
     */
    public List getColumnList() throws ADQLException {
        List condList = unionSearch.getCondition();
        List clist = new ArrayList();
        for (int i = 0; i < condList.size(); i++) {
            Util.addColumnList(clist, (SearchType) condList.get(i));
        }
        if (clist == null || clist.size() == 0) {
            throw new ColumnNotFoundException();
        }
        return clist;
    }

    public List getColumnList(PrimaryTableType table) throws ColumnNotFoundException {
        List condList = unionSearch.getCondition();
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
     * Throws TableNotFoundException only when no condition references any table.
     */
    public List getTableList() throws ADQLException {
        List condList = unionSearch.getCondition();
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
     * Throws ConditionNotFoundException when the combined boolean list is empty.
     */
    public List getBooleanList() throws ADQLException {
        List condList = unionSearch.getCondition();
        List blist = new ArrayList();
        for (int i = 0; i < condList.size(); i++) {
            Util.addBooleanList(blist, (SearchType) condList.get(i));
        }
        if (blist == null || blist.size() == 0) {
            throw new ConditionNotFoundException();
        }
        return blist;
    }

    /**
     * An OR is never reported as a cross-match condition, a region condition or an always-true
     * condition, whatever its branches hold.
     */
    public boolean isXmatchCondition() throws ADQLException {
        return false;
    }

    public boolean isRegionCondition() throws ADQLException {
        return false;
    }

    public boolean isTrue() throws ADQLException {
        return false;
    }

    /**
     * Both the column-based getCondition and the region overload that takes a column list always
     * throw ConditionNotFoundException.
     */
    public SearchType getCondition(ColumnReferenceType column) throws ADQLException {
        throw new ConditionNotFoundException("not supported method");
    }

    /**
     * If both branches yield a condition, a new OR of the two is returned. If only the second
     * branch throws, the first result is returned alone. If the first throws, the second is asked
     * again, and its exception, if any, propagates. For example, with A on table T1 and B on T2, a
     * list of [T1] gives just A's part.
     */
    public SearchType getCondition(List tlist) throws ADQLException {
        SearchType s1 = (SearchType) unionSearch.getCondition().get(0);
        SearchType s2 = (SearchType) unionSearch.getCondition().get(1);
        SearchType s3 = null;
        SearchType s4 = null;
        try {
            s3 = s1.getCondition(tlist);
            s4 = s2.getCondition(tlist);
            // The factory is chosen from this node, so the new OR is built by the same factory
            // family as the original.
            UnionSearchType union = ObjectFactoryManager.getInstance().createFactory(unionSearch).createUnionSearchType();
            union.getCondition().add(s3);
            union.getCondition().add(s4);
            return union;
        } catch (ConditionNotFoundException e) {
            if (s3 != null) {
                return s3;
            }
            s4 = s2.getCondition(tlist);
            return s4;
        }
    }

    /**
     * Follows the same both, first-only or second-only fallback as getCondition, but for join
     * conditions.
     */
    public SearchType getJoinCondition(List tlist) throws ADQLException {
        SearchType s1 = (SearchType) unionSearch.getCondition().get(0);
        SearchType s2 = (SearchType) unionSearch.getCondition().get(1);
        SearchType s3 = null;
        SearchType s4 = null;
        try {
            s3 = s1.getJoinCondition(tlist);
            s4 = s2.getJoinCondition(tlist);
            UnionSearchType union = ObjectFactoryManager.getInstance().createFactory(unionSearch).createUnionSearchType();
            union.getCondition().add(s3);
            union.getCondition().add(s4);
            return union;
        } catch (ConditionNotFoundException e) {
            if (s3 != null) {
                return s3;
            }
            s4 = s2.getJoinCondition(tlist);
            return s4;
        }

    }

    /**
     * Same fallback pattern as getCondition, applied to region conditions with no arguments.
     */
    public SearchType getRegionCondition() throws ADQLException {
        SearchType s1 = (SearchType) unionSearch.getCondition().get(0);
        SearchType s2 = (SearchType) unionSearch.getCondition().get(1);
        SearchType s3 = null;
        SearchType s4 = null;
        try {
            s3 = s1.getRegionCondition();
            s4 = s2.getRegionCondition();
            UnionSearchType union = ObjectFactoryManager.getInstance().createFactory(unionSearch).createUnionSearchType();
            union.getCondition().add(s3);
            union.getCondition().add(s4);
            return union;
        } catch (ConditionNotFoundException e) {
            if (s3 != null) {
                return s3;
            }
            s4 = s2.getRegionCondition();
            return s4;
        }
    }

    public SearchType getRegionCondition(List spaceColumnList) throws ADQLException {
        throw new ConditionNotFoundException("not supported method");
    }

    /**
     * Same fallback pattern again, passing both tables to each branch to find cross-match
     * conditions.
     */
    public SearchType getXmatchCondition(TableType t1, TableType t2) throws ADQLException {
        SearchType s1 = (SearchType) unionSearch.getCondition().get(0);
        SearchType s2 = (SearchType) unionSearch.getCondition().get(1);
        SearchType s3 = null;
        SearchType s4 = null;
        try {
            s3 = s1.getXmatchCondition(t1, t2);
            s4 = s2.getXmatchCondition(t1, t2);
            UnionSearchType union = ObjectFactoryManager.getInstance().createFactory(unionSearch).createUnionSearchType();
            union.getCondition().add(s3);
            union.getCondition().add(s4);
            return union;
        } catch (ConditionNotFoundException e) {
            if (s3 != null) {
                return s3;
            }
            s4 = s2.getXmatchCondition(t1, t2);
            return s4;
        }
    }

    @Override
    public BooleanAtomType evaluate() {
        SearchType st1 = (SearchType) unionSearch.getCondition().get(0);
        SearchType st2 = (SearchType) unionSearch.getCondition().get(1);

        BooleanAtomType ev1 = st1.evaluate();
        BooleanAtomType ev2 = st2.evaluate();
        if (ev1 == null || ev2 == null) {
            return null;
        }

        boolean b1 = ev1.getLiteral().isValue();
        boolean b2 = ev2.getLiteral().isValue();
        BooleanAtomType atom = createBooleanAtomType(b1 || b2);
        return atom;
    }

    /**
     * Removing this whole OR yields null. Otherwise each branch removes the target. Surviving
     * branches are rejoined, so (A OR B) minus A, where A.remove(A) is null, leaves B alone. If
     * both branches vanish, null is returned.
     */
    public SearchType remove(SearchType searchType) throws ADQLException {
        if (unionSearch.equals(searchType)) {
            return null;
        }
        SearchType s1 = (SearchType) unionSearch.getCondition().get(0);
        SearchType s2 = (SearchType) unionSearch.getCondition().get(1);
        SearchType s3 = null;
        SearchType s4 = null;
        s3 = s1.remove(searchType);
        s4 = s2.remove(searchType);
        if (s3 != null && s4 != null) {
            try {
                UnionSearchType union = ObjectFactoryManager.getInstance().createFactory(unionSearch).createUnionSearchType();
                union.getCondition().add(s3);
                union.getCondition().add(s4);
                return union;
            } finally {
            }
        } else if (s3 != null) {
            return s3;
        } else if (s4 != null){
            return s4;
        } else {
            return null;
        }
    }

    /**
     * When this OR itself is the target, st2 is returned. Otherwise both branches are rewritten
     * and a new OR is always built, even when nothing matched.
     */
    public SearchType replace(SearchType st1, SearchType st2) throws ADQLException {
        if (unionSearch.equals(st1)) {
            return st2;
        }
        SearchType s1 = (SearchType) unionSearch.getCondition().get(0);
        SearchType s2 = (SearchType) unionSearch.getCondition().get(1);
        SearchType s3 = null;
        SearchType s4 = null;
        s3 = s1.replace(st1, st2);
        s4 = s2.replace(st1, st2);
        try {
            UnionSearchType union = ObjectFactoryManager.getInstance().createFactory(unionSearch).createUnionSearchType();
            union.getCondition().add(s3);
            union.getCondition().add(s4);
            return union;
        } finally {
        }
    }

    /**
     * Writes the two branches joined by " OR " without adding parentheses, so any grouping depends
     * on the branches' own text.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(unionSearch.getCondition().get(0));
        sb.append(" OR ");
        sb.append(unionSearch.getCondition().get(1));
        return sb.toString();
    }
}
