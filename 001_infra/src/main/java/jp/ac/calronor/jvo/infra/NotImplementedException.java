/*
 * Unchecked exception carrying a reason and, optionally, a cause, both passed straight to
 * RuntimeException.
 */
package jp.ac.calronor.jvo.infra;

/** 実装されていない内容を要求された場合の Exception<br>
 */
public class NotImplementedException extends RuntimeException {

	public NotImplementedException(String reason, Throwable cause) {
		super(reason, cause);
	}

	public NotImplementedException(String reason) {
		super(reason);
	}
}
