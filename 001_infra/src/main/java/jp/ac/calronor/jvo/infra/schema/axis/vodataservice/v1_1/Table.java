/*
 * Describes a table as a type attribute plus an optional name, title, description, utype and a
 * repeated list of columns, and registers that split with Axis. Columns are TableParam objects
 * held in an array that is exposed whole and by index. The static block adds the attribute
 * descriptor first, then the element descriptors in declaration order. The bean serializer follows
 * that order when writing the child elements.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A detailed description of a table and its columns.
 */
public class Table implements java.io.Serializable {
    /**
     * Name, title, description and utype are all Axis Token values and all optional, so any of
     * them may be null.
     */
    private org.apache.axis.types.Token name;

    private org.apache.axis.types.Token title;

    private org.apache.axis.types.Token description;

    private org.apache.axis.types.Token utype;

    /**
     * Each entry becomes one column element of type TableParam; a null array writes no columns.
     */
    private TableParam[] column;

    /**
     * Unlike the other fields, type is an attribute on the table element, not a child element.
     */
    private java.lang.String type;

    public Table() {
    }

    public org.apache.axis.types.Token getName() {
        return name;
    }

    public void setName(org.apache.axis.types.Token name) {
        this.name = name;
    }

    public org.apache.axis.types.Token getTitle() {
        return title;
    }

    public void setTitle(org.apache.axis.types.Token title) {
        this.title = title;
    }

    public org.apache.axis.types.Token getDescription() {
        return description;
    }

    public void setDescription(org.apache.axis.types.Token description) {
        this.description = description;
    }

    public org.apache.axis.types.Token getUtype() {
        return utype;
    }

    public void setUtype(org.apache.axis.types.Token utype) {
        this.utype = utype;
    }

    public TableParam[] getColumn() {
        return column;
    }

    public void setColumn(TableParam[] column) {
        this.column = column;
    }

    /**
     * Indexes straight into the array: with three columns, getColumn(3) throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
     */
    public TableParam getColumn(int i) {
        return this.column[i];
    }

    /**
     * Overwrites a slot in place; it cannot append a column, which needs a new, longer array
     * passed to setColumn.
     */
    public void setColumn(int i, TableParam _value) {
        this.column[i] = _value;
    }

    public java.lang.String getType() {
        return type;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Table.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "Table"));
        // The attribute descriptor for type carries no minOccurs or nillable setting, since those
        // are set only on element descriptors here.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("type");
        attrField.setXmlName(new javax.xml.namespace.QName("", "type"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        // A separate variable from attrField, because element and attribute descriptors are
        // different classes.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("title");
        elemField.setXmlName(new javax.xml.namespace.QName("", "title"));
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
        elemField.setFieldName("utype");
        elemField.setXmlName(new javax.xml.namespace.QName("", "utype"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("column");
        elemField.setXmlName(new javax.xml.namespace.QName("", "column"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableParam"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs marks column as repeated, matching the TableParam array.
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
        // Every serializer built here shares the static typeDesc, so the attribute and element
        // split above decides the XML shape of each table.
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
