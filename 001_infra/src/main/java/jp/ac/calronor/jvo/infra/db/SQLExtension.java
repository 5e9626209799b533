package jp.ac.calronor.jvo.infra.db;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * 独自拡張の SQL を定義するクラスを保証するインターフェースです。 データベースにより提供される機能を吸収して実装します。
 * 例) ORACLE:SEQUENCE を利用した auto_increment 相当の実装
 * 例) ORACLE/PostgreSQL:システムテーブルを参照したテーブル情報の取得, COPY FROM 
 * 
 */
public interface SQLExtension {

	/**
	 * 独自拡張計算機能を提供する DBMS 情報を返します。
	 * 
	 * @return DBMS の識別子
	 */
	public abstract DBMSType getDBMSType();

	/**
	 * 引数で与えられた DBConnection を使って SQL 実行する際に必要なパラメータを設定します。
	 * ・PostgreSQL:HTM, Q3C拡張などのライブラリを利用可能
	 * ・Oracle:auto_increment 相当が利用可能
	 * 
	 * @throws java.sql.SQLException
	 */
	public void initParam(Connection conn) throws SQLException;

	/**
	 * COPY FROM ステートメントを実行します 
	 * ※ ログイン後、setAutoCommit を true に変更すると有効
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
			IOException;

	/**
	 * COPY FROM ステートメントを実行します 
	 * ※ ログイン後、setAutoCommit を true に変更すると有効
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
			FileNotFoundException, IOException;

	/**
	 * COPY FROM ステートメントを実行します。 
	 * ※ ログイン後、setAutoCommit を true に変更すると有効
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
			IOException;

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 *
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return DB テーブル情報
	 */
	public TableMetaData[] getTables(DBOperator op) throws SQLException;

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 *
	 * @param table
	 *            取得したいテーブル
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @return DB テーブル情報
	 */
	public TableMetaData getTable(String table, DBOperator op) throws SQLException;

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @param pattern
	 *            パターン(oracle: "like", postgre: "~"を想定)
	 * @return DB テーブル情報
	 */
	public String[] getTablesNotMatch(DBOperator op, String pattern) 
	throws DBException;

	/**
	 * SQL実行時に接続されている DB のテーブルに関する情報を取得します。
	 * 
	 * @param op
	 *            DB オペレーター(トランザクションを含むスレッド処理のケース)
	 * @param pattern
	 *            パターン(oracle: "like", postgre: "~"を想定)
	 * @return DB テーブル情報
	 */
	public String[] getTablesMatch(DBOperator op, String pattern) 
	throws DBException;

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
			throws SQLException;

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
			throws SQLException;

	/**
	 * 結果セットの制限数指定に関する SQL 文を作成します。 PostgreSQLでは、SELECT <select_list> FROM
	 * <fromExpression> LIMIT <limit> OFFSET <offset> OracleとSQLServer2000では
	 * SELECT * FROM ( SELECT * FROM <fromExpression> <br>
	 * WHERE ROWNUM <= <limit> + <offset> <br>
	 * MINUS <br> SELECT * FROM <fromExpression> <br>
	 * WHERE ROWNUM <= <offset> <br>
	 * ) <br> というSQLの記述に変換する メソッド
	 * 
	 * @param table
	 *            FROM句で記述する文字列
	 * @param columns
	 *            SELECT文の後に記述するカラム名などの文字列
	 * @param offset
	 *            取得位置の指定
	 * @param limit
	 *            取得制限する件数
	 * @return 結果件数制限文字列
	 */
	public String createLimitOffsetSQL(String table, List columns,
			long offset, long limit);

}
