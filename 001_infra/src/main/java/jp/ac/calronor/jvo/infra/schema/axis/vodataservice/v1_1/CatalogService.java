/*
 * Holds the one field a catalog service adds to DataService, a table set, and describes it to
 * Apache Axis so the bean serializer and deserializer can map it to and from a tableset child
 * element. The TypeDesc is built with parent search turned on. Because of that, fields inherited
 * from DataService are described by that class's own metadata rather than repeated here.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A service that interacts with one or more specified tables having some coverage of the sky, time, and/or frequency.
 */
public class CatalogService extends DataService implements java.io.Serializable {
    /**
     * Null until set or deserialized; the element is optional in the metadata, so a null value
     * means no tableset element is written.
     */
    private TableSet tableset;

    public CatalogService() {
    }

    public TableSet getTableset() {
        return tableset;
    }

    public void setTableset(TableSet tableset) {
        this.tableset = tableset;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CatalogService.class, true);

    static {
        // This block relies on typeDesc already holding an object from its declaration above,
        // since static initializers run in textual order; moving the block above that field would
        // leave typeDesc null here.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "CatalogService"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tableset");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tableset"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableSet"));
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
        // Each call builds a new serializer, but all of them share the one static typeDesc, so a
        // later change to that metadata would affect every one of them.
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
