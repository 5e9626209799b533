/*
 * Adapts the shared SQL metadata helper to MySQL, where the catalog and the schema are both the
 * database name of the DBOperator in use. Each metadata query first records that name through use
 * and then hands off to the adapter. As a result, getCat and getSchema answer with the operator of
 * the latest call on this instance. getTableTypes returns null, and names are not upper-cased.
 */
package jp.ac.calronor.jvo.infra.db.mysql;

import java.sql.Connection;
import java.sql.SQLException;

import jp.ac.calronor.jvo.infra.db.ColumnMetaData;
import jp.ac.calronor.jvo.infra.db.ConnectionNotFoundException;
import jp.ac.calronor.jvo.infra.db.DBException;
import jp.ac.calronor.jvo.infra.db.DBMSType;
import jp.ac.calronor.jvo.infra.db.DBOperator;
import jp.ac.calronor.jvo.infra.db.SQLExtensionAdapter;
import jp.ac.calronor.jvo.infra.db.TableMetaData;

public class SQLExtensionForMySQL extends SQLExtensionAdapter {

	@Override
	public DBMSType getDBMSType() {
		return DBMSType.MYSQL;
	}

	@Override
	protected String[] getTableTypes() {
		return null;
	}

	/**
	 * MySQL ではカタログ・スキーマはデータベース名 (呼び出し元 DBOperator のもの)
	 */
	private String db;

	/**
	 * Stores op's database name in the instance, where every later call sees it; a null op keeps
	 * the name from the previous call and is passed on as is.
	 */
	private DBOperator use(final DBOperator op) {
		if (op != null) {
			db = op.getDB();
		}
		return op;
	}

	@Override
	protected String getCat() {
		return db;
	}

	@Override
	protected String getSchema() {
		return db;
	}

	@Override
	protected boolean upperCase() {
		return false;
	}

	@Override
	public TableMetaData[] getTables(final DBOperator op) throws SQLException {
		// use runs while the argument is evaluated, so db is already set when the adapter's method
		// starts.
		return super.getTables(use(op));
	}

	@Override
	public TableMetaData getTable(final String table, final DBOperator op) throws SQLException {
		return super.getTable(table, use(op));
	}

	@Override
	public String[] getTablesNotMatch(final DBOperator op, final String pattern) throws DBException {
		return super.getTablesNotMatch(use(op), pattern);
	}

	@Override
	public String[] getTablesMatch(final DBOperator op, final String pattern) throws DBException {
		return super.getTablesMatch(use(op), pattern);
	}

	@Override
	public ColumnMetaData[] getColumns(final String table, final DBOperator op) throws SQLException {
		return super.getColumns(table, use(op));
	}

	@Override
	public ColumnMetaData getColumn(final String table, final String column, final DBOperator op) throws SQLException {
		return super.getColumn(table, column, use(op));
	}

	@Override
	public void initParam(final Connection conn)
			throws ConnectionNotFoundException, SQLException {
	}

	public void copyFromFile(final String table, final String file,
			final String delimiter, final DBOperator op) throws ConnectionNotFoundException, SQLException {
	}
}
