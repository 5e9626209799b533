/*
 * A PrimaryTableType whose content is a nested SelectType, so it can stand wherever a
 * PrimaryTableType is accepted.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface SubqueryTableType extends PrimaryTableType {

	public SelectType getSelection();

	public void setSelection(SelectType selection);
}
