/*
 * The same enumeration pattern for access rights, with the three strings public, secure and
 * proprietary exposed as constants value1 to value3. Each constructor call stores its instance in
 * a static map keyed by the string, and fromValue looks values up there. Apache Axis uses the enum
 * serializer pair to move them to and from the VOResource v1.0 Rights type.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * Information about rights held in and over the resource.
 */
public class Rights implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Declared ahead of the constants, because constructing each constant writes into this map
     * during class initialization.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected Rights(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _value1 = "public";
    public static final java.lang.String _value2 = "secure";
    public static final java.lang.String _value3 = "proprietary";
    public static final Rights value1 = new Rights(_value1);
    public static final Rights value2 = new Rights(_value2);
    public static final Rights value3 = new Rights(_value3);
    public java.lang.String getValue() { return _value_;}
    /**
     * Exact lookup. "secure" returns value2, while "Secure", an unlisted string or null throws
     * IllegalArgumentException.
     */
    public static Rights fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        Rights enumeration = (Rights)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static Rights fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality, which matches because only one instance exists per registered string.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered instance, so identity comparisons still
     * work.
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
        new org.apache.axis.description.TypeDesc(Rights.class);

    static {
        // A named type in the VOResource namespace, used by the repeating rights element of
        // Service.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Rights"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
