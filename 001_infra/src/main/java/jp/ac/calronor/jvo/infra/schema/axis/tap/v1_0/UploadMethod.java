/*
 * Represents one upload method of a TAP service by its URI alone. The URI is written as the ivo-id
 * attribute of an element with no registered child elements, using the static type description and
 * the bean serializer and deserializer below.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * An upload method as defined by IVOA.
 */
public class UploadMethod implements java.io.Serializable {
    /**
     * The only field, so two instances differ only in this URI.
     */
    private org.apache.axis.types.URI ivoId;

    public UploadMethod() {
    }

    public org.apache.axis.types.URI getIvoId() {
        return ivoId;
    }

    public void setIvoId(org.apache.axis.types.URI ivoId) {
        this.ivoId = ivoId;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(UploadMethod.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "UploadMethod"));
        // An attribute, not an element: no child elements are registered for this type.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("ivoId");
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
        // A bean serializer even though there is no text content, unlike Version and
        // DataModelType, which use the simple serializer.
        return
          new org.apache.axis.encoding.ser.BeanSerializer(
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
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
