package jp.ac.calronor.jvo.infra.db;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.NotImplementedException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * 独自拡張 SQL を定義する SQLExtensionクラス群の場合のアダプタクラスです。 外部有識者が独自にSQL実装するために最低限必要なメソッドを定義しています。
 * 
 */
public abstract class SQLExtensionAdapter implements SQLExtension {

	/** MAX CONNECT */
	protected static final int MAX_RETRY = 10;

	/**
	 * この実装が対応する DBMS を返します。
	 * 
	 * @return この Fetcher が対応する DBMS
	 */
	public abstract DBMSType getDBMSType();

	/**
	 * 対応するテーブルタイプを返します。<br>
	 * このメソッドは対応する SQLExtension の DB でサポートされるテーブルタイプを返す必要があります。 例えば、
	 * PostgreSQL の場合 table のみがサポートされているので、 この配列は "TABLE" のみに設定されます。
	 * 
	 * @return 対応するテーブルタイプ
	 */
	abstract protected String[] getTableTypes();

	/**
	 * カタログ名を返します。<br>
	 * カタログとは、インストールされているシステムの環境のために固有の名前空間です。 カタログ名 TDCC が指定されている場合、 名前
	 * TDCC はインストールを表します。 このカタログ名はそのインストール中でデータベースあるいはテーブルを識別するために使われます。
	 * ただし、このカタログ名は必須のものではなく、 アプリケーションの要件によって空の値を指定することも可能です。
	 * 
	 * @return DATABASE のカタログ名(null:カタログ名不要の場合)
	 */
	abstract protected String getCat();

	/**
	 * スキーマ名を返します。<br>
	 * デフォルトのスキーマは PUBLIC です。
	 * 
	 * @return スキーマ名
	 */
	abstract protected String getSchema();

	/**
	 * 大文字で解釈する必要があるかどうかを返します。
	 * 
	 * @return true:大文字に変換する必要がある
	 */
	abstract protected boolean upperCase();

	/**
	 * 結果セットの制限数指定に関する SQL 文を作成します。 PostgreSQL, MySQLでは、SELECT <select_list> FROM
	 * <fromExpression> LIMIT <limit> OFFSET <offset> Oracleの場合は
	 * SELECT * FROM ( SELECT ROWNUM AS rnum, <br>
	 * <select_list> FROM <fromExpression> <br>
	 * WHERE ROWNUM <= <limit> + <offset> <br>
	 * ) <br>
	 * WHERE rnum > <offset> というSQLの記述に変換するメソッドを提供する。
	 * 
	 * @param table
	 *            FROM句で記述する文字列
	 * @param columns
	 *            SELECT句で記述する文字列のコレクション。コレクションの中身には文字列以外のオブジェクトは許可しない。
	 * @param offset
	 *            取得位置の指定
	 * @param limit
	 *            取得制限する件数
	 * @return 結果件数制限文字列
	 */
	public String createLimitOffsetSQL(String table, List columns,
			long offset, long limit) {
		// Subclasses must override this method; the base version always throws.
		throw new NotImplementedException(
				"createLimitOffsetSQL is not implemented : "
						+ getClass().getName());
	}

	/**
	 * 整数をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return 整数の型
	 */
	public String getDataTypeForInt() {
		return "integer";
	}

	/**
	 * 長整数をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return 長整数の型
	 */
	public String getDataTypeForLong() {
		// Long values map to decimal, not a bigint type. Subclasses override these names for their
		// DBMS.
		return "decimal";
	}

	/**
	 * 浮動小数点数をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return 浮動小数点数の型 (単精度)
	 */
	public String getDataTypeForFloat() {
		return "float";
	}

	/**
	 * 浮動小数点数をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return 浮動小数点数の型 (倍精度)
	 */
	public String getDataTypeForDouble() {
		return "double precision";
	}

	/**
	 * データセットとしての文字列をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return 固定長文字列の型
	 */
	public String getDataTypeForChar() {
		return "character";
	}

	/**
	 * データセットとしての文字列をテーブルに登録する際に利用する型を返します。
	 *
	 * @return 可変長文字列の型
	 */
	public String getDataTypeForVChar() {
		return "character varying";
	}

	/**
	 * 日付をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return 日付の型
	 */
	public String getDataTypeForDate() {
		return "date";
	}

	/**
	 * 時刻をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return 時刻の型
	 */
	public String getDataTypeForTime() {
		return "time";
	}

	/**
	 * 日時をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return 日時の型
	 */
	public String getDataTypeForTimestamp() {
		return "timestamp";
	}

	/**
	 * boolean をテーブルに登録する際に利用する型を返します。
	 * 
	 * @return boolean の型
	 */
	public String getDataTypeForBoolean() {
		return "boolean";
	}


	/**
	 * COPY FROM ステートメントを実行します。 
	 * ※ ログイン後、setAutoCommit を false に変更しておいてね。
	 * 
	 * @param table
	 *            ロードするテーブル名
	 * @param file
	 *            ロードするデータファイル名
	 * @param delimiter
	 *            データに使われるデリミタ
	 * @param conn
	 *            DB接続
	 */
	public void copyFromFile(String table, String file, String delimiter,
			Connection conn) throws SQLException, FileNotFoundException,
			IOException {
		// This forwards with nullWord "" so both overloads share one implementation.
		copyFromFile(table, file, delimiter, "", conn);
	}

	/**
	 * COPY FROM ステートメントを実行します。 
	 * ※ ログイン後、setAutoCommit を false に変更しておいてね。
	 * 
	 * @param table
	 *            ロードするテーブル名
	 * @param file
	 *            ロードするデータファイル名
	 * @param delimiter
	 *            データに使われるデリミタ
	 * @param nullWord
	 *            NULL の値として考慮する char 文字列
	 * @param conn
	 *            DB接続
	 */
	public void copyFromFile(String table, String file, String delimiter,
			String nullWord, Connection conn) throws SQLException,
			FileNotFoundException, IOException {
		// COPY FROM always fails in the base class and must be overridden.
		throw new SQLException("COPY FROM is not supported");
	}

	/**
	 * COPY FROM ステートメントを実行します。 
	 * ※ ログイン後、setAutoCommit を false に変更しておいてね。
	 * 
	 * @param table
	 *            ロードするテーブル名
	 * @param is
	 *            ロードするデータのストリーム何
	 * @param delimiter
	 *            データに使われるデリミタ
	 * @param conn
	 *            DB接続
	 */
	public void copyFromInputStream(String table, InputStream is,
			String delimiter, Connection conn) throws SQLException,
			FileNotFoundException, IOException {
		throw new SQLException("COPY FROM is not supported");
	}

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return DB テーブル情報
	 */
	public TableMetaData[] getTables(DBOperator op) throws SQLException {
		String cat = getCat();
		String schema = getSchema();
		String[] tableTypes = getTableTypes();
		return getTables(cat, schema, tableTypes, op);
	}

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param table
	 *            取得したいテーブル
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return DB テーブル情報
	 */
	public TableMetaData getTable(String table, DBOperator op) throws SQLException {
		String cat = getCat();
		String schema = getSchema();
		String[] tableTypes = getTableTypes();
		// Names are folded to the case the DBMS stores, because the metadata lookup compares them
		// as stored.
		if (upperCase()) {
			table = table.toUpperCase();
		} else {
			table = table.toLowerCase();
		}
		// The name is used as a metadata pattern, so "_" and "%" in it act as wildcards. Only the
		// first matching row is used, and null is returned when none match.
		return getTable(cat, schema, table, tableTypes, op);
	}

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @param pattern
	 *            パターン
	 * @return DB テーブル情報
	 */
	public String[] getTablesNotMatch(DBOperator op, String pattern) 
	throws DBException {
		getCat();
		String schema = getSchema();
		getTableTypes();
		// A null operator is rejected before any query is built.
		if (op == null) {
			throw new ConnectionNotFoundException("DBOperator is null");
		}
		try {
			//Oracleを想定し、大文字小文字の区別なく、
			//PostgreSQLなら、pattern文字列の大文字小文字の区別はします。
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT table_name FROM information_schema.tables");
			sb.append(" WHERE");
			sb.append(" table_schema = '").append(escapeLiteral(schema)).append("'");
			// The pattern goes into LIKE after quote doubling, so "%" and "_" keep their wildcard
			// meaning. A null schema or pattern is written as the text null inside the quotes,
			// since StringBuffer.append writes "null" for a null String.
			sb.append(" AND table_name NOT LIKE '").append(escapeLiteral(pattern)).append("'");
			String[] result = op.getQueryResultArray(sb.toString());
			return result;
		} catch (Throwable e) {
			throw (e);
		}
	}

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @param pattern
	 *            パターン
	 * @return DB テーブル情報
	 */
	public String[] getTablesMatch(DBOperator op, String pattern) 
	throws DBException {
		getCat();
		String schema = getSchema();
		getTableTypes();
		if (op == null) {
			throw new ConnectionNotFoundException("DBOperator is null");
		}
		try {
			//Oracleを想定し、大文字小文字の区別なく、
			//PostgreSQLなら、pattern文字列の大文字小文字の区別はします。
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT table_name FROM information_schema.tables");
			sb.append(" WHERE");
			sb.append(" table_schema = '").append(escapeLiteral(schema)).append("'");
			sb.append(" AND table_name LIKE '").append(escapeLiteral(pattern)).append("'");
			String[] result = op.getQueryResultArray(sb.toString());
			return result;
		} catch (Throwable e) {
			throw (e);
		}
	}

	// SQL の文字列リテラルに埋め込むため単一引用符をエスケープする
	private static String escapeLiteral(String s) {
		// Doubling each single quote keeps the value inside the literal. null is passed through
		// unchanged.
		return (s == null) ? null : s.replace("'", "''");
	}

	/**
	 * SQL実行時に接続されている DB のテーブルカラムに関する情報を取得します。
	 * 
	 * @param table
	 *            取得したいテーブル
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return テーブルカラム情報
	 */
	public ColumnMetaData[] getColumns(String table, DBOperator op)
			throws SQLException {
		String cat = getCat();
		String schema = getSchema();
		if (upperCase()) {
			table = table.toUpperCase();
		} else {
			table = table.toLowerCase();
		}
		return getColumns(cat, schema, table, op);
	}

	/**
	 * SQL実行時に接続されている DB のテーブルカラムに関する情報を取得します。
	 * 
	 * @param table
	 *            取得したいテーブル
	 * @param column
	 *            カラム名
	 * @return テーブルカラム情報
	 */
	public ColumnMetaData getColumn(String table, String column, DBOperator op)
	throws SQLException {
		String cat = getCat();
		String schema = getSchema();
		if (upperCase()) {
			table = table.toUpperCase();
			column = column.toUpperCase();
		} else {
			table = table.toLowerCase();
			column = column.toLowerCase();
		}
		return getColumn(cat, schema, table, column, op);
	}

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param cat
	 *            DATABASE のカタログ名(null:カタログ名不要の場合)
	 * @param schema
	 *            DATABASE のスキーマ名
	 * @param tableTypes
	 *            table types[リテラルのフルセット：ALIAS,GLOBAL,LOCAL,PARAMETER,PROCEDURE,
	 *            SYNONYM,SYSTEM, TABLE, TEMPORARY, VARIABLE,VIEW ]
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return DB テーブル情報
	 */
	protected TableMetaData[] getTables(String cat, String schema,
			String[] tableTypes, DBOperator op) throws SQLException {
		if (op == null) {
			throw new ConnectionNotFoundException("DBOperator is null");
		}
		Connection conn = null;
		ResultSet rs = null;
		List list = new ArrayList();
		// The connection is obtained with up to MAX_RETRY attempts and released in finally, even
		// when the metadata call throws.
		try {
			conn = ConnectionManager.getInstance().getConnection(op.getDBMS(),
					op.getDB(), MAX_RETRY);
			DatabaseMetaData meta = conn.getMetaData();
			String tableNamePattern = "%";
			// "%" lists every table of the given types in the schema.
			rs = meta.getTables(cat, schema, tableNamePattern,
					tableTypes);
			while (rs.next()) {
				TableMetaData tm = new TableMetaData(op.getDB(), rs.getString("TABLE_NAME"));
				list.add(tm);
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				ConnectionManager.getInstance().release(conn);
			}
		}
		return (TableMetaData[]) (TableMetaData[]) list
				.toArray(new TableMetaData[0]);
	}

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param cat
	 *            DATABASE のカタログ名(null:カタログ名不要の場合)
	 * @param schema
	 *            DATABASE のスキーマ名
	 * @param table
	 *            取得したいテーブル
	 * @param tableTypes
	 *            table types[リテラルのフルセット：ALIAS,GLOBAL,LOCAL,PARAMETER,PROCEDURE,
	 *            SYNONYM,SYSTEM, TABLE, TEMPORARY, VARIABLE,VIEW ]
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return DB テーブル情報
	 */
	protected TableMetaData getTable(String cat, String schema, String table,
			String[] tableTypes, DBOperator op) throws SQLException {
		if (op == null) {
			throw new ConnectionNotFoundException("DBOperator is null");
		}
		Connection conn = null;
		ResultSet rs = null;
		TableMetaData tm = null;
		try {
			conn = ConnectionManager.getInstance().getConnection(op.getDBMS(),
					op.getDB(), MAX_RETRY);
			DatabaseMetaData meta = conn.getMetaData();
			rs = meta.getTables(cat, schema, table, tableTypes);
			if (rs.next()) {
				tm = new TableMetaData(op.getDB(), rs.getString("TABLE_NAME"));
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				ConnectionManager.getInstance().release(conn);
			}
		}
		return tm;
	}

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param cat
	 *            DATABASE のカタログ名(null:カタログ名不要の場合)
	 * @param schema
	 *            DATABASE のスキーマ名
	 * @param table
	 *            カラムを持つテーブル名
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return テーブルカラム情報
	 */
	protected ColumnMetaData[] getColumns(String cat, String schema,
			String table, DBOperator op) throws SQLException {
		if (op == null) {
			throw new ConnectionNotFoundException("DBOperator is null");
		}
		Connection conn = null;
		ResultSet rs = null;
		List list = new ArrayList();
		try {
			DataTypeFactory factory = new DataTypeFactory(op.getDBMS());
			JVOLogger.trace("factory=" + factory.getClass().getName());

			conn = ConnectionManager.getInstance().getConnection(op.getDBMS(),
					op.getDB(), MAX_RETRY);
			DatabaseMetaData meta = conn.getMetaData();
			String columnNamePattern = "%";
			rs = meta.getColumns(cat, schema, table,
					columnNamePattern);
			while (rs.next()) {
				String column = rs.getString("COLUMN_NAME");
				int type = rs.getInt("DATA_TYPE");
				String typeName = rs.getString("TYPE_NAME");
				int size = rs.getInt("COLUMN_SIZE");
				int position = rs.getInt("ORDINAL_POSITION");
				
				StringBuffer sb = new StringBuffer();
				sb.append("column_name = ").append(column);
				sb.append(" type_name = ").append(typeName);
				sb.append(" type_id = ").append(type);
				sb.append(" size = ").append(size);
				sb.append(" column_position = ").append(position);

				// VARCHAR and OTHER columns are always scalar. Any other column reporting a size
				// above 2,000,000,000 is typed as an array.
				boolean arraysize = true; //非配列の場合は true, 配列の場合は false
				if (type == Types.VARCHAR) {
					arraysize = true;
				} else if (type == Types.OTHER) {
					arraysize = true;
				} else if (size > 2000000000) {
					arraysize = false;
				}
				DataType dtype = null;
				dtype = factory.getInstance(type, typeName);
				if (arraysize == false) {
					// Array columns get the array form of the base type, built with argument 0.
					dtype = dtype.getArrayInstance(0);
				}
				ColumnMetaData cm = new ColumnMetaData(op.getDB(), table, column, dtype, position);
				list.add(cm);
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				ConnectionManager.getInstance().release(conn);
			}
		}
		return (ColumnMetaData[]) (ColumnMetaData[]) list
				.toArray(new ColumnMetaData[0]);
	}

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param cat
	 *            DATABASE のカタログ名(null:カタログ名不要の場合)
	 * @param schema
	 *            DATABASE のスキーマ名
	 * @param table
	 *            カラムを持つテーブル名
	 * @param column
	 *            カラム名
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return テーブルカラム情報
	 */
	protected ColumnMetaData getColumn(String cat, String schema, String table,
			String column, DBOperator op) throws SQLException {
		if (op == null) {
			throw new ConnectionNotFoundException("DBOperator is null");
		}
		Connection conn = null;
		ResultSet rs = null;
		ColumnMetaData cm = null;
		try {
			DataTypeFactory factory = new DataTypeFactory(op.getDBMS());
			JVOLogger.trace("factory=" + factory.getClass().getName());

			conn = ConnectionManager.getInstance().getConnection(op.getDBMS(),
					op.getDB(), MAX_RETRY);
			DatabaseMetaData meta = conn.getMetaData();
			// The column name is also a metadata pattern. Only the first match is returned, and
			// null is returned when none match.
			rs = meta.getColumns(cat, schema, table, column);
			if (rs.next()) {
				String columnName = rs.getString("COLUMN_NAME");
				int type = rs.getInt("DATA_TYPE");
				String typeName = rs.getString("TYPE_NAME");
				int size = rs.getInt("COLUMN_SIZE");
				int position = rs.getInt("ORDINAL_POSITION");
				
				boolean arraysize = true; //非配列の場合は true, 配列の場合は false
				// The same rule as getColumns: VARCHAR and OTHER are scalar, others above
				// 2,000,000,000 are arrays.
				if (type == Types.VARCHAR) {
					arraysize = true;
				} else if (type == Types.OTHER) {
					arraysize = true;
				} else if (size > 2000000000) {
					arraysize = false;
				}
				JVOLogger.trace("type=" + type + ", typeName=" + typeName);
				DataType dtype = null;
					dtype = factory.getInstance(type, typeName);
				if (arraysize == false) {
					dtype = dtype.getArrayInstance(0);
				}
				cm = new ColumnMetaData(op.getDB(), table, columnName, dtype, position);
			}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				ConnectionManager.getInstance().release(conn);
			}
		}
		return cm;
	}

	public static void main(String[] argv) throws Exception {
	}

}
