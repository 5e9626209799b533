/*
 * Connects to a MySQL database with a password from the command line and logs the metadata column
 * names and every row of the table listing. It then queries frames whose PublicFlag is ON and
 * writes each row to tmp.dat as pipe-separated text. All work runs in the constructor through
 * init, and failures are logged instead of thrown.
 */
package jp.ac.calronor.jvo.infra.db;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * MySQL Client
 *
 */
public class MySQLTester 
{
	/**
	 * Constructer
	 * @param passwd database password
	 */
	public MySQLTester(String passwd)
	{
		init(passwd);
	}

	/**
	 * 初期化します．必要ならいずれかのコンストラクターからコールされます．
	 */
	public void init(String passwd)
	{
		Connection conn = null;
		Statement st = null;
		ResultSet rs = null;
		PrintWriter pw = null;
		try 
		{
			if (passwd == null  ||  "".equals(passwd))
			{
				JVOLogger.error("passwd not set");
				// Because this is thrown inside the try, the catch below logs it and the
				// constructor still returns normally.
				throw new IllegalStateException("passwd not set");
			}

			//  Load the drivers 
			Class.forName("com.mysql.jdbc.Driver"); 

			//  get a connection to the database 
			String  url	= JVOProperties.getInstance().getProperty("mysqltester.url", "jdbc:mysql://dbhost.example/frames");
			conn = DriverManager.getConnection(url, "reader", passwd); 

			DatabaseMetaData	meta	= conn.getMetaData();
			rs = meta.getTables(null, null, "%", null);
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

			String sql = "SELECT Frame_ID,Instr,Date_Obs,PublicFlag,Publictime,FileName FROM frames.frames WHERE PublicFlag = 'ON'";

			// The metadata result set is closed before rs is reused for the query, so the finally
			// block only has the second one left to close.
			rs.close();
			st = conn.createStatement(); 
			rs = st.executeQuery(sql); 
			rsmd = rs.getMetaData();
            ncol = rsmd.getColumnCount();
            pw = JVOFileWriter.open("tmp.dat");
            while (rs.next())
            {
            	for (int j=0; j<ncol; j++)
            	{
					// A separator goes before every column except the first, so a row of three
					// values prints as a|b|c; a null value prints as the text null.
					if (j > 0)	pw.print("|");
					pw.print(rs.getString(j+1));
            	}
				pw.println("");
            }
            pw.close();
		}
		catch (Exception e)
		{
			JVOLogger.error("error", e);
		}
		finally
		{
			// Each close has its own try so that one failure does not skip the remaining ones.
			if (pw != null)	pw.close();
			try { if (rs != null) rs.close(); } catch (Exception e) { JVOLogger.error("error", e); }
			try { if (st != null) st.close(); } catch (Exception e) { JVOLogger.error("error", e); }
			try { if (conn != null) conn.close(); } catch (Exception e) { JVOLogger.error("error", e); }
		}
	}

	public static void main(String[] argv)
		throws Exception
	{
		new MySQLTester(argv[0]);
	}

}
