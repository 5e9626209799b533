/*
 * Represents the fixed set of SSA data-source values, with one shared instance per token, so that
 * XML text maps to a constant and back. Each constructor call registers its instance in a static
 * lookup table. fromValue and fromString read that table, and readResolve uses it to restore the
 * shared instance after Java deserialization. The Axis enumeration serializer and deserializer
 * handle the XML side, under the type name set in the static block.
 */
package jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0;

/**
 * The category specifying where the data originally came from.
 */
public class DataSource implements java.io.Serializable {
    private org.apache.axis.types.Token _value_;
    /**
     * Maps each token to its constant. It is declared above the constants so that it already
     * exists when their constructors run; if it were declared below them, the put would fail with
     * a NullPointerException during class initialization.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected DataSource(org.apache.axis.types.Token value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.Token _survey = new org.apache.axis.types.Token("survey");
    public static final org.apache.axis.types.Token _pointed = new org.apache.axis.types.Token("pointed");
    public static final org.apache.axis.types.Token _custom = new org.apache.axis.types.Token("custom");
    public static final org.apache.axis.types.Token _theory = new org.apache.axis.types.Token("theory");
    public static final org.apache.axis.types.Token _artificial = new org.apache.axis.types.Token("artificial");
    public static final DataSource survey = new DataSource(_survey);
    public static final DataSource pointed = new DataSource(_pointed);
    public static final DataSource custom = new DataSource(_custom);
    public static final DataSource theory = new DataSource(_theory);
    public static final DataSource artificial = new DataSource(_artificial);
    public org.apache.axis.types.Token getValue() { return _value_;}
    public static DataSource fromValue(org.apache.axis.types.Token value)
          throws java.lang.IllegalArgumentException {
        DataSource enumeration = (DataSource)
            _table_.get(value);
        // A token with no entry, or null, yields an IllegalArgumentException without a message;
        // the token "survey" yields the survey constant.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static DataSource fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Any failure, whether building the Token or looking it up, is rethrown as a plain
        // IllegalArgumentException; "theory" gives theory, "galaxy" throws.
        try {
            return fromValue(new org.apache.axis.types.Token(value));
        } catch (Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity is enough here because each registered token has a single instance, and readResolve
     * keeps it that way across Java serialization.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
    /**
     * Replaces a freshly deserialized copy with the registered constant, so identity-based equals
     * still holds.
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
        new org.apache.axis.description.TypeDesc(DataSource.class);

    static {
        // Axis matches this class to XML under this qualified name.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "DataSource"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
