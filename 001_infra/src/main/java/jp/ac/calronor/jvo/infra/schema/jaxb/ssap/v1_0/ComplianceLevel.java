/*
 * Maps the three XML tokens query, minimal and full to enum constants for JAXB binding; each
 * constant keeps its token in value, and fromValue turns a token back into a constant by scanning
 * them.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * ComplianceLevel クラスは Java クラスです。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;simpleType name="ComplianceLevel">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NCName">
 *     &lt;enumeration value="query"/>
 *     &lt;enumeration value="minimal"/>
 *     &lt;enumeration value="full"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ComplianceLevel")
@XmlEnum
public enum ComplianceLevel {

    @XmlEnumValue("query")
    QUERY("query"),

    @XmlEnumValue("minimal")
    MINIMAL("minimal"),

    @XmlEnumValue("full")
    FULL("full");
    private final String value;

    ComplianceLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares each constant's token with String.equals, so matching is exact and case-sensitive;
     * an unmatched token, null included, ends in IllegalArgumentException carrying the input.
     */
    public static ComplianceLevel fromValue(String v) {
        for (ComplianceLevel c: ComplianceLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
