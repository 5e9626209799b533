/*
 * ADQLException subtype built either without details or with a reason string.
 */
package jp.ac.calronor.jvo.infra.adql;

public class RequiredConstraintNotFoundException extends ADQLException {

	public RequiredConstraintNotFoundException() {
		super();
	}

	public RequiredConstraintNotFoundException(String reason) {
		super(reason);
	}
}
