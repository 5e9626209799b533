package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * SupportedFrame クラスは Java クラスです。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;simpleType name="SupportedFrame">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NCName">
 *     &lt;enumeration value="FK4"/>
 *     &lt;enumeration value="FK5"/>
 *     &lt;enumeration value="ECLIPTIC"/>
 *     &lt;enumeration value="ICRS"/>
 *     &lt;enumeration value="GALACTIC_I"/>
 *     &lt;enumeration value="GALACTIC_II"/>
 *     &lt;enumeration value="SUPER_GALACTIC"/>
 *     &lt;enumeration value="AZ_EL"/>
 *     &lt;enumeration value="BODY"/>
 *     &lt;enumeration value="GEO_C"/>
 *     &lt;enumeration value="GEO_D"/>
 *     &lt;enumeration value="MAG"/>
 *     &lt;enumeration value="GSE"/>
 *     &lt;enumeration value="GSM"/>
 *     &lt;enumeration value="HGC"/>
 *     &lt;enumeration value="HGS"/>
 *     &lt;enumeration value="HEEQ"/>
 *     &lt;enumeration value="HRTN"/>
 *     &lt;enumeration value="HPC"/>
 *     &lt;enumeration value="HPR"/>
 *     &lt;enumeration value="HCC"/>
 *     &lt;enumeration value="HGI"/>
 *     &lt;enumeration value="MERCURY_C"/>
 *     &lt;enumeration value="VENUS_C"/>
 *     &lt;enumeration value="LUNA_C"/>
 *     &lt;enumeration value="MARS_C"/>
 *     &lt;enumeration value="JUPITER_C_III"/>
 *     &lt;enumeration value="SATURN_C_III"/>
 *     &lt;enumeration value="URANUS_C_III"/>
 *     &lt;enumeration value="NEPTUNE_C_III"/>
 *     &lt;enumeration value="PLUTO_C"/>
 *     &lt;enumeration value="MERCURY_G"/>
 *     &lt;enumeration value="VENUS_G"/>
 *     &lt;enumeration value="LUNA_G"/>
 *     &lt;enumeration value="MARS_G"/>
 *     &lt;enumeration value="JUPITER_G_III"/>
 *     &lt;enumeration value="SATURN_G_III"/>
 *     &lt;enumeration value="URANUS_G_III"/>
 *     &lt;enumeration value="NEPTUNE_G_III"/>
 *     &lt;enumeration value="PLUTO_G"/>
 *     &lt;enumeration value="UNKNOWN"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SupportedFrame")
@XmlEnum
public enum SupportedFrame {

    /**
     * Only the FK constants need XmlEnumValue, because their names FK_4 and FK_5 differ from the
     * XML values. Every other constant's name equals its value, so JAXB maps it by name.
     */
    @XmlEnumValue("FK4")
    FK_4("FK4"),

    @XmlEnumValue("FK5")
    FK_5("FK5"),

    /**
     * A new constant whose name differs from its XML text needs both an XmlEnumValue and a
     * matching constructor argument. Otherwise marshalling and fromValue will disagree.
     */
    ECLIPTIC("ECLIPTIC"),

    ICRS("ICRS"),

    GALACTIC_I("GALACTIC_I"),

    GALACTIC_II("GALACTIC_II"),

    SUPER_GALACTIC("SUPER_GALACTIC"),

    AZ_EL("AZ_EL"),

    BODY("BODY"),

    GEO_C("GEO_C"),

    GEO_D("GEO_D"),

    MAG("MAG"),

    GSE("GSE"),

    GSM("GSM"),

    HGC("HGC"),

    HGS("HGS"),

    HEEQ("HEEQ"),

    HRTN("HRTN"),

    HPC("HPC"),

    HPR("HPR"),

    HCC("HCC"),

    HGI("HGI"),

    MERCURY_C("MERCURY_C"),

    VENUS_C("VENUS_C"),

    LUNA_C("LUNA_C"),

    MARS_C("MARS_C"),

    JUPITER_C_III("JUPITER_C_III"),

    SATURN_C_III("SATURN_C_III"),

    URANUS_C_III("URANUS_C_III"),

    NEPTUNE_C_III("NEPTUNE_C_III"),

    PLUTO_C("PLUTO_C"),

    MERCURY_G("MERCURY_G"),

    VENUS_G("VENUS_G"),

    LUNA_G("LUNA_G"),

    MARS_G("MARS_G"),

    JUPITER_G_III("JUPITER_G_III"),

    SATURN_G_III("SATURN_G_III"),

    URANUS_G_III("URANUS_G_III"),

    NEPTUNE_G_III("NEPTUNE_G_III"),

    PLUTO_G("PLUTO_G"),

    /**
     * UNKNOWN is an ordinary member of the list. fromValue does not fall back to it, so
     * unrecognised text still throws.
     */
    UNKNOWN("UNKNOWN");

    private final String value;

    SupportedFrame(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup walks all values in declaration order. The match is case-sensitive, so "fk5" or
     * "icrs" throws IllegalArgumentException.
     */
    public static SupportedFrame fromValue(String v) {
        for (SupportedFrame c: SupportedFrame.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
