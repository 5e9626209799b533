/*
 * Supplies the PostgreSQL-specific parts of the SQLExtensionAdapter: the DBMS type, metadata
 * search settings, a session statement timeout, bulk loading and paging SQL. Bulk loads build a
 * COPY ... FROM STDIN statement and stream the rows through the driver's CopyManager, which
 * requires the connection to be a PGConnection instance. Paging SQL lowercases the table name, in
 * line with upperCase() returning false.
 */
package jp.ac.calronor.jvo.infra.db.pgsql;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import jp.ac.calronor.jvo.infra.db.DBException;
import jp.ac.calronor.jvo.infra.db.DBMSType;
import jp.ac.calronor.jvo.infra.db.DBOperator;
import jp.ac.calronor.jvo.infra.db.SQLExtensionAdapter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.postgresql.PGConnection;
import org.postgresql.copy.CopyManager;

public class SQLExtensionForPGSQL extends SQLExtensionAdapter{

    public DBMSType getDBMSType(){
        return DBMSType.POSTGRESQL;
    }

    /**
     * Only tables and views are listed, in the "public" schema with no catalog filter.
     */
    protected String[] getTableTypes(){
        return new String[]{"TABLE", "VIEW"};
    }

    protected String getCat(){
        return null;
    }

    protected String getSchema(){
        return "public";
    }

    protected boolean upperCase(){
        return false;
    }

    public void initParam(Connection conn) throws SQLException{
        // The timeout 600000 is in milliseconds, so statements are stopped after ten minutes. Any
        // SQLException, from creating the statement or running it, is logged and not rethrown.
        try(Statement stmt = conn.createStatement()){
            stmt.execute("SET statement_timeout TO 600000;");
        }
        catch(SQLException e){
            JVOLogger.error("*** Error in initParam(): " + e.getMessage(), e);
        }
    }

    // doubles single quotes so the value stays inside an SQL string literal
    private static String escapeLiteral(String value) {
        // Example: "a'b" becomes "a''b". A null value stays null, and StringBuffer.append then
        // writes the word "null".
        return value == null ? null : value.replace("'", "''");
    }

    public void copyFromFile(String table, String file, String delimiter, Connection conn) throws SQLException, FileNotFoundException, IOException {
        // An empty null marker means empty unquoted fields load as SQL NULL.
        copyFromFile(table, file, delimiter, "", conn);
    }

    public void copyFromFile(String table, String file, String delimiter, String nullWord, Connection conn) throws SQLException, FileNotFoundException, IOException {

        // A connection that is not a PGConnection instance, such as a wrapper, is rejected before
        // any SQL runs, because the cast below needs the driver class.
        if(!(conn instanceof PGConnection))
            throw new SQLException("COPY FROM is not supported for this connection: " + conn.getClass().getName());

        StringBuffer sb = new StringBuffer();
        // Example: table "obs" with delimiter "," and the null word "" gives COPY obs FROM STDIN
        // DELIMITER ',' NULL ''.
        sb.append("COPY ").append(table);
        sb.append(" FROM STDIN");
        sb.append(" DELIMITER '").append(escapeLiteral(delimiter)).append("'");
        sb.append(" NULL '").append(escapeLiteral(nullWord)).append("'");
        JVOLogger.debug("sql = " + sb.toString());
        CopyManager copy = ((PGConnection)conn).getCopyAPI();
        JVOLogger.trace("file=" + file);
        // The file stream is opened here and closed by try-with-resources, whether or not copyIn
        // succeeds.
        try(InputStream input = new FileInputStream(file)){
            copy.copyIn(sb.toString(), input);
        }
    }

    public void copyFromInputStream(String table, InputStream is, String delimiter, Connection conn) throws SQLException, FileNotFoundException, IOException {
        if(!(conn instanceof PGConnection))
            throw new SQLException("COPY FROM is not supported for this connection: " + conn.getClass().getName());

        String nullWord = "";
        StringBuffer sb = new StringBuffer();
        sb.append("COPY ").append(table);
        sb.append(" FROM STDIN");
        sb.append(" DELIMITER '").append(escapeLiteral(delimiter)).append("'");
        sb.append(" NULL '").append(nullWord).append("'");
        JVOLogger.debug("sql = " + sb.toString());
        CopyManager copy = ((PGConnection)conn).getCopyAPI();
        // copyIn reads the caller's stream without closing it, so the caller must close it.
        copy.copyIn(sb.toString(), is);
    }

    public void copyFromString(String table, String s, String delimiter, String nullWord, DBOperator op) throws DBException {
        // The rows follow "COPY table FROM stdin;" in one string given to op.execute. The
        // delimiter and nullWord parameters are not used.
        StringBuffer sb = new StringBuffer();
        sb.append("COPY ").append(table);
        sb.append(" FROM stdin;");
        sb.append(" ").append(s);
        op.execute(sb.toString());
    }

    /**
     * Columns are joined with ", ", a negative offset is raised to 0, and a negative limit leaves
     * out LIMIT. Example: table "OBJ", columns [ra, dec], offset -5 and limit 10 give "SELECT ra,
     * dec FROM obj OFFSET 0 LIMIT 10".
     */
    public String createLimitOffsetSQL(String table, List columns, long offset, long limit){
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT ");
        for(int i=0; i<columns.size(); i++){
            if(i>0) sb.append(", ");
            sb.append(columns.get(i));
        }
        sb.append(" FROM ").append(table.toLowerCase());
        if(offset<0) offset = 0;
        sb.append(" OFFSET ").append(offset);
        if(limit>=0){
            sb.append(" LIMIT ").append(limit);
        }
        return sb.toString();
    }

}
