/*
 * Carries a single security standard identifier. Apache Axis maps it to the VOResource v1.0
 * SecurityMethod type, where that identifier becomes an attribute rather than element content. The
 * static descriptor declares this one attribute and no child elements, and the bean serializer and
 * deserializer factories share that descriptor.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * A description of a security mechanism.
 */
public class SecurityMethod implements java.io.Serializable {
    /**
     * Free-form string that nothing here checks. It is null when unset.
     */
    private java.lang.String standardID;

    public SecurityMethod() {
    }

    public java.lang.String getStandardID() {
        return standardID;
    }

    public void setStandardID(java.lang.String standardID) {
        this.standardID = standardID;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SecurityMethod.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "SecurityMethod"));
        // AttributeDesc places standardID on the element as an attribute, under the same
        // unqualified name as the Java property.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("standardID");
        attrField.setXmlName(new javax.xml.namespace.QName("", "standardID"));
        // Typed as xsd:string, so the identifier text is kept exactly as given.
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
        // Builds a new bean serializer on each call, reading the one attribute through
        // getStandardID.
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
