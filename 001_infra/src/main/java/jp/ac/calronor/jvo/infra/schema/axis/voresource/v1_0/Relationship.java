/*
 * Describes how one resource relates to others, using a relationship type string and a repeating
 * list of related resource names. Apache Axis maps it to the VOResource v1.0 Relationship type.
 * The static descriptor declares both values as optional elements, and the serializer and
 * deserializer factories hand that descriptor to Axis bean handlers.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * A description of the relationship between one resource and one or more other resources.
 */
public class Relationship implements java.io.Serializable {
    /**
     * Free text, with no check against any fixed set of values. It is null when absent.
     */
    private java.lang.String relationshipType;

    /**
     * Held by reference, so edits to the caller's array are visible here.
     */
    private ResourceName[] relatedResource;

    public Relationship() {
    }

    public java.lang.String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(java.lang.String relationshipType) {
        this.relationshipType = relationshipType;
    }

    public ResourceName[] getRelatedResource() {
        return relatedResource;
    }

    public void setRelatedResource(ResourceName[] relatedResource) {
        this.relatedResource = relatedResource;
    }

    /**
     * Throws NullPointerException when no array is set, and ArrayIndexOutOfBoundsException when i
     * is negative or not below the array length.
     */
    public ResourceName getRelatedResource(int i) {
        return this.relatedResource[i];
    }

    /**
     * Writes into an existing slot and never grows the array, so set the whole array first.
     */
    public void setRelatedResource(int i, ResourceName _value) {
        this.relatedResource[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Relationship.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Relationship"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("relationshipType");
        elemField.setXmlName(new javax.xml.namespace.QName("", "relationshipType"));
        // Typed as xsd:string, so any text passes through unchanged.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("relatedResource");
        elemField.setXmlName(new javax.xml.namespace.QName("", "relatedResource"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Repeating element; each relatedResource maps to one array entry, with that entry's own
        // ivo-id attribute.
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
        // A new serializer is built on every call, and mechType is ignored.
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
