/*
 * Checked database exception. The SQLException constructor keeps only that exception's message,
 * not its cause.
 */
package jp.ac.calronor.jvo.infra.db;

import java.sql.SQLException;

public class DBException extends Exception {

	public DBException(){
		super();
	}
	
	public DBException(String reason){
		super(reason);
	}
	
	public DBException(SQLException e){
		super(e.getMessage());
	}
}
