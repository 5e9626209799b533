/*
 * Holds a registry's search capability as a Java bean that Axis maps to the VORegistry v1.0 Search
 * type. It adds a record limit, an extension-search setting and a list of optional protocols to
 * the fields inherited from Capability. The static block fills one shared TypeDesc with these
 * three child elements. The serializer and deserializer factories below hand that TypeDesc to
 * Axis's bean classes, which move the data through the getters and setters.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0;

/**
 * The capabilities of the Registry Search implementation.
 */
public class Search extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Capability implements java.io.Serializable {
    /**
     * A plain int, so it is 0 until setMaxRecords runs, and it cannot be null as the object fields
     * can.
     */
    private int maxRecords;

    private ExtensionSearchSupport extensionSearchSupport;

    private OptionalProtocol[] optionalProtocol;

    public Search() {
    }

    public int getMaxRecords() {
        return maxRecords;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public ExtensionSearchSupport getExtensionSearchSupport() {
        return extensionSearchSupport;
    }

    public void setExtensionSearchSupport(ExtensionSearchSupport extensionSearchSupport) {
        this.extensionSearchSupport = extensionSearchSupport;
    }

    public OptionalProtocol[] getOptionalProtocol() {
        return optionalProtocol;
    }

    public void setOptionalProtocol(OptionalProtocol[] optionalProtocol) {
        this.optionalProtocol = optionalProtocol;
    }

    /**
     * Reads one slot, throwing NullPointerException if no array was set and
     * ArrayIndexOutOfBoundsException for an i outside 0 to length-1.
     */
    public OptionalProtocol getOptionalProtocol(int i) {
        return this.optionalProtocol[i];
    }

    /**
     * Replaces a slot in place and never grows the array; to add a protocol, pass a longer array
     * to setOptionalProtocol.
     */
    public void setOptionalProtocol(int i, OptionalProtocol _value) {
        this.optionalProtocol[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Search.class, true);

    static {
        // Only the three fields declared in this class are described here; the TypeDesc was
        // created with its parent-search flag set to true, so Capability's description covers the
        // inherited fields.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VORegistry/v1.0", "Search"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxRecords");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxRecords"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("extensionSearchSupport");
        elemField.setXmlName(new javax.xml.namespace.QName("", "extensionSearchSupport"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VORegistry/v1.0", "ExtensionSearchSupport"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("optionalProtocol");
        elemField.setXmlName(new javax.xml.namespace.QName("", "optionalProtocol"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VORegistry/v1.0", "OptionalProtocol"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs maps the array to repeated optionalProtocol elements, one per slot.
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
        // Builds a new BeanSerializer on every call around the shared static typeDesc; mechType
        // goes unused.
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
