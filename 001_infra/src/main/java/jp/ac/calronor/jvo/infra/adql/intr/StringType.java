/*
 * Narrows the literal value to a String, with a getter and a setter.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface StringType extends LiteralType {

	public String getValue();

	public void setValue(String value);
}
