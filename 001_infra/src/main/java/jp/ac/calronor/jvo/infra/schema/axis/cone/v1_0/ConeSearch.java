/*
 * Describes a cone search service as a Capability subclass: the largest search radius, the most
 * records returned, a verbosity flag and a sample query. Axis maps each property to an unqualified
 * child element through the static TypeDesc. Three of the fields are primitives, so they can never
 * be null, which matters when their XML elements are missing.
 */
package jp.ac.calronor.jvo.infra.schema.axis.cone.v1_0;

/**
 * The capabilities of a Cone Search implementation.
 */
public class ConeSearch extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Capability implements java.io.Serializable {
    /**
     * Stays 0.0 when maxSR is absent from the XML, because the element is optional and the setter
     * is then never called; a stored 0.0 cannot be told apart from an explicit zero.
     */
    private float maxSR;

    /**
     * Follows the same rule as maxSR: an absent maxRecords element leaves 0.
     */
    private int maxRecords;

    /**
     * An absent verbosity element leaves false.
     */
    private boolean verbosity;

    /**
     * The only object-typed field here; null when no testQuery element is read.
     */
    private Query testQuery;

    public ConeSearch() {
    }

    public float getMaxSR() {
        return maxSR;
    }

    public void setMaxSR(float maxSR) {
        this.maxSR = maxSR;
    }

    public int getMaxRecords() {
        return maxRecords;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public boolean isVerbosity() {
        return verbosity;
    }

    public void setVerbosity(boolean verbosity) {
        this.verbosity = verbosity;
    }

    public Query getTestQuery() {
        return testQuery;
    }

    public void setTestQuery(Query testQuery) {
        this.testQuery = testQuery;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ConeSearch.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ConeSearch/v1.0", "ConeSearch"));
        // The primitive fields still get minOccurs 0, so readers accept documents that lack them.
        // On output a primitive always has a value, so these elements are written even when the
        // value is zero.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxSR");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxSR"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "float"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxRecords");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxRecords"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("verbosity");
        elemField.setXmlName(new javax.xml.namespace.QName("", "verbosity"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("testQuery");
        elemField.setXmlName(new javax.xml.namespace.QName("", "testQuery"));
        // The element type is named in the ConeSearch namespace, matching the XML type that the
        // Query class registers for itself.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ConeSearch/v1.0", "Query"));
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
