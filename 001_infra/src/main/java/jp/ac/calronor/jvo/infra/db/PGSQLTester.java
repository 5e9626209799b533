/*
 * Logs at trace level each table name that DBOperatorImpl.getTablesNotMatch returns for an
 * escaped-underscore pattern.
 */
package jp.ac.calronor.jvo.infra.db;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class PGSQLTester {

	public static void main(String[] argv) throws Exception {
		DBOperatorImpl op = new DBOperatorImpl("pgsql_5436", "sdss_dr8");
		String[] tables = op.getTablesNotMatch("%\\_06\\______");
		for (int i = 0; i < tables.length; i++) {
			JVOLogger.trace("table= " + tables[i]);
		}
	}

}
