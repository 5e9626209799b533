/*
 * Maps the two codes "preferred" and "deprecated" to singleton instances of this class for Apache
 * Axis XML binding, registering each in a static table as the class loads. fromValue and
 * fromString look codes up there, and equality is identity. readResolve swaps deserialized copies
 * for the registered ones.
 */
package jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0;

/**
 * Enumeration for use attribute.
 */
public class EndorsedVersionUse implements java.io.Serializable {
    private String _value_;
    /**
     * Declared before the two constants so the map exists when their constructors put into it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EndorsedVersionUse(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _preferred = "preferred";
    public static final String _deprecated = "deprecated";
    public static final EndorsedVersionUse preferred = new EndorsedVersionUse(_preferred);
    public static final EndorsedVersionUse deprecated = new EndorsedVersionUse(_deprecated);
    public String getValue() { return _value_;}
    public static EndorsedVersionUse fromValue(String value)
          throws IllegalArgumentException {
        EndorsedVersionUse enumeration = (EndorsedVersionUse)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Delegates straight to fromValue: "preferred" returns preferred, while "Preferred" or null
     * finds no entry and throws IllegalArgumentException.
     */
    public static EndorsedVersionUse fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hash of the code text. The same instance always gives the same text, so this agrees with
     * identity equals.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Makes deserialization return the registered constant, so comparisons against preferred or
     * deprecated still match.
     */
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
        new org.apache.axis.description.TypeDesc(EndorsedVersionUse.class);

    static {
        // Ties the class to the use type nested in EndorsedVersion in the StandardsRegExt
        // namespace.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/StandardsRegExt/v1.0", ">EndorsedVersion>use"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
