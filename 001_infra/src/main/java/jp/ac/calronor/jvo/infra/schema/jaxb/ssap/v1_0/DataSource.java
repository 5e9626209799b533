/*
 * Binds the five data-source tokens survey, pointed, custom, theory and artificial to enum
 * constants for JAXB; value() returns a constant's token and fromValue looks a token up.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * DataSource クラスは Java クラスです。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;simpleType name="DataSource">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NCName">
 *     &lt;enumeration value="survey"/>
 *     &lt;enumeration value="pointed"/>
 *     &lt;enumeration value="custom"/>
 *     &lt;enumeration value="theory"/>
 *     &lt;enumeration value="artificial"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DataSource")
@XmlEnum
public enum DataSource {

    @XmlEnumValue("survey")
    SURVEY("survey"),

    @XmlEnumValue("pointed")
    POINTED("pointed"),

    @XmlEnumValue("custom")
    CUSTOM("custom"),

    @XmlEnumValue("theory")
    THEORY("theory"),

     @XmlEnumValue("artificial")
     ARTIFICIAL("artificial");

    /**
     * Holds the exact XML token; fromValue compares against this field rather than name(), so
     * renaming a constant leaves parsing unchanged.
     */
    private final String value;

    DataSource(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose token equals v; "SURVEY" does not match survey because the
     * comparison is case-sensitive, and any miss throws IllegalArgumentException with v as
     * message.
     */
    public static DataSource fromValue(String v) {
        for (DataSource c: DataSource.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
