/*
 * Holds the six SQL comparison operators as a typesafe enumeration whose instances are looked up
 * by their operator text. Each constant builds an instance that registers itself in a shared
 * static table, and fromValue and fromString read that table back, so each operator string maps to
 * one canonical object. Identity equality, a string-based hash and readResolve keep that
 * one-object-per-operator rule across Java serialization. The static factories give Axis enum
 * serializers for the XML type comparisonType.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * The comparison operators.
 */
public class ComparisonType implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * Declared before the constants below, so the map already exists when their constructors run;
     * if it were moved after them, the put in the constructor would hit a null table.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ComparisonType(java.lang.String value) {
        _value_ = value;
        // A later instance built with the same text replaces the earlier entry, so lookups return
        // the newest one.
        _table_.put(_value_,this);
    }

    public static final java.lang.String _value1 = "=";
    public static final java.lang.String _value2 = "<>";
    public static final java.lang.String _value3 = "<";
    public static final java.lang.String _value4 = ">";
    public static final java.lang.String _value5 = "<=";
    public static final java.lang.String _value6 = ">=";
    public static final ComparisonType value1 = new ComparisonType(_value1);
    public static final ComparisonType value2 = new ComparisonType(_value2);
    public static final ComparisonType value3 = new ComparisonType(_value3);
    public static final ComparisonType value4 = new ComparisonType(_value4);
    public static final ComparisonType value5 = new ComparisonType(_value5);
    public static final ComparisonType value6 = new ComparisonType(_value6);
    public java.lang.String getValue() { return _value_;}
    public static ComparisonType fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        ComparisonType enumeration = (ComparisonType)
            _table_.get(value);
        // Unknown text fails here, for example fromValue("!=") throws while fromValue("<>")
        // returns value2; null also fails because no null key is ever stored.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ComparisonType fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity is enough because every instance reaching callers comes from the table, either as a
     * constant, from fromValue or through readResolve.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Equal objects are the same object, so a hash of the operator text stays consistent with
     * identity equality.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Swaps the freshly deserialized copy for the table instance, so identity equals still holds
     * after a serialization round trip.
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
        new org.apache.axis.description.TypeDesc(ComparisonType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "comparisonType"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
