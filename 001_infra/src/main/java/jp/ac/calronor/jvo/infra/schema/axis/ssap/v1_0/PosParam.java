/*
 * Holds an optional sky position (longitude, latitude and reference frame) as an Axis bean. The
 * static block describes each field as an optional, non-nillable XML element, and the serializer
 * and deserializer factories pass that description to Axis's bean codecs, which read and write the
 * fields through the getters and setters.
 */
package jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0;

/**
 * A position in the sky to search.
 */
public class PosParam implements java.io.Serializable {
    /**
     * Named _long because long is a Java keyword; the static block maps it to the XML element
     * "long".
     */
    private java.lang.Double _long;

    private java.lang.Double lat;

    /**
     * The reference-frame token is stored as given; nothing here checks it against a list of
     * frames.
     */
    private org.apache.axis.types.Token refframe;

    public PosParam() {
    }

    public java.lang.Double get_long() {
        return _long;
    }

    public void set_long(java.lang.Double _long) {
        this._long = _long;
    }

    public java.lang.Double getLat() {
        return lat;
    }

    public void setLat(java.lang.Double lat) {
        this.lat = lat;
    }

    public org.apache.axis.types.Token getRefframe() {
        return refframe;
    }

    public void setRefframe(org.apache.axis.types.Token refframe) {
        this.refframe = refframe;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PosParam.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "PosParam"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // Each field name must match a bean property name here, so renaming a field or its
        // accessors without updating this string breaks the mapping.
        elemField.setFieldName("_long");
        elemField.setXmlName(new javax.xml.namespace.QName("", "long"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        // Minimum occurrence 0 lets the element be missing from the XML, which leaves the field
        // null.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lat");
        elemField.setXmlName(new javax.xml.namespace.QName("", "lat"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("refframe");
        elemField.setXmlName(new javax.xml.namespace.QName("", "refframe"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Element order in the type description follows the order in which fields are added: long,
        // lat, refframe.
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
        // Both codecs share the one static typeDesc, so any change in the static block affects
        // reading and writing alike.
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
