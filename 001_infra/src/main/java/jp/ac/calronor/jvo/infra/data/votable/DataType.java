/*
 * Represents a datatype as one of twelve shared instances, one per type name. Each instance holds
 * an integer id that indexes the name table. Because the constructor is private, only these
 * instances exist, so a reference comparison and equals give the same result. getByName maps a
 * name string to its instance, and toString maps it back.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.util.HashMap;
import java.util.Map;

public class DataType {
    /**
     * These ids double as indexes into dtypeName.
     */
    public static final int _BOOLEAN        =  0;
    public static final int _BIT            =  1;
    public static final int _UBYTE          =  2;
    public static final int _SHORT          =  3;
    public static final int _INT            =  4;
    public static final int _LONG           =  5;
    public static final int _CHAR           =  6;
    public static final int _UNICHAR        =  7;
    public static final int _FLOAT          =  8;
    public static final int _DOUBLE         =  9;
    public static final int _FLOAT_COMPLEX  = 10;
    public static final int _DOUBLE_COMPLEX = 11;

    public static final DataType BOOLEAN        = new DataType(_BOOLEAN);
    public static final DataType BIT            = new DataType(_BIT);
    public static final DataType UBYTE          = new DataType(_UBYTE);
    public static final DataType SHORT          = new DataType(_SHORT);
    public static final DataType INT            = new DataType(_INT);
    public static final DataType LONG           = new DataType(_LONG);
    public static final DataType CHAR           = new DataType(_CHAR);
    public static final DataType UNICHAR        = new DataType(_UNICHAR);
    public static final DataType FLOAT          = new DataType(_FLOAT);
    public static final DataType DOUBLE         = new DataType(_DOUBLE);
    public static final DataType FLOAT_COMPLEX  = new DataType(_FLOAT_COMPLEX);
    public static final DataType DOUBLE_COMPLEX = new DataType(_DOUBLE_COMPLEX);

    /**
     * The order must match the ids above, since toString looks names up by id.
     */
    private static String[] dtypeName = {"boolean", "bit", "unsignedByte", "short", 
	"int", "long", "char", "unicodeChar", "float", "double", "floatComplex", 
	"doubleComplex"}; 
    /**
     * Lookup from a datatype name to its shared instance; getByName reads it.
     */
    private static Map<String, DataType> map = new HashMap<String, DataType>();
    static {
	map.put("boolean",       BOOLEAN);
	map.put("bit",           BIT);
	map.put("unsignedByte",  UBYTE);
	map.put("short",         SHORT);
	map.put("int",           INT);
	map.put("long",          LONG);
	map.put("char",          CHAR);
	map.put("unicodeChar",   UNICHAR);
	map.put("float",         FLOAT);
	map.put("double",        DOUBLE);
	map.put("floatComplex",  FLOAT_COMPLEX);
	map.put("doubleComplex", DOUBLE_COMPLEX);
    }

    private int datatypeId;

    /**
     * Private, so no datatypes beyond the constants can be created.
     */
    private DataType(int id) {
	datatypeId = id;
    }

    /**
     * Matching is case-sensitive. An unknown or null name returns null, which Field and DataCSV
     * treat as having no datatype.
     */
    public static DataType getByName(String typeName) {
	return map.get(typeName);
    }

    public int getID() {
	return datatypeId;
    }

    @Override
    public String toString() {
	return dtypeName[datatypeId];
    }
}
