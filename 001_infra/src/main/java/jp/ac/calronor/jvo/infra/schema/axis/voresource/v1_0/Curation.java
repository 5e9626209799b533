/*
 * Holds the curation details of a resource as a JavaBean that Apache Axis maps to and from the
 * VOResource v1.0 Curation XML type. Callers fill it through the setters. Axis reads and writes
 * the same properties through the getters and setters, guided by the static type descriptor built
 * once when the class loads. The serializer and deserializer factories pass that one shared
 * descriptor to Axis bean handlers, so each field name in it must keep matching a property name
 * here. Every child element is optional, and four of them repeat, which is why those properties
 * are arrays.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * Information regarding the general curation of a resource.
 */
public class Curation implements java.io.Serializable {
    /**
     * Single optional publisher element. It is null when no publisher is set.
     */
    private ResourceName publisher;

    /**
     * Repeating creator elements. The array is stored and returned exactly as given, with no copy,
     * so later changes a caller makes to it show through this bean.
     */
    private Creator[] creator;

    /**
     * Contributor, date and contact keep the same array rules as creator: each is held by
     * reference, and indexed access needs an array that already exists and is long enough.
     */
    private ResourceName[] contributor;

    private Date[] date;

    /**
     * Plain text version, declared below as xsd:string.
     */
    private java.lang.String version;

    private Contact[] contact;

    public Curation() {
    }

    public ResourceName getPublisher() {
        return publisher;
    }

    public void setPublisher(ResourceName publisher) {
        this.publisher = publisher;
    }

    public Creator[] getCreator() {
        return creator;
    }

    public void setCreator(Creator[] creator) {
        this.creator = creator;
    }

    /**
     * Reads one creator by position. It throws NullPointerException when no array is set and
     * ArrayIndexOutOfBoundsException when i is outside it, for example i = 2 on a two-element
     * array.
     */
    public Creator getCreator(int i) {
        return this.creator[i];
    }

    /**
     * Replaces one slot in place and never grows the array, so the slot must already exist. Set a
     * longer list through setCreator(Creator[]) first.
     */
    public void setCreator(int i, Creator _value) {
        this.creator[i] = _value;
    }

    public ResourceName[] getContributor() {
        return contributor;
    }

    public void setContributor(ResourceName[] contributor) {
        this.contributor = contributor;
    }

    public ResourceName getContributor(int i) {
        return this.contributor[i];
    }

    public void setContributor(int i, ResourceName _value) {
        this.contributor[i] = _value;
    }

    public Date[] getDate() {
        return date;
    }

    public void setDate(Date[] date) {
        this.date = date;
    }

    public Date getDate(int i) {
        return this.date[i];
    }

    public void setDate(int i, Date _value) {
        this.date[i] = _value;
    }

    public java.lang.String getVersion() {
        return version;
    }

    public void setVersion(java.lang.String version) {
        this.version = version;
    }

    public Contact[] getContact() {
        return contact;
    }

    public void setContact(Contact[] contact) {
        this.contact = contact;
    }

    public Contact getContact(int i) {
        return this.contact[i];
    }

    public void setContact(int i, Contact _value) {
        this.contact[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Curation.class, true);

    static {
        // Each ElementDesc ties a Java property name to an unqualified XML element name and its
        // schema type. Axis finds the matching getter and setter through the field name, so
        // renaming a property without updating its entry here breaks the mapping.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Curation"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("publisher");
        elemField.setXmlName(new javax.xml.namespace.QName("", "publisher"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        // minOccurs 0 makes publisher optional, and the element is declared not nillable.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // Each field needs a fresh ElementDesc, because the one already added is held by the
        // descriptor and changing it again would rewrite that earlier entry.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("creator");
        elemField.setXmlName(new javax.xml.namespace.QName("", "creator"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Creator"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs marks creator as repeating, so each occurrence maps to one array
        // entry.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contributor");
        elemField.setXmlName(new javax.xml.namespace.QName("", "contributor"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("date");
        elemField.setXmlName(new javax.xml.namespace.QName("", "date"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Date"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("version");
        elemField.setXmlName(new javax.xml.namespace.QName("", "version"));
        // Version uses the XML Schema string type rather than a VOResource type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contact");
        elemField.setXmlName(new javax.xml.namespace.QName("", "contact"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Contact"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared descriptor filled in by the static block, not a copy.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Builds a new bean serializer on every call from the shared descriptor. mechType is not
        // used.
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
        // Deserializer counterpart, which likewise ignores mechType and reuses the same
        // descriptor.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
