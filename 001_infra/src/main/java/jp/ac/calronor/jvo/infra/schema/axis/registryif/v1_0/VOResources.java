/*
 * Holds one page of a registry search result for Axis SOAP binding: an array of VOResource
 * Resource records plus three values, from, numberReturned and more. The static block fills a
 * shared TypeDesc that maps those three values to unqualified XML attributes and the array to
 * repeated Resource elements. The serializer and deserializer factories hand that same TypeDesc to
 * Axis bean handlers, so the accessors, the field name strings and the descriptions must stay in
 * step.
 */
package jp.ac.calronor.jvo.infra.schema.axis.registryif.v1_0;

/**
 * A list of VOResource records returned by a registry search, with the position of the first one and whether more follow.
 */
public class VOResources implements java.io.Serializable {
    /**
     * Null until set; with minOccurs 0 and unbounded maxOccurs in the static block, it stands for
     * zero or more Resource elements.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource[] resource;

    /**
     * from, numberReturned and more are primitives, so when an attribute is absent the field keeps
     * its default of 0 or false, which cannot be told apart from an explicit 0 or false.
     */
    private int from;

    private int numberReturned;

    private boolean more;

    public VOResources() {
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource[] getResource() {
        return resource;
    }

    public void setResource(jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource[] resource) {
        this.resource = resource;
    }

    /**
     * Indexes the array directly: throws NullPointerException when no array has been set and
     * ArrayIndexOutOfBoundsException outside 0 to length-1.
     */
    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource getResource(int i) {
        return this.resource[i];
    }

    /**
     * Writes into the existing array without growing it, so the whole array must first be set with
     * enough room; with a length-3 array, index 3 throws.
     */
    public void setResource(int i, jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource _value) {
        this.resource[i] = _value;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getNumberReturned() {
        return numberReturned;
    }

    public void setNumberReturned(int numberReturned) {
        this.numberReturned = numberReturned;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(VOResources.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/RegistryInterface/v1.0", "VOResources"));
        // These three fields use AttributeDesc, so they travel as XML attributes of the
        // VOResources element rather than as child elements; the empty namespace leaves them
        // unqualified.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("from");
        attrField.setXmlName(new javax.xml.namespace.QName("", "from"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("numberReturned");
        attrField.setXmlName(new javax.xml.namespace.QName("", "numberReturned"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("more");
        attrField.setXmlName(new javax.xml.namespace.QName("", "more"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(attrField);
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("resource");
        // The element name is in the RegistryInterface namespace while its type comes from the
        // VOResource namespace, so the two QNames differ even though both local names are
        // Resource.
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.ivoa.net/xml/RegistryInterface/v1.0", "Resource"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Resource"));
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
        // mechType is ignored; each call builds a new BeanSerializer around the shared typeDesc,
        // so changes to the static block affect both directions.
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
