package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtensionSearchSupport.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ExtensionSearchSupport">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="core"/>
 *     &lt;enumeration value="partial"/>
 *     &lt;enumeration value="full"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ExtensionSearchSupport")
@XmlEnum
public enum ExtensionSearchSupport {

    @XmlEnumValue("core")
    CORE("core"),
    @XmlEnumValue("partial")
    PARTIAL("partial"),
    @XmlEnumValue("full")
    FULL("full");
    private final String value;

    ExtensionSearchSupport(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup of a schema token. An unknown or null token throws
     * IllegalArgumentException with that token as its message.
     */
    public static ExtensionSearchSupport fromValue(String v) {
        for (ExtensionSearchSupport c: ExtensionSearchSupport.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
