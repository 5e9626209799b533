/*
 * Represents the three table kinds (real, virtual and external) as shared singleton instances,
 * which can be compared by reference. fromInt and fromString map an int code or a case-insensitive
 * name to one of these instances. value and toString map back through the same code.
 */
package jp.ac.calronor.jvo.infra.db;

import jp.ac.calronor.jvo.infra.BadParameterException;

/**
 * JVO Internal class.
 */
public class TableType {
    private int value;
    /**
     * Each name's array index equals its kind's int code, so toString and fromString both depend
     * on codes 0 to 2 matching this order.
     */
    private static String[] strValue = { "real", "virtual", "external" };

    private static final int _REAL     = 0;
    private static final int _VIRTUAL  = 1;
    private static final int _EXTERNAL = 2;

    public static final TableType REAL = new TableType(_REAL);
    public static final TableType VIRTUAL = new TableType(_VIRTUAL);
    public static final TableType EXTERNAL = new TableType(_EXTERNAL);

    private TableType(final int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static final TableType fromInt(final int intValue) throws BadParameterException {
        switch (intValue) {
            case _REAL:
                return REAL;
            case _VIRTUAL:
                return VIRTUAL;
            case _EXTERNAL:
                return EXTERNAL;
            default:
                // Any code outside 0 to 2 is rejected. For example, fromInt(3) throws
                // BadParameterException carrying 3.
                throw new BadParameterException(TableType.class, "fromInt", new Integer(intValue));
        }
    }

    public static final TableType fromString(final String name) throws BadParameterException {
        if (name == null) {
            throw new BadParameterException(TableType.class, "fromString", null);
        }

        // Matching ignores case, so "Virtual" and "VIRTUAL" both return VIRTUAL. An unmatched name
        // throws BadParameterException carrying that name.
        if (name.equalsIgnoreCase(strValue[_REAL])) {
            return REAL;
        } else if (name.equalsIgnoreCase(strValue[_VIRTUAL])) {
            return VIRTUAL;
        } else if (name.equalsIgnoreCase(strValue[_EXTERNAL])) {
            return EXTERNAL;
        } else {
            throw new BadParameterException(TableType.class, "fromString", name);
        }
    }

    @Override
    public String toString() {
        return strValue[value];
    }
}
