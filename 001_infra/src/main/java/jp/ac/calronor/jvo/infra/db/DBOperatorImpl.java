/*
 * Wraps a pooled JDBC database for one configured DBMS and database, offering plain and prepared
 * queries, updates, bulk loads from files or streams, and catalog lookups. Constructors resolve
 * the database and DBMS names from JVOProperties, then init() loads a DBMS-specific SQLExtension
 * and DataTypeFactory. Bulk copy, table and column metadata, and paging SQL are delegated to that
 * extension. Connections come from ConnectionManager through getConnection(), which records them
 * in connList. Each method returns them through the release chain ResultSet to Statement to
 * Connection, and release() returns any still recorded. Prepared statements looked up by key go
 * instead through a shared CommonConnectionHolder.
 */
package jp.ac.calronor.jvo.infra.db;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * データベースへのアクセスを行う機能を提供する。</br>
 * 
 * クエリー、データの新規登録、データの更新、 データの削除を行う。</br>
 * 
 * データベースに対して通信を行う場合は、このクラスのメソッドを経由する</br>
 * 
 * </p>
 * 
 */
public class DBOperatorImpl implements DBOperator, Serializable {
	static {
		JVOLogger.trace("$Revision: 2831 $");
	}
	/**
	 * Retry count handed to ConnectionManager.getConnection on every connection request.
	 */
	protected static final int MAX_RETRY = 10;
	/**
	 * Connections obtained through getConnection() and not yet released; release(Connection)
	 * removes entries and release() drains whatever remains.
	 */
	protected List connList = new ArrayList();
	private boolean released = false;
	/**
	 * DBMS name used to pick the SQLExtension and DataTypeFactory and to request connections;
	 * init() rejects null.
	 */
	protected String dbms;
	/**
	 * Physical database name after the db.<name> property lookup, or the name passed in when no
	 * such property exists.
	 */
	protected String db;
	/**
	 * Maps type codes and names to DBMS-specific data types; set in init().
	 */
	private DataTypeFactory dtypeFactory;

	/**
	 * DBMS-specific SQL helper loaded in init(); bulk copy, metadata lookups and limit/offset SQL
	 * all delegate to it.
	 */
	private SQLExtension ext;

	/**
	 * Resolves both names from one logical name. For name X, db comes from property db.X or falls
	 * back to X, while dbms comes only from dbms.X, so a missing dbms.X makes init() throw
	 * DBException.
	 */
	public DBOperatorImpl(String db) throws DBException {
		JVOLogger.trace("db = " + db);
		this.db = JVOProperties.getInstance().getProperty("db." + db);
		if (this.db == null)
			this.db = db;
		this.dbms = JVOProperties.getInstance().getProperty("dbms." + db);
		JVOLogger.trace("dbms = " + dbms);
		init();
	}

	/**
	 * Takes the DBMS name as given; only the database name goes through the db.<name> property
	 * lookup.
	 */
	public DBOperatorImpl(String dbms, String db) throws DBException {
		this.db = JVOProperties.getInstance().getProperty("db." + db);
		if (this.db == null)
			this.db = db;
		this.dbms = dbms;
		init();
	}

	public String getDBMS() {
		return dbms;
	}

	/**
	 * Delegates to the extension, so it works only after init() has succeeded.
	 */
	public DBMSType getDBMSType() {
		return ext.getDBMSType();
	}

	public String getDB() {
		return db;
	}

	/**
	 * Returns every connection this operator still holds to ConnectionManager.
	 */
	public void fin() {
		release();
	}

	/**
	 * ＪＤＢＣのデータ型を取得します
	 * 
	 * @param dataTypeName
	 * @return
	 */
	public int getJDBCDataType(String dataTypeName) {
		// Looks the type up by name through the factory, passing a fixed numeric code alongside,
		// and returns its JDBC type code.
		return this.dtypeFactory.getInstance(1111, dataTypeName)
				.getJDBCDataType();
	}

	/**
	 * Each of these getters asks the factory for a fixed type code and returns the DBMS-local type
	 * name.
	 */
	public String getDataTypeForInt() {
		return dtypeFactory.getInstance(0).getLocalName();
	}

	public String getDataTypeForLong() {
		return dtypeFactory.getInstance(1).getLocalName();
	}

	public String getDataTypeForFloat() {
		return dtypeFactory.getInstance(2).getLocalName();
	}

	public String getDataTypeForDouble() {
		return dtypeFactory.getInstance(3).getLocalName();
	}

	public String getDataTypeForChar() {
		return dtypeFactory.getInstance(4).getLocalName();
	}

	public String getDataTypeForVChar() {
		return dtypeFactory.getInstance(14).getLocalName();
	}

	public String getDataTypeForDate() {
		return dtypeFactory.getInstance(5).getLocalName();
	}

	public String getDataTypeForTime() {
		return dtypeFactory.getInstance(6).getLocalName();
	}

	public String getDataTypeForTimestamp() {
		return dtypeFactory.getInstance(7).getLocalName();
	}

	public String getDataTypeForBoolean() {
		return dtypeFactory.getInstance(8).getLocalName();
	}

	/**
	 * 指定されたカラムのDBのデータタイプを取得します
	 * 
	 * @param table
	 * @param column
	 * @return
	 * @throws DBException
	 */
	public int getDtype(String table, String column) throws DBException {
		Connection conn = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			DatabaseMetaData metadata = conn.getMetaData();
			// Uses getDB() as the catalog with no schema filter; JDBC treats table and column as
			// name patterns here.
			rs = metadata.getColumns(getDB(), null, table, column);
			if (!rs.next())
				throw new DBException("data type is not found for: " + column);
			// Column 5 of DatabaseMetaData.getColumns is DATA_TYPE, a java.sql.Types code; only
			// the first matching row is read.
			return rs.getInt(5);
		} catch (SQLException e) {
			throw new DBException(e);
		} catch (ConnectionNotFoundException e) {
			throw (e);
		} finally {
			// The metadata result set is closed and the connection returned even when the lookup
			// throws.
			close(rs);
			release(conn);
		}

	}

	/**
	 * バッチモードでのデータの投入
	 * 
	 * @param table
	 * @param file
	 * @param delimiter
	 * @param nullWord
	 * @throws DBException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void copyFromFile(String table, String file, String delimiter,
			String nullWord) throws DBException, FileNotFoundException,
			IOException {
		Connection conn = null;
		try {
			conn = getConnection();
			// The extension runs the bulk load on this connection; releasing it in finally returns
			// it whether or not the load succeeds.
			this.ext.copyFromFile(table, file, delimiter, nullWord, conn);
		} catch (SQLException e) {
			throw new DBException(e);
		} finally {
			releaseConnection(conn);
		}
	}

	/**
	 * バッチモードでのデータの投入
	 * 
	 * @param table
	 * @param file
	 * @param delimiter
	 * @throws DBException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void copyFromFile(String table, String file, String delimiter)
			throws DBException, FileNotFoundException, IOException {

		Connection conn = null;
		try {
			conn = getConnection();
			// Delegates without a null marker string; connection handling matches the
			// four-argument form.
			this.ext.copyFromFile(table, file, delimiter, conn);
		} catch (SQLException e) {
			throw new DBException(e);
		} finally {
			releaseConnection(conn);
		}
	}

	/**
	 * 入力ストリームからDBにバッチ的に変数をセットします.
	 * 
	 * @param table
	 * @param is
	 * @param delimiter
	 * @throws DBException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void copyFromInputStream(String table, InputStream is,
			String delimiter) throws DBException, FileNotFoundException,
			IOException {
		Connection conn = null;
		try {
			conn = getConnection();
			// Connection handling mirrors copyFromFile: acquired here and released in finally.
			this.ext.copyFromInputStream(table, is, delimiter, conn);
		} catch (SQLException e) {
			throw new DBException(e);
		} finally {
			releaseConnection(conn);
		}

	}

	public void copyFromString(String table, String s, String delimiter)
			throws DBException {
		try {
			// Encodes the text as UTF-8 bytes and loads it as a stream; any IOException is
			// rethrown as DBException carrying only its message.
			copyFromInputStream(table, new ByteArrayInputStream(s.getBytes("UTF-8")), delimiter);
		} catch (IOException e) {
			throw new DBException(e.getMessage());
		}
	}

	/**
	 * カタログから表の一覧を取得します
	 * 
	 */
	public TableMetaData[] getTables() throws DBException {
		try {
			// Passes this operator so the extension can run its catalog queries through it;
			// SQLException is logged with its stack trace before being wrapped.
			return this.ext.getTables(this);
		} catch (SQLException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new DBException(e.getMessage());
		}
	}

	/**
	 * 表の一覧取得 指定したパターンにマッチしない表を返します
	 * 
	 * @param pattern
	 * @return
	 * @throws DBException
	 */
	public String[] getTablesNotMatch(String pattern) throws DBException {

		// Unlike getTables, no SQLException is caught here, so the extension's method throws only
		// DBException or unchecked exceptions.
		return this.ext.getTablesNotMatch(this, pattern);

	}

	/**
	 * 表の一覧取得 指定したパターンにマッチする表を返します
	 * 
	 * @param pattern
	 * @return
	 * @throws DBException
	 */
	public String[] getTablesMatch(String pattern) throws DBException {

		return this.ext.getTablesMatch(this, pattern);

	}

	/**
	 * 列情報の取得
	 * 
	 */
	public ColumnMetaData[] getColumns(String table) throws DBException {
		try {
			return ext.getColumns(table, this);
		} catch (SQLException e) {
			throw new DBException(e);
		}
	}

	/**
	 * テーブル情報を取得します.
	 */
	public TableMetaData getTable(String table) throws DBException {
		try {
			return ext.getTable(table, this);
		} catch (SQLException e) {
			throw new DBException(e);
		}
	}

	/**
	 * カラム情報を取得します.
	 */
	public ColumnMetaData getColumn(String table, String column)
			throws DBException {
		try {
			return ext.getColumn(table, column, this);
		} catch (SQLException e) {
			throw new DBException(e);
		}
	}

	/**
	 * Fetches the listed columns with a null key and -1 for both offset and limit, the values
	 * handed to the extension's paging SQL.
	 */
	protected ResultSet getColumns(String table, List columns)
			throws DBException {
		return getColumns(table, columns, (String) null, -1, -1);
	}

	/**
	 * 指定されたテーブルのカラムをoffset、limitの範囲で取得した結果を返します。
	 * 
	 * @param table
	 * @param columns
	 * @param pkey
	 * @param offset
	 * @param limit
	 * @return
	 * @throws DBException
	 */
	protected ResultSet getColumns(String table, List columns, String pkey,
			long offset, long limit) throws DBException {
		StringBuffer sb = new StringBuffer();
		// The extension builds the SELECT using its own limit/offset syntax.
		String sql = this.ext.createLimitOffsetSQL(table, columns, offset,
				limit);
		sb.append(sql);
		// HiRDB gets a WITHOUT LOCK clause appended to the query.
		if (getDBMSType().equals(DBMSType.HIRDB)) {
			sb.append(" WITHOUT LOCK ");
		}
		// The returned ResultSet keeps its statement and connection open; the caller must pass it
		// to release(ResultSet).
		return executeQuery(sb.toString());
	}

	/**
	 * 指定カラムを取得し、そのカラムでソートした結果を返します.
	 * 結果は呼び出し側でrelease(ResultSet)により開放しなければなりません.
	 */
	protected ResultSet getSortedColumn(String table, String column)
			throws DBException {
		Statement st = null;
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ").append(column);
		sb.append(" FROM ").append(table);
		sb.append(" ORDER BY ").append(column);
		// Example: table t and column c give SELECT c FROM t ORDER BY c.
		return executeQuery(sb.toString());
	}

	/**
	 * テーブルのレコード数を取得します
	 * 
	 */
	public int getCount(String tname) throws DBException {
		StringBuffer sb = new StringBuffer();
		int count;
		// Example: tname obj gives SELECT count(*)  FROM obj, with a doubled space from the two
		// appends.
		sb.append("SELECT count(*) ");
		sb.append(" FROM ").append(tname);
		ResultSet rs = null;
		try {
			rs = executeQuery(sb.toString());
			rs.next();
			count = rs.getInt(1);
		} catch (SQLException e) {
			throw new DBException(e);
		} finally {
			// release(ResultSet) also closes the statement and returns the connection that
			// executeQuery opened.
			release(rs);

		}
		return count;
	}

	/**
	 * テーブルに対して指定されたカラムにインデックスを付けます
	 * 
	 * @param table
	 *            対象のテーブル
	 * @param column
	 *            カラム(複数指定可能)ex "class_name,create_date"
	 * @throws DBException
	 */
	public void createIndex(String table, String column) throws DBException {
		StringBuffer sb = new StringBuffer();
		// Every call for the same table uses the one name index_<table>. For table obj and column
		// list ra,dec the statement is CREATE INDEX index_obj ON obj(ra,dec).
		String indexIndexTable = "index_" + table;
		// Dropping any existing index of that name first lets createIndex run again on the same
		// table; a failed drop is only logged.
		dropIndexTable(indexIndexTable);
		sb.delete(0, sb.length());
		sb.append("CREATE INDEX ").append(indexIndexTable).append(" ON ");
		sb.append(table).append("(").append(column).append(")");
		execute(sb.toString());

	}

	/**
	 * テーブルを削除します。
	 * 
	 * @param table
	 */
	public void dropTable(String table) {
		try {
			// Failures are logged and swallowed, so dropping a missing table does not throw.
			execute("DROP TABLE " + table);
		} catch (ConnectionNotFoundException ce) {
			JVOLogger.warn("Connection NotFound");
		} catch (DBException e) {
			JVOLogger.debug("### SQLException: " + e.getMessage());
			JVOLogger.warn("DROP TABLE failed: " + table);
		}
	}

	/**
	 * インデックステーブルを削除する。</br> キャタログがない場合もそのまま終了する</br>
	 * </p>
	 * 
	 * @param index
	 *            インデックス・テーブル名
	 */
	public void dropIndexTable(String index) {
		try {
			// As with dropTable, failures are logged rather than thrown, so a missing index is
			// tolerated.
			execute("DROP INDEX " + index);
		} catch (ConnectionNotFoundException ce) {
			JVOLogger.warn("Connection NotFound");
		} catch (DBException e) {
			JVOLogger.warn("DROP INDEX failed: " + index);
		} finally {
			if (getDBMSType().equals(DBMSType.HIRDB)) {
			}
		}
	}

	/**
	 * 指定されたクエリーを実行し、最初の結果を返します。</br>
	 * 結果が存在しない場合はnullを返す
	 * 
	 * @param sql
	 * @return
	 */
	public String getQueryResult(String sql) throws DBException {
		// Returns the first column of the first row; getQueryResultArray yields null for an empty
		// result, and that null is passed on.
		String[] result = getQueryResultArray(sql);
		if (result != null && result.length >= 1) {
			return result[0];
		} else {
			return null;
		}
	}

	/**
	 * Same as getQueryResult but reads the first column as a long; SQL NULL comes back as 0 from
	 * getLong.
	 */
	public Long getQueryResultLong(String sql) throws DBException {
		Long[] result = getQueryResultLongArray(sql);
		if (result != null && result.length >= 1) {
			return result[0];
		} else {
			return null;
		}
	}

	public String[] getQueryResultArray(String sql) throws DBException {
		ResultSet rs = null;
		try {
			// executeQuery opens a connection and statement; release(rs) in finally closes both
			// after the rows have been copied out.
			rs = executeQuery(sql);
			return getQueryResultArray(rs);
		} finally {
			release(rs);
		}
	}

	public Integer[] getQueryResultIntArray(String sql) throws DBException {
		ResultSet rs = null;
		try {
			rs = executeQuery(sql);
			return getQueryResultIntArray(rs);
		} finally {
			release(rs);

		}
	}

	public Long[] getQueryResultLongArray(String sql) throws DBException {
		ResultSet rs = null;
		try {
			rs = executeQuery(sql);
			return getQueryResultLongArray(rs);
		} finally {
			release(rs);
		}
	}

	public String[][] getQueryResultTable(String sql) throws DBException {
		ResultSet rs = null;
		try {
			rs = executeQuery(sql);
			return getQueryResultTable(rs);
		} finally {
			release(rs);
		}
	}

	/**
	 * On success the statement and connection stay open, reachable from the ResultSet. On failure
	 * they are released here, through the statement when one was created so its connection goes
	 * too.
	 */
	protected ResultSet executeQuery(String sql) throws DBException {
		JVOLogger.trace("sql = " + sql);
		Connection conn = null;
		Statement st = null;
		try {
			conn = getConnection();
			st = conn.createStatement();
			return st.executeQuery(sql);

		} catch (SQLException e) {
			if (st != null) {
				release(st);
			} else if (conn != null) {
				release(conn);
			}
			throw new DBException(e.getMessage());
		} catch (RuntimeException e) {
			if (st != null) {
				release(st);
			} else if (conn != null) {
				release(conn);
			}
			// Unchecked exceptions are rethrown unchanged after the same cleanup.
			throw e;
		}
	}

	/**
	 * 指定されたSQLを実行します。
	 * 
	 * @param sql
	 * @throws DBException
	 */
	public void execute(String sql) throws DBException {
		JVOLogger.trace("sql = " + sql);
		Connection conn = null;
		Statement st = null;
		try {
			conn = getConnection();
			if (getDBMSType().equals(DBMSType.HIRDB)) {
			}
			st = conn.createStatement();
			st.execute(sql);
		} catch (SQLException e) {
			JVOLogger.error("*** error : " + e.getMessage());
			JVOLogger.debug("sql=" + sql);
			throw new DBException(e.getMessage());
		} finally {
			// Nothing is returned to the caller, so unlike executeQuery the statement is closed
			// and the connection released in finally.
			close(st);
			release(conn);
		}
	}

	/**
	 * PreparedStatementを用いた実行処理。
	 * <p>
	 * PreparedStatementを使用する場合、キーのみを指定する。
	 * 
	 * @param key
	 *            実行する文を指定するキー
	 * @param params
	 * @param types
	 * @throws PreparedStatementNotFoundException
	 * @throws DBException
	 */
	public void executeByPS(String key, Object[] params, int[] types)
			throws DBException, PreparedStatementNotFoundException {
		PreparedStatement ps = null;
		// Keyed prepared statements come from the shared CommonConnectionHolder rather than from
		// getConnection(), so they are not tracked in connList.
		CommonConnectionHolder com = getCommonConnection();
		try {
			ps = com.getPS(key);
			// params and types are parallel arrays: params[i] binds to parameter i+1 with JDBC
			// type types[i], so types must be at least as long as params.
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i], types[i]);
			}
			JVOLogger.trace("sql = " + ps);
			ps.executeUpdate();
		} catch (SQLException e) {
			JVOLogger.error("sql exception", e);
			throw new DBException(e.getMessage());
		} finally {
			// The statement is handed back to the holder instead of being closed.
			com.release(ps);
		}
	}

	public void executeByPS(String key, String sql, Object[] params, int[] types)
			throws DBException {
		PreparedStatement ps = null;
		CommonConnectionHolder com = getCommonConnection();
		try {
			// The holder is given the SQL along with the key, unlike the key-only overload, which
			// declares PreparedStatementNotFoundException.
			ps = com.getPS(key, sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i], types[i]);
			}
			JVOLogger.trace("sql = " + ps);
			ps.executeUpdate();
		} catch (SQLException e) {
			JVOLogger.error("sql exception", e);
			throw new DBException(e.getMessage());
		} finally {
			com.release(ps);
		}
	}

	/**
	 * 指定されたクエリーを実行し、結果セットの1行目の値を取得する。 <br>
	 * 
	 * @param key
	 *            実行するクエリーを指定するキー
	 * @throws PreparedStatementNotFoundException
	 *             キーに対応するPreparedStatementがない場合、例外を発生する
	 */
	public Object[] executeQueryByPS(String key, Object[] params, int[] types)
			throws DBException, PreparedStatementNotFoundException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		CommonConnectionHolder com = getCommonConnection();
		try {
			ps = com.getPS(key);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i], types[i]);
			}
			rs = ps.executeQuery();
			// Only the first row is read; the array holds one entry per result column.
			rs.next();
			ResultSetMetaData meta = rs.getMetaData();
			Object[] result = new Object[meta.getColumnCount()];
			for (int i = 0; i < result.length; i++) {
				result[i] = rs.getObject(i + 1);
			}
			return result;
		} catch (SQLException e) {
			throw new DBException(e.getMessage());
		} finally {
			close(rs);
			com.release(ps);
		}
	}

	/**
	 * 指定されたキー、SQLでクエリーを実行し、結果を取得する
	 * 
	 * @param key
	 * @param sql
	 * @return 結果が存在しない場合はnull
	 * @throws DBException
	 */
	public Object[] executeQueryByPS(String key, String sql, Object[] params,
			int[] types) throws DBException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		CommonConnectionHolder com = getCommonConnection();
		try {
			ps = com.getPS(key, sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i], types[i]);
			}
			rs = ps.executeQuery();
			// An empty result returns null here, whereas executeQuery(sql, params, types) throws
			// DBException.
			if (!rs.next()) {
				return null;
			}
			ResultSetMetaData meta = rs.getMetaData();
			Object[] result = new Object[meta.getColumnCount()];
			for (int i = 0; i < result.length; i++) {
				result[i] = rs.getObject(i + 1);
			}
			return result;
		} catch (SQLException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			throw new DBException(e.getMessage());
		} finally {
			close(rs);
			com.release(ps);
		}
	}

	public Object[] executeQuery(String sql, Object[] params, int[] types)
			throws DBException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = getConnection();
			// Uses a fresh connection and statement on every call; result set, statement and
			// connection are all closed or released in finally.
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i], types[i]);
			}
			rs = ps.executeQuery();
			boolean b = rs.next();
			// An empty result is reported as a DBException with the message data not found.
			if (!b)
				throw new DBException("data not found");
			ResultSetMetaData meta = rs.getMetaData();
			Object[] result = new Object[meta.getColumnCount()];
			for (int i = 0; i < result.length; i++) {
				result[i] = rs.getObject(i + 1);
			}
			return result;
		} catch (SQLException e) {
			throw new DBException(e.getMessage());
		} finally {
			close(rs);
			close(ps);
			release(conn);
		}
	}

	/**
	 * Throws IllegalArgumentException naming the first null among db, table, column and param,
	 * checked in that order.
	 */
	private void checkArg(String db, String table, String column, String param) {
		if (db == null)
			throw new IllegalArgumentException("db is null");
		if (table == null)
			throw new IllegalArgumentException("table is null");
		if (column == null)
			throw new IllegalArgumentException("column is null");
		if (param == null)
			throw new IllegalArgumentException("param is null");
	}

	/**
	 * Runs an update on a caller-supplied statement; the caller keeps ownership and must close it.
	 */
	protected void execute(PreparedStatement ps) throws DBException {
		try {
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new DBException(e);
		}
	}

	/**
	 * ConnectionManager may hand back a connection already in connList, so it is added only once;
	 * every caller must release it.
	 */
	protected Connection getConnection() {
		Connection conn = ConnectionManager.getInstance().getConnection(dbms,
				db, MAX_RETRY);
		if (!connList.contains(conn)) {
			connList.add(conn);
		}
		return conn;
	}

	protected void releaseConnection(Connection conn) {
		release(conn);
	}

	/**
	 * The close helpers ignore null and log instead of throwing, so finally blocks can call them
	 * unconditionally.
	 */
	protected void close(Statement st) {
		try {
			if (st != null) {
				st.close();
			}
		} catch (Exception e) {
			JVOLogger.error("SQLException: ", e);
		}
	}

	protected void close(ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (Exception e) {
			JVOLogger.error("SQLException: ", e);
		}
	}

	protected void close(PreparedStatement ps) {
		try {
			if (ps != null) {
				ps.close();
			}
		} catch (Exception e) {
			JVOLogger.error("*** Error: ", e);
		}
	}

	/**
	 * クローズ、リリース処理をする
	 * 
	 * @param rs
	 */
	protected void release(ResultSet rs) {
		if (rs == null) {
			return;
		}
		Statement st = null;
		Connection conn = null;
		try {
			try {
				st = rs.getStatement();
			} catch (Exception e) {
			}
			// Releases the statement, which returns its connection, before closing the result set;
			// any failure along the chain is logged, not thrown.
			release(rs.getStatement());
			close(rs);
		} catch (Exception e) {
			JVOLogger.error("Exception: " + e.getMessage());
		}
	}

	/**
	 * クローズ、リリース処理をする
	 * 
	 * @param st
	 */
	protected void release(Statement st) {
		if (st == null) {
			return;
		}
		try {
			// Returns the statement's connection to ConnectionManager before closing the
			// statement.
			release(st.getConnection());
			close(st);
		} catch (Exception e) {
			JVOLogger.error("Exception: " + e.getMessage());
		}
	}

	protected void release(Connection conn) {
		if (conn == null) {
			return;
		}
		try {
			// Removing the connection from connList means a later release() does not return it a
			// second time.
			connList.remove(conn);
			ConnectionManager.getInstance().releaseConnection(conn);
		} catch (Exception e) {
			JVOLogger.error("Exception: " + e.getMessage());
		}
	}

	protected synchronized void release() {
		// Called from fin() and finalize(); synchronized so the two cannot drain connList at the
		// same time.
		if (!released) {
			// release(Connection) removes from connList, so iterate over a copy
			Object[] conns = connList.toArray();
			for (int i = 0; i < conns.length; i++) {
				release((Connection) conns[i]);
			}
		}
	}

	/**
	 * Connections still recorded are returned when the garbage collector finalizes the operator.
	 */
	protected void finalize() throws Throwable {
		release();
		super.finalize();
	}

	/**
	 * Runs last in each constructor, after db and dbms are resolved; until it succeeds, ext and
	 * dtypeFactory stay null and methods using them throw NullPointerException.
	 */
	private void init() throws DBException {
		try {
			if (dbms == null)
				throw new DBException("dbms name is not set");
			if (db == null)
				throw new DBException("db name is not set");
			/*
			 * 自分の拡張クラスを読み込みます.
			 */
			this.ext = ObjectFactory.getInstance().createSQLExtension(
					getDBMS());
			JVOLogger.trace("ext = " + this.ext.getClass().getName());
			this.dtypeFactory = new DataTypeFactory(getDBMS());
		} catch (Throwable e) {
			throw e;
		}
	}

	protected SQLExtension getExt() {
		return this.ext;
	}

	/**
	 * Shared holder for keyed prepared statements, looked up by DBMS and database.
	 */
	protected CommonConnectionHolder getCommonConnection() {
		return ConnectionManager.getInstance().getCommonConnection(dbms, db);
	}

	protected void releaseConnForPS(CommonConnectionHolder com) {
		if (com == null) {
			return;
		}

	}

	/**
	 * Returns null when the column read throws, as JDBC does for an unknown column label, so this
	 * null cannot be told apart from SQL NULL.
	 */
	protected String getString(ResultSet rs, String cname) {
		try {
			return rs.getString(cname);
		} catch (SQLException e) {
			return null;
		}
	}

	/**
	 * Returns -999 instead of throwing when the column cannot be read; SQL NULL reads as 0.
	 */
	protected int getInt(ResultSet rs, String cname) {
		try {
			return rs.getInt(cname);
		} catch (SQLException e) {
			return -999;
		}
	}

	/**
	 * Parses the first column of the first row; an empty result gives null, and
	 * Integer.parseInt(null) throws NumberFormatException.
	 */
	protected int getQueryResultInt(PreparedStatement ps) throws DBException {
		String s = getQueryResult(ps);
		return Integer.parseInt(s);
	}

	/**
	 * クエリーを実行し、1行目1列目の値を返す。
	 * 
	 * @param ps
	 * @return 結果。 1行1列のみ使用可。 該当レコードなしの場合はnull
	 * @throws DBException
	 */
	protected String getQueryResult(PreparedStatement ps) throws DBException {
		String[] array = getQueryResultArray(ps);
		if (array != null && array.length >= 1) {
			return array[0];
		} else {
			return null;
		}
	}

	/**
	 * クエリーを実行し、実行結果を返す。 取得カラム数は1のみ可
	 * 
	 * @param ps
	 * @return 結果。行は配列で保持する 実行結果を表す 該当レコードなしの場合はnull
	 * @throws DBException
	 *             クエリー実行中にSQLExceptionが発生した。
	 */
	protected String[] getQueryResultArray(PreparedStatement ps)
			throws DBException {
		// Closes the result set but not the statement, which stays with the caller.
		ResultSet rs = null;
		try {
			rs = ps.executeQuery();
			String[] array = getQueryResultArray(rs);
			return array;
		} catch (SQLException e) {
			throw new DBException(e);
		} finally {
			close(rs);
		}
	}

	/**
	 * クエリー実行した結果ResultSetから結果を取得する。
	 * 
	 * @param rs
	 * @return 結果。行は配列で保持する 結果が存在しない場合はnull
	 */
	protected String[] getQueryResultArray(ResultSet rs) throws DBException {
		List list = new ArrayList();
		try {
			// Collects the first column of every row as text; SQL NULL values become null entries.
			while (rs.next()) {
				list.add(rs.getString(1));
			}
		} catch (SQLException e) {
			throw new DBException(e.getMessage());
		}
		// No rows yields null rather than an empty array, and the callers in this class check for
		// null.
		if (list.size() <= 0) {
			return null;
		}
		return (String[]) list.toArray(new String[0]);
	}

	protected Integer[] getQueryResultIntArray(ResultSet rs) throws DBException {
		List<Integer> list = new ArrayList<Integer>();
		try {
			// Logs the statement when the driver exposes it; failures to read it are ignored.
			JVOLogger.trace("sql = " + rs.getStatement());
		} catch (Exception e) {
		}
		try {
			while (rs.next()) {
				// getInt maps SQL NULL to 0, so a null value shows up as 0.
				list.add(Integer.valueOf(rs.getInt(1)));
			}
		} catch (SQLException e) {
			throw new DBException(e.getMessage());
		}
		if (list.size() <= 0) {
			return null;
		}
		return list.toArray(new Integer[0]);
	}

	protected Long[] getQueryResultLongArray(ResultSet rs) throws DBException {
		List<Long> list = new ArrayList<Long>();
		try {
			JVOLogger.trace("sql = " + rs.getStatement());
		} catch (Exception e) {
		}
		try {
			while (rs.next()) {
				// getLong likewise maps SQL NULL to 0.
				list.add(Long.valueOf(rs.getLong(1)));
			}
		} catch (SQLException e) {
			throw new DBException(e.getMessage());
		}
		if (list.size() <= 0) {
			return null;
		}
		return list.toArray(new Long[0]);
	}

	/**
	 * クエリー実行結果をSTRING配列にまとめたものを返す。
	 * 
	 * @param rs
	 * @return 該当レコードが存在しない場合はnull
	 * @throws DBException
	 *             クエリーの実行エラーの場合は例外が発生
	 */
	protected String[][] getQueryResultTable(ResultSet rs) throws DBException {
		List list = new ArrayList();

		int ncol;
		try {
			JVOLogger.trace("sql = " + rs.getStatement());
		} catch (Exception e) {
		}

		try {
			// The column count is read from metadata once, so every row array has the same width.
			ncol = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				String[] row = new String[ncol];
				for (int i = 0; i < ncol; i++) {
					row[i] = rs.getString(i + 1);
				}
				list.add(row);
			}
		} catch (SQLException e) {
			throw new DBException(e.getMessage());
		}

		if (list.size() <= 0) {
			return (String[][]) null;
		}

		// Copies the collected rows into a rectangular array; for example, 2 rows of 3 columns
		// become result[2][3].
		String[][] result = new String[list.size()][ncol];
		for (int i = 0; i < list.size(); i++) {
			for (int j = 0; j < ncol; j++) {
				result[i][j] = ((String[]) list.get(i))[j];
			}
		}
		return result;
	}

	public void commit() {

	}

	/**
	 * Command-line check that opens one database by DBMS and name and logs the name and type
	 * fields of every column in one table.
	 */
	public static void main(String args[]) throws Exception {
		// Monitoring is switched off before the first connection request.
		ConnectionManager.getInstance().disableMonitor();
		DBOperator op = new DBOperatorImpl("pgsql", "AKARI_DR1");
		ColumnMetaData[] cmeta = op.getColumns("fisobj");
		for (int i = 0; i < cmeta.length; i++) {
			JVOLogger.trace("==========================================");
			JVOLogger.trace("columnName=" + cmeta[i].getColumnName());
			JVOLogger.trace("typeID=" + cmeta[i].getTypeID());
			JVOLogger.trace("typeName=" + cmeta[i].getTypeName());
			JVOLogger.trace("localTypeName=" + cmeta[i].getLocalTypeName());
		}
	}

}
