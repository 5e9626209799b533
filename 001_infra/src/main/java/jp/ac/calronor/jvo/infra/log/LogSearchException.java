/*
 * A checked exception for log search failures: the searcher class cannot be created, the SQL
 * cannot be built, or the query fails.
 */
package jp.ac.calronor.jvo.infra.log;

public class LogSearchException extends Exception {

    public LogSearchException() {}

    public LogSearchException(String message) {
        super(message);
    }

    public LogSearchException(String message, Throwable cause) {
        super(message, cause);
    }

}
