/*
 * Models an Oracle array column of one element type with a declared size;
 * DataTypeForOracle.getArrayInstance creates these around one of its scalar singletons. The
 * element's id becomes this object's id, so the inherited id switches and
 * ArrayDataTypeImpl.getName describe the element, while arraysize and dtype carry the array shape.
 * getLocalName and toString render that shape as column type text.
 */
package jp.ac.calronor.jvo.infra.db.oracle;

import jp.ac.calronor.jvo.infra.db.ArrayDataType;
import jp.ac.calronor.jvo.infra.db.ArrayDataTypeImpl;
import jp.ac.calronor.jvo.infra.db.DataType;

public class ArrayDataTypeForOracle extends DataTypeForOracle implements ArrayDataType {

	/**
	 * Declared length, where 0 means no fixed length; DataTypeForOracle.getInstance clamps
	 * negative requests to 0 before constructing.
	 */
	private int arraysize = 0;
	private DataType dtype;

	protected ArrayDataTypeForOracle(DataTypeForOracle dtype, int arraysize) {
		// Reusing the element's id makes getId report the element type, and the switches below
		// depend on that.
		super(dtype.getId());
		this.arraysize = arraysize;
		this.dtype = dtype;
	}

	@Override
	public int getArraysize() {
		return arraysize;
	}

	@Override
	public DataType getDtype() {
		return dtype;
	}

	@Override
	public boolean isArraySupported() {
		return false;
	}

	@Override
	public ArrayDataType getArrayInstance(int size) {
		return null;
	}

	@Override
	public String getName() {
		return ArrayDataTypeImpl.getName(getId());
	}

    @Override
    public String getLocalName() {
	    // Types with an array form get a [] suffix, and the others become text with no brackets:
	    // DOUBLE gives double precision[], BOX gives text.
	    switch (getId()) {
	    case INT:
	        return "integer[]";
	    case LONG:
	        return "bigint[]";
	    case FLOAT:
	        return "real[]";
	    case DOUBLE:
	        return "double precision[]";
	    case CHAR:
	    	return "character[]";
	    case DATE:
	    	return "date[]";
	    case TIME:
	    	return "time[]";
	    case TIMESTAMP:
	    	return "timestamp[]";
	    case BOOLEAN:
	    	return "boolean[]";

	    case CIRCLE:// 10
	    	return "text";
	    case NCHAR:// 13
	    	return "character[]";
	    case SHORT:
	    	return "smallint[]";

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

     @Override
     public String toString() {
   	 // Examples: CHAR with size 0 gives text, CHAR with size 12 gives character varying(12), and
   	 // any other element with size 2 gives its own toString followed by [2], or followed by []
   	 // when the size is 0.
   	 String name = getDtype().toString();
   	 if (getId() == CHAR) {
   		 if (getArraysize() == 0) {
   			 name = "text";
   		 } else {
   			 name = "character varying";
   		 }
   	 }

 	StringBuffer sb = new StringBuffer();
 	sb.append(name);
 	if (getArraysize() > 0) {
 		if (name.equals("character varying")) {
   		 sb.append("(").append(getArraysize()).append(")");
   	 	} else {
   	 		sb.append("[").append(getArraysize()).append("]");
   	 	}
   	 } else if (getArraysize() == 0 && !"text".equals(name)) {
   		sb.append("[]");
   	 }
   	 return sb.toString();
    }
}
