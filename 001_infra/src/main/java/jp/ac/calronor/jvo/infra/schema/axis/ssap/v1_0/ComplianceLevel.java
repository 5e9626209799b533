/*
 * Closed set of three SSA compliance levels, query, minimal and full, held as Axis Token values in
 * the typesafe enumeration style. Each constant registers itself in a static map keyed by its
 * Token at class load. fromValue looks up by Token, fromString wraps a String in a Token first,
 * and readResolve maps deserialized copies back onto the registered constants so the
 * identity-based equals holds.
 */
package jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0;

/**
 * The category indicating the level to which this instance complies with the SSA standard.
 */
public class ComplianceLevel implements java.io.Serializable {
    private org.apache.axis.types.Token _value_;
    /**
     * Declared before the Token and ComplianceLevel constants so it exists when their constructors
     * put into it.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected ComplianceLevel(org.apache.axis.types.Token value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final org.apache.axis.types.Token _query = new org.apache.axis.types.Token("query");
    public static final org.apache.axis.types.Token _minimal = new org.apache.axis.types.Token("minimal");
    public static final org.apache.axis.types.Token _full = new org.apache.axis.types.Token("full");
    public static final ComplianceLevel query = new ComplianceLevel(_query);
    public static final ComplianceLevel minimal = new ComplianceLevel(_minimal);
    public static final ComplianceLevel full = new ComplianceLevel(_full);
    public org.apache.axis.types.Token getValue() { return _value_;}
    public static ComplianceLevel fromValue(org.apache.axis.types.Token value)
          throws java.lang.IllegalArgumentException {
        // Found only when the given Token equals a stored key under Token's own equals and
        // hashCode; "full" matches, "Full" and null do not, and either miss throws
        // IllegalArgumentException.
        ComplianceLevel enumeration = (ComplianceLevel)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static ComplianceLevel fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        // Any exception, from building the Token or from the lookup, is replaced by a bare
        // IllegalArgumentException, so the cause and message are lost.
        try {
            return fromValue(new org.apache.axis.types.Token(value));
        } catch (Exception e) {
            throw new java.lang.IllegalArgumentException();
        }
    }
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the string form, so the same level always gets the same hash.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_.toString();}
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
        new org.apache.axis.description.TypeDesc(ComplianceLevel.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "ComplianceLevel"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
