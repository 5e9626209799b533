/*
 * Provides one shared Oracle data type object per type id, and resolves types from an id, from an
 * id plus an array size, or from a JDBC type code with a column type name. Scalar lookups return
 * the singletons, while each array request wraps one in a new ArrayDataTypeForOracle. The
 * lowercase name map covers integer, decimal, floating, character, text, date/time and boolean
 * spellings, and anything unresolved becomes _VARCHAR. getLocalName gives the column type text for
 * an id.
 */
package jp.ac.calronor.jvo.infra.db.oracle;

import java.util.HashMap;
import java.util.Map;

import jp.ac.calronor.jvo.infra.db.ArrayDataType;
import jp.ac.calronor.jvo.infra.db.DataType;
import jp.ac.calronor.jvo.infra.db.DataTypeImpl;

public class DataTypeForOracle extends DataTypeImpl {

	/**
	 * These must stay above the static block, because static initializers run in textual order and
	 * moving them below would fill map with nulls.
	 */
	private static DataType _INT      = new DataTypeForOracle(INT);
	private static DataType _LONG     = new DataTypeForOracle(LONG);
	private static DataType _FLOAT    = new DataTypeForOracle(FLOAT);
	private static DataType _DOUBLE   = new DataTypeForOracle(DOUBLE);
	private static DataType _CHAR     = new DataTypeForOracle(CHAR);
	private static DataType _DATE     = new DataTypeForOracle(DATE);
	private static DataType _TIME     = new DataTypeForOracle(TIME);
	private static DataType _TIMESTAMP= new DataTypeForOracle(TIMESTAMP);
	private static DataType _BOOLEAN  = new DataTypeForOracle(BOOLEAN);

	private static DataType _POINT    = new DataTypeForOracle(POINT);
	private static DataType _CIRCLE   = new DataTypeForOracle(CIRCLE);
	private static DataType _POLYGON  = new DataTypeForOracle(POLYGON);
	private static DataType _BOX      = new DataTypeForOracle(BOX);
	private static DataType _NCHAR    = new DataTypeForOracle(NCHAR);
	private static DataType _VARCHAR  = new DataTypeForOracle(VARCHAR);
	private static DataType _NVARCHAR = new DataTypeForOracle(NVARCHAR);
	private static DataType _SHORT    = new DataTypeForOracle(SHORT);
	private static DataType _BLOB     = new DataTypeForOracle(BLOB);
	private static DataType _CLOB     = new DataTypeForOracle(CLOB);

	/**
	 * Keys are lowercase names, and several can share one type: decimal, dec, bigint and numeric
	 * all give _LONG, and text gives _VARCHAR.
	 */
	private final static Map<String, DataType> map = new HashMap<String, DataType>();

	static {
		map.put("int",                _INT);
		map.put("integer",            _INT);
		map.put("smallint",           _INT);
		map.put("decimal",            _LONG);
		map.put("dec",                _LONG);
		map.put("bigint",             _LONG);
		map.put("numeric",            _LONG);
		map.put("float",              _FLOAT);
		map.put("real",               _FLOAT);
		map.put("double precision",   _DOUBLE);
		map.put("text",               _VARCHAR);
		map.put("char",               _CHAR);
		map.put("character",          _CHAR);
		map.put("character varying",  _VARCHAR);
		map.put("char varying",       _VARCHAR);
		map.put("varchar",            _VARCHAR);
		map.put("date",               _DATE);
		map.put("time",               _TIME);
		map.put("timestamp",          _TIMESTAMP);
		map.put("boolean",            _BOOLEAN);
	}

	protected DataTypeForOracle (final int value) {
		super(value);
	}

	/**
	 * arraysize 1 returns the scalar singleton, and any other value creates an array with
	 * negatives clamped to 0. For example, (DATE, -1) gives an unbounded date array and (DATE, 7)
	 * gives an array of size 7.
	 */
	public static DataType getInstance(final int id, final int arraysize) {
		DataType dtype = getInstance(id);
		if (arraysize == 1) return dtype;
		int size = arraysize;
		if (size < 0) size = 0;
		return dtype.getArrayInstance(size);
	}

	public static DataType getInstance(final int id) {
		// Each known id returns its one shared instance, so scalar types compare by reference; an
		// id outside these cases gives _VARCHAR.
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
    	// A TYPEMAP entry for the JDBC type code wins, and the name is consulted only when that
    	// code has no entry.
    	Integer typeID = TYPEMAP.get(javaSqlType);
    	int id = -1;
    	if (typeID != null) {
    		id = typeID;
    		return getInstance(id);
    	}

    	// toLowerCase makes the lookup ignore case and requires a non-null localName on this path.
    	// For example, BOOLEAN gives _BOOLEAN, while an unlisted name falls through to _VARCHAR.
    	DataType dtype = map.get(localName.toLowerCase());
    	if (dtype != null) return dtype;
    	return _VARCHAR;
    }

    @Override
	public ArrayDataType getArrayInstance(final int size) {
		// Creates a new wrapper on each call; only the scalar types are shared.
		return new ArrayDataTypeForOracle(this, size);
	}

    @Override
    public String getLocalName() {
	    // CIRCLE, the geometric types and the variable or large character and binary types all
	    // yield text, so the result does not identify a unique id.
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
