/*
 * Defines a closed set of three parameter-use codes as singleton instances, one per code string.
 * Each instance registers itself in a shared static map as it is constructed. fromValue and
 * fromString look a code up in that map and return the one registered instance, so callers can
 * compare instances by identity. readResolve routes deserialized copies back to those same
 * instances, and the static Axis hooks supply the enum serializer, deserializer and XML type
 * description.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

public class ParamUse implements java.io.Serializable {
    private String _value_;
    /**
     * Must exist before the constants below, because their constructors write into it; static
     * field initializers run in declaration order, so this map is created first.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ParamUse(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _required = "required";
    public static final String _optional = "optional";
    public static final String _ignored = "ignored";
    public static final ParamUse required = new ParamUse(_required);
    public static final ParamUse optional = new ParamUse(_optional);
    public static final ParamUse ignored = new ParamUse(_ignored);
    public String getValue() { return _value_;}
    public static ParamUse fromValue(String value)
          throws IllegalArgumentException {
        ParamUse enumeration = (ParamUse)
            _table_.get(value);
        // An unknown code, or null, finds no entry and fails with an IllegalArgumentException that
        // carries no message.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static ParamUse fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ParamUse.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "ParamUse"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
