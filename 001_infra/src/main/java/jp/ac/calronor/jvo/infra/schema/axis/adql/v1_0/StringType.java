/*
 * Bean for a literal string in a query, extending LiteralType and mapping its single text field to
 * a Value attribute of stringType rather than to a child element. Axis builds serializers from the
 * static TypeDesc, so a new field needs both a bean property and a matching descriptor there.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * The type for representing a literal string.
 */
public class StringType extends LiteralType implements java.io.Serializable {
    /**
     * Null when the Value attribute is absent from the XML, since the setter is then never called.
     */
    private java.lang.String value;

    public StringType() {
    }

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(StringType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "stringType"));
        // An AttributeDesc places the field in an unqualified Value attribute typed as xsd:string.
        // Attributes take no minOccurs or nillable settings, unlike the element fields of the
        // other query types.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("value");
        attrField.setXmlName(new javax.xml.namespace.QName("", "Value"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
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
