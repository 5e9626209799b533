/*
 * Gives the default behaviour for the DataType ids: each instance holds one id and derives its
 * generic name and java.sql.Types code by switching on it, while a shared static table maps JDBC
 * codes back to ids. Unknown ids fall back to "n/a" and Types.OTHER, and array variants wrap the
 * instance in an ArrayDataTypeImpl.
 */
package jp.ac.calronor.jvo.infra.db;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * DataType class
 *
 */
public class DataTypeImpl implements DataType {

    /**
     * Shared by every instance and subclass; keys are JDBC type codes, values are DataType ids.
     * Both REAL and FLOAT map to FLOAT, so REAL goes to FLOAT, whose getJDBCDataType gives
     * Types.FLOAT rather than REAL. The geometric ids and OTHER have no entry here.
     */
    protected static Map<Integer, Integer> TYPEMAP = new HashMap<Integer, Integer>();

    protected static Map<Integer, String> TNAMEMAP;
    static {
        TYPEMAP.put(new Integer(java.sql.Types.INTEGER), DataType.INT);
        TYPEMAP.put(new Integer(java.sql.Types.BIGINT), DataType.LONG);
        TYPEMAP.put(new Integer(java.sql.Types.REAL), DataType.FLOAT);
        TYPEMAP.put(new Integer(java.sql.Types.FLOAT), DataType.FLOAT);
        TYPEMAP.put(new Integer(java.sql.Types.DOUBLE), DataType.DOUBLE);
        TYPEMAP.put(new Integer(java.sql.Types.CHAR), DataType.CHAR);
        TYPEMAP.put(new Integer(java.sql.Types.DATE), DataType.DATE);
        TYPEMAP.put(new Integer(java.sql.Types.TIME), DataType.TIME);
        TYPEMAP.put(new Integer(java.sql.Types.TIMESTAMP), DataType.TIMESTAMP);
        TYPEMAP.put(new Integer(java.sql.Types.BOOLEAN), DataType.BOOLEAN);
        // These raw codes are the same ones getJDBCDataType returns for NCHAR, VARCHAR, NVARCHAR,
        // SHORT, BLOB and CLOB, so each of those ids maps back to itself.
        TYPEMAP.put(new Integer(-15), DataType.NCHAR);
        TYPEMAP.put(new Integer(12), DataType.VARCHAR);
        TYPEMAP.put(new Integer(-9), DataType.NVARCHAR);
        TYPEMAP.put(new Integer(5), DataType.SHORT);
		TYPEMAP.put(new Integer(2004), DataType.BLOB);
		TYPEMAP.put(new Integer(2005), DataType.CLOB);
    }

    private int id = 0;

    /**
     * @param id  DataType ID
     */
    protected DataTypeImpl(int id) {
        // There is no range check, so an id outside 0..19 is accepted and later reads as "n/a" and
        // Types.OTHER.
        this.id = id;
    }

    /* (非 Javadoc)
     * @see jp.ac.calronor.jvo.infra.db.DataType#getName()
     */
    public String getName() {
        // OTHER and any unlisted id both yield "n/a"; the four geometric ids get j-prefixed names.
        switch (id) {
        case DataType.INT:
            return "integer";
        case DataType.LONG:
            return "long";
        case DataType.FLOAT:
            return "real";
        case DataType.DOUBLE:
            return "double";
        case DataType.CHAR:
            return "char";
        case DataType.DATE:
            return "date";
        case DataType.TIME:
            return "time";
        case DataType.TIMESTAMP:
            return "timestamp";
        case DataType.BOOLEAN:
            return "boolean";
        case DataType.POINT:
            return "jpoint";
        case DataType.CIRCLE:
            return "jcircle";
        case DataType.POLYGON:
            return "jpoly";
        case DataType.BOX:
            return "jbox";
        case DataType.NCHAR:
            return "nchar";
        case DataType.VARCHAR:
            return "varchar";
        case DataType.NVARCHAR:
            return "nvarchar";
        case DataType.SHORT:
            return "short";
		case DataType.BLOB:
			return "blob";
		case DataType.CLOB:
			return "clob";
		case DataType.OTHER:
			return "n/a";
        }
        return "n/a";
    }

    /*
     * (非 Javadoc)
     * @see jp.ac.calronor.jvo.infra.db.DataType#getLocalName()
     */
    public String getLocalName()
    {
        // Defaults to the generic name; subclasses can override it to return their own type names.
        return getName();
    }
    
    /*
     * (非 Javadoc)
     * @see jp.ac.calronor.jvo.infra.db.DataType#getJDBCDataType()
     */
    public int getJDBCDataType()
    {
        switch (id)
        {
	        case DataType.INT:		return Types.INTEGER;
	        case DataType.LONG:		return Types.BIGINT;
	        case DataType.FLOAT:	return Types.FLOAT;
	        case DataType.DOUBLE:	return Types.DOUBLE;
	        case DataType.CHAR:		return Types.CHAR;
	        case DataType.DATE:		return Types.DATE;
	        case DataType.TIME:		return Types.TIME;
	        case DataType.TIMESTAMP:	return Types.TIMESTAMP;
	        case DataType.BOOLEAN:	return Types.BOOLEAN;
	        // The four geometric types have no JDBC equivalent and are all reported as
	        // Types.OTHER.
	        case DataType.POINT:	return Types.OTHER;			// 1111
	        case DataType.CIRCLE:	return Types.OTHER;			// 1111
	        case DataType.POLYGON:	return Types.OTHER;			// 1111
	        case DataType.BOX:		return Types.OTHER;			// 1111
	        case DataType.NCHAR:	return -15;				// Types.NCHAR
	        case DataType.VARCHAR:	return Types.VARCHAR;
	        case DataType.NVARCHAR:	return -9;				// Types.NVARCHAR
	        case DataType.SHORT:	return Types.SMALLINT;
			case DataType.BLOB:		return 2004;
			case DataType.CLOB:		return 2005;
			case DataType.OTHER:	return Types.OTHER;			// 1111
        }

        return Types.OTHER;
    }

    /* (非 Javadoc)
     * @see jp.ac.calronor.jvo.infra.db.DataType#getValue()
     */
    public int getValue() {
        // getValue and getId return the same id; DataTypeFactory.getInstance(DataType) relies on
        // getId to rebuild a type.
        return id;
    }

    /*
     * (非 Javadoc)
     * @see jp.ac.calronor.jvo.infra.db.DataType#getId()
     */
    public int getId() {
        return id;
    }

    /*
     * (非 Javadoc)
     * @see jp.ac.calronor.jvo.infra.db.DataType#isArraySupported()
     */
    public boolean isArraySupported()
    {
        // Every type of this class claims array support.
        return true;
    }

    /*
     * (非 Javadoc)
     * @see jp.ac.calronor.jvo.infra.db.DataType#getArrayInstance(int)
     */
    public ArrayDataType getArrayInstance(int arraysize)
    {
        // No size check is done here; DataTypeFactory clamps negative sizes to 0 before calling
        // this on its PostgreSQL paths.
        return new ArrayDataTypeImpl(this, arraysize);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return getName();
    }

}
