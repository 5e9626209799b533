package jp.ac.calronor.jvo.infra.data.resource;

/**
 * Activityクラス<br>
 * 各データベースのActivity情報を記録/保持するクラス。
 */
public class Activity{
    /** 対応テーブル名 */
    private String tableName;
    /** StandardID（例えば、TAPの場合は「.../std/TAP」） */
    private String standardID;
    /** アクセスURL（例えば、TAPサービスの実際の接続先） */
    private String accessURL;
    /** 稼働状態 */
    private boolean isAlive;
    /** 最終チェック時刻 */
    private String lastCheckTime;
    /**
     * テーブル名
     * @param tableName
     */
    public void setTableName(String tableName){
        this.tableName = tableName;
    }
    /**
     * テーブル名
     * @return String
     */
    public String getTableName(){
        return tableName;
    }
    /**
     * ID
     * @param standardID
     */
    public void setStandardID(String standardID){
        this.standardID = standardID;
    }
    /**
     * ID
     * @return String
     */
    public String getStandardID(){
        return standardID;
    }
    /**
     * アクセスURL
     * @param accessURL
     */
    public void setAccessURL(String accessURL){
        this.accessURL = accessURL;
    }
    /**
     * アクセスURL
     * @return String
     */
    public String getAccessURL(){
        return accessURL;
    }
    /**
     * 動作確認
     * @param isAlive
     */
    public void setAlive(boolean isAlive){
        this.isAlive = isAlive;
    }
    /**
     * 動作確認
     * @return boolean
     */
    public boolean isAlive(){
        // This is false until setAlive is called, since a boolean field starts out false.
        return isAlive;
    }
    /**
     * 時刻指定
     * @param time
     */
    public void setLastCheckTime(String time){
    	// The time is kept as the given text, with no parsing or format check. It stays null until
    	// it is set.
    	this.lastCheckTime = time;
    }
    /**
     * 最終チェック時刻
     * @return String
     */
    public String getLastCheckTime(){
        return lastCheckTime;
    }
} // End of 'Activity' class
