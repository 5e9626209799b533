/*
 * Describes one optional feature of a query language as an Axis bean with two optional child
 * elements, form and description. The static type description below maps them, and the bean
 * serializer and deserializer returned at the end do the conversion.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * A non-standard or non-mandatory feature implemented by the language.
 */
public class LanguageFeature implements java.io.Serializable {
    /**
     * Token-typed, so it maps to the XML Schema token type.
     */
    private org.apache.axis.types.Token form;

    /**
     * A plain String mapped to xsd:string, unlike the Token-typed form.
     */
    private java.lang.String description;

    public LanguageFeature() {
    }

    public org.apache.axis.types.Token getForm() {
        return form;
    }

    public void setForm(org.apache.axis.types.Token form) {
        this.form = form;
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(LanguageFeature.class, true);

    static {
        // This XML type name must match the one LanguageFeatureList gives its feature elements, so
        // that each feature child is deserialized into this class.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "LanguageFeature"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("form");
        elemField.setXmlName(new javax.xml.namespace.QName("", "form"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        // Both elements are optional, and when null they are left out of the output rather than
        // written as nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("description");
        elemField.setXmlName(new javax.xml.namespace.QName("", "description"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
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
        // Bean serializer, since both fields are child elements with no text content of their own.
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
