/*
 * Binds the resource type vocabulary of the VOResource schema to Java constants for JAXB: each
 * constant carries the exact XML string it is read from and written as, value() returns that
 * string, and fromValue() maps a string back to its constant.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Type")
@XmlEnum
public enum Type {

    @XmlEnumValue("Other")
    OTHER("Other"),
    @XmlEnumValue("Archive")
    ARCHIVE("Archive"),
    @XmlEnumValue("Bibliography")
    BIBLIOGRAPHY("Bibliography"),
    @XmlEnumValue("Catalog")
    CATALOG("Catalog"),
    @XmlEnumValue("Journal")
    JOURNAL("Journal"),
    @XmlEnumValue("Library")
    LIBRARY("Library"),
    @XmlEnumValue("Simulation")
    SIMULATION("Simulation"),
    @XmlEnumValue("Survey")
    SURVEY("Survey"),
    @XmlEnumValue("Transformation")
    TRANSFORMATION("Transformation"),
    @XmlEnumValue("Education")
    EDUCATION("Education"),
    @XmlEnumValue("Outreach")
    OUTREACH("Outreach"),
    @XmlEnumValue("EPOResource")
    EPO_RESOURCE("EPOResource"),
    @XmlEnumValue("Animation")
    ANIMATION("Animation"),
    @XmlEnumValue("Artwork")
    ARTWORK("Artwork"),
    @XmlEnumValue("Background")
    BACKGROUND("Background"),
    @XmlEnumValue("BasicData")
    BASIC_DATA("BasicData"),
    @XmlEnumValue("Historical")
    HISTORICAL("Historical"),
    @XmlEnumValue("Photographic")
    PHOTOGRAPHIC("Photographic"),
    @XmlEnumValue("Press")
    PRESS("Press"),
    @XmlEnumValue("Organisation")
    ORGANISATION("Organisation"),
    @XmlEnumValue("Project")
    PROJECT("Project"),
    @XmlEnumValue("Registry")
    REGISTRY("Registry");
    /**
     * Holds the XML spelling, which differs from the constant name for multi-word cases such as
     * EPO_RESOURCE and "EPOResource".
     */
    private final String value;

    Type(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search over all constants; an unknown string, such as "catalog" in
     * lower case, throws IllegalArgumentException with that string as its message, and null also
     * throws because equals(null) is false for every constant.
     */
    public static Type fromValue(String v) {
        for (Type c: Type.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
