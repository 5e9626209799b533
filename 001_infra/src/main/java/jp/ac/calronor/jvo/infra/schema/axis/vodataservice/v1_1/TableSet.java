/*
 * Models the set of table groups that a resource hosts, as a JavaBean whose only property is an
 * array of TableSchema. It also carries the Axis metadata that maps it to the VODataService
 * TableSet XML type. The static block describes schema as an optional, unbounded, non-nillable
 * element, and the bean serializer and deserializer both read that shared description.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * The set of tables hosted by a resource.
 */
public class TableSet implements java.io.Serializable {
    private TableSchema[] schema;

    public TableSet() {
    }

    public TableSchema[] getSchema() {
        return schema;
    }

    public void setSchema(TableSchema[] schema) {
        this.schema = schema;
    }

    /**
     * Indexed read. schema must already be set and i must be within its bounds, otherwise a
     * NullPointerException or ArrayIndexOutOfBoundsException is thrown.
     */
    public TableSchema getSchema(int i) {
        return this.schema[i];
    }

    /**
     * Overwrites an existing slot only and never resizes the array.
     */
    public void setSchema(int i, TableSchema _value) {
        this.schema[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TableSet.class, true);

    static {
        // Each schema element is typed TableSchema, so nested groups are converted through that
        // class's own bean mapping.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableSet"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("schema");
        elemField.setXmlName(new javax.xml.namespace.QName("", "schema"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableSchema"));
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
