/*
 * A scalar expression applying a string operator to one ScalarExpressionType argument.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface UnaryExprType extends ScalarExpressionType {

	public String getOper();

	public void setOper(String oper);

	public ScalarExpressionType getArg();

	public void setArg(ScalarExpressionType arg);
}
