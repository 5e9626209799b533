package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * a scalar data type name taken controlled set that corresponds closely to VOTable data types.
 * 
 * <p>
 * VOTScalarDataType に関する Java クラス。
 * 
 * <pre>
 * &lt;simpleType name="VOTScalarDataType"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN"> &lt;enumeration value="boolean"/> &lt;enumeration value="bit"/> &lt;enumeration value="unsignedByte"/> &lt;enumeration value="short"/> &lt;enumeration value="int"/> &lt;enumeration value="long"/> &lt;enumeration value="char"/> &lt;enumeration value="unicodeChar"/> &lt;enumeration value="float"/> &lt;enumeration value="double"/> &lt;enumeration value="floatComplex"/> &lt;enumeration value="doubleComplex"/> &lt;enumeration value="string"/> &lt;/restriction> &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "VOTScalarDataType")
@XmlEnum
public enum VOTScalarDataType {

    @XmlEnumValue("boolean")
    BOOLEAN("boolean"),
    @XmlEnumValue("bit")
    BIT("bit"),
    @XmlEnumValue("unsignedByte")
    UNSIGNED_BYTE("unsignedByte"),
    @XmlEnumValue("short")
    SHORT("short"),
    @XmlEnumValue("int")
    INT("int"),
    @XmlEnumValue("long")
    LONG("long"),
    @XmlEnumValue("char")
    CHAR("char"),
    @XmlEnumValue("unicodeChar")
    UNICODE_CHAR("unicodeChar"),
    @XmlEnumValue("float")
    FLOAT("float"),
    @XmlEnumValue("double")
    DOUBLE("double"),
    @XmlEnumValue("floatComplex")
    FLOAT_COMPLEX("floatComplex"),
    @XmlEnumValue("doubleComplex")
    DOUBLE_COMPLEX("doubleComplex"),
    @XmlEnumValue("string")
    STRING("string");
    private final String value;

    VOTScalarDataType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static VOTScalarDataType fromValue(String v) {
        for (VOTScalarDataType c: VOTScalarDataType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
