package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptionalProtocol.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="OptionalProtocol">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="XQuery"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "OptionalProtocol")
@XmlEnum
public enum OptionalProtocol {

    /**
     * The Java name differs from the XML token. "XQuery" is what gets written and the only string
     * fromValue accepts, case-sensitively.
     */
    @XmlEnumValue("XQuery")
    X_QUERY("XQuery");
    private final String value;

    OptionalProtocol(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An unknown or null input throws IllegalArgumentException.
     */
    public static OptionalProtocol fromValue(String v) {
        for (OptionalProtocol c: OptionalProtocol.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
