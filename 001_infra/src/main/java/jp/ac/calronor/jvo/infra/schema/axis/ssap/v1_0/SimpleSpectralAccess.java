/*
 * Describes an SSA service capability: its compliance level, lists of data sources, creation types
 * and frames, numeric limits, and a sample test query. It extends the registry Capability bean;
 * the true flag passed to TypeDesc lets Axis also search the parent class's description for
 * inherited fields. The static block declares each field as an optional XML element, with the
 * three list fields unbounded. Arrays are stored by reference, and the indexed accessors read or
 * write single slots of them.
 */
package jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0;

/**
 * The capabilities of an SSA service implementation.
 */
public class SimpleSpectralAccess extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Capability implements java.io.Serializable {
    private ComplianceLevel complianceLevel;

    /**
     * May be null when no dataSource elements were present, since the element has minimum
     * occurrence 0.
     */
    private DataSource[] dataSource;

    private CreationType[] creationType;

    private SupportedFrame[] supportedFrame;

    private java.lang.Double maxSearchRadius;

    private org.apache.axis.types.PositiveInteger maxRecords;

    private org.apache.axis.types.PositiveInteger defaultMaxRecords;

    private java.lang.Double maxAperture;

    private org.apache.axis.types.PositiveInteger maxFileSize;

    private Query testQuery;

    public SimpleSpectralAccess() {
    }

    public ComplianceLevel getComplianceLevel() {
        return complianceLevel;
    }

    public void setComplianceLevel(ComplianceLevel complianceLevel) {
        this.complianceLevel = complianceLevel;
    }

    public DataSource[] getDataSource() {
        return dataSource;
    }

    /**
     * The caller's array is kept itself, not copied, so later edits by the caller change this
     * object.
     */
    public void setDataSource(DataSource[] dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Throws NullPointerException if no array is set, and ArrayIndexOutOfBoundsException for i
     * below 0 or at least the length.
     */
    public DataSource getDataSource(int i) {
        return this.dataSource[i];
    }

    /**
     * Writes into the existing array without growing it, so the array must be set first with room
     * for slot i.
     */
    public void setDataSource(int i, DataSource _value) {
        this.dataSource[i] = _value;
    }

    public CreationType[] getCreationType() {
        return creationType;
    }

    public void setCreationType(CreationType[] creationType) {
        this.creationType = creationType;
    }

    /**
     * Has the same bounds and null rules as getDataSource(int).
     */
    public CreationType getCreationType(int i) {
        return this.creationType[i];
    }

    /**
     * As with setDataSource(int, ...), the array must already exist and be long enough.
     */
    public void setCreationType(int i, CreationType _value) {
        this.creationType[i] = _value;
    }

    public SupportedFrame[] getSupportedFrame() {
        return supportedFrame;
    }

    public void setSupportedFrame(SupportedFrame[] supportedFrame) {
        this.supportedFrame = supportedFrame;
    }

    /**
     * Has the same bounds and null rules as the other indexed getters.
     */
    public SupportedFrame getSupportedFrame(int i) {
        return this.supportedFrame[i];
    }

    /**
     * Needs an existing array with length greater than i.
     */
    public void setSupportedFrame(int i, SupportedFrame _value) {
        this.supportedFrame[i] = _value;
    }

    public java.lang.Double getMaxSearchRadius() {
        return maxSearchRadius;
    }

    public void setMaxSearchRadius(java.lang.Double maxSearchRadius) {
        this.maxSearchRadius = maxSearchRadius;
    }

    /**
     * No relation between maxRecords and defaultMaxRecords is checked here; a default above the
     * maximum is stored as given.
     */
    public org.apache.axis.types.PositiveInteger getMaxRecords() {
        return maxRecords;
    }

    public void setMaxRecords(org.apache.axis.types.PositiveInteger maxRecords) {
        this.maxRecords = maxRecords;
    }

    public org.apache.axis.types.PositiveInteger getDefaultMaxRecords() {
        return defaultMaxRecords;
    }

    public void setDefaultMaxRecords(org.apache.axis.types.PositiveInteger defaultMaxRecords) {
        this.defaultMaxRecords = defaultMaxRecords;
    }

    public java.lang.Double getMaxAperture() {
        return maxAperture;
    }

    public void setMaxAperture(java.lang.Double maxAperture) {
        // maxAperture is kept as a nullable Double with no range check.
        this.maxAperture = maxAperture;
    }

    public org.apache.axis.types.PositiveInteger getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(org.apache.axis.types.PositiveInteger maxFileSize) {
        // maxFileSize carries no unit or bound in this class.
        this.maxFileSize = maxFileSize;
    }

    public Query getTestQuery() {
        return testQuery;
    }

    /**
     * The test query is a nested bean, serialized through Query's own type description.
     */
    public void setTestQuery(Query testQuery) {
        this.testQuery = testQuery;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SimpleSpectralAccess.class, true);

    static {
        // Only the fields declared in this class are described here; inherited Capability fields
        // come from the parent description that the true flag lets Axis search.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "SimpleSpectralAccess"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("complianceLevel");
        elemField.setXmlName(new javax.xml.namespace.QName("", "complianceLevel"));
        // Must match the XML type that ComplianceLevel registers, so Axis can pick its codec.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "ComplianceLevel"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dataSource");
        elemField.setXmlName(new javax.xml.namespace.QName("", "dataSource"));
        // This name matches the type DataSource registers in its own static block, so each element
        // is read through DataSource's enumeration deserializer.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "DataSource"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maximum occurrence makes repeated elements map to the array; three dataSource
        // elements become an array of length three.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("creationType");
        elemField.setXmlName(new javax.xml.namespace.QName("", "creationType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "CreationType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Repeated creationType elements likewise become one CreationType array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("supportedFrame");
        elemField.setXmlName(new javax.xml.namespace.QName("", "supportedFrame"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "SupportedFrame"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Repeated supportedFrame elements become one SupportedFrame array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxSearchRadius");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxSearchRadius"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxRecords");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxRecords"));
        // Declared as positiveInteger, matching the Axis PositiveInteger field type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "positiveInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("defaultMaxRecords");
        elemField.setXmlName(new javax.xml.namespace.QName("", "defaultMaxRecords"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "positiveInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxAperture");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxAperture"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxFileSize");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxFileSize"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "positiveInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("testQuery");
        elemField.setXmlName(new javax.xml.namespace.QName("", "testQuery"));
        // Matches the XML type name Query registers, so the nested element is decoded as a Query
        // bean.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "Query"));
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
        // Uses the bean serializer with this class's description, which covers the SSA fields and,
        // through the parent search, the inherited ones.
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
