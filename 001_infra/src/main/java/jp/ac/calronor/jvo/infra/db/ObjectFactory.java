/*
 * Eagerly created singleton that picks a DBMS-specific SQLExtension by looking up the
 * jdbc.url.<name> property and matching the URL prefix. Only four prefixes are recognised: SQL
 * Server, PostgreSQL, MySQL and Oracle.
 */
package jp.ac.calronor.jvo.infra.db;

import jp.ac.calronor.jvo.infra.db.mysql.SQLExtensionForMySQL;
import jp.ac.calronor.jvo.infra.db.oracle.SQLExtensionForOracle;
import jp.ac.calronor.jvo.infra.db.pgsql.SQLExtensionForPGSQL;
import jp.ac.calronor.jvo.infra.db.sqlserver.SQLExtensionForSQLServer;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * DB依存のオブジェクトを作成するためのファクトリクラスです。
 *
 */
public class ObjectFactory {
    private static ObjectFactory instance = new ObjectFactory();

    /**
     * Private, so getInstance always returns the one shared instance.
     */
    private ObjectFactory() {
    }

    public static ObjectFactory getInstance() {
        return instance;
    }

    /**
     * JDBCドライバとの依存を隠蔽するためのSQLExtensionオブジェクトを作成し、返します。
     * @param name DBMSを表す名前。jdbc.url.* のプロパティで定義されている必要がある。
     * @return SQLExtension
     * @throws DBException 未定義のDBMSの場合に発生。
     */
    public SQLExtension createSQLExtension(String name) throws DBException {
        String key = "jdbc.url." + name;

        JVOProperties property = JVOProperties.getInstance();
        String url = property.getProperty(key);
        // An undefined property and an unrecognised prefix both raise DBException with the same
        // message, so callers cannot tell the two apart by its text.
        if (url == null) {
            throw new DBException("unknown DBMS: " + name);
        }

        // Prefixes are matched with a case-sensitive startsWith, so a URL starting with
        // jdbc:postgresql: yields SQLExtensionForPGSQL.
        if (url.startsWith("jdbc:microsoft:sqlserver:")) {
            return new SQLExtensionForSQLServer();
        } else	if (url.startsWith("jdbc:postgresql:")) {
            return new SQLExtensionForPGSQL();
        } else	if (url.startsWith("jdbc:mysql:")) {
            return new SQLExtensionForMySQL();
        } else	if (url.startsWith("jdbc:oracle:")) {
            return new SQLExtensionForOracle();
        } else {
            throw new DBException("unknown DBMS: " + name);
        }
    }
}
