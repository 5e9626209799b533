/*
 * Unchecked exception built from a reason, optionally with a cause, so callers need not catch it.
 */
package jp.ac.calronor.jvo.infra;

/**
 * プログラム異常によって発生する例外
 * （強制Catch強制しない例外）
 */
public class JVORuntimeException extends RuntimeException {

	public JVORuntimeException(String reason, Throwable cause) {
		super(reason, cause);
	}

	public JVORuntimeException(String reason) {
		super(reason);
	}
}
