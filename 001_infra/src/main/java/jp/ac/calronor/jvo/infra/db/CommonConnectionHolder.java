/*
 * Wraps one JDBC connection and caches one PreparedStatement per caller-chosen key, and lends each
 * cached statement to one caller at a time. getPS(key, sql) prepares and caches the statement on
 * first use. Later getPS calls borrow it, wait while it is lent out and finally prepare an
 * uncached copy. release returns or closes what was borrowed.
 */
package jp.ac.calronor.jvo.infra.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class CommonConnectionHolder {

	protected static final int MAX_RETRY = 10;
	private Connection conn;
	/**
	 * Both maps use the same key: psmap holds the cached statement and sqlmap its SQL, which is
	 * used to prepare uncached copies.
	 */
	private java.util.Map psmap = new java.util.HashMap();
	private java.util.Map sqlmap = new java.util.HashMap();
	private java.util.Vector inUse = new java.util.Vector();
	
	protected void setConnection(Connection conn){
		this.conn = conn;
	}
	
	public Connection getConnection(){
		return conn;
	}
	
	public CommonConnectionHolder(){
		JVOLogger.debug("init");
	}
	
	/**
	 * Returns null for a key that was never registered through getPS(key, sql).
	 */
	public PreparedStatement getPS(String key) throws SQLException {
		return getPS(key, MAX_RETRY);
	}

	/**
	 * A cached statement is handed out as getPS(key) does, which waits while another caller holds
	 * it; sql is then ignored.
	 */
	public synchronized PreparedStatement getPS(String key, String sql) throws SQLException {
		StringBuffer sb = new StringBuffer();
		if (psmap.containsKey(key)){
			return getPS(key, MAX_RETRY);
		}
		
		PreparedStatement ps = conn.prepareStatement(sql); 
		sb.append("key=").append(key);
		sb.append(",sql=").append(sql);
		sb.append(",ps=").append(ps);
		JVOLogger.debug(sb.toString());
		psmap.put(key, ps);
		sqlmap.put(key, sql);
		// The first caller already holds the new statement until it calls release.
		inUse.add(ps);
		return ps;
	}
	
	/**
	 * Counts 10 down to 3 wait 1 second each, count 2 waits 3 seconds and count 1 waits 6. A busy
	 * statement is therefore retried for about 17 seconds before count 0 prepares an uncached one.
	 * Exceptions from wait are ignored.
	 */
	private PreparedStatement getPS(String key, int count) throws SQLException {
// use pool
		if (! psmap.containsKey(key)){
			return null;
		}
		if (count < 1){
			// retries exhausted: hand out a fresh, unpooled statement
			String sql = (String)sqlmap.get(key);
			PreparedStatement ps = conn.prepareStatement(sql); 
			JVOLogger.debug("used ps = " + psmap.get(key));
			JVOLogger.debug("PrepareStatement created for : " + sql);
			return ps;
		}
		PreparedStatement ps = (PreparedStatement)psmap.get(key);
		boolean used = false;
		synchronized(inUse){
			if (inUse.contains(ps)){
				used = true;
			} else {
				inUse.add(ps);
			}
		}
		if (! used){
			return ps;
		} else {
			try {
				synchronized(this){
					if (count == 1){
						wait(6000);
					} else if (count == 2){
						wait(3000);
					} else if (count >= 3){
						wait(1000);
					}
				}
			} catch (Exception e){}
			return getPS(key, count - 1);
		}
	}

	/**
	 * Any statement not in inUse, such as an uncached copy, is closed. A cached statement is only
	 * marked free, so releasing it twice closes it on the second call.
	 */
	public void release(PreparedStatement ps){
		try {
			if (! inUse.contains(ps)){
				JVOLogger.debug("close " + ps);
				ps.close();
			} else {
				synchronized(inUse){
					inUse.remove(ps);
				}
			}
		} catch (Exception e){
			JVOLogger.error("*** Error: " + e.getMessage());
		}
	}	

	public void release(){
	}	
	
}
