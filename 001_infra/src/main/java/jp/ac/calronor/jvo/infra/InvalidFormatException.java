/*
 * Checked exception for bad value formats; each constructor hands its message and/or cause
 * straight to Exception.
 */
package jp.ac.calronor.jvo.infra;

/** 属性値などが不正なフォーマットであることを示す例外<br>
 */
public class InvalidFormatException extends Exception {

	public InvalidFormatException() {
		super();
	}

	public InvalidFormatException(String reason) {
		super(reason);
	}

	public InvalidFormatException(Throwable t) {
		super(t);
	}

	public InvalidFormatException(String mes, Throwable t) {
		super(mes, t);
	}
}
