/*
 * Holds one selection option as a plain string with a getter and a setter.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface SelectionOptionType extends CommonType {

	public String getOption();

	public void setOption(String option);
}
