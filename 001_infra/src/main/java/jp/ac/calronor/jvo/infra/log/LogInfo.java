package jp.ac.calronor.jvo.infra.log;

import java.util.Calendar;

/**
 * ログ1件分の情報です。
 * LogSearcher の検索結果として、ログテーブルの1行 (時刻, ホスト, クラス, メソッド,
 * ファイル, 行番号, レベル, メッセージ) を保持します。
 */
public class LogInfo {

    /**
     * The setter stores the caller's Calendar and the getter returns that same object, so changing
     * the returned Calendar changes this record.
     */
    private Calendar time;
    private String hostName;
    private String className;
    private String methodName;
    private String fileName;
    /**
     * Primitive int, so there is no way to mark the line number as absent.
     */
    private int lineNum;
    private String level;
    private String message;

    public Calendar getTime() {
        return time;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getLineNum() {
        return lineNum;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
