/*
 * Extends the resource bean with two optional, repeating lists of facility and instrument names,
 * mapped by Apache Axis to the VOResource v1.0 Organisation type. Inherited properties come from
 * Resource. This class's descriptor adds only the two new elements, and it is created with parent
 * search enabled, so Axis can reach inherited fields through Resource's own descriptor.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * A named group of one or more persons brought together to pursue participation in VO applications.
 */
public class Organisation extends Resource implements java.io.Serializable {
    /**
     * Facility names exactly as the caller supplied them, not copied. It is null when no facility
     * elements are set.
     */
    private ResourceName[] facility;

    /**
     * Instrument names follow the same array rules as facility.
     */
    private ResourceName[] instrument;

    public Organisation() {
    }

    public ResourceName[] getFacility() {
        return facility;
    }

    public void setFacility(ResourceName[] facility) {
        this.facility = facility;
    }

    /**
     * Indexed read. It fails with NullPointerException while the array is null, and with
     * ArrayIndexOutOfBoundsException outside its bounds, for example i = 3 on a three-element
     * array.
     */
    public ResourceName getFacility(int i) {
        return this.facility[i];
    }

    /**
     * Overwrites an existing slot only. A longer list needs a new array passed to
     * setFacility(ResourceName[]).
     */
    public void setFacility(int i, ResourceName _value) {
        this.facility[i] = _value;
    }

    public ResourceName[] getInstrument() {
        return instrument;
    }

    public void setInstrument(ResourceName[] instrument) {
        this.instrument = instrument;
    }

    public ResourceName getInstrument(int i) {
        return this.instrument[i];
    }

    /**
     * Like setFacility(int, ResourceName), this never resizes the instrument array.
     */
    public void setInstrument(int i, ResourceName _value) {
        this.instrument[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Organisation.class, true);

    static {
        // Both entries use the ResourceName type, so each list item carries its text and an
        // optional ivo-id attribute.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Organisation"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("facility");
        elemField.setXmlName(new javax.xml.namespace.QName("", "facility"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded, so each facility element becomes one array entry, in document order.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("instrument");
        elemField.setXmlName(new javax.xml.namespace.QName("", "instrument"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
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
        // A new bean serializer is built on each call and shares the single static descriptor.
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
