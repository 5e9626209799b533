/*
 * Maps the column types of a PostgreSQL database with the pgSphere extension onto shared type ids
 * 0 to 18. One singleton per id is built at class load. A name table turns lowercased local names
 * from the driver into those singletons. getInstance resolves by id, or by JDBC type and then
 * name, and getLocalName gives the SQL name to write back. Array variants are made on demand by
 * wrapping a singleton in an ArrayDataTypeForPGSPHERE.
 */
package jp.ac.calronor.jvo.infra.db.pgsql;

import java.util.HashMap;
import java.util.Map;

import jp.ac.calronor.jvo.infra.db.ArrayDataType;
import jp.ac.calronor.jvo.infra.db.DataType;
import jp.ac.calronor.jvo.infra.db.DataTypeImpl;

public class DataTypeForPGSPHERE extends DataTypeImpl{

    //Standard Data Type
    private static DataType _INT = new DataTypeForPGSPHERE(0);
    private static DataType _LONG = new DataTypeForPGSPHERE(1);
    private static DataType _FLOAT = new DataTypeForPGSPHERE(2);
    private static DataType _DOUBLE = new DataTypeForPGSPHERE(3);
    private static DataType _CHAR = new DataTypeForPGSPHERE(4);
    private static DataType _DATE = new DataTypeForPGSPHERE(5);
    private static DataType _TIME = new DataTypeForPGSPHERE(6);
    private static DataType _TIMESTAMP = new DataTypeForPGSPHERE(7);
    private static DataType _BOOLEAN = new DataTypeForPGSPHERE(8);
    //Original Data Type
    private static DataType _POINT = new DataTypeForPGSPHERE(9);
    private static DataType _CIRCLE = new DataTypeForPGSPHERE(10);
    private static DataType _POLYGON = new DataTypeForPGSPHERE(11);
    private static DataType _BOX = new DataTypeForPGSPHERE(12);

    //Special Data Type
    private static DataType _NCHAR = new DataTypeForPGSPHERE(13);
    private static DataType _VARCHAR = new DataTypeForPGSPHERE(14);
    private static DataType _NVARCHAR = new DataTypeForPGSPHERE(15);
    private static DataType _SHORT = new DataTypeForPGSPHERE(16);
    private static DataType _BLOB = new DataTypeForPGSPHERE(17);
    private static DataType _CLOB = new DataTypeForPGSPHERE(18);

    /**
     * These fields must stay declared before the static block. Static initialisers run in text
     * order, so a field declared later would still be null when the block puts it in the map.
     */
    private final static Map<String, DataType> map = new HashMap<String, DataType>();

    static {
        // Keys are lowercase to match the toLowerCase in getInstance. Several aliases share one
        // type: "int", "int4" and "integer" all give id 0, and "text" and "varchar" both give id
        // 14.
        map.put("integer", _INT);
        map.put("int", _INT);
        map.put("int4", _INT);

        map.put("smallint", _SHORT);
        map.put("int2", _SHORT);

        map.put("bigint", _LONG);
        map.put("int8", _LONG);
        map.put("decimal", _LONG);
        map.put("dec", _LONG);
        map.put("numeric", _LONG);

        map.put("float", _FLOAT);
        map.put("float4", _FLOAT);
        map.put("real", _FLOAT);

        map.put("double precision", _DOUBLE);
        map.put("double", _DOUBLE);
        map.put("float8", _DOUBLE);

        map.put("char", _CHAR);
        map.put("character", _CHAR);

        map.put("text", _VARCHAR);
        map.put("character varying", _VARCHAR);
        map.put("char varying", _VARCHAR);
        map.put("varchar", _VARCHAR);

        map.put("date", _DATE);

        map.put("time", _TIME);
        map.put("timetz", _TIME);
        map.put("time with time zone", _TIME);

        map.put("timestamp", _TIMESTAMP);
        map.put("timestamptz", _TIMESTAMP);
        map.put("timestamp with time zone", _TIMESTAMP);

        map.put("boolean", _BOOLEAN);
        map.put("bool", _BOOLEAN);

        // The pgSphere names are the only entries beyond the standard aliases. Ids 12, 13, 15, 17
        // and 18 have no name key and are reached only by id.
        map.put("spoint", _POINT);
        map.put("scircle", _CIRCLE);
        map.put("spoly", _POLYGON);
    }

    /**
     * Protected so that outside this package, only subclasses such as ArrayDataTypeForPGSPHERE
     * create instances, passing an existing element id.
     */
    protected DataTypeForPGSPHERE(int value) {
        super(value);
    }

    public static DataType getInstance(int id) {
        // Ids outside 0 to 18, including negative ones, resolve to _VARCHAR (id 14).
        switch(id) {
        case 0:       return _INT;
        case 1:      return _LONG;
        case 2:     return _FLOAT;
        case 3:    return _DOUBLE;
        case 4:      return _CHAR;
        case 5:      return _DATE;
        case 6:      return _TIME;
        case 7: return _TIMESTAMP;
        case 8:   return _BOOLEAN;
        case 9:     return _POINT;
        case 10:    return _CIRCLE;
        case 11:    return _POLYGON;
        case 12:    return _BOX;
        case 13:     return _NCHAR;
        case 14:   return _VARCHAR;
        case 15:  return _NVARCHAR;
        case 16:  return _SHORT;
        case 17:      return _BLOB;
        case 18:      return _CLOB;

        default:  return _VARCHAR;
        }
    }

    public static DataType getInstance(int javaSqlType, String localName) {
        // A known JDBC type code wins over the local name. On a TYPEMAP miss, the name "SPOINT"
        // gives _POINT and "geometry" gives _VARCHAR. A null localName reaches toLowerCase only
        // after such a miss, and then throws NullPointerException.
        Integer typeID = TYPEMAP.get(javaSqlType);
        int id = -1;
        if(typeID!=null) {
            id=typeID.intValue();
            return getInstance(id);
        }

        DataType dtype = map.get(localName.toLowerCase());
        if(dtype!=null) {
            return dtype;
        }
        return _VARCHAR;
    }

    public ArrayDataType getArrayInstance(int size) {
        // Each call creates a new wrapper around this singleton. A size of 0 means unsized in the
        // array's toString.
        return new ArrayDataTypeForPGSPHERE(this, size);
    }

    public String getLocalName() {
        // These names are used to declare columns. Ids 4 and 13 both give "character", ids 9 to 12
        // give pgSphere names, and the remaining and unknown ids give "text".
        switch(this.getId()) {
        case 0:    return "integer";
        case 1:   return "bigint";
        case 2:  return "real";
        case 3: return "double precision";
        case 4:   return "character";
        case 5:   return "date";
        case 6:   return "time";
        case 7: return "timestamp";
        case 8: return "boolean";
        case 9:   return "spoint";
        case 10:   return "scircle";
        case 11:   return "spoly";
        case 12:   return "spoly";
        case 13:   return "character";
        case 14:   return "text";
        case 15:   return "text";
        case 16:   return "smallint";
        case 17:   return "text";
        case 18:   return "text";

        default:         return "text";
        }
    }

    public static void main(String argv[]) throws Exception {
    }


}
