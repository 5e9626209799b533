package jp.ac.calronor.jvo.infra.db.mysql;

import java.sql.Connection;
import java.sql.SQLException;

import jp.ac.calronor.jvo.infra.db.ConnectionNotFoundException;
import jp.ac.calronor.jvo.infra.db.DBMSType;
import jp.ac.calronor.jvo.infra.db.DBOperator;
import jp.ac.calronor.jvo.infra.db.SQLExtensionAdapter;

public class SQLExtensionForMySQL extends SQLExtensionAdapter {

	@Override
	public DBMSType getDBMSType() {
		return DBMSType.POSTGRESQL;
	}

	@Override
	protected String[] getTableTypes() {
		return null;
	}

	@Override
	protected String getCat() {
		return null;
	}

	@Override
	protected String getSchema() {
		return null;
	}

	@Override
	protected boolean upperCase() {
		return true;
	}

	/**
	 * No per-connection setup is done here.
	 */
	@Override
	public void initParam(final Connection conn)
			throws ConnectionNotFoundException, SQLException {
	}

	public void copyFromFile(final String table, final String file,
			final String delimiter, final DBOperator op) throws ConnectionNotFoundException, SQLException {
	}
}
