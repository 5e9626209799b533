/*
 * Adapts a two-operand arithmetic or concatenation node of an ADQL expression tree, wrapping the
 * BinaryExprType held in o. Column and table lookups gather results from every argument through
 * Util, and they throw when nothing is found. evaluate() folds the expression to a constant atom
 * when both operands evaluate to literals. It picks a public evaluate overload by reflection on
 * the literal types, and that overload converts the values and calls a private primitive overload
 * to apply the operator. evaluateColumn() tries this folding first and otherwise rebuilds the node
 * only when an operand changed.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.adql.intr.TimestampType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class BinaryExprTypeAdapt extends ScalarExpressionTypeAdapt {
	private BinaryExprType o;
	
	public BinaryExprTypeAdapt(BinaryExprType o) {
		super(o);
		this.o = o;
	}
	/**
	 * Accumulates the columns of all arguments in order; an expression with no column reference,
	 * such as 1+2, ends with an empty list and throws ColumnNotFoundException.
	 */
	public List getColumnList() throws ADQLException {
		List clist = new ArrayList();
		for(int i = 0; i < o.getArg().size(); i++){
			Util.addColumnList(clist, (ScalarExpressionType)o.getArg().get(i));
		}
		if(clist == null || clist.size() == 0){
			throw new ColumnNotFoundException();
		}
		return clist;
	}
	/**
	 * Same as getColumnList() but passes table to Util for each argument; an empty result still
	 * throws ColumnNotFoundException.
	 */
	public List getColumnList(PrimaryTableType table) throws ADQLException {
		List clist = new ArrayList();
		for(int i = 0; i < o.getArg().size(); i++){
			Util.addColumnList(clist, (ScalarExpressionType)o.getArg().get(i), table);
		}
		if(clist == null || clist.size() == 0){
			throw new ColumnNotFoundException();
		}
		return clist;
	}
	/**
	 * Gathers the tables referenced by every argument and throws TableNotFoundException when none
	 * are found.
	 */
	public List getTableList() throws ADQLException {
		List tlist = new ArrayList();
		for(int i = 0; i < o.getArg().size(); i++){
			Util.addTableList(tlist, (ScalarExpressionType)o.getArg().get(i));
		}
		if(tlist == null || tlist.size() == 0){
			throw new TableNotFoundException();
		}
		return tlist;
	}
	/**
	 * Returns the folded atom when the whole expression is constant; otherwise asks each of the
	 * first two operands for its column-evaluated form.
	 */
	public SelectionItemType evaluateColumn(){
		AtomType atom = evaluate();
		if(atom != null){
			return atom;
		}

		List args = o.getArg();
		
		SelectionItemType item0 = ((ScalarExpressionType)args.get(0)).evaluateColumn();
		SelectionItemType item1 = ((ScalarExpressionType)args.get(1)).evaluateColumn();
		// When both operands come back equal to the originals, the existing node is returned, so
		// callers can detect no change by comparing with it; otherwise a new node is built from
		// the factory with the same operator.
		if(item0.equals(args.get(0)) && item1.equals(args.get(1))){
			return o;
					
		}else{
			BinaryExprType bet = getFactory().createBinaryExprType();
			bet.getArg().add((ScalarExpressionType)item0);
			bet.getArg().add((ScalarExpressionType)item1);
			bet.setOper(o.getOper());
			return bet;
		}
	}
	/**
	 * If getValue() is non-null, its value is converted with valueToAtom() and the operands are
	 * not evaluated. Only the first two arguments are read.
	 */
	public AtomType evaluate() {
		if(getValue() != null){
			return valueToAtom();
		}
		
		List args = o.getArg();
		AtomType[] atom = new AtomType[2];
		for(int i = 0; i < atom.length; i++){
			atom[i] = ((ScalarExpressionType)args.get(i)).evaluate();
			// A single non-constant operand, such as a column reference, makes the whole result
			// null.
			if(atom[i] == null){
				// all or nothing
				return null;
			}
		}
		
		// The labeled block lets every catch branch break out to the common return null, so
		// reflection failures are logged and reported as not evaluable instead of being thrown.
		used:
			try {
				LiteralType v1 = atom[0].getLiteral();
				LiteralType v2 = atom[1].getLiteral();
				// Each literal is mapped to one of the declared literal types, because getMethod
				// matches declared parameter types; IntegerType with RealType selects
				// evaluate(IntegerType, RealType, String).
				Class[] argv = new Class[]{getLiteralTypeClass(v1),getLiteralTypeClass(v2),String.class};
				
				// getMethod finds only public methods, so the private primitive overloads are
				// never picked here. A pair with no public overload, such as two BooleanType
				// literals, raises NoSuchMethodException and yields null.
				Method method = getClass().getMethod("evaluate",argv);
				AtomType result = (AtomType) method.invoke(this, new Object[]{v1,v2,o.getOper()});
				return result;
				
			} catch (NoSuchMethodException e) {
				JVOLogger.error("*** error: " + e.getMessage(),e);
				break used;
			} catch (IllegalAccessException e) {
				JVOLogger.error("*** error: " + e.getMessage(),e);
				break used;
			} catch (InvocationTargetException e) {
				JVOLogger.error("*** error: " + e.getMessage(),e);
				break used;
			}
		return null;
	}

	/**
	 * Tests the literal against the declared types in this order and returns the first match; any
	 * other literal is logged and looked up as StringType.
	 */
	private Class getLiteralTypeClass(LiteralType lt) {
		if(lt instanceof IntegerType){
			return IntegerType.class;
		}else if(lt instanceof BooleanType){
			return BooleanType.class;
		}else if(lt instanceof RealType){
			return RealType.class;
		}else if(lt instanceof SpaceCoordsType){
			return SpaceCoordsType.class;
		}else if(lt instanceof SpaceRegionType){
			return SpaceRegionType.class;
		}else if(lt instanceof TimestampType){
			return TimestampType.class;
		}else if(lt instanceof StringType){
			return StringType.class;
		}else{
			JVOLogger.warn("### warning : unknown literal type = " + lt.getClass());
			return StringType.class;
		}
	}
	/**
	 * Applies the operator with Java long arithmetic: division truncates toward zero, so 7 / 2
	 * gives 3, and out-of-range results wrap around. The result is an IntegerType atom.
	 */
	private AtomType evaluate(long n1, long n2, String op){
		long x = 0;
		if("+".equals(op)){
			x = n1 + n2;
		}else if("-".equals(op)){
			x = n1 - n2;
		}else if("*".equals(op)){
			x = n1 * n2;
		}else if("/".equals(op)){
			x = n1 / n2;
		}else{
			String msg = "inavlid operand for integer type  : " + op;
			JVOLogger.error("*** error : "+msg);
			throw new IllegalArgumentException(msg);
		}
		
		AtomType atom = getFactory().createAtomType();
		IntegerType it = getFactory().createIntegerType();
		atom.setLiteral(it);
		it.setValue(x);
		return atom;
	}
	/**
	 * Used for real and mixed operands. Division follows IEEE rules, so 1.0 / 0 gives Infinity
	 * instead of throwing; 3 + 2.5 yields a RealType atom holding 5.5.
	 */
	private AtomType evaluate(double n1, double n2, String op){
		double x = 0;
		if("+".equals(op)){
			x = n1 + n2;
		}else if("-".equals(op)){
			x = n1 - n2;
		}else if("*".equals(op)){
			x = n1 * n2;
		}else if("/".equals(op)){
			x = n1 / n2;
		}else{
			String msg = "inavlid operand for double type : " + op;
			JVOLogger.error("*** error : "+msg);
			throw new IllegalArgumentException(msg);
		}
		
		AtomType atom = getFactory().createAtomType();
		RealType it = getFactory().createRealType();
		atom.setLiteral(it);
		it.setValue(x);
		return atom;
	}
	/**
	 * Strings support only + as concatenation, so ab + cd gives abcd; any other operator throws
	 * IllegalArgumentException.
	 */
	private AtomType evaluate(String s1, String s2, String op){
		String x = null;
		if("+".equals(op)){
			x = s1 + s2;
			AtomType atom = getFactory().createAtomType();
			StringType it = getFactory().createStringType();
			atom.setLiteral(it);
			it.setValue(x);
			return atom;
		}else{
			String msg = "inavlid operand for String type : " + op;
			JVOLogger.error("*** error : "+msg);
			throw new IllegalArgumentException(msg);
		}
	}
	
	public AtomType evaluate(IntegerType it1, IntegerType it2, String op) {
		long n1 = it1.getValue();
		long n2 = it2.getValue();
		return evaluate(n1,n2,op);
	}
	public AtomType evaluate(RealType rt1, RealType rt2, String op) {
		double n1 = rt1.getValue();
		double n2 = rt2.getValue();
		return evaluate(n1,n2,op);
	}
	/**
	 * Mixed integer and real operands are widened to double, so the result is a RealType.
	 */
	public AtomType evaluate(IntegerType it1, RealType rt1, String op) {
		double n1 = it1.getValue();
		double n2 = rt1.getValue();
		return evaluate(n1,n2,op);
	}
	public AtomType evaluate(RealType rt1, IntegerType it1, String op) {
		double n1 = rt1.getValue();
		double n2 = it1.getValue();
		return evaluate(n1,n2,op);
	}
	public AtomType evaluate(StringType st1, StringType st2, String op) {
		String s1 = st1.getValue();
		String s2 = st2.getValue();
		return evaluate(s1,s2,op);
	}
	/**
	 * Concatenates the left operand, the operator and the right operand with no spaces, using each
	 * argument's toString().
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(o.getArg().get(0));// valeur de gauche
		sb.append(o.getOper());      // opérateur du calcul (string)
		sb.append(o.getArg().get(1));// valeur de droite
		return sb.toString();
	}
}
