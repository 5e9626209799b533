package jp.ac.calronor.jvo.infra.db;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * <h3>DB 操作のインータフェース</h3>
 */
public interface DBOperator {
	
	/**
	 * DB の種類表す文字列を返す "PostgreSQL" など
	 * @return
	 */
	String getDBMS();
	
	/**
	 * DB の種類を返す
	 * @return
	 */
	DBMSType getDBMSType();
	
	/**
	 * 対象となるデータベース名を取得
	 * @return
	 */
	String getDB();
	
	//--- データ型の取得
	
	/**
	 * JDBC の型（java.sql.Types）を取得
	 * @param dataType String
	 * @return int
	 */
	int getJDBCDataType(String dataType);
	
	/**
	 * int 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForInt();
	
	/**
	 * long 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForLong();
	
	/**
	 * float 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForFloat();
	
	/**
	 * double 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForDouble();
	
	/**
	 * char 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForChar();
	
	/**
	 * varchar 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForVChar();
	
	/**
	 * Date 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForDate();
	
	/**
	 * Time 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForTime();
	
	/**
	 * Timestamp 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForTimestamp();
	
	/**
	 * Boolean 型のデータ型名を取得
	 * @return
	 */
	String getDataTypeForBoolean();
	
	/**
	 * 指定したカラムのデータ型番号を取得
	 * @param tableName String
	 * @param columnName String
	 * @return int
	 * @throws DBException
	 */
	int getDtype(String tableName, String columnName) throws DBException;
	
	//--- データベースのデータとの操作	
	/**
	 * csvファイルからデータベースへ直接ロードする
	 * @param tableName String
	 * @param filename String
	 * @param delimiter String
	 * @throws DBException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	void copyFromFile(String tableName, String filename, String delimiter) throws DBException, FileNotFoundException, IOException;
	/**
	 * Stream form of copyFromFile, loading delimited rows into tableName. It declares the same
	 * exceptions, FileNotFoundException included, though no file name is passed.
	 */
	void copyFromInputStream(String tableName, InputStream fileStream, String delimiter) throws DBException, FileNotFoundException, IOException;
	
	/**
	 * このデータベース内部にある全てのテーブルを取得する
	 * @throws DBException
	 */
	TableMetaData[] getTables() throws DBException;
	
	/**
	 * 指定した正規表現とマッチしないテーブル名を配列で取得
	 * @throws DBException
	 */
	String[] getTablesNotMatch(String reg) throws DBException;
	
	/**
	 * 指定した正規表現とマッチするテーブル名を配列で取得
	 * @throws DBException
	 */
	String[] getTablesMatch(String reg) throws DBException;
	
	/**
	 * 指定したテーブルからカラム情報を取得する。
	 * @param tableName String
	 * @return ColumnMetaData[]
	 * @throws DBException
	 */
	ColumnMetaData[] getColumns(String tableName) throws DBException;
	
	/**
	 * 指定したテーブルのテーブル情報を取得する。
	 * @param tableName String
	 * @return 指定したテーブル情報
	 * @throws DBException
	 */
	TableMetaData getTable(String tableName) throws DBException;
	
	/**
	 * 指定したカラムのカラム情報を取得する。
	 * @param tableName String
	 * @param columnName String
	 * @return ColumnMetaData
	 * @throws DBException
	 */	
	ColumnMetaData getColumn(String tableName, String columnName) throws DBException;
	
	/**
	 * 指定したテーブルを削除する。
	 * @param tableName String  テーブル名	 
	 */
	void dropTable(String tableName);
	
	/**
	 * 指定したテーブルのインデックステーブルを削除する。
	 * @param tableName String  テーブル名	 
	 */
	void dropIndexTable(String tableName);
	
	/**
	 * 指定したテーブル名、カラム名に対するインデックスを作成する。
	 * @param tableName String  テーブル名
	 * @param columnName String カラム名 	 
	 */
	void createIndex(String tableName, String columnName) throws DBException;
	
	/**
	 * 指定したクエリの結果行数を返却する。
	 * @throws DBException
	 */
	int getCount(String query) throws DBException;

	/**
	 * 指定したクエリの結果を文字列に変換して返却する。
	 * @throws DBException
	 */
	String getQueryResult(String query) throws DBException;
	
	/**
	 * 指定したクエリの結果を Long で返却する。
	 * @throws DBException
	 */
	Long getQueryResultLong(String query) throws DBException;
	
	/**
	 * 指定したクエリの結果を String[] 配列で返却する。
	 * @throws DBException
	 */
	String[] getQueryResultArray(String query) throws DBException;
	
	/**
	 * 指定したクエリの結果を Integer[] 配列で返却する。
	 * @throws DBException
	 */
	Integer[] getQueryResultIntArray(String query) throws DBException;
	
	/**
	 * 指定したクエリの結果を Long[] 配列で返却する。
	 * @throws DBException
	 */
	Long[] getQueryResultLongArray(String query) throws DBException;
	
	/**
	 * 指定したクエリの結果を 2 次元配列（文字列）で返却する。
	 * @throws DBException
	 */
	String[][] getQueryResultTable(String query) throws DBException;

	/**
	 * 
	 * @param psName
	 * @param values
	 * @param dtypes
	 * @throws DBException
	 * @throws PreparedStatementNotFoundException
	 */
	void executeByPS(String psName, Object[] values, int[] dtypes) throws DBException, PreparedStatementNotFoundException;
	
	/**
	 * 
	 * @param psName
	 * @param query psName の SQL query
	 * @param values
	 * @param dtypes
	 * @throws DBException
	 */
	void executeByPS(String psName, String query, Object[] values, int[] dtypes) throws DBException;
	
	/**
	 * 
	 * @param psName
	 * @param values
	 * @param dtypes
	 * @return
	 * @throws DBException
	 * @throws PreparedStatementNotFoundException
	 */
	Object[] executeQueryByPS(String psName, Object[] values, int[] dtypes) throws DBException, PreparedStatementNotFoundException;

	/**
	 * 
	 * @param psName
	 * @param query
	 * @param values
	 * @param dtypes
	 * @return
	 * @throws DBException
	 */
	Object[] executeQueryByPS(String psName, String query, Object[] values, int[] dtypes) throws DBException;
	
	/**
	 * 
	 * @param query
	 * @param values
	 * @param dtypes
	 * @return
	 * @throws DBException
	 */
	Object[] executeQuery(String query, Object[] values, int[] dtypes) throws DBException;

	/**
	 * 
	 * @param query
	 * @throws DBException
	 */
	void execute(String query) throws DBException;

	/**
	 * 終了処理
	 */
	void fin();
	
}
