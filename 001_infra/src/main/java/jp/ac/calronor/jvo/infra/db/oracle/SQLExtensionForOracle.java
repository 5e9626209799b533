/*
 * Adapts the shared SQL metadata helper to Oracle with fixed settings: tables and views are
 * listed, no catalog is set, the schema is always public and names are not upper-cased. Bulk
 * loading from a file or from a string is not offered, and each such call ends in an SQLException.
 */
package jp.ac.calronor.jvo.infra.db.oracle;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;

import jp.ac.calronor.jvo.infra.db.ConnectionNotFoundException;
import jp.ac.calronor.jvo.infra.db.DBMSType;
import jp.ac.calronor.jvo.infra.db.DBOperator;
import jp.ac.calronor.jvo.infra.db.SQLExtensionAdapter;

public class SQLExtensionForOracle extends SQLExtensionAdapter {

	@Override
	public DBMSType getDBMSType() {
		return DBMSType.ORACLE;
	}

	@Override
	protected String[] getTableTypes() {
		// Builds a new array on each call, so a caller that changes it cannot affect later calls.
		final String[] sa = { "TABLE", "VIEW" };
		return sa;
	}

	@Override
	protected String getCat() {
		return null;
	}

	@Override
	protected String getSchema() {
		return "public";
	}

	@Override
	protected boolean upperCase() {
		return false;
	}

	@Override
	public void initParam(final Connection conn)
			throws ConnectionNotFoundException, SQLException {
	}

	@Override
	public void copyFromFile(final String table, final String file,
			final String delimiter, final Connection conn) throws ConnectionNotFoundException, SQLException, FileNotFoundException {
		// Passes an empty nullWord to the five-argument form, so this overload fails the same way.
		copyFromFile(table, file, delimiter, "", conn);
	}

	@Override
	public void copyFromFile(final String table, final String file,
			final String delimiter, final String nullWord, final Connection conn) throws ConnectionNotFoundException, SQLException, FileNotFoundException {
		throw new SQLException("not supported operation: copyFromFile");
	}

	public void copyFromString(final String table, final String s,
			final String delimiter, final String nullWord, final DBOperator op) throws ConnectionNotFoundException, SQLException {
		throw new SQLException("not supported operation: copyFromFile");
	}
}
