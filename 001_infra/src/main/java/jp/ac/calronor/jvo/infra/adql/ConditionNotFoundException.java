/*
 * ADQLException subtype whose constructors take either nothing or a reason message.
 */
package jp.ac.calronor.jvo.infra.adql;

public class ConditionNotFoundException extends ADQLException {

	public ConditionNotFoundException() {
		super();
	}

	public ConditionNotFoundException(String reason) {
		super(reason);
	}
}
