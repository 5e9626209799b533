/*
 * Base bean for any registry resource, holding its title, short name, identifier, curation and
 * content, plus creation and update timestamps and a status. Apache Axis maps it to the VOResource
 * v1.0 Resource type. The static descriptor declares created, updated and status as XML
 * attributes, and the other five properties as optional child elements. Organisation and Service
 * extend this class and add their own elements, so any change to a property or descriptor entry
 * here also changes how those types are written and read.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * Any entity or component of a VO application that is describable and identifiable by an IVOA Identifier (VOResource 1.0).
 */
public class Resource implements java.io.Serializable {
    /**
     * Optional title text, declared as xsd:string.
     */
    private java.lang.String title;

    private java.lang.String shortName;

    /**
     * Uses the Axis URI type, which matches the xsd:anyURI element declared below.
     */
    private org.apache.axis.types.URI identifier;

    /**
     * Nested Curation bean, serialized as a child element through its own descriptor.
     */
    private Curation curation;

    /**
     * Nested Content bean, mapped to the Content XML type.
     */
    private Content content;

    /**
     * Calendar is the Java side of xsd:dateTime. It keeps both the instant and a time zone.
     */
    private java.util.Calendar created;

    private java.util.Calendar updated;

    /**
     * Holds one of the shared ResourceStatus instances, which compare by identity.
     */
    private ResourceStatus status;

    public Resource() {
    }

    public java.lang.String getTitle() {
        return title;
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
    }

    public java.lang.String getShortName() {
        return shortName;
    }

    public void setShortName(java.lang.String shortName) {
        this.shortName = shortName;
    }

    public org.apache.axis.types.URI getIdentifier() {
        return identifier;
    }

    public void setIdentifier(org.apache.axis.types.URI identifier) {
        this.identifier = identifier;
    }

    public Curation getCuration() {
        return curation;
    }

    public void setCuration(Curation curation) {
        this.curation = curation;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public java.util.Calendar getCreated() {
        return created;
    }

    public void setCreated(java.util.Calendar created) {
        this.created = created;
    }

    public java.util.Calendar getUpdated() {
        return updated;
    }

    public void setUpdated(java.util.Calendar updated) {
        this.updated = updated;
    }

    public ResourceStatus getStatus() {
        return status;
    }

    public void setStatus(ResourceStatus status) {
        this.status = status;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Resource.class, true);

    static {
        // The XML type name registered here must match the name used for Resource by the types
        // that refer to it.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Resource"));
        // AttributeDesc rather than ElementDesc, so these three values appear as attributes on the
        // resource element, not as child elements.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("created");
        attrField.setXmlName(new javax.xml.namespace.QName("", "created"));
        // xsd:dateTime pairs with the Calendar type of the created field.
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("updated");
        attrField.setXmlName(new javax.xml.namespace.QName("", "updated"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("status");
        attrField.setXmlName(new javax.xml.namespace.QName("", "status"));
        // Uses the same XML type name that ResourceStatus registers for itself, which links the
        // status attribute to that enumeration's serializer.
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", ">Resource>status"));
        typeDesc.addFieldDesc(attrField);
        // Child elements start here. Each one is optional through minOccurs 0 and single-valued,
        // because none sets unbounded maxOccurs.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("title");
        elemField.setXmlName(new javax.xml.namespace.QName("", "title"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("shortName");
        elemField.setXmlName(new javax.xml.namespace.QName("", "shortName"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identifier");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identifier"));
        // anyURI pairs with the URI-typed identifier property.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyURI"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("curation");
        elemField.setXmlName(new javax.xml.namespace.QName("", "curation"));
        // Refers to the Curation XML type, so the nested bean is written with Curation's own field
        // list.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Curation"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("content");
        elemField.setXmlName(new javax.xml.namespace.QName("", "content"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Content"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Subclasses expose their own getTypeDesc, and this one returns only Resource's
        // descriptor.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Each call builds a new bean serializer that shares the static descriptor.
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
