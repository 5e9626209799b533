/*
 * Models one query language of a TAP service as an Axis bean: an optional name, any number of
 * version entries, an optional description and any number of feature lists. The static block gives
 * Axis the XML element name and schema type of each property. BeanSerializer and BeanDeserializer
 * use that description, together with the getters and setters, to convert between this object and
 * XML. Repeated elements map to the arrays, and the indexed accessors work only on an array that
 * has already been set.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * A query language supported by the service.
 */
public class Language implements java.io.Serializable {
    private org.apache.axis.types.NCName name;

    /**
     * One entry per version element; null until it is set, since the element is optional.
     */
    private Version[] version;

    private org.apache.axis.types.Token description;

    /**
     * Each entry groups the features that share one type URI, as LanguageFeatureList shows.
     */
    private LanguageFeatureList[] languageFeatures;

    public Language() {
    }

    public org.apache.axis.types.NCName getName() {
        return name;
    }

    public void setName(org.apache.axis.types.NCName name) {
        this.name = name;
    }

    public Version[] getVersion() {
        return version;
    }

    public void setVersion(Version[] version) {
        this.version = version;
    }

    /**
     * Reads from the existing array without resizing it: throws NullPointerException if no array
     * was set and ArrayIndexOutOfBoundsException if i is not below its length.
     */
    public Version getVersion(int i) {
        return this.version[i];
    }

    /**
     * Same bounds rule as the indexed getter; to add a version, replace the whole array with
     * setVersion(Version[]).
     */
    public void setVersion(int i, Version _value) {
        this.version[i] = _value;
    }

    public org.apache.axis.types.Token getDescription() {
        return description;
    }

    public void setDescription(org.apache.axis.types.Token description) {
        this.description = description;
    }

    public LanguageFeatureList[] getLanguageFeatures() {
        return languageFeatures;
    }

    public void setLanguageFeatures(LanguageFeatureList[] languageFeatures) {
        this.languageFeatures = languageFeatures;
    }

    public LanguageFeatureList getLanguageFeatures(int i) {
        return this.languageFeatures[i];
    }

    /**
     * Writes into the existing array only; like setVersion(int, Version), it cannot grow the
     * array.
     */
    public void setLanguageFeatures(int i, LanguageFeatureList _value) {
        this.languageFeatures[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Language.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "Language"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "NCName"));
        // minOccurs 0 makes the element optional, and nillable false means a null field is left
        // out instead of being written as a nil element.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("version");
        elemField.setXmlName(new javax.xml.namespace.QName("", "version"));
        // Version is a simple type, so each version element carries text plus an ivo-id attribute.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "Version"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs lets the version element repeat; the repeats are collected into the
        // Version array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("description");
        elemField.setXmlName(new javax.xml.namespace.QName("", "description"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("languageFeatures");
        elemField.setXmlName(new javax.xml.namespace.QName("", "languageFeatures"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "LanguageFeatureList"));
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
        // The bean serializer works through the property descriptions in typeDesc, unlike the
        // simple serializer that Version uses for its text value.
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
