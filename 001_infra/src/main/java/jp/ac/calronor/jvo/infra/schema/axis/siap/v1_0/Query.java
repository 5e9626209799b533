/*
 * Axis bean for an SIA query: a sky position, a sky size, a verb and a free-text extras string,
 * each an optional unqualified element. SimpleImageAccess carries one as its testQuery, and the
 * pos and size elements are typed by the SkyPos and SkySize QNames, whose classes supply their own
 * bean mappings.
 */
package jp.ac.calronor.jvo.infra.schema.axis.siap.v1_0;

/**
 * A query to be sent to the service.
 */
public class Query implements java.io.Serializable {
    /**
     * Object-typed fields stay null when the element is absent, unlike the primitive fields inside
     * SkyPos and SkySize.
     */
    private SkyPos pos;

    private SkySize size;

    /**
     * Typed as xsd:positiveInteger, so zero and negative values fall outside the schema type; the
     * value is held in Axis's PositiveInteger wrapper rather than an int.
     */
    private org.apache.axis.types.PositiveInteger verb;

    /**
     * Kept as a single string; nothing here splits or checks its content.
     */
    private java.lang.String extras;

    public Query() {
    }

    public SkyPos getPos() {
        return pos;
    }

    public void setPos(SkyPos pos) {
        this.pos = pos;
    }

    public SkySize getSize() {
        return size;
    }

    public void setSize(SkySize size) {
        this.size = size;
    }

    public org.apache.axis.types.PositiveInteger getVerb() {
        return verb;
    }

    public void setVerb(org.apache.axis.types.PositiveInteger verb) {
        this.verb = verb;
    }

    public java.lang.String getExtras() {
        return extras;
    }

    public void setExtras(java.lang.String extras) {
        this.extras = extras;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Query.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "Query"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pos");
        elemField.setXmlName(new javax.xml.namespace.QName("", "pos"));
        // The element type points at the SIA SkyPos QName rather than a built-in schema type, so
        // reading or writing it goes through the mapping for SkyPos.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "SkyPos"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("size");
        elemField.setXmlName(new javax.xml.namespace.QName("", "size"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "SkySize"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("verb");
        elemField.setXmlName(new javax.xml.namespace.QName("", "verb"));
        // Declared with the schema positiveInteger type to match the PositiveInteger field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "positiveInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("extras");
        elemField.setXmlName(new javax.xml.namespace.QName("", "extras"));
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
        // mechType is ignored; each call builds a new BeanSerializer around the shared typeDesc.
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
        // The deserializer uses the same typeDesc, so an element not described in the static block
        // has no field to land in.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
