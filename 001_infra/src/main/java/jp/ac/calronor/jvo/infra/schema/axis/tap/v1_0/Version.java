/*
 * Holds one version of a query language as a simple XML type: the version text sits in _value as
 * element content, and an optional ivo-id URI is an attribute. It follows the same pattern as
 * DataModelType. Axis writes toString() as the element text and rebuilds the object through the
 * String constructor, using the SimpleSerializer and SimpleDeserializer returned below.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * A version of a language supported by the server.
 */
public class Version implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    /**
     * Element text; when it is null, toString() returns null.
     */
    private org.apache.axis.types.Token _value;

    /**
     * Mapped to the ivo-id attribute, not to the text value.
     */
    private org.apache.axis.types.URI ivoId;

    public Version() {
    }

    /**
     * Stores the given Token reference without copying it.
     */
    public Version(org.apache.axis.types.Token _value) {
        this._value = _value;
    }

    public Version(java.lang.String _value) {
        this._value = new org.apache.axis.types.Token(_value);
    }

    // Simple Types must have a String constructor

    public org.apache.axis.types.Token get_value() {
        return _value;
    }

    public void set_value(org.apache.axis.types.Token _value) {
        this._value = _value;
    }

    // Simple Types must have a toString for serializing the value

    public java.lang.String toString() {
        // A null _value gives null, not the four-character string null.
        return _value == null ? null : _value.toString();
    }

    public org.apache.axis.types.URI getIvoId() {
        return ivoId;
    }

    public void setIvoId(org.apache.axis.types.URI ivoId) {
        this.ivoId = ivoId;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Version.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "Version"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("ivoId");
        // Hyphenated XML name; keep it in step with the ivoId accessors.
        attrField.setXmlName(new javax.xml.namespace.QName("", "ivo-id"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyURI"));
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
        // Simple serializer because the element has text content plus an attribute.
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
