/*
 * Describes the general content of a resource as an Axis bean mapped to the VOResource v1.0
 * Content type. It holds four repeatable lists as arrays (subjects, types, content levels and
 * relationships) and single-valued description, source and reference URL fields. Each array has
 * whole-array accessors plus indexed ones that read or replace one slot. The static block declares
 * every field as an optional element in a shared TypeDesc, which the bean serializer and
 * deserializer below use. Enumerated values such as ContentLevel are tied in through their
 * anonymous XML type names.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * Information regarding the general content of a resource.
 */
public class Content implements java.io.Serializable {
    /**
     * Free-text subjects, null until set. The setter keeps the caller's array reference, so later
     * changes made through the caller's array show up here too.
     */
    private java.lang.String[] subject;

    private java.lang.String description;

    private Source source;

    /**
     * Kept as a plain string, not a URI object as in AccessURL, so it is not parsed on set.
     */
    private java.lang.String referenceURL;

    /**
     * Each element is a Type value, whose XML type is the anonymous >Content>type declared below.
     */
    private Type[] type;

    /**
     * Values come from the fixed ContentLevel set, for example ContentLevel.value6 for University.
     */
    private ContentLevel[] contentLevel;

    private Relationship[] relationship;

    public Content() {
    }

    public java.lang.String[] getSubject() {
        return subject;
    }

    public void setSubject(java.lang.String[] subject) {
        this.subject = subject;
    }

    /**
     * Needs subject to be set and 0 <= i < subject.length; otherwise it throws
     * NullPointerException or ArrayIndexOutOfBoundsException.
     */
    public java.lang.String getSubject(int i) {
        return this.subject[i];
    }

    /**
     * Writes into the existing array; to add a subject, first pass a longer array to setSubject.
     */
    public void setSubject(int i, java.lang.String _value) {
        this.subject[i] = _value;
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public java.lang.String getReferenceURL() {
        return referenceURL;
    }

    public void setReferenceURL(java.lang.String referenceURL) {
        this.referenceURL = referenceURL;
    }

    public Type[] getType() {
        return type;
    }

    public void setType(Type[] type) {
        this.type = type;
    }

    public Type getType(int i) {
        return this.type[i];
    }

    public void setType(int i, Type _value) {
        this.type[i] = _value;
    }

    public ContentLevel[] getContentLevel() {
        return contentLevel;
    }

    public void setContentLevel(ContentLevel[] contentLevel) {
        this.contentLevel = contentLevel;
    }

    public ContentLevel getContentLevel(int i) {
        return this.contentLevel[i];
    }

    public void setContentLevel(int i, ContentLevel _value) {
        this.contentLevel[i] = _value;
    }

    public Relationship[] getRelationship() {
        return relationship;
    }

    public void setRelationship(Relationship[] relationship) {
        this.relationship = relationship;
    }

    public Relationship getRelationship(int i) {
        return this.relationship[i];
    }

    public void setRelationship(int i, Relationship _value) {
        this.relationship[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Content.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Content"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("subject");
        elemField.setXmlName(new javax.xml.namespace.QName("", "subject"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs maps the subject array to repeated subject elements, one per slot,
        // in array order.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("description");
        elemField.setXmlName(new javax.xml.namespace.QName("", "description"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("source");
        elemField.setXmlName(new javax.xml.namespace.QName("", "source"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Source"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("referenceURL");
        elemField.setXmlName(new javax.xml.namespace.QName("", "referenceURL"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("type");
        elemField.setXmlName(new javax.xml.namespace.QName("", "type"));
        // Names the anonymous type of the type element nested in Content rather than a top-level
        // schema type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", ">Content>type"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contentLevel");
        elemField.setXmlName(new javax.xml.namespace.QName("", "contentLevel"));
        // The same QName is set as ContentLevel's own XML type, so the two strings must be kept
        // equal.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", ">Content>contentLevel"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("relationship");
        elemField.setXmlName(new javax.xml.namespace.QName("", "relationship"));
        // Relationship is a named top-level type, unlike type and contentLevel.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Relationship"));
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
        // The serializer and the deserializer share the static typeDesc built above.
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
