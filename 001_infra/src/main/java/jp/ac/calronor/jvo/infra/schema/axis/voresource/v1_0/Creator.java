/*
 * Names the entity chiefly responsible for creating a resource, with an optional logo, as an Axis
 * bean mapped to the VOResource v1.0 Creator type. Both fields are optional, non-nillable child
 * elements declared in the shared TypeDesc that the bean serializer and deserializer below use.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * The entity (e.g. person or organisation) primarily responsible for creating something.
 */
public class Creator implements java.io.Serializable {
    /**
     * A structured name, written as a nested ResourceName element, the same type Contact uses.
     */
    private ResourceName name;

    /**
     * A plain string; nothing here checks that it is a URL or that it is non-empty.
     */
    private java.lang.String logo;

    public Creator() {
    }

    public ResourceName getName() {
        return name;
    }

    public void setName(ResourceName name) {
        this.name = name;
    }

    public java.lang.String getLogo() {
        return logo;
    }

    public void setLogo(java.lang.String logo) {
        this.logo = logo;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Creator.class, true);

    static {
        // Sets the XML type name; the element descriptors that follow give each field's XML name
        // and type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Creator"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("logo");
        elemField.setXmlName(new javax.xml.namespace.QName("", "logo"));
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
        // Builds a fresh BeanSerializer on each call around the shared static typeDesc, and the
        // mechType argument is ignored.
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
