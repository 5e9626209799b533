/*
 * Maps the six status codes, from "rec" to "n/a", to singleton instances of this class for Apache
 * Axis XML binding. Each constant registers itself by its string in a static table while the class
 * loads. Lookups go through that table, equality is identity, and readResolve returns deserialized
 * copies to the registered singletons.
 */
package jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0;

/**
 * Enumeration for status of standard.
 */
public class EndorsedVersionStatus implements java.io.Serializable {
    private String _value_;
    /**
     * Must stay above the constants: static fields initialize in text order, and the constructor
     * writes into this map.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected EndorsedVersionStatus(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _value1 = "rec";
    public static final String _value2 = "pr";
    public static final String _value3 = "wd";
    public static final String _value4 = "iwd";
    public static final String _value5 = "note";
    public static final String _value6 = "n/a";
    /**
     * Constants are named by position, not by code, so value1 is the "rec" entry and value6 the
     * "n/a" entry. Check the matching _valueN string before using one.
     */
    public static final EndorsedVersionStatus value1 = new EndorsedVersionStatus(_value1);
    public static final EndorsedVersionStatus value2 = new EndorsedVersionStatus(_value2);
    public static final EndorsedVersionStatus value3 = new EndorsedVersionStatus(_value3);
    public static final EndorsedVersionStatus value4 = new EndorsedVersionStatus(_value4);
    public static final EndorsedVersionStatus value5 = new EndorsedVersionStatus(_value5);
    public static final EndorsedVersionStatus value6 = new EndorsedVersionStatus(_value6);
    public String getValue() { return _value_;}
    public static EndorsedVersionStatus fromValue(String value)
          throws IllegalArgumentException {
        EndorsedVersionStatus enumeration = (EndorsedVersionStatus)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    /**
     * Plain strings need no conversion, so this only delegates. The lookup is exact and
     * case-sensitive: "wd" returns value3, while "WD" or null finds no entry and throws
     * IllegalArgumentException.
     */
    public static EndorsedVersionStatus fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Swaps a deserialized copy for the registered instance so identity-based equals still holds
     * after serialization.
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
        new org.apache.axis.description.TypeDesc(EndorsedVersionStatus.class);

    static {
        // The local name, with its '>' separators, names the status type nested inside
        // EndorsedVersion rather than a top-level schema type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/StandardsRegExt/v1.0", ">EndorsedVersion>status"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

}
