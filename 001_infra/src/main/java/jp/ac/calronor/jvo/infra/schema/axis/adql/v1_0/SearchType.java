/*
 * Forms the root of the search condition beans; in this package the IN, NOT IN, AND, NOT and LIKE
 * beans extend it. It adds only the XML type name searchType for Axis.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * The base type for searches in Where and Having clauses.
 */
public class SearchType implements java.io.Serializable {
    /**
     * No-argument constructor through which Axis and the subclasses create instances.
     */
    public SearchType() {
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SearchType.class, true);

    static {
        // Done once at class load; subclasses register their own XML names separately.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "searchType"));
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
        // Returns a new serializer per call over this field-less typeDesc.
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
