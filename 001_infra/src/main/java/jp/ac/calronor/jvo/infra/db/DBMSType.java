/*
 * Maps a fixed set of database systems between integer codes, display names and JDBC URL prefixes,
 * and keeps one shared instance per code. Codes 0 to 5 index both strValue and id, so an entry's
 * position in each array must match its constant. fromInt, fromString and fromURL resolve input to
 * those shared instances and throw BadParameterException for null or unknown input. getURLForDB
 * appends a database name to a connection URL, choosing the separator by URL prefix.
 */
package jp.ac.calronor.jvo.infra.db;

import jp.ac.calronor.jvo.infra.BadParameterException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * <h3>DBMS に関する列挙型</h3>
 */
public class DBMSType {		
	/**
	 * Holds a code from 0 to 5, which toString uses as an index into strValue; only the static
	 * fields below call the private constructor, so each code has exactly one instance.
	 */
	private int value;
		
	static private String[] strValue = { "PostgreSQL", //0
			"MySQL", //1
			"HiRDB", //2
			"SQLServer", //3
			"Oracle" , //4
      "PostgreSQL:PGSPHERE" //5
			};
	
	/**
	 * Codes 0 and 5 share the same prefix, so a URL alone cannot tell them apart; fromURL uses its
	 * extension argument for that.
	 */
	static private String[] id = { "jdbc:postgresql:", //0
		"jdbc:mysql:", //1
		"jdbc:hitachi:", //2
		"jdbc:microsoft:sqlserver:", //3
		"jdbc:oracle:", //4
    "jdbc:postgresql:" //5
		};
	
	static public final int _POSTGRESQL = 0;
	static public final int _MYSQL = 1;
	static public final int _HIRDB = 2;
	static public final int _SQLSERVER = 3;
	static public final int _ORACLE = 4;
  static public final int _POSTGRESQL_PGSPHERE = 5;
	
	static public final DBMSType POSTGRESQL = new DBMSType(_POSTGRESQL);
	static public final DBMSType MYSQL = new DBMSType(_MYSQL);
	static public final DBMSType HIRDB = new DBMSType(_HIRDB);
	static public final DBMSType SQLSERVER = new DBMSType(_SQLSERVER);
	static public final DBMSType ORACLE = new DBMSType(_ORACLE);
  static public final DBMSType POSTGRESQL_PGSPHERE = new DBMSType(_POSTGRESQL_PGSPHERE);
	
	private DBMSType(int value) {
		this.value = value;
	}
	
	public int value() {return value;}
	
	public int getID() {
		return value;
	}
	
	public static final DBMSType fromInt(int i) throws BadParameterException {	
		switch (i){
    case _POSTGRESQL : return POSTGRESQL;
    case _MYSQL : return MYSQL;
    case _HIRDB : return HIRDB;
    case _SQLSERVER : return SQLSERVER;
    case _ORACLE : return ORACLE;
    case _POSTGRESQL_PGSPHERE : return POSTGRESQL_PGSPHERE;
			// Any code outside 0 to 5, for example -1 or 6, ends here.
			default : throw new BadParameterException(DBMSType.class, "fromInt", new Integer(i));
		}
	}
	
	public static final DBMSType fromString(String dbmsName) throws BadParameterException {
		if(dbmsName == null)
			throw new BadParameterException(DBMSType.class, "fromString", null);
		if(dbmsName.equals(strValue[_POSTGRESQL]))
			return POSTGRESQL;
    else if (dbmsName.equals(strValue[_POSTGRESQL_PGSPHERE]))
      return POSTGRESQL_PGSPHERE;
		else if (dbmsName.equals(strValue[_MYSQL]))
			return MYSQL;
		else if (dbmsName.equals(strValue[_HIRDB]))
			return HIRDB;
		else if (dbmsName.equals(strValue[_SQLSERVER]))
			return SQLSERVER;
		else if (dbmsName.equals(strValue[_ORACLE]))
			return ORACLE;
		else
			throw new BadParameterException(DBMSType.class, "fromString", dbmsName);
	}
	
	public static final DBMSType fromURL(String url) throws BadParameterException {
      // An empty extension never equals "pgsphere", so a URL with the _POSTGRESQL prefix resolves
      // to POSTGRESQL.
      return fromURL(url, "");
  }
  public static final DBMSType fromURL(String url, String extension) throws BadParameterException {
    if(url == null)
      throw new BadParameterException(DBMSType.class, "fromURL", null);
    if(url.startsWith(id[_POSTGRESQL])) {
      // The comparison ignores case, so "PgSphere" also selects POSTGRESQL_PGSPHERE; the other
      // prefixes ignore extension.
      if (extension != null && "pgsphere".equalsIgnoreCase(extension)) {
        return POSTGRESQL_PGSPHERE;
      } else {
        return POSTGRESQL;
      }
    } else if(url.startsWith(id[_MYSQL]))
      return MYSQL;
    else if(url.startsWith(id[_HIRDB]))
      return HIRDB;
    else if(url.startsWith(id[_SQLSERVER]))
      return SQLSERVER;
    else if(url.startsWith(id[_ORACLE]))
      return ORACLE;
    else
      throw new BadParameterException(DBMSType.class, "fromURL", url);
  }
  
  /**
   * DBMS に応じてデータベース名を URL に付け加える
   * (SQL Server と HiRDB ではそのまま返す)
   * @param url 接続 URL
   * @param db データベース名
   * @return データベース名を含む URL
   */
  static public String getURLForDB(String url, String db) {
  	if(url.startsWith("jdbc:microsoft:sqlserver:")) {
  		JVOLogger.debug("SQL Server");
  	} else if(url.startsWith("jdbc:hitachi:PrdbDrive:")) {
  		JVOLogger.debug("HiRDB");
  	} else if(url.startsWith("jdbc:oracle:")) {
  		// For example, "jdbc:oracle:x" with db "db1" becomes "jdbc:oracle:x:db1"; a URL that
  		// already ends in a colon gets no second one.
  		if(url.endsWith(":")) {
  			url += db;
  		} else {
  			url += ":" + db;
  		}
  	} else {
			if(url.endsWith("/")) {
				url += db;
			} else {
				url += "/" + db;
			}
  	}
  	return url;
  }
	
	public String toString() {
		// fromString maps this name back to the same instance; that match is exact and
		// case-sensitive.
		return strValue[value];
	}
	
	
}
