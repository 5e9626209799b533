/*
 * Describes one result format offered by a TAP service: a MIME token, any number of alias tokens
 * and an optional ivo-id attribute. The static type description maps ivoId to the attribute and
 * maps mime and alias to child elements. The bean serializer and deserializer returned below use
 * that description, with the getters and setters, to move data between this object and XML.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * An output format supported by the service.
 */
public class OutputFormat implements java.io.Serializable {
    /**
     * Optional mime child element of the XML Schema token type.
     */
    private org.apache.axis.types.Token mime;

    /**
     * Each repeated alias element becomes one entry; null until set.
     */
    private org.apache.axis.types.Token[] alias;

    /**
     * Written as the ivo-id attribute of the element itself.
     */
    private org.apache.axis.types.URI ivoId;

    public OutputFormat() {
    }

    public org.apache.axis.types.Token getMime() {
        return mime;
    }

    public void setMime(org.apache.axis.types.Token mime) {
        this.mime = mime;
    }

    public org.apache.axis.types.Token[] getAlias() {
        return alias;
    }

    public void setAlias(org.apache.axis.types.Token[] alias) {
        this.alias = alias;
    }

    /**
     * No bounds or null check: the alias array must already be set and i must be below its length.
     */
    public org.apache.axis.types.Token getAlias(int i) {
        return this.alias[i];
    }

    public void setAlias(int i, org.apache.axis.types.Token _value) {
        this.alias[i] = _value;
    }

    public org.apache.axis.types.URI getIvoId() {
        return ivoId;
    }

    public void setIvoId(org.apache.axis.types.URI ivoId) {
        this.ivoId = ivoId;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(OutputFormat.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "OutputFormat"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("ivoId");
        // The hyphenated XML name differs from the Java field name, so renaming either side means
        // updating this mapping.
        attrField.setXmlName(new javax.xml.namespace.QName("", "ivo-id"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyURI"));
        typeDesc.addFieldDesc(attrField);
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("mime");
        elemField.setXmlName(new javax.xml.namespace.QName("", "mime"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("alias");
        elemField.setXmlName(new javax.xml.namespace.QName("", "alias"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded so that aliases can repeat; mime has no maxOccurs set here, so it stays a
        // single element.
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
