/*
 * Describes a data collection as a Resource extended with facilities, instruments, rights,
 * formats, coverage, a table set and an access URL, and tells Axis how each maps to an unqualified
 * child element. Four of the fields are arrays with whole-array and indexed accessors; the other
 * three are single optional objects. The static block adds one ElementDesc per field in the order
 * the fields are declared. The bean serializer writes child elements in that order, so moving a
 * block reorders the XML output.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A logical grouping of data which, in general, is composed of one or more accessible datasets.
 */
public class DataCollection extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource implements java.io.Serializable {
    /**
     * Facility and instrument share the same ResourceName XML type; only the element name tells
     * them apart.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] facility;

    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] instrument;

    /**
     * Rights entries use the VOResource schema type and are written as one rights element each.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Rights[] rights;

    /**
     * Format is a simple type, so each entry serializes as the text of its own format element.
     */
    private Format[] format;

    /**
     * Optional; when null, the coverage element is left out.
     */
    private Coverage coverage;

    private TableSet tableset;

    /**
     * A single access URL rather than an array, unlike the repeated fields declared above it.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL accessURL;

    public DataCollection() {
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] getFacility() {
        return facility;
    }

    public void setFacility(jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] facility) {
        this.facility = facility;
    }

    /**
     * Like every indexed accessor here, this touches only existing slots. A null array throws
     * NullPointerException, and an index outside 0 to length minus one throws
     * ArrayIndexOutOfBoundsException.
     */
    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName getFacility(int i) {
        return this.facility[i];
    }

    /**
     * This method cannot grow the array; to add an entry, build a longer array and pass it to the
     * whole-array setter.
     */
    public void setFacility(int i, jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName _value) {
        this.facility[i] = _value;
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] getInstrument() {
        return instrument;
    }

    public void setInstrument(jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] instrument) {
        this.instrument = instrument;
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName getInstrument(int i) {
        return this.instrument[i];
    }

    public void setInstrument(int i, jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName _value) {
        this.instrument[i] = _value;
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Rights[] getRights() {
        return rights;
    }

    public void setRights(jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Rights[] rights) {
        this.rights = rights;
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Rights getRights(int i) {
        return this.rights[i];
    }

    public void setRights(int i, jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Rights _value) {
        this.rights[i] = _value;
    }

    public Format[] getFormat() {
        return format;
    }

    public void setFormat(Format[] format) {
        this.format = format;
    }

    public Format getFormat(int i) {
        return this.format[i];
    }

    public void setFormat(int i, Format _value) {
        this.format[i] = _value;
    }

    public Coverage getCoverage() {
        return coverage;
    }

    public void setCoverage(Coverage coverage) {
        this.coverage = coverage;
    }

    public TableSet getTableset() {
        return tableset;
    }

    public void setTableset(TableSet tableset) {
        this.tableset = tableset;
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL getAccessURL() {
        return accessURL;
    }

    public void setAccessURL(jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL accessURL) {
        this.accessURL = accessURL;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DataCollection.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "DataCollection"));
        // One descriptor variable is reused by reassignment: each block fills a fresh ElementDesc
        // and adds it before the variable moves on to the next field.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("facility");
        elemField.setXmlName(new javax.xml.namespace.QName("", "facility"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        // minOccurs 0 lets the element be absent, and an absent element leaves the field null
        // after reading.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs marks the field as repeated, matching its Java array type.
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
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("rights");
        elemField.setXmlName(new javax.xml.namespace.QName("", "rights"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Rights"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("format");
        elemField.setXmlName(new javax.xml.namespace.QName("", "format"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "Format"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("coverage");
        elemField.setXmlName(new javax.xml.namespace.QName("", "coverage"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "Coverage"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tableset");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tableset"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableSet"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The XML type comes from the VOResource namespace, but the element name stays
        // unqualified, like every field in this class.
        elemField.setFieldName("accessURL");
        elemField.setXmlName(new javax.xml.namespace.QName("", "accessURL"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "AccessURL"));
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
        // Hands the shared static typeDesc to a new BeanSerializer on each call, so field mapping
        // is driven entirely by the descriptors added in the static block.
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
