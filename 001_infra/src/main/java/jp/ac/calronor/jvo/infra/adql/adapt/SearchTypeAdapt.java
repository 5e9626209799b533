/*
 * Provides the general adapter for a search condition node. Here its column, table, flag and
 * region queries throw an "unsupported method" ADQLException. The one-table and two-table forms of
 * getCondition and getJoinCondition put their tables in a list and delegate to the list forms. The
 * list forms compare that list with the result of getTableList, so with this class's own
 * getTableList they propagate that ADQLException. A separate tri-state mark, true, false or unset,
 * is kept through setTrue, setFalse and clearTrueOrFalse.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;

public class SearchTypeAdapt extends CommonTypeAdapt {
    private SearchType search;
    /**
     * Null means no mark; only the three setters change it and getValue reads it, while isTrue
     * does not consult it.
     */
    private Boolean value;
    public SearchTypeAdapt(SearchType search) {
        super(search);
        this.search = search;
    }

    public List getColumnList() throws ADQLException {
        throw new ADQLException("unsupported method");
    }
    
    public List getColumnList(PrimaryTableType table) throws ADQLException {
        throw new ADQLException("unsupported method");
    }
    
    public List getTableList() throws ADQLException {
        throw new ADQLException("unsupported method");
    }
    
    public List getBooleanList() throws ADQLException {
        List tlist = new ArrayList();
        tlist.add(search);
        return tlist;
    }

    public boolean isXmatchCondition() throws ADQLException {
        throw new ADQLException("unsupported method");
    }

    public boolean isTrue() throws ADQLException {
        throw new ADQLException("unsupported method");
    }
    
    public boolean isRegionCondition() throws ADQLException {
        throw new ADQLException("unsupported method");
    }
    
    public SearchType getCondition(TableType table) throws ADQLException {
        List list = new ArrayList();
        list.add(table);
        SearchType st = getCondition(list);
        return st;
    }

    public SearchType getCondition(TableType t1, TableType t2) throws ADQLException {
        List list = new ArrayList();
        list.add(t1);
        list.add(t2);
        return getCondition(list);
    }

    /**
     * The condition applies only when every table it references is in tlist; e.g. a condition on A
     * and B with tlist [A] throws ConditionNotFoundException, while [A, B, C] returns the node. If
     * TableNotFoundException is thrown, the condition references no tables and the node is
     * returned as is.
     */
    public SearchType getCondition(List tlist) throws ADQLException {
        try {
            List tlist2 = getTableList();
            for (int i=0; i<tlist2.size(); i++) {
                if (!tlist.contains(tlist2.get(i))) {
                    throw new ConditionNotFoundException();
                }
            }
        } catch (TableNotFoundException e2) {
            // no tables referenced: the condition applies as is
        }
        return search;
    }
    
    public SearchType getJoinCondition(TableType t1, TableType t2) throws ADQLException {
        List list = new ArrayList();
        list.add(t1);
        list.add(t2);
        return getJoinCondition(list);
    }

    /**
     * Requires at least two tables. getCondition first checks that the condition's tables are all
     * in tlist, then the loop checks that every tlist table is referenced, so the two sets must
     * match; e.g. for a condition on A and B, [A, B] succeeds but [A, B, C] fails. A condition
     * with no tables cannot be a join.
     */
    public SearchType getJoinCondition(List tlist) throws ADQLException {
        if (tlist == null || tlist.size() <= 1) {
            throw new ConditionNotFoundException();
        }
        try {
            List tlist2 = getTableList();
            getCondition(tlist);
            for (int i=0; i<tlist.size(); i++) {
                if (!tlist2.contains(tlist.get(i))) {
                    throw new ConditionNotFoundException();
                }
            }
        } catch (TableNotFoundException e2) {
            throw new ConditionNotFoundException();
        }
        return search;
    }
    
    public SearchType getRegionCondition() throws ADQLException {
        throw new ADQLException("unsupported method");
    }
    
    /**
     * Calls getRegionCondition on the SearchType node returned by getCondition, not on this
     * adapter.
     */
    public SearchType getRegionCondition(TableType table) throws ADQLException {
        return getCondition(table).getRegionCondition();
    }
    
    /**
     * Returns getRegionCondition() as soon as any listed column appears among the condition's
     * columns. No overlap, or a ColumnNotFoundException, ends in ConditionNotFoundException.
     */
    public SearchType getRegionCondition(List spaceColumnList) throws ADQLException {
        try {
            List clist = getColumnList();
            for (int i=0; i<spaceColumnList.size(); i++) {
                if (clist.contains(spaceColumnList.get(i))) {
                    return getRegionCondition();
                }
            }
        } catch (ColumnNotFoundException e) {
            // no columns referenced: fall through to not found
        }
        throw new ConditionNotFoundException();
    }

    /**
     * A cross-match is looked up the same way as a join between the two tables.
     */
    public SearchType getXmatchCondition(TableType t1, TableType t2) throws ADQLException {
        return getJoinCondition(t1, t2);
    }

    public BooleanAtomType evaluate() {
        throw new RuntimeException("evaluate() is not implemented.");
    }
    
    public SearchType evaluateColumn() {
        throw new RuntimeException("evaluateColumn() is not implemented.");
    }

    /**
     * Null tells the caller the whole condition equals the removed one; otherwise the node is
     * returned unchanged.
     */
    public SearchType remove(SearchType searchType) throws ADQLException {
        if (search.equals(searchType)) {
            return null;
        } else {
            return search;
        }
    }

    /**
     * Builds a boolean literal and wraps it in a boolean atom using this adapter's factory; the
     * literal is attached first and its value is set afterwards on the same object.
     */
    protected BooleanAtomType createBooleanAtomType(boolean b) {
        BooleanType btype = getFactory().createBooleanType();
        BooleanAtomType batom = getFactory().createBooleanAtomType();
        batom.setLiteral(btype);
        btype.setValue(b);
        return batom;
    }

    public void setTrue() {
        value = Boolean.TRUE;
    }
    
    public void setFalse() {
        value = Boolean.FALSE;
    }
    
    public void clearTrueOrFalse() {
        value = null;
    }
    
    public Boolean getValue() {
        return value;
    }

    /**
     * Equality with st1 decides whether st2 takes the node's place.
     */
    public SearchType replace(SearchType st1, SearchType st2) throws ADQLException {
        if (search.equals(st1)) {
            return st2;
        }
        return search;
    }
}
