package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Velocity units are a posUnitType / velTimeType; the latter may be second, day, hour, year (a or yr), century, but not empty
 * type=velTimeUnitType
 */
@XmlType(name = "velTimeUnitType")
@XmlEnum
public enum VelTimeUnitType {

    @XmlEnumValue("s")
    S("s"),
    @XmlEnumValue("h")
    H("h"),
    @XmlEnumValue("d")
    D("d"),
    @XmlEnumValue("a")
    A("a"),
    @XmlEnumValue("yr")
    YR("yr"),
    @XmlEnumValue("cy")
    CY("cy");
    private final String value;

    VelTimeUnitType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static VelTimeUnitType fromValue(String v) {
        for (VelTimeUnitType c: VelTimeUnitType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
