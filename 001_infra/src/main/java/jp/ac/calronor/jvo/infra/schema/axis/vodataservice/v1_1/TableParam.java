/*
 * Holds the descriptive fields of one table column as a JavaBean, and tells Apache Axis how to map
 * it to and from the VODataService TableParam XML type. The static block fills the shared typeDesc
 * with one element description per property. getSerializer and getDeserializer hand that same
 * typeDesc to the Axis bean serializer and deserializer, so each description's field name must
 * match a getter and setter pair here. Five properties are XML Schema tokens, while dataType uses
 * the TableDataType simple type, which is written through its own string form. Every property
 * starts null and is declared optional in XML.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A description of a table column.
 */
public class TableParam implements java.io.Serializable {
    private org.apache.axis.types.Token name;

    private org.apache.axis.types.Token description;

    private org.apache.axis.types.Token unit;

    private org.apache.axis.types.Token ucd;

    private org.apache.axis.types.Token utype;

    /**
     * Column type. TableDataType wraps a single DataType and serializes through its toString, so a
     * TableDataType holding a null value yields a null string.
     */
    private TableDataType dataType;

    public TableParam() {
    }

    public org.apache.axis.types.Token getName() {
        return name;
    }

    public void setName(org.apache.axis.types.Token name) {
        this.name = name;
    }

    public org.apache.axis.types.Token getDescription() {
        return description;
    }

    public void setDescription(org.apache.axis.types.Token description) {
        this.description = description;
    }

    public org.apache.axis.types.Token getUnit() {
        return unit;
    }

    public void setUnit(org.apache.axis.types.Token unit) {
        this.unit = unit;
    }

    public org.apache.axis.types.Token getUcd() {
        return ucd;
    }

    public void setUcd(org.apache.axis.types.Token ucd) {
        this.ucd = ucd;
    }

    public org.apache.axis.types.Token getUtype() {
        return utype;
    }

    public void setUtype(org.apache.axis.types.Token utype) {
        this.utype = utype;
    }

    public TableDataType getDataType() {
        return dataType;
    }

    public void setDataType(TableDataType dataType) {
        this.dataType = dataType;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TableParam.class, true);

    static {
        // Binds this class to the TableParam type in the VODataService v1.1 namespace. The child
        // element names below use an empty namespace, so they are unqualified.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableParam"));
        // Each block does the same steps. It names a bean property, whose name must match an
        // accessor pair such as getName and setName. It then sets the XML element name and schema
        // type, marks the element optional with minOccurs 0 and not nillable, and registers it.
        // The addFieldDesc calls fix the order in which the elements are listed in the metadata.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("description");
        elemField.setXmlName(new javax.xml.namespace.QName("", "description"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("unit");
        elemField.setXmlName(new javax.xml.namespace.QName("", "unit"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ucd");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ucd"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("utype");
        elemField.setXmlName(new javax.xml.namespace.QName("", "utype"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // dataType refers to the TableDataType XML type rather than an XML Schema built-in, so its
        // conversion goes through the mapping for TableDataType, which uses a simple, string-based
        // serializer.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dataType");
        elemField.setXmlName(new javax.xml.namespace.QName("", "dataType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableDataType"));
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
        // Wraps the shared static typeDesc in a bean serializer; the Java class and XML type are
        // passed on exactly as given.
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
        // The matching deserializer uses the same typeDesc to route each incoming child element to
        // the setter named in its field description.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
