/*
 * Adapts the select list. Column and table lists are gathered item by item through Util helpers
 * and throw when nothing is found. evaluate and evaluateColumn swap scalar expression items for
 * their evaluated forms and place the result in a new list, built by a factory created for the
 * original list so it has the same version. toString joins the items unless a replacement text is
 * set.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class SelectionListTypeAdapt extends CommonTypeAdapt {
    private SelectionListType selectionList;
    
    public SelectionListTypeAdapt(SelectionListType selectionList) {
        super(selectionList);
        this.selectionList = selectionList;
    }

    /**
     * Never returns an empty list: if no item contributes a column, including when there are no
     * items, ColumnNotFoundException is thrown.
     */
    public List getColumnList() throws ADQLException {
        List slist = selectionList.getItem();
        List clist = new ArrayList();
        for (int i=0; i<slist.size(); i++) {
            Util.addColumnList(clist, (SelectionItemType) slist.get(i));
        }
        if (clist == null || clist.size() == 0) {
            throw new ColumnNotFoundException();
        }
        return clist;
    }

    /**
     * Same as above, but only columns of the given table are collected.
     */
    public List getColumnList(PrimaryTableType table) throws ADQLException {
        List slist = selectionList.getItem();
        List clist = new ArrayList();
        for (int i=0; i<slist.size(); i++) {
            Util.addColumnList(clist, (SelectionItemType) slist.get(i), table);
        }
        if (clist == null || clist.size() == 0) {
            throw new ColumnNotFoundException();
        }
        return clist;
    }
    
    /**
     * An empty result, including when there are no items, throws TableNotFoundException.
     */
    public List getTableList() throws ADQLException {
        List slist = selectionList.getItem();
        List tlist = new ArrayList();
        for (int i=0; i<slist.size(); i++) {
            Util.addTableList(tlist, (SelectionItemType) slist.get(i));
        }
        if (tlist == null || tlist.size() == 0) {
            throw new TableNotFoundException();
        }
        return tlist;
    }
    
    /**
     * Compares identities: if no scalar item evaluates to a different object, the original list
     * itself is returned. Otherwise all items, changed or not, are copied in order into a new
     * list; e.g. [a, b] where only b evaluates to b2 gives a new [a, b2].
     */
    public SelectionListType evaluate() {
        List slist = selectionList.getItem();
        List slist2 = new ArrayList();
        boolean setValue = false;
        for (int i=0; i<slist.size(); i++) {
            if (slist.get(i) instanceof ScalarExpressionType) {
                ScalarExpressionType set = (ScalarExpressionType) slist.get(i);
                ScalarExpressionType ev = set.evaluate();
                if (set != ev) {
                    setValue = true;
                }
                slist2.add(ev);
            } else {
                slist2.add(slist.get(i));
            }
        }
        if (!setValue) {
            return selectionList;
        } else {
            try {
                // evaluate declares no checked exceptions, so a factory failure is logged and
                // rethrown as RuntimeException.
                ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(selectionList);
                SelectionListType slt = factory.createSelectionListType();
                slt.getItem().addAll(slist2);
                return slt;
            } catch (ADQLException e) {
                JVOLogger.error("*** Error: " + e.getMessage(), e);
                throw new RuntimeException("adql exception: " + e.getMessage());
            }
        }
    }
    
    /**
     * Unlike evaluate, this always builds a new list, even when no item changes. Each scalar
     * item's evaluateColumn result must itself be a ScalarExpressionType, or the cast throws
     * ClassCastException.
     */
    public SelectionListType evaluateColumn() {
        List slist1 = selectionList.getItem();
        List slist2 = new ArrayList();
        boolean setValue = false;
        for (int i=0; i<slist1.size(); i++) {
            if (slist1.get(i) instanceof ScalarExpressionType) {
                ScalarExpressionType set = (ScalarExpressionType) slist1.get(i);
                ScalarExpressionType ev = (ScalarExpressionType) set.evaluateColumn();
                slist2.add(ev);
            } else {
                slist2.add(slist1.get(i));
            }
        }
        try {
            ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(selectionList);
            SelectionListType slt = factory.createSelectionListType();
            slt.getItem().addAll(slist2);
            return slt;
        } catch (ADQLException e) {
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            throw new RuntimeException("adql exception: " + e.getMessage());
        }
    }
    
    /**
     * Joins each item's own text with ", "; e.g. items a, b and c give "a, b, c", and an empty
     * list gives "".
     */
    public String toString() {
        if (getReplacement() != null) {
            return getReplacement();
        }
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<selectionList.getItem().size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(selectionList.getItem().get(i));
        }
        return sb.toString();
    }
}
