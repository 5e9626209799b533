package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of HTTP request, either GET or POST.
 * 
 * <p>
 * HTTPQueryType に関する Java クラス。
 * 
 * <pre>
 * &lt;simpleType name="HTTPQueryType"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"> &lt;enumeration value="GET"/> &lt;enumeration value="POST"/> &lt;/restriction> &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "HTTPQueryType")
@XmlEnum
public enum HTTPQueryType {

    @XmlEnumValue("GET")
    GET("GET"),
    @XmlEnumValue("POST")
    POST("POST");
    private final String value;

    HTTPQueryType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static HTTPQueryType fromValue(String v) {
        for (HTTPQueryType c: HTTPQueryType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
