/*
 * Connects to an Oracle database through OracleDataSource with a password from the command line.
 * It logs the metadata column names and every table listing entry matching the LIKE pattern
 * %_OPENED. The work runs in the constructor through init, and any failure, a missing password
 * included, is logged instead of thrown.
 */
package jp.ac.calronor.jvo.infra.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

import oracle.jdbc.pool.OracleDataSource;

/**
 * Oracle Client
 *
 */
public class OracleTester
{
	/**
	 * Constructer
	 * @param passwd database password
	 */
	public OracleTester(String passwd)
	{
		init(passwd);
	}

	/**
	 * 初期化します．必要ならいずれかのコンストラクターからコールされます．
	 */
	public void init(String passwd)
	{
		try
		{
			if (passwd == null  ||  "".equals(passwd))
			{
				JVOLogger.error("passwd not set");
				throw new IllegalStateException("passwd not set");
			}

			OracleDataSource ods = new OracleDataSource();
			ods.setUser("dbuser");
			ods.setPassword(passwd);

			// The URL comes from the oracletester.url property, falling back to a built-in default
			// when it is unset.
			ods.setURL(JVOProperties.getInstance().getProperty("oracletester.url", "jdbc:oracle:thin:@dbhost.example:1521:orcl"));

			try (Connection conn = ods.getConnection())
			{

			DatabaseMetaData	meta	= conn.getMetaData();
			// In this LIKE pattern the underscore is a wildcard for any single character, so it
			// matches names ending in OPENED that have at least one character before it.
			try (ResultSet rs = meta.getTables(null, null, "%_OPENED", null))
			{
			ResultSetMetaData rsmd = rs.getMetaData();		
            int ncol = rsmd.getColumnCount();
            for (int j=0; j<ncol; j++)
            	JVOLogger.info(rsmd.getColumnName(j+1));
			while (rs.next())
			{
				JVOLogger.debug("catalog: " + rs.getString("TABLE_CAT"));
				JVOLogger.debug("schema:  " + rs.getString("TABLE_SCHEM"));
				JVOLogger.debug("name:    " + rs.getString("TABLE_NAME"));
				JVOLogger.debug("type:    " + rs.getString("TABLE_TYPE"));
				JVOLogger.debug("remarks  " + rs.getString("REMARKS"));
			}
			}
			}
		}
		catch (Exception e)
		{
			JVOLogger.error("error", e);
		}
	}

	public static void main(String[] argv)
		throws Exception
	{
		new OracleTester(argv[0]);
	}

}
