/*
 * Extends the resource bean with a repeating list of access rights and a repeating list of
 * capabilities, mapped by Apache Axis to the VOResource v1.0 Service type. Inherited fields come
 * from Resource. This descriptor declares only the two new elements, and parent search lets Axis
 * reach the inherited ones.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * A resource that can be invoked by a client to perform some action on its behalf.
 */
public class Service extends Resource implements java.io.Serializable {
    /**
     * Rights enumeration instances, held by reference as the caller gave them.
     */
    private Rights[] rights;

    /**
     * Capability beans, under the same array rules as rights.
     */
    private Capability[] capability;

    public Service() {
    }

    public Rights[] getRights() {
        return rights;
    }

    public void setRights(Rights[] rights) {
        this.rights = rights;
    }

    /**
     * Throws NullPointerException when no array is set, and ArrayIndexOutOfBoundsException outside
     * its bounds.
     */
    public Rights getRights(int i) {
        return this.rights[i];
    }

    /**
     * Overwrites an existing slot only and never resizes the array.
     */
    public void setRights(int i, Rights _value) {
        this.rights[i] = _value;
    }

    public Capability[] getCapability() {
        return capability;
    }

    public void setCapability(Capability[] capability) {
        this.capability = capability;
    }

    public Capability getCapability(int i) {
        return this.capability[i];
    }

    public void setCapability(int i, Capability _value) {
        this.capability[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Service.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Service"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("rights");
        elemField.setXmlName(new javax.xml.namespace.QName("", "rights"));
        // Refers to the Rights XML type, so each rights element goes through the Rights
        // enumeration's own handlers.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Rights"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded, so each rights element becomes one array entry.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("capability");
        elemField.setXmlName(new javax.xml.namespace.QName("", "capability"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Capability"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Capability repeats in the same way as rights.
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
        // A new bean serializer is built on every call and uses the shared descriptor.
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
