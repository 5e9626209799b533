/*
 * Wraps a service access URL as an Axis simple type, in which the URI is the element's text
 * content and use is carried as an XML attribute. The String constructor and toString convert
 * between text and the held URI, and the SimpleSerializer and SimpleDeserializer returned below
 * rely on that conversion.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * The URL (or base URL) that a client uses to access the service; use tells how.
 */
public class AccessURL implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    private org.apache.axis.types.URI _value;

    /**
     * Written as the use attribute of the element rather than as a child element, as the
     * AttributeDesc below declares.
     */
    private java.lang.String use;

    public AccessURL() {
    }

    public AccessURL(org.apache.axis.types.URI _value) {
        this._value = _value;
    }

    /**
     * Parses the text as an Axis URI and rethrows a MalformedURIException as an unchecked
     * IllegalArgumentException with the same message, so callers need no checked catch.
     */
    public AccessURL(java.lang.String _value) {
        try {
            this._value = new org.apache.axis.types.URI(_value);
        } catch (org.apache.axis.types.URI.MalformedURIException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    // Simple Types must have a String constructor

    public org.apache.axis.types.URI get_value() {
        return _value;
    }

    public void set_value(org.apache.axis.types.URI _value) {
        this._value = _value;
    }

    // Simple Types must have a toString for serializing the value

    public java.lang.String toString() {
        // Returns null rather than throwing when no URI is held, so an empty wrapper yields no
        // text.
        return _value == null ? null : _value.toString();
    }

    public java.lang.String getUse() {
        return use;
    }

    public void setUse(java.lang.String use) {
        this.use = use;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AccessURL.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "AccessURL"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("use");
        attrField.setXmlName(new javax.xml.namespace.QName("", "use"));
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
        // Uses SimpleSerializer rather than BeanSerializer, so the wrapper becomes text content
        // plus attributes instead of child elements.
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
