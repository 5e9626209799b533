/*
 * Carries the whole capability record of a TAP service, extending the Capability bean with data
 * models, query languages, output formats, upload methods and limits. The four repeatable parts
 * are arrays, each item being one of the beans in this package. Retention and execution limits
 * share the TimeLimits type, and output and upload limits share DataLimits. The static block
 * describes only the fields declared here, each as an optional, non-nillable child element in the
 * TAPRegExt namespace. The bean serializer and deserializer returned below use that description
 * and the accessors to convert to and from XML.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * The capabilities of a TAP server.
 */
public class TableAccess extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Capability implements java.io.Serializable {
    /**
     * Each entry is a simple-typed DataModelType holding text and an ivo-id attribute.
     */
    private DataModelType[] dataModel;

    /**
     * One Language per language element; a service that lists two query languages gives an array
     * of length two.
     */
    private Language[] language;

    private OutputFormat[] outputFormat;

    /**
     * Each upload method is identified only by its ivo-id URI.
     */
    private UploadMethod[] uploadMethod;

    /**
     * Time limits in seconds, as TimeLimits states; this field and executionDuration are separate
     * instances of the same type.
     */
    private TimeLimits retentionPeriod;

    /**
     * Same TimeLimits type as retentionPeriod, but a separate element named executionDuration.
     */
    private TimeLimits executionDuration;

    /**
     * Single optional element of type DataLimits, the same type as uploadLimit.
     */
    private DataLimits outputLimit;

    private DataLimits uploadLimit;

    /**
     * Leaves every field declared here null; Axis fills them through the setters during
     * deserialization.
     */
    public TableAccess() {
    }

    public DataModelType[] getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModelType[] dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Indexed getter with no checks: dataModel must be set and i must be in range, or the array
     * access throws.
     */
    public DataModelType getDataModel(int i) {
        return this.dataModel[i];
    }

    /**
     * Replaces one slot only; to change the count, pass a new array to
     * setDataModel(DataModelType[]).
     */
    public void setDataModel(int i, DataModelType _value) {
        this.dataModel[i] = _value;
    }

    public Language[] getLanguage() {
        return language;
    }

    public void setLanguage(Language[] language) {
        this.language = language;
    }

    public Language getLanguage(int i) {
        return this.language[i];
    }

    /**
     * Same rule as the other indexed setters: the language array must exist and i must index into
     * it.
     */
    public void setLanguage(int i, Language _value) {
        this.language[i] = _value;
    }

    public OutputFormat[] getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(OutputFormat[] outputFormat) {
        this.outputFormat = outputFormat;
    }

    public OutputFormat getOutputFormat(int i) {
        return this.outputFormat[i];
    }

    public void setOutputFormat(int i, OutputFormat _value) {
        this.outputFormat[i] = _value;
    }

    public UploadMethod[] getUploadMethod() {
        return uploadMethod;
    }

    public void setUploadMethod(UploadMethod[] uploadMethod) {
        this.uploadMethod = uploadMethod;
    }

    /**
     * Indexed read from uploadMethod; throws on a null array or on an index at or beyond its
     * length.
     */
    public UploadMethod getUploadMethod(int i) {
        return this.uploadMethod[i];
    }

    public void setUploadMethod(int i, UploadMethod _value) {
        this.uploadMethod[i] = _value;
    }

    public TimeLimits getRetentionPeriod() {
        return retentionPeriod;
    }

    public void setRetentionPeriod(TimeLimits retentionPeriod) {
        this.retentionPeriod = retentionPeriod;
    }

    public TimeLimits getExecutionDuration() {
        return executionDuration;
    }

    public void setExecutionDuration(TimeLimits executionDuration) {
        this.executionDuration = executionDuration;
    }

    public DataLimits getOutputLimit() {
        return outputLimit;
    }

    public void setOutputLimit(DataLimits outputLimit) {
        this.outputLimit = outputLimit;
    }

    public DataLimits getUploadLimit() {
        return uploadLimit;
    }

    public void setUploadLimit(DataLimits uploadLimit) {
        this.uploadLimit = uploadLimit;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TableAccess.class, true);

    static {
        // Only the fields declared in this class are described here.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "TableAccess"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dataModel");
        elemField.setXmlName(new javax.xml.namespace.QName("", "dataModel"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "DataModelType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Data models, languages, output formats and upload methods are the unbounded elements,
        // and each is read into its matching array.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("language");
        elemField.setXmlName(new javax.xml.namespace.QName("", "language"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "Language"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("outputFormat");
        elemField.setXmlName(new javax.xml.namespace.QName("", "outputFormat"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "OutputFormat"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uploadMethod");
        elemField.setXmlName(new javax.xml.namespace.QName("", "uploadMethod"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "UploadMethod"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("retentionPeriod");
        elemField.setXmlName(new javax.xml.namespace.QName("", "retentionPeriod"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "TimeLimits"));
        // The limit elements that follow have no unbounded maxOccurs, so each appears at most once
        // and maps to a single object.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("executionDuration");
        elemField.setXmlName(new javax.xml.namespace.QName("", "executionDuration"));
        // Same XML type as retentionPeriod; only the element name tells the two limits apart.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "TimeLimits"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("outputLimit");
        elemField.setXmlName(new javax.xml.namespace.QName("", "outputLimit"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "DataLimits"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uploadLimit");
        elemField.setXmlName(new javax.xml.namespace.QName("", "uploadLimit"));
        // DataLimits again, matching outputLimit; only the element name uploadLimit separates the
        // two.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "DataLimits"));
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
        // Bean serializer, since every field here is a child element rather than text content.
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
