/*
 * Unchecked exception created from a reason, with or without a cause, for RuntimeException.
 */
package jp.ac.calronor.jvo.infra;

/** サポートしないフォーマットの場合の例外<br>
 */
public class UnsupportedException extends RuntimeException {

	public UnsupportedException(String reason, Throwable cause) {
		super(reason, cause);
	}

	public UnsupportedException(String reason) {
		super(reason);
	}
}
