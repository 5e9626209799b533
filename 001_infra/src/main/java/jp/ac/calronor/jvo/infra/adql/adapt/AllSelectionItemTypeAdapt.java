/*
 * Adapts the "*" selection item. It names no particular column or table, so every lookup throws.
 * Util's helpers catch this, so "*" adds nothing to merged lists. It is never constant and
 * evaluates to nothing.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;

public class AllSelectionItemTypeAdapt extends SelectionItemTypeAdapt {
    private AllSelectionItemType o;

    public AllSelectionItemTypeAdapt(AllSelectionItemType o){
	super(o);
	this.o = o;
    }


    public List getColumnList() throws ADQLException {
	throw new ColumnNotFoundException();
    }
    public List getColumnList(PrimaryTableType table) throws ADQLException {
	throw new ColumnNotFoundException();
    }
    public List getTableList() throws ADQLException {
	throw new TableNotFoundException();
    }    

    /**
     * With no expression to reduce, the raw node is returned as its own column.
     */
    public SelectionItemType evaluateColumn(){
	return o;
    }
    public AtomType evaluate(){
	return null;
    }

    public boolean isConstant(){
	return false;
    }

    public String toString(){
	return "*";
    }
    
}
