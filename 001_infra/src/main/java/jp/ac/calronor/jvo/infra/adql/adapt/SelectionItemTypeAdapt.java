/*
 * Adapts a selection item that may carry a constant value with an optional unit, set through
 * setValue. evaluate turns that value into an AtomType literal made by the node's factory.
 * evaluateColumn returns that atom in the item's place when one exists, and isConstant reports
 * whether it does. Column and table lists are unsupported and throw ADQLException.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class SelectionItemTypeAdapt extends CommonTypeAdapt {

    private SelectionItemType item;
    /**
     * Null means no constant; only LiteralType, String, Long, Double, Boolean and Integer values
     * can be converted.
     */
    private Object value;
    private String unit;

    public SelectionItemTypeAdapt(SelectionItemType item) {
        super(item);
        this.item = item;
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
    
    public AtomType evaluate() {
        if (getValue() != null) {
            return valueToAtom();
        } else {
            return null;
        }
    }

    /**
     * Copies the unit first, then maps the value: a LiteralType is used as is, String becomes
     * StringType, Long and Integer become IntegerType (Integer widened to long), Double becomes
     * RealType and Boolean becomes BooleanType. E.g. setValue(5, "deg") yields an integer atom 5
     * with unit "deg". Any other type, such as Float, logs a warning and returns null.
     */
    protected AtomType valueToAtom() {
        try {
            AtomType atom = getFactory().createAtomType();
            if (getUnit() != null) {
                atom.setUnit(getUnit());
            }
            if (getValue() instanceof LiteralType) {
                atom.setLiteral((LiteralType) getValue());
                return atom;
            }
            if (getValue() instanceof String) {
                StringType st = getFactory().createStringType();
                st.setValue((String) getValue());
                atom.setLiteral(st);
                return atom;
            }
            if (getValue() instanceof Long) {
                IntegerType it = getFactory().createIntegerType();
                it.setValue((Long) getValue());
                atom.setLiteral(it);
                return atom;
            }
            if (getValue() instanceof Double) {
                RealType rt = getFactory().createRealType();
                rt.setValue((Double) getValue());
                atom.setLiteral(rt);
                return atom;
            }
            if (getValue() instanceof Boolean) {
                BooleanType bt = getFactory().createBooleanType();
                bt.setValue((Boolean) getValue());
                atom.setLiteral(bt);
                return atom;
            }
            if (getValue() instanceof Integer) {
                IntegerType it = getFactory().createIntegerType();
                it.setValue((long) ((Integer) getValue()).intValue());
                atom.setLiteral(it);
                return atom;
            }
            String msg = "unexpected data type: " + getValue().getClass().getName();
            JVOLogger.warn("### warning : " + msg);
            return null;

        } finally {
        }
    }

    /**
     * Returns the constant atom when the value converts, otherwise the original item node.
     */
    public SelectionItemType evaluateColumn() {
        try {
            AtomType eval = evaluate();
            if (eval != null) {
                return eval;
            }
            return item;
        } finally {
        }
    }

    public Object getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * The one-argument setValue leaves any earlier unit in place; this form replaces both.
     */
    public void setValue(Object value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * False both when no value is set and when the value's type cannot be converted.
     */
    public boolean isConstant() {
        if (evaluate() == null) {
            return false;
        } else {
            return true;
        }
    }
}
