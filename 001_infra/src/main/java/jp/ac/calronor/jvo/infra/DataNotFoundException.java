/*
 * Checked exception whose four constructors pass an optional message and optional cause unchanged
 * to Exception.
 */
package jp.ac.calronor.jvo.infra;

/** DBなどから関連するデータを取得することができなかった場合に発生<br>
 */
public class DataNotFoundException extends Exception {

	public DataNotFoundException() {
		super();
	}

	public DataNotFoundException(String reason) {
		super(reason);
	}

	public DataNotFoundException(Throwable t) {
		super(t);
	}

	public DataNotFoundException(String mes, Throwable t) {
		super(mes, t);
	}
}
