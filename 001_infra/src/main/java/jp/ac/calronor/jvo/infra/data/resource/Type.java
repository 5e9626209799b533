package jp.ac.calronor.jvo.infra.data.resource;

/**
 * <p>
 * Java class for resourceType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="resourceType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Other"/>
 *     &lt;enumeration value="Archive"/>
 *     &lt;enumeration value="Bibliography"/>
 *     &lt;enumeration value="Catalog"/>
 *     &lt;enumeration value="Journal"/>
 *     &lt;enumeration value="Library"/>
 *     &lt;enumeration value="Simulation"/>
 *     &lt;enumeration value="Survey"/>
 *     &lt;enumeration value="Transformation"/>
 *     &lt;enumeration value="Education"/>
 *     &lt;enumeration value="Outreach"/>
 *     &lt;enumeration value="EPOResource"/>
 *     &lt;enumeration value="Animation"/>
 *     &lt;enumeration value="Artwork"/>
 *     &lt;enumeration value="Background"/>
 *     &lt;enumeration value="BasicData"/>
 *     &lt;enumeration value="Historical"/>
 *     &lt;enumeration value="Photographic"/>
 *     &lt;enumeration value="Press"/>
 *     &lt;enumeration value="Organisation"/>
 *     &lt;enumeration value="Project"/>
 *     &lt;enumeration value="Registry"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
public enum Type {

    /**
     * Constant names follow Java style, while value holds the exact schema string. The two differ
     * in form for EPO_RESOURCE ("EPOResource") and BASIC_DATA ("BasicData").
     */
    OTHER("Other"),
    ARCHIVE("Archive"),
    BIBLIOGRAPHY("Bibliography"),
    CATALOG("Catalog"),
    JOURNAL("Journal"),
    LIBRARY("Library"),
    SIMULATION("Simulation"),
    SURVEY("Survey"),
    TRANSFORMATION("Transformation"),
    EDUCATION("Education"),
    OUTREACH("Outreach"),
    EPO_RESOURCE("EPOResource"),
    ANIMATION("Animation"),
    ARTWORK("Artwork"),
    BACKGROUND("Background"),
    BASIC_DATA("BasicData"),
    HISTORICAL("Historical"),
    PHOTOGRAPHIC("Photographic"),
    PRESS("Press"),
    ORGANISATION("Organisation"),
    PROJECT("Project"),
    REGISTRY("Registry");
    private final String value;

    Type(String v) {
        value = v;
    }

    /**
     * Use value() rather than name() when writing XML.
     */
    public String value() {
        return value;
    }

    /**
     * Matches value exactly and case-sensitively, never the constant name. "Catalog" works, but
     * "CATALOG" and null throw IllegalArgumentException.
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
