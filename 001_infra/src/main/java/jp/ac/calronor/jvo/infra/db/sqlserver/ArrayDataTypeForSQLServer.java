/*
 * Represents an SQL Server array column type built from one DataTypeForSQLServer element, whose
 * type id it reuses, together with an element count. getLocalName maps the shared id to an
 * array-style type name. toString starts from the element's own string and adds a length or
 * bracket suffix chosen by the count. Instances come from DataTypeForSQLServer.getArrayInstance,
 * which passes itself as the element.
 */
package jp.ac.calronor.jvo.infra.db.sqlserver;

import jp.ac.calronor.jvo.infra.db.ArrayDataType;
import jp.ac.calronor.jvo.infra.db.ArrayDataTypeImpl;
import jp.ac.calronor.jvo.infra.db.DataType;

/**
 * 配列データ型を扱うクラス.
 */
public class ArrayDataTypeForSQLServer extends DataTypeForSQLServer implements ArrayDataType {

    /** 配列の要素数 */
    private int arraysize = 0;

    /** 要素のデータ型 */
    private DataType dtype;


    /**
     * The id is copied from the element, so getId() here equals the element's id and every id
     * switch below treats the array like its element type.
     */
    protected ArrayDataTypeForSQLServer(DataTypeForSQLServer dtype, int arraysize) {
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
        // SQL Server対応時に実装すること
        return null;
    }


    @Override
    public String getName() {
        // 現時点ではSQL Serverの配列は未サポート
        return ArrayDataTypeImpl.getName(getId());
    }


    @Override
    public String getLocalName() {
       // 現時点ではSQL Serverの配列は未サポート
        switch (getId()) {
            // Ids 0-8, 13 and 16 give their scalar name plus "[]", so id 16 gives "smallint[]".
            // Ids 9-12, 14, 15, 17, 18, and any id outside 0-18, give plain "text" with no
            // brackets.
            case 0:              return "integer[]";
            case 1:              return "bigint[]";
            case 2:              return "real[]";
            case 3:              return "double precision[]";
            case 4:              return "character[]";
            case 5:              return "date[]";
            case 6:              return "time[]";
            case 7:              return "timestamp[]";
            case 8:              return "boolean[]";
            case 9:              return "text";
            case 10:             return "text";
            case 11:             return "text";
            case 12:             return "text";
            case 13:             return "character[]";
            case 14:             return "text";
            case 15:             return "text";
            case 16:             return "smallint[]";
            case 17:             return "text";
            case 18:             return "text";
        }
        return "text";
    }
    

    /**
     * データ型を文字列で返す.
     *
     * @return データ型
     */
    public String toString() {
        String name = getDtype().toString();
        // 文字型(ID 4)は可変長文字型またはtextとして扱う
        if (getId() == 4) {
            // For the character element the count picks the base name: 0 (dynamic) gives "text",
            // any other count gives "character varying".
            if (getArraysize() == 0) {
                name = "text";
            } else {
                name = "character varying";
            }
        }

        StringBuffer sb = new StringBuffer();
        sb.append(name);

        // Suffix by count: id 4 with 20 gives "character varying(20)", and id 0 with 3 gives the
        // element string plus "[3]". A count of 0 gives "[]" unless the name is "text", and a
        // negative count appends nothing.
        if (getArraysize() > 0) {
            if (name.equals("character varying")) {
                sb.append("(").append(getArraysize()).append(")");
            } else {
                // 文字列以外では配列
                sb.append("[").append(getArraysize()).append("]");
            }
        } else if ( getArraysize() == 0 && "text".equals(name)) {
            // textの時は何もしない
        } else if (getArraysize() == 0) {
            sb.append("[]");
        }
        return sb.toString();
    }
}
