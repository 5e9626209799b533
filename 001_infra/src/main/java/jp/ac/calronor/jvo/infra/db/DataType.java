/*
 * Declares the database-independent type vocabulary: twenty integer ids, 0 through 19. Each
 * concrete type also supplies its generic name, DBMS-local name, JDBC type code and array variant
 * through these accessors.
 */
package jp.ac.calronor.jvo.infra.db;

/**
 * DataType
 *
 */
public interface DataType
{
	/**
	 * Equals the count of ids below, which run without gaps from 0 to 19, so an array of this
	 * length can be indexed by any id.
	 */
	public static final int NUM_TYPES	= 20;
	public static final int INT			= 0;	// int
	public static final int LONG		= 1;	// long
	public static final int FLOAT		= 2;	// float
	public static final int DOUBLE		= 3;	// double
	public static final int CHAR		= 4;	// char
	public static final int DATE		= 5;	// date
	public static final int TIME		= 6;	// time
	public static final int TIMESTAMP	= 7;	// timestamp
	public static final int BOOLEAN		= 8;	// boolean
	public static final int POINT		= 9;	// point
	public static final int CIRCLE		= 10;	// circle
	public static final int POLYGON		= 11;	// polygon
	public static final int BOX			= 12;	// box
	public static final int NCHAR		= 13;	// 	-15 Nchar
	public static final int VARCHAR		= 14;	// 	12 Varchar
	public static final int NVARCHAR	= 15;	// 	-9 Nvarchar
	public static final int SHORT		= 16;	// short
	public static final int BLOB		= 17;	// blob
	public static final int CLOB		= 18;	// clob
	public static final int OTHER		= 19;	// other

	public abstract String getName();
	public abstract String getLocalName();
	public abstract int getJDBCDataType();

	public abstract int getValue();
	public abstract int getId();
	
	public abstract boolean isArraySupported();
	public abstract ArrayDataType getArrayInstance(int arraysize);
}
