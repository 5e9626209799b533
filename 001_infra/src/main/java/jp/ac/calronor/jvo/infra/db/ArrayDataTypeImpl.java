/*
 * Array variant of a column data type that wraps an element DataType and an array size, and reuses
 * the element's id as its own.
 */
package jp.ac.calronor.jvo.infra.db;

public class ArrayDataTypeImpl extends DataTypeImpl implements ArrayDataType {

	private DataType dtype = null;
	private int arraysize = 0;
	
	/**
	 * The superclass receives the element's id, so getId matches the element type and getName
	 * turns that same id into an array-style name.
	 */
	protected ArrayDataTypeImpl(DataType dtype, int arraysize){
		super(dtype.getId());
		this.dtype = dtype;
		this.arraysize = arraysize;
	}

	public int getArraysize() {
		return arraysize;
	}

	public DataType getDtype() {
		return dtype;
	}

	public String getName(){
		return getName(getId());
	}

	/**
	 * Ids 0 to 12 and 16 give a name ending in "[]", while 13 to 15, 17 and 18 give a name without
	 * it. Id 19 and any other id give "n/a", so id 3 gives "double[]".
	 */
	public static String getName(int id){
		switch(id){
		case 0:
			return "integer[]";
		case 1:
			return "long[]";
		case 2:
			return "real[]";
		case 3:
			return "double[]";
		case 4:
			return "char[]";
		case 5:
			return "date[]";
		case 6:
			return "time[]";
		case 7:
			return "timestamp[]";
		case 8:
			return "boolean[]";
		case 9:
			return "jpoint[]";
		case 10:
			return "jcircle[]";
		case 11:
			return "jpoly[]";
		case 12:
			return "jbox[]";
		case 13:
			return "nchar";
		case 14:
			return "varchar";
		case 15:
			return "nvarchar";
		case 16:
			return "short[]";
		case 17:
			return "blob";
		case 18:
			return "clob";
		case 19:
			return "n/a";
		default:
			return "n/a";
		}
	}
	
}
