/*
 * Adapts a literal atom that may carry an angular unit. The atom is always constant and evaluates
 * to itself, while column and table lookups throw. Numeric accessors read the literal as a real or
 * an integer. doubleValue scales it to degrees through unitFactor, and doubleValue(String) and
 * compareTo use ratios of those factors to line up two units.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class AtomTypeAdapt extends ScalarExpressionTypeAdapt  {
    private AtomType o;

    public AtomTypeAdapt(AtomType o){
	super(o);
	this.o = o;
    }

    public boolean isConstant(){
	return true;
    }
    
    public SelectionItemType evaluateColumn(){
	return o;
    }

    public AtomType evaluate(){
	return o;
    }

    public List getColumnList() throws ADQLException{
	throw new ColumnNotFoundException();
    }

    public List getColumnList(PrimaryTableType table) throws ADQLException{
	throw new ColumnNotFoundException();
    }
    
    /**
     * Throws a plain ADQLException rather than TableNotFoundException; Util's helpers still
     * swallow it.
     */
    public List getTableList() throws ADQLException{
	throw new ADQLException();
    }

    /**
     * The result is in degrees, e.g. 30 with unit arcmin gives 30 * 1/60 = 0.5.
     */
    public double doubleValue(){
	String unit = o.getUnit();
	return doubleValueInThisUnit() * unitFactor(unit);
    }

    /**
     * Converts to the given unit through degrees, e.g. 0.5 deg asked for in arcsec gives f = 1 /
     * (1/3600) = 3600, so the result is 1800.
     */
    public double doubleValue(String unit){
	String unit1 = o.getUnit();
	double f = unitFactor(unit1) / unitFactor(unit);
	return doubleValueInThisUnit() * f;
    }

    /**
     * The unit is ignored here; a literal that is neither real nor integer is logged and raises
     * IllegalStateException.
     */
    public double doubleValueInThisUnit(){
	LiteralType lt  = o.getLiteral();
	if(lt instanceof RealType){
	    return ((RealType)lt).getValue();
	} else if(lt instanceof IntegerType){
	    return ((IntegerType)lt).getValue();
	} else {
	    String msg = "invalid literal : " + lt.getClass().getName();
	    JVOLogger.error("*** error : " + msg);
	    throw new IllegalStateException(msg);
	}
    }

    /**
     * A real is cast to long, which truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; the
     * unit is ignored.
     */
    public long longValue(){
	LiteralType lt  = o.getLiteral();
	if(lt instanceof RealType){
	    return (long)((RealType)lt).getValue();
	} else if(lt instanceof IntegerType){
	    return ((IntegerType)lt).getValue();
	} else {
	    String msg = "invalid literal : " + lt.getClass().getName();
	    JVOLogger.error("*** error : " + msg);
	    throw new IllegalStateException(msg);
	}
    }

    /**
     * Only a string literal is accepted; numeric literals raise IllegalStateException rather than
     * being converted.
     */
    public String stringValue(){
	LiteralType lt  = o.getLiteral();
	if(lt instanceof StringType){
	    return ((StringType)lt).getValue();
	} else {
	    String msg = "invalid literal : " + lt.getClass().getName();
	    JVOLogger.error("*** error : " + msg);
	    throw new IllegalStateException(msg);
	}
    }

    // factor converting a value in the given unit to degrees
    public double unitFactor(String unit){
	if(unit == null) return 1.;
	double f = 1.;
	// Matching is case-insensitive, so "ArcSec" works; an empty unit counts as degrees, and any
	// unit other than deg, arcmin or arcsec throws.
	unit = unit.toLowerCase();
	if(unit == null || "".equals(unit) || "deg".equals(unit)){
	    f = 1.;
	} else if("arcmin".equals(unit)) {
	    f = 1./60.;
	} else if("arcsec".equals(unit)) {
	    f = 1./3600.;
	} else {
	    throw new IllegalStateException("invalid unit : " + unit);
	}
	return f;
    }

    public boolean compareTo(AtomType other, String cmp){
	LiteralType lt1 = o.getLiteral();
	LiteralType lt2 = other.getLiteral();
	double f0 = unitFactor(o.getUnit());
	double f1 = unitFactor(other.getUnit());
	// Factor expressing the other's unit in this atom's, e.g. arcmin against deg gives 60.
	double factor = f1 / f0;
	// How cmp is read and how the factor is applied is left to the literal's own compareTo.
	return lt1.compareTo(lt2, cmp, factor);
    }
    
    public String toString(){
	StringBuffer sb = new StringBuffer();
	sb.append(o.getLiteral().toString());
	String unit = o.getUnit();
	if(unit != null && !"".equals(unit)){
	    // A unit is printed after the literal in brackets with a trailing space, e.g. "10 [arcsec]
	    // ".
	    sb.append(" ").append("[").append(unit).append("]").append(" ");
	}
	return sb.toString();
    }
    
}
