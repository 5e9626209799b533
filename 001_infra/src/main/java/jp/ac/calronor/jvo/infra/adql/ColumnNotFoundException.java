/*
 * ADQLException subtype created with no details or with a reason string.
 */
package jp.ac.calronor.jvo.infra.adql;

public class ColumnNotFoundException extends ADQLException {

	public ColumnNotFoundException() {
		super();
	}

	public ColumnNotFoundException(String reason) {
		super(reason);
	}
}
