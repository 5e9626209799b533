/*
 * Represents a data-size limit as an integer text value with a unit attribute, following Axis's
 * SimpleType contract. The String constructor parses element text into a BigInteger, and toString
 * writes it back. The static block declares unit as an attribute whose XML type matches the name
 * that DataLimitUnit registers.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * A limit on some data size, either in rows or in bytes.
 */
public class DataLimit implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    /**
     * BigInteger is used, so values larger than the long range are kept exactly.
     */
    private java.math.BigInteger _value;

    private DataLimitUnit unit;

    public DataLimit() {
    }

    public DataLimit(java.math.BigInteger _value) {
        this._value = _value;
    }

    public DataLimit(java.lang.String _value) {
        // Parsing uses BigInteger's String constructor: "10000" becomes 10000, while text that is
        // not an integer throws NumberFormatException, and null throws NullPointerException.
        this._value = new java.math.BigInteger(_value);
    }

    // Simple Types must have a String constructor

    public java.math.BigInteger get_value() {
        return _value;
    }

    public void set_value(java.math.BigInteger _value) {
        this._value = _value;
    }

    // Simple Types must have a toString for serializing the value

    public java.lang.String toString() {
        // Returns null when no value is set, so no text is written rather than the word "null".
        return _value == null ? null : _value.toString();
    }

    public DataLimitUnit getUnit() {
        return unit;
    }

    public void setUnit(DataLimitUnit unit) {
        this.unit = unit;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DataLimit.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "DataLimit"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("unit");
        attrField.setXmlName(new javax.xml.namespace.QName("", "unit"));
        // Matches the XML type DataLimitUnit sets in its static block, which links the attribute
        // to that enumeration's codec.
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", ">DataLimit>unit"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // The simple serializer writes toString() as the text and the unit as an attribute.
        return
          new org.apache.axis.encoding.ser.SimpleSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.SimpleDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
