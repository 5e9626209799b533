/*
 * Adapts a unary "+" or "-" expression over one scalar argument. Column and table lookups are
 * delegated to the argument and throw when nothing is found. evaluate folds the expression into a
 * literal when the argument evaluates to an integer or real constant. evaluateColumn either uses
 * that folded atom or rebuilds the expression around the argument's own column form.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class UnaryExprTypeAdapt extends ScalarExpressionTypeAdapt {
	private UnaryExprType unaryExpr;
	private Object value = null;

	public UnaryExprTypeAdapt(UnaryExprType unaryExpr) {
		super(unaryExpr);
		this.unaryExpr = unaryExpr;
	}

	/**
	 * Both column overloads collect from the argument alone and throw ColumnNotFoundException on
	 * an empty result. For example, "-5" yields no columns.
	 */
	public List getColumnList() throws ADQLException {
		List list = new ArrayList();
		Util.addColumnList(list, unaryExpr.getArg());
		if (list == null || list.size() == 0) {
			throw new ColumnNotFoundException();
		}
		return list;
	}

	public List getColumnList(PrimaryTableType table) throws ADQLException {
		List list = new ArrayList();
		Util.addColumnList(list, unaryExpr.getArg(), table);
		if (list == null || list.size() == 0) {
			throw new ColumnNotFoundException();
		}
		return list;
	}
	
	/**
	 * Throws TableNotFoundException when the argument references no table.
	 */
	public List getTableList() throws ADQLException {
		List list = new ArrayList();
		Util.addTableList(list, unaryExpr.getArg());
		if (list == null || list.size() == 0) {
			throw new TableNotFoundException();
		}
		return list;
	}

	public boolean isConstant() {
		return false;
	}
	
	@Override
    public SelectionItemType evaluateColumn() {
		@SuppressWarnings("unused")
        AtomType atom;
		atom = evaluate();
		if (atom != null) {
			return atom;
		}
		try {
			SelectionItemType sitem = unaryExpr.getArg().evaluateColumn();
			if (unaryExpr.getArg().equals(sitem)) {
				return unaryExpr;
			}
			UnaryExprType uet = getFactory().createUnaryExprType();
			uet.setArg((ScalarExpressionType) sitem);
			uet.setOper(unaryExpr.getOper());
			return uet;
		} finally {
		}
	}

	public AtomType evaluate() {
		// A value already held by the base adapter takes priority over re-evaluating the argument.
		if (getValue() != null) {
			return valueToAtom();
		}
		try {
			ObjectFactory factory = getFactory();
			AtomType atom0 = unaryExpr.getArg().evaluate();
			// A null argument atom means the argument is not constant, so the whole expression is
			// not constant either.
			if (atom0 == null) {
				return atom0;
			}
			LiteralType arg = atom0.getLiteral();
			JVOLogger.trace(unaryExpr.toString());
			JVOLogger.trace(arg.toString());
			// String literals cannot be negated, so they throw instead of folding.
			if (arg instanceof StringType) {
				String msg = "StringType is not allowed in UnaryExprType";
				JVOLogger.error("*** error : " + msg);
				throw new IllegalStateException(msg);
			} else if (arg instanceof RealType) {
				double x = ((RealType) arg).getValue();
				RealType r = factory.createRealType();
				AtomType atom = factory.createAtomType();
				atom.setLiteral(r);

				if ("-".equals(unaryExpr.getOper())) {
					r.setValue(-x);
					return atom;
				} else if ("+".equals(unaryExpr.getOper())) {
					r.setValue(x);
					return atom;
				} else {
					String msg = "invalid operator for UnaryExprType : " + unaryExpr.getOper();
					JVOLogger.error("*** error : " + msg);
					throw new IllegalStateException(msg);
				}
			} else if (arg instanceof IntegerType) {
				long n = ((IntegerType) arg).getValue();
				IntegerType i = factory.createIntegerType();
				AtomType atom = factory.createAtomType();
				atom.setLiteral(i);
				
				if ("-".equals(unaryExpr.getOper())) {
					i.setValue(-n);
					return atom;
				} else if ("+".equals(unaryExpr.getOper())) {
					i.setValue(n);
					return atom;
				} else {
					String msg = "invalid operator for UnaryExprType : " + unaryExpr.getOper();
					JVOLogger.error("*** error : " + msg);
					throw new IllegalStateException(msg);
				}
			} else {
				String msg = "LiteralType not allowed in UnaryExprType : " + arg.getClass().getName();
				JVOLogger.error("*** error : " + msg);
				throw new IllegalStateException(msg);
			}
		} finally {
		}
		
	}

	/**
	 * The operator is written directly before the argument's text with no space or parentheses.
	 * For example, "-" and "X" give "-X".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(unaryExpr.getOper());
		boolean atom = false;
		if (unaryExpr.getArg() instanceof AtomType) {
			atom = true;
		}
		sb.append(unaryExpr.getArg().toString());
		return sb.toString();
	}

}
