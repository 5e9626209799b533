package jp.ac.calronor.jvo.infra.db;

/**
 * <p>ConnectionNotFoundException class.</p>
 *
 */
public class ConnectionNotFoundException extends java.lang.RuntimeException {

	/**
	 * <p>Constructor for ConnectionNotFoundException.</p>
	 */
	public ConnectionNotFoundException(){
		super();
	}
	
	/**
	 * <p>Constructor for ConnectionNotFoundException.</p>
	 *
	 * @param reason a {@link java.lang.String} object.
	 */
	public ConnectionNotFoundException(String reason){
		super(reason);
	}
	
}
