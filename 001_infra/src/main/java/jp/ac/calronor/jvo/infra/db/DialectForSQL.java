package jp.ac.calronor.jvo.infra.db;

import java.sql.Connection;

/**
 * DialectForSQL interface
 *
 */
public interface DialectForSQL
{
    /**
     *  get dbms type
     * @return          DBMSType class
     */
    public DBMSType getDBMSType();

    /**
     *  DBMS specified initialize
     * @param  conn  JDBC connection, it can be null for some case
     */
    public void initDBMS(Connection conn);

    /**
     *  get int format
     * @return          name of int format
     */
    public String getDataTypeForInt();

    /**
     *  get long format
     * @return          name of long format
     */
    public String getDataTypeForLong();

    /**
     *  get float format
     * @return          name of float format
     */
    public String getDataTypeForFloat();

    /**
     *  get double format
     * @return          name of double format
     */
    public String getDataTypeForDouble();

    /**
	 *  get char format
     * @return          name of char format
     */
    public String getDataTypeForChar();

    /**
     *  get varchar format
     * @return          name of varchar format
     */
    public String getDataTypeForVChar();

    /**
     *  get date format
     * @return          name of date format
     */
    public String getDataTypeForDate();

    /**
     *  get time format
     * @return          name of time format
     */
    public String getDataTypeForTime();

    /**
     *  get timestamp format
     * @return          name of timestamp format
     */
    public String getDataTypeForTimestamp();

    /**
     *  get boolean format
     * @return          name of boolean format
     */
    public String getDataTypeForBoolean();

    /**
	 *  get skynode data type
     * @param  dbtype   DB data type name
     * @return          name of skynode data type
     */
    public String getSkyNodeDataType(String dbtype);

    /**
	 *  get table SQL
     * @param  where pattern
     * @return          String
     */
    public String getTables(String where);

    /**
	 *  get column SQL
     * @param  field
     * @param  where pattern
     * @return          String
     */
    public String getColumns(String field, String where);

    /**
	 *  get copy SQL
     * @param  table
     * @param  file name
     * @param  delimiter
     * @return          String
     */
    public String getCopyFromFile(String table, String filename, String delimiter);
}
