/*
 * Checked exception with optional message and cause, each passed directly to the Exception
 * constructors.
 */
package jp.ac.calronor.jvo.infra;

/** VO 標準例外<br>
 */
public class VOException extends Exception {

	public VOException() {
		super();
	}

	public VOException(String reason) {
		super(reason);
	}

	public VOException(Throwable t) {
		super(t);
	}

	public VOException(String mes, Throwable t) {
		super(mes, t);
	}
}
