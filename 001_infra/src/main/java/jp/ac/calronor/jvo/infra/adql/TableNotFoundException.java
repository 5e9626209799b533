/*
 * ADQLException subtype, built either with no reason or with a reason message.
 */
package jp.ac.calronor.jvo.infra.adql;

public class TableNotFoundException extends ADQLException {
	public TableNotFoundException() { }
	public TableNotFoundException(String reason) { super(reason); }
}
