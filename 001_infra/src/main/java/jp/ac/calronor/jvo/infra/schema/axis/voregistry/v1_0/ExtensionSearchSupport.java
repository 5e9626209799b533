/*
 * Implements a closed set of three search-support levels (core, partial and full) as canonical
 * singleton instances keyed by their NMToken value. Each instance registers itself in the static
 * _table_ as it is built, and fromValue and fromString look instances up there. readResolve maps a
 * deserialized copy back to the registered instance, so identity-based equality keeps working.
 * Axis converts values through its enumeration serializer and deserializer.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0;

/**
 * The level of support for searching the metadata of VOResource extensions.
 */
public class ExtensionSearchSupport implements java.io.Serializable {
    private org.apache.axis.types.NMToken _value_;
    /**
     * Must be declared before the constants below. Static initializers run in text order and the
     * constructor writes to this map, so a later declaration would leave the map null when core is
     * built.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ExtensionSearchSupport(org.apache.axis.types.NMToken value) {
        // This registration is what lets fromValue find the instance. A second instance built with
        // an equal token would replace the first entry in the map.
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.NMToken _core = new org.apache.axis.types.NMToken("core");
    public static final org.apache.axis.types.NMToken _partial = new org.apache.axis.types.NMToken("partial");
    public static final org.apache.axis.types.NMToken _full = new org.apache.axis.types.NMToken("full");
    /**
     * Each constant passes its token to the constructor, which registers it. The token fields
     * above are initialized first for the same text-order reason.
     */
    public static final ExtensionSearchSupport core = new ExtensionSearchSupport(_core);
    public static final ExtensionSearchSupport partial = new ExtensionSearchSupport(_partial);
    public static final ExtensionSearchSupport full = new ExtensionSearchSupport(_full);
    public org.apache.axis.types.NMToken getValue() { return _value_;}
    /**
     * Looks the token up in _table_. An unregistered value, or null, produces a plain
     * IllegalArgumentException with no message.
     */
    public static ExtensionSearchSupport fromValue(org.apache.axis.types.NMToken value)
          throws java.lang.IllegalArgumentException {
        ExtensionSearchSupport enumeration = (ExtensionSearchSupport)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    /**
     * Wraps the string as an NMToken, then looks it up. Any exception, whether from building the
     * token or from the lookup, becomes a new bare IllegalArgumentException. For example,
     * fromString("partial") returns partial, while fromString("none") throws.
     */
    public static ExtensionSearchSupport fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            return fromValue(new org.apache.axis.types.NMToken(value));
        } catch (Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity comparison depends on callers using the registered instances. hashCode comes from
     * the token string, so an object always hashes the same way as itself.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Called by Java serialization after an instance is read. It returns the registered constant
     * for the stored token, or throws IllegalArgumentException if that token is not registered.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // The enumeration serializer takes no typeDesc; only the Java class and XML type are
        // passed.
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // The enumeration deserializer is built the same way, from the Java class and XML type
        // alone.
        return
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ExtensionSearchSupport.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VORegistry/v1.0", "ExtensionSearchSupport"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
