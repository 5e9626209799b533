/*
 * Type-safe enumeration of the two unary operator strings, "+" and "-". Each constant registers
 * itself in a static map when it is constructed. fromValue, fromString and readResolve all look
 * values up in that map, so each operator stays a single shared instance and identity comparison
 * works.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * Unary operator used in unary expressions.
 */
public class UnaryOperatorType implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Must stay declared before value1 and value2. Static fields initialize in text order and the
     * constructor puts into this map, so moving it below them would leave the map null when the
     * constructors run.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected UnaryOperatorType(java.lang.String value) {
        _value_ = value;
        // A second instance with the same string replaces the first in the map, after which
        // fromValue finds only the newer one.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _value1 = "+";
    public static final java.lang.String _value2 = "-";
    public static final UnaryOperatorType value1 = new UnaryOperatorType(_value1);
    public static final UnaryOperatorType value2 = new UnaryOperatorType(_value2);
    public java.lang.String getValue() { return _value_;}
    public static UnaryOperatorType fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        UnaryOperatorType enumeration = (UnaryOperatorType)
            _table_.get(value);
        // Any string not in the map, null included, raises IllegalArgumentException;
        // fromValue("-") returns value2, while fromValue("*") throws.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static UnaryOperatorType fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps a copy made by Java deserialization for the registered constant, so identity-based
     * equals still holds afterwards.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(UnaryOperatorType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "unaryOperatorType"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
