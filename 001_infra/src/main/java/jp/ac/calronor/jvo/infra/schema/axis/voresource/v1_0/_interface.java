/*
 * Maps the VOResource "Interface" type as an Axis bean with two repeatable child elements and two
 * attributes. Axis reads and writes each property through its getter and setter, matched to the
 * names given in the static block. WebService inherits from this class and reuses these property
 * descriptions. The class is named _interface because interface is a reserved word in Java, so the
 * XML name is set explicitly to "Interface".
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * A description of a service interface.
 */
public class _interface implements java.io.Serializable {
    /**
     * Left null until it is set. The array is stored as given and not copied, so callers share it.
     */
    private AccessURL[] accessURL;

    private SecurityMethod[] securityMethod;

    private java.lang.String version;

    /**
     * Kept as an Axis NMToken so that the xs:NMTOKEN attribute keeps its schema type.
     */
    private org.apache.axis.types.NMToken role;

    public _interface() {
    }

    public AccessURL[] getAccessURL() {
        return accessURL;
    }

    public void setAccessURL(AccessURL[] accessURL) {
        this.accessURL = accessURL;
    }

    /**
     * Indexes the stored array directly: this throws NullPointerException when no array has been
     * set and ArrayIndexOutOfBoundsException when i is outside its length.
     */
    public AccessURL getAccessURL(int i) {
        return this.accessURL[i];
    }

    /**
     * Replaces one slot but never grows the array. To add an entry, a maintainer must pass a
     * larger array to setAccessURL(AccessURL[]).
     */
    public void setAccessURL(int i, AccessURL _value) {
        this.accessURL[i] = _value;
    }

    public SecurityMethod[] getSecurityMethod() {
        return securityMethod;
    }

    public void setSecurityMethod(SecurityMethod[] securityMethod) {
        this.securityMethod = securityMethod;
    }

    public SecurityMethod getSecurityMethod(int i) {
        return this.securityMethod[i];
    }

    public void setSecurityMethod(int i, SecurityMethod _value) {
        this.securityMethod[i] = _value;
    }

    public java.lang.String getVersion() {
        return version;
    }

    public void setVersion(java.lang.String version) {
        this.version = version;
    }

    public org.apache.axis.types.NMToken getRole() {
        return role;
    }

    public void setRole(org.apache.axis.types.NMToken role) {
        this.role = role;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(_interface.class, true);

    static {
        // Sets the schema name explicitly, since the Java class name cannot be used.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Interface"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        // version and role are described as attributes with an empty namespace, so they appear
        // unqualified on the element.
        attrField.setFieldName("version");
        attrField.setXmlName(new javax.xml.namespace.QName("", "version"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("role");
        attrField.setXmlName(new javax.xml.namespace.QName("", "role"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "NMTOKEN"));
        typeDesc.addFieldDesc(attrField);
        // Each child element is described as repeatable: minOccurs 0, unbounded maxOccurs, and not
        // nillable. That lets Axis map the elements to and from the array properties, so an
        // interface with no accessURL elements is valid.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("accessURL");
        elemField.setXmlName(new javax.xml.namespace.QName("", "accessURL"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "AccessURL"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("securityMethod");
        elemField.setXmlName(new javax.xml.namespace.QName("", "securityMethod"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "SecurityMethod"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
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
        // Axis calls this factory with the shared typeDesc, which carries both the attribute and
        // element descriptions.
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
