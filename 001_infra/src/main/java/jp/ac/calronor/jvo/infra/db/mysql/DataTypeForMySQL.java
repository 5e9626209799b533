/*
 * Provides one shared MySQL data type object per type id, and resolves types from an id, from an
 * id plus an array size, or from a JDBC type code together with a column type name. Scalar lookups
 * return those singletons, while an array request wraps a singleton in a new ArrayDataTypeForMySQL
 * on each call. The name map holds only the spellings listed in the static block, and every lookup
 * path falls back to _VARCHAR. getLocalName gives the column type text for an id.
 */
package jp.ac.calronor.jvo.infra.db.mysql;

import java.util.HashMap;
import java.util.Map;

import jp.ac.calronor.jvo.infra.db.ArrayDataType;
import jp.ac.calronor.jvo.infra.db.DataType;
import jp.ac.calronor.jvo.infra.db.DataTypeImpl;

public class DataTypeForMySQL extends DataTypeImpl {

	/**
	 * These must stay above the static block, because static initializers run in textual order and
	 * moving them below would put null values into map.
	 */
	private static DataType _INT      = new DataTypeForMySQL(INT);
	private static DataType _LONG     = new DataTypeForMySQL(LONG);
	private static DataType _FLOAT    = new DataTypeForMySQL(FLOAT);
	private static DataType _DOUBLE   = new DataTypeForMySQL(DOUBLE);
	private static DataType _CHAR     = new DataTypeForMySQL(CHAR);
	private static DataType _DATE     = new DataTypeForMySQL(DATE);
	private static DataType _TIME     = new DataTypeForMySQL(TIME);
	private static DataType _TIMESTAMP= new DataTypeForMySQL(TIMESTAMP);
	private static DataType _BOOLEAN  = new DataTypeForMySQL(BOOLEAN);

	private static DataType _POINT    = new DataTypeForMySQL(POINT);
	private static DataType _CIRCLE   = new DataTypeForMySQL(CIRCLE);
	private static DataType _POLYGON  = new DataTypeForMySQL(POLYGON);
	private static DataType _BOX      = new DataTypeForMySQL(BOX);
	private static DataType _NCHAR    = new DataTypeForMySQL(NCHAR);
	private static DataType _VARCHAR  = new DataTypeForMySQL(VARCHAR);
	private static DataType _NVARCHAR = new DataTypeForMySQL(NVARCHAR);
	private static DataType _SHORT    = new DataTypeForMySQL(SHORT);
	private static DataType _BLOB     = new DataTypeForMySQL(BLOB);
	private static DataType _CLOB     = new DataTypeForMySQL(CLOB);

	/**
	 * Keys are lowercase type names, and several spellings can share one type: int, integer and
	 * smallint all give _INT.
	 */
	private static final Map<String, DataType> map = new HashMap<String, DataType>();

	static {
		map.put("int",                _INT);
		map.put("integer",            _INT);
		map.put("smallint",           _INT);
		map.put("decimal",            _LONG);
		map.put("dec",                _LONG);
		map.put("numeric",            _LONG);
		map.put("float",              _FLOAT);
		map.put("real",               _FLOAT);
		map.put("double precision",   _DOUBLE);
		map.put("char",               _CHAR);
		map.put("character",          _CHAR);
		map.put("character varying",  _VARCHAR);
		map.put("char varying",       _VARCHAR);
		map.put("varchar",            _VARCHAR);
		map.put("date",               _DATE);
		map.put("time",               _TIME);
		map.put("timestamp",          _TIMESTAMP);
	}

	protected DataTypeForMySQL(final int value) {
		super(value);
	}

	/**
	 * arraysize 1 means a scalar and returns the singleton, and any other value builds an array
	 * with negatives turned into 0. For example, (INT, -3) gives an unbounded array and (INT, 4)
	 * gives an array of size 4.
	 */
	public static DataType getInstance(final int id, final int arraysize) {
		DataType dtype = getInstance(id);
		if (arraysize == 1) {
			return dtype;
		}
		int size = arraysize;
		if (size < 0) {
			size = 0;
		}
		return dtype.getArrayInstance(size);
	}

	public static DataType getInstance(final int id) {
		// Each known id returns its one shared instance, so scalar types can be compared by
		// reference; an unknown id gives _VARCHAR.
		switch (id) {
		case INT:
			return _INT;
		case LONG:
			return _LONG;
		case FLOAT:
			return _FLOAT;
		case DOUBLE:
			return _DOUBLE;
		case CHAR:
			return _CHAR;
		case DATE:
			return _DATE;
		case TIME:
			return _TIME;
		case TIMESTAMP:
			return _TIMESTAMP;
		case BOOLEAN:
			return _BOOLEAN;
		case POINT:
			return _POINT;
		case CIRCLE:
			return _CIRCLE;
		case POLYGON:
			return _POLYGON;
		case BOX:
			return _BOX;
		case NCHAR:
			return _NCHAR;
		case NVARCHAR:
			return _NVARCHAR;
		case VARCHAR:
			return _VARCHAR;
		case SHORT:
			return _SHORT;
		case BLOB:
			return _BLOB;
		case CLOB:
			return _CLOB;
		default:
			return _VARCHAR;
		}
    }

    public static DataType getInstance(final int javaSqlType, final String localName) {
    	// The inherited TYPEMAP, keyed by JDBC type code, takes priority, and the name is read
    	// only when the code has no entry.
    	Integer typeID = TYPEMAP.get(javaSqlType);
    	int id = -1;
    	if (typeID != null) {
    		id = typeID;
    		return getInstance(id);
    	}

    	// The lookup ignores case because of toLowerCase, so localName must be non-null on this
    	// path. CHAR VARYING gives _VARCHAR, and a name missing from the map, such as bigint, also
    	// ends in _VARCHAR below.
    	DataType dtype = map.get(localName.toLowerCase());
    	if (dtype != null) {
    		return dtype;
    	}
    	return _VARCHAR;
    }

    @Override
	public ArrayDataType getArrayInstance(final int size) {
		// Creates a new wrapper on each call; array types are not cached the way the scalars are.
		return new ArrayDataTypeForMySQL(this, size);
	}

    @Override
    public String getLocalName() {
	    // Several ids map to text, so the returned name cannot be traced back to a single id.
	    switch (getId()) {
	    case INT:
	        return "integer";
	    case LONG:
	        return "bigint";
	    case FLOAT:
	        return "real";
	    case DOUBLE:
	        return "double precision";
	    case CHAR:
	    	return "character";
	    case DATE:
	    	return "date";
	    case TIME:
	    	return "time";
	    case TIMESTAMP:
	    	return "timestamp";
	    case BOOLEAN:
	    	return "boolean";

	    case CIRCLE:// 10
	    	return "text";
	    case NCHAR:// 13
	    	return "character";
	    case SHORT:
	    	return "smallint";

	    case POINT:// 9
	    case POLYGON:// 11
	    case BOX:// 12
	    case VARCHAR:// 14
	    case NVARCHAR:// 15
	    case BLOB:// 17
	    case CLOB:// 18
	    default:
	        return  "text";
	    }
     }


	public static void main(final String[] argv) throws Exception {
	}

}
