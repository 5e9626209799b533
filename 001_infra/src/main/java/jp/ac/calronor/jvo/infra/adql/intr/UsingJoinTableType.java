/*
 * Join table with a string qualifier and a raw list of columns.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

import java.util.List;

public interface UsingJoinTableType extends JoinTableType {

	public String getQualifier();

	public void setQualifier(String qualifier);

	public List getColumns();
}
