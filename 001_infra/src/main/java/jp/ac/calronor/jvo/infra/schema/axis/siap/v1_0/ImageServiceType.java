/*
 * Closed set of four image service kinds, Cutout, Mosaic, Atlas and Pointed, in Axis's typesafe
 * enumeration style. Each constant registers itself by its string in a static map at class load,
 * and fromValue and fromString look strings up in that map. readResolve uses the same map so
 * deserialized copies collapse onto the four constants, which the identity-based equals depends
 * on.
 */
package jp.ac.calronor.jvo.infra.schema.axis.siap.v1_0;

/**
 * The class of image service: Cutout, Mosaic, Atlas or Pointed.
 */
public class ImageServiceType implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Must be declared before the constants below: static initializers run in textual order, and
     * each constructor puts into this map, which would still be null otherwise.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ImageServiceType(java.lang.String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _Cutout = "Cutout";
    public static final java.lang.String _Mosaic = "Mosaic";
    public static final java.lang.String _Atlas = "Atlas";
    public static final java.lang.String _Pointed = "Pointed";
    public static final ImageServiceType Cutout = new ImageServiceType(_Cutout);
    public static final ImageServiceType Mosaic = new ImageServiceType(_Mosaic);
    public static final ImageServiceType Atlas = new ImageServiceType(_Atlas);
    public static final ImageServiceType Pointed = new ImageServiceType(_Pointed);
    public java.lang.String getValue() { return _value_;}
    public static ImageServiceType fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Lookup is exact and case-sensitive: "Cutout" returns the constant, while "cutout" or
        // null finds no entry and throws IllegalArgumentException with no message.
        ImageServiceType enumeration = (ImageServiceType)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ImageServiceType fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because readResolve replaces each deserialized instance with the
     * registered constant.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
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
        new org.apache.axis.description.TypeDesc(ImageServiceType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "ImageServiceType"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
