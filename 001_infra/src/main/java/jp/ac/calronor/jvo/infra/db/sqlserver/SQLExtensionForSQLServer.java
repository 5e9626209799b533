package jp.ac.calronor.jvo.infra.db.sqlserver;

import java.sql.Connection;
import java.sql.SQLException;

import jp.ac.calronor.jvo.infra.db.ConnectionNotFoundException;
import jp.ac.calronor.jvo.infra.db.DBMSType;
import jp.ac.calronor.jvo.infra.db.DBOperator;
import jp.ac.calronor.jvo.infra.db.SQLExtensionAdapter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * 各データベース依存のJVO SQLを管理するクラス.
 */
public class SQLExtensionForSQLServer extends SQLExtensionAdapter {


    /**
     * データベース種類取得
     * @return データベース種類
     */
    public DBMSType getDBMSType() {
        return DBMSType.SQLSERVER;
    }


    /**
     * テーブルとビューのタイプ
     * @return タイプ
     */
    protected String[] getTableTypes()  {
        // Only objects of these two types are listed.
        return new String[]{"TABLE", "VIEW"};
    }


    /**
     * カタログ
     * @return カタログ
     */
    protected String getCat() {
        // No catalog is given.
        return null;
    }


    /**
     * スキーマ
     * @return スキーマ
     */
    protected String getSchema(){
        // Names are taken from the fixed schema "dbo".
        return "dbo";
    }


    /**
     * 大文字小文字を全て大文字にするかどうか
     * @return 全て大文字にする場合はtrue
     */
    protected boolean upperCase() {
        // Names keep the case they are given in.
        return false;
    }


    /**
     * パラメータの初期化.
     * @param conn データベース接続
     * @throws ConnectionNotFoundException, SQLException
     */
    public void initParam(Connection conn) throws ConnectionNotFoundException, SQLException {
    }


    /**
     * 指定したファイルをデータベースの表にコピーする.
     * @param table コピー先の表名
     * @param file 入力ファイル名
     * @param delimiter 区切り文字
     * @param op データベース操作用オブジェクト
     * @throws ConnectionNotFoundException, SQLException
     */
    public void copyFromFile(String table, String file, String delimiter, DBOperator op) throws ConnectionNotFoundException, SQLException  {
        JVOLogger.debug("copyFromFile()");
        // Every call logs and then throws SQLException, so no rows are ever copied.
        throw new SQLException("copyFromFile is not implemented");
    }
}
