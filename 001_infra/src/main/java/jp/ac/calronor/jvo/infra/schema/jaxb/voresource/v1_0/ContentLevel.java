package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for contentLevel_t.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class. <pre> &lt;simpleType name="contentLevel_t"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"> &lt;enumeration value="General"/> &lt;enumeration value="Elementary Education"/> &lt;enumeration value="Middle School Education"/> &lt;enumeration value="Secondary Education"/> &lt;enumeration value="Community College"/> &lt;enumeration value="University"/> &lt;enumeration value="Research"/> &lt;enumeration value="Amateur"/> &lt;enumeration value="Informal Education"/> &lt;/restriction> &lt;/simpleType> </pre>
 * 
 * 
 */
@XmlType(name = "ContentLevel")
@XmlEnum
public enum ContentLevel {

    @XmlEnumValue("General")
    GENERAL("General"),
    @XmlEnumValue("Elementary Education")
    ELEMENTARY_EDUCATION("Elementary Education"),
    @XmlEnumValue("Middle School Education")
    MIDDLE_SCHOOL_EDUCATION("Middle School Education"),
    @XmlEnumValue("Secondary Education")
    SECONDARY_EDUCATION("Secondary Education"),
    @XmlEnumValue("Community College")
    COMMUNITY_COLLEGE("Community College"),
    @XmlEnumValue("University")
    UNIVERSITY("University"),
    @XmlEnumValue("Research")
    RESEARCH("Research"),
    @XmlEnumValue("Amateur")
    AMATEUR("Amateur"),
    @XmlEnumValue("Informal Education")
    INFORMAL_EDUCATION("Informal Education");
    private final String value;

    ContentLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the schema string. For example, "Research" gives RESEARCH,
     * but "research" throws. A null argument also throws IllegalArgumentException, because
     * equals(null) is false for every constant.
     */
    public static ContentLevel fromValue(String v) {
        for (ContentLevel c : ContentLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
