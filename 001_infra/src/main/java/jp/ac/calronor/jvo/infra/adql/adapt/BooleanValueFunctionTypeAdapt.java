/*
 * Adapts a search condition whose truth comes from a function call, such as a region search.
 * Column lookup walks the function's arguments and keeps only scalar expressions. evaluateColumn()
 * rebuilds the condition around a column-evaluated function when one is produced.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanValueFunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RegionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.XMatchTableAliasType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class BooleanValueFunctionTypeAdapt extends SearchTypeAdapt {
	private BooleanValueFunctionType o;
	
	public BooleanValueFunctionTypeAdapt(BooleanValueFunctionType o) {
		super(o);
		this.o = o;
	}
	/**
	 * A null table tells the overload below to collect columns without a table argument.
	 */
	public List getColumnList() throws ADQLException {
		return getColumnList(null);
	}

	/**
	 * Non-scalar arguments are skipped, and an empty result is returned instead of thrown, unlike
	 * the expression adapters.
	 */
	public List getColumnList(PrimaryTableType table) throws ADQLException {
		List args = o.getFunction().getArgs();
		List clist = new ArrayList();
		for(int i = 0; i < args.size(); i++){
			if(args.get(i) instanceof ScalarExpressionType){
				if(table == null){
					Util.addColumnList(clist, (ScalarExpressionType)args.get(i));
				}else{
					Util.addColumnList(clist, (ScalarExpressionType)args.get(i),table);
				}
			}
		}
		return clist;
	}

	public List getTableList() throws ADQLException {
		List args = o.getFunction().getArgs();
		List tlist = new ArrayList();
		for(int i = 0; i < args.size(); i++){
			if( args.get(i) instanceof XMatchTableAliasType){
			}
		}
		return tlist;
	}
	public BooleanAtomType evaluate(){
		// not implemented
		throw new RuntimeException("not implemented");
	}
	/**
	 * Returns o unchanged in each of these cases: the function evaluates to an equal object, o is
	 * not a region search, the result is not a FunctionType, or an ADQLException occurs. This
	 * means the caller gets a condition back on every path.
	 */
	public SearchType evaluateColumn(){
		try {
			SelectionItemType sit = o.getFunction().evaluateColumn();
			if(o.getFunction().equals(sit)){
				return o;
			}
			
			BooleanValueFunctionType bfunc = null;
			// Only region searches are rebuilt, with the factory creating the replacement by the
			// name region.
			if(o instanceof RegionSearchType){
				bfunc = getFactory().createBooleanValueFunctionType("region");
			}else{
				JVOLogger.warn("### warning : unkown boolean value function type : " + o.getClass().getName());
				return o;
			}
			if(sit instanceof FunctionType){
				bfunc.setFunction( (FunctionType)sit );
				return bfunc;
			}else{
				JVOLogger.warn("### warning : could not evaluate column : sit " + sit.getClass().getName());
				return o;
			}
		} catch (ADQLException e) {
			JVOLogger.error("*** error : " + e.getMessage(),e);
			return o;
		}
	}
	/**
	 * Renders the wrapped function alone, with no surrounding text.
	 */
	public String toString(){
		return o.getFunction().toString();
	}
}
