/*
 * Checked exception extending Exception directly, not ADQLException, with an optional reason
 * message.
 */
package jp.ac.calronor.jvo.infra.adql;

/**
 * Connectionを取得にERRORを発生された場合<br>
 * <br>
 * 
 */
public class ConnectionNotFoundException extends Exception {

	public ConnectionNotFoundException() {
		super();
	}

	public ConnectionNotFoundException(String reason) {
		super(reason);
	}
}
