/*
 * A simple-content type that keeps the element text in _value and an ivo-id attribute in ivoId.
 * Apache Axis handles it with its simple serializer and deserializer, which treat the text as
 * element content and use the static descriptor for the one attribute. Other beans here, such as
 * Curation, Organisation and Relationship, use it for name elements.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * The name of a potentially registered resource, with its IVOA identifier in the ivo-id attribute.
 */
public class ResourceName implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    /**
     * Element text. It is null when unset.
     */
    private java.lang.String _value;

    /**
     * Identifier attribute, stored apart from the text. The String constructor leaves it null.
     */
    private java.lang.String ivoId;

    public ResourceName() {
    }

    /**
     * Sets only the text, so ivoId has to be set afterwards if it is needed.
     */
    public ResourceName(java.lang.String _value) {
        this._value = _value;
    }

    // Simple Types must have a String constructor

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    // Simple Types must have a toString for serializing the value

    public java.lang.String toString() {
        // Returns null rather than a string when no text is set. Calling toString on a String
        // returns the same text.
        return _value == null ? null : _value.toString();
    }

    public java.lang.String getIvoId() {
        return ivoId;
    }

    public void setIvoId(java.lang.String ivoId) {
        this.ivoId = ivoId;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ResourceName.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("ivoId");
        // The XML name is ivo-id while the Java property is ivoId, because a hyphen cannot appear
        // in a Java identifier. This entry is the only link between the two names.
        attrField.setXmlName(new javax.xml.namespace.QName("", "ivo-id"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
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
        // A simple serializer is used instead of a bean serializer because the value is text
        // content rather than child elements.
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
