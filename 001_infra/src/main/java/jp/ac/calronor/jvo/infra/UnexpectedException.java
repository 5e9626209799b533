/*
 * Unchecked exception holding a reason and, optionally, a cause, both passed unchanged to
 * RuntimeException.
 */
package jp.ac.calronor.jvo.infra;

/** 現実には起こりえないがあえて記述されているような、ソースの到達不可能部分に到達した場合の Exception<br>
 */
public class UnexpectedException extends RuntimeException {

	public UnexpectedException(String reason, Throwable cause) {
		super(reason, cause);
	}

	public UnexpectedException(String reason) {
		super(reason);
	}
}
