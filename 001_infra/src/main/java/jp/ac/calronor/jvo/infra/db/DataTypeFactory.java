package jp.ac.calronor.jvo.infra.db;

import jp.ac.calronor.jvo.infra.BadParameterException;
import jp.ac.calronor.jvo.infra.db.mysql.DataTypeForMySQL;
import jp.ac.calronor.jvo.infra.db.oracle.DataTypeForOracle;
import jp.ac.calronor.jvo.infra.db.pgsql.DataTypeForPGSPHERE;
import jp.ac.calronor.jvo.infra.db.pgsql.DataTypeForPGSQL;
import jp.ac.calronor.jvo.infra.db.sqlserver.DataTypeForSQLServer;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * DataTypeFactory
 *
 */
public class DataTypeFactory
{
	/**
	 * Selects which per-DBMS type table the getInstance methods use, by the ID of this DBMSType.
	 */
	private DBMSType	dbms	= null;

	/**
	 *
	 * @param dbms		DBMSType class
	 */
	public DataTypeFactory(DBMSType dbms)
	{
		this.dbms	= dbms;
		// A null DBMSType falls back to PostgreSQL, so this constructor always leaves a DBMS set.
		if (dbms == null)	this.dbms = DBMSType.POSTGRESQL;
	}

	/**
	 * Reads "jdbc.url.<dbms>" and uses "<dbms>.extension" only when it is set and not empty. If
	 * fromURL throws, the error is logged and dbms falls back to PostgreSQL.
	 */
	public DataTypeFactory(String dbms)
	{
		String	url	= JVOProperties.getInstance().getProperty("jdbc.url." + dbms);
		String	ext	= JVOProperties.getInstance().getProperty(dbms +".extension");

		try
        {
			if (ext == null  ||  "".equals(ext))
				this.dbms = DBMSType.fromURL(url);
			else
				this.dbms = DBMSType.fromURL(url, ext);
        }
        catch (BadParameterException e)
        {
	        // error
			JVOLogger.error("*** error : " + e.getMessage(), e);
			this.dbms = DBMSType.POSTGRESQL;
        }
	}

	/**
	 *  getInstance DataType
	 * @param id		DataType ID
	 * @return			DataType class
	 */
	public DataType getInstance(int id)
	{
		// Size 1 is the scalar form of a type.
		return getInstance(id, 1);
	}

	/**
	 *  getInstance DataType
	 * @param id		DataType ID
	 * @param arraysize	arraysize
	 * @return			DataType class
	 */
	public DataType getInstance(int id, int arraysize)
	{
		DataType	dtype	= null;

		// HiRDB (ID 2) has no type table: it logs a warning and returns null, and any other
		// ID also returns null, so callers must handle null.
		switch (dbms.getID())
		{
			case 0:		// PostgreSQL
				dtype = DataTypeForPGSQL.getInstance(id);
				// Size 1 returns the base type unchanged. Any other size wraps it in an array
				// type, and a negative size becomes 0, so -3 gives an array type of size 0.
				if (arraysize == 1) {
					return dtype;
				}
				if (arraysize < 0)	arraysize = 0;
				return dtype.getArrayInstance(arraysize);

			case 1:		// MySQL
				return DataTypeForMySQL.getInstance(id, arraysize);

			case 2:
				JVOLogger.warn("### mysql in not supported yet");
				return null;

			case 3:		// SQL Server
				return DataTypeForSQLServer.getInstance(id, arraysize);

			case 4:		// Oracle
				return DataTypeForOracle.getInstance(id, arraysize);

			case 5:		// PostgreSQL with pgSphere
				dtype = DataTypeForPGSPHERE.getInstance(id);
				if (arraysize == 1) {
					return dtype;
				}
				if (arraysize < 0)	arraysize = 0;
				return dtype.getArrayInstance(arraysize);
		}

		return null;
	}

	/**
	 *  getInstance DataType
	 * @param javaSqlType
	 * @param tname		DB data type name
	 * @return			DataType object
	 */
	public DataType getInstance(int javaSqlType, String tname)
	{
		switch (dbms.getID())
		{
			case 0:		// PostgreSQL
				return DataTypeForPGSQL.getInstance(javaSqlType, tname);

			case 1:		// MySQL
				return DataTypeForMySQL.getInstance(javaSqlType, tname);

			case 2:
				JVOLogger.warn("### mysql in not supported yet");
				return null;

			case 3:		// SQL Server
				return DataTypeForSQLServer.getInstance(javaSqlType, tname);

			case 4:		// Oracle
				return DataTypeForOracle.getInstance(javaSqlType, tname);

			case 5:		// PostgreSQL with pgSphere
				return DataTypeForPGSPHERE.getInstance(javaSqlType, tname);
		}

		return null;
	}

	/**
	 *  getInstance DataType
	 * @param base		base DataType
	 * @return			DataType class
	 */
	public DataType getInstance(DataType base)
	{
		// An array type keeps its own size and a scalar type uses 1, so an array type of size 1
		// comes back as the plain scalar type.
		int	size	= 1;
		if (base instanceof ArrayDataType)
			size	= ((ArrayDataType)base).getArraysize();

		return getInstance(base.getId(), size);
	}
}
