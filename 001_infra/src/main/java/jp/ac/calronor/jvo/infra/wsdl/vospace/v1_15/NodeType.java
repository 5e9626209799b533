/*
 * Bean carrying one VOSpace node URI, which Axis reads and writes as the uri attribute of a
 * NodeType element, using the static TypeDesc returned by getTypeDesc and the bean serializer and
 * deserializer built from it.
 */
package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15;

/**
 * A node of a VOSpace, identified by its URI.
 */
public class NodeType implements java.io.Serializable {
    /**
     * Null until it is set; the no-argument constructor leaves it empty for the deserializer to
     * fill.
     */
    private org.apache.axis.types.URI uri;

    public NodeType() {
    }

    public NodeType(org.apache.axis.types.URI uri) {
        this.uri = uri;
    }

    public org.apache.axis.types.URI getUri() {
        return uri;
    }

    public void setUri(org.apache.axis.types.URI uri) {
        this.uri = uri;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(NodeType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOSpaceTypes-v1.1-rc3", "NodeType"));
        // An AttributeDesc rather than an element description, so uri is written as an XML
        // attribute of type anyURI instead of as a child element.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("uri");
        attrField.setXmlName(new javax.xml.namespace.QName("", "uri"));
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
        // Both factory methods return bean handlers tied to typeDesc, so the uri field maps to its
        // attribute on both reading and writing.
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
