/*
 * Holds the top and offset limits as long values, each with a setter.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface SelectionLimitType extends CommonType {

	public long getTop();

	public void setTop(long i);

	public long getOffset();

	public void setOffset(long i);
}
