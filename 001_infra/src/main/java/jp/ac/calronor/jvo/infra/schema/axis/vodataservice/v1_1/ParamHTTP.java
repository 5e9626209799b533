/*
 * Extends the VOResource interface type with a list of test query strings, and describes that list
 * to Axis so it maps to repeated testQuery elements.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A service invoked via an HTTP Query (either Get or Post) with a set of arguments consisting of keyword name-value pairs.
 */
public class ParamHTTP extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0._interface implements java.io.Serializable {
    /**
     * Each entry is written as one testQuery string element, and a null array writes none.
     */
    private java.lang.String[] testQuery;

    public ParamHTTP() {
    }

    public java.lang.String[] getTestQuery() {
        return testQuery;
    }

    public void setTestQuery(java.lang.String[] testQuery) {
        this.testQuery = testQuery;
    }

    /**
     * Reads from the existing array only: a null array throws NullPointerException, and with two
     * queries, index 2 throws ArrayIndexOutOfBoundsException.
     */
    public java.lang.String getTestQuery(int i) {
        return this.testQuery[i];
    }

    /**
     * Replaces a slot in place and cannot add one; a longer list needs a new array passed to the
     * whole-array setter.
     */
    public void setTestQuery(int i, java.lang.String _value) {
        this.testQuery[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ParamHTTP.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "ParamHTTP"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("testQuery");
        elemField.setXmlName(new javax.xml.namespace.QName("", "testQuery"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs lets any number of testQuery elements appear, matching the String
        // array.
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
