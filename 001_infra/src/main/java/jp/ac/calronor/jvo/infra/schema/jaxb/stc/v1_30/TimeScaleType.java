/*
 * Maps the fourteen time scale names allowed by the STC schema to enum constants and back, through
 * JAXB's @XmlEnumValue strings or through value() and fromValue.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The actual time scale used: TT, TAI, UTC, TDB, etc.
 * type=timeScaleType
 */
@XmlType(name = "timeScaleType")
@XmlEnum
public enum TimeScaleType {

    @XmlEnumValue("TT")
    TT("TT"),
    @XmlEnumValue("TDT")
    TDT("TDT"),
    @XmlEnumValue("ET")
    ET("ET"),
    @XmlEnumValue("TDB")
    TDB("TDB"),
    @XmlEnumValue("TEB")
    TEB("TEB"),
    @XmlEnumValue("TCG")
    TCG("TCG"),
    @XmlEnumValue("TCB")
    TCB("TCB"),
    @XmlEnumValue("TAI")
    TAI("TAI"),
    @XmlEnumValue("IAT")
    IAT("IAT"),
    @XmlEnumValue("UTC")
    UTC("UTC"),
    @XmlEnumValue("GPS")
    GPS("GPS"),
    @XmlEnumValue("LST")
    LST("LST"),
    @XmlEnumValue("GMST")
    GMST("GMST"),
    @XmlEnumValue("LOCAL")
    LOCAL("LOCAL");
    /**
     * Holds the exact XML string for each constant; here it equals the constant name, but
     * fromValue compares against this field, not name().
     */
    private final String value;

    TimeScaleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match: "UTC" gives UTC, while "utc" or null throws
     * IllegalArgumentException.
     */
    public static TimeScaleType fromValue(String v) {
        for (TimeScaleType c: TimeScaleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
