package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * An abstract parent for a column data type used in a table.
 */
public class TableDataType implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    private DataType _value;

    public TableDataType() {
    }

    public TableDataType(DataType _value) {
        this._value = _value;
    }

    public TableDataType(java.lang.String _value) {
        this._value = new DataType(_value);
    }

    // Simple Types must have a String constructor

    public DataType get_value() {
        return _value;
    }

    public void set_value(DataType _value) {
        this._value = _value;
    }

    // Simple Types must have a toString for serializing the value

    public java.lang.String toString() {
        return _value == null ? null : _value.toString();
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TableDataType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "TableDataType"));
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
          new org.apache.axis.encoding.ser.SimpleSerializer(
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
          new org.apache.axis.encoding.ser.SimpleDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
