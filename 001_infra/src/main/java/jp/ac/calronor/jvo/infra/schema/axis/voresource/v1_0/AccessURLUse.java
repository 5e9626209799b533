/*
 * A type-safe enumeration of the three allowed uses of an access URL (full, base and dir), bound
 * to the anonymous XML type of AccessURL's use attribute. Each constant registers itself in a
 * static table when it is constructed. fromValue, fromString and readResolve all look values up in
 * that table, so each text maps to one registered instance and equals can compare by identity.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * How the accessURL is to be used.
 */
public class AccessURLUse implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Must stay declared before the constants, because static initializers run in text order and
     * each constant's constructor puts itself into this map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected AccessURLUse(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _full = "full";
    public static final java.lang.String _base = "base";
    public static final java.lang.String _dir = "dir";
    public static final AccessURLUse full = new AccessURLUse(_full);
    public static final AccessURLUse base = new AccessURLUse(_base);
    public static final AccessURLUse dir = new AccessURLUse(_dir);
    public java.lang.String getValue() { return _value_;}
    public static AccessURLUse fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        AccessURLUse enumeration = (AccessURLUse)
            _table_.get(value);
        // The lookup is exact and case-sensitive, so "Full" or null finds nothing and throws an
        // IllegalArgumentException with no message.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static AccessURLUse fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps a copy read back by Java serialization for the registered constant, which keeps
     * identity-based equals correct.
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
        new org.apache.axis.description.TypeDesc(AccessURLUse.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", ">AccessURL>use"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
