/*
 * Extends Service with two registry-specific properties, a full flag and a list of managed
 * authority strings. It supplies the Axis metadata that maps them to the VORegistry Registry XML
 * type. The static block describes full as an optional xsd:boolean element and managedAuthority as
 * an optional, unbounded xsd:string element. The bean serializer and deserializer use that same
 * typeDesc.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0;

/**
 * A service that provides access to descriptions of resources.
 */
public class Registry extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Service implements java.io.Serializable {
    /**
     * A primitive, so it defaults to false and is never absent on the Java side, even though the
     * XML element is optional.
     */
    private boolean full;

    /**
     * Starts null. The bulk setter keeps the caller's array itself rather than a copy.
     */
    private java.lang.String[] managedAuthority;

    public Registry() {
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public java.lang.String[] getManagedAuthority() {
        return managedAuthority;
    }

    public void setManagedAuthority(java.lang.String[] managedAuthority) {
        this.managedAuthority = managedAuthority;
    }

    /**
     * Requires managedAuthority to be set and i to be in range, otherwise a NullPointerException
     * or ArrayIndexOutOfBoundsException is thrown.
     */
    public java.lang.String getManagedAuthority(int i) {
        return this.managedAuthority[i];
    }

    /**
     * Writes into the existing array. With a 2-element array, index 2 throws instead of growing
     * the array.
     */
    public void setManagedAuthority(int i, java.lang.String _value) {
        this.managedAuthority[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Registry.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VORegistry/v1.0", "Registry"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("full");
        elemField.setXmlName(new javax.xml.namespace.QName("", "full"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // managedAuthority is the one repeating element, matching the String[] property; minOccurs
        // 0 allows none.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("managedAuthority");
        elemField.setXmlName(new javax.xml.namespace.QName("", "managedAuthority"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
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
        // Bean serializer built on the shared typeDesc.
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
        // Bean deserializer using the same typeDesc to fill full and managedAuthority from their
        // child elements.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
