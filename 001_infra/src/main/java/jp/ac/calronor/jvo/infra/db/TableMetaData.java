package jp.ac.calronor.jvo.infra.db;

/**
 * JVO用に、テーブルのメタデータを保持
 */
public class TableMetaData {
    private String dbName;			// DB Name (ex. jvodb, irc, ... )
    private String tableName;		// Table Name (ex. filename_search)

    /**
     * Both names are stored as given, null included.
     */
    public TableMetaData(String dbName, String tableName) {
        this.dbName = dbName;
        this.tableName = tableName;
    }

    public String getDBName() {
        return dbName;
    }

    public String getTableName() {
        return tableName;
    }
}
