/*
 * Describes an array column type for a PostgreSQL database with the pgSphere types. It wraps one
 * element DataTypeForPGSPHERE and a declared size, and takes the element's id so that getLocalName
 * and toString both switch on the element type. Instances come from
 * DataTypeForPGSPHERE.getArrayInstance. Arrays do not nest, because getArrayInstance here returns
 * null.
 */
package jp.ac.calronor.jvo.infra.db.pgsql;

import jp.ac.calronor.jvo.infra.db.ArrayDataType;
import jp.ac.calronor.jvo.infra.db.ArrayDataTypeImpl;
import jp.ac.calronor.jvo.infra.db.DataType;

public class ArrayDataTypeForPGSPHERE extends DataTypeForPGSPHERE implements ArrayDataType{

    /**
     * Element type from the constructor; toString starts from this object's string form.
     */
    private DataType dtype = null;
    /**
     * Declared length. 0 means unsized, a positive value is written into the declaration, and a
     * negative value adds no suffix at all.
     */
    private int arraysize = 0;

    protected ArrayDataTypeForPGSPHERE(DataTypeForPGSPHERE dtype, int arraysize) {
        // Passing the element id, not a new one, keeps getId equal for the array and its element.
        super(dtype.getId());
        this.dtype = dtype;
        this.arraysize = arraysize;
    }

    public int getArraysize() {
        return this.arraysize;
    }

    public DataType getDtype() {
        return dtype;
    }

    public boolean isArraySupported() {
        return false;
    }

    public ArrayDataType getArrayInstance(int size) {
        return null;
    }

    public String getName(){
        // The name comes from ArrayDataTypeImpl by element id, not from the switch below.
        return ArrayDataTypeImpl.getName(this.getId());
    }

    public String getLocalName() {
        // Ids 9 to 12 give the pgSphere array types. Character-like, large-object and unknown ids
        // fall back to plain text rather than an array.
        switch(this.getId()) {
        case 0:    return "integer[]";
        case 1:   return "bigint[]";
        case 2:  return "real[]";
        case 3: return "double precision[]";
        case 4:   return "text";
        case 5:   return "date[]";
        case 6:   return "time[]";
        case 7: return "timestamp[]";
        case 8:   return "boolean[]";
        case 9:   return "spoint[]";
        case 10:   return "scircle[]";
        case 11:   return "spoly[]";
        case 12:   return "spoly[]";
        case 13:   return "text";
        case 14:   return "text";
        case 15:   return "text";
        case 16:   return "smallint[]";
        case 17:   return "text";
        case 18:   return "text";

        default:         return "text";
        }
    }

    /**
     * For id 4, size 0 gives "text" and size 10 gives "character varying(10)". For other ids, size
     * 3 appends "[3]" to the element's string and size 0 appends "[]".
     */
    public String toString() {
        String name = getDtype().toString();
        // character arrays become text, or character varying(n) when sized
        if(this.getId() == 4) {
            if(this.getArraysize() == 0) {
                name = "text";
            } else {
                name = "character varying";
            }
        }
        StringBuffer sb = new StringBuffer();
        sb.append(name);
        if(this.getArraysize() > 0) {
            if(name.equals("character varying")) {
                sb.append("(").append(this.getArraysize()).append(")");
            } else {
                sb.append("[").append(this.getArraysize()).append("]");
            }
        } else if(this.getArraysize() == 0) {
            // An unsized text name gets no brackets.
            if("text".equals(name)) {
            } else {
                sb.append("[]");
            }
        }
        return sb.toString();
    }

}
