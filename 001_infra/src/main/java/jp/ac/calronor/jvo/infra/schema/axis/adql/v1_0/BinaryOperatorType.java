/*
 * Type-safe enumeration of the four arithmetic operators, written as a class with shared
 * constants. Each constant registers itself in a static map keyed by its text when it is
 * constructed. fromValue looks instances up in that map, and equality is identity. Axis converts
 * it with enum serializers that work on the text, and readResolve keeps Java serialization from
 * creating extra instances.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * The type of binary operators.
 */
public class BinaryOperatorType implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Must be declared before the constants. Static initializers run in textual order, so if it
     * came after value1..value4 it would still be null when their constructors call put.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected BinaryOperatorType(java.lang.String value) {
        _value_ = value;
        // If a subclass is constructed with text that is already present, the later put replaces
        // the entry, and fromValue then returns the newer object.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _value1 = "+";
    public static final java.lang.String _value2 = "-";
    public static final java.lang.String _value3 = "*";
    public static final java.lang.String _value4 = "/";
    public static final BinaryOperatorType value1 = new BinaryOperatorType(_value1);
    public static final BinaryOperatorType value2 = new BinaryOperatorType(_value2);
    public static final BinaryOperatorType value3 = new BinaryOperatorType(_value3);
    public static final BinaryOperatorType value4 = new BinaryOperatorType(_value4);
    public java.lang.String getValue() { return _value_;}
    /**
     * Exact, case-sensitive lookup: fromValue("+") returns value1. Unknown text such as "x", or
     * null (HashMap.get returns null), throws IllegalArgumentException with no message.
     */
    public static BinaryOperatorType fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        BinaryOperatorType enumeration = (BinaryOperatorType)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Same as fromValue; present so that text-based callers can use fromString.
     */
    public static BinaryOperatorType fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality holds because every value is a shared constant; hashCode uses the text,
     * which matches that.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Without this, Java deserialization would make a second "+" object that == and equals would
     * not match.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Uses the enum serializer rather than the bean one, because the type is a single text value
     * with no properties.
     */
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
        new org.apache.axis.description.TypeDesc(BinaryOperatorType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "binaryOperatorType"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
