/*
 * Models an endorsed standard version as XML text content (the version string) carrying two
 * attributes, status and use. It implements Axis's SimpleType contract: the String constructor
 * builds an instance from element text, and toString supplies the text on output. The static block
 * declares status and use as attributes rather than elements, and the simple serializer and
 * deserializer apply that description.
 */
package jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0;

/**
 * A version of a standard that is recommended for use.
 */
public class EndorsedVersion implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    /**
     * Holds the element's text content, not an attribute or child element.
     */
    private java.lang.String _value;

    private EndorsedVersionStatus status;

    private EndorsedVersionUse use;

    public EndorsedVersion() {
    }

    /**
     * Axis's simple deserializer builds the object from element text through this constructor; the
     * version string is stored without checks.
     */
    public EndorsedVersion(java.lang.String _value) {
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
        // A null value gives null, not the text "null", so no version text is written.
        return _value == null ? null : _value.toString();
    }

    public EndorsedVersionStatus getStatus() {
        return status;
    }

    /**
     * Stored as an attribute value; null leaves the attribute off.
     */
    public void setStatus(EndorsedVersionStatus status) {
        this.status = status;
    }

    public EndorsedVersionUse getUse() {
        return use;
    }

    public void setUse(EndorsedVersionUse use) {
        this.use = use;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(EndorsedVersion.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/StandardsRegExt/v1.0", "EndorsedVersion"));
        // AttributeDesc instead of ElementDesc makes status appear as an XML attribute on the same
        // element that holds the version text.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("status");
        attrField.setXmlName(new javax.xml.namespace.QName("", "status"));
        // The name refers to the anonymous type of the status attribute inside EndorsedVersion;
        // the status class must register under this same name.
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/StandardsRegExt/v1.0", ">EndorsedVersion>status"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("use");
        attrField.setXmlName(new javax.xml.namespace.QName("", "use"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/StandardsRegExt/v1.0", ">EndorsedVersion>use"));
        typeDesc.addFieldDesc(attrField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Shared by the simple serializer and deserializer, so both see the same attribute layout.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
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
