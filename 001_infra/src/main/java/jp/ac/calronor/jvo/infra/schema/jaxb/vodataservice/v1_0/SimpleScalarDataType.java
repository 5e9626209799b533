package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * a scalar data type name taken from a small controlled set that does not imply a size nor precise format.
 * 
 * <p>
 * SimpleScalarDataType に関する Java クラス。
 * 
 * <pre>
 * &lt;simpleType name="SimpleScalarDataType"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN"> &lt;enumeration value="integer"/> &lt;enumeration value="real"/> &lt;enumeration value="complex"/> &lt;enumeration value="boolean"/> &lt;enumeration value="char"/> &lt;enumeration value="string"/> &lt;/restriction> &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SimpleScalarDataType")
@XmlEnum
public enum SimpleScalarDataType {

    @XmlEnumValue("integer")
    INTEGER("integer"),
    @XmlEnumValue("real")
    REAL("real"),
    @XmlEnumValue("complex")
    COMPLEX("complex"),
    @XmlEnumValue("boolean")
    BOOLEAN("boolean"),
    @XmlEnumValue("char")
    CHAR("char"),
    @XmlEnumValue("string")
    STRING("string");
    private final String value;

    SimpleScalarDataType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static SimpleScalarDataType fromValue(String v) {
        for (SimpleScalarDataType c: SimpleScalarDataType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
