/*
 * Declares a named table reference as a PrimaryTableType. It carries a name, short name,
 * identifier, schema, DB and xpath name, plus a case-sensitivity flag and whether its name is
 * delimited. Only that last property has no setter.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface TableType extends PrimaryTableType {

	public String getXpathName();

	public void setXpathName(String xpathName);

	public boolean hasDelimitedName();

	public boolean isCaseSensitive();

	public void setCaseSensitive(boolean caseSensitive);

	public String getShortName();

	public void setShortName(String shortName);

	public String getIdentifier();

	public void setIdentifier(String identifier);

	public void setName(String name);

	public String getName();

	public void setSchema(String schema);

	public String getSchema();

	public void setDB(String db);

	public String getDB();
}
