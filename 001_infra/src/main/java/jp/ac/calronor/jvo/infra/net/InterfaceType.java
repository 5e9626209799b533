/*
 * Type-safe enumeration of SOAP operation names. Each operation has an int code, a name in
 * strValue at the index equal to that code, and one shared instance built through the private
 * constructor. fromInt and fromString map a code or an exact name to that instance, toString
 * returns the name, and getQName gives the port name of the operation's service group. Since no
 * other instances can be made, instances can be compared with ==. Adding an operation means
 * extending the array, the codes, the instances, both lookups and getQName together.
 */
package jp.ac.calronor.jvo.infra.net;

import jp.ac.calronor.jvo.infra.BadParameterException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * SOAPインタフェース種別のひとつを表します。.
 *
 *
 */
public final class InterfaceType {
    /**
     * The code of this instance, one of the 24 codes from 0 to 23; toString uses it to index
     * strValue.
     */
    private int value;
    /**
     * Order matters: each name's position must equal its code, because toString and fromString
     * both index this array by code.
     */
    private static String[] strValue = {
            "performQuery",
            "performQueryJ",
            "xmatch",
            "xmatchJ",
            "copy",
            "column",
            "columns",
            "footprint",
            "formats",
            "functions",
            "getAvailability",
            "queryCost",
            "table",
            "tables",
            
            "revisions",
            "getSiapInfo",
            "getAllSiapInfo",
            "getSiap",
            
            "search",
            "keywordSearch",
            "getRegistries",
            "getTables",
            "getColumns",
            "getFunctions"
        };
    
    /**
     * Codes 0 to 13 form the group that getQName maps to "SkyNodeSOAP".
     */
    public static final int _performQuery = 0;
    public static final int _performQueryJ = 1;
    public static final int _xmatch = 2;
    public static final int _xmatchJ = 3;
    public static final int _copy = 4;
    public static final int _column = 5;
    public static final int _columns = 6;
    public static final int _footprint = 7;
    public static final int _formats = 8;
    public static final int _functions = 9;
    public static final int _getAvailability = 10;
    public static final int _queryCost = 11;
    public static final int _table = 12;
    public static final int _tables = 13;
    
    /**
     * Codes 14 to 17 form the group that getQName maps to "SIAPSoap".
     */
    public static final int _revisions = 14;
    public static final int _getSiapInfo = 15;
    public static final int _getAllSiapInfo = 16;
    public static final int _getSiap = 17;
    
    /**
     * Codes 18 to 23 form the group that getQName maps to "RegistryServicePort".
     */
    public static final int _search = 18;
    public static final int _keywordSearch = 19;
    public static final int _getRegistries = 20;
    public static final int _getTables = 21;
    public static final int _getColumns = 22;
    public static final int _getFunctions = 23;
    
    /**
     * One instance per code; fromInt and fromString return these same objects and never create new
     * ones.
     */
    public static final InterfaceType performQuery = 
        new InterfaceType(_performQuery);
    public static final InterfaceType performQueryJ = 
        new InterfaceType(_performQueryJ);
    public static final InterfaceType xmatch = 
        new InterfaceType(_xmatch);
    public static final InterfaceType xmatchJ = 
        new InterfaceType(_xmatchJ);
    public static final InterfaceType copy = 
        new InterfaceType(_copy);
    public static final InterfaceType column = 
        new InterfaceType(_column);
    public static final InterfaceType columns = 
        new InterfaceType(_columns);
    public static final InterfaceType footprint = 
        new InterfaceType(_footprint);
    public static final InterfaceType formats = 
        new InterfaceType(_formats);
    public static final InterfaceType functions = 
        new InterfaceType(_functions);
    public static final InterfaceType getAvailability = 
        new InterfaceType(_getAvailability);
    public static final InterfaceType queryCost = 
        new InterfaceType(_queryCost);
    public static final InterfaceType table = 
        new InterfaceType(_table);
    public static final InterfaceType tables = 
        new InterfaceType(_tables);
    
    public static final InterfaceType revisions = 
        new InterfaceType(_revisions);
    public static final InterfaceType getSiapInfo = 
        new InterfaceType(_getSiapInfo);
    public static final InterfaceType getAllSiapInfo = 
        new InterfaceType(_getAllSiapInfo);
    public static final InterfaceType getSiap = 
        new InterfaceType(_getSiap);

    public static final InterfaceType search = 
        new InterfaceType(_search);
    public static final InterfaceType keywordSearch = 
        new InterfaceType(_keywordSearch);
    public static final InterfaceType getRegistries = 
        new InterfaceType(_getRegistries);
    public static final InterfaceType getTables = 
        new InterfaceType(_getTables);
    public static final InterfaceType getColumns = 
        new InterfaceType(_getColumns);
    public static final InterfaceType getFunctions = 
        new InterfaceType(_getFunctions);
    
    /**
     * Returns the int code, e.g. copy.value() is 4, and fromInt(4) gives back copy.
     */
    public int value(){
    	return this.value;
    }
    
    public static final InterfaceType fromInt(int intValue)
        throws BadParameterException {
        // Each case is a compile-time code constant; any code outside 0 to 23 falls past the
        // switch to the exception below.
        switch (intValue) {
        case _performQuery:
            return performQuery;
        case _performQueryJ:
            return performQueryJ;
        case _xmatch:
            return xmatch;
        case _xmatchJ:
            return xmatchJ;
        case _copy:
            return copy;
        case _column:
            return column;
        case _columns:
            return columns;
        case _footprint:
            return footprint;
        case _formats:
            return formats;
        case _functions:
            return functions;
        case _getAvailability:
            return getAvailability;
        case _queryCost:
            return queryCost;
        case _table:
            return table;
        case _tables:
            return tables;
            
        case _revisions:
            return revisions;
        case _getSiapInfo:
            return getSiapInfo;
        case _getAllSiapInfo:
            return getAllSiapInfo;
        case _getSiap:
            return getSiap;

        case _search:
            return search;
        case _keywordSearch:
            return keywordSearch;
        case _getRegistries:
            return getRegistries;
        case _getTables:
            return getTables;
        case _getColumns:
            return getColumns;
        case _getFunctions:
            return getFunctions;
        }
        // E.g. fromInt(24) or fromInt(-1) throws, with the rejected code passed as the third
        // argument.
        throw new BadParameterException(
            InterfaceType.class, "fromInt", new Integer(intValue));
    }
    
    public static final InterfaceType fromString(String str)
        throws BadParameterException {

        JVOLogger.debug("str = "+str);
        
        // null is rejected first, so the equals calls below never receive a null receiver.
        if (str == null)
            throw new BadParameterException(
                InterfaceType.class, "fromString", null);
            
        // Matching is exact and case-sensitive, so "performQuery" gives performQuery but
        // "PerformQuery" or " performQuery" throws; checks run in code order and return at the
        // first match.
        if (str.equals(strValue[_performQuery]))
            return performQuery;
        if (str.equals(strValue[_performQueryJ]))
            return performQueryJ;
        if (str.equals(strValue[_xmatch]))
            return xmatch;
        if (str.equals(strValue[_xmatchJ]))
            return xmatchJ;
        
        // The copy branch also logs the name, the code, the instance's name and its value at debug
        // level, then returns the same shared instance as the other branches.
        if (str.equals(strValue[_copy])) {
            JVOLogger.debug("str = "+str);
            JVOLogger.debug("_copy = "+_copy);
            JVOLogger.debug("copy = "+copy);
            JVOLogger.debug("copy = "+copy.value());
            return copy;
        }
        
        if (str.equals(strValue[_column]))
            return column;
        if (str.equals(strValue[_columns]))
            return columns;
        if (str.equals(strValue[_footprint]))
            return footprint;
        if (str.equals(strValue[_formats]))
            return formats;
        if (str.equals(strValue[_functions]))
            return functions;
        if (str.equals(strValue[_getAvailability]))
            return getAvailability;
        if (str.equals(strValue[_queryCost]))
            return queryCost;
        if (str.equals(strValue[_table]))
            return table;
        if (str.equals(strValue[_tables]))
            return tables;

        if (str.equals(strValue[_revisions]))
            return revisions;
        if (str.equals(strValue[_getSiapInfo]))
            return getSiapInfo;
        if (str.equals(strValue[_getAllSiapInfo]))
            return getAllSiapInfo;
        if (str.equals(strValue[_getSiap]))
            return getSiap;
        
        if (str.equals(strValue[_search]))
            return search;
        if (str.equals(strValue[_keywordSearch]))
            return keywordSearch;
        if (str.equals(strValue[_getRegistries]))
            return getRegistries;
        if (str.equals(strValue[_getTables]))
            return getTables;
        if (str.equals(strValue[_getColumns]))
            return getColumns;
        if (str.equals(strValue[_getFunctions]))
            return getFunctions;
        
        // Any string that equals no entry of strValue reaches this throw.
        throw new BadParameterException(
            InterfaceType.class, "fromString", str);
    }
    
    public String toString() {
    	// Looks the name up by code, e.g. xmatchJ has code 3 and prints "xmatchJ".
    	return strValue[this.value];
    }

    public String getQName() throws BadParameterException {
        // Groups codes by service, e.g. getSiap (17) gives "SIAPSoap" and search (18) gives
        // "RegistryServicePort".
        switch(value) {
        case _performQuery:
        case _performQueryJ:
        case _xmatch:
        case _xmatchJ:
        case _copy:
        case _column:
        case _columns:
        case _footprint:
        case _formats:
        case _functions:
        case _getAvailability:
        case _queryCost:
        case _table:
        case _tables:
            return "SkyNodeSOAP";

        case _revisions:
        case _getSiapInfo:
        case _getAllSiapInfo:
        case _getSiap:
            return "SIAPSoap";
        
        case _search:
        case _keywordSearch:
        case _getRegistries:
        case _getTables:
        case _getColumns:
        case _getFunctions:
            return "RegistryServicePort";
            
        // Every instance carries one of the listed codes, so this branch is reached only if a code
        // is added without being placed in a group here.
        default:
            throw new BadParameterException(
                InterfaceType.class, "getQName", new Integer(value));
        
        }
    }

    /**
     * Private, so the static fields above are the only instances there can be.
     */
    private InterfaceType(int value) {
        this.value = value;
    }
}
