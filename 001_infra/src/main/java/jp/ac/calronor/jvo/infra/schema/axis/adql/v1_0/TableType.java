/*
 * Names one table in a query's source list, with an optional alias, as a FromTableType subclass
 * whose name and alias become the XML attributes Name and Alias. Values are stored as given, and
 * nothing checks that the name is non-empty or that the alias is unique.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * Represents a table with its name and its alias name.
 */
public class TableType extends FromTableType implements java.io.Serializable {
    private java.lang.String name;

    /**
     * Null when no Alias attribute is present, so code reading it must handle that case.
     */
    private java.lang.String alias;

    public TableType() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getAlias() {
        return alias;
    }

    public void setAlias(java.lang.String alias) {
        this.alias = alias;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TableType.class, true);

    static {
        // Both fields map to unqualified xsd:string attributes, so a table entry carries no child
        // elements. For example, name "photo" and alias "p" are written as Name="photo" Alias="p"
        // on the element.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "tableType"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("name");
        attrField.setXmlName(new javax.xml.namespace.QName("", "Name"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("alias");
        attrField.setXmlName(new javax.xml.namespace.QName("", "Alias"));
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
        // Each call makes a new serializer over the same shared metadata; mechType is not used.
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
