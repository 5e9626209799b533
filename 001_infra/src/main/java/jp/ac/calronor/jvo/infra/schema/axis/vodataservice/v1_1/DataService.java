/*
 * Adds facilities, instruments and coverage to the inherited Service fields and registers them
 * with Axis for bean-style XML mapping. CatalogService extends this class. Because each TypeDesc
 * is built with parent search turned on, a catalog service's XML carries these three fields
 * through this class's metadata. The two arrays are exposed whole and by index, and coverage is a
 * single optional Coverage.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A service for accessing astronomical data.
 */
public class DataService extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Service implements java.io.Serializable {
    /**
     * A null array means no facility elements are written.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] facility;

    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] instrument;

    /**
     * Shared in form with DataCollection's coverage field, since both use the same Coverage type
     * and element name.
     */
    private Coverage coverage;

    public DataService() {
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] getFacility() {
        return facility;
    }

    public void setFacility(jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName[] facility) {
        this.facility = facility;
    }

    /**
     * Reads one slot of the existing array. With three facilities, only indices 0 to 2 are valid,
     * and getFacility(3) throws ArrayIndexOutOfBoundsException; a null array throws
     * NullPointerException.
     */
    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName getFacility(int i) {
        return this.facility[i];
    }

    /**
     * Overwrites a slot in place and cannot extend the array; adding an entry needs a new, longer
     * array passed to setFacility.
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

    public Coverage getCoverage() {
        return coverage;
    }

    public void setCoverage(Coverage coverage) {
        this.coverage = coverage;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DataService.class, true);

    static {
        // Runs once at class load, after typeDesc has been created by its declaration above;
        // placing the block before that declaration would leave typeDesc null here.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "DataService"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("facility");
        elemField.setXmlName(new javax.xml.namespace.QName("", "facility"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        // Every field here is optional and not nillable, so an unset value is expressed by leaving
        // the element out rather than writing an empty nil element.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs lets any number of facility elements map onto the array.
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
        elemField.setFieldName("coverage");
        elemField.setXmlName(new javax.xml.namespace.QName("", "coverage"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "Coverage"));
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
        // A new serializer per call, all sharing the one static typeDesc, so any change to that
        // metadata after class loading would reach every one of them.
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
        // The deserializer fills a fresh DataService through its no-argument constructor and
        // setters, guided by the same typeDesc.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
