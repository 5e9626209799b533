/*
 * Represents a data access mode as one of five fixed instances built through a private
 * constructor, each holding an int code from −1 to 3. The codes double as indexes into strValue
 * after adding 1, which gives both toString and fromString their names. fromInt and fromString map
 * codes or names back to the same shared instances, so modes can be compared with ==.
 */
package jp.ac.calronor.jvo.infra.io;

import jp.ac.calronor.jvo.infra.BadParameterException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Name:	jp.ac.calronor.jvo.infra.io.DataAccessMode<br>
 * Function:	データへのアクセスモード <br>
 * Memo:	データへのアクセスモード<br>
 *		基本的なモードの値は下記を想定している<br>
 * 		非公開, 公開, プロジェクトメンバー, データアクセス主<br>
 */
public class DataAccessMode {
	private int value;
	
	/**
	 * Index = code + 1: "n/a" sits at 0 for code −1, and "user" at 4 for code 3.
	 */
	private static String[] strValue = { 
		"n/a",
		"protected",
		"public",
		"group",
		"user"
	};
	
	private static final int _NA = -1;
	private static final int _PROTECTED = 0;
	private static final int _PUBLIC = 1;
	private static final int _GROUP = 2;
	private static final int _USER = 3;
	
	public static final DataAccessMode NA = 
            new DataAccessMode(_NA);
	public static final DataAccessMode PROTECTED = 
            new DataAccessMode(_PROTECTED);
	public static final DataAccessMode PUBLIC =
            new DataAccessMode(_PUBLIC);
	public static final DataAccessMode GROUP = 
            new DataAccessMode(_GROUP);
	public static final DataAccessMode USER = 
            new DataAccessMode(_USER);
	
	// Methods
	public int value() {
        return value;
    }
	
	/**
	 * For example, fromInt(2) returns GROUP. Any value outside −1..3, such as 4, throws
	 * BadParameterException with the value.
	 */
	public static final DataAccessMode fromInt(int i) 
        throws BadParameterException {
        
		switch(i) {
            case _NA: return NA;
            case _PROTECTED: return PROTECTED;
            case _PUBLIC: return PUBLIC;
            case _GROUP: return GROUP;
            case _USER: return USER;
            default: throw new BadParameterException(
                    DataAccessMode.class, "fromInt", new Integer(i));
        }
	}
	
	public static final DataAccessMode fromString(String str) 
        throws BadParameterException {
        
		if (str == null)
			throw new BadParameterException(
                    DataAccessMode.class, "fromString", null);
		
		// Matching is exact and case-sensitive, so "Public" or " public" is rejected with
		// BadParameterException.
		if (str.equals(strValue[_PROTECTED + 1])) {
			return PROTECTED;

		} else if (str.equals(strValue[_PUBLIC + 1])) {
			return PUBLIC;
			
		} else if (str.equals(strValue[_GROUP + 1])) {
			return GROUP;
			
		} else if (str.equals(strValue[_USER + 1])) {
			return USER;
			
		} else if (str.equals(strValue[_NA + 1])) {
			return NA;
		}

        throw new BadParameterException(
                DataAccessMode.class, "fromString", str);
	}
	
	/**
	 * Returns the shared static array. Editing it would change what toString and fromString use
	 * for every mode.
	 */
	public static String[] getModes() {
		JVOLogger.debug("strValue[0] = " + strValue[ 0 ]);
		return strValue;
	}
	
	// Methods (from java.lang.Object)
	public String toString() {
        // PUBLIC has code 1, so this returns strValue[2], which is "public".
        return strValue[value + 1];
	}
	
	// Memory Management
	private DataAccessMode(int val) {
		this.value = val;
	}
}
