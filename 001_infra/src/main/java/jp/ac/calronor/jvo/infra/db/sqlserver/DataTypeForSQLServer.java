/*
 * Defines the SQL Server data types as one shared static instance per type id 0 to 18. A type can
 * be resolved from an id, from an id plus an array size, or from a java.sql.Types code with a
 * fallback on a lower-case type name. Lookups that match nothing return the id-14 instance.
 * getArrayInstance wraps the current instance in ArrayDataTypeForSQLServer, and getLocalName turns
 * the id into the database type name written for it.
 */
package jp.ac.calronor.jvo.infra.db.sqlserver;

import java.util.HashMap;
import java.util.Map;

import jp.ac.calronor.jvo.infra.db.ArrayDataType;
import jp.ac.calronor.jvo.infra.db.DataType;
import jp.ac.calronor.jvo.infra.db.DataTypeImpl;

/**
 * SQL Serverに依存したデータ型のクラス.
 */
public class DataTypeForSQLServer extends DataTypeImpl {


    /** 整数型(int, integer, smallint) */
    private static DataType _INT = new DataTypeForSQLServer(0);

    /** 長整数型(decimal, dec, numeric) */
    private static DataType _LONG = new DataTypeForSQLServer(1);

    /** 浮動小数点型(float, real) */
    private static DataType _FLOAT = new DataTypeForSQLServer(2);

    /** 倍精度浮動小数点型(double precision) */
    private static DataType _DOUBLE = new DataTypeForSQLServer(3);

    /** 固定長文字型(char, character) */
    private static DataType _CHAR = new DataTypeForSQLServer(4);

    /** 日付型(date) */
    private static DataType _DATE = new DataTypeForSQLServer(5);

    /** 時間型(time) */
    private static DataType _TIME = new DataTypeForSQLServer(6);

    /** 日付時間型(timestamp) */
    private static DataType _TIMESTAMP = new DataTypeForSQLServer(7);

    /** 論理型(boolean) */
    private static DataType _BOOLEAN = new DataTypeForSQLServer(8);

    /** 座標型(point) */
    private static DataType _POINT = new DataTypeForSQLServer(9);
    /**
     * Ids 10 to 12 have no key in the name map, so they are reached only by id, and getLocalName
     * writes each of them as "text".
     */
    private static DataType _CIRCLE = new DataTypeForSQLServer(10);
    private static DataType _POLYGON = new DataTypeForSQLServer(11);
    private static DataType _BOX = new DataTypeForSQLServer(12);

    /** 文字列型(text) */
    private static DataType _NCHAR = new DataTypeForSQLServer(13);

    /** 文字列型(text,ntext) */
    private static DataType _VARCHAR = new DataTypeForSQLServer(14);
    /**
     * Id 15 is likewise reachable only by id and is written as "text".
     */
    private static DataType _NVARCHAR = new DataTypeForSQLServer(15);

    /** 小整数型(smallint) */
    private static DataType _SHORT = new DataTypeForSQLServer(16);

    /** テキスト */
    private static DataType _BLOB = new DataTypeForSQLServer(17);

    /** テキスト */
    private static DataType _CLOB = new DataTypeForSQLServer(18);


    /** 型名と型IDを対応させたマップ */
    private static final Map<String, DataType> map = new HashMap<String, DataType>();
    static {
        // 整数型
        map.put("int", _INT);
        map.put("integer", _INT);
        // Because "smallint" resolves here to id 0 rather than id 16, a lookup by this name yields
        // a type whose local name is "integer".
        map.put("smallint", _INT);  // SQL Serverの整数型のため入れてはおく

        // 長整数型
        map.put("decimal", _LONG);
        map.put("dec", _LONG);
        map.put("numeric", _LONG);

        // 浮動小数点型
        map.put("float", _FLOAT);
        map.put("real", _FLOAT);

        // 倍精度浮動小数点型
        map.put("double precision", _DOUBLE);

        // 文字列型
        map.put("text", _VARCHAR);

        // 文字型
        map.put("char", _CHAR);
        map.put("character", _CHAR);

        // 可変長文字型
        map.put("character varying", _VARCHAR);
        map.put("char varying", _VARCHAR);
        // Every key is lower case, and getInstance(int, String) lowercases the incoming name
        // before the lookup, so "VARCHAR" or "Varchar" also reach id 14.
        map.put("varchar", _VARCHAR);

        // 日付型
        map.put("date", _DATE);

        // 時間型
        map.put("time", _TIME);

        // 日付時間型
        map.put("timestamp", _TIMESTAMP);

        // 論理型
        map.put("boolean", _BOOLEAN);
    }


    /**
     * データ型IDからデータ型を生成する.
     * @param value データ型ID
     */
    protected DataTypeForSQLServer(int value) {
        // The id goes to the superclass, where getId() reads it back for the switches below and
        // for array wrappers.
        super(value);
    }


    /**
     * 型IDと配列要素数からDB依存のデータ型を返す.
     * @param id 型ID
     * @param arraysize 配列要素数
     * @return 型
     */
    public static DataType getInstance(int id, int arraysize) {
        // An array size of 1 means a scalar and returns the shared instance, while a negative size
        // is clamped to 0, a dynamic array. For example, (4, 1) gives the character type, (4, -5)
        // becomes size 0 and prints as "text", and (4, 20) prints as "character varying(20)".
        DataType dtype  = getInstance(id);
        if (arraysize == 1) {
            return dtype;
        }
        if (arraysize < 0) {
            arraysize = 0;
        }
        return dtype.getArrayInstance(arraysize);
    }


    /**
     * データ型IDからデータ型オブジェクトを取得する.
     * @param id データ型ID
     * @return データ型
     */
    public static DataType getInstance(int id) {
        // Each call for a given id returns the same static object, and an id below 0 or above 18
        // falls through to the id-14 type.
        switch(id) {
            case 0:              return _INT;
            case 1:              return _LONG;
            case 2:              return _FLOAT;
            case 3:              return _DOUBLE;
            case 4:              return _CHAR;
            case 5:              return _DATE;
            case 6:              return _TIME;
            case 7:              return _TIMESTAMP;
            case 8:              return _BOOLEAN;
            case 9:              return _POINT;
            case 10:             return _CIRCLE;
            case 11:             return _POLYGON;
            case 12:             return _BOX;
            case 13:             return _NCHAR;
            case 14:             return _VARCHAR;
            case 15:             return _NVARCHAR;
            case 16:             return _SHORT;
            case 17:             return _BLOB;
            case 18:             return _CLOB;
        }
        return _VARCHAR;
    }
    
    
    /**
     * javaSqlType又はスカラー型の場合は型名でデータ型を求める.
     * @param javaSqlType java.sql.Typesの型
     * @param localName データ型名
     * @return データ型
     */
    public static DataType getInstance(int javaSqlType, String localName) {
        // TYPEMAP is checked first, and a hit ignores localName entirely; the name is used only on
        // a miss.
        Integer typeID = TYPEMAP.get(javaSqlType);
        int id = -1;
        if (typeID != null) {
            id = typeID.intValue();
            return getInstance(id);
        }

        // On a miss localName must not be null, since toLowerCase would throw. Names absent from
        // the map, such as "point", fall back to id 14.
        DataType dtype = map.get(localName.toLowerCase());
        if (dtype != null) {
            return dtype;
        }
        return _VARCHAR;
    }


    /**
     * 配列型を返す.
     * @param size DB上の配列の要素数. 
     *             0 のときは動的配列(PostgreSQLでは変数長).
     *             1以上は固定長配列. 基本的に使用しないこと.
     * @return 配列型
     */
    public ArrayDataType getArrayInstance(int size) {
        // A new wrapper is made on every call with this instance as its element, so the wrapper's
        // id equals this id; size 0 means a dynamic array.
        return new ArrayDataTypeForSQLServer(this, size);
    }


    /**
     * DB上の代表的な型名に変換する(とりあえず、PostgreSQL用).
     * @return DB上の型名
     */
    public String getLocalName() {
       // 現時点では他のDBは未サポート
        switch(getId()) {
            // Ids without a scalar name of their own, and any id outside 0 to 18, map to "text";
            // for example, id 16 gives "smallint" and id 13 gives "character".
            case 0:              return "integer";
            case 1:              return "bigint";
            case 2:              return "real";
            case 3:              return "double precision";
            case 4:              return "character";
            case 5:              return "date";
            case 6:              return "time";
            case 7:              return "timestamp";
            case 8:              return "boolean";
            case 9:              return "text";
            case 10:             return "text";
            case 11:             return "text";
            case 12:             return "text";
            case 13:             return "character";
            case 14:             return "text";
            case 15:             return "text";
            case 16:             return "smallint";
            case 17:             return "text";
            case 18:             return "text";
        }
        return "text";
    }
    
    
    public static void main(String[] argv) throws Exception {
    }
}
