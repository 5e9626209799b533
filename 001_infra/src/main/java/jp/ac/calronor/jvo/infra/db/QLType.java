/*
 * Type-safe enumeration of query languages: six shared constants, each wrapping an int code that
 * also indexes strValue for its text form. fromInt and fromString map codes and strings back to
 * these same instances, so QLType values can be compared with ==.
 */
package jp.ac.calronor.jvo.infra.db;

import jp.ac.calronor.jvo.infra.BadParameterException;

/**
 * Query Language クラスです．
 * Query Language の種類を表す定数を提供します．
 *
 */
public final class QLType {

    private int value;
    /**
     * The order must match the codes below, because toString and fromString index this array by
     * code; for example _SQL is 3 and strValue[3] is "SQL".
     */
    private static String[] strValue = { "JVOQL", "ADQL-JAXB", "PARAMETER", "SQL", "ADQL-AXIS", "PARAM_CONE" };

    /* values */
    public static final int _JVOQL = 0;
    public static final int _ADQL_JAXB = 1;
    public static final int _PARAMETER = 2;
    public static final int _SQL = 3;
    public static final int _ADQL_AXIS = 4;
    public static final int _PARAM_CONE = 5;

    /* Enumerated value*/
    public static final QLType JVOQL = new QLType(_JVOQL);
    public static final QLType ADQL_JAXB = new QLType(_ADQL_JAXB);
    public static final QLType PARAMETER = new QLType(_PARAMETER);
    public static final QLType SQL = new QLType(_SQL);
    public static final QLType ADQL_AXIS = new QLType(_ADQL_AXIS);
    public static final QLType PARAM_CONE = new QLType(_PARAM_CONE);



    /**
     * Queryの種類を表す整数値を得ます。
     * @return int Queryの種類を表す整数値
     */
    public int value() {
        return value;
    }

    /**
     * Queryの種類を表す整数値から QLType 型を生成します。
     * @param val Queryの種類を表す整数値
     * @return QLType
     */
    public static final QLType fromInt(int val) throws BadParameterException {
        // Returns the shared constant, never a new instance; any code outside 0..5 throws
        // BadParameterException.
        switch (val) {
        case _JVOQL:
            return JVOQL;
        case _ADQL_JAXB:
            return ADQL_JAXB;
        case _PARAMETER:
            return PARAMETER;
        case _SQL:
            return SQL;
        case _ADQL_AXIS:
            return ADQL_AXIS;
        case _PARAM_CONE:
            return PARAM_CONE;
        default:
            throw new BadParameterException(QLType.class, "fromInt", new Integer(val));
        }
    }

    /**
     * Queryの種類を表す文字列から QLType 型を生成します。
     * @param val Queryの種類を表す文字列
     * @return QLType
     * @throws BadParameterException
     */
    public static final QLType fromString(String val) throws BadParameterException {
        // Matching is exact and case-sensitive, so "sql" or " SQL" is rejected; null is rejected
        // before any comparison.
        if (val == null)
            throw new BadParameterException(QLType.class, "fromString", null);
        if (val.equals(strValue[_JVOQL]))
            return JVOQL;
        if (val.equals(strValue[_ADQL_JAXB]))
            return ADQL_JAXB;
        if (val.equals(strValue[_PARAMETER]))
            return PARAMETER;
        if (val.equals(strValue[_SQL]))
            return SQL;
        if (val.equals(strValue[_ADQL_AXIS]))
            return ADQL_AXIS;
        if (val.equals(strValue[_PARAM_CONE]))
            return PARAM_CONE;

        throw new BadParameterException(QLType.class, "fromString", val);
    }

    /**
     * Queryの種類を表す文字列を得ます。
     * @return String Queryの種類を表す文字列
     */
    public String toString() {
        // Cannot go out of range: the private constructor is only called for the six constants,
        // whose codes are 0..5.
        return strValue[value];
    }

    /**
     * Private, so no instances exist beyond the six constants, which keeps identity comparison
     * valid.
     */
    private QLType(int value) {
        this.value = value;
    }
}
