/*
 * Closed set of seven SSA creation types, from archival to catalogExtraction, held as Axis Token
 * values in the typesafe enumeration style. Construction registers each constant in a static map
 * keyed by its Token, fromValue and fromString resolve values through that map, and readResolve
 * returns the registered constant for a deserialized copy, which keeps the identity-based equals
 * correct. The Axis enumeration serializer and deserializer factories and the TypeDesc tie the
 * class to the SSA CreationType XML type.
 */
package jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0;

/**
 * The category that describes the process used to produce the dataset.
 */
public class CreationType implements java.io.Serializable {
    private org.apache.axis.types.Token _value_;
    /**
     * Must be initialized before the constants below: static fields run in textual order and each
     * constructor writes into this map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected CreationType(org.apache.axis.types.Token value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.Token _archival = new org.apache.axis.types.Token("archival");
    public static final org.apache.axis.types.Token _cutout = new org.apache.axis.types.Token("cutout");
    public static final org.apache.axis.types.Token _filtered = new org.apache.axis.types.Token("filtered");
    public static final org.apache.axis.types.Token _mosaic = new org.apache.axis.types.Token("mosaic");
    public static final org.apache.axis.types.Token _projection = new org.apache.axis.types.Token("projection");
    /**
     * Names are camel case and matching is exact, so "specialextraction" is rejected.
     */
    public static final org.apache.axis.types.Token _specialExtraction = new org.apache.axis.types.Token("specialExtraction");
    public static final org.apache.axis.types.Token _catalogExtraction = new org.apache.axis.types.Token("catalogExtraction");
    public static final CreationType archival = new CreationType(_archival);
    public static final CreationType cutout = new CreationType(_cutout);
    public static final CreationType filtered = new CreationType(_filtered);
    public static final CreationType mosaic = new CreationType(_mosaic);
    public static final CreationType projection = new CreationType(_projection);
    public static final CreationType specialExtraction = new CreationType(_specialExtraction);
    public static final CreationType catalogExtraction = new CreationType(_catalogExtraction);
    public org.apache.axis.types.Token getValue() { return _value_;}
    public static CreationType fromValue(org.apache.axis.types.Token value)
          throws java.lang.IllegalArgumentException {
        // Returns the registered constant for a Token equal to one of the seven keys; any other
        // Token, or null, throws IllegalArgumentException with no message.
        CreationType enumeration = (CreationType)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static CreationType fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        try {
            // Any exception from constructing the Token and a failed lookup both surface as the
            // same bare IllegalArgumentException.
            return fromValue(new org.apache.axis.types.Token(value));
        } catch (Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity suffices because readResolve turns each deserialized copy into one of the seven
     * constants; the constructor is protected, so new instances can only come from this package or
     * subclasses.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Resolving through fromValue means a serialized value not among the seven keys fails with
     * IllegalArgumentException during deserialization.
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
        new org.apache.axis.description.TypeDesc(CreationType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "CreationType"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
