/*
 * Wraps a boolean literal: it exposes the value, an equality comparison against another boolean
 * literal, and a TRUE or FALSE rendering.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.BooleanType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class BooleanTypeAdapt extends LiteralTypeAdapt {
    private BooleanType o;
    
	public BooleanTypeAdapt(BooleanType o) {
        super(o);
        this.o = o;
    }

    public boolean booleanValue(){
	    return o.isValue();
	}
	
	/**
	 * Only = is supported, and factor is not used. A non-boolean lt is logged and rejected, while
	 * an unknown comparator throws without logging.
	 */
	public boolean compareTo(LiteralType lt,String cmp,double factor){
		if(!(lt instanceof BooleanType)){
			String msg = "Illegal type for boolean comparison : " + lt.getClass().getName();
			JVOLogger.error("*** error : "+msg);
			throw new IllegalArgumentException(msg);
		}
		boolean b1 = o.isValue();
		boolean b2 = ((BooleanType)lt).isValue();
		if("=".equals(cmp)){
			return b1 == b2;
		}else{
			String msg = "unkown comparator : " + cmp;
			throw new IllegalArgumentException(msg);
		}
	}
	
	public String toString(){
	    if(o.isValue()){
	        return "TRUE";
	    }else{
	        return "FALSE";
	    }
	}
}
