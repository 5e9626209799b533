/*
 * Wraps a two-table join so it can be queried and rewritten as one FROM item. Lookups for
 * conditions, columns and tables ask the two child tables and merge their answers, and report a
 * not-found exception when both come back empty. Rewrites build a new join or hand back a child,
 * and leave the wrapped join untouched. Each method reads index 0 and index 1 of the join's table
 * list, so that list must hold at least two entries.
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
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.JoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;

public class JoinTableTypeAdapt extends FromTableTypeAdapt {

    /**
     * The wrapped join, also handed to the superclass; kept here with its own type so the join's
     * table list can be read.
     */
    private JoinTableType o;

    public JoinTableTypeAdapt(JoinTableType o) {
        super(o);
        this.o = o;
    }

    /**
     * The ADQL keyword of a join qualifier, with "_OUTER" dropped: "LEFT_OUTER" gives "LEFT".
     * INNER and CROSS stay; a null, empty or unknown qualifier gives "".
     */
    protected static String toADQL(String q) {
        if("LEFT_OUTER".equals(q)) {
            return "LEFT";
        }
        else if("RIGHT_OUTER".equals(q)) {
            return "RIGHT";
        }
        else if("FULL_OUTER".equals(q)) {
            return "FULL";
        }
        else if("INNER".equals(q) || "CROSS".equals(q)) {
            return q;
        }
        return "";
    }

    /**
     * Always throws here. NaturalJoinTableTypeAdapt overrides it: it creates an empty join of its
     * own kind and passes it to the protected overload below.
     */
    public FromTableType replace(FromTableType t1, FromTableType t2) throws ADQLException {
        throw new ADQLException("not supported method");
    }
    
    /**
     * Fills jt with the tables of this join, with t1 replaced by t2.
     */
    protected FromTableType replace(FromTableType t1, FromTableType t2, JoinTableType jt) throws ADQLException {
        List<FromTableType> ftlist = o.getTables();
        // Only the first matching slot is replaced. If both children equal t1, only index 0 gets
        // t2.
        if(ftlist.get(0).equals(t1)) {
            jt.getTables().add(t2);
            jt.getTables().add(ftlist.get(1));
        }
        else if(ftlist.get(1).equals(t1)) {
            jt.getTables().add(ftlist.get(0));
            jt.getTables().add(t2);
        }
        else {
            // If neither child equals t1, jt is left empty and the caller gets an exception
            // instead of a partly filled join.
            throw new ADQLException("not replaced FromTableType: " + t1);
        }
        return jt;
    }

    /**
     * Gives the FROM item that remains once t is taken out, without changing this join. If t is
     * the join itself, the result is null. If t is one child, the other child is returned. If t is
     * neither, the join is returned unchanged.
     */
    public FromTableType remove(FromTableType t) throws ADQLException {
        if(o.equals(t)) {
            return null;
        }
        else if(o.getTables().get(0).equals(t)) {
            return o.getTables().get(1);
        }
        else if(o.getTables().get(1).equals(t)) {
            return o.getTables().get(0);
        }
        else {
            return o;
        }
    }

    /**
     * Joins the conditions of all child tables with AND, in list order, nesting to the left:
     * conditions c1, c2 and c3 give ((c1, c2), c3). A child that returns null or throws
     * ConditionNotFoundException adds nothing.
     */
    public SearchType getConditionAll() throws ADQLException {
        List ftlist = o.getTables();
        SearchType st1 = null;
        for(int i = 0; i < ftlist.size(); i++) {
            try {
                SearchType st2 = ((FromTableType) ftlist.get(i)).getConditionAll();
                if(st2 != null) {
                    if(st1 == null) {
                        st1 = st2;
                    }
                    else {
                        // The factory is chosen from the wrapped join, so the new intersection
                        // node matches the join's object model.
                        IntersectionSearchType st =
                            ObjectFactoryManager.getInstance().createFactory(o).
                            createIntersectionSearchType();
                        st.getCondition().add(st1);
                        st.getCondition().add(st2);
                        st1 = st;
                    }
                }
            }
            catch(ConditionNotFoundException e) {
                //  nothing
            }
        }
        // Only when no child gave any condition does the caller get a not-found exception rather
        // than null.
        if(st1 == null) {
            throw new ConditionNotFoundException();
        }
        return st1;
    }

    /**
     * Column lists of the left and then the right child, merged into a new list through
     * Util.addList. A child that returns null is skipped.
     */
    public List getColumnList() throws ADQLException {
        List ftlist = o.getTables();
        List clist = new ArrayList();
        List clist2;

        clist2 = ((FromTableType) ftlist.get(0)).getColumnList();
        if(clist2 != null) {
            Util.addList(clist, clist2);
        }

        clist2 = ((FromTableType) ftlist.get(1)).getColumnList();
        if(clist2 != null) {
            Util.addList(clist, clist2);
        }

        // If both children gave no columns, the method throws ColumnNotFoundException rather than
        // return an empty list.
        if(clist == null || clist.size() == 0) {
            throw new ColumnNotFoundException();
        }
        return clist;
    }

    /**
     * Same as the method above, but each child is asked only for the columns that belong to the
     * given table.
     */
    public List getColumnList(PrimaryTableType table) throws ADQLException {
        List ftlist = o.getTables();
        List clist = new ArrayList();
        List clist2;

        clist2 = ((FromTableType) ftlist.get(0)).getColumnList(table);
        if(clist2 != null) {
            Util.addList(clist, clist2);
        }

        clist2 = ((FromTableType) ftlist.get(1)).getColumnList(table);
        if(clist2 != null) {
            Util.addList(clist, clist2);
        }

        if(clist == null || clist.size() == 0) {
            throw new ColumnNotFoundException();
        }
        return clist;
    }

    /**
     * Tables of the left and then the right child, collected by Util.addTableList. An empty result
     * throws TableNotFoundException.
     */
    public List<TableType> getTableList() throws ADQLException {
        List ftlist = o.getTables();
        List tlist = new ArrayList();

        Util.addTableList(tlist, (FromTableType) ftlist.get(0));
        Util.addTableList(tlist, (FromTableType) ftlist.get(1));

        if(tlist == null || tlist.size() == 0) {
            throw new TableNotFoundException();
        }
        return tlist;
    }

    /**
     * Like getTableList, but the collection goes through Util.addTableListExcludeSubquery for each
     * child.
     */
    public List<TableType> getTableListExcludeSubquery() throws ADQLException {
        List ftlist = o.getTables();
        List<TableType> tlist = new ArrayList<TableType>();

        Util.addTableListExcludeSubquery(tlist, (FromTableType) ftlist.get(0));
        Util.addTableListExcludeSubquery(tlist, (FromTableType) ftlist.get(1));

        if(tlist == null || tlist.size() == 0) {
            throw new TableNotFoundException();
        }
        return tlist;
    }

}
