/*
 * Groups language features under one type URI: the type is written as an XML attribute and each
 * LanguageFeature as a repeated feature child element. The static description registers the
 * attribute first and the element second. The bean serializer and deserializer returned below use
 * that description together with the accessors to read and write the XML.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * An enumeration of non-standard or non-mandatory features of a specific type implemented by the language.
 */
public class LanguageFeatureList implements java.io.Serializable {
    /**
     * Holds each feature element in document order; null until set.
     */
    private LanguageFeature[] feature;

    /**
     * Serialized as the type attribute through the AttributeDesc, not as a child element.
     */
    private org.apache.axis.types.URI type;

    public LanguageFeatureList() {
    }

    public LanguageFeature[] getFeature() {
        return feature;
    }

    public void setFeature(LanguageFeature[] feature) {
        this.feature = feature;
    }

    /**
     * Indexed access into the current array; setFeature(LanguageFeature[]) must be called first,
     * and i must run from 0 to length minus 1.
     */
    public LanguageFeature getFeature(int i) {
        return this.feature[i];
    }

    public void setFeature(int i, LanguageFeature _value) {
        this.feature[i] = _value;
    }

    public org.apache.axis.types.URI getType() {
        return type;
    }

    public void setType(org.apache.axis.types.URI type) {
        this.type = type;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(LanguageFeatureList.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "LanguageFeatureList"));
        // An AttributeDesc, so the URI goes on the element itself; switching it to an ElementDesc
        // would change the shape of the XML that is read and written.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("type");
        attrField.setXmlName(new javax.xml.namespace.QName("", "type"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyURI"));
        typeDesc.addFieldDesc(attrField);
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("feature");
        elemField.setXmlName(new javax.xml.namespace.QName("", "feature"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "LanguageFeature"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Repeated feature elements are collected into the array; for example, three feature
        // children give an array of length three.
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
