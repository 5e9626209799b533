/*
 * Declares the same nested-SelectType accessors as SubQuerySet, also over InclusionSetType.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface SubQuerySetType extends InclusionSetType {

	public SelectType getSelection();

	public void setSelection(SelectType selection);
}
