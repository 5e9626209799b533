/*
 * Represents one named group of tables as a JavaBean and describes, for Apache Axis, how it maps
 * to the VODataService TableSchema XML type. Four token properties carry the name, title,
 * description and utype. The table property holds any number of Table entries as an array. The
 * static block records one element description per property in the shared typeDesc, which the bean
 * serializer and deserializer below both use. For that reason the field names there must match the
 * accessor names here.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A detailed description of a logically related group of tables.
 */
public class TableSchema implements java.io.Serializable {
    private org.apache.axis.types.Token name;

    private org.apache.axis.types.Token title;

    private org.apache.axis.types.Token description;

    private org.apache.axis.types.Token utype;

    /**
     * Starts null. The bulk setter stores the caller's array itself, so later changes to that
     * array show through this object.
     */
    private Table[] table;

    public TableSchema() {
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

    public Table[] getTable() {
        return table;
    }

    public void setTable(Table[] table) {
        this.table = table;
    }

    /**
     * Reads straight from the array. It throws NullPointerException if table is null, and
     * ArrayIndexOutOfBoundsException for any i outside 0 to length-1. With a 3-element array, only
     * indices 0, 1 and 2 work.
     */
    public Table getTable(int i) {
        return this.table[i];
    }

    /**
     * Replaces one existing slot in place. It never creates or grows the array, so
     * setTable(Table[]) must first supply an array long enough for i.
     */
    public void setTable(int i, Table _value) {
        this.table[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TableSchema.class, true);

    static {
        // Binds the class to TableSchema in the VODataService v1.1 namespace; the child elements
        // that follow are unqualified.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableSchema"));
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
        // table is the only repeating element. setMaxOccursUnbounded allows any number of
        // occurrences, which matches the Table[] property, and minOccurs 0 allows none at all.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("table");
        elemField.setXmlName(new javax.xml.namespace.QName("", "table"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "Table"));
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
        // Bean serializer driven by the shared typeDesc built in the static block.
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
        // Bean deserializer driven by the same typeDesc, mapping each table element onto the array
        // property.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
