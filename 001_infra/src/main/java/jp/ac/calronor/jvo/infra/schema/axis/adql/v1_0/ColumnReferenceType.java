/*
 * Axis bean for ADQL columnReferenceType, a scalar expression that names a column. All three
 * properties are plain strings mapped to XML attributes, and there are no child elements. A
 * reference to column ra of table t is written with Table="t" and Name="ra". The XML names do not
 * follow the Java field names in case: Table and Name are capitalized, while xpathName is not.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * Represents a column.
 */
public class ColumnReferenceType extends ScalarExpressionType implements java.io.Serializable {
    /**
     * Maps to the Table attribute; null leaves the column unqualified by table.
     */
    private java.lang.String table;

    private java.lang.String name;

    /**
     * Maps to the xpathName attribute, with the same spelling as the field.
     */
    private java.lang.String xpathName;

    public ColumnReferenceType() {
    }

    public java.lang.String getTable() {
        return table;
    }

    public void setTable(java.lang.String table) {
        this.table = table;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getXpathName() {
        return xpathName;
    }

    public void setXpathName(java.lang.String xpathName) {
        this.xpathName = xpathName;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ColumnReferenceType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "columnReferenceType"));
        // Attributes rather than elements, so the values appear on the column element itself.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("table");
        attrField.setXmlName(new javax.xml.namespace.QName("", "Table"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        // A new AttributeDesc must be created before setting values. The previous object was
        // already added, and reusing it would overwrite that entry.
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("name");
        attrField.setXmlName(new javax.xml.namespace.QName("", "Name"));
        // xsd:string, so the value is copied through as text with no type check.
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("xpathName");
        // Lower-case, unlike Table and Name; it must match the schema attribute name exactly.
        attrField.setXmlName(new javax.xml.namespace.QName("", "xpathName"));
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
        // mechType is ignored; the bean serializer writes the three attributes from typeDesc.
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
        // The bean deserializer fills the fields through the setters named by these descriptors.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
