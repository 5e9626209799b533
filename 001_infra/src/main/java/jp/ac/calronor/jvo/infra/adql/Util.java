/*
 * Static helpers that merge column, table and boolean lists taken from ADQL tree nodes into a list
 * the caller owns, which is changed in place and must not be null. Most overloads null-check the
 * node, ask it for its list and hand that to addList, which appends only elements not already
 * present, so first-seen order is kept and repeats are dropped. An ADQLException from the node is
 * caught and ignored, so a node that names no column or table adds nothing instead of failing the
 * whole walk. Overloads that take a PrimaryTableType pass it to the node so it can narrow its
 * answer to that table.
 */
package jp.ac.calronor.jvo.infra.adql;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.FromType;
import jp.ac.calronor.jvo.infra.adql.intr.JoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ParenthesedJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.adql.intr.SubqueryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;

public class Util {

    /**
     * Catching the exception is what lets callers fold in items such as atoms or "*" whose
     * getColumnList throws ColumnNotFoundException; those items simply contribute nothing.
     */
    public static void addColumnList(List list, SelectionItemType item){
	try {
	    if((item == null)) return;
	    addList(list, item.getColumnList());
	} catch(ADQLException e){
	}
	
    }

    public static void addColumnList(List list, ScalarExpressionType scalar){
	try {
	    if((scalar == null)) return;
	    addList(list, scalar.getColumnList());
	} catch(ADQLException e){
	}
    }
    
    public static void addColumnList(List list, ScalarExpressionType scalar, PrimaryTableType table){
	try {
	    if((scalar == null)) return;
	    addList(list, scalar.getColumnList(table));
	} catch(ADQLException e){
	}
    }
    
    public static void addColumnList(List list, SelectionItemType item, PrimaryTableType table){
	try {
	    if((item == null)) return;
	    addList(list, item.getColumnList(table));
	} catch(ADQLException e){
	}
    }
    
    public static void addColumnList(List list, SelectionListType selection){
	try {
	    if((selection == null)) return;
	    addList(list, selection.getColumnList());
	} catch(ADQLException e){
	}
    }

    public static void addColumnList(List list, FromType from){
	try {
	    if((from == null)) return;
	    addList(list, from.getColumnList());
	} catch(ADQLException e){
	}
    }

    public static void addColumnList(List list, FromTableType from){
	try {
	    if((from == null)) return;
	    addList(list, from.getColumnList());
	} catch(ADQLException e){
	}
    }

    public static void addColumnList(List list, FromTableType from, PrimaryTableType table){
	try {
	    if((from == null)) return;
	    addList(list, from.getColumnList(table));
	} catch(ADQLException e){
	}
    }

    public static void addColumnList(List list, WhereType where){
	try {
	    if((where == null)) return;
	    addList(list, where.getColumnList());
	} catch(ADQLException e){
	}
    }

    /**
     * The null check sits outside the try here, but a null search still returns before any lookup,
     * so this behaves the same as the other overloads.
     */
    public static void addColumnList(List list, SearchType search) {
	if((search == null)) return;
	try {
	    addList(list, search.getColumnList());
	} catch(ADQLException e){
	}
    }

    public static void addColumnList(List list, SearchType search, PrimaryTableType table) {
	if((search == null)) return;
	try {
	    addList(list, search.getColumnList(table));
	} catch(ADQLException e){
	}
    }

    public static void addTableList(List list, SelectionItemType item){
	try {
	    if((item == null)) return;
	    addList(list, item.getTableList());
	} catch(ADQLException e){
	}
    }

    public static void addTableList(List list, ScalarExpressionType scalar){
	try {
	    if((scalar == null)) return;
	    addList(list, scalar.getTableList());
	} catch(ADQLException e){
	}
    }

    public static void addTableList(List list, SearchType search){
	try {
	    if((search == null)) return;
	    addList(list, search.getTableList());
	} catch(ADQLException e){
	}
    }

    public static void addTableList(List list, FromTableType from){
	try {
	    if((from == null)) return;
	    addList(list, from.getTableList());
	} catch(ADQLException e){
	}
    }

    public static void addTableList(List list, FromType from){
	try {
	    if((from == null)) return;
	    addList(list, from.getTableList());
	} catch(ADQLException e){
	}
    }

    /**
     * Adds the table node itself rather than asking it for a list; a table already present, by
     * equals, is not added twice.
     */
    public static void addTableList(List list, PrimaryTableType table){
	if((table == null)) return;
	if(!list.contains(table)) list.add(table);
    }

    public static void addTableListExcludeSubquery(List<TableType> list, FromTableType from){
	try {
	    if((from == null)) return;
	    addList(list, from.getTableListExcludeSubquery());
	} catch(ADQLException e){
	}
    }

    /**
     * Unlike the overload above, this one adds whatever from.getTable() returns directly, and it
     * catches no ADQLException.
     */
    public static void addTableListExcludeSubquery(List<TableType> list, FromType from){
	if((from == null)) return;
	addList(list, from.getTable());
    }

    /**
     * Subquery tables are dropped, plain TableType nodes are added once, and a parenthesised join
     * recurses through its join's subquery-free table list; any other kind of table adds nothing.
     */
    public static void addTableListExcludeSubquery(List<TableType> list, PrimaryTableType table){
	try {
	    if((table == null)) return;
	    if(table instanceof SubqueryTableType) return;
	    if(table instanceof TableType){
		if(!list.contains(table)) list.add( (TableType)table);
	    } else if(table instanceof ParenthesedJoinTableType){
		JoinTableType jt = ( (ParenthesedJoinTableType)table).getJoinTable();
		addList(list, jt.getTableListExcludeSubquery());
	    }
	} catch(ADQLException e){
	}
    }
    
    public static void addBooleanList(List list, SearchType search) {
	try {
	    if((search == null)) return;
	    addList(list, search.getBooleanList());
	} catch(ADQLException e){
	}
    }

    /**
     * Each element of other is checked with contains, which is linear, so merging costs about
     * size(list) times size(other); repeats inside other are removed too, e.g. list [a, b] with
     * other [b, c, c] becomes [a, b, c].
     */
    public static void addList(List list, List other){
	if((other == null)) return;
	for(int i = 0; i < other.size(); i++){
	    if(!list.contains(other.get(i))) list.add(other.get(i));
	}
    }

    // Frame two levels up the stack, or the outermost one when the stack is shorter.
    private static StackTraceElement getStackTraceElement() {
	// In the trace, index 0 is this method and index 1 its caller, so index 2 is the caller's
	// caller.
	Throwable t = new Throwable();
	StackTraceElement[] elm = t.getStackTrace();
	if( elm.length > 2) {
	    return elm[2];
	} else if(elm.length == 0) {
	    return null;
	} else {
	    return elm[elm.length - 1];
	}
    }
    
}
