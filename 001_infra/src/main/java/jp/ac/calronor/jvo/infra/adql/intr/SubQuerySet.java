/*
 * Inclusion set holding a nested SelectType through getSelection and setSelection.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface SubQuerySet extends InclusionSetType {

	public SelectType getSelection();

	public void setSelection(SelectType selection);
}
