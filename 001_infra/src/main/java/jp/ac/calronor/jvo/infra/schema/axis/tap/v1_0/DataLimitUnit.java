/*
 * Holds the two allowed units of a data limit, byte and row, as shared constants, each registered
 * in a static table by token. fromValue and fromString turn token text into the matching constant;
 * readResolve restores that constant after Java deserialization, so identity equality holds. The
 * Axis enumeration codecs handle XML under the attribute type name set in the static block.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * The unit of a data limit: byte or row.
 */
public class DataLimitUnit implements java.io.Serializable {
    private org.apache.axis.types.Token _value_;
    /**
     * Declared before the constants so it is initialized when their constructors call put; moved
     * below them, class initialization would fail.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected DataLimitUnit(org.apache.axis.types.Token value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.Token _value1 = new org.apache.axis.types.Token("byte");
    public static final org.apache.axis.types.Token _value2 = new org.apache.axis.types.Token("row");
    /**
     * value1 is the "byte" unit and value2 the "row" unit, as given by the tokens above.
     */
    public static final DataLimitUnit value1 = new DataLimitUnit(_value1);
    public static final DataLimitUnit value2 = new DataLimitUnit(_value2);
    public org.apache.axis.types.Token getValue() { return _value_;}
    public static DataLimitUnit fromValue(org.apache.axis.types.Token value)
          throws java.lang.IllegalArgumentException {
        DataLimitUnit enumeration = (DataLimitUnit)
            _table_.get(value);
        // A token with no entry, or null, throws IllegalArgumentException with no message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static DataLimitUnit fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // fromString("row") returns value2; any failure, including "rows", becomes a plain
        // IllegalArgumentException.
        try {
            return fromValue(new org.apache.axis.types.Token(value));
        } catch (Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity is correct because each token has one instance, and readResolve keeps that true
     * after Java deserialization.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Returns the registered constant in place of the deserialized copy.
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
        new org.apache.axis.description.TypeDesc(DataLimitUnit.class);

    static {
        // Names the anonymous type of DataLimit's unit attribute, as used at the attribute
        // declaration in DataLimit.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", ">DataLimit>unit"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
