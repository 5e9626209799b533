/*
 * Binds the seven creation-type tokens of the XML schema to enum constants. JAXB reads and writes
 * the @XmlEnumValue strings, while value() and fromValue use the same strings held in the value
 * field, so the two must agree.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * CreationType クラスは Java クラスです。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;simpleType name="CreationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NCName">
 *     &lt;enumeration value="archival"/>
 *     &lt;enumeration value="cutout"/>
 *     &lt;enumeration value="filtered"/>
 *     &lt;enumeration value="mosaic"/>
 *     &lt;enumeration value="projection"/>
 *     &lt;enumeration value="specialExtraction"/>
 *     &lt;enumeration value="catalogExtraction"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CreationType")
@XmlEnum
public enum CreationType {

    @XmlEnumValue("archival")
    ARCHIVAL("archival"),

    @XmlEnumValue("cutout")
    CUTOUT("cutout"),

    @XmlEnumValue("filtered")
    FILTERED("filtered"),

    @XmlEnumValue("mosaic")
    MOSAIC("mosaic"),

    @XmlEnumValue("projection")
    PROJECTION("projection"),

    /**
     * The constant name is upper snake case but the XML token keeps camel case, so
     * specialExtraction is the string that parses, not SPECIAL_EXTRACTION.
     */
    @XmlEnumValue("specialExtraction")
    SPECIAL_EXTRACTION("specialExtraction"),

    @XmlEnumValue("catalogExtraction")
    CATALOG_EXTRACTION("catalogExtraction");

    private final String value;

    CreationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order for an exact token match; fromValue("cutout")
     * returns CUTOUT, while "Cutout" or null throws IllegalArgumentException.
     */
    public static CreationType fromValue(String v) {
        for (CreationType c: CreationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
