package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * the use of a parameter (required, optional or ignored).
 * 
 * <p>
 * ParamUse に関する Java クラス。
 * 
 * <pre>
 * &lt;simpleType name="ParamUse"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"> &lt;enumeration value="required"/> &lt;enumeration value="optional"/> &lt;enumeration value="ignored"/> &lt;/restriction> &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ParamUse")
@XmlEnum
public enum ParamUse {

    @XmlEnumValue("required")
    REQUIRED("required"),
    @XmlEnumValue("optional")
    OPTIONAL("optional"),
    @XmlEnumValue("ignored")
    IGNORED("ignored");
    private final String value;

    ParamUse(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ParamUse fromValue(String v) {
        for (ParamUse c: ParamUse.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
